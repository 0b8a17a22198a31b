/*
 * Binds each exam paper to a card row that shows a built title and a download icon whose state
 * comes from the local download table and the file on disk. Tapping the icon goes to an
 * OnOperateListener set through setListener. A downloaded paper is opened by its local path, and
 * any other paper is passed on for download with its title to use as the file name. While no
 * listener is set, taps on the icon do nothing.
 */
package com.welrinor.shenlun.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.mmkv.MMKV;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.databinding.ItemTestPaperBinding;
import com.welrinor.shenlun.model.bean.PaperBean;
import com.welrinor.shenlun.model.bean.QsMediaBean;
import com.welrinor.shenlun.model.db.AppDataBase;
import com.welrinor.shenlun.model.db.entity.DownloadEntity;
import com.welrinor.shenlun.util.CommUtils;

import java.io.File;
import java.util.List;

public class TestPaperAdapter extends BaseRcAdapter<ItemTestPaperBinding, PaperBean> {

    public void setListener(OnOperateListener listener) {
        this.listener = listener;
    }

    private  OnOperateListener listener;

    /**
     * Read once when the adapter is built, defaulting to "writing", so a later change to the
     * stored "module" only shows after a new adapter is made.
     */
    private String mModule =  MMKV.defaultMMKV().decodeString("module", "writing");


    public TestPaperAdapter(Context context, List<PaperBean> datas) {
        super(context,datas);
    }

    @Override
    protected ItemTestPaperBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemTestPaperBinding.inflate(inflater,parent,false);
    }

    @Override
    protected void onBind(ItemTestPaperBinding binding, PaperBean data, final int position) {
        String regionName = "";
        // A region of "全国" is shown as "国考"; every other region name is used as it is.
        if ("全国".equals(data.getRegionName())){
            regionName = "国考";
        }else {
            regionName = data.getRegionName();
        }
        // For year 2020, region "全国" and type name "A" this gives "2020年国考申论真题(A)"; the interview
        // module swaps 申论 for 面试.
        String title = data.getYear()+"年"+regionName+"申论真题("+data.getPaperTypeName()+")";
        if ("interview".equals(mModule)) {
            title = data.getYear()+"年"+regionName+"面试真题("+data.getPaperTypeName()+")";
        }
        binding.titleTv.setText(title);

        List<QsMediaBean> media = data.getMedia();
        // Papers with no media get no download icon at all.
        if (!CommUtils.isListNotEmpty(media)) {
            binding.downloadImv.setVisibility(View.GONE);
        }else {
            binding.downloadImv.setVisibility(View.VISIBLE);
            // Only the first media item's URL is ever used for the download.
            final String publicURL = media.get(0).getPublicURL();
            final DownloadEntity entity = AppDataBase.getInstance().getDownloadDao().queryByUuid(data.getId());
            // A paper counts as downloaded only when a record exists for its id, that record's
            // path is non-empty and the file is still on disk, so a deleted file brings the
            // download icon back.
            boolean isDownloaded = false;
            // 查询是否存在
            if (entity!=null && !TextUtils.isEmpty(entity.getLocalPath()) && (new File(entity.getLocalPath())).exists()){
                isDownloaded = true;
            }
            binding.downloadImv.setImageResource(isDownloaded?R.mipmap.ic_download_done:R.mipmap.ic_download);
            // The state is captured at bind time, so the icon and the click action only change
            // after the row is bound again.
            boolean finalIsDownloaded = isDownloaded;
            final String finalTitle = title;
            binding.downloadImv.setOnClickListener(view -> {
                if (listener!=null){
                    if (finalIsDownloaded){
                        listener.onOpen(entity.getLocalPath());
                    }else {
                        listener.onDownload(data.getId(),finalTitle,publicURL, position);
                    }
                }
            });
        }
        setShadow(binding.getRoot());
    }

    public interface OnOperateListener {
        void onDownload(String uuid, String fileName, String publicURL, int position);
        void onOpen(String path);
    }
}
