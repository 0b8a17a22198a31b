/*
 * Creates one FootprintFragment per footprint category for ViewPager2, with the page count equal
 * to the list size. Each fragment receives the category code at its position under the "type"
 * argument key.
 */
package com.welrinor.shenlun.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.welrinor.shenlun.ui.fragment.FootprintFragment;

import java.util.List;

/**
 * 足迹分类
 */
public class FootprintVpAdapter extends FragmentStateAdapter {
    private List<Integer> mDatas;

    public FootprintVpAdapter(FragmentManager fragmentManager, Lifecycle lifecycle
            , List<Integer> datas) {
        super(fragmentManager, lifecycle);
        this.mDatas = datas;
    }

    @Override
    public Fragment createFragment(int position) {
        FootprintFragment footprintFragment = new FootprintFragment();
        // A new fragment and bundle on every call, since FragmentStateAdapter expects a fresh
        // instance each time it asks.
        Bundle bundle = new Bundle();
        bundle.putInt("type", mDatas.get(position));
        footprintFragment.setArguments(bundle);
        return footprintFragment;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
