/*
 * Supplies ViewPager2 pages, one RtListFragment per question type in the list. Each fragment gets
 * the module and its type's id and name through arguments under the keys "module", "qs_type_id"
 * and "qs_type_name".
 */
package com.welrinor.shenlun.ui.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.welrinor.shenlun.model.bean.QsTypeBean;
import com.welrinor.shenlun.ui.fragment.RtListFragment;

import java.util.List;

public class RtListVpAdapter extends FragmentStateAdapter {
    /**
     * Held by reference, so the page count follows the list's current size.
     */
    private List<QsTypeBean> mDatas;
    private String mModule;

    public RtListVpAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<QsTypeBean> datas,String module) {
        super(fragmentManager, lifecycle);
        this.mDatas=datas;
        this.mModule=module;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A new fragment with fresh arguments is built for each requested position;
        // FragmentStateAdapter decides when pages are created or restored.
        Fragment fragment = new RtListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("module",mModule);
        bundle.putString("qs_type_id",mDatas.get(position).getId());
        bundle.putString("qs_type_name",mDatas.get(position).getName());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
