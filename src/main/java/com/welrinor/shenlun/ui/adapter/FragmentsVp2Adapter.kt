/*
 * Serves a fixed list of fragments that are already built to ViewPager2: the page count is the
 * list size, and each position returns the instance at that index, so list order is page order.
 */
package com.welrinor.shenlun.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of a ViewPager2, one fragment each, in list order; held by the activity, or by the
 * fragment whose pager it is.
 */
class FragmentsVp2Adapter : FragmentStateAdapter {
    private val fragments: List<Fragment>

    constructor(activity: FragmentActivity, fragments: List<Fragment>) : super(activity) {
        this.fragments = fragments
    }

    constructor(fragment: Fragment, fragments: List<Fragment>) : super(fragment) {
        this.fragments = fragments
    }

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the list's own instance rather than a new one, so position must lie between 0 and
     * the list size minus 1.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
