/*
 * Interview home screen. Three entry tiles and a search bar each start an activity through
 * onClick. A HomeVm's newQuestionData, when a response succeeds, opens a NewQuestionTipDialog
 * listing the returned questions.
 */
package com.welrinor.shenlun.view.interview.fragment;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.model.bean.QsBean;
import com.welrinor.shenlun.databinding.FragmentIHomeBinding;
import com.welrinor.shenlun.http.DataResponse;
import com.welrinor.shenlun.view.activity.QsSearchActivity;
import com.welrinor.shenlun.ui.activity.QtActivity;
import com.welrinor.shenlun.ui.activity.RtListActivity;
import com.welrinor.shenlun.ui.activity.TpListActivity;
import com.welrinor.shenlun.vm.HomeVm;
import com.welrinor.shenlun.widgets.NewQuestionTipDialog;

import java.util.List;

public class IHomeFragment extends BaseFragment<FragmentIHomeBinding> implements View.OnClickListener {
    private HomeVm mHomeVm;
    private NewQuestionTipDialog mNewQuestionTipDialog;

    @Override
    protected FragmentIHomeBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentIHomeBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init() {
        // The ViewModel is scoped to this fragment, so its data lives as long as the fragment and
        // is not shared with the host activity.
        mHomeVm = new ViewModelProvider(this).get(HomeVm.class);
        mBinding.aLay.setOnClickListener(this);
        mBinding.bLay.setOnClickListener(this);
        mBinding.cLay.setOnClickListener(this);
        mBinding.searchLay.setOnClickListener(this);
    }

    @Override
    protected void initResponse() {
        // The fragment is the lifecycle owner here, so updates arrive only while the fragment is
        // at least started.
        mHomeVm.newQuestionData.observe(this, new Observer<DataResponse<List<QsBean>>>() {
            @Override
            public void onChanged(DataResponse<List<QsBean>> listDataResponse) {
                // Failed responses are dropped without any message, and no dialog opens for them.
                if(!listDataResponse.isSuccess()) return;

                List<QsBean> list = listDataResponse.getData();
                // A new dialog is built for every successful response. The field is cleared on
                // dismiss, so it is non-null only while a dialog is open.
                mNewQuestionTipDialog = new NewQuestionTipDialog(getActivity(), list);
                mNewQuestionTipDialog.show();
                mNewQuestionTipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        mNewQuestionTipDialog = null;
                    }
                });
            }
        });
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    public void onClick(View v) {
        // Routes by view id. The three tiles pass the string "interview" to their activities, and
        // any other id does nothing.
        switch (v.getId()) {
            case R.id.aLay:
                RtListActivity.start(mContext, "interview");
                break;
            case R.id.bLay:
                QtActivity.start(mContext, "interview");
                break;
            case R.id.cLay:
                TpListActivity.start(mContext, "interview");
                break;
            case R.id.searchLay:
                QsSearchActivity.start(mContext);
                break;
        }
    }
}
