/*
 * Plain dialog inflated from DialogClockInRuleBinding. It has no listener and no state, and its
 * one handled button, suerTv, simply dismisses it.
 */
package com.welrinor.shenlun.widgets;

import android.content.Context;
import android.view.LayoutInflater;

import com.welrinor.shenlun.base.BaseBindingDialog;
import com.welrinor.shenlun.databinding.DialogClockInRuleBinding;

public class ClockInRuleDialog extends BaseBindingDialog<DialogClockInRuleBinding> {


    public ClockInRuleDialog(Context context) {
        super(context);
    }

    @Override
    protected DialogClockInRuleBinding initBinding(LayoutInflater inflater) {
        return DialogClockInRuleBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        initSize(0.85f, -2);
        mBinding.suerTv.setOnClickListener(v -> dismiss());
    }

}
