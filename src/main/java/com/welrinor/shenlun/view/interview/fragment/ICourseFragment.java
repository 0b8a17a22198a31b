/*
 * Hosts offline and online course lists as two pager pages under a labelled tab strip, and reports
 * its own visibility through a shared CommVm. Both child fragments receive this fragment's own
 * arguments. onLazyLoad sets a flag under the key "i_course_fragment" to true, and onPause sets it
 * back to false.
 */
package com.welrinor.shenlun.view.interview.fragment;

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
import com.welrinor.shenlun.databinding.FragmentSlCourseFragmentBinding;
import com.welrinor.shenlun.vm.CommVm;

import java.util.ArrayList;
import java.util.List;

public class ICourseFragment extends BaseFragment<FragmentSlCourseFragmentBinding> {

    private CommVm mCommVm;
    private FragmentsVp2Adapter mCourseVpAdapter;
    private List<String> mCategories = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected FragmentSlCourseFragmentBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSlCourseFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init() {
        // The view model is scoped to mContext rather than to this fragment, so other code that
        // gets CommVm from the same owner sees the same instance and its flags.
        mCommVm = new ViewModelProvider(mContext).get(CommVm.class);
        mCategories.clear();
        mCategories.add("线下课程");
        mCategories.add("线上课程");

        OffCourseFragment offCourseFragment = new OffCourseFragment();
        // Both children get the arguments this fragment was created with, so any filter passed in
        // reaches both course lists.
        offCourseFragment.setArguments(getArguments());
        OnlineCourseFragment onlineCourseFragment = new OnlineCourseFragment();
        onlineCourseFragment.setArguments(getArguments());

        mFragments.clear();
        mFragments.add(offCourseFragment);
        mFragments.add(onlineCourseFragment);

        mCourseVpAdapter = new FragmentsVp2Adapter(this, mFragments);
        // A limit of 2 covers both pages, so moving between offline and online does not recreate
        // either list.
        mBinding.courseVp.setOffscreenPageLimit(2);
        mBinding.courseVp.setAdapter(mCourseVpAdapter);

        mBinding.categoryTabLay.removeAllTabs();
        // As with the other tab strips, the mediator adds one tab per page and labels it from
        // mCategories at the same index.
        new TabLayoutMediator(mBinding.categoryTabLay, mBinding.courseVp, true, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setCustomView(R.layout.tab_cartegory);
                TextView textView = tab.getCustomView().findViewById(R.id.tabTv);
                textView.setText(mCategories.get(position));
            }
        }).attach();
    }

    @Override
    protected void onLazyLoad() {
        // Sets the shared flag to true when this fragment first becomes visible; onPause resets
        // it, so the flag follows whether the course tab is in front.
        mCommVm.setParentLazyLoadLvOneData("i_course_fragment", true);
    }

    @Override
    public void onPause() {
        super.onPause();
        mCommVm.setParentLazyLoadLvOneData("i_course_fragment", false);
    }

    @Override
    protected void initResponse() {

    }
}
