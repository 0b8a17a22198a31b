/*
 * Supplies ViewPager2 pages from a list of type codes: code 1 creates an ArticleFragment, code 2
 * creates a QuestionFragment, and any other code makes createFragment return null. The page count
 * is the list size, and neither fragment receives arguments.
 */
package com.welrinor.shenlun.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.welrinor.shenlun.ui.fragment.ArticleFragment;
import com.welrinor.shenlun.view.fragment.QuestionFragment;

import java.util.List;

public class HotVpAdapter extends FragmentStateAdapter {
    private List<Integer> mDatas;
    public HotVpAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List<Integer> datas) {
        super(fragmentManager, lifecycle);
        mDatas = datas;
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = null;
        switch (mDatas.get(position)){
            case 1:
                fragment = new ArticleFragment();
                break;
            case 2:
                fragment = new QuestionFragment();
                break;
        }

        return fragment;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
