/*
 * Shows three tabs over a ViewPager2 whose pages come from FootprintVpAdapter, one page per
 * integer in a type list. init builds the tabs and the list in the same order and hands the list
 * to the adapter. It then links the two widgets with a page callback and a tab listener, so a
 * swipe moves the tab and a tab tap moves the page. initResponse does nothing here.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welrinor.shenlun.adapter.FootprintVpAdapter;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityMyFootprintBinding;

import java.util.ArrayList;
import java.util.List;

public class MyFootprintActivity extends BaseActivity<ActivityMyFootprintBinding> {

    private FootprintVpAdapter footprintVpAdapter;


    @Override
    protected ActivityMyFootprintBinding initBinding(LayoutInflater inflater) {
        return ActivityMyFootprintBinding.inflate(inflater);
    }

    public static void start(Context context ){
        context.startActivity(new Intent(context,MyFootprintActivity.class));
    }

    @Override
    protected void init() {
        // Entry i of this list feeds page i and must line up with tabArray[i]. The loop below
        // hard-codes 3, so adding a page means changing the list, the label array and the loop
        // bound together.
        List<Integer> fragmentTypeList  =  new ArrayList<>();
        fragmentTypeList.add(0);
        fragmentTypeList.add(1);
        fragmentTypeList.add(2);
        String[] tabArray = new String[]{"已阅读","已点赞","已学习"};
        for(int i=0;i<3;i++){
            TabLayout.Tab tab = mBinding.tabLay.newTab();
            tab.setText(tabArray[i]);
            mBinding.tabLay.addTab(tab);
        }
        footprintVpAdapter = new FootprintVpAdapter(getSupportFragmentManager(),getLifecycle(),fragmentTypeList);
        mBinding.dataVp.setAdapter(footprintVpAdapter);

        // Selecting a tab that is already selected goes to onTabReselected, which is empty, so
        // this callback and the tab listener below do not keep re-triggering each other.
        mBinding.dataVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mBinding.tabLay.selectTab(mBinding.tabLay.getTabAt(position));
            }
        });
        mBinding.tabLay.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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
