/*
 * Base popup that inflates getLayoutId() as a full-width, wrap-height content view, binds
 * ButterKnife fields to it, and then calls the subclass init(). The constructors can store a
 * single item in data or a list in mDatas before initWindow runs, so init() can read them. On
 * dismiss the ButterKnife binding is released, and the overridden show methods restore it through
 * rebind.
 */
package com.welrinor.shenlun.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

public abstract class BasePopupWindow<T> extends PopupWindow {
    protected Context mContext;
    protected List<T> mDatas;
    protected View mContentView;
    protected T data;
    private Unbinder unbinder;

    public BasePopupWindow(Context context) {
        mContext = context;
        initWindow();
    }

    public BasePopupWindow(Context context, T t) {
        mContext = context;
        data = t;
        initWindow();
    }

    public BasePopupWindow(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
        initWindow();
    }

    private void initWindow() {
        if (mContentView == null) {
            mContentView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
            unbinder = ButterKnife.bind(this,mContentView);
            setContentView(mContentView);
        }
        // ButterKnife bindings are released whenever the popup is dismissed and restored when it is shown again.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (unbinder != null) {
                    unbinder.unbind();
                    unbinder = null;
                }
            }
        });
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable();
        setBackgroundDrawable(dw);
        setOutsideTouchable(false);
        setTouchable(true);
        // init() runs last, after content, bindings and size are set. Because this is still inside
        // the constructor, subclass field initializers have not run yet.
        init();
    }

    /**
     * Binds again only when a dismiss has cleared unbinder and content exists, so repeated shows
     * without a dismiss do not bind twice. Only the three overridden show methods call this.
     */
    private void rebind() {
        if (unbinder == null && mContentView != null) {
            unbinder = ButterKnife.bind(this, mContentView);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        rebind();
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        rebind();
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        rebind();
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    /**
     * This layout resource is inflated when the popup is constructed.
     */
    protected abstract int getLayoutId();

    protected abstract void init();
}
