/*
 * AccountData holds one account-book record as 23 nullable string properties and implements
 * Parcelable by hand, so it can travel through a Parcel. writeToParcel writes every property in
 * declaration order, and CREATOR reads them back by position in that same order. A property added
 * to the constructor needs a matching write and read at the same position.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The default of "" for clientUserName applies only to direct constructor calls; createFromParcel
 * always passes the value it reads.
 */
data class AccountData(
    var amount: String?,
    var billTypeId: String?,
    var billTypeName: String?,
    var classify: String?,
    var clientUserId: String?,
    var createBy: String?,
    var createTime: String?,
    var dateType: String?,
    var delFlag: String?,
    var endTime: String?,
    var handleTime: String?,
    var id: String?,
    var pics: String?,
    var reasonRejection: String?,
    var remark: String?,
    var startTime: String?,
    var status: String?,
    var updateBy: String?,
    var updateTime: String?,
    var userCarNumber: String?,
    var userCarNumberId: String?,
    var isTrip: String?,
    var clientUserName: String?= ""
):Parcelable {
    /**
     * Returning 0 means no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int {
       return 0
    }

    /**
     * writeString accepts null, and readString later returns that null, so null properties survive
     * the round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(amount)
        out.writeString(billTypeId)
        out.writeString(billTypeName)
        out.writeString(classify)
        out.writeString(clientUserId)
        out.writeString(createBy)
        out.writeString(createTime)
        out.writeString(dateType)
        out.writeString(delFlag)
        out.writeString(endTime)
        out.writeString(handleTime)
        out.writeString(id)
        out.writeString(pics)
        out.writeString(reasonRejection)
        out.writeString(remark)
        out.writeString(startTime)
        out.writeString(status)
        out.writeString(updateBy)
        out.writeString(updateTime)
        out.writeString(userCarNumber)
        out.writeString(userCarNumberId)
        out.writeString(isTrip)
        out.writeString(clientUserName)
    }


    companion object CREATOR : Parcelable.Creator<AccountData> {
        /**
         * The 23 readString calls fill constructor parameters by position, so a missing or extra
         * read shifts every later property.
         */
        override fun createFromParcel(parcel: Parcel): AccountData {
            return AccountData(parcel.readString(),parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString())
        }

        /**
         * The array starts filled with nulls.
         */
        override fun newArray(size: Int): Array<AccountData?> {
            return arrayOfNulls(size)
        }
    }

}
