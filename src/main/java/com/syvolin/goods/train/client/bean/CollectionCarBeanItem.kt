/*
 * Describes one car listing; every field is read-only except isChecked, which can be changed in
 * place.
 */
package com.syvolin.goods.train.client.bean

/**
 * Data-class equality and hashCode include isChecked, so toggling it changes how equals compares
 * two items. Only isChecked has a default, so every other argument must be given. The trailer
 * fields typed Any take values of any type.
 */
data class CollectionCarBeanItem(
    val thumbnailPath: String,
    val brandName: String,
    val carPrice: String,
    val id: String,
    val seriesName: String,

    val firstLicensDate: String,
    val emissionStandardName: String,
    val horsePower: String,
    var isChecked: Boolean = false,
    val brand: Int,
    val carTag: String,
    val desc: String,
    val carTags: List<String>,

    val aliVideoVOS: List<aliVideoVOSBean> ,
    val carType: Int,
    val city: Int,
    val cityName: String,
    val driveType: Int,
    val driveTypeName: String,

    val emissionStandard: Int,
    val series: Int,
    val isNiceCar: Int,
    val trailerForm: Any,
    val trailerFormName: Any,

    val trailerLength: Any,
    val trailerLengthName: Any,
    val trailerStyle: Any,

    val trailerStyleName: Any,

    val truckLength: Int,
    val truckLengthName: String,
    val truckStyle: Int,
    val truckStyleName: String
)
