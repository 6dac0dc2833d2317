package com.syvolin.goods.train.client.bean

/**
 * An item of the share-picture lists (ImgListAdater, ImgMainStreamListAdater); they only count
 * the items, so it carries nothing yet.
 */
class ShareImgBean
