/*
 * One category entry; all properties have defaults, allowing no-argument construction, and remark
 * accepts any type.
 */
package com.syvolin.mall.bean

data class CategoryListBeanItem(
    var categoryId: String = "",
    var categoryName: String = "",
    var createBy: String = "",
    var createTime: String = "",
    var delFlag: String = "",
    var remark: Any = "",
    var updateBy: String = "",
    var updateTime: String = ""
)
