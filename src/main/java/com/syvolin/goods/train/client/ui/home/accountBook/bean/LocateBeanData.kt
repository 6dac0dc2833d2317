/*
 * Carries one trip record (addresses, times, vehicle, costs and driver) and makes it Parcelable so
 * Android can pass it between components. writeToParcel writes the fields in constructor order,
 * and Creator.createFromParcel reads them back in exactly that order, so both sequences must
 * change together. CREATOR exposes Creator to the framework.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.bean

import android.os.Parcel
import android.os.Parcelable

data class LocateBeanData(
    var clientUserId: String = "",
    var createBy: String = "",
    var createTime: String = "",
    var delFlag: String = "",
    var endAddr: String = "",
    var endTime: String = "",
    var id: String = "",
    var startAddr: String = "",
    var startTime: String = "",
    var tractor: String? = "",
    var tractorNum: String? ="",
    var trailer: String? = "",
    var trailerNum: String? = "",
    var shippingCost: String? = "",
    var prepay: String? = "",
    var advance: String? = "",
    var driverPhone: String? = "",
    var driverName: String? = "",
    var selected:Boolean = false,
    var tripTimesId:String? = "",
    var isEdit:String? = ""
)
    :Parcelable{

    /**
     * Each write must line up with a read in createFromParcel by position, since a Parcel holds
     * values without names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) =with(parcel){
        writeString(clientUserId)
        writeString(createBy)
        writeString(createTime)
        writeString(delFlag)
        writeString(endAddr)
        writeString(endTime)
        writeString(id)
        writeString(startAddr)
        writeString(startTime)
        writeString(tractor)
        writeString(tractorNum)
        writeString(trailer)
        writeString(trailerNum)
        writeString(shippingCost)
        writeString(prepay)
        writeString(advance)
        writeString(driverPhone)
        writeString(driverName)
        // A Boolean goes in as an Int: 1 for true, 0 for false; createFromParcel treats any
        // non-zero value as true.
        writeInt((if (selected) 1 else 0))
        writeString(tripTimesId)
        writeString(isEdit)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }


    class Creator : Parcelable.Creator<LocateBeanData> {

        override fun createFromParcel(parcel: Parcel) = with(LocateBeanData){
            // The first nine reads use !!, so a null in any of those slots throws
            // NullPointerException; the later reads keep null as null.
            LocateBeanData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()!=0,
                parcel.readString(),
                parcel.readString()
            )
        }


        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<LocateBeanData?> {
           return arrayOfNulls<LocateBeanData>(size)
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<LocateBeanData> = Creator()
    }
}
