/*
 * Shows PhoneBeanItem entries as rows, each with an icon loaded through showImage, a business name
 * and a phone number. onCreateViewHolder inflates ItemPhoneBinding, and onBindViewHolder fills
 * each row by position and hands the tapped view and its item to onClick.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.bean.PhoneBeanItem
import com.syvolin.goods.train.client.databinding.ItemPhoneBinding
import com.syvolin.goods.train.client.tools.showImage

class PhoneAdapter(
    var context: Context?,
    var phoneBeanItem: ArrayList<PhoneBeanItem>,
    val onClick: (View, PhoneBeanItem) -> Unit,
) : RecyclerView.Adapter<PhoneAdapter.ArchivesHolder>() {
    class ArchivesHolder(val binding: ItemPhoneBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return phoneBeanItem.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArchivesHolder {
        return ArchivesHolder(
            ItemPhoneBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ArchivesHolder, position: Int) {
        holder.binding.apply {
            val bean = phoneBeanItem[position]
            // The adapter's context, which may be null, is passed here rather than the row view's
            // context, and the same mipmap is given for both trailing resource arguments.
            showImage(
                context,
                bean.icon,
                typeImg,
                true,
                R.mipmap.ic_occupy_other_round,
                R.mipmap.ic_occupy_other_round
            )
            typeValue.text = bean.businessName
            typePhone.text = bean.phone
            // Only the phone row has a listener, and it captures this row's bean.
            typePhoneLl.setOnClickListener {
                onClick(it,bean)
            }

        }
    }

}
