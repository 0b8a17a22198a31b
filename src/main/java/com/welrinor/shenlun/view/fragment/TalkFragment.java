/*
 * Shows a paged feed of discussion threads inside a SmartRefreshLayout, with pull-to-refresh,
 * load-more, a back-to-top button and like toggling. pageNumber tracks the last page asked for. It
 * is reset to 1 on refresh, raised before a load-more, and put back on failure. Liking a thread is
 * a chain. The tapped row's index is stored in refreshItemPosition, thumb is called, a successful
 * reply triggers getThreadDetail for that row, and the detail reply replaces the row and resets
 * the index to -1. The first page loads in onLazyLoad, not in init.
 */
package com.welrinor.shenlun.view.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.adapter.TalkAdapter;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.model.bean.ThreadListBean;
import com.welrinor.shenlun.databinding.FragmentTalkBinding;
import com.welrinor.shenlun.view.activity.PublishTalkActivity;
import com.welrinor.shenlun.view.activity.TalkDetailActivity;
import com.welrinor.shenlun.view.activity.TalkSearchActivity;
import com.welrinor.shenlun.vm.TalkVm;

import java.util.ArrayList;
import java.util.List;

/**
 * description：话题 fragment
 */
public class TalkFragment extends BaseFragment<FragmentTalkBinding> implements
        View.OnClickListener {
    private TalkVm talkVm;

    private List<ThreadListBean> mDatas = new ArrayList<>();
    private TalkAdapter talkAdapter;
    /**
     * Page numbering starts at 1, and a response for this page replaces the list instead of adding
     * to it.
     */
    private final int PAGE_INIT = 1;
    private int pageNumber = PAGE_INIT;

    /**
     * -1 means no like update is pending, and both the thumb and detail observers do nothing while
     * it is -1.
     */
    int refreshItemPosition = -1;

    @Override
    protected FragmentTalkBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentTalkBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init() {
        talkVm = new ViewModelProvider(this).get(TalkVm.class);

        mBinding.smartRefreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity()));
        mBinding.smartRefreshLayout.setRefreshFooter(new ClassicsFooter(requireActivity()));

        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshData();
        });

        // The page is raised before the request, and a failed response lowers it again so the next
        // load-more asks for the same page.
        mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNumber++;
            request();
        });

        mBinding.scrollNsv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The back-to-top button shows once the scroll view is more than 600 px down and hides
            // above that.
            if (scrollY > 600) {
                mBinding.toTopLay.setVisibility(View.VISIBLE);
            } else {
                mBinding.toTopLay.setVisibility(View.GONE);
            }
        });
        mBinding.toTopLay.setOnClickListener(v -> {
            mBinding.scrollNsv.smoothScrollTo(0, 0);
        });

        //初始化 recyclerView
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mBinding.rvTalk.setLayoutManager(manager);
        DividerItemDecoration divider = new DividerItemDecoration(
                requireActivity(), DividerItemDecoration.VERTICAL);
        mBinding.rvTalk.addItemDecoration(divider);
        talkAdapter = new TalkAdapter(getActivity(), mDatas);
        mBinding.rvTalk.setAdapter(talkAdapter);
        talkAdapter.setOnItemClickListener((item, position) -> {
            Intent intent = new Intent(getActivity(), TalkDetailActivity.class);
            intent.putExtra("threadId", item.getId());
            startActivity(intent);
        });
        // Picture taps on a row are handled by an empty listener, so they cause no action here.
        talkAdapter.setOnPicItemClickListener((position, item) -> {
        });
        // The lambda parameter shadows the field, and its value is copied into the field so the
        // later observers know which row to update.
        talkAdapter.setOnThumbClickListener((refreshItemPosition, item) -> {
            this.refreshItemPosition = refreshItemPosition;
            // Requests the opposite of the current like state, so a liked thread is unliked and an
            // unliked one is liked.
            talkVm.thumb(item.getId(), !item.isIsLike());
        });

        // 事件监听
        mBinding.llSearch.setOnClickListener(this);
        mBinding.ivPublish.setOnClickListener(this);
    }

    @Override
    protected void onLazyLoad() {
        // The first page is requested only when the fragment is lazily loaded, not during init.
        request();
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        pageNumber = PAGE_INIT;
        // Dropping any pending like update keeps a late detail reply from writing into the list
        // that is being rebuilt.
        refreshItemPosition = -1;
        request();
    }

    // 发送网络请求
    private void request() {
        talkVm.getThreads(pageNumber);
    }

    @Override
    protected void initResponse() {
        talkVm.threadDetailData.observe(this, response -> {
            if (response.isSuccess()) {
                if (refreshItemPosition == -1) {
                    return;
                }
                // The stored position is reused. refreshData() clears it, so a response that
                // arrives after a refresh is dropped instead of landing on another row.
                mDatas.set(refreshItemPosition, response.getData());
                talkAdapter.notifyItemChanged(refreshItemPosition);

                refreshItemPosition = -1;
            }
        });
        talkVm.threadsData.observe(this, response -> {
            dismissLoading();
            if (response.isSuccess()) {

                // A page-1 reply ends the refresh and clears the list first. For a later page, the
                // footer is marked as having no more data once pageNumber reaches the page count.
                // With a page count of 3, for example, page 2 ends with finishLoadMore and page 3
                // with finishLoadMoreWithNoMoreData.
                if (pageNumber == PAGE_INIT) {
                    mBinding.smartRefreshLayout.finishRefresh();
                    mDatas.clear();
                }else {
                    if (pageNumber < response.getPageInfo().getPageCount()) {
                        mBinding.smartRefreshLayout.finishLoadMore();
                    } else {
                        mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }

                mDatas.addAll(response.getData());
                talkAdapter.notifyDataSetChanged();
                // Takes the page number the server reports, so the next load-more continues from
                // the page that actually came back.
                pageNumber = response.getPageInfo().getPageNumber();
            } else {
                // A failed refresh ends the header as failed. A failed load-more lowers pageNumber
                // so the same page is tried again.
                if (pageNumber == PAGE_INIT) {
                    mBinding.smartRefreshLayout.finishRefresh(false);
                } else {
                    pageNumber--;
                    mBinding.smartRefreshLayout.finishLoadMore(false);
                }
            }
        });
        talkVm.thumbData.observe(this, response -> {
            if (response.isSuccess()) {
                if (refreshItemPosition == -1) {
                    return;
                }
                // After a successful like toggle, fetches that thread again so the detail observer
                // can refresh its counts in place.
                talkVm.getThreadDetail(mDatas.get(refreshItemPosition).getId());
            }
        });
    }


    @Override
    public void onClick(View v) {
        // The ids are matched against the two views registered in init, and any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.iv_publish:
                Intent publish = new Intent(getActivity(), PublishTalkActivity.class);
                startActivity(publish);
                break;
            case R.id.ll_search:
                Intent search = new Intent(getActivity(), TalkSearchActivity.class);
                startActivity(search);
                break;
        }
    }

}
