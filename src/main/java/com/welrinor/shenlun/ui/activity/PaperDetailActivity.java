/*
 * Shows one exam paper as a pager of question pages with a matching tab strip. init reads the
 * paper id from the intent, wires two-way syncing between tabs and pages, and requests the paper's
 * questions. When the view model delivers them, initResponse refills the shared question list,
 * adds one labelled tab per question and notifies the adapter. The selected tab's label is set
 * bold and deselected labels go back to normal.
 */
package com.welrinor.shenlun.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityPaperDetailBinding;
import com.welrinor.shenlun.model.bean.QsBean;
import com.welrinor.shenlun.ui.adapter.PaperQsAdapter;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.MapConstants;
import com.welrinor.shenlun.vm.HomeVm;

import java.util.ArrayList;
import java.util.List;

/**
 * 试卷详情
 */
public class PaperDetailActivity extends BaseActivity<ActivityPaperDetailBinding> {

	private HomeVm mHomeVm;
	private String mPaperId;
	/**
	 * Passed to the adapter at construction and refilled in place by initResponse, never
	 * reassigned.
	 */
	private List<QsBean> mPaperQsList = new ArrayList<>();
	private PaperQsAdapter mPaperQsAdapter;

	@Override
	protected ActivityPaperDetailBinding initBinding(LayoutInflater inflater) {
		return ActivityPaperDetailBinding.inflate(inflater);
	}

	@Override
	protected void init() {
		mHomeVm = new ViewModelProvider(this).get(HomeVm.class);

		mPaperId = getIntent().getStringExtra("paper_id");
		// Without a paper id there is nothing to query, so the screen closes before any adapter or
		// request is set up.
		if (TextUtils.isEmpty(mPaperId)) {
			showToast("数据错误");
			finish();
			return;
		}
		mPaperQsAdapter = new PaperQsAdapter(getSupportFragmentManager(), getLifecycle(),
				mPaperQsList);
		mBinding.paperVp.setAdapter(mPaperQsAdapter);
		mBinding.paperVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
			@Override
			public void onPageSelected(int position) {
				mBinding.tabLay.selectTab(mBinding.tabLay.getTabAt(position));
			}
		});
		mBinding.tabLay.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				mBinding.paperVp.setCurrentItem(tab.getPosition());

				// Assumes the tab view's child at index 1 is the title text; the null check skips
				// styling when that child is missing.
				TextView textView = (TextView) tab.view.getChildAt(1);
				if (textView != null) {
					textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				TextView textView = (TextView) tab.view.getChildAt(1);
				if (textView != null) {
					textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
				}
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
		queryPaperQs();
	}

	@Override
	protected void initResponse() {
		mHomeVm.paperQsData.observe(this, response -> {
			if (response.isSuccess()) {
				List<QsBean> qsList = response.getData();
				mPaperQsList.clear();
				// A null or empty result leaves the list empty after the clear, so no tabs are
				// added.
				if (CommUtils.isListNotEmpty(qsList)) {
					mPaperQsList.addAll(qsList);
				}
				for (QsBean qsBean : mPaperQsList) {
					String qsIndex = "一";
					// The Chinese numeral is used only when indexOfKey returns a value above zero;
					// otherwise the label falls back to 一, giving for example 第一题.
					if (MapConstants.CHINESE_NUM.indexOfKey(qsBean.getQuestionSeq()) > 0) {
						qsIndex = MapConstants.CHINESE_NUM.get(qsBean.getQuestionSeq());
					}
					TabLayout.Tab tab = mBinding.tabLay.newTab();
					tab.setText("第" + qsIndex + "题");
					mBinding.tabLay.addTab(tab);
				}
				// Called after the tabs are added, so tabs and pages cover the same question
				// count.
				mPaperQsAdapter.notifyDataSetChanged();
			} else {
				showToast(response.getMessage());
			}
		});
	}

	private void queryPaperQs() {
		mHomeVm.getPaperQuestions(mPaperId, "questionSeq",
				true, "-%2Canswer%2Carticle%2Cexplanation");
	}

	public static void start(Context context, String paperId) {
		Intent intent = new Intent(context, PaperDetailActivity.class);
		intent.putExtra("paper_id", paperId);
		context.startActivity(intent);
	}
}
