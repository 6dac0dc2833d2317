/*
 * Lists expense classify types as selectable items, followed by one add button that always comes
 * after the last type. Types arrive through ListAdapter submission. getItemCount and
 * getItemViewType reserve the position equal to the submitted size for the add button, so every
 * position below it maps one to one to a list index. Tapping a type reports its adapter position
 * to the callback from onTypeClickListener. Tapping the add button calls the no-argument callback
 * from addTypeListener.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.ui.home.accountBook.bean.ClassifyData

class ExpenseTypeAdapter(
    var context: Context
) : ListAdapter<ClassifyData, RecyclerView.ViewHolder>(TypeItemDiffCallback()) {

    /**
     * Both callbacks stay null until their setters run, and taps before then do nothing.
     */
    private var addTypeListener: (() -> Unit)? = null
    private var typeClickListener: ((Int) -> Unit)? = null
    
    companion object {
        /**
         * Type_1 marks a type row and Type_2 the trailing add button, as chosen by
         * getItemViewType.
         */
        const val Type_1 = 1
        const val Type_2 = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            Type_1 -> {
                val itemView = LayoutInflater.from(context)
                    .inflate(R.layout.account_book_type_item, parent, false)
                ExpenseTypeHolder(itemView)
            }
            
            else -> {
                // Any view type other than Type_1 gets the add button layout.
                val itemView = LayoutInflater.from(context)
                    .inflate(R.layout.account_book_type_item_add, parent, false)
                ExpenseTypeAddHolder(itemView)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            Type_1 -> {
                val data = getItem(position)
                // The short label is the name's first character, or empty when the name is null.
                val shortName = data.name?.take(1) ?: ""
                val expenseHolder = holder as ExpenseTypeHolder
                expenseHolder.shortName.text = shortName
                expenseHolder.fullName.text = data.name
                expenseHolder.shortName.isSelected = data.typeSelected
                
                holder.itemView.setOnClickListener {
                    // Reads adapterPosition at tap time, so it stays right after list updates move
                    // the row; with the add button last, this value is also the list index.
                    typeClickListener?.invoke(expenseHolder.adapterPosition)
                }
            }
            
            Type_2 -> {
                val addHolder = holder as ExpenseTypeAddHolder
                addHolder.ll_itemAdd.setOnClickListener {
                    addTypeListener?.invoke()
                }
            }
        }
    }

// 重写getItemCount，添加一个"+"按钮
    override fun getItemCount(): Int = super.getItemCount() + 1

// 最后一项为"+"按钮
    override fun getItemViewType(position: Int): Int {
        // For example, with three submitted types the parent count is 3, positions 0 to 2 are
        // Type_1 and position 3 is the add button.
        return if (position == super.getItemCount()) {
            Type_2
        } else {
            Type_1
        }
    }

// 类型项视图持有者
    class ExpenseTypeHolder(item: View) : RecyclerView.ViewHolder(item) {
        val shortName: TextView = itemView.findViewById(R.id.tv_type_item_shortname)
        val fullName: TextView = itemView.findViewById(R.id.tv_type_item_name)
    }

// 添加类型按钮视图持有者
    class ExpenseTypeAddHolder(item: View) : RecyclerView.ViewHolder(item) {
        val ll_itemAdd: LinearLayout = itemView.findViewById(R.id.ll_expense_type_add)
    }

// 定义UI普通回调 - 不带参数
    fun addTypeListener(listener: () -> Unit) {
        this.addTypeListener = listener
    }
    
// 定义UI类型项点击回调
    fun onTypeClickListener(listener: (Int) -> Unit) {
        typeClickListener = listener
    }
    
// DiffUtil回调，优化RecyclerView更新
    class TypeItemDiffCallback : DiffUtil.ItemCallback<ClassifyData>() {
        /**
         * Rows with the same id count as the same item, and they are rebound only when name or
         * typeSelected differs.
         */
        override fun areItemsTheSame(oldItem: ClassifyData, newItem: ClassifyData): Boolean {
            return oldItem.id == newItem.id
        }
        
        override fun areContentsTheSame(oldItem: ClassifyData, newItem: ClassifyData): Boolean {
            return oldItem.name == newItem.name && oldItem.typeSelected == newItem.typeSelected
        }
    }
}
