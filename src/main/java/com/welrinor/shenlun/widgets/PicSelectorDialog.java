/*
 * Bottom dialog that offers capture, album or cancel and reports the choice to an optional
 * listener set with setListener. Capture and album only call the listener and leave the dialog
 * open, so closing it is up to the host. Cancel only dismisses.
 */
package com.welrinor.shenlun.widgets;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseDialog;

public class PicSelectorDialog extends BaseDialog implements View.OnClickListener {

    private TextView btnCapture;
    private TextView btnAlbum;
    private TextView btnCancel;
    private OnSelectorClickListener listener;

    public PicSelectorDialog(Context context) {
        super(context, "bottom");
    }

    @Override
    protected void init() {
        btnCapture = findViewById(R.id.btn_from_capture);
        btnAlbum = findViewById(R.id.btn_from_album);
        btnCancel = findViewById(R.id.btn_cancel);
        setClickListener();
    }

    private void setClickListener() {
        btnCapture.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnAlbum.setOnClickListener(this);
    }

    /**
     * Returns this so the call can be chained. The field is read at click time, so setting it
     * before or after show both work.
     */
    public PicSelectorDialog setListener(OnSelectorClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Views are matched by id; with no listener set, capture and album clicks do nothing.
        switch (v.getId()) {
            case R.id.btn_from_album:
                if(listener != null) {
                    listener.onAlbumClick();
                }
                break;
            case R.id.btn_from_capture:
                if(listener != null) {
                    listener.onCaptureClick();
                }
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pic_selector;
    }

    public interface OnSelectorClickListener {
        void onCaptureClick();
        void onAlbumClick();
    }
}
