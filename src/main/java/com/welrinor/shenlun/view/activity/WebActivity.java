/*
 * Shows a web page in a WebView, reading its title and address from the extras that start writes.
 * init turns on JavaScript, DOM storage and file access, fits the page to the screen, and installs
 * a default WebViewClient and WebChromeClient before loading the URL.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityWebBinding;

public class WebActivity extends BaseActivity<ActivityWebBinding> {
    @Override
    protected ActivityWebBinding initBinding(LayoutInflater inflater) {
        return ActivityWebBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        mBinding.titleBar.setTitle(getIntent().getStringExtra("title"));
        WebSettings webSettings = mBinding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);// 设置支持JavaScript
        webSettings.setDomStorageEnabled(true);// 开启DOM储存功能
        webSettings.setAllowFileAccess(true);// 设置支持文件读取
        // 使页面自适应手机屏幕，获得最佳的视觉效果。
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");
        // 设置文字的大小
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        mBinding.webView.setWebViewClient(new WebViewClient());
        mBinding.webView.setWebChromeClient(new WebChromeClient());
        mBinding.webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initResponse() {

    }

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
