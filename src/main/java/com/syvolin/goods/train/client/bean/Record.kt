/*
 * Holds one vehicle's attributes as an immutable value. Most attributes come in pairs: a numeric
 * code with a display-name string. The trailer fields are typed Any and may carry any object.
 */
package com.syvolin.goods.train.client.bean

/**
 * The generated equals and hashCode compare every field. Of the string fields, only
 * trailerLengthName and trailerStyleName may be null.
 */
data class Record(
    val brand: Int,
    val brandName: String,
    val desc: String,
    val carPrice: String,
    val carTag: String,
    val carTags: List<String>,
    val aliVideoVOS: List<aliVideoVOSBean>,
    val carType: Int,
    val city: Int,
    val cityName: String,
    val driveType: Int,
    val driveTypeName: String,
    val emissionStandard: Int,
    val emissionStandardName: String,
    val firstLicensDate: String,
    val horsePower: String,
    val id: String,
    val isNiceCar: Int,
    val series: Int,
    val seriesName: String,
    val thumbnailPath: String,
    val trailerForm: Any,
    val trailerFormName: Any,
    val trailerLength: Any,
    val trailerLengthName: String?,
    val trailerStyle: Any,
    val trailerStyleName: String?,
    val truckLength: Int,
    val truckLengthName: String,
    val truckStyle: Int,
    val truckStyleName: String
)
