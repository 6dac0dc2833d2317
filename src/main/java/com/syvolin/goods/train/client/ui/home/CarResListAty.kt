/*
 * Splits the videos or images passed in the "resList" extra across two lists and shows each one
 * through a VideoAdapter. The first list is shown in carVideoRv and the second in imgRv, a grid
 * with two columns. Both adapters also receive the full resList.
 */
package com.syvolin.goods.train.client.ui.home

import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.adapter.VideoAdapter
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.VideoOrImgBean
import com.syvolin.goods.train.client.databinding.AtyCarResListBinding
import com.syvolin.goods.train.client.tools.GridSpaceItemDecoration
import com.syvolin.goods.train.client.tools.dpToPx

class CarResListAty : BaseActivity<AtyCarResListBinding>() {
    private var resList = arrayListOf<VideoOrImgBean>()
    private var topList = arrayListOf<VideoOrImgBean>()
    private var bottomList = arrayListOf<VideoOrImgBean>()
    private lateinit var videoAdapter: VideoAdapter
    private lateinit var imgAdapter: VideoAdapter
    override fun initData() {
        binding.baseTitle.baseTitle.text = getString(R.string.C_L_S_P)

        // The cast throws at start if the extra is missing or is not an ArrayList.
        resList = intent.getSerializableExtra("resList") as ArrayList<VideoOrImgBean>
        binding.imgRv.addItemDecoration(
            GridSpaceItemDecoration(2, dpToPx(this, 10), dpToPx(this, 10))
        )
        // with an odd count the first item is shown on its own in the top list
        if (resList.size % 2 == 0) {
            bottomList.addAll(resList)
        } else {
            topList.add(resList[0])
            // Example: five items put item 0 on top and items 1 to 4 in the grid; a single item
            // leaves the grid empty.
            for (i in 1..resList.size - 1) {
                bottomList.add(resList[i])
            }
        }
        videoAdapter = VideoAdapter(this, topList, resList, true, false)
        binding.carVideoRv.adapter = videoAdapter
        imgAdapter = VideoAdapter(this, bottomList, resList, false, false)
        binding.imgRv.adapter = imgAdapter

    }

    override fun requestData() {

    }

}
