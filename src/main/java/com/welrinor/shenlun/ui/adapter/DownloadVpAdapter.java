/*
 * Supplies the ViewPager2 pages of the download screen from a list of type codes, one page per
 * code. Code 1 yields a document download page and 2 a video download page, and the list size sets
 * the page count.
 */
package com.welrinor.shenlun.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.welrinor.shenlun.ui.fragment.DocDownloadFragment;
import com.welrinor.shenlun.ui.fragment.VideoDownloadFragment;

import java.util.List;

/**
 * 下载分类
 */
public class DownloadVpAdapter extends FragmentStateAdapter {
    private List<Integer> mDatas;

    public DownloadVpAdapter(FragmentManager fragmentManager, Lifecycle lifecycle
            , List<Integer> datas) {
        super(fragmentManager, lifecycle);
        this.mDatas = datas;
    }

    @Override
    public Fragment createFragment(int position) {
        switch (mDatas.get(position)) {
            case 1:
                // 文档下载
                return new DocDownloadFragment();
            case 2:
                // 视频下载
                return new VideoDownloadFragment();
            // Codes other than 1 and 2 fall through to the null return below.
            default:
                break;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
