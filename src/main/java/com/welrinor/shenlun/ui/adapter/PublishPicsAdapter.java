/*
 * Shows the picked image paths for a post, plus a trailing add slot while fewer than MAX_COUNT
 * images are picked. getItemCount decides whether that extra slot exists, and onBindViewHolder
 * recognises it by a position equal to the list size. Taps on an image or on the add slot go to
 * onItemClick with a flag telling which was tapped. Taps on a delete icon go to onDeleteClick, and
 * both calls pass the bound position.
 */
package com.welrinor.shenlun.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.util.GlideUtils;

import java.util.List;

public class PublishPicsAdapter extends RecyclerView.Adapter<PublishPicsAdapter.PicHolder> {
    private List<String> mDatas;
    /**
     * Upper limit on picked images; once it is reached, the add slot is no longer shown.
     */
    private int MAX_COUNT;
    private Context mContext;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public PublishPicsAdapter(Context context, List<String> datas, int maxCount) {
        this.mDatas = datas;
        mContext = context;
        MAX_COUNT = maxCount;
    }

    @NonNull
    @Override
    public PicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PicHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_rv_publish_pic, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PicHolder holder, @SuppressLint("RecyclerView") int position) {
        // 未达上限时最后一项为添加按钮
        final boolean canAdd = mDatas.size() < MAX_COUNT && position == mDatas.size();
        if (canAdd) {
            holder.ivItemPic.setImageResource(R.mipmap.ic_add);
            // The add slot gets a bordered background and no delete icon. The image branch resets
            // both, because holders are reused between the two kinds of row.
            holder.ivItemPic.setBackground(mContext.getResources().getDrawable(R.drawable.stoke_light_gray_corners));
            holder.ivDeletePic.setVisibility(View.GONE);
            holder.ivItemPic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            GlideUtils.loadImageWithRadius(mContext, mDatas.get(position), holder.ivItemPic,
                    SizeUtils.dp2px(4));
            holder.ivItemPic.setBackground(null);
            holder.ivItemPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.ivDeletePic.setVisibility(View.VISIBLE);
        }
        holder.ivItemPic.setOnClickListener(v -> {
            if(onItemClickListener != null) {
                onItemClickListener.onItemClick(canAdd, position);
            }
        });
        holder.ivDeletePic.setOnClickListener(v -> {
            if(onItemClickListener != null) {
                onItemClickListener.onDeleteClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mDatas == null) {
            return 0;
        }
        // Null data shows nothing, and more paths than MAX_COUNT show only the first MAX_COUNT of
        // them.
        if (mDatas.size() == 0 || mDatas.size() < MAX_COUNT) {
            return mDatas.size() + 1;
        } else {
            return MAX_COUNT;
        }
    }

    static class PicHolder extends RecyclerView.ViewHolder{
        private ImageView ivItemPic;
        private ImageView ivDeletePic;

        public PicHolder(View itemView) {
            super(itemView);
            ivItemPic = itemView.findViewById(R.id.iv_item_pic);
            ivDeletePic = itemView.findViewById(R.id.iv_delete_pic);
        }
    }

    public interface OnItemClickListener {
        void onDeleteClick(int position);
        void onItemClick(boolean canAdd, int position);
    }
}
