/*
 * Hosts a question's detail in a fragment picked by a "module" value read from MMKV: "interview"
 * gets IQsDetailFragment, anything else gets QsDetailFragment, and both receive qs_id and an
 * optional questionCommentReplyId. Each time init runs it also sends a count-up and an operate
 * request for the question through HomeVm, whose results are not observed. Back first gives the
 * video player a chance to leave full screen, and activity results go to the share SDK and, for
 * the share request code, to the active fragment.
 */
package com.welrinor.shenlun.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.mmkv.MMKV;
import com.umeng.socialize.UMShareAPI;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityQsDetailBinding;
import com.welrinor.shenlun.model.bean.QsOpearteParams;
import com.welrinor.shenlun.ui.fragment.IQsDetailFragment;
import com.welrinor.shenlun.ui.fragment.QsDetailFragment;
import com.welrinor.shenlun.vm.HomeVm;

/**
 * DESC：  申论问题详情页
 */
public class QsDetailActivity extends BaseActivity<ActivityQsDetailBinding> {
    private String mQsId;
    private QsDetailFragment mQsDetailFragment;
    private IQsDetailFragment mIQsDetailFragment;
    private HomeVm homeVm;
    private String questionCommentReplyId;
    private String mModule;//模块信息 interview

    @Override
    protected ActivityQsDetailBinding initBinding(LayoutInflater layoutInflater) {
        return ActivityQsDetailBinding.inflate(layoutInflater);
    }

    @Override
    protected void init() {
        // Unlike the list screen, the module here comes from the MMKV default store, not from the
        // intent.
        mModule = MMKV.defaultMMKV().decodeString("module");
        mQsId = getIntent().getStringExtra("qs_id");
        questionCommentReplyId = getIntent().getStringExtra("questionCommentReplyId");

        // Without a question id the screen closes before any fragment or request is created.
        if (TextUtils.isEmpty(mQsId)) {
            showToast("数据错误");
            finish();
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // After recreation the fragment manager has already restored the fragment into
        // containerLay, so it is reused rather than adding a second one; in that branch the
        // transaction begun above is left uncommitted.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.containerLay);

        if (restored != null) {
            if (restored instanceof IQsDetailFragment) mIQsDetailFragment = (IQsDetailFragment) restored;
            if (restored instanceof QsDetailFragment) mQsDetailFragment = (QsDetailFragment) restored;
        } else if ("interview".equals(mModule)) {//面试
            mIQsDetailFragment = new IQsDetailFragment();

            Bundle bundle = new Bundle();
            bundle.putString("qs_id", mQsId);
            bundle.putString("questionCommentReplyId", questionCommentReplyId);

            mIQsDetailFragment.setArguments(bundle);

            transaction.add(R.id.containerLay, mIQsDetailFragment).commit();
        } else {
            mQsDetailFragment = new QsDetailFragment();

            Bundle bundle = new Bundle();
            bundle.putString("qs_id", mQsId);
            bundle.putString("questionCommentReplyId", questionCommentReplyId);

            mQsDetailFragment.setArguments(bundle);

            transaction.add(R.id.containerLay, mQsDetailFragment).commit();
        }
        // These two requests sit after the fragment setup and run every time init runs, including
        // after the activity is recreated.
        homeVm = new ViewModelProvider(this).get(HomeVm.class);
        homeVm.qsCountUp(mQsId);
        homeVm.qsOperate(new QsOpearteParams(true, mQsId));
    }

    @Override
    protected void initResponse() {

    }

    @Override
    public void onBackPressed() {
        // backFromWindowFull returns true when it handled the back press by leaving full-screen
        // video, and then the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    public static void start(Context context, String qsId) {
        Intent intent = new Intent(context, QsDetailActivity.class);
        intent.putExtra("qs_id", qsId);
        context.startActivity(intent);
    }


    /**
     * The extra reply id is forwarded to the fragment as an argument.
     */
    public static void start(Context context, String qsId, String questionCommentReplyId) {
        Intent intent = new Intent(context, QsDetailActivity.class);
        intent.putExtra("qs_id", qsId);
        intent.putExtra("questionCommentReplyId", questionCommentReplyId);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding to UMShareAPI lets the share SDK finish handling results of screens it
        // launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        if (requestCode == ShareActivity.REQUEST_CODE) {

            // The same module value chosen at creation selects which fragment is told to reset its
            // share state; the null checks cover a fragment that was never assigned.
            if ("interview".equals(mModule)) {//面试
                if (mIQsDetailFragment != null) mIQsDetailFragment.resetShare();
            } else {
                if (mQsDetailFragment != null) mQsDetailFragment.resetShare();
            }


        }
    }
}
