/*
 * Adds word selection with draggable ends and a small action menu to one TextView, all shown in
 * popup windows over it. A long press finds the word under the last touch-down point and passes it
 * to select, which moves a single background span, stores the range in mSelection, reports it, and
 * then places both handles and the menu. Dragging a handle edits mSelection directly and rebuilds
 * the menu when the finger lifts. Every new touch-down on the text calls hide, which clears the
 * span, the popups and mShownStyle, and every menu item calls it after its action.
 */
package com.welrinor.shenlun.widgets.selectableTextHelper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.text.BreakIterator;

/**
 * Text selection on a TextView. A long press selects the word under the finger and highlights it
 * in the selected colour; two round handles drag the ends. A small menu above the selection copies
 * it or marks it as a line (划线) or background (高亮) through the OnSelectListener. show(style)
 * selects an existing mark and offers to remove it.
 */
public class SelectableTextHelper {
    private final TextView mTextView;
    private final int mSelectedColor;
    private final int mHandleColor;
    private final int mHandleSize;
    private OnSelectListener mListener;

    /**
     * Holds the current range and text. select and handle drags write it, and the menu and handles
     * read it. Once something is selected its start is always below its end.
     */
    private final SelectionInfo mSelection = new SelectionInfo();
    /**
     * Created on the first selection and reused, so at most one selection highlight is in the text
     * at a time.
     */
    private BackgroundColorSpan mSpan;
    /** The existing mark being shown, or null for a fresh selection. */
    private TextStyleInfo mShownStyle;
    private PopupWindow mMenu;
    private CursorHandle mStartHandle;
    private CursorHandle mEndHandle;
    /**
     * The last touch-down point in view coordinates, kept for the long-click listener, which
     * receives no position of its own.
     */
    private float mTouchX;
    private float mTouchY;

    private SelectableTextHelper(Builder builder) {
        mTextView = builder.mTextView;
        mSelectedColor = builder.mSelectedColor;
        mHandleColor = builder.mCursorHandleColor;
        // Handle size in pixels: 24 dp on a density of 2.0 gives 48. The same value also sets the
        // menu padding and the menu's gap above the text.
        mHandleSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, builder.mCursorHandleSizeInDp,
                mTextView.getResources().getDisplayMetrics());
        // Installs the listeners, replacing any touch or long-click listener the TextView already
        // had.
        init();
    }

    public void setSelectListener(OnSelectListener listener) {
        mListener = listener;
    }

    /**
     * Selects the range of an existing mark and shows the menu that removes it.
     */
    public void show(TextStyleInfo style) {
        // Set before select so that the menu built inside it offers removal. An empty range after
        // clamping shows nothing.
        mShownStyle = style;
        select(style.info.mStart, style.info.mEnd);
    }

    private void init() {
        mTextView.setOnTouchListener((v, event) -> {
            // Every new touch clears the previous selection before anything else sees the gesture.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mTouchX = event.getX();
                mTouchY = event.getY();
                hide();
            }
            // Returning false leaves the event to the TextView, so its own long-click detection
            // still fires.
            return false;
        });
        mTextView.setOnLongClickListener(v -> {
            int offset = offsetAt(mTouchX, mTouchY);
            CharSequence text = mTextView.getText();
            // A touch past the last character yields text.length(). The long click is then left
            // unconsumed and nothing is selected.
            if (offset < 0 || offset >= text.length()) {
                return false;
            }
            BreakIterator words = BreakIterator.getWordInstance();
            words.setText(text.toString());
            // preceding(offset + 1) is the last word boundary at or before offset, and
            // following(offset) is the first boundary after it. In "hello world" with offset 7 the
            // boundaries are 0, 5, 6 and 11, so start is 6, end is 11 and "world" is selected.
            int start = words.preceding(offset + 1);
            int end = words.following(offset);
            // When no word range is found, or the range holds only whitespace, just the one
            // character under the finger is selected.
            if (start == BreakIterator.DONE || end == BreakIterator.DONE || start >= end
                    || text.subSequence(start, end).toString().trim().isEmpty()) {
                start = offset;
                end = offset + 1;
            }
            // A long press always starts a fresh selection, so the menu offers the line and
            // background actions.
            mShownStyle = null;
            select(start, end);
            return true;
        });
    }

    private int offsetAt(float x, float y) {
        return mTextView.getOffsetForPosition(x, y);
    }

    private void select(int start, int end) {
        CharSequence text = mTextView.getText();
        // Clamps both ends into 0..length. An empty or reversed range returns and leaves the
        // previous selection and popups as they were.
        start = Math.max(0, Math.min(start, text.length()));
        end = Math.max(0, Math.min(end, text.length()));
        if (start >= end) {
            return;
        }
        // Spans need a Spannable. Setting the text again with the SPANNABLE buffer type makes
        // getText return one, which the handle drags later cast to.
        if (!(text instanceof Spannable)) {
            mTextView.setText(text, TextView.BufferType.SPANNABLE);
            text = mTextView.getText();
        }
        Spannable spannable = (Spannable) text;
        if (mSpan == null) {
            mSpan = new BackgroundColorSpan(mSelectedColor);
        }
        // Moves the one shared span to the new range. INCLUSIVE_EXCLUSIVE lets text inserted at
        // the start join the highlight, but not text inserted at the end.
        spannable.removeSpan(mSpan);
        spannable.setSpan(mSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mSelection.mStart = start;
        mSelection.mEnd = end;
        mSelection.mSelectionContent = text.subSequence(start, end).toString();
        // The listener hears the new text before the popups appear.
        if (mListener != null) {
            mListener.onTextSelected(mSelection.mSelectionContent);
        }
        showHandles();
        showMenu();
    }

    private void hide() {
        if (mSpan != null && mTextView.getText() instanceof Spannable) {
            ((Spannable) mTextView.getText()).removeSpan(mSpan);
        }
        if (mMenu != null) {
            mMenu.dismiss();
        }
        // Both handles are created together in showHandles, so checking one covers the other.
        if (mStartHandle != null) {
            mStartHandle.mPopup.dismiss();
            mEndHandle.mPopup.dismiss();
        }
        // Cleared so that a long press after any hide is treated as a fresh selection.
        mShownStyle = null;
    }

    /** Window position of the given text offset: x at the character, y at its line top or bottom. */
    private int[] positionOf(int offset, boolean bottom) {
        Layout layout = mTextView.getLayout();
        int[] location = new int[2];
        mTextView.getLocationInWindow(location);
        // Before the first layout pass there are no lines, so the view's own window origin is
        // returned instead.
        if (layout == null) {
            return location;
        }
        int line = layout.getLineForOffset(offset);
        // Layout coordinates are inside the text area, so padding is added and scroll removed. For
        // a view at window x 40 with padding 16, a character at 100 and no scroll, x is 156.
        int x = (int) layout.getPrimaryHorizontal(offset) + mTextView.getTotalPaddingLeft() - mTextView.getScrollX();
        int y = (bottom ? layout.getLineBottom(line) : layout.getLineTop(line))
                + mTextView.getTotalPaddingTop() - mTextView.getScrollY();
        return new int[]{location[0] + x, location[1] + y};
    }

    private void showMenu() {
        // Only one menu is shown at a time, and each call builds a new one from the current
        // selection.
        if (mMenu != null) {
            mMenu.dismiss();
        }
        Context context = mTextView.getContext();
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.HORIZONTAL);
        menu.setBackgroundColor(Color.parseColor("#333333"));
        addItem(menu, "复制", () -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(null, mSelection.mSelectionContent));
        });
        // A snapshot of the range, so the action reports what was selected when this menu was
        // built. A drag rebuilds the menu on release.
        final SelectionInfo info = new SelectionInfo(mSelection.mStart, mSelection.mEnd, mSelection.mSelectionContent);
        if (mShownStyle == null) {
            addItem(menu, "划线", () -> {
                if (mListener != null) {
                    mListener.onLine(info);
                }
            });
            addItem(menu, "高亮", () -> {
                if (mListener != null) {
                    mListener.onBg(info);
                }
            });
        } else {
            // The remove action reports the mark's stored range, not mSelection, even after a
            // handle was dragged.
            final TextStyleInfo style = mShownStyle;
            boolean isLine = style.type == TextStyleInfo.Type.LINE;
            addItem(menu, isLine ? "取消划线" : "取消高亮", () -> {
                if (mListener == null) {
                    return;
                }
                if (style.type == TextStyleInfo.Type.LINE) {
                    mListener.onLineRemove(style.info);
                } else {
                    mListener.onBgRemove(style.info);
                }
            });
        }
        mMenu = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mMenu.setClippingEnabled(false);
        // Measured before showing so that its height is known when placing it above the text.
        menu.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] top = positionOf(mSelection.mStart, false);
        // Puts the menu's bottom half a handle above the top of the start line, clamped to the
        // window's top-left. With a line top of 308, a 60 px menu and a 48 px handle, y is 308 -
        // 60 - 24 = 224.
        mMenu.showAtLocation(mTextView, Gravity.NO_GRAVITY, Math.max(0, top[0]),
                Math.max(0, top[1] - menu.getMeasuredHeight() - mHandleSize / 2));
    }

    private void addItem(LinearLayout menu, String label, Runnable action) {
        TextView item = new TextView(menu.getContext());
        item.setText(label);
        item.setTextColor(Color.WHITE);
        // With a 48 px handle, items get 24 px padding at the sides and 12 px at top and bottom.
        int padding = mHandleSize / 2;
        item.setPadding(padding, padding / 2, padding, padding / 2);
        item.setOnClickListener(v -> {
            // Every item runs its action and then clears the selection and all popups.
            action.run();
            hide();
        });
        menu.addView(item);
    }

    private void showHandles() {
        // Handles are built once and reused, so later calls only move them.
        if (mStartHandle == null) {
            mStartHandle = new CursorHandle(true);
            mEndHandle = new CursorHandle(false);
        }
        mStartHandle.place();
        mEndHandle.place();
    }

    /**
     * Round handle under one end of the selection; dragging it moves that end.
     */
    private class CursorHandle extends View {
        private final boolean mIsStart;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final PopupWindow mPopup;

        CursorHandle(boolean isStart) {
            super(mTextView.getContext());
            mIsStart = isStart;
            mPaint.setColor(mHandleColor);
            // The handle view lives in its own popup sized to the handle, so it can sit outside
            // the TextView's bounds.
            mPopup = new PopupWindow(this, mHandleSize, mHandleSize);
            mPopup.setClippingEnabled(false);
            mPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        void place() {
            int[] p = positionOf(mIsStart ? mSelection.mStart : mSelection.mEnd, true);
            // Centred horizontally on the end's character position, with its top at the bottom of
            // that line.
            int x = p[0] - mHandleSize / 2;
            if (mPopup.isShowing()) {
                // Passing -1 keeps the popup's current width and height while moving it.
                mPopup.update(x, p[1], -1, -1);
            } else {
                mPopup.showAtLocation(mTextView, Gravity.NO_GRAVITY, x, p[1]);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The radius is half the handle size, so the circle fills the square popup.
            float r = mHandleSize / 2f;
            canvas.drawCircle(r, r, r, mPaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // The menu is hidden while dragging. Returning true keeps the rest of the
                    // gesture coming to this handle.
                    if (mMenu != null) {
                        mMenu.dismiss();
                    }
                    return true;
                case MotionEvent.ACTION_MOVE: {
                    int[] location = new int[2];
                    // Subtracting the TextView's screen origin from the screen position gives view
                    // coordinates. One handle height is also subtracted, so a finger resting on
                    // the handle below the line points into the line above it.
                    mTextView.getLocationOnScreen(location);
                    int offset = offsetAt(event.getRawX() - location[0],
                            event.getRawY() - location[1] - mHandleSize);
                    int start = mIsStart ? offset : mSelection.mStart;
                    int end = mIsStart ? mSelection.mEnd : offset;
                    // A move that would make the ends meet or cross is ignored, which keeps start
                    // below end.
                    if (start < end) {
                        Spannable spannable = (Spannable) mTextView.getText();
                        // Calling setSpan on the span that is already attached moves it rather
                        // than adding a second one.
                        spannable.setSpan(mSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        mSelection.mStart = start;
                        mSelection.mEnd = end;
                        mSelection.mSelectionContent = spannable.subSequence(start, end).toString();
                        place();
                    }
                    return true;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The listener and the menu catch up only when the finger lifts, not on every
                    // move.
                    if (mListener != null) {
                        mListener.onTextSelected(mSelection.mSelectionContent);
                    }
                    showMenu();
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }
    }

    public static class Builder {
        private final TextView mTextView;
        /**
         * These defaults apply when the setters are not called. The size is in dp and is converted
         * once, in the helper's constructor.
         */
        private int mSelectedColor = 0xFFAFE1F4;
        private int mCursorHandleColor = 0xFF1379D6;
        private float mCursorHandleSizeInDp = 24;

        public Builder(TextView textView) {
            mTextView = textView;
        }

        public Builder setSelectedColor(int selectedColor) {
            mSelectedColor = selectedColor;
            return this;
        }

        public Builder setCursorHandleColor(int cursorHandleColor) {
            mCursorHandleColor = cursorHandleColor;
            return this;
        }

        public Builder setCursorHandleSizeInDp(float cursorHandleSizeInDp) {
            mCursorHandleSizeInDp = cursorHandleSizeInDp;
            return this;
        }

        public SelectableTextHelper build() {
            return new SelectableTextHelper(this);
        }
    }
}
