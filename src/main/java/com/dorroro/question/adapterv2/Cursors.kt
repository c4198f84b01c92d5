/*
 * Parcelable pair of paging cursor strings, where after may be null and before never is. The write
 * and read sides must keep the same order, after then before. A null before read back from a
 * parcel becomes an empty string.
 */
package com.dorroro.question.adapterv2

import android.os.Parcel
import android.os.Parcelable

data class Cursors(val after: String? = null, val before: String = "") : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(after)
        parcel.writeString(before)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Cursors> {
        override fun createFromParcel(parcel: Parcel): Cursors {
            return Cursors(parcel.readString(), parcel.readString() ?: "")
        }

        override fun newArray(size: Int): Array<Cursors?> {
            return arrayOfNulls(size)
        }
    }

}
