/*
 * Gives every Java fragment one lifecycle: the host is kept as an AppCompatActivity on attach, and
 * the binding becomes the view. The bus subscription, init and initResponse follow once the view
 * exists, and onLazyLoad runs on the first resume of each view. Loading calls go to the host when
 * it is a BaseActivity, so one dialog serves the whole screen.
 */
package com.welrinor.shenlun.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.welrinor.shenlun.event.Event;
import com.welrinor.shenlun.event.EventBusUtils;
import com.welrinor.shenlun.widgets.ToastHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the Java fragments: inflates VB, calls init and initResponse once the view exists, and
 * onLazyLoad on the first resume. Each Event on the bus goes to dealWithEvent.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {

    protected VB mBinding;
    protected AppCompatActivity mContext;
    private boolean mLoaded;

    protected abstract VB initBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract void init();

    protected abstract void initResponse();

    protected abstract void onLazyLoad();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that is not an AppCompatActivity throws ClassCastException here.
        mContext = (AppCompatActivity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = initBinding(inflater, container);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered per view, matching the unregister in onDestroyView, so a fragment whose view
        // is destroyed gets no events.
        EventBusUtils.register(this);
        init();
        initResponse();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag makes later resumes of the same view skip onLazyLoad.
        if (!mLoaded) {
            mLoaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        EventBusUtils.unregister(this);
        // Resetting lets onLazyLoad run again when the view is recreated, as after a return from
        // the back stack.
        mLoaded = false;
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        dealWithEvent(event.action, event.data);
    }

    protected <T> void dealWithEvent(int action, T data) {
    }

    public void showToast(String content) {
        ToastHelper.Companion.showToast(mContext, content);
    }

    public void showLoading() {
        // Other hosts get no loading dialog; the call does nothing.
        if (mContext instanceof BaseActivity) {
            ((BaseActivity<?>) mContext).showLoading();
        }
    }

    public void showLoading(String content) {
        if (mContext instanceof BaseActivity) {
            ((BaseActivity<?>) mContext).showLoading(content);
        }
    }

    public void dismissLoading() {
        if (mContext instanceof BaseActivity) {
            ((BaseActivity<?>) mContext).dismissLoading();
        }
    }
}
