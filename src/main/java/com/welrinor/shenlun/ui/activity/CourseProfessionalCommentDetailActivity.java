/*
 * Shows a course's header details and its comment list, lets a logged-in user post, like and
 * delete comments, and drives a bottom bar whose state depends on the course's application status.
 * The course arrives as a Serializable intent extra set by start, and init reads its fields at
 * once, so it must be present. Comment loads, posts, reminder requests and likes all go through
 * one CourseVm, and initResponse observes its LiveData. Each post or like result triggers
 * reqComments again, so the list is re-fetched from the server rather than patched locally. While
 * the status is "ordering", a TimeCount counts down to the application time; when it ends it
 * switches the status to "applying" and redraws the bottom bar.
 */
package com.welrinor.shenlun.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityCourseProfessionalCommentDetailListBinding;
import com.welrinor.shenlun.manager.LoginManager;
import com.welrinor.shenlun.model.bean.CourseBean;
import com.welrinor.shenlun.model.bean.QsCommentBean;
import com.welrinor.shenlun.ui.adapter.CourseCommentAdapter;
import com.welrinor.shenlun.ui.dialog.CourseCommentDialog;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.util.TimeCount;
import com.welrinor.shenlun.vm.CourseVm;

import java.util.ArrayList;
import java.util.List;

public class CourseProfessionalCommentDetailActivity extends BaseActivity<ActivityCourseProfessionalCommentDetailListBinding> {


    CourseVm mCourseVm;
    CourseCommentAdapter mCommentAdapter;
    List<QsCommentBean> commentBeanList = new ArrayList<>();
    CourseCommentDialog commentDialog;
    CourseBean courseBean;
    TimeCount timeCount;
    /**
     * Sort key sent with each comment request; the click handler in initRvComment flips it between
     * this value and "-seq".
     */
    private String sortByComment = "-topReplyCount";

    @Override
    protected ActivityCourseProfessionalCommentDetailListBinding initBinding(LayoutInflater layoutInflater) {
        return ActivityCourseProfessionalCommentDetailListBinding.inflate(layoutInflater);
    }

    @Override
    protected void init() {
        mBinding.titleBar.setTitle("评论详情");
        // start is the shown way to supply this extra, and updateCourse reads courseBean's fields
        // right away, so it must not be null.
        courseBean =
                (CourseBean) getIntent().getSerializableExtra("courseBean");
        mCourseVm = new ViewModelProvider(this).get(CourseVm.class);

        // Course fields must be shown before showBottomStateUI reads applyStatus, seatCount and
        // isPaid, and the adapter must be set up before reqComments asks for data.
        updateCourse();

        initRvComment();
        reqComments();

        initCourseCommentDialog();

        showBottomStateUI();
    }

    private void updateCourse() {
        mBinding.tvTitle.setText(courseBean.title);
        // Every media item of type courseCover is loaded into the same ImageView; items of other
        // types are ignored.
        for (CourseBean.MediaBean mediaBean : courseBean.media) {
            if ("courseCover".equals(mediaBean.type)) {
                GlideUtils.loadImage(this, mediaBean.publicURL, mBinding.ivPic);
            }
        }
        mBinding.tvRemindNum.setText(courseBean.noticeCount + "人已设置提醒");
        mBinding.tvBuyNum.setText(courseBean.paidCount + "人购买");
        mBinding.tvWatch.setText(courseBean.viewCount + "人次");
        mBinding.tvCourseMaxNum.setText("招生" + courseBean.seatCount + "人");

        // openTime is converted from UTC by DateUtil.utcToDate, parsed to milliseconds, then
        // reformatted as a plain year-month-day string.
        String dateToString = DateUtil.dateToString(TimeUtils.string2Millis(DateUtil.utcToDate(courseBean.openTime)), "yyyy-MM-dd");
        dateToString = dateToString + "开课";
        // Only the "ordering" status gets a live countdown; any other status shows the fixed
        // opening-date text. applyStatus must be non-null because equals is called on it.
        if (courseBean.applyStatus.equals("ordering")) {
            long registerStart = TimeUtils.string2Millis(DateUtil.utcToDate(courseBean.applyTime));
            // The remaining time is the application start minus now, so a start already in the
            // past gives a negative value; the second argument is the tick interval handed to
            // TimeCount.
            timeCount = new TimeCount(registerStart - System.currentTimeMillis()
                    , 1000);
            final String finalDateToString = dateToString;
            timeCount.setOnFinishListener(new TimeCount.OnFinishListener() {
                @Override
                public void onTick(long time) {
                    // The split treats time as whole seconds: 90061 yields 1 day and 01:01:01,
                    // since 90061 = 86400 + 3600 + 60 + 1.
                    long day = time / (24 * 3600);
                    long hour = (time / 3600) % 24;
                    long minute = (time / 60) % 60;
                    long second = time % 60;
                    mBinding.tvCourseTimeTip.setText(String.format("报名开始还有%d天 %02d:%02d:%02d", day, hour, minute, second));
                }

                @Override
                public void onFinish() {
                    mBinding.tvCourseTimeTip.setText(finalDateToString);
                    // Changing the status locally lets showBottomStateUI pick the applying
                    // branches without fetching the course again.
                    courseBean.applyStatus = "applying";
                    showBottomStateUI();
                }
            }).start();
        } else {
            mBinding.tvCourseTimeTip.setText(dateToString);
        }
    }

    private void initRvComment() {
        mBinding.rvComment.setLayoutManager(new LinearLayoutManager(this));
        mCommentAdapter = new CourseCommentAdapter(this, commentBeanList);
        mCommentAdapter.setOnDeleteOrThumbClickListener(new CourseCommentAdapter.OnDeleteOrThumbClickListener() {
            @Override
            public void onDeleteClick(QsCommentBean data, int position) {
                mCourseVm.reqDeleteComment(data.getId());
            }

            @Override
            public void onThumbClick(QsCommentBean data, int position) {
                // The current like flag is passed as isCancel, so tapping an already liked comment
                // asks to undo the like; the list reloads when interactionsResponse reports a
                // like.
                reqZanByComment(data, data.getLike());
            }
        });
        mBinding.rvComment.setAdapter(mCommentAdapter);

        mBinding.llCommentCondition.setOnClickListener(view -> {
            // Each tap swaps the sort key and its label together and reloads from the server, e.g.
            // "-topReplyCount" becomes "-seq" and the label becomes 按时间.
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
     * Picks the bottom bar from the status. Ordering without a reminder shows the remind button.
     * Ordering with a reminder shows the not-started text. Opened or applying checks seats first,
     * then payment.
     */
    private void showBottomStateUI() {
        if (courseBean.applyStatus.equals("ordering") && !courseBean.isNoticeOn) {
            mBinding.tvRemind.setVisibility(View.VISIBLE);
            //设置提醒
            mBinding.tvRemind.setOnClickListener(view -> {
                // Setting a reminder needs a login; otherwise the login screen opens and no
                // request is sent.
                if (!LoginManager.INSTANCE.isLogin()) {
                    LoginActivity.start(this);
                    return;
                }
                reqNotice(courseBean);
            });

        } else if (courseBean.applyStatus.equals("ordering") && courseBean.isNoticeOn) {
            //报名未开始
            mBinding.tvFailState.setVisibility(View.VISIBLE);
            mBinding.tvFailState.setText("报名未开始");
        } else if (courseBean.applyStatus.equals("opened") || courseBean.applyStatus.equals("applying")) {
            // A full course takes precedence over payment state: with seatCount 30 and paidCount
            // 30 it shows 已报满 even for a user who has paid.
            if (courseBean.seatCount <= courseBean.paidCount) {
                //不可购买
                mBinding.tvFailState.setVisibility(View.VISIBLE);
                mBinding.tvFailState.setText("已报满");
                mBinding.tvBuyNum.setVisibility(View.VISIBLE);
                mBinding.tvRemindNum.setVisibility(View.GONE);
            } else if (courseBean.applyStatus.equals("applying") && courseBean.isPaid) {
                //报名中已购买
                mBinding.tvPaid.setVisibility(View.VISIBLE);
            } else if (courseBean.applyStatus.equals("opened") && !courseBean.isPaid) {
                //报名结束
                mBinding.tvFailState.setVisibility(View.VISIBLE);
                mBinding.tvFailState.setText("报名结束");
                mBinding.tvBuyNum.setVisibility(View.VISIBLE);
                mBinding.tvRemindNum.setVisibility(View.GONE);
            } else if (courseBean.applyStatus.equals("opened") && courseBean.isPaid) {
                //已购
                mBinding.rlBottom.setVisibility(View.GONE);
            }
        }
    }

    private void reqZanByComment(QsCommentBean itemData, boolean isCancel) {
        mCourseVm.reqInteractions("like", "comment", itemData.getId(), isCancel);
    }


    private void reqComments() {
        mCourseVm.getCourseComments(courseBean.id, "course", sortByComment);
    }


    @Override
    protected void initResponse() {
        mCourseVm.commentList.observe(this, response -> {
            // Failed responses are ignored, leaving the previous list on screen.
            if (response.isSuccess()) {
                List<QsCommentBean> data = response.getData();
                if (CommUtils.isListEmpty(data)) {
                    mBinding.rlNoData.setVisibility(View.VISIBLE);
                    mBinding.rvComment.setVisibility(View.GONE);
                    mBinding.tvCommentNum.setText("0");
                } else {
                    mBinding.rlNoData.setVisibility(View.GONE);
                    mBinding.rvComment.setVisibility(View.VISIBLE);
                    // The list is refilled in place because this same object was passed to the
                    // adapter's constructor. The shown count comes from the page info, not from
                    // the size of this page.
                    commentBeanList.clear();
                    commentBeanList.addAll(data);
                    mCommentAdapter.notifyDataSetChanged();
                    mBinding.tvCommentNum.setText("" + response.getPageInfo().getDataCount());
                }
            }
        });

        // Runs on every addComment emission without checking its result: the dialog is reset and
        // closed, the keyboard hidden and the list reloaded.
        mCourseVm.addComment.observe(this, result -> {
            if (commentDialog != null) {
                commentDialog.resetState();
                commentDialog.dismiss();
            }
            hideInput();
            reqComments();
        });

        // Moves the bar straight to the state showBottomStateUI gives for ordering with
        // isNoticeOn, without changing courseBean.
        mCourseVm.notice.observe(this, item -> {
            dismissLoading();
            ToastUtils.showShort("设置提醒成功");
            mBinding.tvRemind.setVisibility(View.GONE);
            mBinding.tvFailState.setVisibility(View.VISIBLE);
            mBinding.tvFailState.setText("报名未开始");
        });
        mCourseVm.interactionsResponse.observe(this, data -> {
            // Only like results trigger a reload; other interaction types do nothing here.
            switch (data.type) {
                case "like":
                    reqComments();
                    break;

            }
        });
    }


    private void initCourseCommentDialog() {
        // The dialog is created once and reused; its callback hands the typed text to
        // reqAddComment.
        if (commentDialog == null) {
            commentDialog = new CourseCommentDialog(this, content -> {
                reqAddComment(content);
            });
        }

        mBinding.tvComment.setOnClickListener(view -> {
            if (!LoginManager.INSTANCE.isLogin()) {
                LoginActivity.start(this);
                return;
            }
            if (commentDialog != null) {
                commentDialog.show();
            }
        });
    }

    private void reqAddComment(String content) {
        // Top-level post: the course id and type "course" are sent with an empty last argument,
        // whereas CourseReplyActivity sends empty course fields and the parent comment id.
        mCourseVm.reqAddComment(courseBean.id, "course", content, "");
    }

    void reqNotice(CourseBean item) {
        mCourseVm.reqNotice(item);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloading on restart picks up comment changes made while this screen was stopped.
        reqComments();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to views after the activity is destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    public static void start(Context context, CourseBean courseBean) {
        Intent intent = new Intent(context, CourseProfessionalCommentDetailActivity.class);
        // Stored as a Serializable extra under the same key that init reads.
        intent.putExtra("courseBean", courseBean);
        context.startActivity(intent);
    }
}
