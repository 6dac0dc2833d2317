/*
 * Shows the user's cars in a grid, lets them tick cars, and submits the ticked ones for
 * consignment sale through PersonalCenterViewModel. requestData loads the cars into
 * selectCarNumBeanItem, the same list instance the adapter renders, so the grid updates by
 * changing that list and notifying the adapter. Confirming the sale dialog collects the checked
 * cars into selectedId and calls sellCar. A successful result shows a notice whose button closes
 * the activity.
 */
package com.syvolin.goods.train.client.ui.home

import android.util.Log
import android.view.View
import com.syvolin.goods.train.client.adapter.ConsignmentSaleAdapter
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.SelectCarNum
import com.syvolin.goods.train.client.bean.SelectCarNumBean
import com.syvolin.goods.train.client.bean.SelectCarNumBeanItem
import com.syvolin.goods.train.client.databinding.AtyConsignmentSaleBinding
import com.syvolin.goods.train.client.dialog.OkCancelDialog
import com.syvolin.goods.train.client.dialog.OneButtonDialog
import com.syvolin.goods.train.client.tools.GridSpaceItemDecoration
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.ui.personalCenter.PersonalCenterViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConsignmentSaleAty : BaseActivity<AtyConsignmentSaleBinding>() {

    internal val personalCenterViewModel : PersonalCenterViewModel by viewModel()
    /**
     * This is assigned in initData, and the list observer calls notifyDataSetChanged on it, so it
     * must be set before that callback runs or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter:ConsignmentSaleAdapter
    var selectCarNumBeanItem = arrayListOf<SelectCarNumBeanItem>()
    /**
     * This is cleared and rebuilt on each confirmed sale, holding one SelectCarNum (car number and
     * id) per checked item.
     */
    var selectedId = arrayListOf<SelectCarNum>()

    override fun initData() {
        val title = intent.getStringExtra("title")

        binding.title.baseTitle.text = title

        binding.saleRv.addItemDecoration(GridSpaceItemDecoration(2, 90, 30))
        adapter = ConsignmentSaleAdapter(this, selectCarNumBeanItem)
        binding.saleRv.adapter = adapter

        binding.saleBtn.setOnClickListener {
            OkCancelDialog(this, "您确定要高价代卖吗？", click = {
                selectedId.clear()

                for (i in 0 until selectCarNumBeanItem.size) {
                    // Only items whose isChecked is true are sent, and if none are checked,
                    // sellCar still gets an empty list.
                    if (selectCarNumBeanItem[i].isChecked){
                        selectedId.add(SelectCarNum(selectCarNumBeanItem[i].carNumber,selectCarNumBeanItem[i].id))
                    }
                }
                Log.d("zzzz", "得到选中的车牌号bean：" + selectedId)
                this.personalCenterViewModel.sellCar(selectedId)

            })
        }

        personalCenterViewModel.sellCarLiveData.observe(this, object : IStateObserver<Any>(null){
            override fun onDataChange(data: Any?, desc: String) {
                super.onDataChange(data, desc)
                // The activity finishes only when the user taps this dialog's button, not when the
                // response arrives.
                OneButtonDialog(this@ConsignmentSaleAty,"已收到您的高价代卖通知,马上有专员与您联系！", click = {
                    finish()
                })
            }

            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
            }

            override fun onReload(v: View?) {

            }
        })

    }

    override fun requestData() {
        personalCenterViewModel.selectCarList()
        personalCenterViewModel.selectCarListLiveData.observe(this, object : IStateObserver<SelectCarNumBean>(null){
            override fun onDataChange(data: SelectCarNumBean?, desc: String) {
                super.onDataChange(data, desc)
                // This appends to whatever the list already holds, and data!! throws if a success
                // arrives with null data.
                selectCarNumBeanItem.addAll(data!!)
                // Every item starts unchecked, so no car is preselected for sale.
                for (i in 0 until selectCarNumBeanItem.size){
                    selectCarNumBeanItem[i].isChecked=false
                }

                adapter.notifyDataSetChanged()
            }

            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
            }

            override fun onReload(v: View?) {

            }
        })
    }

}
