/*
 * Shows a tab strip over a ViewPager2 fed by FootprintVpAdapter with a type list of 1, 0, 2, so
 * the first tab shows the page built for type 1. Tabs and list are built in matching order. A page
 * callback and a tab listener then keep the pager and the tab strip on the same position.
 * initResponse is empty.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welrinor.shenlun.adapter.FootprintVpAdapter;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityIMyQuestionsBinding;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionsActivity extends BaseActivity<ActivityIMyQuestionsBinding> {


    private FootprintVpAdapter footprintVpAdapter;

    @Override
    protected ActivityIMyQuestionsBinding initBinding(LayoutInflater inflater) {
        return ActivityIMyQuestionsBinding.inflate(inflater);
    }

    public static void start(Context context){
        context.startActivity(new Intent(context,MyFootprintActivity.class));
    }
    @Override
    protected void init() {
        // The order here sets the page order: entry i reaches the adapter as page i and must match
        // the label tabArray[i]. The loop count of 3 is tied to both.
        List<Integer> fragmentTypeList  =  new ArrayList<>();
        fragmentTypeList.add(1);
        fragmentTypeList.add(0);
        fragmentTypeList.add(2);
        String[] tabArray = new String[]{"已点赞","已阅读","已学习"};
        for(int i=0;i<3;i++){
            TabLayout.Tab tab = mBinding.tabLay.newTab();
            tab.setText(tabArray[i]);
            mBinding.tabLay.addTab(tab);
        }

        footprintVpAdapter = new FootprintVpAdapter(getSupportFragmentManager(),getLifecycle(),fragmentTypeList);
        mBinding.dataVp.setAdapter(footprintVpAdapter);

        // A swipe selects the tab at the same index. The onTabSelected call that follows then
        // calls setCurrentItem with the position already shown.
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
