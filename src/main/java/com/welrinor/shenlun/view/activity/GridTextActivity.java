/*
 * Shows the answer text from the qs_answer extra as a grid of 25 columns with one character per
 * cell. init splits the text into single-character strings and pads the list so rows line up. It
 * then hands the list to GridTextAdapter on a 25-span GridLayoutManager, while AndroidAutoSize
 * scales the screen against a 741 dp width.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;

import com.welrinor.shenlun.adapter.GridTextAdapter;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityGridTextBinding;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

public class GridTextActivity extends BaseActivity<ActivityGridTextBinding> implements CustomAdapt {

    private GridTextAdapter mAdapter;
    private List<String> mDataList = new ArrayList<>();

    @Override
    protected ActivityGridTextBinding initBinding(LayoutInflater inflater) {
        return ActivityGridTextBinding.inflate(inflater);
    }

    @Override
    protected void init() {


        String jsonArray = getIntent().getStringExtra("qs_answer");
        // A missing or empty extra shows an error toast and closes before any grid is built.
        if (TextUtils.isEmpty(jsonArray)) {
            showToast("数据错误");
            finish();
            return;
        }

        char[] chars = jsonArray.toCharArray();
        // With line breaks each non-empty line starts a new row. Example: abc then de give 3
        // characters plus 22 spaces and 2 plus 23, 50 cells in two rows; empty lines add nothing.
        if (jsonArray.contains("\n")) {
            for (String string : jsonArray.split("\n")) {
                if (!TextUtils.isEmpty(string)) {
                    char[] chars_ = string.toCharArray();
                    for (char aChar : chars_) {
                        mDataList.add(String.valueOf(aChar));
                    }
                    int emptySize = 25 - chars_.length % 25;
                    for (int i = 0; i < emptySize; i++) {
                        mDataList.add(" ");
                    }
                }
            }
        }else {
            // Without line breaks the text flows across rows unbroken.
            for (char aChar : chars) {
                mDataList.add(String.valueOf(aChar));
            }
        }
        // Pads the last row: 30 characters leave 30 % 25 = 5, so 20 spaces are added for 50 cells.
        int yu = mDataList.size() % 25;
        if (yu != 0) {
            int emptySize = 25 - yu;
            for (int i = 0; i < emptySize; i++) {
                mDataList.add(" ");
            }
        }

        // Span count, adapter column count and the padding above all use 25 and have to stay equal
        // for each source line to start at a row's left edge.
        mBinding.gridRcv.setLayoutManager(new GridLayoutManager(this,25));


        mAdapter = new GridTextAdapter(this, mDataList,25);
        mBinding.gridRcv.setAdapter(mAdapter);
    }

    @Override
    protected void initResponse() {

    }

    public static void start(Context context, String answer) {
        Intent intent = new Intent(context, GridTextActivity.class);
        intent.putExtra("qs_answer", answer);
        context.startActivity(intent);
    }

    @Override
    public float getSizeInDp() {
        return 741;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
