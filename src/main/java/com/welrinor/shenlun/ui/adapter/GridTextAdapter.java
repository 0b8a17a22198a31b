/*
 * Lays out strings as grid cells with divider views on their right and bottom, hiding the right
 * divider in the last column and the bottom divider in the last row so the grid has no outer edge
 * lines.
 */
package com.welrinor.shenlun.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.databinding.ItemGridTextBinding;

import java.util.List;

public class GridTextAdapter extends BaseRcAdapter<ItemGridTextBinding, String> {
    private int mColumnCount;
    private int mRowsCount;

    /**
     * count is the column count and must be non-zero, since it divides; the row count is computed
     * once from the list size at construction.
     */
    public GridTextAdapter(Context context, List<String> datas, int count) {
        super(context, datas);
        this.mColumnCount = count;
        this.mRowsCount = this.mDatas.size() / this.mColumnCount;
    }

    @Override
    protected ItemGridTextBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemGridTextBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemGridTextBinding binding, String data, int position) {
        binding.squareTv.setText(data);
        // 判断最后一列 是否有存在right
        boolean isLastColumn = (position + 1) % mColumnCount == 0;
        // 判断最后一行是否有bottom
        boolean isLastRow = position / mColumnCount + 1 == mRowsCount;

        binding.right.setVisibility(isLastColumn ? View.INVISIBLE : View.VISIBLE);
        binding.bottom.setVisibility(isLastRow ? View.INVISIBLE : View.VISIBLE);
    }
}
