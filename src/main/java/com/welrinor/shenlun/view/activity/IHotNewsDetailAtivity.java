/*
 * Shows one hot-news article, chosen by the "id" intent extra, in a web view above its comment
 * list, and handles liking, commenting, deleting comments, exporting the article as a .docx and
 * sharing a screenshot. init attaches listeners and sends the detail, QR-code and open-count work.
 * initResponse registers observers on the HomeVm LiveData, and those callbacks update views or
 * send follow-up queries. mPageIndex, mPageSize and mSort are read by every queryComments call, so
 * callers that want a fresh list set mPageIndex to 1 first; the comments observer then clears the
 * old rows. Download state lives in mIsLocalCache and mLocalPath, which initData seeds from the
 * local download database and the export observer updates.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.umeng.socialize.UMShareAPI;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.adapter.NewsCommentAdapter;
import com.welrinor.shenlun.base.App;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.bean.HotCountUpParams;
import com.welrinor.shenlun.model.bean.HotNewsBean;
import com.welrinor.shenlun.model.bean.NewsCommentBean;
import com.welrinor.shenlun.model.bean.NewsCommentLikeParams;
import com.welrinor.shenlun.model.bean.NewsCommentPublishParams;
import com.welrinor.shenlun.model.bean.NewsLikeParams;
import com.welrinor.shenlun.databinding.ActivityIHotNewsDetailBinding;
import com.welrinor.shenlun.model.db.AppDataBase;
import com.welrinor.shenlun.model.db.entity.DownloadEntity;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.DataUtil;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.FileUtils;
import com.welrinor.shenlun.vm.HomeVm;
import com.welrinor.shenlun.vm.HotVm;
import com.welrinor.shenlun.widgets.CommonDialog;
import com.welrinor.shenlun.widgets.CompatWebView;
import com.welrinor.shenlun.manager.LoginManager;
import com.welrinor.shenlun.ui.activity.ShareActivity;
import com.welrinor.shenlun.ui.activity.LoginActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscriber;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * description: i申论热点新闻详情
 */
public class IHotNewsDetailAtivity extends BaseActivity<ActivityIHotNewsDetailBinding> implements View.OnClickListener {
    /**
     * 1-based page sent by queryComments; the comments observer treats 1 as "replace the list", so
     * setting it to 1 before a query discards the shown rows.
     */
    private int mPageIndex = 1;
    /**
     * Page size sent with each comment query; the comments observer also tests it to decide how to
     * end load-more.
     */
    private int mPageSize = 20;
    private String mId;
    private CommonDialog mCommonDialog;

    private HomeVm mHomeVm;
    private HotVm mHotVm;
    /**
     * Like state from the last detail load; like() sends its negation, so each tap toggles the
     * state the server last reported.
     */
    private boolean mIsLike;
    /**
     * Sort key sent with every comment query; onClick switches it between "-topReplyCount" (label
     * "按热度") and "-seq" (label "按时间").
     */
    private String mSort = "-topReplyCount";
    private NewsCommentAdapter mNewsCommentAdapter;
    /**
     * Filled and cleared in place by the comments observer before notifyDataSetChanged; it is the
     * list object given to the adapter, so it is mutated rather than replaced.
     */
    private List<NewsCommentBean> mNewsCommentList = new ArrayList<>();
    String mTitle;
    /**
     * Path of the exported .docx, set from the database in initData or after a successful export,
     * and opened by the download button.
     */
    String mLocalPath;
    /**
     * Chooses what the download button does: true opens mLocalPath, false starts a new export.
     */
    boolean mIsLocalCache;

    @Override
    protected ActivityIHotNewsDetailBinding initBinding(LayoutInflater inflate) {
        return ActivityIHotNewsDetailBinding.inflate(inflate);
    }

    @Override
    protected void init() {
        // Both view models come from this activity's ViewModelProvider, so their LiveData outlives
        // configuration changes and is observed in initResponse.
        mHomeVm = new ViewModelProvider(IHotNewsDetailAtivity.this).get(HomeVm.class);
        mHotVm = new ViewModelProvider(IHotNewsDetailAtivity.this).get(HotVm.class);
        mId = getIntent().getStringExtra("id");
        // The reply detail screen is started before the id check, so it still opens even when mId
        // is empty and this activity finishes.
        String hotspotNewsCommentReplyId = getIntent().getStringExtra("hotspotNewsCommentReplyId");
        if (!TextUtils.isEmpty(hotspotNewsCommentReplyId)) {
            NewsCommentDetailActivity.start(this,hotspotNewsCommentReplyId);
        }
        // Every request needs the article id, so without it the activity closes before any
        // listener or request is set up.
        if (TextUtils.isEmpty(mId)) {
            showToast("数据错误");
            finish();
            return;
        }

        mBinding.filterTv.setOnClickListener(this);
        mBinding.filterImv.setOnClickListener(this);
        mBinding.publishTv.setOnClickListener(this);
        mBinding.downloadImv.setOnClickListener(this);
        mBinding.likeLay.setOnClickListener(this);
        mBinding.shareImv.setOnClickListener(this);

        initWeb(mBinding.contentWeb);

        mBinding.commentRcv.setLayoutManager(new LinearLayoutManager(this));
        mNewsCommentAdapter = new NewsCommentAdapter(this, mNewsCommentList);
        mNewsCommentAdapter.setListener(new NewsCommentAdapter.OnOperateListener() {
            @Override
            public void onLike(NewsCommentBean newsCommentBean, int position) {
                // Liking a comment needs a login; the request sends the negation of the comment's
                // current flag, and the likeNewsCommentData observer reloads the comments on
                // success.
                if (LoginManager.INSTANCE.isLogin()) {
                    likeComment(!newsCommentBean.getIsLike(), newsCommentBean.getId());
                } else {
                    LoginActivity.start(IHotNewsDetailAtivity.this);
                }
            }

            @Override
            public void onDelete(NewsCommentBean newsCommentBean, int position) {
                showDeleteDialog(newsCommentBean.getId());
            }
        });
        mBinding.commentRcv.setAdapter(mNewsCommentAdapter);

        mBinding.include.noDataTextTv.setText("暂无评论");
        // The back-to-top button appears once the scroll view is more than 600 px down and hides
        // again above that.
        mBinding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY > 600) {
                mBinding.toTopLay.setVisibility(View.VISIBLE);
            } else {
                mBinding.toTopLay.setVisibility(View.GONE);
            }
        });
        mBinding.toTopLay.setOnClickListener(v -> mBinding.scrollView.smoothScrollTo(0, 0));

        // Pull-to-refresh is turned off; the comment list is reloaded through queryComments
        // instead.
        mBinding.commentRefreshLay.setEnableRefresh(false);
        // Comments are not requested here; onResume loads page 1 of them.
        queryDetail();
        createQrCode();
        countUp();
    }

    private void deleteAnswerComment(String id) {
        mHomeVm.deleteNewsComment(id);
    }

    private void showDeleteDialog(String id) {
        // Confirming the dialog sends the delete request; its result comes back through
        // deleteNewsCommentData, which reloads page 1. The dismiss listener clears the field so it
        // never refers to a closed dialog.
        mCommonDialog = new CommonDialog(this, () -> deleteAnswerComment(id), "您确定要删除该条数据吗?");
        mCommonDialog.setOnDismissListener(dialog -> mCommonDialog = null);
        mCommonDialog.show();
    }

    private void createQrCode() {
        // Draws a 100 dp square QR bitmap into the share footer, which stays hidden until
        // shareImage shows it for the screenshot.
        Bitmap bitmap = FileUtils.createQrCode("http://qr.example", SizeUtils.dp2px(100), SizeUtils.dp2px(100));
        mBinding.includeShareBottom.ivQrCode.setImageBitmap(bitmap);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page each time the screen returns to the front, so comment changes
        // made on other screens, such as the reply detail or login, appear.
        mPageIndex = 1;
        queryComments();
    }

    @Override
    protected void initResponse() {
        mHomeVm.newsDetailData.observe(this, response -> {
            // Closes the loading indicator shown by queryDetail, on success and on failure alike.
            dismissLoading();
            if (response.isSuccess()) {
                HotNewsBean data = response.getData();
                initData(data);
            } else {
                showToast(response.getMessage());
            }
        });

        mHomeVm.newsCommentsData.observe(this, response -> {
            // The list is cleared before success is checked, so a failed first-page response
            // leaves it empty and shows the "暂无评论" layout.
            if (mPageIndex == 1) {
                mNewsCommentList.clear();
            }
            if (response.isSuccess()) {
                List<NewsCommentBean> commentBeanData = response.getData();
                if (CommUtils.isListNotEmpty(commentBeanData)) {
                    mNewsCommentList.addAll(commentBeanData);
                }
            }
            mNewsCommentAdapter.notifyDataSetChanged();
            // mPageSize is 20 and is never changed in this class, so this branch runs after every
            // response and the layout is marked as having no more data.
            if (mPageSize > 0) {
                mBinding.commentRefreshLay.finishLoadMoreWithNoMoreData();
            } else {
                mBinding.commentRefreshLay.finishLoadMore();
            }

            if (CommUtils.isListNotEmpty(mNewsCommentList)) {
                mBinding.commentRefreshLay.setVisibility(View.VISIBLE);
                mBinding.noCommentsLay.setVisibility(View.GONE);
            } else {
                mBinding.commentRefreshLay.setVisibility(View.GONE);
                mBinding.noCommentsLay.setVisibility(View.VISIBLE);
            }
        });

        // On success the detail is fetched again, so the like icon and count come from the server
        // rather than being flipped locally.
        mHomeVm.likeNewsData.observe(this, response -> {
            if (response.isSuccess()) {
                queryDetail();
            } else {
                showToast(response.getMessage());
            }
        });

        // The exported document is written to getDocLocalPath. If onNext reports true, the path is
        // kept, the icon shows "done", and a DownloadEntity keyed by getDocUuid is inserted so
        // initData finds it on the next visit. onError does nothing, so the icon stays unchanged.
        mHomeVm.newsExportData.observe(this,
                responseBody -> {
                    dismissLoading();
                    String path = getDocLocalPath();
                    FileUtils.writeResponseBodyToDisk(responseBody, path, new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                mIsLocalCache = true;
                                mLocalPath = path;
                                mBinding.downloadImv.setImageResource(R.mipmap.ic_circle_download_done);
                                DownloadEntity downloadEntity = new DownloadEntity();
                                downloadEntity.setData(getDocUuid(), mTitle, "doc", "备考热点", path, getDocName(), DateUtil.getNowTime());
                                AppDataBase.getInstance().getDownloadDao().insert(downloadEntity);
                            } else {
                                mIsLocalCache = false;
                                mBinding.downloadImv.setImageResource(R.mipmap.ic_circle_download);
                                showToast("下载失败");
                            }
                        }
                    });
                });

        mHomeVm.likeNewsCommentData.observe(this, response -> {
            if (response.isSuccess()) {
                // Reloads with the current mPageIndex and mSort without resetting the page.
                queryComments();
            } else {
                showToast(response.getMessage());
            }
        });

        mHomeVm.newsCommentPublishData.observe(this, response -> {
            dismissLoading();
            if (response.isSuccess()) {
                // A new comment changes the list, so loading restarts from page 1.
                mPageIndex = 1;
                queryComments();
            } else {
                showToast(response.getMessage());
            }
        });

        mHomeVm.deleteNewsCommentData.observe(this, response -> {
            if (response.isSuccess()) {
                // After deleting, the list restarts from page 1 so the removed row disappears.
                mPageIndex = 1;
                queryComments();
            } else {
                showToast(response.getMessage());
            }
        });
    }

    /**
     * No separator is added here; for id "42" the path is the download directory string followed
     * by "42_news.docx".
     */
    private String getDocLocalPath() {
        return FileUtils.getDocDownloadDir() + getDocName();
    }

    final String getDocName() {
        return getDocUuid() + ".docx";
    }

    /**
     * Serves as the key for the download database lookup and insert, and as the base of the file
     * name.
     */
    final String getDocUuid() {
        return mId + "_news";
    }

    private void initWeb(CompatWebView mWebView) {
        // Turns on hardware acceleration for the whole window before the web view is configured.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        WebSettings webSettings = mWebView.getSettings();
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);  //支持通过JS打开新窗口
        webSettings.setDatabaseEnabled(true);  //启动数据库缓存
        // Lets scripts in the loaded content use DOM storage.
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);  //启动缓存
    }

    private void initData(HotNewsBean hotNewsBean) {
        // A null bean leaves every view as it was.
        if (hotNewsBean == null) {
            return;
        }
        mTitle = hotNewsBean.getTitle();
        String content = hotNewsBean.getContent();
        String mindmap = hotNewsBean.getMindmap();
        String memory = hotNewsBean.getMemory();

        if (TextUtils.isEmpty(mTitle)) {
            mBinding.articleTitleTv.setVisibility(View.GONE);
        } else {
            mBinding.articleTitleTv.setVisibility(View.VISIBLE);
            mBinding.articleTitleTv.setText(hotNewsBean.getTitle());
        }

        if (TextUtils.isEmpty(content)) {
            mBinding.contentWeb.setVisibility(View.GONE);
        } else {
            mBinding.contentWeb.setVisibility(View.VISIBLE);
            // The raw content is wrapped into a full page by genHtml and loaded with no base URL
            // as UTF-8 text.
            String html = CommUtils.genHtml(content);
            mBinding.contentWeb.loadDataWithBaseURL(null, html, "text/html;charset=utf-8", "utf-8", null);
        }

        mIsLike = hotNewsBean.getLike();
        mBinding.likeImv.setImageResource(mIsLike ? R.mipmap.ic_like_red : R.mipmap.ic_like_gray);
        int likeCount = hotNewsBean.getLikeCount();
        // Counts over 99 are capped in the label: 150 shows "99+", 7 shows "7".
        mBinding.likeCountTv.setText(likeCount > 99 ? "99+" : String.valueOf(likeCount));

        // The database row is read by the same uuid used when the export was saved. Only when
        // DataUtil.isLocalCache says true is the row dereferenced for its path.
        DownloadEntity downloadEntity = AppDataBase.getInstance().getDownloadDao().queryByUuid(getDocUuid());
        mIsLocalCache = DataUtil.isLocalCache(downloadEntity);
        if (mIsLocalCache) {
            mLocalPath = downloadEntity.getLocalPath();
            mBinding.downloadImv.setImageResource(R.mipmap.ic_circle_download_done);
        } else {
            mBinding.downloadImv.setImageResource(R.mipmap.ic_circle_download);
        }
    }

    /**
     * The extra key "id" must match the one read in init.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, IHotNewsDetailAtivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Also passes a reply id, which makes init open that reply's detail screen on top of this one.
     */
    public static void start(Context context, String id,String hotspotNewsCommentReplyId) {
        Intent intent = new Intent(context, IHotNewsDetailAtivity.class);
        intent.putExtra("id", id);
        intent.putExtra("hotspotNewsCommentReplyId", hotspotNewsCommentReplyId);
        context.startActivity(intent);
    }

    /**
     * 请求详情
     */
    private void queryDetail() {
        showLoading();
        mHomeVm.getNewsDetail(mId);
    }

    /**
     * 新闻点击率上报
     */
    private void countUp() {
        HotCountUpParams countUpParams = new HotCountUpParams();
        List<String> items = new ArrayList<>();
        items.add("openCount");
        countUpParams.setCountUpItems(items);
        mHotVm.hotCountUp(mId, countUpParams);
    }

    private void queryComments() {
        // Every comment load goes through here, so the mPageIndex and mSort values set beforehand
        // choose the page and order.
        String parentIdNe = "_NULL";
        mHomeVm.getNewsComments(mId, true, parentIdNe, mPageIndex, mPageSize, mSort);
    }

    private void like() {
        // Sends the opposite of the like state last shown; the likeNewsData observer then reloads
        // the detail.
        mHomeVm.likeNews(new NewsLikeParams(!mIsLike, mId));
    }

    private void exportNews() {
        showLoading();
        mHomeVm.exportNews(mId);
    }

    /**
     * 发布热点新闻评论
     *
     * @param comment 评论内容
     */
    private void publishComment(String comment) {
        // Empty text only shows a toast. Otherwise the keyboard is hidden and the field cleared
        // before the request, so the typed text is gone even if publishing fails.
        if (TextUtils.isEmpty(comment)) {
            showToast("请输入评论内容");
            return;
        }
        hideInput();
        showLoading();
        mBinding.inputEdt.setText("");
        mHomeVm.publishNewsComment(new NewsCommentPublishParams(mId, comment));
    }


    private void likeComment(Boolean isLike, String id) {
        mHomeVm.likeNewsComment(new NewsCommentLikeParams(isLike, id));
    }

    /**
     * Guards against taking a second screenshot: cleared before each share and set on the first
     * layout pass that captures.
     */
    private boolean screening;

    private void shareImage() {
        showLoading();
        // Hides the comment area and shows the QR footer and share header so the captured scroll
        // view contains them; onActivityResult with request 1001 undoes this.
        mBinding.llComment.setVisibility(View.GONE);
        mBinding.includeShareBottom.llQrCode.setVisibility(View.VISIBLE);
        mBinding.includeShareTop.shareTop.setVisibility(View.VISIBLE);

        screening = false;
        // Waits for the next layout pass so the visibility changes above are laid out before
        // capture; the listener removes itself at once, so it runs a single time.
        mBinding.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBinding.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (screening) {
                    return;
                }
                screening = true;
                // Renders the whole scroll view, including the parts off screen, into an image
                // file.
                File file = FileUtils.getFileByView(mBinding.scrollView);

                String directory = IHotNewsDetailAtivity.this.getExternalCacheDir().getAbsolutePath() + "/luban_images";
                File dirFiles = new File(directory);
                if (!dirFiles.exists()) {
                    dirFiles.mkdirs();
                }

                // Luban skips files under 100 KB and filters out GIFs and empty paths. On success
                // the compressed file is shared; on error the uncompressed screenshot is shared.
                // Both paths close the loading indicator and open ShareActivity through
                // App.setShareFile.
                Luban.with(IHotNewsDetailAtivity.this)
                        .load(file)
                        .ignoreBy(100)
                        .setTargetDir(directory)
                        .filter(path -> !TextUtils.isEmpty(path)
                                && !(path.toLowerCase().endsWith(".gif")))
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File compressedFile) {
                                dismissLoading();
                                App.setShareFile(compressedFile);
                                ShareActivity.start(IHotNewsDetailAtivity.this);
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissLoading();
                                App.setShareFile(file);
                                ShareActivity.start(IHotNewsDetailAtivity.this);
                            }
                        }).launch();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to UMShareAPI so its share callbacks are delivered.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // Request code 1001 is treated as the end of sharing, and the layout changes made in
        // shareImage are reverted.
        if (requestCode == 1001) {
            mBinding.includeShareBottom.llQrCode.setVisibility(View.GONE);
            mBinding.includeShareTop.shareTop.setVisibility(View.GONE);
            mBinding.llComment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.downloadImv://下载文档
                // An exported file is opened directly; otherwise an export is requested and its
                // observer writes and records the file.
                if (mIsLocalCache) {
                    FileUtils.openWordFile(this, mLocalPath);
                } else {
                    exportNews();
                }
                break;
            case R.id.likeLay:
                if (LoginManager.INSTANCE.isLogin()) {
                    like();
                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.shareImv://分享
                shareImage();
                break;

            case R.id.publishTv://评论
                if (LoginManager.INSTANCE.isLogin()) {
                    publishComment(mBinding.inputEdt.getText().toString());
                } else {
                    LoginActivity.start(this);
                }
                break;

            case R.id.filterTv:
            case R.id.filterImv://热门/时间
                // The label names the active order; switching order reloads from page 1 so rows
                // from the old order are dropped.
                if ("-topReplyCount".equals(mSort)) {
                    mBinding.filterTv.setText("按时间");
                    mSort = "-seq";
                } else {
                    mBinding.filterTv.setText("按热度");
                    mSort = "-topReplyCount";
                }
                mPageIndex = 1;
                queryComments();
                break;
        }
    }

    //正则：匹配src属性，得到完整的src="..."片段
    public List<String> getImg(String text) {
        List<String> listImgUrl = new ArrayList<String>();
        // Non-greedy matching stops at the first closing quote, and DOTALL lets a value span
        // lines. group() returns the whole match, so `<img src="a.png">` yields `src="a.png"`, not
        // just `a.png`.
        Pattern pattern = Pattern.compile("src=\"(.*?)\"", Pattern.DOTALL);
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            listImgUrl.add(matcher.group());
        }
        return listImgUrl;
    }

    //取出"base64,"与"\"/>"之间的图片数据，找不到时返回null
    public String getBase64(String text) {
        String message = null;
        // Takes the text between the first "base64," and the next "\"/>": for `x base64,abc"/><p>`
        // the splits give "abc\"/><p>" and then ["abc", "<p>"], so "abc" is returned. Without
        // "base64," the result is null.
        String[] res = text.split("base64,");
        if (res.length > 1) {
            String[] res1 = res[1].split("\"/>");
            if (res1.length > 1) {
                message = res1[0];
            }
        }
        return message;
    }
}
