/*
 * Adapter for lists that mix item layouts. onCreateViewHolder asks the subclass for a binding per
 * view type, and onBindViewHolder hands it the item at that position. Each bind also sets a click
 * listener that reports the item and its current position, using BaseRcAdapter's listener type.
 */
package com.welrinor.shenlun.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

/**
 * RecyclerView adapter whose subclasses pick a binding per view type. The one list is seen as
 * mDatas from Java and mDataList from Kotlin.
 */
public abstract class BaseMultiRcAdapter<T> extends RecyclerView.Adapter<BaseRcViewHolder<ViewBinding>> {

    protected Context mContext;
    protected List<T> mDatas;
    protected List<T> mDataList;
    private BaseRcAdapter.OnItemClickListener<T> mOnItemClickListener;

    public BaseMultiRcAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
        // Both fields hold the same list object, so changing its contents through either is seen
        // by both.
        mDataList = datas;
    }

    protected abstract ViewBinding getBinding(LayoutInflater inflater, ViewGroup parent, int viewType);

    protected abstract void onBind(ViewBinding binding, T data, int position);

    @NonNull
    @Override
    public BaseRcViewHolder<ViewBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRcViewHolder<>(getBinding(LayoutInflater.from(mContext), parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRcViewHolder<ViewBinding> holder, int position) {
        T data = mDatas.get(position);
        // The listener is read on each click, so one set after binding still fires;
        // getAdapterPosition gives the place at click time, which can differ from position after
        // inserts.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(data, holder.getAdapterPosition());
            }
        });
        onBind(holder.getMBinding(), data, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public List<T> getDataList() {
        return mDatas;
    }

    public void setOnItemClickListener(BaseRcAdapter.OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }
}
