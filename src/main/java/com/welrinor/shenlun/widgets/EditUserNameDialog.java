/*
 * A dialog for editing a user name. The name given at construction is prefilled into an EditText
 * in init, and both buttons route through the shared onClick switch by view id. Confirm passes the
 * field's current text to OnOperateListener.onOk and dismisses, while cancel only dismisses.
 */
package com.welrinor.shenlun.widgets;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseDialog;

public class EditUserNameDialog extends BaseDialog implements View.OnClickListener {


    private OnOperateListener mListener;
    /**
     * These view fields are assigned in init from the layout and are null before it runs.
     */
    TextView cancelTv;
    TextView okTv;
    EditText usernameTv;
    private String username;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                EditUserNameDialog.this.dismiss();
                break;
            case R.id.tv_confirm:
                // Without a listener, confirm neither reports the name nor closes the dialog.
                if (mListener != null) {
                    mListener.onOk(String.valueOf(usernameTv.getText()));
                    EditUserNameDialog.this.dismiss();
                }
                break;
        }
    }



    public interface OnOperateListener {
        void onOk(String username);
    }

    public EditUserNameDialog(Context context, OnOperateListener listener,String username) {
        super(context);
        mListener = listener;
        this.username = username;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.edit_username_dialog;
    }

    @Override
    protected void init() {
        cancelTv = findViewById(R.id.tv_cancel);
        okTv = findViewById(R.id.tv_confirm);
        usernameTv = findViewById(R.id.tv_username);
        cancelTv.setOnClickListener(this);
        okTv.setOnClickListener(this);
        // A null starting name is shown as an empty field.
        usernameTv.setText(username==null?"":username);
        initSize(0.8F,-2);
    }
}
