/*
 * Loads one course by the "course_id" extra through CourseVm and, once the courseData observer
 * receives it, builds the whole page from that single CourseBean: title, teacher,
 * like/share/note/download buttons, video player, buy dialog, comment list and section strip. A
 * course of type "basic" plays the video in its own media list, while other types play per-section
 * videos picked by loadVideoBySection, which sets curSection. Danmu, notes, downloads and progress
 * saving all read curSection. Results of likes, shares, danmu, payment orders and comments arrive
 * through the CourseVm observers registered in initResponse and update the views. The playback
 * position is saved in onDestroy and restored after the next load through VideoPlayProgressHelper.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cuieney.sdk.rxpay.RxPay;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.umeng.socialize.UMShareAPI;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.adapter.CourseCommentAdapter;
import com.welrinor.shenlun.base.App;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.bean.CourseBean;
import com.welrinor.shenlun.model.bean.CoursePayInfo;
import com.welrinor.shenlun.model.bean.DanMuBean;
import com.welrinor.shenlun.model.bean.QsCommentBean;
import com.welrinor.shenlun.model.bean.ResourceDownloadBean;
import com.welrinor.shenlun.model.bean.VideoDownloadBean;
import com.welrinor.shenlun.bean.VideoPlayProgress;
import com.welrinor.shenlun.databinding.ActivityCourseDetailsBinding;
import com.welrinor.shenlun.model.db.AppDataBase;
import com.welrinor.shenlun.model.db.entity.DownloadEntity;
import com.welrinor.shenlun.http.DataResponse;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.utils.DataUtil;
import com.welrinor.shenlun.utils.Downloader;
import com.welrinor.shenlun.util.FileUtils;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.util.StatusBarUtils;
import com.welrinor.shenlun.utils.UIHandler;
import com.welrinor.shenlun.utils.VideoPlayProgressHelper;
import com.welrinor.shenlun.vm.CourseVm;
import com.welrinor.shenlun.widgets.BaseAdapter;
import com.welrinor.shenlun.ui.dialog.CourseBuyDialog;
import com.welrinor.shenlun.ui.dialog.CourseCommentDialog;
import com.welrinor.shenlun.ui.dialog.CourseSectionDialog;
import com.welrinor.shenlun.widgets.CourseVideo;
import com.welrinor.shenlun.widgets.DanmuDialog;
import com.welrinor.shenlun.widgets.DownloadProgressDialog;
import com.welrinor.shenlun.widgets.NoteDialog;
import com.welrinor.shenlun.widgets.ResourceDownloadDialog;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 课程详情
 */
public class CourseDetailsActivity extends BaseActivity<ActivityCourseDetailsBinding> {


    /**
     * Single view model for every request. It is created in init, and initResponse observes its
     * LiveData fields.
     */
    CourseVm mCourseVm;
    /**
     * Null until the first successful course response. Almost every method here dereferences it,
     * so they run from that observer or later.
     */
    CourseBean mCourse;
    /**
     * Adapter backed directly by mCourse.courseSections, so isSelect flags changed in
     * loadVideoBySection appear after notifyDataSetChanged.
     */
    BaseAdapter<CourseBean.CourseSections> sectionsAdapter;
    /**
     * Section currently loaded into the player. For basic courses it stays null, and onDestroy
     * then saves a null section id.
     */
    CourseBean.CourseSections curSection;

    //课程评论列表
    CourseCommentAdapter mCommentAdapter;
    /**
     * List shared with mCommentAdapter. The commentList observer clears and refills it in place so
     * the adapter keeps the same reference.
     */
    List<QsCommentBean> commentBeanList = new ArrayList<>();
    /**
     * Sort key passed to getCourseComments. Clicking llCommentCondition toggles it between
     * "-topReplyCount" (by heat) and "-seq" (by time).
     */
    private String sortByComment = "-topReplyCount";

    //选集弹框
    CourseSectionDialog sectionDialog;
    //弹幕
    DanmuDialog danmuDialog;
    //评论
    CourseCommentDialog commentDialog;
    //笔记弹框
    NoteDialog noteDialog;
    //购买弹框
    CourseBuyDialog buyDialog;
    //下载进度
    DownloadProgressDialog downloadProgressDialog;
    Downloader<VideoDownloadBean> downloader;

    /**
     * Created only in initVideo, which is why onBackPressed and the player callbacks null-check it
     * before use.
     */
    OrientationUtils orientationUtils;

    /**
     * Open state of the course description below the title, flipped by the title arrow.
     */
    boolean isTitleOpen = false;
    /**
     * Whether the teacher description shows in full (true) or is cut to one line (false).
     */
    boolean isTeacherDescOpen = false;


    @Override
    protected ActivityCourseDetailsBinding initBinding(LayoutInflater inflater) {
        return ActivityCourseDetailsBinding.inflate(inflater);
    }

    @Override
    protected void initStatusBar() {
        //设置当前文字颜色为亮色
        StatusBarUtils.setStatusBarTheme(this, false);
        //设置当前状态栏颜色
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black));
    }

    /**
     * Reads the extras and starts the course query. If a comment id came in and the user is logged
     * in, CourseCommentDetailActivity opens on top right away while the query still completes
     * behind it.
     */
    @Override
    protected void init() {
        mCourseVm = new ViewModelProvider(this).get(CourseVm.class);
        String courseId = getIntent().getStringExtra("course_id");
        String commentId = getIntent().getStringExtra("comment_id");
        queryCourse(courseId);
        if (!TextUtils.isEmpty(commentId) && DataUtil.isLogin()) {
            CourseCommentDetailActivity.start(this, commentId);
        }
    }

    /**
     * Returns at once. The course arrives asynchronously through the courseData observer in
     * initResponse.
     */
    private void queryCourse(String courseId) {
        //先查询课程
        mCourseVm.queryCourseDetail(courseId);
    }

    private void initDownloadDialog() {
        downloadProgressDialog = new DownloadProgressDialog(this);
    }

    /**
     * 加载之前看到的课程进度
     */
    private void loadCacheProgress() {
        // A basic course just seeks its main video. Other types look for the section whose id
        // matches the saved sectionId, load it, then seek. The seek is posted 100 ms later so the
        // setUp and start click made before it are handled first.
        final VideoPlayProgress curProgress = VideoPlayProgressHelper.getInstance().getCurCourseProgress(mCourse.id);
        if (curProgress == null) {
            return;
        }
        if (mCourse.type.equals("basic")) {
            mBinding.videoView.postDelayed(() -> mBinding.videoView.seekTo(curProgress.curPosition), 100);
        } else {
             if (CommUtils.isListNotEmpty(mCourse.courseSections)) {
                for (CourseBean.CourseSections sections : mCourse.courseSections) {
                    if (sections.id.equals(curProgress.sectionId)) {
                        loadVideoBySection(sections);
                        mBinding.videoView.postDelayed(() -> mBinding.videoView.seekTo(curProgress.curPosition), 100);
                    }
                }
             }
        }
    }

    /**
     * Creates the comment dialog once and routes its text to reqAddComment. Both comment entry
     * points send logged-out users to LoginActivity instead of opening the dialog.
     */
    private void initCourseCommentDialog() {
        if (commentDialog == null) {
            commentDialog = new CourseCommentDialog(this, this::reqAddComment);
        }
        mBinding.tvComment.setOnClickListener(view -> {
            if (!DataUtil.isLogin()) {
                LoginActivity.start(this);
                return;
            }
            if (commentDialog != null) {
                commentDialog.show();
            }
        });
        mBinding.tvComment2.setOnClickListener(view -> {
            if (!DataUtil.isLogin()) {
                LoginActivity.start(this);
                return;
            }
            if (commentDialog != null) {
                commentDialog.show();
            }
        });
    }

    private void initNoteDialog() {
        if (noteDialog == null) {
            // The dialog gets curSection as it is at creation. Later section changes reach it
            // through setCourseSection in loadVideoBySection.
            noteDialog = new NoteDialog(this, mCourse, curSection, new NoteDialog.OnOperateListener() {
                @Override
                public void onClickShotPic() {
                    // A frame is captured from the player, saved as a file by FileUtils and passed
                    // to the note dialog as a picture.
                    mBinding.videoView.taskShotPic(new GSYVideoShotListener() {
                        @Override
                        public void getBitmap(Bitmap bitmap) {
                            File file = FileUtils.saveBitmapFile(bitmap);
                            noteDialog.reqPic(file);
                        }
                    });
                }
                @Override
                public void onClickLocation() {
                    // Records the current playback position so the note can point back to that
                    // moment.
                    noteDialog.recordLocation(mBinding.videoView.getCurrentPositionWhenPlaying());
                }
            });
        }
    }


    /**
     * 加载列表
     */
    private void initRvComment() {
        mBinding.rvComment.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reads commentBeanList, which the commentList observer fills.
        mCommentAdapter = new CourseCommentAdapter(this, commentBeanList);
        mCommentAdapter.setOnDeleteOrThumbClickListener(new CourseCommentAdapter.OnDeleteOrThumbClickListener() {
            @Override
            public void onDeleteClick(QsCommentBean commentBean, int position) {
                //删除评论
                mCourseVm.reqDeleteComment(commentBean.getId());
            }

            @Override
            public void onThumbClick(QsCommentBean commentBean, int position) {
                if (DataUtil.isLogin()) {
                    // The comment's current like state goes into the same reqInteractions slot
                    // that reqZan uses as its cancel flag, so a comment already liked sends a
                    // cancel. The reply reloads the comment list.
                    reqZanByComment(commentBean, commentBean.getLike());
                } else {
                    LoginActivity.start(CourseDetailsActivity.this);
                }
            }
        });
        mBinding.rvComment.setAdapter(mCommentAdapter);
        // Each click flips both the label and sortByComment, then refetches the comments with the
        // new order.
        mBinding.llCommentCondition.setOnClickListener(view -> {
            //过滤的条件切换 按照热度和按照时间的切换
            if ("-topReplyCount".equals(sortByComment)) {
                mBinding.tvCommentCondition.setText("按时间");
                sortByComment = "-seq";
            } else {
                mBinding.tvCommentCondition.setText("按热度");
                sortByComment = "-topReplyCount";
            }
            //重新 请求列表
            reqComments();
        });
    }

    //评论点赞
    private void reqZanByComment(QsCommentBean commentBean, boolean isLike) {
        mCourseVm.reqInteractions("like", "comment", commentBean.getId(), isLike);

    }

    /**
     * Builds a horizontal strip of sections. The "not free" mark shows only when the course is
     * unpaid and the section is not free. For example, an unpaid course with isFree=false shows
     * the mark, and a paid course hides it for every section.
     */
    private void initRvSection() {
        sectionsAdapter = new BaseAdapter<CourseBean.CourseSections>(R.layout.item_course_section, mCourse.courseSections) {
            @Override
            public void onUpdate(BaseViewHolder helper, CourseBean.CourseSections item, int pos) {
                helper.getView(R.id.rl_contains).setSelected(item.isSelect);
                helper.getView(R.id.tv_title).setSelected(item.isSelect);
                if (mCourse.isPaid) {
                    helper.setVisible(R.id.tv_not_free, false);
                } else {
                    helper.setVisible(R.id.tv_not_free, !item.isFree);
                }
                helper.setText(R.id.tv_title, item.title);
            }
        };
        mBinding.rvSection.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mBinding.rvSection.setAdapter(sectionsAdapter);
        sectionsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the tapped section from the adapter's data and loads it into the
                // player.
                CourseBean.CourseSections section = (CourseBean.CourseSections) adapter.getData().get(position);
                loadVideoBySection(section);
            }
        });
        if (sectionDialog == null) {
            // The section dialog is created once with mCourse. Its pay button opens buyDialog,
            // which initPayDialog creates earlier in the same response handler.
            sectionDialog = new CourseSectionDialog(this, mCourse, new CourseSectionDialog.OnOperateListener() {
                @Override
                public void onClickItem(CourseBean.CourseSections section) {
                    loadVideoBySection(section);
                }

                @Override
                public void onClickPay() {
                    if (buyDialog != null) {
                        buyDialog.show();
                    }
                }
            });
        }
        // The strip row is hidden when the course has no sections, as with a basic course whose
        // section list is empty.
        mBinding.rlSection.setVisibility(CommUtils.isListNotEmpty(mCourse.courseSections) ? View.VISIBLE : View.GONE);
        mBinding.rlSectionMore.setOnClickListener(view -> {
            if (sectionDialog != null) {
                sectionDialog.show();
            }
        });
    }

    /**
     * Points the player at a section's video and updates every piece of state that depends on the
     * current section. If the section has several "video" media, the last one wins, and a
     * downloaded local file replaces its public URL. Playback starts only for a paid course or a
     * free section. Otherwise a toast asks the user to buy and the player stays set up but idle.
     */
    void loadVideoBySection(CourseBean.CourseSections section) {

        curSection = section;
        // Stays empty if the section has no video media. setUp is still called with the empty URL.
        String url = "";
        for (CourseBean.MediaBean bean : section.media) {
            if ("video".equals(bean.type)) {
                // The media title is overwritten with the section title so download entries carry
                // section names.
                bean.title = curSection.title;
                url = bean.publicURL;
                loadDownloadBtnState(bean);
                String localVideoPath = getLocalVideoPath(bean);
                if (!TextUtils.isEmpty(localVideoPath)) {
                    url = localVideoPath;
                }
            }
        }

        mBinding.videoView.setUp(url, false, section.title);
        // Only paid courses and free sections reach the start click.
        if (mCourse.isPaid) { //如果购买了则，自动播放
            mBinding.videoView.getStartButton().performClick();
        } else {
            if (section.isFree) {
                mBinding.videoView.getStartButton().performClick();
            } else {
                ToastUtils.showShort("请先购买");
            }
        }
        //选集进行mark更换
        for (CourseBean.CourseSections courseSections : mCourse.courseSections) {
            // Clears every flag first so exactly one section ends up selected.
            courseSections.isSelect = false;
        }
        section.isSelect = true;
        sectionsAdapter.notifyDataSetChanged();
        // reqDanmuList reads curSection, which was set at the top of this method, so it fetches
        // danmu for this section.
        reqDanmuList();
        if (noteDialog != null) {
            noteDialog.setCourseSection(section);
        }
    }

    /**
     * Sends a "view" interaction each time the course loads successfully, with the cancel flag
     * false.
     */
    private void reqAddWatchCount() {
        //加观看次数
        mCourseVm.reqInteractions("view", "course", mCourse.id, false);
    }

    /**
     * Wires the action row. Every button there sends logged-out users to LoginActivity first.
     */
    private void funcLayout() {
        mBinding.tvShareNum.setText("" + mCourse.shareCount);
        mBinding.llShare.setOnClickListener(view -> {
            if (!DataUtil.isLogin()) {
                LoginActivity.start(this);
                return;
            }
            dealShareEvent();
        });
        mBinding.llNote.setOnClickListener(view -> {
            if (!DataUtil.isLogin()) {
                LoginActivity.start(this);
                return;
            }
            if (noteDialog != null) {
                noteDialog.show();
            }
        });
        mBinding.llDownload.setOnClickListener(view -> {
            if (!DataUtil.isLogin()) {
                LoginActivity.start(this);
                return;
            }
            // A basic course can be downloaded by any logged-in user. Other course types need the
            // purchase first.
            if (!mCourse.type.equals("basic") && !mCourse.isPaid) {
                ToastUtils.showShort("请先购买课程");
                return;
            }
            List<ResourceDownloadBean> beans = new ArrayList<>();

            // Uses the last "video" media and the last "courseCover" media of the course, which
            // yields at most one entry, marked as current.
            if (mCourse.type.equals("basic")) { //基础课程
                CourseBean.MediaBean videoBean = null;
                String coverUrl = "";
                for (CourseBean.MediaBean bean : mCourse.media) {
                    if (bean.type.equals("video")) {
                        videoBean = bean;
                    } else if ("courseCover".equals(bean.type)) {
                        coverUrl = bean.publicURL;
                    }
                }
                //只有一个视频
                if (videoBean != null) {
                    ResourceDownloadBean downloadBean = new ResourceDownloadBean(videoBean.id, videoBean.title, videoBean.publicURL,
                            coverUrl, "课程视频");
                    downloadBean.isCur = true;
                    beans.add(downloadBean);
                }

            } else { //进阶课程
                // Builds one entry per section that has a video, skipping sections without one.
                // For example, with three sections, the second lacking a video and curSection
                // being the third, the list holds two entries and the last is flagged current.
                if (CommUtils.isListNotEmpty(mCourse.courseSections)) {
                    String coverUrl = "";
                    for (CourseBean.MediaBean bean : mCourse.media) {
                        if ("courseCover".equals(bean.type)) {
                            coverUrl = bean.publicURL;
                        }
                    }
                    for (CourseBean.CourseSections sections : mCourse.courseSections) {
                        CourseBean.MediaBean videoBean = null;
                        for (CourseBean.MediaBean bean : sections.media) {
                            if (bean.type.equals("video")) {
                                bean.title = sections.title;
                                videoBean = bean;
                            }
                        }
                        if (videoBean == null) {
                            continue;
                        }
                        ResourceDownloadBean downloadBean = new ResourceDownloadBean(videoBean.id, videoBean.title, videoBean.publicURL,
                                coverUrl, "课程视频");
                        // This is a reference comparison, so it matches only when curSection is
                        // the same object held in mCourse.courseSections.
                        downloadBean.isCur = curSection == sections;
                        beans.add(downloadBean);
                    }
                }
            }
            // The dialog opens even when the list is empty.
            new ResourceDownloadDialog(this, beans).show();
        });
        mBinding.tvZanNum.setText("" + mCourse.likeCount);
        updateZanState(mBinding.llZan, mCourse.isLike);
        mBinding.llZan.setOnClickListener(view -> {
            if (!DataUtil.isLogin()) {
                LoginActivity.start(this);
                return;
            }
            // The button's selected state is the current like state, so a selected (liked) button
            // sends a cancel.
            reqZan(mBinding.llZan.isSelected());
        });
    }

    /**
     * When isCancel is true the like is removed. The interactionsResponse observer then redraws
     * the button from the reply's cancel field.
     */
    private void reqZan(boolean isCancel) {
        mCourseVm.reqInteractions("like", "course", mCourse.id, isCancel);
    }

    /**
     * shareType comes from event 2 in dealWithEvent, and the observer adds one to the visible
     * share count when the reply arrives.
     */
    private void reqShare(String shareType) {
        mCourseVm.reqInteractions(shareType, "course", mCourse.id, false);
    }

    /**
     * Draws a 100 dp square QR code into the share footer that appears in the captured share
     * image.
     */
    private void createQrCode() {
        Bitmap qrCode = FileUtils.createQrCode("http://app-download.example", SizeUtils.dp2px(100), SizeUtils.dp2px(100));
        mBinding.includeShareBottom.ivQrCode.setImageBitmap(qrCode);
    }

    /**
     * Switches between the normal page and the share-card layout. It hides comments, the bottom
     * bar and tips, and shows the share header, footer and QR code. dealShareEvent calls it with
     * true, and onActivityResult for request 1001 restores it with false.
     */
    public void dealLayoutByShare(boolean isInShare) {
        mBinding.rvComment.setVisibility(isInShare ? View.GONE : View.VISIBLE);
        mBinding.viewLine.setVisibility(isInShare ? View.GONE : View.VISIBLE);
        mBinding.rlBottom.setVisibility(isInShare ? View.GONE : View.VISIBLE);
        mBinding.llCommentTip.setVisibility(isInShare ? View.GONE : View.VISIBLE);
        mBinding.llShareBottom.setVisibility(isInShare ? View.VISIBLE : View.GONE);
        mBinding.includeShareBottom.llQrCode.setVisibility(isInShare ? View.VISIBLE : View.GONE);
        mBinding.llShareTop.setVisibility(isInShare ? View.VISIBLE : View.GONE);

        // Basic courses hide tvComment2 in both modes. A paid advanced course keeps rlBottom
        // hidden even when leaving share mode, matching showBuyInfoUI.
        if (mCourse.type.equals("basic")) {
            //基础课程
            mBinding.tvComment2.setVisibility(View.GONE);
        } else {
            mBinding.tvComment2.setVisibility(isInShare ? View.GONE : View.VISIBLE);
            if (mCourse.isPaid) {
                mBinding.rlBottom.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Switches to the share layout and waits for the next global layout so the new visibilities
     * are measured. It then renders llContains to a file, compresses that file into a cache
     * subfolder with Luban, stores the result in App.shareFile and opens ShareActivity.
     */
    private void dealShareEvent() {
        // Reset so this capture can run. The listener below sets it once capturing starts.
        screening = false;
        dealLayoutByShare(true);
        mBinding.llContains.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call so later layout passes do not
                // capture again. The screening check guards against a second delivery.
                mBinding.llContains.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (screening) return;
                screening = true;

                //先生成bitmap
                File file = FileUtils.getFileByView(mBinding.llContains);

                // Luban writes into this folder, so it is created first if missing.
                String tempDir = getExternalCacheDir().getAbsolutePath() + "/luban_images";
                File fileDir = new File(tempDir);
                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                }
                //压缩图片
                Luban.with(getBaseContext())
                        .load(file)//文件夹或者File
                        .ignoreBy(100)//不压缩条件
                        .setTargetDir(tempDir)//输出路径文件夹
                        .filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"))
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                // On success the compressed file is shared.
                                dismissLoading();
                                App.shareFile = file;
                                ShareActivity.start(CourseDetailsActivity.this);
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissLoading();
                                // Here `file` is the uncompressed capture from the outer scope, so
                                // sharing still goes ahead when compression fails.
                                App.shareFile = file;
                                ShareActivity.start(CourseDetailsActivity.this);
                            }
                        }).launch();
            }
        });
    }


    /**
     * Set when a share capture begins and reset at the start of each dealShareEvent.
     */
    boolean screening;

    /**
     * Draws the like state and derives the shown count from mCourse.likeCount and mCourse.isLike,
     * which hold the values loaded with the course and are not changed here. For example, loaded
     * unliked with 5 likes: liking shows 6 and unliking shows 5. Loaded liked with 5: unliking
     * shows 4 and liking again shows 5.
     */
    private void updateZanState(LinearLayout llZan, boolean isLike) {
        mBinding.videoView.setZanFlag(isLike);
        mBinding.llZan.setSelected(isLike);
        // Children are selected too, so the icon and text selectors switch along with the
        // container.
        for (int i = 0; i < llZan.getChildCount(); i++) {
            View childAt = llZan.getChildAt(i);
            childAt.setSelected(isLike);
        }
        if (isLike) {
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
     * The two toggles switch danmu display in the player and swap which control is visible. The
     * send dialog is created once.
     */
    private void danmuLayout() {
        mBinding.rlDanmuNo.setOnClickListener(view -> {
            mBinding.videoView.switchDanmuShow();
            mBinding.llDanmuShow.setVisibility(View.GONE);
            mBinding.rlDanmuShowNo.setVisibility(View.VISIBLE);
        });
        mBinding.rlDanmuShowNo.setOnClickListener(view -> {
            mBinding.videoView.switchDanmuShow();
            mBinding.llDanmuShow.setVisibility(View.VISIBLE);
            mBinding.rlDanmuShowNo.setVisibility(View.GONE);
        });
        if (danmuDialog == null) {

            danmuDialog = new DanmuDialog(this, new DanmuDialog.OnOperateListener() {
                @Override
                public void onSend(String content, int textSize, String position, String colorHex) {
                    if (!DataUtil.isLogin()) {
                        LoginActivity.start(CourseDetailsActivity.this);
                        return;
                    }

                    DanMuBean danMuBean = new DanMuBean();
                    danMuBean.content = content;
                    danMuBean.position = position;
                    danMuBean.fontColor = colorHex;
                    danMuBean.fontSize = textSize;
                    // The danmaku view's current time is divided by 1000 to give the offset stored
                    // with the danmu.
                    danMuBean.emitOffset = mBinding.videoView.getDanmakuView().getCurrentTime() / 1000;
                    // The danmu is shown locally before the request goes out, so the sender sees
                    // it without waiting for a reply.
                    mBinding.videoView.addDanmu(danMuBean, true);
                    reqSndDanmu(danMuBean);
                }

            });
        }
        mBinding.tvDanmu.setOnClickListener(view -> {
            if (!DataUtil.isLogin()) {
                LoginActivity.start(this);
                return;
            }
            if (danmuDialog != null) {
                danmuDialog.show();
            }
        });
    }

    /**
     * Fills the teacher block and course text. The last "avatar" media supplies the avatar. An
     * exception while scanning the teacher media is caught and leaves avatarUrl empty.
     */
    private void updateCourse() {
        String avatarUrl = "";
        try {
            for (CourseBean.MediaBean bean : mCourse.teacher.media) {
                if ("avatar".equals(bean.type)) {
                    avatarUrl = bean.publicURL;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        GlideUtils.loadImage(this, avatarUrl, mBinding.ivTeacher);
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
        // After 20 ms the text has been laid out, so its line count is known. The flag is set to
        // the opposite of the wanted state and the click flips it back. Multi-line text sets true,
        // and the click makes it false: collapsed to one line with label "详情". A single line sets
        // false, and the click makes it true with the toggle made INVISIBLE.
        mBinding.tvTeacherDescOpen.postDelayed(() -> {
            mBinding.tvTeacherDescOpen.setVisibility(mBinding.tvTeacherDesc.getLineCount() == 1 ? View.INVISIBLE : View.VISIBLE);
            isTeacherDescOpen = mBinding.tvTeacherDesc.getLineCount() != 1;
            mBinding.tvTeacherDescOpen.performClick();
        }, 20);
        mBinding.tvContent.setText(mCourse.desc);
        mBinding.tvWatch.setText(mCourse.viewCount + "人观看");
        // Only non-basic courses show the second comment button and the purchase area.
        if (!mCourse.type.equals("basic")) { //底部购买
            mBinding.tvComment2.setVisibility(View.VISIBLE);
            showBuyInfoUI();
        }
    }

    /**
     * For a paid course it hides the bottom bar and refreshes the section strip so the "not free"
     * marks disappear. For an unpaid course it shows the struck-through old price, the current
     * price and the buy button. dealPayResult calls it again after a successful payment.
     */
    private void showBuyInfoUI() {
        if (mCourse.isPaid) { //已购买
            mBinding.rlBottom.setVisibility(View.GONE);
            if (sectionsAdapter != null) {
                sectionsAdapter.notifyDataSetChanged();
            }
        } else { //未购买
            mBinding.tvOldPrice.setText("¥" + mCourse.price);
            mBinding.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mBinding.tvRealPrice.setText("¥" + mCourse.priceNow);
            mBinding.tvComment.setVisibility(View.GONE);
            mBinding.llBuy.setVisibility(View.VISIBLE);
            // The buy button requires login and then opens the dialog built by initPayDialog.
            mBinding.llBuy.setOnClickListener(view -> {
                if (!DataUtil.isLogin()) {
                    LoginActivity.start(CourseDetailsActivity.this);
                    return;
                }
                if (buyDialog != null) {
                    buyDialog.show();
                }
            });
        }
    }

    /**
     * Sets the title. The arrow toggles the course description below it, with the icon showing the
     * current state.
     */
    private void updateTitleLayout() {
        mBinding.tvTitle.setText(mCourse.title);
        mBinding.ivTitleArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isTitleOpen = !isTitleOpen;
                mBinding.ivTitleArrow.setImageResource(isTitleOpen ? R.mipmap.icon_arrow_top : R.mipmap.icon_arrow_down);
                mBinding.tvContent.setVisibility(isTitleOpen ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Configures the player from the course-level media. The last "video" media (preferring a
     * downloaded local file) and the last "courseCover" media are used. For a course whose own
     * media has no video, videoUrl stays empty, nothing autostarts, and loadVideoBySection later
     * supplies the section video.
     */
    private void initVideo() {
        String coverUrl = "";
        String videoUrl = "";
        for (CourseBean.MediaBean bean : mCourse.media) {
            if (bean.type.equals("video")) {
                videoUrl = bean.publicURL;
                String localVideoPath = getLocalVideoPath(bean);
                if (!TextUtils.isEmpty(localVideoPath)) {
                    videoUrl = localVideoPath;
                }
            } else if ("courseCover".equals(bean.type)) {
                coverUrl = bean.publicURL;
            }
        }

        // Orientation following stays disabled until onPrepared enables it, so rotating the device
        // does nothing before the video is ready.
        orientationUtils = new OrientationUtils(this, mBinding.videoView);
        orientationUtils.setEnable(false);
        ImageView coverImage = new ImageView(this);
        coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
        GlideUtils.loadImage(this, coverUrl, coverImage, false, 0);
        //创建gsy控制类
        GSYVideoOptionBuilder optionBuilder = new GSYVideoOptionBuilder()
                .setIsTouchWiget(true) //屏幕触摸
                .setRotateViewAuto(false)//划到全屏是否自动旋转
                .setLockLand(false)//是否启动全屏横屏锁屏
                .setThumbImageView(coverImage)//设置封面图
                .setAutoFullWithSize(true)//全屏是否继承高度
                .setShowFullAnimation(false)//设置全屏动画
                .setVideoTitle(mCourse.title) //视频标题
                .setNeedLockFull(true)//解锁全屏（切换横竖屏时使用）
                .setUrl(videoUrl)//设置视频的url
                .setCacheWithPlay(false)//设置边缓存边播放
                .setCachePath(new File(FileUtils.getVideoDownloadDir()))//设置缓存位置
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        orientationUtils.setEnable(true);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        // Logs the first two callback arguments, so this callback relies on the
                        // player passing at least two.
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener((view, lock) -> {
                    if (orientationUtils != null)
                        orientationUtils.setEnable(!lock);
                }); //视频播放回调事件
        optionBuilder.build(mBinding.videoView);
        // Rotates to landscape and then enters the player's window fullscreen.
        mBinding.videoView.getFullscreenButton().setOnClickListener(v -> {
            orientationUtils.resolveByClick();//直接横屏
            mBinding.videoView.startWindowFullscreen(this, true, true);//第三个参数是向左旋转还是向右旋转的
        });
        // Autoplay happens only when a course-level video URL was found.
        if (!TextUtils.isEmpty(videoUrl)) {
            mBinding.videoView.getStartButton().performClick();
        }
        // The player's own like button starts from the course's like state.
        mBinding.videoView.setZanFlag(mCourse.isLike);
        mBinding.videoView.setOnOperateListener(new CourseVideo.OnOperateListener() {
            @Override
            public void clickSendDanmu() {
                if (danmuDialog != null) {
                    danmuDialog.show();
                }
            }

            @Override
            public void clickDanmuSwitch(boolean isSelected) {
                mBinding.llDanmuShow.setVisibility(isSelected ? View.VISIBLE : View.GONE);
                mBinding.rlDanmuShowNo.setVisibility(isSelected ? View.GONE : View.VISIBLE);
            }

            @Override
            public void clickZanSwitch(boolean isCancel) {
                // The player's flag is inverted before it is passed as reqZan's cancel argument.
                reqZan(!isCancel);
            }

            @Override
            public void clickSpeed() {

            }
        });
    }

    /**
     * A basic course attaches danmu to the course id. Other types attach them to the current
     * section, and only once curSection is set.
     */
    void reqSndDanmu(DanMuBean danmu) {
        if (mCourse.type.equals("basic")) {
            mCourseVm.sendDanmu(danmu, mCourse.id, "course");
        } else if (curSection != null) {
            // For advanced courses the danmu is sent only once loadVideoBySection has set curSection.
            mCourseVm.sendDanmu(danmu, curSection.id, "courseSection");
        }
    }

    /**
     * Uses the same target choice as reqSndDanmu. For non-basic courses it reads curSection.id, so
     * it must run after loadVideoBySection has set curSection.
     */
    void reqDanmuList() {
        if (mCourse.type.equals("basic")) {
            mCourseVm.getDanmuList(mCourse.id, "course");
        } else {
            mCourseVm.getDanmuList(curSection.id, "courseSection");

        }
    }

    /**
     * 请求课程的评论
     */
    private void reqComments() {
        // Fetches course-level comments with the current sort. The reply goes to the commentList
        // observer.
        mCourseVm.getCourseComments(mCourse.id, "course", sortByComment);
    }

    /**
     * 添加评论
     *
     * @param content
     */
    private void reqAddComment(String content) {
        //targetType位course  targetId位课程的id
        mCourseVm.reqAddComment(mCourse.id, "course", content, "");
    }

    /**
     * Registers every CourseVm observer. All of the page setup after a course arrives happens in
     * the first observer.
     */
    @Override
    protected void initResponse() {
        mCourseVm.courseData.observe(this, new Observer<DataResponse<CourseBean>>() {
            @Override
            public void onChanged(DataResponse<CourseBean> courseResponse) {
                if (courseResponse.isSuccess()) {
                    CourseBean course = courseResponse.getData();
                    if (course != null) {
                        mCourse = course;
                        // The order matters. initRvSection creates sectionsAdapter before
                        // loadVideoBySection notifies it, and initRvComment creates
                        // mCommentAdapter before reqComments' reply uses it. initNoteDialog runs
                        // after the first section is loaded so it receives that curSection.
                        // loadCacheProgress runs last, after the player is set up.
                        updateTitleLayout();
                        updateCourse();
                        danmuLayout();
                        funcLayout();
                        initVideo();
                        initPayDialog();
                        initRvComment();
                        initCourseCommentDialog();
                        initRvSection();
                        createQrCode();
                        reqComments();
                        // A basic course fetches its danmu directly, and its video media takes the
                        // course title for download entries.
                        if (mCourse.type.equals("basic")) {
                            reqDanmuList();
                            for (CourseBean.MediaBean bean : mCourse.media) {
                                if (bean.type.equals("video")) {
                                    bean.title = mCourse.title;
                                    loadDownloadBtnState(bean);
                                }
                            }
                        } else {
                            if (CommUtils.isListNotEmpty(mCourse.courseSections)) {
                                // Other course types load the first section by default.
                                // loadCacheProgress may then switch to the section saved from the
                                // last visit.
                                CourseBean.CourseSections courseSections = mCourse.courseSections.get(0);
                                loadVideoBySection(courseSections);
                            }

                        }
                        initNoteDialog();
                        initDownloadDialog();
                        //检查当前是否播放过，然后进行加载播放
                        loadCacheProgress();
                        reqAddWatchCount();
                    } else {
                        showToast("获取课程数据失败");
                    }
                } else {
                    showToast(courseResponse.getMessage());
                }
            }
        });
        mCourseVm.interactionsResponse.observe(this, interactionsResponse -> {
            // Routes interaction replies by type. A course like redraws the like button, a comment
            // like reloads the comments, and any share type adds one to the visible share count.
            switch (interactionsResponse.type) {
                case "like":
                    if ("course".equals(interactionsResponse.bizType)) { //点赞课程
                        //修改文字的状态
                        updateZanState(mBinding.llZan, !interactionsResponse.cancel);
                    } else { //点赞评论
                        reqComments();
                    }
                    break;
                case "share_image":
                case "share_wx":
                case "share_wxMini":
                case "share_wxMoments":
                case "share_qq":
                case "share_qzone":
                case "share_dingtalk":
                    //修改分享文字
                    try {
                        // Parses the shown number and adds one. If the text is not a number, the
                        // exception is caught and the text stays as it was.
                        int num = Integer.parseInt(mBinding.tvShareNum.getText().toString());
                        mBinding.tvShareNum.setText("" + (num + 1));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        });
        // The danmu list is handed straight to the player.
        mCourseVm.danmuList.observe(this, danMuBeanListResponse -> mBinding.videoView.setDanmuData(danMuBeanListResponse.getData()));
        mCourseVm.payInfo.observe(this, new Observer<CoursePayInfo>() {
            @Override
            public void onChanged(CoursePayInfo payInfo) {
                //开始支付宝、微信支付
                if ("wxpay".equals(payInfo.payType)) {
                    reqWxPay(payInfo);
                } else {
                    reqAliPay(payInfo);
                }
            }
        });
        mCourseVm.commentList.observe(this, response -> {
            if (response.isSuccess()) {
                List<QsCommentBean> lists = response.getData();
                // An empty list shows the no-data view with a count of "0". Otherwise the shared
                // list is replaced in place, and the count comes from the page info total, which
                // can exceed the number of items shown.
                if (CommUtils.isListEmpty(lists)) {
                    mBinding.rlNoData.setVisibility(View.VISIBLE);
                    mBinding.rvComment.setVisibility(View.GONE);
                    mBinding.tvCommentNum.setText("0");
                } else {
                    mBinding.rlNoData.setVisibility(View.GONE);
                    mBinding.rvComment.setVisibility(View.VISIBLE);
                    commentBeanList.clear();
                    commentBeanList.addAll(lists);
                    mCommentAdapter.notifyDataSetChanged();
                    mBinding.tvCommentNum.setText("" + response.getPageInfo().getDataCount());
                }
            }
        });
        mCourseVm.addComment.observe(this, success -> {
            // After a comment is added, the dialog is reset and closed, the keyboard is hidden,
            // and the list is reloaded.
            if (commentDialog != null) {
                commentDialog.resetState();
                commentDialog.dismiss();
            }
            hideInput();
            //重新请求列表
            reqComments();
        });
    }

    /**
     * Opens the page for a course only.
     */
    public static void start(Context context, String courseId) {
        Intent intent = new Intent(context, CourseDetailsActivity.class);
        intent.putExtra("course_id", courseId);
        context.startActivity(intent);
    }

    /**
     * Also passes a comment id, which init opens in CourseCommentDetailActivity if the user is
     * logged in.
     */
    public static void start(Context context, String courseId, String commentId) {
        Intent intent = new Intent(context, CourseDetailsActivity.class);
        intent.putExtra("course_id", courseId);
        intent.putExtra("comment_id", commentId);
        context.startActivity(intent);
    }

    /**
     * Resumes the player. If the course is loaded, the comments are refetched so changes made
     * while another screen was on top show up.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        GSYVideoManager.onResume();
        //重新请求评论列表
        if (mCourse != null) {
            reqComments();
        }
    }

    /**
     * Pauses playback while the page is not in front.
     */
    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    /**
     * Returns to portrait first. If the player was in window fullscreen, backFromWindowFull leaves
     * it and the back press is consumed there.
     */
    @Override
    public void onBackPressed() {
        if (orientationUtils != null)
            orientationUtils.backToProtVideo();
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }


    /**
     * Created once. The chosen pay type is sent to reqPay, and the resulting order comes back
     * through the payInfo observer.
     */
    void initPayDialog() {
        if (buyDialog == null) {
            buyDialog = new CourseBuyDialog(this, mCourse, ((payType, dialog) -> {
                mCourseVm.reqPay(mCourse.id, payType);
            }));
        }
    }

    /**
     * Posts to UIHandler before touching views. On success it closes the buy dialog, marks the
     * course paid locally without refetching it, and refreshes the buy UI. The result screen opens
     * in both cases, with target naming the payment channel.
     */
    private void dealPayResult(boolean success, String target) {
        UIHandler.getInstance().post(() -> {
            if (success) {
                if (buyDialog != null) {
                    buyDialog.dismiss();
                }
                mCourse.isPaid = true;
                showBuyInfoUI();
            }
            CourseBuyResultActivity.start(this, target, success, mCourse);
        });
    }

    /**
     * 调用支付宝支付
     *
     * @param payInfo
     */
    void reqAliPay(CoursePayInfo payInfo) {
        // Uses the server's orderString. Errors only show a toast and do not open the result
        // screen.
        RxPay rxPay = new RxPay(this);
        rxPay.requestAlipay(payInfo.orderString)
                .subscribe(result -> dealPayResult(result, "支付宝"), error -> {
                    ToastUtils.showShort("支付宝支付异常：" + error.getMessage());
                });
    }

    /**
     * 调用微信支付
     *
     * @param payInfo
     */
    void reqWxPay(CoursePayInfo payInfo) {
        // The whole pay info is serialized to JSON for the WeChat request. As with Alipay, errors
        // only show a toast.
        RxPay rxPay = new RxPay(this);
        rxPay.requestWXpay(GsonUtils.toJson(payInfo)).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                dealPayResult(aBoolean, "微信");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showShort("微信支付异常：" + throwable.getMessage());
            }
        });
    }


    /**
     * Event 1 shows the boolean payload as a toast. Event 2 carries a share type string that is
     * reported to the server.
     */
    @Override
    protected <T> void dealWithEvent(int event, T obj) {
        super.dealWithEvent(event, obj);
        switch (event) {
            case 1:
                ToastUtils.showShort("" + (Boolean) obj);
                break;
            case 2://分享回调统计
                String shareType = (String) obj;
                reqShare(shareType);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so its callbacks fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Request 1001 marks the return from sharing, so the normal layout is restored.
        if (requestCode == 1001) {
            //这个是进入分享的回调
            dealLayoutByShare(false);
        }
    }


    /**
     * 查询本地下载的文件
     */
    private String getLocalVideoPath(CourseBean.MediaBean bean) {
        // Looks up the download record by media id. A record with an empty local path is deleted
        // and its empty path is still returned. No record returns null, and callers treat both
        // cases as "no local file".
        DownloadEntity video = AppDataBase.getInstance().getDownloadDao().queryByUuid(bean.id);
        String mediaPath = null;
        if (video != null) {
            mediaPath = video.getLocalPath();
            if (TextUtils.isEmpty(mediaPath)) { //本地没有文件，则删除数据库的数据
                AppDataBase.getInstance().getDownloadDao().delete(video);
            }
        }
        return mediaPath;
    }

    private void loadDownloadBtnState(CourseBean.MediaBean video) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //退出时保存播放进度 课程id和 课时id
        CourseBean.CourseSections sections = curSection;
        // A basic course has no curSection, so it saves a null section id.
        String sectionId = sections==null?null:sections.id;
        // Progress is saved only if the course loaded. It is saved before releaseAllVideos so the
        // current position can still be read.
        if (mCourse != null) {
            VideoPlayProgressHelper.getInstance().saveProgress( mCourse.id, sectionId,
                    mBinding.videoView.getCurrentPositionWhenPlaying());
        }
        GSYVideoManager.releaseAllVideos();
    }
}
