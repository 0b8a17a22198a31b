/*
 * Hosts a question bank split into three categories. Each category is a fragment page in a
 * ViewPager2, with a TabLayout above it. TabLayoutMediator ties tabs to pages by position, and
 * each tab uses the tab_a layout, whose text turns blue when selected. mFragments and
 * mCategoryList are matched purely by index, so both must keep the same order and length. Header
 * buttons open MyQuestionsActivity, open SearchActivity with "questions", or close the screen.
 */
package com.welrinor.shenlun.ui.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welrinor.shenlun.R
import com.welrinor.shenlun.base.BaseActivityKt
import com.welrinor.shenlun.databinding.ActivityQsBankBinding
import com.welrinor.shenlun.ui.adapter.FragmentsVp2Adapter
import com.welrinor.shenlun.ui.fragment.QsMsFragment
import com.welrinor.shenlun.ui.fragment.QsSlFragment
import com.welrinor.shenlun.ui.fragment.QsXcFragment
import com.welrinor.shenlun.vm.MainVm

class QsBankActivity : BaseActivityKt<ActivityQsBankBinding, MainVm>() {
    /**
     * Read by page position in the mediator callback, so its order must match the fragments added
     * in init.
     */
    private val mCategoryList = arrayListOf("申论", "行测", "面试")
    private val mFragments = ArrayList<Fragment>()

    // 实现ViewPager2与Fragment的耦合
    private val mVpAdapter: FragmentsVp2Adapter by lazy {
        FragmentsVp2Adapter(this, mFragments)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, QsBankActivity::class.java))
        }
    }

    override fun init() {
        // Order here fixes the page order: index 0 pairs with the first title, and so on.
        mFragments.addAll(
            arrayListOf(
                QsSlFragment(),
                QsXcFragment(),
                QsMsFragment()
            )
        )
        // With only three pages, a limit of 3 keeps every fragment created, so switching tabs does
        // not rebuild a page.
        mBinding.qsBankVp.offscreenPageLimit = 3

        // 绑定Vp2与其适配器mVpAdapter
        mBinding.qsBankVp.adapter = mVpAdapter

        // 跳转到我的题目
        mBinding.mineImv.setOnClickListener {
            MyQuestionsActivity.start(this);
        };
        mBinding.backImv.setOnClickListener{
            finish();
        };
        // 跳转到搜索页
        mBinding.searchLay.setOnClickListener{
            SearchActivity.start(this, "questions");
        }


        // Only the text colour inside the custom tab view changes: blue when selected, text_black
        // when unselected. Reselecting a tab does nothing.
        mBinding.categoryTabLay.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // 改变选定标签的颜色
                tab?.customView?.findViewById<TextView>(R.id.tabTv)
                    ?.setTextColor(ContextCompat.getColor(this@QsBankActivity, R.color.blue))
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tabTv)
                    ?.setTextColor(ContextCompat.getColor(this@QsBankActivity, R.color.text_black))
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        // TabLayout和ViewPager2绑定，注意自定义布局
        TabLayoutMediator(mBinding.categoryTabLay, mBinding.qsBankVp, true) { tab, position ->
            tab.setCustomView(R.layout.tab_a)
            // Passing true as the third mediator argument makes tabs rebuild when the adapter's
            // data changes. The double bang throws if tab_a lacks a tabTv view.
            tab.customView!!.findViewById<TextView>(R.id.tabTv)!!.text = mCategoryList[position]
        }.attach()
    }

    override fun createVb(inflater: LayoutInflater): ActivityQsBankBinding {
        return ActivityQsBankBinding.inflate(inflater)
    }

    override fun createVm(): MainVm {
        return ViewModelProvider(this)[MainVm::class.java]
    }
}
