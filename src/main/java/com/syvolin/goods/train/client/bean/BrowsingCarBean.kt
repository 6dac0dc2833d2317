/*
 * Holds one page of Record entries together with paging values: row range, page numbers and
 * counts, neighbouring pages, and first/last flags.
 */
package com.syvolin.goods.train.client.bean

/**
 * As a data class, equals and copy cover all eighteen fields.
 */
data class BrowsingCarBean(
    val endRow: Int,
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val isFirstPage: Boolean,
    val isLastPage: Boolean,
    val list: List<Record>,
    val navigateFirstPage: Int,
    val navigateLastPage: Int,
    val navigatePages: Int,
    val navigatepageNums: List<Int>,
    val nextPage: Int,
    val pageNum: Int,
    val pageSize: Int,
    val pages: Int,
    val prePage: Int,
    val size: Int,
    val startRow: Int,
    val total: Int
)
