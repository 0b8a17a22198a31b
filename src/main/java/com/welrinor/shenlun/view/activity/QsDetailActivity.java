/*
 * Hosts the detail page for one question and picks its fragment from the "module" value stored in
 * MMKV: IQsDetailFragment for "interview", QsDetailFragment otherwise. The question id and an
 * optional reply id arrive as intent extras and are passed on as fragment arguments. Once the
 * fragment is placed, it asks HomeVm to count a view and sends a QsOpearteParams with true for the
 * question. A back press first lets GSYVideoManager leave full-screen video, and each activity
 * result goes to UMShareAPI before request code 1001 triggers resetShare on the fragment held for
 * the current module.
 */
package com.welrinor.shenlun.view.activity;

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
import com.welrinor.shenlun.model.bean.QsOpearteParams;
import com.welrinor.shenlun.databinding.ActivityQsDetailBinding;
import com.welrinor.shenlun.view.fragment.QsDetailFragment;
import com.welrinor.shenlun.view.interview.fragment.IQsDetailFragment;
import com.welrinor.shenlun.vm.HomeVm;

public class QsDetailActivity extends BaseActivity<ActivityQsDetailBinding> {

    private String mQsId;
    private String mModule;
    /**
     * Optional; it is forwarded only into the fragment's arguments.
     */
    private String questionCommentReplyId;
    private QsDetailFragment mQsDetailFragment;
    private IQsDetailFragment mIQsDetailFragment;
    private HomeVm homeVm;

    @Override
    protected ActivityQsDetailBinding initBinding(LayoutInflater inflater) {
        return ActivityQsDetailBinding.inflate(inflater);
    }

    @Override
    protected void init() {

        // The module comes from MMKV, not the intent, and it also decides which fragment
        // onActivityResult reaches.
        mModule = MMKV.defaultMMKV().decodeString("module");

        mQsId = getIntent().getStringExtra("qs_id");
        questionCommentReplyId = getIntent().getStringExtra("questionCommentReplyId");

        // The question id is required; without it the activity closes before adding any fragment
        // or sending any request.
        if (TextUtils.isEmpty(mQsId)) {
            showToast("数据错误");
            finish();
            return;
        }

        mBinding.titleBar.showViewLine(false);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // After recreation, the fragment manager puts the earlier fragment back into containerLay,
        // so it is reused instead of a second one being added.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.containerLay);

        if (restored != null) {
            // Only the field matching the restored fragment's type is set; the other field stays
            // null.
            if (restored instanceof IQsDetailFragment) mIQsDetailFragment = (IQsDetailFragment) restored;
            if (restored instanceof QsDetailFragment) mQsDetailFragment = (QsDetailFragment) restored;
        } else if ("interview".equals(mModule)) {
            mIQsDetailFragment = new IQsDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("qs_id", mQsId);
            bundle.putString("questionCommentReplyId", questionCommentReplyId);
            mIQsDetailFragment.setArguments(bundle);

            fragmentTransaction.add(R.id.containerLay, mIQsDetailFragment).commit();
        } else {
            mQsDetailFragment = new QsDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("qs_id", mQsId);
            bundle.putString("questionCommentReplyId", questionCommentReplyId);
            mQsDetailFragment.setArguments(bundle);

            fragmentTransaction.add(R.id.containerLay, mQsDetailFragment).commit();
        }

        homeVm = new ViewModelProvider(this).get(HomeVm.class);
        homeVm.qsCountUp(mQsId); // 浏览量+1

        homeVm.qsOperate(new QsOpearteParams(true, mQsId));

    }

    @Override
    protected void initResponse() {

    }

    @Override
    public void onBackPressed() {
        // If the video was in full screen, this call leaves it and the back press is consumed, so
        // the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    public static void start(Context context, String qsId) {
        Intent startQs = new Intent(context, QsDetailActivity.class);
        startQs.putExtra("qs_id", qsId);
        context.startActivity(startQs);
    }

    /**
     * Same as the one-argument start, but also passes a reply id through to the fragment.
     */
    public static void start(Context context, String qsId, String questionCommentReplyId) {
        Intent startQs = new Intent(context, QsDetailActivity.class);
        startQs.putExtra("qs_id", qsId);
        startQs.putExtra("questionCommentReplyId", questionCommentReplyId);
        context.startActivity(startQs);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The sharing SDK receives every result, whatever the request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            // mModule picks the field, so only the fragment type created or restored for this
            // module gets resetShare.
            if ("interview".equals(mModule)) {
                if (mIQsDetailFragment != null) {
                    mIQsDetailFragment.resetShare();
                }
            } else {
                if (mQsDetailFragment != null) {
                    mQsDetailFragment.resetShare();
                }
            }

        }
    }
}
