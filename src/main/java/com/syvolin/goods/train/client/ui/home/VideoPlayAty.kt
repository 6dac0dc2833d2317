/*
 * Plays the video whose path arrives in the "videoPath" extra with JzvdStd, and releases all
 * players whenever the screen pauses.
 */
package com.syvolin.goods.train.client.ui.home

import cn.jzvd.JzvdStd
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.databinding.AtyVideoPlayBinding

class VideoPlayAty:BaseActivity<AtyVideoPlayBinding>() {
    private var videoPath:String = ""
    override fun initData() {
        videoPath = intent.getStringExtra("videoPath")!!
        binding.jzVideo.setUp(videoPath,"")
        // A simulated click on the start button begins playback without a user tap.
        binding.jzVideo.startButton.performClick()
    }

    override fun requestData() {

    }

    override fun onPause() {
        super.onPause()
        JzvdStd.releaseAllVideos()
    }
}
