/*
 * Shows the detail screen for one offline course, loaded by id from the launching intent through
 * CourseVm, and lets the user like, share, consult support, comment and sign. init sets up the
 * WebView and asks for the course; the courseData observer stores the result in mCourse and only
 * then builds every section, so mCourse must be set before any click handler or request that reads
 * its id. Countdown timers move the local applyStatus along and refresh the bottom state. Sharing
 * switches the layout into share mode, captures it as an image and passes it to ShareActivity; the
 * layout is restored when that request returns.
 */
package com.welrinor.shenlun.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.socialize.UMShareAPI;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.App;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.databinding.ActivityOfflineCourseDetailBinding;
import com.welrinor.shenlun.http.DataResponse;
import com.welrinor.shenlun.manager.LoginManager;
import com.welrinor.shenlun.model.bean.CourseBean;
import com.welrinor.shenlun.model.bean.QsCommentBean;
import com.welrinor.shenlun.ui.adapter.BaseAdapter;
import com.welrinor.shenlun.ui.adapter.CourseTeacherAdapter;
import com.welrinor.shenlun.ui.dialog.CourseCommentDialog;
import com.welrinor.shenlun.ui.dialog.KeFuDialog;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.FileUtils;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.util.StatusBarUtils;
import com.welrinor.shenlun.util.TimeCount;
import com.welrinor.shenlun.vm.CourseVm;
import com.welrinor.shenlun.widgets.PullRefreshRecycleView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 线下课程详情。
 */
public class OfflineCourseDetailActivity extends BaseActivity<ActivityOfflineCourseDetailBinding> {
    /**
     * The loaded course; it stays null until the first successful courseData response, and every
     * handler below reads it.
     */
    CourseBean mCourse;
    CourseVm mCourseVm;
    /**
     * Created in initCourseData once the course id is known; the comment button shows it only when
     * it is non-null.
     */
    CourseCommentDialog commentDialog;
    /**
     * Countdown for the current apply stage; onDestroy cancels it.
     */
    TimeCount timeCount;
    /**
     * Sort key sent with the comments request; it starts at "seq", and the sort toggle in
     * initRvComment switches it between "-topReplyCount" and "-seq".
     */
    private String sortByComment = "seq";
    /**
     * True while the teacher description is expanded; dealLayoutByShare leaves the line mode alone
     * when this is set.
     */
    boolean isTeacherDescOpen = false;
    /**
     * Filled from the course's "serviceQR" media entry; the support dialog and the sign screen
     * read it when clicked, so they get the loaded value.
     */
    String kefuQr = "";

    /**
     * Parsed check-in window; both stay null unless the course gives both times, and
     * showBottomStateUI checks them for null before hiding the check-in row.
     */
    private Date mCheckInStartTime;
    private Date mCheckInEndTime;

    private CourseTeacherAdapter mTeacherAdapter;

    /**
     * Backing list shared with mTeacherAdapter; its items are changed in place to move the checked
     * flag, then the adapter is notified.
     */
    private List<CourseBean.TeacherBean> mTeacherList = new ArrayList<>();

    /**
     * Runs before any data arrives: it opens the comment detail first if a comment id was passed
     * and the user is logged in, configures the WebView, then starts the course request whose
     * result drives the rest of the screen.
     */
    @Override
    protected void init() {
        mCourseVm = new ViewModelProvider(this).get(CourseVm.class);
        String courseId = getIntent().getStringExtra("course_id");
        String commentId = getIntent().getStringExtra("comment_id");
        if (!TextUtils.isEmpty(commentId) && LoginManager.INSTANCE.isLogin()) {
            CourseCommentDetailActivity.start(this, commentId);
        }
        // WebView settings must be in place before initCourseData loads the description HTML into
        // it.
        initIntroductionWb();
        // The lambda reads the kefuQr field when tapped, not now, so it passes the value filled in
        // by the courseData observer.
        mBinding.signTv.setOnClickListener(v -> ProtocolSignActivity.start(OfflineCourseDetailActivity.this, courseId, kefuQr));
        queryCourse(courseId);
    }

    private void queryCourse(String courseId) {
        mCourseVm.queryCourseDetail(courseId);
    }

    private void reqComments() {
        // Called both when the course loads and after each sort change or new comment; the reply
        // arrives in the commentList observer.
        mCourseVm.getCourseComments(mCourse.id, "course", sortByComment);
    }

    private void reqAddWatchCount() {
        // Reports one view of this course; it sends false as the last flag, as reqShare does.
        mCourseVm.reqInteractions("view", "course", mCourse.id, false);
    }

    /**
     * Binds the share, consult, comment and like buttons; each one sends a logged-out user to
     * LoginActivity first. It reads mCourse, so it runs only after the course has loaded.
     */
    private void funcLayout() {
        //分享
        mBinding.tvShareNum.setText(mCourse.shareCount + "");
        mBinding.llShare.setOnClickListener(v -> {
            if (!LoginManager.INSTANCE.isLogin()) {
                LoginActivity.start(this);
                return;
            }
            dealShareEvent();
        });
        //咨询
        mBinding.llKefu.setOnClickListener(v -> {
            if (!LoginManager.INSTANCE.isLogin()) {
                LoginActivity.start(this);
                return;
            }
            // Support is blocked until the course is paid; dealWithEvent type 1 can change isPaid
            // while the screen is open.
            if (!mCourse.isPaid) {
                ToastUtils.showShort("请先购买课程哦");
                return;
            }
            new KeFuDialog(this, kefuQr).show();
        });
        //评论
        mBinding.llComment.setOnClickListener(v -> {
            if (!LoginManager.INSTANCE.isLogin()) {
                LoginActivity.start(this);
                return;
            }
            //未购买直接拦截
            if (!mCourse.isPaid) {
                ToastUtils.showShort("请报名后评论");
                return;
            }
            // commentDialog is built in initCourseData, which runs before this listener is set, so
            // the null check only guards a course that failed to load.
            if (commentDialog != null) {
                commentDialog.show();
            }
        });
        //点赞
        mBinding.tvZanNum.setText(mCourse.likeCount + "");
        // Uses the server flag as the starting state, so the number shown equals likeCount at this
        // point.
        updateFuncState(mBinding.llZan, mCourse.isLike);
        mBinding.llZan.setOnClickListener(v -> {
            if (!LoginManager.INSTANCE.isLogin()) {
                LoginActivity.start(this);
                return;
            }
            // Passes the button's current selected state; the interactions observer then sets the
            // new state from the reply's cancel flag.
            reqZan(mBinding.llZan.isSelected());
        });
    }

    /**
     * Sends a "like" interaction for this course, with isLike as the last flag.
     */
    private void reqZan(boolean isLike) {
        mCourseVm.reqInteractions("like", "course", mCourse.id, isLike);
    }

    /**
     * Switches between the normal layout and share mode: true hides comments, actions and dividers
     * and shows the share header and the QR footer; false does the reverse.
     */
    public void dealLayoutByShare(boolean isShare) {
        mBinding.llCommentTip.setVisibility(isShare ? View.GONE : View.VISIBLE);
        mBinding.rvComment.setVisibility(isShare ? View.GONE : View.VISIBLE);
        mBinding.llAction.setVisibility(isShare ? View.GONE : View.VISIBLE);
        mBinding.vDivider1.setVisibility(isShare ? View.GONE : View.VISIBLE);
        mBinding.vDivider2.setVisibility(isShare ? View.GONE : View.VISIBLE);
        mBinding.viewLineComment.setVisibility(isShare ? View.GONE : View.VISIBLE);
        mBinding.llShareBottom.setVisibility(isShare ? View.VISIBLE : View.GONE);
        mBinding.includeShareBottom.llQrCode.setVisibility(isShare ? View.VISIBLE : View.GONE);
        mBinding.llShareTop.setVisibility(isShare ? View.VISIBLE : View.GONE);

        // In share mode the description is made multi-line so the capture shows all of it; an
        // expanded description is already multi-line and is left alone.
        if (!isTeacherDescOpen) {
            mBinding.teacherDescTv.setSingleLine(!isShare);
        }
    }


    /**
     * Draws a 100dp QR code bitmap with FileUtils and puts it in the share footer, which only
     * share mode shows.
     */
    private void createQrCode() {
        String qrContent = "http://app-download.example";
        int qrSize = SizeUtils.dp2px(100);
        Bitmap qrBitmap = FileUtils.createQrCode(qrContent, qrSize, qrSize);
        mBinding.includeShareBottom.ivQrCode.setImageBitmap(qrBitmap);
    }

    /**
     * Clears the guard, applies share mode, then waits for the next global layout so the capture
     * sees the new visibility before the view is turned into a file.
     */
    private void dealShareEvent() {
        screening = false;
        dealLayoutByShare(true);
        mBinding.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so later layouts don't take more captures; the screening flag
                // also stops a second run.
                mBinding.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (screening) {
                    return;
                }
                screening = true;
                // Captures the whole content container, including the share header and QR footer
                // just made visible.
                File screenFile = FileUtils.getFileByView(mBinding.llContains);
                String targetPath = getExternalCacheDir().getAbsolutePath() + "/luban_images";
                File file = new File(targetPath);
                if (!file.exists()) file.mkdirs();
                // Compresses the capture into the luban_images cache folder; files below the
                // ignoreBy threshold of 100 are left as they are, and paths ending in ".gif" are
                // filtered out.
                Luban.with(OfflineCourseDetailActivity.this.getBaseContext())
                        .load(screenFile)
                        .ignoreBy(100)
                        .setTargetDir(targetPath)
                        .filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"))
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                // The compressed file is handed over through App for
                                // ShareActivity, which returns via onActivityResult with
                                // REQUEST_CODE so the layout can be restored.
                                dismissLoading();
                                App.setShareFile(file);
                                ShareActivity.start(OfflineCourseDetailActivity.this);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // If compression fails, the raw screenshot is shared instead, so
                                // sharing still goes ahead.
                                dismissLoading();
                                App.setShareFile(screenFile);
                                ShareActivity.start(OfflineCourseDetailActivity.this);
                            }
                        }).launch();
            }
        });
    }

    /**
     * Marks the like button and each of its children selected or not, and shows a count worked out
     * from the server's likeCount and isLike. Example: likeCount 10 and isLike false give 11 when
     * activated and 10 when not; with isLike true they give 10 and 9.
     */
    private void updateFuncState(LinearLayout ll, boolean isActivate) {
        mBinding.llZan.setSelected(isActivate);
        for (int i = 0; i < ll.getChildCount(); i++) {
            ll.getChildAt(i).setSelected(isActivate);
        }
        if (isActivate) {
            if (mCourse.isLike) {
                mBinding.tvZanNum.setText((mCourse.likeCount) + "");
            } else {
                mBinding.tvZanNum.setText((mCourse.likeCount + 1) + "");
            }
        } else {
            if (mCourse.isLike) {
                mBinding.tvZanNum.setText((mCourse.likeCount - 1) + "");
            } else {
                mBinding.tvZanNum.setText((mCourse.likeCount) + "");
            }
        }

    }

    /**
     * Fills every course section from mCourse: cover, comment dialog, check-in window, teachers,
     * counters, HTML description and the apply-stage countdown. It ends by setting the bottom
     * state.
     */
    private void initCourseData() {
        mBinding.tvTitle.setText(mCourse.title);
        // Every media entry of type "courseCover" is loaded into the same image view.
        for (CourseBean.MediaBean mediaBean : mCourse.media) {
            if ("courseCover".equals(mediaBean.type)) {
                GlideUtils.loadImage(this, mediaBean.publicURL, mBinding.ivPic);
            }
        }
        commentDialog = new CourseCommentDialog(this, new CourseCommentDialog.OnOperateListener() {
            @Override
            public void onClick(String comment) {
                mCourseVm.reqAddComment(mCourse.id, "course", comment, "");
            }
        });
        // The check-in row and the two date fields are set only when both times are present;
        // otherwise the dates stay null and the row is hidden.
        if (!TextUtils.isEmpty(mCourse.getCheckInTime()) && !TextUtils.isEmpty(mCourse.getCheckInEndTime())) {
            mCheckInStartTime = TimeUtils.string2Date(DateUtil.utcToDate(mCourse.getCheckInTime()));
            mCheckInEndTime = TimeUtils.string2Date(DateUtil.utcToDate(mCourse.getCheckInEndTime()));
            mBinding.checkInTimeTv.setVisibility(View.VISIBLE);
            String checkInStartTime = DateUtil.dateToString("MM.dd HH:mm", mCheckInStartTime);
            String checkInEndTime = DateUtil.dateToString("MM.dd HH:mm", mCheckInEndTime);
            mBinding.checkInTimeTv.setText("报到时间：" + checkInStartTime + " - " + checkInEndTime);
        } else {
            mBinding.checkInTimeTv.setVisibility(View.GONE);
        }
        // The first teacher is marked checked and its description shown; tapping another teacher
        // moves the single checked mark and swaps the description.
        List<CourseBean.TeacherBean> teachers = mCourse.getTeachers();
        if (CommUtils.isListNotEmpty(teachers)) {
            teachers.get(0).setCheck(true);

            mBinding.teacherLay.setVisibility(View.VISIBLE);
            mTeacherList.clear();
            mTeacherList.addAll(teachers);

            mBinding.teachersRcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

            mTeacherAdapter = new CourseTeacherAdapter(this, mTeacherList);
            mTeacherAdapter.setOnItemClickListener(new BaseRcAdapter.OnItemClickListener<CourseBean.TeacherBean>() {
                @Override
                public void onItemClick(CourseBean.TeacherBean item, int position) {
                    // Tapping the teacher already checked does nothing, so the list isn't redrawn.
                    if (item.isCheck()) {
                        return;
                    }
                    // Keeps exactly one teacher checked, the one at the tapped position.
                    for (int i = 0; i < mTeacherList.size(); i++) {
                        mTeacherList.get(i).setCheck(i == position);
                    }
                    mTeacherAdapter.notifyDataSetChanged();

                    mBinding.teacherDescTv.clear().appendText("老师简介：", ContextCompat.getColor(OfflineCourseDetailActivity.this, R.color.text_black), 13)
                            .appendText(item.getDesc(), ContextCompat.getColor(OfflineCourseDetailActivity.this, R.color.text_black), 12);
                }
            });

            // Uses the first teacher, which was marked checked above, for the description shown at
            // start.
            mBinding.teacherDescTv.clear().appendText("老师简介：", ContextCompat.getColor(this, R.color.text_black), 13)
                    .appendText(mTeacherList.get(0).getDesc(), ContextCompat.getColor(this, R.color.text_black), 12);

            mBinding.teachersRcv.setAdapter(mTeacherAdapter);

            // Toggles the expanded state; the label reads "收起" when expanded and "详情" when
            // collapsed.
            mBinding.teacherExpandTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isTeacherDescOpen = !isTeacherDescOpen;
                    mBinding.teacherExpandTv.setText(isTeacherDescOpen ? "收起" : "详情");
                    mBinding.teacherDescTv.setSingleLine(!isTeacherDescOpen);
                }
            });
        } else {
            mBinding.teacherLay.setVisibility(View.GONE);
        }

        // Waits 100 ms so the description has been laid out and getLineCount is valid. It presets
        // the flag to the opposite of the wanted state and then calls performClick, which flips it
        // back. Example: a 3-line text sets the flag to true, the click makes it false, so the
        // text shrinks to a single line under a visible "详情". A 1-line text hides the button.
        mBinding.teacherExpandTv.postDelayed(() -> {
            mBinding.teacherExpandTv.setVisibility(mBinding.teacherDescTv.getLineCount() == 1 ? View.INVISIBLE : View.VISIBLE);
            isTeacherDescOpen = mBinding.teacherDescTv.getLineCount() != 1;
            mBinding.teacherExpandTv.performClick();
        }, 100);

        mBinding.tvRemindNum.setText(mCourse.noticeCount + "人已设置提醒");
        mBinding.tvBuyNum.setText(mCourse.paidCount + "人报名");
        mBinding.tvWatch.setText(mCourse.viewCount + "人次");
        mBinding.tvCourseMaxNum.setText("招生" + mCourse.seatCount + "人");

        String desc = mCourse.getDesc();
        if (TextUtils.isEmpty(desc)) {
            mBinding.introductionTitleLay.setVisibility(View.GONE);
            mBinding.itLine.setVisibility(View.GONE);
            mBinding.introductionWb.setVisibility(View.GONE);
        } else {
            mBinding.introductionTitleLay.setVisibility(View.VISIBLE);
            mBinding.itLine.setVisibility(View.VISIBLE);
            mBinding.introductionWb.setVisibility(View.VISIBLE);
            mBinding.introductionWb.loadDataWithBaseURL(null, CommUtils.genHtml(desc), "text/html;charset=utf-8", "utf-8", null);
        }
        // Server times are UTC strings; DateUtil.utcToDate turns them into date strings that
        // TimeUtils parses into millis for the date-only labels.
        long startMillis = TimeUtils.string2Millis(DateUtil.utcToDate(mCourse.getClassStartTime()));
        String startTimeInfo = DateUtil.dateToString(startMillis, "yyyy-MM-dd") + "开课";
        String applyEndTimeInfo = DateUtil.dateToString(TimeUtils.string2Millis(DateUtil.utcToDate(mCourse.getApplyEndTime())), "yyyy-MM-dd") + "开课";

        // In the "ordering" stage the countdown runs to applyTime; when it ends, the local status
        // becomes "applying" and the bottom UI is refreshed.
        if (mCourse.applyStatus.equals("ordering")) {//预约中
            long startTimeMillis = TimeUtils.string2Millis(DateUtil.utcToDate(mCourse.applyTime));
            // Milliseconds left from now until applying opens, used as the timer's full length.
            long laterTime = startTimeMillis - System.currentTimeMillis();
            timeCount = new TimeCount(laterTime, 1000).setOnFinishListener(new TimeCount.OnFinishListener() {
                @Override
                public void onTick(long seconds) {
                    // Splits the tick value, treated as a count of seconds, into parts. Example:
                    // 90061 gives 1 day, 25 % 24 = 1 hour, 1501 % 60 = 1 minute and 1 second,
                    // shown as "1天 01:01:01".
                    long days = seconds / 60 / 60 / 24;
                    long hours = (seconds / 60 / 60) % 24;
                    long minutes = (seconds / 60) % 60;
                    long second = seconds % 60;
                    mBinding.tvCourseTimeTip.setVisibility(View.VISIBLE);
                    mBinding.tvCourseTimeTip.setText(String.format("报名开始还有%d天 %02d:%02d:%02d",
                            days, hours, minutes, second));
                }

                @Override
                public void onFinish() {
                    mBinding.tvCourseTimeTip.setVisibility(View.VISIBLE);
                    mBinding.tvCourseTimeTip.setText(startTimeInfo);
                    // Only the local copy changes status; the server is not asked again.
                    mCourse.applyStatus = "applying";
                    showBottomStateUI();
                }
            });
            timeCount.start();
        } else if ("applying".equals(mCourse.applyStatus)) {//报名中
            // Milliseconds from now until the apply end time; when it ends, the status becomes
            // "opened".
            long applyTimeMillis = TimeUtils.string2Millis(DateUtil.utcToDate(mCourse.getApplyEndTime())) - System.currentTimeMillis();
            timeCount = new TimeCount(applyTimeMillis, 1000).setOnFinishListener(new TimeCount.OnFinishListener() {
                @Override
                public void onTick(long seconds) {
                    long days = seconds / 60 / 60 / 24;
                    long hours = (seconds / 60 / 60) % 24;
                    long minutes = (seconds / 60) % 60;
                    long second = seconds % 60;
                    mBinding.tvCourseTimeTip.setVisibility(View.VISIBLE);
                    // The day count is shown only while at least one day remains.
                    if (days > 0)
                        mBinding.tvCourseTimeTip.setText(applyEndTimeInfo + "," + String.format("距离报名结束仅剩%d天 %02d:%02d:%02d",
                                days, hours, minutes, second));
                    else
                        mBinding.tvCourseTimeTip.setText(applyEndTimeInfo + "," + String.format("距离报名结束仅剩%02d:%02d:%02d",
                                hours, minutes, second));
                }

                @Override
                public void onFinish() {
                    mBinding.tvCourseTimeTip.setVisibility(View.VISIBLE);
                    mBinding.tvCourseTimeTip.setText("报名结束");
                    mCourse.applyStatus = "opened";
                    showBottomStateUI();
                }
            });
            timeCount.start();
        }
        // Shows the class start date at once; a running countdown's onTick later replaces this
        // text.
        mBinding.tvCourseTimeTip.setVisibility(View.VISIBLE);
        mBinding.tvCourseTimeTip.setText(startTimeInfo);
        showBottomStateUI();
    }

    /**
     * Turns on hardware acceleration for the window and enables JavaScript, window opening,
     * database and DOM storage for the description WebView.
     */
    private void initIntroductionWb() {
        getWindow().addFlags(android.view.WindowManager.LayoutParams.
                FLAG_HARDWARE_ACCELERATED);
        WebSettings wbSettings = mBinding.introductionWb.getSettings();
        wbSettings.setJavaScriptEnabled(true);
        wbSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        wbSettings.setDatabaseEnabled(true);
        wbSettings.setDomStorageEnabled(true);
    }

    /**
     * Changes the bottom counters by local apply status: "ordering" changes nothing, while
     * "applying" and "opened" show the buyer count and hide the reminder count. A course whose pay
     * stage is "depositPaid" and whose check-in dates were parsed has its check-in row hidden.
     */
    private void showBottomStateUI() {
        switch (mCourse.getApplyStatus()) {
            case "ordering":
                break;
            case "applying":
                mBinding.tvBuyNum.setVisibility(View.VISIBLE);
                mBinding.tvRemindNum.setVisibility(View.GONE);

                Date now = new Date();

                if ("depositPaid".equals(mCourse.getPayStage()) && mCheckInStartTime != null && mCheckInEndTime != null) {
                    mBinding.checkInTimeTv.setVisibility(View.GONE);
                }

                break;
            case "opened":
                mBinding.tvBuyNum.setVisibility(View.VISIBLE);
                mBinding.tvRemindNum.setVisibility(View.GONE);

                if ("depositPaid".equals(mCourse.getPayStage()) && mCheckInStartTime != null && mCheckInEndTime != null) {
                    mBinding.checkInTimeTv.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Sets up the comment preview list and the sort toggle; the list's request callback just calls
     * reqComments.
     */
    private void initRvComment() {
        // getItemCount caps the list at three rows whatever the adapter holds; the "more" link
        // opens the full list.
        BaseAdapter<QsCommentBean> commentAdapter = new BaseAdapter<QsCommentBean>(R.layout.item_course_professional_comment) {
            @Override
            public int getItemCount() {
                int size = super.getItemCount();
                return Math.min(size, 3);
            }

            @Override
            public void onUpdate(BaseViewHolder holder, QsCommentBean bean, int position) {
                GlideUtils.loadCircleImage(mContext, bean.getUserAvatarUrl(), R.mipmap.ic_avatar_default, (ImageView) holder.getView(R.id.iv));
                holder.setText(R.id.tv_name, bean.getUserName());
                holder.setText(R.id.tv_time, DateUtil.utcToDate(bean.getUpdateTime()));
                holder.setText(R.id.tv_content, bean.getContent());
            }
        };
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // Pull-to-refresh and load-more are turned off below, so comments load only through the
        // explicit reqComments calls.
        mBinding.rvComment.setAdapter(commentAdapter, new PullRefreshRecycleView.OnRequestListener() {
            @Override
            public void onDeal(boolean isLoadMore) {
                reqComments();
            }
        });
        mBinding.rvComment.setRefreshEnable(false);
        mBinding.rvComment.setLoadMoreEnable(false);
        mBinding.rvComment.setEnableOverScrollDrag(false);
        //热度 时间
        mBinding.llCommentCondition.setOnClickListener(v -> {
            // From the starting "seq" the first tap moves to "-topReplyCount" with the label
            // "按热度"; the next tap moves to "-seq" with "按时间"; later taps switch between those two.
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

    /**
     * Makes the status bar black, with the theme flag set to false.
     */
    @Override
    protected void initStatusBar() {
        StatusBarUtils.setStatusBarTheme(this, false);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black));
    }

    /**
     * Opens the detail screen for one course id.
     */
    public static void start(Context context, String courseId) {
        Intent intent = new Intent(context, OfflineCourseDetailActivity.class);
        intent.putExtra("course_id", courseId);
        context.startActivity(intent);
    }

    /**
     * Also passes a comment id, which init opens in CourseCommentDetailActivity straight away if
     * the user is logged in.
     */
    public static void start(Context context, String courseId, String commentId) {
        Intent intent = new Intent(context, OfflineCourseDetailActivity.class);
        intent.putExtra("course_id", courseId);
        intent.putExtra("comment_id", commentId);
        context.startActivity(intent);
    }

    /**
     * Wires all view model results: the course load, likes and shares, comment posting and the
     * comment list.
     */
    @Override
    protected void initResponse() {
        mCourseVm.courseData.observe(this, (DataResponse<CourseBean> response) -> {
            if (response.isSuccess()) {
                CourseBean data = response.getData();
                if (data != null) {
                    // Signed users see no sign row; otherwise the button reads "支付尾款" when the
                    // info status is "approvalGranted", and "完善信息" in any other case.
                    if (data.hasSigned) {
                        mBinding.signLay.setVisibility(View.GONE);
                        mBinding.lineA.setVisibility(View.GONE);
                    } else {
                        mBinding.signLay.setVisibility(View.VISIBLE);
                        mBinding.signTv.setText("approvalGranted".equals(data.getCourseUserInfoStatus()) ? "支付尾款" : "完善信息");
                        mBinding.lineA.setVisibility(View.VISIBLE);
                    }

                    // mCourse has to be set before the calls below, since each of them reads it.
                    mCourse = data;
                    // If several "serviceQR" entries exist, the last one's URL is kept.
                    for (CourseBean.MediaBean mediaBean : mCourse.media) {
                        if ("serviceQR".equals(mediaBean.type)) {
                            kefuQr = mediaBean.publicURL;
                        }
                    }
                    // initRvComment must come before reqComments so the adapter exists when the
                    // commentList reply arrives.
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
                showToast(response.getMessage());
            }
        });
        // A "like" reply sets the selected state to the opposite of its cancel flag; a share reply
        // adds one to the displayed share count.
        mCourseVm.interactionsResponse.observe(this, bean -> {
            switch (bean.type) {
                case "like":
                    updateFuncState(mBinding.llZan, !bean.cancel);
                    break;
                case "share_wxMoments":
                case "share_wx":
                case "share_qq":
                case "share_wxMini":
                case "share_dingtalk":
                case "share_qzone":
                    // Increments the number parsed from the label; if the text isn't an integer,
                    // the exception is printed and the count stays as it is.
                    try {
                        int num = Integer.parseInt(mBinding.tvShareNum.getText().toString());
                        mBinding.tvShareNum.setText((num + 1) + "");
                    } catch (NumberFormatException exception) {
                        exception.printStackTrace();
                    }
                    break;
            }
        });

        // After a comment is posted, the dialog is reset and closed and the list is reloaded so
        // the new comment can appear.
        mCourseVm.addComment.observe(this, bean -> {
            if (commentDialog != null) {
                commentDialog.resetState();
                commentDialog.dismiss();
            }
            reqComments();
        });

        // An empty list hides the comment header, dividers and list; the total count comes from
        // the page info, and "more" shows only when it is over the three rows the adapter
        // displays.
        mCourseVm.commentList.observe(this, response -> {
            if (response.isSuccess()) {
                List<QsCommentBean> comments = response.getData();
                mBinding.llCommentTip.setVisibility(comments.isEmpty() ? View.GONE : View.VISIBLE);
                mBinding.vDivider2.setVisibility(comments.isEmpty() ? View.GONE : View.VISIBLE);
                mBinding.rvComment.setVisibility(comments.isEmpty() ? View.GONE : View.VISIBLE);
                mBinding.viewLineComment.setVisibility(comments.isEmpty() ? View.GONE : View.VISIBLE);
                mBinding.introductionLine.setVisibility(comments.isEmpty() ? View.GONE : View.VISIBLE);
                mBinding.rvComment.dealRecycleViewData(comments);
                mBinding.tvCommentNum.setText(response.getPageInfo().getDataCount() + "");
                mBinding.tvCommentMore.setVisibility(response.getPageInfo().getDataCount() > 3 ? View.VISIBLE : View.GONE);
                mBinding.tvCommentMore.setOnClickListener(v -> {
                    if (!LoginManager.INSTANCE.isLogin()) {
                        LoginActivity.start(this);
                        return;
                    }
                    CourseProfessionalCommentDetailActivity.start(this, mCourse);
                });
            }
        });
    }

    /**
     * Reports a share of this course through the same interactions call, with the channel name as
     * its type.
     */
    private void reqShare(String type) {
        mCourseVm.reqInteractions(type, "course", mCourse.id, false);
    }

    /**
     * Event type 1 carries a Boolean paid flag for the course, and type 2 carries the share
     * channel string; a value of any other type would throw ClassCastException at the cast.
     */
    @Override
    protected <T> void dealWithEvent(int type, T value) {
        super.dealWithEvent(type, value);
        if (type == 1) {
            mCourse.isPaid = (Boolean) value;
        } else if (type == 2) {
            reqShare((String) value);
        }
    }

    /**
     * Set when a share capture starts so a repeated layout callback can't start a second capture;
     * dealShareEvent clears it before each share.
     */
    boolean screening = false;

    /**
     * Passes every result to the share SDK first so its own callbacks run, then handles the share
     * screen's return.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The share request leaves share mode and restores the normal layout.
            case ShareActivity.REQUEST_CODE:
                dealLayoutByShare(false);
                break;
        }
    }

    @Override
    protected ActivityOfflineCourseDetailBinding initBinding(LayoutInflater inflater) {
        return ActivityOfflineCourseDetailBinding.inflate(inflater);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Cancels the running countdown so its callbacks stop writing to this screen's views after it
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeCount != null)
            timeCount.cancel();
    }


}
