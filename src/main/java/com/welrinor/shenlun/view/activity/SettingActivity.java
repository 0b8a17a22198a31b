/*
 * Settings screen for the signed-in user: edit the name and avatar, open the agreement pages,
 * toggle a push preference, log out or cancel the account. Actions start requests on MineVm or
 * LoginVm behind a loading indicator. initResponse observes the results, and a successful name or
 * avatar update calls loginVm.getProfile so the profile response refreshes both. Logout and
 * cancellation clear stored login data, the push alias and caches, then go home with "login".
 * Avatar picking runs dialog, permission request, gallery or camera, onActivityResult, then
 * upload.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SPUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.UserBean;
import com.welrinor.shenlun.databinding.ActivitySettingBinding;
import com.welrinor.shenlun.utils.DataUtil;
import com.welrinor.shenlun.util.FileUtils;
import com.welrinor.shenlun.util.GlideEngine;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.utils.VideoPlayProgressHelper;
import com.welrinor.shenlun.vm.LoginVm;
import com.welrinor.shenlun.vm.MineVm;
import com.welrinor.shenlun.widgets.CommonDialog;
import com.welrinor.shenlun.widgets.EditUserNameDialog;
import com.welrinor.shenlun.widgets.PicSelectorDialog;

import java.io.File;
import java.util.List;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> {

    private LoginVm loginVm;
    private MineVm mineVm;
    private EditUserNameDialog mEditUserNameDialog;
    /**
     * Starting name from the intent; it also seeds the edit dialog when that dialog is first
     * built.
     */
    private String userName;
    private CommonDialog mLogoutDialog;
    /**
     * Each dialog is built on first use and reused later; the isShowing checks keep a second tap
     * from showing it twice.
     */
    private CommonDialog mCancelAccDialog;


    @Override
    protected ActivitySettingBinding initBinding(LayoutInflater inflater) {
        return ActivitySettingBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        mineVm = new ViewModelProvider(this).get(MineVm.class);
        loginVm = new ViewModelProvider(this).get(LoginVm.class);
        mBinding.titleBar.setTitle("设置");
        userName = getIntent().getStringExtra("userName");
        mBinding.tvUserName.setText(userName);
        mBinding.rlUsername.setOnClickListener(v -> {
            showEditUserNameDialog();
        });

        String avatar = getIntent().getStringExtra("avatar");
        GlideUtils.loadCircleImage(this, avatar, R.mipmap.ic_avatar_default, mBinding.ivAvatar);

        mBinding.rlAvatar.setOnClickListener(v -> showPicDialog());

        mBinding.btnLogout.setOnClickListener(v -> {
            showLogoutDialog();
        });

        mBinding.cancelBtn.setOnClickListener(v -> {
            showCancelAccDialog();
        });

        mBinding.rlAgreement1.setOnClickListener(v -> {
            WebActivity.start(this, "隐私协议", "http://app.example/PrivacyPolicy.html");
        });

        mBinding.rlAgreement2.setOnClickListener(v -> {
            WebActivity.start(this, "用户授权协议", "http://app.example/UserAgreement.html");
        });


        // SPUtils returns false for a missing key, so on first launch the switch starts off.
        boolean receivePushText = SPUtils.getInstance().getBoolean("receive_push_notification");
        mBinding.switchReceivePush.setChecked(receivePushText);
        mBinding.switchReceivePush.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only stores the preference; no push call is made here.
            SPUtils.getInstance().put("receive_push_notification", isChecked);
        });

    }

    private void showEditUserNameDialog() {
        if (mEditUserNameDialog == null) {
            // The lambda's userName is the edited text and hides the field. An empty value only
            // shows a toast and sends no request.
            mEditUserNameDialog = new EditUserNameDialog(this, userName -> {
                if (TextUtils.isEmpty(userName)) {
                    showToast("用户名不能为空");
                } else {
                    // The loading indicator stays up until updateUserNameData reports back.
                    showLoading("正在更新");
                    mineVm.updateUserName(userName);
                }
            }, userName);
        }
        if (mEditUserNameDialog.isShowing()) {
            return;
        }
        mEditUserNameDialog.show();
    }

    private void showLogoutDialog() {
        if (mLogoutDialog == null) {
            mLogoutDialog = new CommonDialog(this, () -> {
                showLoading();
                loginVm.logout();
            }, "您确定要退出登录吗?");
        }
        if (mLogoutDialog.isShowing()) {
            return;
        }
        mLogoutDialog.show();
    }

    private void showCancelAccDialog() {
        if (mCancelAccDialog == null) {
            mCancelAccDialog = new CommonDialog(this, () -> {
                showLoading();
                loginVm.cancelAccount();
            }, "注销后数据将无法恢复，请谨慎操作! " + "\n\n您确定要注销账户吗?");
        }
        if (mCancelAccDialog.isShowing()) {
            return;
        }
        mCancelAccDialog.show();
    }


    @Override
    protected void initResponse() {
        loginVm.getPofileInfoData.observe(this, response -> {
            dismissLoading();
            if (response.isSuccess()) {
                UserBean user = response.getData().getUser();
                if (user == null) {
                    return;
                }

                // Shows the mobile number when the name is null.
                mBinding.tvUserName.setText(user.getName() == null ? user.getMobile() : user.getName());
                // The avatar is reloaded only when the extra JSON exists and gives a non-null URL;
                // otherwise the current image stays.
                if (user.getExtraJSON() != null) {
                    String avatarUrl = user.getAvatarUrl();
                    if (avatarUrl != null) {
                        GlideUtils.loadCircleImage(this, avatarUrl, R.mipmap.ic_avatar_default, mBinding.ivAvatar);
                    }
                }

                String id = user.getId();
                // Follows up with a question-rank request for this user's id.
                loginVm.getQuestionRank(id);
            } else {
                showToast(response.getMessage());
            }
        });

        // Does not check isSuccess, so the local sign-out steps run whatever the server answered.
        loginVm.logoutData.observe(this, response -> {
            dismissLoading();
            DataUtil.clearLoginInfo();
            VideoPlayProgressHelper.getInstance().clear();
            JPushInterface.deleteAlias(SettingActivity.this, 5);
            toHome("login");
            // Cache clearing runs after navigation has been started.
            FileUtils.clearAllCache();
        });

        loginVm.cancelAccountData.observe(this, response -> {
            dismissLoading();
            if (response.isSuccess()) {
                DataUtil.clearLoginInfo();
                JPushInterface.deleteAlias(SettingActivity.this, 5);
                toHome("login");
                FileUtils.clearAllCache();
            } else {
                showToast(response.getMessage());
            }
        });


        // On success the loading stays up; the profile response dismisses it after the refresh.
        mineVm.updateAvatarData.observe(this, response -> {
            if (response.isSuccess()) {
                Log.d("===>", "initResponse: 图片上传成功 ");
                loginVm.getProfile();
            } else {
                dismissLoading();
                showToast("图片上传失败！");
            }
        });


        mineVm.updateUserNameData.observe(this, response -> {
            dismissLoading();
            if (response.isSuccess()) {
                loginVm.getProfile();
            } else {
                dismissLoading();
                showToast("更新用户名失败！");
            }
        });
    }


    /**
     * Set by the picker dialog before the permission request, and read in the asynchronous
     * permission callback to choose the gallery or the camera.
     */
    private boolean isFromAlbum;

    private void showPicDialog() {
        PicSelectorDialog dialog = new PicSelectorDialog(this);
        dialog.setListener(new PicSelectorDialog.OnSelectorClickListener() {
            @Override
            public void onCaptureClick() {
                isFromAlbum = false;
                initPermission();
                dialog.dismiss();
            }

            @Override
            public void onAlbumClick() {
                isFromAlbum = true;
                initPermission();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Single-image gallery pick with compression; request code 188 marks it for onActivityResult.
     */
    private void fromAlbum() {
        PictureSelector
                .create(this)
                .openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(true)
                .maxSelectNum(1)
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom))
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .forResult(188);
    }


    /**
     * Camera capture with compression; request code 909 marks it for onActivityResult.
     */
    private void fromCapture() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .forResult(909);
    }

    private void initPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);

        // RxPermissions emits true only when all three permissions are granted, so one denial ends
        // in the toast.
        rxPermissions
                .request("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE")
                .subscribe(granted -> {
                    if (granted) {
                        if (isFromAlbum) {
                            fromAlbum();
                        } else {
                            fromCapture();
                        }
                    } else {
                        showToast("权限不足");
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 188 || requestCode == 909) {
            if (data == null) return;
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null) return;
            if (selectList.size() == 0) return;
            // With maxSelectNum 1 or a single capture, this normally runs once and starts one
            // upload.
            for (int i = 0; i < selectList.size(); i++) {
                // Uses the compressed file when there is one, and the real path when the compress
                // path is empty.
                if (TextUtils.isEmpty(selectList.get(i).getCompressPath())) {
                    showLoading("正在更新...");
                    mineVm.updateAvatar(new File(selectList.get(i).getRealPath()));
                } else {
                    showLoading("正在更新...");
                    mineVm.updateAvatar(new File(selectList.get(i).getCompressPath()));
                }
            }
        }
    }
}
