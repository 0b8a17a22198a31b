/*
 * Base for `BaseQuickAdapter` subclasses that bind rows through `onUpdate` with the row's layout
 * position. Its own `setNewData` turns null or empty input into a fresh empty list, sets whether
 * the empty view is used, then replaces the data.
 */
package com.welrinor.shenlun.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * desc 基础适配器
 */
public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BaseAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public BaseAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /**
     * 更新Item布局
     */
    public abstract void onUpdate(BaseViewHolder holder, T item, int position);

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // Passes the holder's layout position, so subclasses learn where the row sits without a
        // separate lookup.
        onUpdate(helper, item, helper.getLayoutPosition());
    }

    @Override
    public void setNewData(final List<T> data) {
        // By default, the empty view is shown when the data is empty.
        setNewData(data, true);
    }

    /**
     * 刷新列表
     *
     * @param data       数据
     * @param isUseEmpty 是否显示空View
     */
    public void setNewData(final List<T> data, boolean isUseEmpty) {
        List<T> newData = data;
        // Both null and empty input become a new empty list, so `replaceData` never receives null.
        if (!isNotEmpty(data)) {
            newData = new ArrayList<>();
        }
        super.isUseEmpty(isUseEmpty);
        super.replaceData(newData);
    }

    /**
     * 是集合非空
     *
     * @param collection 集合
     */
    public boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
