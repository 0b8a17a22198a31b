/*
 * Gives every Java screen one lifecycle: onCreate colors the status bar, makes the subclass
 * binding the content view, registers on the bus, then runs init and initResponse, and onDestroy
 * closes the loading dialog and unregisters. The helpers all act on this activity, and mLoading
 * keeps the last dialog showLoading opened so that dismissLoading can close it.
 */
package com.welrinor.shenlun.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.event.Event;
import com.welrinor.shenlun.event.EventBusUtils;
import com.welrinor.shenlun.ui.activity.MainActivity;
import com.welrinor.shenlun.widgets.RequestDialog;
import com.welrinor.shenlun.widgets.ToastHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the Java screens: inflates VB, stays on EventBus from onCreate to onDestroy and hands
 * each Event to dealWithEvent, then calls init and initResponse.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    protected VB mBinding;
    private RequestDialog mLoading;

    protected abstract VB initBinding(LayoutInflater inflater);

    protected abstract void init();

    protected abstract void initResponse();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        mBinding = initBinding(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Registration comes before init, so the subscription is already in place when init and
        // initResponse run.
        EventBusUtils.register(this);
        init();
        initResponse();
    }

    @Override
    protected void onDestroy() {
        // Closing the dialog before super.onDestroy keeps it from outliving its window.
        dismissLoading();
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    protected void initStatusBar() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
    }

    /**
     * MAIN thread mode means dealWithEvent runs on the UI thread whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        dealWithEvent(event.action, event.data);
    }

    /**
     * Empty by default; subclasses override it and switch on action, casting data themselves.
     */
    protected <T> void dealWithEvent(int action, T data) {
    }

    public void showToast(String content) {
        ToastHelper.Companion.showToast(this, content);
    }

    public void showLoading() {
        // A finishing activity gets no dialog, since showing one on a window that is going away
        // can throw.
        if (!isFinishing()) {
            mLoading = RequestDialog.getInstance(this);
            mLoading.show();
        }
    }

    public void showLoading(String content) {
        if (!isFinishing()) {
            mLoading = RequestDialog.getInstance(this, content);
            mLoading.show();
        }
    }

    public void dismissLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    public void hideInput() {
        View view = getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showInput(EditText editText) {
        // Focus comes first because the keyboard opens for the focused view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Goes back to the main screen, which reads the action to refresh the page it names.
     */
    protected void toHome(String action) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("action", action);
        // CLEAR_TOP with SINGLE_TOP reuses a running main screen, closing the screens above it,
        // and hands it this intent through onNewIntent instead of creating a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Returns to the screen that opened this one.
     */
    protected void toFromWhere() {
        finish();
    }
}
