/*
 * Searches talk threads by keyword and keeps a local search history of up to MAX_COUNT entries,
 * shown as wrapping chips above the results. A search starts from the search button or from a
 * history chip. Both paths set searchContent and pageNumber, record the keyword through
 * insertHistory(), hide the history panel and call getTalkList(), whose result comes back through
 * the searchThreadsData observer. Load-more reuses searchContent rather than the current box text,
 * and clearing the box empties the results and brings the history panel back. searchKeyList is
 * only reloaded by getHistoryList(), so both the chips shown and the count used for trimming come
 * from the last snapshot taken from the DAO.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.adapter.HistorySearchAdapter;
import com.welrinor.shenlun.adapter.TalkAdapter;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.bean.ThreadListBean;
import com.welrinor.shenlun.databinding.ActivityTalkSearchBinding;
import com.welrinor.shenlun.model.db.AppDataBase;
import com.welrinor.shenlun.model.db.dao.HistorySearchDao;
import com.welrinor.shenlun.model.db.entity.HistorySearch;
import com.welrinor.shenlun.vm.TalkVm;

import java.util.ArrayList;
import java.util.List;

public class TalkSearchActivity extends BaseActivity<ActivityTalkSearchBinding>
        implements View.OnClickListener, TextWatcher {
    private TalkAdapter talkAdapter;
    private HistorySearchAdapter searchAdapter;
    private List<ThreadListBean> talkDatas = new ArrayList<>();
    private TalkVm talkVm;
    /**
     * One entity instance is reused: each new keyword overwrites its content and time before it is
     * inserted.
     */
    private HistorySearch historySearch =new HistorySearch();
    private List<HistorySearch> searchKeyList = new ArrayList<>();
    private HistorySearchDao searchDao;
    private final int MAX_COUNT = 10;
    private int pageNumber = 1;
    /**
     * Keyword of the current search; load-more pages reuse it even if the box has been edited
     * since.
     */
    private String searchContent ="";

    @Override
    protected void init() {
        mBinding.titleBar.setTitle("搜索帖子");
        mBinding.edtSearchContent.setFocusable(true);
        mBinding.tvSearch.setOnClickListener(this);
        mBinding.ivDeleteHistory.setOnClickListener(this);
        mBinding.edtSearchContent.addTextChangedListener(this);
        // Pull-to-refresh is off, so page 1 only comes from a new search and later pages only from
        // load-more.
        mBinding.smartRefreshLayout.setEnableRefresh(false);
        mBinding.smartRefreshLayout.setEnableLoadMore(true);
        mBinding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNumber++;
                getTalkList(searchContent);
            }
        });
        talkVm = new ViewModelProvider(this).get(TalkVm.class);
    }

    @Override
    protected void initResponse() {
        talkVm.searchThreadsData.observe(this, response -> {
            dismissLoading();
            if (pageNumber==1) {
                // A new search resets the no-more-data flag left by the previous keyword, so
                // load-more works again.
                mBinding.smartRefreshLayout.setNoMoreData(false);
                talkDatas.clear();
                talkAdapter.notifyDataSetChanged();
            }
            if (response.isSuccess()){
                if (response.getPageInfo() != null) {
                    // Without page info the load-more indicator is left as it is; otherwise
                    // reaching the page count, e.g. page 2 of 2, marks the end of the results.
                    if (pageNumber < response.getPageInfo().getPageCount()) {
                        mBinding.smartRefreshLayout.finishLoadMore();
                    }else {
                        mBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                    }
                }
                talkDatas.addAll(response.getData());
                talkAdapter.notifyDataSetChanged();
            }else {
                showToast(response.getMessage());
                // Rolling back the page number lets the next load-more retry the failed page.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                mBinding.smartRefreshLayout.finishLoadMore();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The history list must be built before getHistoryList() fills it, because that method
        // notifies searchAdapter.
        initHistorySearchRv();
        getHistoryList();
        initTalkRv();
    }


    @Override
    protected ActivityTalkSearchBinding initBinding(LayoutInflater inflater) {
        return ActivityTalkSearchBinding.inflate(inflater);
    }

    private void initHistorySearchRv() {
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this, FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        manager.setAlignItems(AlignItems.CENTER);
        mBinding.rvSearchHistory.setLayoutManager(manager);
        searchAdapter = new HistorySearchAdapter(this, searchKeyList);
        mBinding.rvSearchHistory.setAdapter(searchAdapter);
        /** 历史搜索点击监听 */
        searchAdapter.setOnItemClickListener((historySearch, position) -> {
            pageNumber = 1;
            searchContent = historySearch.getContent();
            // The box text must be set before insertHistory(), which reads the keyword from the
            // box rather than from the chip.
            mBinding.edtSearchContent.setText(searchContent);
            insertHistory();
            mBinding.llSearch.setVisibility(View.GONE);
            getTalkList(searchContent);
        });
    }

    private void initTalkRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.rvTalk.setLayoutManager(layoutManager);
        mBinding.rvTalk.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        talkAdapter = new TalkAdapter(this, talkDatas);
        mBinding.rvTalk.setAdapter(talkAdapter);
        talkAdapter.setOnItemClickListener((bean, position) -> {
            Intent intent = new Intent(TalkSearchActivity.this, TalkDetailActivity.class);
            intent.putExtra("threadId", bean.getId());
            startActivity(intent);
        });
    }

    private void getHistoryList(){
        searchDao = AppDataBase.getInstance().getHistorySearchDao();
        // A null or empty table leaves searchKeyList as it is, so only a non-empty result replaces
        // what is shown.
        if (searchDao.getAll() != null && searchDao.getAll().size()>0){
            searchKeyList.clear();
            searchKeyList.addAll(searchDao.getAll());
            searchAdapter.notifyDataSetChanged();
        }
    }

    /** 根据搜索条件获取帖子列表 */
    private void getTalkList(String searContent){
        showLoading();
        talkVm.searchThreads(pageNumber, searContent);
    }

    // 插入搜索历史记录
    private void insertHistory(){
        String searchStr = mBinding.edtSearchContent.getText().toString().trim();
        // 搜索内容为空，不处理
        if (searchStr.length()==0){
            return;
        }

        // A keyword already stored only gets its time refreshed, so no duplicate row is added and
        // the trimming below is skipped.
        HistorySearch dsDb = searchDao.isExist(searchStr);
        if (dsDb !=null){
            // 把搜索记录设为最新时间
            dsDb.setSearchTime(System.currentTimeMillis());
            searchDao.update(dsDb);
            return;
        }

        historySearch.setContent(searchStr);
        historySearch.setSearchTime(System.currentTimeMillis());
        if (!isSearchListEmpty()) {
            // Once the snapshot holds 10 entries, the one at its end is deleted before the insert.
            // The count comes from the snapshot last loaded by getHistoryList(), not from the
            // table itself.
            if (searchKeyList.size() >= MAX_COUNT) {
                searchDao.delete(searchKeyList.get(searchKeyList.size()-1));
            }
        }
        searchDao.insert(historySearch);
    }

    private boolean isSearchListEmpty(){
        return searchKeyList==null || searchKeyList.size()==0;
    }

    @Override
    public void onClick(View v) {
        // The text is trimmed, so a blank box does nothing and the history panel stays visible.
        if (v.getId() == R.id.tv_search) {
            String searchStr = mBinding.edtSearchContent.getText().toString().trim();
            // 搜索内容不能为空
            if (searchStr.length() == 0) {
                return;
            } else {
                searchContent = searchStr;
                pageNumber = 1;
                insertHistory();
                mBinding.llSearch.setVisibility(View.GONE);
                // 根据搜索内容请求帖子列表
                getTalkList(searchContent);
            }
        } else if (v.getId() == mBinding.ivDeleteHistory.getId()) {
            //删除搜索历史
            List<HistorySearch> allHistory = searchDao.getAll();
            if (allHistory != null) {
                // Rows are deleted one at a time from a fresh getAll(), then the in-memory list is
                // emptied so the chips disappear at once.
                for (HistorySearch item : allHistory) {
                    searchDao.delete(item);
                }
            }
            searchKeyList.clear();
            searchAdapter.notifyDataSetChanged();
        }
    }

    /** 监听搜索框中的改变，输入文字为空则显示搜索历史记录，并且清空帖子列表  */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only a fully empty box, not whitespace, clears the results and reloads and shows the
        // history. Setting text from a chip never reaches this branch because that text is not
        // empty.
        if (s.toString().length() == 0) {
            talkDatas.clear();
            talkAdapter.notifyDataSetChanged();
            getHistoryList();
            mBinding.llSearch.setVisibility(View.VISIBLE);
        }
    }
}
