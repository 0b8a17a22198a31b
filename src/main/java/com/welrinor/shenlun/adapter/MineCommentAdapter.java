/*
 * Lists comments, each row showing the creation time, the getQsTitle value and the commenter's
 * name before the content, with a delete icon that reports to a host listener.
 */
package com.welrinor.shenlun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.model.bean.QsCommentBean;
import com.welrinor.shenlun.databinding.ItemMineCommentsBinding;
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
    protected void onBind(ItemMineCommentsBinding binding, QsCommentBean item, int position) {
        binding.tvTime.setText(DateUtil.utcToDate(item.getCreateTime()));
        binding.tvTitle.setText(item.getQsTitle());
        // Text reads "name: content"; a null name or content shows as the word "null" through
        // string concatenation.
        binding.tvContent.setText(item.getUserName() + ": " + item.getContent());
        // The tap passes the comment and the position captured at bind time, and is ignored while
        // no listener is set.
        binding.ivDeleteComment.setOnClickListener(v -> {
            if (onDeleteClickListener != null) {
                onDeleteClickListener.onDeleteClick(item, position);
            }
        });
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(QsCommentBean item, int position);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.onDeleteClickListener = listener;
    }
}
