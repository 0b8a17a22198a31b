/*
 * Lists test papers for one region, page by page, and lets each row be downloaded as a document or
 * opened once stored. Loading happens in two steps: queryRegion() asks HomeVm for regions, and the
 * regionData observer picks the first one and only then calls queryPaper(). The paper results
 * arrive in the papersData observer. mPageIndex is shared by the refresh and load-more handlers
 * and by that observer. A region chosen in RegionActivity comes back through onActivityResult and
 * restarts the list from page 1, and completed downloads are written to the app database's
 * download table.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mmkv.MMKV;
import com.welrinor.shenlun.adapter.TestPaperAdapter;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.bean.DocDownloadBean;
import com.welrinor.shenlun.model.bean.PaperBean;
import com.welrinor.shenlun.bean.RegionBean;
import com.welrinor.shenlun.databinding.ActivityTpListBinding;
import com.welrinor.shenlun.model.db.AppDataBase;
import com.welrinor.shenlun.model.db.entity.DownloadEntity;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.utils.Downloader;
import com.welrinor.shenlun.util.FileUtils;
import com.welrinor.shenlun.vm.HomeVm;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TpListActivity extends BaseActivity<ActivityTpListBinding> {
    private TestPaperAdapter mAdapter;
    private HomeVm mHomeVm;
    private RegionBean mRegionData;
    private List<PaperBean> mDataList = new ArrayList<>();
    private int mPageIndex =1;
    private int mPageSize = 20;
    /**
     * Read once from MMKV in init(), falling back to "writing", and sent with every paper query.
     */
    private String mModule;

    @Override
    protected ActivityTpListBinding initBinding(LayoutInflater inflater) {
        return ActivityTpListBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        mModule = MMKV.defaultMMKV().decodeString("module", "writing");
        mHomeVm = new ViewModelProvider(this).get(HomeVm.class);

        mBinding.dataRcv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TestPaperAdapter(this, mDataList);
        mBinding.dataRcv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((bean, position) -> {
            PaperDetailActivity.start(this, bean.getId());
        });
        mAdapter.setListener(new TestPaperAdapter.OnOperateListener() {
            @Override
            public void onDownload(String paperId, String title, String downloadUrl, int position) {
                // The row's id, title and URL become a doc-type download; the position is captured
                // so the same row can be refreshed when the download finishes.
                DocDownloadBean docDownloadBean = new DocDownloadBean(paperId, title, "套卷文档", downloadUrl, "doc");
                Downloader.create(FileUtils.getDocDownloadDir(), docDownloadBean).setDownloadListener(new Downloader.DownloadListener<DocDownloadBean>() {
                    @Override
                    public void onStart(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    public void onProgress(BaseDownloadTask task, BigDecimal percentage, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    public void onSuccess(BaseDownloadTask task, int totalBytes) {

                    }

                    @Override
                    public void onError(BaseDownloadTask task, int errorState) {

                    }

                    @Override
                    public void onPause(BaseDownloadTask task) {

                    }

                    @Override
                    public void onCompleted(List<DocDownloadBean> data) {
                        // Only the first bean of the completed batch is recorded. It becomes a
                        // DownloadEntity stamped with the current time and is inserted before the
                        // row is rebound.
                        DocDownloadBean bean = data.get(0);
                        DownloadEntity downloadEntity = new DownloadEntity();
                        downloadEntity.setData(bean.getUuid(), bean.getTitle(), bean.getFileType(), bean.getType(), bean.getLocalPath(), bean.getFileName(), DateUtil.getNowTime());
                        AppDataBase.getInstance().getDownloadDao().insert(downloadEntity);
                        mAdapter.notifyItemChanged(position);
                    }
                }).start();
            }

            @Override
            public void onOpen(String doc) {
                FileUtils.openWordFile(TpListActivity.this, doc);
            }
        });
        // Refresh restarts at page 1 and load-more advances a page; both do nothing until a region
        // is known, since queryPaper() returns early.
        mBinding.refreshlay.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPageIndex++;
                queryPaper();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPageIndex =1;
                queryPaper();
            }
        });

        mBinding.backLay.setOnClickListener(view -> finish());
        mBinding.regionTv.setOnClickListener(view -> RegionActivity.start(this, mRegionData));
        queryRegion();
    }

    @Override
    protected void initResponse() {
        mHomeVm.regionData.observe(this, dataResponse -> {
            if (dataResponse.isSuccess()) {
                List<RegionBean> dataList = dataResponse.getData();
                if (CommUtils.isListNotEmpty(dataList)) {
                    // The first region in the response becomes the default; an empty or failed
                    // response leaves mRegionData null, so no paper query is sent.
                    mRegionData = dataList.get(0);
                    mBinding.regionTv.setText(mRegionData.getName());
                    queryPaper();
                }
            }
        });
        mHomeVm.papersData.observe(this, dataResponse -> {
            dismissLoading();
            if (dataResponse.isSuccess()) {
                List<PaperBean> dataList = dataResponse.getData();
                // Page 1 replaces the list and later pages append to it; the refresh indicator is
                // finished on whichever path was used.
                if (mPageIndex == 1) {
                    mDataList.clear();
                    mBinding.refreshlay.finishRefresh();
                }else {
                    mBinding.refreshlay.finishLoadMore();
                }
                if (CommUtils.isListNotEmpty(dataList)) {
                    mDataList.addAll(dataList);
                }
                mAdapter.notifyDataSetChanged();
                // Visibility follows the whole accumulated list, not just this page, so an empty
                // later page keeps the existing rows shown.
                if (CommUtils.isListNotEmpty(mDataList)) {
                    mBinding.refreshlay.setVisibility(View.VISIBLE);
                   mBinding.include.noDataLay.setVisibility(View.GONE);
                }else {
                    mBinding.refreshlay.setVisibility(View.GONE);
                   mBinding.include.noDataLay.setVisibility(View.VISIBLE);
                }
            } else if (mPageIndex == 1) {
                // A failed first page keeps whatever rows were already shown, since the list is
                // only cleared on success.
                mBinding.refreshlay.finishRefresh(false);
            } else {
                // The failed page is requested again by the next load-more.
                mPageIndex--;
                mBinding.refreshlay.finishLoadMore(false);
            }
        });
    }

    private void queryRegion() {
        mHomeVm.getRegion(true);
    }

    private void queryPaper() {
        // Without a region there is nothing to query, and no loading view is shown.
        if (mRegionData == null) {
            return;
        }
        showLoading();
        // Each query sends the region id, the current page, a page size of 20 and the module.
        mHomeVm.getPapers(mRegionData.getId(), true, mPageIndex, mPageSize, mModule);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted. A RESULT_OK result must carry an Intent, and the region
        // under "region_data" replaces the current one and reloads from page 1.
        if (resultCode == RESULT_OK) {
            RegionBean region = data.getParcelableExtra("region_data");
            if (region != null) {
                mRegionData = region;
                mBinding.regionTv.setText(mRegionData.getName());
                mPageIndex = 1;
                queryPaper();
            }
        }
    }

    /**
     * Launches the list with no extras; the region and module are resolved inside init().
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, TpListActivity.class));
    }
}
