/*
 * Shows one professional course's detail page and handles its likes, sharing, comments, video
 * tasks and test-paper documents. init asks CourseVm for the course, and the course-data observer
 * in initResponse stores the result in mCourse and then builds every section, so mCourse is null
 * until that first successful response. User actions go back through CourseVm requests; the
 * interaction, notice and comment observers patch the views when the answers arrive. Downloads go
 * through ResourceDownloadHelper, Downloader and the download table, whose records decide the
 * download icons and whether local files open. Sharing captures the page as an image in a
 * share-only layout, and onActivityResult restores the normal layout.
 */
package com.welrinor.shenlun.ui.activity;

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
import com.welrinor.shenlun.databinding.ActivityCourseProfessionalDetailsBinding;
import com.welrinor.shenlun.http.DataResponse;
import com.welrinor.shenlun.manager.LoginManager;
import com.welrinor.shenlun.model.bean.CourseBean;
import com.welrinor.shenlun.model.bean.DocDownloadBean;
import com.welrinor.shenlun.model.bean.QsCommentBean;
import com.welrinor.shenlun.model.bean.ResourceDownloadBean;
import com.welrinor.shenlun.model.db.AppDataBase;
import com.welrinor.shenlun.model.db.entity.DownloadEntity;
import com.welrinor.shenlun.ui.adapter.BaseAdapter;
import com.welrinor.shenlun.ui.dialog.CourseCommentDialog;
import com.welrinor.shenlun.ui.dialog.KeFuDialog;
import com.welrinor.shenlun.ui.dialog.ResourceDownloadDialog;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.CoursePayUtil;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.Downloader;
import com.welrinor.shenlun.util.FileUtils;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.util.ResourceDownloadHelper;
import com.welrinor.shenlun.util.StatusBarUtils;
import com.welrinor.shenlun.util.TimeCount;
import com.welrinor.shenlun.vm.CourseVm;
import com.welrinor.shenlun.widgets.PullRefreshRecycleView;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

// 专业课详情
public class CourseProfessionalDetailActivity extends BaseActivity<ActivityCourseProfessionalDetailsBinding> {

    /**
     * Sort key sent with comment requests. The toggle on llCommentCondition only switches between
     * "-topReplyCount" and "-seq", so the first tap always moves to the by-popularity order.
     */
    private String sortByComment = "seq";
    /**
     * Every listener registered on the ResourceDownloadHelper singleton from this page is kept
     * here so onDestroy can unregister each one.
     */
    private final List<ResourceDownloadHelper.Listener> mDownloadListeners = new ArrayList<>();
    /**
     * These two flags record whether the user expanded the course description or the teacher
     * description; dealLayoutByShare reads them so the share layout leaves an expanded section as
     * it is.
     */
    boolean isTitleOpen = false;
    boolean isTeacherDescOpen = false;
    /**
     * URL of the last media item typed "serviceQR", filled when the course loads and passed to
     * KeFuDialog.
     */
    String kefuQr = "";
    CourseBean mCourse;
    CourseVm mCourseVm;
    /**
     * Guards the share capture so the global-layout callback in dealShareEvent takes one snapshot
     * per share tap; dealShareEvent resets it before each new capture.
     */
    boolean screening = false;

    @Override
    protected void init() {
        // The view model must exist before initResponse registers observers on its LiveData
        // fields.
        mCourseVm = new ViewModelProvider(this).get(CourseVm.class);
        String courseId = getIntent().getStringExtra("course_id");
        String commentId = getIntent().getStringExtra("comment_id");
        queryCourse(courseId);
        // A comment id from the three-argument start opens that comment's detail at once, but only
        // for a logged-in user; the course still loads underneath.
        if (!TextUtils.isEmpty(commentId) && LoginManager.INSTANCE.isLogin()) {
            CourseCommentDetailActivity.start(this, commentId);
        }
    }

    private void queryCourse(String courseId) {
        mCourseVm.queryCourseDetail(courseId);
    }


    /**
     * Needs mCourse to be set, so it is first called from the course-data observer; the result
     * arrives in the commentList observer.
     */
    private void reqComments() {
        mCourseVm.getCourseComments(mCourse.id, "course", sortByComment);
    }

    /**
     * Records one view of the course; the fourth argument is false, the same value reqShare sends,
     * and the "view" case of the interaction observer does nothing with the reply.
     */
    private void reqAddWatchCount() {
        mCourseVm.reqInteractions("view", "course", mCourse.id, false);
    }


    /**
     * Opens the download dialog for one task video and refreshes that task's row when the download
     * completes, which lets onUpdate see the new database record and switch the icon.
     */
    private void downloadVideoFile(CourseBean.MediaBean bean, int position, BaseAdapter<CourseBean.CourseTask> adapter) {
        String coverPath = "";
        // The loop does not stop at the first match, so if several media items are typed
        // "courseCover", the last one supplies the cover path.
        for (CourseBean.MediaBean mediaBean : mCourse.media) { // 封面
            if ("courseCover".equals(mediaBean.type)) {
                coverPath = mediaBean.publicURL;
            }
        }

        List<ResourceDownloadBean> list = new ArrayList<>();
        ResourceDownloadBean resourceDownloadBean = new ResourceDownloadBean(bean.id, bean.title, bean.publicURL, coverPath, "课程视频");
        // The dialog gets a single-item list, and this item is marked as the current one.
        resourceDownloadBean.isCur = true;
        list.add(resourceDownloadBean);

        ResourceDownloadDialog dialog = new ResourceDownloadDialog(this, list);
        dialog.show();

        // Only onComplete reacts; position is the row's layout position when its icon was tapped,
        // so only that row is rebound.
        ResourceDownloadHelper.Listener listener = new ResourceDownloadHelper.Listener() {
            @Override
            public void onProgress(ResourceDownloadBean bean) {

            }

            @Override
            public void onStart(ResourceDownloadBean bean) {

            }

            @Override
            public void onComplete(ResourceDownloadBean bean) {
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onPause(ResourceDownloadBean bean) {

            }
        };
        // The listener is set on the shared helper and also saved, because the helper outlives
        // this activity and onDestroy must remove it.
        ResourceDownloadHelper.getInstance().setListener(listener);
        mDownloadListeners.add(listener);
    }

    /**
     * Downloads one test-paper document into the video download directory. When it finishes, a
     * download record keyed by the media id is saved, and the pager's tap handler and
     * checkDocDownloadFinish look for that record.
     */
    private void downloadDocFile(CourseBean.MediaBean data) {
        String url = data.publicURL;
        String id = data.id;
        DocDownloadBean docDownloadBean = new DocDownloadBean(id, data.title, "套卷文档", url, "doc");
        Downloader.create(FileUtils.getVideoDownloadDir(), docDownloadBean)
                .setDownloadListener(new Downloader.DownloadListener<DocDownloadBean>() {
                    @Override
                    public void onSuccess(BaseDownloadTask task, int count) {

                    }

                    @Override
                    public void onError(BaseDownloadTask task, int errorCount) {

                    }

                    // Only the first bean of the completed list is read, matching the single
                    // DocDownloadBean given to Downloader.create.
                    @Override
                    public void onCompleted(List<DocDownloadBean> datas) {
                        DocDownloadBean bean = datas.get(0);

                        DownloadEntity downloadEntity = new DownloadEntity();
                        downloadEntity.setData(
                                bean.getUuid(),
                                bean.getTitle(),
                                bean.getFileType(),
                                bean.getType(),
                                bean.getLocalPath(),
                                bean.getFileName(),
                                DateUtil.getNowTime());
                        // The record is inserted before showDocBtnState runs, so the icon check
                        // counts this document. With several documents, the icon shows done only
                        // after the last one has been recorded.
                        AppDataBase.getInstance().getDownloadDao().insert(downloadEntity);
                        showDocBtnState();
                    }

                    @Override
                    public void onStart(BaseDownloadTask task, int curCount, int total) {

                    }

                    @Override
                    public void onPause(BaseDownloadTask task) {

                    }

                    @Override
                    public void onProgress(BaseDownloadTask task, BigDecimal totalPercent, int curCount, int totalCount) {

                    }
                })
                .start();
    }

    /**
     * Keeps the media items typed "word" in course order; initRvPager builds the same list with
     * its own loop.
     */
    private List<CourseBean.MediaBean> getDocList() {
        List<CourseBean.MediaBean> list = new ArrayList<>();
        for (CourseBean.MediaBean bean : mCourse.media) {
            if (bean.type.equals("word")) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Shows the done icon when every document has a download record, otherwise the download icon.
     */
    private void showDocBtnState() {
        mBinding.ivPagerDownload.setImageResource(checkDocDownloadFinish() ? R.mipmap.ic_download_done : R.mipmap.icon_task_download);
    }

    /**
     * Runs one database lookup per document and checks only that a record exists, not that its
     * file is still on disk.
     */
    private boolean checkDocDownloadFinish() {
        List<CourseBean.MediaBean> docList = getDocList();
        int count = 0;
        for (CourseBean.MediaBean media : docList) {
            DownloadEntity downloadEntity = AppDataBase.getInstance().getDownloadDao().queryByUuid(media.id);
            if (downloadEntity != null) {
                count++;
            }
        }
        // An empty document list gives 0 == 0, so a course with no documents reports finished and
        // shows the done icon.
        return count == docList.size();
    }

    /**
     * Wires the bottom action bar: share, customer service, comment and like. Each handler first
     * sends logged-out users to LoginActivity, and customer service and commenting also require a
     * paid course.
     */
    private void funcLayout() {
        mBinding.tvShareNum.setText("" + mCourse.shareCount);

        mBinding.llShare.setOnClickListener(view -> {
            if (!LoginManager.INSTANCE.isLogin()) {
                LoginActivity.start(CourseProfessionalDetailActivity.this);
            } else {
                dealShareEvent();
            }
        });
        // The dialog gets kefuQr, which stays the empty string when the course has no "serviceQR"
        // media.
        mBinding.llKefu.setOnClickListener(view -> {
            if (!LoginManager.INSTANCE.isLogin()) {
                LoginActivity.start(CourseProfessionalDetailActivity.this);
            } else if (!mCourse.isPaid) {
                ToastUtils.showShort("请先购买课程哦");
            } else {
                new KeFuDialog(CourseProfessionalDetailActivity.this, kefuQr).show();
            }
        });
        // commentDialog is created in loadCourseInfo, which the course observer calls before
        // funcLayout, so it is normally set by the time this can be tapped.
        mBinding.llComment.setOnClickListener(view -> {
            if (!LoginManager.INSTANCE.isLogin()) {
                LoginActivity.start(CourseProfessionalDetailActivity.this);
            } else if (!mCourse.isPaid) {
                ToastUtils.showShort("请报名后评论");
            } else {
                if (commentDialog != null) {
                    commentDialog.show();
                }
            }
        });
        mBinding.tvZanNum.setText("" + mCourse.likeCount);
        updateFuncState(mBinding.llZan, mCourse.isLike);
        // The bar's current selected state is sent as the last argument of the like request. The
        // interaction observer then sets the new selected state from the response's cancel flag,
        // not from this tap.
        mBinding.llZan.setOnClickListener(view -> {
            if (!LoginManager.INSTANCE.isLogin()) {
                LoginActivity.start(CourseProfessionalDetailActivity.this);
            } else {
                reqZan(mBinding.llZan.isSelected());
            }
        });
    }

    /**
     * Uses the same interaction request as views and shares, with type "like" and target "course".
     */
    private void reqZan(boolean isSelected) {
        mCourseVm.reqInteractions("like", "course", mCourse.id, isSelected);
    }

    /**
     * Switches the page between its normal layout and the share-capture layout. true hides the
     * comment, task, paper and action sections, the dividers and the bottom bar, and shows the
     * share header, share footer and QR code; false reverses each of these.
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
        // If the user has not expanded the description, it is shown only while sharing and hidden
        // again afterwards. If it is already expanded, it is left visible in both modes.
        if (!isTitleOpen) {
            mBinding.tvContent.setVisibility(isShare ? View.VISIBLE : View.GONE);
        }

        // A collapsed teacher description is drawn on several lines for the share image and goes
        // back to one line when sharing ends.
        if (!isTeacherDescOpen) {
            mBinding.tvTeacherDesc.setSingleLine(!isShare);
        }
    }

    /**
     * Encodes the fixed download link as a 100 dp square QR bitmap for the share footer, so it
     * appears in the captured share image.
     */
    private void createQrCode() {
        Bitmap bitmap = FileUtils.createQrCode("http://app-download.example", SizeUtils.dp2px(100), SizeUtils.dp2px(100));
        mBinding.includeShareBottom.ivQrCode.setImageBitmap(bitmap);
    }

    /**
     * The extra key "course_id" must match the one init reads; this form passes no comment id, so
     * nothing opens on top of the page.
     */
    public static void start(Context context, String cortId) {
        Intent intent = new Intent(context, CourseProfessionalDetailActivity.class);
        intent.putExtra("course_id", cortId);
        context.startActivity(intent);
    }

    /**
     * Also passes a comment id, which init opens in CourseCommentDetailActivity if the user is
     * logged in.
     */
    public static void start(Context context, String cortId, String commentId) {
        Intent intent = new Intent(context, CourseProfessionalDetailActivity.class);
        intent.putExtra("course_id", cortId);
        intent.putExtra("comment_id", commentId);
        context.startActivity(intent);
    }

    /**
     * Capture flow: switch to the share layout, wait for the next layout pass so the new
     * visibilities are measured, render llContains to a file, compress it, publish the file
     * through App.setShareFile and open ShareActivity.
     */
    private void dealShareEvent() {
        // Cleared before each share so the new layout pass can take a fresh snapshot.
        screening = false;
        dealLayoutByShare(true);
        // The listener removes itself on its first call, so later layout changes on the scroll
        // view trigger no more captures.
        mBinding.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBinding.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The first callback sets the flag and continues; any other callback that gets
                // here before the next share returns at once.
                if (!screening) {
                    screening = true;
                } else {
                    return;
                }
                // Renders the whole content container, including the share-only header, footer and
                // QR code that were made visible just before.
                File bFileByView = FileUtils.getFileByView(mBinding.llContains);

                // 压缩的目标路径
                String cacheDir = getExternalCacheDir().getAbsolutePath();
                String path = cacheDir + "/luban_images";
                File pathFile = new File(path);
                if (!pathFile.exists()) pathFile.mkdirs();

                // Luban compresses the rendered file into the luban_images folder of the external
                // cache. Files at or under the ignoreBy size and names ending in .gif are passed
                // over, per the builder calls below.
                Luban.Builder builder = Luban.with(getBaseContext());
                builder.load(bFileByView);

                // ignoreBy设置不压缩的大小
                // Luban中filter方法返回false就不会对当前图片进行压缩
                // targetDir压缩后图片的保存路径

                builder.ignoreBy(100)
                        .setTargetDir(path)
                        .filter(s -> !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif"))
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            // Both callbacks open ShareActivity: success shares the compressed
                            // file, and an error falls back to the uncompressed snapshot, so a
                            // failed compression still reaches the share screen.
                            @Override
                            public void onSuccess(File file) {
                                dismissLoading();
                                App.setShareFile(file);
                                ShareActivity.start(CourseProfessionalDetailActivity.this);
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissLoading();
                                App.setShareFile(bFileByView);
                                ShareActivity.start(CourseProfessionalDetailActivity.this);
                            }
                        }).launch();
            }
        });
    }

    /**
     * Sets the like bar's selected state, including every child, and shows a count worked out from
     * the loaded course, whose likeCount and isLike this class never changes.
     */
    private void updateFuncState(LinearLayout group, boolean isSelect) {
        mBinding.llZan.setSelected(isSelect);
        for (int i = 0; i < group.getChildCount(); i++) {
            View childItem = group.getChildAt(i);
            childItem.setSelected(isSelect);
        }
        // The count moves only when the new state differs from the loaded one. With likeCount 10:
        // loaded liked and still selected shows 10, loaded unliked and now selected shows 11,
        // loaded liked and now unselected shows 9.
        if (isSelect) {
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
     * Created in loadCourseInfo; its submit callback posts the comment, and the addComment
     * observer resets and closes it.
     */
    CourseCommentDialog commentDialog;

    /**
     * Fills the header, teacher card, counters and enrollment time tip from mCourse, then calls
     * showBottomStateUI. A course whose applyStatus is "ordering" also starts a countdown to the
     * enrollment start.
     */
    private void loadCourseInfo() {
        mBinding.tvTitle.setText(mCourse.title);
        mBinding.ivTitleArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isTitleOpen = !isTitleOpen;
                mBinding.ivTitleArrow.setImageResource(isTitleOpen ? R.mipmap.icon_arrow_top : R.mipmap.icon_arrow_down);
                mBinding.tvContent.setVisibility(isTitleOpen ? View.VISIBLE : View.GONE);
            }
        });

        // Every "courseCover" item is loaded into the same view, so the last one is the image left
        // showing.
        for (CourseBean.MediaBean mediaBean : mCourse.media) {
            if ("courseCover".equals(mediaBean.type)) {
                GlideUtils.loadImage(this, mediaBean.publicURL, mBinding.ivPic);
            }
        }

        // Submitted text is posted as a course comment with an empty final argument.
        commentDialog = new CourseCommentDialog(this, new CourseCommentDialog.OnOperateListener() {
            @Override
            public void onClick(String content) {
                mCourseVm.reqAddComment(mCourse.id, "course", content, "");
            }
        });


        // Stays empty if the teacher has no "avatar" media; an exception while reading the
        // teacher's media is caught and printed, and the image load still runs with whatever url
        // holds.
        String url = "";
        try {
            for (CourseBean.MediaBean mediaBean : mCourse.teacher.media) {
                if ("avatar".equals(mediaBean.type)) {
                    url = mediaBean.publicURL;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        GlideUtils.loadImage(this, url, mBinding.ivTeacher);
        mBinding.tvContent.setText(mCourse.desc);
        mBinding.tvTeacherName.setText(mCourse.teacher.name);
        mBinding.tvTeacherDesc.setText(mCourse.teacher.desc);

        mBinding.tvTeacherDescOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isTeacherDescOpen = !isTeacherDescOpen;

                mBinding.tvTeacherDescOpen.setText(isTeacherDescOpen ? "收起" : "详情");
                mBinding.tvTeacherDesc.setSingleLine(!isTeacherDescOpen);
            }
        });

        // After 100 ms, once the text has been laid out and has a line count, the flag is set to
        // the opposite of the wanted state and performClick flips it. A multi-line description
        // ends collapsed, showing "详情"; a one-line description ends expanded, with its toggle kept
        // INVISIBLE.
        mBinding.tvTeacherDescOpen.postDelayed(() -> {
            mBinding.tvTeacherDescOpen.setVisibility(mBinding.tvTeacherDesc.getLineCount() == 1 ? View.INVISIBLE : View.VISIBLE);
            isTeacherDescOpen = !(mBinding.tvTeacherDesc.getLineCount() == 1);
            mBinding.tvTeacherDescOpen.performClick();
        }, 100);


        mBinding.ivTitleArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isTitleOpen = !isTitleOpen;
                mBinding.ivTitleArrow.setImageResource(isTitleOpen ? R.mipmap.icon_arrow_top : R.mipmap.icon_arrow_down);
                mBinding.tvContent.setVisibility(isTitleOpen ? View.VISIBLE : View.GONE);
            }
        });

        mBinding.tvRemindNum.setText(mCourse.noticeCount + "人已设置提醒");
        mBinding.tvBuyNum.setText(mCourse.paidCount + "人购买");
        mBinding.tvWatch.setText(mCourse.viewCount + "人次");
        mBinding.tvCourseMaxNum.setText("招生" + mCourse.seatCount + "人");

        // openTime goes from UTC through DateUtil.utcToDate to milliseconds, is formatted as
        // yyyy-MM-dd, and gets "开课" appended; this text shows whenever no countdown is running.
        String openDate = DateUtil.dateToString(TimeUtils.string2Millis(DateUtil.utcToDate(mCourse.openTime)), "yyyy-MM-dd") + "开课";
        // applyStatus "ordering" means enrollment has not opened yet, so the tip counts down to
        // applyTime.
        if (mCourse.getApplyStatus().equals("ordering")) {
            long millis = TimeUtils.string2Millis(DateUtil.utcToDate(mCourse.applyTime));
            // The duration is applyTime in milliseconds minus the current time, with 1000 ms
            // between ticks; the counter is kept in timeCount so onDestroy can cancel it.
            timeCount = new TimeCount(millis - System.currentTimeMillis(), 1000);
            timeCount.setOnFinishListener(new TimeCount.OnFinishListener() {
                @Override
                public void onTick(long seconds) {
                    // The tick value is treated as whole seconds. Example: 90061 gives 90061/86400
                    // = 1 day, 90061/3600 = 25, %24 = 1 hour, 90061/60 = 1501, %60 = 1 minute, and
                    // 90061%60 = 1 second, shown as 1天 01:01:01.
                    long day = seconds / 86400;
                    long hour = seconds / 3600 % 24;
                    long minute = seconds / 60 % 60;
                    long second = seconds % 60;
                    mBinding.tvCourseTimeTip.setText(String.format("报名开始还有%d天 %02d:%02d:%02d", day, hour, minute, second));
                }

                // When the countdown ends, the course is switched locally to "applying" and the
                // bottom bar is redrawn, without reloading from the server, so the buy button can
                // appear.
                @Override
                public void onFinish() {
                    mBinding.tvCourseTimeTip.setText(openDate);
                    mCourse.applyStatus = "applying";
                    showBottomStateUI();
                }
            }).start();
        } else {
            mBinding.tvCourseTimeTip.setText(openDate);
        }

        // Called once after the countdown setup; onFinish calls it again. It only makes views
        // visible, so the second call adds the new state's view on top of the earlier one.
        showBottomStateUI();
    }

    /**
     * Set only when a countdown starts; onDestroy cancels it when it is not null.
     */
    TimeCount timeCount;

    void reqNotice(CourseBean course) {
        mCourseVm.reqNotice(course);
    }

    /**
     * Chooses the bottom bar from applyStatus ("ordering", "applying" or "opened"), isNoticeOn,
     * isPaid and the seat count. It handles these states: remind button, not-started text, full,
     * buy button, already paid, enrollment over, or a hidden bar for a paid course that has
     * opened.
     */
    private void showBottomStateUI() {
        // opened    applying  ordering
        if (mCourse.getApplyStatus().equals("ordering") && !mCourse.isNoticeOn) {
            // Before enrollment opens and with no reminder set, the remind button is shown; the
            // notice observer later replaces it with the not-started text.
            mBinding.tvRemind.setVisibility(View.VISIBLE);
            mBinding.tvRemind.setOnClickListener(view -> {
                if (!LoginManager.INSTANCE.isLogin()) {
                    LoginActivity.start(CourseProfessionalDetailActivity.this);
                    return;
                }
                reqNotice(mCourse);
            });
        } else if (mCourse.getApplyStatus().equals("ordering") && mCourse.isNoticeOn) {
            mBinding.tvFailState.setVisibility(View.VISIBLE);
            mBinding.tvFailState.setText("报名未开始");
        } else if (mCourse.getApplyStatus().equals("opened") || mCourse.getApplyStatus().equals("applying")) {
            // A full course (seatCount no greater than paidCount, for example 30 seats and 30
            // paid) shows "已报满" before any isPaid check, even for a user who has already paid.
            if (mCourse.seatCount <= mCourse.paidCount) {
                mBinding.tvFailState.setVisibility(View.VISIBLE);
                mBinding.tvFailState.setText("已报满");
                mBinding.tvBuyNum.setVisibility(View.VISIBLE);
                mBinding.tvRemindNum.setVisibility(View.GONE);
            } else if (mCourse.getApplyStatus().equals("applying") && !mCourse.isPaid) {
                // The buy block shows the struck-through original price and the current price;
                // tapping it starts CoursePayUtil for a logged-in user.
                mBinding.llBuy.setVisibility(View.VISIBLE);
                mBinding.tvOldPrice.setText("¥" + mCourse.price);
                mBinding.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                mBinding.tvRealPrice.setText("¥" + mCourse.priceNow);

                mBinding.llBuy.setOnClickListener(view -> {
                    if (!LoginManager.INSTANCE.isLogin()) {
                        LoginActivity.start(CourseProfessionalDetailActivity.this);
                        return;
                    }
                    CoursePayUtil.getInstance().startPay(mCourse);
                });
            } else if (mCourse.getApplyStatus().equals("applying") && mCourse.isPaid) {
                // While enrollment is open, a paid user sees the paid marker instead of the buy
                // button.
                mBinding.tvPaid.setVisibility(View.VISIBLE);
            } else if (mCourse.getApplyStatus().equals("opened") && !mCourse.isPaid) {
                // After the course opens, an unpaid user sees that enrollment has ended, and the
                // buyer count replaces the reminder count.
                mBinding.tvFailState.setVisibility(View.VISIBLE);
                mBinding.tvFailState.setText("报名结束");
                mBinding.tvBuyNum.setVisibility(View.VISIBLE);
                mBinding.tvRemindNum.setVisibility(View.GONE);
            } else if (mCourse.getApplyStatus().equals("opened") && mCourse.isPaid) {
                // A paid user on an opened course gets no bottom bar.
                mBinding.rlBottom.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Sets up the comment preview list, whose data comes from the commentList observer, plus the
     * sort toggle. Refresh, load-more and overscroll are turned off, so new data arrives only
     * through reqComments.
     */
    private void initRvComment() {
        BaseAdapter<QsCommentBean> courseCommentAdapter = new BaseAdapter<QsCommentBean>(R.layout.item_course_professional_comment) {

            @Override
            public int getItemCount() {
                // The preview shows at most three comments whatever the page returns; the observer
                // shows the "more" link when the total is over three.
                return Math.min(super.getItemCount(), 3);
            }

            @Override
            public void onUpdate(BaseViewHolder helper, QsCommentBean item, int position) {

                GlideUtils.loadCircleImage(mContext, item.getUserAvatarUrl(), R.mipmap.ic_avatar_default, helper.getView(R.id.iv));
                helper.setText(R.id.tv_name, item.getUserName());
                helper.setText(R.id.tv_time, DateUtil.utcToDate(item.getUpdateTime()));
                helper.setText(R.id.tv_content, item.getContent());


            }
        };

        courseCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });


        mBinding.rvComment.setAdapter(courseCommentAdapter, new PullRefreshRecycleView.OnRequestListener() {
            @Override
            public void onDeal(boolean isLoadMoreState) {
                reqComments();
            }
        });
        mBinding.rvComment.setRefreshEnable(false);
        mBinding.rvComment.setLoadMoreEnable(false);
        mBinding.rvComment.setEnableOverScrollDrag(false);

        // Each tap flips the sort order and refetches, and the label is updated to match the new
        // order.
        mBinding.llCommentCondition.setOnClickListener(view3 -> {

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
     * Builds the task list from mCourse.courseTasks. Each row shows the title and date range, plus
     * watch and download controls when the task has media, and only the first media item is used.
     */
    private void initRvTask() {


        BaseAdapter<CourseBean.CourseTask> adapter = new BaseAdapter<CourseBean.CourseTask>(R.layout.item_course_professional_task) {
            @Override
            public void onUpdate(BaseViewHolder helper, CourseBean.CourseTask item, int position) {

                helper.setText(R.id.tv_content, item.title);
                // Takes the first ten characters of startTime and endTime, expecting a
                // year-month-day prefix, swaps dashes for dots and joins them with a dash. A value
                // shorter than ten characters throws here, and this line is outside the try block.
                String time = item.startTime.substring(0, 10).replaceAll("-", ".") + "-" + item.endTime.substring(0, 10).replaceAll("-", ".");
                helper.setText(R.id.tv_time, time);

                if (CommUtils.isListNotEmpty(item.media)) {
                    try {
                        CourseBean.MediaBean bean = item.media.get(0);
                        String url = bean.publicURL;
                        // The media bean is given the task's title so the download dialog shows
                        // the task name.
                        bean.title = item.title;
                        LogUtils.e(url);
                        String id = bean.id;
                        DownloadEntity downloadEntity = AppDataBase.getInstance().getDownloadDao().queryByUuid(id);
                        // A video counts as downloaded only when a record exists, its local path
                        // is not empty and the file is still on disk.
                        boolean isDownload = downloadEntity != null && !TextUtils.isEmpty(downloadEntity.getLocalPath()) && (new File(downloadEntity.getLocalPath())).exists();
                        ((ImageView) helper.getView(R.id.iv_download)).setImageResource(isDownload ? R.mipmap.ic_download_done : R.mipmap.icon_task_download);
                        if (isDownload) {

                            // For a downloaded video the bean's URL is pointed at the local file,
                            // so the watch button plays from disk instead of the network.
                            bean.publicURL = downloadEntity.getLocalPath();
                        } else {
                            try {
                                // Otherwise any record found is deleted, so a file removed outside
                                // the app loses its record; a failure in the delete is only
                                // printed.
                                AppDataBase.getInstance().getDownloadDao().delete(downloadEntity);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        helper.getView(R.id.iv_download).setOnClickListener(view3 -> {
                            if (!LoginManager.INSTANCE.isLogin()) {
                                LoginActivity.start(CourseProfessionalDetailActivity.this);
                                return;
                            }
                            if (!mCourse.isPaid) {
                                ToastUtils.showShort("请先购买课程");
                                return;
                            }
                            if (isDownload) {
                                ToastUtils.showShort("已下载");
                            } else {
                                // The adapter itself is passed so the completion listener can
                                // refresh this row by position.
                                downloadVideoFile(bean, helper.getLayoutPosition(), this);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // Rows without media hide both the watch and download controls.
                helper.setVisible(R.id.tv_watch_video, CommUtils.isListNotEmpty(item.media));
                helper.setVisible(R.id.iv_download, CommUtils.isListNotEmpty(item.media));

                helper.getView(R.id.tv_watch_video).setOnClickListener(view3 -> {
                    if (!LoginManager.INSTANCE.isLogin()) {
                        LoginActivity.start(CourseProfessionalDetailActivity.this);
                        return;
                    }
                    if (!mCourse.isPaid) {
                        ToastUtils.showShort("请先购买课程");
                        return;
                    }
                    try {
                        // Plays the first media item's URL, which is the local path if the row was
                        // bound while the file was present.
                        CourseBean.MediaBean mediaBean = item.media.get(0);
                        if (!TextUtils.isEmpty(mediaBean.publicURL)) {
                            VideoPlayActivity.start(mContext, item.title, mediaBean.publicURL);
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

        // The adapter is attached before the task data is handed over.
        mBinding.rvTask.dealRecycleViewData(mCourse.courseTasks);
        mBinding.rvTask.setRefreshEnable(false);
        mBinding.rvTask.setLoadMoreEnable(false);
        mBinding.rvTask.setEnableOverScrollDrag(false);
    }

    /**
     * Builds the test-paper list from the same "word" media that getDocList returns, shows their
     * count, and wires the single download button for all documents.
     */
    private void initRvPager() {
        List<CourseBean.MediaBean> list = new ArrayList<>();
        for (CourseBean.MediaBean bean : mCourse.media) {
            if (bean.type.equals("word")) {
                list.add(bean);
            }
        }
        mBinding.tvPagerNum.setText(list.size() + "张");
        BaseAdapter<CourseBean.MediaBean> adapter = new BaseAdapter<CourseBean.MediaBean>(R.layout.item_course_professional_pager) {
            @Override
            public void onUpdate(BaseViewHolder helper, CourseBean.MediaBean item, int position) {
                helper.setText(R.id.tv_title, item.originalname);
            }
        };


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped document opens from its download record's local path; with no record,
                // the user is asked to download the papers first.
                CourseBean.MediaBean mediaBean = (CourseBean.MediaBean) adapter.getData().get(position);
                DownloadEntity downloadEntity = AppDataBase.getInstance().getDownloadDao().queryByUuid(mediaBean.id);
                // This check needs only a record with a non-null path; it does not check that the
                // file is still on disk.
                if (downloadEntity != null) {
                    if (downloadEntity.getLocalPath() != null) {
                        FileUtils.openWordFile(CourseProfessionalDetailActivity.this, downloadEntity.getLocalPath());
                    } else {
                        ToastUtils.showShort("数据有误，请检查媒体资源");
                    }

                } else {
                    ToastUtils.showShort("请先下载试卷");
                }

            }
        });


        mBinding.rvTestPager.setAdapter(adapter);

        mBinding.rvTestPager.dealRecycleViewData(list);
        mBinding.rvTestPager.setRefreshEnable(false);
        mBinding.rvTestPager.setLoadMoreEnable(false);
        mBinding.rvTestPager.setEnableOverScrollDrag(false);
        // The icon is set from the records before any click, and downloadDocFile updates it after
        // each finished document.
        showDocBtnState();
        mBinding.ivPagerDownload.setOnClickListener(view -> {
            if (!LoginManager.INSTANCE.isLogin()) {
                LoginActivity.start(CourseProfessionalDetailActivity.this);
                return;
            }
            if (!mCourse.isPaid) {
                ToastUtils.showShort("请先购买课程");
                return;
            }
            // When any document lacks a record, every document is downloaded again, including ones
            // that already have a record.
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
        //设置沉浸式状态栏
        StatusBarUtils.setStatusBarTheme(this, false);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black));
    }

    @Override
    protected ActivityCourseProfessionalDetailsBinding initBinding(LayoutInflater inflater) {
        return ActivityCourseProfessionalDetailsBinding.inflate(inflater);
    }

    /**
     * Registers the observers for the course detail, interactions, notice, new comment and comment
     * list responses; each observer updates the views for its own request.
     */
    @Override
    protected void initResponse() {
        mCourseVm.courseData.observe(this, new Observer<DataResponse<CourseBean>>() {
            @Override
            public void onChanged(DataResponse<CourseBean> courseBean) {
                if (courseBean.isSuccess()) {
                    CourseBean tmp = courseBean.getData();
                    if (tmp != null) {

                        mCourse = tmp;
                        // The last "serviceQR" media item supplies the customer-service QR URL.
                        for (CourseBean.MediaBean bean : mCourse.media) {
                            if ("serviceQR".equals(bean.type)) {
                                kefuQr = bean.publicURL;
                            }
                        }

                        // The order matters: loadCourseInfo creates commentDialog and the bottom
                        // bar before funcLayout uses them, and the two requests run last because
                        // they read mCourse.id. Each successful course response runs all of this
                        // again.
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
                    showToast(courseBean.getMessage());
                }
            }
        });
        // View replies are ignored, like replies redraw the like bar, and each share platform type
        // adds one to the share count; other types fall through the switch.
        mCourseVm.interactionsResponse.observe(this, bean -> {
            switch (bean.type) {
                case "view":
                    break;
                case "like":
                    // cancel true means the like was removed, so the bar is unselected and the
                    // count is recalculated against the loaded course.
                    updateFuncState(mBinding.llZan, !bean.cancel);
                    break;
                case "share_wx":
                case "share_wxMoments":
                case "share_wxMini":
                case "share_qq":
                case "share_qzone":
                case "share_dingtalk":
                    try {
                        // The displayed share count is parsed from the text view and incremented
                        // locally; text that is not a number leaves the count as it is and prints
                        // the error.
                        int count = Integer.parseInt(mBinding.tvShareNum.getText().toString());
                        mBinding.tvShareNum.setText("" + (count + 1));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    break;
            }

        });
        // Runs whenever the notice LiveData emits. It does not look at the response: it hides the
        // remind button and shows the not-started text.
        mCourseVm.notice.observe(this, bean -> {
            dismissLoading();
            ToastUtils.showShort("设置提醒成功");
            mBinding.tvRemind.setVisibility(View.GONE);
            mBinding.tvFailState.setVisibility(View.VISIBLE);
            mBinding.tvFailState.setText("报名未开始");
        });

        // A posted comment closes and resets the input dialog, then refetches the preview so the
        // new comment can appear.
        mCourseVm.addComment.observe(this, bean -> {
            if (commentDialog != null) {
                commentDialog.resetState();
                commentDialog.dismiss();
            }
            reqComments();
        });
        mCourseVm.commentList.observe(this, new Observer<DataResponse<List<QsCommentBean>>>() {
            @Override
            public void onChanged(DataResponse<List<QsCommentBean>> response) {
                if (response.isSuccess()) {
                    List<QsCommentBean> beans = response.getData();

                    // An empty page hides the comment header, its divider and the list; the count
                    // and "more" link come from the page's total, not from the list size.
                    mBinding.llCommentTip.setVisibility(beans.isEmpty() ? View.GONE : View.VISIBLE);
                    mBinding.vDivider2.setVisibility(beans.isEmpty() ? View.GONE : View.VISIBLE);
                    mBinding.rvComment.setVisibility(beans.isEmpty() ? View.GONE : View.VISIBLE);
                    mBinding.rvComment.dealRecycleViewData(beans);
                    mBinding.tvCommentNum.setText("" + response.getPageInfo().getDataCount());
                    // "More" appears only when the total is over the three-item preview cap, and
                    // it opens the full comment page for a logged-in user.
                    mBinding.tvCommentMore.setVisibility(response.getPageInfo().getDataCount() > 3 ? View.VISIBLE : View.GONE);

                    mBinding.tvCommentMore.setOnClickListener(view -> {
                        if (!LoginManager.INSTANCE.isLogin()) {
                            LoginActivity.start(CourseProfessionalDetailActivity.this);
                            return;
                        }
                        CourseProfessionalCommentDetailActivity.start(CourseProfessionalDetailActivity.this, mCourse);
                    });
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void reqShare(String platform) {
        mCourseVm.reqInteractions(platform, "course", mCourse.id, false);
    }


    /**
     * Event type 1 carries the payment result as a Boolean, and type 2 carries the share platform
     * string. Both are cast without checks, so a sender must use these types.
     */
    @Override
    protected <T> void dealWithEvent(int type, T msg) {
        super.dealWithEvent(type, msg);
        if (type == 1) {
            // After a successful payment the bottom bar is hidden; the rest of the page still uses
            // the old isPaid checks until the user taps something.
            mCourse.isPaid = (Boolean) msg;
            if (mCourse.isPaid) {
                mBinding.rlBottom.setVisibility(View.GONE);
            }
        } else if (type == 2) { // 分享
            // The platform string becomes the interaction type, matching the share cases handled
            // by the interaction observer.
            reqShare((String) msg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // The share request's result marks the return from sharing, so the page switches back from
        // its share layout here.
        if (requestCode == ShareActivity.REQUEST_CODE) {
            dealLayoutByShare(false);
        }
    }


    /**
     * Stops the enrollment countdown and unregisters every download listener added by
     * downloadVideoFile, so the shared helper stops calling into this activity's adapters.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeCount != null) {
            timeCount.cancel();
        }
        // Each listener saved in mDownloadListeners is removed one by one.
        for (ResourceDownloadHelper.Listener listener : mDownloadListeners) {
            ResourceDownloadHelper.getInstance().removeListener(listener);
        }
    }
}
