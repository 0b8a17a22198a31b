/*
 * Lists saved download records, showing each DownloadEntity's title, its stored creation time and
 * a delete icon. Tapping delete passes the entity and its bound position to the listener set
 * through setListener; with none set the tap does nothing.
 */
package com.welrinor.shenlun.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.databinding.ItemDocDownloadBinding;
import com.welrinor.shenlun.model.db.entity.DownloadEntity;

import java.util.List;

public class DocDownloadAdapter extends BaseRcAdapter<ItemDocDownloadBinding, DownloadEntity> {
    private OnOperateListener mListener;

    public void setListener(OnOperateListener listener) {
        this.mListener = listener;
    }

    public interface OnOperateListener {
        void onDelete(DownloadEntity entity, int pos);
    }

    public DocDownloadAdapter(Context context, List<DownloadEntity> datas) {
        super(context, datas);
    }

    @Override
    protected ItemDocDownloadBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemDocDownloadBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemDocDownloadBinding binding, DownloadEntity data, int position) {
        binding.titleTv.setText(data.getTitle());
        // The creation time is shown as stored, with no date conversion here.
        binding.timeTv.setText(data.getCreateTime());

        binding.delImv.setOnClickListener(view -> {
            if (null != mListener) {
                mListener.onDelete(data, position);
            }
        });

        // Applies the base adapter's shadow to the whole row.
        setShadow(binding.getRoot());
    }
}
