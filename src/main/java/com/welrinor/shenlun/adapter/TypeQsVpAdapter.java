/*
 * Supplies one question-list page per question type to a ViewPager2. Each page is a fresh
 * TypeQsFragment told which type id and module to load through its arguments.
 */
package com.welrinor.shenlun.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.welrinor.shenlun.model.bean.QsTypeBean;
import com.welrinor.shenlun.view.fragment.TypeQsFragment;

import java.util.List;

/**
 * @Description 试卷类型 viewpage adapter
 */
public class TypeQsVpAdapter extends FragmentStateAdapter {
    private List<QsTypeBean> mDatas;
    private String module;

    public TypeQsVpAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List<QsTypeBean> datas, String module) {
        super(fragmentManager, lifecycle);
        mDatas = datas;
        this.module = module;
    }

    /**
     * Values go through the argument Bundle rather than a constructor, so FragmentStateAdapter can
     * recreate the page after state restore. Position indexes mDatas directly.
     */
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = new TypeQsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("qs_type_id", mDatas.get(position).getId());
        bundle.putString("module", module);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The page count follows the list's current size. Changing the list needs a notify call before
     * the pager sees it.
     */
    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
