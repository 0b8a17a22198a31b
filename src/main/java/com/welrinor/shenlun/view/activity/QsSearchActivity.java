/*
 * Runs a keyword search over questions and keeps a saved search history. Typing, the search button
 * or a tapped history chip calls search, which asks HomeVm for matches in the current module,
 * switches from the history panel to the result list and records the keyword; results come back
 * through the searchQuestionsData observer set up in initResponse. The history is stored in the
 * default MMKV store under "search_history" as a StringListWraper: getHistory reads it, and
 * saveHistory and the clear button rewrite it. One shared no-data layout serves both the
 * empty-history and empty-result states, and its text is changed to match the state shown.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.tencent.mmkv.MMKV;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.ui.adapter.QsAdapter;
import com.welrinor.shenlun.adapter.QsSearchHistoryAdapter;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.bean.QsBean;
import com.welrinor.shenlun.model.bean.StringListWraper;
import com.welrinor.shenlun.databinding.ActivityQsSearchBinding;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.vm.HomeVm;
import com.welrinor.shenlun.ui.activity.QsDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 题目搜索
 */
public class QsSearchActivity extends BaseActivity<ActivityQsSearchBinding> implements View.OnClickListener {
    private HomeVm mHomeVm;
    /**
     * In-memory copy of the stored history that backs mHistoryAdapter; it is cleared and refilled
     * in place, so the adapter keeps pointing at the same list.
     */
    private List<String> mHistoryList = new ArrayList<>();
    private QsSearchHistoryAdapter mHistoryAdapter;
    /**
     * Result rows shown by mQsAdapter, also refilled in place by the response observer.
     */
    private List<QsBean> mQsList = new ArrayList<>();
    private QsAdapter mQsAdapter;
    private String mModule;

    @Override
    protected ActivityQsSearchBinding initBinding(LayoutInflater inflater) {
        return ActivityQsSearchBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        mModule = MMKV.defaultMMKV().decodeString("module", "writing");
        mHomeVm = new ViewModelProvider(this).get(HomeVm.class);
        mBinding.historyRcv.setLayoutManager(new FlexboxLayoutManager(this));
        mHistoryAdapter = new QsSearchHistoryAdapter(this, mHistoryList);
        mBinding.historyRcv.setAdapter(mHistoryAdapter);
        // A tapped chip shows the loading indicator, puts its keyword in the box and searches; the
        // box text is then non-empty, so the watcher's history refresh does not run.
        mHistoryAdapter.setOnItemClickListener((item, position) -> {
            showLoading();
            mBinding.searchInputEdt.setText(item);
            search(item);
        });

        mBinding.resultRcv.setLayoutManager(new LinearLayoutManager(this));
        mQsAdapter = new QsAdapter(this, mQsList);
        mBinding.resultRcv.setAdapter(mQsAdapter);
        mQsAdapter.setOnItemClickListener((item, position) -> QsDetailActivity.start(this, item.getId()));

        mBinding.searchInputEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only clearing the box does anything here: it returns to the history panel and
                // rereads storage, because searches since the last load may have added or
                // reordered entries.
                if (TextUtils.isEmpty(s.toString())) {
                    mBinding.historyLay.setVisibility(View.VISIBLE);
                    mBinding.resultRcv.setVisibility(View.GONE);
                    mHistoryList.clear();
                    List<String> history = getHistory();
                    mHistoryList.addAll(history);
                    if (history == null || history.size() == 0) {
                        mBinding.include.noDataLay.setVisibility(View.VISIBLE);
                        mBinding.include.noDataTextTv.setText("暂无搜索记录");
                    } else {
                        mBinding.include.noDataLay.setVisibility(View.GONE);
                    }
                    mHistoryAdapter.notifyDataSetChanged();
                }
            }
        });

        mBinding.searchInputEdt.setOnEditorActionListener((v, actionId, event) -> {
            // IME_NULL is accepted as well, so the Enter key also searches; returning false on
            // empty input leaves the editor's default handling in place.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                String key = mBinding.searchInputEdt.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    showToast("请输入搜索关键词");
                    return false;
                }
                search(key);
                CommUtils.hideInput(this);
                return true;
            }
            return false;
        });

        // Initial fill of the history panel, matching the empty-text branch of the watcher.
        List<String> history = getHistory();
        mHistoryList.addAll(history);
        if (history == null || history.size() == 0) {
            mBinding.include.noDataLay.setVisibility(View.VISIBLE);
            mBinding.include.noDataTextTv.setText("暂无搜索记录");
        } else {
            mBinding.include.noDataLay.setVisibility(View.GONE);
        }
        mHistoryAdapter.notifyDataSetChanged();

        mBinding.searchTv.setOnClickListener(this);
        mBinding.delImv.setOnClickListener(this);
    }

    @Override
    protected void initResponse() {
        mHomeVm.searchQuestionsData.observe(this, response -> {
            // The loading indicator is closed on every response, success or failure, including the
            // one opened by a history tap.
            dismissLoading();
            if (response.isSuccess()) {
                List<QsBean> list = response.getData();
                mQsList.clear();
                // A null or empty result list shows the no-data view with the no-data text instead
                // of the empty-history text.
                if(CommUtils.isListNotEmpty(list)) {
                    mBinding.resultRcv.setVisibility(View.VISIBLE);
                    mBinding.include.noDataLay.setVisibility(View.GONE);
                    mQsList.addAll(list);
                } else {
                    mBinding.resultRcv.setVisibility(View.GONE);
                    mBinding.include.noDataLay.setVisibility(View.VISIBLE);
                    mBinding.include.noDataTextTv.setText("暂无数据");
                }
                mQsAdapter.notifyDataSetChanged();
            } else {
                showToast(response.getMessage());
                mBinding.resultRcv.setVisibility(View.GONE);
                mBinding.include.noDataLay.setVisibility(View.VISIBLE);
                mBinding.include.noDataTextTv.setText("暂无数据");
            }
        });
    }

    /**
     * The module is read from MMKV on each call and defaults to writing; the result list is made
     * visible here with its old rows until the observer replaces them.
     */
    private void search(String key) {
        if (!TextUtils.isEmpty(key)) {
            mHomeVm.searchQuestions(key, MMKV.defaultMMKV().decodeString("module", "writing"));
            mBinding.resultRcv.setVisibility(View.VISIBLE);
            mBinding.historyLay.setVisibility(View.GONE);
            saveHistory(key);
        } else {
            showToast("请输入您要搜索的题目");
        }
    }

    /**
     * Returns a non-null list in every case, possibly new and empty, so callers can addAll it
     * without checking for null.
     */
    private List<String> getHistory() {
        StringListWraper wraper = MMKV.defaultMMKV().decodeParcelable("search_history",
                StringListWraper.class);
        if (wraper != null && CommUtils.isListNotEmpty(wraper.getList())) {
            return wraper.getList();
        }
        return new ArrayList<>();
    }

    /**
     * Moves the key to the front without duplicates and keeps at most 20 entries, oldest dropped:
     * with [a, b, c], searching b gives [b, a, c]; with 20 stored entries, a new key makes 21 and
     * subList(0, 20) drops the last one.
     */
    private void saveHistory(String key) {
        StringListWraper wraper = MMKV.defaultMMKV().decodeParcelable("search_history",
                StringListWraper.class);
        List<String> history = null;
        if (wraper != null && !CommUtils.isListEmpty(wraper.getList())) {
            history = wraper.getList();
        } else {
            history = new ArrayList<>();
        }
        if(history.contains(key)) {
            history.remove(key);
        }
        history.add(0, key);
        int size = history.size();
        if(size > 20) {
            size = 20;
        }
        history = history.subList(0, size);
        MMKV.defaultMMKV().encode("search_history", new StringListWraper(history));
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, QsSearchActivity.class));
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.delImv) {
            // Removing the key outright makes the next getHistory return an empty list.
            MMKV.defaultMMKV().remove("search_history");
            mHistoryList.clear();
            mHistoryAdapter.notifyDataSetChanged();
            mBinding.include.noDataLay.setVisibility(View.VISIBLE);
            mBinding.include.noDataTextTv.setText("暂无搜索记录");
        } else if (vid == R.id.searchTv) {
            // The button passes the box text as typed, without the trim that the keyboard action
            // applies.
            search(mBinding.searchInputEdt.getText().toString());
        }
    }
}
