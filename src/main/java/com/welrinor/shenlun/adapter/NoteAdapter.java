/*
 * Shows note content items in three registered layouts: text, a time value split into two
 * zero-padded fields, and an image. The time and image items each have a close button that removes
 * that item from the adapter's data.
 */
package com.welrinor.shenlun.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.model.bean.NoteInfo;
import com.welrinor.shenlun.util.GlideUtils;

import java.util.List;

public class NoteAdapter extends BaseMultiItemQuickAdapter<NoteInfo.ContentJSONBean, BaseViewHolder> {
    public static final int TEXT = 1;
    public static final int LOCATION = 2;
    public static final int IMAGE = 3;

    /**
     * Each type constant is tied to its own item layout. An item whose type has no layout
     * registered here is not handled by these constants.
     */
    public NoteAdapter(List data) {
        super(data);
        addItemType(TEXT, R.layout.item_note_text);
        addItemType(LOCATION, R.layout.item_note_location);
        addItemType(IMAGE, R.layout.item_note_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, NoteInfo.ContentJSONBean item) {
        switch (holder.getItemViewType()) {
            case TEXT:
                holder.setText(R.id.tv, item.value);
                break;
            case LOCATION:
                // The value must be a decimal integer, or parseInt throws NumberFormatException.
                // For example, 125 gives 125/60 = 2 and 125%60 = 5, shown as "02:05".
                int time = Integer.parseInt(item.value);
                holder.setText(R.id.tv_time, String.format("%02d:%02d", time / 60, time % 60));
                // The layout position is read when the tap happens, so removal hits the row's
                // current index even after earlier rows have been removed.
                holder.getView(R.id.iv_close).setOnClickListener(view -> remove(holder.getLayoutPosition()));
                break;
            case IMAGE:
                GlideUtils.loadImage(mContext, item.publicURL, (ImageView) holder.getView(R.id.iv));
                holder.getView(R.id.iv_img_close).setOnClickListener(view -> remove(holder.getLayoutPosition()));
                break;
        }
    }
}
