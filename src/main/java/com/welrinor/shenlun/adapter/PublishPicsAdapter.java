/*
 * Shows the chosen image paths as tiles. While fewer than MAX_COUNT are chosen, one extra "add"
 * tile sits at the end. getItemCount and onBindViewHolder follow the same rule, so the add tile is
 * always the position equal to the list size. Taps on a tile and on its delete icon go to
 * OnItemClickListener with the position and whether the tile was the add tile.
 */
package com.welrinor.shenlun.adapter;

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

/**
 * 发布图片适配器，未满时末尾显示添加按钮
 */
public class PublishPicsAdapter extends RecyclerView.Adapter<PublishPicsAdapter.PicHolder> {

    private Context mContext;
    private List<String> mDatas;
    /**
     * Caps both the number of tiles and whether the add tile appears.
     */
    private int MAX_COUNT;
    private PublishPicsAdapter.OnItemClickListener onItemClickListener;

    public PublishPicsAdapter(Context context, List<String> datas, int MAX_COUNT) {
        this.mDatas = datas;
        this.mContext = context;
        this.MAX_COUNT = MAX_COUNT;
    }

    public void setOnItemClickListener(PublishPicsAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public PublishPicsAdapter.PicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_publish_pic, null, false);
        return new PublishPicsAdapter.PicHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PublishPicsAdapter.PicHolder holder, int position) {
      boolean isAddPic = false;
        // For example, with MAX_COUNT 9 and 3 paths there are 4 items, and position 3 is the add
        // tile. With 9 paths there is no add tile.
        if (mDatas.size() < MAX_COUNT && position == mDatas.size()) {
            isAddPic = true;
        }

        if (isAddPic){
            holder.ivItemPic.setImageResource(R.mipmap.ic_add);
            // The add tile shows the plus icon centred on a bordered background, with no delete
            // button. Image tiles clear that background and crop to fill.
            holder.ivItemPic.setBackground(mContext.getResources().getDrawable(R.drawable.stoke_light_gray_corners));
            holder.ivDeletePic.setVisibility(View.GONE);
            holder.ivItemPic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }else {
            GlideUtils.loadImageWithRadius(mContext,mDatas.get(position),holder.ivItemPic, SizeUtils.dp2px(4));
            holder.ivItemPic.setBackground(null);
            holder.ivItemPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.ivDeletePic.setVisibility(View.VISIBLE);
        }

        // A final copy is needed because the lambda cannot capture isAddPic, which is reassigned.
        boolean curFlag = isAddPic;
        holder.ivItemPic.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position passed to the callback is the one captured when this tile was
                // bound.
                onItemClickListener.onItemClick(curFlag,position);
            }
        });

        holder.ivDeletePic.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onDeleteClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list shows nothing.
        if (mDatas == null) {
            return 0;
        }
        // At or above the cap, exactly MAX_COUNT tiles are shown, so paths past the cap are not
        // shown. Below the cap, one extra item is added for the add tile, so an empty list shows a
        // single add tile.
        if (mDatas.size() != 0 && mDatas.size() >= MAX_COUNT) {
            return MAX_COUNT;
        }
        return mDatas.size() + 1;
    }

    /**
     * Holds the image view and the delete icon of one tile layout.
     */
    static class PicHolder extends RecyclerView.ViewHolder {
        private ImageView ivItemPic;
        private ImageView ivDeletePic;

        public PicHolder(View itemView) {
            super(itemView);
            ivItemPic = itemView.findViewById(R.id.iv_item_pic);
            ivDeletePic = itemView.findViewById(R.id.iv_delete_pic);

        }
    }

    public interface OnItemClickListener {

        /**
         * isAddPic tells the host whether the tapped tile was the add tile rather than an image.
         * Either way, position is the tile's bind-time position.
         */
        void onItemClick(boolean isAddPic, int position);

        void onDeleteClick(int position);
    }

}
