/*
 * Shows the user's downloaded documents, audio and video as three swipeable pages under a tab
 * strip. init fills a label list and a fragment list in matching order and hands the fragments to
 * a ViewPager2 adapter. A TabLayoutMediator then builds one tab per page and labels it from the
 * label list by position. Other screens open it through start.
 */
package com.welrinor.shenlun.view.interview.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.ui.adapter.FragmentsVp2Adapter;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityIMyDownloadBinding;
import com.welrinor.shenlun.view.interview.fragment.IAudioDownloadFragment;
import com.welrinor.shenlun.view.interview.fragment.IDocDownloadFragment;
import com.welrinor.shenlun.view.interview.fragment.IVideoDownloadFragment;

import java.util.ArrayList;
import java.util.List;

public class IMyDownloadActivity extends BaseActivity<ActivityIMyDownloadBinding> {
    private FragmentsVp2Adapter mDownloadVpAdapter;
    /**
     * mCategories and mFragments are parallel lists: the label at index i names the page at index
     * i, so a new page needs an entry in both at the same position.
     */
    private List<String> mCategories = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected ActivityIMyDownloadBinding initBinding(LayoutInflater inflater) {
        return ActivityIMyDownloadBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        // Clearing first keeps each list at exactly three entries if init runs again on this
        // instance.
        mCategories.clear();
        mCategories.add("我的文档");
        mCategories.add("我的音频");
        mCategories.add("我的视频");

        mFragments.clear();
        mFragments.add(new IDocDownloadFragment());
        mFragments.add(new IAudioDownloadFragment());
        mFragments.add(new IVideoDownloadFragment());

        mDownloadVpAdapter = new FragmentsVp2Adapter(this, mFragments);
        // With a limit of 4 and only three pages, no page is ever beyond the limit, so switching
        // tabs does not recreate a download list.
        mBinding.vp.setOffscreenPageLimit(4);
        mBinding.vp.setAdapter(mDownloadVpAdapter);

        // Any tabs already in the layout are removed so that the mediator's tabs, one per adapter
        // item, are the only ones.
        mBinding.categoryTabLay.removeAllTabs();
        // The two true flags are TabLayoutMediator's autoRefresh (rebuild tabs when adapter data
        // changes) and smoothScroll (animate the pager on a tab tap).
        new TabLayoutMediator(mBinding.categoryTabLay, mBinding.vp, true, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setCustomView(R.layout.tab_cartegory);
                // The custom view has to be set on the tab before tabTv can be found inside it; it
                // gets the label at the same position as the page.
                TextView textView = tab.getCustomView().findViewById(R.id.tabTv);
                textView.setText(mCategories.get(position));
            }
        }).attach();
    }

    @Override
    protected void initResponse() {

    }

    public static void start(Context context){
        context.startActivity(new Intent(context,IMyDownloadActivity.class));
    }
}
