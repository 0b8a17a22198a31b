/*
 * Searches posts by keyword through TalkVm.searchThreads and keeps a local keyword history in the
 * HistorySearchDao from AppDataBase. onCreate builds the history and result lists and loads saved
 * history after super.onCreate; init wires the buttons, the text watcher and load-more paging. A
 * search, typed or from a history chip, saves the keyword, hides the history panel llSearch,
 * restarts at page 1 and requests. The searchThreadsData observer clears results on page 1 and
 * appends later pages. Emptying the input clears results, reloads history and shows the panel
 * again.
 */
package com.welrinor.shenlun.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityTalkSearchBinding;
import com.welrinor.shenlun.model.bean.ThreadListBean;
import com.welrinor.shenlun.model.db.AppDataBase;
import com.welrinor.shenlun.model.db.dao.HistorySearchDao;
import com.welrinor.shenlun.model.db.entity.HistorySearch;
import com.welrinor.shenlun.ui.adapter.HistorySearchAdapter;
import com.welrinor.shenlun.ui.adapter.TalkAdapter;
import com.welrinor.shenlun.vm.TalkVm;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索说说
 */
public class TalkSearchActivity extends BaseActivity<ActivityTalkSearchBinding> implements View.OnClickListener, TextWatcher {

    private HistorySearchAdapter searchAdapter;
    private HistorySearchDao searchDao;
    private List<ThreadListBean> talkDatas = new ArrayList<>();
    /**
     * One instance is reused for every new keyword insert; its content and time are overwritten
     * each time.
     */
    private HistorySearch historySearch = new HistorySearch();
    private TalkAdapter talkAdapter;
    private List<HistorySearch> searchKeyList = new ArrayList<>();
    /**
     * Cap on saved keywords, enforced in insertHistory by deleting the last listed entry before
     * inserting.
     */
    private final int MAX_COUNT = 10;//搜索关键时候最多保留10条记录
    private TalkVm talkVm;
    private int pageNumber = 1;
    /**
     * Keyword of the current search, reused by load-more so later pages query the same text.
     */
    private String searchContent = "";//搜索的内容

    @Override
    protected void init() {
        mBinding.titleBar.setTitle("搜索帖子");
        mBinding.edtSearchContent.setFocusable(true);
        mBinding.tvSearch.setOnClickListener(this);
        mBinding.ivDeleteHistory.setOnClickListener(this);
        mBinding.edtSearchContent.addTextChangedListener(this);

        // Refresh is off; a new search restarts paging by setting pageNumber to 1 on the click
        // paths instead.
        mBinding.smartRefreshLayout.setEnableRefresh(false);
        mBinding.smartRefreshLayout.setEnableLoadMore(true);
        mBinding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced first and stepped back by the observer if the request
                // fails.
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
            if (pageNumber == 1) {
                // Re-enables load-more after an earlier search ended with no more data.
                mBinding.smartRefreshLayout.setNoMoreData(false);
                talkDatas.clear();
                talkAdapter.notifyDataSetChanged();
            }

            if (response.isSuccess()) {
                //pageNumber达到pageCount时没有更多数据
                if (response.getPageInfo() != null) {
                    // With pageCount 2, page 1 ends the load normally and page 2 marks no more
                    // data; without page info neither call is made.
                    if (pageNumber < response.getPageInfo().getPageCount()) {
                        //结束加载
                        mBinding.smartRefreshLayout.finishLoadMore();
                    } else {
                        mBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                    }
                }
                talkDatas.addAll(response.getData());
                talkAdapter.notifyDataSetChanged();

            } else {
                // A failed page is rolled back so the next load-more retries it; page 1 is never
                // lowered.
                showToast(response.getMessage());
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

        // The history adapter must exist before getHistoryList notifies it.
        initHistorySearchRv();
        //获取搜索历史
        getHistoryList();
        initTalkRv();
    }

    @Override
    protected ActivityTalkSearchBinding initBinding(LayoutInflater inflater) {
        return ActivityTalkSearchBinding.inflate(inflater);
    }

    private void initHistorySearchRv() {
        // Keyword chips are laid out in rows, left-aligned and centred vertically.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW);
        //属性设置
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);//设置主轴对齐方式
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);//设置副轴对齐方式
        mBinding.rvSearchHistory.setLayoutManager(flexboxLayoutManager);
        searchAdapter = new HistorySearchAdapter(this, searchKeyList);
        mBinding.rvSearchHistory.setAdapter(searchAdapter);

        //搜索历史记录点击
        searchAdapter.setOnItemClickListener((bean, pos) -> {
            // Setting the text fires afterTextChanged, which does nothing for a non-empty keyword;
            // insertHistory then reads the keyword back from the field.
            searchContent = bean.getContent();
            mBinding.edtSearchContent.setText(searchContent);
            insertHistory();
            mBinding.llSearch.setVisibility(View.GONE);
            //新的搜索从第一页开始
            pageNumber = 1;
            //查询数据
            getTalkList(searchContent);
        });

    }

    private void initTalkRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mBinding.rvTalk.setLayoutManager(linearLayoutManager);
        //分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mBinding.rvTalk.addItemDecoration(dividerItemDecoration);
        talkAdapter = new TalkAdapter(this, talkDatas);
        mBinding.rvTalk.setAdapter(talkAdapter);
        //item点击事件
        talkAdapter.setOnItemClickListener((bean, pos) -> {
            Intent intent = new Intent(this, TalkDetailActivity.class);
            intent.putExtra("thread_Id", bean.getId());
            startActivity(intent);
        });

    }

    /**
     * 获取历史记录
     */
    private void getHistoryList() {
        searchDao = AppDataBase.getInstance().getHistorySearchDao();
        //查询所有历史记录
        if (searchDao.getAll() != null && searchDao.getAll().size() > 0) {
            searchKeyList.clear();
            searchKeyList.addAll(searchDao.getAll());
            searchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 根据搜索关键字查询
     */
    private void getTalkList(String title) {
        showLoading();
        talkVm.searchThreads(pageNumber, title);

    }

    /**
     * 插入历史搜索(保留十条数据)
     */
    private void insertHistory() {
        // Reads the keyword from the input field rather than a parameter; blank input saves
        // nothing.
        String searchContent = mBinding.edtSearchContent.getText().toString().trim();
        if (searchContent.length() == 0) {
            return;
        }

        // A repeated keyword only gets its time updated, so no duplicate row is added.
        HistorySearch isHistoryExist = searchDao.isExist(searchContent);

        if (isHistoryExist != null) {
            //更新时间
            isHistoryExist.setSearchTime(System.currentTimeMillis());
            searchDao.update(isHistoryExist);
        } else {
            //数据插入
            historySearch.setContent(searchContent);
            historySearch.setSearchTime(System.currentTimeMillis());
            //如果已达最大数量，把最后一个干掉
            if (!isSearchListEmpty()) {
                if (searchKeyList.size() >= MAX_COUNT) {
                    searchDao.delete(searchKeyList.get(searchKeyList.size() - 1));
                }
            }

            searchDao.insert(historySearch);
        }

    }

    private boolean isSearchListEmpty() {
        if (searchKeyList == null || searchKeyList.size() == 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_search) {
            //搜索说说
            String content = mBinding.edtSearchContent.getText().toString().trim();
            if (content.length() == 0) {
                return;
            }
            searchContent = content;
            insertHistory();
            mBinding.llSearch.setVisibility(View.GONE);
            //新的搜索从第一页开始
            pageNumber = 1;
            //查询数据
            getTalkList(searchContent);
        } else if (v.getId() == mBinding.ivDeleteHistory.getId()) {
            //删除搜索历史
            List<HistorySearch> allHistory = searchDao.getAll();
            if (allHistory != null) {
                for (HistorySearch item : allHistory) {
                    searchDao.delete(item);
                }
            }
            searchKeyList.clear();
            searchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only an emptied field reacts; typing does not search live, a search needs the button or
        // a chip.
        if (s.toString().length() == 0) {
            talkDatas.clear();
            talkAdapter.notifyDataSetChanged();
            getHistoryList();
            mBinding.llSearch.setVisibility(View.VISIBLE);
        }

    }
}
