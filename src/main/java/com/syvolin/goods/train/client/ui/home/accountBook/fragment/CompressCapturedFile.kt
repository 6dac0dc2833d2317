/*
 * Compresses a captured file through compressFileSync using the host fragment's activity, with one
 * copy each for ExpenseFragment and IncomeAllFragment.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import com.syvolin.goods.train.client.tools.compressFileSync
import java.io.File

private suspend fun ExpenseFragment.compressCapturedFile(path: String): File {
    return compressFileSync(requireActivity(),path)
}

suspend fun IncomeAllFragment.compressCapturedFile(originalFilePath: String): File =
    compressFileSync(requireActivity(), originalFilePath)
