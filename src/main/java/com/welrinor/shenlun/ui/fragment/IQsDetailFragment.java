/*
 * Shows the detail screen for one question. init reads the id, wires the views and asks HomeVm for
 * the question, and the qsData observer then fills the title, material web view, answer,
 * explanation, type tag, counters, audio player and saved marks through initQsData. Underline and
 * highlight marks on the explanation text live in mTextStyle2List. dealTextStyle2 redraws them as
 * spans, and updateMark sends both mark lists to the server under markId, which comes from the
 * loaded mark or from the markId observer after createMark. Comments are paged through mPageIndex,
 * mPageSize and mSort, and each caller resets the page to 1 before re-querying. Sharing expands
 * every section, captures the scroll view as an image, compresses it and opens the share screen;
 * resetShare later restores the sections.
 */
package com.welrinor.shenlun.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.tencent.mmkv.MMKV;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.App;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.databinding.FragmentIqsDetailBinding;
import com.welrinor.shenlun.manager.LoginManager;
import com.welrinor.shenlun.model.bean.AudioDownloadBean;
import com.welrinor.shenlun.model.bean.MarkContent;
import com.welrinor.shenlun.model.bean.QsBean;
import com.welrinor.shenlun.model.bean.QsCommentBean;
import com.welrinor.shenlun.model.bean.QsCommentOpearteParams;
import com.welrinor.shenlun.model.bean.QsMediaBean;
import com.welrinor.shenlun.model.bean.QsOpearteParams;
import com.welrinor.shenlun.model.bean.ResourceDownloadBean;
import com.welrinor.shenlun.model.db.AppDataBase;
import com.welrinor.shenlun.model.db.entity.DownloadEntity;
import com.welrinor.shenlun.ui.activity.ErrorReportActivity;
import com.welrinor.shenlun.ui.activity.GridTextActivity;
import com.welrinor.shenlun.ui.activity.LoginActivity;
import com.welrinor.shenlun.ui.activity.QsCommentActivity;
import com.welrinor.shenlun.ui.activity.QsCommentDetailActivity;
import com.welrinor.shenlun.ui.activity.QsDetailActivity;
import com.welrinor.shenlun.ui.activity.QsListForTypeActivity;
import com.welrinor.shenlun.ui.activity.ShareActivity;
import com.welrinor.shenlun.ui.adapter.QsCommentAdapter;
import com.welrinor.shenlun.widgets.CommonDialog;
import com.welrinor.shenlun.ui.dialog.FontSizeDialog;
import com.welrinor.shenlun.ui.dialog.NoteQuestionDialog;
import com.welrinor.shenlun.ui.dialog.ResourceDownloadDialog;
import com.welrinor.shenlun.util.CommUtil;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.Downloader;
import com.welrinor.shenlun.util.FileUtils;
import com.welrinor.shenlun.vm.HomeVm;
import com.welrinor.shenlun.widgets.selectableTextHelper.OnSelectListener;
import com.welrinor.shenlun.widgets.selectableTextHelper.SelectableTextHelper;
import com.welrinor.shenlun.widgets.selectableTextHelper.SelectionInfo;
import com.welrinor.shenlun.widgets.selectableTextHelper.TextStyleInfo;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Subscriber;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as its own View.OnClickListener so that one switch in onClick handles the header, toggle
 * and action views registered in init; the note, font-size, to-top, pause and download views use
 * their own lambdas instead.
 */
public class IQsDetailFragment extends BaseFragment<FragmentIqsDetailBinding> implements View.OnClickListener {
    private HomeVm mHomeVm;
    /**
     * mQsTypeId and mQsTypeName are set by initQsData only when the question has a type name,
     * which is also the only case in which typeTv is made visible and clickable.
     */
    private String mQsId, mQsTypeId, mQsTypeName;
    /**
     * These mirror the last loaded question; setStudy and like send the negation, and the
     * qsOperateData observer re-queries the question so both flags are refreshed from the server
     * rather than flipped locally.
     */
    private boolean mIsStudy, mIsLike;
    /**
     * Holds the confirm dialog only while it is showing; its dismiss listener sets this back to
     * null.
     */
    private CommonDialog mCommonDialog;
    /**
     * Non-null while an audio download runs, so the pause button can cancel it; the error and
     * completion callbacks clear it again.
     */
    private Downloader mDownloader;
    NoteQuestionDialog noteDialog;

    private String mModule;

    /**
     * Assigned only when the question has a non-empty answer; onClick passes it to
     * GridTextActivity.
     */
    private String mAnswer;
    //评论相关参数
    private QsCommentAdapter mQsCommentAdapter;
    /**
     * mPageIndex starts at 1 and each load-more adds one; the comments observer clears the list
     * whenever it sees page 1, so every fresh query must reset this to 1 first.
     */
    private int mPageIndex = 1, mPageSize = 20;
    /**
     * Toggled in onClick between "-topReplyCount" and "-seq", and the filter label is switched
     * along with it.
     */
    private String mSort = "-topReplyCount";
    /**
     * The adapter gets this same list at construction, so clearing or appending here and then
     * calling notifyDataSetChanged is how the comment list on screen is updated.
     */
    private List<QsCommentBean> mQsCommentList = new ArrayList<>();

    @Override
    protected FragmentIqsDetailBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentIqsDetailBinding.inflate(inflater, container, false);
    }

    /**
     * Id of the server-side mark record for this question; it is taken from the loaded mark or
     * from the markId LiveData after createMark, and updateMark sends it with every save.
     */
    private String markId;

    @Override
    protected void init() {
        // The module string from the default MMKV store goes with every question query and with
        // the type-list screen opened from typeTv.
        mModule = MMKV.defaultMMKV().decodeString("module");
        mBinding.toGridTv.setVisibility(View.GONE);
        mBinding.gridImv.setVisibility(View.GONE);
        mHomeVm = new ViewModelProvider(this).get(HomeVm.class);
        // Without a question id the method shows an error toast and returns before any listener is
        // set or any query is made.
        mQsId = getArguments().getString("qs_id");
        if (TextUtils.isEmpty(mQsId)) {
            showToast("数据错误");
            return;
        }
        // An incoming reply id opens that comment thread right away, but only for a logged-in
        // user; otherwise the id is ignored.
        String ids = getArguments().getString("questionCommentReplyId");
        if (!TextUtils.isEmpty(ids)) {
            if (LoginManager.INSTANCE.isLogin()) {
                QsCommentDetailActivity.start(mContext, ids);
            }
        }
        mBinding.studyStatusTv.setOnClickListener(this);
        mBinding.materialHeadLay.setOnClickListener(this);
        mBinding.answerHeadLay.setOnClickListener(this);
        mBinding.originalHeadLay.setOnClickListener(this);
        mBinding.typeTv.setOnClickListener(this);
        mBinding.likeLay.setOnClickListener(this);
        mBinding.shareLay.setOnClickListener(this);
        mBinding.replyLay.setOnClickListener(this);
        mBinding.filterTv.setOnClickListener(this);
        mBinding.filterImv.setOnClickListener(this);
        mBinding.gridImv.setOnClickListener(this);
        mBinding.toGridTv.setOnClickListener(this);
        mBinding.feedbackImv.setOnClickListener(this);
        mBinding.llZan.setOnClickListener(this);
        mBinding.llShare.setOnClickListener(this);
        // Notes need a login; the dialog itself is built by initNoteDialog further down, and the
        // null check covers the case where it was not built.
        mBinding.llNote.setOnClickListener(v -> {
            if (!LoginManager.INSTANCE.isLogin()) {
                LoginActivity.start(getActivity());
                return;
            }
            if (noteDialog != null)

                noteDialog.show();
        });
        // Both dialogs are built here, after the id check, because the note dialog captures mQsId
        // when it is created.
        initFontSizeDialog();
        initNoteDialog();

        //评论列表
        mBinding.commentRcv.setLayoutManager(new LinearLayoutManager(mContext));
        mQsCommentAdapter = new QsCommentAdapter(mContext, mQsCommentList);
        // A delete always goes through a confirm dialog first; a thumb needs a login and sends the
        // opposite of the comment's current like state.
        mQsCommentAdapter.setOnDeleteOrThumbClickListener(new QsCommentAdapter.OnDeleteOrThumbClickListener() {
            @Override
            public void onDeleteClick(QsCommentBean data, int pos) {
                showDeleteDialog(data.getId());
            }

            @Override
            public void onThumbClick(QsCommentBean data, int pos) {
                if (LoginManager.INSTANCE.isLogin()) {
                    thumbQsComment(data.getId(), !data.getLike());
                } else {
                    LoginActivity.start(mContext);
                }
            }
        });
        mBinding.commentRcv.setAdapter(mQsCommentAdapter);
        // Pull-to-refresh is turned off, so this layout only ever loads more; each load-more moves
        // to the next page of comments with the current sort.
        mBinding.commentRefreshLay.setEnableRefresh(false);
        mBinding.commentRefreshLay.setEnableLoadMore(true);
        mBinding.commentRefreshLay.setOnLoadMoreListener(refreshLayout -> {
            ++mPageIndex;
            queryComments();
        });
        mBinding.include.noDataTextTv.setText("暂无评论");
        //给TextView添加下划线效果
        mBinding.tvOriginalSize.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mBinding.tvOriginalSize.getPaint().setAntiAlias(true);
        mBinding.tvOriginalSize.setOnClickListener(v -> {
            if (fontSizeDialog2 != null) {
                fontSizeDialog2.show();
            }
        });

        // The selection helper has to be attached to originalTv before any text or spans are put
        // on it.
        initLineAndBgFunc();
        initMaterialWeb();
        // The back-to-top button appears only after the user has scrolled past 600 px, and it
        // hides again once they scroll back above that.
        mBinding.scrollNsv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY > 600) {
                mBinding.toTopLay.setVisibility(View.VISIBLE);
            } else {
                mBinding.toTopLay.setVisibility(View.GONE);
            }
        });
        mBinding.toTopLay.setOnClickListener(v -> {
            mBinding.scrollNsv.smoothScrollTo(0, 0);
        });
        // Cancels the running audio download; the downloader's onPause callback brings the
        // download icon back and hides this button.
        mBinding.downloadPauseImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDownloader != null) {
                    mDownloader.cancel();
                }
            }
        });
        // The answer arrives asynchronously through the qsData observer; the QR code does not
        // depend on the question and is drawn at once.
        queryQs();
        createQrCode();
    }

    /**
     * Turns on window hardware acceleration, JavaScript, DOM storage and the database for the
     * material web view, and this must happen before initQsData loads HTML into it.
     */
    private void initMaterialWeb() {
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        WebSettings webSettings = mBinding.materialWb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
    }

    /**
     * mTextStyleList holds marks tagged "article" and mTextStyle2List holds the other marks, which
     * are drawn on originalTv; updateMark sends both lists.
     */
    SelectableTextHelper mSelectableTextHelper2;
    List<TextStyleInfo> mTextStyleList = new ArrayList<>();
    List<TextStyleInfo> mTextStyle2List = new ArrayList<>();

    private void initLineAndBgFunc() {
        // The helper draws the selection and its handles on originalTv; LinkMovementMethod is
        // needed so that the ClickableSpans added in dealTextStyle2 receive taps.
        mSelectableTextHelper2 = new SelectableTextHelper.Builder(mBinding.originalTv)
                .setSelectedColor(getResources().getColor(R.color.selected_blue))
                .setCursorHandleSizeInDp(20)
                .setCursorHandleColor(getResources().getColor(R.color.cursor_handle_color))
                .build();
        mBinding.originalTv.setMovementMethod(LinkMovementMethod.getInstance());

        // Each add or remove callback first edits mTextStyle2List and then calls dealTextStyle2(),
        // which redraws the spans and saves the marks to the server.
        mSelectableTextHelper2.setSelectListener(new OnSelectListener() {

            @Override
            public void onTextSelected(CharSequence content) {
            }

            @Override
            public void onLine(SelectionInfo info) {
                mTextStyle2List.add(new TextStyleInfo(info, TextStyleInfo.Type.LINE));
                dealTextStyle2();
            }

            @Override
            public void onLineRemove(SelectionInfo content) {
                removeStyle(new TextStyleInfo(content, TextStyleInfo.Type.LINE), mTextStyle2List);
                dealTextStyle2();
            }

            @Override
            public void onBg(SelectionInfo info) {
                mTextStyle2List.add(new TextStyleInfo(info, TextStyleInfo.Type.BG));
                dealTextStyle2();
            }

            @Override
            public void onBgRemove(SelectionInfo content) {
                removeStyle(new TextStyleInfo(content, TextStyleInfo.Type.BG), mTextStyle2List);
                dealTextStyle2();
            }
        });
    }

    /**
     * Removes only the first entry whose type and exact start and end both match, then stops; if
     * the list holds a LINE mark for 3–8 twice, one removal leaves one of them in place.
     */
    private void removeStyle(TextStyleInfo textStyleInfo, List<TextStyleInfo> list) {
        Iterator<TextStyleInfo> iterator = list.iterator();
        while (iterator.hasNext()) {
            TextStyleInfo info = iterator.next();
            if (info.type.equals(textStyleInfo.type)) {
                if (info.info.mEnd == textStyleInfo.info.mEnd && info.info.mStart == textStyleInfo.info.mStart) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * The default form both redraws the spans and saves the marks.
     */
    private void dealTextStyle2() {
        dealTextStyle2(true);
    }

    /**
     * Rebuilds originalTv's text from its plain string plus one span set per stored style.
     * initQsData passes false so that marks just loaded from the server are not sent straight
     * back. For example, a BG style from 2 to 5 puts a background span and a clickable span on
     * characters 2, 3 and 4, because span ends are exclusive.
     */
    private void dealTextStyle2(boolean update) {
        try {
            // toString drops every span already on the view, including HtmlCompat formatting, so
            // earlier mark spans are never stacked twice.
            String content = mBinding.originalTv.getText().toString();
            if (TextUtils.isEmpty(content)) return;
            SpannableStringBuilder sp = new SpannableStringBuilder(content);
            if (!mTextStyle2List.isEmpty()) {
                for (TextStyleInfo info : mTextStyle2List) {
                    SelectionInfo selectionInfo = info.info;
                    // Tapping a marked range reopens the selection helper on that style so the
                    // user can remove it; updateDrawState sets its own text colour and does not
                    // call super, so the default link colour is not applied.
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            //去除超链接的下划线
                            if (info.type == TextStyleInfo.Type.BG) {
                                ds.setColor(Color.parseColor("#524115"));
                            } else {
                                ds.setColor(Color.parseColor("#333333"));
                            }

                        }

                        @Override
                        public void onClick(@NonNull View widget) {
                            mSelectableTextHelper2.show(info);
                        }
                    };
                    if (info.type == TextStyleInfo.Type.BG) {
                        // The span bounds come straight from SelectionInfo; a range that runs past
                        // the text throws, and the catch below leaves the view and the server as
                        // they were.
                        sp.setSpan(new BackgroundColorSpan(Color.parseColor("#F6E1AC")), selectionInfo.mStart, selectionInfo.mEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        sp.setSpan(clickableSpan, selectionInfo.mStart, selectionInfo.mEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else if (info.type == TextStyleInfo.Type.LINE) {
                        sp.setSpan(new UnderlineSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                // Underline colour and thickness can be set only from Android Q
                                // on; older devices draw the default underline.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    ds.underlineColor = Color.parseColor("#FF0000");
                                }
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    ds.underlineThickness = 3.0F;
                                }
                                ds.setAntiAlias(true);
                                ds.setUnderlineText(true);
                            }
                        }, selectionInfo.mStart, selectionInfo.mEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        sp.setSpan(clickableSpan, selectionInfo.mStart, selectionInfo.mEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            if (TextUtils.isEmpty(sp)) {
                mBinding.originalHeadLay.setVisibility(View.GONE);
                mBinding.llOriginalSize.setVisibility(View.GONE);
                mBinding.originalTv.setVisibility(View.GONE);
            } else {
                mBinding.originalTv.setText(sp);
            }
            // The marks are saved only after the new text has been set; an exception thrown
            // earlier skips the save.
            if (update) updateMark();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns both mark lists into MarkContent records tagged "article" or "explanation" and typed
     * "background" or "underline", with length = mEnd - mStart + 1, so a mark from 4 to 9 is sent
     * as start 4 with length 6. A record whose length is below 1 (mEnd more than one below mStart)
     * is dropped. The whole set is sent at once, replacing nothing locally.
     */
    private void updateMark() {
        List<MarkContent> markContents = new ArrayList<>();
        if (CommUtils.isListNotEmpty(mTextStyleList)) {
            for (TextStyleInfo info : mTextStyleList) {
                MarkContent markContent = new MarkContent();
                markContent.type = info.type == TextStyleInfo.Type.BG ? "background" : "underline";
                markContent.bizField = "article";
                markContent.start = info.info.mStart;
                markContent.length = info.info.mEnd - info.info.mStart + 1;
                if (markContent.length >= 1) {
                    markContents.add(markContent);
                }
            }
        }
        if (CommUtils.isListNotEmpty(mTextStyle2List)) {
            for (TextStyleInfo info : mTextStyle2List) {
                MarkContent markContent = new MarkContent();
                markContent.type = info.type == TextStyleInfo.Type.BG ? "background" : "underline";
                markContent.bizField = "explanation";
                markContent.start = info.info.mStart;
                markContent.length = info.info.mEnd - info.info.mStart + 1;
                if (markContent.length >= 1) {
                    markContents.add(markContent);
                }
            }
        }
        mHomeVm.updateMark(mQsId, markId, markContents);
    }

    /**
     * Maps the dialog's choice to a text size on originalTv only: 3 gives 16sp, 2 gives 14sp and
     * any other value gives 12sp. The null check means the dialog is built only once.
     */
    private void initFontSizeDialog() {
        if (fontSizeDialog2 == null) {
            fontSizeDialog2 = new FontSizeDialog(getActivity(), size -> {
                int textSize = 12;
                if (size == 3) {
                    textSize = 16;
                } else if (size == 2) {
                    textSize = 14;
                }
                mBinding.originalTv.setTextSize(textSize);
            });
        }
    }

    private void createQrCode() {
        // The QR bitmap is 100 dp square and sits in the share footer, which is shown only while
        // shareImage captures the screen.
        Bitmap bitmap = FileUtils.createQrCode("http://app-download.example", SizeUtils.dp2px(100), SizeUtils.dp2px(100));
        mBinding.includeShareBottom.ivQrCode.setImageBitmap(bitmap);
    }

    FontSizeDialog fontSizeDialog2;

    @Override
    protected void initResponse() {
        // Only the first question in a successful response is shown; a success that carries an
        // empty list leaves the screen as it was.
        mHomeVm.qsData.observe(this, response -> {
            if (response.isSuccess()) {
                List<QsBean> list = response.getData();
                if (CommUtils.isListNotEmpty(list)) {
                    initQsData(list.get(0));
                }
            } else {
                showToast(response.getMessage());
            }
        });

        // Delivers the id of a mark record created by createMark, so later updateMark calls save
        // into that record.
        mHomeVm.markId.observe(this, l -> {
            markId = l;
        });
        mHomeVm.qsCommentsData.observe(this, response -> {
            // On page 1 the list is cleared even if the request failed, so a failed first page
            // ends in the empty-comments state.
            if (mPageIndex == 1) {
                mQsCommentList.clear();
            }
            if (response.isSuccess()) {
                List<QsCommentBean> list = response.getData();

                if (CommUtils.isListNotEmpty(list)) {

                    mQsCommentList.addAll(list);
                }
            }
            // A successful page shorter than mPageSize marks load-more as having no more data.
            mQsCommentAdapter.notifyDataSetChanged();
            // With a page size of 20, a successful page of 7 items ends load-more, while one of 20
            // keeps it open; a failed request goes to the else branch and re-enables load-more so
            // the user can retry.
            if (response.isSuccess() && (response.getData() == null || response.getData().size() < mPageSize)) {
                mBinding.commentRefreshLay.finishLoadMoreWithNoMoreData();
            } else {
                mBinding.commentRefreshLay.finishLoadMore();
                mBinding.commentRefreshLay.setNoMoreData(false);
            }
            // The empty placeholder replaces the comment list whenever nothing has been loaded.
            if (CommUtils.isListNotEmpty(mQsCommentList)) {
                mBinding.commentRefreshLay.setVisibility(View.VISIBLE);
                mBinding.noCommentsLay.setVisibility(View.GONE);
            } else {
                mBinding.commentRefreshLay.setVisibility(View.GONE);
                mBinding.noCommentsLay.setVisibility(View.VISIBLE);
            }
        });

        // After a like or study change the whole question is fetched again, so counters and icons
        // come from the server instead of being flipped locally.
        mHomeVm.qsOperateData.observe(this, response -> {
            if (response.isSuccess()) {
                queryQs();
            } else {
                showToast(response.getMessage());
            }
        });

        // After a successful delete the comments are reloaded from page 1 so the deleted item
        // disappears.
        mHomeVm.deleteCommentData.observe(this, response -> {
            dismissLoading();
            if (response.isSuccess()) {
                mPageIndex = 1;
                queryComments();
            } else {
                showToast(response.getMessage());
            }
        });
        // Writes the exported document to getDocLocalPath("real"). On success it records a
        // DownloadEntity under the uuid qsId_real and calls loadQuestionState so that the icon now
        // opens the local file. onError does nothing, so the icon stays as it was.
        mHomeVm.qsDocExportData.observe(this, responseBodyDataResponse -> {
            dismissLoading();
            String localPath = getDocLocalPath("real");
            FileUtils.writeResponseBodyToDisk(responseBodyDataResponse, localPath, new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Boolean ok) {
                    if (ok) {
                        DownloadEntity downloadEntity = new DownloadEntity();
                        downloadEntity.setData(getDocUuid("real"), mBinding.qsTitleTv.getText().toString(), "doc", "地区+题型历年真题", localPath, getDocName("real"), DateUtil.getNowTime());
                        AppDataBase.getInstance().getDownloadDao().insert(downloadEntity);
                        mBinding.ivQuestionDownload.setImageResource(R.mipmap.ic_download_done);
                        loadQuestionState();
                    } else {
                        mBinding.ivQuestionDownload.setImageResource(R.mipmap.ic_download);
                        showToast("下载失败");
                    }
                }
            });
        });
        // After a thumb or un-thumb the comments are reloaded from page 1 so like counts and state
        // come from the server.
        mHomeVm.qsThumbData.observe(this, response -> {
            dismissLoading();
            if (response.isSuccess()) {
                mPageIndex = 1;
                queryComments();
            } else {
                showToast(response.getMessage());
            }
        });
    }

    /**
     * For question "q1" the uuid is "q1_real", the file name is "q1_real.docx" and the path is the
     * doc download directory plus that name; the uuid ties the file to its row in the download
     * table that loadQuestionState reads.
     */
    private String getDocLocalPath(String isThinkFinishStr) {
        return FileUtils.getDocDownloadDir() + getDocName(isThinkFinishStr);
    }

    private String getDocName(String isThinkFinishStr) {
        return getDocUuid(isThinkFinishStr) + ".docx";
    }

    private String getDocUuid(String isThinkFinishStr) {
        return mQsId + "_" + isThinkFinishStr;
    }

    private String mQsTitle;

    /**
     * Renders one question. It runs on every successful qsData update, including the re-query
     * after a like or study toggle, so it reloads the web view, replaces click listeners and
     * reloads the marks each time.
     */
    private void initQsData(QsBean data) {
        mQsTitle = data.getQsTitle();
        mBinding.readCountTv.setText("浏览：" + data.getOpenCount());
        mIsStudy = data.getFinished();
        mIsLike = data.getLike();
        if (mIsStudy) {
            mBinding.studyStatusTv.setBackgroundResource(R.drawable.shape_blue_corners);
            mBinding.studyStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_mark_white);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
            // first or the icon has zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mBinding.studyStatusTv.setCompoundDrawables(drawable, null, null, null);
            mBinding.studyStatusTv.setText("已学习");
        } else {
            mBinding.studyStatusTv.setBackgroundResource(R.drawable.shape_gray_stroke_corners_2);
            mBinding.studyStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_mark_gray);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mBinding.studyStatusTv.setCompoundDrawables(drawable, null, null, null);
            mBinding.studyStatusTv.setText("未学习");
        }
        if (TextUtils.isEmpty(data.getTitle())) {
            mBinding.qsTitleTv.setVisibility(View.GONE);
        } else {
            mBinding.qsTitleTv.setVisibility(View.VISIBLE);
            mBinding.qsTitleTv.setText(data.getTitle());
        }
        if (TextUtils.isEmpty(data.getArticle())) {
            mBinding.materialHeadLay.setVisibility(View.GONE);
            mBinding.materialLay.setVisibility(View.GONE);
        } else {
            mBinding.materialHeadLay.setVisibility(View.VISIBLE);
            // The article is wrapped into a full HTML page by genHtml and loaded with no base URL.
            mBinding.materialWb.loadDataWithBaseURL(null, CommUtil.INSTANCE.genHtml(data.getArticle()), "text/html;charset=utf-8", "utf-8", null);
        }
        if (TextUtils.isEmpty(data.getAnswer())) {
            mBinding.answerHeadLay.setVisibility(View.GONE);
            mBinding.answerLay.setVisibility(View.GONE);
        } else {
            mAnswer = data.getAnswer();
            mBinding.answerHeadLay.setVisibility(View.VISIBLE);
            mBinding.answerTv.setText(data.getAnswer());
        }

        if (TextUtils.isEmpty(data.getExplanation())) {
            mBinding.originalHeadLay.setVisibility(View.GONE);
            mBinding.originalTv.setVisibility(View.GONE);
            mBinding.llOriginalSize.setVisibility(View.GONE);
        } else {
            mBinding.originalHeadLay.setVisibility(View.VISIBLE);
            // The explanation's HTML styling lasts only until dealTextStyle2 runs, because that
            // method rebuilds this text from the plain string.
            mBinding.originalTv.setText(HtmlCompat.fromHtml(data.getExplanation(), HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS));
        }
        if (!TextUtils.isEmpty(data.getQuestionTypeName())) {
            mQsTypeId = data.getQuestionTypeId();
            mQsTypeName = data.getQuestionTypeName();
            mBinding.typeTv.setVisibility(View.VISIBLE);
            mBinding.typeTv.setText(mQsTypeName);
        } else {
            mBinding.typeTv.setVisibility(View.GONE);
        }
        mBinding.likeNumTv.setText(String.valueOf(data.getLikeCount()));
        mBinding.likeImv.setImageResource(data.getLike() ? R.mipmap.ic_like_red : R.mipmap.ic_like_gray);

        // Each child of llZan gets the same selected state, so their state-based drawables show
        // liked or not liked together.
        for (int i = 0; i < mBinding.llZan.getChildCount(); i++) {
            mBinding.llZan.getChildAt(i).setSelected(data.getLike());
        }
        mBinding.tvZanNum.setText(String.valueOf(data.getLikeCount()));

        mBinding.shareNumTv.setText(String.valueOf(data.getShareCount()));
        mBinding.tvShareNum.setText(String.valueOf(data.getShareCount()));
        // Needs a login, then lists every audio media entry as a resource marked current;
        // non-audio entries are skipped, and the dialog still opens when the list is empty.
        mBinding.llDownload.setOnClickListener(v -> {
            if (!LoginManager.INSTANCE.isLogin()) {
                LoginActivity.start(getActivity());
                return;
            }
            List<ResourceDownloadBean> list = new ArrayList<>();

            List<QsMediaBean> m = data.getMedia();
            if (CommUtils.isListNotEmpty(m)) {
                for (QsMediaBean b : m) {
                    if ("audio".equals(b.getType())) {
                        ResourceDownloadBean bean = new ResourceDownloadBean(b.getId(), data.getTitle(),
                                b.getPublicURL(), "", "题目音频");
                        bean.isCur = true;
                        list.add(bean);
                    }
                }
            }

            new ResourceDownloadDialog(getActivity(), list).show();
        });
        // Only the first audio entry drives the inline player, and only if it has a public URL;
        // otherwise the audio row is hidden.
        QsMediaBean mediaBean = null;
        List<QsMediaBean> list = data.getMedia();
        if (CommUtils.isListNotEmpty(list)) {
            for (QsMediaBean b : list) {
                if ("audio".equals(b.getType())) {
                    mediaBean = b;
                    break;
                }
            }
        }
        if (mediaBean != null && !TextUtils.isEmpty(mediaBean.getPublicURL())) {
            mBinding.audioLay.setVisibility(View.VISIBLE);
            String uuid = mediaBean.getId();
            // A missing extra JSON gives a duration of 0, and intValue drops the fraction, so 95.7
            // becomes 95.
            BigDecimal duration = mediaBean.getExtraJSON() != null ? mediaBean.getExtraJSON().getDuration() : BigDecimal.ZERO;
            // If a row for this media id points to a file that exists, the player uses that local
            // file and no download listener is attached.
            DownloadEntity localEntity = AppDataBase.getInstance().getDownloadDao().queryByUuid(uuid);
            if (localEntity != null && !TextUtils.isEmpty(localEntity.getLocalPath()) && new File(localEntity.getLocalPath()).exists()) {
                mBinding.downloadIconImv.setImageResource(R.mipmap.ic_download_done);
                mBinding.audioView.init(localEntity.getLocalPath(), duration.intValue());
            } else {
                mBinding.downloadIconImv.setImageResource(R.mipmap.ic_download);
                String url = mediaBean.getPublicURL();
                mBinding.audioView.init(url, duration.intValue());
                // Each tap builds a new Downloader into the audio download directory and replaces
                // the reference in mDownloader; the progress callbacks swap the icon for a percent
                // label and the pause button.
                mBinding.downloadIconImv.setOnClickListener(v -> {
                    AudioDownloadBean audioDownloadBean = new AudioDownloadBean(uuid, data.getQsTitle(), "audio", "题目音频", url);
                    mDownloader = Downloader.create(FileUtils.getAudioDownloadDir(), audioDownloadBean).setDownloadListener(new Downloader.DownloadListener<AudioDownloadBean>() {
                        @Override
                        public void onStart(BaseDownloadTask task, int taskCount, int successCount) {

                        }

                        @Override
                        public void onProgress(BaseDownloadTask task, BigDecimal progress, int taskCount, int successCount) {
                            mBinding.downloadIconImv.setVisibility(View.GONE);
                            mBinding.progressTv.setVisibility(View.VISIBLE);
                            mBinding.downloadPauseImv.setVisibility(View.VISIBLE);
                            // The BigDecimal progress value is appended to the label as it is,
                            // with no rounding.
                            mBinding.progressTv.setText("下载中..." + progress + "%");
                        }

                        @Override
                        public void onPause(BaseDownloadTask task) {
                            mBinding.downloadIconImv.setVisibility(View.VISIBLE);
                            mBinding.downloadPauseImv.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(BaseDownloadTask task, int taskCount) {
                            mDownloader = null;
                            mBinding.downloadIconImv.setVisibility(View.VISIBLE);
                            mBinding.progressTv.setVisibility(View.GONE);
                            mBinding.downloadPauseImv.setVisibility(View.GONE);
                            mBinding.progressTv.setText("");
                        }

                        @Override
                        public void onCompleted(List<AudioDownloadBean> list) {
                            mDownloader = null;
                            mBinding.downloadIconImv.setVisibility(View.VISIBLE);
                            mBinding.downloadIconImv.setImageResource(R.mipmap.ic_download_done);
                            mBinding.downloadPauseImv.setVisibility(View.GONE);
                            mBinding.progressTv.setVisibility(View.GONE);
                            mBinding.progressTv.setText("");
                            //下载完成保存数据库
                            AudioDownloadBean bean = list.get(0);
                            DownloadEntity entity = new DownloadEntity();
                            entity.setData(bean.getUuid(), bean.getTitle(), bean.getFileType(), bean.getType(), bean.getLocalPath(), bean.getFileName(), DateUtil.getNowTime());
                            AppDataBase.getInstance().getDownloadDao().insert(entity);
                            mBinding.downloadIconImv.setOnClickListener(null);
                            mBinding.downloadIconImv.setImageResource(R.mipmap.ic_download_done);
                        }

                        @Override
                        public void onSuccess(BaseDownloadTask task, int taskCount) {

                        }
                    });
                    mDownloader.start();
                });
            }
        } else {
            mBinding.audioLay.setVisibility(View.GONE);
        }

        // With no mark on the server, a new one is requested and its id comes later through the
        // markId observer. Otherwise both lists are cleared and refilled: records tagged "article"
        // go to mTextStyleList, every other tag goes to mTextStyle2List, and records whose length
        // is not above 0 are skipped.
        if(data.mark==null){
            createMark();
        }else{
            markId=data.mark.id;
            mTextStyleList.clear();
            mTextStyle2List.clear();
            if(CommUtils.isListNotEmpty(data.mark.contentJSON)){
                for (MarkContent record:data.mark.contentJSON){
                    if(record.length>0){
                        if("article".equals(record.bizField)){
                            mTextStyleList.add(record.trans());
                        }else{
                            mTextStyle2List.add(record.trans());
                        }
                    }
                }
                // Redraws the loaded marks without saving them; this runs only when the mark has
                // at least one record.
                dealTextStyle2(false);
            }
        }
        loadQuestionState();
    }

    /**
     * If the download table has a qsId_real row whose file still exists, tapping the icon opens
     * the Word file; otherwise tapping asks the server to export the document, and the
     * qsDocExportData observer handles the reply.
     */
    private void loadQuestionState() {
        String mQsIdBack = mQsId;
        mBinding.ivQuestionDownload.setVisibility(View.VISIBLE);
        DownloadEntity questionDownloadEntity = AppDataBase.getInstance().getDownloadDao().queryByUuid(getDocUuid("real"));

        if (questionDownloadEntity != null && !TextUtils.isEmpty(questionDownloadEntity.getLocalPath()) && new File(questionDownloadEntity.getLocalPath()).exists()) {
            mBinding.ivQuestionDownload.setOnClickListener(view -> {
                if (questionDownloadEntity.getLocalPath() != null) {
                    // The cast assumes the hosting activity is an AppCompatActivity.
                    FileUtils.openWordFile((AppCompatActivity) getActivity(), questionDownloadEntity.getLocalPath());
                } else {
                    ToastUtils.showShort("数据有误，请检查媒体资源");
                }

            });

            mBinding.ivQuestionDownload.setImageResource(R.mipmap.ic_download_done);
        } else {
            mBinding.ivQuestionDownload.setImageResource(R.mipmap.ic_download);
            mBinding.ivQuestionDownload.setOnClickListener(view -> {
                mHomeVm.exportQsDocById(mQsIdBack);
            });
        }
    }

    /**
     * 查询当前题目的详情
     */
    private void queryQs() {
        mHomeVm.getQuestion(mQsId, mModule);
    }

    private void createMark() {
        mHomeVm.createMark(mQsId);
    }

    /**
     * 查询当前题目的评论列表
     */
    private void queryComments() {
        // The observer decides whether to clear the list by looking at mPageIndex, so callers set
        // the page before calling this.
        mHomeVm.getComments(mQsId, true, "_NULL", mPageIndex, mPageSize, mSort);
    }

    /**
     * 修改当前这道题目的学习状态
     */
    private void setStudy() {
        // Sends only the toggled study flag; the like slot is left null.
        QsOpearteParams qsOpearteParams = new QsOpearteParams(!mIsStudy, null, mQsId);
        mHomeVm.qsOperate(qsOpearteParams);
    }

    /**
     * 点赞or取消点赞
     */
    private void like() {
        // Sends only the toggled like flag; the study slot is left null.
        QsOpearteParams qsOpearteParams = new QsOpearteParams(null, !mIsLike, mQsId);
        mHomeVm.qsOperate(qsOpearteParams);
    }

    /**
     * 删除题目的评论
     */
    private void deleteQsComment(String id) {
        // The spinner shown here is dismissed by the deleteCommentData observer.
        showLoading();
        mHomeVm.deleteQsComment(id);
    }

    /**
     * 评论点赞或取消点赞
     */
    private void thumbQsComment(String id, boolean isThumb) {
        // The spinner shown here is dismissed by the qsThumbData observer.
        showLoading();
        QsCommentOpearteParams params = new QsCommentOpearteParams(isThumb, id);
        mHomeVm.qsCommentThumb(params);
    }

    public static void start(Context context, String qsId) {
        Intent intent = new Intent(context, QsDetailActivity.class);
        // Uses the same "qs_id" key that init reads from this fragment's arguments.
        intent.putExtra("qs_id", qsId);
        context.startActivity(intent);
    }

    private void reportError() {
        ErrorReportActivity.start(mContext, mQsId);
    }

    private void showDeleteDialog(String id) {
        // Confirming deletes the comment; the dismiss listener drops the reference so a later
        // delete builds a fresh dialog.
        mCommonDialog = new CommonDialog(mContext, () -> {
            deleteQsComment(id);
        }, "您确定要删除该条数据吗?");
        mCommonDialog.setOnDismissListener(dialog -> {
            mCommonDialog = null;
        });
        mCommonDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toGridTv:
            case R.id.gridImv:
                GridTextActivity.start(mContext, mAnswer);
                break;
            case R.id.studyStatusTv:
                if (LoginManager.INSTANCE.isLogin()) {
                    setStudy();
                } else {
                    LoginActivity.start(mContext);
                }
                break;
            case R.id.ll_share:
            case R.id.shareLay:
                shareImage();
                break;
            case R.id.materialHeadLay:
                // isShown is true when the section is visible now, so a tap collapses it and sets
                // the arrow to 0°, and a tap on a hidden section expands it and sets the arrow to
                // 180°.
                boolean materialGone = mBinding.materialLay.isShown();
                mBinding.materialLay.setVisibility(materialGone ? View.GONE : View.VISIBLE);
                mBinding.mExpandImv.setRotation(materialGone ? 0f : 180f);
                break;
            case R.id.answerHeadLay:
                boolean answerGone = mBinding.answerLay.isShown();
                mBinding.answerLay.setVisibility(answerGone ? View.GONE : View.VISIBLE);
                mBinding.aExpandImv.setRotation(answerGone ? 0f : 180f);
                break;
            case R.id.originalHeadLay:
                // The explanation toggle also shows or hides the font-size row with the text.
                boolean originalGone = mBinding.originalTv.isShown();
                mBinding.originalTv.setVisibility(originalGone ? View.GONE : View.VISIBLE);
                mBinding.llOriginalSize.setVisibility(originalGone ? View.GONE : View.VISIBLE);
                mBinding.oExpandImv.setRotation(originalGone ? 0f : 180f);
                break;
            case R.id.typeTv:
                QsListForTypeActivity.start(mContext, mQsTypeId, mQsTypeName, mModule);
                break;
            case R.id.likeLay:
            case R.id.ll_zan:
                if (LoginManager.INSTANCE.isLogin()) {
                    like();
                } else {
                    LoginActivity.start(mContext);
                }
                break;

            case R.id.replyLay:
                if (LoginManager.INSTANCE.isLogin()) {
                    QsCommentActivity.start(mContext, mQsId, mQsTitle);
                } else {
                    LoginActivity.start(mContext);
                }
                break;
            case R.id.filterImv:
            case R.id.filterTv:
                // Flips the sort; from "-topReplyCount" it moves to "-seq" and relabels the
                // filter, then reloads from page 1 so the old order is not mixed with the new one.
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
            case R.id.feedbackImv:
                if (LoginManager.INSTANCE.isLogin()) {
                    reportError();
                } else {
                    LoginActivity.start(mContext);
                }
                break;
        }
    }

    @Override
    protected <T> void dealWithEvent(int code, T data) {
        super.dealWithEvent(code, data);
        if (code == 2) {
            LogUtils.e("分享:" + data);
        }
    }


    private void initNoteDialog() {
        if (noteDialog == null) {

            // The dialog keeps the mQsId it had when built; both of its operation callbacks are
            // left empty.
            noteDialog = new NoteQuestionDialog(getActivity(), mQsId, new NoteQuestionDialog.OnOperateListener() {
                @Override
                public void onClickShotPic() {
                }

                @Override
                public void onClickLocation() {
                }
            });
        }

    }

    /**
     * Saves which sections were visible, expands them all, hides the comments and shows the share
     * header and QR footer. It then waits for the next layout pass so the capture includes the
     * expanded content. Restoring the views is left to resetShare.
     */
    private void shareImage() {
        showLoading();
        isMaterialTvShowBeforeScreen = mBinding.materialLay.isShown();
        isAnswerLayShowBeforeScreen = mBinding.answerLay.isShown();
        isOriginalTvShowBeforeScreen = mBinding.originalTv.isShown();
        mBinding.materialLay.setVisibility(View.VISIBLE);
        mBinding.llOriginalSize.setVisibility(View.VISIBLE);
        mBinding.answerLay.setVisibility(View.VISIBLE);
        mBinding.originalTv.setVisibility(View.VISIBLE);
        mBinding.llCommend.setVisibility(View.GONE);
        mBinding.includeShareBottom.llQrCode.setVisibility(View.VISIBLE);
        mBinding.includeShareTop.shareTop.setVisibility(View.VISIBLE);
        // Cleared before each capture; set inside the callback so that one shareImage call
        // produces at most one screenshot.
        screening = false;
        mBinding.scrollNsv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so later layouts do not trigger
                // another capture.
                mBinding.scrollNsv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (screening) return;
                screening = true;
                File screenFile = FileUtils.getFileByView(mBinding.scrollNsv);
                String dirPath = mContext.getExternalCacheDir().getAbsolutePath() + "/luban_images";
                File file = new File(dirPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // Luban writes into luban_images in the external cache, skips empty paths and
                // GIFs, and leaves files of 100 KB or less uncompressed; if compression fails, the
                // raw screenshot is shared instead.
                Luban.with(mContext).load(screenFile).ignoreBy(100).setTargetDir(dirPath).filter(path -> {
                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                }).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        dismissLoading();
                        App.setShareFile(file);
                        ShareActivity.start(getActivity());
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        App.setShareFile(screenFile);
                        ShareActivity.start(getActivity());
                    }
                }).launch();


            }
        });


    }

    boolean screening;
    private boolean isMaterialTvShowBeforeScreen;
    private boolean isAnswerLayShowBeforeScreen;
    private boolean isOriginalTvShowBeforeScreen;

    /**
     * Restores the visibility saved by shareImage, with the font-size row following the
     * explanation's saved state; called before any share, the saved flags are all false and every
     * section is hidden.
     */
    public void resetShare() {
        mBinding.includeShareTop.shareTop.setVisibility(View.GONE);
        mBinding.includeShareBottom.llQrCode.setVisibility(View.GONE);
        mBinding.materialLay.setVisibility(isMaterialTvShowBeforeScreen ? View.VISIBLE : View.GONE);
        mBinding.answerLay.setVisibility(isAnswerLayShowBeforeScreen ? View.VISIBLE : View.GONE);
        mBinding.originalTv.setVisibility(isOriginalTvShowBeforeScreen ? View.VISIBLE : View.GONE);
        mBinding.llOriginalSize.setVisibility(isOriginalTvShowBeforeScreen ? View.VISIBLE : View.GONE);
        mBinding.llCommend.setVisibility(View.VISIBLE);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pauses audio playback whenever the fragment leaves the foreground.
        mBinding.audioView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the fragment resumes, which also covers the first display and
        // any comment added in QsCommentActivity.
        mPageIndex = 1;
        queryComments();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the audio view together with the fragment.
        mBinding.audioView.onDestroy();
    }

    @Override
    protected void onLazyLoad() {

    }
}
