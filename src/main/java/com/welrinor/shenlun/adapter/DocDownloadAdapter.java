/*
 * Lists downloaded documents by title and stored creation-time string, applies the base adapter's
 * shadow to each row, and forwards delete-icon taps to an optional listener with the entity and
 * its bind-time position.
 */
package com.welrinor.shenlun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.databinding.ItemDocDownloadBinding;
import com.welrinor.shenlun.model.db.entity.DownloadEntity;

import java.util.List;

public class DocDownloadAdapter extends BaseRcAdapter<ItemDocDownloadBinding, DownloadEntity> {
  /**
   * Null until setListener is called; delete taps are ignored until then.
   */
  private OnOperateListener mListener;

  public void setListener(OnOperateListener listener) {
    mListener = listener;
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
    // The time is shown as stored, without the date conversion used by the other adapters.
    binding.timeTv.setText(data.getCreateTime());
    binding.delImv.setOnClickListener(v -> {
      if (mListener != null) {
        mListener.onDelete(data, position);
      }
    });
    setShadow(binding.getRoot());
  }

  public interface OnOperateListener {
    void onDelete(DownloadEntity entity, int position);
  }
}
