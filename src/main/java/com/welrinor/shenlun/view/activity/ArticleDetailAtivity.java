/*
 * Shows one news article by id: it loads the detail through HomeVm, puts the title and three HTML
 * sections (body, mind map, memory) into web views, and lists the article's comments with paging
 * and a sort order. User actions (like, comment, delete, filter, download, share) call HomeVm
 * methods, and the results come back through the LiveData observers registered in initResponse.
 * Those observers either reload the detail or reload comments from page 1. An exported document is
 * saved under a name built from the id and recorded in the download table, so a later visit opens
 * the local file instead of exporting again. Sharing draws the scroll view into an image,
 * compresses it and passes it to ShareActivity.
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

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.umeng.socialize.UMShareAPI;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.adapter.NewsCommentAdapter;
import com.welrinor.shenlun.base.App;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.bean.HotNewsBean;
import com.welrinor.shenlun.model.bean.NewsCommentBean;
import com.welrinor.shenlun.model.bean.NewsCommentLikeParams;
import com.welrinor.shenlun.model.bean.NewsCommentPublishParams;
import com.welrinor.shenlun.model.bean.NewsLikeParams;
import com.welrinor.shenlun.model.bean.QsMediaBean;
import com.welrinor.shenlun.databinding.ActivityArticleDetailAtivityBinding;
import com.welrinor.shenlun.model.db.AppDataBase;
import com.welrinor.shenlun.model.db.entity.DownloadEntity;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.DataUtil;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.FileUtils;
import com.welrinor.shenlun.vm.HomeVm;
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

public class ArticleDetailAtivity extends BaseActivity<ActivityArticleDetailAtivityBinding> implements View.OnClickListener {

    /**
     * Article id from the "id" extra; every request and the local document name are built from it,
     * and init finishes the screen when it is empty.
     */
    private String mId;
    private HomeVm mHomeVm;
    /**
     * True when a download record for this article is found or a write has just succeeded; it
     * decides whether the download button opens mLocalPath or starts an export.
     */
    boolean mIsLocalCache;
    String mTitle;
    String mLocalPath;
    /**
     * Like state from the last detail response; like() sends its negation, so the toggle stays
     * correct only because each like result reloads the detail.
     */
    private boolean mIsLike;
    /**
     * Comment page number; it is reset to 1 before any query that should replace the list, because
     * the comments observer clears the list only when it is 1.
     */
    private int mPageIndex = 1;
    private int mPageSize = 20;
    /**
     * Sort key for comment queries; onClick switches it between this value and "-seq".
     */
    private String mSort = "-topReplyCount";
    private List<NewsCommentBean> mNewsCommentList = new ArrayList<>();
    private NewsCommentAdapter mNewsCommentAdapter;

    @Override
    protected ActivityArticleDetailAtivityBinding initBinding(LayoutInflater inflater) {
        return ActivityArticleDetailAtivityBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        mHomeVm = new ViewModelProvider(this).get(HomeVm.class);
        mId = getIntent().getStringExtra("id");
        // The reply id is checked before the article id, so its comment detail screen opens even
        // when this screen then finishes for lack of an id.
        String hotspotNewsCommentReplyId = getIntent().getStringExtra("hotspotNewsCommentReplyId");
        if(!TextUtils.isEmpty(hotspotNewsCommentReplyId)){
            NewsCommentDetailActivity.start(this, hotspotNewsCommentReplyId);
        }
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
        // The same settings are applied to all three web views before any HTML is loaded into them
        // in initData.
        initWeb(mBinding.contentWeb);
        initWeb(mBinding.mindMapWeb);
        initWeb(mBinding.memoryWeb);
        mBinding.commentRcv.setLayoutManager(new LinearLayoutManager(this));
        mNewsCommentAdapter = new NewsCommentAdapter(this, mNewsCommentList);
        // A comment like needs login and sends the inverse of that comment's current state; a
        // delete goes through a confirmation dialog first.
        mNewsCommentAdapter.setListener(new NewsCommentAdapter.OnOperateListener() {
            @Override
            public void onLike(NewsCommentBean bean, int position) {
                if (LoginManager.INSTANCE.isLogin()) {
                    likeComment(!bean.getIsLike(), bean.getId());
                } else {
                    LoginActivity.start(ArticleDetailAtivity.this);
                }
            }

            @Override
            public void onDelete(NewsCommentBean bean, int position) {
                showDeleteDialog(bean.getId());
            }
        });
        mBinding.commentRcv.setAdapter(mNewsCommentAdapter);
        mBinding.include.noDataTextTv.setText("暂无评论");

        // The back-to-top button shows once the content is scrolled more than 600 pixels and hides
        // again at or above that point.
        mBinding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY > 600) {
                mBinding.toTopLay.setVisibility(View.VISIBLE);
            } else {
                mBinding.toTopLay.setVisibility(View.GONE);
            }
        });

        mBinding.toTopLay.setOnClickListener(v -> {
            mBinding.scrollView.smoothScrollTo(0, 0);
        });
        // Pull-to-refresh is off; the layout is used only for its load-more footer state.
        mBinding.commentRefreshLay.setEnableRefresh(false);
        // Detail and QR code load once here; comments load in onResume, which runs after init and
        // again on every return to this screen.
        queryDetail();
        createQrCode();
    }

    private void deleteAnswerComment(String seqId) {
        mHomeVm.deleteNewsComment(seqId);
    }

    /**
     * Kept so the dismiss listener can clear it; only the most recent dialog is referenced.
     */
    private CommonDialog mCommonDialog;

    private void showDeleteDialog(String seqId) {
        // Confirming runs the delete, and its result arrives through deleteNewsCommentData, which
        // reloads page 1.
        mCommonDialog = new CommonDialog(this, () -> {
            deleteAnswerComment(seqId);
        }, "您确定要删除该条数据吗?");
        mCommonDialog.setOnDismissListener(v -> mCommonDialog = null);
        mCommonDialog.show();
    }

    private void createQrCode() {
        // A 100dp square QR bitmap goes into the share footer, which stays hidden until shareImage
        // shows it.
        Bitmap qrCodeBmp = FileUtils.createQrCode("http://download.example", SizeUtils.dp2px(100), SizeUtils.dp2px(100));
        mBinding.includeShareBottom.ivQrCode.setImageBitmap(qrCodeBmp);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPageIndex = 1;
        queryComments();
    }


    @Override
    protected void initResponse() {
        // Closes the loading indicator that queryDetail opened, whether the request succeeded or
        // not.
        mHomeVm.newsDetailData.observe(this, response -> {
            dismissLoading();
            if (response.isSuccess()) {
                initData(response.getData());
            } else {
                showToast(response.getMessage());
            }
        });
        mHomeVm.newsCommentsData.observe(this, response -> {
            // The clear happens before the success check, so a failed page-1 response leaves the
            // list empty and the empty state visible.
            if (mPageIndex == 1) {
                mNewsCommentList.clear();
            }
            if (response.isSuccess()) {
                List<NewsCommentBean> newsCommentList = response.getData();
                if (CommUtils.isListNotEmpty(newsCommentList)) {
                    mNewsCommentList.addAll(newsCommentList);
                }
            }
            mNewsCommentAdapter.notifyDataSetChanged();
            // mPageSize is set to 20 and not changed in this class, so the first branch is taken
            // and load-more is marked as having no more data after each response.
            if (mPageSize > 0) {
                mBinding.commentRefreshLay.finishLoadMoreWithNoMoreData();
            } else {
                mBinding.commentRefreshLay.finishLoadMore();
            }
            // Visibility follows the whole accumulated list, not only the latest response.
            if (CommUtils.isListNotEmpty(mNewsCommentList)) {
                mBinding.commentRefreshLay.setVisibility(View.VISIBLE);
                mBinding.noCommentsLay.setVisibility(View.GONE);
            } else {
                mBinding.commentRefreshLay.setVisibility(View.GONE);
                mBinding.noCommentsLay.setVisibility(View.VISIBLE);
            }
        });
        // A like result reloads the whole detail, which refreshes mIsLike, the heart icon and the
        // count.
        mHomeVm.likeNewsData.observe(this, response -> {
            if (response.isSuccess()) {
                queryDetail();
            } else {
                showToast(response.getMessage());
            }
        });
        // The exported response body is written to the local document path; only the flag passed
        // to onNext changes state, and onError changes nothing.
        mHomeVm.newsExportData.observe(this, responseBody -> {
            dismissLoading();
            final String localPath = getDocLocalPath();
            FileUtils.writeResponseBodyToDisk(responseBody, localPath, new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Boolean aBoolean) {
                    // On success the path is kept and a record is inserted under getDocUuid, the
                    // same key initData looks up on a later visit.
                    if (aBoolean) {
                        mIsLocalCache = true;
                        mLocalPath = localPath;
                        mBinding.downloadImv.setImageResource(R.mipmap.ic_circle_download_done);
                        DownloadEntity downloadEntity = new DownloadEntity();
                        downloadEntity.setData(getDocUuid(), mTitle, "doc", "备考热点", localPath, getDocName(), DateUtil.getNowTime());
                        AppDataBase.getInstance().getDownloadDao().insert(downloadEntity);
                    } else {
                        mIsLocalCache = false;
                        mBinding.downloadImv.setImageResource(R.mipmap.ic_circle_download);
                        showToast("下载失败");
                    }
                }
            });
        });

        // Reloads comments at the current page index without resetting it to 1.
        mHomeVm.likeNewsCommentData.observe(this, response -> {
            if (response.isSuccess()) {
                queryComments();
            } else {
                showToast(response.getMessage());
            }
        });
        mHomeVm.newsCommentPublishData.observe(this, response -> {
            dismissLoading();
            if (response.isSuccess()) {
                // Reset to 1 so the observer replaces the list and the new comment shows up.
                mPageIndex = 1;
                queryComments();
            } else {
                showToast(response.getMessage());
            }
        });

        mHomeVm.deleteNewsCommentData.observe(this, response -> {
            if (response.isSuccess()) {
                // Reset to 1 so the deleted comment drops out of the replaced list.
                mPageIndex = 1;
                queryComments();
            } else {
                showToast(response.getMessage());
            }
        });
    }

    /**
     * For example, id "42" gives the uuid "42_news" and the file "42_news.docx" in the document
     * download directory.
     */
    private String getDocLocalPath() {
        return FileUtils.getDocDownloadDir() + getDocName();
    }

    final String getDocName() {
        return getDocUuid() + ".docx";
    }

    final String getDocUuid() {
        return mId + "_news";
    }

    /**
     * Turns on JavaScript, DOM storage, database and app cache for the given view, and sets the
     * hardware-acceleration flag on the whole window on each call.
     */
    private void initWeb(CompatWebView webView) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
    }


    private void initData(HotNewsBean newsDetailBean) {
        // A null detail leaves the screen as it is.
        if (newsDetailBean == null) {
            return;
        }
        mTitle = newsDetailBean.getTitle();
        String content = newsDetailBean.getContent();
        String mindmap = newsDetailBean.getMindmap();
        String memory = newsDetailBean.getMemory();
        if (TextUtils.isEmpty(mTitle)) {
            mBinding.articleTitleTv.setVisibility(View.GONE);
        } else {
            mBinding.articleTitleTv.setVisibility(View.VISIBLE);
            mBinding.articleTitleTv.setText(newsDetailBean.getTitle());
        }
        if (TextUtils.isEmpty(content)) {
            mBinding.contentWeb.setVisibility(View.GONE);
        } else {
            mBinding.contentWeb.setVisibility(View.VISIBLE);
            // Each non-empty section is wrapped by CommUtils.genHtml and loaded as UTF-8 HTML with
            // a null base URL; an empty section hides its views.
            content = CommUtils.genHtml(content);
            mBinding.contentWeb.loadDataWithBaseURL(null, content, "text/html;charset=utf-8", "utf-8", null);
        }
        if (TextUtils.isEmpty(mindmap)) {
            mBinding.mindmapHeadLay.setVisibility(View.GONE);
            mBinding.mindMapWeb.setVisibility(View.GONE);
        } else {
            mBinding.mindmapHeadLay.setVisibility(View.VISIBLE);
            mBinding.mindMapWeb.setVisibility(View.VISIBLE);
            mindmap = CommUtils.genHtml(mindmap);
            mBinding.mindMapWeb.loadDataWithBaseURL(null, mindmap, "text/html;charset=utf-8", "utf-8", null);

            // Media is scanned only when a mind map exists; each entry of type imageMindMap sets
            // the webLay click listener to open its public URL, so the last such entry wins.
            List<QsMediaBean> list = newsDetailBean.getMedia();
            if(list!=null&&list.size()>0){
                for (int i = 0; i < list.size(); i++) {
                    QsMediaBean bean = list.get(i);
                    if(bean!=null&&bean.getType().equals("imageMindMap")){
                        mBinding.webLay.setOnClickListener(v-> ImageActivity.start(this, bean.getPublicURL()));
                    }
                }
            }
        }

        if (TextUtils.isEmpty(memory)) {
            mBinding.memoryHeadLay.setVisibility(View.GONE);
            mBinding.memoryWeb.setVisibility(View.GONE);
        } else {
            mBinding.memoryHeadLay.setVisibility(View.VISIBLE);
            mBinding.memoryWeb.setVisibility(View.VISIBLE);
            memory = CommUtils.genHtml(memory);
            mBinding.memoryWeb.loadDataWithBaseURL(null, memory, "text/html;charset=utf-8", "utf-8", null);
        }
        mIsLike = newsDetailBean.getLike();
        mBinding.likeImv.setImageResource(mIsLike ? R.mipmap.ic_like_red : R.mipmap.ic_like_gray);
        int likeCount = newsDetailBean.getLikeCount();
        // For example, 150 shows "99+" and 99 shows "99".
        mBinding.likeCountTv.setText(likeCount > 99 ? "99+" : String.valueOf(likeCount));
        // The local-cache lookup runs on every detail load, including the reload after each like.
        DownloadEntity cacheFile = AppDataBase.getInstance().getDownloadDao().queryByUuid(getDocUuid());
        mIsLocalCache = DataUtil.isLocalCache(cacheFile);
        if (mIsLocalCache) {
            mLocalPath = cacheFile.getLocalPath();
            mBinding.downloadImv.setImageResource(R.mipmap.ic_circle_download_done);
        } else {
            mBinding.downloadImv.setImageResource(R.mipmap.ic_circle_download);
        }
    }

    /**
     * Opens the article with only its id.
     */
    public static void start(Context context, String newsId) {
        Intent intent = new Intent(context, ArticleDetailAtivity.class);
        intent.putExtra("id", newsId);
        context.startActivity(intent);
    }

    /**
     * Also passes a reply id, which makes init open that comment's detail screen straight away.
     */
    public static void start(Context context, String newsId, String hotspotNewsCommentReplyId) {
        Intent intent = new Intent(context, ArticleDetailAtivity.class);
        intent.putExtra("id", newsId);
        intent.putExtra("hotspotNewsCommentReplyId", hotspotNewsCommentReplyId);
        context.startActivity(intent);
    }

    private void queryDetail() {
        // The matching dismissLoading is in the newsDetailData observer.
        showLoading();
        mHomeVm.getNewsDetail(mId);
    }

    private void queryComments() {
        // Sends the current page, page size and sort key; the other two arguments are fixed.
        mHomeVm.getNewsComments(mId, true, "_NULL", mPageIndex, mPageSize, mSort);
    }

    private void like() {
        // Sends the negation of the last known like state for this article.
        mHomeVm.likeNews(new NewsLikeParams(!mIsLike, mId));
    }

    private void exportNews() {
        showLoading();
        mHomeVm.exportNews(mId);
    }

    private void publishComment(String content) {
        // Empty text shows a prompt and sends nothing.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入评论内容");
            return;
        }
        // The input is hidden and cleared before the request is sent, so the typed text is gone
        // even if publishing fails.
        hideInput();
        showLoading();
        mBinding.inputEdt.setText("");
        mHomeVm.publishNewsComment(new NewsCommentPublishParams(mId, content));
    }

    private void likeComment(Boolean isLike, String commentContentId) {
        mHomeVm.likeNewsComment(new NewsCommentLikeParams(isLike, commentContentId));
    }

    /**
     * Makes sure the layout callback captures at most once per share.
     */
    private boolean screening = false;

    private void shareImage() {
        showLoading();
        // Hides the comment area and shows the share header and the QR footer, so the captured
        // image holds the article framed by those two parts.
        mBinding.llComment.setVisibility(View.GONE);
        mBinding.includeShareBottom.llQrCode.setVisibility(View.VISIBLE);
        mBinding.includeShareTop.shareTop.setVisibility(View.VISIBLE);
        screening = false;
        // Capture the scroll view once the share header and QR footer have been laid out
        mBinding.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself on the first layout pass, so later layouts
                        // do not capture again.
                        mBinding.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        if (screening) {
                            return;
                        }
                        screening = true;
                        // The view is drawn to a file, which is then compressed into the
                        // luban_images folder under the external cache directory.
                        File screenFile = FileUtils.getFileByView(mBinding.scrollView);
                        String lubanCacheDirPath = getExternalCacheDir().getAbsolutePath() + "/luban_images";
                        File lubanDir = new File(lubanCacheDirPath);
                        if (!lubanDir.exists()) {
                            lubanDir.mkdirs();
                        }
                        Luban.Builder builder = Luban.with(ArticleDetailAtivity.this);
                        builder.load(screenFile);
                        // ignoreBy(100) is the size threshold, in kilobytes, below which Luban
                        // skips compression; the filter leaves out empty paths and GIF files.
                        builder.ignoreBy(100).setTargetDir(lubanCacheDirPath).filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"))).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                dismissLoading();
                                // The compressed file is handed over through App.setShareFile
                                // before ShareActivity starts.
                                App.setShareFile(file);
                                ShareActivity.start(ArticleDetailAtivity.this);

                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissLoading();
                                // If compression fails, the uncompressed screenshot is shared
                                // instead, so sharing still goes ahead.
                                App.setShareFile(screenFile);
                                ShareActivity.start(ArticleDetailAtivity.this);
                            }
                        }).launch();
                    }
                }
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to the share SDK; request code 1001 undoes the layout changes
        // shareImage made.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            mBinding.includeShareBottom.llQrCode.setVisibility(View.GONE);
            mBinding.includeShareTop.shareTop.setVisibility(View.GONE);
            mBinding.llComment.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.downloadImv:
                // Opens the saved document when one is recorded, and exports it otherwise.
                if (mIsLocalCache) {
                    FileUtils.openWordFile(this, mLocalPath);
                }else {
                    exportNews();
                }
                break;
            case R.id.filterTv:
            case R.id.filterImv:
                // The label text is switched together with the sort key, and the list restarts at
                // page 1.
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
            case R.id.likeLay:
                // Liking and publishing need login; otherwise the login screen opens and nothing
                // is sent.
                if (LoginManager.INSTANCE.isLogin()) {
                    like();
                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.publishTv:
                if (LoginManager.INSTANCE.isLogin()) {
                    publishComment(mBinding.inputEdt.getText().toString());
                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.shareImv:
                shareImage();
                break;
        }
    }

    /**
     * Collects each whole match, quotes included, not only the captured group; for example, '<img
     * src="a.png">' gives 'src="a.png"'. The lazy group with DOTALL can span lines and stops at
     * the first closing quote.
     */
    public List<String> getImg(String text) {
        List<String> srcList = new ArrayList<>();
        Pattern p = Pattern.compile("src=\"(.*?)\"", Pattern.DOTALL);
        Matcher m = p.matcher(text);
        while (m.find()) {
            srcList.add(m.group());
        }
        return srcList;
    }

    /**
     * Takes the text after the first "base64," and returns what comes before the first '"/>'; for
     * example, 'base64,AAAA"/><p>' returns "AAAA". It returns null when either marker is missing,
     * or when nothing follows '"/>' because split drops trailing empty strings.
     */
    public String getBase64(String str) {
        String[] split = str.split("base64,");
        if (split.length > 1) {
            String[] split2 = split[1].split("\"/>");
            if (split2.length > 1) {
                return split2[0];
            }
        }
        return null;
    }
}
