/*
 * Shows a titled page whose body is HTML text taken from a config entry that CommVm fetches,
 * rendered as a Spanned. init sets the title from the intent, starts the config request and blanks
 * the text view. initResponse fills the view once a successful response arrives.
 */
package com.welrinor.shenlun.view.activity;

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


    CommVm commVm;

    @Override
    protected ActivityRichTextBinding initBinding(LayoutInflater inflater) {
        return ActivityRichTextBinding.inflate(inflater);
    }


    @Override
    protected void init() {
        String title = getIntent().getStringExtra("title");
        mBinding.titleBar.setTitle(title);
        commVm = new ViewModelProvider(this).get(CommVm.class);
        commVm.getConfig("scnf_event_protocol");
        // Starts empty so nothing shows until the config response has been rendered.
        mBinding.richTextView.setText("");
    }


    @Override
    protected void initResponse() {
        commVm.configData.observe(this, it -> {
            if (it.isSuccess()) {
                // With a null image getter and tag handler, images are not loaded and unknown tags
                // are dropped.
                Spanned spanned = Html.fromHtml(it.getData().getContent(), null, null);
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
     * Same as the three-argument start but puts no "url" extra.
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, RichTextActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
