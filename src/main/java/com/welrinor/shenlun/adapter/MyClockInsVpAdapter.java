/*
 * Creates ViewPager2 pages from a list of type codes. Each position's code picks a
 * DailyClockInFragment, XcClockInFragment or ArticleClockInFragment, and each created fragment
 * gets the boolean argument "IS_MY_CLOCKINS_TYPE" set to true. The page count is the number of
 * codes.
 */
package com.welrinor.shenlun.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.welrinor.shenlun.config.Constants;
import com.welrinor.shenlun.view.fragment.ArticleClockInFragment;
import com.welrinor.shenlun.view.fragment.DailyClockInFragment;
import com.welrinor.shenlun.view.fragment.XcClockInFragment;

import java.util.List;

public class MyClockInsVpAdapter extends FragmentStateAdapter {

    private List<Integer> mDatas;

    public MyClockInsVpAdapter(FragmentManager fragmentManager, Lifecycle lifecycle,
                               List<Integer> datas) {
        super(fragmentManager, lifecycle);
        mDatas = datas;
    }

    /**
     * FragmentStateAdapter calls this when it needs a page and expects a new instance each time,
     * so a fresh fragment and Bundle are built per call.
     */
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = null;
        // Codes are matched against the MY_CLOCKINS_TYPE constants. For example, [SL, ARTICLE]
        // gives two pages: a DailyClockInFragment, then an ArticleClockInFragment.
        switch (mDatas.get(position)) {
            case Constants.MY_CLOCKINS_TYPE.SL:
                fragment = new DailyClockInFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putBoolean("IS_MY_CLOCKINS_TYPE", true);
                fragment.setArguments(bundle1);
                break;

            case Constants.MY_CLOCKINS_TYPE.XC:
                fragment = new XcClockInFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putBoolean("IS_MY_CLOCKINS_TYPE", true);
                fragment.setArguments(bundle2);
                break;

            case Constants.MY_CLOCKINS_TYPE.ARTICLE:
                fragment = new ArticleClockInFragment();
                Bundle bundle3 = new Bundle();
                bundle3.putBoolean("IS_MY_CLOCKINS_TYPE", true);
                fragment.setArguments(bundle3);
                break;

            default:
                break;
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
