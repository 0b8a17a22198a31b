/*
 * Shows the user's question history in four tabs, each backed by a ViewPager2 page that
 * FootprintVpAdapter builds from a list of type codes. The tabs are added by hand rather than
 * through a mediator, so two listeners keep tab and page in step. A swipe selects the matching
 * tab, and a tab tap moves the pager. Tab i and page i match only because the titles and the codes
 * are kept in the same order.
 */
package com.welrinor.shenlun.view.interview.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welrinor.shenlun.ui.adapter.FootprintVpAdapter;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityIMyQuestionsBinding;

import java.util.ArrayList;
import java.util.List;

public class IMyQuestionsActivity extends BaseActivity<ActivityIMyQuestionsBinding> {

    private FootprintVpAdapter footprintVpAdapter;

    @Override
    protected ActivityIMyQuestionsBinding initBinding(LayoutInflater inflater) {
        return ActivityIMyQuestionsBinding.inflate(inflater);
    }

    public static void start(Context context){
        context.startActivity(new Intent(context,IMyQuestionsActivity.class));
    }

    @Override
    protected void init() {
        // The codes are in page order, not numeric order: the third page is shared (3) and the
        // fourth is studied (2), matching the title array below, so changing one array means
        // changing the other.
        List<Integer> list = new ArrayList<>();
        list.add(0);
        list.add(1);
        list.add(3);
        list.add(2);
        //0已阅读 1已点赞 2已学习 3已分享
        String[]mTabTitles = new String[]{"已阅读","已点赞","已分享","已学习"};

        // One tab per title gives four tabs, the same count as the four codes handed to the
        // adapter.
        for (int i = 0; i < mTabTitles.length; i++) {
            TabLayout.Tab tab = mBinding.tabLay.newTab();
            tab.setText(mTabTitles[i]);
            mBinding.tabLay.addTab(tab);
        }
        footprintVpAdapter = new FootprintVpAdapter(getSupportFragmentManager(), getLifecycle(), list);
        mBinding.dataVp.setAdapter(footprintVpAdapter);

        // Selecting the tab here also fires onTabSelected, which sets the pager to the page it is
        // already on.
        mBinding.dataVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mBinding.tabLay.selectTab(mBinding.tabLay.getTabAt(position));
            }
        });

        mBinding.tabLay.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tap on tab i moves the pager to page i, which relies on tab and page order
                // being the same.
                mBinding.dataVp.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initResponse() {

    }
}
