/*
 * A dialog listing new questions in a RecyclerView. It cannot be closed by touching outside it.
 * Tapping a question opens QsDetailActivity with that question's id and dismisses the dialog.
 * "Known" only dismisses, while "not tip" first stores true under the MMKV key
 * "notShowQuestionTip" in the default MMKV instance.
 */
package com.welrinor.shenlun.widgets;

import android.content.Context;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.adapter.NewQuestionTipAdapter;
import com.welrinor.shenlun.base.BaseDialog;
import com.welrinor.shenlun.model.bean.QsBean;
import com.welrinor.shenlun.ui.activity.QsDetailActivity;

import java.util.List;

public class NewQuestionTipDialog extends BaseDialog {

    private List<QsBean> mQsBeans;

    private RecyclerView rvQuestion;
    private Button btnKnow;
    private Button btnNotTip;

    private NewQuestionTipAdapter mTipAdapter;

    public NewQuestionTipDialog(Context context,List<QsBean> qsBeans) {
        super(context);
        this.mQsBeans = qsBeans;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_new_question_tip;
    }

    @Override
    protected void init() {
        initSize(0.85f,-2);
        // Only the buttons or a question tap close the dialog; taps outside it do not.
        setCanceledOnTouchOutside(false);

        rvQuestion = findViewById(R.id.rv_questions);
        btnNotTip = findViewById(R.id.btn_not_tip);
        btnKnow = findViewById(R.id.btn_known);

        initRv();

        btnNotTip.setOnClickListener(v -> {
            // The flag is written before dismissing and persists in the default MMKV instance.
            MMKV.defaultMMKV().putBoolean("notShowQuestionTip",true);
            dismiss();
        });
        btnKnow.setOnClickListener(v -> dismiss());

    }

    private void initRv(){

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvQuestion.setLayoutManager(layoutManager);
        mTipAdapter = new NewQuestionTipAdapter(mContext,mQsBeans);
        // Each row passes its QsBean, and only its id goes to the detail screen.
        mTipAdapter.setOnItemClickListener((qsBean, pos) -> {
            QsDetailActivity.start(mContext,qsBean.getId());
            dismiss();
        });
        rvQuestion.setAdapter(mTipAdapter);
    }

}
