/*
 * Shows a title taken from the intent above an HTML text fetched from the config service with the
 * fixed key "scnf_event_protocol". The response is rendered through Html.fromHtml into a text
 * view. The view starts empty and stays empty if the request fails.
 */
package com.welrinor.shenlun.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityRichTextBinding;
import com.welrinor.shenlun.vm.CommVm;

public class RichTextActivity extends BaseActivity<ActivityRichTextBinding> {
    CommVm commVm;// 公共接口请求

    @Override
    protected ActivityRichTextBinding initBinding(LayoutInflater layoutInflater) {
        return ActivityRichTextBinding.inflate(layoutInflater);
    }

    @Override
    protected void init() {
        String title = getIntent().getStringExtra("title");
        mBinding.titleBar.setTitle(title);

        commVm = new ViewModelProvider(this).get(CommVm.class);

        // The key is fixed, so every launch shows the same content whatever title is passed.
        commVm.getConfig("scnf_event_protocol");

        mBinding.richTextView.setText("");
    }

    @Override
    protected void initResponse() {
        commVm.configData.observe(this, response -> {
            if (response.isSuccess()) {
                String p = response.getData().getContent();
                // With a null image getter and tag handler, images are not fetched and unknown
                // tags are ignored.
                Spanned spanned = Html.fromHtml(p, null, null);
                mBinding.richTextView.setText(spanned);

            }
        });
    }

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, RichTextActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Both start overloads set the "title" extra that init reads for the title bar.
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, RichTextActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
