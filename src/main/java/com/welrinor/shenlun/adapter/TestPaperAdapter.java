/*
 * Lists past exam papers with a generated title and a download or open icon. The icon appears only
 * for papers that have media. Each bind checks the local download table and the file on disk to
 * decide which icon to show. A tap then asks the listener either to open the stored file or to
 * download the first media URL.
 */
package com.welrinor.shenlun.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.mmkv.MMKV;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.model.bean.PaperBean;
import com.welrinor.shenlun.model.bean.QsMediaBean;
import com.welrinor.shenlun.databinding.ItemTestPaperBinding;
import com.welrinor.shenlun.model.db.AppDataBase;
import com.welrinor.shenlun.model.db.entity.DownloadEntity;
import com.welrinor.shenlun.util.CommUtils;

import java.io.File;
import java.util.List;

/**
 * 考试试卷
 */
public class TestPaperAdapter extends BaseRcAdapter<ItemTestPaperBinding, PaperBean> {
    /**
     * Read once when the adapter is created. A later change to the stored "module" value affects
     * only adapters built afterwards.
     */
    private String mModule = MMKV.defaultMMKV().decodeString("module", "writing");
    private OnOperateListener mListener;

    public void setListener(OnOperateListener listener) {
        this.mListener = listener;
    }

    public TestPaperAdapter(Context context, List<PaperBean> lists) {
        super(context, lists);
    }

    @Override
    protected ItemTestPaperBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemTestPaperBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemTestPaperBinding binding, PaperBean item, int position) {
        String regionName;
        // The national region name "全国" is shown as "国考"; every other region name is used as is.
        if ("全国".equals(item.getRegionName())) {
            regionName = "国考";
        } else {
            regionName = item.getRegionName();
        }
        // The module picks the paper kind in the title. Year 2020, region "全国" and type "A" give
        // "2020年国考申论真题(A)", or "2020年国考面试真题(A)" when the module is "interview".
        String title = "interview".equals(mModule) ? item.getYear() + "年" + regionName + "面试真题" + "(" + item.getPaperTypeName() + ")" : item.getYear() + "年" + regionName + "申论真题" + "(" + item.getPaperTypeName() + ")";
        binding.titleTv.setText(title);


        List<QsMediaBean> qsMediaBean = item.getMedia();
        if (CommUtils.isListNotEmpty(qsMediaBean)) {
            binding.downloadImv.setVisibility(View.VISIBLE);
            // Only the first media entry is downloadable; any further entries are ignored here.
            String url = qsMediaBean.get(0).getPublicURL();
            String uuid = item.getId();
            // 设置下载状态显示
            DownloadEntity entity = AppDataBase.getInstance().getDownloadDao().queryByUuid(uuid);
            boolean isDown = false;
            // A paper counts as downloaded only when a record exists, its local path is non-empty
            // and the file is still present on disk. A deleted file falls back to the download
            // icon.
            if (entity != null && !TextUtils.isEmpty(entity.getLocalPath())) {
                if (new File(entity.getLocalPath()).exists()) {
                    isDown = true;
                }
            }
            binding.downloadImv.setImageResource(isDown ? R.mipmap.ic_download_done : R.mipmap.ic_download);
            // 下载/打开
            boolean finalIsDown = isDown;
            // Taps do nothing when no listener is set.
            binding.downloadImv.setOnClickListener(v -> {
                if (mListener != null) {
                    if (finalIsDown) {
                        mListener.onOpen(entity.getLocalPath());
                    } else {
                        mListener.onDownload(uuid, title, url, position);
                    }
                }
            });
        } else {
            binding.downloadImv.setVisibility(View.GONE);
        }

        setShadow(binding.getRoot());
    }

    /**
     * onDownload gets the paper id, generated title, media URL and row position, so the caller can
     * store the record and refresh that row. onOpen gets an existing local file path.
     */
    public interface OnOperateListener {
        void onDownload(String uuid, String title, String url, int position);

        void onOpen(String path);
    }


}
