/*
 * Builds three tabs and a three-page pager over footprint types (read, thumbed, studied) and keeps
 * them in step both ways. A page swipe selects the tab at the same index, and a tab tap sets the
 * pager's current item. Tab titles and the type list are matched purely by index, so both must
 * keep the same order and the same length.
 */
package com.welrinor.shenlun.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.config.Constants;
import com.welrinor.shenlun.databinding.ActivityMyFootprintBinding;
import com.welrinor.shenlun.ui.adapter.FootprintVpAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyFootprintActivity extends BaseActivity<ActivityMyFootprintBinding> {

	private FootprintVpAdapter footprintVpAdapter;

	@Override
	protected ActivityMyFootprintBinding initBinding(LayoutInflater inflater) {
		return ActivityMyFootprintBinding.inflate(inflater);
	}

	public static void start(Context context) {
		Intent intent = new Intent(context, MyFootprintActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void init() {
		// The i-th type drives page i and titles[i] labels tab i, so reordering one without the
		// other mislabels pages.
		List<Integer> footprintsData = new ArrayList<>();
		footprintsData.add(Constants.FOOTPRINT_TYPE.HAS_READ);
		footprintsData.add(Constants.FOOTPRINT_TYPE.HAS_THUMB);
		footprintsData.add(Constants.FOOTPRINT_TYPE.HAS_STUDY);
		String[] titles = {"已阅读", "已点赞", "已学习"};
		for (int i = 0; i < titles.length; i++) {
			TabLayout.Tab tab = mBinding.tabLay.newTab();
			tab.setText(titles[i]);
			mBinding.tabLay.addTab(tab);
		}
		footprintVpAdapter = new FootprintVpAdapter(getSupportFragmentManager(), getLifecycle(), footprintsData);
		mBinding.dataVp.setAdapter(footprintVpAdapter);
		mBinding.dataVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
			@Override
			public void onPageSelected(int position) {
				// Page position maps directly to tab index; a page with no matching tab would make
				// getTabAt yield null.
				mBinding.tabLay.selectTab(mBinding.tabLay.getTabAt(position));
			}
		});
		mBinding.tabLay.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				mBinding.dataVp.setCurrentItem(tab.getPosition());
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
	}

	@Override
	protected void initResponse() {

	}
}
