/*
 * Hosts four check-in pages in a ViewPager2, labelling each tab from mCategories and filling each
 * page from mFragments by the same index. init rebuilds both lists, wires them to clockInVp
 * through FragmentsVp2Adapter and attaches a TabLayoutMediator that inflates a custom tab view for
 * each position. Visibility is reported to the shared CommVm under the key clock_in_fragment:
 * onLazyLoad sets it to true and onPause sets it to false.
 */
package com.welrinor.shenlun.view.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.ui.adapter.FragmentsVp2Adapter;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.databinding.FragmentClockInBinding;
import com.welrinor.shenlun.vm.CommVm;

import java.util.ArrayList;
import java.util.List;

/**
 * 打卡Fragment
 */
public class ClockInFragment extends BaseFragment<FragmentClockInBinding> {

    private FragmentsVp2Adapter mCourseVpAdapter;
    private List<String> mCategories = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private CommVm mCommVm;

    @Override
    protected FragmentClockInBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentClockInBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init() {
        mCommVm = new ViewModelProvider(mContext).get(CommVm.class);

        // Both lists are fields that can outlive the view, so they are cleared before being
        // filled; without this, a second init would leave eight entries and misalign the tabs.
        mCategories.clear();
        mCategories.add("最新");
        mCategories.add("申论");
        mCategories.add("行测");
        mCategories.add("写作");

        mFragments.clear();
        mFragments.add(new NewestClockInFragment());
        mFragments.add(new DailyClockInFragment());
        mFragments.add(new XcClockInFragment());
        mFragments.add(new ArticleClockInFragment());

        mCourseVpAdapter = new FragmentsVp2Adapter(this, mFragments);
        // With four pages, a limit of 4 keeps every page's fragment alive once it is created.
        mBinding.clockInVp.setOffscreenPageLimit(4);
        mBinding.clockInVp.setAdapter(mCourseVpAdapter);

        mBinding.categoryTabLay.removeAllTabs();
        new TabLayoutMediator(mBinding.categoryTabLay, mBinding.clockInVp, true, true,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(TabLayout.Tab tab, int position) {
                        tab.setCustomView(R.layout.tab_cartegory);
                        TextView tabTv = tab.getCustomView().findViewById(R.id.tabTv);
                        // position indexes mCategories, so its order must match mFragments:
                        // position 2 labels the XcClockInFragment page 行测.
                        tabTv.setText(mCategories.get(position));
                    }
                }).attach();
    }

    @Override
    protected void initResponse() {

    }

    @Override
    protected void onLazyLoad() {
        mCommVm.setParentLazyLoadLvOneData("clock_in_fragment", true);
    }

    @Override
    public void onPause() {
        super.onPause();
        //清除LazyLoad
        mCommVm.setParentLazyLoadLvOneData("clock_in_fragment", false);
    }
}
