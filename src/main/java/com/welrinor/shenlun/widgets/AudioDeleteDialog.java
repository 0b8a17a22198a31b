/*
 * Confirmation dialog in which cancel just closes it, while sure calls the optional
 * OnOperateListener and then closes it.
 */
package com.welrinor.shenlun.widgets;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseDialog;

public class AudioDeleteDialog extends BaseDialog {

    private OnOperateListener mListener;

    /**
     * Returns this so the call can be chained after the constructor, as in new
     * AudioDeleteDialog(ctx).setListener(l).
     */
    public AudioDeleteDialog setListener(OnOperateListener listener) {
        mListener = listener;
        return this;
    }

    public AudioDeleteDialog(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        initSize(0.8f, -2);

        TextView cancelTv = findViewById(R.id.cancelTv);
        TextView sureTv = findViewById(R.id.sureTv);
        cancelTv.setOnClickListener(v -> dismiss());
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; with none set, sure only dismisses the dialog.
                if (null != mListener) {
                    mListener.onSure();
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_audio_delete;
    }

    public interface OnOperateListener {
        void onSure();
    }
}
