/*
 * Lets the user tick items from a fetched list and, after confirming, sends the ticked ids with
 * businessId to createOrder. initData reads the intent extras, builds the adapter over
 * selectCarNumBeanItem and observes the order result. requestData fetches the list and appends to
 * that same list instance, which is how the adapter sees the new items. The list callback uses
 * adapter, so it relies on initData having set it first. A successful order shows a dialog whose
 * button closes the screen.
 */
package com.syvolin.goods.train.client.ui.home

import android.util.Log
import android.view.View
import com.syvolin.goods.train.client.adapter.ConsignmentSaleAdapter
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.SelectCarNumBean
import com.syvolin.goods.train.client.bean.SelectCarNumBeanItem
import com.syvolin.goods.train.client.databinding.AtySelectCarNumBinding
import com.syvolin.goods.train.client.dialog.OkCancelDialog
import com.syvolin.goods.train.client.dialog.OneButtonDialog
import com.syvolin.goods.train.client.tools.GridSpaceItemDecoration
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.ui.personalCenter.PersonalCenterViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectCarNumAty : BaseActivity<AtySelectCarNumBinding>() {

    private lateinit var adapter: ConsignmentSaleAdapter
    private val personalCenterViewModel: PersonalCenterViewModel by viewModel()
    /**
     * The adapter holds this same list instance, so the items appended in requestData appear
     * without a new adapter. The isChecked flags it carries are read back at submit time.
     */
    var selectCarNumBeanItem = ArrayList<SelectCarNumBeanItem>()
    var selectedId = ArrayList<String>()
    private var businessId = "1"
    private var businessValue =""
    override fun initData() {
        val binding = binding
        // The !! throws if either extra is missing, so callers must supply both businessId and
        // businessValue.
        businessId = intent.getStringExtra("businessId")!!
        businessValue = intent.getStringExtra("businessValue")!!
        binding.title.baseTitle.text = businessValue
        binding.selectCarNumBtn.text = "提交"
        binding.selectCarNumBtn.setOnClickListener {
            OkCancelDialog(this,"您确定要"+businessValue+"？"){
                // Cleared on each confirmation so that repeated submits do not carry over ids from
                // an earlier run.
                selectedId.clear()
                // Collects ids in list order. For example, with items A (checked), B and C
                // (checked), selectedId becomes [A.id, C.id].
                for (i in selectCarNumBeanItem.indices) {
                    if (selectCarNumBeanItem[i].isChecked){
                        selectedId.add(selectCarNumBeanItem[i].id)
                    }
                }
                Log.d("zzzz", "得到选中的车牌号：$selectedId")
                personalCenterViewModel.createOrder(businessId, selectedId)

            }

        }


        binding.selectCarNumRv.addItemDecoration(GridSpaceItemDecoration(2, 90, 30))
        // Shares selectCarNumBeanItem rather than a copy. Changes to that list only reach the
        // screen through notifyDataSetChanged.
        adapter = ConsignmentSaleAdapter(this,selectCarNumBeanItem)
        binding.selectCarNumRv.adapter = adapter

        personalCenterViewModel.createOrderLiveData.observe(
            this,
            object : IStateObserver<Any>(null) {
                override fun onDataChange(data: Any?, desc: String) {
                    super.onDataChange(data, desc)
                    // Reached only when the order call reports data. Pressing the dialog's button
                    // calls finish and closes the screen.
                    OneButtonDialog(this@SelectCarNumAty,"已收到您$businessValue"+ "的通知,马上有专员与您联系！"){
                        finish()

                    }
                }

                override fun onReload(view: View) {
                }

                override fun onFailed(code: Int, msg: String) {
                    super.onFailed(code, msg)
                }
            }
        )

    }

    override fun requestData() {
        personalCenterViewModel.selectCarList()
        personalCenterViewModel.selectCarListLiveData.observe(this,object :IStateObserver<SelectCarNumBean>(null){
            override fun onDataChange(data: SelectCarNumBean?, desc: String) {
                super.onDataChange(data, desc)
                // Appends to whatever the list already holds, because it is not cleared first. The
                // !! throws if the data is null.
                selectCarNumBeanItem.addAll(data!!)
                // Resets every flag so nothing starts ticked, whatever state the fetched items
                // came with.
                for (i in selectCarNumBeanItem.indices){
                    selectCarNumBeanItem[i].isChecked = false
                }
                // Needs the adapter that initData created.
                adapter.notifyDataSetChanged()

            }

            override fun onReload(view: View) {
            }

            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)


            }

        })
    }

}
