/*
 * Shows the user's cars and, for the selected car, either its insurance records or its operation
 * records, as chosen by the "type" intent extra. requestData fetches the car list; when it arrives
 * one car is checked and its detail is requested. The detail JSON is parsed into one of two lists
 * that the adapters hold by reference. Row actions open a detail screen or, after confirmation,
 * request an order, and a successful order offers a reload of the current car's detail. carId is
 * shared state, written by the intent, the car-list callback and car taps, and read by every
 * detail and order request.
 */
package com.syvolin.goods.train.client.ui.home

import android.content.Intent
import android.util.Log
import android.view.View
import com.google.gson.Gson
import com.syvolin.goods.train.client.adapter.ArchivesAdapter
import com.syvolin.goods.train.client.adapter.ArchivesCarNumberAdapter
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.ArchivesDetailBean
import com.syvolin.goods.train.client.bean.InsureVo
import com.syvolin.goods.train.client.bean.OperationVo
import com.syvolin.goods.train.client.bean.SelectCarNumBean
import com.syvolin.goods.train.client.bean.SelectCarNumBeanItem
import com.syvolin.goods.train.client.databinding.AtyArchivesBinding
import com.syvolin.goods.train.client.dialog.OkCancelDialog
import com.syvolin.goods.train.client.dialog.OneButtonDialog
import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.ui.personalCenter.PersonalCenterViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ArchivesAty : BaseActivity<AtyArchivesBinding>() {
    private lateinit var insAdapter: ArchivesAdapter
    private lateinit var operationAdapter: ArchivesAdapter
    private var carNumber : String?=null
    /**
     * "1" selects insurance and "2" selects operation; any other value leaves the title unset, and
     * the detail handler then fills the operation list.
     */
    private var mType = ""
    internal var carId : String?=""
    /**
     * Both lists are passed to their adapters once and then only cleared and refilled in place,
     * followed by notifyDataSetChanged, so the adapters never need rebuilding.
     */
    internal var insList = ArrayList<InsureVo>()
    internal var operationList = ArrayList<OperationVo>()
    private lateinit var carAdapter: ArchivesCarNumberAdapter
    private var carList = ArrayList<SelectCarNumBeanItem>()
    internal val personalCenterViewModel by viewModel<PersonalCenterViewModel>()
    override fun initData() {
        val intent = intent
        Log.e("intent", "---->${intent}")
        if (intent != null) {
            mType = intent.getStringExtra("type") ?: ""
            carId = intent.getStringExtra("carId")
            carNumber = intent.getStringExtra("carNumber") ?: ""
        }
        Config.idCardType = "1"
        if (mType == "1") {
            binding.baseTitle.baseTitle.text = "保险信息"
        } else if (mType == "2") {
            binding.baseTitle.baseTitle.text = "营运信息"
        }
        // Each callback receives a row position that indexes insList; the first opens the detail
        // screen with isIns true, the second asks for confirmation before ordering.
        insAdapter = ArchivesAdapter(this, insList, {
            val intent = Intent(this, ArchivesDetailAty::class.java)
            intent.putExtra("id", insList[it].id)
            intent.putExtra("isIns", true)
            startActivity(intent)
        }, {
            // An insuranceStatus of 1 selects the renewal prompt and order type "15"; any other
            // status selects the new-policy prompt and "39".
            val msg = if (insList[it].insuranceStatus == 1) {
                "是否要进行续保操作？"
            }else{
                "是否要进行投保操作？"
            }
           OkCancelDialog(this,msg, click = {
               personalCenterViewModel.createOrder(
                   if (insList[it].insuranceStatus == 1) {
                       "15"
                   } else {
                       "39"
                   },arrayListOf(carId.toString()),insList[it].insuranceTypeName,insList[it].id)
           })
        })

        binding.archivesInsRv.adapter = insAdapter
        operationAdapter = ArchivesAdapter(
            this,
            operationList,
            {
                val intent = Intent(this, ArchivesDetailAty::class.java)
                intent.putExtra("id", operationList[it].id)
                intent.putExtra("isIns", false)
                startActivity(intent)
            }, {
                // The order type comes from an exact match on operationName: "北斗" gives "26",
                // "行车证" gives "6", and any other name gives "4".
                OkCancelDialog(this,"是否要进行续缴操作？", click = {
                    val type = if (operationList[it].operationName == "北斗") {
                        "26"
                    } else if (operationList[it].operationName == "行车证") {
                        "6"
                    } else {
                        "4"
                    }
                    personalCenterViewModel.createOrder(type, arrayListOf(carId.toString()),operationList[it].operationName,operateId = operationList[it].id)
                })
            })
        binding.archivesOperationRv.adapter = operationAdapter

        carAdapter =
            ArchivesCarNumberAdapter(this, carList, { view, bean ->
                carId = bean.id
                getArchivesDetail(bean.id)
            })
        binding.archivesCarNumRv.adapter = carAdapter
    }

    override fun requestData() {
        // The request is sent before the observers are attached, but LiveData still hands an
        // already-set value to an observer registered afterward.
        personalCenterViewModel.selectCarList()
        getObservice()
    }

    fun getArchivesDetail(carId : String?){
        personalCenterViewModel.archivesDetail(carId.toString())
    }

    fun getObservice() {

        personalCenterViewModel.selectCarListLiveData.observe(this, object :
            IStateObserver<SelectCarNumBean>(null) {
            override fun onDataChange(data: SelectCarNumBean?, desc: String) {
                super.onDataChange(data, desc)
                // A null or empty car list returns early, so the previous list stays and no detail
                // is requested.
                if (data.isNullOrEmpty()) return
                // Items replace the previous list, so a second delivery of this LiveData lists
                // each car once.
                carList.clear()
                carList.addAll(data)
                // Check the car passed in by the intent, otherwise default to the first one
                if (carId.isNullOrEmpty() || carNumber.isNullOrEmpty()) {
                    carList[0].isChecked = true
                    carId = data[0].id
                }
                else{
                    for (item in carList) {
                        if(item.carNumber == carNumber&&item.id==carId){
                            item.isChecked=true
                            break
                        }
                    }
                }
                carAdapter.notifyDataSetChanged()
                getArchivesDetail(carId)

            }

            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)

            }

            override fun onReload(v: View?) {}
        })

        personalCenterViewModel.archivesDetailLiveData.observe(this, object :
            IStateObserver<Any>(null) {
            override fun onDataChange(datas: Any?, desc: String) {
                super.onDataChange(datas, desc)
                // The payload is turned into text with toString and parsed by Gson, so it must be
                // JSON matching ArchivesDetailBean.
                if (datas != null && datas != "") {
                    val bean: ArchivesDetailBean =
                        Gson().fromJson(datas.toString(), ArchivesDetailBean::class.java)
                    // Both lists are cleared whatever the type, but only the list for the current
                    // type is refilled and shown.
                    insList.clear()
                    operationList.clear()
                    if (mType == "1") {
                        insList.addAll(bean.insureVoList)
                        binding.insLl.visibility =
                            if (insList.isNullOrEmpty()) View.GONE else View.VISIBLE
                        insAdapter.notifyDataSetChanged()
                    } else {
                        operationList.addAll(bean.operationVoList)
                        binding.operationLl.visibility =
                            if (operationList.isNullOrEmpty()) View.GONE else View.VISIBLE
                        operationAdapter.notifyDataSetChanged()
                    }
                    // The empty view appears only for types "1" and "2" with an empty list; any
                    // other type always hides it.
                    if ((mType == "1" && insList.isNullOrEmpty()) || (mType == "2" && operationList.isNullOrEmpty())) {
                        binding.layoutEmpty.llEmpty.visibility = View.VISIBLE
                    }else{
                        binding.layoutEmpty.llEmpty.visibility = View.GONE
                    }
                }
            }

            override fun onReload(v: View?) {}
        })

        personalCenterViewModel.createOrderLiveData.observe(this, object :
            IStateObserver<Any>(null) {
            override fun onDataChange(data: Any?, desc: String) {
                super.onDataChange(data, desc)
                // Any successful order shows a single-button dialog, and its button re-requests
                // the detail so the rows show fresh statuses.
                OneButtonDialog(this@ArchivesAty,"已收到您的通知,马上有专员与您联系！",click = {
                    getArchivesDetail(carId)
                })
            }

            // Failures are left entirely to the base observer; no dialog is shown and nothing is
            // reloaded.
            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
            }

            override fun onReload(v: View?) {}
        })
    }
}
