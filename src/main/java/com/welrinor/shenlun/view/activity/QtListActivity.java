/*
 * Shows the questions of one question type, one pager page per child type, and lets the user
 * download or open a Word document for the selected type. The caller passes the parent type id,
 * its name and the module; init links a ViewPager2 and a TabLayout so each follows the other, then
 * requests every type. The qsTypeData observer turns the parent's children into tabs and pages,
 * and selecting a tab sets mQsTypeId, which keys both the document file name and its record in the
 * download database. The download button either opens the cached file or requests an export, which
 * the qsDocExportData observer writes to disk and records.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.adapter.TypeQsVpAdapter;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.bean.QsTypeBean;
import com.welrinor.shenlun.databinding.ActivityQtListBinding;
import com.welrinor.shenlun.model.db.AppDataBase;
import com.welrinor.shenlun.model.db.entity.DownloadEntity;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.utils.DataUtil;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.FileUtils;
import com.welrinor.shenlun.vm.HomeVm;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 每个题型的题目列表
 */
public class QtListActivity extends BaseActivity<ActivityQtListBinding> {
    /**
     * True when DataUtil judges the download record of the selected type usable; decides whether
     * the button opens mLocalPath or starts an export.
     */
    boolean mIsLocalCache;
    String mLocalPath;
    private String mParentId;
    /**
     * Id of the type on the selected page; export, file name and download record all derive from
     * it.
     */
    private String mQsTypeId;

    private HomeVm mHomeVm;
    private List<QsTypeBean> mTabTypes = new ArrayList<>();
    private TypeQsVpAdapter mVpAdapter;
    private String mParentTypeName;
    private String mQsTypeName;
    private String mModule;

    @Override
    protected ActivityQtListBinding initBinding(LayoutInflater inflater) {
        return ActivityQtListBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        mModule = getIntent().getStringExtra("module");
        mHomeVm = new ViewModelProvider(this).get(HomeVm.class);
        mParentId = getIntent().getStringExtra("parent_id");
        mParentTypeName = getIntent().getStringExtra("qs_type_name");
        mBinding.titleBar.setTitle(mParentTypeName);

        mVpAdapter = new TypeQsVpAdapter(getSupportFragmentManager(), getLifecycle(), mTabTypes, mModule);
        mBinding.vp.setAdapter(mVpAdapter);
        // A swipe selects the matching tab, so the tab listener updates the type state for swipes
        // and taps alike.
        mBinding.vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mBinding.tabLay.selectTab(mBinding.tabLay.getTabAt(position));
            }
        });

        mBinding.tabLay.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Child 1 of the tab view is taken as its title; the null check skips styling when
                // there is no child at that index.
                TextView title = (TextView)tab.view.getChildAt(1);
                if (title != null) {
                    title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }

                QsTypeBean typeBean = mTabTypes.get(tab.getPosition());
                String qsTypeId = typeBean.getId();
                if(!qsTypeId.equals(mQsTypeId)) {
                    mQsTypeId = qsTypeId;
                    mQsTypeName = typeBean.getName();

                    // mQsTypeId is set before this lookup because the record key comes from it:
                    // type 12 is looked up as 12_type.
                    DownloadEntity downloadEntity = AppDataBase.getInstance().getDownloadDao().queryByUuid(getDocUuid());
                    mIsLocalCache = DataUtil.isLocalCache(downloadEntity);
                    if(mIsLocalCache){
                        // mLocalPath changes only for a cached type; otherwise it keeps its old
                        // value, which the button ignores while mIsLocalCache is false.
                        mLocalPath = downloadEntity.getLocalPath();
                    }
                    mBinding.downloadImv.setImageResource(mIsLocalCache ? R.mipmap.ic_circle_download_done : R.mipmap.ic_circle_download);
                    // After a swipe the pager is already at this position, so this call changes
                    // nothing.
                    mBinding.vp.setCurrentItem(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView title = (TextView)tab.view.getChildAt(1);
                if (title != null) {
                    title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mBinding.downloadImv.setOnClickListener(view -> {
            if (mIsLocalCache) {
                FileUtils.openWordFile(this, mLocalPath);
            } else {
                exportQsDoc();
            }
        });

        queryQsType();
    }

    @Override
    protected void initResponse() {
        mHomeVm.qsTypeData.observe(this, response-> {
            if(response.isSuccess()) {
                List<QsTypeBean> list = response.getData();
                mTabTypes.clear();
                // When the response list is empty no tab or page is added, and on the first load
                // mQsTypeId stays unset, so export does nothing.
                if(CommUtils.isListNotEmpty(list)) {
                    for(QsTypeBean item : list) {
                        // top-level types may have no parent id
                        if(item.getParentId() != null && item.getParentId().equals(mParentId)) {
                            // The bean goes into mTabTypes before its tab is added, because
                            // TabLayout selects the first tab added to an empty layout and the
                            // selection listener reads mTabTypes at that tab's position.
                            mTabTypes.add(item);
                            TabLayout.Tab tab = mBinding.tabLay.newTab();
                            tab.setText(item.getName());
                            mBinding.tabLay.addTab(tab);
                        }
                    }
                    if(CommUtils.isListNotEmpty(mTabTypes)) {
                        mBinding.tabLay.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.tabLay.setVisibility(View.GONE);
                        // With no child types the parent becomes the single page: the tab bar is
                        // hidden, a bean holding only the parent id is added, and mQsTypeId is set
                        // here because no tab selection will happen.
                        mQsTypeId = mParentId;
                        QsTypeBean item = new QsTypeBean();
                        item.setId(mQsTypeId);
                        mTabTypes.add(item);
                    }
                }
                mVpAdapter.notifyDataSetChanged();
            } else {
                showToast(response.getMessage());
            }
        });

        mHomeVm.qsDocExportData.observe(this, body -> {
            dismissLoading();
            // The path is built from the type selected when the response arrives.
            String localPath = getDocLocalPath();
            FileUtils.writeResponseBodyToDisk(body, localPath, new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Boolean isWriteSuccess) {
                    // On success the cached flag, icon and database record are updated together,
                    // so switching back to this type later finds the record.
                    if(isWriteSuccess){
                        mIsLocalCache = true;
                        mLocalPath = localPath;
                        mBinding.downloadImv.setImageResource(R.mipmap.ic_circle_download_done);

                        DownloadEntity downloadEntity = new DownloadEntity();
                        downloadEntity.setData(getDocUuid(), getDownloadTitle(), "doc",
                                "题型文档", localPath, getDocName(), DateUtil.getNowTime());
                        AppDataBase.getInstance().getDownloadDao().insert(downloadEntity);
                    } else {
                        // On a failed write the button stays in its download state, so the user
                        // can try again.
                        mIsLocalCache = false;
                        mBinding.downloadImv.setImageResource(R.mipmap.ic_circle_download);
                        showToast("下载失败");
                    }
                }
            });
        });
    }

    /**
     * Example: for type 12 this is the document download directory followed by 12_type.docx.
     */
    private String getDocLocalPath() {
        return FileUtils.getDocDownloadDir() + getDocName();
    }

    final String getDocName() {
        return getDocUuid() + ".docx";
    }

    final String getDocUuid() {
        return mQsTypeId + "_type";
    }

    final String getDownloadTitle() {
        // Title of the download record: parent name A and type name B give "A - B".
        return mParentTypeName + " - " + mQsTypeName;
    }

    private void queryQsType() {
        mHomeVm.getQuestionTypes("seq", mModule);
    }

    private void exportQsDoc() {
        // Without a selected type id there is nothing to export, and no loading indicator is
        // shown.
        if(!TextUtils.isEmpty(mQsTypeId)) {
            showLoading();
            mHomeVm.exportQsDoc(mQsTypeId, null, true, null);
        }
    }

    /**
     * typeId is stored as parent_id because the type chosen by the caller is the parent whose
     * children this screen shows.
     */
    public static void start(Context context, String typeName, String typeId, String module) {
        Intent starter = new Intent(context, QtListActivity.class);
        starter.putExtra("qs_type_name", typeName);
        starter.putExtra("parent_id", typeId);
        starter.putExtra("module", module);
        context.startActivity(starter);
    }
}
