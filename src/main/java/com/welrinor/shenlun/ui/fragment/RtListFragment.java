/*
 * Shows, for one region and question type, a header video and two lists (past real questions and
 * practice questions), and lets the user download the video or export either list as a Word
 * document. The region arrives through the activity-scoped view model's regionCacheData, while the
 * question type and module come from the fragment arguments. queryData then fires three requests
 * on the fragment-scoped view model, whose LiveData observers fill the views. Finished downloads
 * are saved as DownloadEntity rows keyed by a uuid, and later queries read those rows back to
 * choose between opening a local file and downloading again.
 */
package com.welrinor.shenlun.ui.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.databinding.FragmentRtListBinding;
import com.welrinor.shenlun.model.bean.PracticeBean;
import com.welrinor.shenlun.model.bean.QsBean;
import com.welrinor.shenlun.model.bean.QsMediaBean;
import com.welrinor.shenlun.model.bean.QsVideoBean;
import com.welrinor.shenlun.model.bean.VideoDownloadBean;
import com.welrinor.shenlun.model.db.AppDataBase;
import com.welrinor.shenlun.model.db.entity.DownloadEntity;
import com.welrinor.shenlun.ui.activity.QsDetailActivity;
import com.welrinor.shenlun.ui.adapter.PracticeAdapter;
import com.welrinor.shenlun.ui.adapter.QsAdapter;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.DataUtil;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.Downloader;
import com.welrinor.shenlun.util.FileUtils;
import com.welrinor.shenlun.vm.HomeVm;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class RtListFragment extends BaseFragment<FragmentRtListBinding> {
    /**
     * Scoped to mContext, so it is shared with the host and supplies the selected region through
     * regionCacheData.
     */
    private HomeVm mHomeVm;
    /**
     * Scoped to this fragment; it runs this screen's own requests and holds their results.
     */
    private HomeVm mHomeFragmentVm;
    /**
     * Passed by reference to mExerciseAdapter, so observers clear and refill this same list
     * instead of replacing it, then notify the adapter.
     */
    private List<PracticeBean> mExerciseList = new ArrayList<>();
    private PracticeAdapter mExerciseAdapter;
    /**
     * Same in-place sharing as mExerciseList, with mRealQsAdapter.
     */
    private List<QsBean> mRealQsList = new ArrayList<>();
    private QsAdapter mRealQsAdapter;
    /**
     * Non-null only between downloadVideo and its onError or onCompleted callback, so the pause
     * button does nothing outside a running download.
     */
    private Downloader mDownloader;
    /**
     * Kept so the previous instance's listener can be released when initVideo rebuilds the player
     * and in onDestroy.
     */
    private OrientationUtils mOrientationUtils;
    private String mRegionId;
    private String mQsTypeId;
    private String mRegionName;
    private String mQsTypeName;
    private String mModule;
    /**
     * Set from the database in queryQs and after a successful export; when true together with a
     * non-empty mRealLocalPath, the download icon opens the file instead of exporting again.
     */
    private boolean mIsRealLocalCache;
    /**
     * Practice-list counterpart of mIsRealLocalCache, set in queryPractice and after a practice
     * export.
     */
    private boolean mIsPracticeLocalCache;
    private String mRealLocalPath;
    private String mPracticeLocalPath;

    @Override
    protected FragmentRtListBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentRtListBinding.inflate(inflater, container, false);
    }

    /**
     * Left empty because loading is driven by the region observer and by onResume, not by lazy
     * loading.
     */
    @Override
    protected void onLazyLoad() {
    }

    @Override
    protected void init() {
        // initResponse observes both view models, so they must be created here before it runs.
        mHomeVm = new ViewModelProvider(mContext).get(HomeVm.class);
        mHomeFragmentVm = new ViewModelProvider(this).get(HomeVm.class);
        // Reads fragment arguments without a null check, so the fragment must be created with a
        // Bundle holding these keys.
        mModule = getArguments().getString("module");
        mQsTypeId = getArguments().getString("qs_type_id");
        mQsTypeName = getArguments().getString("qs_type_name");

        mBinding.videoView.getTitleTextView().setVisibility(View.GONE);
        mBinding.videoView.getBackButton().setVisibility(View.GONE);
        mBinding.realQuestionRcv.setLayoutManager(new LinearLayoutManager(mContext));
        mRealQsAdapter = new QsAdapter(mContext, mRealQsList);
        mBinding.realQuestionRcv.setAdapter(mRealQsAdapter);
        // Real-question items open details by their own id, while practice items below use
        // getQuestionId.
        mRealQsAdapter.setOnItemClickListener((item, position) -> QsDetailActivity.start(mContext, item.getId()));

        mBinding.exerciseRcv.setLayoutManager(new LinearLayoutManager(mContext));
        mExerciseAdapter = new PracticeAdapter(mContext, mExerciseList);
        mBinding.exerciseRcv.setAdapter(mExerciseAdapter);
        mExerciseAdapter.setOnItemClickListener((item, position) -> QsDetailActivity.start(mContext, item.getQuestionId()));
        mBinding.rqsDownloadImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the flag and a non-empty path are required, so a cached row without a
                // usable path falls back to a fresh export.
                if (mIsRealLocalCache && !TextUtils.isEmpty(mRealLocalPath)) {
                    FileUtils.openWordFile(mContext, mRealLocalPath);
                } else {
                    exportRealQs();
                }

            }
        });
        mBinding.eDownloadImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsPracticeLocalCache && !TextUtils.isEmpty(mPracticeLocalPath)) {
                    FileUtils.openWordFile(mContext, mPracticeLocalPath);
                } else {
                    exportParctice();
                }
            }
        });
        // Cancels the running video download; the listener callbacks restore the icons.
        mBinding.downloadPauseImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDownloader != null) {
                    mDownloader.cancel();
                }
            }
        });
    }

    @Override
    protected void initResponse() {
        // Each region emission replaces the region id and name and reloads all three sections for
        // the new region.
        mHomeVm.regionCacheData.observe(this,regionBean -> {
            mRegionId = regionBean.getId();
            mRegionName = regionBean.getName();
            queryData();
        });
        // The video section is shown only when the first video has at least one media item, and
        // only the first media of the first video is used; any other result hides the whole
        // section.
        mHomeFragmentVm.qsVideoData.observe(this, listDataResponse -> {
            if (listDataResponse.isSuccess()) {
                List<QsVideoBean> list = listDataResponse.getData();
                if (CommUtils.isListNotEmpty(list) && CommUtils.isListNotEmpty(list.get(0).getMedia())) {
                    mBinding.videoHeadLay.setVisibility(View.VISIBLE);
                    mBinding.videoLay.setVisibility(View.VISIBLE);
                    mBinding.downloadIconImv.setVisibility(View.VISIBLE);
                    mBinding.progressTv.setVisibility(View.GONE);
                    mBinding.downloadPauseImv.setVisibility(View.GONE);
                    QsVideoBean bean = list.get(0);
                    QsMediaBean mediaBean = bean.getMedia().get(0);
                    // An empty title is used when the media has no extra JSON.
                    String title = mediaBean.getExtraJSON() != null ? mediaBean.getExtraJSON().getTitle() : "";
                    String uuid = bean.getId();
                    // The video's id is the download uuid, the same value downloadVideo stores, so
                    // a finished download is found here on the next load.
                    DownloadEntity entity = AppDataBase.getInstance().getDownloadDao().queryByUuid(uuid);
                    // A local copy plays from its file URL, and the download icon is shown as done
                    // with its click listener removed so it cannot start a second download.
                    if (DataUtil.isLocalCache(entity)) {
                        String localUrl = FileUtils.getFileUrl(entity.getLocalPath());
                        initVideo(localUrl);
                        mBinding.downloadIconImv.setImageResource(R.mipmap.ic_download_done);
                        mBinding.downloadIconImv.setOnClickListener(null);
                    } else {
                        initVideo(mediaBean.getPublicURL());
                        mBinding.downloadIconImv.setImageResource(R.mipmap.ic_download);
                        // The click captures the title, id and public URL of this particular
                        // response, so a later response installs a new listener with its own
                        // values.
                        mBinding.downloadIconImv.setOnClickListener(v -> {
                            //下载
                            String downloadTitle = title;
                            String headUuid = uuid;
                            String url = mediaBean.getPublicURL();
                            downloadVideo(headUuid, downloadTitle, url);
                        });
                    }
                } else {
                    // The response succeeded but has no usable media, so every part of the video
                    // header is hidden.
                    mBinding.videoHeadLay.setVisibility(View.GONE);
                    mBinding.videoLay.setVisibility(View.GONE);
                    mBinding.downloadIconImv.setVisibility(View.GONE);
                    mBinding.progressTv.setVisibility(View.GONE);
                }
            } else {
                mBinding.videoHeadLay.setVisibility(View.GONE);
                mBinding.videoLay.setVisibility(View.GONE);
                mBinding.downloadIconImv.setVisibility(View.GONE);
                mBinding.progressTv.setVisibility(View.GONE);
            }
        });
        // A successful response always clears the list first, so an empty result shows the empty
        // view instead of stale rows. A failed response leaves the list and views unchanged.
        mHomeFragmentVm.questionsData.observe(this, response -> {
            if (response.isSuccess()) {
                List<QsBean> list = response.getData();
                mRealQsList.clear();
                if (CommUtils.isListNotEmpty(list)) {
                    mBinding.realQuestionRcv.setVisibility(View.VISIBLE);
                    mBinding.realEmpty.noDataLay.setVisibility(View.GONE);
                    mBinding.rqsDownloadImv.setVisibility(View.VISIBLE);
                    mRealQsList.addAll(list);
                } else {
                    mBinding.realQuestionRcv.setVisibility(View.GONE);
                    mBinding.realEmpty.noDataLay.setVisibility(View.VISIBLE);
                    mBinding.rqsDownloadImv.setVisibility(View.GONE);
                }
                mRealQsAdapter.notifyDataSetChanged();
            }
        });
        // Mirrors the real-question observer for the practice list, with its own empty view and
        // export icon.
        mHomeFragmentVm.practiceData.observe(this, response -> {
            if (response.isSuccess()) {
                List<PracticeBean> list = response.getData();
                mExerciseList.clear();
                if (CommUtils.isListNotEmpty(list)) {
                    mBinding.exerciseRcv.setVisibility(View.VISIBLE);
                    mBinding.practiceEmpty.noDataLay.setVisibility(View.GONE);
                    mBinding.eDownloadImv.setVisibility(View.VISIBLE);
                    mExerciseList.addAll(list);
                } else {
                    mBinding.exerciseRcv.setVisibility(View.GONE);
                    mBinding.practiceEmpty.noDataLay.setVisibility(View.VISIBLE);
                    mBinding.eDownloadImv.setVisibility(View.GONE);
                }
                mExerciseAdapter.notifyDataSetChanged();
            }
        });
        // The loading shown by exportRealQs is dismissed as soon as a body arrives, before it is
        // written. onNext receives the write result, while onError is left empty, so a failed
        // write that only reaches onError shows no message.
        mHomeFragmentVm.qsDocExportData.observe(this, responseBody -> {
            dismissLoading();
            String localPath = getDocLocalPath("real");
            FileUtils.writeResponseBodyToDisk(responseBody, localPath, new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Boolean result) {
                    if (result) {
                        // Recording the path and inserting the row lets the next tap open the file
                        // directly and lets queryQs restore this state later.
                        mIsRealLocalCache = true;
                        mRealLocalPath = localPath;
                        mBinding.rqsDownloadImv.setImageResource(R.mipmap.ic_download_done);
                        DownloadEntity entity = new DownloadEntity();
                        // The uuid must match what queryQs looks up; for example, region "11" and
                        // type "3" give "11_3_real", and the file is "11_3_real.docx".
                        entity.setData(getDocUuid("real"), getDownloadTitle(), "doc", "地区+题型历年真题", localPath, getDocName("real"), DateUtil.getNowTime());
                        AppDataBase.getInstance().getDownloadDao().insert(entity);
                    } else {
                        mIsRealLocalCache = false;
                        mBinding.rqsDownloadImv.setImageResource(R.mipmap.ic_download);
                        showToast("下载失败");
                    }
                }
            });
        });
        // Same flow as the real-question export, under the key "parctice".
        mHomeFragmentVm.practiceExportData.observe(this, responseBody -> {
            dismissLoading();
            // The key "parctice" is spelled the same way in queryPractice and here, and it is part
            // of stored uuids and file names, so changing it in only one place stops saved exports
            // from being found.
            String localPath = getDocLocalPath("parctice");
            FileUtils.writeResponseBodyToDisk(responseBody, localPath, new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Boolean result) {
                    if (result) {
                        mIsPracticeLocalCache = true;
                        mPracticeLocalPath = localPath;
                        mBinding.eDownloadImv.setImageResource(R.mipmap.ic_download_done);
                        DownloadEntity entity = new DownloadEntity();
                        entity.setData(getDocUuid("parctice"), getDownloadTitle(), "doc", "地区+题型强化练习", localPath, getDocName("parctice"), DateUtil.getNowTime());
                        AppDataBase.getInstance().getDownloadDao().insert(entity);
                    } else {
                        mIsPracticeLocalCache = false;
                        mBinding.eDownloadImv.setImageResource(R.mipmap.ic_download);
                        showToast("下载失败");
                    }
                }
            });
        });
    }


    /**
     * May run again on every video response, so the previous OrientationUtils listener is released
     * first. Rotation stays disabled until the video is prepared.
     */
    private void initVideo(String videoUrl) {
        mBinding.coverImv.setVisibility(View.VISIBLE);
        if (mOrientationUtils != null) {
            mOrientationUtils.releaseListener();
        }
        OrientationUtils orientationUtils = new OrientationUtils(mContext, mBinding.videoView);
        mOrientationUtils = orientationUtils;
        //是否旋转
        orientationUtils.setEnable(false);
        // Sets up an inline player with touch gestures, no automatic rotation, fullscreen chosen
        // by the video's size, and no caching while playing.
        new GSYVideoOptionBuilder()
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(videoUrl)
                .setCacheWithPlay(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        Log.d("TAGTAGTAG", "onPrepared-onPrepared");
                        // Pauses as soon as playback is prepared and hides the cover, so the first
                        // frame is loaded but the video does not autoplay.
                        mBinding.videoView.onVideoPause();
                        mBinding.coverImv.setVisibility(View.GONE);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);
                        if (orientationUtils != null) {
                            // Returns the screen to portrait after leaving fullscreen.
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener((view, lock) -> {
            // Locking the player turns rotation off and unlocking turns it back on.
            if (orientationUtils != null) {
                orientationUtils.setEnable(!lock);
            }
        }).build(mBinding.videoView);

        // Applies the orientation change before entering fullscreen, with the action bar and
        // status bar hidden.
        mBinding.videoView.getFullscreenButton().setOnClickListener(v -> {
            orientationUtils.resolveByClick();
            mBinding.videoView.startWindowFullscreen(mContext, true, true);
        });
        // Starts loading; the onPrepared callback above then pauses playback.
        mBinding.videoView.startPlayLogic();
    }

    /**
     * Downloads into the video directory with one VideoDownloadBean whose uuid is the video id, so
     * onCompleted gets a list whose first element is that bean. The listener drives the progress
     * text and icons and records the finished file.
     */
    private void downloadVideo(String uuid, String title, String url) {
        mDownloader = Downloader.create(FileUtils.getVideoDownloadDir(), new VideoDownloadBean(uuid, title, "video", "命名规律及趋势", url))
                .setDownloadListener(new Downloader.DownloadListener<VideoDownloadBean>() {
            @Override
            public void onStart(BaseDownloadTask task, int soFarBytes, int totalBytes) {


            }

            @Override
            public void onProgress(BaseDownloadTask task, BigDecimal percent, int soFarBytes, int totalBytes) {
                // Each progress tick swaps the download icon for the progress text and pause
                // button, giving the percent as the BigDecimal's string form.
                mBinding.downloadIconImv.setVisibility(View.GONE);
                mBinding.progressTv.setVisibility(View.VISIBLE);
                mBinding.downloadPauseImv.setVisibility(View.VISIBLE);
                mBinding.progressTv.setText("下载中..." + percent + "%");
            }

            @Override
            public void onPause(BaseDownloadTask task) {
                mBinding.downloadIconImv.setVisibility(View.VISIBLE);
                mBinding.downloadPauseImv.setVisibility(View.GONE);
            }

            @Override
            public void onError(BaseDownloadTask task, int taskCount) {
                // Clearing the reference makes the pause button a no-op, and the icons return to
                // the idle state so the user can retry.
                mDownloader = null;
                mBinding.downloadIconImv.setVisibility(View.VISIBLE);
                mBinding.progressTv.setVisibility(View.GONE);
                mBinding.downloadPauseImv.setVisibility(View.GONE);
                mBinding.progressTv.setText("");
            }

            @Override
            public void onSuccess(BaseDownloadTask task, int taskCount) {

            }

            @Override
            public void onCompleted(List<VideoDownloadBean> datas) {
                mDownloader = null;
                mBinding.downloadIconImv.setVisibility(View.VISIBLE);
                mBinding.downloadIconImv.setImageResource(R.mipmap.ic_download_done);
                mBinding.downloadPauseImv.setVisibility(View.GONE);
                mBinding.progressTv.setVisibility(View.GONE);
                mBinding.progressTv.setText("");
                // The row takes its uuid from the bean, so the video observer's queryByUuid finds
                // the download on the next load and plays the local file.
                VideoDownloadBean videoDownloadBean = datas.get(0);
                DownloadEntity entity = new DownloadEntity();
                entity.setData(videoDownloadBean.getUuid(), videoDownloadBean.getTitle(), videoDownloadBean.getFileType(), videoDownloadBean.getType(),
                        videoDownloadBean.getLocalPath(), videoDownloadBean.getFileName(), DateUtil.getNowTime());
                AppDataBase.getInstance().getDownloadDao().insert(entity);
            }
        });
        mDownloader.start();
    }

    /**
     * Joins the directory and file name by plain concatenation, adding no separator of its own.
     */
    private String getDocLocalPath(String pageQsType) {
        return FileUtils.getDocDownloadDir() + getDocName(pageQsType);
    }

    private String getDocName(String pageQsType) {
        return getDocUuid(pageQsType) + ".docx";
    }

    /**
     * Builds regionId_typeId_key; the same value serves as the database uuid and the base of the
     * .docx name, so both change when the region or type changes.
     */
    private String getDocUuid(String pageQsType) {
        return mRegionId + "_" + mQsTypeId + "_" + pageQsType;
    }

    /**
     * Title stored with exported documents, such as region name, a spaced dash, then question type
     * name.
     */
    private String getDownloadTitle() {
        return mRegionName + " - " + mQsTypeName;
    }

    /**
     * Called from the region observer and from onResume, so nothing is requested until both the
     * region and the question type are known.
     */
    private void queryData() {
        if (!TextUtils.isEmpty(mRegionId) && !TextUtils.isEmpty(mQsTypeId)) {
            queryQsVideo();
            queryQs();
            queryPractice();
        }
    }

    private void queryQs() {
        if (!TextUtils.isEmpty(mRegionId) && !TextUtils.isEmpty(mQsTypeId)) {
            // The icon state is read from the database before the request, so it shows done for an
            // earlier export even before the list arrives.
            DownloadEntity entity = AppDataBase.getInstance().getDownloadDao().queryByUuid(getDocUuid("real"));
            mIsRealLocalCache = DataUtil.isLocalCache(entity);
            if (mIsRealLocalCache) {
                mRealLocalPath = entity.getLocalPath();
            }
            mBinding.rqsDownloadImv.setImageResource(mIsRealLocalCache ? R.mipmap.ic_download_done : R.mipmap.ic_download);
            // Requests page 1 with up to 100 items, so at most one page of questions is shown.
            mHomeFragmentVm.getQuestions(mRegionId, mQsTypeId, "pattern",
                    "priorityInCategory", true, 1, 100, null, mModule);
        }
    }

    private void queryPractice() {
        if (!TextUtils.isEmpty(mRegionId) && !TextUtils.isEmpty(mQsTypeId)) {
            DownloadEntity entity = AppDataBase.getInstance().getDownloadDao().queryByUuid(getDocUuid("parctice"));
            mIsPracticeLocalCache = DataUtil.isLocalCache(entity);
            if (mIsPracticeLocalCache) {
                mPracticeLocalPath = entity.getLocalPath();
            }
            mBinding.eDownloadImv.setImageResource(mIsPracticeLocalCache ? R.mipmap.ic_download_done : R.mipmap.ic_download);
            // Practice questions use the same paging, page 1 and up to 100 items, sorted by
            // "priority".
            mHomeFragmentVm.getParcticeQuestions(mRegionId, mQsTypeId, 1, 100, "priority", true, mModule);
        }
    }

    private void queryQsVideo() {
        if (!TextUtils.isEmpty(mRegionId) && !TextUtils.isEmpty(mQsTypeId)) {
            // Requests the videos for this region and type with the sort key "-seq"; the observer
            // uses only the first result.
            mHomeFragmentVm.getQuestionVideo(mRegionId, mQsTypeId, "-seq", mModule);
        }
    }

    private void exportRealQs() {
        if (!TextUtils.isEmpty(mRegionId) && !TextUtils.isEmpty(mQsTypeId)) {
            // The loading shown here is dismissed by the qsDocExportData observer when a body
            // arrives.
            showLoading();
            mHomeFragmentVm.exportQsDoc(mQsTypeId, "pattern", true, mRegionId);
        }
    }

    private void exportParctice() {
        if (!TextUtils.isEmpty(mRegionId) && !TextUtils.isEmpty(mQsTypeId)) {
            // The loading shown here is dismissed by the practiceExportData observer.
            showLoading();
            mHomeFragmentVm.exportParctice(mQsTypeId, true, mRegionId);
        }
    }

    @Override
    public void onPause() {
        // Pauses the video so it stops when the fragment leaves the foreground.
        mBinding.videoView.onVideoPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes every section and the cached-document icons on each resume, picking up
        // downloads recorded elsewhere.
        queryData();
    }


    @Override
    public void onDestroy() {
        // Releases the player and the orientation listener; the null assignment keeps a later
        // release from running twice.
        mBinding.videoView.release();
        if (mOrientationUtils != null) {
            mOrientationUtils.releaseListener();
            mOrientationUtils = null;
        }
        super.onDestroy();
    }

}
