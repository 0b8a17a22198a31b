/*
 * Profile screen showing login state, name, avatar, rank and studied-question count, with a
 * three-column grid of shortcuts and entry points to login, settings and name editing. setUserInfo
 * runs on every onResume and through refreshData. It reads the is_login flag from MMKV and either
 * requests the profile or shows placeholders. Responses chain: the profile observer stores userId,
 * userName and avatar, then requests that user's rank, and the rank observer fills in the rank and
 * count. A successful name update requests the profile again, which refreshes the shown name. The
 * cached fields feed the click handlers and the settings screen.
 */
package com.welrinor.shenlun.view.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.tencent.mmkv.MMKV;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.adapter.MineItemAdapter;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.bean.MineItemBean;
import com.welrinor.shenlun.model.RankBean;
import com.welrinor.shenlun.model.UserBean;
import com.welrinor.shenlun.databinding.FragmentIMineBinding;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.ui.activity.AboutUsActivity;
import com.welrinor.shenlun.ui.activity.ContactUsActivity;
import com.welrinor.shenlun.view.activity.EventOrderListActivity;
import com.welrinor.shenlun.ui.activity.FeedbackActivity;
import com.welrinor.shenlun.ui.activity.LoginActivity;
import com.welrinor.shenlun.view.activity.MineCommentActivity;
import com.welrinor.shenlun.view.activity.MyClockInsActivity;
import com.welrinor.shenlun.view.activity.OrderListActivity;
import com.welrinor.shenlun.ui.activity.SettingActivity;
import com.welrinor.shenlun.view.interview.activity.IMyDownloadActivity;
import com.welrinor.shenlun.view.interview.activity.IMyQuestionsActivity;
import com.welrinor.shenlun.view.interview.fragment.IMyCourseActivity;
import com.welrinor.shenlun.vm.LoginVm;
import com.welrinor.shenlun.vm.MineVm;
import com.welrinor.shenlun.widgets.EditUserNameDialog;
import com.welrinor.shenlun.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class IMineFragment extends BaseFragment<FragmentIMineBinding> implements View.OnClickListener {

    private LoginVm loginVm;
    private MineVm mineVm;
    /**
     * Holds the last value read in setUserInfo. It gates most grid items and the top-area click.
     */
    private boolean hasLogin;
    private String avatar;
    private String userName;
    private MineItemAdapter itemAdapter;
    private EditUserNameDialog mEditUserNameDialog;
    private String userId;

    public IMineFragment() {
    }


    @Override
    protected FragmentIMineBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentIMineBinding.inflate(inflater, container, false);
    }

    private void setUserInfo() {
        MMKV mmkv = MMKV.defaultMMKV();
        // If MMKV returns null, hasLogin keeps its previous value instead of becoming false.
        if (mmkv != null) {
            hasLogin = mmkv.decodeBool("is_login");
        }
        if (hasLogin) {
            mBinding.tvUnloginTip.setVisibility(View.GONE);
            mBinding.llUserInfo.setVisibility(View.VISIBLE);
            // The profile observer dismisses this loading indicator whether the request succeeds
            // or fails.
            showLoading();
            loginVm.getProfile();
        } else {
            mBinding.tvUnloginTip.setVisibility(View.VISIBLE);
            mBinding.llUserInfo.setVisibility(View.GONE);
            // Placeholders go through the same span helpers, so "--" is bolded just as a real
            // value would be. The avatar is reset to the default image.
            mBinding.tvRank.setText(getRankBoldSpan("--"));
            mBinding.tvStudyNum.setText(getStudyNumBoldSpan("--"));
            mBinding.ivAvatar.setImageResource(R.mipmap.ic_avatar_default);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setUserInfo();
    }

    @Override
    protected void init() {
        loginVm = new ViewModelProvider(this).get(LoginVm.class);
        mineVm = new ViewModelProvider(this).get(MineVm.class);
        initItemRv();
        mBinding.llTop.setOnClickListener(this);
        mBinding.ivSetting.setOnClickListener(this);
        mBinding.userNameEditImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditUserNameDialog();
            }
        });

    }

    private void showEditUserNameDialog() {
        // The dialog is built only once and keeps the userName passed at that moment. A name
        // loaded or changed later is not given to an existing dialog.
        if (mEditUserNameDialog == null) {
            mEditUserNameDialog = new EditUserNameDialog(mContext, s -> {
                // Empty or null input is rejected here, and no request is sent.
                if (TextUtils.isEmpty(s)) {
                    showToast("用户名不能为空");
                } else {
                    showLoading("正在更新");
                    mineVm.updateUserName(s);
                }
            }, userName);
        }
        // Returns early so an already open dialog is not shown a second time.
        if (mEditUserNameDialog.isShowing()) {
            return;
        }
        mEditUserNameDialog.show();
    }

    @Override
    protected void onLazyLoad() {

    }


    /**
     * Public entry point that reloads the header the same way onResume does.
     */
    public void refreshData() {
        setUserInfo();
    }

    private SpannableString getRankBoldSpan(String rank) {
        // The prefix "排名：" is three characters long, so the bold span starts at index 3 and covers
        // only the rank. For example, rank "12" bolds indices 3 to 5, with the end exclusive.
        SpannableString spannableString = new SpannableString("排名：" + rank + " 名");
        //加粗
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(boldSpan, 3, 3 + rank.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private SpannableString getStudyNumBoldSpan(String studyNum) {
        // The prefix "已学习：" is four characters long, so the span starts at index 4. For example,
        // "--" bolds indices 4 to 6.
        SpannableString spannableString = new SpannableString("已学习：" + studyNum + " 题");
        //加粗
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(boldSpan, 4, 4 + studyNum.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    protected void initResponse() {
        loginVm.rankData.observe(this, response -> {
            if (response.isSuccess()) {
                List<RankBean> data = response.getData();
                // Only the first entry is used. A null or empty list leaves the current text,
                // including the "--" placeholders.
                if (data != null && data.size() > 0) {
                    RankBean rankBean = data.get(0);
                    mBinding.tvRank.setText(getRankBoldSpan(String.valueOf(rankBean.getRank())));
                    mBinding.tvStudyNum.setText(getStudyNumBoldSpan(String.valueOf(rankBean.getFinishCount())));
                }
            }
        });
        loginVm.getPofileInfoData.observe(this, response -> {
            dismissLoading();
            if (response.isSuccess()) {
                UserBean userBean = response.getData().getUser();
                if (userBean == null) {
                    return;
                }
                userId = userBean.getId();
                // When the name is null, the mobile number is shown instead. userName is then read
                // back from the view, so it always matches what is displayed.
                mBinding.tvUserName.setText(userBean.getName() == null ? userBean.getMobile() : userBean.getName());
                userName = mBinding.tvUserName.getText().toString();
                // The avatar is updated only when both the extra JSON and the URL are present.
                // Otherwise the previous image and avatar value stay.
                if (userBean.getExtraJSON() != null && userBean.getAvatarUrl() != null) {
                    avatar = userBean.getAvatarUrl();
                    GlideUtils.loadCircleImage(getActivity(), userBean.getAvatarUrl(), R.mipmap.ic_avatar_default,
                            mBinding.ivAvatar);
                }
                // This local shadows the field but holds the same id. The rank request is sent
                // only after a profile has loaded.
                String userId = userBean.getId();
                loginVm.getQuestionRank(userId);
            } else {
                showToast(response.getMessage());
            }
        });

        mineVm.updateUserNameData.observe(this, response -> {
            dismissLoading();
            if (response.isSuccess()) {
                // Fetching the profile again updates tvUserName and the userName field from the
                // server's copy.
                loginVm.getProfile();
            } else {
                dismissLoading();
                showToast("更新用户名失败！");
            }
        });
    }


    private void initItemRv() {
        List<MineItemBean> list = new ArrayList<>();
        list.add(new MineItemBean(R.mipmap.icon_my_qs, "我的题库", Gravity.START));
        list.add(new MineItemBean(R.mipmap.icon_my_course, "我的课程", Gravity.CENTER));
        list.add(new MineItemBean(R.mipmap.icon_my_course_order, "课程订单", Gravity.END));
        list.add(new MineItemBean(R.mipmap.ic_mine_clockin, "我的打卡", Gravity.START));
        list.add(new MineItemBean(R.mipmap.icon_my_event_order, "打卡订单", Gravity.CENTER));
        list.add(new MineItemBean(R.mipmap.ic_mine_comments, "我的评论", Gravity.END));
        list.add(new MineItemBean(R.mipmap.ic_mine_download, "我的下载", Gravity.START));
        list.add(new MineItemBean(R.mipmap.ic_mine_connect, "联系我们", Gravity.CENTER));
        list.add(new MineItemBean(R.mipmap.ic_mine_about_us, "关于我们", Gravity.END));
        list.add(new MineItemBean(R.mipmap.ic_mine_feedback, "意见反馈", Gravity.START));

        itemAdapter = new MineItemAdapter(getActivity(), list);
        // Three columns with ten items give rows of 3, 3, 3 and 1. Each item's gravity, START,
        // CENTER or END, matches the column it lands in.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        mBinding.rvMine.addItemDecoration(new SpaceItemDecoration(3, SizeUtils.dp2px(10), false));
        mBinding.rvMine.setLayoutManager(gridLayoutManager);
        mBinding.rvMine.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener((item, position) -> {
            // Dispatch is keyed on the icon resource id, so each icon must appear only once in the
            // list. About us and contact us open without login; every other item checks hasLogin
            // first.
            switch (item.getResId()) {
                case R.mipmap.ic_mine_about_us://关于我们
                    Intent intent = new Intent(getActivity(), AboutUsActivity.class);
                    startActivity(intent);
                    break;
                case R.mipmap.ic_mine_clockin://我的打卡
                    if (!hasLogin) {
                        showToast("请登录！");
                        return;
                    }
                    MyClockInsActivity.start(mContext);
                    break;
                case R.mipmap.ic_mine_comments://我的评论
                    if (!hasLogin) {
                        showToast("请登录！");
                        return;
                    }
                    Intent intent1 = new Intent(getActivity(), MineCommentActivity.class);
                    startActivity(intent1);
                    break;
                case R.mipmap.ic_mine_connect://联系我们
                    ContactUsActivity.start(getActivity());
                    break;
                case R.mipmap.ic_mine_download://我的下载
                    if (!hasLogin) {
                        showToast("请登录！");
                        return;
                    }
                    IMyDownloadActivity.start(mContext);
                    break;
                case R.mipmap.ic_mine_feedback://意见反馈
                    if (!hasLogin) {
                        showToast("请登录！");
                        return;
                    }
                    Intent intent2 = new Intent(getActivity(), FeedbackActivity.class);
                    startActivity(intent2);
                    break;
                case R.mipmap.icon_my_course://我的课程
                    if (!hasLogin) {
                        showToast("请登录！");
                        return;
                    }
                    IMyCourseActivity.start(getActivity());
                    break;
                case R.mipmap.icon_my_course_order://课程订单
                    if (!hasLogin) {
                        showToast("请登录！");
                        return;
                    }
                    Intent intent3 = new Intent(getActivity(), OrderListActivity.class);
                    startActivity(intent3);
                    break;
                case R.mipmap.icon_my_event_order://打卡订单
                    if (!hasLogin) {
                        showToast("请登录！");
                        return;
                    }
                    Intent orderIntent = new Intent(getActivity(), EventOrderListActivity.class);
                    startActivity(orderIntent);
                    break;
                case R.mipmap.icon_my_qs://我的题库
                    if (!hasLogin) {
                        showToast("请登录！");
                        return;
                    }
                    IMyQuestionsActivity.start(getActivity());
                    break;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // When logged in, a tap on the top area is ignored; only a logged-out user is sent to
            // login.
            case R.id.ll_top: {
                if (hasLogin) {
                    return;
                }
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.iv_setting: {
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                // These extras come from the last profile reply and are null if no profile has
                // loaded; avatar also stays null when no URL was returned.
                intent.putExtra("avatar", avatar);
                intent.putExtra("userName", userName);
                intent.putExtra("userId", userId);
                startActivity(intent);
                break;
            }
        }
    }
}
