/*
 * Shows the user's clock-ins as three pages, one per type constant, with a TabLayout kept in step
 * with a ViewPager2. Tab i and page i share the same index, so tabDatas order must match the title
 * order. Each widget's listener moves the other: a page swipe selects the tab, and a tab tap sets
 * the page.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welrinor.shenlun.adapter.MyClockInsVpAdapter;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.config.Constants;
import com.welrinor.shenlun.databinding.ActivityMyClockinsBinding;

import java.util.ArrayList;
import java.util.List;

public class MyClockInsActivity extends BaseActivity<ActivityMyClockinsBinding> {

    private MyClockInsVpAdapter myClockInsVpAdapter;

    @Override
    protected ActivityMyClockinsBinding initBinding(LayoutInflater inflater) {
        return ActivityMyClockinsBinding.inflate(inflater);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MyClockInsActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void init() {
        // Type constants passed to the adapter in page order, matching tabTitles index for index.
        List<Integer> tabDatas = new ArrayList<>();
        tabDatas.add(Constants.MY_CLOCKINS_TYPE.SL);
        tabDatas.add(Constants.MY_CLOCKINS_TYPE.XC);
        tabDatas.add(Constants.MY_CLOCKINS_TYPE.ARTICLE);
        String[] tabTitles = {"申论", "行测","写作"};
        // The count 3 must equal the lengths of tabTitles and tabDatas, or tabs and pages fall out
        // of step.
        for (int i = 0; i < 3; i++) {
            TabLayout.Tab tab = mBinding.tabLay.newTab();
            tab.setText(tabTitles[i]);
            mBinding.tabLay.addTab(tab);
        }
        myClockInsVpAdapter = new MyClockInsVpAdapter(getSupportFragmentManager(), getLifecycle(), tabDatas);
        mBinding.dataVp.setAdapter(myClockInsVpAdapter);
        mBinding.dataVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Selecting an already-selected tab triggers onTabReselected, not onTabSelected,
                // so the two listeners do not call each other in a loop.
                mBinding.tabLay.selectTab(mBinding.tabLay.getTabAt(position));
            }
        });
        mBinding.tabLay.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Setting the pager to its current page does not fire onPageSelected again, which
                // ends the sync round.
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
