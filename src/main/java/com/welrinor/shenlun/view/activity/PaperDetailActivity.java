/*
 * Shows the questions of one paper as pages in a ViewPager2, with a matching tab strip above them.
 * The paper id arrives as the "paper_id" extra. Without it, the screen shows an error and closes
 * before any adapter is set. Paging selects the matching tab, and selecting a tab moves the pager.
 * The paperQsData observer fills the shared question list, builds one tab per question and then
 * refreshes the adapter.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welrinor.shenlun.adapter.PaperQsAdapter;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.bean.QsBean;
import com.welrinor.shenlun.databinding.ActivityPaperDetailBinding;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.utils.MapConstants;
import com.welrinor.shenlun.vm.HomeVm;

import java.util.ArrayList;
import java.util.List;

public class PaperDetailActivity extends BaseActivity<ActivityPaperDetailBinding> {

    private HomeVm mHomeVm;
    private PaperQsAdapter mPaperQsAdapter;
    private String mPaperId;
    /**
     * The adapter is built with this list, so the response handler changes its contents in place
     * and then notifies the adapter, rather than replacing the list.
     */
    private List<QsBean> mPaperQsList = new ArrayList<>();

    @Override
    protected ActivityPaperDetailBinding initBinding(LayoutInflater inflater) {
        return ActivityPaperDetailBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        mHomeVm = new ViewModelProvider(this).get(HomeVm.class);
        mPaperId = getIntent().getStringExtra("paper_id");
        if (TextUtils.isEmpty(mPaperId)) {
            showToast("数据错误");
            finish();
            return;
        }
        mPaperQsAdapter = new PaperQsAdapter(getSupportFragmentManager(), getLifecycle(), mPaperQsList);
        mBinding.paperVp.setAdapter(mPaperQsAdapter);
        mBinding.paperVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Selecting a tab that is already selected only fires onTabReselected, which is
                // empty, so syncing the tab back to the pager does not loop.
                mBinding.tabLay.selectTab(mBinding.tabLay.getTabAt(position));
            }
        });

        mBinding.tabLay.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is used directly as the page index, which depends on one tab
                // being added for each question, in list order.
                mBinding.paperVp.setCurrentItem(tab.getPosition());

                TextView tabTextView = (TextView) tab.view.getChildAt(1);
                if (tabTextView != null) {
                    tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabTextView = (TextView) tab.view.getChildAt(1);
                if (tabTextView != null) {
                    tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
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
        // 试卷题目列表
        mHomeVm.paperQsData.observe(this, response -> {
            // On failure the current list and tabs are kept, and the server message is shown as a
            // toast.
            if (response.isSuccess()) {
                List<QsBean> paperQsData = response.getData();
                mPaperQsList.clear();
                if (CommUtils.isListNotEmpty(paperQsData)) {
                    mPaperQsList.addAll(paperQsData);
                }
                for (QsBean qsBean : mPaperQsList) {
                    // Defaults to "一" unless CHINESE_NUM has an entry for the question's
                    // questionSeq that passes the check below; the tab text becomes "第" + qsNum +
                    // "题".
                    String qsNum = "一";
                    if (MapConstants.CHINESE_NUM.indexOfKey(qsBean.getQuestionSeq()) > 0) {
                        qsNum = MapConstants.CHINESE_NUM.get(qsBean.getQuestionSeq());
                    }
                    TabLayout.Tab tab = mBinding.tabLay.newTab();
                    tab.setText("第" + qsNum + "题");
                    mBinding.tabLay.addTab(tab);
                }
                mPaperQsAdapter.notifyDataSetChanged();
            } else {
                showToast(response.getMessage());
            }
        });
    }

    // 获取试卷题目
    private void queryPaperQs() {
        // Asks for the paper's questions sorted by questionSeq; the field-selection string is
        // passed already percent-encoded, with commas written as %2C.
        mHomeVm.getPaperQuestions(mPaperId, "questionSeq", true, "-%2Canswer%2Carticle%2Cexplanation");
    }

    public static void start(Context context, String paperId) {
        Intent intent = new Intent(context, PaperDetailActivity.class);
        intent.putExtra("paper_id", paperId);
        context.startActivity(intent);
    }
}
