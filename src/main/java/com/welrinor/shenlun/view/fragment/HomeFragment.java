/*
 * Home screen with four entry tiles, each launching one activity, plus a dialog that lists new
 * questions when HomeVm publishes them. init gets the view model and registers this fragment as
 * the click listener for all four tiles, and onClick routes by view id. initResponse observes
 * newQuestionData and, on a successful response, builds and shows NewQuestionTipDialog with the
 * returned list.
 */
package com.welrinor.shenlun.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.model.bean.QsBean;
import com.welrinor.shenlun.databinding.FragmentHomeBinding;
import com.welrinor.shenlun.view.activity.QsSearchActivity;
import com.welrinor.shenlun.view.activity.QtActivity;
import com.welrinor.shenlun.view.activity.RtListActivity;
import com.welrinor.shenlun.view.activity.TpListActivity;
import com.welrinor.shenlun.vm.HomeVm;
import com.welrinor.shenlun.widgets.NewQuestionTipDialog;

import java.util.List;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> implements View.OnClickListener {

    private HomeVm mHomeVm;
    private NewQuestionTipDialog mNewQuestionTipDialog;

    public HomeFragment() {
    }

    @Override
    protected FragmentHomeBinding initBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentHomeBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void init() {
        // The view model is scoped to this fragment rather than to its activity.
        mHomeVm = new ViewModelProvider(this).get(HomeVm.class);

        mBinding.aLay.setOnClickListener(this);
        mBinding.bLay.setOnClickListener(this);
        mBinding.cLay.setOnClickListener(this);
        mBinding.searchLay.setOnClickListener(this);
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initResponse() {
        mHomeVm.newQuestionData.observe(this, response -> {
            // A failed response is dropped silently: no toast and no dialog.
            if (!response.isSuccess()) {
                return;
            }
            List<QsBean> data = response.getData();

            // A new dialog is built for each successful emission. The field is cleared on dismiss,
            // so it refers only to a dialog that has not yet been dismissed.
            mNewQuestionTipDialog = new NewQuestionTipDialog(getActivity(), data);
            mNewQuestionTipDialog.show();
            mNewQuestionTipDialog.setOnDismissListener(dialog -> mNewQuestionTipDialog = null);
        });
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here do nothing. All four launches use mContext as the starting context.
        switch (v.getId()) {
            case R.id.aLay:
                RtListActivity.start(mContext);
                break;
            case R.id.bLay:
                QtActivity.start(mContext);
                break;
            case R.id.cLay:
                TpListActivity.start(mContext);
                break;
            case R.id.searchLay:
                QsSearchActivity.start(mContext);
                break;
        }
    }
}
