package com.welrinor.shenlun.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A view holder that keeps the binding of its item.
 */
class BaseRcViewHolder<VB : ViewBinding>(val mBinding: VB) : RecyclerView.ViewHolder(mBinding.root)
