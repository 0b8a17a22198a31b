/*
 * Drives one question's detail screen: it fetches the question through HomeVm and fills in the
 * title, material, answer, explanation, type, like and share counts, an optional video, and a
 * paged comment list. The user can underline or highlight ranges in the material and explanation
 * texts. Each change is kept in one of two TextStyleInfo lists, redrawn as spans, and sent to the
 * server as a single mark list tied to markId. Server results arrive through the LiveData
 * observers registered in initResponse. Study, like, delete and thumb actions each end by
 * reloading either the question or the first comment page. The question document and the video can
 * be downloaded and recorded in the local download table, and the whole scroll view can be
 * captured, compressed and passed to the share screen.
 */
package com.welrinor.shenlun.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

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
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.tencent.mmkv.MMKV;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.App;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.databinding.FragmentQsDetailBinding;
import com.welrinor.shenlun.manager.LoginManager;
import com.welrinor.shenlun.model.bean.MarkContent;
import com.welrinor.shenlun.model.bean.QsBean;
import com.welrinor.shenlun.model.bean.QsCommentBean;
import com.welrinor.shenlun.model.bean.QsCommentOpearteParams;
import com.welrinor.shenlun.model.bean.QsMediaBean;
import com.welrinor.shenlun.model.bean.QsOpearteParams;
import com.welrinor.shenlun.model.bean.ResourceDownloadBean;
import com.welrinor.shenlun.model.bean.VideoDownloadBean;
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
 * Also serves as the click listener for the header rows, like, share, reply, sort, grid and
 * feedback views; onClick dispatches on the view id.
 */
public class QsDetailFragment extends BaseFragment<FragmentQsDetailBinding> implements View.OnClickListener {
    private HomeVm mHomeVm;
    private String mQsId;
    private String mModule;
    /**
     * Comment page number, starting at 1. Load-more increments it, a failed page above 1
     * decrements it, and sort changes, deletes, thumbs and onResume reset it to 1.
     */
    private int mPageIndex = 1;
    private int mPageSize = 20;
    /**
     * Sort key sent with every comment query; the filter views toggle it between "-topReplyCount"
     * and "-seq".
     */
    private String mSort = "-topReplyCount";
    private String mQsTitle;
    private String mQsTypeId, mQsTypeName;
    private String mAnswer;
    /**
     * Values from the last loaded question; setStudy and like send the negation of these, so a
     * toggle always flips the state the server last reported.
     */
    private boolean mIsStudy, mIsLike;
    /**
     * Visibility of the material, answer and explanation sections recorded by shareImage just
     * before it expands everything for the screenshot, and read back by resetShare.
     */
    private boolean isMaterialTvShowBeforeScreen;
    private boolean isAnswerLayShowBeforeScreen;
    private boolean isOriginalTvShowBeforeScreen;
    private OrientationUtils mOrientationUtils;
    /**
     * URL the player was last built with; initVideo returns early when asked to build the same URL
     * again.
     */
    private String mVideoUrl;

    /**
     * Non-null only while a video download started from the download icon is running; it is
     * cleared on error and on completion.
     */
    private Downloader mDownloader;
    private QsCommentAdapter mQsCommentAdapter;
    /**
     * The same list instance is handed to the adapter, so it must be changed in place and followed
     * by notifyDataSetChanged, never replaced.
     */
    private List<QsCommentBean> mQsCommentList = new ArrayList<>();
    private CommonDialog mCommonDialog;

    /**
     * The first helper handles selection on materialTv, the second on originalTv.
     */
    SelectableTextHelper mSelectableTextHelper;
    SelectableTextHelper mSelectableTextHelper2;

    /**
     * Underline and highlight ranges for materialTv (sent with bizField "article") and for
     * originalTv (sent as "explanation"); start and end are character offsets into each view's
     * plain text.
     */
    List<TextStyleInfo> mTextStyleList = new ArrayList<>();
    List<TextStyleInfo> mTextStyle2List = new ArrayList<>();

    /**
     * Font size pickers for materialTv and originalTv respectively; each maps the picked item to
     * its own sp scale.
     */
    FontSizeDialog fontSizeDialog;
    FontSizeDialog fontSizeDialog2;

    NoteQuestionDialog noteDialog;

    @Override
    protected FragmentQsDetailBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentQsDetailBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init() {
        // The module is read before the question query because both getQuestion and the type list
        // screen are given it.
        mModule = MMKV.defaultMMKV().decodeString("module");
        mHomeVm = new ViewModelProvider(this).get(HomeVm.class);
        // getArguments is used without a null check, so the fragment must be created with
        // arguments; an empty id stops here, before any listener is set or any query is sent.
        mQsId = getArguments().getString("qs_id");
        if (TextUtils.isEmpty(mQsId)) {
            showToast("数据错误");
            return;
        }
        String replyId = getArguments().getString("questionCommentReplyId");

        // A reply id in the arguments jumps straight to that reply's detail screen, but only for a
        // logged-in user; otherwise it is ignored.
        if (!TextUtils.isEmpty(replyId) && LoginManager.INSTANCE.isLogin()) {
            QsCommentDetailActivity.start(mContext, replyId);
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
        // Writing a note requires login; the dialog itself is created later by initNoteDialog.
        mBinding.llNote.setOnClickListener(view -> {
            if (!LoginManager.INSTANCE.isLogin()) {
                LoginActivity.Companion.start(getActivity());
                return;
            }
            if (noteDialog != null) {
                noteDialog.show();
            }
        });
        // Both dialogs are built here once; initNoteDialog must run after mQsId is read because
        // the note dialog is bound to that id.
        initFontSizeDialog();
        initNoteDialog();
        mBinding.commentRcv.setLayoutManager(new LinearLayoutManager(mContext));
        mQsCommentAdapter = new QsCommentAdapter(mContext, mQsCommentList);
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
                    LoginActivity.Companion.start(mContext);
                }
            }
        });
        mBinding.commentRcv.setAdapter(mQsCommentAdapter);
        // Pull-to-refresh is off and only load-more is on; the first comment page is requested
        // from onResume instead.
        mBinding.commentRefreshLay.setEnableRefresh(false);
        mBinding.commentRefreshLay.setEnableLoadMore(true);
        mBinding.commentRefreshLay.setOnLoadMoreListener(refreshLayout -> {
            // The page number is advanced before querying; if that page fails, the comments
            // observer steps it back.
            mPageIndex++;
            queryComments();
        });
        mBinding.include.noDataTextTv.setText("暂无评论");
        mBinding.videoView.getTitleTextView().setVisibility(View.GONE);
        mBinding.videoView.getBackButton().setVisibility(View.GONE);
        // Setting the flags replaces the paint's existing flags with just the underline flag,
        // which is why anti-aliasing is switched back on right after.
        mBinding.tvMaterialSize.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mBinding.tvMaterialSize.getPaint().setAntiAlias(true);// 抗锯齿
        mBinding.tvMaterialSize.setOnClickListener(view -> {
            if (null != fontSizeDialog) {
                fontSizeDialog.show();
            }
        });
        mBinding.tvOriginalSize.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mBinding.tvOriginalSize.getPaint().setAntiAlias(true);// 抗锯齿
        mBinding.tvOriginalSize.setOnClickListener(view -> {
            if (null != fontSizeDialog2) {
                fontSizeDialog2.show();
            }
        });
        initLineAndBgFunc();
        mBinding.scrollNsv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The back-to-top button appears only once the scroll view is more than 600 px from
            // the top.
            if (scrollY > 600) {
                mBinding.toTopLay.setVisibility(View.VISIBLE);
            } else {
                mBinding.toTopLay.setVisibility(View.GONE);
            }
        });
        mBinding.toTopLay.setOnClickListener(view -> {
            mBinding.scrollNsv.smoothScrollTo(0, 0);
        });
        mBinding.downloadPauseImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing if no download has been started; otherwise it calls cancel on the
                // running downloader.
                if (null != mDownloader) {
                    mDownloader.cancel();
                }
            }
        });

        // Comments are not loaded here; onResume requests page 1.
        queryQs();
        createQrCode();
    }

    private void initLineAndBgFunc() {
        // Both helpers use the same selection color and a 20 dp cursor handle; they differ only in
        // the text view they attach to.
        mSelectableTextHelper = new SelectableTextHelper.Builder(mBinding.materialTv)
                .setSelectedColor(getResources().getColor(R.color.selected_blue))
                .setCursorHandleSizeInDp(20)
                .setCursorHandleColor(getResources().getColor(R.color.cursor_handle_color))
                .build();
        mSelectableTextHelper2 = new SelectableTextHelper.Builder(mBinding.originalTv)
                .setSelectedColor(getResources().getColor(R.color.selected_blue))
                .setCursorHandleSizeInDp(20)
                .setCursorHandleColor(getResources().getColor(R.color.cursor_handle_color))
                .build();
        // LinkMovementMethod is what routes taps to the ClickableSpans that dealTextStyle places
        // on styled ranges; without it, tapping a mark would not reopen its menu.
        mBinding.materialTv.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.originalTv.setMovementMethod(LinkMovementMethod.getInstance());


        // Each callback adds a style to or removes one from mTextStyleList, then redraws the
        // material text and pushes the combined mark list to the server.
        mSelectableTextHelper.setSelectListener(new OnSelectListener() {
            @Override
            public void onLine(SelectionInfo info) {

                mTextStyleList.add(new TextStyleInfo(info, TextStyleInfo.Type.LINE));
                dealTextStyle();
            }

            @Override
            public void onLineRemove(SelectionInfo content) {
                // A new TextStyleInfo is built only as a match key; removeStyle compares type,
                // start and end, not object identity.
                removeStyle(new TextStyleInfo(content, TextStyleInfo.Type.LINE), mTextStyleList);
                dealTextStyle();
            }

            @Override
            public void onBg(SelectionInfo info) {
                mTextStyleList.add(new TextStyleInfo(info, TextStyleInfo.Type.BG));
                dealTextStyle();
            }

            @Override
            public void onBgRemove(SelectionInfo content) {
                removeStyle(new TextStyleInfo(content, TextStyleInfo.Type.BG), mTextStyleList);
                dealTextStyle();
            }

            // Plain text selection is ignored; only line and background actions change state.
            @Override
            public void onTextSelected(CharSequence content) {
            }
        });
        // Mirrors the material listener but works on mTextStyle2List and redraws originalTv.
        mSelectableTextHelper2.setSelectListener(new OnSelectListener() {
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

            @Override
            public void onTextSelected(CharSequence content) {
            }
        });
    }

    /**
     * Removes the first entry whose type, start and end all equal the key, then stops. An
     * underline on 3–8 and a highlight on 3–8 are separate entries, so removing the underline
     * leaves the highlight in place.
     */
    private void removeStyle(TextStyleInfo textStyleInfo, List<TextStyleInfo> list) {
        Iterator<TextStyleInfo> iterator = list.iterator();
        while (iterator.hasNext()) {
            TextStyleInfo next = iterator.next();
            if (next.type.equals(textStyleInfo.type)
                    && next.info.mEnd == textStyleInfo.info.mEnd
                    && next.info.mStart == textStyleInfo.info.mStart) {
                iterator.remove();
                break;
            }
        }
    }

    private void dealTextStyle() {
        dealTextStyle(true);
    }

    /**
     * Rebuilds materialTv from its plain string, so every span it had before is replaced by spans
     * derived only from mTextStyleList. If isUpdate is false, the marks are not sent back;
     * initQsData uses this when drawing marks that came from the server.
     */
    private void dealTextStyle(boolean isUpdate) {
        try {
            String content = mBinding.materialTv.getText().toString();
            // An empty text view, such as a question with no material, leaves the style list
            // untouched and sends nothing.
            if (TextUtils.isEmpty(content)) {
                return;
            }
            final SpannableStringBuilder builder = new SpannableStringBuilder(content);
            if (!mTextStyleList.isEmpty()) {
                for (final TextStyleInfo styleInfo : mTextStyleList) {
                    final SelectionInfo info = styleInfo.info;

                    //设置可以点击textview
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            //设置超链接字体颜色
                            if (styleInfo.type == TextStyleInfo.Type.BG) {
                                ds.setColor(Color.parseColor("#524115"));
                            } else {
                                ds.setColor(Color.parseColor("#333333"));
                            }

                        }

                        @Override
                        public void onClick(View widget) {
                            mSelectableTextHelper.show(styleInfo);
                        }
                    };


                    // A highlight gets a background span plus the click span, and an underline
                    // gets a custom underline span plus the click span; every span uses the same
                    // flags value.
                    if (styleInfo.type == TextStyleInfo.Type.BG) {
                        //设置高亮
                        builder.setSpan(new BackgroundColorSpan(Color.parseColor("#F6E1AC")), info.mStart, info.mEnd, 0x11);
                        //设置超链接
                        builder.setSpan(clickableSpan, info.mStart, info.mEnd, 0x11);
                    } else if (styleInfo.type == TextStyleInfo.Type.LINE) {
                        builder.setSpan(new UnderlineSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                // underlineColor and underlineThickness exist on TextPaint only
                                // from API 29, so older devices draw the default underline in the
                                // text color.
                                if (Build.VERSION.SDK_INT >= 29) {
                                    ds.underlineColor = Color.parseColor("#FF0000");
                                }
                                if (Build.VERSION.SDK_INT >= 29) {
                                    ds.underlineThickness = 3.0F;
                                }
                                ds.setAntiAlias(true);
                                ds.setUnderlineText(true);
                            }


                        }, info.mStart, info.mEnd, 0x11);
                        //设置超链接
                        builder.setSpan(clickableSpan, info.mStart, info.mEnd, 0x11);
                    }
                }

            }
            // Any exception while building, for example a stored range that falls outside the
            // current text, skips this line and the mark update; the text keeps its previous
            // content.
            mBinding.materialTv.setText(builder);
            if (isUpdate) {
                updateMark();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dealTextStyle2() {
        dealTextStyle2(true);
    }

    /**
     * Same rebuild as dealTextStyle, applied to originalTv, mTextStyle2List and the second
     * selection helper.
     */
    private void dealTextStyle2(boolean isUpdate) {
        try {
            String content = mBinding.originalTv.getText().toString();
            if (TextUtils.isEmpty(content)) {
                return;
            }
            final SpannableStringBuilder builder = new SpannableStringBuilder(content);
            if (!mTextStyle2List.isEmpty()) {
                for (final TextStyleInfo styleInfo : mTextStyle2List) {
                    final SelectionInfo info = styleInfo.info;

                    //设置可以点击textview
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            //设置超链接字体颜色
                            if (styleInfo.type == TextStyleInfo.Type.BG) {
                                ds.setColor(Color.parseColor("#524115"));
                            } else {
                                ds.setColor(Color.parseColor("#333333"));
                            }

                        }

                        @Override
                        public void onClick(View widget) {
                            // Opens the second helper, which belongs to originalTv.
                            mSelectableTextHelper2.show(styleInfo);
                        }
                    };


                    if (styleInfo.type == TextStyleInfo.Type.BG) {
                        //设置高亮
                        builder.setSpan(new BackgroundColorSpan(Color.parseColor("#F6E1AC")), info.mStart, info.mEnd, 0x11);
                        //设置超链接
                        builder.setSpan(clickableSpan, info.mStart, info.mEnd, 0x11);
                    } else if (styleInfo.type == TextStyleInfo.Type.LINE) {
                        builder.setSpan(new UnderlineSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                if (Build.VERSION.SDK_INT >= 29) {
                                    ds.underlineColor = Color.parseColor("#FF0000");
                                }
                                if (Build.VERSION.SDK_INT >= 29) {
                                    ds.underlineThickness = 3.0F;
                                }
                                ds.setAntiAlias(true);
                                ds.setUnderlineText(true);
                            }


                        }, info.mStart, info.mEnd, 0x11);
                        //设置超链接
                        builder.setSpan(clickableSpan, info.mStart, info.mEnd, 0x11);
                    }
                }

            }
            mBinding.originalTv.setText(builder);
            if (isUpdate) {
                updateMark();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Server id of this question's mark record; it comes from the loaded question or, after
     * createMark, from the markId observer, and is passed with every mark update.
     */
    private String markId;

    /**
     * Merges both style lists into one MarkContent list, tagged "article" or "explanation", and
     * sends it whole, so a change in either text also resends the other text's marks.
     */
    private void updateMark() {
        List<MarkContent> markContentList = new ArrayList<>();
        if (CommUtils.isListNotEmpty(mTextStyleList)) {
            for (TextStyleInfo textStyleInfo : mTextStyleList) {
                MarkContent markContent = new MarkContent();
                markContent.type = textStyleInfo.type == TextStyleInfo.Type.BG ? "background" : "underline";
                markContent.bizField = "article";
                markContent.start = textStyleInfo.info.mStart;
                // Length counts both ends: a style with start 5 and end 9 is sent as start 5,
                // length 5.
                markContent.length = textStyleInfo.info.mEnd - textStyleInfo.info.mStart + 1;
                // Entries whose end is before their start would get a length below 1 and are left
                // out.
                if (markContent.length >= 1) {
                    markContentList.add(markContent);
                }

            }
        }

        if (CommUtils.isListNotEmpty(mTextStyle2List)) {
            for (TextStyleInfo textStyleInfo : mTextStyle2List) {
                MarkContent markContent = new MarkContent();
                markContent.type = textStyleInfo.type == TextStyleInfo.Type.BG ? "background" : "underline";
                markContent.bizField = "explanation";
                markContent.start = textStyleInfo.info.mStart;
                markContent.length = textStyleInfo.info.mEnd - textStyleInfo.info.mStart + 1;
                if (markContent.length >= 1) {
                    markContentList.add(markContent);
                }
            }
        }

        // If the question had no mark and the markId reply has not arrived yet, markId is still
        // null at this call.
        mHomeVm.updateMark(mQsId, markId, markContentList);
    }


    /**
     * The null checks make repeated calls keep the existing dialogs.
     */
    private void initFontSizeDialog() {
        if (fontSizeDialog == null) {
            fontSizeDialog = new FontSizeDialog(getActivity(), item -> {
                int sizeSp;
                // Material sizes: item 3 gives 18 sp, item 2 gives 16 sp, any other value gives 14
                // sp. The explanation dialog below uses a scale 2 sp smaller (16, 14, 12).
                if (item == 3) {
                    sizeSp = 18;
                } else if (item == 2) {
                    sizeSp = 16;
                } else {
                    sizeSp = 14;
                }
                mBinding.materialTv.setTextSize(sizeSp);
            });
        }
        if (fontSizeDialog2 == null) {
            fontSizeDialog2 = new FontSizeDialog(getActivity(), item -> {
                int sizeSp;
                if (item == 3) {
                    sizeSp = 16;
                } else if (item == 2) {
                    sizeSp = 14;
                } else {
                    sizeSp = 12;
                }
                mBinding.originalTv.setTextSize(sizeSp);
            });
        }
    }

    private void createQrCode() {
        // Encodes a fixed link into a 100×100 dp QR bitmap for the share footer, which is shown
        // only while shareImage captures the screen.
        Bitmap bitmap = FileUtils.createQrCode("http://download.example", SizeUtils.dp2px(100), SizeUtils.dp2px(100));
        mBinding.includeShareBottom.ivQrCode.setImageBitmap(bitmap);
    }

    @Override
    protected void initResponse() {
        // Only the first question in the response is shown; an empty successful list leaves the
        // screen as it is.
        mHomeVm.qsData.observe(this, response -> {
            if (response.isSuccess()) {
                List<QsBean> dataList = response.getData();
                if (CommUtils.isListNotEmpty(dataList)) {
                    initQsData(dataList.get(0));
                }
            } else {
                showToast(response.getMessage());
            }
        });
        // Filled when createMark completes; initQsData sets the same field directly when the
        // question already has a mark.
        mHomeVm.markId.observe(this, id -> {
            markId = id;
        });
        mHomeVm.qsCommentsData.observe(this, response -> {
            // The list is cleared before page 1 results are added, even when the request failed,
            // so a reload replaces the comments rather than appending to them.
            if (mPageIndex == 1) {
                mQsCommentList.clear();
            }
            if (response.isSuccess()) {
                List<QsCommentBean> qsCommentList = response.getData();
                if (CommUtils.isListNotEmpty(qsCommentList)) {
                    mQsCommentList.addAll(qsCommentList);
                }
            } else if (mPageIndex > 1) {
                mPageIndex--;
            }
            mQsCommentAdapter.notifyDataSetChanged();
            // A successful page with fewer than mPageSize items ends paging: 12 of 20 shows "no
            // more data", while exactly 20 keeps load-more active. A failure goes to the else
            // branch, which re-enables loading.
            if (response.isSuccess() && (response.getData() == null || response.getData().size() < mPageSize)) {
                mBinding.commentRefreshLay.finishLoadMoreWithNoMoreData();
            } else {
                mBinding.commentRefreshLay.finishLoadMore();
                mBinding.commentRefreshLay.setNoMoreData(false);
            }
            // The "no comments" placeholder replaces the list whenever the accumulated list is
            // empty.
            if (CommUtils.isListNotEmpty(mQsCommentList)) {
                mBinding.commentRefreshLay.setVisibility(View.VISIBLE);
                mBinding.noCommentsLay.setVisibility(View.GONE);
            } else {
                mBinding.commentRefreshLay.setVisibility(View.GONE);
                mBinding.noCommentsLay.setVisibility(View.VISIBLE);
            }
        });
        mHomeVm.qsOperateData.observe(this, response -> {
            if (response.isSuccess()) {
                // After a study or like toggle, the whole question is reloaded so the badge,
                // counts and flags come from the server rather than being flipped locally.
                queryQs();
            } else {
                showToast(response.getMessage());
            }
        });
        mHomeVm.deleteCommentData.observe(this, response -> {
            dismissLoading();
            if (response.isSuccess()) {
                // Deleting a comment reloads from page 1, which also clears the list in the
                // comments observer.
                mPageIndex = 1;
                queryComments();
            } else {
                showToast(response.getMessage());
            }
        });
        mHomeVm.qsDocExportData.observe(this, responseBody -> {
            dismissLoading();
            // The export body is written to <doc dir>/<id>_real.docx; the same uuid later lets
            // loadQuestionState find the file.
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
                        DownloadEntity downloadEntity = new DownloadEntity();
                        // The record is keyed by getDocUuid("real"), the key loadQuestionState
                        // looks up, and is stamped with the current time.
                        downloadEntity.setData(getDocUuid("real"), mBinding.qsTitleTv.getText().toString(), "doc", "地区+题型历年真题", localPath, getDocName("real"), DateUtil.getNowTime());
                        AppDataBase.getInstance().getDownloadDao().insert(downloadEntity);
                        mBinding.ivQuestionDownload.setImageResource(R.mipmap.ic_download_done);
                        // Running loadQuestionState again points the icon's click at the saved
                        // file instead of a new export.
                        loadQuestionState();
                    } else {
                        mBinding.ivQuestionDownload.setImageResource(R.mipmap.ic_download);
                        showToast("下载失败");
                    }
                }
            });
        });


        mHomeVm.qsThumbData.observe(this, response -> {
            dismissLoading();
            if (response.isSuccess()) {
                // A thumb reloads page 1 so the like state and count of the changed comment are
                // shown from the server.
                mPageIndex = 1;
                queryComments();
            } else {
                showToast(response.getMessage());
            }
        });
    }

    /**
     * For question id "123", the uuid is "123_real", the file name "123_real.docx", and the path
     * is that name appended to the doc download directory.
     */
    private String getDocLocalPath(String qsType) {
        return FileUtils.getDocDownloadDir() + getDocName(qsType);
    }

    private String getDocName(String qsType) {
        return getDocUuid(qsType) + ".docx";
    }

    private String getDocUuid(String qsType) {
        return mQsId + "_" + qsType;
    }


    /**
     * Runs on every successful question fetch, including the reload after each study or like
     * toggle, so every part of it must tolerate running again on the same view.
     */
    private void initQsData(QsBean data) {
        mQsTitle = data.getQsTitle();
        mBinding.readCountTv.setText("浏览：" + data.getOpenCount());
        mIsStudy = data.getFinished();
        mIsLike = data.getLike();
        // The finished flag picks between the blue "learned" badge and the gray "not learned"
        // badge.
        if (mIsStudy) {
            mBinding.studyStatusTv.setBackgroundResource(R.drawable.shape_blue_corners);
            mBinding.studyStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_mark_white);
            // setCompoundDrawables uses the drawable's bounds as given, so they are set to its own
            // size first.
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

        // An empty section hides its header, body and size row. A filled section shows only its
        // header, and the header click decides whether the body is expanded.
        if (TextUtils.isEmpty(data.getArticle())) {
            mBinding.materialHeadLay.setVisibility(View.GONE);
            mBinding.materialTv.setVisibility(View.GONE);
            mBinding.llMaterialSize.setVisibility(View.GONE);
        } else {
            mBinding.materialHeadLay.setVisibility(View.VISIBLE);
            // The HTML is parsed with CSS colors honored; the first dealTextStyle call that
            // follows replaces the result with plain text plus mark spans.
            mBinding.materialTv.setText(HtmlCompat.fromHtml(data.getArticle(), HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS));
        }
        if (TextUtils.isEmpty(data.getAnswer())) {
            mBinding.answerHeadLay.setVisibility(View.GONE);
            mBinding.answerLay.setVisibility(View.GONE);
        } else {
            // Kept for the grid view launched from gridImv or toGridTv; it stays null when the
            // question has no answer.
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
            mBinding.originalTv.setText(HtmlCompat.fromHtml(data.getExplanation(), HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS));
        }

        // The type id is stored only when a type name is present; otherwise typeTv is hidden, and
        // both fields keep whatever values they held before.
        if (!TextUtils.isEmpty(data.getQuestionTypeName())) {
            mQsTypeId = data.getQuestionTypeId();
            mQsTypeName = data.getQuestionTypeName();
            mBinding.typeTv.setVisibility(View.VISIBLE);
            mBinding.typeTv.setText(mQsTypeName);
        } else {
            mBinding.typeTv.setVisibility(View.GONE);
        }
        //点赞数量
        mBinding.likeNumTv.setText(String.valueOf(data.getLikeCount()));
        mBinding.likeImv.setImageResource(data.getLike() ? R.mipmap.ic_like_red : R.mipmap.ic_like_gray);
        // 点赞
        for (int i = 0; i < mBinding.llZan.getChildCount(); i++) {
            mBinding.llZan.getChildAt(i).setSelected(data.getLike());
        }
        mBinding.tvZanNum.setText(String.valueOf(data.getLikeCount()));
        //分享数量
        mBinding.shareNumTv.setText(String.valueOf(data.getShareCount()));
        mBinding.tvShareNum.setText(String.valueOf(data.getShareCount()));
        // 资源下载
        mBinding.llDownload.setOnClickListener(view -> {
            if (!LoginManager.INSTANCE.isLogin()) {
                LoginActivity.Companion.start(getActivity());
                return;
            }
            List<ResourceDownloadBean> downloadList = new ArrayList<>();
            List<QsMediaBean> resourceList = data.getMedia();
            if (CommUtils.isListNotEmpty(resourceList)) {
                for (QsMediaBean itemMedia : resourceList) {
                    if ("video".equals(itemMedia.getType())) {
                        ResourceDownloadBean item = new ResourceDownloadBean(itemMedia.getId(), data.getTitle(), itemMedia.getPublicURL(), "", "题目视频");
                        item.isCur = true;
                        downloadList.add(item);
                    }
                }
            }
            ResourceDownloadDialog downloadDialog = new ResourceDownloadDialog(getActivity(), downloadList);
            downloadDialog.show();
        });
        //视频
        QsMediaBean videoBean = null;
        // Only the first video media item is used for the player and its download icon.
        List<QsMediaBean> qsMedia = data.getMedia();
        if (CommUtils.isListNotEmpty(qsMedia)) {
            for (QsMediaBean itemMedia : qsMedia) {
                if ("video".equals(itemMedia.getType())) {
                    videoBean = itemMedia;
                    break;
                }
            }
        }
        if (videoBean != null && !TextUtils.isEmpty(videoBean.getPublicURL())) {
            mBinding.videoLay.setVisibility(View.VISIBLE);
            mBinding.videoHeadLay.setVisibility(View.VISIBLE);
            String uuid = videoBean.getId();
            DownloadEntity downloadEntity = AppDataBase.getInstance().getDownloadDao().queryByUuid(uuid);
            // The local file is played only if a record exists, has a path, and that file is still
            // on disk; otherwise the remote URL is streamed and the icon offers a download.
            if (downloadEntity == null || TextUtils.isEmpty(downloadEntity.getLocalPath()) || !new File(downloadEntity.getLocalPath()).exists()) {
                initVideo(videoBean.getPublicURL());
                mBinding.downloadIconImv.setImageResource(R.mipmap.ic_download);
                final String videoUrl = videoBean.getPublicURL();
                mBinding.downloadIconImv.setOnClickListener(view -> {
                    VideoDownloadBean videoDownloadBean = new VideoDownloadBean(uuid, data.getQsTitle(), "video", "题目视频", videoUrl);
                    // The downloader stores into the video download directory under the video's
                    // id, so a finished file is found by the queryByUuid check above on the next
                    // load.
                    mDownloader = Downloader.create(FileUtils.getVideoDownloadDir(), videoDownloadBean).setDownloadListener(new Downloader.DownloadListener<VideoDownloadBean>() {
                        @Override
                        public void onStart(BaseDownloadTask downloadTask, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        public void onProgress(BaseDownloadTask downloadTask, BigDecimal percent, int soFarBytes, int totalBytes) {
                            // Each progress callback swaps the download icon for the percentage
                            // text and the pause button.
                            mBinding.downloadIconImv.setVisibility(View.GONE);
                            mBinding.progressTv.setVisibility(View.VISIBLE);
                            mBinding.downloadPauseImv.setVisibility(View.VISIBLE);
                            mBinding.progressTv.setText("下载中..." + percent + "%");
                        }

                        @Override
                        public void onPause(BaseDownloadTask downloadTask) {
                            mBinding.downloadIconImv.setVisibility(View.VISIBLE);
                            mBinding.downloadPauseImv.setVisibility(View.GONE);
                        }

                        @Override
                        public void onSuccess(BaseDownloadTask downloadTask, int taskCount) {
                        }

                        @Override
                        public void onError(BaseDownloadTask downloadTask, int taskCount) {
                            // Clearing the downloader makes the pause button a no-op again and
                            // restores the icon so the user can retry.
                            mDownloader = null;
                            mBinding.downloadIconImv.setVisibility(View.VISIBLE);
                            mBinding.progressTv.setVisibility(View.GONE);
                            mBinding.downloadPauseImv.setVisibility(View.GONE);
                            mBinding.progressTv.setText("");
                        }

                        @Override
                        public void onCompleted(List<VideoDownloadBean> taskDataList) {
                            mDownloader = null;
                            mBinding.downloadIconImv.setVisibility(View.VISIBLE);
                            mBinding.downloadIconImv.setImageResource(R.mipmap.ic_download_done);
                            mBinding.downloadPauseImv.setVisibility(View.GONE);
                            mBinding.progressTv.setVisibility(View.GONE);
                            mBinding.progressTv.setText("");
                            // Only one task is started here, so the first entry carries the
                            // finished file's details that are written to the download table.
                            VideoDownloadBean videoDownloadBean = taskDataList.get(0);
                            DownloadEntity downloadEntity = new DownloadEntity();
                            downloadEntity.setData(videoDownloadBean.getUuid(), videoDownloadBean.getTitle(), videoDownloadBean.getFileType(), videoDownloadBean.getType(), videoDownloadBean.getLocalPath(), videoDownloadBean.getFileName(), DateUtil.getNowTime());
                            AppDataBase.getInstance().getDownloadDao().insert(downloadEntity);
                            // Removing the listener stops further taps from downloading again
                            // until the next question load rebuilds the icon.
                            mBinding.downloadIconImv.setOnClickListener(null);
                            mBinding.downloadIconImv.setImageResource(R.mipmap.ic_download_done);
                        }
                    });
                    mDownloader.start();
                });
            } else {
                // A downloaded video is played from its file URL, so playback does not need the
                // network.
                initVideo(FileUtils.getFileUrl(downloadEntity.getLocalPath()));
                mBinding.downloadIconImv.setImageResource(R.mipmap.ic_download_done);
            }
        } else {
            mBinding.videoLay.setVisibility(View.GONE);
            mBinding.videoHeadLay.setVisibility(View.GONE);
        }

        // With no mark on the server, one is created; its id arrives later through the markId
        // observer.
        if (data.mark == null) {
            createMark();
        } else {
            markId = data.mark.id;
            if (CommUtils.isListNotEmpty(data.mark.contentJSON)) {
                // the question is reloaded after every like/study change, so drop the previously loaded marks
                mTextStyleList.clear();
                mTextStyle2List.clear();
                for (MarkContent item : data.mark.contentJSON) {
                    // Zero-length marks are skipped. bizField "article" goes to the material list,
                    // and any other value goes to the explanation list.
                    if(item.length>0) {
                        if ("article".equals(item.bizField)) {
                            mTextStyleList.add(item.trans());
                        } else {
                            mTextStyle2List.add(item.trans());
                        }
                    }
                }
                // false draws the loaded marks without sending them straight back to the server.
                dealTextStyle(false);
                dealTextStyle2(false);
            }
        }
        loadQuestionState();
    }

    /**
     * Decides the role of the question download icon: export the document when no usable local
     * copy exists, or open the saved file when one does.
     */
    private void loadQuestionState() {
        // The id is copied so the click lambda uses the id as it was when the listener was set.
        final String questionId = mQsId;
        mBinding.ivQuestionDownload.setVisibility(View.VISIBLE);
        DownloadEntity downloadEntity = AppDataBase.getInstance().getDownloadDao().queryByUuid(getDocUuid("real"));
        if (downloadEntity == null || TextUtils.isEmpty(downloadEntity.getLocalPath()) || !new File(downloadEntity.getLocalPath()).exists()) {
            mBinding.ivQuestionDownload.setImageResource(R.mipmap.ic_download);
            mBinding.ivQuestionDownload.setOnClickListener(view -> {
                // The export result arrives in the qsDocExportData observer, which writes the file
                // and calls this method again.
                mHomeVm.exportQsDocById(questionId);
            });
        } else {
            mBinding.ivQuestionDownload.setOnClickListener(view -> {
                if (downloadEntity.getLocalPath() != null) {
                    // The activity is cast to AppCompatActivity, so the fragment must be hosted by
                    // one.
                    FileUtils.openWordFile((AppCompatActivity) getActivity(), downloadEntity.getLocalPath());
                } else {
                    ToastUtils.showShort("数据有误，请检查媒体资源");
                }
            });
            mBinding.ivQuestionDownload.setImageResource(R.mipmap.ic_download_done);
        }
    }

    private void initVideo(String videoUrl) {
        // The same URL on a reload (after a like, for example) keeps the current player instead of
        // restarting playback.
        if (videoUrl.equals(mVideoUrl)) {
            return;
        }
        mVideoUrl = videoUrl;
        mBinding.coverImv.setVisibility(View.VISIBLE);
        // The previous orientation helper's listener is released before a new helper replaces it,
        // so only one stays registered.
        if (mOrientationUtils != null) {
            mOrientationUtils.releaseListener();
        }
        final OrientationUtils orientationUtils = new OrientationUtils(mContext, mBinding.videoView);
        mOrientationUtils = orientationUtils;
        // Rotation stays off until the video is prepared; onPrepared turns it on.
        orientationUtils.setEnable(false);
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)//视频全屏后根据视频大小适配
                .setShowFullAnimation(false)//全屏不展示动画效果
                .setNeedLockFull(true)
                .setUrl(videoUrl)
                .setCacheWithPlay(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        // Once prepared, the cover is hidden and playback is paused right away, so
                        // the video waits at its start until the user presses play.
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        Log.d("TAGTAGTAG", "onPrepared");
                        mBinding.coverImv.setVisibility(View.GONE);
                        mBinding.videoView.onVideoPause();
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        // The first two callback arguments are the title and the non-fullscreen
                        // player, logged only.
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);//当前非全屏player
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener((view, lock) -> {
            // Locking the player also locks rotation; unlocking enables it again.
            if (orientationUtils != null) {
                orientationUtils.setEnable(!lock);
            }
        }).build(mBinding.videoView);
        mBinding.videoView.getFullscreenButton().setOnClickListener(view -> {
            // Fullscreen first lets the orientation helper rotate the screen, then opens the
            // fullscreen window with the action bar and status bar flags both set.
            orientationUtils.resolveByClick();
            //是否旋转
            mBinding.videoView.startWindowFullscreen(mContext, true, true);
        });
        // Starting play logic is what leads to onPrepared, which then pauses the video.
        mBinding.videoView.startPlayLogic();
    }

    private void queryQs() {
        mHomeVm.getQuestion(mQsId, mModule);
    }

    private void createMark() {
        mHomeVm.createMark(mQsId);
    }

    private void queryComments() {
        // Page, size and sort come from the fields; the true flag and "_NULL" are passed to
        // getComments unchanged on every call.
        mHomeVm.getComments(mQsId, true, "_NULL", mPageIndex, mPageSize, mSort);
    }

    private void setStudy() {
        // Each operation sets one flag to the negation of the current state and passes null for
        // the other, so a study toggle leaves the like state alone and vice versa.
        QsOpearteParams qsOpearteParams = new QsOpearteParams(!mIsStudy, null, mQsId);
        mHomeVm.qsOperate(qsOpearteParams);
    }

    private void like() {
        QsOpearteParams qsOpearteParams = new QsOpearteParams(null, !mIsLike, mQsId);
        mHomeVm.qsOperate(qsOpearteParams);
    }


    /**
     * Shows loading; the deleteCommentData observer dismisses it.
     */
    private void deleteQsComment(String id) {
        showLoading();
        mHomeVm.deleteQsComment(id);
    }

    private void thumbQsComment(String id, boolean isThumb) {
        showLoading();
        QsCommentOpearteParams qsCommentOpearteParams = new QsCommentOpearteParams(isThumb, id);
        mHomeVm.qsCommentThumb(qsCommentOpearteParams);
    }

    /**
     * Opens the detail activity with the id under "qs_id", the same key init reads from the
     * fragment arguments.
     */
    public static void start(Context context, String qsId) {
        Intent starter = new Intent(context, QsDetailActivity.class);
        starter.putExtra("qs_id", qsId);
        context.startActivity(starter);
    }

    /**
     * Makes sure a single shareImage call produces at most one capture, even if the layout
     * callback runs again.
     */
    boolean screening = false;

    /**
     * Restores the section visibility saved by shareImage and hides the share header and QR
     * footer. Called before any share, the saved flags are all false and the sections are hidden.
     */
    public void resetShare() {
        mBinding.includeShareTop.shareTop.setVisibility(View.GONE);
        mBinding.includeShareBottom.llQrCode.setVisibility(View.GONE);
        mBinding.materialTv.setVisibility(isMaterialTvShowBeforeScreen ? View.VISIBLE : View.GONE);
        mBinding.llMaterialSize.setVisibility(isMaterialTvShowBeforeScreen ? View.VISIBLE : View.GONE);
        mBinding.answerLay.setVisibility(isAnswerLayShowBeforeScreen ? View.VISIBLE : View.GONE);
        mBinding.originalTv.setVisibility(isOriginalTvShowBeforeScreen ? View.VISIBLE : View.GONE);
        mBinding.llOriginalSize.setVisibility(isOriginalTvShowBeforeScreen ? View.VISIBLE : View.GONE);
        mBinding.llCommend.setVisibility(View.VISIBLE);
    }

    /**
     * Expands every section, hides the comments, shows the share header and QR footer, then waits
     * for the next layout so the capture includes the new content.
     */
    private void shareImage() {
        showLoading();
        // isShown also checks parent visibility, so a section inside a hidden parent is recorded
        // as hidden.
        isMaterialTvShowBeforeScreen = mBinding.materialTv.isShown();
        isAnswerLayShowBeforeScreen = mBinding.answerLay.isShown();
        isOriginalTvShowBeforeScreen = mBinding.originalTv.isShown();

        mBinding.materialTv.setVisibility(View.VISIBLE);
        mBinding.llMaterialSize.setVisibility(View.VISIBLE);
        mBinding.llOriginalSize.setVisibility(View.VISIBLE);
        mBinding.answerLay.setVisibility(View.VISIBLE);
        mBinding.originalTv.setVisibility(View.VISIBLE);
        mBinding.llCommend.setVisibility(View.GONE);
        mBinding.includeShareBottom.llQrCode.setVisibility(View.VISIBLE);
        mBinding.includeShareTop.shareTop.setVisibility(View.VISIBLE);
        screening = false;
        mBinding.scrollNsv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so that later layouts do not trigger more
                // captures.
                mBinding.scrollNsv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (screening) {
                    return;
                }
                screening = true;
                // Renders the scroll view's content to a file; the image reflects the visibility
                // set just above.
                final File shareShotFile = FileUtils.getFileByView(mBinding.scrollNsv);
                // Compressed images go into a luban_images folder under the external cache
                // directory, created on first use; getExternalCacheDir is used without a null
                // check.
                String targetDir = mContext.getExternalCacheDir().getAbsolutePath() + "/luban_images";
                File targetDirFile = new File(targetDir);
                if (!targetDirFile.exists()) {
                    targetDirFile.mkdirs();
                }
                // A threshold of 100 is passed to ignoreBy, and paths that are empty or end in
                // .gif are filtered out; the result is handed to ShareActivity through App's
                // shared file.
                Luban.with(mContext).load(shareShotFile).ignoreBy(100).setTargetDir(targetDir).filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"))).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        dismissLoading();
                        App.Companion.setShareFile(file);
                        ShareActivity.start(getActivity());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // compression failed, share the uncompressed screenshot
                        dismissLoading();
                        App.Companion.setShareFile(shareShotFile);
                        ShareActivity.start(getActivity());
                    }
                }).launch();

            }
        });
    }

    private void reportError() {
        ErrorReportActivity.start(mContext, mQsId);
    }

    /**
     * The parameter receives the comment's id from the adapter callback; confirming deletes that
     * comment, and dismissing clears the field so a new dialog is built next time.
     */
    private void showDeleteDialog(String questionId) {
        mCommonDialog = new CommonDialog(mContext, () -> deleteQsComment(questionId), "您确定要删除该条数据吗?");
        mCommonDialog.setOnDismissListener(dialogInterface -> mCommonDialog = null);
        mCommonDialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.studyStatusTv:
                if (LoginManager.INSTANCE.isLogin()) {
                    setStudy();
                } else {
                    LoginActivity.Companion.start(mContext);
                }
                break;
            case R.id.materialHeadLay:
                // Each header toggles its body based on current visibility; when the body expands,
                // its arrow is turned 180° and the font size row appears with the body.
                boolean isMaterialLayShow = mBinding.materialTv.isShown();
                mBinding.materialTv.setVisibility(isMaterialLayShow ? View.GONE : View.VISIBLE);
                mBinding.llMaterialSize.setVisibility(!isMaterialLayShow ? View.VISIBLE : View.GONE);
                mBinding.mExpandImv.setRotation(!isMaterialLayShow ? 180 : 0);
                break;
            case R.id.answerHeadLay:
                boolean isAnswerLayShow = mBinding.answerLay.isShown();
                mBinding.answerLay.setVisibility(!isAnswerLayShow ? View.VISIBLE : View.GONE);
                mBinding.aExpandImv.setRotation(!isAnswerLayShow ? 180 : 0);
                break;
            case R.id.originalHeadLay:
                boolean isOriginalTvShow = mBinding.originalTv.isShown();
                mBinding.originalTv.setVisibility(isOriginalTvShow ? View.GONE : View.VISIBLE);
                mBinding.llOriginalSize.setVisibility(!isOriginalTvShow ? View.VISIBLE : View.GONE);
                mBinding.oExpandImv.setRotation(!isOriginalTvShow ? 180 : 0);
                break;
            case R.id.typeTv:
                // Uses the type id and name stored by initQsData, plus the module read in init.
                QsListForTypeActivity.start(mContext, mQsTypeId, mQsTypeName, mModule);
                break;
            case R.id.likeLay:
            // Both like controls share one path, which requires login and toggles like through the
            // server.
            case R.id.ll_zan:
                if (LoginManager.INSTANCE.isLogin()) {
                    like();
                } else {
                    LoginActivity.Companion.start(mContext);
                }

                break;
            case R.id.replyLay:
                if (LoginManager.INSTANCE.isLogin()) {
                    QsCommentActivity.start(mContext, mQsId, mQsTitle);
                } else {
                    LoginActivity.Companion.start(mContext);
                }
                break;
            case R.id.shareLay:
            // Both share buttons start the screenshot flow.
            case R.id.ll_share:
                shareImage();
                break;
            case R.id.filterImv:
            case R.id.filterTv:
                // The label set here names the mode after switching: choosing "-seq" shows "by
                // time", and switching back shows "by popularity".
                if ("-topReplyCount".equals(mSort)) {
                    mBinding.filterTv.setText("按时间");
                    mSort = "-seq";
                } else {
                    mBinding.filterTv.setText("按热度");
                    mSort = "-topReplyCount";
                }
                // A new sort always starts again from page 1.
                mPageIndex = 1;
                queryComments();
                break;
            case R.id.gridImv:
            case R.id.toGridTv:
                // Passes the answer text, which is null when the question has none.
                GridTextActivity.start(mContext, mAnswer);
                break;
            case R.id.feedbackImv:
                if (LoginManager.INSTANCE.isLogin()) {
                    reportError();
                } else {
                    LoginActivity.Companion.start(mContext);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected <T> void dealWithEvent(int eventCode, T eventData) {
        super.dealWithEvent(eventCode, eventData);
        // Event code 2 is only logged with its data; every event also goes through the base
        // handling first.
        if (eventCode == 2) {
            LogUtils.e("分享:" + eventData);
        }
    }

    private void initNoteDialog() {
        if (noteDialog == null) {
            noteDialog = new NoteQuestionDialog(getActivity(), mQsId, new NoteQuestionDialog.OnOperateListener() {
                @Override
                public void onClickShotPic() {
                    // Captures the current video frame, saves it as a file and hands it to the
                    // note dialog.
                    mBinding.videoView.taskShotPic(new GSYVideoShotListener() {
                        @Override
                        public void getBitmap(Bitmap bmp) {
                            File file = FileUtils.saveBitmapFile(bmp);
                            noteDialog.reqPic(file);
                        }
                    });
                }

                @Override
                public void onClickLocation() {
                    // Records the current playback position in the note dialog.
                    noteDialog.recordLocation(mBinding.videoView.getCurrentPositionWhenPlaying());
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the video whenever the fragment leaves the foreground.
        mBinding.videoView.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen (for example after posting a comment) reloads page 1, and this
        // is also where the first comment page is requested.
        mPageIndex = 1;
        queryComments();
    }

    @Override
    public void onDestroy() {
        // The player and orientation listener are released before the base class tears down the
        // fragment.
        mBinding.videoView.release();
        if (mOrientationUtils != null) {
            mOrientationUtils.releaseListener();
        }
        super.onDestroy();
    }
}
