/*
 * Lists files for picking. An entry with a null or empty path acts as a camera tile that calls
 * cameraClick. Any other entry shows either a PDF icon or an image loaded with Glide, plus the
 * file name and a selection mark. Selection is stored in each bean's isSelect and capped at
 * selectSize.
 */
package com.syvolin.goods.train.client.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.bean.SelectFileBean
import com.syvolin.goods.train.client.databinding.ItemFileBinding

class FileAdapter(
    var context: Context,
    var mList: List<SelectFileBean>,
    val glide: RequestManager,
    var selectSize: Int,
    var cameraClick: () -> Unit
) : RecyclerView.Adapter<FileAdapter.MyViewHolder>() {

    class MyViewHolder(val binding: ItemFileBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemFileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val bean = mList[position]
        holder.binding.apply {
            if (bean.path.isNullOrEmpty()) {
                fileImg.setImageResource(R.mipmap.ic_paizhao1)
                // The camera tile has no selection mark, and its tap goes to cameraClick instead
                // of toggling selection.
                selectImg.visibility = View.GONE
                fileImg.setOnClickListener {
                    cameraClick()
                }
            } else {
                // Only paths ending in "pdf" get the fixed icon. Every other path is passed to
                // Glide as an image.
                if (bean.path.endsWith("pdf")) {
                    fileImg.setImageResource(R.mipmap.ic_pdf)
                } else {
                    glide.load(bean.path).centerCrop().into(fileImg)
                }
                selectImg.visibility = View.VISIBLE
                // The displayed name is the text after the last slash. A path without any slash is
                // shown whole.
                val split = bean.path.split("/")
                fileName.text = split[split.size-1]
                selectImg.setImageResource(if (bean.isSelect) R.mipmap.ic_rb_select else R.mipmap.ic_rb_unselect)
                fileImg.setOnClickListener {
                    // Selected beans are counted only when this bean is being selected. When
                    // deselecting, count stays 0, which passes whenever selectSize is positive.
                    // For example, with selectSize 3 and three already selected, a fourth tap
                    // gives count 3, which is not below 3, so the toast shows instead.
                    var count = 0
                    if (bean.isSelect.not()) {
                        for (s in mList) {
                            if (s.isSelect) {
                                count++
                            }
                        }
                    }
                    if (count < selectSize) {
                        bean.isSelect = (bean.isSelect.not())
                        notifyDataSetChanged()
                    } else {
                        Toast.makeText(context, "最多选择${selectSize}张", Toast.LENGTH_SHORT).show()
                    }

                }
            }

        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
