/*
 * Holds one browsed record as an immutable value, and most of its numeric codes come with a
 * matching display name, such as city with cityName.
 */
package com.syvolin.goods.train.client.bean

/**
 * No property is nullable or has a default, so every constructor call must supply all of them; as
 * a data class, equals and copy() cover every field, including both lists.
 */
data class BrowsingCar(
    val brand: Int,
    val brandName: String,
    val carPrice: String,
    val carTag: String,
    val carTags: List<String>,
    val carType: Int,
    val city: Int,
    val cityName: String,
    val desc: String,
    val driveType: Int,
    val driveTypeName: String,
    val emissionStandard: Int,
    val emissionStandardName: String,
    val firstLicensDate: String,
    val horsePower: String,
    val id: String,
    val series: Int,
    val seriesName: String,
    val thumbnailPath: String,
    val trailerForm: Int,
    val trailerFormName: String,
    val trailerLength: Int,
    val trailerLengthName: String,
    val trailerStyle: Int,
    val trailerStyleName: String,
    val truckLength: Int,
    val truckLengthName: String,
    val truckStyle: Int,
    val aliVideoVOS: List<aliVideoVOSBean>,
    val truckStyleName: String
)
