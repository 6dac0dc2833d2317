/*
 * Compresses a captured photo at a path through compressFileSync, using the fragment's activity as
 * context, for ExpenseAllFragment through a helper class and for IncomeFragment through an
 * extension.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import com.syvolin.goods.train.client.tools.compressFileSync
import java.io.File

/**
 * 拍照图片压缩任务
 * 压缩指定路径的图片
 */
internal class CapturedImageCompressor(
    private val fragment: ExpenseAllFragment,
    private val path: String
) {
    
    suspend fun compress(): File? {
        return compressFileSync(fragment.requireActivity(), path)
    }
}

/**
 * 压缩拍照结果图片。
 */
suspend fun IncomeFragment.compressCapturedImage(path: String): File = compressFileSync(
    requireActivity(),
    path
)
