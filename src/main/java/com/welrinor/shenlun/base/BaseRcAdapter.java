/*
 * Adapter for lists with a single layout: the subclass supplies the binding and fills it in
 * onBind. Each bind sets a click listener that passes the item and its current adapter position to
 * OnItemClickListener. The shadow helpers set the elevation of an item view.
 */
package com.welrinor.shenlun.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

/**
 * RecyclerView adapter over one binding type. It keeps the caller's list, so changes made through
 * getDatas() show after a notify call.
 */
public abstract class BaseRcAdapter<VB extends ViewBinding, T> extends RecyclerView.Adapter<BaseRcViewHolder<VB>> {

    protected Context mContext;
    protected List<T> mDatas;
    private OnItemClickListener<T> mOnItemClickListener;

    public BaseRcAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    protected abstract VB getBinding(LayoutInflater inflater, ViewGroup parent);

    protected abstract void onBind(VB binding, T data, int position);

    @NonNull
    @Override
    public BaseRcViewHolder<VB> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRcViewHolder<>(getBinding(LayoutInflater.from(mContext), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRcViewHolder<VB> holder, int position) {
        // The item is taken at bind time, so a click reports the object bound here even if the
        // list has changed since.
        T data = mDatas.get(position);
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(data, holder.getAdapterPosition());
            }
        });
        onBind(holder.getMBinding(), data, position);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    /** Lifts a card above the list. */
    protected void setShadow(View view) {
        // dp2px turns 4 dp into pixels for the screen density, for example 12 px at density 3.
        view.setElevation(SizeUtils.dp2px(4));
    }

    protected void setShadowDisable(View view) {
        // Zero elevation removes the shadow that setShadow added.
        view.setElevation(0);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T data, int position);
    }
}
