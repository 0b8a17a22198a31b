/*
 * Feeds a ViewPager2 with one FootprintFragment per integer in the supplied list and passes that
 * integer to the fragment under the argument key type. The page count is the list size. The list
 * reference is kept as given, so both methods read its current contents.
 */
package com.welrinor.shenlun.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.welrinor.shenlun.view.fragment.FootprintFragment;

import java.util.List;

public class FootprintVpAdapter extends FragmentStateAdapter {
    private List<Integer> mDatas;

    public FootprintVpAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List<Integer> datas) {
        super(fragmentManager, lifecycle);
        mDatas = datas;
    }

    @Override
    public Fragment createFragment(int position) {
        FootprintFragment fragment = new FootprintFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", mDatas.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

}
