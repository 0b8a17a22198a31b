/*
 * Paged list of the current user's threads, with pull-to-refresh and load-more driven by a shared
 * pageNumber that starts at PAGE_INIT. The listeners change the page and call request. The
 * myThreadsData observer clears the list on the first page, appends results, marks whether more
 * pages exist and toggles the empty view. Tapping a thread opens TalkDetailActivity with its id.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;
import com.welrinor.shenlun.ui.adapter.TalkAdapter;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.bean.ThreadListBean;
import com.welrinor.shenlun.databinding.ActivityMineTalksBinding;
import com.welrinor.shenlun.vm.TalkVm;
import com.welrinor.shenlun.ui.activity.TalkDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class MineTalksActivity extends BaseActivity<ActivityMineTalksBinding> {
    private List<ThreadListBean> mDatas = new ArrayList<>();
    private TalkAdapter talkAdapter;
    private TalkVm talkVm;
    private String userId;
    /**
     * First page index; refreshes reset to it and failure rollback never goes below it.
     */
    private final int PAGE_INIT = 1;
    private int pageNumber = PAGE_INIT;

    @Override
    protected ActivityMineTalksBinding initBinding(LayoutInflater inflater) {
        return ActivityMineTalksBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        mBinding.titleBar.setTitle("我的帖子");
        talkVm = new ViewModelProvider(this).get(TalkVm.class);
        // Read with decodeString, which takes no fallback value, unlike the getString call with a
        // default used elsewhere.
        userId = MMKV.defaultMMKV().decodeString("user_id");
        mBinding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = PAGE_INIT;
                request();
            }
        });

        mBinding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNumber++;
                request();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.rvTalk.setLayoutManager(layoutManager);

        mBinding.rvTalk.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        talkAdapter = new TalkAdapter(this,mDatas);
        mBinding.rvTalk.setAdapter(talkAdapter);
        talkAdapter.setOnItemClickListener((threadBean, position) -> {
            Intent intent = new Intent(this, TalkDetailActivity.class);
            // The detail screen receives the thread id under the key "threadId".
            intent.putExtra("threadId",threadBean.getId());
            startActivity(intent);
        });

        talkAdapter.setOnPicItemClickListener((position, images) -> {
        });
        request();
    }

    private void request() {
        talkVm.getMyThreads(userId,pageNumber);
    }

    @Override
    protected void initResponse() {
        talkVm.myThreadsData.observe(this, response -> {
            dismissLoading();
            // A first-page result replaces the current list before new items are appended.
            if (pageNumber == PAGE_INIT){
                mBinding.smartRefreshLayout.finishRefresh();
                mDatas.clear();
                talkAdapter.notifyDataSetChanged();
            }
            if (response.isSuccess()){
                if(response.getPageInfo() != null){
                    // While pageNumber is below pageCount, load-more stays available; at or past
                    // it, no more data is marked. Page 1 of 1 goes straight to no-more-data.
                    if (pageNumber < response.getPageInfo().getPageCount()){
                        mBinding.smartRefreshLayout.finishLoadMore();
                    }else {
                        mBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                    }
                }
                mDatas.addAll(response.getData());
                talkAdapter.notifyDataSetChanged();
                // The empty view is hidden whenever at least one thread is present after the
                // merge.
                if (mDatas.size() != 0){
                    mBinding.noDataLay.noDataLay.setVisibility(View.GONE);
                }else {
                    mBinding.noDataLay.noDataLay.setVisibility(View.VISIBLE);
                }
            }else {
                showToast(response.getMessage());
                mBinding.smartRefreshLayout.finishLoadMore();
                // A failed load-more steps pageNumber back so the next pull asks for the same page
                // again, for example a failed page 4 returns to 3.
                if (pageNumber > PAGE_INIT){
                    pageNumber--;
                }
            }

        });
    }


}
