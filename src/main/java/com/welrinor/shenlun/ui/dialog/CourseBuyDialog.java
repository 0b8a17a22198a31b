/*
 * Shows a course's title, price and optional section count in a full-width bottom dialog, and
 * collects two choices: the pay method and the agreement tick. Both choices live only as the
 * selected state of their marks, so the buy click reads them back from the views. It refuses while
 * the agreement is unticked; otherwise it passes "wxpay" or "alipay" together with the dialog
 * itself, so the listener decides when to dismiss. The course constructor delegates to the string
 * one and then fills in the section count.
 */
package com.welrinor.shenlun.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.welrinor.shenlun.base.BaseBindingDialog;
import com.welrinor.shenlun.databinding.DialogCourseBuyBinding;
import com.welrinor.shenlun.model.bean.CourseBean;
import com.welrinor.shenlun.ui.activity.WebActivity;

/**
 * Bottom sheet for buying a course: title, amount, WeChat or Alipay, and the agreement tick. Buy
 * reports the chosen pay type to the listener and leaves closing to it.
 */
public class CourseBuyDialog extends BaseBindingDialog<DialogCourseBuyBinding> {

    public interface OnOperateListener {
        void onClick(String payType, Dialog dialog);
    }

    /**
     * May be null; in that case the buy click does nothing beyond the agreement check.
     */
    private OnOperateListener mListener;
    private String mTitle;
    private String mPayAmount;
    /**
     * Number of sections shown under the title; below 0 hides the line.
     */
    private int mSectionCount = -1;

    public CourseBuyDialog(Activity activity, CourseBean course, OnOperateListener listener) {
        this(activity, course.title, course.priceNow, listener);
        // A course with no section list counts 0, so the line shows a count of zero rather than
        // being hidden; only the string constructor leaves -1.
        mSectionCount = course.courseSections == null ? 0 : course.courseSections.size();
    }

    public CourseBuyDialog(Activity activity, String title, String payAmount, OnOperateListener listener) {
        super(activity, "bottom");
        mListener = listener;
        mTitle = title;
        mPayAmount = payAmount;
    }

    @Override
    protected void init() {
        // Stretches the window to the full screen width; the height follows the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBinding.ivClose.setOnClickListener(view -> dismiss());
        mBinding.tvTitle.setText(mTitle);
        mBinding.tvPrice.setText(mPayAmount == null ? "" : mPayAmount);
        if (mSectionCount >= 0) {
            mBinding.tvNum.setText("共" + mSectionCount + "节");
            mBinding.tvNum.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvNum.setVisibility(View.GONE);
        }

        // The agreement starts ticked and each tap on the mark flips it; the buy click checks this
        // selected state.
        mBinding.ivAgreementSelect.setSelected(true);
        mBinding.ivAgreementSelect.setOnClickListener(view -> mBinding.ivAgreementSelect.setSelected(!mBinding.ivAgreementSelect.isSelected()));

        // WeChat is chosen at first; the chosen method's mark is the selected one.
        mBinding.ivWxSelect.setSelected(true);
        mBinding.ivAliSelect.setSelected(false);
        mBinding.llWx.setOnClickListener(view -> {
            mBinding.ivWxSelect.setSelected(true);
            mBinding.ivAliSelect.setSelected(false);
        });
        mBinding.llAli.setOnClickListener(view -> {
            mBinding.ivWxSelect.setSelected(false);
            mBinding.ivAliSelect.setSelected(true);
        });

        mBinding.tvAgreement1.setOnClickListener(view ->
                WebActivity.start(mContext, "用户授权协议", "http://app.example/UserAgreement.html"));
        mBinding.tvAgreement2.setOnClickListener(view ->
                WebActivity.start(mContext, "隐私协议", "http://app.example/PrivacyPolicy.html"));

        mBinding.llBuy.setOnClickListener(view -> {
            if (!mBinding.ivAgreementSelect.isSelected()) {
                ToastUtils.showShort("请勾选协议");
                return;
            }
            if (mListener != null) {
                // The two click handlers above keep exactly one mark selected, so an unselected
                // first mark means the second method.
                mListener.onClick(mBinding.ivWxSelect.isSelected() ? "wxpay" : "alipay", this);
            }
        });
    }

    @Override
    protected DialogCourseBuyBinding initBinding(LayoutInflater inflater) {
        return DialogCourseBuyBinding.inflate(inflater);
    }
}
