/*
 * Shows a paged list of test papers filtered by a region and a module, and lets the user download
 * each paper as a document or open the downloaded copy. `init` wires up the adapter, the
 * pull-to-refresh listener and the region picker, then calls `queryRegion`. The region observer
 * stores the first region and calls `queryPaper`, and the papers observer merges each page into
 * `mDataList`. Papers can only load after a region is known, because `queryPaper` does nothing
 * while `mRegionData` is null. `mPageIndex` is shared state: it decides whether a response
 * replaces the list or is appended to it, and it is rolled back when loading a later page fails.
 */
package com.welrinor.shenlun.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mmkv.MMKV;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityTpListBinding;
import com.welrinor.shenlun.model.bean.DocDownloadBean;
import com.welrinor.shenlun.model.bean.PaperBean;
import com.welrinor.shenlun.bean.RegionBean;
import com.welrinor.shenlun.model.db.AppDataBase;
import com.welrinor.shenlun.model.db.entity.DownloadEntity;
import com.welrinor.shenlun.ui.adapter.TestPaperAdapter;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.Downloader;
import com.welrinor.shenlun.util.FileUtils;
import com.welrinor.shenlun.vm.HomeVm;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 套卷文档列表
 */
public class TpListActivity extends BaseActivity<ActivityTpListBinding> {

    /**
     * Module filter read from the "module" extra and passed unchanged to every `getPapers` call.
     */
    private String mModule;
    private TestPaperAdapter mAdapter;
    /**
     * The adapter holds this same list, so it is changed in place and then redrawn with notify
     * calls rather than being replaced.
     */
    private List<PaperBean> mDataList = new ArrayList<>();
    /**
     * One-based page number. Page 1 means the response replaces the list; any higher page is
     * appended.
     */
    private int mPageIndex = 1;
    private int mPageSize = 20;
    /**
     * Null until the region response or the region picker supplies a value. `queryPaper` is a
     * no-op until then.
     */
    private RegionBean mRegionData;
    private HomeVm mHomeVm;

    @Override
    protected ActivityTpListBinding initBinding(LayoutInflater inflater) {
        return ActivityTpListBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        mModule = getIntent().getStringExtra("module");
        mHomeVm = new ViewModelProvider(this).get(HomeVm.class);

        mBinding.dataRcv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TestPaperAdapter(this, mDataList);
        mBinding.dataRcv.setAdapter(mAdapter);

        // Tapping a row opens the detail screen for that paper's id.
        mAdapter.setOnItemClickListener((data, position) -> PaperDetailActivity.start(TpListActivity.this, data.getId()));
        mAdapter.setListener(new TestPaperAdapter.OnOperateListener() {
            @Override
            public void onDownload(String uuid, String fileName, String url, int position) {
                //下载
                String type = "doc";
                // Describes the file to fetch. "doc" is the type and the fixed label is the title
                // later saved with the download record.
                DocDownloadBean bean = new DocDownloadBean(uuid, fileName, "套卷文档", url, type);
                // Downloads into the document download directory and reports progress through the
                // listener below. Only `onCompleted` does any work.
                Downloader.create(FileUtils.getDocDownloadDir(), bean)
                        .setDownloadListener(new Downloader.DownloadListener<DocDownloadBean>() {
                                                 @Override
                                                 public void onStart(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                                 }

                                                 @Override
                                                 public void onPause(BaseDownloadTask task) {

                                                 }

                                                 @Override
                                                 public void onError(BaseDownloadTask task, int remainTask) {
                                                 }

                                                 @Override
                                                 public void onProgress(BaseDownloadTask task, BigDecimal percent, int soFarBytes, int totalBytes) {

                                                 }

                                                 @Override
                                                 public void onCompleted(List<DocDownloadBean> datas) {
                                                     // Takes the first finished bean and saves a download
                                                     // record with the current time. It then redraws the
                                                     // row at the position captured when the download
                                                     // began.
                                                     DocDownloadBean bean = datas.get(0);
                                                     DownloadEntity entity = new DownloadEntity();
                                                     entity.setData(bean.getUuid(), bean.getTitle(), bean.getFileType(), bean.getType(), bean.getLocalPath(), bean.getFileName(), DateUtil.getNowTime());
                                                     AppDataBase.getInstance().getDownloadDao().insert(entity);
                                                     mAdapter.notifyItemChanged(position);
                                                 }

                                                 @Override
                                                 public void onSuccess(BaseDownloadTask task, int taskCount) {

                                                 }
                                             }

                        ).start();
            }

            @Override
            public void onOpen(String mLocalPath) {
                // Opens an already downloaded file from its local path as a Word document.
                FileUtils.openWordFile(TpListActivity.this, mLocalPath);
            }
        });

        mBinding.refreshlay.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the query. If the request fails, the papers
                // observer steps it back.
                mPageIndex++;
                queryPaper();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the observer clear the old rows before adding the new
                // ones.
                mPageIndex = 1;
                queryPaper();
            }
        });

        mBinding.backLay.setOnClickListener(view -> finish());
        // The picker gets the current region, and its choice comes back through
        // `onActivityResult`.
        mBinding.regionTv.setOnClickListener(view -> RegionActivity.start(TpListActivity.this, mRegionData));
        // Starts the loading chain: region first, then papers from the region observer.
        queryRegion();
    }

    @Override
    protected void initResponse() {
        // The first region in the response becomes the default. A failed or empty response leaves
        // `mRegionData` null, so no papers are requested.
        mHomeVm.regionData.observe(this, response -> {
            if (response.isSuccess()) {
                List<RegionBean> data = response.getData();
                if (CommUtils.isListNotEmpty(data)) {
                    mRegionData = data.get(0);
                    mBinding.regionTv.setText(mRegionData.getName());
                    queryPaper();
                }
            }
        });

        mHomeVm.papersData.observe(this, response -> {
            // The loading indicator started in `queryPaper` is hidden for every response, whether
            // it succeeded or failed.
            dismissLoading();
            if (response.isSuccess()) {
                List<PaperBean> data = response.getData();
                // Refresh (page 1) clears the rows and ends the refresh animation; a later page,
                // such as 3, keeps the rows and ends the load-more animation.
                if (mPageIndex == 1) {
                    mDataList.clear();
                    mBinding.refreshlay.finishRefresh();
                } else {
                    mBinding.refreshlay.finishLoadMore();
                }

                if (CommUtils.isListNotEmpty(data)) {
                    mDataList.addAll(data);
                }
                mAdapter.notifyDataSetChanged();

                // Visibility depends on the whole accumulated list, not just this page. An empty
                // third page still shows the earlier rows.
                if (CommUtils.isListNotEmpty(mDataList)) {
                    mBinding.refreshlay.setVisibility(View.VISIBLE);
                    mBinding.include.noDataLay.setVisibility(View.GONE);
                } else {
                    mBinding.refreshlay.setVisibility(View.GONE);
                    mBinding.include.noDataLay.setVisibility(View.VISIBLE);
                }
            } else if (mPageIndex == 1) {
                // When the first page fails, the refresh is marked failed and the rows already
                // shown stay on screen.
                mBinding.refreshlay.finishRefresh(false);
            } else {
                // When a later page fails, the page number is undone. For example, a failed page 3
                // returns the index to 2, so the next load-more asks for page 3 again.
                mBinding.refreshlay.finishLoadMore(false);
                mPageIndex--;
            }
        });
    }

    private void queryRegion() {
        mHomeVm.getRegion(true);
    }

    private void queryPaper() {
        // Requests made before a region exists are dropped, not queued.
        if (mRegionData != null) {
            showLoading();
            mHomeVm.getPapers(mRegionData.getId(), true, mPageIndex, mPageSize, mModule);
        }
    }

    //接收省市区选取的回参
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result carrying a region changes the filter. Page 1 is then requested again,
        // so the list is replaced.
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

    public static void start(Context context, String module) {
        // The module is saved under "module" in the default MMKV store as well as being passed as
        // an intent extra.
        MMKV.defaultMMKV().encode("module", module);
        Intent starter = new Intent(context, TpListActivity.class);
        starter.putExtra("module", module);
        context.startActivity(starter);
    }
}
