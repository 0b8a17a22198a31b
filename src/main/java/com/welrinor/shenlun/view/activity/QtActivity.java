/*
 * Lists the top-level question types of the current module in a two-column grid. init reads the
 * module from MMKV (default writing), sets up the adapter and requests every type through HomeVm;
 * the qsTypeData observer in initResponse then keeps only types with an empty parent id. Tapping a
 * type opens QtListActivity for it, and the search bar opens QsSearchActivity.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.tencent.mmkv.MMKV;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.adapter.QsTypeAdapter;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.bean.QsTypeBean;
import com.welrinor.shenlun.databinding.ActivityQstBinding;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.vm.HomeVm;
import com.welrinor.shenlun.widgets.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 按题型学习
 */
public class QtActivity extends BaseActivity<ActivityQstBinding> implements View.OnClickListener {
    private HomeVm mHomeVm;
    private List<QsTypeBean> mTypeList = new ArrayList<>();
    private QsTypeAdapter mTypeAdapter;
    /**
     * Read once in init, then passed to the adapter and to every QtListActivity started from here.
     */
    private String mModule;

    @Override
    protected ActivityQstBinding initBinding(LayoutInflater inflater) {
        return ActivityQstBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        mModule = MMKV.defaultMMKV().decodeString("module", "writing");
        mHomeVm = new ViewModelProvider(this).get(HomeVm.class);
        mBinding.titleBar.showViewLine(false);
        mBinding.typeRcv.setLayoutManager(new GridLayoutManager(this, 2));
        // A transparent 16dp decoration spaces the grid cells without drawing visible dividers.
        mBinding.typeRcv.addItemDecoration(new GridItemDecoration(SizeUtils.dp2px(16f), ContextCompat.getColor(this, R.color.transparent)));
        mTypeAdapter = new QsTypeAdapter(this, mTypeList, mModule);
        mBinding.typeRcv.setAdapter(mTypeAdapter);
        // The tapped type's id is passed as the next screen's parent id, so that screen lists that
        // type's children.
        mTypeAdapter.setOnItemClickListener((item, position) ->
                QtListActivity.start(QtActivity.this, item.getName(), item.getId(), mModule));
        mBinding.searchLay.setOnClickListener(this);
        queryQsType();
    }

    @Override
    protected void initResponse() {
        mHomeVm.qsTypeData.observe(this, response -> {
            if(response.isSuccess()) {
                List<QsTypeBean> list = response.getData();
                // Cleared and refilled in place because the adapter holds this same list; child
                // types are dropped, so a response that holds only child types leaves the grid
                // empty.
                mTypeList.clear();
                if(CommUtils.isListNotEmpty(list)) {
                    for(QsTypeBean item : list) {
                        if(TextUtils.isEmpty(item.getParentId())) {
                            mTypeList.add(item);
                        }
                    }
                }
                mTypeAdapter.notifyDataSetChanged();
            } else {
                showToast(response.getMessage());
            }
        });
    }

    private void queryQsType() {
        // Requests the full type list; the observer does the filtering by parent.
        mHomeVm.getQuestionTypes("seq", mModule);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, QtActivity.class));
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.searchLay) {
            QsSearchActivity.start(this);
        }
    }
}
