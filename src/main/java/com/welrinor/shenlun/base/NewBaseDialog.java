/*
 * Base for dialogs built on a ViewBinding. The constructor chooses a theme, then initDialog
 * inflates the subclass binding and makes it the content view. For "bottom" or "top" gravity,
 * initDialog also pins the window to that edge with a dialog background. init() runs later from
 * onCreate. Scales stored by initSize are applied in show() once the window is visible.
 */
package com.welrinor.shenlun.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.util.ToastUtils;

public abstract class NewBaseDialog<VB extends ViewBinding> extends Dialog {
    public static final String BOTTOM = "bottom";
    public static final String TOP = "top";
    private String gravity;
    private boolean initSize;
    protected float mWidthScale;
    protected float mHeightScale;
    protected VB mBinding;
    protected Context mContext;

    public NewBaseDialog(Context context, String gravity) {
        // Only "bottom" selects BottomDialog; every other value, including "top" and null, uses
        // base_dialog.
        super(context, BOTTOM.equals(gravity) ? R.style.BottomDialog : R.style.base_dialog);
        this.gravity = gravity;
        initDialog(context);
    }

    public NewBaseDialog(Context context, String gravity, int themeResId) {
        super(context, themeResId);
        this.gravity = gravity;
        initDialog(context);
    }

    public NewBaseDialog(Context context) {
        super(context, R.style.base_dialog);
        // gravity stays null in this constructor, so no edge placement or dialog background is
        // applied.
        initDialog(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    protected abstract void init();

    /**
     * Runs during construction, before subclass field initializers, so it should use only the
     * inflater it is given.
     */
    protected abstract VB initBinding(LayoutInflater inflater);

    protected void initDialog(Context context) {
        mContext = context;
        mBinding = initBinding(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        if (BOTTOM.equals(gravity) || TOP.equals(gravity)) {
            getWindow().setBackgroundDrawableResource(R.color.bg_dialog);
            getWindow().setGravity(BOTTOM.equals(gravity) ? Gravity.BOTTOM : Gravity.TOP);
        }
        // The attributes object is edited in place to full width and content height.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Each scale is a fraction of the display size or the WRAP_CONTENT (-2) or MATCH_PARENT (-1)
     * constant, kept as is. It must be called before show().
     */
    protected void initSize(float widthScale, float heightScale) {
        this.initSize = true;
        this.mWidthScale = widthScale;
        this.mHeightScale = heightScale;
    }

    public void showToast(String string) {
        ToastUtils.showToast(mContext, string);
    }

    public void showToast(int stringId) {
        showToast(mContext.getString(stringId));
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public void show() {
        super.show();
        if (initSize) {
            // mContext must be a BaseActivity whenever initSize was called, otherwise this cast
            // throws ClassCastException.
            Display d = ((BaseActivity) mContext).getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = this.getWindow().getAttributes();
            // For example, widthScale 0.8 on a 1080 px display gives 864 px, and -1 stays
            // MATCH_PARENT.
            lp.height = mHeightScale == WindowManager.LayoutParams.WRAP_CONTENT || mHeightScale == WindowManager.LayoutParams.MATCH_PARENT ? (int) mHeightScale : (int) (d.getHeight() * mHeightScale);
            lp.width = mWidthScale == WindowManager.LayoutParams.WRAP_CONTENT || mWidthScale == WindowManager.LayoutParams.MATCH_PARENT ? (int) mWidthScale : (int) (d.getWidth() * mWidthScale);
            this.getWindow().setAttributes(lp);
        }
    }

}
