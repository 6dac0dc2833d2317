/*
 * Shows the drivers in a vertical list and lets the user flip each driver's position flag.
 * requestData asks the view model for the list and starts collectors for the list result, the
 * update result, the loading state and message events. A toggle tap sends the flipped flag to the
 * view model, and a successful update fetches the list again.
 */
package com.syvolin.goods.train.client.ui.personalCenter.driverset

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.databinding.DriverSetLayoutBinding
import com.syvolin.goods.train.client.ui.personalCenter.PersonalCenterViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class DriverSetActivity : BaseActivity<DriverSetLayoutBinding>() {

    private val personalCenterViewModel by viewModel<PersonalCenterViewModel>()
    private val driverSetAdapter by lazy { DriverSetAdapter(this@DriverSetActivity) }
    override fun initData() {


        binding.baseTitle.baseTitle.text = "司机设置"

        binding.rvDriverSetList.layoutManager =
            LinearLayoutManager(this@DriverSetActivity, RecyclerView.VERTICAL, false)
        binding.rvDriverSetList.adapter = driverSetAdapter

        driverSetAdapter.onItemAllowListener {
            // getOrNull ignores a tap whose index is no longer in the adapter's current list.
            val bean =driverSetAdapter.currentList.getOrNull(it) ?: return@onItemAllowListener
            // Flips the flag: "1" becomes "0", and any other value, including null, becomes "1".
            val isDriving = if(bean.isPosition == "1"){
                "0"
            }else{
                "1"
            }
            val map = hashMapOf("userId" to bean.id!!,"isPosition" to isDriving)
            personalCenterViewModel.updateDriverPosition(map)
        }

    }

    override fun requestData() {

        personalCenterViewModel.getDriverList()


        lifecycleScope.launch {


            // Each collector runs in its own child coroutine because collect suspends until the
            // flow ends, so collecting one after another would keep the later flows from being
            // read.
            launch {
                //获取司机列表
                personalCenterViewModel.driveListFlow.collect {
                    if (it != null) {
                        if (it.code == 200) {
                            // A null data list submits an empty list, which clears the rows.
                            driverSetAdapter.submitList(it.data?.toList() ?: emptyList())

                        } else {
                            // Null results are skipped, and any code other than 200 shows the
                            // returned message.
                            Toast.makeText(this@DriverSetActivity, it.msg.toString(), Toast.LENGTH_SHORT).show()

                        }
                    }

                }
            }

            launch {
                //修改司机状态
                personalCenterViewModel.updateDriverStateFlow.collect {
                    if (it?.code == 200) {
                        Toast.makeText(this@DriverSetActivity, "设置成功", Toast.LENGTH_SHORT).show()
                        //获取司机列表
                        personalCenterViewModel.getDriverList()

                    } else {
                        Toast.makeText(this@DriverSetActivity, it?.msg.toString(), Toast.LENGTH_SHORT).show()

                    }

                }
            }

            launch {
                //加载框
                personalCenterViewModel.loadingStateFlow.collect { loading ->

                    if (loading) {

                        //加载框
                        showLoading()
                    } else {
                        //隐藏加载框
                        hideLoading()
                    }
                }
            }

            launch {
                //消息提示框
                personalCenterViewModel.messageEvent
                    .collectLatest { message ->
                        Toast.makeText(this@DriverSetActivity, message.toString(), Toast.LENGTH_SHORT).show()

                    }

            }


        }


    }
}
