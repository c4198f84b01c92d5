/*
 * Parcelable paging info holding optional cursors and the previous and next strings. Cursors are
 * written behind an int flag, 1 when present and 0 when null, so the reader knows whether a nested
 * Cursors comes before the two strings. Any change to the write order must be mirrored in
 * createFromParcel.
 */
package com.dorroro.question.adapterv2

import android.os.Parcel
import android.os.Parcelable

data class Paging(val cursors: Cursors? = null, val previous: String? = "" , val next: String? = "") : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (cursors != null) {
            parcel.writeInt(1)
            cursors.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(previous)
        parcel.writeString(next)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Paging> {
        override fun createFromParcel(parcel: Parcel): Paging {
            // Arguments are evaluated left to right, so the flag and any cursors are read before
            // previous and next, matching writeToParcel.
            return Paging(
                    if (parcel.readInt() != 0) Cursors.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Paging?> {
            return arrayOfNulls(size)
        }
    }


}
