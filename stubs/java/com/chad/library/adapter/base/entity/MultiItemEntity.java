// Stand-in for BaseRecyclerViewAdapterHelper v2's MultiItemEntity, not the library: an item that
// names its view type for BaseMultiItemQuickAdapter.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
