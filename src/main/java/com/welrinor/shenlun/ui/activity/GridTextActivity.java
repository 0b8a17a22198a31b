/*
 * Shows an answer text one character per cell in a 25-column grid. Each non-empty line is padded
 * with blanks to a 25-cell boundary so every line starts a new row, and blank lines are dropped.
 * The total is then padded so the last row is full. AutoSize scales the screen by its width.
 */
package com.welrinor.shenlun.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;

import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityGridTextBinding;
import com.welrinor.shenlun.ui.adapter.GridTextAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

public class GridTextActivity extends BaseActivity<ActivityGridTextBinding> implements CustomAdapt {
    private List<String> mDataList = new ArrayList<>();
    private GridTextAdapter mAdapter;

    @Override
    protected ActivityGridTextBinding initBinding(LayoutInflater layoutInflater) {
        return ActivityGridTextBinding.inflate(layoutInflater);
    }

    @Override
    protected void init() {
        // A missing or empty answer shows a toast and closes the screen at once.
        String content = getIntent().getStringExtra("qs_answer");
        if (TextUtils.isEmpty(content)) {
            showToast("数据错误");
            finish();
            return;
        }
        char[] chars = content.toCharArray();
        //校验是否带换行
        if (content.contains("\n")) {
            // split drops trailing empty strings and the isEmpty check skips blank lines, so
            // consecutive newlines create no empty rows.
            String[] strings = content.split("\n");
            for (int i = 0; i < strings.length; i++) {
                if (!TextUtils.isEmpty(strings[i])) {
                    char[] chars1 = strings[i].toCharArray();
                    for (char strVale : chars1) {
                        mDataList.add(String.valueOf(strVale));
                    }

                    //补齐满足25的倍数
                    for (int j = 0; j < 25 - chars1.length % 25; j++) {
                        mDataList.add(" ");
                    }
                }
            }
        } else {
            for (char strVale : chars) {
                mDataList.add(String.valueOf(strVale));
            }
        }
        // Final padding to whole rows. A 60-character answer without newlines has remainder 10, so
        // 15 blanks are added, giving 75 cells.
        int mod = mDataList.size() % 25;
        int tip = 0;
        if (mod != 0) {
            tip = 25 - mod;
        }
        for (int i = 0; i < tip; i++) {
            mDataList.add(" ");
        }

        // The column count matches the 25 used in the padding and the 25 passed to the adapter.
        mBinding.gridRcv.setLayoutManager(new GridLayoutManager(this, 25));
        mAdapter = new GridTextAdapter(this, mDataList, 25);
        mBinding.gridRcv.setAdapter(mAdapter);
    }

    public static void start(Context context, String qsAnswer) {
        Intent intent = new Intent(context, GridTextActivity.class);
        intent.putExtra("qs_answer", qsAnswer);
        context.startActivity(intent);

    }

    @Override
    protected void initResponse() {

    }


    /**
     * For AutoSize, the screen width is treated as 741 dp of design units, and dimensions are
     * scaled from that.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 741;
    }
}
