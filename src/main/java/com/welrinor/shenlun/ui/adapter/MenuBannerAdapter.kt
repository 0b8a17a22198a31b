/*
 * Lays out a banner where each page shows up to four menu entries taken from one inner list of
 * MenuBean. onCreateHolder inflates the page and wires one shared click listener to all four
 * slots. onBindView fills the slots and stores each MenuBean in its view's tag. The listener reads
 * that tag back and passes the bean to the callback set through setOnMenuClickListener.
 */
package com.welrinor.shenlun.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup

import com.welrinor.shenlun.base.BaseRcViewHolder
import com.welrinor.shenlun.databinding.ItemMenuBannerBinding
import com.youth.banner.adapter.BannerAdapter
import com.welrinor.shenlun.model.MenuBean

class MenuBannerAdapter(context: Context, dataList: ArrayList<List<MenuBean>>) :
    BannerAdapter<List<MenuBean>, BaseRcViewHolder<ItemMenuBannerBinding>>(dataList) {

    private val mInflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    /**
     * Read at click time rather than captured in onCreateHolder, so a callback set after pages are
     * created still receives clicks; while it is null, taps do nothing.
     */
    private var mOnMenuClickListener: ((MenuBean) -> Unit)? = null

    fun setOnMenuClickListener(listener: (MenuBean) -> Unit) {
        mOnMenuClickListener = listener
    }

    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRcViewHolder<ItemMenuBannerBinding> {
        val binding = ItemMenuBannerBinding.inflate(mInflater, parent, false)
        // One listener serves all four slots and tells them apart only by the MenuBean in the
        // clicked view's tag, which onBindView sets.
        val listener = View.OnClickListener { v ->
            val menuBean = v.tag as MenuBean
            mOnMenuClickListener?.invoke(menuBean)
        }
        binding.menuATv.setOnClickListener(listener)
        binding.menuBTv.setOnClickListener(listener)
        binding.menuCTv.setOnClickListener(listener)
        binding.menuDTv.setOnClickListener(listener)
        return BaseRcViewHolder(binding)
    }

    override fun onBindView(
        holder: BaseRcViewHolder<ItemMenuBannerBinding>,
        data: List<MenuBean>,
        position: Int,
        size: Int
    ) {
        val mBinding = holder.mBinding
        // INVISIBLE rather than GONE keeps each slot's space, so a short page keeps the same slot
        // positions as a full one. For example, a list of two shows A and B and leaves C and D
        // blank but in place.
        mBinding.menuATv.visibility = INVISIBLE
        mBinding.menuBTv.visibility = INVISIBLE
        mBinding.menuCTv.visibility = INVISIBLE
        mBinding.menuDTv.visibility = INVISIBLE

        // The index picks the slot; entries past index 3 match no branch and are not shown.
        data.forEachIndexed { index, menuBean ->
            when (index) {
                0 -> {
                    mBinding.menuATv.visibility = VISIBLE
                    mBinding.menuATv.text = menuBean.name
                    mBinding.menuATv.tag = menuBean
                    // Zero for left, right and bottom means no drawable there, so the icon is
                    // drawn above the text at its intrinsic size.
                    mBinding.menuATv.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        menuBean.iconResId,
                        0,
                        0
                    )
                }
                1 -> {
                    mBinding.menuBTv.visibility = VISIBLE
                    mBinding.menuBTv.text = menuBean.name
                    mBinding.menuBTv.tag = menuBean
                    mBinding.menuBTv.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        menuBean.iconResId,
                        0,
                        0
                    )
                }
                2 -> {
                    mBinding.menuCTv.visibility = VISIBLE
                    mBinding.menuCTv.text = menuBean.name
                    mBinding.menuCTv.tag = menuBean
                    mBinding.menuCTv.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        menuBean.iconResId,
                        0,
                        0
                    )
                }
                3 -> {
                    mBinding.menuDTv.visibility = VISIBLE
                    mBinding.menuDTv.text = menuBean.name
                    mBinding.menuDTv.tag = menuBean
                    mBinding.menuDTv.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        menuBean.iconResId,
                        0,
                        0
                    )
                }
            }
        }
    }
}
