/*
 * Shows a bottom dialog of resource beans whose download state is worked out once in the
 * constructor and then kept current by a listener on the shared ResourceDownloadHelper singleton.
 * A tap on a row or on the cache-all view queues downloads with that helper. Its start and
 * complete callbacks find the bean by uuid, set its state, redraw the grid and refresh the count
 * of downloads in progress. The listener is registered in init, after the grid exists, and removed
 * in onStop. Each bean's state sets the enabled and selected flags of its row icon.
 */
package com.welrinor.shenlun.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseBindingDialog;
import com.welrinor.shenlun.databinding.DialogResourceDownloadBinding;
import com.welrinor.shenlun.model.bean.ResourceDownloadBean;
import com.welrinor.shenlun.model.db.AppDataBase;
import com.welrinor.shenlun.ui.activity.CourseCachingListActivity;
import com.welrinor.shenlun.ui.adapter.BaseAdapter;
import com.welrinor.shenlun.util.ResourceDownloadHelper;
import com.welrinor.shenlun.widgets.GridItemDecoration2;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing downloadable resources, each marked as downloaded, downloading or not yet
 * downloaded. Tapping an item or "cache all" hands it to ResourceDownloadHelper.
 */
public class ResourceDownloadDialog extends BaseBindingDialog<DialogResourceDownloadBinding> {

    /**
     * Holds the same bean objects the caller passed, not copies, so state written here is also
     * seen on the caller's beans.
     */
    private final List<ResourceDownloadBean> resourceDownloadList = new ArrayList<>();
    private BaseAdapter<ResourceDownloadBean> adapter;
    /**
     * Kept so that onStop removes exactly the instance that init registered.
     */
    private ResourceDownloadHelper.Listener mDownloadListener;

    public ResourceDownloadDialog(Context context, List<ResourceDownloadBean> resourceDownloadList) {
        super(context, "bottom");
        // State is written onto the caller's beans before they are added, so every row starts with
        // a computed state rather than whatever the bean carried.
        for (ResourceDownloadBean bean : resourceDownloadList) {
            bean.state = stateOf(bean);
        }
        this.resourceDownloadList.addAll(resourceDownloadList);
    }

    /**
     * FINISH when the download database has the uuid, ING when the helper is downloading it,
     * otherwise NONE.
     */
    private ResourceDownloadBean.DownloadState stateOf(ResourceDownloadBean bean) {
        // The database check comes first, so an item that is both recorded and still in the
        // helper's map reads FINISH. Matching here and in the loop below is by uuid equality, so a
        // different bean object for the same resource still counts.
        if (AppDataBase.getInstance().getDownloadDao().queryByUuid(bean.uuid) != null) {
            return ResourceDownloadBean.DownloadState.FINISH;
        }
        for (ResourceDownloadBean downloading : ResourceDownloadHelper.getInstance().getResourceMap().values()) {
            if (downloading.uuid.equals(bean.uuid)) {
                return ResourceDownloadBean.DownloadState.ING;
            }
        }
        return ResourceDownloadBean.DownloadState.NONE;
    }

    @Override
    protected void init() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The grid is built before the listener is registered, so a callback reaching updateState
        // always finds the adapter already set.
        initRv();
        mBinding.ivClose.setOnClickListener(v -> dismiss());
        mBinding.llLook.setOnClickListener(v -> {
            CourseCachingListActivity.start(getContext());
            dismiss();
        });
        mBinding.tvCacheTotal.setOnClickListener(v -> {
            // The whole list goes to the helper, including rows already FINISH or ING; the dialog
            // does not filter them.
            ResourceDownloadHelper.getInstance().addDownloadTask(resourceDownloadList);
            dismiss();
        });
        loadDownloadingNum();
        // Assigning the field inside the call keeps a handle on the registered instance for
        // onStop. Progress and pause callbacks change nothing, so a paused item keeps its ING icon
        // until it completes or the dialog is built again.
        ResourceDownloadHelper.getInstance().setListener(mDownloadListener = new ResourceDownloadHelper.Listener() {
            @Override
            public void onStart(ResourceDownloadBean data) {
                updateState(data, ResourceDownloadBean.DownloadState.ING);
            }

            @Override
            public void onProgress(ResourceDownloadBean data) {
            }

            @Override
            public void onPause(ResourceDownloadBean data) {
            }

            @Override
            public void onComplete(ResourceDownloadBean data) {
                updateState(data, ResourceDownloadBean.DownloadState.FINISH);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // each show builds a new dialog, so its listener goes with the dismiss
        ResourceDownloadHelper.getInstance().removeListener(mDownloadListener);
    }

    /**
     * Every bean with the matching uuid is updated, not only the first. Then all rows are redrawn
     * and the count is read again.
     */
    private void updateState(ResourceDownloadBean data, ResourceDownloadBean.DownloadState state) {
        for (ResourceDownloadBean bean : resourceDownloadList) {
            if (bean.uuid.equals(data.uuid)) {
                bean.state = state;
            }
        }
        adapter.notifyDataSetChanged();
        loadDownloadingNum();
    }

    private void loadDownloadingNum() {
        // The count is the size of the helper's whole in-progress map, so it includes downloads
        // started from other screens, not only this dialog's items.
        mBinding.tvDownloadingNum.setText(String.valueOf(ResourceDownloadHelper.getInstance().getResourceMap().size()));
    }

    private void initRv() {
        adapter = new BaseAdapter<ResourceDownloadBean>(R.layout.item_dialog_resource_download, resourceDownloadList) {
            @Override
            public void onUpdate(BaseViewHolder holder, ResourceDownloadBean item, int position) {
                holder.getView(R.id.rl_contains).setSelected(item.isCur);
                holder.getView(R.id.tv_title).setSelected(item.isCur);
                holder.setText(R.id.tv_title, item.title);
                // Downloaded shows disabled, not downloaded enabled, downloading enabled and
                // selected.
                View stateView = holder.getView(R.id.iv_state);
                stateView.setEnabled(item.state != ResourceDownloadBean.DownloadState.FINISH);
                stateView.setSelected(item.state == ResourceDownloadBean.DownloadState.ING);
            }
        };
        // The tap queues the item whatever its state, so a FINISH item is passed to the helper
        // too.
        adapter.setOnItemClickListener((quickAdapter, view, position) ->
                ResourceDownloadHelper.getInstance().addDownloadTask(resourceDownloadList.get(position)));

        // A single item spans the full width, otherwise two columns.
        int spanCount = resourceDownloadList.size() == 1 ? 1 : 2;
        mBinding.rv.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        mBinding.rv.addItemDecoration(new GridItemDecoration2(spanCount, SizeUtils.dp2px(12), 0));
        mBinding.rv.setAdapter(adapter);
    }

    @Override
    protected DialogResourceDownloadBinding initBinding(LayoutInflater inflater) {
        return DialogResourceDownloadBinding.inflate(inflater);
    }
}
