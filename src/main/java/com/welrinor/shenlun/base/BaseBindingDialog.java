/*
 * Base for dialogs built on a ViewBinding. Each constructor picks a theme, then initDialog
 * inflates the subclass binding, sets it as the content view, and, for "bottom" or "top" gravity,
 * pins the window to that screen edge with a dialog background. Subclasses fill in their views in
 * init(), which runs from onCreate after construction. initSize optionally stores width and height
 * scales that show() applies once the window is showing.
 */
package com.welrinor.shenlun.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.util.StatusBarUtils;
import com.welrinor.shenlun.util.ToastUtils;

public abstract class BaseBindingDialog<VB extends ViewBinding> extends Dialog {
    public static final String BOTTOM = "bottom";
    public static final String TOP = "top";
    private String gravity;
    private boolean initSize;
    protected float mWidthScale;
    protected float mHeightScale;
    protected VB mBinding;
    protected Context mContext;

    public BaseBindingDialog(Context context, String gravity) {
        // Only "bottom" selects the BottomDialog style; "top", null or any other value uses
        // base_dialog.
        super(context, BOTTOM.equals(gravity) ? R.style.BottomDialog : R.style.base_dialog);
        this.gravity = gravity;
        initDialog(context);
    }

    public BaseBindingDialog(Context context, String gravity, int themeResId) {
        super(context, themeResId);
        this.gravity = gravity;
        initDialog(context);
    }

    public BaseBindingDialog(Context context) {
        super(context, R.style.base_dialog);
        // gravity stays null in this constructor, so initDialog skips the edge placement.
        initDialog(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    protected abstract void init();

    /**
     * Called from inside the constructor, before subclass field initializers run, so
     * implementations should rely only on the inflater passed in.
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
        // The attributes object is edited in place. The height is the display height minus the
        // status bar height, e.g. 2340 - 80 = 2260 px.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = mContext.getResources().getDisplayMetrics().heightPixels - StatusBarUtils.getHeight(mContext);
    }

    /**
     * Each scale is either a fraction of the display size or the WRAP_CONTENT (-2) or MATCH_PARENT
     * (-1) constant, which is passed through unchanged. Call this before show() for it to take
     * effect.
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
    public void show() {
        // Sizing runs after super.show(), so onCreate and init() have already run by then.
        super.show();
        if (initSize) {
            // mContext must be an Activity here (Java or Kotlin base), or the cast throws.
            Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = this.getWindow().getAttributes();
            // For example, heightScale 0.6 on a 2000 px display gives 1200 px, while -2 stays
            // WRAP_CONTENT. The float is compared exactly against the int constants.
            lp.height = mHeightScale == WindowManager.LayoutParams.WRAP_CONTENT || mHeightScale == WindowManager.LayoutParams.MATCH_PARENT ? (int) mHeightScale : (int) (d.getHeight() * mHeightScale);
            lp.width = mWidthScale == WindowManager.LayoutParams.WRAP_CONTENT || mWidthScale == WindowManager.LayoutParams.MATCH_PARENT ? (int) mWidthScale : (int) (d.getWidth() * mWidthScale);
            this.getWindow().setAttributes(lp);
        }
    }

}
