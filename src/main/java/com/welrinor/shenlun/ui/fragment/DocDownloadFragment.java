/*
 * Lists downloaded "doc" records from the local database in five sections, each with its own list,
 * adapter, RecyclerView and header layout, keyed by a type string. init gives each adapter two
 * callbacks. Delete removes the database row and the local file, then reloads only that section.
 * Click opens the local file with FileUtils.openWordFile. queryData reads one type, discards rows
 * that fail DataUtil.isLocalCache, refills the matching list, sets that section's visibility, then
 * recomputes the page-wide empty state from all five lists. The lists are never reassigned, only
 * cleared and refilled, and each refill is followed by notifyDataSetChanged on its adapter.
 */
package com.welrinor.shenlun.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.databinding.FragmentDocDownloadBinding;
import com.welrinor.shenlun.model.db.AppDataBase;
import com.welrinor.shenlun.model.db.entity.DownloadEntity;
import com.welrinor.shenlun.ui.adapter.DocDownloadAdapter;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.DataUtil;
import com.welrinor.shenlun.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DocDownloadFragment extends BaseFragment<FragmentDocDownloadBinding> {
    /**
     * Letters pair up throughout the class: aAdapter uses aList and the aRcv/aLay views, and so on
     * through e, and each letter matches one type string in init and one case in queryData.
     */
    private DocDownloadAdapter aAdapter,bAdapter,cAdapter,dAdapter,eAdapter;
    /**
     * Each list is created once here and afterwards only cleared and refilled by queryData; the
     * page-wide empty check at the end of queryData reads all five.
     */
    private List<DownloadEntity> aList = new ArrayList<>();
    private List<DownloadEntity> bList = new ArrayList<>();
    private List<DownloadEntity> cList = new ArrayList<>();
    private List<DownloadEntity> dList = new ArrayList<>();
    private List<DownloadEntity> eList = new ArrayList<>();

    @Override
    protected FragmentDocDownloadBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDocDownloadBinding.inflate(inflater,container,false);
    }

    @Override
    protected void init() {
        // Adapters and layout managers must exist before the queryData calls at the end of init,
        // because queryData calls notifyDataSetChanged on the adapter matching its type.
        aAdapter = new DocDownloadAdapter(mContext,aList);
        bAdapter = new DocDownloadAdapter(mContext,bList);
        cAdapter = new DocDownloadAdapter(mContext,cList);
        dAdapter = new DocDownloadAdapter(mContext,dList);
        eAdapter = new DocDownloadAdapter(mContext,eList);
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
        // The database row is deleted before the section is re-queried, so the reload no longer
        // returns the item; the file under its local path is removed as well.
        aAdapter.setListener((item, position) -> {
            AppDataBase.getInstance().getDownloadDao().delete(item);
            new File(item.getLocalPath()).delete();
            // Reloads only this section, so the type string must be the same one used for this
            // adapter in the initial load and in the switch of queryData; a different string would
            // refresh another list and leave the deleted item on screen.
            queryData("\u5730\u533a+\u9898\u578b\u5386\u5e74\u771f\u9898");
        });
        // Opens the downloaded document from its stored local path rather than fetching it again.
        aAdapter.setOnItemClickListener((item,position) -> FileUtils.openWordFile(mContext,item.getLocalPath()));
        bAdapter.setListener((item, position) -> {
            AppDataBase.getInstance().getDownloadDao().delete(item);
            new File(item.getLocalPath()).delete();
            queryData("\u5730\u533a+\u9898\u578b\u5f3a\u5316\u7ec3\u4e60");
        });
        bAdapter.setOnItemClickListener((item,position) -> FileUtils.openWordFile(mContext,item.getLocalPath()));
        cAdapter.setListener((item, position) -> {
            AppDataBase.getInstance().getDownloadDao().delete(item);
            new File(item.getLocalPath()).delete();
            queryData("\u9898\u578b\u6587\u6863");
        });
        cAdapter.setOnItemClickListener((item,position) -> FileUtils.openWordFile(mContext,item.getLocalPath()));
        dAdapter.setListener((item, position) -> {
            AppDataBase.getInstance().getDownloadDao().delete(item);
            new File(item.getLocalPath()).delete();
            queryData("\u5957\u5377\u6587\u6863");
        });
        dAdapter.setOnItemClickListener((item,position) -> FileUtils.openWordFile(mContext,item.getLocalPath()));
        eAdapter.setListener((item, position) -> {
            AppDataBase.getInstance().getDownloadDao().delete(item);
            new File(item.getLocalPath()).delete();
            queryData("\u5907\u8003\u70ed\u70b9");
        });
        eAdapter.setOnItemClickListener((item,position) -> FileUtils.openWordFile(mContext,item.getLocalPath()));
        // Each call also recomputes the page-wide empty state, so only the state after the fifth
        // call counts; for example, if only the fourth type has rows, the first three calls show
        // noDataLay and the fourth switches to dataLay.
        queryData("\u5730\u533a+\u9898\u578b\u5386\u5e74\u771f\u9898");
        queryData("\u5730\u533a+\u9898\u578b\u5f3a\u5316\u7ec3\u4e60");
        queryData("\u9898\u578b\u6587\u6863");
        queryData("\u5957\u5377\u6587\u6863");
        queryData("\u5907\u8003\u70ed\u70b9");
    }

    /**
     * Rebuilds one section from the database for the given type and then updates the whole page's
     * empty state.
     */
    private void queryData(String type){
        // The first argument fixes the query to "doc" records; the type selects the section.
        List<DownloadEntity> list = AppDataBase.getInstance().getDownloadDao().queryWritingByType("doc",type);
        List<DownloadEntity> newList = new ArrayList<>();
        // A null or empty result skips the loop, leaving newList empty so the section is hidden
        // below.
        if(CommUtils.isListNotEmpty(list)){
            for(DownloadEntity entity:list){
                //下载并成功写到缓存文件夹就行了
                if(DataUtil.isLocalCache(entity)){
                    newList.add(entity);
                }else {
                    // A row whose download fails the cache check is deleted from the database
                    // during this read, so it is purged the first time its section loads and never
                    // shown.
                    AppDataBase.getInstance().getDownloadDao().delete(entity);
                }
            }
        }
        // A type matching no case changes no list but still runs the page-wide visibility check
        // below.
        switch (type){
            case "\u5730\u533a+\u9898\u578b\u5386\u5e74\u771f\u9898": //地区+题型历年真题
                // Clearing before adding makes a reload replace the section rather than append to
                // it, and clearing even when newList is empty hides the section after its last
                // item is deleted.
                aList.clear();
                if(CommUtils.isListNotEmpty(newList)){
                    aList.addAll(newList);
                    mBinding.aLay.setVisibility(View.VISIBLE);
                    mBinding.aRcv.setVisibility(View.VISIBLE);
                }else {
                    mBinding.aLay.setVisibility(View.GONE);
                    mBinding.aRcv.setVisibility(View.GONE);
                }
                // Notified on both branches so an emptied list also redraws.
                aAdapter.notifyDataSetChanged();
                break;
            case "\u5730\u533a+\u9898\u578b\u5f3a\u5316\u7ec3\u4e60": //地区+题型强化练习
                bList.clear();
                if(CommUtils.isListNotEmpty(newList)){
                    bList.addAll(newList);
                    mBinding.bLay.setVisibility(View.VISIBLE);
                    mBinding.bRcv.setVisibility(View.VISIBLE);
                }else {
                    mBinding.bLay.setVisibility(View.GONE);
                    mBinding.bRcv.setVisibility(View.GONE);
                }
                bAdapter.notifyDataSetChanged();
                break;
            case "\u9898\u578b\u6587\u6863": //题型文档
                cList.clear();
                if(CommUtils.isListNotEmpty(newList)){
                    cList.addAll(newList);
                    mBinding.cLay.setVisibility(View.VISIBLE);
                    mBinding.cRcv.setVisibility(View.VISIBLE);
                }else {
                    mBinding.cLay.setVisibility(View.GONE);
                    mBinding.cRcv.setVisibility(View.GONE);
                }
                cAdapter.notifyDataSetChanged();
                break;
            case "\u5957\u5377\u6587\u6863": //套卷文档
                dList.clear();
                if(CommUtils.isListNotEmpty(newList)){
                    dList.addAll(newList);
                    mBinding.dLay.setVisibility(View.VISIBLE);
                    mBinding.dRcv.setVisibility(View.VISIBLE);
                }else {
                    mBinding.dLay.setVisibility(View.GONE);
                    mBinding.dRcv.setVisibility(View.GONE);
                }
                dAdapter.notifyDataSetChanged();
                break;
            case "\u5907\u8003\u70ed\u70b9": //备考热点
                eList.clear();
                if(CommUtils.isListNotEmpty(newList)){
                    eList.addAll(newList);
                    mBinding.eLay.setVisibility(View.VISIBLE);
                    mBinding.eRcv.setVisibility(View.VISIBLE);
                }else {
                    mBinding.eLay.setVisibility(View.GONE);
                    mBinding.eRcv.setVisibility(View.GONE);
                }
                eAdapter.notifyDataSetChanged();
                break;
        }
        // When all five lists are empty the whole data area is hidden and the shared no-data
        // layout is shown instead.
        if(CommUtils.isListEmpty(aList)&&CommUtils.isListEmpty(bList)&&CommUtils.isListEmpty(cList)&&CommUtils.isListEmpty(dList)&&CommUtils.isListEmpty(eList)){
            mBinding.dataLay.setVisibility(View.GONE);
            mBinding.include.noDataLay.setVisibility(View.VISIBLE);
        }else {
            mBinding.dataLay.setVisibility(View.VISIBLE);
            mBinding.include.noDataLay.setVisibility(View.GONE);
            // Every section's visibility is derived again from its own list, so the sections not
            // touched by this call agree with their current contents as well.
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

    /**
     * No LiveData is observed here, because queryData gets its lists directly from the DAO.
     */
    @Override
    protected void initResponse() {

    }

    @Override
    protected void onLazyLoad() {

    }
}
