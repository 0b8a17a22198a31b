/*
 * Shows the detail page for one course. The course is requested from the view model, and when it
 * arrives every panel is built from the single CourseBean kept in mCourse, the player is
 * configured, and a series course loads its first section. User actions such as likes, shares,
 * danmu, comments and payment go out as view-model requests, and the LiveData observers in
 * initResponse update the views when the replies come back. A "basic" course plays its own media
 * and ties danmu to the course id. Any other type plays per-section media, ties danmu to
 * curSection, and allows playback only when the course is paid or the section is free. The
 * playback position is restored after loading and saved in onDestroy.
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
import com.welrinor.shenlun.base.App;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityCourseDetailsBinding;
import com.welrinor.shenlun.http.DataResponse;
import com.welrinor.shenlun.manager.LoginManager;
import com.welrinor.shenlun.model.bean.CourseBean;
import com.welrinor.shenlun.model.bean.CoursePayInfo;
import com.welrinor.shenlun.model.bean.DanMuBean;
import com.welrinor.shenlun.model.bean.QsCommentBean;
import com.welrinor.shenlun.model.bean.ResourceDownloadBean;
import com.welrinor.shenlun.model.bean.VideoDownloadBean;
import com.welrinor.shenlun.bean.VideoPlayProgress;
import com.welrinor.shenlun.model.db.AppDataBase;
import com.welrinor.shenlun.model.db.entity.DownloadEntity;
import com.welrinor.shenlun.ui.adapter.BaseAdapter;
import com.welrinor.shenlun.ui.adapter.CourseCommentAdapter;
import com.welrinor.shenlun.ui.dialog.CourseBuyDialog;
import com.welrinor.shenlun.ui.dialog.CourseCommentDialog;
import com.welrinor.shenlun.ui.dialog.CourseSectionDialog;
import com.welrinor.shenlun.widgets.DanmuDialog;
import com.welrinor.shenlun.widgets.DownloadProgressDialog;
import com.welrinor.shenlun.ui.dialog.NoteDialog;
import com.welrinor.shenlun.ui.dialog.ResourceDownloadDialog;
import com.welrinor.shenlun.ui.dialog.VideoSpeedSelectDialog;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.Downloader;
import com.welrinor.shenlun.util.FileUtils;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.util.StatusBarUtils;
import com.welrinor.shenlun.util.UIHandler;
import com.welrinor.shenlun.util.VideoPlayProgressHelper;
import com.welrinor.shenlun.vm.CourseVm;
import com.welrinor.shenlun.widgets.CourseVideo;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Most methods below read mCourse without a null check, so they depend on the courseData observer
 * having stored a course first. onRestart and onDestroy check for null themselves.
 */
public class CourseDetailsActivity extends BaseActivity<ActivityCourseDetailsBinding> {

    CourseVm mCourseVm;
    /**
     * isTitleOpen decides whether the course description under the title is shown.
     * isTeacherDescOpen is preset from the measured line count in updateCourse and then flipped by
     * each click.
     */
    boolean isTitleOpen = false;
    boolean isTeacherDescOpen = false;

    /**
     * The course now shown. It is null until the first successful courseData response. After a
     * successful payment its isPaid flag is set locally, but isLike and likeCount keep their
     * loaded values and serve as the baseline for the like counter.
     */
    CourseBean mCourse;

    CourseCommentDialog commentDialog;
    /**
     * The section now loaded into the player. It stays null for basic courses and for series
     * courses without sections. Danmu, note and download logic read it, and onDestroy saves its id
     * with the progress.
     */
    CourseBean.CourseSections curSection;
    BaseAdapter<CourseBean.CourseSections> sectionsAdapter;

    DanmuDialog danmuDialog;
    NoteDialog noteDialog;

    CourseCommentAdapter mCommentAdapter;
    /**
     * Backing list shared with mCommentAdapter. The comment observer clears and refills this same
     * instance, so the adapter keeps seeing the current data.
     */
    List<QsCommentBean> commentBeanList = new ArrayList<>();
    private String sortByComment = "-topReplyCount";  //"-topReplyCount" 按热度排序   "-seq" 按时间排序

    OrientationUtils orientationUtils;
    DownloadProgressDialog downloadProgressDialog;
    Downloader<VideoDownloadBean> downloader;
    CourseSectionDialog sectionDialog;
    CourseBuyDialog buyDialog;

    /**
     * Reads the extras written by the two start overloads. The course request is only fired here;
     * its result arrives in the courseData observer. When a comment id is passed and the user is
     * logged in, the comment detail screen opens on top at once, without waiting for the course.
     */
    @Override
    protected void init() {
        mCourseVm = new ViewModelProvider(this).get(CourseVm.class);

        String courseId = getIntent().getStringExtra("course_id");
        String commentId = getIntent().getStringExtra("comment_id");

        queryCourse(courseId);

        if (!TextUtils.isEmpty(commentId) && LoginManager.INSTANCE.isLogin()) {
            CourseCommentDetailActivity.start(this, commentId);
        }
    }

    private void queryCourse(String courseId) {
        mCourseVm.queryCourseDetail(courseId);
    }

    private void initDownloadDialog() {
        downloadProgressDialog = new DownloadProgressDialog(this);
    }

    /**
     * Restores the saved position for this course, if there is one. For a basic course it only
     * seeks. For a series course it reloads the matching section through loadVideoBySection, which
     * also starts playback when allowed, and then seeks. A saved section id that matches no
     * section leaves the player on what was loaded before. Each seek is posted on the player view
     * with a 100 ms delay rather than run at once.
     */
    private void loadCacheProgress() {
        VideoPlayProgress cacheProgress = VideoPlayProgressHelper.getInstance().getCurCourseProgress(mCourse.id);
        if (cacheProgress == null) {
            return;
        }

        if (mCourse.type.equals("basic")) {
            mBinding.videoView.postDelayed(() -> {
                mBinding.videoView.seekTo(cacheProgress.curPosition);
            }, 100);
        } else {
            if (CommUtils.isListNotEmpty(mCourse.courseSections)) {
                for (CourseBean.CourseSections courseSection : mCourse.courseSections) {
                    if (courseSection.id.equals(cacheProgress.sectionId)) {
                        loadVideoBySection(courseSection);
                        mBinding.videoView.postDelayed(() -> {
                            mBinding.videoView.seekTo(cacheProgress.curPosition);
                        }, 100);
                    }
                }
            }
        }
    }

    /**
     * Both comment buttons open the same dialog, and both send a logged-out user to LoginActivity
     * instead. The dialog's submit callback posts the text as a comment on the course itself; the
     * reply is handled by the addComment observer.
     */
    private void initCourseCommentDialog() {
        if (commentDialog == null) {
            commentDialog = new CourseCommentDialog(this, text -> {
                reqAddComment(text);
            });
        }

        mBinding.tvComment.setOnClickListener(v -> {
            if (!LoginManager.INSTANCE.isLogin()) {
                LoginActivity.start(this);
                return;
            }

            if (commentDialog != null) {
                commentDialog.show();
            }
        });
        mBinding.tvComment2.setOnClickListener(v -> {
            if (!LoginManager.INSTANCE.isLogin()) {
                LoginActivity.start(this);
                return;
            }

            if (commentDialog != null) {
                commentDialog.show();
            }
        });
    }

    /**
     * Created once, after the first section has been loaded in the courseData observer, so it
     * starts with the current curSection. Later section switches reach it through
     * setCourseSection. The screenshot action grabs the current video frame, saves it to a file
     * and hands the file to the dialog. The location action passes the current playback position.
     */
    private void initNoteDialog() {
        if (noteDialog == null) {
            noteDialog = new NoteDialog(this, mCourse, curSection, new NoteDialog.OnOperateListener() {
                @Override
                public void onClickShotPic() {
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
                    noteDialog.recordLocation(mBinding.videoView.getCurrentPositionWhenPlaying());
                }
            });
        }
    }

    /**
     * The delete and like callbacks only send requests; the list changes when the replies arrive,
     * and likes come back through the interactions observer. Tapping the sort control toggles
     * between "-topReplyCount" and "-seq", sets the label to the newly chosen order and reloads
     * the list from the server.
     */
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
                if (LoginManager.INSTANCE.isLogin()) {
                    reqZanByComment(data, data.getLike());
                } else {
                    LoginActivity.start(CourseDetailsActivity.this);
                }
            }
        });
        mBinding.rvComment.setAdapter(mCommentAdapter);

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
     * cancel is the comment's current like state, so a liked comment gets unliked and an unliked
     * one gets liked.
     */
    private void reqZanByComment(QsCommentBean qcb, boolean cancel) {
        mCourseVm.reqInteractions("like", "comment", qcb.getId(),cancel);
    }

    /**
     * The horizontal strip and the section dialog share mCourse.courseSections, so the isSelect
     * flags set in loadVideoBySection show in the strip after notifyDataSetChanged. Once the
     * course is paid, no item shows the paid badge; otherwise the badge shows on each item whose
     * isFree is false. A tap in either place goes through loadVideoBySection, and the dialog's pay
     * button does something only once initPayDialog has created buyDialog.
     */
    private void initRvSection() {
        sectionsAdapter = new BaseAdapter<CourseBean.CourseSections>(R.layout.item_course_section, mCourse.courseSections) {
            @Override
            public void onUpdate(BaseViewHolder helper, CourseBean.CourseSections item, int position) {
                helper.getView(R.id.rl_contains).setSelected(item.isSelect);
                helper.getView(R.id.tv_title).setSelected(item.isSelect);

                if (mCourse.isPaid) {  //课程已经购买不管试听不试听，都可以看
                    helper.setVisible(R.id.tv_not_free, false);
                } else {  //未购买  取决于试听不试听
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
                CourseBean.CourseSections sections = (CourseBean.CourseSections) adapter.getData().get(position);
                loadVideoBySection(sections);
            }
        });

        if (sectionDialog == null) {
            sectionDialog = new CourseSectionDialog(this, mCourse, new CourseSectionDialog.OnOperateListener() {
                @Override
                public void onClickItem(CourseBean.CourseSections sections) {
                    loadVideoBySection(sections);
                }

                @Override
                public void onClickPay() {
                    if (buyDialog != null) {
                        buyDialog.show();
                    }
                }
            });
        }

        // The whole section area is gone when the course has no sections.
        mBinding.rlSection.setVisibility(CommUtils.isListNotEmpty(mCourse.courseSections) ? View.VISIBLE : View.GONE);
        mBinding.rlSectionMore.setOnClickListener(v -> {
            if (sectionDialog != null) {
                sectionDialog.show();
            }
        });
    }

    /**
     * Loads one section into the player. The section's video URL is used unless a local download
     * exists. If a section carries several video media, the last one wins; with none, the player
     * is set up with an empty URL.
     */
    void loadVideoBySection(CourseBean.CourseSections sections) {
        curSection = sections;

        String mediaUrl = "";
        for (CourseBean.MediaBean media : sections.media) {
            if ("video".equals(media.type)) {
                media.title = curSection.title;
                mediaUrl = media.publicURL;
                loadDownloadBtnState(media);

                // A local file takes priority. A null or empty result from getLocalVideoPath
                // leaves the remote URL in place.
                String localVideoPath = getLocalVideoPath(media);
                if (!TextUtils.isEmpty(localVideoPath)) {
                    mediaUrl = localVideoPath;
                }
            }
        }

        //先切换视频源
        mBinding.videoView.setUp(mediaUrl, false, sections.title);

        //课程已经购买不管试听不试听，都可以看
        if (mCourse.isPaid) {
            mBinding.videoView.getStartButton().performClick();
        } else { //仅含试听的才可以播放
            if (sections.isFree) {
                mBinding.videoView.getStartButton().performClick();
            } else {
                ToastUtils.showShort("请先购买");
            }
        }

        // Only one section stays marked: all flags are cleared, then the chosen one is set and the
        // strip is redrawn. This also happens when playback was refused for an unpaid section.
        for (CourseBean.CourseSections cs : mCourse.courseSections) {
            cs.isSelect = false;
        }
        sections.isSelect = true;
        sectionsAdapter.notifyDataSetChanged();

        // Danmu are reloaded because series danmu are keyed by section id. noteDialog is still
        // null during the first call from the courseData observer, hence the check.
        reqDanmuList();
        if (noteDialog != null) {
            noteDialog.setCourseSection(sections);
        }
    }

    /**
     * Reports one view of the course per successful course load.
     */
    private void reqAddWatchCount() {
        mCourseVm.reqInteractions("view", "course", mCourse.id,false);
    }

    /**
     * Wires the share, note, download and like buttons. Each of them sends a logged-out user to
     * LoginActivity first.
     */
    private void funcLayout() {
        mBinding.tvShareNum.setText(mCourse.shareCount + "");
        mBinding.llShare.setOnClickListener(v -> {
            if (!LoginManager.INSTANCE.isLogin()) {
                LoginActivity.start(this);
                return;
            }

            dealShareEvent();
        });

        mBinding.llNote.setOnClickListener(v -> {
            if (!LoginManager.INSTANCE.isLogin()) {
                LoginActivity.start(this);
                return;
            }
            if (noteDialog != null) {
                noteDialog.show();
            }
        });
        mBinding.llDownload.setOnClickListener(v -> {
            if (!LoginManager.INSTANCE.isLogin()) {
                LoginActivity.start(this);
                return;
            }

            // Download is offered for every basic course and for any paid series course; an unpaid
            // series course only gets a toast.
            if (mCourse.type.equals("basic") || mCourse.isPaid) {
                List<ResourceDownloadBean> downloadBeanList = new ArrayList<>();
                // For a basic course, the last "video" media and the last "courseCover" media are
                // used. A course with no video therefore yields an empty list, and the dialog
                // opens with nothing in it.
                if (mCourse.type.equals("basic")) {
                    //视频课

                    String coverUrl = "";
                    CourseBean.MediaBean videoBean = null;
                    for (CourseBean.MediaBean mediaBean : mCourse.media) {
                        if (mediaBean.type.equals("video")) {
                            videoBean = mediaBean;
                        } else if ("courseCover".equals(mediaBean.type)) {
                            coverUrl = mediaBean.publicURL;
                        }
                    }

                    if (videoBean != null) {
                        ResourceDownloadBean downloadBean = new ResourceDownloadBean(videoBean.id, videoBean.title, videoBean.publicURL, coverUrl, "课程视频");
                        downloadBean.isCur = true;
                        downloadBeanList.add(downloadBean);
                    }
                } else {
                    //系列课
                    if (CommUtils.isListNotEmpty(mCourse.courseSections)) {
                        //封面图
                        String coverUrl = "";
                        for (CourseBean.MediaBean mediaBean : mCourse.media) {
                            if ("courseCover".equals(mediaBean.type)) {
                                coverUrl = mediaBean.publicURL;
                            }
                        }

                        //视频
                        for (CourseBean.CourseSections courseSection : mCourse.courseSections) {
                            CourseBean.MediaBean videoBean = null;
                            for (CourseBean.MediaBean mediaBean : courseSection.media) {
                                if (mediaBean.type.equals("video")) {
                                    mediaBean.title = courseSection.title;
                                    videoBean = mediaBean;
                                }
                            }

                            if (videoBean == null) {
                                continue;
                            }
                            ResourceDownloadBean downloadBean = new ResourceDownloadBean(videoBean.id, videoBean.title, videoBean.publicURL, coverUrl, "课程视频");
                            downloadBean.isCur = curSection == courseSection;
                            downloadBeanList.add(downloadBean);
                        }
                    }
                }

                ResourceDownloadDialog downloadDialog = new ResourceDownloadDialog(this, downloadBeanList);
                downloadDialog.show();

            } else {
                ToastUtils.showShort("请先购买课程");
            }
        });

        // The counter starts from the loaded likeCount; updateZanState then adjusts it to the
        // current state.
        mBinding.tvZanNum.setText(mCourse.likeCount + "");
        updateZanState(mBinding.llZan, mCourse.isLike);
        mBinding.llZan.setOnClickListener(v -> {
            if (!LoginManager.INSTANCE.isLogin()) {
                LoginActivity.start(this);
                return;
            }

            // A selected button means the course is liked, so the selected state is sent as
            // cancel, and tapping while liked unlikes.
            reqZan(mBinding.llZan.isSelected());
        });
    }

    private void reqZan(boolean cancel) {
        mCourseVm.reqInteractions("like", "course", mCourse.id, cancel);
    }

    /**
     * shareType is the channel string delivered through dealWithEvent and becomes the interaction
     * type. The interactions observer bumps the on-screen counter for the known channels.
     */
    private void reqShare(String shareType) {
        mCourseVm.reqInteractions(shareType, "course", mCourse.id,false);
    }

    /**
     * Builds a 100 dp square QR bitmap for the share footer, which is visible only in share mode.
     */
    private void createQrCode() {
        Bitmap bitmap = FileUtils.createQrCode("http://app-download.example", SizeUtils.dp2px(100), SizeUtils.dp2px(100));
        mBinding.includeShareBottom.ivQrCode.setImageBitmap(bitmap);
    }

    /**
     * Lets the share capture start at most once per dealShareEvent call; it is reset at the start
     * of each share.
     */
    boolean screening = false;

    /**
     * Switches between normal mode and share mode. In share mode the comments, divider and bottom
     * bar are hidden and the share header, footer and QR code appear; dealShareEvent captures the
     * page while this mode is on. It is called with false when a ShareActivity result comes back.
     * For a paid series course the bottom bar stays hidden in both modes, as in showBuyInfoUI, and
     * a basic course never shows the second comment button.
     */
    public void dealLayoutByShare(boolean share) {
        mBinding.rvComment.setVisibility(share ? View.GONE : View.VISIBLE);
        mBinding.viewLine.setVisibility(share ? View.GONE : View.VISIBLE);
        mBinding.rlBottom.setVisibility(share ? View.GONE : View.VISIBLE);
        mBinding.llCommentTip.setVisibility(share ? View.GONE : View.VISIBLE);

        mBinding.llShareBottom.setVisibility(share ? View.VISIBLE : View.GONE);
        mBinding.includeShareBottom.llQrCode.setVisibility(share ? View.VISIBLE : View.GONE);
        mBinding.llShareTop.setVisibility(share ? View.VISIBLE : View.GONE);

        if (mCourse.type.equals("basic")) {
            mBinding.tvComment2.setVisibility(View.GONE);
        } else {
            mBinding.tvComment2.setVisibility(share ? View.GONE : View.VISIBLE);
            if (mCourse.isPaid) {
                mBinding.rlBottom.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Switches to share mode, then waits for the next global layout so the new visibility has been
     * laid out. It then renders llContains to a file and compresses it with Luban into a
     * luban_images folder under the external cache. The result is stored with App.setShareFile and
     * ShareActivity is opened; if compression fails, the uncompressed file is shared instead.
     */
    private void dealShareEvent() {
        screening = false;
        dealLayoutByShare(true);
        mBinding.llContains.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, and the screening flag guards any
                // further call, so one share leads to one capture.
                mBinding.llContains.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (screening) {
                    return;
                }
                screening = true;

                File file = FileUtils.getFileByView(mBinding.llContains);
                String path = getExternalCacheDir().getAbsolutePath() + "/luban_images";
                File targetFile = new File(path);
                if (!targetFile.exists()) {
                    targetFile.mkdirs();
                }

                Luban.Builder with = Luban.with(getBaseContext());
                with.load(file);
                // ignoreBy(100) leaves images under 100 KB uncompressed. The filter passes only
                // non-empty paths that do not end in .gif.
                with.ignoreBy(100).setTargetDir(path).filter(path1 -> (!(TextUtils.isEmpty(path1) || path1.toLowerCase().endsWith(".gif")))).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File newFile) {
                        dismissLoading();
                        App.setShareFile(newFile);
                        ShareActivity.start(CourseDetailsActivity.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        App.setShareFile(file);
                        ShareActivity.start(CourseDetailsActivity.this);
                    }
                }).launch();
            }
        });
    }

    /**
     * Sets the selected state on the like button, on each of its children and on the player's like
     * flag. It then derives the counter from the loaded values. For example, with likeCount 10 and
     * isLike false, liking shows 11 and unliking shows 10 again; with isLike true, unliking shows
     * 9. Because mCourse is not updated, repeated toggles stay within one of the loaded count.
     */
    private void updateZanState(LinearLayout llZan, boolean isZan) {
        mBinding.videoView.setZanFlag(isZan);
        mBinding.llZan.setSelected(isZan);
        for (int i = 0; i < llZan.getChildCount(); i++) {
            View itemView = llZan.getChildAt(i);
            itemView.setSelected(isZan);
        }

        if (isZan) {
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
     * The two page toggles, like the player's own switch, flip the player's danmu display and swap
     * which toggle is visible.
     */
    private void danmuLayout() {
        mBinding.rlDanmuNo.setOnClickListener(v -> {
            mBinding.videoView.switchDanmuShow();
            mBinding.llDanmuShow.setVisibility(View.GONE);
            mBinding.rlDanmuShowNo.setVisibility(View.VISIBLE);
        });
        mBinding.rlDanmuShowNo.setOnClickListener(v -> {
            mBinding.videoView.switchDanmuShow();
            mBinding.llDanmuShow.setVisibility(View.VISIBLE);
            mBinding.rlDanmuShowNo.setVisibility(View.GONE);
        });

        if (danmuDialog == null) {
            // Sending requires login. The new item is stamped with the danmaku view's current time
            // divided by 1000 (a reading of 75000 gives 75). It is shown locally at once through
            // addDanmu and then sent through reqSndDanmu.
            danmuDialog = new DanmuDialog(this, new DanmuDialog.OnOperateListener() {
                @Override
                public void onSend(String content, int fontSize, String location, String color) {
                    if (!LoginManager.INSTANCE.isLogin()) {
                        LoginActivity.start(CourseDetailsActivity.this);
                        return;
                    }

                    DanMuBean item = new DanMuBean();
                    item.content = content;
                    item.position = location;
                    item.fontColor = color;
                    item.fontSize = fontSize;
                    item.emitOffset = mBinding.videoView.getDanmakuView().getCurrentTime() / 1000;
                    //立即加到弹幕列表中
                    mBinding.videoView.addDanmu(item, true);
                    reqSndDanmu(item);
                }
            });
        }

        mBinding.tvDanmu.setOnClickListener(v -> {
            if (!LoginManager.INSTANCE.isLogin()) {
                LoginActivity.start(this);
                return;
            }

            if (danmuDialog != null) {
                danmuDialog.show();
            }
        });
    }

    /**
     * Fills in the teacher, description, view count and publish date. The avatar is the last
     * "avatar" media of the teacher. Any exception while reading the teacher's media is printed
     * and leaves the URL empty for Glide.
     */
    private void updateCourse() {
        String avatarUrl = "";
        try {
            for (CourseBean.MediaBean mediaBean : mCourse.teacher.media) {
                if ("avatar".equals(mediaBean.type)) {
                    avatarUrl = mediaBean.publicURL;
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
            public void onClick(View v) {
                isTeacherDescOpen = !isTeacherDescOpen;
                mBinding.tvTeacherDescOpen.setText(isTeacherDescOpen ? "收起" : "详情");
                mBinding.tvTeacherDesc.setSingleLine(!isTeacherDescOpen);
            }
        });
        // After 20 ms the description has a measured line count. The flag is preset to the
        // opposite of the wanted state, and performClick flips it. A three-line text gives open =
        // true; the click makes it false, shows the expand label and collapses the text to one
        // line. A one-line text gives open = false; the click opens it, and the toggle is
        // INVISIBLE, so it keeps its space.
        mBinding.tvTeacherDescOpen.postDelayed(() -> {
            mBinding.tvTeacherDescOpen.setVisibility(mBinding.tvTeacherDesc.getLineCount() == 1 ? View.INVISIBLE : View.VISIBLE);
            isTeacherDescOpen = mBinding.tvTeacherDesc.getLineCount() != 1;
            mBinding.tvTeacherDescOpen.performClick();
        }, 20);

        mBinding.tvContent.setText(mCourse.desc);
        mBinding.tvWatch.setText(mCourse.viewCount + "人观看");

        // The publish time is converted from UTC into a year-month-day string.
        mBinding.publishTimeTv.setText(DateUtil.utcToDate(mCourse.getPublishTime(), "yyyy年MM月dd日") + "发布");

        // Only non-basic courses get the second comment button and the purchase area.
        if (!mCourse.type.equals("basic")) {
            mBinding.tvComment2.setVisibility(View.VISIBLE);
            showBuyInfoUI();
        }
    }

    /**
     * When paid, the purchase bar is hidden and the section strip redrawn so the paid badges
     * disappear. sectionsAdapter is null on the first call, because updateCourse runs before
     * initRvSection. When unpaid, the original price is struck through next to the current price,
     * and the first comment button is replaced by the buy button. dealPayResult calls this again
     * after a successful payment.
     */
    private void showBuyInfoUI() {
        if (mCourse.isPaid) {
            mBinding.rlBottom.setVisibility(View.GONE);
            if (sectionsAdapter != null) {
                sectionsAdapter.notifyDataSetChanged();
            }
        } else {
            mBinding.tvOldPrice.setText("¥" + mCourse.price);
            mBinding.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mBinding.tvRealPrice.setText("¥" + mCourse.priceNow);

            mBinding.tvComment.setVisibility(View.GONE);
            mBinding.llBuy.setVisibility(View.VISIBLE);

            mBinding.llBuy.setOnClickListener(v -> {
                if (!LoginManager.INSTANCE.isLogin()) {
                    LoginActivity.start(this);
                    return;
                }

                if (buyDialog != null) {
                    buyDialog.show();
                }
            });
        }
    }

    /**
     * Sets the title; the arrow toggles the course description and its arrow icon, starting from
     * the collapsed state because isTitleOpen starts false.
     */
    private void updateTitleLayout() {
        mBinding.tvTitle.setText(mCourse.title);

        mBinding.ivTitleArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTitleOpen = !isTitleOpen;
                mBinding.ivTitleArrow.setImageResource(isTitleOpen ? R.mipmap.icon_arrow_top : R.mipmap.icon_arrow_down);
                mBinding.tvContent.setVisibility(isTitleOpen ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Configures the player from the course-level media. The last "video" media, or its local
     * download, becomes the URL, and the last "courseCover" media becomes the thumbnail. For a
     * series course whose video sits in sections, the URL can be empty; autoplay is then skipped
     * here, and loadVideoBySection replaces the source later.
     */
    private void initVideo() {
        String playUrl = "";
        String coverUrl = "";

        for (CourseBean.MediaBean media : mCourse.media) {
            if (media.type.equals("video")) {
                playUrl = media.publicURL;

                String localVideoPath = getLocalVideoPath(media);
                if (!TextUtils.isEmpty(localVideoPath)) {
                    playUrl = localVideoPath;
                }
            } else if ("courseCover".equals(media.type)) {
                coverUrl = media.publicURL;
            }
        }

        // 外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, mBinding.videoView);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);

        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        GlideUtils.loadImage(this, coverUrl, imageView, false, 0);

        final boolean cache = false;  //不预加载
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setThumbImageView(imageView)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setVideoTitle(mCourse.title)
                .setNeedLockFull(true)
                .setUrl(playUrl)
                .setCacheWithPlay(cache)
                .setCachePath(new File(FileUtils.getVideoDownloadDir()))
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    // Following the device orientation stays off until the video is prepared.
                    // Locking the screen turns it off, and unlocking turns it back on.
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        orientationUtils.setEnable(true);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);
                        // Leaving fullscreen also returns the activity to portrait through
                        // orientationUtils.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                })
                .setLockClickListener((view, lock) -> {
                    if (orientationUtils != null) {
                        orientationUtils.setEnable(!lock);
                    }
                })
                .build(mBinding.videoView);

        // The fullscreen button rotates first, then opens the player's window fullscreen.
        mBinding.videoView.getFullscreenButton().setOnClickListener(v -> {
            //直接横屏
            orientationUtils.resolveByClick();
            // 第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
            mBinding.videoView.startWindowFullscreen(this, true, true);
        });

        if (!TextUtils.isEmpty(playUrl)) {
            mBinding.videoView.getStartButton().performClick();
        }

        mBinding.videoView.setZanFlag(mCourse.isLike);
        // The speed button opens the speed selector preset to the current speed and applies the
        // chosen speed. The player's danmu switch mirrors its state onto the page toggles. Its
        // like button sends the negation of the reported flag as cancel.
        mBinding.videoView.setOnOperateListener(new CourseVideo.OnOperateListener() {
            @Override
            public void onSpeedClick(float currentSpeed) {
                VideoSpeedSelectDialog.getsInstance(CourseDetailsActivity.this)
                        .setSelected(currentSpeed)
                        .setListener(speed -> mBinding.videoView.setSpeed(speed))
                        .show();
            }

            @Override
            public void clickSpeed() {
            }

            @Override
            public void clickSendDanmu() {
                if (danmuDialog != null) {
                    danmuDialog.show();
                }
            }

            @Override
            public void clickDanmuSwitch(boolean show) {
                mBinding.llDanmuShow.setVisibility(show ? View.VISIBLE : View.GONE);
                mBinding.rlDanmuShowNo.setVisibility(show ? View.GONE : View.VISIBLE);
            }

            @Override
            public void clickZanSwitch(boolean isZan) {
                reqZan(!isZan);
            }
        });
    }

    /**
     * A basic course attaches danmu to the course id with biz type "course". A series course
     * attaches them to the current section with "courseSection", and nothing is sent while no
     * section is loaded.
     */
    void reqSndDanmu(DanMuBean item) {
        if (mCourse.type.equals("basic")) {
            mCourseVm.sendDanmu(item, mCourse.id, "course");
        } else if (curSection != null) {
            mCourseVm.sendDanmu(item, curSection.id, "courseSection");
        }
    }

    /**
     * Uses the same targeting as reqSndDanmu. For a series course it reads curSection.id, so a
     * section must already have been set by loadVideoBySection.
     */
    void reqDanmuList() {
        if (mCourse.type.equals("basic")) {
            mCourseVm.getDanmuList(mCourse.id, "course");
        } else {
            mCourseVm.getDanmuList(curSection.id, "courseSection");
        }
    }

    /**
     * Comments are fetched for the whole course in the chosen order, not per section.
     */
    private void reqComments() {
        mCourseVm.getCourseComments(mCourse.id, "course", sortByComment);
    }

    /**
     * New comments target the course; the last argument is passed as an empty string.
     */
    private void reqAddComment(String content) {
        mCourseVm.reqAddComment(mCourse.id, "course", content, "");
    }

    @Override
    protected void initResponse() {
        mCourseVm.courseData.observe(this, new Observer<DataResponse<CourseBean>>() {
            @Override
            public void onChanged(DataResponse<CourseBean> response) {
                if (response.isSuccess()) {
                    CourseBean course = response.getData();
                    if (course != null) {
                        mCourse = course;

                        // The order of these calls matters. initVideo must run before the first
                        // loadVideoBySection, so that the section's setUp replaces the
                        // course-level source. initRvSection must also come first, because
                        // loadVideoBySection refreshes sectionsAdapter. initNoteDialog comes
                        // afterwards, so the note dialog starts with the first section.
                        // loadCacheProgress runs last and may switch to the saved section.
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

                        // For a basic course, danmu for the course are requested right away, and
                        // each video media gets the course title before its download state is
                        // prepared. For a series course, the first section is loaded, which also
                        // requests that section's danmu.
                        if (mCourse.type.equals("basic")) {
                            reqDanmuList();
                            for (CourseBean.MediaBean media : mCourse.media) {
                                if (media.type.equals("video")) {
                                    media.title = mCourse.title;
                                    loadDownloadBtnState(media);
                                }
                            }
                        } else {
                            if (CommUtils.isListNotEmpty(mCourse.courseSections)) {
                                //准备第一节小节
                                CourseBean.CourseSections firstSection = mCourse.courseSections.get(0);
                                loadVideoBySection(firstSection);
                            }
                        }

                        initNoteDialog();
                        initDownloadDialog();
                        loadCacheProgress();

                        reqAddWatchCount();
                    } else {
                        showToast("获取课程数据失败");
                    }
                } else {
                    showToast(response.getMessage());
                }
            }
        });
        // A course like updates the button from the returned cancel flag. A comment like reloads
        // the list, so its count and state come from the server. For the listed share channels,
        // the displayed share count goes up by one, and text that does not parse as a number is
        // left unchanged. Any other type, such as "view", is ignored.
        mCourseVm.interactionsResponse.observe(this, interactionsEventBean -> {
            switch (interactionsEventBean.type) {
                case "like":
                    if ("course".equals(interactionsEventBean.bizType)) {
                        updateZanState(mBinding.llZan, !interactionsEventBean.cancel);
                    } else {
                        //评论点赞或者取消点赞
                        reqComments();
                    }
                    break;
                case "share_qq":
                case "share_qzone":
                case "share_wx":
                case "share_wxMoments":
                case "share_dingtalk":
                case "share_wxMini":
                case "share_image":
                    try {
                        int shareCount = Integer.parseInt(mBinding.tvShareNum.getText().toString());
                        mBinding.tvShareNum.setText((shareCount + 1) + "");
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        });
        // The danmu data is handed to the player as received, without a success check.
        mCourseVm.danmuList.observe(this, response -> {
            mBinding.videoView.setDanmuData(response.getData());
        });
        // "wxpay" goes to WeChat Pay; any other pay type goes to Alipay.
        mCourseVm.payInfo.observe(this, data -> {
            if ("wxpay".equals(data.payType)) {
                reqWxPay(data);
            } else {
                reqAliPay(data);
            }
        });
        // Only successful responses are handled. A non-empty page replaces the list contents in
        // place. The count shows the total from the page info, which can exceed the number of
        // comments on the loaded page.
        mCourseVm.commentList.observe(this, response -> {
            if (response.isSuccess()) {
                List<QsCommentBean> list = response.getData();

                if (CommUtils.isListEmpty(list)) {
                    mBinding.rlNoData.setVisibility(View.VISIBLE);
                    mBinding.rvComment.setVisibility(View.GONE);

                    mBinding.tvCommentNum.setText("0");
                } else {
                    mBinding.rlNoData.setVisibility(View.GONE);
                    mBinding.rvComment.setVisibility(View.VISIBLE);

                    commentBeanList.clear();
                    commentBeanList.addAll(list);
                    mCommentAdapter.notifyDataSetChanged();

                    mBinding.tvCommentNum.setText("" + response.getPageInfo().getDataCount());
                }
            }
        });
        // After a comment is added, the dialog is reset and closed, the keyboard hidden and the
        // list reloaded.
        mCourseVm.addComment.observe(this, data -> {
            if (commentDialog != null) {
                commentDialog.resetState();
                commentDialog.dismiss();
            }
            hideInput();
            reqComments();
        });
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setStatusBarTheme(this, false);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black));
    }

    /**
     * The two starters write the extras that init reads; the second also opens a comment's detail
     * when the page arrives.
     */
    public static void start(Context context, String courseId) {
        Intent intent = new Intent(context, CourseDetailsActivity.class);
        intent.putExtra("course_id", courseId);
        context.startActivity(intent);
    }

    public static void start(Context context, String courseId, String commentId) {
        Intent intent = new Intent(context, CourseDetailsActivity.class);
        intent.putExtra("course_id", courseId);
        intent.putExtra("comment_id", commentId);
        context.startActivity(intent);
    }

    @Override
    protected ActivityCourseDetailsBinding initBinding(LayoutInflater inflater) {
        return ActivityCourseDetailsBinding.inflate(inflater);
    }

    /**
     * Coming back to the page resumes the shared player and reloads the comments. The null check
     * covers a course that never loaded.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        GSYVideoManager.onResume();
        if (mCourse != null) {
            reqComments();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    /**
     * Back first returns to portrait. If the player was in window fullscreen, leaving it consumes
     * the press; otherwise the page closes.
     */
    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }

        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    //===========================支付相关=============================
    void initPayDialog() {
        if (buyDialog == null) {
            buyDialog = new CourseBuyDialog(this, mCourse, (payType, dialog) -> {
                mCourseVm.reqPay(mCourse.id, payType);
            });
        }
    }

    /**
     * The work is posted through UIHandler, so the views are changed from its handler. On success
     * the dialog closes, the course is marked paid locally and the purchase UI refreshes. The
     * result screen opens for success and failure alike, with the channel name passed by the
     * caller.
     */
    private void dealPayResult(boolean result, String payType) {
        UIHandler.getInstance().post(() -> {

            if (result) {
                if (buyDialog != null) {
                    buyDialog.dismiss();
                }

                mCourse.isPaid = true;
                showBuyInfoUI();
            }

            CourseBuyResultActivity.start(CourseDetailsActivity.this, payType, result, mCourse);
        });
    }

    /**
     * Alipay receives the server's orderString. An error only shows a toast with its message and
     * does not open the result screen.
     */
    void reqAliPay(CoursePayInfo data) {
        new RxPay(CourseDetailsActivity.this)
                .requestAlipay(data.orderString)
                .subscribe(aBoolean -> {
                    dealPayResult(aBoolean, "支付宝");
                }, throwable -> {
                    ToastUtils.showShort("支付宝支付异常：" + throwable.getMessage());
                });
    }

    /**
     * WeChat Pay receives the whole CoursePayInfo serialized to JSON with GsonUtils; an error only
     * shows a toast.
     */
    void reqWxPay(CoursePayInfo data) {
        new RxPay(CourseDetailsActivity.this)
                .requestWXpay(GsonUtils.toJson(data))
                .subscribe(new Consumer<Boolean>() {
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
     * Event 2 carries the chosen share channel as a String and is reported as a share interaction.
     * Event 1 carries a Boolean, which is shown as a toast.
     */
    @Override
    protected <T> void dealWithEvent(int eventId, T response) {
        super.dealWithEvent(eventId, response);
        if (eventId == 1) {
            ToastUtils.showShort("" + (Boolean) response);
        } else if (eventId == 2) {
            String shareType = (String) response;
            reqShare(shareType);
        }
    }

    /**
     * Every result is passed on to UMShareAPI. A result for ShareActivity.REQUEST_CODE also takes
     * the page out of share mode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        if (requestCode == ShareActivity.REQUEST_CODE) {
            dealLayoutByShare(false);
        }
    }

    //========================工具方法===============================
    private void loadDownloadBtnState(CourseBean.MediaBean media) {
    }

    /**
     * Looks up a download record by the media id and returns null when there is none. When the
     * record exists but its path is empty, the record is deleted and the empty path returned.
     * Callers then keep the remote URL, because they test the result with TextUtils.isEmpty.
     */
    private String getLocalVideoPath(CourseBean.MediaBean media) {
        //有下载记录的话，直接用本地的视频；本地路径为空则删除该记录
        DownloadEntity entity = AppDataBase.getInstance().getDownloadDao().queryByUuid(media.id);
        String playUrl = null;
        if (entity != null) {
            String localPath = entity.getLocalPath();
            playUrl = localPath;
            if (TextUtils.isEmpty(localPath)) {
                AppDataBase.getInstance().getDownloadDao().delete(entity);
            }
        }
        return playUrl;
    }

    //回收资源
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Saves the course id, the section id (null for a basic course or when no section was
        // loaded) and the current position, so loadCacheProgress can restore them next time. This
        // is skipped if the course never loaded; all players are released either way.
        String sectionId = curSection == null ? null : curSection.id;
        if (mCourse != null) {
            VideoPlayProgressHelper.getInstance().saveProgress(mCourse.id, sectionId, mBinding.videoView.getCurrentPositionWhenPlaying());
        }

        GSYVideoManager.releaseAllVideos();
    }
}
