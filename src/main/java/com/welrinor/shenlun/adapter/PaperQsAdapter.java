/*
 * Supplies ViewPager2 with one question page per QsBean. The module value, read from MMKV once
 * when the adapter is built, decides whether each page is an IQsDetailFragment ("interview") or a
 * QsDetailFragment; both get the question id under "qs_id". Page ids are bean hash codes, and
 * containsItem checks them against the current list, so FragmentStateAdapter can match saved
 * fragments to pages.
 */
package com.welrinor.shenlun.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.tencent.mmkv.MMKV;
import com.welrinor.shenlun.model.bean.QsBean;
import com.welrinor.shenlun.view.fragment.QsDetailFragment;
import com.welrinor.shenlun.view.interview.fragment.IQsDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class PaperQsAdapter extends FragmentStateAdapter {

    /**
     * The caller's list is kept directly. getItemCount, createFragment and containsItem all read
     * it.
     */
    private List<QsBean> mDatas;
    private List<Long> mIds = new ArrayList<>();

    private String mModule;

    public PaperQsAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<QsBean> list) {
        super(fragmentManager, lifecycle);
        mDatas = list;
        // The module is read only here. A later change to the stored value has no effect on an
        // adapter that already exists.
        mModule = MMKV.defaultMMKV().decodeString("module");
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        QsBean bean = mDatas.get(position);
        // Only the exact value "interview" selects the interview page. Any other value, including
        // a missing one, gives QsDetailFragment.
        if ("interview".equals(mModule)) {
            IQsDetailFragment fragment = new IQsDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("qs_id", bean.getId());
            fragment.setArguments(bundle);
            // Each created page's id is recorded.
            mIds.add(getItemId(position));
            return fragment;
        } else {
            QsDetailFragment fragment = new QsDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("qs_id", bean.getId());
            fragment.setArguments(bundle);
            mIds.add(getItemId(position));
            return fragment;
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are only as distinct as QsBean.hashCode. Two beans with equal hashes share one page
        // id.
        return mDatas.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        // Ids of pages in the current data count as present, so restored fragments are kept.
        for (QsBean bean : mDatas) {
            if (bean.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }
}
