/*
 * Fills a grid of text cells and hides the right and bottom divider views on the outer edges,
 * using a column count fixed at construction.
 */
package com.welrinor.shenlun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.databinding.ItemGridTextBinding;

import java.util.List;

public class GridTextAdapter extends BaseRcAdapter<ItemGridTextBinding, String> {

	private int mColumnCount;//总列数
	private int mRowsCount;//总行数

	public GridTextAdapter(Context context, List<String> list, int columnCount) {
		super(context, list);
		mColumnCount = columnCount;
		// Integer division is computed once from the current list size, so 7 items in 3 columns
		// gives 2 rows, and a columnCount of 0 throws ArithmeticException.
		mRowsCount = mDatas.size() / mColumnCount;
	}

	@Override
	protected ItemGridTextBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
		return ItemGridTextBinding.inflate(inflater, parent, false);
	}

	@Override
	protected void onBind(ItemGridTextBinding binding, String item, int position) {
		binding.squareTv.setText(item);
		int thisColumn = position + 1;//当前序号
		// With 3 columns, positions 2, 5 and 8 give 3, 6 and 9, so only the last cell of each row
		// hides its right divider.
		boolean isRight = thisColumn % mColumnCount == 0;
		int thisRows = position / mColumnCount + 1;//当前行数
		// Only cells in row mRowsCount hide the bottom divider. With 7 items in 3 columns,
		// positions 3 to 5 hide it, while position 6, in row 3, keeps it.
		boolean isBottom = thisRows == mRowsCount;
		binding.right.setVisibility(isRight ? View.INVISIBLE : View.VISIBLE);
		binding.bottom.setVisibility(isBottom ? View.INVISIBLE : View.VISIBLE);
	}

}
