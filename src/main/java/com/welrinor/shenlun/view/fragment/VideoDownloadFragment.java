/*
 * Shows the user's downloaded videos in four category sections, each a RecyclerView fed from the
 * local download table. queryData reads one category's rows and deletes any row whose file is no
 * longer cached. It refills that category's list and adapter, then recomputes which sections, or
 * the no-data layout, are visible. Deleting an item removes its row and file and re-runs queryData
 * for that category. The shared video player is paused when the fragment pauses and released when
 * it is destroyed.
 */
package com.welrinor.shenlun.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.mmkv.MMKV;
import com.welrinor.shenlun.adapter.VideoDownloadAdapter;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.databinding.FragmentVideoDownloadBinding;
import com.welrinor.shenlun.model.db.AppDataBase;
import com.welrinor.shenlun.model.db.entity.DownloadEntity;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.utils.DataUtil;
import com.welrinor.shenlun.widgets.DownloadDelTipDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoDownloadFragment extends BaseFragment<FragmentVideoDownloadBinding> {
    private String mModule;

    /**
     * One list per category, in the order 命名规律及趋势, 题目视频, 课程视频, 打卡任务; each list is passed to the
     * adapter of the same letter, and the section layout of that letter is shown only while the
     * list has entries.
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
    protected FragmentVideoDownloadBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentVideoDownloadBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        // Reads the stored "module" setting, falling back to "writing" when nothing has been
        // saved.
        mModule = MMKV.defaultMMKV().getString("module", "writing");
        aAdapter = new VideoDownloadAdapter(mContext, aList);
        mBinding.aRcv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.aRcv.setAdapter(aAdapter);
        // The dialog's callback first deletes the database row, then deletes the local file, then
        // re-queries the same category so that its list, adapter and section visibility all
        // reflect the removal.
        aAdapter.setListener((entity, pos) -> {
            new DownloadDelTipDialog(getActivity(), () -> {
                AppDataBase.getInstance().getDownloadDao().delete(entity);
                new File(entity.getLocalPath()).delete();
                queryData("命名规律及趋势");
            }).show();
        });

        bAdapter = new VideoDownloadAdapter(mContext, bList);
        mBinding.bRcv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.bRcv.setAdapter(bAdapter);
        bAdapter.setListener((entity, pos) -> {
            new DownloadDelTipDialog(getActivity(), () -> {
                AppDataBase.getInstance().getDownloadDao().delete(entity);
                new File(entity.getLocalPath()).delete();
                queryData("题目视频");
            }).show();
        });

        cAdapter = new VideoDownloadAdapter(mContext, cList);
        mBinding.cRcv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.cRcv.setAdapter(cAdapter);
        cAdapter.setListener((entity, pos) -> {
            new DownloadDelTipDialog(getActivity(), () -> {
                AppDataBase.getInstance().getDownloadDao().delete(entity);
                new File(entity.getLocalPath()).delete();
                queryData("课程视频");
            }).show();
        });

        dAdapter = new VideoDownloadAdapter(mContext, dList);
        mBinding.dRcv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.dRcv.setAdapter(dAdapter);
        dAdapter.setListener((entity, pos) -> {
            new DownloadDelTipDialog(getActivity(), () -> {
                AppDataBase.getInstance().getDownloadDao().delete(entity);
                new File(entity.getLocalPath()).delete();
                queryData("打卡任务");
            }).show();
        });


        // Each call recomputes visibility across all four lists, so the sections only reach their
        // final state after the fourth call; until then, lists not yet loaded still count as
        // empty.
        queryData("命名规律及趋势");
        queryData("题目视频");
        queryData("课程视频");
        queryData("打卡任务");
    }

    @Override
    protected void initResponse() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses whatever the shared video manager is playing when this fragment leaves the
        // foreground.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every video held by the shared manager once the fragment is gone.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onLazyLoad() {

    }

    //查询之前下载好的
    private void queryData(String type) {
        // Fetches the rows stored under kind "video" for this category; a null or empty result
        // skips the filter loop and leaves newEntityList empty.
        List<DownloadEntity> downloadEntityList = AppDataBase.getInstance().getDownloadDao().queryWritingByType("video", type);
        //去掉本地没有缓存的
        List<DownloadEntity> newEntityList = new ArrayList<>();
        if (CommUtils.isListNotEmpty(downloadEntityList))
            for (DownloadEntity entity : downloadEntityList) {
                // Rows whose file is no longer in the local cache are removed from the database
                // here, so a missing file drops out of the table rather than only out of the list.
                if (DataUtil.isLocalCache(entity)) {
                    newEntityList.add(entity);
                } else {
                    AppDataBase.getInstance().getDownloadDao().delete(entity);
                }
            }

        // The list is cleared and refilled in place, keeping the same object that was passed to
        // the adapter, and then that adapter is notified; a type matching no case updates nothing
        // but still reaches the visibility step below.
        switch (type) {
            case "命名规律及趋势":
                aList.clear();
                if (CommUtils.isListNotEmpty(newEntityList))
                    aList.addAll(newEntityList);
                aAdapter.notifyDataSetChanged();
                break;
            case "题目视频":
                bList.clear();
                if (CommUtils.isListNotEmpty(newEntityList))
                    bList.addAll(newEntityList);
                bAdapter.notifyDataSetChanged();
                break;
            case "课程视频":
                cList.clear();
                if (CommUtils.isListNotEmpty(newEntityList))
                    cList.addAll(newEntityList);
                cAdapter.notifyDataSetChanged();
                break;
            case "打卡任务":
                dList.clear();
                if (CommUtils.isListNotEmpty(newEntityList))
                    dList.addAll(newEntityList);
                dAdapter.notifyDataSetChanged();
                break;
        }

        // If all four lists are empty, every section is hidden and only the no-data layout shows.
        // Otherwise each section follows its own list: with two entries in bList and none
        // elsewhere, only bLay is visible and noDataLay is gone.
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
