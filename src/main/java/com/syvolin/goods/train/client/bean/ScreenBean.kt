/*
 * Holds one set of filter choices as mutable strings, many paired as a code field with a matching
 * name field, plus a list of DriveBeanItem tags. Every field has a default, so an unset filter is
 * an empty string or empty list.
 */
package com.syvolin.goods.train.client.bean

import java.util.ArrayList

class ScreenBean(
    var carType: String = "",
    var carTypeName: String = "",
    var yearMin: String = "",
    var yearMax: String = "",
    var trailerForm: String = "",
    var trailerFormName: String = "",
    var trailerStyle: String = "",
    var trailerStyleName: String = "",
    var truckLength: String = "",
    var truckLengthName: String = "",
    var truckStyle: String = "",
    var truckStyleName: String = "",
    var driveType: String = "",
    var driveName: String = "",
    var brandId: String = "",
    var seriesId: String = "",
    var brandName: String = "",
    var emissionStandard: String = "",
    var emissionStandardName: String = "",
    var carTag: String = "",
    var carTagList: ArrayList<DriveBeanItem> = arrayListOf()
)
