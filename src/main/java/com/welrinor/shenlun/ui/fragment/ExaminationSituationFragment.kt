/*
 * Shown as the last page of DiscoverFragment's pager, it nests a second, two-page pager of
 * ArticleFragment lists, each created with a different string argument, under its own tab strip
 * built from tab_b. init keeps the parent's order: it sets the adapter, then the listener that
 * turns the selected label blue and others black, then TabLayoutMediator to build and title the
 * tabs.
 */
package com.welrinor.shenlun.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welrinor.shenlun.R
import com.welrinor.shenlun.base.BaseFragmentKt
import com.welrinor.shenlun.databinding.FragmentExaminationSituationBinding
import com.welrinor.shenlun.ui.adapter.FragmentsVp2Adapter
import com.welrinor.shenlun.vm.DiscoverVm

class ExaminationSituationFragment : BaseFragmentKt<FragmentExaminationSituationBinding, DiscoverVm>() {
    /**
     * Indexed by page position, so it must stay the same length and order as mFragments.
     */
    private val mTabList by lazy { listOf("公务员考试考情", "事业单位考试考情") }
    private val mFragments by lazy {
        listOf(
            ArticleFragment.newInstance("publicServant"),
            ArticleFragment.newInstance("publicInstitutions")
        )
    }
    private val mVpAdapter by lazy { FragmentsVp2Adapter(mContext, mFragments) }

    override fun createVb(inflater: LayoutInflater, container: ViewGroup?): FragmentExaminationSituationBinding = FragmentExaminationSituationBinding.inflate(inflater, container, false)
    /**
     * ViewModelProvider(this) ties this DiscoverVm to this fragment's own store.
     */
    override fun createVm(): DiscoverVm = ViewModelProvider(this)[DiscoverVm::class.java]

    override fun init() {
        // Two pages and a limit of 2 keep both article lists created, so switching tabs does not
        // rebuild either one.
        mBinding.contentVp.offscreenPageLimit = 2
        mBinding.contentVp.adapter = mVpAdapter
        mBinding.tabLay.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tabTv)?.setTextColor(ContextCompat.getColor(mContext, R.color.blue))
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tabTv)?.setTextColor(ContextCompat.getColor(mContext, R.color.text_black))
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        mBinding.tabLay.removeAllTabs()
        // Same mediator flags as the parent: tabs refresh on adapter changes and page changes from
        // tab clicks scroll smoothly.
        TabLayoutMediator(mBinding.tabLay, mBinding.contentVp, true, true) { tab, position ->
            tab.setCustomView(R.layout.tab_b)
            tab.customView?.findViewById<TextView>(R.id.tabTv)?.text = mTabList[position]
        }.attach()
    }
}
