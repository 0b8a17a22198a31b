/*
 * Base dialog that places itself by a gravity string and can size itself to a share of the
 * display. The constructor picks the theme from the gravity, and onCreate sets the layout and the
 * edge placement before init. show then applies any size that initSize stored, after super.show
 * has run.
 */
package com.welrinor.shenlun.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.welrinor.shenlun.R;

/**
 * Dialog built from a layout id: setContentView(getLayoutId()) then init(). "bottom" and "top"
 * place it at that edge; initSize scales it to the display as in NewBaseDialog.
 */
public abstract class BaseDialog extends Dialog {
    public static final String BOTTOM = "bottom";
    public static final String TOP = "top";
    protected Context mContext;
    private String gravity;
    private boolean initSize;
    private float mWidthScale;
    private float mHeightScale;

    public BaseDialog(Context context) {
        // An empty gravity matches neither edge, so the dialog keeps the theme's own placement.
        this(context, "", R.style.base_dialog);
    }

    public BaseDialog(Context context, String gravity) {
        // Only bottom gets its own theme; top shares base_dialog.
        this(context, gravity, BOTTOM.equals(gravity) ? R.style.BottomDialog : R.style.base_dialog);
    }

    public BaseDialog(Context context, String gravity, int themeResId) {
        super(context, themeResId);
        mContext = context;
        this.gravity = gravity;
    }

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        if (BOTTOM.equals(gravity) || TOP.equals(gravity)) {
            getWindow().setBackgroundDrawableResource(R.color.bg_dialog);
            getWindow().setGravity(BOTTOM.equals(gravity) ? Gravity.BOTTOM : Gravity.TOP);
            // Edge dialogs span the full width and take their content's height.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        init();
    }

    /**
     * Only records the scales; call it before show, because show is where they are read.
     */
    protected void initSize(float widthScale, float heightScale) {
        this.initSize = true;
        this.mWidthScale = widthScale;
        this.mHeightScale = heightScale;
    }

    @Override
    public void show() {
        super.show();
        if (initSize) {
            DisplayMetrics d = mContext.getResources().getDisplayMetrics();
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT and pass through unchanged; any other
            // value is a fraction, so 0.5 on a display 1920 px tall gives 960 px.
            lp.height = mHeightScale == WindowManager.LayoutParams.WRAP_CONTENT || mHeightScale == WindowManager.LayoutParams.MATCH_PARENT ? (int) mHeightScale : (int) (d.heightPixels * mHeightScale);
            lp.width = mWidthScale == WindowManager.LayoutParams.WRAP_CONTENT || mWidthScale == WindowManager.LayoutParams.MATCH_PARENT ? (int) mWidthScale : (int) (d.widthPixels * mWidthScale);
            getWindow().setAttributes(lp);
        }
    }
}
