/*
 * Shows a single non-cancelable alert telling the user their account was logged in elsewhere. Its
 * only action clears the local session, video progress, push alias and file cache, and opens the
 * login screen. A lazily created process-wide instance holds the current dialog so that repeated
 * calls replace it instead of stacking.
 */
package com.welrinor.shenlun.widgets;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.welrinor.shenlun.manager.LoginManager;
import com.welrinor.shenlun.util.FileUtils;
import com.welrinor.shenlun.util.VideoPlayProgressHelper;
import com.welrinor.shenlun.ui.activity.LoginActivity;

public class ReLoginDialog {
    private static volatile ReLoginDialog instance = null;

    /**
     * This is double-checked locking; the volatile field ensures that other threads see a fully
     * constructed instance.
     */
    public static ReLoginDialog getInstance() {
        if (instance == null) {
            synchronized (ReLoginDialog.class) {
                if (instance == null) {
                    instance = new ReLoginDialog();
                }
            }
        }
        return instance;
    }

    private QMUIDialog dialog = null;

    //显示信息
    public void showDialog(Context context) {
        try {
            // Any dialog still showing from an earlier call is closed first, so at most one copy
            // is on screen.
            if(dialog!=null&&dialog.isShowing()){
                dialog.dismiss();
            }
            dialog = new QMUIDialog.MessageDialogBuilder(context)
                    .setTitle("提示")
                    .setMessage("您的账号在其他设备上登录，请重新登录！")
                    .addAction("确定", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // Navigation to login is started before the local state is cleared.
                            // The context captured from showDialog is used for both the login
                            // screen and the push alias removal.
                            dialog.dismiss();
                            LoginActivity.start(context);
                            LoginManager.INSTANCE.clear();
                            VideoPlayProgressHelper.getInstance().clear();
                            JPushInterface.deleteAlias(context, 5);
                            FileUtils.clearAllCache();
                        }
                    }).setCanceledOnTouchOutside(false).setCancelable(false).create();
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
