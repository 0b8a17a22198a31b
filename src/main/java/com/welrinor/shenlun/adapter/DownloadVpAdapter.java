/*
 * Feeds a ViewPager2 with download pages, one for each entry in the given list of type codes. A
 * code of 1 creates the document download page and 2 the video download page. The list is kept by
 * reference, and the page count is read from its size on each call.
 */
package com.welrinor.shenlun.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.welrinor.shenlun.view.fragment.DocDownloadFragment;
import com.welrinor.shenlun.view.fragment.VideoDownloadFragment;

import java.util.List;

public class DownloadVpAdapter extends FragmentStateAdapter {
  private List<Integer> mDatas;

  public DownloadVpAdapter(@NonNull FragmentManager fragmentManager,
                           @NonNull Lifecycle lifecycle, List<Integer> datas) {
    super(fragmentManager, lifecycle);
    this.mDatas = datas;
  }

  @NonNull
  @Override
  public Fragment createFragment(int position) {
    // Example: a list of [2, 1] puts videos on the first page and documents on the second.
    Integer item = mDatas.get(position);
    switch (item) {
      case 1:
        return new DocDownloadFragment();

      case 2:
        return new VideoDownloadFragment();

      default:
        return null;
    }
  }

  @Override
  public int getItemCount() {
    return mDatas.size();
  }
}
