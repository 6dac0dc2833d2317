/*
 * Shows the user's collected cars, opens a car's detail screen on tap, and lets the user check
 * entries and delete them. The activity holds one mutable list that is handed to the adapter and
 * is cleared and refilled in place, so each change to it is followed by notifyDataSetChanged.
 * Loading goes through the view model's collectionCar call, whose LiveData observer refills the
 * list. A successful delete reloads the list the same way. Display modes are kept in button
 * labels: the title's right text switches between browsing and selecting, and the all-check label
 * tracks whether everything is checked.
 */
package com.syvolin.goods.train.client.ui.personalCenter.collectionRecording

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast

import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.adapter.CollectionRecordingAdapter
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.CollectionCarBean
import com.syvolin.goods.train.client.bean.CollectionCarBeanItem
import com.syvolin.goods.train.client.databinding.AtyCarCollectionBinding
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.ui.home.CarDetailAty
import com.syvolin.goods.train.client.ui.home.NiceCarDetailAty
import com.syvolin.goods.train.client.ui.personalCenter.PersonalCenterViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class CarCollectionAty : BaseActivity<AtyCarCollectionBinding>() {
    private val personalCenterViewModel by viewModel<PersonalCenterViewModel>()
    lateinit var adapter: CollectionRecordingAdapter

    /**
     * Handed to the adapter once in initData. Later loads clear and refill this same object, so
     * the adapter's reference stays valid.
     */
    var collectionCarBeanList = ArrayList<CollectionCarBeanItem>()
    /**
     * Ids of checked items as strings. It is rebuilt on each delete tap before being sent to
     * collectClear.
     */
    var selectedId = ArrayList<String>()

    override fun requestData() {

        personalCenterViewModel.collectionCar()

    }
    override fun onResume() {
        super.onResume()
        // Reloads every time the screen comes back to the front, so returning from a detail screen
        // shows current collection data.
        personalCenterViewModel.collectionCar()
    }

    override fun initData() {
        binding.baseTitle.baseRight.text = "管理"
        binding.baseTitle.baseTitle.text = "收藏"
        adapter = CollectionRecordingAdapter(
            this,
            collectionCarBeanList,
        ) { v, item ->
            if (v.id == R.id.carItemLL) {
                // An isNiceCar value of 1 opens NiceCarDetailAty, and any other value opens
                // CarDetailAty. Both pass the item id as the string extra "carId".
                if (item.isNiceCar==1){
                    //好车汇
                    val intent: Intent = Intent(this, NiceCarDetailAty::class.java)
                    intent.putExtra("carId", item.id.toString())
                    startActivity(intent)
                }else{
                    val intent: Intent = Intent(this, CarDetailAty::class.java)
                    intent.putExtra("carId", item.id.toString())
                    startActivity(intent)
                }
            }
        }
        binding.carCollectionRv.adapter = adapter
        binding.baseTitle.baseRight.setOnClickListener {
            // The label text is the mode flag. Changing either label string means changing these
            // comparisons as well.
            if (binding.baseTitle.baseRight.text == "管理") {
                if (collectionCarBeanList.isEmpty()) {
                    Toast.makeText(this, "您的收藏页暂无内容", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // Entering selection mode unchecks every item and resets the all-check button, so
                // an earlier selection does not carry over.
                for (index in collectionCarBeanList.indices) {
                    collectionCarBeanList[index].isChecked = false
                }
                binding.allCheck.text="全选"
                binding.allCheck.isChecked=false
                binding.bottom.visibility = View.VISIBLE
                binding.baseTitle.baseRight.text = "完成"
                adapter.showCheck(true)
            } else if (binding.baseTitle.baseRight.text == "完成") {
                binding.bottom.visibility = View.GONE
                binding.baseTitle.baseRight.text = "管理"
                adapter.showCheck(false)
            }
            // Runs after either branch, so the rows redraw with or without their checkboxes.
            adapter.notifyDataSetChanged()
        }
        personalCenterViewModel.collectionCarLiveData.observe(
            this,
            object : IStateObserver<CollectionCarBean>(binding.collectionLL) {
                override fun onDataChange(data: CollectionCarBean?, desc: String) {
                    super.onDataChange(data, desc)
                    collectionCarBeanList.clear()
                    // CollectionCarBean is added as a whole collection, so it is itself the list
                    // of items. A null data value would throw here.
                    collectionCarBeanList.addAll(data!!)

                    // Freshly loaded items start unchecked. For example, after a delete reloads,
                    // the remaining items appear unselected.
                    for (index in collectionCarBeanList.indices) {
                        collectionCarBeanList[index].isChecked=false
                    }
                    // An empty result shows the empty placeholder in place of the list.
                    if (data.isEmpty()){
                        binding.baseEmpty.llEmpty.visibility=View.VISIBLE
                        binding.carCollectionRv.visibility=View.GONE
                    }else{
                        binding.baseEmpty.llEmpty.visibility=View.GONE
                        binding.carCollectionRv.visibility=View.VISIBLE
                    }
                    adapter.notifyDataSetChanged()

                }

                override fun onDataEmpty() {
                    super.onDataEmpty()
                    collectionCarBeanList.clear()
                    adapter.notifyDataSetChanged()
                }

                override fun onReload(v: View?) {
                }

                override fun onFailed(code: Int, msg: String) {
                    super.onFailed(code, msg)
                }
            })

        //            删除
        binding.del.setOnClickListener {
            // Cleared first so ids from an earlier tap are not sent again. For example, checked
            // items with ids 3 and 7 give ["3","7"].
            selectedId.clear()
            for (index in collectionCarBeanList.indices){
                if (collectionCarBeanList[index].isChecked){
                    selectedId.add(collectionCarBeanList[index].id.toString())
                }
            }

            // With nothing checked, only a toast appears and no request is made.
            if (selectedId.size==0){
                Toast.makeText(this, "请选择要删除的数据", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            Log.d("zzzzzzzz","选中的条目Id:${selectedId}")

            personalCenterViewModel.collectClear(selectedId)

        }

        personalCenterViewModel.collectClearLiveData.observe(this,object : IStateObserver<String>(null){
            override fun onDataChange(data: String?, desc: String) {
                super.onDataChange(data, desc)

                Toast.makeText(this@CarCollectionAty, "删除成功", Toast.LENGTH_SHORT).show()
                // Reloading after deletion drives the collection observer, which refills the list
                // and clears all checks.
                personalCenterViewModel.collectionCar()
            }

            override fun onReload(v: View?) {

            }

            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
            }

        })

        //        全选
        binding.allCheck.setOnClickListener {
            // Each tap flips the label between "全选" and "全选取消" and sets every item's isChecked to
            // match.
            if (binding.allCheck.text == "全选") {
                binding.allCheck.text = "全选取消"
                for (index in collectionCarBeanList.indices) {
                    collectionCarBeanList[index].isChecked = true
                }
            } else if (binding.allCheck.text == "全选取消") {
                binding.allCheck.text = "全选"
                for (index in collectionCarBeanList.indices) {
                    collectionCarBeanList[index].isChecked = false
                }
            }
            adapter.notifyDataSetChanged()
        }
    }
}
