/*
 * Simple message dialog whose OK button only dismisses it; the message and button text come from
 * the constructors, with 我知道了 as the default button text.
 */
package com.welrinor.shenlun.widgets;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseDialog;

public class SucceedDialog extends BaseDialog {

    /**
     * ButterKnife assigns these package-visible fields on bind, and they stay null until init
     * calls ButterKnife.bind.
     */
    @BindView(R.id.tv_ok)
    TextView okBtn;
    @BindView(R.id.tv_message)
    TextView messageTv;
    String message;
    String okText = "我知道了";

    public SucceedDialog(Context context) {
        super(context);
    }

    public SucceedDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    public SucceedDialog(Context context, String message, String okText) {
        super(context);
        this.message = message;
        this.okText = okText;
    }

    @Override
    protected void init() {
        initSize(0.8f, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Binding must happen before the views are used below, otherwise messageTv and okBtn are
        // still null.
        ButterKnife.bind(this);
        messageTv.setText(message);
        okBtn.setText(okText);
        okBtn.setOnClickListener(view -> {
            this.dismiss();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_succeed;
    }
}
