/*
 * Holds the details of one vehicle listing. Most properties pair a numeric code with its display
 * name, such as brand with brandName and series with seriesName. Prices and dates are kept as
 * strings, media as lists, and several trailer fields are typed Any.
 */
package com.syvolin.goods.train.client.bean

/**
 * As a data class, its equals, hashCode, copy and toString cover every constructor property. Only
 * images is a var, so it alone can be reassigned. The contents of the carTags and images
 * ArrayLists can still change. The Any-typed fields accept any non-null value, so callers must
 * check the runtime type before using them.
 */
data class CarDetailBean(
    val brand: Int,
    val brandName: String,
    val carAttribute: Int,
    val carAttributeName: String,
    val carNo: String,
    val carPrice: String,
    val carTag: String,
    val carTags: ArrayList<String>,
    val carType: Int,
    val city: Int,
    val cityName: String,
    val collect: Int,
    val createDate: String,
    val desc: String,
    val driveType: Int,
    val driveTypeName: String,
    val emissionStandard: Int,
    val emissionStandardName: String,
    val firstLicensDate: String,
    val horsePower: String,
    val id: Int,
    var images: ArrayList<String>,
    val isExistence: Any,
    val isTrailerId: String,
    val isTrailer: String,
    val packagePrice: Any,
    val phonenumber: String,
    val series: Int,
    val seriesName: String,
    val thumbnailPath: String,
    val trailerForm: Any,
    val trailerFormName: String,
    val trailerLength: Any,
    val trailerLengthName: String,
    val trailerStyle: Any,
    val trailerStyleName: String,
    val trailerWidth: Any,
    val trailerWidthName: String,
    val truckLength: Int,
    val truckLengthName: String,
    val truckStyle: Int,
    val truckStyleName: String,
    val userId: Int,
    val vehicleSourceOwnership: Int,
    val vehicleSourceType: Int,
    val vehicleSourceTypeName: String,
    val videoList: List<String>,
    val aliVideoVOS: List<aliVideoVOSBean>
)
