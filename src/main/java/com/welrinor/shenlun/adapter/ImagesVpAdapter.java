/*
 * Pages a fixed list of fragments for an image viewer. Each fragment gets the image string at its
 * index under "str_value" and the index itself under "msg_id".
 */
package com.welrinor.shenlun.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welrinor.shenlun.base.BaseFragment;

import java.util.List;

public class ImagesVpAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> list = null;
    private List<String> imageList;

    public ImagesVpAdapter(FragmentManager fm, List<BaseFragment> list, List<String> imageList) {
        super(fm);
        this.list = list;
        this.imageList = imageList;
    }

    /**
     * imageList must hold at least as many entries as list, because getItem reads both at the same
     * position while getCount follows list alone.
     */
    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = list.get(position);
        Bundle args = new Bundle();
        args.putString("str_value", imageList.get(position));
        args.putInt("msg_id", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
