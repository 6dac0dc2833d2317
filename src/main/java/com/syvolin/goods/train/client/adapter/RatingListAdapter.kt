/*
 * Lists rating query results with one row per RatingListBeanItem, showing carNumber, queryDate,
 * natrnk, prornk and a level with its own colour and background. onBindViewHolder looks the level
 * up in levels. It then derives isCanLook from queryDate, which decides which bottom view shows
 * and which of the two click listeners forwards to onClick.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.bean.RatingListBeanItem
import com.syvolin.goods.train.client.databinding.ItemRatingListBinding
import com.syvolin.goods.train.client.tools.Config
import java.util.Locale

class RatingListAdapter(
    val context: Context,
    var mList: List<RatingListBeanItem>,
    val onClick: (View, RatingListBeanItem) -> Unit,

    ) : RecyclerView.Adapter<RatingListAdapter.CarListHolder>() {
    class CarListHolder(val binding: ItemRatingListBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Built once per adapter from context resources; each entry ties a level letter to a text
     * colour and a background drawable.
     */
    val levels = arrayListOf(
        LevelTypeBean("A", context.resources.getColor(R.color.color_5BDA6B), R.mipmap.ic_ins_a),
        LevelTypeBean("B", context.resources.getColor(R.color.color_00E5FF), R.mipmap.ic_ins_b),
        LevelTypeBean("C", context.resources.getColor(R.color.color_4B7AFF), R.mipmap.ic_ins_c),
        LevelTypeBean("D", context.resources.getColor(R.color.color_FBC525), R.mipmap.ic_ins_d),
        LevelTypeBean("E", context.resources.getColor(R.color.color_F27E35), R.mipmap.ic_ins_e),
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CarListHolder(
            ItemRatingListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: CarListHolder, position: Int) {
        holder.binding.apply {
            val bean = mList[position]
            val isCanLook: Boolean
            carNumber.text = bean.carNumber //车牌
            time.text = bean.queryDate //查询日期
            natrnk.text = bean.natrnk //全国排名
            prornk.text = bean.prornk //省内排名
            levelTv.text = bean.level + "级" //风险评级 A/B/C/D/E

            levels.forEach {
                // bean.level is uppercased before matching, so a level of "b" selects the B entry;
                // when no entry matches, the loop changes nothing.
                if (it.level == bean.level.uppercase(Locale.getDefault())) {
                    ratingLevelLl.setBackgroundResource(it.bg)
                    levelTv.setTextColor(it.color)
                    prornk.setTextColor(it.color)
                }
            }

            val input: String = convertDateString(bean.queryDate)
            // Worked example: if queryDate becomes "202412" after the two characters are removed,
            // it parses to 202412, which is below 202504, so isCanLook is true. Any text that does
            // not parse as an Int gives false.
            isCanLook = input.toIntOrNull() != null && input.toInt() < 202504
            if (isCanLook) {
                lookInfoTv.visibility = View.VISIBLE
                callPhoneLl.visibility = View.GONE
            } else {
                lookInfoTv.visibility = View.GONE
                callPhoneLl.visibility = View.VISIBLE
                callPhoneTv.text = "提分咨询：${Config.scoreInquiry}"
            }

            // Both listeners check the same isCanLook, so only the view shown for this row's case
            // forwards the click.
            callPhoneLl.setOnClickListener {
                if (!isCanLook){
                    onClick(it, bean)
                }
            }

            ratingLL.setOnClickListener {
                if (isCanLook){
                    onClick(it, bean)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Only these two characters are removed, so any other separator or suffix stays and makes
     * toIntOrNull return null.
     */
    fun convertDateString(input: String): String {
        return input.replace("年", "").replace("月", "")
    }
    /**
     * Holds one levels entry: the level letter, the resolved colour Int and the background
     * drawable id.
     */
    class LevelTypeBean(var level: String, var color: Int, var bg: Int)
}
