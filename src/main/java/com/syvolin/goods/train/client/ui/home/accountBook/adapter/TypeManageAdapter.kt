/*
 * Shows a list of ClassifyData rows, each with the full name, its first character and a delete
 * icon. Taps on the icon pass the row's current position to the callback set by onDeleteListener.
 * Lists arrive through ListAdapter's submitList, and DiffUtil matches rows by id and rebinds them
 * when the name changes.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.ui.home.accountBook.bean.ClassifyData

class TypeManageAdapter(
    var context: Context
) : ListAdapter<ClassifyData, TypeManageAdapter.TypeManageHolder>(TypeItemDiffCallback()) {

    /**
     * Stays null until set, and taps on the delete icon do nothing while it is null.
     */
    var deleteListener: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeManageHolder {
        return TypeManageHolder(
            LayoutInflater.from(context).inflate(
                R.layout.account_book_type_manage_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: TypeManageHolder, position: Int) {
        getItem(position).let { item ->
            holder.fullName.text = item.name ?: ""
            // Keeps only the first character, so "Fuel" shows "F"; an empty or null name shows an
            // empty string.
            holder.shortName.text = item.name?.take(1) ?: ""
            holder.ivDelete.setOnClickListener {
                // The position is read when the tap happens, so it tracks moves made after
                // binding; while the row is being removed it can be RecyclerView.NO_POSITION (-1).
                deleteListener?.invoke(holder.adapterPosition)
            }
        }
    }

    fun onDeleteListener(listener: (Int) -> Unit) {
        this.deleteListener = listener
    }

    class TypeManageHolder(item: View) : RecyclerView.ViewHolder(item) {
        var shortName: TextView = item.findViewById(R.id.tv_type_manage_item_short)
        var fullName: TextView = item.findViewById(R.id.tv_type_manage_item_name)
        var ivDelete: ImageView = item.findViewById(R.id.iv_type_manage_item_delete)
    }

    class TypeItemDiffCallback : DiffUtil.ItemCallback<ClassifyData>() {
        override fun areItemsTheSame(oldItem: ClassifyData, newItem: ClassifyData): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Only the name is compared, so changes to other fields do not rebind a row.
         */
        override fun areContentsTheSame(oldItem: ClassifyData, newItem: ClassifyData): Boolean {
            return oldItem.name == newItem.name
        }
    }

}
