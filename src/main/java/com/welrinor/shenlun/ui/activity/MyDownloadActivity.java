/*
 * Shows a two-page pager tied to a radio group holding docRb and videoRb, and keeps them in step
 * both ways: selecting a page checks the matching button, and checking a button moves the pager to
 * the matching page. The page list built in init holds the values 1 and 2, which the page callback
 * maps to buttons. The button listener maps straight to positions 0 and 1, so the list order and
 * those positions must agree.
 */
package com.welrinor.shenlun.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import androidx.viewpager2.widget.ViewPager2;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityMyDownloadBinding;
import com.welrinor.shenlun.ui.adapter.DownloadVpAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyDownloadActivity extends BaseActivity<ActivityMyDownloadBinding> {

	private DownloadVpAdapter mVpAdapter;

	@Override
	protected ActivityMyDownloadBinding initBinding(LayoutInflater inflater) {
		return ActivityMyDownloadBinding.inflate(inflater);
	}

	@Override
	protected void init() {
		// Each value is read back by onPageSelected to pick a button, and the pager has one page
		// per entry.
		List<Integer> vpDatas = new ArrayList<>();
		vpDatas.add(1);
		vpDatas.add(2);
		mVpAdapter = new DownloadVpAdapter(getSupportFragmentManager(), getLifecycle(), vpDatas);
		mBinding.dataVp.setAdapter(mVpAdapter);
		mBinding.dataVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
			@Override
			public void onPageSelected(int position) {
				int data = vpDatas.get(position);
				switch (data) {
					case 1:
						mBinding.tabGroup.check(R.id.docRb);
						break;
					case 2:
						mBinding.tabGroup.check(R.id.videoRb);
						break;
					default:
						break;
				}
			}
		});
		mBinding.tabGroup.setOnCheckedChangeListener((group, checkedId) -> {
			switch (checkedId) {
				case R.id.docRb:
					mBinding.dataVp.setCurrentItem(0);
					break;
				case R.id.videoRb:
					mBinding.dataVp.setCurrentItem(1);
					break;
				default:
					break;
			}
		});
	}

	@Override
	protected void initResponse() {

	}

	/**
	 * Launches with no extras because init reads none.
	 */
	public static void start(Context context) {
		Intent intent = new Intent(context, MyDownloadActivity.class);
		context.startActivity(intent);
	}
}
