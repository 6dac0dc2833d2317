/*
 * Manages the user's car numbers. The activity lists them in a vertical RecyclerView, adds one
 * through AddCarNumDialog, and deletes one after an OkCancelDialog confirmation. Requests go
 * through AccountBookViewModel, and initData registers three LiveData observers plus a loading
 * StateFlow collector for the results. A successful add refetches the whole list, while a
 * successful delete removes the row locally using the id saved in pendingDeleteIds. Both successes
 * set the car-number-or-locate change flag in Config.
 */
package com.syvolin.goods.train.client.ui.home.accountBook

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.databinding.AccountBookCarnumManageBinding
import com.syvolin.goods.train.client.dialog.OkCancelDialog
import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.ui.home.accountBook.adapter.CarNumManageAdapter
import com.syvolin.goods.train.client.ui.home.accountBook.dialog.AddCarNumDialog
import com.syvolin.goods.train.client.ui.home.accountBook.viewModel.AccountBookViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class CarNumManageActivity : BaseActivity<AccountBookCarnumManageBinding>() {
    private val accountBookViewModel by viewModel<AccountBookViewModel>()
    private val carNumManagerAdapter by lazy { CarNumManageAdapter(this) }

    override fun initData() {
        binding.baseTitle.baseTitle.text = "车牌号管理"
        with(binding.rvCarnumManage) {
            layoutManager = LinearLayoutManager(this@CarNumManageActivity, RecyclerView.VERTICAL, false)
            adapter = carNumManagerAdapter
        }
        carNumManagerAdapter.onDeleteListener {
            showDeleteCarNumDialog(it)
        }
        binding.tvCarnumAdd.setOnClickListener {
            // The dialog is kept in the field so the add observer can dismiss it on success or
            // restore its submit button on failure.
            addCarNumDialog = AddCarNumDialog(this) { _, carNumber, submitBtn ->
                accountBookViewModel.addCarNum(hashMapOf("carNumber" to carNumber))
                // The button stays disabled until the add result arrives, and the observer
                // re-enables it only for a non-200 code.
                submitBtn.text = "正在提交..."
                submitBtn.isEnabled = false
            }
            addCarNumDialog!!.show()
        }

        // 监听添加车牌号
        lifecycleScope.launch {
            launch {
                accountBookViewModel.addCarLiveData.observe(this@CarNumManageActivity) {
                    it?.run {
                        // On code 200 the list is fetched again from the server rather than
                        // patched locally.
                        if (this.code == 200) {
                            Toast.makeText(this@CarNumManageActivity, "添加成功", Toast.LENGTH_SHORT).show()
                            addCarNumDialog?.dismiss()
                            getCarNumList()
                            // 发出要求更新车号或定位
                            Config.setCarNumOrLocateChange(true)
                        } else {
                            Toast.makeText(this@CarNumManageActivity, msg, Toast.LENGTH_SHORT).show()
                            addCarNumDialog?.submitBtn?.apply {
                                text = "提交"
                                isEnabled = true
                            }
                        }
                    }
                }
            }
            // 监听车牌号列表
            launch {
                accountBookViewModel.carNumManageLiveData.observe(this@CarNumManageActivity) {
                    it?.run {
                        // A null or empty list returns early and leaves the adapter unchanged, so
                        // the previously shown rows remain visible.
                        val data = data ?: return@observe
                        if (data.isEmpty())
                            return@observe
                        carNumManagerAdapter.submitList(data)
                    }
                }
            }
            // 监听删除
            launch {
                accountBookViewModel.deleteCarLiveData.observe(this@CarNumManageActivity) {
                    it?.run {
                        if (this.code == 200) {
                            Config.setCarNumOrLocateChange(true)
                            Toast.makeText(this@CarNumManageActivity, "删除成功", Toast.LENGTH_SHORT).show()
                            // A mutable copy is edited and a new list is submitted, because the
                            // adapter's current list is not changed in place.
                            val currentList = carNumManagerAdapter.currentList.toMutableList()
                            // The row is found by the id recorded for the position captured when
                            // delete was requested, so earlier removals cannot shift it.
                            this.position?.let { pos ->
                                pendingDeleteIds.remove(pos)?.let { id ->
                                    val index = currentList.indexOfFirst { item -> item?.id == id }
                                    // The index is negative when no row with that id remains, for
                                    // example after a refetch; the list is then left as it is.
                                    if (index >= 0) {
                                        currentList.removeAt(index)
                                        carNumManagerAdapter.submitList(currentList.toList())
                                    }
                                }
                            }
                        } else Toast.makeText(this@CarNumManageActivity, msg.toString(), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            launch {
                accountBookViewModel.showloadStateFlow
                    .collect {
                        // A true value shows the loading indicator and false hides it.
                        if (it) {
                            showLoading()
                        } else {
                            hideLoading()
                        }
                    }
            }
        }
    }

    override fun requestData() {
        getCarNumList()
    }

    private fun getCarNumList() {
        // This throws if Config.userId has not been set.
        val userId = Config.userId!!
        accountBookViewModel.getCarNumList(userId)
    }

    private fun showDeleteCarNumDialog(position: Int) {
        OkCancelDialog(this, message = "确定删除这个车牌号吗？", click = {
            val data = carNumManagerAdapter.currentList.getOrNull(position)
            if (data != null) {
                // The id is recorded before the request, and the delete observer reads it back by
                // the position echoed in the response. For example, confirming position 2 whose id
                // is "7" stores {2: "7"}, and a response for position 2 removes the row with id
                // "7".
                pendingDeleteIds[position] = data.id
                accountBookViewModel.deleteCarNum(data.id.toString(), position)
            }
        }).dialog.show()
    }

    /**
     * This is assigned on each add click, so it always refers to the most recently opened add
     * dialog.
     */
    var addCarNumDialog: AddCarNumDialog? = null

    /**
     * Keys are the adapter positions passed to deleteCarNum. A second request at the same position
     * before the first response overwrites the first id.
     */
    private val pendingDeleteIds = mutableMapOf<Int, String?>()
}
