/*
 * Shows each archive file as a RecyclerView cell: an image loaded with Glide or a fixed PDF icon,
 * the file name, a delete button and an audit badge. Deleting and opening a large image are not
 * done here; both taps hand the bound position to the callbacks the caller supplies.
 */
package com.syvolin.goods.train.client.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.bean.ArchivesDetailBeanItem
import com.syvolin.goods.train.client.databinding.ItemArchivesDetailBinding

@SuppressLint("SetTextI18n")
class ArchivesDetailAdapter(
    var context: Context,
    var mList: ArrayList<ArchivesDetailBeanItem>,
    var delete:(Int)->Unit,
    var lookBigImg:(Int)->Unit
):RecyclerView.Adapter<ArchivesDetailAdapter.ImgHolder>() {

    /**
     * One Glide request manager, tied to the adapter's context, is reused for every bind.
     */
    private var glide = Glide.with(context)

    class ImgHolder(val binding: ItemArchivesDetailBinding):RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImgHolder {
       return ImgHolder(ItemArchivesDetailBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: ImgHolder, position: Int) {
         val info = mList[position]
         holder.binding.run {
              // The suffix match is exact and case-sensitive, so only "pdf" and "FDP" get the PDF
              // icon; every other suffix is treated as an image URL.
              if (info.suffix!="pdf"&&info.suffix!="FDP"){
                   glide.load(info.url)
                       .error(R.mipmap.ic_occupy_car_gv_error)
                       .placeholder(R.mipmap.ic_occupy_car_gv_error)
                       .into(showImg)
              }else{
                  showImg.setImageResource(R.mipmap.ic_pdf)
              }

             // Name and suffix are joined with nothing between them, so any dot must already be
             // part of one of the two values.
             fileName.text = "${info.fileName}${info.suffix}"

             // Only isClient == 0 hides the delete button; any other value shows it.
             if (info.isClient==0){
                 deleteImg.visibility =View.GONE
             }else{
                 deleteImg.visibility = View.VISIBLE
             }

             // The badge is shown only when auditStatus is exactly 1.
             sHImg.visibility = if (info.auditStatus==1){
                 View.VISIBLE
              }else{
                  View.GONE
              }

             // The position captured at bind time is what both callbacks receive.
             deleteImg.setOnClickListener {
                  delete(position)
              }

             itemArchivesDetailCl.setOnClickListener {
                 lookBigImg(position)
             }

        }

    }

    override fun getItemCount(): Int = mList.size
}
