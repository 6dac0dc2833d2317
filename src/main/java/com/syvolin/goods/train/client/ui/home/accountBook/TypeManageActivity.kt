/*
 * Lists, adds and deletes the categories of one group, whose key comes from the launching intent
 * and scopes every request. Actions on screen call the view model, which reports back through
 * observed LiveData results instead of return values. Each successful add or delete sets RESULT_OK
 * and reloads the list, whose response replaces the adapter's contents. A separate flow drives the
 * loading indicator.
 */
package com.syvolin.goods.train.client.ui.home.accountBook

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.databinding.AccountBookTypeManageBinding
import com.syvolin.goods.train.client.dialog.OkCancelDialog
import com.syvolin.goods.train.client.ui.home.accountBook.adapter.TypeManageAdapter
import com.syvolin.goods.train.client.ui.home.accountBook.bean.AddClassifyBean
import com.syvolin.goods.train.client.ui.home.accountBook.dialog.AddTypeDialog
import com.syvolin.goods.train.client.ui.home.accountBook.viewModel.AccountBookViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class TypeManageActivity:BaseActivity<AccountBookTypeManageBinding>() {
    private val accountBookViewModel by viewModel<AccountBookViewModel>()
    private val typeAdapter by lazy { TypeManageAdapter(this) }
    /**
     * Empty when the intent has no extra; it filters the list request and is stored on each new
     * category.
     */
    private var classify = ""
    /**
     * Kept so the add-result observer can close the open dialog or re-enable its submit button.
     */
    private var typeDialog: AddTypeDialog? = null
    override fun initData() {
        classify = intent.getStringExtra("classify") ?: ""
        binding.baseTitle.baseTitle.text = "分类管理"
        binding.rvExpenseTypeManage.layoutManager = LinearLayoutManager(this@TypeManageActivity)
        binding.rvExpenseTypeManage.adapter = typeAdapter
        typeAdapter.onDeleteListener { position ->
            val dialog = OkCancelDialog(this@TypeManageActivity,"确定删除这个分类吗？"){
                // getOrNull skips the delete when the position no longer exists, for example after
                // the list was reloaded while the dialog was open.
                val id = typeAdapter.currentList.getOrNull(position)?.id ?: return@OkCancelDialog
                accountBookViewModel.classifyDelete(id = id, position = position)
            }
            dialog.dialog.show()
        }
        binding.tvExpenseTypeAdd.setOnClickListener {
            typeDialog = AddTypeDialog(this@TypeManageActivity) { _, typeName, submitBtn ->
                accountBookViewModel.classifyAdd(AddClassifyBean(name = typeName, classify = classify))
                // Disabling the button blocks duplicate submits until a result arrives; the
                // failure branch restores it.
                submitBtn.text = "正在提交..."
                submitBtn.isEnabled = false
            }
            typeDialog?.show()
        }
        lifecycleScope.launch {
            launch{
                // observe registers a lifecycle-bound observer at once; the surrounding launch
                // only wraps that registration.
                accountBookViewModel.addClassifyLiveData.observe(this@TypeManageActivity){
                    it?.let {
                        if(it.code == 200){
                            typeDialog?.dismiss()
                            Toast.makeText(this@TypeManageActivity,"添加成功",Toast.LENGTH_SHORT).show()
                            // Tells the caller that the categories changed.
                            setResult(RESULT_OK)
                            getList()
                        }else{
                            Toast.makeText(this@TypeManageActivity,it.msg,Toast.LENGTH_SHORT).show()
                            typeDialog?.submitBtn?.let{btn->
                                btn.text = "提交"
                                btn.isEnabled = true
                            }
                        }

                    }
                }

            }
            launch {
                // collect suspends while the scope lives, so it needs its own launch to keep the
                // other observers from waiting on it.
                accountBookViewModel.showloadStateFlow.collect {
                    if(it) showLoading() else hideLoading()
                }
            }
            launch {
                accountBookViewModel.classifyManageLiveData.observe(this@TypeManageActivity){
                    if(it.code == 200){
                        it.data?.let { dataList->
                            typeAdapter.currentList.toMutableList().let { tarList->
                                tarList.clear()
                                tarList.addAll(dataList)
                                // A new list instance is submitted so the adapter compares it with
                                // the previous one; a code other than 200 leaves the list
                                // unchanged.
                                typeAdapter.submitList(tarList.toList())
                            }
                        }
                    }else{
                        Toast.makeText(this@TypeManageActivity,it.msg,Toast.LENGTH_SHORT).show()
                    }
                }
            }
            launch {
                accountBookViewModel.classifyDeleteLiveData.observe(this@TypeManageActivity){
                    it?.let {bean->
                        if(bean.code == 200){
                            Toast.makeText(this@TypeManageActivity,"删除成功",Toast.LENGTH_SHORT).show()
                            setResult(RESULT_OK)
                            getList()
                        }else{
                            Toast.makeText(this@TypeManageActivity,bean.msg,Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * The result is not returned here but arrives through classifyManageLiveData.
     */
    private fun getList() {
        accountBookViewModel.classifyList(classify)
    }

    /**
     * Loads the list once; later reloads come from successful adds and deletes.
     */
    override fun requestData() {
        getList()
    }
}
