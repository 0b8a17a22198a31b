/*
 * Hosts a swipeable pager of four child fragments under a tab strip, plus a search bar that opens
 * SearchActivity. init sets the pager's adapter first, then adds a tab listener that recolors each
 * tab's label, and last attaches TabLayoutMediator, which builds one custom tab per page and
 * labels it from mTabList by position.
 */
package com.welrinor.shenlun.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welrinor.shenlun.R
import com.welrinor.shenlun.base.BaseFragmentKt
import com.welrinor.shenlun.databinding.FragmentDiscoverBinding
import com.welrinor.shenlun.ui.activity.SearchActivity
import com.welrinor.shenlun.ui.adapter.FragmentsVp2Adapter
import com.welrinor.shenlun.vm.MainVm

class DiscoverFragment : BaseFragmentKt<FragmentDiscoverBinding, MainVm>() {
    /**
     * Titles are looked up by page position, so this list must match mFragments in length and
     * order; a position past its end would throw.
     */
    private val mTabList:List<String> by lazy { listOf("推荐","讨论","热点","考情") }
    private val mFragments:List<Fragment> by lazy { listOf(
        DiscoverRecsFragment(),
        TalkFragment(),
        ArticleFragment.newInstance("reading"),
        ExaminationSituationFragment(),
    ) }
    /**
     * Built on first use inside init, so mContext is read then rather than when the fragment
     * object is created.
     */
    private val mVpAdapter by lazy { FragmentsVp2Adapter(mContext, mFragments) }

    override fun createVb(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentDiscoverBinding.inflate(inflater,container,false)

    /**
     * Scoped to this fragment, so this MainVm instance is separate from the one QsMsFragment
     * obtains for itself.
     */
    override fun createVm(): MainVm = DiscoverFragment@ this.viewModels<MainVm>().value
    override fun init() {
        mBinding.searchLay.setOnClickListener {
            SearchActivity.start(mContext, "news")
        }
        // With four pages, a limit of 4 keeps every page in range of any current one, so all are
        // created and kept instead of rebuilt on swipe.
        mBinding.contentVp.offscreenPageLimit = 4
        mBinding.contentVp.adapter = mVpAdapter
        // Registered before the mediator attaches, so a tab selected while the strip is filled
        // also passes through it.
        mBinding.tabLay.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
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
        // The two true flags refresh tabs when the adapter changes and scroll smoothly on tab
        // clicks; each tab inflates tab_a.
        TabLayoutMediator(mBinding.tabLay,mBinding.contentVp,true,true){tab,position->
            tab.setCustomView(R.layout.tab_a)
            tab.customView?.findViewById<TextView>(R.id.tabTv)?.text=mTabList[position]
        }.attach()
    }
}
