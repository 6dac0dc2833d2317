package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import com.syvolin.goods.train.client.tools.compressFileSync
import java.io.File

/**
 * 压缩拍照结果图片。
 */
suspend fun IncomeFragment.compressCapturedImage(path: String): File = compressFileSync(
    requireActivity(),
    path
)
