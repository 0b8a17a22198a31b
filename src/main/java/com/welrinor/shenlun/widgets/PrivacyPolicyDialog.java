/*
 * Shows a privacy-policy dialog whose bottom text mixes gray plain runs with two blue runs that
 * open the user agreement and privacy policy pages in a browser. It also has agree and disagree
 * buttons that report to an OnOperateListener and then close the dialog. The three views are
 * filled in by the generated binding class before init wires them up. The listener is supplied
 * through the chainable setter, and touching outside the dialog does not close it.
 */
package com.welrinor.shenlun.widgets;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseDialog;
import com.welrinor.shenlun.util.CommUtils;

public class PrivacyPolicyDialog extends BaseDialog {
    private OnOperateListener mListener;

    @BindView(R.id.agreeTv)
    TextView agreeTv;
    @BindView(R.id.disagreeTv)
    TextView disagreeTv;
    @BindView(R.id.bottomTv)
    ColorfulTextView bottomTv;

    public PrivacyPolicyDialog(Context context) {
        super(context);
    }

    /**
     * Returns this so it can be chained after the constructor. Passing null is allowed, but then
     * both buttons do nothing.
     */
    public PrivacyPolicyDialog setOnOperateListener(OnOperateListener mListener) {
        this.mListener = mListener;
        return this;
    }


    @Override
    protected void init() {
        setCanceledOnTouchOutside(false);
        initSize(0.8f,-2);
        // clear() runs first so that a repeated init does not append the five text runs a second
        // time. Each run uses size 16, and the two link runs also carry a click handler.
        bottomTv
                .clear()
                .appendText("您可阅读完整的", ContextCompat.getColor(mContext, R.color.text_gray), 16)
                .appendText("《示例应用用户协议》", ContextCompat.getColor(mContext, R.color.text_blue), 16,false,(view)->{
                    CommUtils.openBrowser(mContext,"http://app.example/UserAgreement.html");
                })
                .appendText("和", ContextCompat.getColor(mContext, R.color.text_gray), 16)
                .appendText("《示例应用隐私政策》", ContextCompat.getColor(mContext, R.color.text_blue), 16,false,(view)->{
                    CommUtils.openBrowser(mContext,"http://app.example/PrivacyPolicy.html");
                })
                .appendText("来了解详细信息。", ContextCompat.getColor(mContext, R.color.text_gray), 16)
        ;
        // Without a link movement method, Android text views do not deliver taps to clickable
        // spans, so the two link runs would not respond.
        bottomTv.setMovementMethod(LinkMovementMethod.getInstance());
        // The dialog closes only when a listener is present. Without one, the tap is ignored, and
        // because outside touches are disabled the user stays on the dialog.
        agreeTv.setOnClickListener(v -> {
            if(mListener!=null){
                mListener.onAgree();
                dismiss();
            }
        });
        disagreeTv.setOnClickListener(v -> {
            if(mListener!=null){
                mListener.onDisagree();
                dismiss();
            }

        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_privacy_policy;
    }

    public interface OnOperateListener {
        void onAgree();
        void onDisagree();
    }
}
