/*
 * Bottom dialog, sized through initSize(-1, 0.66f), that shows the protocol text from
 * layout_pay_protocol in a scrollable TextView. The close icon and the confirm button both just
 * dismiss it, and no result is reported.
 */
package com.welrinor.shenlun.widgets;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseDialog;

public class PayProtocolDialog extends BaseDialog {

    public PayProtocolDialog(Context context) {
        super(context, "bottom");
    }

    @Override
    protected void init() {
        initSize(-1, 0.66f);

        findViewById(R.id.closeImv).setOnClickListener(v -> {
            dismiss();
        });

        findViewById(R.id.sureTv).setOnClickListener(v -> {
            dismiss();
        });

        TextView contentTv = findViewById(R.id.contentTv);
        // Lets the TextView scroll its own text when dragged, with no ScrollView needed.
        contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_pay_protocol;
    }
}
