/*
 * Lists a course's sections in a full-width bottom dialog that is built once in init and refreshed
 * on every show. It reads the course object live: the buy bar follows isPaid, and each row follows
 * its section's isSelect and isFree. So a caller that updates the same CourseBean sees the change
 * at the next show. A tap on a row or on the buy bar first dismisses the dialog and then tells the
 * listener.
 */
package com.welrinor.shenlun.ui.dialog;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welrinor.shenlun.base.BaseBindingDialog;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.databinding.DialogCourseSectionBinding;
import com.welrinor.shenlun.databinding.ItemDialogCourseSectionBinding;
import com.welrinor.shenlun.model.bean.CourseBean;

/**
 * Bottom list of all sections of a course. The current section (isSelect) is marked, sections the
 * user may not watch carry the paid tag, and the buy bar shows while the course is unpaid.
 */
public class CourseSectionDialog extends BaseBindingDialog<DialogCourseSectionBinding> {

    public interface OnOperateListener {
        void onClickItem(CourseBean.CourseSections section);

        void onClickPay();
    }

    private final CourseBean mCourse;
    private final OnOperateListener mListener;
    private BaseRcAdapter<ItemDialogCourseSectionBinding, CourseBean.CourseSections> mAdapter;

    public CourseSectionDialog(Activity activity, CourseBean course, OnOperateListener listener) {
        super(activity, "bottom");
        mCourse = course;
        mListener = listener;
    }

    @Override
    protected void init() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBinding.ivClose.setOnClickListener(v -> dismiss());
        // A null section list reads as 0 sections.
        int count = mCourse.courseSections == null ? 0 : mCourse.courseSections.size();
        mBinding.tvNum.setText("共" + count + "节");
        // A null price leaves the text empty instead of showing the currency sign alone; for
        // example, priceNow "99" shows "¥99".
        mBinding.tvRealPrice.setText(mCourse.priceNow == null ? "" : "¥" + mCourse.priceNow);
        mBinding.tvOldPrice.setText(mCourse.price == null ? "" : "¥" + mCourse.price);
        // Sets the paint flags outright, strike-through plus anti-aliasing, replacing whatever
        // flags the paint had.
        mBinding.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        mAdapter = new BaseRcAdapter<ItemDialogCourseSectionBinding, CourseBean.CourseSections>(mContext, mCourse.courseSections) {
            @Override
            protected ItemDialogCourseSectionBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
                return ItemDialogCourseSectionBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBind(ItemDialogCourseSectionBinding binding, CourseBean.CourseSections data, int position) {
                binding.rlContains.setSelected(data.isSelect);
                binding.tvTitle.setSelected(data.isSelect);
                binding.tvTitle.setText(data.title);
                // The paid tag shows only when the course is unpaid and the section is not free;
                // either condition hides it.
                binding.tvNotFree.setVisibility(mCourse.isPaid || data.isFree ? View.GONE : View.VISIBLE);
            }
        };
        mAdapter.setOnItemClickListener((data, position) -> {
            // The dialog is closed before the listener runs, so the listener acts on an already
            // dismissed dialog.
            dismiss();
            if (mListener != null) {
                mListener.onClickItem(data);
            }
        });
        mBinding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rv.setAdapter(mAdapter);

        mBinding.llBuy.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onClickPay();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // The course may have been bought or the current section changed since the last show.
        mBinding.llBuy.setVisibility(mCourse.isPaid ? View.GONE : View.VISIBLE);
        // Skips the refresh while init has not yet built the adapter.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected DialogCourseSectionBinding initBinding(LayoutInflater inflater) {
        return DialogCourseSectionBinding.inflate(inflater);
    }
}
