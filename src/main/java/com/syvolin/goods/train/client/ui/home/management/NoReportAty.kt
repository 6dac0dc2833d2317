/*
 * Shows a message screen titled with the carNum extra, with text chosen by the type extra from
 * three string resources. Any other or missing type, including TRUCKPOSITIONING from the position
 * detail screen, falls to the third resource. The button starts MainActivity and does not finish
 * this screen.
 */
package com.syvolin.goods.train.client.ui.home.management

import android.content.Intent

import com.syvolin.goods.train.client.MainActivity
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.databinding.AtyNoReportBinding

class NoReportAty : BaseActivity<AtyNoReportBinding>() {
    override fun initData() {
        val carNum = intent.getStringExtra("carNum")
        val type = intent.getStringExtra("type")

        binding.baseTitle.baseTitle.text = "$carNum"

        val content  =
            when(type){
                "DRIVINGRATINGREPORT" -> {
                    getString(R.string.W_C_X_D_N_D_C_L_B_G)
                }
                "DRIVINGRATING" -> {
                    getString(R.string.W_C_X_D_N_D_C_L_P_F)
                }
                else -> {
                    getString(R.string.W_C_X_D_N_D_C_L_W_Z)
                }
            }
        binding.reportContentTv.text = content
        binding.backHome.setOnClickListener {
            startActivity(Intent(this,MainActivity::class.java))
        }
    }

    override fun requestData() {
    }
}
