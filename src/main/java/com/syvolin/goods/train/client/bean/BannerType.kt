/*
 * Maps a banner's content name string to one of four fixed cases, with Unknown for any name not
 * listed.
 */
package com.syvolin.goods.train.client.bean

sealed class BannerType {
    object NiceCar : BannerType()
    object SafetyEducation : BannerType()
    object SafetyDriving : BannerType()
    object Unknown : BannerType()

    companion object {
        /**
         * Matching is exact and case-sensitive, so "NiceCar" gives Unknown rather than NiceCar.
         */
        fun fromContentName(name: String): BannerType {
            return when (name) {
                "niceCar" -> NiceCar
                "safetyEdu" -> SafetyEducation
                "safetyDriving" -> SafetyDriving
                else -> Unknown
            }
        }
    }
}
