/*
 * Provides a styled request dialog that shows an optional text from the dialog_content view. A
 * static field holds the instance while it is alive, and the dismiss listener clears that field so
 * the next request builds a fresh one.
 */
package com.welrinor.shenlun.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseDialog;

public class RequestDialog extends BaseDialog {
    /**
     * This field is shared across callers. It stays set from the first getInstance until the
     * dialog is dismissed.
     */
    private static RequestDialog mInstance = null;
    private TextView dialogContent;
    private String content;

    private RequestDialog(Context context) {
        super(context, "", R.style.requestDialog);
    }

    /**
     * While an instance exists, the context argument is ignored and the existing dialog is
     * returned.
     */
    public static RequestDialog getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new RequestDialog(context);
        }
        return mInstance;
    }

    private RequestDialog(Context context, String content) {
        this(context);
        this.content = content;
    }

    /**
     * The content is applied only when a new instance is created. If a dialog already exists, it
     * is returned with its old text, and null or empty content leaves the layout's default text.
     */
    public static RequestDialog getInstance(Context context, String content) {
        if (mInstance == null) {
            mInstance = new RequestDialog(context, content);
        }
        return mInstance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_request;
    }

    @Override
    protected void init() {
        dialogContent = (TextView) findViewById(R.id.dialog_content);
        if (!TextUtils.isEmpty(content)) {
            dialogContent.setText(content);
        }
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clearing the static reference here lets the next getInstance call build a new
                // dialog with its own context and content.
                mInstance = null;
            }
        });
    }

    public void delayedClose(int time) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, time);
    }
}
