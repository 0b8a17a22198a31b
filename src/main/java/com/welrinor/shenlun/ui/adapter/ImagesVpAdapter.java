/*
 * Pages a caller-built list of BaseFragment instances for the image viewer, pairing the fragment
 * at each position with the image string at the same index. getItem attaches a bundle holding that
 * string under "str_value" and the position under "msg_id". imageList must be at least as long as
 * the fragment list, whose size sets the page count.
 */
package com.welrinor.shenlun.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welrinor.shenlun.base.BaseFragment;

import java.util.List;

public class ImagesVpAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> list;
    private List<String> imageList;

    public ImagesVpAdapter(FragmentManager fm, List<BaseFragment> list, List<String> imageList) {
        super(fm);
        this.list=list;
        this.imageList=imageList;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // Reuses the caller's fragment instance rather than creating one, and replaces its
        // arguments with this new bundle.
        BaseFragment fragment = list.get(position);
        bundle.putString("str_value", imageList.get(position));
        bundle.putInt("msg_id", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return list.size();
    }

}
