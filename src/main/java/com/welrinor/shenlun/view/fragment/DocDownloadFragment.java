/*
 * Lists downloaded documents from the local database in five fixed categories and lets the user
 * open or delete them; each category has its own adapter, list, RecyclerView and header layout.
 * queryData is the single refresh path: it reads one category's doc rows, drops rows whose files
 * are no longer cached locally, refills that category's list and toggles its section. It then
 * chooses between the data layout and the empty view based on all five lists. init builds the five
 * sections, attaches open and delete handlers, and calls queryData once per category; each delete
 * handler removes the row and its file, then refreshes only its own category.
 */
package com.welrinor.shenlun.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welrinor.shenlun.adapter.DocDownloadAdapter;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.databinding.FragmentDocDownloadBinding;
import com.welrinor.shenlun.model.db.AppDataBase;
import com.welrinor.shenlun.model.db.entity.DownloadEntity;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.utils.DataUtil;
import com.welrinor.shenlun.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DocDownloadFragment extends BaseFragment<FragmentDocDownloadBinding> {
    //    1、地区+题型历年真题     doc/地区+题型历年真题
//    2、地区+题型强化练习     doc/地区+题型强化练习
//    3、题型文档     doc/题型文档
//    4、套卷文档     doc/套卷文档
//    5、备考热点     doc/备考热点

    private DocDownloadAdapter aAdapter;
    private DocDownloadAdapter bAdapter;
    private DocDownloadAdapter cAdapter;
    private DocDownloadAdapter dAdapter;
    private DocDownloadAdapter eAdapter;

    /**
     * One backing list per category; each is handed to its adapter once in init and afterwards
     * only cleared and refilled, never reassigned.
     */
    private List<DownloadEntity> aList = new ArrayList<>();
    private List<DownloadEntity> bList = new ArrayList<>();
    private List<DownloadEntity> cList = new ArrayList<>();
    private List<DownloadEntity> dList = new ArrayList<>();
    private List<DownloadEntity> eList = new ArrayList<>();

    @Override
    protected FragmentDocDownloadBinding initBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentDocDownloadBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    protected void init() {
        // The a–e lettering of the adapters matches the category order in queryData's switch.
        aAdapter = new DocDownloadAdapter(mContext, aList);
        bAdapter = new DocDownloadAdapter(mContext, bList);
        cAdapter = new DocDownloadAdapter(mContext, cList);
        dAdapter = new DocDownloadAdapter(mContext, dList);
        eAdapter = new DocDownloadAdapter(mContext, eList);

        mBinding.aRcv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.bRcv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.cRcv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.dRcv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.eRcv.setLayoutManager(new LinearLayoutManager(mContext));

        mBinding.aRcv.setAdapter(aAdapter);
        mBinding.bRcv.setAdapter(bAdapter);
        mBinding.cRcv.setAdapter(cAdapter);
        mBinding.dRcv.setAdapter(dAdapter);
        mBinding.eRcv.setAdapter(eAdapter);

        // Delete removes the database row first, then the file at its local path, then re-reads
        // the category so the row disappears and the section hides if that was its last entry.
        aAdapter.setListener((downloadEntity, position) -> {
            AppDataBase.getInstance().getDownloadDao().delete(downloadEntity);
            File file = new File(downloadEntity.getLocalPath());
            file.delete();
            queryData("地区+题型历年真题");
        });
        // Tapping a row opens its local file with FileUtils.openWordFile.
        aAdapter.setOnItemClickListener((downloadEntity, position) -> FileUtils.openWordFile(mContext, downloadEntity.getLocalPath()));

        bAdapter.setListener((downloadEntity, position) -> {
            AppDataBase.getInstance().getDownloadDao().delete(downloadEntity);
            File file = new File(downloadEntity.getLocalPath());
            file.delete();
            queryData("地区+题型强化练习");
        });
        bAdapter.setOnItemClickListener((downloadEntity, position) -> FileUtils.openWordFile(mContext, downloadEntity.getLocalPath()));

        cAdapter.setListener((downloadEntity, position) -> {
            AppDataBase.getInstance().getDownloadDao().delete(downloadEntity);
            File file = new File(downloadEntity.getLocalPath());
            file.delete();
            queryData("题型文档");
        });
        cAdapter.setOnItemClickListener((downloadEntity, position) -> FileUtils.openWordFile(mContext, downloadEntity.getLocalPath()));

        dAdapter.setListener((downloadEntity, position) -> {
            AppDataBase.getInstance().getDownloadDao().delete(downloadEntity);
            File file = new File(downloadEntity.getLocalPath());
            file.delete();
            queryData("套卷文档");
        });
        dAdapter.setOnItemClickListener((downloadEntity, position) -> FileUtils.openWordFile(mContext, downloadEntity.getLocalPath()));

        eAdapter.setListener((downloadEntity, position) -> {
            AppDataBase.getInstance().getDownloadDao().delete(downloadEntity);
            File file = new File(downloadEntity.getLocalPath());
            file.delete();
            queryData("备考热点");
        });
        eAdapter.setOnItemClickListener((downloadEntity, position) -> FileUtils.openWordFile(mContext, downloadEntity.getLocalPath()));

        // There is one call per category, and each call re-evaluates the overall empty state, so
        // after the fifth call the page reflects all five lists.
        queryData("地区+题型历年真题");
        queryData("地区+题型强化练习");
        queryData("题型文档");
        queryData("套卷文档");
        queryData("备考热点");
    }

    /**
     * mType must exactly equal one of the five case labels and is also the type passed to the
     * query; any other value changes no list and only re-runs the empty check.
     */
    private void queryData(String mType) {
        // Rows are selected by type doc and the given category, synchronously on the calling
        // thread.
        List<DownloadEntity> list = AppDataBase.getInstance().getDownloadDao().queryWritingByType("doc",mType);
        List<DownloadEntity> localList = new ArrayList<>();
        if (CommUtils.isListNotEmpty(list)) {
            for (DownloadEntity bean : list) {
                // Entries rejected by DataUtil.isLocalCache are deleted from the database during
                // the read, so each query also prunes stale rows from the table.
                if (DataUtil.isLocalCache(bean)) {
                    localList.add(bean);
                } else {
                    AppDataBase.getInstance().getDownloadDao().delete(bean);
                }
            }
        }
        switch (mType) {
            case "地区+题型历年真题":
                // The list is cleared before refilling so repeated queries never duplicate rows;
                // an empty result hides both the header and the list.
                aList.clear();
                if (CommUtils.isListNotEmpty(localList)) {
                    aList.addAll(localList);
                    mBinding.aLay.setVisibility(View.VISIBLE);
                    mBinding.aRcv.setVisibility(View.VISIBLE);
                } else {
                    mBinding.aLay.setVisibility(View.GONE);
                    mBinding.aRcv.setVisibility(View.GONE);
                }
                // The adapter redraws after the list has been refilled in place.
                aAdapter.notifyDataSetChanged();
                break;
            case "地区+题型强化练习":
                bList.clear();
                if (CommUtils.isListNotEmpty(localList)) {
                    bList.addAll(localList);
                    mBinding.bLay.setVisibility(View.VISIBLE);
                    mBinding.bRcv.setVisibility(View.VISIBLE);
                } else {
                    mBinding.bLay.setVisibility(View.GONE);
                    mBinding.bRcv.setVisibility(View.GONE);
                }
                bAdapter.notifyDataSetChanged();
                break;
            case "题型文档":
                cList.clear();
                if (CommUtils.isListNotEmpty(localList)) {
                    cList.addAll(localList);
                    mBinding.cLay.setVisibility(View.VISIBLE);
                    mBinding.cRcv.setVisibility(View.VISIBLE);
                } else {
                    mBinding.cLay.setVisibility(View.GONE);
                    mBinding.cRcv.setVisibility(View.GONE);
                }
                cAdapter.notifyDataSetChanged();
                break;
            case "套卷文档":
                dList.clear();
                if (CommUtils.isListNotEmpty(localList)) {
                    dList.addAll(localList);
                    mBinding.dLay.setVisibility(View.VISIBLE);
                    mBinding.dRcv.setVisibility(View.VISIBLE);
                } else {
                    mBinding.dLay.setVisibility(View.GONE);
                    mBinding.dRcv.setVisibility(View.GONE);
                }
                dAdapter.notifyDataSetChanged();
                break;
            case "备考热点":
                eList.clear();
                if (CommUtils.isListNotEmpty(localList)) {
                    eList.addAll(localList);
                    mBinding.eLay.setVisibility(View.VISIBLE);
                    mBinding.eRcv.setVisibility(View.VISIBLE);
                } else {
                    mBinding.eLay.setVisibility(View.GONE);
                    mBinding.eRcv.setVisibility(View.GONE);
                }
                eAdapter.notifyDataSetChanged();
                break;
        }
        // The whole data layout is hidden and the shared empty view shown only when all five lists
        // are empty. For example, deleting the last 套卷文档 file while other categories still have
        // files keeps the data layout.
        if (CommUtils.isListEmpty(aList)
                && CommUtils.isListEmpty(bList)
                && CommUtils.isListEmpty(cList)
                && CommUtils.isListEmpty(dList)
                && CommUtils.isListEmpty(eList)) {
            mBinding.dataLay.setVisibility(View.GONE);
            mBinding.include.noDataLay.setVisibility(View.VISIBLE);
        } else {
            mBinding.dataLay.setVisibility(View.VISIBLE);
            mBinding.include.noDataLay.setVisibility(View.GONE);
            // Re-applies every section's visibility from its current list, so sections this call
            // did not touch stay in step with their data.
            mBinding.aLay.setVisibility(CommUtils.isListNotEmpty(aList)?View.VISIBLE:View.GONE);
            mBinding.aRcv.setVisibility(CommUtils.isListNotEmpty(aList)?View.VISIBLE:View.GONE);
            mBinding.bLay.setVisibility(CommUtils.isListNotEmpty(bList)?View.VISIBLE:View.GONE);
            mBinding.bRcv.setVisibility(CommUtils.isListNotEmpty(bList)?View.VISIBLE:View.GONE);
            mBinding.cLay.setVisibility(CommUtils.isListNotEmpty(cList)?View.VISIBLE:View.GONE);
            mBinding.cRcv.setVisibility(CommUtils.isListNotEmpty(cList)?View.VISIBLE:View.GONE);
            mBinding.dLay.setVisibility(CommUtils.isListNotEmpty(dList)?View.VISIBLE:View.GONE);
            mBinding.dRcv.setVisibility(CommUtils.isListNotEmpty(dList)?View.VISIBLE:View.GONE);
            mBinding.eLay.setVisibility(CommUtils.isListNotEmpty(eList)?View.VISIBLE:View.GONE);
            mBinding.eRcv.setVisibility(CommUtils.isListNotEmpty(eList)?View.VISIBLE:View.GONE);
        }
    }

    @Override
    protected void initResponse() {

    }

    @Override
    protected void onLazyLoad() {

    }
}
