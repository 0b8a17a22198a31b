/*
 * Lists the user's own comments, each row showing the time, the question title and the commenter's
 * name with the text. Taps on a row's delete icon go to an outside listener. The listener is kept
 * in a field and read only when the tap happens, so it can be set before or after rows are bound.
 */
package com.welrinor.shenlun.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.databinding.ItemMineCommentsBinding;
import com.welrinor.shenlun.model.bean.QsCommentBean;
import com.welrinor.shenlun.util.DateUtil;

import java.util.List;

public class MineCommentAdapter extends BaseRcAdapter<ItemMineCommentsBinding, QsCommentBean> {
    private OnDeleteClickListener onDeleteClickListener;
    public MineCommentAdapter(Context context, List<QsCommentBean> datas) {
        super(context, datas);
    }

    @Override
    protected ItemMineCommentsBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemMineCommentsBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemMineCommentsBinding binding, QsCommentBean data, int position) {
        binding.tvTime.setText(DateUtil.utcToDate(data.getCreateTime()));
        binding.tvTitle.setText(data.getQsTitle());
        // Content shows as "name: text"; through string concatenation, a null name or content
        // appears as the word null.
        binding.tvContent.setText(data.getUserName() + ": " + data.getContent());
        binding.ivDeleteComment.setOnClickListener(v -> {
            // With no listener set, the tap does nothing.
            if(onDeleteClickListener != null) {
                onDeleteClickListener.onDeleteClick(data, position);
            }
        });
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(QsCommentBean bean, int position);
    }
}
