/*
 * Shows downloads still in progress, taken once from ResourceDownloadHelper's resource map. A 300
 * ms Rx interval redraws the rows, because the helper's progress callback is left empty here. The
 * only helper event acted on is completion, which removes the finished row. Tapping a row's state
 * icon pauses or resumes that download. Tapping the row itself, after a confirmation dialog,
 * cancels it. onDestroy unsubscribes the interval and unregisters the listener added in init.
 */
package com.welrinor.shenlun.ui.activity;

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
import com.welrinor.shenlun.databinding.ActivityCourseCacheBinding;
import com.welrinor.shenlun.model.bean.ResourceDownloadBean;
import com.welrinor.shenlun.ui.adapter.BaseAdapter;
import com.welrinor.shenlun.widgets.DownloadDelTipDialog;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.util.ResourceDownloadHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

//正在下载列表
public class CourseCachingListActivity extends BaseActivity<ActivityCourseCacheBinding> {

    /**
     * Holds a snapshot of the helper's beans; rows leave it on completion or deletion but are
     * never added after init.
     */
    BaseAdapter<ResourceDownloadBean> adapter;
    @Override
    protected ActivityCourseCacheBinding initBinding(LayoutInflater inflater) {
        return ActivityCourseCacheBinding.inflate(inflater);
    }
    private String mModule;
    /**
     * Kept so onDestroy can pass the same listener instance to removeListener.
     */
    private ResourceDownloadHelper.Listener mDownloadListener;

    @Override
    protected void init() {

        mModule = MMKV.defaultMMKV().getString("module", "writing");
        mBinding.titleBar.setTitle("正在缓存");
        mBinding.titleBar.showTextMenu(true);
        mBinding.titleBar.setTextMenuName("我的下载");
        mBinding.titleBar.setTextMenuColor(R.color.blue_3d7ef6);
        mBinding.titleBar.setTextMenuListener(v -> {
            MyDownloadActivity.start(this);
        });
        initRv();

        // The listener is registered after initRv, so onComplete always finds an adapter to remove
        // from.
        ResourceDownloadHelper.getInstance().setListener(mDownloadListener = new ResourceDownloadHelper.Listener() {
            @Override
            public void onStart(ResourceDownloadBean resourceDownloadBean) {

            }

            @Override
            public void onPause(ResourceDownloadBean resourceDownloadBean) {

            }

            @Override
            public void onProgress(ResourceDownloadBean resourceDownloadBean) {


            }

            @Override
            public void onComplete(ResourceDownloadBean resourceDownloadBean) {
                try {
                    // indexOf relies on the bean's equals; a bean that is not in the list gives
                    // -1, and any exception from removing it is caught and printed.
                    int positio = adapter.getData().indexOf(resourceDownloadBean);
                    adapter.remove(positio);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Redraws every row each 300 ms on the main thread, and only while the list has items; the
     * subscription is kept so onDestroy can stop it.
     */
    private void updateUiByTime() {
        timeSubscription = Observable.interval(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (adapter != null && CommUtils.isListNotEmpty(adapter.getData())) {
                        adapter.notifyDataSetChanged();
                    }
                });
    }


    private void initRv() {

        // The beans are copied into a new list, so removing rows from the adapter leaves the
        // helper's map untouched.
        List<ResourceDownloadBean> list = new ArrayList<>();
        for (ResourceDownloadBean bean : ResourceDownloadHelper.getInstance().getResourceMap().values()) {
            list.add(bean);
        }
        adapter = new BaseAdapter<ResourceDownloadBean>(R.layout.item_download_caching, list) {
            @Override
            public void onUpdate(BaseViewHolder holder, ResourceDownloadBean data, int positio) {
                holder.setText(R.id.tv_title, data.title);
                GlideUtils.loadImage(mContext, data.coverUrl, (ImageView) holder.getView(R.id.ivPic), false, 0);
                String curSize = getNetFileSizeDescription(data.curBytes);
                String totalSize = getNetFileSizeDescription(data.totalBytes);
                QMUIProgressBar progressBar = (QMUIProgressBar) holder.getView(R.id.progress);
                progressBar.setProgress(data.curProgress, false);
                ImageView iv_state = (ImageView) holder.getView(R.id.iv_state);
                // Only PAUSE shows the resume icon; any other state is shown as downloading with a
                // pause icon.
                if (data.state == ResourceDownloadBean.DownloadState.PAUSE) {
                    holder.setText(R.id.tv_size, "已暂停： " + curSize + "/" + totalSize);
                    holder.setImageResource(R.id.iv_state, R.mipmap.icon_cache_pause);
                    //继续
                    iv_state.setOnClickListener(v -> {
                        LogUtils.e("点击后继续");
                        ResourceDownloadHelper.getInstance().resume(data.uuid);
                        // The local state is flipped at once and the list refreshed, so the icon
                        // changes before the next timer redraw.
                        data.state = ResourceDownloadBean.DownloadState.ING;
                        CourseCachingListActivity.this.adapter.notifyDataSetChanged();
                    });
                } else {
                    holder.setText(R.id.tv_size, "缓存中： " + curSize + "/" + totalSize);
                    holder.setImageResource(R.id.iv_state, R.mipmap.icon_cache_ing);
                    //暂停
                    iv_state.setOnClickListener(v -> {
                        LogUtils.e("点击后暂停");
                        ResourceDownloadHelper.getInstance().pause(data.uuid);
                        data.state = ResourceDownloadBean.DownloadState.PAUSE;
                        CourseCachingListActivity.this.adapter.notifyDataSetChanged();
                    });
                }
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int positio) {
                // The position is captured at tap time and removed after the user confirms in the
                // dialog.
                ResourceDownloadBean data = (ResourceDownloadBean) baseQuickAdapter.getData().get(positio);
                new DownloadDelTipDialog(CourseCachingListActivity.this, () -> {
                    try {
                        ResourceDownloadHelper.getInstance().cancel(data.uuid);
                        baseQuickAdapter.remove(positio);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).show();
            }
        });

        // Pull-to-refresh, load-more and over-scroll are turned off because the list only changes
        // through downloads and user actions.
        mBinding.rv.setLoadMoreEnable(false)
                .setRefreshEnable(false)
                .setEnableOverScrollDrag(false);// 禁止越界拖动
        mBinding.rv.setAdapter(adapter);
        adapter.setNotDoAnimationCount(0);
        adapter.openLoadAnimation(0);

        // Started last, once the adapter is attached, so the first ticks have rows to redraw.
        updateUiByTime();

    }

    /**
     * Interval subscription from updateUiByTime; onDestroy checks it for null before
     * unsubscribing.
     */
    Subscription timeSubscription;

    /**
     * 转换文件大小
     */
    public static String getNetFileSizeDescription(long fileLength) {
        StringBuffer bytes = new StringBuffer();
        DecimalFormat format = new DecimalFormat("###.0");
        // Uses 1024-based units with one decimal. 1536 gives "1.5KB", 5242880 gives "5.0MB" and
        // 1610612736 gives "1.5GB".
        if (fileLength >= 1024 * 1024 * 1024) {
            double i = (fileLength / (1024.0 * 1024.0 * 1024.0));
            bytes.append(format.format(i)).append("GB");
        } else if (fileLength >= 1024 * 1024) {
            double i = (fileLength / (1024.0 * 1024.0));
            bytes.append(format.format(i)).append("MB");
        } else if (fileLength >= 1024) {
            double i = (fileLength / (1024.0));
            bytes.append(format.format(i)).append("KB");
        } else if (fileLength < 1024) {
            // Values under 1024 are shown as whole bytes, for example 500 gives "500B"; zero and
            // negative sizes give "0B".
            if (fileLength <= 0) {
                bytes.append("0B");
            } else {
                bytes.append((int) fileLength).append("B");
            }
        }
        return bytes.toString();
    }

    @Override
    protected void initResponse() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, CourseCachingListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Stops the 300 ms redraws and detaches the listener, so neither touches the adapter after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeSubscription != null) {
            timeSubscription.unsubscribe();
        }
        ResourceDownloadHelper.getInstance().removeListener(mDownloadListener);
    }


}
