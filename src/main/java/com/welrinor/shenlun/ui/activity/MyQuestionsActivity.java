/*
 * Shows three tabs over a three-page pager fed by footprint types, listing the thumbed type first,
 * then read, then studied, and syncs pager and tabs both ways by index. It reuses
 * FootprintVpAdapter, so each page is built from the type value at its position. The titles must
 * follow the same order as the type list.
 */
package com.welrinor.shenlun.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.config.Constants;
import com.welrinor.shenlun.databinding.ActivityIMyQuestionsBinding;
import com.welrinor.shenlun.ui.adapter.FootprintVpAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionsActivity extends BaseActivity<ActivityIMyQuestionsBinding> {

	private FootprintVpAdapter footprintVpAdapter;

	@Override
	protected ActivityIMyQuestionsBinding initBinding(LayoutInflater inflater) {
		return ActivityIMyQuestionsBinding.inflate(inflater);
	}

	public static void start(Context context) {
		Intent intent = new Intent(context, MyFootprintActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void init() {
		// The order differs from the footprint screen: index 0 is HAS_THUMB, 1 is HAS_READ and 2
		// is HAS_STUDY, and the titles below follow it.
		List<Integer> footprintsData = new ArrayList<>();
		footprintsData.add(Constants.FOOTPRINT_TYPE.HAS_THUMB);
		footprintsData.add(Constants.FOOTPRINT_TYPE.HAS_READ);
		footprintsData.add(Constants.FOOTPRINT_TYPE.HAS_STUDY);
		String[] titles = {"已点赞", "已阅读", "已学习"};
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
				mBinding.tabLay.selectTab(mBinding.tabLay.getTabAt(position));
			}
		});
		mBinding.tabLay.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Tab position equals page position because the tabs were added in list order
				// before the adapter was set.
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
