/*
 * Supplies one RtListFragment page per question type for a ViewPager2. Each page receives the
 * module string and that type's id and name as arguments. The page count follows the size of the
 * list given to the constructor.
 */
package com.welrinor.shenlun.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.welrinor.shenlun.model.bean.QsTypeBean;
import com.welrinor.shenlun.view.fragment.RtListFragment;

import java.util.List;

public class RtListVpAdapter extends FragmentStateAdapter {
    /**
     * The list is held by reference, so changes to it affect getItemCount and createFragment only
     * once the pager asks again.
     */
    private List<QsTypeBean> mDatas;
    private String mModule;

    public RtListVpAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<QsTypeBean> datas, String module) {
        super(fragmentManager, lifecycle);
        this.mDatas = datas;
        this.mModule = module;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A new fragment is built for each requested position, and its arguments are its only
        // input. The "module", "qs_type_id" and "qs_type_name" keys must match what RtListFragment
        // reads.
        RtListFragment rtListFragment = new RtListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("module", mModule);
        bundle.putString("qs_type_id", mDatas.get(position).getId());
        bundle.putString("qs_type_name", mDatas.get(position).getName());
        rtListFragment.setArguments(bundle);
        return rtListFragment;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
