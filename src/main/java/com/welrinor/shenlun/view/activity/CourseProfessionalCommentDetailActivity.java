/*
 * Shows a course's summary, its enrollment state and its comment list, and lets the user sort,
 * post, like and delete comments and set an enrollment reminder. The CourseBean passed in the
 * "courseBean" extra drives everything. updateCourse and showBottomStateUI render it, and while it
 * is "ordering" a countdown to applyTime switches it to "applying" and redraws the bottom bar.
 * Requests go through CourseVm. Observers in initResponse reload the list after a new comment or a
 * like, and onRestart reloads it too. commentBeanList is shared with CourseCommentAdapter, so it
 * is refilled in place before the adapter is notified.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.welrinor.shenlun.adapter.CourseCommentAdapter;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.bean.CourseBean;
import com.welrinor.shenlun.model.bean.QsCommentBean;
import com.welrinor.shenlun.databinding.ActivityCourseProfessionalCommentDetailListBinding;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.utils.DataUtil;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.utils.TimeCount;
import com.welrinor.shenlun.vm.CourseVm;
import com.welrinor.shenlun.ui.dialog.CourseCommentDialog;

import java.util.ArrayList;
import java.util.List;

public class CourseProfessionalCommentDetailActivity
        extends BaseActivity<ActivityCourseProfessionalCommentDetailListBinding> {

    List<QsCommentBean> commentBeanList = new ArrayList<>();
    CourseVm mCourseVm;
    CourseCommentAdapter mCommentAdapter;

    /**
     * Built once by initCourseCommentDialog. The addComment observer resets and dismisses it after
     * a successful post.
     */
    CourseCommentDialog commentDialog;

    //倒计时
    TimeCount timeCount;

    //课程
    CourseBean courseBean;

    //评论条件-默认按热度
    private String sortByComment = "-topReplyCount";

    @Override
    protected ActivityCourseProfessionalCommentDetailListBinding initBinding(LayoutInflater layoutInflater) {
        return ActivityCourseProfessionalCommentDetailListBinding.inflate(layoutInflater);
    }

    @Override
    protected void init() {
        mBinding.titleBar.setTitle("评论详情");
        // Must not be null: updateCourse, showBottomStateUI and reqComments all dereference it
        // without a check.
        courseBean = (CourseBean) getIntent().getSerializableExtra("courseBean");
        mCourseVm = (new ViewModelProvider(this)).get(CourseVm.class);
        // The order matters: courseBean and mCourseVm are set first because each helper below
        // reads them. The dialog is built before showBottomStateUI runs.
        updateCourse();
        initRvComment();
        reqComments();
        initCourseCommentDialog();
        showBottomStateUI();
    }

    /**
     * 展示课程信息
     */
    private void updateCourse(){
        mBinding.tvTitle.setText(courseBean.title);
        // Each media entry typed "courseCover" is loaded into the same ImageView, so with several
        // matches they all target one view.
        for (CourseBean.MediaBean bean : courseBean.media) {
            if ("courseCover".equals(bean.type)) {
                GlideUtils.loadImage(this, bean.publicURL, mBinding.ivPic);
            }
        }
        mBinding.tvRemindNum.setText(courseBean.noticeCount + "人已设置提醒");
        mBinding.tvBuyNum.setText(courseBean.paidCount + "人购买");
        mBinding.tvWatch.setText(courseBean.viewCount + "人次");
        mBinding.tvCourseMaxNum.setText("招生" + courseBean.seatCount + "人");

        // openTime is converted from UTC to a date string, parsed to milliseconds, then
        // reformatted as a plain "yyyy-MM-dd" date followed by the opening suffix. This text is
        // shown directly, or when the countdown finishes.
        final String timeTip = DateUtil.dateToString(TimeUtils.string2Millis(DateUtil.utcToDate(courseBean.openTime)),
                "yyyy-MM-dd") + "开课";
        // The countdown runs only while enrollment has not opened. Every other status shows the
        // opening date at once.
        if (courseBean.applyStatus.equals("ordering")) {
            long applyTime = TimeUtils.string2Millis(DateUtil.utcToDate(courseBean.applyTime));
            // Milliseconds from now until applyTime. It is the countdown's total, and 1000 is its
            // tick interval.
            long diff= applyTime - System.currentTimeMillis();
            timeCount = new TimeCount(diff, 1000L);
            timeCount.setOnFinishListener(new TimeCount.OnFinishListener() {
                @Override
                public void onTick(long remaining) {
                    // remaining is split as a count of seconds
                    long diffDay = remaining / 86400L;
                    long diffHour = remaining / 3600L % 24L;
                    long diffMinute = remaining / 60L % 60L;
                    long diffSecond = remaining % 60L;

                    mBinding.tvCourseTimeTip.setText(String.format("报名开始还有%d天 %02d:%02d:%02d", diffDay,
                            diffHour, diffMinute, diffSecond));
                }

                @Override
                public void onFinish() {
                    mBinding.tvCourseTimeTip.setText(timeTip);
                    // Moves the local bean to the enrollment-open state so the redraw below
                    // chooses from the "applying" branches.
                    courseBean.applyStatus = "applying";
                    showBottomStateUI();
                }
            });
            timeCount.start();
        } else {
            mBinding.tvCourseTimeTip.setText(timeTip);
        }
    }

    /**
     * 初始化评论列表
     */
    private void initRvComment() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mBinding.rvComment.setLayoutManager(manager);
        mCommentAdapter = new CourseCommentAdapter(this, commentBeanList);
        mCommentAdapter.setOnDeleteOrThumbClickListener(new CourseCommentAdapter.OnDeleteOrThumbClickListener() {
            @Override
            public void onDeleteClick(QsCommentBean commentBean, int position) {
                //删除评论
                mCourseVm.reqDeleteComment(commentBean.getId());
            }

            @Override
            public void onThumbClick(QsCommentBean commentBean, int position) {
                //点赞
                reqZanByComment(commentBean, commentBean.getLike());
            }
        });
        mBinding.rvComment.setAdapter(mCommentAdapter);

        //选择评论的方式
        mBinding.llCommentCondition.setOnClickListener(v -> {
            // The label is set to the new sort, and the list is requested again with it.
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
     * 根据课程状态展示底部状态栏
     */
    private void showBottomStateUI() {
        // Branches are tested in order and the first match wins. A full course (seatCount 30,
        // paidCount 30) shows 已报满 even when isPaid is true. An "applying" course that is neither
        // full nor paid matches no branch and keeps the layout's defaults.
        if (courseBean.applyStatus.equals("ordering") && !courseBean.isNoticeOn) {
            mBinding.tvRemind.setVisibility(View.VISIBLE);
            mBinding.tvRemind.setOnClickListener(v -> {
                if (!DataUtil.isLogin()) {
                    //未登录 跳转登录页
                    LoginActivity.start(CourseProfessionalCommentDetailActivity.this);
                    return;
                }
                //提醒
                reqNotice(courseBean);
            });
        } else if (courseBean.applyStatus.equals("ordering") && courseBean.isNoticeOn) {
            mBinding.tvFailState.setVisibility(View.VISIBLE);
            mBinding.tvFailState.setText("报名未开始");
        } else if ((courseBean.applyStatus.equals("opened") || courseBean.applyStatus.equals("applying")) && courseBean.seatCount <= courseBean.paidCount) {
            mBinding.tvFailState.setVisibility(View.VISIBLE);
            mBinding.tvFailState.setText("已报满");
            mBinding.tvBuyNum.setVisibility(View.VISIBLE);
            mBinding.tvRemindNum.setVisibility(View.GONE);
        } else if (courseBean.applyStatus.equals("applying") && courseBean.isPaid) {
            mBinding.tvPaid.setVisibility(View.VISIBLE);
        } else if (courseBean.applyStatus.equals("opened") && !courseBean.isPaid) {
            mBinding.tvFailState.setVisibility(View.VISIBLE);
            mBinding.tvFailState.setText("报名结束");
            mBinding.tvBuyNum.setVisibility(View.VISIBLE);
            mBinding.tvRemindNum.setVisibility(View.GONE);
        } else if (courseBean.applyStatus.equals("opened") && courseBean.isPaid) {
            //已购买并且已开课，就不用显示底部栏了
            mBinding.rlBottom.setVisibility(View.GONE);
        }
    }

    /**
     * 点赞评论
     *
     * @param isLike 当前状态是否点赞
     */
    private void reqZanByComment(QsCommentBean item, boolean isLike) {
        // isLike is forwarded unchanged. The caller passes the comment's current getLike().
        mCourseVm.reqInteractions("like", "comment", item.getId(), isLike);
    }

    /**
     * 评论列表
     */
    private void reqComments() {
        // Requests the whole comment list for this course with the current sort. This screen has
        // no paging.
        mCourseVm.getCourseComments(courseBean.id, "course", sortByComment);
    }

    @Override
    protected void initResponse() {
        //评论列表
        mCourseVm.commentList.observe(this, response -> {
            // Failed responses are ignored, so the list and count keep their previous state.
            if (response.isSuccess()) {
                List<QsCommentBean> commentBeans = response.getData();
                // An empty result hides the RecyclerView and shows 0. commentBeanList is not
                // cleared, so any old items are only hidden.
                if (CommUtils.isListEmpty(commentBeans)) {
                    mBinding.rlNoData.setVisibility(View.VISIBLE);
                    mBinding.rvComment.setVisibility(View.GONE);
                    mBinding.tvCommentNum.setText("0");
                } else {
                    mBinding.rlNoData.setVisibility(View.GONE);
                    mBinding.rvComment.setVisibility(View.VISIBLE);
                    commentBeanList.clear();
                    commentBeanList.addAll(commentBeans);
                    mCommentAdapter.notifyDataSetChanged();
                    // The count comes from the server's total in pageInfo, not from the number of
                    // items returned.
                    mBinding.tvCommentNum.setText("" + response.getPageInfo().getDataCount());
                }
            }
        });

        //添加评论
        mCourseVm.addComment.observe(this, value -> {
            // The dialog's state is reset before it closes so a later open starts fresh.
            if (commentDialog != null) {
                commentDialog.resetState();
                commentDialog.dismiss();
            }
            hideInput();
            //刷新列表
            reqComments();
        });

        //开启通知
        mCourseVm.notice.observe(this, commonBean -> {
            dismissLoading();
            ToastUtils.showShort("设置提醒成功");
            // Swaps the reminder button for the same 报名未开始 state that showBottomStateUI shows for
            // an "ordering" course with the reminder on.
            mBinding.tvRemind.setVisibility(View.GONE);
            mBinding.tvFailState.setVisibility(View.VISIBLE);
            mBinding.tvFailState.setText("报名未开始");
        });

        //点赞
        mCourseVm.interactionsResponse.observe(this, commonBean -> {
            // Only "like" responses trigger a reload. Other interaction types are ignored.
            switch (commonBean.type) {
                case "like":
                    //刷新
                    reqComments();
                    break;
            }
        });

    }

    /**
     * 评论对话框
     */
    private void initCourseCommentDialog() {
        // The dialog is created once. Its send callback posts the typed text as a course comment.
        if (commentDialog == null) {
            commentDialog = new CourseCommentDialog(this, content -> {
                reqAddComment(content);
            });
        }
        mBinding.tvComment.setOnClickListener(view -> {
            if (!DataUtil.isLogin()) {
                //未登录 跳转登录页
                LoginActivity.start(this);
                return;
            }
            if (commentDialog != null) {
                commentDialog.show();
            }
        });
    }

    /**
     * 添加评论
     */
    private void reqAddComment(String content) {
        // Posts a top-level comment on the course: the course id and "course" identify the target,
        // and the reply id is empty.
        mCourseVm.reqAddComment(courseBean.id, "course", content, "");
    }

    /**
     * 提醒
     */
    void reqNotice(CourseBean bean) {
        mCourseVm.reqNotice(bean);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the list whenever the screen comes back from the background, for example after
        // the login screen closes.
        reqComments();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick or finish callback updates views after the activity is
        // destroyed.
        if (timeCount != null) timeCount.cancel();
    }

    public static void start(Context context, CourseBean courseBean) {
        Intent intent = new Intent(context, CourseProfessionalCommentDetailActivity.class);
        // The key must match the one init reads. CourseBean travels as a Serializable extra and is
        // cast back there.
        intent.putExtra("courseBean", courseBean);
        context.startActivity(intent);
    }
}
