package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import com.syvolin.goods.train.client.tools.compressFileSync
import java.io.File

/**
 * Suspends until compression finishes; requireActivity throws if the fragment is detached.
 */
suspend fun IncomeAllFragment.compressCapturedFile(originalFilePath: String): File =
    compressFileSync(requireActivity(), originalFilePath)
