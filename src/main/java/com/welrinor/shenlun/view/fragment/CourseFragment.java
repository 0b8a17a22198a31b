/*
 * Hosts four course pages in a ViewPager2: NewestCourseFragment, SlCourseFragment,
 * XcCourseFragment and ComplexCourseFragment, each labelled from mCategories at the same index.
 * init rebuilds the two parallel lists, sets them on courseVp through FragmentsVp2Adapter and
 * attaches a TabLayoutMediator that inflates a custom tab view for each position. onPause sets the
 * CommVm flag course_fragment to false; onLazyLoad and initResponse do nothing here.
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
import com.welrinor.shenlun.databinding.FragmentCourseBinding;
import com.welrinor.shenlun.vm.CommVm;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程Fragment
 */
public class CourseFragment extends BaseFragment<FragmentCourseBinding> {

    private FragmentsVp2Adapter mCourseVpAdapter;
    private List<String> mCategories = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private CommVm mCommVm;

    @Override
    protected FragmentCourseBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCourseBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init() {
        mCommVm = new ViewModelProvider(mContext).get(CommVm.class);

        // The lists are cleared first, so a repeated init does not append a second set of four and
        // shift the tab labels against the pages.
        mCategories.clear();
        mCategories.add("最新");
        mCategories.add("申论");
        mCategories.add("行测");
        mCategories.add("综合");

        mFragments.clear();
        mFragments.add(new NewestCourseFragment());
        mFragments.add(new SlCourseFragment());
        mFragments.add(new XcCourseFragment());
        mFragments.add(new ComplexCourseFragment());

        mCourseVpAdapter = new FragmentsVp2Adapter(this, mFragments);
        // A limit of 4 with four pages keeps every page retained once it is created.
        mBinding.courseVp.setOffscreenPageLimit(4);
        mBinding.courseVp.setAdapter(mCourseVpAdapter);

        mBinding.categoryTabLay.removeAllTabs();
        new TabLayoutMediator(mBinding.categoryTabLay, mBinding.courseVp, true, true,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(TabLayout.Tab tab, int position) {
                        // Each tab uses the tab_cartegory layout, and its label is taken from
                        // mCategories at the same position as the page in mFragments.
                        tab.setCustomView(R.layout.tab_cartegory);
                        TextView tabTv = tab.getCustomView().findViewById(R.id.tabTv);
                        tabTv.setText(mCategories.get(position));
                    }
                }).attach();

    }


    @Override
    public void onPause() {
        super.onPause();
        //清除LazyLoad
        mCommVm.setParentLazyLoadLvOneData("course_fragment", false);
    }


    @Override
    protected void onLazyLoad() {
        //页面可见
    }


    @Override
    protected void initResponse() {

    }
}
