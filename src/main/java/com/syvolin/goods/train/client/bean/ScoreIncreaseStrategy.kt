/*
 * Carries one score-raising strategy and its selection flag across Android parcels. writeToParcel
 * and the parcel constructor must handle fields in the same order. CREATOR rebuilds each instance
 * through that constructor.
 */
package com.syvolin.goods.train.client.bean

import android.os.Parcel
import android.os.Parcelable

data class ScoreIncreaseStrategy(
    var isSelect: Boolean = false,
    val labelId: String,
    val labelName: String,
    val labelType: String,
    val scoreId: String,
    val strategyText: String
) : Parcelable {
    /**
     * Reads the fields back in the order writeToParcel wrote them; a null string makes the !!
     * throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is written as the single byte 1 or 0, and the constructor turns it back into a
        // Boolean by checking for a nonzero byte.
        parcel.writeByte(if (isSelect) 1 else 0)
        parcel.writeString(labelId)
        parcel.writeString(labelName)
        parcel.writeString(labelType)
        parcel.writeString(scoreId)
        parcel.writeString(strategyText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScoreIncreaseStrategy> {
        override fun createFromParcel(parcel: Parcel): ScoreIncreaseStrategy {
            return ScoreIncreaseStrategy(parcel)
        }

        override fun newArray(size: Int): Array<ScoreIncreaseStrategy?> {
            return arrayOfNulls(size)
        }
    }
}
