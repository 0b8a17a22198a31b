/*
 * Kotlin adapter for single-layout lists: the subclass makes and fills the binding, and each bound
 * item view reports a click to the lambda as the item and its current adapter position.
 */
package com.welrinor.shenlun.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Kotlin twin of BaseRcAdapter: one binding type, the caller's list, and an item click lambda.
 */
abstract class BaseRcAdapterKt<VB : ViewBinding, T>(
    protected val mContext: Context,
    val data: ArrayList<T>
) : RecyclerView.Adapter<BaseRcViewHolder<VB>>() {

    /**
     * Null until set, so clicks before then do nothing.
     */
    private var mOnItemClickListener: ((T, Int) -> Unit)? = null

    abstract fun getBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    abstract fun onBind(binding: VB, data: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRcViewHolder<VB> =
        BaseRcViewHolder(getBinding(LayoutInflater.from(mContext), parent))

    override fun onBindViewHolder(holder: BaseRcViewHolder<VB>, position: Int) {
        val item = data[position]
        // The lambda is read at click time, so a listener set after binding still fires.
        holder.itemView.setOnClickListener { mOnItemClickListener?.invoke(item, holder.adapterPosition) }
        onBind(holder.mBinding, item, position)
    }

    /**
     * data is a non-null ArrayList, so no null check is needed.
     */
    override fun getItemCount(): Int = data.size

    fun setOnItemClickListener(listener: (T, Int) -> Unit) {
        mOnItemClickListener = listener
    }
}
