/*
 * Supplies one detail page per question to a ViewPager2. The page fragment type depends on the
 * "module" value, which is read once from the default MMKV store at construction, and each page
 * gets the question id under the "qs_id" argument. Page ids come from each QsBean's hashCode, and
 * containsItem checks that same hash against the current list. This lets the pager match kept or
 * restored fragments to questions when the list changes.
 */
package com.welrinor.shenlun.ui.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.tencent.mmkv.MMKV;
import com.welrinor.shenlun.model.bean.QsBean;
import com.welrinor.shenlun.ui.fragment.IQsDetailFragment;
import com.welrinor.shenlun.ui.fragment.QsDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class PaperQsAdapter extends FragmentStateAdapter {
    private List<QsBean> mDatas;
    private String mModule;
    private List<Long> mIds;

    public PaperQsAdapter(@NonNull FragmentManager fragmentManager,
                          @NonNull Lifecycle lifecycle,
                          List<QsBean> datas) {
        super(fragmentManager, lifecycle);
        this.mIds = new ArrayList<>();
        this.mDatas = datas;
        MMKV kv = MMKV.defaultMMKV();
        mModule = kv.decodeString("module");
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        QsBean bean = mDatas.get(position);
        // Only the exact value "interview" selects IQsDetailFragment; any other value, including
        // null, falls through to QsDetailFragment.
        if ("interview".equals(mModule)) {
            IQsDetailFragment fragment = new IQsDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("qs_id", bean.getId());
            fragment.setArguments(bundle);
            // Records the id of each page created.
            mIds.add(getItemId(position));
            return fragment;
        }
        QsDetailFragment fragment = new QsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("qs_id", bean.getId());
        fragment.setArguments(bundle);
        mIds.add(getItemId(position));
        return fragment;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public long getItemId(int position) {
        // getItemId and containsItem must derive ids the same way, so that every id returned here
        // is found again by containsItem.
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
