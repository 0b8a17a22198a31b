/*
 * Shows a course screen with four category tabs, each backed by its own child fragment in a
 * ViewPager2. The tab titles in mCategories and the pages in mFragments are matched by index.
 * TabLayoutMediator builds one tab per adapter page and gives each tab a custom view whose text
 * comes from mCategories. A selection listener restyles those custom views. onPause writes a flag
 * to the CommVm that this fragment shares with its host.
 */
package com.welrinor.shenlun.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.ui.adapter.FragmentsVp2Adapter;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.databinding.FragmentSlCourseFragmentBinding;
import com.welrinor.shenlun.vm.CommVm;

import java.util.ArrayList;
import java.util.List;

public class SlCourseFragment extends BaseFragment<FragmentSlCourseFragmentBinding> {

    private FragmentsVp2Adapter mCourseVpAdapter;

    private CommVm mCommVm;

    /**
     * Must stay the same length and order as mFragments, because the mediator looks up the title
     * for page i as mCategories.get(i).
     */
    private List<String> mCategories = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected FragmentSlCourseFragmentBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSlCourseFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init() {
        // Scoped to mContext rather than to this fragment, so child fragments that also ask
        // mContext for CommVm receive this same instance.
        mCommVm = new ViewModelProvider(mContext).get(CommVm.class);

        // tab 分类
        mCategories.clear();
        mCategories.add("系统课");
        mCategories.add("批改班");
        mCategories.add("专项课");
        mCategories.add("基础课");

        // tab对应的Fragment
        mFragments.clear();
        mFragments.add(new SystemCourseFragment());/*系统课*/
        mFragments.add(new CorrectionCourseFragment());/*批改班*/
        mFragments.add(new SpecialCourseFragment());/*专项课*/
        mFragments.add(new BasicCourseFragment());/*基础课*/

        // 初始化ViewPager适配器
        mCourseVpAdapter = new FragmentsVp2Adapter(this, mFragments);
        // With only four pages, a limit of 4 keeps every page alive once it is built, so switching
        // tabs does not recreate a child fragment.
        mBinding.courseVp.setOffscreenPageLimit(4);
        mBinding.courseVp.setAdapter(mCourseVpAdapter);
        // Both callbacks read the custom view set in onConfigureTab, so they expect tabs built by
        // the mediator below; the tabTv lookup depends on the tab_sub_cartegory layout.
        mBinding.categoryTabLay.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView tabTv = view.findViewById(R.id.tabTv);
                tabTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_blue));
                tabTv.setBackgroundResource(R.drawable.shape_course_tab_checked);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView tabTv = view.findViewById(R.id.tabTv);
                tabTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
                tabTv.setBackgroundResource(R.drawable.shape_course_tab_normal);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Clears any tabs already in the layout before the mediator fills it from the adapter.
        mBinding.categoryTabLay.removeAllTabs();
        // The two true flags make the mediator rebuild the tabs when the adapter's data changes
        // and smooth-scroll the pager when a tab is tapped.
        new TabLayoutMediator(mBinding.categoryTabLay, mBinding.courseVp, true, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setCustomView(R.layout.tab_sub_cartegory);
                View view = tab.getCustomView();
                TextView tabTv = view.findViewById(R.id.tabTv);

                tabTv.setText(mCategories.get(position));

            }
        }).attach();

    }

    @Override
    protected void initResponse() {
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    public void onPause() {
        super.onPause();

        // Sets the "sl_course_fragment" entry in the shared CommVm to false each time this screen
        // leaves the foreground.
        mCommVm.setParentLazyLoadLvTwoData("sl_course_fragment", false);
    }
}
