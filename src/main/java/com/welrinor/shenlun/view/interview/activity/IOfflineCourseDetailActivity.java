/*
 * Shows the detail screen for an offline course and drives its registration and payment bar.
 * `init` reads the course id from the intent and asks `CourseVm` for the course. The `courseData`
 * observer stores the result in `mCourse` and only then builds every section (header, teachers,
 * countdown, action row, comment preview, share QR), because each of those methods reads
 * `mCourse`. Later user actions (like, share, reminder, comment, pay) go back through `CourseVm`,
 * and their responses arrive in the observers registered in `initResponse`, which update the same
 * views. Sharing swaps the page into a card layout, captures it as an image and hands it to
 * `ShareActivity`.
 */
package com.welrinor.shenlun.view.interview.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.socialize.UMShareAPI;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.ui.adapter.CourseTeacherAdapter;
import com.welrinor.shenlun.base.App;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.model.bean.CourseBean;
import com.welrinor.shenlun.model.bean.QsCommentBean;
import com.welrinor.shenlun.databinding.ActivityIOfflineCourseDetailBinding;
import com.welrinor.shenlun.http.DataResponse;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.CoursePayUtil;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.FileUtils;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.util.StatusBarUtils;
import com.welrinor.shenlun.util.TimeCount;
import com.welrinor.shenlun.ui.activity.CourseCommentDetailActivity;
import com.welrinor.shenlun.ui.activity.CourseProfessionalCommentDetailActivity;
import com.welrinor.shenlun.ui.activity.LoginActivity;
import com.welrinor.shenlun.ui.activity.ShareActivity;
import com.welrinor.shenlun.vm.CourseVm;
import com.welrinor.shenlun.ui.adapter.BaseAdapter;
import com.welrinor.shenlun.ui.dialog.CourseCommentDialog;
import com.welrinor.shenlun.ui.dialog.KeFuDialog;
import com.welrinor.shenlun.widgets.PayProtocolDialog;
import com.welrinor.shenlun.widgets.PullRefreshRecycleView;
import com.welrinor.shenlun.manager.LoginManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class IOfflineCourseDetailActivity extends BaseActivity<ActivityIOfflineCourseDetailBinding> {
    /**
     * Filled in `initCourseData` only when both check-in strings are non-empty, otherwise left
     * null; `showBottomStateUI` and `showPay` test for null before using these as the
     * final-payment window.
     */
    private Date mCheckInStartTime;
    private Date mCheckInEndTime;

    /**
     * The reply comes through the `notice` observer, which hides the reminder button and shows the
     * not-started text.
     */
    void reqNotice(CourseBean course) {
        mCourseVm.reqNotice(course);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setStatusBarTheme(this, false);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black));
    }

    /**
     *
     * @param context
     * @param courseId 课程ID
     */
    public static void start(Context context, String courseId) {
        Intent starter = new Intent(context, IOfflineCourseDetailActivity.class);
        // The key "course_id" must match the one read back in `init`.
        starter.putExtra("course_id", courseId);
        context.startActivity(starter);
    }

    /**
     *
     * @param context
     * @param courseId 课程ID
     * @param commentId 评论ID
     */
    public static void start(Context context, String courseId, String commentId) {
        Intent starter = new Intent(context, IOfflineCourseDetailActivity.class);
        starter.putExtra("course_id", courseId);
        // When this extra is present and the user is logged in, `init` opens that comment's detail
        // page straight away.
        starter.putExtra("comment_id", commentId);
        context.startActivity(starter);
    }

    /**
     * Starts as "seq"; the sort toggle in `initRvComment` then alternates only between
     * "-topReplyCount" and "-seq", so the first tap always switches to the popularity sort.
     */
    private String sortByComment = "seq";
    CourseVm mCourseVm;
    CourseBean mCourse;
    /**
     * Created only when the course is in the "ordering" state; `onDestroy` cancels it.
     */
    TimeCount timeCount;
    /**
     * Null until `initCourseData` runs, which is why the comment button checks it before showing.
     */
    CourseCommentDialog commentDialog;
    /**
     * True while the teacher description is expanded; `dealLayoutByShare` leaves the line mode
     * alone in that case.
     */
    boolean isTeacherDescOpen = false;
    /**
     * Empty until a course arrives; if several "serviceQR" media exist, the last one in the list
     * wins.
     */
    String kefuQr = "";

    @Override
    protected void init() {
        mCourseVm = new ViewModelProvider(this).get(CourseVm.class);
        String courseId = getIntent().getStringExtra("course_id");
        String commentId = getIntent().getStringExtra("comment_id");
        // The comment detail page is started immediately, without waiting for the course response,
        // so it opens on top of this screen.
        queryCourse(courseId);
        if (!TextUtils.isEmpty(commentId) && LoginManager.INSTANCE.isLogin()) {
            CourseCommentDetailActivity.start(this, commentId);
        }
    }

    private void queryCourse(String courseId) {
        mCourseVm.queryCourseDetail(courseId);
    }

    private void reqComments() {
        // Both the page load and the sort toggle use this method, so the current `sortByComment`
        // value is always sent.
        mCourseVm.getCourseComments(mCourse.id, "course", sortByComment);
    }

    private void reqAddWatchCount() {
        mCourseVm.reqInteractions("view", "course", mCourse.id, false);
    }

    /**
     * Reads `mCourse`, so it is only called from the course observer after `mCourse` has been
     * assigned.
     */
    private void funcLayout() {
        mBinding.tvShareNum.setText( "" + mCourse.shareCount);
        mBinding.llShare.setOnClickListener(v -> {
            if (!LoginManager.INSTANCE.isLogin()) {
                LoginActivity.start(this);
                return;
            }
            dealShareEvent();
        });
        mBinding.llKefu.setOnClickListener(v -> {
            if (!LoginManager.INSTANCE.isLogin()) {
                LoginActivity.start(this);
                return;
            }
            // Customer service is offered only after purchase; before that a toast is shown
            // instead of the QR dialog.
            if (!mCourse.isPaid) {
                ToastUtils.showShort("请先购买课程哦");
                return;
            }
            new KeFuDialog(this, kefuQr).show();
        });
        mBinding.llComment.setOnClickListener(v -> {
            if (!LoginManager.INSTANCE.isLogin()) {
                LoginActivity.start(this);
                return;
            }
            // Commenting requires both login and a paid course; the dialog itself is built in
            // `initCourseData`.
            if (!mCourse.isPaid) {
                ToastUtils.showShort("请报名后评论");
                return;
            }
            if (null != commentDialog) commentDialog.show();
        });
        mBinding.tvZanNum.setText( "" + mCourse.likeCount);
        // With the course's own like state passed in, `updateFuncState` shows `likeCount`
        // unchanged.
        updateFuncState(mBinding.llZan, mCourse.isLike);
        mBinding.llZan.setOnClickListener(v -> {
            if (!LoginManager.INSTANCE.isLogin()) {
                LoginActivity.start(this);
                return;
            }
            // 根据此时状态，判断是要赞还是要取消赞
            reqZan(mBinding.llZan.isSelected());
        });
    }

    private void reqZan(boolean state) {
        mCourseVm.reqInteractions("like", "course", mCourse.id, state);
    }

    /**
     * Switches between the normal page and the share-card layout. True hides comments, dividers,
     * the action row and the bottom bar, and shows the share header, footer and QR code. False
     * reverses every one of these.
     */
    public void dealLayoutByShare(boolean isShare) {
        mBinding.llCommentTip.setVisibility(isShare ? View.GONE : View.VISIBLE);
        mBinding.rvComment.setVisibility(isShare ? View.GONE : View.VISIBLE);
        mBinding.llAction.setVisibility(isShare ? View.GONE : View.VISIBLE);
        mBinding.vDivider1.setVisibility(isShare ? View.GONE : View.VISIBLE);
        mBinding.vDivider2.setVisibility(isShare ? View.GONE : View.VISIBLE);
        mBinding.viewLineComment.setVisibility(isShare ? View.GONE : View.VISIBLE);
        mBinding.rlBottom.setVisibility(isShare ? View.GONE : View.VISIBLE);
        mBinding.llShareBottom.setVisibility(isShare ? View.VISIBLE : View.GONE);
        mBinding.includeShareBottom.llQrCode.setVisibility(isShare ? View.VISIBLE : View.GONE);
        mBinding.llShareTop.setVisibility(isShare ? View.VISIBLE : View.GONE);
        // In share mode the description is made multi-line so the captured image shows all of it.
        // On leaving share mode it returns to one line, but only if the user had not expanded it.
        if (!isTeacherDescOpen)
            mBinding.teacherDescTv.setSingleLine(!isShare);
    }

    private void createQrCode() {
        // The bitmap is 100dp square and sits in the share footer, which is visible only in share
        // mode.
        Bitmap bitmap = FileUtils.createQrCode("http://app-download.example",
                SizeUtils.dp2px(100),
                SizeUtils.dp2px(100));
        mBinding.includeShareBottom.ivQrCode.setImageBitmap(bitmap);
    }

    /**
     * Guards the layout callback so one share tap produces at most one capture and compression.
     */
    boolean screening = false;
    private void dealShareEvent() {
        screening = false;
        dealLayoutByShare(true);
        // The capture waits for the next layout pass so the visibility changes made by
        // `dealLayoutByShare(true)` are applied before `llContains` is drawn to a file.
        mBinding.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so later layout passes on the scroll view do
                // not trigger more captures.
                mBinding.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if(screening) {
                    return;
                }
                screening = true;
                File file = FileUtils.getFileByView(mBinding.llContains);
                File sdDir = getExternalCacheDir();
                // Compressed copies are written to a "luban_images" folder under the app's
                // external cache, created here if absent.
                String cachePath = sdDir.getAbsolutePath() + "/luban_images";
                File filePath = new File(cachePath);
                if (!filePath.exists()) {
                    filePath.mkdirs();
                }
                // Luban skips compressing files smaller than `ignoreBy(100)` (in KB) and, through
                // the filter, empty paths and GIFs.
                Luban.with(getBaseContext()).load(file)
                        .ignoreBy(100)
                        .setTargetDir(cachePath)
                        .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {}
                            @Override
                            public void onSuccess(File file1) {
                                dismissLoading();
                                App.setShareFile(file1);
                                ShareActivity.start(IOfflineCourseDetailActivity.this);
                            }
                            @Override
                            public void onError(Throwable e) {
                                dismissLoading();
                                // On a compression error the uncompressed capture is shared
                                // instead, so the share screen still opens in both outcomes.
                                App.setShareFile(file);
                                ShareActivity.start(IOfflineCourseDetailActivity.this);
                            }
                        }).launch();
            }
        });
    }

    /**
     * Shows the like state and a count derived from the values loaded with the course, since
     * `likeCount` and `isLike` in `mCourse` are never changed here. For example, if the course
     * loaded with `likeCount` 10 and `isLike` true, un-liking shows 9 and liking again shows 10.
     * If it loaded with `isLike` false, liking shows 11.
     */
    private void updateFuncState(LinearLayout llRoot, boolean isLike) {
        // `llZan` itself is always set, whatever `llRoot` is, and so is each of `llRoot`'s direct
        // children.
        mBinding.llZan.setSelected(isLike);
        for(int i =0;i < llRoot.getChildCount();i++){
            View child = llRoot.getChildAt(i);
            child.setSelected(isLike);
        }
        // 根据课程原有的点赞状态调整显示的数量
        if (isLike) {
            if (mCourse.isLike) {
                mBinding.tvZanNum.setText( "" + mCourse.likeCount);
            } else {
                mBinding.tvZanNum.setText( "" + (mCourse.likeCount + 1));
            }
        } else {
            if (mCourse.isLike) {
                mBinding.tvZanNum.setText( "" + (mCourse.likeCount - 1));
            } else {
                mBinding.tvZanNum.setText("" + mCourse.likeCount);
            }
        }
    }

    private void initCourseData() {
        mBinding.tvTitle.setText(mCourse.title);
        for (CourseBean.MediaBean media : mCourse.media) {
            // Every media item of type "courseCover" is loaded into the same `ivPic` view.
            if ("courseCover".equals(media.type)) {
                // 课程封面
                GlideUtils.loadImage(this, media.publicURL, mBinding.ivPic);
            }
        }
        commentDialog = new CourseCommentDialog(this, new CourseCommentDialog.OnOperateListener() {
            @Override
            public void onClick(String content) {
                // The empty last argument is passed as given; the `addComment` observer then
                // resets and closes this dialog and reloads the comments.
                mCourseVm.reqAddComment(mCourse.id, "course", content, "");
            }
        });

        //报到时间
        if (TextUtils.isEmpty(mCourse.getCheckInTime())||TextUtils.isEmpty(mCourse.getCheckInEndTime())){
            // The check-in row is shown only when both start and end strings exist; otherwise the
            // two `Date` fields stay null.
            mBinding.checkInTimeTv.setVisibility(View.GONE);
        }else {
            mCheckInStartTime = TimeUtils.string2Date(DateUtil.utcToDate(mCourse.getCheckInTime()));
            mCheckInEndTime = TimeUtils.string2Date(DateUtil.utcToDate(mCourse.getCheckInEndTime()));
            mBinding.checkInTimeTv.setVisibility(View.VISIBLE);
            // Both ends use "MM.dd HH:mm", so a window could read as 03.05 09:00 - 03.06 18:00
            // with no year.
            String startDate = DateUtil.dateToString("MM.dd HH:mm", mCheckInStartTime);
            String endDate = DateUtil.dateToString("MM.dd HH:mm", mCheckInEndTime);
            mBinding.checkInTimeTv.setText("报到时间："+startDate+" - "+endDate);
        }


        List<CourseBean.TeacherBean> teachers = mCourse.getTeachers();
        if (CommUtils.isListNotEmpty(teachers)) {
            //老师
            teachers.get(0).setCheck(true);
            mBinding.teacherDescTv.clear().appendText("老师简介：", ContextCompat.getColor(this,R.color.text_black),13)
                    .appendText(teachers.get(0).getDesc(),ContextCompat.getColor(this,R.color.text_black),12);
            mBinding.teacherLay.setVisibility(View.VISIBLE);
            //布局
            mTeacherList.clear();
            mTeacherList.addAll(teachers);
            mBinding.teachersRcv.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
            mTeacherAdapter = new CourseTeacherAdapter(this,mTeacherList);
            mTeacherAdapter.setOnItemClickListener(new BaseRcAdapter.OnItemClickListener<CourseBean.TeacherBean>() {
                @Override
                public void onItemClick(CourseBean.TeacherBean item, int position) {
                    // Tapping the already-checked teacher does nothing. Any other tap checks only
                    // the tapped position, redraws the whole row and rebuilds the description for
                    // that teacher.
                    if (item.isCheck()){
                        return;
                    }
                    for (int i = 0; i < mTeacherList.size(); i++) {
                        CourseBean.TeacherBean bean = mTeacherList.get(i);
                        bean.setCheck(i == position);
                    }
                    mTeacherAdapter.notifyDataSetChanged();
                    //描述
                    mBinding.teacherDescTv.setText(item.desc);
                    mBinding.teacherDescTv.clear().appendText("老师简介：", ContextCompat.getColor(IOfflineCourseDetailActivity.this,R.color.text_black),13)
                            .appendText(item.getDesc(),ContextCompat.getColor(IOfflineCourseDetailActivity.this,R.color.text_black),12);
                }
            });
            mBinding.teachersRcv.setAdapter(mTeacherAdapter);
            mBinding.teacherExpandTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap flips the expanded flag, the button label and the description's
                    // single-line mode together.
                    isTeacherDescOpen = !isTeacherDescOpen;
                    mBinding.teacherExpandTv.setText(isTeacherDescOpen ? "收起" : "详情");
                    mBinding.teacherDescTv.setSingleLine(!isTeacherDescOpen);
                }
            });
        }else {
            mBinding.teacherLay.setVisibility(View.GONE);
        }

        // Runs 100 ms later so the description has been laid out and `getLineCount` is meaningful.
        // The flag is set to the opposite of the wanted state and `performClick` flips it. A
        // one-line text ends expanded with the button hidden; a longer text ends collapsed to one
        // line with the button reading "详情". With no teachers, no click listener was set, so the
        // click changes nothing.
        mBinding.teacherExpandTv.postDelayed(() -> {
            mBinding.teacherExpandTv.setVisibility(mBinding.teacherDescTv.getLineCount() == 1 ? View.INVISIBLE : View.VISIBLE);
            isTeacherDescOpen = mBinding.teacherDescTv.getLineCount() != 1;
            mBinding.teacherExpandTv.performClick();
        },100);

        //简介及时间
        mBinding.tvRemindNum.setText( mCourse.noticeCount+"人已设置提醒");
        mBinding.tvBuyNum.setText( mCourse.paidCount+"人购买");
        mBinding.tvWatch.setText( mCourse.viewCount+"" + "人次");
        mBinding.tvCourseMaxNum.setText("招生"+mCourse.seatCount+"人");

        String desc = mCourse.getDesc();
        if (TextUtils.isEmpty(desc)){
            mBinding.introductionTitleLay.setVisibility(View.GONE);
            mBinding.itLine.setVisibility(View.GONE);
            mBinding.introductionTv.setVisibility(View.GONE);
        }else {
            mBinding.introductionTitleLay.setVisibility(View.VISIBLE);
            mBinding.itLine.setVisibility(View.VISIBLE);
            mBinding.introductionTv.setVisibility(View.VISIBLE);
            // The description is HTML and is rendered as styled text; an empty description hides
            // the whole introduction section.
            Spanned spannedByHtml = Html.fromHtml(desc, null, null);
            mBinding.introductionTv.setText(spannedByHtml);
        }

        // `openTime` is converted from UTC, parsed to millis and shown as a "yyyy-MM-dd" date
        // followed by "开课".
        String openCourseTime = DateUtil.dateToString(TimeUtils.string2Millis(DateUtil.utcToDate(mCourse.openTime)), "yyyy-MM-dd") + "开课";
        if (mCourse.applyStatus.equals("ordering")) {
            long applyDate = TimeUtils.string2Millis(DateUtil.utcToDate(mCourse.applyTime));
            long time = System.currentTimeMillis();
            // `subTime` is `applyTime` minus now in milliseconds and is the countdown length,
            // ticking every 1000.
            long subTime = applyDate - time;
            timeCount = new TimeCount(subTime, 1000).setOnFinishListener(new TimeCount.OnFinishListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    long second = millisUntilFinished;
                    // `millisUntilFinished` is split with divisors 86400, 3600 and 60. For
                    // example, 90061 gives day 1, hour 1, minute 1, second 1, shown as "1天
                    // 01:01:01".
                    long day = second / 86400;
                    long hour = second / 3600 % 24;
                    long minute = second / 60 % 60;
                    second = second % 60;

                    mBinding.tvCourseTimeTip.setVisibility(View.VISIBLE);
                    mBinding.tvCourseTimeTip.setText(String.format("报名开始还有%d天 %02d:%02d:%02d", day, hour, minute, second));
                }

                @Override
                public void onFinish() {
                    mBinding.tvCourseTimeTip.setVisibility(View.VISIBLE);
                    mBinding.tvCourseTimeTip.setText(openCourseTime);
                    // When the countdown ends the course is moved to "applying" locally and the
                    // bottom bar is re-evaluated without reloading from the server.
                    mCourse.applyStatus = "applying";
                    showBottomStateUI();
                }
            });
            timeCount.start();
        } else {
            mBinding.tvCourseTimeTip.setVisibility(View.VISIBLE);
            mBinding.tvCourseTimeTip.setText(openCourseTime);
        }

        // Runs for every status, after the countdown has been set up if there is one.
        showBottomStateUI();
    }

    /**
     * 底部状态判断
     */
    private void showBottomStateUI() {
        String applyStatus = mCourse.getApplyStatus();
        // Chooses the bottom bar from `applyStatus` and, inside that, from `payStage` and the
        // check-in window. These branches only make views visible, relying on the layout's default
        // visibility for the rest.
        switch (applyStatus) {
            case "ordering": // 未开始报名
                // 根据设置提醒的状态来判断是显示提醒还是等待
                if (mCourse.isNoticeOn()) {
                    mBinding.tvFailState.setVisibility(View.VISIBLE);
                    mBinding.tvFailState.setText("报名未开始");
                } else {
                    // 提醒
                    mBinding.tvRemind.setVisibility(View.VISIBLE);
                    mBinding.tvRemind.setOnClickListener(v -> {
                        if (!LoginManager.INSTANCE.isLogin()) {
                            LoginActivity.start(this);
                            return;
                        }
                        reqNotice(mCourse);
                    });
                }
                break;
            case "applying": // 正在报名
                mBinding.tvBuyNum.setVisibility(View.VISIBLE);
                mBinding.tvRemindNum.setVisibility(View.GONE);
                Date now = new Date();
                // After a deposit, the check-in window is the window for paying the balance.
                // Before it, the paid marker shows; inside it, the balance button shows; after it,
                // the unpaid-balance text shows. If either date is null, nothing is added here.
                if ("depositPaid".equals(mCourse.getPayStage())) {
                    if (mCheckInStartTime != null && mCheckInEndTime != null){
                        mBinding.checkInTimeTv.setVisibility(View.GONE);
                        mBinding.paymentTimeLay.setVisibility(View.VISIBLE);
                        String startDate = DateUtil.dateToString("MM.dd HH:mm", mCheckInStartTime);
                        String endDate = DateUtil.dateToString("MM.dd HH:mm", mCheckInEndTime);
                        mBinding.finalTimeTv.setText("付尾款："+startDate+" - "+endDate);

                        if (now.before(mCheckInStartTime)){
                            mBinding.tvPaid.setVisibility(View.VISIBLE);
                        }else if (now.after(mCheckInStartTime) && now.before(mCheckInEndTime)) {
                            mBinding.protocolLay.setVisibility(View.VISIBLE);
                            mBinding.dePayLay.setVisibility(View.VISIBLE);
                            mBinding.dePriceTv.setText("尾款¥"+mCourse.getDepositPrice());
                            mBinding.dePayLay.setOnClickListener(v -> toPay("deposit"));
                        }else {
                            mBinding.tvFailState.setVisibility(View.VISIBLE);
                            mBinding.tvFailState.setText("尾款未支付");
                        }
                    }
                }else {
                    // A course counts as full when paid buyers reach the seat count. For example,
                    // `seatCount` 30 and `paidCount` 30 shows "已报满"; the `break` leaves the
                    // switch, so `showPay` is skipped.
                    if(mCourse.seatCount <= mCourse.paidCount) {
                        mBinding.tvFailState.setVisibility(View.VISIBLE);
                        mBinding.tvFailState.setText("已报满");
                        break;
                    }
                    showPay();
                }
                break;
            case "opened": // 已开课
                mBinding.tvBuyNum.setVisibility(View.VISIBLE);
                mBinding.tvRemindNum.setVisibility(View.GONE);
                Date nowTime = new Date();
                // Same balance-window logic as "applying". A "notPaid" stage shows that
                // registration has ended, and any other stage hides the bottom bar.
                if ("depositPaid".equals(mCourse.getPayStage())) {
                    if (mCheckInStartTime != null && mCheckInEndTime != null){
                        mBinding.checkInTimeTv.setVisibility(View.GONE);
                        mBinding.paymentTimeLay.setVisibility(View.VISIBLE);
                        String startDate = DateUtil.dateToString("MM.dd HH:mm", mCheckInStartTime);
                        String endDate = DateUtil.dateToString("MM.dd HH:mm", mCheckInEndTime);
                        mBinding.finalTimeTv.setText("付尾款："+startDate+" - "+endDate);

                        if (nowTime.before(mCheckInStartTime)){
                            mBinding.tvPaid.setVisibility(View.VISIBLE);
                        }else if (nowTime.after(mCheckInStartTime) && nowTime.before(mCheckInEndTime)) {
                            mBinding.protocolLay.setVisibility(View.VISIBLE);
                            mBinding.dePayLay.setVisibility(View.VISIBLE);
                            mBinding.dePriceTv.setText("尾款¥"+mCourse.getDepositPrice());
                            mBinding.dePayLay.setOnClickListener(v -> toPay("deposit"));
                        }else {
                            mBinding.tvFailState.setVisibility(View.VISIBLE);
                            mBinding.tvFailState.setText("尾款未支付");
                        }
                    }
                }else if ("notPaid".equals(mCourse.getPayStage())){
                    //结束
                    mBinding.tvFailState.setVisibility(View.VISIBLE);
                    mBinding.tvFailState.setText("报名结束");
                }else {
                    //付完全款
                    mBinding.rlBottom.setVisibility(View.GONE);
                }
                break;
        }
        //协议
        mBinding.protocolLay.setOnClickListener(v -> {
            PayProtocolDialog payProtocolDialog = new PayProtocolDialog(this);
            payProtocolDialog.show();
        });
    }

    private void showPay(){
        // The offered plans come from the course's plan list: "full", "deposit" or both. If
        // neither is present and the course is unpaid, no buy button is shown.
        List<String> payPlans = mCourse.getPayPlansJSON();
        boolean isFullPay = payPlans.contains("full");
        boolean isDeposit = payPlans.contains("deposit");
        if (!mCourse.isPaid) {
            // Once check-in has started, an unpaid user sees only the check-in view instead of any
            // buy option.
            if (mCheckInStartTime != null && new Date().after(mCheckInStartTime)){
                mBinding.checkInTv.setVisibility(View.VISIBLE);
            }else {
                if (isFullPay && isDeposit) {//全款和定金都有
                    mBinding.protocolLay.setVisibility(View.VISIBLE);
                    mBinding.bothLay.setVisibility(View.VISIBLE);
                    mBinding.leftPriceTv.setText("¥"+mCourse.getPriceNow());
                    mBinding.rightPriceTv.setText("定金¥"+mCourse.getDepositPrice());
                    mBinding.leftBuyLay.setOnClickListener(v -> toPay("full"));
                    mBinding.rightBuyLay.setOnClickListener(v -> toPay("deposit"));
                } else if (isFullPay) {
                    mBinding.protocolLay.setVisibility(View.VISIBLE);
                    mBinding.fPayLay.setVisibility(View.VISIBLE);
                    mBinding.fPriceTv.setText("¥"+mCourse.priceNow);
                    mBinding.fPayLay.setOnClickListener(v -> toPay("full"));
                } else if (isDeposit) {
                    mBinding.protocolLay.setVisibility(View.VISIBLE);
                    mBinding.dPayLay.setVisibility(View.VISIBLE);
                    mBinding.dPriceTv.setText("定金¥"+mCourse.getDepositPrice());
                    mBinding.dPayLay.setOnClickListener(v -> toPay("deposit"));
                }
            }
        }else {

            // For a paid course only "fullPaid" shows the paid marker; every other stage hides the
            // whole bottom bar.
            switch (mCourse.getPayStage()){
                default:
                    mBinding.rlBottom.setVisibility(View.GONE);
                    break;
                case "fullPaid":
                    mBinding.tvPaid.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }



    private void toPay(String payType) {
        if (!LoginManager.INSTANCE.isLogin()) {
            LoginActivity.start(this);
            return;
        }
        // The chosen plan is stored on the course before the payment utility receives it.
        mCourse.setPayingPlan(payType);
        CoursePayUtil.getInstance().startPay(mCourse);
    }

    private void initRvComment() {
        BaseAdapter<QsCommentBean> adapter = new BaseAdapter<QsCommentBean>(R.layout.item_course_professional_comment) {

            @Override
            public int getItemCount() {
                // Caps the preview at three rows whatever the list size; the "more" link covers
                // the rest.
                return Math.min(super.getItemCount(), 3);
            }

            @Override
            public void onUpdate(BaseViewHolder holder, QsCommentBean item, int position) {
                GlideUtils.loadCircleImage(mContext, item.getUserAvatarUrl(), R.mipmap.ic_avatar_default, (ImageView) holder.getView(R.id.iv));
                holder.setText(R.id.tv_name, item.getUserName());
                holder.setText(R.id.tv_time, DateUtil.utcToDate(item.getUpdateTime()));
                holder.setText(R.id.tv_content, item.getContent());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // The list's request callback reloads comments. Refresh, load-more and over-scroll are
        // turned off, so it acts as a fixed preview.
        mBinding.rvComment.setAdapter(adapter, new PullRefreshRecycleView.OnRequestListener() {
            @Override
            public void onDeal(boolean isPulling) {
                reqComments();
            }
        });
        mBinding.rvComment.setRefreshEnable(false);
        mBinding.rvComment.setLoadMoreEnable(false);
        mBinding.rvComment.setEnableOverScrollDrag(false);
        mBinding.llCommentCondition.setOnClickListener(view -> {
            // Tapping alternates between "-topReplyCount" and "-seq", updates the label to match,
            // and reloads the comments.
            if ("-topReplyCount".equals(sortByComment)) {
                mBinding.tvCommentCondition.setText("按时间");
                sortByComment = "-seq";
            } else {
                mBinding.tvCommentCondition.setText("按热度");
                sortByComment = "-topReplyCount";
            }
            reqComments();
        });
    }

    @Override
    protected void initResponse() {
        mCourseVm.courseData.observe(this, new Observer<DataResponse<CourseBean>>() {
            @Override
            public void onChanged(DataResponse<CourseBean> dataResponse) {
                // A failed response shows the server message. A successful response with null data
                // shows a generic failure toast and leaves the page unbuilt.
                if (dataResponse.isSuccess()) {
                    CourseBean data = dataResponse.getData();
                    if (null != data) {
                        mCourse = data;
                        for (CourseBean.MediaBean media : mCourse.media) {
                            if ("serviceQR".equals(media.type)) {
                                kefuQr = media.publicURL;
                            }
                        }
                        // `initCourseData` must come first because it creates `commentDialog` and
                        // reads the check-in dates used later. `initRvComment` installs the
                        // adapter before `reqComments` can return data, and the view-count request
                        // follows setup.
                        initCourseData();
                        funcLayout();
                        initRvComment();
                        createQrCode();
                        reqAddWatchCount();
                        reqComments();
                    } else {
                        showToast("获取课程数据失败");
                    }
                } else {
                    showToast(dataResponse.getMessage());
                }
            }
        });
        mCourseVm.interactionsResponse.observe(this, repData -> {
            switch (repData.type) {
                case "like":
                    // A cancelled like is shown as not liked; otherwise it is shown as liked, with
                    // the count adjusted by `updateFuncState`.
                    updateFuncState(mBinding.llZan, !repData.cancel);
                    break;
                case "share_wx":
                case "share_wxMini":
                case "share_wxMoments":
                case "share_qq":
                case "share_qzone":
                case "share_dingtalk":
                    //刷新分享数量
                    try {
                        // The share count is bumped from the text already shown rather than from
                        // the course. Non-numeric text is caught, leaving the count as it was.
                        String s = mBinding.tvShareNum.getText().toString();
                        int count = Integer.parseInt(s);
                        mBinding.tvShareNum.setText(""+(++count));
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                    break;
            }
        });
        mCourseVm.notice.observe(this,repData ->{
            dismissLoading();
            ToastUtils.showShort("设置提醒成功");
            mBinding.tvRemind.setVisibility(View.GONE);
            mBinding.tvFailState.setVisibility(View.VISIBLE);
            mBinding.tvFailState.setText("报名未开始");
        });
        mCourseVm.addComment.observe(this, repData -> {
            if (null != commentDialog) {
                commentDialog.resetState();
                commentDialog.dismiss();
            }
            reqComments();
        });
        mCourseVm.commentList.observe(this, repData -> {
            if (repData.isSuccess()) {
                List<QsCommentBean> list = repData.getData();
                // An empty list hides the whole comment section; otherwise up to three items are
                // shown through the adapter's cap.
                mBinding.llCommentTip.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                mBinding.vDivider2.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                mBinding.rvComment.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                mBinding.viewLineComment.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                mBinding.introductionLine.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                mBinding.rvComment.dealRecycleViewData(list);
                // The count shown is the total from the page info, not the list size. For example,
                // a total of 5 shows "5" and makes the "more" link visible.
                mBinding.tvCommentNum.setText("" + repData.getPageInfo().getDataCount());
                mBinding.tvCommentMore.setVisibility(repData.getPageInfo().getDataCount() > 3 ? View.VISIBLE : View.GONE);
                mBinding.tvCommentMore.setOnClickListener(view -> {
                    if (!LoginManager.INSTANCE.isLogin()) {
                        LoginActivity.start(this);
                        return;
                    }
                    CourseProfessionalCommentDetailActivity.start(this, mCourse);
                });
            }
        });
    }

    private void reqShare(String typeID) {
        // Uses the same interaction request as likes and views, with the share channel string as
        // the type.
        mCourseVm.reqInteractions(typeID, "course", mCourse.id, false);
    }
    /**
     * Created only when the course has teachers; the click handler reads it together with
     * `mTeacherList`.
     */
    private CourseTeacherAdapter mTeacherAdapter;
    private List<CourseBean.TeacherBean> mTeacherList = new ArrayList<>();
    @Override
    protected <T> void dealWithEvent(int action, T data) {
        super.dealWithEvent(action, data);
        // Action 1 carries a `Boolean` purchase flag stored on the course, and true hides the
        // bottom bar. Action 2 carries the share type string passed to `reqShare`. Other data
        // types for these actions would fail the casts.
        if (action == 1) {
            mCourse.isPaid = (Boolean) data;
            if (mCourse.isPaid) { // 如果购买了，就不显示bottom状态了
                mBinding.rlBottom.setVisibility(View.GONE);
            }
        } else if(action == 2) {
            reqShare((String) data);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to the share library so it can complete its callback. Request
        // code 1001 also restores the normal layout after sharing.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            dealLayoutByShare(false);
        }
    }

    @Override
    protected ActivityIOfflineCourseDetailBinding initBinding(LayoutInflater layoutInflater) {
        return ActivityIOfflineCourseDetailBinding.inflate(layoutInflater);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from updating views or calling `showBottomStateUI` after
        // the screen is gone.
        if (null != timeCount) timeCount.cancel();
    }
}
