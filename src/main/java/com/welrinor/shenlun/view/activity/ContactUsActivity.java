/*
 * Shows a pull-to-refresh list of staff contacts, each row with a name, a WeChat id, a copy button
 * for that id and an image that can be saved to storage. init obtains MineVm and builds the list.
 * The list's request listener calls reqData, which asks MineVm for the staff list, and
 * initResponse observes MineVm's staffList and hands each response to the list. initResponse
 * dereferences mineVm, so it relies on init having run first. onRestart requests the list again so
 * it is fresh on return.
 */
package com.welrinor.shenlun.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.bean.StaffBean;
import com.welrinor.shenlun.databinding.ActivityContactUsBinding;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.FileUtils;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.vm.MineVm;
import com.welrinor.shenlun.widgets.BaseAdapter;
import com.welrinor.shenlun.widgets.PullRefreshRecycleView;

public class ContactUsActivity extends BaseActivity<ActivityContactUsBinding> {

    MineVm mineVm;

    @Override
    protected ActivityContactUsBinding initBinding(LayoutInflater inflater) {
        return ActivityContactUsBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        mBinding.titleBar.setTitle("联系我们");

        mineVm = new ViewModelProvider(this).get(MineVm.class);

        initRv();
    }

    private void initRv() {
        BaseAdapter<StaffBean> adapter = new BaseAdapter<StaffBean>(R.layout.item_contact_us) {
            @Override
            public void onUpdate(BaseViewHolder holder, StaffBean model, int type) {
                holder.setText(R.id.tv_name, model.name);
                holder.setText(R.id.tv_number, "微信号：" + model.wxName);
                holder.getView(R.id.tv_copy).setOnClickListener(v -> CommUtils.copyToClipboard(mContext, model.wxName));

                String url;
                // The image is the first media entry's URL. A null media list, an empty list or a
                // null entry throws, and the empty-string fallback lets the row still bind its
                // text and buttons.
                try {
                    url = model.media.get(0).publicURL;
                } catch (Exception e) {
                    url = "";
                    e.printStackTrace();
                }
                GlideUtils.loadImage(mContext, url, (ImageView) holder.getView(R.id.iv));

                // The save lambda needs an effectively final copy because url is reassigned inside
                // the try/catch.
                String finalUrl = url;
                // Saving runs in a fixed order: request storage permission, then decode the URL
                // into a Bitmap with Glide, then write it with FileUtils. The success toast is
                // shown only from onResourceReady, once the bitmap has arrived.
                holder.getView(R.id.tv_save).setOnClickListener(v -> {
                    //先请求权限再保存图片
                    new RxPermissions(ContactUsActivity.this)
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                // 权限通过则保存图片
                                if (granted) {
                                    Glide.with(mContext).asBitmap()
                                            .load(finalUrl)
                                            .into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                    FileUtils.saveBitmapFile(resource);
                                                    ToastUtils.showShort("保存成功");
                                                }
                                            });
                                } else {
                                    //权限被拒
                                    showToast("权限不足");
                                }
                            });
                });
            }
        };
        // Pull-to-refresh and load-more both call reqData and ignore isLoadMore, so every request
        // asks for the same full staff list.
        mBinding.rv.setAdapter(adapter, new PullRefreshRecycleView.OnRequestListener() {
            @Override
            public void onDeal(boolean isLoadMore) {
                reqData();
            }
        });
        // init never calls reqData itself, so the first load is left to this call.
        mBinding.rv.autoRefresh();
    }

    private void reqData() {
        mineVm.reqStaffList();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        reqData();
    }

    @Override
    protected void initResponse() {
        // The whole response is passed on unchecked, so dealRecycleViewData handles success and
        // failure alike.
        mineVm.staffList.observe(this, response -> {
            mBinding.rv.dealRecycleViewData(response);
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ContactUsActivity.class);
        context.startActivity(intent);
    }

}
