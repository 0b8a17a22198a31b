/*
 * Shows one category of hot news in a paged SmartRefreshRecycleView. The category comes from the
 * "hot_category" argument. queryHotNews shows loading and asks HotVm for one page of PAGE_SIZE
 * items, and the hotNewData observer hides loading and passes successful pages to the view.
 * Tapping an item opens the detail activity with that item's id.
 */
package com.welrinor.shenlun.view.interview.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.welrinor.shenlun.adapter.IHotNewsAdapter;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.model.bean.HotNewsBean;
import com.welrinor.shenlun.databinding.FragmentIHotContentBinding;
import com.welrinor.shenlun.http.DataResponse;
import com.welrinor.shenlun.view.activity.IHotNewsDetailAtivity;
import com.welrinor.shenlun.vm.HotVm;
import com.welrinor.shenlun.widgets.SmartRefreshRecycleView;

import java.util.ArrayList;
import java.util.List;

public class IHotContentFragment extends BaseFragment<FragmentIHotContentBinding> {
    private HotVm mHotFragmentVm;
    private IHotNewsAdapter mHotNewsAdapter;
    private String mCategory;
    private final int PAGE_SIZE = 30;

    @Override
    protected FragmentIHotContentBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentIHotContentBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init() {
        // With no arguments the category is null and is passed through unchanged to the request.
        mCategory = getArguments() == null ? null : getArguments().getString("hot_category");
        mHotFragmentVm = new ViewModelProvider(this).get(HotVm.class);
        mHotNewsAdapter = new IHotNewsAdapter(mContext, new ArrayList<>());
        mHotNewsAdapter.setOnItemClickListener(new BaseRcAdapter.OnItemClickListener<HotNewsBean>() {
            @Override
            public void onItemClick(HotNewsBean hotNewsBean, int i) {
                IHotNewsDetailAtivity.start(mContext, hotNewsBean.getId());
            }
        });


        // The page size is set before initAdapter, so the view's paging and the requests both use
        // 30.
        mBinding.srRcv.setPageSize(PAGE_SIZE);
        mBinding.srRcv.initAdapter(mHotNewsAdapter, new SmartRefreshRecycleView.OnOperateListener() {
            @Override
            public void onRequestData(int i, int i1) {
                // The view supplies the page number as i; the second value is not used, because
                // the size is always PAGE_SIZE.
                queryHotNews(i);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so returning from a detail screen refreshes the list.
        queryHotNews(1);
    }

    @Override
    protected void initResponse() {
        mHotFragmentVm.hotNewData.observe(this, new Observer<DataResponse<List<HotNewsBean>>>() {
            @Override
            public void onChanged(DataResponse<List<HotNewsBean>> listDataResponse) {
                // Loading is dismissed on failure too; failed data is not passed to the view.
                dismissLoading();
                if (listDataResponse.isSuccess()) {
                    mBinding.srRcv.notifyDataSetChanged(listDataResponse.getData());
                }
            }
        });
    }

    @Override
    protected void onLazyLoad() {

    }

    private void queryHotNews(int pageNum) {
        showLoading();
        // Sort field, flag, the encoded string and page size are fixed, and only the page number
        // and category vary between calls.
        mHotFragmentVm.getHotNews(null, "priority", true, pageNum, PAGE_SIZE, "-%2Ccontent%2Cmindmap%2Cmemory", mCategory);
    }
}
