/*
 * Supplies one TypeQsFragment per question type for a ViewPager2. The type id and module go in as
 * fragment arguments, so a fragment the framework rebuilds still gets them. The page count follows
 * the size of the list given to the constructor, which is kept by reference rather than copied.
 */
package com.welrinor.shenlun.ui.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.welrinor.shenlun.model.bean.QsTypeBean;
import com.welrinor.shenlun.ui.fragment.TypeQsFragment;

import java.util.List;

public class TypeQsVpAdapter extends FragmentStateAdapter {

    private List<QsTypeBean> mDatas;

    private String  module;

    public TypeQsVpAdapter(@NonNull FragmentManager fragmentManager, Lifecycle lifecycle, List<QsTypeBean> mDatas, String module){
        super(fragmentManager, lifecycle);
        this.mDatas = mDatas;
        this.module = module;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A new fragment is made on each call, and the position indexes mDatas directly.
        Fragment fragment = new TypeQsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("qs_type_id",mDatas.get(position).getId());
        bundle.putString("module",module);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
