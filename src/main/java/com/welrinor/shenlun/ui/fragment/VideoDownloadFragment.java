/*
 * Shows downloaded videos from the local download database in four sections, each tied to a page
 * name and backed by its own list, adapter and RecyclerView. queryData reloads one section: it
 * reads the "video" records for that page name and deletes the records DataUtil.isLocalCache
 * rejects. It then refills the matching list and updates the visibility of the sections and the
 * empty view. Deleting an item through the confirm dialog removes its record and file, then
 * reloads only that item's section. Video playback is paused with the fragment, and all players
 * are released when it is destroyed.
 */
package com.welrinor.shenlun.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.mmkv.MMKV;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.databinding.FragmentVideoDownloadBinding;
import com.welrinor.shenlun.model.db.AppDataBase;
import com.welrinor.shenlun.model.db.entity.DownloadEntity;
import com.welrinor.shenlun.ui.adapter.VideoDownloadAdapter;
import com.welrinor.shenlun.widgets.DownloadDelTipDialog;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.DataUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频已下载fragment
 */
public class VideoDownloadFragment extends BaseFragment<FragmentVideoDownloadBinding> {
    @Override
    protected FragmentVideoDownloadBinding initBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentVideoDownloadBinding.inflate(inflater);
    }

    private String mModule ;
    /**
     * The a, b, c and d adapters and lists match the page names 命名规律及趋势, 题目视频, 课程视频 and 打卡任务.
     */
    private VideoDownloadAdapter aAdapter, bAdapter, cAdapter, dAdapter;
    private List<DownloadEntity> aList = new ArrayList<>(),
            bList = new ArrayList<>(), cList = new ArrayList<>(), dList = new ArrayList<>();

    @Override
    protected void init() {
        mModule = MMKV.defaultMMKV().getString("module","writing") ;
        aAdapter = new VideoDownloadAdapter(mContext, aList);
        mBinding.aRcv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.aRcv.setAdapter(aAdapter);
        // The dialog callback runs on confirm: it deletes the database row, deletes the file at
        // its local path, then reloads section a so the row disappears.
        aAdapter.setListener((entity, position) -> new DownloadDelTipDialog(getActivity(), () -> {
            AppDataBase.getInstance().getDownloadDao().delete(entity);
            new File(entity.getLocalPath()).delete();
            queryData("命名规律及趋势");
        }).show());
        bAdapter = new VideoDownloadAdapter(mContext, bList);
        mBinding.bRcv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.bRcv.setAdapter(bAdapter);
        // Same delete flow for section b, reloading 题目视频.
        bAdapter.setListener((entity, position) -> new DownloadDelTipDialog(getActivity(), () -> {
            AppDataBase.getInstance().getDownloadDao().delete(entity);
            new File(entity.getLocalPath()).delete();
            queryData("题目视频");
        }).show());
        cAdapter = new VideoDownloadAdapter(mContext, cList);
        mBinding.cRcv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.cRcv.setAdapter(cAdapter);
        // Same delete flow for section c, reloading 课程视频.
        cAdapter.setListener((entity, position) -> new DownloadDelTipDialog(getActivity(), () -> {
            AppDataBase.getInstance().getDownloadDao().delete(entity);
            new File(entity.getLocalPath()).delete();
            queryData("课程视频");
        }).show());
        dAdapter = new VideoDownloadAdapter(mContext, dList);
        mBinding.dRcv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.dRcv.setAdapter(dAdapter);
        // Same delete flow for section d, reloading 打卡任务.
        dAdapter.setListener((entity, position) -> new DownloadDelTipDialog(getActivity(), () -> {
            AppDataBase.getInstance().getDownloadDao().delete(entity);
            new File(entity.getLocalPath()).delete();
            queryData("打卡任务");
        }).show());
        // Load all four sections; the empty-view check runs after each call, so the state after
        // the fourth call is the one shown.
        queryData("命名规律及趋势");
        queryData("题目视频");
        queryData("课程视频");
        queryData("打卡任务");
    }

    @Override
    protected void initResponse() {

    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause playback together with the fragment.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release every player when the fragment is destroyed.
        GSYVideoManager.releaseAllVideos();
    }

    private void queryData(String pageName) {
        // Query by the type "video" and the page name; the page name is also the key the switch
        // below uses to pick a list.
        List<DownloadEntity> l = AppDataBase.getInstance().getDownloadDao().
                queryWritingByType("video",pageName) ;
        List<DownloadEntity> real = new ArrayList<>();
        if (CommUtils.isListNotEmpty(l)) {
            for (DownloadEntity i : l) {
                // Keep only records that DataUtil.isLocalCache accepts; the others are deleted
                // from the database, so stale entries are pruned whenever a section loads.
                if (DataUtil.isLocalCache(i)) {
                    real.add(i);
                } else {
                    AppDataBase.getInstance().getDownloadDao().delete(i);
                }
            }
        }
        // A page name matching no case updates no list, but the visibility is still recomputed
        // below.
        switch (pageName) {
            case "打卡任务":
                dList.clear();
                if (CommUtils.isListNotEmpty(real)) {
                    dList.addAll(real);
                }
                dAdapter.notifyDataSetChanged();
                break;
            case "命名规律及趋势":
                aList.clear();
                if (CommUtils.isListNotEmpty(real)) {
                    aList.addAll(real);
                }
                aAdapter.notifyDataSetChanged();
                break;
            case "课程视频":
                cList.clear();
                if (CommUtils.isListNotEmpty(real)) {
                    cList.addAll(real);
                }
                cAdapter.notifyDataSetChanged();
                break;
            case "题目视频":
                bList.clear();
                if (CommUtils.isListNotEmpty(real)) {
                    bList.addAll(real);
                }
                bAdapter.notifyDataSetChanged();
                break;
        }

        // If all four lists are empty, every section is hidden and the no-data view shows;
        // otherwise each non-empty section shows. For example, if only cList has items, cLay shows
        // and the rest, including the no-data view, are gone.
        if (CommUtils.isListEmpty(aList) && CommUtils.isListEmpty(bList) &&
                CommUtils.isListEmpty(cList) && CommUtils.isListEmpty(dList)) {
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
