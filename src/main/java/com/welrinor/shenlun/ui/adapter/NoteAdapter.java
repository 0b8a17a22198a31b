/*
 * Renders a note's content as a mixed list of text, time-mark and image rows. The constructor
 * registers one layout per type code, and convert fills each row according to its view type.
 * Time-mark and image rows carry a close icon that removes that row from the adapter's data.
 */
package com.welrinor.shenlun.ui.adapter;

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

    public NoteAdapter(List data) {
        super(data);
        addItemType(TEXT, R.layout.item_note_text);
        addItemType(LOCATION, R.layout.item_note_location);
        addItemType(IMAGE, R.layout.item_note_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoteInfo.ContentJSONBean item) {
        // Type codes other than the three constants match no case, so such a row is not filled
        // here.
        switch (helper.getItemViewType()) {
            case TEXT:
                helper.setText(R.id.tv, item.value);
                break;
            case LOCATION:
                String location = item.value;
                int current = Integer.parseInt(location);//当前秒数
                //秒数转分秒
                String showTime = String.format("%02d:%02d", current / 60, current % 60);
                helper.setText(R.id.tv_time, showTime);
                // getLayoutPosition is read at tap time, not captured at bind time, so the right
                // row is removed even after earlier rows were removed.
                helper.getView(R.id.iv_close).setOnClickListener(v -> NoteAdapter.this.remove(helper.getLayoutPosition()));
                break;
            case IMAGE:
                String s = item.publicURL;
                GlideUtils.loadImage(mContext, s, (ImageView) helper.getView(R.id.iv));
                helper.getView(R.id.iv_img_close).setOnClickListener(v -> NoteAdapter.this.remove(helper.getLayoutPosition()));
                break;
        }
    }
}
