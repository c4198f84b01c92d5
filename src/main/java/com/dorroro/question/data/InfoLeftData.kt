/*
 * Holds an optional id, title, content and desc that can pass between components as a Parcelable,
 * plus an observable selection flag for bound views. Reading must follow the write order: presence
 * flag, id if present, then title, content and desc.
 */
package com.dorroro.question.data

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean

data class InfoLeftData(val id : Int? = null,
                        val title : String? = null,
                        val content : String? = null,
                        var desc : String? = null,) : Parcelable{
    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and the parcel; a
     * recreated instance starts unselected.
     */
    private val isSelect = ObservableBoolean(false)

    fun isSelect(): ObservableBoolean = isSelect
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 1/0 flag marks whether an id follows
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(desc)
    }

    companion object CREATOR : Parcelable.Creator<InfoLeftData> {
        override fun createFromParcel(parcel: Parcel): InfoLeftData {
            return InfoLeftData(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InfoLeftData?> {
            return arrayOfNulls(size)
        }
    }
}
