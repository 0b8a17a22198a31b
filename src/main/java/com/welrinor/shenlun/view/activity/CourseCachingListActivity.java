/*
 * Lists downloads that are still in progress, taken from ResourceDownloadHelper's resource map.
 * Each row can be paused or resumed, and tapping a row offers to cancel it and remove it. A helper
 * listener removes a row once its download completes. Progress is redrawn by a 300 ms timer rather
 * than by onProgress. The title menu opens the interview or the regular download screen depending
 * on the module stored in MMKV. onDestroy stops the timer and unregisters the listener.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.tencent.mmkv.MMKV;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.bean.ResourceDownloadBean;
import com.welrinor.shenlun.databinding.ActivityCourseBasicListBinding;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.utils.ResourceDownloadHelper;
import com.welrinor.shenlun.view.interview.activity.IMyDownloadActivity;
import com.welrinor.shenlun.widgets.BaseAdapter;
import com.welrinor.shenlun.widgets.DownloadDelTipDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CourseCachingListActivity extends BaseActivity<ActivityCourseBasicListBinding> {

    /**
     * One adapter is shared by the helper listener, the redraw timer and the row click handlers.
     */
    BaseAdapter<ResourceDownloadBean> adapter;
    Subscription timeSubscription;
    private String mModule;
    /**
     * The listener is kept so onDestroy can unregister this exact instance.
     */
    private ResourceDownloadHelper.Listener mDownloadListener;

    @Override
    protected ActivityCourseBasicListBinding initBinding(LayoutInflater inflater) {
        return ActivityCourseBasicListBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        // 获取当前模式
        mModule = MMKV.defaultMMKV().getString("module", "writing");
        mBinding.titleBar.setTitle("正在缓存");
        mBinding.titleBar.showTextMenu(true);
        mBinding.titleBar.setTextMenuName("我的下载");
        mBinding.titleBar.setTextMenuColor(R.color.blue_3d7ef6);
        mBinding.titleBar.setTextMenuListener(v -> {
            if ("interview".equals(mModule)) {
                IMyDownloadActivity.start(CourseCachingListActivity.this);
            } else {
                MyDownloadActivity.start(CourseCachingListActivity.this);
            }
        });

        initRv();

        // The listener is registered after initRv, so adapter already exists when onComplete
        // touches it.
        ResourceDownloadHelper.getInstance().setListener(mDownloadListener = new ResourceDownloadHelper.Listener() {
            @Override
            public void onStart(ResourceDownloadBean bean) {

            }

            @Override
            public void onPause(ResourceDownloadBean bean) {

            }

            @Override
            public void onComplete(ResourceDownloadBean bean) {
                try {
                    //删除当前的移动当已下载界面
                    int index = adapter.getData().indexOf(bean);
                    adapter.remove(index);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onProgress(ResourceDownloadBean bean) {
            }
        });
    }

    private void updateUiByTime() {
        // interval emits off the main thread, so observeOn moves the redraw to the UI thread.
        // While the list is non-empty, every 300 ms the whole list is redrawn to pick up the
        // helper's progress fields.
        timeSubscription = Observable.interval(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(time -> {
                    if (adapter != null) {
                        if (CommUtils.isListNotEmpty(adapter.getData())) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void initRv() {
        // 2.设置数据
        List<ResourceDownloadBean> resourceDownloadBeans = new ArrayList<>();
        Collection<ResourceDownloadBean> values = ResourceDownloadHelper.getInstance().getResourceMap().values();
        for (ResourceDownloadBean value : values) {
            resourceDownloadBeans.add(value);
        }
        adapter = new BaseAdapter<ResourceDownloadBean>(R.layout.item_download_caching, resourceDownloadBeans) {
            @Override
            public void onUpdate(BaseViewHolder holder, ResourceDownloadBean model, int position) {
                holder.setText(R.id.tv_title, model.title);

                GlideUtils.loadImage(mContext, model.coverUrl, (ImageView) holder.getView(R.id.ivPic), false, 0);

                String curSize = getNetFileSizeDescription(model.curBytes);
                String totalSize = getNetFileSizeDescription(model.totalBytes);

                ((QMUIProgressBar) holder.getView(R.id.progress)).setProgress(model.curProgress, false);

                ImageView iv_state = (ImageView) holder.getView(R.id.iv_state);
                // PAUSE shows the resume icon, and any other state shows the caching icon with a
                // pause action. The local state is set right away so the icon flips without
                // waiting for the helper.
                if (model.state == ResourceDownloadBean.DownloadState.PAUSE) {
                    holder.setText(R.id.tv_size, "已暂停： " + curSize + "/" + totalSize);
                    holder.setImageResource(R.id.iv_state, R.mipmap.icon_cache_pause);
                    iv_state.setOnClickListener(v -> {
                        LogUtils.e("点击后继续");
                        ResourceDownloadHelper.getInstance().resume(model.uuid);
                        model.state = ResourceDownloadBean.DownloadState.ING;
                        adapter.notifyDataSetChanged();
                    });
                } else {
                    holder.setText(R.id.tv_size, "缓存中： " + curSize + "/" + totalSize);
                    holder.setImageResource(R.id.iv_state, R.mipmap.icon_cache_ing);
                    iv_state.setOnClickListener(v -> {
                        LogUtils.e("点击后暂停");
                        ResourceDownloadHelper.getInstance().pause(model.uuid);
                        model.state = ResourceDownloadBean.DownloadState.PAUSE;
                        adapter.notifyDataSetChanged();
                    });
                }
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ResourceDownloadBean bean = (ResourceDownloadBean) adapter.getData().get(position);

                // The position captured at tap time is the one removed once the user confirms.
                // Cancelling happens first, so an exception from either step skips the row
                // removal.
                DownloadDelTipDialog dialog = new DownloadDelTipDialog(CourseCachingListActivity.this, () -> {
                    try {
                        ResourceDownloadHelper.getInstance().cancel(bean.uuid);
                        adapter.remove(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                dialog.show();
            }
        });

        // 禁用刷新和加载更多功能
        mBinding.rv.setLoadMoreEnable(false)
                .setRefreshEnable(false)
                .setEnableOverScrollDrag(false);

        mBinding.rv.setAdapter(adapter);

        //彻底取消默认动画，即将 mNotDoAnimationCount 设置成 0
        adapter.setNotDoAnimationCount(0);
        //然后再 open 一个动画
        adapter.openLoadAnimation(0);

        // The timer starts only after the adapter is attached.
        updateUiByTime();
    }

    /**
     * Picks the largest unit among GB, MB and KB that the size reaches, dividing by powers of 1024
     * and formatting with one decimal via "###.0". For example, 1536 gives 1.5KB, 5242880 gives
     * 5.0MB and 500 gives 500B. Zero or a negative size gives 0B. Each unit is used only once the
     * value is at least 1, so the format never produces a bare leading dot.
     */
    public static String getNetFileSizeDescription(long size) {
        StringBuffer bytes = new StringBuffer();
        DecimalFormat format = new DecimalFormat("###.0");
        if (size >= 1024 * 1024 * 1024) {
            double i = (size / (1024.0 * 1024.0 * 1024.0));
            bytes.append(format.format(i));
            bytes.append("GB");
        } else if (size >= 1024 * 1024) {
            double i = (size / (1024.0 * 1024.0));
            bytes.append(format.format(i));
            bytes.append("MB");
        } else if (size >= 1024) {
            double i = (size / (1024.0));
            bytes.append(format.format(i));
            bytes.append("KB");
        } else if (size < 1024) {
            if (size <= 0) {
                bytes.append("0B");
            } else {
                bytes.append((int) size);
                bytes.append("B");
            }
        }
        return bytes.toString();
    }


    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void initResponse() {

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CourseCachingListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unsubscribing stops the timer from redrawing an adapter that belongs to a destroyed
        // screen.
        if (null != timeSubscription) {
            timeSubscription.unsubscribe();
        }
        ResourceDownloadHelper.getInstance().removeListener(mDownloadListener);
    }
}
