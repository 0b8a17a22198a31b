/*
 * Shows one course's detail screen: its header, teacher, enrolment countdown, purchase bar, a
 * three-item comment preview, a task list with per-task video download and playback, and a
 * document list with batch download. init asks CourseVm for the course, and the courseData
 * observer stores it in mCourse and then runs every setup method, so mCourse stays null until a
 * successful response arrives. Likes, views, shares, reminders and comments are sent through the
 * view model, and the matching observers in initResponse patch the counts and bottom bar in place.
 * Sharing switches the layout into a share mode, captures llContains as an image, compresses it
 * and hands it to ShareActivity through App.shareFile.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.umeng.socialize.UMShareAPI;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.App;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.bean.CourseBean;
import com.welrinor.shenlun.model.bean.DocDownloadBean;
import com.welrinor.shenlun.model.bean.InteractionsEventBean;
import com.welrinor.shenlun.model.bean.QsCommentBean;
import com.welrinor.shenlun.model.bean.ResourceDownloadBean;
import com.welrinor.shenlun.databinding.ActivityCourseProfessionalDetailsBinding;
import com.welrinor.shenlun.model.db.AppDataBase;
import com.welrinor.shenlun.model.db.entity.DownloadEntity;
import com.welrinor.shenlun.http.DataResponse;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.utils.CoursePayUtil;
import com.welrinor.shenlun.utils.DataUtil;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.utils.Downloader;
import com.welrinor.shenlun.util.FileUtils;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.utils.ResourceDownloadHelper;
import com.welrinor.shenlun.util.StatusBarUtils;
import com.welrinor.shenlun.utils.TimeCount;
import com.welrinor.shenlun.vm.CourseVm;
import com.welrinor.shenlun.widgets.BaseAdapter;
import com.welrinor.shenlun.ui.dialog.CourseCommentDialog;
import com.welrinor.shenlun.widgets.KeFuDialog;
import com.welrinor.shenlun.widgets.PullRefreshRecycleView;
import com.welrinor.shenlun.widgets.ResourceDownloadDialog;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CourseProfessionalDetailActivity extends BaseActivity<ActivityCourseProfessionalDetailsBinding> {

    /**
     * One view model instance serves both directions: every req method below calls it, and
     * initResponse observes its LiveData fields.
     */
    CourseVm mCourseVm;
    /**
     * Replaced on each successful courseData response and mutated locally (applyStatus on
     * countdown end, isPaid on payment events) without refetching.
     */
    CourseBean mCourse;
    /**
     * Sort key sent with each comment request; the sort toggle switches it between
     * "-topReplyCount" and "-seq", so this initial value is used only until the first toggle.
     */
    private String sortByComment = "seq";
    /**
     * Collects every listener handed to the download helper so onDestroy can remove each one.
     */
    private final List<ResourceDownloadHelper.Listener> mDownloadListeners = new ArrayList<>();

    @Override
    protected void init() {
        // ViewModelProvider scoped to this activity, so the same CourseVm is returned to
        // initResponse's observers.
        mCourseVm = new ViewModelProvider(this).get(CourseVm.class);

        // Both extras come from the start overloads; comment_id is only set by the three-argument
        // one and is otherwise null.
        String id = getIntent().getStringExtra("course_id");
        String mCommentId = getIntent().getStringExtra("comment_id");
        queryCourse(id);
        // The comment detail screen is stacked on top right away, before the course has loaded,
        // and only for a logged-in user.
        if (!TextUtils.isEmpty(mCommentId)&& DataUtil.isLogin()) {
            CourseCommentDetailActivity.start(this, mCommentId);
        }
    }

    private void queryCourse(String id) {
        mCourseVm.queryCourseDetail(id);
    }

    /**
     * The answer arrives in the commentList observer; mCourse must already be set, so this is only
     * reached after a course has loaded.
     */
    private void reqComments() {
        mCourseVm.getCourseComments(mCourse.id, "course", sortByComment);
    }


    /**
     * Sends a "view" interaction with false as the last flag, once per successful course load.
     */
    private void reqAddWatchCount() {
        mCourseVm.reqInteractions("view", "course", mCourse.id, false);
    }


    /**
     * Shows the download dialog for a single task video and registers a listener that redraws the
     * clicked row when a download completes, so its icon turns to the done state.
     */
    private void downloadVideoFile(CourseBean.MediaBean media, int pos, BaseAdapter<CourseBean.CourseTask> finalAdapter) {
        String iconUrl = "";
        // Scans all course media for the cover image; if several are typed courseCover the last
        // one wins, and with none the icon URL stays empty.
        for (CourseBean.MediaBean iconBean : mCourse.media) {
            if ("courseCover".equals(iconBean.type)) {
                iconUrl = iconBean.publicURL;
            }
        }
        List<ResourceDownloadBean> mediaList = new ArrayList<>();
        ResourceDownloadBean bean = new ResourceDownloadBean(media.id, media.title, media.publicURL, iconUrl, "课程视频");
        // The one bean in the list is flagged as current, marking it as the item the dialog acts
        // on.
        bean.isCur = true;
        mediaList.add(bean);
        new ResourceDownloadDialog(this, mediaList).show();

        // Each download adds a listener to the shared helper, and onDestroy removes them. pos is
        // the row position captured at click time.
        ResourceDownloadHelper.Listener listener = new ResourceDownloadHelper.Listener() {
            @Override
            public void onStart(ResourceDownloadBean bean) {

            }

            @Override
            public void onPause(ResourceDownloadBean bean) {

            }

            @Override
            public void onProgress(ResourceDownloadBean bean) {

            }

            @Override
            public void onComplete(ResourceDownloadBean bean) {
                // Redraws only the row captured when the download was requested, which makes
                // onUpdate re-check the database record and the file on disk.
                finalAdapter.notifyItemChanged(pos);
            }
        };
        ResourceDownloadHelper.getInstance().setListener(listener);
        mDownloadListeners.add(listener);
    }

    /**
     * Downloads one document into the download directory; only onCompleted does work, writing a
     * record keyed by the media id and then refreshing the batch download icon.
     */
    private void downloadDocFile(CourseBean.MediaBean media) {
        final String url = media.publicURL;
        final String id = media.id;
        DocDownloadBean bean = new DocDownloadBean(id, media.title, "套卷文档", url, "doc");
        Downloader.create(FileUtils.getVideoDownloadDir(), bean).setDownloadListener(new Downloader.DownloadListener<DocDownloadBean>() {
            @Override
            public void onStart(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            public void onSuccess(BaseDownloadTask task, int totalBytes) {

            }

            @Override
            public void onPause(BaseDownloadTask task) {

            }

            @Override
            public void onError(BaseDownloadTask task, int errorCode) {

            }

            @Override
            public void onProgress(BaseDownloadTask task, BigDecimal totalProgress, int curBytes, int totalBytes) {

            }

            @Override
            public void onCompleted(List<DocDownloadBean> list) {
                // Takes the first bean of the completed list, so the list must hold at least one
                // entry.
                DocDownloadBean bean = list.get(0);
                DownloadEntity download = new DownloadEntity();
                download.setData(bean.getUuid(), bean.getTitle(), bean.getFileType(), bean.getType(), bean.getLocalPath(), bean.getFileName(), DateUtil.getNowTime());
                // This record, looked up by media id, is what checkDocDownloadFinish and the
                // document row click rely on.
                AppDataBase.getInstance().getDownloadDao().insert(download);
                showDocBtnState();
            }
        }).start();

    }

    /**
     * Filters course media typed "word"; initRvPager repeats the same filter for its list. Each
     * media entry needs a non-null type here.
     */
    private List<CourseBean.MediaBean> getDocList () {
        List<CourseBean.MediaBean> mediaList = new ArrayList<>();
        for (CourseBean.MediaBean media : mCourse.media) {
            if (media.type.equals("word")) {
                mediaList.add(media);
            }
        }
        return mediaList;
    }

    private void showDocBtnState () {
        // Done icon when every document has a record, otherwise the download icon.
        mBinding.ivPagerDownload.setImageResource(checkDocDownloadFinish() ? R.mipmap.ic_download_done : R.mipmap.icon_task_download);
    }

    /**
     * Counts documents that have a download record, for example three documents with two records
     * gives false. With no documents 0 equals 0, so the result is true and the icon shows done.
     * Only the record is checked, not whether the file still exists.
     */
    private boolean checkDocDownloadFinish () {
        List<CourseBean.MediaBean> mediaList = getDocList();
        int downloadCount = 0;
        for (CourseBean.MediaBean media : mediaList) {
            DownloadEntity download = AppDataBase.getInstance().getDownloadDao().queryByUuid(media.id);
            if (download != null) {
                //该文档已下载过
                downloadCount++;
            }
        }
        return downloadCount == mediaList.size();
    }


    private void funcLayout() {
        // Share and like counts come from the course as loaded; later share and like events change
        // only the text, not mCourse.
        mBinding.tvShareNum.setText("" + mCourse.shareCount);
        mBinding.llShare.setOnClickListener(v -> {
            if (!DataUtil.isLogin()) {
                LoginActivity.start(this);
                return;
            }
            dealShareEvent();
        });
        // Customer service needs login and a paid course; kefuQr is empty unless the course has
        // serviceQR media.
        mBinding.llKefu.setOnClickListener(v -> {
            if (!DataUtil.isLogin()) {
                LoginActivity.start(this);
                return;
            }
            if (!mCourse.isPaid) {
                ToastUtils.showShort("请先购买课程哦");
                return;
            }
            new KeFuDialog(this, kefuQr).show();
        });
        // commentDialog is created in loadCourseInfo, which runs before this method in the course
        // observer, so the null check only guards clicks before any course has loaded.
        mBinding.llComment.setOnClickListener(v -> {
            if (!DataUtil.isLogin()) {
                LoginActivity.start(this);
                return;
            }
            if (!mCourse.isPaid) {
                ToastUtils.showShort("请报名后评论");
                return;
            }
            if (commentDialog != null) {
                commentDialog.show();
            }
        });
        mBinding.tvZanNum.setText("" + mCourse.likeCount);
        // Shows the initial like state; with isLike true the count is shown as loaded.
        updateFuncState(mBinding.llZan, mCourse.isLike);
        mBinding.llZan.setOnClickListener(v -> {
            if (!DataUtil.isLogin()) {
                LoginActivity.start(this);
                return;
            }
            // The current selection goes out as the last argument, so a liked button asks to
            // cancel the like; the like observer then sets the button from the returned cancel
            // flag.
            reqZan(mBinding.llZan.isSelected());
        });
    }

    private void reqZan(boolean isSelect) {
        mCourseVm.reqInteractions("like", "course", mCourse.id, isSelect);
    }


    /**
     * Set once the share capture has begun, so a second layout pass within the same share action
     * does not capture and share twice.
     */
    private boolean screening = false;

    /**
     * Hides the comments, tasks, documents, action row, dividers and purchase bar, and shows the
     * share header, footer and QR code when isShare is true; false reverses each of these.
     */
    public void dealLayoutByShare(boolean isShare) {
        mBinding.llCommentTip.setVisibility(isShare ? View.GONE : View.VISIBLE);
        mBinding.rvComment.setVisibility(isShare ? View.GONE : View.VISIBLE);
        mBinding.llTaskSection.setVisibility(isShare ? View.GONE : View.VISIBLE);
        mBinding.rvTask.setVisibility(isShare ? View.GONE : View.VISIBLE);
        mBinding.llTestPager.setVisibility(isShare ? View.GONE : View.VISIBLE);
        mBinding.rvTestPager.setVisibility(isShare ? View.GONE : View.VISIBLE);
        mBinding.llAction.setVisibility(isShare ? View.GONE : View.VISIBLE);
        mBinding.vDivider1.setVisibility(isShare ? View.GONE : View.VISIBLE);
        mBinding.vDivider2.setVisibility(isShare ? View.GONE : View.VISIBLE);
        mBinding.vDivider3.setVisibility(isShare ? View.GONE : View.VISIBLE);
        mBinding.vDivider4.setVisibility(isShare ? View.GONE : View.VISIBLE);
        mBinding.vDivider5.setVisibility(isShare ? View.GONE : View.VISIBLE);
        mBinding.vDivider6.setVisibility(isShare ? View.GONE : View.VISIBLE);
        mBinding.vDivider7.setVisibility(isShare ? View.GONE : View.VISIBLE);
        mBinding.viewLineComment.setVisibility(isShare ? View.GONE : View.VISIBLE);
        mBinding.rlBottom.setVisibility(isShare ? View.GONE : View.VISIBLE);
        mBinding.llShareBottom.setVisibility(isShare ? View.VISIBLE : View.GONE);
        mBinding.includeShareBottom.llQrCode.setVisibility(isShare ? View.VISIBLE : View.GONE);
        mBinding.llShareTop.setVisibility(isShare ? View.VISIBLE : View.GONE);
        // When the description is collapsed, share mode shows it anyway and normal mode hides it
        // again; an expanded description is left visible either way.
        if (!isTitleOpen) {
            mBinding.tvContent.setVisibility(isShare ? View.VISIBLE : View.GONE);
        }
        // When the teacher text is collapsed, share mode shows it in full and normal mode returns
        // it to one line; an expanded text is not touched.
        if (!isTeacherDescOpen) {
            mBinding.tvTeacherDesc.setSingleLine(!isShare);
        }
    }

    private void createQrCode() {
        String url = "http://app-download.example";
        // Builds a 100 by 100 dp QR bitmap for the footer that appears in share mode.
        Bitmap bitmap = FileUtils.createQrCode(url, SizeUtils.dp2px(100), SizeUtils.dp2px(100));
        mBinding.includeShareBottom.ivQrCode.setImageBitmap(bitmap);
    }

    private void dealShareEvent() {
        // Reset for each share action, since the previous capture left it true.
        screening = false;
        dealLayoutByShare(true);
        // Waits for the next layout pass so the capture sees the share-mode visibility just
        // applied instead of the old layout.
        mBinding.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Removed first so this body runs once per registration even though layout passes
                // keep coming.
                mBinding.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (screening) {
                    return;
                }
                screening = true;
                // Renders the whole content container into an image file; this is the picture that
                // gets shared.
                File file = FileUtils.getFileByView(mBinding.llContains);
                String targetPath = getExternalCacheDir().getAbsolutePath() + "/luban_images";
                File targetFile = new File(targetPath);
                if (!targetFile.exists()) {
                    targetFile.mkdirs();
                }
                // Compresses into luban_images under the external cache dir, created above if
                // missing; files under 100 KB are left as they are, and empty or .gif paths are
                // filtered out.
                Luban.with(getBaseContext()).load(file).ignoreBy(100).setTargetDir(targetPath).filter((String path) -> (!(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file is passed through the App-wide field that
                        // ShareActivity reads.
                        dismissLoading();
                        App.shareFile = file;
                        ShareActivity.start(CourseProfessionalDetailActivity.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        // On compression failure the uncompressed capture is shared instead, so
                        // the share screen still opens.
                        App.shareFile = file;
                        ShareActivity.start(CourseProfessionalDetailActivity.this);
                    }
                }).launch();
            }
        });
    }


    /**
     * Sets the like button and its children selected and derives the shown count from the loaded
     * likeCount and isLike. Example with likeCount 10: loaded liked and then unliked shows 9,
     * liked again shows 10; loaded unliked and then liked shows 11.
     */
    private void updateFuncState(LinearLayout fatherView, boolean isUpdate) {
        // Always updates llZan itself, whatever view is passed as fatherView; only the children
        // come from the argument.
        mBinding.llZan.setSelected(isUpdate);
        for (int i = 0; i < fatherView.getChildCount(); i++) {
            View child = fatherView.getChildAt(i);
            child.setSelected(isUpdate);
        }
        if (isUpdate) {
            if (mCourse.isLike) {
                mBinding.tvZanNum.setText("" + mCourse.likeCount);
            } else {
                mBinding.tvZanNum.setText("" + (mCourse.likeCount + 1));
            }
        } else {
            if (mCourse.isLike) {
                mBinding.tvZanNum.setText("" + (mCourse.likeCount - 1));
            } else {
                mBinding.tvZanNum.setText("" + mCourse.likeCount);
            }
        }
    }

    /**
     * Whether the course description is expanded; dealLayoutByShare reads it so share mode does
     * not undo the user's choice.
     */
    boolean isTitleOpen = false;
    /**
     * Whether the teacher text is expanded; set once from the line count by the delayed check in
     * loadCourseInfo.
     */
    boolean isTeacherDescOpen = false;
    /**
     * Enrolment countdown, created only while the course is still "ordering"; onDestroy cancels
     * it.
     */
    TimeCount timeCount;
    /**
     * Comment input dialog, built in loadCourseInfo, reset and dismissed by the addComment
     * observer.
     */
    CourseCommentDialog commentDialog;
    /**
     * QR image URL for the customer service dialog, filled from serviceQR media in the course
     * observer.
     */
    String kefuQr = "";

    /**
     * Fills the header, teacher block and counters from mCourse, starts the countdown when
     * enrolment has not opened, and ends by drawing the bottom purchase bar.
     */
    private void loadCourseInfo() {
        mBinding.tvTitle.setText(mCourse.title);
        mBinding.ivTitleArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTitleOpen = !isTitleOpen;
                mBinding.ivTitleArrow.setImageResource(isTitleOpen ? R.mipmap.icon_arrow_top : R.mipmap.icon_arrow_down);
                mBinding.tvContent.setVisibility(isTitleOpen ? View.VISIBLE : View.GONE);
            }
        });

        // Loads every courseCover media into the same view, so the last match is the one that
        // stays.
        for (CourseBean.MediaBean media : mCourse.media) {
            if ("courseCover".equals(media.type)) {
                GlideUtils.loadImage(this, media.publicURL, mBinding.ivPic);
            }
        }

        // Submitting the dialog posts a course comment; the result comes back through the
        // addComment observer.
        commentDialog = new CourseCommentDialog(this, new CourseCommentDialog.OnOperateListener() {
            @Override
            public void onClick(String content) {
                mCourseVm.reqAddComment(mCourse.id, "course", content, "");
            }
        });
        String avatarUrl = "";
        // The catch lets a missing teacher media list pass, leaving avatarUrl empty for the image
        // load below.
        try {
            for (CourseBean.MediaBean media : mCourse.teacher.media) {
                if ("avatar".equals(media.type)) {
                    avatarUrl = media.publicURL;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        GlideUtils.loadImage(this, avatarUrl, mBinding.ivTeacher);
        mBinding.tvContent.setText(mCourse.desc);
        mBinding.tvTeacherName.setText(mCourse.teacher.name);
        mBinding.tvTeacherDesc.setText(mCourse.teacher.desc);
        mBinding.tvTeacherDescOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTeacherDescOpen = !isTeacherDescOpen;
                mBinding.tvTeacherDescOpen.setText(isTeacherDescOpen ? "收起" : "详情");
                mBinding.tvTeacherDesc.setSingleLine(!isTeacherDescOpen);
            }
        });
        // Runs 100 ms later, once the text has been laid out and its line count is known. It sets
        // the flag to the opposite of the wanted state and then clicks, which toggles it back.
        // Example: a multi-line text sets true, the click makes it false, shows "详情" and collapses
        // to one line; a single-line text sets false, the click makes it true, and the button
        // stays invisible.
        mBinding.tvTeacherDescOpen.postDelayed(() -> {
            mBinding.tvTeacherDescOpen.setVisibility(mBinding.tvTeacherDesc.getLineCount() == 1 ? View.INVISIBLE : View.VISIBLE);
            isTeacherDescOpen = mBinding.tvTeacherDesc.getLineCount() != 1;
            //再点一次，确保图标正确
            mBinding.tvTeacherDescOpen.performClick();
        }, 100);
        // Sets the same toggle as the listener above and replaces it.
        mBinding.ivTitleArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTitleOpen = !isTitleOpen;
                mBinding.ivTitleArrow.setImageResource(isTitleOpen ? R.mipmap.icon_arrow_top : R.mipmap.icon_arrow_down);
                mBinding.tvContent.setVisibility(isTitleOpen ? View.VISIBLE : View.GONE);
            }
        });
        mBinding.tvRemindNum.setText(mCourse.noticeCount + "人已设置提醒");
        mBinding.tvBuyNum.setText(mCourse.paidCount + "人购买");
        mBinding.tvWatch.setText(mCourse.viewCount + "人次");
        mBinding.tvCourseMaxNum.setText("招生" + mCourse.seatCount + "人");
        // openTime is a UTC string, converted to a local date string and then to millis, and shown
        // as a yyyy-MM-dd date followed by the opening label.
        long openLongTime = TimeUtils.string2Millis(DateUtil.utcToDate(mCourse.openTime));
        String openTimeText = DateUtil.dateToString(openLongTime, "yyyy-MM-dd") + "开课";
        // Only an "ordering" course gets a countdown to applyTime; any other status shows the
        // opening date straight away.
        if (mCourse.getApplyStatus().equals("ordering")) {
            String applyTime = DateUtil.utcToDate(mCourse.applyTime);
            long endBuyTimeStamp = TimeUtils.string2Millis(applyTime);
            long diff = endBuyTimeStamp - System.currentTimeMillis();
            // Ticks once a second from the remaining time until enrolment opens, updating the tip
            // text on each tick.
            timeCount = new TimeCount(diff, 1000).setOnFinishListener(new TimeCount.OnFinishListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    //计算时分秒
                    long day = millisUntilFinished / 86400;        //转换天数
                    long hour = (millisUntilFinished / 3600) % 24;        //剩余小时
                    long minutes = (millisUntilFinished / 60) % 60;      //剩余的分钟数
                    long second = millisUntilFinished % 60;      //剩余的秒数
                    mBinding.tvCourseTimeTip.setText(String.format("报名开始还有%d天 %02d:%02d:%02d", day, hour, minutes, second));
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
        // Draws the bottom bar for the status as loaded; onFinish may draw it a second time later.
        showBottomStateUI();
    }

    /**
     * Picks the bottom bar from applyStatus, isNoticeOn, isPaid and the seat count. ordering shows
     * the remind button or "not started"; opened or applying shows full when seats are taken, else
     * buy (applying, unpaid), paid (applying, paid), closed (opened, unpaid), or hides the bar
     * (opened, paid).
     */
    private void showBottomStateUI() {
        boolean isNotice = mCourse.isNoticeOn;
        if (mCourse.getApplyStatus().equals("ordering") && !isNotice) {
            //未开始
            mBinding.tvRemind.setVisibility(View.VISIBLE);
            mBinding.tvRemind.setOnClickListener(v -> {
                if (!DataUtil.isLogin()) {
                    LoginActivity.start(this);
                    return;
                }
                // The notice observer swaps the button for the "not started" label once the
                // request succeeds.
                reqNotice(mCourse);
            });

        } else if (mCourse.getApplyStatus().equals("ordering") && isNotice) {
            mBinding.tvFailState.setVisibility(View.VISIBLE);
            mBinding.tvFailState.setText("报名未开始");
        } else if (mCourse.getApplyStatus().equals("opened") || mCourse.getApplyStatus().equals("applying")) {
            // Checked before payment state, so a full course shows the full label even to a user
            // who has paid. Example: 30 seats and 30 paid gives the full label.
            if (mCourse.seatCount <= mCourse.paidCount) {
                //已报满
                mBinding.tvFailState.setVisibility(View.VISIBLE);
                mBinding.tvFailState.setText("已报满");
                mBinding.tvBuyNum.setVisibility(View.VISIBLE);
                mBinding.tvRemindNum.setVisibility(View.GONE);
            } else if (mCourse.getApplyStatus().equals("applying") && !mCourse.isPaid) {
                mBinding.llBuy.setVisibility(View.VISIBLE);
                mBinding.tvOldPrice.setText("¥" + mCourse.price);
                // Adds the strike-through flag to the original price, shown next to the current
                // price.
                mBinding.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                mBinding.tvRealPrice.setText("¥" + mCourse.priceNow);
                mBinding.llBuy.setOnClickListener(v -> {
                    if (!DataUtil.isLogin()) {
                        LoginActivity.start(this);
                        return;
                    }
                    //支付
                    CoursePayUtil.getInstance().showPayDialog(mCourse);
                });
            } else if (mCourse.getApplyStatus().equals("applying") && mCourse.isPaid) {
                mBinding.tvPaid.setVisibility(View.VISIBLE);
            } else if (mCourse.getApplyStatus().equals("opened") && !mCourse.isPaid) {
                mBinding.tvFailState.setVisibility(View.VISIBLE);
                mBinding.tvFailState.setText("报名结束");
                mBinding.tvBuyNum.setVisibility(View.VISIBLE);
                mBinding.tvRemindNum.setVisibility(View.GONE);
            } else if (mCourse.getApplyStatus().equals("opened") && mCourse.isPaid) {
                mBinding.rlBottom.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Sets up the comment preview list, whose data comes only from the commentList observer, and
     * the sort toggle.
     */
    private void initRvComment() {
        BaseAdapter<QsCommentBean> adapter = new BaseAdapter<QsCommentBean>(R.layout.item_course_professional_comment) {

            @Override
            public int getItemCount() {
                // Caps the preview at three rows however many comments arrive; the "more" link
                // opens the full list.
                return Math.min(super.getItemCount(), 3);
            }

            @Override
            public void onUpdate(BaseViewHolder holder, QsCommentBean item, int position) {
                GlideUtils.loadCircleImage(mContext, item.getUserAvatarUrl(), R.mipmap.ic_avatar_default, holder.getView(R.id.iv));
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
        // The adapter is wired to request comments, but refresh and load-more are disabled below,
        // so in practice loads come from the direct reqComments calls.
        mBinding.rvComment.setAdapter(adapter, new PullRefreshRecycleView.OnRequestListener() {
            @Override
            public void onDeal(boolean isRefresh) {
                reqComments();
            }
        });
        mBinding.rvComment.setRefreshEnable(false);
        mBinding.rvComment.setLoadMoreEnable(false);
        mBinding.rvComment.setEnableOverScrollDrag(false);
        // Switches sort key and label, then refetches. Starting from "seq" the first tap gives
        // "-topReplyCount" (by popularity), the next "-seq" (by time), and then they alternate.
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

    /**
     * Builds the task list from mCourse.courseTasks. Each row with media gets a download icon and
     * a watch button, both bound to its first media item.
     */
    private void initRvTask() {

        BaseAdapter<CourseBean.CourseTask> adapter = new BaseAdapter<CourseBean.CourseTask>(R.layout.item_course_professional_task) {

            @Override
            public void onUpdate(BaseViewHolder holder, CourseBean.CourseTask item, int position) {
                holder.setText(R.id.tv_content, item.title);
                String startTime = item.startTime;
                // Shows the first ten characters of the start and end times with dashes changed to
                // dots, so a yyyy-MM-dd prefix reads yyyy.MM.dd; both strings need at least ten
                // characters.
                holder.setText(R.id.tv_time, startTime.substring(0, 10).replaceAll("-", ".") + "-" + item.endTime.substring(0, 10).replaceAll("-", "."));
                if (CommUtils.isListNotEmpty(item.media)) {
                    try {
                        CourseBean.MediaBean media = item.media.get(0);
                        String path = media.publicURL;
                        // Copies the task title onto the media so the download dialog and record
                        // carry the task's name.
                        media.title = item.title;
                        LogUtils.e(path);

                        final String id = media.id;
                        // A task counts as downloaded only when it has a record, a non-empty local
                        // path, and the file still exists on disk.
                        DownloadEntity download = AppDataBase.getInstance().getDownloadDao().queryByUuid(id);
                        boolean hasDownload = false;
                        if (download != null) {
                            String downloadPath = download.getLocalPath();
                            if (!TextUtils.isEmpty(downloadPath)) {
                                File file = new File(download.getLocalPath());
                                if (file.exists()) {
                                    hasDownload = true;
                                }
                            }
                        }
                        ImageView ivDownload = holder.getView(R.id.iv_download);
                        ivDownload.setImageResource(hasDownload ? R.mipmap.ic_download_done : R.mipmap.icon_task_download);

                        if (hasDownload) {
                            //使用本地视频资源
                            path = download.getLocalPath();
                            // Points the media at the local file, so the watch button below plays
                            // the downloaded copy instead of streaming.
                            media.publicURL = path;
                        } else {
                            try {
                                // A record whose file is gone is deleted so the row can be
                                // downloaded again; with no record the delete runs on null, inside
                                // the catch.
                                AppDataBase.getInstance().getDownloadDao().delete(download);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Copy for the lambda, since hasDownload is reassigned above and so cannot
                        // be captured.
                        boolean finalHasDownload = hasDownload;
                        holder.getView(R.id.iv_download).setOnClickListener(v -> {
                            if (!DataUtil.isLogin()) {
                                LoginActivity.start(CourseProfessionalDetailActivity.this);
                                return;
                            }
                            if (!mCourse.isPaid) {
                                ToastUtils.showShort("请先购买课程");
                                return;
                            }
                            if (finalHasDownload) {
                                ToastUtils.showShort("已下载");
                            } else {
                                // Passes the row's current layout position and this adapter, which
                                // the download listener uses to redraw the row on completion.
                                downloadVideoFile(media, holder.getLayoutPosition(), this);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Rows without media hide both the watch button and the download icon.
                holder.setVisible(R.id.tv_watch_video, CommUtils.isListNotEmpty(item.media));
                holder.setVisible(R.id.iv_download, CommUtils.isListNotEmpty(item.media));
                // Plays the first media item's URL, a local path if it was swapped in above; login
                // and purchase are required first.
                holder.getView(R.id.tv_watch_video).setOnClickListener(v -> {
                    if (!DataUtil.isLogin()) {
                        LoginActivity.start(CourseProfessionalDetailActivity.this);
                        return;
                    }
                    if (!mCourse.isPaid) {
                        ToastUtils.showShort("请先购买课程");
                        return;
                    }
                    try {
                        CourseBean.MediaBean media = item.media.get(0);
                        if (!TextUtils.isEmpty(media.publicURL)) {
                            VideoPlayActivity.start(mContext, item.title, media.publicURL);
                        } else {
                            ToastUtils.showShort("数据有误，请检查媒体资源");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        mBinding.rvTask.setAdapter(adapter);
        // Loads the tasks already in the course, with no paging.
        mBinding.rvTask.dealRecycleViewData(mCourse.courseTasks);
        mBinding.rvTask.setRefreshEnable(false);
        mBinding.rvTask.setLoadMoreEnable(false);
        mBinding.rvTask.setEnableOverScrollDrag(false);
    }

    /**
     * Lists the course's "word" documents and wires the batch download icon; tapping a row opens
     * the downloaded file if a record exists.
     */
    private void initRvPager() {

        List<CourseBean.MediaBean> dataList = new ArrayList<>();
        for (CourseBean.MediaBean media : mCourse.media) {
            if (media.type.equals("word"))
                dataList.add(media);
        }
        // The count label uses the same filtered list the adapter shows.
        mBinding.tvPagerNum.setText(dataList.size() + "张");
        BaseAdapter<CourseBean.MediaBean> adapter = new BaseAdapter<CourseBean.MediaBean>(R.layout.item_course_professional_pager) {

            @Override
            public void onUpdate(BaseViewHolder holder, CourseBean.MediaBean item, int position) {
                holder.setText(R.id.tv_title, item.originalname);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseBean.MediaBean data = ((CourseBean.MediaBean) adapter.getData().get(position));
                // Opening depends only on the database record written by downloadDocFile's
                // onCompleted, not on a check of the file.
                DownloadEntity download = AppDataBase.getInstance().getDownloadDao().queryByUuid(data.id);
                if (download != null) {
                    if (download.getLocalPath() != null) {
                        FileUtils.openWordFile(CourseProfessionalDetailActivity.this, download.getLocalPath());
                    } else {
                        ToastUtils.showShort("数据有误，请检查媒体资源");
                    }
                } else {
                    ToastUtils.showShort("请先下载试卷");
                }
            }
        });

        mBinding.rvTestPager.setAdapter(adapter);
        mBinding.rvTestPager.dealRecycleViewData(dataList);
        mBinding.rvTestPager.setRefreshEnable(false);
        mBinding.rvTestPager.setLoadMoreEnable(false);
        mBinding.rvTestPager.setEnableOverScrollDrag(false);

        // Sets the batch icon from the current records before any tap.
        showDocBtnState();
        mBinding.ivPagerDownload.setOnClickListener(v -> {
            if (!DataUtil.isLogin()) {
                LoginActivity.start(this);
                return;
            }
            if (!mCourse.isPaid) {
                ToastUtils.showShort("请先购买课程");
                return;
            }
            // If any document lacks a record, every document is downloaded again, including ones
            // already recorded.
            if (!checkDocDownloadFinish()) {
                for (CourseBean.MediaBean media : getDocList()) {
                    downloadDocFile(media);
                }
            } else {
                ToastUtils.showShort("已下载");
            }
        });
    }


    @Override
    protected void initStatusBar() {
        StatusBarUtils.setStatusBarTheme(this, false);
        // Black status bar, with false passed as the theme flag.
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black));
    }

    /**
     * Opens the screen for one course without a comment id.
     */
    public static void start(Context context, String courseId) {
        Intent starter = new Intent(context, CourseProfessionalDetailActivity.class);
        starter.putExtra("course_id", courseId);
        context.startActivity(starter);
    }

    /**
     * Also passes a comment id, which makes init open that comment's detail on top once the user
     * is logged in.
     */
    public static void start(Context context, String courseId, String commentId) {
        Intent starter = new Intent(context, CourseProfessionalDetailActivity.class);
        starter.putExtra("course_id", courseId);
        starter.putExtra("comment_id", commentId);
        context.startActivity(starter);
    }

    @Override
    protected void initResponse() {
        mCourseVm.courseData.observe(this, new Observer<DataResponse<CourseBean>>() {
            @Override
            public void onChanged(DataResponse<CourseBean> response) {
                // A successful response with data replaces mCourse and runs the full setup; a null
                // body or a failure only shows a toast.
                if (response.isSuccess()) {
                    CourseBean course = response.getData();
                    if (course != null) {
                        mCourse = course;
                        // The last serviceQR media wins; if there is none kefuQr keeps its
                        // previous value.
                        for (CourseBean.MediaBean media : mCourse.media) {
                            if ("serviceQR".equals(media.type)) {
                                kefuQr = media.publicURL;
                            }
                        }
                        // The order matters: loadCourseInfo creates commentDialog before the
                        // buttons that use it, and the comment adapter is set before reqComments
                        // can deliver data.
                        loadCourseInfo();
                        funcLayout();
                        initRvComment();
                        initRvTask();
                        initRvPager();
                        createQrCode();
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
        mCourseVm.interactionsResponse.observe(this, new Observer<InteractionsEventBean>() {
            @Override
            public void onChanged(InteractionsEventBean eventBean) {
                // Dispatches on the interaction type echoed back by the view model.
                switch (eventBean.type) {
                    case "like":
                        // cancel true means the like was removed, so the button is drawn
                        // unselected.
                        updateFuncState(mBinding.llZan, !eventBean.cancel);
                        break;
                    // Every share channel adds one to the count shown, parsed from the label; a
                    // label that is not a number is left unchanged.
                    case "share_wx":
                    case "share_wxMini":
                    case "share_wxMoments":
                    case "share_qq":
                    case "share_qzone":
                    case "share_dingtalk":
                        try {
                            int num = Integer.parseInt(mBinding.tvShareNum.getText().toString());
                            mBinding.tvShareNum.setText("" + (num + 1));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        break;
                    default:

                }
            }
        });
        // A successful reminder replaces the remind button with the "not started" label, the same
        // state showBottomStateUI draws for an ordering course with notice on.
        mCourseVm.notice.observe(this, remindBean -> {
            dismissLoading();
            ToastUtils.showShort("设置提醒成功");
            mBinding.tvRemind.setVisibility(View.GONE);
            mBinding.tvFailState.setVisibility(View.VISIBLE);
            mBinding.tvFailState.setText("报名未开始");
        });

        // After a comment is posted the dialog is cleared and closed and the preview is reloaded
        // with the current sort.
        mCourseVm.addComment.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (commentDialog != null) {
                    commentDialog.resetState();
                    commentDialog.dismiss();
                }
                reqComments();
            }
        });
        mCourseVm.commentList.observe(this, new Observer<DataResponse<List<QsCommentBean>>>() {
            @Override
            public void onChanged(DataResponse<List<QsCommentBean>> response) {
                // Failed responses are ignored and the previous list stays.
                if (response.isSuccess()) {
                    List<QsCommentBean> dataList = response.getData();
                    // An empty list hides the whole comment section, including its header and
                    // divider.
                    mBinding.llCommentTip.setVisibility(dataList.isEmpty() ? View.GONE : View.VISIBLE);
                    mBinding.vDivider2.setVisibility(dataList.isEmpty() ? View.GONE : View.VISIBLE);
                    mBinding.rvComment.setVisibility(dataList.isEmpty() ? View.GONE : View.VISIBLE);
                    mBinding.rvComment.dealRecycleViewData(dataList);
                    // The total shown comes from the page info, not the list size; the link
                    // appears only when it exceeds the three previewed rows.
                    mBinding.tvCommentNum.setText("" + response.getPageInfo().getDataCount());
                    mBinding.tvCommentMore.setVisibility(response.getPageInfo().getDataCount() > 3 ? View.VISIBLE : View.GONE);
                    mBinding.tvCommentMore.setOnClickListener(v -> {
                        if (!DataUtil.isLogin()) {
                            LoginActivity.start(CourseProfessionalDetailActivity.this);
                            return;
                        }
                        CourseProfessionalCommentDetailActivity.start(CourseProfessionalDetailActivity.this, mCourse);
                    });
                }
            }
        });
    }

    /**
     * The notice observer handles the response.
     */
    void reqNotice(CourseBean data) {
        mCourseVm.reqNotice(data);
    }

    /**
     * Records a share on one channel; the type string is one of the share cases handled by the
     * interactions observer.
     */
    private void reqShare(String type) {
        mCourseVm.reqInteractions(type, "course", mCourse.id, false);
    }

    @Override
    protected <T> void dealWithEvent(int type, T eventData) {
        super.dealWithEvent(type, eventData);
        // 1: payment state changed, 2: share callback
        if (type == 1) {
            // A payment event carries a Boolean; true hides the purchase bar, false leaves the bar
            // as it is.
            mCourse.isPaid = (Boolean) eventData;
            if (mCourse.isPaid) {
                mBinding.rlBottom.setVisibility(View.GONE);
            }
        } else if (type == 2) {
            reqShare((String) eventData);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results to the share SDK so it can finish its share callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // returning from the share screen restores the normal layout
        if (requestCode == 1001) {
            dealLayoutByShare(false);
        }
    }


    @Override
    protected ActivityCourseProfessionalDetailsBinding initBinding(LayoutInflater inflater) {
        // Inflates the view binding that BaseActivity exposes as mBinding.
        return ActivityCourseProfessionalDetailsBinding.inflate(inflater);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its tick and finish callbacks no longer update views after the
        // screen is gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
        // Removes every listener this screen added, so completed downloads no longer call back
        // into its adapters.
        for (ResourceDownloadHelper.Listener listener : mDownloadListeners) {
            ResourceDownloadHelper.getInstance().removeListener(listener);
        }
    }


}
