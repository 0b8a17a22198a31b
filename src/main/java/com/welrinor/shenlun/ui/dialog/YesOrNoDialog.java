/*
 * A bottom dialog with two choices and a cancel button. itemATv reports true and itemBTv reports
 * false through OnSelectorClickListener, and cancel closes the dialog without calling it. Each
 * path ends by dismissing.
 */
package com.welrinor.shenlun.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseDialog;

public class YesOrNoDialog extends BaseDialog implements View.OnClickListener {
    private OnSelectorClickListener listener;
    private TextView btnCapture;
    private TextView btnAlbum;
    private TextView btnCancel;

    public YesOrNoDialog(Context context) {
        super(context, "bottom");
    }

    /**
     * Views are looked up here, so setClickListener must run after them, or it would call
     * setOnClickListener on null fields.
     */
    @Override
    protected void init() {
        btnCapture = (TextView) findViewById(R.id.itemATv);
        btnAlbum = (TextView) findViewById(R.id.itemBTv);
        btnCancel = (TextView) findViewById(R.id.btn_cancel);
        setClickListener();
    }

    private void setClickListener() {
        btnCapture.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnAlbum.setOnClickListener(this);
    }

    /**
     * Optional: with no listener set, both choices just close the dialog.
     */
    public YesOrNoDialog setListener(OnSelectorClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // The choice is chosen by view id. btnCapture maps to itemATv (true) and btnAlbum maps to
        // itemBTv (false), whatever their field names suggest.
        switch (v.getId()) {
            case R.id.itemATv:
                if (listener != null) {
                    listener.onItemSelected(true);
                }
                dismiss();
                break;
            case R.id.itemBTv:
                if (listener != null) {
                    listener.onItemSelected(false);
                }
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            default:
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_yes_or_no;
    }


    public interface OnSelectorClickListener {
        void onItemSelected(boolean isYes);
    }
}
