/*
 * Supplies ViewPager2 pages from a list of integer type codes, creating one fragment per entry
 * according to its code. The page count equals the list size.
 */
package com.welrinor.shenlun.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.welrinor.shenlun.view.fragment.ArticleClockInFragment;
import com.welrinor.shenlun.view.fragment.DailyClockInFragment;

import java.util.List;

public class ClockInVpAdapter extends FragmentStateAdapter {

    /**
     * One type code per page; the list is used as passed in and is not copied.
     */
    private List<Integer> mDatas;

    public ClockInVpAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Integer> datas) {
        super(fragmentManager, lifecycle);
        mDatas = datas;
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = null;
        // Code 1 creates the daily clock-in page and code 2 creates the article clock-in page.
        // These are the only mapped values.
        int itemType = mDatas.get(position);
        switch (itemType){
            case 1:
                fragment = new DailyClockInFragment();
                break;
            case 2:
                fragment = new ArticleClockInFragment();
                break;
        }

        return fragment;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
