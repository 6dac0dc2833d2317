package com.syvolin.goods.train.client.ui.home

import com.syvolin.goods.train.client.ui.home.lemonCha.bean.UploadBean

import java.io.File

/**
 *
 *@Describe: ---->提交驾驶图片
 **/

internal suspend fun HomeViewModel.uploadVinFile(file: File): UploadBean = mainResp.uploadDriveFile(file)
