/*
 * Drives a two-level course list on the BaseRecyclerViewAdapterHelper multi-item adapter, where
 * type 0 items are CourseGroup year headers and type 1 items are CourseBean rows. Tapping a header
 * expands or collapses its children through the library's expand and collapse calls and swaps the
 * arrow icon. Each course row shows counts and price and has a buy button. That button sends
 * logged-out users to LoginActivity and otherwise starts payment through CoursePayUtil.
 */
package com.welrinor.shenlun.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.model.bean.CourseBean;
import com.welrinor.shenlun.model.bean.CourseGroup;
import com.welrinor.shenlun.util.CoursePayUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.ui.activity.LoginActivity;
import com.welrinor.shenlun.manager.LoginManager;

import java.util.List;

public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public ExpandableItemAdapter(List<MultiItemEntity> data) {
        super(data);
        // Type codes 0 and 1 must match what the entities report from getItemType, and convert
        // switches on the same codes.
        addItemType(0, R.layout.item_course_advance_1);
        addItemType(1, R.layout.item_course_advance_2);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case 0:
                final CourseGroup group = (CourseGroup) item;
                holder.setText(R.id.tv_name, "" + group.year);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than bind time because
                        // expanding or collapsing other groups shifts adapter positions after this
                        // row was bound.
                        int pos = holder.getAdapterPosition();
                        if (group.isExpanded()) {
                            collapse(pos);
                            holder.setImageResource(R.id.iv_arrow, R.mipmap.icon_arrow_down);
                        } else {
                            holder.setImageResource(R.id.iv_arrow, R.mipmap.icon_arrow_top);
                            expand(pos);
                        }
                    }
                });
                break;
            case 1:
                final CourseBean bean = (CourseBean) item;
                // Any exception while filling the row is caught and printed, such as get(0) on an
                // empty media list, and the views after the failing call are left unset.
                try {
                    holder.setText(R.id.tv_title, bean.title);
                    holder.setText(R.id.tv_eye, bean.viewCount);
                    holder.setText(R.id.tv_zan, bean.likeCount + "");
                    holder.setText(R.id.tv_buy, bean.paidCount + "人购买");
                    holder.setText(R.id.tv_price, bean.priceNow + "");
                    // Paid courses get a disabled button, so only unpaid ones can be clicked into
                    // the login check and purchase flow.
                    holder.getView(R.id.tv_state).setEnabled(!bean.isPaid);
                    holder.getView(R.id.tv_state).setOnClickListener(v->{
                        if (!LoginManager.INSTANCE.isLogin()) {
                            LoginActivity.start(mContext);
                            return;
                        }

                        CoursePayUtil.getInstance().startPay(bean);
                    });
                    holder.setText(R.id.tv_state, bean.isPaid ? "已购买" : "立即购买");
                    GlideUtils.loadImage(mContext, bean.media.get(0).publicURL, (ImageView) holder.getView(R.id.ivPic));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
