/*
 * A progress dialog that the user cannot cancel and that has no dimmed background. Callers push
 * percentages into it through setProgress, which updates both the bar and the text label.
 */
package com.welrinor.shenlun.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.welrinor.shenlun.base.BaseBindingDialog;
import com.welrinor.shenlun.databinding.DialogDownloadProgressBinding;

public class DownloadProgressDialog extends BaseBindingDialog<DialogDownloadProgressBinding> {

    public DownloadProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        initSize(-2,-2);
        setCancelable(false);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Writes the same value to the bar and the label. For example, 42 sets the bar to 42 and shows
     * "42%"; no clamping is applied.
     */
    public void setProgress(int num){
        mBinding.progress.setProgress(num);
        mBinding.tvNum.setText(num+"%");
    }

    @Override
    protected DialogDownloadProgressBinding initBinding(LayoutInflater inflater) {
        return DialogDownloadProgressBinding.inflate(inflater);
    }
}
