/*
 * Shows the detail page of one course. It asks CourseVm for the course by the id in the launch
 * intent, and once that answer arrives it fills the title, cover, teachers, description, counters,
 * comment list and the bottom buy or remind bar. User actions such as like, share, remind, comment
 * and buy check login first and then go through CourseVm, whose LiveData answers are observed in
 * initResponse to update the views. Sharing switches the page to a poster layout, captures it to
 * an image, compresses it with Luban and hands it to ShareActivity, and onActivityResult switches
 * the layout back. mCourse stays null until the first successful course answer, and the view
 * listeners that read it are attached only after that answer.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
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
import com.welrinor.shenlun.databinding.ActivityComplexCourseDetailBinding;
import com.welrinor.shenlun.http.DataResponse;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.CoursePayUtil;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.FileUtils;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.util.StatusBarUtils;
import com.welrinor.shenlun.util.TimeCount;
import com.welrinor.shenlun.vm.CourseVm;
import com.welrinor.shenlun.ui.adapter.BaseAdapter;
import com.welrinor.shenlun.ui.dialog.CourseCommentDialog;
import com.welrinor.shenlun.ui.dialog.KeFuDialog;
import com.welrinor.shenlun.widgets.PullRefreshRecycleView;
import com.welrinor.shenlun.manager.LoginManager;
import com.welrinor.shenlun.ui.activity.ShareActivity;
import com.welrinor.shenlun.ui.activity.CourseCommentDetailActivity;
import com.welrinor.shenlun.ui.activity.CourseProfessionalCommentDetailActivity;
import com.welrinor.shenlun.ui.activity.LoginActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * mBinding, used throughout, is the binding returned by initBinding, so every view reference goes
 * through it.
 */
public class ComplexCourseDetailActivity extends BaseActivity<ActivityComplexCourseDetailBinding> {

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setStatusBarTheme(this, false);
        // The status bar is painted with the black colour resource so it sits over the dark
        // header.
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black));
    }

    /**
     * Opens the page for one course id. The extra key must match the one read in init.
     */
    public static void start(Context context, String id) {
        Intent starter = new Intent(context, ComplexCourseDetailActivity.class);
        starter.putExtra("course_id", id);
        context.startActivity(starter);
    }

    /**
     * Also passes a comment id. When the user is logged in, init uses it to open that comment's
     * detail page on top of this one.
     */
    public static void start(Context context, String id, String subCommendId) {
        Intent starter = new Intent(context, ComplexCourseDetailActivity.class);
        starter.putExtra("course_id", id);
        starter.putExtra("comment_id", subCommendId);
        context.startActivity(starter);
    }

    CourseVm mCourseVm;
    CourseBean mCourse;
    private CourseTeacherAdapter mTeacherAdapter;
    /**
     * This sort key is sent with every comment request. The sort toggle in initRvComment switches
     * it between -topReplyCount and -seq, so this starting value is used only until the first tap.
     */
    private String sortByComment = "seq";
    /**
     * This countdown runs until registration opens. It is created only for courses in the ordering
     * state and is cancelled in onDestroy.
     */
    TimeCount timeCount;
    /**
     * This flag is true while the teacher description is expanded. dealLayoutByShare changes the
     * text's line mode only while it is false.
     */
    boolean isTeacherDescOpen = false;
    /**
     * This holds the URL of the serviceQR media item, set when the course arrives. It stays empty
     * if the course has no such item.
     */
    String kefuQr = "";
    /**
     * This is the backing list of the teacher adapter. The teacher click handler rewrites the
     * check flags of its items in place.
     */
    private List<CourseBean.TeacherBean> mTeacherList = new ArrayList<>();

    @Override
    protected void init() {
        mCourseVm = new ViewModelProvider(this).get(CourseVm.class);
        String id = getIntent().getStringExtra("course_id");
        String subCommentId = getIntent().getStringExtra("comment_id");
        // The course request starts before the comment page is opened, so this page loads
        // underneath it. Without login, the comment id is ignored.
        queryCourse(id);
        if (!TextUtils.isEmpty(subCommentId)) {
            if (LoginManager.INSTANCE.isLogin()) {
                CourseCommentDetailActivity.start(this, subCommentId);
            }
        }
    }

    private void queryCourse(String id) {
        mCourseVm.queryCourseDetail(id);
    }

    private void reqComments() {
        // This needs mCourse to be set. The answer arrives in the commentList observer.
        mCourseVm.getCourseComments(mCourse.id, "course", sortByComment);
    }

    private void reqAddWatchCount() {
        // This reports one view of the course. The last flag is the same one reqZan uses to cancel
        // a like, and here it is always false.
        mCourseVm.reqInteractions("view", "course", mCourse.id, false);
    }

    private void funcLayout() {
        mBinding.tvShareNum.setText(mCourse.shareCount + "");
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
            // The customer-service QR dialog is only for buyers. kefuQr may still be empty if the
            // course has no serviceQR media.
            if (!mCourse.isPaid) {
                ToastUtils.showShort("请先购买课程哦");
                return;
            }
            KeFuDialog dialog = new KeFuDialog(this, kefuQr);
            dialog.show();
        });
        mBinding.llComment.setOnClickListener(v -> {
            if (!LoginManager.INSTANCE.isLogin()) {
                LoginActivity.start(this);
                return;
            }
            if (!mCourse.isPaid) {
                ToastUtils.showShort("请报名后评论");
                return;
            }
            // commentDialog is built in initCourseData, which the course observer calls before
            // funcLayout.
            if (commentDialog != null) {
                commentDialog.show();
            }
        });
        mBinding.tvZanNum.setText(mCourse.likeCount + "");
        updateFuncState(mBinding.llZan, mCourse.isLike);
        mBinding.llZan.setOnClickListener(v -> {
            if (!LoginManager.INSTANCE.isLogin()) {
                LoginActivity.start(this);
                return;
            }
            // The button's current selected state is sent as the cancel flag, so tapping a liked
            // button asks to remove the like. The view changes only when interactionsResponse
            // answers.
            reqZan(mBinding.llZan.isSelected());
        });
    }

    private void reqZan(boolean selected) {
        mCourseVm.reqInteractions("like", "course", mCourse.id, selected);
    }

    /**
     * Set once a capture starts, so that a later layout pass during the same share does not
     * capture again and open ShareActivity twice. dealShareEvent resets it before each share.
     */
    boolean screening = false;

    /**
     * true hides the comments, actions, dividers and bottom bar and shows the share header, footer
     * and QR code. false reverses all of them. The teacher text is put on one line for the page
     * and on full length for the poster, but only while the user has not expanded it.
     */
    public void dealLayoutByShare(boolean isSharePic) {
        mBinding.llCommentTip.setVisibility(isSharePic ? View.GONE : View.VISIBLE);
        mBinding.rvComment.setVisibility(isSharePic ? View.GONE : View.VISIBLE);
        mBinding.llAction.setVisibility(isSharePic ? View.GONE : View.VISIBLE);
        mBinding.vDivider1.setVisibility(isSharePic ? View.GONE : View.VISIBLE);
        mBinding.vDivider2.setVisibility(isSharePic ? View.GONE : View.VISIBLE);
        mBinding.vDivider4.setVisibility(isSharePic ? View.GONE : View.VISIBLE);
        mBinding.viewLineComment.setVisibility(isSharePic ? View.GONE : View.VISIBLE);
        mBinding.rlBottom.setVisibility(isSharePic ? View.GONE : View.VISIBLE);
        mBinding.llShareBottom.setVisibility(isSharePic ? View.VISIBLE : View.GONE);
        mBinding.includeShareBottom.llQrCode.setVisibility(isSharePic ? View.VISIBLE : View.GONE);
        mBinding.llShareTop.setVisibility(isSharePic ? View.VISIBLE : View.GONE);
        if (!isTeacherDescOpen) {
            mBinding.teacherDescTv.setSingleLine(!isSharePic);
        }
    }

    private void createQrCode() {
        // The bitmap is 100 dp square and goes into the share footer. It becomes visible only when
        // dealLayoutByShare(true) runs.
        Bitmap bitmap = FileUtils.createQrCode("http://app-download.example", SizeUtils.dp2px(100), SizeUtils.dp2px(100));
        mBinding.includeShareBottom.ivQrCode.setImageBitmap(bitmap);
    }

    private void dealShareEvent() {
        screening = false;
        dealLayoutByShare(true);
        // The capture waits for the next layout pass, so the views just shown and hidden are
        // measured before llContains is drawn to a file.
        mBinding.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so that later layout passes do not fire it again.
                mBinding.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (screening) {
                    return;
                }
                screening = true;
                File file = FileUtils.getFileByView(mBinding.llContains);
                String luban_images = getExternalCacheDir().getAbsolutePath() + "/luban_images";
                File targetDir = new File(luban_images);
                if (!targetDir.exists()) {
                    targetDir.mkdirs();
                }
                Luban.Builder builder = Luban.with(getBaseContext());
                builder.load(file);
                // ignoreBy(100) leaves files under 100 KB uncompressed. The filter keeps empty
                // paths and .gif files out of compression.
                builder.ignoreBy(100)
                        .setTargetDir(luban_images)
                        .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file1) {
                                // The compressed file becomes the shared image. The page stays in
                                // poster layout until onActivityResult restores it.
                                dismissLoading();
                                App.setShareFile(file1);
                                ShareActivity.start(ComplexCourseDetailActivity.this);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // If compression fails, the uncompressed capture is shared
                                // instead, so ShareActivity opens either way.
                                dismissLoading();
                                App.setShareFile(file);
                                ShareActivity.start(ComplexCourseDetailActivity.this);
                            }
                        }).launch();
            }
        });

    }

    /**
     * The like state is shown without fetching the course again. mCourse.likeCount and isLike keep
     * the values from page load, and the shown count is adjusted against them. For example, with
     * likeCount 10 and isLike false, liking shows 11 and unliking shows 10 again. With likeCount
     * 10 and isLike true, unliking shows 9. llBtn drives only the children loop, and the selected
     * state is always set on llZan.
     */
    private void updateFuncState(LinearLayout llBtn, boolean isLike) {
        mBinding.llZan.setSelected(isLike);
        for (int i = 0; i < llBtn.getChildCount(); i++) {
            llBtn.getChildAt(i).setSelected(isLike);
        }
        if (isLike) {
            if (mCourse.isLike) {
                mBinding.tvZanNum.setText(mCourse.likeCount + "");
            } else {
                mBinding.tvZanNum.setText(mCourse.likeCount + 1 + "");
            }
        } else {
            if (mCourse.isLike) {
                mBinding.tvZanNum.setText(mCourse.likeCount - 1 + "");
            } else {
                mBinding.tvZanNum.setText(mCourse.likeCount + "");
            }
        }
    }

    /**
     * Created in initCourseData once the course is known. The addComment observer resets and
     * closes it.
     */
    CourseCommentDialog commentDialog;

    private void initCourseData() {
        mBinding.tvTitle.setText(mCourse.title);
        // Each courseCover item loads into the same image view, so when there are several, the
        // last request is the one that stays.
        for (CourseBean.MediaBean media : mCourse.media) {
            if ("courseCover".equals(media.type)) {
                GlideUtils.loadImage(this, media.publicURL, mBinding.ivPic);
            }
        }
        commentDialog = new CourseCommentDialog(this, new CourseCommentDialog.OnOperateListener() {
            @Override
            public void onClick(String content) {
                // The result comes back through addComment, which closes the dialog and reloads
                // the list.
                mCourseVm.reqAddComment(mCourse.id, "course", content, "");
            }
        });
        List<CourseBean.TeacherBean> teach = mCourse.getTeachers();
        if (CommUtils.isListNotEmpty(teach)) {
            // The first teacher starts checked, and that teacher's description is shown.
            teach.get(0).setCheck(true);
            mBinding.teacherDescTv.clear().appendText("老师简介：", ContextCompat.getColor(this, R.color.text_black), 13)
                    .appendText(teach.get(0).getDesc(), ContextCompat.getColor(this, R.color.text_black), 12);
            mBinding.teacherLay.setVisibility(View.VISIBLE);
            mTeacherList.clear();
            mTeacherList.addAll(teach);
            mBinding.teachersRcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mTeacherAdapter = new CourseTeacherAdapter(this, mTeacherList);
            mTeacherAdapter.setOnItemClickListener(new BaseRcAdapter.OnItemClickListener<CourseBean.TeacherBean>() {
                @Override
                public void onItemClick(CourseBean.TeacherBean item, int position) {
                    // Tapping the teacher that is already checked does nothing. Otherwise only the
                    // tapped position ends up checked, and the description is rebuilt for that
                    // teacher.
                    if (item.isCheck()) return;
                    for (int i = 0; i < mTeacherList.size(); i++) {
                        mTeacherList.get(i).setCheck(i == position);
                    }
                    mTeacherAdapter.notifyDataSetChanged();
                    mBinding.teacherDescTv.setText(item.desc);
                    mBinding.teacherDescTv.clear().appendText("老师简介：", ContextCompat.getColor(ComplexCourseDetailActivity.this, R.color.text_black), 13)
                            .appendText(item.getDesc(), ContextCompat.getColor(ComplexCourseDetailActivity.this, R.color.text_black), 12);
                }
            });
            mBinding.teachersRcv.setAdapter(mTeacherAdapter);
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
        // After 100 ms the description has been laid out, and one-line text hides the expand
        // button. isTeacherDescOpen is first set to the opposite of the wanted state, and
        // performClick then flips it. With three lines, the flag becomes true and the click turns
        // it false, so the text shows on one line with the collapsed label. With one line, the
        // click turns false to true, but the button is invisible. The click has an effect only
        // when there are teachers, because only then is its listener set.
        mBinding.teacherExpandTv.postDelayed(() -> {
            mBinding.teacherExpandTv.setVisibility(mBinding.teacherDescTv.getLineCount() == 1 ? View.INVISIBLE : View.VISIBLE);
            isTeacherDescOpen = mBinding.teacherDescTv.getLineCount() != 1;
            mBinding.teacherExpandTv.performClick();
        }, 100);
        mBinding.tvRemindNum.setText(mCourse.noticeCount + "人已设置提醒");
        mBinding.tvBuyNum.setText(mCourse.paidCount + "人购买");
        mBinding.tvWatch.setText(mCourse.viewCount + "人次");
        mBinding.tvCourseMaxNum.setText("招生" + mCourse.seatCount + "人");
        String desc = mCourse.getDesc();
        if (TextUtils.isEmpty(desc)) {
            mBinding.introductionTitleLay.setVisibility(View.GONE);
            mBinding.itLine.setVisibility(View.GONE);
            mBinding.introductionTv.setVisibility(View.GONE);
            mBinding.introductionLine.setVisibility(View.GONE);
        } else {
            mBinding.introductionTitleLay.setVisibility(View.VISIBLE);
            mBinding.itLine.setVisibility(View.VISIBLE);
            mBinding.introductionTv.setVisibility(View.VISIBLE);
            mBinding.introductionLine.setVisibility(View.VISIBLE);
            // The description is HTML and is rendered without an image getter or a tag handler.
            Spanned span = Html.fromHtml(desc, null, null);
            mBinding.introductionTv.setText(span);
        }
        // openTime goes from a UTC string to date text, then to millis, and is then formatted as
        // year-month-day.
        String openDate = DateUtil.dateToString(TimeUtils.string2Millis(DateUtil.utcToDate(mCourse.openTime)), "yyyy-MM-dd");
        String openTimeText = openDate + "开课";
        // applyStatus must not be null here or in showBottomStateUI, because it is dereferenced
        // with equals.
        if (mCourse.applyStatus.equals("ordering")) {
            //未开始
            long applyTime = TimeUtils.string2Millis(DateUtil.utcToDate(mCourse.applyTime));
            // The countdown length is the registration start minus the current time, ticking every
            // 1000.
            timeCount = new TimeCount(applyTime - System.currentTimeMillis(), 1000);
            timeCount.setOnFinishListener(new TimeCount.OnFinishListener() {
                @Override
                public void onTick(long remainMill) {
                    // The value is split by 86400, 3600 and 60. For example, remainMill 90061
                    // shows 1 day and 01:01:01.
                    long day = remainMill / 86400;
                    long hour = remainMill / 3600 % 24;
                    long minute = remainMill / 60 % 60;
                    long second = remainMill % 60;
                    mBinding.tvCourseTimeTip.setText(String.format("报名开始还有%d天 %02d:%02d:%02d", day, hour, minute, second));
                }

                @Override
                public void onFinish() {
                    mBinding.tvCourseTimeTip.setText(openTimeText);
                    mCourse.applyStatus = "applying";
                    showBottomStateUI();
                }
            });
            timeCount.start();
        } else {
            mBinding.tvCourseTimeTip.setText(openTimeText);
        }
        showBottomStateUI();
    }

    /**
     * Picks one bottom state from applyStatus, isNoticeOn, isPaid and the seat counts, and the
     * first matching branch wins. The full-seat branch comes before the paid branches, so with
     * seatCount 30 and paidCount 30 the page shows the full text even to a buyer. A status other
     * than ordering, applying or opened matches no branch. This method only makes views visible,
     * so views shown by an earlier call stay shown.
     */
    private void showBottomStateUI() {
        if (mCourse.applyStatus.equals("ordering") && !mCourse.isNoticeOn) {
            //等待报名且没有设置提醒
            mBinding.tvRemind.setVisibility(View.VISIBLE);
            mBinding.tvRemind.setOnClickListener(v -> {
                if (!LoginManager.INSTANCE.isLogin()) {
                    LoginActivity.start(this);
                    return;
                }
                reqNotice(mCourse);
            });
        } else if (mCourse.applyStatus.equals("ordering") && mCourse.isNoticeOn) {
            //等待报名且设置提醒
            mBinding.tvFailState.setVisibility(View.VISIBLE);
            mBinding.tvFailState.setText("报名未开始");
        } else if ((mCourse.applyStatus.equals("opened") || mCourse.applyStatus.equals("applying")) && (mCourse.seatCount <= mCourse.paidCount)) {
            //报名中或已截止且满员
            mBinding.tvFailState.setVisibility(View.VISIBLE);
            mBinding.tvFailState.setText("已报满");
            mBinding.tvBuyNum.setVisibility(View.VISIBLE);
            mBinding.tvRemindNum.setVisibility(View.GONE);
        } else if (mCourse.applyStatus.equals("applying") && !mCourse.isPaid) {
            //报名中且未购买
            mBinding.llBuy.setVisibility(View.VISIBLE);
            // The list price is struck through next to the current price.
            mBinding.tvOldPrice.setText("¥" + mCourse.price);
            mBinding.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mBinding.tvRealPrice.setText("¥" + mCourse.priceNow);
            mBinding.llBuy.setOnClickListener(v -> {
                if (!LoginManager.INSTANCE.isLogin()) {
                    LoginActivity.start(this);
                    return;
                }
                CoursePayUtil.getInstance().startPay(mCourse);
            });
        } else if (mCourse.applyStatus.equals("applying") && mCourse.isPaid) {
            //报名中且已购买
            mBinding.tvPaid.setVisibility(View.VISIBLE);
        } else if (mCourse.applyStatus.equals("opened") && !mCourse.isPaid) {
            //报名截止但未购买
            mBinding.tvFailState.setVisibility(View.VISIBLE);
            mBinding.tvFailState.setText("报名结束");
            mBinding.tvBuyNum.setVisibility(View.VISIBLE);
            mBinding.tvRemindNum.setVisibility(View.GONE);
        } else if (mCourse.applyStatus.equals("opened") && mCourse.isPaid) {
            //报名已结束且已买
            mBinding.rlBottom.setVisibility(View.GONE);
        }
    }

    private void initRvComment() {
        BaseAdapter<QsCommentBean> baseAdapter = new BaseAdapter<QsCommentBean>(R.layout.item_course_professional_comment) {
            @Override
            public int getItemCount() {
                // At most three comments are shown. The commentList observer shows the more button
                // when the server total is above three.
                return Math.min(super.getItemCount(), 3);
            }

            @Override
            public void onUpdate(BaseViewHolder holder, QsCommentBean comment, int i) {
                GlideUtils.loadCircleImage(mContext, comment.getUserAvatarUrl(), R.mipmap.ic_avatar_default, holder.getView(R.id.iv));
                holder.setText(R.id.tv_name, comment.getUserName());
                holder.setText(R.id.tv_time, DateUtil.utcToDate(comment.getUpdateTime()));
                holder.setText(R.id.tv_content, comment.getContent());
            }
        };
        baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // This listener reloads comments, but refresh and load-more are turned off just below, so
        // loading happens only through reqComments calls.
        mBinding.rvComment.setAdapter(baseAdapter, new PullRefreshRecycleView.OnRequestListener() {
            @Override
            public void onDeal(boolean isRefresh) {
                reqComments();
            }
        });
        mBinding.rvComment.setRefreshEnable(false);
        mBinding.rvComment.setLoadMoreEnable(false);
        mBinding.rvComment.setEnableOverScrollDrag(false);
        // From the starting key or -seq, a tap switches to -topReplyCount, and the next tap
        // switches to -seq. The label is set to match the new order, and the list is reloaded.
        mBinding.llCommentCondition.setOnClickListener(v -> {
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

    void reqNotice(CourseBean course) {
        // The answer arrives in the notice observer.
        mCourseVm.reqNotice(course);
    }

    @Override
    protected void initResponse() {
        // Each successful course answer rebuilds the whole page, and the order matters. mCourse
        // and kefuQr must be set before initCourseData and funcLayout read them, and initRvComment
        // must attach the adapter before reqComments delivers data.
        mCourseVm.courseData.observe(this, new Observer<DataResponse<CourseBean>>() {
            @Override
            public void onChanged(DataResponse<CourseBean> response) {
                if (response.isSuccess()) {
                    CourseBean o = response.getData();
                    if (o != null) {
                        mCourse = o;
                        for (CourseBean.MediaBean media : mCourse.media) {
                            // If several serviceQR items exist, the last one wins.
                            if ("serviceQR".equals(media.type)) {
                                kefuQr = media.publicURL;
                            }
                        }
                        initCourseData();
                        funcLayout();
                        initRvComment();
                        createQrCode();
                        // A view is counted each time a course answer arrives.
                        reqAddWatchCount();
                        reqComments();
                    } else {
                        showToast("获取课程数据失败");
                    }
                } else {
                    showToast(response.getMessage());
                }
            }
        });
        mCourseVm.interactionsResponse.observe(this, interactionsBean -> {
            // A like answer redraws the like state from the cancel flag. Every share channel adds
            // one to the number currently shown in tvShareNum. Text that is not a number leaves
            // the counter unchanged.
            switch (interactionsBean.type) {
                case "like":
                    updateFuncState(mBinding.llZan, !interactionsBean.cancel);
                    break;
                case "share_wx":
                case "share_wxMini":
                case "share_wxMoments":
                case "share_qq":
                case "share_qzone":
                case "share_dingtalk":
                    try {
                        int n = Integer.parseInt(mBinding.tvShareNum.getText().toString());
                        mBinding.tvShareNum.setText((n + 1) + "");
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        });
        mCourseVm.notice.observe(this, couresBean -> {
            dismissLoading();
            ToastUtils.showShort("设置提醒成功");
            // The remind button is replaced by the not-started state text.
            mBinding.tvRemind.setVisibility(View.GONE);
            mBinding.tvFailState.setVisibility(View.VISIBLE);
            mBinding.tvFailState.setText("报名未开始");
        });
        // After a comment is added, the dialog is cleared and closed and the list is reloaded,
        // which also updates the count.
        mCourseVm.addComment.observe(this, unused -> {
            if (commentDialog != null) {
                commentDialog.resetState();
                commentDialog.dismiss();
            }
            reqComments();
        });
        mCourseVm.commentList.observe(this, response -> {
            // Failed answers change nothing. An empty list hides the whole comment block, and the
            // count and more button use the server's total count rather than the list size.
            if (response.isSuccess()) {
                List<QsCommentBean> data = response.getData();
                mBinding.llCommentTip.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
                mBinding.vDivider2.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
                mBinding.rvComment.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
                mBinding.viewLineComment.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
                mBinding.rvComment.dealRecycleViewData(data);
                mBinding.tvCommentNum.setText(response.getPageInfo().getDataCount() + "");
                mBinding.tvCommentMore.setVisibility(response.getPageInfo().getDataCount() > 3 ? View.VISIBLE : View.GONE);
                // A new listener is attached on every answer, replacing the previous one.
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

    private void reqShare(String type) {
        // The share channel type is reported as an interaction, and its answer increases the share
        // counter.
        mCourseVm.reqInteractions(type, "course", mCourse.id, false);
    }

    @Override
    protected <T> void dealWithEvent(int code, T paramT) {
        super.dealWithEvent(code, paramT);
        // Code 1 carries a Boolean paid flag, and once the course is paid the bottom bar is
        // hidden. Code 2 carries a share channel string. A payload of another type fails the cast.
        if (code == 1) {
            mCourse.isPaid = (Boolean) paramT;
            if (mCourse.isPaid) {
                mBinding.rlBottom.setVisibility(View.GONE);
            }
        } else if (code == 2) {
            String data = (String) paramT;
            reqShare(data);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to UMShareAPI for its share callbacks. Request code 1001 returns
        // the page from poster layout to normal.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            dealLayoutByShare(false);
        }
    }

    @Override
    protected ActivityComplexCourseDetailBinding initBinding(LayoutInflater inflater) {
        return ActivityComplexCourseDetailBinding.inflate(inflater);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is stopped so that its callbacks no longer reach the views after the
        // activity is gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }
}
