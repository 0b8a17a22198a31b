/*
 * Gives a grid list even gaps: each item's left and right insets split the column gap by column
 * index, and items after the first row get a top gap.
 */
package com.welrinor.shenlun.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration2 extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacingWidth;
    private int spacingHeight;

    public GridItemDecoration2(int spanCount, int spacingWidth, int spacingHeight) {
        this.spanCount = spanCount;
        this.spacingWidth = spacingWidth;
        this.spacingHeight = spacingHeight;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With spanCount 3 and spacingWidth 30, column 0 gets left 0 and right 20, column 1 gets
        // 10 and 10, and column 2 gets 20 and 0, so each gap between neighbours sums to 30.
        outRect.left = spacingWidth * column / spanCount;
        outRect.right = spacingWidth - (column + 1) * spacingWidth / spanCount;
        if (position > spanCount - 1) {
            outRect.top = spacingHeight;
        }

    }
}
