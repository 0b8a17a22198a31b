/*
 * Builds the profile tab. On every resume it reads the login flag from MMKV and either shows
 * placeholders or requests the profile. Profile data goes from LoginVm.getProfile to the
 * getPofileInfoData observer, which fills in the name and avatar and then asks for the question
 * rank; that result fills the rank and study-count lines. A rename goes from the edit dialog
 * through MineVm.updateUserName, and on success the profile is fetched again so the new name
 * shows. A three-column grid of nine entries opens other screens, most of them only while hasLogin
 * is true.
 */
package com.welrinor.shenlun.view.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.welrinor.shenlun.view.activity.AboutUsActivity;
import com.welrinor.shenlun.view.activity.ContactUsActivity;
import com.welrinor.shenlun.view.activity.EventOrderListActivity;
import com.welrinor.shenlun.view.activity.FeedbackActivity;
import com.welrinor.shenlun.view.activity.LoginActivity;
import com.welrinor.shenlun.view.activity.MineCommentActivity;
import com.welrinor.shenlun.view.activity.MineTalksActivity;
import com.welrinor.shenlun.view.activity.MyClockInsActivity;
import com.welrinor.shenlun.view.activity.MyDownloadActivity;
import com.welrinor.shenlun.view.activity.MyQuestionsActivity;
import com.welrinor.shenlun.view.activity.OrderListActivity;
import com.welrinor.shenlun.view.activity.SettingActivity;
import com.welrinor.shenlun.vm.LoginVm;
import com.welrinor.shenlun.vm.MineVm;
import com.welrinor.shenlun.widgets.EditUserNameDialog;
import com.welrinor.shenlun.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment<FragmentIMineBinding> implements View.OnClickListener {
    private LoginVm loginVm;
    private MineVm mineVm;
    /**
     * These are cached from the last profile response and passed to the settings screen; they stay
     * null until a profile has loaded.
     */
    private String userId, avatar, userName;
    /**
     * Copy of the MMKV "isLogin" flag, refreshed by setUserInfo; the grid and header click
     * handlers read it to decide whether to allow navigation.
     */
    private boolean hasLogin;
    private MineItemAdapter itemAdapter;
    /**
     * Created lazily on the first edit click and reused after that.
     */
    private EditUserNameDialog mEditUserNameDialog;

    @Override
    protected FragmentIMineBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentIMineBinding.inflate(inflater, container, false);
    }

    //从其他页面返回之后，检测是否已经登录成功
    private void setUserInfo() {
        MMKV mmkv = MMKV.defaultMMKV();
        // If MMKV returns no instance, hasLogin keeps its previous value rather than being reset
        // to false.
        if (mmkv != null) {
            hasLogin = mmkv.decodeBool("isLogin");
        }
        if (hasLogin) {
            mBinding.tvUnloginTip.setVisibility(View.GONE);
            mBinding.llUserInfo.setVisibility(View.VISIBLE);
            // The getPofileInfoData observer dismisses this indicator when the profile result
            // arrives.
            showLoading();
            loginVm.getProfile();
        } else {
            mBinding.tvUnloginTip.setVisibility(View.VISIBLE);
            mBinding.llUserInfo.setVisibility(View.GONE);
            // When logged out, rank and study count show "--" with the dashes in bold, and the
            // avatar goes back to the default image.
            mBinding.tvRank.setText(getRankBoldSpan("--"));
            mBinding.tvStudyNum.setText(getStudyNumBoldSpan("--"));
            mBinding.ivAvatar.setImageResource(R.mipmap.ic_avatar_default);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running this on every resume lets the header pick up a login or logout done in another
        // screen, such as LoginActivity opened from the header.
        setUserInfo();
    }

    @Override
    protected void init() {
        // Both ViewModels are scoped to this fragment; initResponse observes their data, so they
        // must exist before it runs.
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
        if (mEditUserNameDialog == null) {
            // The dialog is built once, with the current value of the userName field as its
            // initial text; later calls reuse it. The lambda's own userName parameter is the text
            // the user entered.
            mEditUserNameDialog = new EditUserNameDialog(mContext, userName -> {
                //首先网络请求 成功后在更新ui，失败则toast
                if (TextUtils.isEmpty(userName)) {
                    showToast("用户名不能为空");
                    return;
                }
                // The updateUserNameData observer closes this loading indicator.
                showLoading("正在更新");
                mineVm.updateUserName(userName);
            }, userName);
        }
        // Avoids calling show again while the dialog is already visible.
        if (mEditUserNameDialog.isShowing()) return;
        mEditUserNameDialog.show();
    }

    /**
     * Public entry point that lets the host repeat the login check and profile request that
     * onResume performs.
     */
    public void refreshData() {
        setUserInfo();
    }

    private SpannableString getRankBoldSpan(String rank) {
        // The prefix "排名：" is three characters, so bold starts at index 3; for rank "12" the text
        // is "排名：12 名" and indices 3 to 4 are bold.
        SpannableString spannableString = new SpannableString("排名：" + rank + " 名");
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        int preStringLen = 3;
        spannableString.setSpan(boldSpan, preStringLen, preStringLen + rank.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private SpannableString getStudyNumBoldSpan(String studyNum) {
        // The prefix "已学习：" is four characters; for "--" the bold span covers indices 4 and 5.
        SpannableString spannableString = new SpannableString("已学习：" + studyNum + " 题");
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        int preStringLen = 4;
        spannableString.setSpan(boldSpan, preStringLen, preStringLen + studyNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    protected void initResponse() {
        // Only the first entry of a successful, non-empty rank list is used; on failure or an
        // empty list the previous texts stay.
        loginVm.rankData.observe(this, response -> {
            if (response.isSuccess()) {
                List<RankBean> data = response.getData();
                if (data != null && data.size() > 0) {
                    RankBean rankBean = data.get(0);
                    mBinding.tvRank.setText(getRankBoldSpan(String.valueOf(rankBean.getRank())));
                    mBinding.tvStudyNum.setText(getStudyNumBoldSpan(String.valueOf(rankBean.getFinishCount())));
                }
            }
        });

        loginVm.getPofileInfoData.observe(this, response -> {
            // The indicator from setUserInfo or from a name update is closed whether the request
            // succeeded or failed.
            dismissLoading();
            if (response.isSuccess()) {
                UserBean userInfo = response.getData().getUser();
                if (userInfo == null) return;
                userId = userInfo.getId();
                // When the user has no name, the mobile number is shown. userName then holds
                // whichever text is displayed, and that text seeds the edit dialog and the
                // settings extras.
                mBinding.tvUserName.setText(userInfo.getName() == null ? userInfo.getMobile() : userInfo.getName());
                userName = mBinding.tvUserName.getText().toString();
                // The avatar is replaced only when both the extra JSON and the avatar URL are
                // present; otherwise the image view keeps what it had.
                if (userInfo.getExtraJSON() != null) {
                    if (userInfo.getAvatarUrl() != null) {
                        avatar = userInfo.getAvatarUrl();
                        GlideUtils.loadCircleImage(getActivity(), userInfo.getAvatarUrl(),
                                R.mipmap.ic_avatar_default, mBinding.ivAvatar);
                    }
                }
                String userId = userInfo.getId();
                // The rank lookup needs the id from this profile, so rankData updates only after a
                // successful profile load.
                loginVm.getQuestionRank(userId);
            } else {
                showToast(response.getMessage());
            }
        });
        mineVm.updateUserNameData.observe(this, response -> {
            dismissLoading();
            if (response.isSuccess()) {
                // Success reloads the whole profile instead of setting the name locally, so the
                // name shown comes from the returned profile data.
                loginVm.getProfile();
            } else {
                dismissLoading();
                showToast("更新用户名失败！");
            }
        });
    }

    private void initItemRv() {
        // Nine entries fill three rows; each row lists START, CENTER and END gravity in column
        // order.
        List<MineItemBean> itemList = new ArrayList<>();
        itemList.add(new MineItemBean(R.mipmap.icon_my_qs, "我的题库", Gravity.START));
        itemList.add(new MineItemBean(R.mipmap.icon_my_course_order, "课程订单", Gravity.CENTER));
        itemList.add(new MineItemBean(R.mipmap.icon_my_event_order, "打卡订单", Gravity.END));

        itemList.add(new MineItemBean(R.mipmap.ic_mine_comments, "我的评论", Gravity.START));
        itemList.add(new MineItemBean(R.mipmap.ic_mine_download, "我的下载", Gravity.CENTER));
        itemList.add(new MineItemBean(R.mipmap.ic_mine_clockin, "我的打卡", Gravity.END));

        itemList.add(new MineItemBean(R.mipmap.ic_mine_feedback, "意见反馈", Gravity.START));
        itemList.add(new MineItemBean(R.mipmap.ic_mine_connect, "联系我们", Gravity.CENTER));
        itemList.add(new MineItemBean(R.mipmap.ic_mine_about_us, "关于我们", Gravity.END));
        itemAdapter = new MineItemAdapter(getActivity(), itemList);
        // The three columns match the three entries per row, and the same 3 is given to
        // SpaceItemDecoration together with 10dp converted to pixels.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        mBinding.rvMine.addItemDecoration(new SpaceItemDecoration(3, SizeUtils.dp2px(10), false));
        mBinding.rvMine.setLayoutManager(gridLayoutManager);
        mBinding.rvMine.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener((mineItemBean, position) -> {
            // Items are dispatched by icon resource id, so each entry's icon must be distinct.
            // Every case except contact and about-us checks hasLogin first and shows a login toast
            // instead of navigating.
            switch (mineItemBean.getResId()) {
                case R.mipmap.icon_my_qs:
                    if (!hasLogin) {
                        showToast("请登录！");
                        return;
                    }
                    MyQuestionsActivity.start(getActivity());
                    break;
                case R.mipmap.icon_my_course_order:
                    if (!hasLogin) {
                        showToast("请登录！");
                        return;
                    }
                    startActivity(new Intent(getActivity(), OrderListActivity.class));
                    break;
                case R.mipmap.icon_my_event_order:
                    if (!hasLogin) {
                        showToast("请登录！");
                        return;
                    }
                    startActivity(new Intent(getActivity(), EventOrderListActivity.class));
                    break;
                case R.mipmap.ic_mine_comments:
                    if (!hasLogin) {
                        showToast("请登录！");
                        return;
                    }
                    startActivity(new Intent(getActivity(), MineCommentActivity.class));
                    break;
                case R.mipmap.ic_mine_talks:
                    if (!hasLogin) {
                        showToast("请登录！");
                        return;
                    }
                    startActivity(new Intent(getActivity(), MineTalksActivity.class));
                    break;
                case R.mipmap.ic_mine_clockin:
                    if (!hasLogin) {
                        showToast("请登录！");
                        return;
                    }
                    MyClockInsActivity.start(mContext);
                    break;
                case R.mipmap.ic_mine_feedback:
                    if (!hasLogin) {
                        showToast("请登录！");
                        return;
                    }
                    startActivity(new Intent(getActivity(), FeedbackActivity.class));
                    break;
                case R.mipmap.ic_mine_connect:
                    ContactUsActivity.start(getActivity());
                    break;
                case R.mipmap.ic_mine_about_us:
                    //关于我们
                    startActivity(new Intent(getActivity(), AboutUsActivity.class));
                    break;
                case R.mipmap.ic_mine_download:
                    if (!hasLogin) {
                        showToast("请登录！");
                        return;
                    }
                    MyDownloadActivity.start(mContext);
                    break;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The header opens the login screen only while the user is logged out; when logged in,
            // the tap is ignored.
            case R.id.ll_top:
                if (hasLogin) {
                    return;
                }
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.iv_setting:

                // The extras carry the cached profile fields, which are null if no profile
                // response has arrived yet.
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                intent.putExtra("avatar", avatar);
                intent.putExtra("userName", userName);
                intent.putExtra("userId", userId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onLazyLoad() {

    }
}
