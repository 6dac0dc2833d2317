/*
 * Shows the message list and opens a message's archive screen on tap. The queryInsureBean list is
 * shared with MessageAdapter: the query observer empties and refills it in place and then notifies
 * the adapter, so the adapter must keep this same list instance. onResume runs queryInsure each
 * time the fragment resumes. Tapping an unread item first asks the view model to mark it read and
 * then opens ArchivesAty.
 */
package com.syvolin.goods.train.client.ui.message

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.adapter.MessageAdapter
import com.syvolin.goods.train.client.base.BaseFragment
import com.syvolin.goods.train.client.bean.QueryInsureBean
import com.syvolin.goods.train.client.bean.QueryInsureBeanItem
import com.syvolin.goods.train.client.databinding.FragmentMessageBinding
import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.ui.home.ArchivesAty
import com.syvolin.goods.train.client.ui.login.LogInActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class MessageFragment : BaseFragment<FragmentMessageBinding>() {
    private val model by viewModel<MessageViewModel>()
    private lateinit var adapter: MessageAdapter
    var queryInsureBean = arrayListOf<QueryInsureBeanItem>()

    override fun initData() {
        binding.baseTitle.baseRight.visibility = View.GONE
        binding.baseTitle.back.visibility = View.GONE
        binding.baseTitle.baseTitle.text = "消息"
        // Replaces the whole list on each result instead of appending to it.
        model.queryInsureLiveData.observe(this,object : IStateObserver<QueryInsureBean>(null) {
            override fun onDataChange(data: QueryInsureBean?, desc: String) {
                super.onDataChange(data, desc)
                queryInsureBean.clear()
                queryInsureBean.addAll(data!!)
                adapter.notifyDataSetChanged()
            }
            override fun onReload(v: View?) {

            }

            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
            }

        })
        // Users who are not logged in go to LogInActivity instead of the system notice screen.
        binding.systemTongZhi.setOnClickListener {
            if (Config.isLogin()){
                startActivity(Intent(getContext() as Activity,SystemTongZhiActivity::class.java))
            }else{
                startActivity(Intent(getContext() as Activity,LogInActivity::class.java))
            }
        }
        adapter = MessageAdapter(getContext() as Activity, queryInsureBean) { view, bean ->
            if (view.id == R.id.messageLL){
                // Only an isRead of exactly "0" triggers the read update; null or any other value
                // skips it.
                if ("0".equals(bean.isRead)) {
                    model.updateRead(bean.id ,
                        bean.type.toString())
                }
                // The screen does not wait for the result of the read update; ArchivesAty opens
                // straight away with these extras.
                startActivity(Intent(getContext(), ArchivesAty::class.java).also {
                    it.putExtra("title" , bean.businessName)
                    it.putExtra("carId" , bean.carId)
                    it.putExtra("type" , bean.type.toString())
                    it.putExtra("carNumber" , bean.carNumber)
                })

            }


        }
        binding.massageRv.adapter = adapter
        // Only the default IStateObserver handling runs here. The list is not reloaded after an
        // item is marked read, so its read state on screen changes only on the next queryInsure.
        model.updateReadLiveData.observe(this,object : IStateObserver<Any>(null) {
            override fun onDataChange(data: Any?, desc: String) {
                super.onDataChange(data, desc)
            }

            override fun onReload(v: View?) = Unit

            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
            }

        })
    }

    override fun onResume() {
        super.onResume()
        Log.e("执行" , "onResume")
        model.queryInsure()
    }

}
