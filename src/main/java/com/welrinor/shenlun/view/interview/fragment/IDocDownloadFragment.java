/*
 * Lists the downloaded interview documents in five sections, each a RecyclerView with its own
 * entity list and DocDownloadAdapter. init wires every adapter's delete listener and item click,
 * then calls queryData once per category string. queryData reloads one category from the download
 * DAO, deletes rows that DataUtil.isLocalCache rejects, refills the matching list and recomputes
 * which sections and the empty-state layout are visible. The lists are handed to their adapters at
 * construction and are only cleared and refilled in place, followed by notifyDataSetChanged.
 */
package com.welrinor.shenlun.view.interview.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welrinor.shenlun.ui.adapter.DocDownloadAdapter;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.databinding.FragmentIDocDownloadBinding;
import com.welrinor.shenlun.model.db.AppDataBase;
import com.welrinor.shenlun.model.db.entity.DownloadEntity;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.DataUtil;
import com.welrinor.shenlun.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment whose five sections map one-to-one to the five category strings that queryData accepts.
 */
public class IDocDownloadFragment extends BaseFragment<FragmentIDocDownloadBinding> {
    /**
     * aList through eList back the sections in the same order as the queryData calls in init:
     * aList for the first category string, eList for the last.
     */
    private List<DownloadEntity> aList = new ArrayList<>();
    private List<DownloadEntity> bList = new ArrayList<>();
    private List<DownloadEntity> cList = new ArrayList<>();
    private List<DownloadEntity> dList = new ArrayList<>();
    private List<DownloadEntity> eList = new ArrayList<>();
    /**
     * Each adapter is built over the list with the same letter, so the two must stay paired when
     * sections are added or removed.
     */
    private DocDownloadAdapter aAdapter;
    private DocDownloadAdapter bAdapter;
    private DocDownloadAdapter cAdapter;
    private DocDownloadAdapter dAdapter;
    private DocDownloadAdapter eAdapter;

    @Override
    protected FragmentIDocDownloadBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentIDocDownloadBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init() {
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

        // Deleting removes the database row, then the file at its local path, then reloads only
        // this category; the reload runs last so the removed row is not read back, and the section
        // hides if that was its only entry.
        aAdapter.setListener((downloadEntity, i) -> {
            AppDataBase.getInstance().getDownloadDao().delete(downloadEntity);
            new File(downloadEntity.getLocalPath()).delete();
            queryData("地区+题型历年真题");
        });
        // Tapping an entry opens its stored local file through FileUtils.openWordFile; nothing is
        // downloaded here.
        aAdapter.setOnItemClickListener(new BaseRcAdapter.OnItemClickListener<DownloadEntity>() {
            @Override
            public void onItemClick(DownloadEntity downloadEntity, int i) {
                FileUtils.openWordFile(mContext, downloadEntity.getLocalPath());
            }
        });
        bAdapter.setListener((downloadEntity, i) -> {
            AppDataBase.getInstance().getDownloadDao().delete(downloadEntity);
            new File(downloadEntity.getLocalPath()).delete();
            queryData("地区+题型强化练习");
        });
        bAdapter.setOnItemClickListener(new BaseRcAdapter.OnItemClickListener<DownloadEntity>() {
            @Override
            public void onItemClick(DownloadEntity downloadEntity, int i) {
                FileUtils.openWordFile(mContext, downloadEntity.getLocalPath());
            }
        });
        cAdapter.setListener((downloadEntity, i) -> {
            AppDataBase.getInstance().getDownloadDao().delete(downloadEntity);
            new File(downloadEntity.getLocalPath()).delete();
            queryData("题型文档");
        });
        cAdapter.setOnItemClickListener(new BaseRcAdapter.OnItemClickListener<DownloadEntity>() {
            @Override
            public void onItemClick(DownloadEntity downloadEntity, int i) {
                FileUtils.openWordFile(mContext, downloadEntity.getLocalPath());
            }
        });
        dAdapter.setListener((downloadEntity, i) -> {
            AppDataBase.getInstance().getDownloadDao().delete(downloadEntity);
            new File(downloadEntity.getLocalPath()).delete();
            queryData("套卷文档");
        });
        dAdapter.setOnItemClickListener(new BaseRcAdapter.OnItemClickListener<DownloadEntity>() {
            @Override
            public void onItemClick(DownloadEntity downloadEntity, int i) {
                FileUtils.openWordFile(mContext, downloadEntity.getLocalPath());
            }
        });
        eAdapter.setListener((downloadEntity, i) -> {
            AppDataBase.getInstance().getDownloadDao().delete(downloadEntity);
            new File(downloadEntity.getLocalPath()).delete();
            queryData("备考热点");
        });
        eAdapter.setOnItemClickListener(new BaseRcAdapter.OnItemClickListener<DownloadEntity>() {
            @Override
            public void onItemClick(DownloadEntity downloadEntity, int i) {
                FileUtils.openWordFile(mContext, downloadEntity.getLocalPath());
            }
        });

        // Each call re-evaluates the overall empty state from all five lists, so after the fifth
        // call that state reflects every category.
        queryData("地区+题型历年真题");
        queryData("地区+题型强化练习");
        queryData("题型文档");
        queryData("套卷文档");
        queryData("备考热点");
    }

    @Override
    protected void initResponse() {

    }

    @Override
    protected void onLazyLoad() {

    }

    /**
     * Runs its database query, deletes and view updates on the calling thread, which is the main
     * thread for the init and listener calls shown.
     */
    private void queryData(String downloadType) {
        // Queries with "doc" and the category string; a null or empty result is handled by the
        // isListNotEmpty guard and yields an empty cacheList.
        List<DownloadEntity> resultList = AppDataBase.getInstance().getDownloadDao().queryInterviewByType("doc", downloadType);
        List<DownloadEntity> cacheList = new ArrayList<>();
        if (CommUtils.isListNotEmpty(resultList)) {
            for (DownloadEntity entity : resultList) {
                // Rows that fail isLocalCache are deleted from the database while being filtered.
                // For example, 3 rows with 1 failing gives 2 shown entries and 1 deleted row.
                if (DataUtil.isLocalCache(entity)) {
                    cacheList.add(entity);
                } else {
                    AppDataBase.getInstance().getDownloadDao().delete(entity);
                }
            }
        }

        // Matching is on the exact string. An unknown type leaves every list untouched but still
        // runs the visibility pass below, after any stale rows for it have been deleted.
        switch (downloadType) {
            case "地区+题型历年真题":
                // Clearing first drops rows that no longer exist, such as one just deleted. An
                // empty cacheList leaves the list empty and hides this section's header and
                // RecyclerView.
                aList.clear();
                if (CommUtils.isListNotEmpty(cacheList)) {
                    aList.addAll(cacheList);
                    mBinding.aLay.setVisibility(View.VISIBLE);
                    mBinding.aRcv.setVisibility(View.VISIBLE);
                } else {
                    mBinding.aLay.setVisibility(View.GONE);
                    mBinding.aRcv.setVisibility(View.GONE);
                }

                aAdapter.notifyDataSetChanged();
                break;
            case "地区+题型强化练习":
                bList.clear();
                if (CommUtils.isListNotEmpty(cacheList)) {
                    bList.addAll(cacheList);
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
                if (CommUtils.isListNotEmpty(cacheList)) {
                    cList.addAll(cacheList);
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
                if (CommUtils.isListNotEmpty(cacheList)) {
                    dList.addAll(cacheList);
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
                if (CommUtils.isListNotEmpty(cacheList)) {
                    eList.addAll(cacheList);
                    mBinding.eLay.setVisibility(View.VISIBLE);
                    mBinding.eRcv.setVisibility(View.VISIBLE);
                } else {
                    mBinding.eLay.setVisibility(View.GONE);
                    mBinding.eRcv.setVisibility(View.GONE);
                }
                eAdapter.notifyDataSetChanged();
                break;
            default:

                break;
        }

        // When all five lists are empty the whole data area is hidden and the shared no-data
        // layout is shown instead.
        if (CommUtils.isListEmpty(aList) && CommUtils.isListEmpty(bList) && CommUtils.isListEmpty(cList) && CommUtils.isListEmpty(dList) && CommUtils.isListEmpty(eList)) {
            mBinding.dataLay.setVisibility(View.GONE);
            mBinding.include.noDataLay.setVisibility(View.VISIBLE);
        } else {
            // With data present, every section's visibility is rederived from its own list, not
            // only the one just reloaded. Sections filled by earlier calls therefore stay visible
            // after dataLay is shown again.
            mBinding.dataLay.setVisibility(View.VISIBLE);
            mBinding.include.noDataLay.setVisibility(View.GONE);

            mBinding.aLay.setVisibility(CommUtils.isListNotEmpty(aList) ? View.VISIBLE : View.GONE);
            mBinding.aRcv.setVisibility(CommUtils.isListNotEmpty(aList) ? View.VISIBLE : View.GONE);

            mBinding.bLay.setVisibility(CommUtils.isListNotEmpty(bList) ? View.VISIBLE : View.GONE);
            mBinding.bRcv.setVisibility(CommUtils.isListNotEmpty(bList) ? View.VISIBLE : View.GONE);

            mBinding.cLay.setVisibility(CommUtils.isListNotEmpty(cList) ? View.VISIBLE : View.GONE);
            mBinding.cRcv.setVisibility(CommUtils.isListNotEmpty(cList) ? View.VISIBLE : View.GONE);

            mBinding.dLay.setVisibility(CommUtils.isListNotEmpty(dList) ? View.VISIBLE : View.GONE);
            mBinding.dRcv.setVisibility(CommUtils.isListNotEmpty(dList) ? View.VISIBLE : View.GONE);

            mBinding.eLay.setVisibility(CommUtils.isListNotEmpty(eList) ? View.VISIBLE : View.GONE);
            mBinding.eRcv.setVisibility(CommUtils.isListNotEmpty(eList) ? View.VISIBLE : View.GONE);
        }
    }

}
