/*
 * One location's province, city, county and nation, plus each code.
 */
package com.syvolin.goods.train.client.bean

data class AddressComponent(
    val address: String,
    val address_distance: Int,//距离最近地址的距离
    val address_position: String,//距离最近的地址
    val city: String,//所在市
    val city_code: String,//市代码
    val county: String,//所在县
    val county_code: String,//县代码
    val nation: String,//国家名称
    val poi: String,
    val poi_distance: Int,
    val poi_position: String,
    val province: String,//所在省
    val province_code: String,//省代码
    val road: String,
    val road_distance: Int
)
