/*
 * Sets each grid item's offsets from its column alone, splitting the spacing between neighbours so
 * every column ends up the same width. spanCount must be above zero, and every item must take a
 * single span, because the column is position modulo spanCount.
 */
package com.welrinor.shenlun.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal spacing for a grid of spanCount columns. Between columns and between rows the gap is
 * spacing. With includeEdge the outer edges get spacing too; without it the first row has no top
 * gap and the outer columns touch the sides.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public SpaceItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            // Items without an adapter position, such as ones being removed, get no change.
            return;
        }
        int column = position % spanCount;
        if (includeEdge) {
            // Example with 3 columns and spacing 30: left/right are 30/10, 20/20 and 10/30, so
            // both outer edges and each gap come to 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Example with 3 columns and spacing 30: left/right 0/20, 10/10 and 20/0.
            outRect.left = column * spacing / spanCount;
            // Integer division still keeps the gaps exact: spacing 10 over 3 columns gives 0/7,
            // 3/4 and 6/0, so the gaps are 7+3 and 4+6.
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
