/*
 * Shows one writing clock-in event: its title, live or recorded-video button, task text,
 * downloadable Word materials, a five-bar chart of work counts and a pageable list of submitted
 * works, and it can turn the page into a shareable screenshot. Data moves in a fixed chain through
 * the ViewModel: the event lookup fills mClockInData, which lets reqTask fetch the task list,
 * whose first task fills currentClockInTask, which lets reqWorks fetch works and loadUi render
 * everything. Paging state (pageNumber, totalPage, isRefreshing, currentRefreshLayout) is shared
 * between the refresh listeners, onResume and the works observer. Share mode hides list and title
 * views, captures the container, compresses the image and opens the share screen; the layout is
 * restored in onActivityResult.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.socialize.UMShareAPI;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.adapter.ArticleEventWorkAdapter;
import com.welrinor.shenlun.base.App;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.bean.ArticleClockInTask;
import com.welrinor.shenlun.model.bean.ClockInInfo;
import com.welrinor.shenlun.model.bean.ClockInWork;
import com.welrinor.shenlun.model.bean.DocDownloadBean;
import com.welrinor.shenlun.databinding.ActivityArticleClockInDetailBinding;
import com.welrinor.shenlun.model.db.AppDataBase;
import com.welrinor.shenlun.model.db.entity.DownloadEntity;
import com.welrinor.shenlun.utils.ChartHelper4ArticleClockIn;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.Downloader;
import com.welrinor.shenlun.util.FileUtils;
import com.welrinor.shenlun.util.StatusBarUtils;
import com.welrinor.shenlun.vm.ArticleClockInVm;
import com.welrinor.shenlun.widgets.ArticleUnfoldedWorkDaysDialog;
import com.welrinor.shenlun.ui.adapter.BaseAdapter;
import com.welrinor.shenlun.manager.LoginManager;
import com.welrinor.shenlun.ui.activity.ShareActivity;
import com.welrinor.shenlun.ui.activity.QsDetailActivity;
import com.welrinor.shenlun.ui.activity.LoginActivity;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ArticleClockInDetailActivity extends BaseActivity<ActivityArticleClockInDetailBinding> {

    /**
     * Event id read from the "clock_in_id" extra in init; start() is the helper that puts it
     * there.
     */
    private String mId;

    /**
     * Set by the clockInInfo observer; reqTask and reqWorks do nothing while it is null.
     */
    ClockInInfo mClockInData;
    /**
     * Always the first element of the latest task list; reqWorks does nothing while it is null,
     * and the render methods read it without a check except renderMaterials.
     */
    ArticleClockInTask currentClockInTask;

    ArticleEventWorkAdapter workListAdapter;
    ClockInWork currentWork;

    ArticleClockInVm articleClockInVm;

    ArticleUnfoldedWorkDaysDialog dialog;
    boolean isChartUnfolded = false;
    List<ClockInWork> workList = new ArrayList<>();
    /**
     * Page being requested; the works observer overwrites it with the page number the server
     * reports.
     */
    Integer pageNumber = 1;
    /**
     * Fixed at 100 works per request.
     */
    Integer pageSize = 100;
    /**
     * Stays 0 until the first works response, so a load-more before then sees pageNumber 1 >= 0
     * and just finishes.
     */
    Integer totalPage = 0;

    // 刷新
    RefreshLayout currentRefreshLayout;
    /**
     * True until the first works response arrives; reqTask only shows the loading indicator while
     * it is true, and the works observer dismisses it once.
     */
    boolean isFirstLoading = true;
    // 是否刷新
    boolean isRefreshing = false;
    // 分享截图
    boolean screening = false;

    /**
     * Holds the create-button visibility from before share mode so dealLayoutByShare(false) can
     * put it back instead of forcing it visible.
     */
    int createWorkBtnVisibility = View.GONE;

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setStatusBarTheme(this, false);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.blue_3d7ef6));
    }

    @Override
    protected ActivityArticleClockInDetailBinding initBinding(LayoutInflater inflater) {
        return ActivityArticleClockInDetailBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        // The ViewModel is obtained first because every listener and observer below calls into it.
        articleClockInVm = new ViewModelProvider(this).get(ArticleClockInVm.class);

        mBinding.titleBar.setBackImage(R.drawable.svg_back_white)
                .showLine(false)
                .setTitleTextColor(R.color.white)
                .setImageAResource(R.mipmap.ic_share_white)
                .setImgMenuAListener(view -> dealShareEvent());

        // Pull-to-refresh restarts from page 1 by reloading the task, which in turn reloads works;
        // isRefreshing makes the works observer replace the list rather than append.
        mBinding.srlMain.setOnRefreshListener(refreshLayout -> {
            currentRefreshLayout = refreshLayout;
            isRefreshing = true;
            pageNumber = 1;
            reqTask();
        });

        mBinding.srlMain.setOnLoadMoreListener(refreshLayout -> {
            currentRefreshLayout = refreshLayout;
            // Example: with totalPage 3 and pageNumber 3 nothing is requested; with pageNumber 2
            // it becomes 3 and that page is fetched and appended.
            if (pageNumber >= totalPage) {
                refreshLayout.finishLoadMore();
            } else {
                pageNumber++;
                reqWorks();
            }
        });

        workListAdapter = new ArticleEventWorkAdapter(this, workList);
        workListAdapter.setOnItemClickListener((w, position) -> {
            Intent intent = new Intent(this, ArticleEventWorkDetailActivity.class);
            intent.putExtra("id", w.getId());
            startActivity(intent);
        });
        workListAdapter.setOnExpandTextClickListener((position, w) -> {
            Intent intent = new Intent(this, ArticleEventWorkDetailActivity.class);
            intent.putExtra("id", w.getId());
            startActivity(intent);
        });
        // The tapped work is stored before the call; the thumb and delete observers then reload
        // page 1 on success rather than patching one item.
        workListAdapter.setOnThumbClickListener((position, w) -> {
            currentWork = w;
            articleClockInVm.articleEventWorkThumb(w.getId(), w.isLike());
        });
        workListAdapter.setOnDeleteClickListener((position, w) -> {
            currentWork = w;
            articleClockInVm.deleteArticleEventWork(w.getId());
        });

        mBinding.rvEvents.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvEvents.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mBinding.rvEvents.setAdapter(workListAdapter);
        // Nested scrolling is turned off so the list scrolls with the enclosing page instead of on
        // its own.
        mBinding.rvEvents.setNestedScrollingEnabled(false);

        mBinding.btnUnfoldChart.setOnClickListener(view -> {
            // The title text flips between the collapse and expand labels and the chart container
            // is shown or hidden, then the flag is toggled.
            if (isChartUnfolded) {
                mBinding.tvUnfoldChartTitle.setText("展开");
                mBinding.llChartView.setVisibility(View.GONE);
            } else {
                mBinding.tvUnfoldChartTitle.setText("收起");
                mBinding.llChartView.setVisibility(View.VISIBLE);
            }
            isChartUnfolded = !isChartUnfolded;
        });

        // 创作按钮事件
        mBinding.btnCreateWork.setOnClickListener(view -> {
            Intent intent = new Intent(this, CreateArticleEventWorkActivity.class);
            // Relies on currentClockInTask having been loaded; the button's visibility is set by
            // renderCreateWorkButton after the task arrives.
            intent.putExtra("articleEventTaskId", currentClockInTask.id);
            startActivity(intent);
        });

        // Only the event lookup starts here; tasks and works are requested by the observers once
        // earlier results arrive.
        mId = getIntent().getStringExtra("clock_in_id");
        queryClockIn();
    }

    @Override
    protected void onResume() {
        // On the first resume mClockInData is still null, so reqTask returns at once and the
        // clockInInfo observer issues the first task request; later resumes reload task and page 1
        // of works.
        super.onResume();
        // 刷新数据
        isRefreshing = true;
        pageNumber = 1;
        reqTask();
    }

    private void queryClockIn() {
        articleClockInVm.reqArticleEventsById(mId);
    }

    /**
     * Called each time a task list arrives, so all sections are rebuilt from currentClockInTask on
     * refresh and on return to the screen.
     */
    private void loadUi() {

        renderContent();
        renderMaterials();
        renderChart();
        renderWorks();
        renderCreateWorkButton();

    }

    private void renderWorks() {
        // The count shown is the task's work count, not the size of the loaded list.
        mBinding.tvCommentNum.setText(String.format("%d人", currentClockInTask.getWorkCount()));
        // The works list is shown only after this user has submitted a work; otherwise a prompt to
        // create one replaces it.
        if (currentClockInTask.isWorkSubmitted) {
            mBinding.llPleaseCreate.setVisibility(View.GONE);
            mBinding.rvEvents.setVisibility(View.VISIBLE);
        } else {
            mBinding.llPleaseCreate.setVisibility(View.VISIBLE);
            mBinding.rvEvents.setVisibility(View.GONE);
        }
    }

    private void renderContent() {
        RichText.fromHtml(currentClockInTask.content)
                .into(mBinding.tvContent);

        mBinding.tvContent.setOnClickListener(view -> {
            // 跳转到原题
            if (currentClockInTask.getQuestionId() != null && !currentClockInTask.getQuestionId().equals("")) {
                QsDetailActivity.start(this, currentClockInTask.getQuestionId());
            }
        });
    }

    private void renderMaterials() {

        // Only guarded method among the renderers; the others assume the task is set.
        if (currentClockInTask == null) {
            return;
        }

        List<ArticleClockInTask.MediaBean> docList = new ArrayList<>();
        // Only media whose type is "word" are listed; with none, the download icon is hidden.
        for (ArticleClockInTask.MediaBean data : currentClockInTask.media) {
            if (data.type.equals("word")) {
                docList.add(data);
            }
        }

        if (docList.size() == 0) {
            mBinding.ivPagerDownload.setVisibility(View.GONE);
        }

        BaseAdapter<ArticleClockInTask.MediaBean> adapter = new BaseAdapter<ArticleClockInTask.MediaBean>(R.layout.item_article_clockin_material) {

            @Override
            public void onUpdate(BaseViewHolder baseViewHolder, ArticleClockInTask.MediaBean entity, int i) {
                baseViewHolder.setText(R.id.tv_title, entity.originalname);
            }
        };

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Opening needs a stored download row with a local path; no row means the file was
            // never downloaded, a row without path gives an error toast.
            ArticleClockInTask.MediaBean m = (ArticleClockInTask.MediaBean) adapter1.getData().get(position);
            DownloadEntity downloadEntity = AppDataBase.getInstance().getDownloadDao().queryByUuid(m.id);
            if (downloadEntity != null) {
                if (downloadEntity.getLocalPath() != null) {
                    FileUtils.openWordFile(this, downloadEntity.getLocalPath());
                } else {
                    ToastUtils.showShort("数据有误，请检查媒体资源");
                }
            } else {
                ToastUtils.showShort("请先下载资料");
            }
        });

        // A new adapter is built and attached on every render, replacing the previous one.
        mBinding.rvTestPager.setAdapter(adapter);
        adapter.setNewData(docList);
        adapter.notifyDataSetChanged();

        // The materials list is a fixed short list, so its own refresh, load-more and overscroll
        // are switched off.
        mBinding.rvTestPager.setRefreshEnable(false);
        mBinding.rvTestPager.setLoadMoreEnable(false);
        mBinding.rvTestPager.setEnableOverScrollDrag(false);

        showDocBtnState();
        mBinding.ivPagerDownload.setOnClickListener(view -> {

            // Downloads need a logged-in user; otherwise the login screen opens and nothing is
            // fetched.
            if (!LoginManager.INSTANCE.isLogin()) {
                LoginActivity.start(this);
                return;
            }

            // When every Word document already has a download row, the user is told it is
            // downloaded and no request is made.
            if (checkDocDownloadFinish()) {
                ToastUtils.showShort("已下载");
                return;
            }

            // One download task is started for each entry in the task's media list.
            for (ArticleClockInTask.MediaBean b : currentClockInTask.media) {
                downloadDocFile(b);
            }
        });
    }

    private void showDocBtnState() {
        // Icon shows done when checkDocDownloadFinish is true, so it is refreshed after each
        // finished download.
        mBinding.ivPagerDownload.setImageResource(checkDocDownloadFinish() ? R.mipmap.ic_download_done : R.mipmap.icon_task_download);
    }

    private List<ArticleClockInTask.MediaBean> getDocList() {
        List<ArticleClockInTask.MediaBean> docList = new ArrayList<>();
        for (ArticleClockInTask.MediaBean data : currentClockInTask.media) {
            if (data.type.equals("word")) {
                docList.add(data);
            }
        }
        return docList;
    }

    /**
     * Counts Word documents that have a stored download row and compares with the number of
     * documents. Example: 3 documents with 2 rows gives false; with no Word documents 0 equals 0
     * and it returns true.
     */
    private boolean checkDocDownloadFinish() {
        List<ArticleClockInTask.MediaBean> docList = getDocList();
        int fileCount = 0;
        for (ArticleClockInTask.MediaBean b : docList) {
            DownloadEntity downloadEntity = AppDataBase.getInstance().getDownloadDao().queryByUuid(b.id);
            if (downloadEntity != null) {
                fileCount++;
            }
        }

        if (fileCount == docList.size()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Files are written under the directory FileUtils.getVideoDownloadDir returns; the media id
     * becomes the uuid later used by queryByUuid.
     */
    private void downloadDocFile(ArticleClockInTask.MediaBean media) {
        String url = media.publicURL;
        String id = media.id;
        DocDownloadBean docDownloadBean = new DocDownloadBean(id, media.title, "套卷文档", url, "doc");
        Downloader.create(FileUtils.getVideoDownloadDir(), docDownloadBean).setDownloadListener(new Downloader.DownloadListener<DocDownloadBean>() {

            @Override
            public void onStart(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            public void onProgress(BaseDownloadTask task, BigDecimal progress, int speedInt, int percentInt) {

            }

            @Override
            public void onPause(BaseDownloadTask task) {

            }

            @Override
            public void onSuccess(BaseDownloadTask task, int totalBytes) {

            }

            @Override
            public void onCompleted(List<DocDownloadBean> datas) {
                // The first completed bean is recorded in the database, which is what both the
                // item click and checkDocDownloadFinish look up.
                DocDownloadBean m = datas.get(0);
                DownloadEntity downloadEntity = new DownloadEntity();
                downloadEntity.setData(m.getUuid(), m.getTitle(), m.getFileType(), m.getType(), m.getLocalPath(), m.getFileName(), DateUtil.getNowTime());
                AppDataBase.getInstance().getDownloadDao().insert(downloadEntity);

                showDocBtnState();
            }

            @Override
            public void onError(BaseDownloadTask task, int code) {

            }
        }).start();
    }

    private void renderCreateWorkButton() {
        // Creating a work is offered only before the user has submitted one, the same condition
        // renderWorks uses.
        if (!currentClockInTask.isWorkSubmitted) {
            mBinding.btnCreateWorkView.setVisibility(View.VISIBLE);
        } else {
            mBinding.btnCreateWorkView.setVisibility(View.GONE);
        }
    }

    // 获取作品列表
    private void reqWorks() {
        if (mClockInData == null) {
            return;
        }

        if (currentClockInTask == null) {
            return;
        }

        // Works are requested by event id and task id for the current page and page size.
        articleClockInVm.reqArticleEventWorks(mClockInData.id, currentClockInTask.id, pageNumber, pageSize);
    }

    // 渲染数据图表
    private void renderChart() {

        // The seat count comes from the event data, so this also needs mClockInData set.
        mBinding.tvSeatCount.setText(String.format("(总报名%d人)", mClockInData.seatCount));

        ChartHelper4ArticleClockIn helper = ChartHelper4ArticleClockIn.getsInstance();
        helper.init(mBinding.chart);
        ArrayList<Integer> chartData = new ArrayList<>();
        // The five category counts are passed in fixed order, category1 first, as the chart's
        // data.
        chartData.add(currentClockInTask.getWorkChartData().getCategory1());
        chartData.add(currentClockInTask.getWorkChartData().getCategory2());
        chartData.add(currentClockInTask.getWorkChartData().getCategory3());
        chartData.add(currentClockInTask.getWorkChartData().getCategory4());
        chartData.add(currentClockInTask.getWorkChartData().getCategory5());
        helper.setData(chartData);
    }

    //获取任务
    protected void reqTask() {
        if (mClockInData == null) {
            return;
        }
        // The loading indicator is shown only for the first load; pull-to-refresh has its own
        // indicator.
        if (isFirstLoading) {
            showLoading();
        }

        articleClockInVm.reqArticleEventsTask(mClockInData.id);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void initResponse() {

        // Event data arrives here from queryClockIn; it drives the live section, records a view
        // and then starts the task request.
        articleClockInVm.clockInInfo.observe(this, articleClockInDetailResponse -> {

            mClockInData = articleClockInDetailResponse;

            mBinding.titleBar.setTitle(mClockInData.title);

            boolean isLive = false;
            String url = "";

            // The first media item of type "video" marks a finished live session and supplies the
            // recording URL; the loop stops at it.
            for (int i = 0; i < mClockInData.media.size(); i++) {
                if (mClockInData.media.get(i).type.equals("video")) {
                    url = mClockInData.media.get(i).publicURL;
                    isLive = true;
                    break;
                }
            }

            if (isLive) {
                mBinding.tvLiveState.setText("直播结束");
                mBinding.tvLiveState.setVisibility(View.GONE);
                mBinding.btnLive.setText("观看录播");
                mBinding.tvLiveTime.setVisibility(View.GONE);


                // Copied into a local because the lambda needs an effectively final variable.
                String finalUrl = url;
                mBinding.btnLive.setOnClickListener(view -> FullscreenVideoPlayerActivity.start(this, finalUrl));
            } else {
                mBinding.tvLiveState.setText("直播未开始");

                mBinding.tvLiveTime.setVisibility(View.VISIBLE);

                // liveTime is converted from UTC, parsed to millis and formatted as a
                // year-month-day date followed by the start label.
                mBinding.tvLiveTime.setText(DateUtil.dateToString(TimeUtils.string2Millis(DateUtil.utcToDate(mClockInData.liveTime)),
                        "yyyy年MM月dd日") + "开始");

                mBinding.btnLive.setText("去直播间");
                mBinding.btnLive.setOnClickListener(view -> {
                    // The live room opens through an ACTION_VIEW intent for liveURL; any failure,
                    // such as no app to handle it, gives a toast instead of a crash.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mClockInData.liveURL));
                        startActivity(intent);
                    } catch (Exception e) {
                        com.welrinor.shenlun.util.ToastUtils.showToast(this, "进入直播间失败");
                    }
                });
            }

            articleClockInVm.addViewCount("writingEvent", mClockInData.id);

            reqTask();
        });

        articleClockInVm.clockInTaskList.observe(this, articleClockInTasks -> {
            // Only the first task is used; the works request is sent before rendering so it runs
            // while the UI is filled.
            currentClockInTask = articleClockInTasks.get(0);
            reqWorks();
            loadUi();
        });

        articleClockInVm.clockInWorkResponse.observe(this, articleClockInWorks -> {
            if (isFirstLoading) {
                isFirstLoading = false;
                dismissLoading();
            }
            // A refresh replaces the list and ends the refresh animation; a load-more appends and
            // ends load-more, marking no more data when the requested page equals the page count.
            // Example: page 3 of 3 stops further loading.
            if (isRefreshing) {
                if (currentRefreshLayout != null) {
                    currentRefreshLayout.finishRefresh();
                }
                isRefreshing = false;
                workList.clear();
                workList.addAll(articleClockInWorks.getData());
            } else {
                if (currentRefreshLayout != null) {
                    if (pageNumber == articleClockInWorks.getPageInfo().getPageCount()) {
                        currentRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        currentRefreshLayout.finishLoadMore();
                    }
                }
                workList.addAll(articleClockInWorks.getData());
            }

            workListAdapter.notifyDataSetChanged();
            // Paging state is taken from the server response so the next load-more compares
            // against the real page count.
            pageNumber = articleClockInWorks.getPageInfo().getPageNumber();
            totalPage = articleClockInWorks.getPageInfo().getPageCount();
        });

        articleClockInVm.articleEventWorkThumbResult.observe(this, baseResponse -> {
            if (baseResponse.isSuccess()) {
                // After a successful like toggle, page 1 is reloaded in refresh mode so counts and
                // like state come from the server.
                isRefreshing = true;
                pageNumber = 1;
                reqWorks();
            }
        });

        articleClockInVm.deleteWorkResult.observe(this, baseResponse -> {
            if (baseResponse.isSuccess()) {
                isRefreshing = true;
                pageNumber = 1;
                reqWorks();
            }
        });
    }

    /**
     * Request code on which onActivityResult leaves share mode.
     */
    private final static int REQUEST_CODE_SHARE = 1001;

    /**
     * true switches to the share layout: title bar, work list header and list hidden, share
     * header, footer and QR code shown, create button hidden. false reverses this and restores the
     * saved create-button visibility.
     */
    public void dealLayoutByShare(boolean isShared) {
        mBinding.titleBar.setVisibility(isShared ? View.GONE : View.VISIBLE);
        mBinding.llWorkListTitle.setVisibility(isShared ? View.GONE : View.VISIBLE);
        mBinding.rvEvents.setVisibility(isShared ? View.GONE : View.VISIBLE);
        mBinding.llShareBottom.setVisibility(isShared ? View.VISIBLE : View.GONE);
        mBinding.includeShareBottom.llQrCode.setVisibility(isShared ? View.VISIBLE : View.GONE);
        mBinding.llShareTop.setVisibility(isShared ? View.VISIBLE : View.GONE);
        if (!isShared) {
            mBinding.btnCreateWorkView.setVisibility(createWorkBtnVisibility);
        } else {
            mBinding.btnCreateWorkView.setVisibility(View.GONE);
        }
    }

    private void dealShareEvent() {
        // The current create-button visibility must be saved before share mode hides it.
        createWorkBtnVisibility = mBinding.btnCreateWorkView.getVisibility();
        screening = false;
        dealLayoutByShare(true);
        // The capture waits for the next layout pass so the screenshot reflects the share layout;
        // the listener removes itself on first call.
        mBinding.llContains.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBinding.llContains.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // screening makes sure only one capture and one share screen are started per share
                // tap.
                if (screening) return;
                screening = true;
                File screenFile = FileUtils.getFileByView(mBinding.llContains);

                // Compressed images go to a luban_images folder in the external cache, created if
                // absent.
                String cacheDir = getExternalCacheDir().getAbsolutePath() + "/luban_images";
                File cacheDirFile = new File(cacheDir);
                if (!cacheDirFile.exists()) {
                    cacheDirFile.mkdirs();
                }

                Luban.Builder builder = Luban.with(getBaseContext());
                builder.load(screenFile);

                // ignoreBy(1) sets the size threshold below which files are not compressed; the
                // filter skips empty paths and GIF files.
                builder
                        .ignoreBy(1)
                        // 压缩图片的路径
                        .setTargetDir(cacheDir)
                        // 压缩策略
                        .filter(path ->
                                !TextUtils.isEmpty(path)
                                        && !path.toLowerCase().endsWith(".gif")
                        )
                        // 压缩回调
                        .setCompressListener(new OnCompressListener() {

                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                // The compressed file is handed to the share screen through
                                // App.setShareFile before it opens.
                                dismissLoading();
                                App.setShareFile(file);
                                ShareActivity.start(ArticleClockInDetailActivity.this);
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissLoading();
                                // If compression fails, the uncompressed screenshot is shared
                                // instead.
                                App.setShareFile(screenFile);
                                ShareActivity.start(ArticleClockInDetailActivity.this);
                            }
                        })
                        .launch();

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is first passed to the share SDK so it can finish its own callbacks, then the
        // share layout is undone for REQUEST_CODE_SHARE.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SHARE: {
                dealLayoutByShare(false);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Entry point; the id given here is what init reads as mId to load the event.
     */
    public static void start(Context context, String clock_in_id) {
        Intent intent = new Intent(context, ArticleClockInDetailActivity.class);
        intent.putExtra("clock_in_id", clock_in_id);
        context.startActivity(intent);
    }
}
