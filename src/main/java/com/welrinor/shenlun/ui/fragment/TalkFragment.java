/*
 * Shows a paged, pull-to-refresh list of discussion threads from TalkVm and lets the user open,
 * like, search for or publish a thread. The refresh and load-more listeners set pageNumber and
 * call request(). The threadsData observer then either replaces or appends to mDatas, and on a
 * failed load-more it undoes the page step. A like tap records refreshItemPosition and sends the
 * thumb request. On success the fragment fetches that thread's detail, whose observer swaps just
 * that row and resets the position to -1.
 */
package com.welrinor.shenlun.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.databinding.FragmentTalkBinding;
import com.welrinor.shenlun.model.bean.ThreadListBean;
import com.welrinor.shenlun.ui.activity.PublishTalkActivity;
import com.welrinor.shenlun.ui.activity.TalkDetailActivity;
import com.welrinor.shenlun.ui.activity.TalkSearchActivity;
import com.welrinor.shenlun.ui.adapter.TalkAdapter;
import com.welrinor.shenlun.vm.TalkVm;

import java.util.ArrayList;
import java.util.List;

/**
 * 辅助交流
 */
public class TalkFragment extends BaseFragment<FragmentTalkBinding> implements View.OnClickListener {

    @Override
    protected FragmentTalkBinding initBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentTalkBinding.inflate(inflater,parent,false);
    }

    private TalkVm talkVm;
    private List<ThreadListBean> mDatas = new ArrayList<>();
    private TalkAdapter talkAdapter ;
    /**
     * Page number of the first page; a response that arrives while pageNumber equals it is handled
     * as a refresh that clears the list.
     */
    private final int PAGE_INIT =1;
    /**
     * Raised before a load-more request and lowered again if it fails, so after a failure it names
     * the last page that loaded.
     */
    private int pageNumber = PAGE_INIT;

    @Override
    protected void init() {
        talkVm = new ViewModelProvider(this).get(TalkVm.class);

        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Step the page before requesting; after page 2 has loaded, load-more asks for page 3.
            pageNumber ++;
            request();
        });

        mBinding.scrollNsv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The back-to-top button only shows once the scroll view is more than 600 pixels down;
            // tapping it smooth-scrolls to the top.
            if (scrollY>600){
                mBinding.toTopLay.setVisibility(View.VISIBLE);
            }else{
                mBinding.toTopLay.setVisibility(View.GONE);
            }
        });
        mBinding.toTopLay.setOnClickListener(v->mBinding.scrollNsv.smoothScrollTo(0,0));
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mBinding.rvTalk.setLayoutManager(manager);
        mBinding.rvTalk.addItemDecoration(new DividerItemDecoration(requireActivity(),
                DividerItemDecoration.VERTICAL));

        // The adapter is built on mDatas, and the observers change that same list and then notify,
        // so the list instance must not be replaced.
        talkAdapter = new TalkAdapter(getActivity(), mDatas);
        mBinding.rvTalk.setAdapter(talkAdapter);
        talkAdapter.setOnItemClickListener((dataBean, position) ->
                TalkDetailActivity.start(mContext,dataBean.getId()));

        talkAdapter.setOnPicItemClickListener((position, mPostPics) -> {
        });

        talkAdapter.setOnThumbClickListener((position, mBean) -> {
            // Store the row index before the request so the thumb and detail observers know which
            // row to re-fetch and replace; the request sends the opposite of the current isIsLike
            // value.
            refreshItemPosition = position ;
            talkVm.thumb(mBean.getId(),!mBean.isIsLike());
        });

        mBinding.llSearch.setOnClickListener(this);
        mBinding.ivPublish.setOnClickListener(this);

        request();
    }

    public void refreshData(){
        // Going back to page 1 also drops any pending row update, so a late detail response is not
        // written into the freshly loaded list.
        pageNumber = PAGE_INIT;
        refreshItemPosition = -1 ;
        request();
    }
    private void request(){
        talkVm.getThreads(pageNumber);
    }

    @Override
    protected void initResponse() {

        talkVm.threadDetailData.observe(this, abstractDataResponse -> {
            if(abstractDataResponse.isSuccess()){
                // -1 means no like is pending, so detail responses not caused by a like tap are
                // ignored.
                if(refreshItemPosition==-1){
                    return;
                }
                // Put the fresh bean in place, redraw only that row, then clear the pending index.
                mDatas.set(refreshItemPosition,abstractDataResponse.getData()) ;
                talkAdapter.notifyItemChanged(refreshItemPosition);
                refreshItemPosition=-1 ;
            }
        });

        talkVm.threadsData.observe(this, dataListResponse -> {
            dismissLoading();
            if (dataListResponse.isSuccess()) {
                // A first-page response ends the refresh and empties the list before the new items
                // are appended.
                if(pageNumber ==PAGE_INIT){
                    mBinding.smartRefreshLayout.finishRefresh();
                    mDatas.clear();
                }else{
                    // With pageCount 5, page 3 ends the load normally; page 5 marks no more data
                    // so the footer stops offering to load.
                    if(pageNumber <dataListResponse.getPageInfo().getPageCount()){
                        mBinding.smartRefreshLayout.finishLoadMore();
                    }else{
                        mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                mDatas.addAll(dataListResponse.getData()) ;
                talkAdapter.notifyDataSetChanged();
                // Take the page number the server reports as the current page.
                pageNumber =dataListResponse.getPageInfo().getPageNumber();

            } else {
                if(pageNumber ==PAGE_INIT){
                    mBinding.smartRefreshLayout.finishRefresh(false);
                }else{
                    pageNumber --;
                    mBinding.smartRefreshLayout.finishLoadMore(false);
                }
            }
        });

        talkVm.thumbData.observe(this, dataResponse -> {
            if(dataResponse.isSuccess()){
                if(refreshItemPosition==-1){
                    return;
                }
                //重新请求刷新数据
                talkVm.getThreadDetail(mDatas.get(refreshItemPosition).getId()) ;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_search:
                startActivity(new Intent(getActivity(), TalkSearchActivity.class));
                break;
            case R.id.iv_publish:    //发布
                startActivity(new Intent(getActivity(), PublishTalkActivity.class));
                break;
            default:
        }

    }

    /**
     * Index in mDatas of the row waiting for refreshed detail after a like, or -1 when none is
     * waiting.
     */
    int refreshItemPosition = -1 ;

    @Override
    protected void onLazyLoad() {

    }
}
