/*
 * Lists the questions of one type in pages of 20, with pull-to-refresh and load-more, and opens a
 * question's detail on tap. The type id and module come from the fragment arguments. queryQs sends
 * them to HomeVm along with mPageIndex. The questionsData observer clears or appends to mDataList
 * and switches between the list and the empty view. On a failed load-more it rolls mPageIndex
 * back.
 */
package com.welrinor.shenlun.ui.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.databinding.FragmentTypeQsBinding;
import com.welrinor.shenlun.model.bean.QsBean;
import com.welrinor.shenlun.ui.activity.QsDetailActivity;
import com.welrinor.shenlun.ui.adapter.QsAdapter;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.vm.HomeVm;

import java.util.ArrayList;
import java.util.List;

/**
 * 类型题目
 */
public class TypeQsFragment extends BaseFragment<FragmentTypeQsBinding> {
    @Override
    protected FragmentTypeQsBinding initBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentTypeQsBinding.inflate(inflater,parent,false);
    }

    private HomeVm mHomeVm;
    private String mQsTypeId;
    private String mModule;
    private List<QsBean> mDataList = new ArrayList<>() ;
    private QsAdapter mQsAdapter ;
    /**
     * mPageIndex counts from 1; each request asks for mPageSize items.
     */
    private int mPageIndex = 1, mPageSize = 20;

    @Override
    protected void init() {
        // init reads "module" and "qs_type_id" from the arguments, so the fragment must be created
        // with an arguments Bundle.
        mModule = getArguments().getString("module") ;
        mHomeVm = new ViewModelProvider(this).get(HomeVm.class);
        mQsTypeId = getArguments().getString("qs_type_id");
        mBinding.dataRcv.setLayoutManager(new LinearLayoutManager(mContext));
        mQsAdapter = new QsAdapter(mContext,mDataList);
        mBinding.dataRcv.setAdapter(mQsAdapter);
        mQsAdapter.setOnItemClickListener((dataBean, position) -> QsDetailActivity.start(mContext,dataBean.getId()));

        mBinding.refreshLay.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Step the page before querying; the failure branch steps it back.
                mPageIndex ++;
                queryQs();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPageIndex = 1;
                queryQs();
            }
        });
        queryQs();
    }

    @Override
    protected void initResponse() {
        mHomeVm.questionsData.observe(this, listDataResponse -> {
            dismissLoading();
            if (listDataResponse.isSuccess()){
                List<QsBean> l = listDataResponse.getData();
                // Page 1 replaces the list; later pages are appended.
                if (mPageIndex == 1){
                    mDataList.clear();
                    mBinding.refreshLay.finishRefresh();
                }else{
                    mBinding.refreshLay.finishLoadMore();
                }
                // An empty or missing page adds nothing, but the load-more still ends normally;
                // there is no no-more-data state here.
                if (CommUtils.isListNotEmpty(l)){
                    mDataList.addAll(l);
                }
                mQsAdapter.notifyDataSetChanged();
                // Visibility follows the whole accumulated list, so an empty later page keeps the
                // existing items shown; only an empty first page shows the no-data view.
                if (CommUtils.isListNotEmpty(mDataList)){
                    mBinding.refreshLay.setVisibility(View.VISIBLE);
                    mBinding.include.noDataLay.setVisibility(View.GONE);
                }else{
                    mBinding.refreshLay.setVisibility(View.GONE);
                    mBinding.include.noDataLay.setVisibility(View.VISIBLE);
                }
            }else{
                if (mPageIndex == 1){
                    mBinding.refreshLay.finishRefresh(false);
                }else{
                    // Undo the step; if page 3 fails, mPageIndex returns to 2 and the next
                    // load-more asks for page 3 again.
                    mPageIndex--;
                    mBinding.refreshLay.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    protected void onLazyLoad() {

    }

    private void queryQs(){
        // Without a type id no request is sent and no loading is shown.
        if (!TextUtils.isEmpty(mQsTypeId)){
            showLoading();
            mHomeVm.getQuestions(null,mQsTypeId,
                    null,null,true,
                    mPageIndex,mPageSize,"-,answer,article,explanation",mModule);
        }
    }
}
