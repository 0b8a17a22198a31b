/*
 * Adds even horizontal gaps between the columns of a RecyclerView grid, and vertical gaps between
 * its rows.
 */
package com.welrinor.shenlun.widgets

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridItemDecoration constructor(private var mSpanCount: Int = 0, private var mSpacingWidth: Int = 0, private var mSpacingHeight: Int = 0) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // i is the column index. Example with mSpanCount 3 and mSpacingWidth 30: column 0 gets
        // left 0 and right 20, column 1 gets 10 and 10, and column 2 gets 20 and 0. Every item
        // loses 20 in total, so all columns stay the same width.
        val i = childAdapterPosition % mSpanCount
        outRect.left = mSpacingWidth * i / mSpanCount
        outRect.right = mSpacingWidth - (i + 1) * mSpacingWidth / mSpanCount
        // 根据childAdapterPosition 查出在一列中的i值，算出left和right
        //第一行单独处理
        if (childAdapterPosition > mSpanCount - 1) {
            // Items in the first row (positions 0 to mSpanCount-1) get no top gap, so the grid
            // starts flush.
            outRect.top = mSpacingHeight
        }
    }
}
