/*
 * Bottom payment sheet that shows a title and a price with two decimals, lets the user pick one of
 * two payment methods and tick an agreement, then passes the choice to the host. The selected
 * method is tracked through the enabled state of the two icons. The buy button reads that state
 * and sends "wxpay" or "alipay" together with the dialog, so the host decides when to dismiss it.
 */
package com.welrinor.shenlun.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.blankj.utilcode.util.ToastUtils;
import com.welrinor.shenlun.base.BaseBindingDialog;
import com.welrinor.shenlun.databinding.DialogPayBinding;
import com.welrinor.shenlun.ui.activity.WebActivity;

public class PayDialog extends BaseBindingDialog<DialogPayBinding> {

    public interface OnOperateListener {
        void onClick(String payType, Dialog dialog);
    }

    private OnOperateListener mListener;

    String title;
    double price;

    /**
     * price is a boxed Double; a null value throws when it is unboxed into the field.
     */
    public PayDialog(Context context, String title, Double price, OnOperateListener onClickListener) {
        super(context, "bottom");

        mListener = onClickListener;
        this.title = title;
        this.price = price;
    }

    @Override
    protected void init() {
        initSize(-1, -2);

        mBinding.ivClose.setOnClickListener(view -> dismiss());
        // Formatted with the default locale; for example, 19.9 shows as 19.90.
        mBinding.tvPrice.setText(String.format("%.2f", price));
        mBinding.tvTitle.setText(title);

        // The agreement starts ticked, and each click flips it.
        mBinding.ivAgreementSelect.setSelected(true);
        mBinding.ivAgreementSelect.setOnClickListener(view -> mBinding.ivAgreementSelect.setSelected(!mBinding.ivAgreementSelect.isSelected()));

        // A disabled icon marks the chosen row: tapping this row disables ivWxSelect and enables
        // ivAliSelect, which the buy button reads as wxpay.
        mBinding.llWx.setOnClickListener(view -> {
            mBinding.ivAliSelect.setEnabled(true);
            mBinding.ivWxSelect.setEnabled(false);
        });
        mBinding.llAli.setOnClickListener(view -> {
            mBinding.ivAliSelect.setEnabled(false);
            mBinding.ivWxSelect.setEnabled(true);
        });

        mBinding.tvAgreement1.setOnClickListener(view -> {
            WebActivity.start(mContext, "用户授权协议", "http://official.example/UserAgreement.html");
        });
        mBinding.tvAgreement2.setOnClickListener(view -> {
            WebActivity.start(mContext, "隐私协议", "http://official.example/PrivacyPolicy.html");
        });

        mBinding.llBuy.setOnClickListener(view -> {
            // Buying is blocked with a toast while the agreement is unticked.
            if (!mBinding.ivAgreementSelect.isSelected()) {
                ToastUtils.showShort("请勾选协议");
                return;
            }

            if (mListener != null) {
                // Only ivAliSelect is read: enabled means wxpay, otherwise alipay.
                mListener.onClick(mBinding.ivAliSelect.isEnabled() ? "wxpay" : "alipay", this);
            }

        });

    }

    @Override
    protected DialogPayBinding initBinding(LayoutInflater inflater) {
        return DialogPayBinding.inflate(inflater);
    }
}
