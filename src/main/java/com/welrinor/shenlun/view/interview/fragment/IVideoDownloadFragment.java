/*
 * Shows downloaded interview videos in four sections, one per topic type string, and each section
 * has its own RecyclerView, adapter and backing list. init sets up the four adapters and loads
 * every type. queryData reads the download table for one type, removes rows whose local copy fails
 * DataUtil.isLocalCache, refills that type's list, and then works out which sections and the
 * empty-state layout are visible. Deleting an item removes its row and file and then reloads only
 * that type. GSYVideoManager playback is paused and released along with the fragment lifecycle.
 */
package com.welrinor.shenlun.view.interview.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.welrinor.shenlun.ui.adapter.VideoDownloadAdapter;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.databinding.FragmentIVideoDownloadBinding;
import com.welrinor.shenlun.model.db.AppDataBase;
import com.welrinor.shenlun.model.db.entity.DownloadEntity;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.DataUtil;
import com.welrinor.shenlun.widgets.DownloadDelTipDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IVideoDownloadFragment extends BaseFragment<FragmentIVideoDownloadBinding> {
    /**
     * Backing lists for the sections of "命名规律及趋势", "题目视频", "课程视频" and "打卡任务" in that order.
     * queryData clears and refills them in place and then calls the matching adapter's
     * notifyDataSetChanged.
     */
    private List<DownloadEntity> aList = new ArrayList<>();
    private List<DownloadEntity> bList = new ArrayList<>();
    private List<DownloadEntity> cList = new ArrayList<>();
    private List<DownloadEntity> dList = new ArrayList<>();

    private VideoDownloadAdapter aAdapter;
    private VideoDownloadAdapter bAdapter;
    private VideoDownloadAdapter cAdapter;
    private VideoDownloadAdapter dAdapter;

    @Override
    protected FragmentIVideoDownloadBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentIVideoDownloadBinding.inflate(inflater);
    }

    @Override
    protected void initResponse() {

    }

    @Override
    protected void init() {
        aAdapter = new VideoDownloadAdapter(mContext, aList);
        mBinding.aRcv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.aRcv.setAdapter(aAdapter);
        // When the adapter reports an item, a confirmation dialog opens. Only on confirm is the
        // row deleted, its local file removed and this section's type queried again, which also
        // recalculates every section's visibility.
        aAdapter.setListener((entity, position) -> new DownloadDelTipDialog(getActivity(), () -> {
            AppDataBase.getInstance().getDownloadDao().delete(entity);
            new File(entity.getLocalPath()).delete();
            queryData("命名规律及趋势");
        }).show());

        bAdapter = new VideoDownloadAdapter(mContext, bList);
        mBinding.bRcv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.bRcv.setAdapter(bAdapter);
        bAdapter.setListener((entity, position) -> new DownloadDelTipDialog(getActivity(), () -> {
            AppDataBase.getInstance().getDownloadDao().delete(entity);
            new File(entity.getLocalPath()).delete();
            queryData("题目视频");
        }).show());

        cAdapter = new VideoDownloadAdapter(mContext, cList);
        mBinding.cRcv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.cRcv.setAdapter(cAdapter);
        cAdapter.setListener((entity, position) -> new DownloadDelTipDialog(getActivity(), () -> {
            AppDataBase.getInstance().getDownloadDao().delete(entity);
            new File(entity.getLocalPath()).delete();
            queryData("课程视频");
        }).show());

        dAdapter = new VideoDownloadAdapter(mContext, dList);
        mBinding.dRcv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.dRcv.setAdapter(dAdapter);
        dAdapter.setListener((entity, position) -> new DownloadDelTipDialog(getActivity(), () -> {
            AppDataBase.getInstance().getDownloadDao().delete(entity);
            new File(entity.getLocalPath()).delete();
            queryData("打卡任务");
        }).show());

        // Each call replaces one list and then checks visibility against all four lists, so the
        // empty state is only final after the last call. The DAO reads happen directly inside
        // queryData.
        queryData("命名规律及趋势");
        queryData("题目视频");
        queryData("课程视频");
        queryData("打卡任务");
    }


    @Override
    protected void onLazyLoad() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // GSYVideoManager drives the library's current player, and pausing here stops playback
        // while the fragment is not resumed.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player the library holds once the fragment is destroyed.
        GSYVideoManager.releaseAllVideos();
    }

    private void queryData(String topType) {
        List<DownloadEntity> downloadList = AppDataBase.getInstance().getDownloadDao().queryInterviewByType("video", topType);
        List<DownloadEntity> listTemp = new ArrayList<>();
        if (CommUtils.isListNotEmpty(downloadList)) {
            for (DownloadEntity entity : downloadList) {
                // Rows that DataUtil.isLocalCache rejects are deleted from the database as they
                // are met, so displaying a type also prunes its stale entries.
                if (DataUtil.isLocalCache(entity)) listTemp.add(entity);
                else AppDataBase.getInstance().getDownloadDao().delete(entity);
            }
        }
        // Only the list that matches topType is replaced. A type string outside these four cases
        // changes no list but still reaches the visibility update below.
        switch (topType) {
            case "命名规律及趋势":
                aList.clear();
                if (CommUtils.isListNotEmpty(listTemp)) aList.addAll(listTemp);
                aAdapter.notifyDataSetChanged();
                break;
            case "题目视频":
                bList.clear();
                if (CommUtils.isListNotEmpty(listTemp)) bList.addAll(listTemp);
                bAdapter.notifyDataSetChanged();
                break;
            case "课程视频":
                cList.clear();
                if (CommUtils.isListNotEmpty(listTemp)) cList.addAll(listTemp);
                cAdapter.notifyDataSetChanged();
                break;
            case "打卡任务":
                dList.clear();
                if (CommUtils.isListNotEmpty(listTemp)) dList.addAll(listTemp);
                dAdapter.notifyDataSetChanged();
                break;
        }
        // Example: if only "题目视频" returned two cached rows, bLay becomes visible, aLay, cLay and
        // dLay are gone, and noDataLay is hidden. If all four lists are empty, every section is
        // gone and noDataLay is shown.
        if (CommUtils.isListEmpty(aList) && CommUtils.isListEmpty(bList) && CommUtils.isListEmpty(cList) && CommUtils.isListEmpty(dList)) {
            mBinding.aLay.setVisibility(View.GONE);
            mBinding.bLay.setVisibility(View.GONE);
            mBinding.cLay.setVisibility(View.GONE);
            mBinding.dLay.setVisibility(View.GONE);
            mBinding.include.noDataLay.setVisibility(View.VISIBLE);
        } else {
            mBinding.aLay.setVisibility(CommUtils.isListNotEmpty(aList) ? View.VISIBLE : View.GONE);
            mBinding.bLay.setVisibility(CommUtils.isListNotEmpty(bList) ? View.VISIBLE : View.GONE);
            mBinding.cLay.setVisibility(CommUtils.isListNotEmpty(cList) ? View.VISIBLE : View.GONE);
            mBinding.dLay.setVisibility(CommUtils.isListNotEmpty(dList) ? View.VISIBLE : View.GONE);
            mBinding.include.noDataLay.setVisibility(View.GONE);
        }
    }
}
