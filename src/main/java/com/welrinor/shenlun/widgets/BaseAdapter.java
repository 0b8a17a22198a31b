/*
 * Adapter base over BaseQuickAdapter that forwards each bind to onUpdate along with the holder's
 * layout position, and never passes null data to the library.
 */
package com.welrinor.shenlun.widgets;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BaseAdapter(int layoutId) {
        super(layoutId);
    }

    public BaseAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, T t) {
        onUpdate(baseViewHolder, t, baseViewHolder.getLayoutPosition());
    }

    public void setNewData(List<T> data) {
        setNewData(data, true);
    }

    public void setNewData(List<T> data, boolean isUseEmpty) {
        // Null or empty input becomes a new empty list, so replaceData never receives null.
        // isUseEmpty decides whether the library's empty view may show.
        List<T> list = isNotEmpty(data) ? data : new ArrayList<>();
        super.isUseEmpty(isUseEmpty);
        super.replaceData(list);
    }

    public abstract void onUpdate(BaseViewHolder helper, T model, int position);

    public boolean isNotEmpty(Collection<?> collection) {
        return null != collection && !collection.isEmpty();
    }

}
