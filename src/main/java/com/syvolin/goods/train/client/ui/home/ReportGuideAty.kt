/*
 * Shows a two-pane score-improvement guide, with strategy categories on the left and the
 * strategies of the chosen category on the right, and sends the checked strategies to
 * ReportGuideDetailAty. requestData asks the view model to load, and the observer registered in
 * initData fills both lists and preselects the first category. Both adapters hold leftList and
 * rightList themselves, so every change mutates these lists in place and then calls
 * notifyDataSetChanged. A left click switches category, a right click toggles a strategy, and
 * submit collects the checked strategies together with the selected category's label.
 */
package com.syvolin.goods.train.client.ui.home

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.syvolin.goods.train.client.adapter.ReportGuideLeftAdapter
import com.syvolin.goods.train.client.adapter.ReportGuideRightAdapter
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.ScoreIncreaseStrategy
import com.syvolin.goods.train.client.bean.ScoreStrategyBean
import com.syvolin.goods.train.client.bean.ScoreStrategyBeanItem
import com.syvolin.goods.train.client.databinding.AtyReportGuideBinding
import com.syvolin.goods.train.client.tools.IStateObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 成绩报告——提分攻略
 */
class ReportGuideAty : BaseActivity<AtyReportGuideBinding>() {
    private val model: HomeViewModel by viewModel()
    private lateinit var leftAdapter: ReportGuideLeftAdapter
    private lateinit var rightAdapter: ReportGuideRightAdapter
    val leftList = arrayListOf<ScoreStrategyBeanItem>()
    val rightList = arrayListOf<ScoreIncreaseStrategy>()
    override fun initData() {
        binding.baseTitle.baseTitle.text="提分攻略"
        // The callback gets the clicked position and sets isSelect true only for that category:
        // clicking 2 of 3 gives false, false, true. It also unchecks every strategy in every
        // category, so no earlier check is carried into the detail screen.
        leftAdapter=ReportGuideLeftAdapter(this,leftList,{
            for (i in leftList.indices){
                leftList[i].isSelect=i==it
                for (ii in  leftList[i].scoreIncreaseStrategyList){
                    ii.isSelect=false
                }
            }
            binding.tipTv.text=leftList[it].operateText
            rightList.clear()
            rightList.addAll(leftList[it].scoreIncreaseStrategyList)
            rightAdapter.notifyDataSetChanged()
        })
        binding.leftRv.adapter=leftAdapter
        // rightList holds the same objects as the category's scoreIncreaseStrategyList, so a
        // toggle changes that category's data until the next left click clears it.
        rightAdapter=ReportGuideRightAdapter(this,rightList,{
            rightList[it].isSelect=!rightList[it].isSelect
            rightAdapter.notifyDataSetChanged()
        })
        binding.reportRightRv.adapter=rightAdapter
        binding.submitBtn.setOnClickListener {
            var selectList= arrayListOf<ScoreIncreaseStrategy>()
           for (i in rightList){
               if (i.isSelect){
                   selectList.add(i)
               }
           }
            // Stays empty if no category is selected, which is the case before any data has
            // loaded.
            var title=""
            for (i in leftList.indices){
               if (leftList[i].isSelect){
                   title=leftList[i].typeLabel
                   break
               }
           }
            if (selectList.isEmpty()){
                Toast.makeText(this@ReportGuideAty,"请选择想要查看的攻略名称",Toast.LENGTH_SHORT).show()
           return@setOnClickListener
            }
            val intent = Intent(this@ReportGuideAty,ReportGuideDetailAty::class.java)
            // The keys "selectList" and "title" must match the ones ReportGuideDetailAty reads,
            // and ScoreIncreaseStrategy must be Parcelable for this call.
            intent.putParcelableArrayListExtra("selectList", selectList)
            intent.putExtra("title",title)
            startActivity(intent)

        }
        model.scoreStrategyLiveData.observe(this,object :
            IStateObserver<ScoreStrategyBean>(null) {
            override fun onDataChange(data: ScoreStrategyBean?, desc: String) {
                super.onDataChange(data, desc)
                // Both lists are cleared before the null check, so a null result leaves them
                // empty.
                leftList.clear()
                rightList.clear()
                if (data != null) {
                    leftList.addAll(data)
                    if (leftList.isNotEmpty()){
                        // Marks the first category as selected so that it matches the strategies
                        // and tip text shown on the right.
                        leftList[0].isSelect=true
                        rightList.addAll(data[0].scoreIncreaseStrategyList)
                        binding.tipTv.text=data[0].operateText
                    }
                    leftAdapter.notifyDataSetChanged()
                    rightAdapter.notifyDataSetChanged()
                }
            }

            override fun onReload(view: View?) {
            }

        })

    }

    class selectData(var isSelect: Boolean=false,var title:String)
    /**
     * The data is only loaded here, and the result reaches the screen through the observer set up
     * in initData.
     */
    override fun requestData() {
        model.scoreStrategy()
    }
}
