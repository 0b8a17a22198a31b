/*
 * Shows the top-level question types of one module in a two-column grid. init reads the module
 * from the intent, sets up the grid, the item click and the search tap, then asks HomeVm for the
 * type list. The qsTypeData observer keeps only entries without a parent id and redraws the grid.
 * Tapping a type opens QtListActivity with that type's id as the parent id. start also writes the
 * module into MMKV's default store before launching.
 */
package com.welrinor.shenlun.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.tencent.mmkv.MMKV;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityQstBinding;
import com.welrinor.shenlun.model.bean.QsTypeBean;
import com.welrinor.shenlun.ui.adapter.QsTypeAdapter;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.vm.HomeVm;
import com.welrinor.shenlun.widgets.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class QtActivity extends BaseActivity<ActivityQstBinding> implements View.OnClickListener {
    /**
     * 题型列表
     */
    private List<QsTypeBean> mTypeList = new ArrayList<>();
    private QsTypeAdapter mTypeAdapter;

    private HomeVm mHomeVm;

    private String mModule;// 申论或者行测

    @Override
    protected ActivityQstBinding initBinding(LayoutInflater layoutInflater) {
        return ActivityQstBinding.inflate(layoutInflater);
    }

    @Override
    protected void init() {
        // Passed unchanged to the adapter, the type query and QtListActivity; null if the extra is
        // absent.
        mModule = getIntent().getStringExtra("module");

        mHomeVm = new ViewModelProvider(this).get(HomeVm.class);

        mBinding.typeRcv.setLayoutManager(new GridLayoutManager(this, 2));
        // Two columns with 16dp horizontal and vertical gaps, matching the layout manager's span
        // count.
        mBinding.typeRcv.addItemDecoration(new GridItemDecoration(2, SizeUtils.dp2px(16.f), SizeUtils.dp2px(16.f)));
        mTypeAdapter = new QsTypeAdapter(this, mTypeList, mModule);
        mBinding.typeRcv.setAdapter(mTypeAdapter);
        // The tapped type's id becomes the parent id in QtListActivity, which shows that type's
        // children as tabs.
        mTypeAdapter.setOnItemClickListener((data, pos) -> QtListActivity.start(this, data.getName(), data.getId(), mModule));
        mBinding.searchLay.setOnClickListener(this);

        queryQsType();
    }

    @Override
    protected void initResponse() {
        mHomeVm.qsTypeData.observe(this, typeBeans -> {
            if (typeBeans.isSuccess()) {
                List<QsTypeBean> datas = typeBeans.getData();

                // Cleared on every successful response, so null or empty data leaves the grid
                // empty.
                mTypeList.clear();
                if (CommUtils.isListNotEmpty(datas)) {
                    for (QsTypeBean data : datas) {
                        // Only root types pass, meaning a null or empty parent id. For example, A
                        // with parent "" is shown and B with parent "A" is not.
                        if (TextUtils.isEmpty(data.getParentId())) {
                            mTypeList.add(data);
                        }
                    }
                }
                mTypeAdapter.notifyDataSetChanged();
            } else {
                // On failure the current list stays as it was and only the server message is
                // shown.
                showToast(typeBeans.getMessage());
            }
        });
    }

    private void queryQsType() {
        mHomeVm.getQuestionTypes("seq", mModule);
    }

    public static void start(Context context, String module) {
        // Stored under the shared "module" key, which RtListActivity.start also writes.
        MMKV.defaultMMKV().encode("module", module);

        Intent intent = new Intent(context, QtActivity.class);
        intent.putExtra("module", module);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.searchLay) {// 搜索
            SearchActivity.start(this, "questions");
        }
    }
}
