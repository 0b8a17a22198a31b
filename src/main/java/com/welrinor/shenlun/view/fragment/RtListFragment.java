/*
 * For one region and question type, the fragment shows a lead video, a list of real exam questions
 * and a list of practice questions, each filled from a fragment-scoped HomeVm. Region updates
 * arrive through a HomeVm scoped to the host. Those updates, and every onResume, call queryData,
 * which sends the video, question and practice requests only once both the region id and the type
 * id are set. The observers in initResponse turn each response into list contents and view
 * visibility. They also look up the download database by uuid to choose between a local file and a
 * remote URL or export request. An exported document is written to disk and recorded, and later
 * clicks open it directly. The video can be downloaded through a Downloader whose callbacks drive
 * the progress and icon views.
 */
package com.welrinor.shenlun.view.fragment;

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
import com.welrinor.shenlun.adapter.PracticeAdapter;
import com.welrinor.shenlun.adapter.QsAdapter;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.model.bean.PracticeBean;
import com.welrinor.shenlun.model.bean.QsBean;
import com.welrinor.shenlun.model.bean.QsMediaBean;
import com.welrinor.shenlun.model.bean.QsVideoBean;
import com.welrinor.shenlun.model.bean.VideoDownloadBean;
import com.welrinor.shenlun.databinding.FragmentRtListBinding;
import com.welrinor.shenlun.model.db.AppDataBase;
import com.welrinor.shenlun.model.db.entity.DownloadEntity;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.utils.DataUtil;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.utils.Downloader;
import com.welrinor.shenlun.util.FileUtils;
import com.welrinor.shenlun.view.activity.QsDetailActivity;
import com.welrinor.shenlun.vm.HomeVm;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class RtListFragment extends BaseFragment<FragmentRtListBinding> {
    private QsAdapter mRealQsAdapter;
    private PracticeAdapter mExerciseAdapter;

    /**
     * Both lists are handed to the adapters once in init. The observers clear and refill them in
     * place, so the adapters keep seeing the same list objects.
     */
    private List<PracticeBean> mExerciseList = new ArrayList<>();
    private List<QsBean> mRealQsList = new ArrayList<>();

    /**
     * Set only by the regionCacheData observer. Until then every query and export method does
     * nothing, because its guard sees an empty region id.
     */
    private String mRegionId, mRegionName;
    /**
     * Read from the fragment arguments in init; mQsTypeId takes part in every guard and uuid, and
     * mModule is passed through to each request.
     */
    private String mModule, mQsTypeId, mQsTypeName;
    /**
     * mHomeVm is obtained from mContext and so is shared with the host; mHomeFragmentVm belongs to
     * this fragment and carries its own requests and results.
     */
    private HomeVm mHomeVm, mHomeFragmentVm;

    /**
     * Non-null from downloadVideo until onError or onCompleted clears it; the pause button cancels
     * through it only while it is set.
     */
    private Downloader mDownloader;
    /**
     * Kept so the previous instance can release its listener when initVideo runs again, and again
     * in onDestroy.
     */
    private OrientationUtils mOrientationUtils;

    /**
     * True when a local copy of the exported real-question or practice document is known. These
     * flags are set by queryQs, queryPractice and the export observers, and read by the download
     * buttons.
     */
    boolean mIsRealLocalCache, mIsPracticeLocalCache;
    String mRealLocalPath, mPracticeLocalPath;

    @Override
    protected FragmentRtListBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentRtListBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init() {
        mHomeVm = new ViewModelProvider(mContext).get(HomeVm.class);
        mHomeFragmentVm = new ViewModelProvider(this).get(HomeVm.class);

        // getArguments() must not be null, since it is dereferenced without a check.
        mModule = getArguments().getString("module");
        mQsTypeId = getArguments().getString("qs_type_id");
        mQsTypeName = getArguments().getString("qs_type_name");

        mBinding.videoView.getTitleTextView().setVisibility(View.GONE);
        mBinding.videoView.getBackButton().setVisibility(View.GONE);

        mBinding.realQuestionRcv.setLayoutManager(new LinearLayoutManager(mContext));
        mRealQsAdapter = new QsAdapter(mContext, mRealQsList);
        mBinding.realQuestionRcv.setAdapter(mRealQsAdapter);
        // Real questions open their detail page by getId(), while practice items below open it by
        // getQuestionId().
        mRealQsAdapter.setOnItemClickListener((data, position) -> QsDetailActivity.start(mContext, data.getId()));

        mBinding.exerciseRcv.setLayoutManager(new LinearLayoutManager(mContext));
        mExerciseAdapter = new PracticeAdapter(mContext, mExerciseList);
        mBinding.exerciseRcv.setAdapter(mExerciseAdapter);
        mExerciseAdapter.setOnItemClickListener((data, position) -> QsDetailActivity.start(mContext, data.getQuestionId()));

        mBinding.rqsDownloadImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With both the flag and the path present, the existing document is opened.
                // Otherwise an export is requested, and its result lands in the qsDocExportData
                // observer.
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
                // The same open-or-export choice for the practice document, answered by the
                // practiceExportData observer.
                if (mIsPracticeLocalCache && !TextUtils.isEmpty(mPracticeLocalPath)) {
                    FileUtils.openWordFile(mContext, mPracticeLocalPath);
                } else {
                    exportParctice();
                }
            }
        });

        mBinding.downloadPauseImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No download exists before the first click or after one finishes or fails, so
                // cancel is skipped then.
                if (mDownloader != null) {
                    mDownloader.cancel();
                }
            }
        });
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initResponse() {
        // Each region change stores the id and name and reloads everything for the new region.
        mHomeVm.regionCacheData.observe(this, regionBean -> {
            mRegionId = regionBean.getId();
            mRegionName = regionBean.getName();
            queryData();
        });


        //题库视频
        mHomeFragmentVm.qsVideoData.observe(this, response -> {
            // Only the first video and its first media item are used. A failed response, an empty
            // list or a video without media hides all the video views.
            if (response.isSuccess()) {
                List<QsVideoBean> data = response.getData();
                if (CommUtils.isListNotEmpty(data)) {
                    if (CommUtils.isListNotEmpty(data.get(0).getMedia())) {
                        mBinding.videoHeadLay.setVisibility(View.VISIBLE);
                        mBinding.videoLay.setVisibility(View.VISIBLE);
                        mBinding.downloadIconImv.setVisibility(View.VISIBLE);
                        mBinding.progressTv.setVisibility(View.GONE);
                        mBinding.downloadPauseImv.setVisibility(View.GONE);

                        QsVideoBean mediaBean = data.get(0);
                        QsMediaBean qsMediaBean = mediaBean.getMedia().get(0);
                        String title = "";
                        if (qsMediaBean.getExtraJSON() != null) {
                            title = qsMediaBean.getExtraJSON().getTitle();
                        }
                        String uuid = mediaBean.getId();

                        // Looks up a previous download by the video id. If DataUtil.isLocalCache
                        // accepts that record, the player uses the local file URL and the done
                        // icon takes no click.
                        DownloadEntity entity = AppDataBase.getInstance().getDownloadDao().queryByUuid(uuid);
                        if (DataUtil.isLocalCache(entity)) {
                            initVideo(FileUtils.getFileUrl(entity.getLocalPath()));
                            mBinding.downloadIconImv.setImageResource(R.mipmap.ic_download_done);
                            mBinding.downloadIconImv.setOnClickListener(null);
                        } else {
                            initVideo(qsMediaBean.getPublicURL());
                            mBinding.downloadIconImv.setImageResource(R.mipmap.ic_download);
                            // title may be reassigned above, so an effectively final copy is
                            // needed for the lambda.
                            String videoTitle = title;
                            mBinding.downloadIconImv.setOnClickListener(v -> downloadVideo(uuid, videoTitle, qsMediaBean.getPublicURL()));
                        }
                    } else {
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
            } else {
                mBinding.videoHeadLay.setVisibility(View.GONE);
                mBinding.videoLay.setVisibility(View.GONE);
                mBinding.downloadIconImv.setVisibility(View.GONE);
                mBinding.progressTv.setVisibility(View.GONE);
            }
        });

        //真实题目
        mHomeFragmentVm.questionsData.observe(this, response -> {
            if (response.isSuccess()) {
                List<QsBean> data = response.getData();
                // The list is cleared before the emptiness check, so a later empty result empties
                // it. A failed response leaves the previous list and views untouched.
                mRealQsList.clear();
                if (CommUtils.isListNotEmpty(data)) {
                    mBinding.realQuestionRcv.setVisibility(View.VISIBLE);
                    mBinding.realEmpty.noDataLay.setVisibility(View.GONE);
                    mBinding.rqsDownloadImv.setVisibility(View.VISIBLE);
                    mRealQsList.addAll(data);
                } else {
                    mBinding.realQuestionRcv.setVisibility(View.GONE);
                    mBinding.realEmpty.noDataLay.setVisibility(View.VISIBLE);
                    mBinding.rqsDownloadImv.setVisibility(View.GONE);
                }
                // One notify covers both branches, because the list changed in either case.
                mRealQsAdapter.notifyDataSetChanged();
            }
        });

        //强化练习题目
        mHomeFragmentVm.practiceData.observe(this, response -> {
            if (response.isSuccess()) {
                List<PracticeBean> data = response.getData();
                mExerciseList.clear();
                if (CommUtils.isListNotEmpty(data)) {
                    mBinding.exerciseRcv.setVisibility(View.VISIBLE);
                    mBinding.practiceEmpty.noDataLay.setVisibility(View.GONE);
                    mBinding.eDownloadImv.setVisibility(View.VISIBLE);
                    mExerciseList.addAll(data);
                } else {
                    mBinding.exerciseRcv.setVisibility(View.GONE);
                    mBinding.practiceEmpty.noDataLay.setVisibility(View.VISIBLE);
                    mBinding.eDownloadImv.setVisibility(View.GONE);
                }
                mExerciseAdapter.notifyDataSetChanged();
            }
        });

        //真实题目导出成功
        mHomeFragmentVm.qsDocExportData.observe(this, body -> {
            // Ends the loading shown by exportRealQs before the body is written.
            dismissLoading();
            // With region "r1" and type "t2", this becomes getDocDownloadDir() +
            // "r1_t2_real.docx".
            String docLocalPath = getDocLocalPath("real");
            FileUtils.writeResponseBodyToDisk(body, docLocalPath, new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Boolean aBoolean) {
                    // On success, the flag and path are set so the next click opens the file. The
                    // record is stored under the same uuid that queryQs looks up, so later loads
                    // show the done icon.
                    if (aBoolean) {
                        mIsRealLocalCache = true;
                        mRealLocalPath = docLocalPath;
                        mBinding.rqsDownloadImv.setImageResource(R.mipmap.ic_download_done);

                        DownloadEntity entity = new DownloadEntity();
                        entity.setData(getDocUuid("real"), getDownloadTitle(), "doc", "地区+题型历年真题", docLocalPath, getDocName("real"), DateUtil.getNowTime());
                        AppDataBase.getInstance().getDownloadDao().insert(entity);
                    } else {
                        // On failure, the flag is cleared so the next click exports again, and the
                        // user sees a toast.
                        mIsRealLocalCache = false;
                        mBinding.rqsDownloadImv.setImageResource(R.mipmap.ic_download);
                        showToast("下载失败");
                    }
                }
            });
        });

        //强化练习题目导出成功
        mHomeFragmentVm.practiceExportData.observe(this, body->{
            dismissLoading();
            // The "parctice" spelling must match the uuid that queryPractice looks up, or the
            // saved record would never be found.
            String docLocalPath = getDocLocalPath("parctice");
            FileUtils.writeResponseBodyToDisk(body, docLocalPath, new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Boolean aBoolean) {
                    if (aBoolean) {
                        mIsPracticeLocalCache = true;
                        mPracticeLocalPath = docLocalPath;
                        mBinding.eDownloadImv.setImageResource(R.mipmap.ic_download_done);

                        DownloadEntity entity = new DownloadEntity();
                        // The title combines region name and type name, such as "North - Essay"
                        // for those two values.
                        entity.setData(getDocUuid("parctice"), getDownloadTitle(), "doc", "地区+题型强化练习", docLocalPath, getDocName("parctice"), DateUtil.getNowTime());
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
     * Rebuilds the embedded player for a URL. The old orientation listener is released first, and
     * rotation stays disabled until the video is prepared.
     */
    private void initVideo(String url) {
        mBinding.coverImv.setVisibility(View.VISIBLE);
        if (mOrientationUtils != null) {
            mOrientationUtils.releaseListener();
        }
        OrientationUtils orientationUtils = new OrientationUtils(mContext, mBinding.videoView);
        mOrientationUtils = orientationUtils;
        orientationUtils.setEnable(false);
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Automatic rotation and landscape lock are off, so the player only goes fullscreen
        // through the button handler below.
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(url)
                .setCacheWithPlay(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        orientationUtils.setEnable(true);
                        Log.d("TAGTAGTAG", "onPrepared-onPrepared");
                        mBinding.videoView.onVideoPause();
                        mBinding.coverImv.setVisibility(View.GONE);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        // Logs the first two callback arguments; this assumes at least two are
                        // passed.
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);//当前非全屏player
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }

                    }
                }).setLockClickListener((view, lock) -> {
                    if (orientationUtils != null) {
                        orientationUtils.setEnable(!lock);
                    }
                })
                .build(mBinding.videoView);

        // Rotates the screen first, then opens the window fullscreen, hiding both the action bar
        // and the status bar.
        mBinding.videoView.getFullscreenButton().setOnClickListener(v -> {
            //直接横屏
            orientationUtils.resolveByClick();

            //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
            mBinding.videoView.startWindowFullscreen(mContext, true, true);
        });

        mBinding.videoView.startPlayLogic();
    }

    /**
     * Starts a video download into the video download directory. Its callbacks move the UI between
     * the idle, progress and done states and record the finished file.
     */
    private void downloadVideo(String uuid, String title, String url) {
        mDownloader = Downloader
                .create(FileUtils.getVideoDownloadDir(), new VideoDownloadBean(uuid, title, "video", "命名规律及趋势", url))
                .setDownloadListener(new Downloader.DownloadListener<VideoDownloadBean>() {
                    @Override
                    public void onStart(BaseDownloadTask task, int soFar, int total) {

                    }

                    @Override
                    public void onProgress(BaseDownloadTask task, BigDecimal percent, int soFar, int total) {
                        mBinding.downloadIconImv.setVisibility(View.GONE);
                        mBinding.progressTv.setVisibility(View.VISIBLE);
                        mBinding.downloadPauseImv.setVisibility(View.VISIBLE);
                        mBinding.progressTv.setText("下载中..." + percent + "%");
                    }

                    @Override
                    public void onSuccess(BaseDownloadTask task, int smallFileSoFarBytes) {

                    }

                    @Override
                    public void onPause(BaseDownloadTask task) {
                        mBinding.downloadIconImv.setVisibility(View.VISIBLE);
                        mBinding.downloadPauseImv.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(BaseDownloadTask task, int code) {
                        // Clearing the reference lets a new download start and turns the pause
                        // button into a no-op.
                        mDownloader = null;
                        mBinding.downloadIconImv.setVisibility(View.VISIBLE);
                        mBinding.progressTv.setVisibility(View.GONE);
                        mBinding.downloadPauseImv.setVisibility(View.GONE);
                        mBinding.progressTv.setText("");
                    }

                    @Override
                    public void onCompleted(List<VideoDownloadBean> list) {
                        mDownloader = null;
                        mBinding.downloadIconImv.setVisibility(View.VISIBLE);
                        mBinding.downloadIconImv.setImageResource(R.mipmap.ic_download_done);
                        mBinding.downloadPauseImv.setVisibility(View.GONE);
                        mBinding.progressTv.setVisibility(View.GONE);
                        mBinding.progressTv.setText("");

                        // Records the first completed entry under the video uuid, so the next
                        // video response plays the local file.
                        VideoDownloadBean bean = list.get(0);
                        DownloadEntity entity = new DownloadEntity();
                        entity.setData(bean.getUuid(), bean.getTitle(), bean.getFileType(), bean.getType(), bean.getLocalPath(), bean.getFileName(), DateUtil.getNowTime());
                        AppDataBase.getInstance().getDownloadDao().insert(entity);
                    }
                });
        mDownloader.start();
    }

    /**
     * The prefix becomes the uuid suffix, so path, name and uuid all share one key.
     */
    private String getDocLocalPath(String prefix) {
        return FileUtils.getDocDownloadDir() + getDocName(prefix);
    }

    final String getDocName(String suffix) {
        return getDocUuid(suffix) + ".docx";
    }

    /**
     * Builds the key "regionId_typeId_suffix". With region "r1" and type "t2", "real" gives
     * "r1_t2_real".
     */
    final String getDocUuid(String suffix) {
        return mRegionId + "_" + mQsTypeId + "_" + suffix;
    }

    final String getDownloadTitle() {
        return mRegionName + " - " + mQsTypeName;
    }

    /**
     * Runs all three requests only when region and type are both known; onResume can call it
     * before the first region arrives.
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
            DownloadEntity entity = AppDataBase.getInstance().getDownloadDao().queryByUuid(getDocUuid("real"));
            // The assignment always overwrites the flag, so a stale true is cleared when the
            // record is gone. The path is only updated when the flag is true.
            if (mIsRealLocalCache = DataUtil.isLocalCache(entity)) {
                mRealLocalPath = entity.getLocalPath();
            }
            mBinding.rqsDownloadImv.setImageResource(mIsRealLocalCache ? R.mipmap.ic_download_done : R.mipmap.ic_download);

            // The fixed arguments shown are sent; the result arrives in the questionsData
            // observer.
            mHomeFragmentVm.getQuestions(mRegionId, mQsTypeId, "pattern", "priorityInCategory", true, 1, 100, null, mModule);
        }
    }

    private void queryPractice() {
        if (!TextUtils.isEmpty(mRegionId) && !TextUtils.isEmpty(mQsTypeId)) {
            DownloadEntity entity = AppDataBase.getInstance().getDownloadDao().queryByUuid(getDocUuid("parctice"));
            if (mIsPracticeLocalCache = DataUtil.isLocalCache(entity)) {
                mPracticeLocalPath = entity.getLocalPath();
            }
            mBinding.eDownloadImv.setImageResource(mIsPracticeLocalCache ? R.mipmap.ic_download_done : R.mipmap.ic_download);

            // The result arrives in the practiceData observer.
            mHomeFragmentVm.getParcticeQuestions(mRegionId, mQsTypeId, 1, 100, "priority", true, mModule);
        }
    }

    private void queryQsVideo() {
        if (!TextUtils.isEmpty(mRegionId) && !TextUtils.isEmpty(mQsTypeId)) {
            // The result arrives in the qsVideoData observer.
            mHomeFragmentVm.getQuestionVideo(mRegionId, mQsTypeId, "-seq", mModule);
        }
    }

    private void exportRealQs() {
        if (!TextUtils.isEmpty(mRegionId) && !TextUtils.isEmpty(mQsTypeId)) {
            // showLoading is paired with the dismissLoading in the qsDocExportData observer.
            showLoading();
            mHomeFragmentVm.exportQsDoc(mQsTypeId, "pattern", true, mRegionId);
        }
    }

    private void exportParctice() {
        if (!TextUtils.isEmpty(mRegionId) && !TextUtils.isEmpty(mQsTypeId)) {
            // showLoading is paired with the dismissLoading in the practiceExportData observer.
            showLoading();
            mHomeFragmentVm.exportParctice(mQsTypeId, true, mRegionId);
        }
    }

    @Override
    public void onPause() {
        // The video is paused before the fragment pauses.
        mBinding.videoView.onVideoPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-reads the cache state from the database and reloads all three sections.
        queryData();
    }

    @Override
    public void onDestroy() {
        // The player and the orientation listener are released before the fragment is destroyed.
        mBinding.videoView.release();
        if (mOrientationUtils != null) {
            mOrientationUtils.releaseListener();
            mOrientationUtils = null;
        }
        super.onDestroy();
    }
}
