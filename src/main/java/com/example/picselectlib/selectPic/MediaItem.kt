/*
 * Holds one media entry and flattens it into a Parcel so it can travel between Android components.
 * writeToParcel and Creator.createFromParcel must handle the fields in exactly the same order.
 */
package com.example.picselectlib.selectPic

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class MediaItem(
    val id: Long? = null,
    val uri: Uri? = null,
    val path: String = "",
    val type: String = "",
    val duration: Long = 0,
    val size: Long = 0,
    val width: Int = 0,
    val height: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag tells whether the optional id follows
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeParcelable(uri, flags)
        parcel.writeString(path)
        parcel.writeString(type)
        parcel.writeLong(duration)
        parcel.writeLong(size)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<MediaItem> {
        /**
         * Reads the fields back in the order they were written. A leading 0 means no id long
         * follows. The two readString()!! calls throw if a null string is read.
         */
        override fun createFromParcel(parcel: Parcel): MediaItem = MediaItem(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readParcelable(MediaItem::class.java.classLoader),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<MediaItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaItem> = Creator()
    }
}
