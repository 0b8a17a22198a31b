/*
 * Shows the child types of one parent question type as tabs over a ViewPager2. It also lets the
 * user download, or open, a Word document for the selected child. init reads the module, parent id
 * and parent name from the intent, links tabs and pages both ways, and requests the full type
 * list. The type observer keeps the children of mParentId as tabs. Selecting a tab sets mQsTypeId,
 * from which every document name and key is derived, and looks up the download table to set the
 * icon and what a tap does. The export observer writes the returned body to disk and records a
 * download row on success.
 */
package com.welrinor.shenlun.ui.activity;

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
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityQtListBinding;
import com.welrinor.shenlun.model.bean.QsTypeBean;
import com.welrinor.shenlun.model.db.AppDataBase;
import com.welrinor.shenlun.model.db.entity.DownloadEntity;
import com.welrinor.shenlun.ui.adapter.TypeQsVpAdapter;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.DataUtil;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.FileUtils;
import com.welrinor.shenlun.vm.HomeVm;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 题型详情页
 */
public class QtListActivity extends BaseActivity<ActivityQtListBinding> {
    private HomeVm mHomeVm;
    /**
     * Set by tab selection, or to mParentId when the parent has no children. getDocUuid and
     * exportQsDoc both read it.
     */
    private String mQsTypeId;// 当前题型id
    private String mParentTypeName;// 题型父分类名字
    private String mQsTypeName;// 子分类名称
    private String mParentId;// 一级大题型id
    private TypeQsVpAdapter mVpAdapter;
    private List<QsTypeBean> mTabTypes = new ArrayList<>();

    /**
     * True when the download row for the current document key passes DataUtil.isLocalCache. It
     * decides whether tapping the icon exports the document or opens it.
     */
    private boolean mIsLocalCache;
    /**
     * Only updated on a cache hit or after a successful write. It is read only while mIsLocalCache
     * is true.
     */
    private String mLocalPath;
    /**
     * 申论或者行测
     */
    private String mModule;

    @Override
    protected ActivityQtListBinding initBinding(LayoutInflater layoutInflater) {
        return ActivityQtListBinding.inflate(layoutInflater);
    }

    @Override
    protected void init() {
        mModule = getIntent().getStringExtra("module");

        mHomeVm = new ViewModelProvider(this).get(HomeVm.class);

        mParentId = getIntent().getStringExtra("parent_id");
        mParentTypeName = getIntent().getStringExtra("qs_type_name");
        mBinding.titleBar.setTitle(mParentTypeName);

        // Shares mTabTypes with this activity. initResponse refills that list and then notifies
        // the adapter.
        mVpAdapter = new TypeQsVpAdapter(getSupportFragmentManager(), getLifecycle(), mTabTypes, mModule);
        mBinding.vp.setAdapter(mVpAdapter);

        mBinding.vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Page-to-tab half of the two-way link. The tab listener below does the reverse
                // with setCurrentItem.
                mBinding.tabLay.selectTab(mBinding.tabLay.getTabAt(position));
            }
        });
        mBinding.tabLay.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Treats the tab view's second child as its label. Bold marks the selected tab; if
                // there is no such child, no styling is applied.
                TextView tabCount = (TextView) tab.view.getChildAt(1);
                if (tabCount != null) {
                    tabCount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }

                QsTypeBean data = mTabTypes.get(tab.getPosition());
                String nowQsTypeId = data.getId();
                // mQsTypeId starts null, so the first selection always passes. Reselecting the
                // same type skips the database lookup and the page move.
                if (!nowQsTypeId.equals(mQsTypeId)) {
                    mQsTypeId = nowQsTypeId;
                    mQsTypeName = data.getName();// 更新子分类名称

                    // Synchronous lookup inside the tab callback, keyed by "<typeId>_type". This
                    // is the same key used when a download row is inserted.
                    DownloadEntity downloadEntity = AppDataBase.getInstance().getDownloadDao().queryByUuid(getDocUuid());
                    mIsLocalCache = DataUtil.isLocalCache(downloadEntity);
                    if (mIsLocalCache) {
                        mLocalPath = downloadEntity.getLocalPath();
                    }
                    // The icon reflects the cache state for the newly selected type, not the
                    // previous one.
                    mBinding.downloadImv.setImageResource(mIsLocalCache ? R.mipmap.ic_circle_download_done : R.mipmap.ic_circle_download);

                    mBinding.vp.setCurrentItem(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabCount = (TextView) tab.view.getChildAt(1);
                if (tabCount != null) {
                    tabCount.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // 下载题型文档
        mBinding.downloadImv.setOnClickListener(v -> {
            // Without a cached copy this requests an export. With one, it opens the stored file at
            // mLocalPath.
            if (!mIsLocalCache) {
                exportQsDoc();
            } else {
                FileUtils.openWordFile(this, mLocalPath);
            }
        });

        queryQsType();
    }

    @Override
    protected void initResponse() {
        mHomeVm.qsTypeData.observe(this, typeBeans -> {
            if (typeBeans.isSuccess()) {
                List<QsTypeBean> datas = typeBeans.getData();

                mTabTypes.clear();
                if (CommUtils.isListNotEmpty(datas)) {
                    for (QsTypeBean data : datas) {
                        String parentId = data.getParentId();// 对应id的为当前tabLayout对应数据
                        // Null-safe compare. Children of mParentId become pages and tabs in server
                        // order. Adding the first tab to an empty TabLayout selects it, which
                        // fires onTabSelected and sets mQsTypeId.
                        if (parentId != null && parentId.equals(mParentId)) {
                            mTabTypes.add(data);

                            TabLayout.Tab newTab = mBinding.tabLay.newTab();
                            newTab.setText(data.getName());
                            mBinding.tabLay.addTab(newTab);
                        }
                    }

                    if (CommUtils.isListNotEmpty(mTabTypes)) {
                        mBinding.tabLay.setVisibility(View.VISIBLE);
                    } else {// 本分类无子类名称，使用本类题型id并且隐藏tab
                        mBinding.tabLay.setVisibility(View.GONE);
                        // No tab will be selected in this case, so the type id is set directly to
                        // the parent's id.
                        mQsTypeId = mParentId;

                        // A bean carrying only the parent id gives the pager a single page for the
                        // parent type itself.
                        QsTypeBean selfQsType = new QsTypeBean();
                        selfQsType.setId(mQsTypeId);
                        mTabTypes.add(selfQsType);
                    }
                }
                mVpAdapter.notifyDataSetChanged();
            } else {
                showToast(typeBeans.getMessage());
            }
        });

        // 题型文档下载
        mHomeVm.qsDocExportData.observe(this, responseBody -> {
            // Dismissed as soon as the body arrives, before the file write finishes.
            dismissLoading();

            // Computed once here and reused in onNext for both mLocalPath and the database row.
            String localPath = getDocLocalPath();
            FileUtils.writeResponseBodyToDisk(responseBody, localPath, new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(Boolean success) {
                    if (success) {
                        mIsLocalCache = true;
                        mLocalPath = localPath;
                        mBinding.downloadImv.setImageResource(R.mipmap.ic_circle_download_done);

                        DownloadEntity downloadEntity = new DownloadEntity();
                        // The row key matches the one the tab listener queries. The title joins
                        // the parent and child names, e.g. "Essay - Summary".
                        downloadEntity.setData(getDocUuid(), getDownloadTitle(), "doc", "题型文档", localPath, getDocName(), DateUtil.getNowTime());
                        AppDataBase.getInstance().getDownloadDao().insert(downloadEntity);
                    } else {
                        mIsLocalCache = false;
                        mBinding.downloadImv.setImageResource(R.mipmap.ic_circle_download);

                        // On a failed write the icon and flag are reset, so the next tap exports
                        // again.
                        showToast("下载失败");
                    }
                }
            });
        });
    }

    private String getDocLocalPath() {
        // For type id "12", this is the download directory followed by "12_type.docx".
        return FileUtils.getDocDownloadDir() + getDocName();
    }

    private String getDocName() {
        return getDocUuid() + ".docx";
    }

    private String getDocUuid() {
        return mQsTypeId + "_type";
    }

    private String getDownloadTitle() {
        return mParentTypeName + " - " + mQsTypeName;
    }

    private void queryQsType() {
        mHomeVm.getQuestionTypes("seq", mModule);
    }

    /**
     * 导出题型文档
     */
    private void exportQsDoc() {
        // Does nothing until a type id is known, i.e. before the type list has loaded.
        if (!TextUtils.isEmpty(mQsTypeId)) {
            showLoading();
            mHomeVm.exportQsDoc(mQsTypeId, null, true, null);
        }
    }

    /**
     * parentId is the root type chosen in QtActivity. The module is passed through unchanged.
     */
    public static void start(Context context, String typeName, String parentId, String module) {
        Intent intent = new Intent(context, QtListActivity.class);
        intent.putExtra("qs_type_name", typeName);
        intent.putExtra("parent_id", parentId);
        intent.putExtra("module", module);
        context.startActivity(intent);
    }
}
