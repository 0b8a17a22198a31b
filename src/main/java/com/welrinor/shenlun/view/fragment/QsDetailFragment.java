/*
 * Shows one question's detail screen. It loads the question through HomeVm, then fills the
 * material, answer and explanation sections, a video player, the like, share and study state, and
 * a paged comment list. Results come back through the LiveData observers set up in initResponse;
 * these feed initQsData and the comment adapter, or re-query after an operation succeeds.
 * Underline and highlight ranges picked in the material and explanation text live in two
 * TextStyleInfo lists, are redrawn as spans, and are sent to the server together by updateMark
 * under markId. It also handles the doc export, the video download recorded in the local download
 * table, and a full-page screenshot for sharing.
 */
package com.welrinor.shenlun.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.tencent.mmkv.MMKV;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.adapter.QsCommentAdapter;
import com.welrinor.shenlun.base.App;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.model.bean.MarkContent;
import com.welrinor.shenlun.model.bean.QsBean;
import com.welrinor.shenlun.model.bean.QsCommentBean;
import com.welrinor.shenlun.model.bean.QsCommentOpearteParams;
import com.welrinor.shenlun.model.bean.QsMediaBean;
import com.welrinor.shenlun.model.bean.QsOpearteParams;
import com.welrinor.shenlun.model.bean.ResourceDownloadBean;
import com.welrinor.shenlun.model.bean.VideoDownloadBean;
import com.welrinor.shenlun.databinding.FragmentQsDetailBinding;
import com.welrinor.shenlun.model.db.AppDataBase;
import com.welrinor.shenlun.model.db.entity.DownloadEntity;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.utils.DataUtil;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.utils.Downloader;
import com.welrinor.shenlun.util.FileUtils;
import com.welrinor.shenlun.view.activity.ErrorReportActivity;
import com.welrinor.shenlun.view.activity.GridTextActivity;
import com.welrinor.shenlun.view.activity.LoginActivity;
import com.welrinor.shenlun.view.activity.QsCommentActivity;
import com.welrinor.shenlun.view.activity.QsCommentDetailActivity;
import com.welrinor.shenlun.view.activity.QsDetailActivity;
import com.welrinor.shenlun.view.activity.QsListForTypeActivity;
import com.welrinor.shenlun.view.activity.ShareActivity;
import com.welrinor.shenlun.vm.HomeVm;
import com.welrinor.shenlun.widgets.CommonDialog;
import com.welrinor.shenlun.widgets.FontSizeDialog;
import com.welrinor.shenlun.widgets.NoteQuestionDialog;
import com.welrinor.shenlun.widgets.ResourceDownloadDialog;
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
 * Most header and action views route their taps to onClick below; the note, font-size, back-to-top
 * and pause views use their own lambdas instead.
 */
public class QsDetailFragment extends BaseFragment<FragmentQsDetailBinding> implements View.OnClickListener {

    /**
     * Scoped to this fragment; every network call goes through it, and its LiveData results are
     * handled in initResponse.
     */
    private HomeVm mHomeVm;
    /**
     * Read from the "qs_id" argument; it keys every request and also names the exported doc file,
     * as id + "_real.docx".
     */
    private String mQsId;
    /**
     * Read from MMKV key "module" and passed to getQuestion and to the type list screen.
     */
    private String mModule;
    private String mQsTypeId;
    private String mQsTypeName;
    /**
     * Mirrors of the server's study and like flags from the last initQsData; setStudy and like
     * send the opposite value.
     */
    private boolean mIsStudy;
    private boolean mIsLike;
    private String mQsTitle;
    /**
     * Comment paging starts at 1 and is reset to 1 before every fresh query; only load-more
     * increments it.
     */
    private int mPageIndex = 1;
    /**
     * Also decides the end of the list: a page with fewer than 20 rows stops further load-more.
     */
    private int mPageSize = 20;
    /**
     * Toggles between "-topReplyCount" and "-seq" in onClick; each change restarts paging at page
     * 1.
     */
    private String mSort = "-topReplyCount";
    /**
     * The adapter holds this same list instance, so the comments observer changes it in place and
     * then calls notifyDataSetChanged.
     */
    private List<QsCommentBean> mQsCommentList = new ArrayList<>();
    private QsCommentAdapter mQsCommentAdapter;
    /**
     * Server id of this question's mark record; set from qs.mark or, after createMark, from the
     * markId LiveData, and sent with every updateMark.
     */
    private String markId;
    /**
     * Answer text handed to GridTextActivity; set only when the loaded question has a non-empty
     * answer.
     */
    private String mAnswer;
    /**
     * Non-null only while a video download started from the download icon is running; it is
     * cleared on error or completion, and the pause button cancels it.
     */
    Downloader mDownloader;
    /**
     * The first helper and list serve materialTv; the ones ending in 2 serve originalTv. Each list
     * holds that view's underline and highlight ranges.
     */
    SelectableTextHelper mSelectableTextHelper;
    SelectableTextHelper mSelectableTextHelper2;
    List<TextStyleInfo> mTextStyleList = new ArrayList<>();
    List<TextStyleInfo> mTextStyle2List = new ArrayList<>();
    /**
     * Latest orientation helper for the player; it is released when initVideo replaces it and in
     * onDestroy.
     */
    private OrientationUtils mOrientationUtils;
    /**
     * Last path given to initVideo; passing the same path again returns early, so reloading the
     * question after a like or study change does not rebuild the player.
     */
    private String mVideoPath;

    @Override
    protected FragmentQsDetailBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentQsDetailBinding.inflate(inflater, container, false);
    }

    /**
     * Order matters here: listeners, dialogs and the adapter are set up before queryQs, so the
     * first response finds every view and dialog ready.
     */
    @Override
    protected void init() {
        mModule = MMKV.defaultMMKV().decodeString("module");
        mHomeVm = new ViewModelProvider(this).get(HomeVm.class);
        // The fragment must be created with arguments; getArguments() returning null would throw
        // here.
        mQsId = getArguments().getString("qs_id");
        // An empty id shows a toast and returns before any listener is set or any request is sent.
        if (TextUtils.isEmpty(mQsId)) {
            showToast("数据错误");
            return;
        }

        // When an optional reply id comes in and the user is logged in, the comment detail screen
        // opens on top right away.
        String questionCommentReplyId = getArguments().getString("questionCommentReplyId");
        if(!TextUtils.isEmpty(questionCommentReplyId) && DataUtil.isLogin()){
            QsCommentDetailActivity.start(mContext, questionCommentReplyId);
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
        // Notes require login; noteDialog is built in initNoteDialog further down this method,
        // before any tap can arrive.
        mBinding.llNote.setOnClickListener(v -> {
            if (!DataUtil.isLogin()) {
                LoginActivity.start(getActivity());
                return;
            }
            if (noteDialog != null) {
                noteDialog.show();
            }
        });

        // Built before the size labels get their listeners, which show these dialogs only when
        // they are non-null.
        initFontSizeDialog();

        initNoteDialog();

        mBinding.commentRcv.setLayoutManager(new LinearLayoutManager(mContext));
        mQsCommentAdapter = new QsCommentAdapter(mContext, mQsCommentList);
        // Delete asks for confirmation first; a thumb tap sends the opposite of the comment's
        // current like state, and guests are sent to login.
        mQsCommentAdapter.setOnDeleteOrThumbClickListener(new QsCommentAdapter.OnDeleteOrThumbClickListener() {
            @Override
            public void onDeleteClick(QsCommentBean item, int position) {
                showDeleteDialog(item.getId());
            }

            @Override
            public void onThumbClick(QsCommentBean item, int position) {
                if (DataUtil.isLogin()) {
                    thumbQsComment(item.getId(), !item.getLike());
                } else {
                    LoginActivity.start(mContext);
                }
            }
        });
        mBinding.commentRcv.setAdapter(mQsCommentAdapter);
        // Pull-to-refresh is off; fresh loads come from onResume, the sort toggle, and the delete
        // and thumb results.
        mBinding.commentRefreshLay.setEnableRefresh(false);
        mBinding.commentRefreshLay.setEnableLoadMore(true);
        // Each load-more asks for the next page with the current sort, and the comments observer
        // appends it.
        mBinding.commentRefreshLay.setOnLoadMoreListener(refreshLayout -> {
            mPageIndex++;
            queryComments();
        });

        mBinding.include.noDataTextTv.setText("暂无评论");


        // The player's built-in title and back button are hidden because the screen has its own
        // header.
        mBinding.videoView.getTitleTextView().setVisibility(View.GONE);
        mBinding.videoView.getBackButton().setVisibility(View.GONE);
        // setFlags replaces the whole flag set, which clears anti-aliasing, so the next line turns
        // it back on.
        mBinding.tvMaterialSize.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mBinding.tvMaterialSize.getPaint().setAntiAlias(true);//抗锯齿
        mBinding.tvMaterialSize.setOnClickListener(v -> {
            if (fontSizeDialog != null) {
                fontSizeDialog.show();
            }
        });

        mBinding.tvOriginalSize.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mBinding.tvOriginalSize.getPaint().setAntiAlias(true);//抗锯齿
        mBinding.tvOriginalSize.setOnClickListener(v -> {
            if (fontSizeDialog2 != null) {
                fontSizeDialog2.show();
            }
        });

        initLineAndBgFunc();

        // Shows the back-to-top button once the scroll passes 600 px. The cast picks
        // NestedScrollView's listener type over View's overload.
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

        // Cancels the running video download; the download listener's callbacks then restore the
        // icons.
        mBinding.downloadPauseImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDownloader != null) {
                    mDownloader.cancel();
                }
            }
        });

        // Loads the question here; comments are first requested in onResume.
        queryQs();

        createQrCode();
    }

    /**
     * Sets up text selection on both views. Each menu action adds or removes one range in that
     * view's list and then redraws every span from the list.
     */
    private void initLineAndBgFunc() {
        mSelectableTextHelper = new SelectableTextHelper.Builder(mBinding.materialTv)//
                .setSelectedColor(getResources().getColor(R.color.selected_blue))//
                .setCursorHandleSizeInDp(20)//
                .setCursorHandleColor(getResources().getColor(R.color.cursor_handle_color))//
                .build();
        mSelectableTextHelper2 = new SelectableTextHelper.Builder(mBinding.originalTv)//
                .setSelectedColor(getResources().getColor(R.color.selected_blue))//
                .setCursorHandleSizeInDp(20)//
                .setCursorHandleColor(getResources().getColor(R.color.cursor_handle_color))//
                .build();
        //这句话需要加，下划线才能起作用
        mBinding.materialTv.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.originalTv.setMovementMethod(LinkMovementMethod.getInstance());
        mSelectableTextHelper.setSelectListener(new OnSelectListener() {
            @Override
            public void onLine(SelectionInfo selectionInfo) {
                // Adds without a duplicate check, so marking the same range twice leaves two
                // entries.
                mTextStyleList.add(new TextStyleInfo(selectionInfo, TextStyleInfo.Type.LINE));
                dealTextStyle();
            }

            @Override
            public void onLineRemove(SelectionInfo selectionInfo) {
                // Builds a probe with the same type and range; removeStyle matches on those three
                // values.
                removeStyle(new TextStyleInfo(selectionInfo, TextStyleInfo.Type.LINE), mTextStyleList);
                dealTextStyle();
            }

            @Override
            public void onBg(SelectionInfo selectionInfo) {
                mTextStyleList.add(new TextStyleInfo(selectionInfo, TextStyleInfo.Type.BG));
                dealTextStyle();
            }

            @Override
            public void onBgRemove(SelectionInfo selectionInfo) {
                removeStyle(new TextStyleInfo(selectionInfo, TextStyleInfo.Type.BG), mTextStyleList);
                dealTextStyle();
            }

            // Plain selection without a style choice needs no action.
            @Override
            public void onTextSelected(CharSequence content) {

            }
        });

        mSelectableTextHelper2.setSelectListener(new OnSelectListener() {
            @Override
            public void onLine(SelectionInfo selectionInfo) {
                mTextStyle2List.add(new TextStyleInfo(selectionInfo, TextStyleInfo.Type.LINE));
                dealTextStyle2();
            }

            @Override
            public void onLineRemove(SelectionInfo selectionInfo) {
                removeStyle(new TextStyleInfo(selectionInfo, TextStyleInfo.Type.LINE), mTextStyle2List);
                dealTextStyle2();
            }

            @Override
            public void onBg(SelectionInfo selectionInfo) {
                mTextStyle2List.add(new TextStyleInfo(selectionInfo, TextStyleInfo.Type.BG));
                dealTextStyle2();
            }

            @Override
            public void onBgRemove(SelectionInfo selectionInfo) {
                removeStyle(new TextStyleInfo(selectionInfo, TextStyleInfo.Type.BG), mTextStyle2List);
                dealTextStyle2();
            }

            @Override
            public void onTextSelected(CharSequence content) {

            }
        });
    }

    /**
     * Removes only the first entry whose type, start and end all match, then stops. With two
     * identical entries, one call removes one and the range stays marked until a second removal.
     */
    private void removeStyle(TextStyleInfo textStyle, List<TextStyleInfo> textStyleInfos) {
        for (Iterator<TextStyleInfo> textStyleIterator = textStyleInfos.iterator(); textStyleIterator.hasNext(); ) {
            TextStyleInfo temp = textStyleIterator.next();
            if (temp.type.equals(textStyle.type) && temp.info.mEnd == textStyle.info.mEnd && temp.info.mStart == textStyle.info.mStart) {
                textStyleIterator.remove();
                break;
            }
        }
    }

    /**
     * 处理划线 / 高亮 文字
     */
    private void dealTextStyle() {
        dealTextStyle(true);
    }

    /**
     * Rebuilds all spans from plain text: toString drops the spans already on the view, so
     * applying the whole list each time never stacks duplicates. HTML formatting from fromHtml is
     * dropped the same way.
     */
    private void dealTextStyle(boolean isUpload) {
        try {
            String textContent = mBinding.materialTv.getText().toString();
            // With no text there is nothing to style, and no mark update is sent either.
            if (TextUtils.isEmpty(textContent)) {
                return;
            }

            SpannableStringBuilder textSpannable = new SpannableStringBuilder(textContent);
            if (!mTextStyleList.isEmpty()) {
                for (TextStyleInfo styleInfo : mTextStyleList) {
                    SelectionInfo selectionInfo = styleInfo.info;
                    // One ClickableSpan per range recolors its text by type, and a tap reopens the
                    // selection menu for that exact range so it can be removed.
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            if (styleInfo.type == TextStyleInfo.Type.BG) {
                                ds.setColor(Color.parseColor("#524115"));
                            } else {
                                ds.setColor(Color.parseColor("#333333"));
                            }
                        }

                        @Override
                        public void onClick(@NonNull View widget) {
                            mSelectableTextHelper.show(styleInfo);
                        }
                    };
                    // Both types mark the span as [mStart, mEnd) with SPAN_INCLUSIVE_EXCLUSIVE; a
                    // range beyond the text length makes setSpan throw, and the catch below takes
                    // that.
                    if (styleInfo.type == TextStyleInfo.Type.BG) {
                        textSpannable.setSpan(new BackgroundColorSpan(Color.parseColor("#F6E1AC")), selectionInfo.mStart, selectionInfo.mEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        textSpannable.setSpan(clickableSpan, selectionInfo.mStart, selectionInfo.mEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else if (styleInfo.type == TextStyleInfo.Type.LINE) {
                        // A custom underline color and thickness are set on the paint for this
                        // span alone.
                        UnderlineSpan underlineSpan = new UnderlineSpan() {
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                ds.underlineColor = (Color.parseColor("#FF0000"));
                                ds.underlineThickness = 3;
                                ds.setAntiAlias(true);//抗锯齿
                                ds.setUnderlineText(true);
                            }
                        };
                        textSpannable.setSpan(underlineSpan, selectionInfo.mStart, selectionInfo.mEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        textSpannable.setSpan(clickableSpan, selectionInfo.mStart, selectionInfo.mEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            // Replaces the view's text with the rebuilt spannable; the helper keeps working on the
            // same view.
            mBinding.materialTv.setText(textSpannable);

            //从服务器恢复标记时不提交服务器
            if (isUpload) {
                // Uploading sends the state of both lists, not just this view's.
                updateMark();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理划线 / 高亮 文字
     */
    private void dealTextStyle2() {
        dealTextStyle2(true);
    }

    /**
     * Mirrors dealTextStyle for originalTv, using mTextStyle2List and mSelectableTextHelper2; a
     * tap on a range opens the second helper's menu.
     */
    private void dealTextStyle2(boolean isUpload) {
        try {
            String textContent = mBinding.originalTv.getText().toString();
            if (TextUtils.isEmpty(textContent)) {
                return;
            }

            SpannableStringBuilder textSpannable = new SpannableStringBuilder(textContent);
            if (!mTextStyle2List.isEmpty()) {
                for (TextStyleInfo styleInfo : mTextStyle2List) {
                    SelectionInfo selectionInfo = styleInfo.info;
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            if (styleInfo.type == TextStyleInfo.Type.BG) {
                                ds.setColor(Color.parseColor("#524115"));
                            } else {
                                ds.setColor(Color.parseColor("#333333"));
                            }
                        }

                        @Override
                        public void onClick(@NonNull View widget) {
                            mSelectableTextHelper2.show(styleInfo);
                        }
                    };
                    if (styleInfo.type == TextStyleInfo.Type.BG) {
                        textSpannable.setSpan(new BackgroundColorSpan(Color.parseColor("#F6E1AC")), selectionInfo.mStart, selectionInfo.mEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        textSpannable.setSpan(clickableSpan, selectionInfo.mStart, selectionInfo.mEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else if (styleInfo.type == TextStyleInfo.Type.LINE) {
                        UnderlineSpan underlineSpan = new UnderlineSpan() {
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                ds.underlineColor = (Color.parseColor("#FF0000"));
                                ds.underlineThickness = 3;
                                ds.setAntiAlias(true);//抗锯齿
                                ds.setUnderlineText(true);
                            }
                        };
                        textSpannable.setSpan(underlineSpan, selectionInfo.mStart, selectionInfo.mEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        textSpannable.setSpan(clickableSpan, selectionInfo.mStart, selectionInfo.mEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            // Like the material view, this drops earlier spans, including HTML styling, and shows
            // only the listed marks.
            mBinding.originalTv.setText(textSpannable);

            //从服务器恢复标记时不提交服务器
            if (isUpload) {
                updateMark();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新划线标记
     */
    private void updateMark() {
        // Sends the full mark state of both views each time, so the server copy is replaced rather
        // than patched.
        List<MarkContent> markContent = new ArrayList<>();
        if (CommUtils.isListNotEmpty(mTextStyleList)) {
            for (TextStyleInfo textStyleInfo : mTextStyleList) {
                MarkContent markContent1 = new MarkContent();
                // Only BG maps to "background"; every other type is sent as "underline".
                markContent1.type = textStyleInfo.type == TextStyleInfo.Type.BG ? "background" : "underline";

                // The bizField tells the two views apart: "article" for the material text,
                // "explanation" for the explanation text. initQsData uses the same field to
                // restore them.
                markContent1.bizField = "article";
                markContent1.start = textStyleInfo.info.mStart;
                // Length is end - start + 1: start 10 and end 14 give 5. An entry with end before
                // start comes out below 1 and is skipped.
                markContent1.length = textStyleInfo.info.mEnd - textStyleInfo.info.mStart + 1;
                if (markContent1.length < 1) {
                    continue;
                }
                markContent.add(markContent1);
            }
        }
        if (CommUtils.isListNotEmpty(mTextStyle2List)) {
            for (TextStyleInfo textStyleInfo : mTextStyle2List) {
                MarkContent markContent1 = new MarkContent();
                markContent1.type = textStyleInfo.type == TextStyleInfo.Type.BG ? "background" : "underline";

                markContent1.bizField = "explanation";
                markContent1.start = textStyleInfo.info.mStart;
                markContent1.length = textStyleInfo.info.mEnd - textStyleInfo.info.mStart + 1;
                if (markContent1.length < 1) {
                    continue;
                }
                markContent.add(markContent1);
            }
        }
        // markId can still be null if the createMark response has not arrived yet.
        mHomeVm.updateMark(mQsId, markId, markContent);
    }

    FontSizeDialog fontSizeDialog;
    FontSizeDialog fontSizeDialog2;

    /**
     * Each dialog is created once. Positions 1, 2 and 3 map to 14, 16 and 18 sp for the material
     * and 12, 14 and 16 sp for the explanation; any other position falls back to the smallest
     * size.
     */
    private void initFontSizeDialog() {
        if (fontSizeDialog == null) {
            fontSizeDialog = new FontSizeDialog(getActivity(), new FontSizeDialog.OnFontSizeClickListener() {
                @Override
                public void setFontSize(int clickPosition) {
                    int fontSize = 14;
                    if (clickPosition == 3) {
                        fontSize = 18;
                    } else if (clickPosition == 2) {
                        fontSize = 16;
                    } else if (clickPosition == 1) {
                        fontSize = 14;
                    }

                    // setTextSize(int) works in sp, so the size follows the system font scale.
                    mBinding.materialTv.setTextSize(fontSize);
                }
            });
        }

        if (fontSizeDialog2 == null) {
            fontSizeDialog2 = new FontSizeDialog(getActivity(), new FontSizeDialog.OnFontSizeClickListener() {
                @Override
                public void setFontSize(int clickPosition) {
                    int fontSize = 12;
                    if (clickPosition == 3) {
                        fontSize = 16;
                    } else if (clickPosition == 2) {
                        fontSize = 14;
                    } else if (clickPosition == 1) {
                        fontSize = 12;
                    }

                    mBinding.originalTv.setTextSize(fontSize);
                }
            });
        }

    }


    /**
     * Draws a 100 dp square QR bitmap into the share footer, which is visible only while
     * shareImage captures the page.
     */
    private void createQrCode() {
        String url = "http://app-download.example";
        Bitmap qrBitmap = FileUtils.createQrCode(url, SizeUtils.dp2px(100), SizeUtils.dp2px(100));
        mBinding.includeShareBottom.ivQrCode.setImageBitmap(qrBitmap);
    }

    /**
     * Every observer is tied to this fragment's lifecycle, so results that arrive after it is
     * destroyed are not delivered.
     */
    @Override
    protected void initResponse() {
        // Only the first question in the response is shown; an empty list changes nothing.
        mHomeVm.qsData.observe(this, response -> {
            if (response.isSuccess()) {
                List<QsBean> data = response.getData();
                if (CommUtils.isListNotEmpty(data)) {
                    initQsData(data.get(0));
                }
            } else {
                showToast(response.getMessage());
            }
        });

        // Fills markId after createMark, so later updateMark calls target the new record.
        mHomeVm.markId.observe(this, id -> {
            if (id != markId) {
                markId = id;
            }
        });

        mHomeVm.qsCommentsData.observe(this, response -> {
            // Page 1 clears the list before the result is checked, so a failed first page leaves
            // the list empty.
            if (mPageIndex == 1) {
                mQsCommentList.clear();
            }

            if (response.isSuccess()) {
                List<QsCommentBean> data = response.getData();
                if (CommUtils.isListNotEmpty(data)) {
                    mQsCommentList.addAll(data);
                }
            }
            mQsCommentAdapter.notifyDataSetChanged();

            // Load-more stops on failure, on null data, or when a page is short: 20 rows leave it
            // open, 7 rows close it.
            if (!response.isSuccess() || response.getData() == null || response.getData().size() < mPageSize) {
                mBinding.commentRefreshLay.finishLoadMoreWithNoMoreData();
            } else {
                mBinding.commentRefreshLay.finishLoadMore();
            }

            // Shows the empty placeholder only when no comments are held at all.
            if (CommUtils.isListNotEmpty(mQsCommentList)) {
                mBinding.commentRefreshLay.setVisibility(View.VISIBLE);
                mBinding.noCommentsLay.setVisibility(View.GONE);
            } else {
                mBinding.commentRefreshLay.setVisibility(View.GONE);
                mBinding.noCommentsLay.setVisibility(View.VISIBLE);
            }
        });

        // After a like or study change succeeds, the question is fetched again, so counts and
        // flags come from the server, not from local toggling.
        mHomeVm.qsOperateData.observe(this, response -> {
            if (response.isSuccess()) {
                queryQs();
            } else {
                showToast(response.getMessage());
            }
        });

        // A deleted comment shifts paging, so the list reloads from page 1.
        mHomeVm.deleteCommentData.observe(this, response -> {
            dismissLoading();
            if (response.isSuccess()) {
                mPageIndex = 1;
                queryComments();
            } else {
                showToast(response.getMessage());
            }
        });


        // Writes the exported doc to docs dir + id + "_real.docx". On success it records the file
        // in the download table under id + "_real" and refreshes the icon state; an error callback
        // changes nothing on screen.
        mHomeVm.qsDocExportData.observe(this, responseBody -> {
            dismissLoading();
            String destFileDir = getDocLocalPath("real");
            FileUtils.writeResponseBodyToDisk(responseBody, destFileDir, new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(Boolean aBoolean) {
                    if (aBoolean) {
                        DownloadEntity entity = new DownloadEntity();
                        entity.setData(
                                getDocUuid("real"),
                                mBinding.qsTitleTv.getText().toString(),
                                "doc",
                                "地区+题型历年真题",
                                destFileDir,
                                getDocName("real"),
                                DateUtil.getNowTime()
                        );
                        AppDataBase.getInstance().getDownloadDao().insert(entity);

                        mBinding.ivQuestionDownload.setImageResource(R.mipmap.ic_download_done);
                        // Reruns the lookup so the icon's click now opens the saved file instead
                        // of exporting again.
                        loadQuestionState();
                    } else {
                        mBinding.ivQuestionDownload.setImageResource(R.mipmap.ic_download);
                        showToast("下载失败");
                    }
                }
            });
        });


        // A thumb changes the counts shown, so the list reloads from page 1 like after a delete.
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
     * Plain concatenation, so the download directory string must end with a separator. For id "42"
     * the path is dir + "42_real.docx".
     */
    private String getDocLocalPath(String type) {
        String demoExamName = getDocName(type);
        String destFileDir = FileUtils.getDocDownloadDir() + demoExamName;
        return destFileDir;
    }

    final String getDocName(String type) {
        String demoExamName = getDocUuid(type) + ".docx";
        return demoExamName;
    }

    final String getDocUuid(String type) {
        return mQsId + "_" + type;
    }

    /**
     * Runs on every question load, including reloads after a like or study change, so each section
     * is set or hidden again from the new data.
     */
    private void initQsData(QsBean qs) {
        mQsTitle = qs.getQsTitle();
        mBinding.readCountTv.setText("浏览：" + qs.getOpenCount());

        mIsStudy = qs.getFinished();
        mIsLike = qs.getLike();
        // Study state picks the chip background, text color, icon and label together.
        if (mIsStudy) {
            mBinding.studyStatusTv.setBackgroundResource(R.drawable.shape_blue_corners);
            mBinding.studyStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_mark_white);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mBinding.studyStatusTv.setCompoundDrawables(drawable, null, null, null);
            mBinding.studyStatusTv.setText("已学习");
        } else {
            mBinding.studyStatusTv.setBackgroundResource(R.drawable.shape_gray_stroke_corners_2);
            mBinding.studyStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_mark_gray);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mBinding.studyStatusTv.setCompoundDrawables(drawable, null, null, null);
            mBinding.studyStatusTv.setText("未学习");
        }
        if (TextUtils.isEmpty(qs.getTitle())) {
            mBinding.qsTitleTv.setVisibility(View.GONE);
        } else {
            mBinding.qsTitleTv.setVisibility(View.VISIBLE);
            mBinding.qsTitleTv.setText(qs.getTitle());
        }
        // With an empty article, the header, text and size row are all hidden; otherwise the HTML
        // is parsed into the text view.
        if (TextUtils.isEmpty(qs.getArticle())) {
            mBinding.materialHeadLay.setVisibility(View.GONE);
            mBinding.materialTv.setVisibility(View.GONE);
            mBinding.llMaterialSize.setVisibility(View.GONE);
        } else {
            mBinding.materialHeadLay.setVisibility(View.VISIBLE);
            mBinding.materialTv.setText(HtmlCompat.fromHtml(qs.getArticle(), HtmlCompat.FROM_HTML_MODE_COMPACT));
        }
        // mAnswer keeps its old value when the new answer is empty.
        if (TextUtils.isEmpty(qs.getAnswer())) {
            mBinding.answerHeadLay.setVisibility(View.GONE);
            mBinding.answerLay.setVisibility(View.GONE);
        } else {
            mAnswer = qs.getAnswer();
            mBinding.answerHeadLay.setVisibility(View.VISIBLE);
            mBinding.answerTv.setText(qs.getAnswer());
        }
        if (TextUtils.isEmpty(qs.getExplanation())) {
            mBinding.originalHeadLay.setVisibility(View.GONE);
            mBinding.originalTv.setVisibility(View.GONE);
            mBinding.llOriginalSize.setVisibility(View.GONE);
        } else {
            mBinding.originalHeadLay.setVisibility(View.VISIBLE);
            mBinding.originalTv.setText(HtmlCompat.fromHtml(qs.getExplanation(), HtmlCompat.FROM_HTML_MODE_COMPACT));
        }
        // Type id and name change only when a type name is present, so typeTv only opens a list
        // with values from a load that had one.
        if (TextUtils.isEmpty(qs.getQuestionTypeName())) {
            mBinding.typeTv.setVisibility(View.GONE);
        } else {
            mQsTypeId = qs.getQuestionTypeId();
            mQsTypeName = qs.getQuestionTypeName();
            mBinding.typeTv.setVisibility(View.VISIBLE);
            mBinding.typeTv.setText(mQsTypeName);
        }

        mBinding.likeNumTv.setText(String.valueOf(qs.getLikeCount()));
        mBinding.likeImv.setImageResource(qs.getLike() ? R.mipmap.ic_like_red : R.mipmap.ic_like_gray);

        // Every child of the bottom like bar follows the like state, giving selector drawables the
        // right state.
        for (int i = 0; i < mBinding.llZan.getChildCount(); i++) {
            mBinding.llZan.getChildAt(i).setSelected(qs.getLike());
        }
        mBinding.tvZanNum.setText(String.valueOf(qs.getLikeCount()));
        mBinding.shareNumTv.setText(String.valueOf(qs.getShareCount()));
        mBinding.tvShareNum.setText(String.valueOf(qs.getShareCount()));
        // Replaced on each load. It offers every video media as a download resource, each flagged
        // isCur; with no videos, the dialog opens with an empty list.
        mBinding.llDownload.setOnClickListener(v -> {
            if (!DataUtil.isLogin()) {
                LoginActivity.start(getActivity());
                return;
            }
            List<ResourceDownloadBean> resources = new ArrayList<>();
            List<QsMediaBean> medias = qs.getMedia();
            if (CommUtils.isListNotEmpty(medias)) {
                for (QsMediaBean media : medias) {
                    if ("video".equals(media.getType())) {
                        ResourceDownloadBean bean = new ResourceDownloadBean(media.getId(), qs.getTitle(), media.getPublicURL(), "", "题目视频");
                        bean.isCur = true;
                        resources.add(bean);
                    }
                }
            }

            new ResourceDownloadDialog(getActivity(), resources).show();
        });


        //视频播放器功能
        QsMediaBean videoMedia = null;
        // Only the first media of type "video" is played; if its URL is empty, the video section
        // is hidden even when later videos have URLs.
        List<QsMediaBean> medias = qs.getMedia();
        if (CommUtils.isListNotEmpty(medias)) {
            for (QsMediaBean media : medias) {
                if ("video".equals(media.getType())) {
                    videoMedia = media;
                    break;
                }
            }
        }

        if (videoMedia == null || TextUtils.isEmpty(videoMedia.getPublicURL())) {
            mBinding.videoLay.setVisibility(View.GONE);
            mBinding.videoHeadLay.setVisibility(View.GONE);
        } else {
            mBinding.videoLay.setVisibility(View.VISIBLE);
            mBinding.videoHeadLay.setVisibility(View.VISIBLE);
            String videoId = videoMedia.getId();
            // The media id is the download-table key; a record whose file still exists plays
            // locally, and otherwise the URL is streamed.
            DownloadEntity entity = AppDataBase.getInstance().getDownloadDao().queryByUuid(videoId);
            if (entity == null || TextUtils.isEmpty(entity.getLocalPath()) || !new File(entity.getLocalPath()).exists()) {
                initVideo(videoMedia.getPublicURL());
                mBinding.downloadIconImv.setImageResource(R.mipmap.ic_download);

                String publicURL = videoMedia.getPublicURL();
                // Each tap creates a new Downloader into the video download directory and replaces
                // mDownloader.
                mBinding.downloadIconImv.setOnClickListener(v -> {
                    VideoDownloadBean downloadBean = new VideoDownloadBean(videoId, qs.getQsTitle(), "video", "题目视频", publicURL);

                    mDownloader = Downloader.create(FileUtils.getVideoDownloadDir(), downloadBean)
                            .setDownloadListener(new Downloader.DownloadListener<VideoDownloadBean>() {
                                @Override
                                public void onStart(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                }

                                @Override
                                public void onProgress(BaseDownloadTask task, BigDecimal percent, int soFarBytes, int totalBytes) {
                                    mBinding.downloadIconImv.setVisibility(View.GONE);
                                    mBinding.progressTv.setVisibility(View.VISIBLE);
                                    mBinding.downloadPauseImv.setVisibility(View.VISIBLE);
                                    // Shows the percent passed by the listener; the first progress
                                    // event swaps the icon for the progress text and the pause
                                    // button.
                                    mBinding.progressTv.setText("下载中..." + percent + "%");
                                }

                                @Override
                                public void onPause(BaseDownloadTask task) {
                                    mBinding.downloadIconImv.setVisibility(View.VISIBLE);
                                    mBinding.downloadPauseImv.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError(BaseDownloadTask task, int code) {
                                    // Clearing mDownloader makes the pause button do nothing until
                                    // a new download starts.
                                    mDownloader = null;
                                    mBinding.downloadIconImv.setVisibility(View.VISIBLE);
                                    mBinding.progressTv.setVisibility(View.GONE);
                                    mBinding.downloadPauseImv.setVisibility(View.GONE);
                                    mBinding.progressTv.setText("");
                                }

                                @Override
                                public void onSuccess(BaseDownloadTask task, int second) {
                                }

                                @Override
                                public void onCompleted(List<VideoDownloadBean> beans) {
                                    // Records the first finished bean in the download table and
                                    // removes the click listener so the file is not fetched again.
                                    // The player keeps the streamed URL until the next load.
                                    mDownloader = null;
                                    mBinding.downloadIconImv.setVisibility(View.VISIBLE);
                                    mBinding.downloadIconImv.setImageResource(R.mipmap.ic_download_done);
                                    mBinding.downloadPauseImv.setVisibility(View.GONE);
                                    mBinding.progressTv.setVisibility(View.GONE);
                                    mBinding.progressTv.setText("");
                                    VideoDownloadBean bean = beans.get(0);
                                    DownloadEntity entity1 = new DownloadEntity();
                                    entity1.setData(
                                            bean.getUuid(),
                                            bean.getTitle(),
                                            bean.getFileType(),
                                            bean.getType(),
                                            bean.getLocalPath(),
                                            bean.getFileName(),
                                            DateUtil.getNowTime()
                                    );
                                    AppDataBase.getInstance().getDownloadDao().insert(entity1);

                                    mBinding.downloadIconImv.setOnClickListener(null);
                                    mBinding.downloadIconImv.setImageResource(R.mipmap.ic_download_done);
                                }
                            });
                    mDownloader.start();
                });
            } else {
                // A local file turns into a file URL for the player.
                initVideo(FileUtils.getFileUrl(entity.getLocalPath()));
                mBinding.downloadIconImv.setImageResource(R.mipmap.ic_download_done);
            }
        }
        // With no mark record on the server, one is created; its id arrives through the markId
        // observer.
        if (qs.mark == null) {
            createMark();
        } else {
            markId = qs.mark.id;
            // 重新加载题目时避免重复添加标记
            mTextStyleList.clear();
            mTextStyle2List.clear();
            if (CommUtils.isListNotEmpty(qs.mark.contentJSON)) {
                for (MarkContent markContent : qs.mark.contentJSON) {
                    if (markContent.length > 0) {
                        // Only entries with a positive length are restored; any bizField other
                        // than "article" goes to the explanation list.
                        if ("article".equals(markContent.bizField)) {
                            mTextStyleList.add(markContent.trans());
                        } else {
                            mTextStyle2List.add(markContent.trans());
                        }
                    }
                }
                // false keeps the restore from sending the same marks straight back to the server.
                dealTextStyle(false);
                dealTextStyle2(false);
            }
        }

        loadQuestionState();
    }


    /**
     * The icon exports the doc when no local file exists, and opens the saved file when one does;
     * it runs again after each export.
     */
    final void loadQuestionState() {
        String realId = mQsId;
        mBinding.ivQuestionDownload.setVisibility(View.VISIBLE);
        // A record counts as downloaded only if its path is set and the file still exists on disk.
        DownloadEntity entity = AppDataBase.getInstance().getDownloadDao().queryByUuid(getDocUuid("real"));
        if (entity == null || TextUtils.isEmpty(entity.getLocalPath()) || !new File(entity.getLocalPath()).exists()) {
            mBinding.ivQuestionDownload.setImageResource(R.mipmap.ic_download);
            mBinding.ivQuestionDownload.setOnClickListener(v -> {
                mHomeVm.exportQsDocById(realId);
            });
        } else {
            mBinding.ivQuestionDownload.setOnClickListener(v -> {
                if (entity.getLocalPath()!= null) {
                    FileUtils.openWordFile((AppCompatActivity)getActivity(), entity.getLocalPath());
                }else{
                    ToastUtils.showShort("数据有误，请检查媒体资源");
                }
            });

            mBinding.ivQuestionDownload.setImageResource(R.mipmap.ic_download_done);
        }
    }

    /**
     * videoPath must not be null, since equals is called on it. The cover stays until the player
     * reports it is prepared.
     */
    private void initVideo(String videoPath) {
        if (videoPath.equals(mVideoPath)) {
            return;
        }
        mVideoPath = videoPath;
        mBinding.coverImv.setVisibility(View.VISIBLE);
        if (mOrientationUtils != null) {
            // Drops the old helper's listener before a new one is made for the same view.
            mOrientationUtils.releaseListener();
        }
        OrientationUtils orientationUtils;
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(mContext, mBinding.videoView);
        mOrientationUtils = orientationUtils;
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(videoPath)
                .setCacheWithPlay(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    // startPlayLogic below starts loading; once prepared, the cover hides and
                    // playback pauses at once, leaving the video loaded but waiting for the user.
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        Log.d("TAGTAGTAG", "onPrepared");
                        mBinding.coverImv.setVisibility(View.GONE);

                        //暂停播放
                        mBinding.videoView.onVideoPause();
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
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
        }).build(mBinding.videoView);

        // Rotates through the helper, then opens the player's fullscreen window.
        mBinding.videoView.getFullscreenButton().setOnClickListener(v -> {
            orientationUtils.resolveByClick();
            mBinding.videoView.startWindowFullscreen(mContext, true, true);
        });

        mBinding.videoView.startPlayLogic();
    }

    private void queryQs() {
        mHomeVm.getQuestion(mQsId, mModule);
    }

    private void createMark() {
        mHomeVm.createMark(mQsId);
    }

    private void queryComments() {
        // Current page, size and sort are sent; the true flag and "_NULL" are fixed for every
        // comment query.
        mHomeVm.getComments(mQsId, true, "_NULL", mPageIndex, mPageSize, mSort);
    }

    private void setStudy() {
        // Sends only the study flag, as the opposite of the mirrored state, with like left null;
        // like() does the reverse.
        QsOpearteParams params = new QsOpearteParams(!mIsStudy, null, mQsId);
        mHomeVm.qsOperate(params);
    }

    private void like() {
        QsOpearteParams params = new QsOpearteParams(null, !mIsLike, mQsId);
        mHomeVm.qsOperate(params);
    }

    private void deleteQsComment(String id) {
        showLoading();
        mHomeVm.deleteQsComment(id);
    }

    /**
     * isLike is the state wanted after the tap; the loading dialog is dismissed in the qsThumbData
     * observer.
     */
    private void thumbQsComment(String id, boolean isLike) {
        showLoading();
        QsCommentOpearteParams params = new QsCommentOpearteParams(isLike, id);
        mHomeVm.qsCommentThumb(params);
    }

    /**
     * Launches QsDetailActivity with the question id under the same "qs_id" key that init reads
     * from the arguments.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, QsDetailActivity.class);
        intent.putExtra("qs_id", id);
        context.startActivity(intent);
    }

    /**
     * Visibility saved by shareImage just before capture and restored by resetShare.
     */
    private boolean isMaterialTvShowBeforeScreen;
    private boolean isAnswerLayShowBeforeScreen;
    private boolean isOriginalTvShowBeforeScreen;
    /**
     * Set once the page has been captured, so a second layout pass cannot capture it again.
     */
    boolean screening = false;

    /**
     * Restores the section visibility saved before capture and hides the share header and QR
     * footer; the comment area is always shown again.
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
     * Expands every section, shows the share header and QR footer, hides the comment area, then
     * captures the whole scroll view on the next layout pass.
     */
    private void shareImage() {
        showLoading();

        // isShown is false when a view or any ancestor is hidden, so collapsed sections are saved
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
                // Removed first so that later layouts of this view never run the capture again.
                mBinding.scrollNsv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (screening) {
                    return;
                }
                screening = true;
                File screenFile = FileUtils.getFileByView(mBinding.scrollNsv);
                // The compressed image goes into a luban_images folder under the external cache,
                // created when missing.
                String targetPath = mContext.getExternalCacheDir().getAbsolutePath() + "/luban_images";
                File path = new File(targetPath);
                if (!path.exists()) {
                    path.mkdirs();
                }
                Luban.with(mContext)
                        .load(screenFile)
                        .ignoreBy(100)
                        .setTargetDir(targetPath)
                        .filter(path1 -> !(TextUtils.isEmpty(path1) || path1.toLowerCase().endsWith(".gif")))
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File compressImageFile) {
                                dismissLoading();
                                // The file reaches ShareActivity through the static App.shareFile;
                                // when compression fails, the raw screenshot is shared instead.
                                App.shareFile = compressImageFile;
                                ShareActivity.start(getActivity());
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissLoading();
                                App.shareFile = screenFile;
                                ShareActivity.start(getActivity());
                            }
                        }).launch();
            }
        });
    }


    private void reportError() {
        ErrorReportActivity.start(mContext, mQsId);
    }


    private CommonDialog mCommonDialog;

    /**
     * The confirm action deletes the comment; dismissing clears the field so each request builds a
     * new dialog.
     */
    private void showDeleteDialog(String id) {
        mCommonDialog = new CommonDialog(mContext, () -> deleteQsComment(id), "您确定要删除该条数据吗?");
        mCommonDialog.setOnDismissListener(dialog -> mCommonDialog = null);
        mCommonDialog.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.answerHeadLay:
                // Opening the answer rotates the arrow by 180; closing it sets the arrow back to
                // 0.
                boolean isShow = mBinding.answerLay.isShown();
                mBinding.answerLay.setVisibility(isShow ? View.GONE : View.VISIBLE);
                mBinding.aExpandImv.setRotation(isShow ? 0 : 180);
                break;
            case R.id.studyStatusTv:
                if (!DataUtil.isLogin()) {
                    LoginActivity.start(mContext);
                    return;
                }
                setStudy();
                break;
            case R.id.materialHeadLay:
                // The material text and its font-size row toggle together; the explanation below
                // does the same with its own row.
                isShow = mBinding.materialTv.isShown();
                mBinding.materialTv.setVisibility(isShow ? View.GONE : View.VISIBLE);
                mBinding.llMaterialSize.setVisibility(isShow ? View.GONE : View.VISIBLE);
                mBinding.mExpandImv.setRotation(isShow ? 0 : 180);
                break;
            case R.id.originalHeadLay:
                isShow = mBinding.originalTv.isShown();
                mBinding.originalTv.setVisibility(isShow ? View.GONE : View.VISIBLE);
                mBinding.llOriginalSize.setVisibility(isShow ? View.GONE : View.VISIBLE);
                mBinding.oExpandImv.setRotation(isShow ? 0 : 180);
                break;
            case R.id.typeTv:
                // The type id and name come from the last load that had a type name.
                QsListForTypeActivity.start(mContext, mQsTypeId, mQsTypeName, mModule);
                break;
            case R.id.likeLay:
            case R.id.ll_zan:
                if (DataUtil.isLogin()) {
                    like();
                } else {
                    LoginActivity.start(mContext);
                }
                break;
            case R.id.shareLay:
            case R.id.ll_share:
                shareImage();
                break;
            case R.id.replyLay:
                if (DataUtil.isLogin()) {
                    QsCommentActivity.start(mContext, mQsId, mQsTitle);
                } else {
                    LoginActivity.start(mContext);
                }
                break;
            case R.id.filterTv:
            case R.id.filterImv:
                // Flips to the other sort key, updates the label, and restarts paging at page 1.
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
            case R.id.toGridTv:
            case R.id.gridImv:
                // mAnswer is null when no loaded question had an answer.
                GridTextActivity.start(mContext, mAnswer);
                break;
            case R.id.feedbackImv:
                if (DataUtil.isLogin()) {
                    reportError();
                } else {
                    LoginActivity.start(mContext);
                }
                break;
        }
    }

    @Override
    protected void onLazyLoad() {
    }

    @Override
    protected <T> void dealWithEvent(int eventCode, T data) {
        super.dealWithEvent(eventCode, data);
        // Event code 2 is only logged; all other events go to the base handling alone.
        if(eventCode == 2){
            LogUtils.e("分享:"+data);
        }
    }

    NoteQuestionDialog noteDialog;

    /**
     * The dialog is built once for this question id. A screenshot request grabs the current video
     * frame, saves it to a file and hands it back; a location request passes the current playback
     * position.
     */
    private void initNoteDialog() {
        if (noteDialog == null) {
            noteDialog = new NoteQuestionDialog(getActivity(), mQsId, new NoteQuestionDialog.OnOperateListener() {
                @Override
                public void onClickShotPic() {
                    mBinding.videoView.taskShotPic(new GSYVideoShotListener() {
                        @Override
                        public void getBitmap(Bitmap bitmap) {
                            //获取到截图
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

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback whenever the fragment leaves the foreground.
        mBinding.videoView.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads comments from page 1 on every resume, so returning from the comment screens
        // shows the current list.
        mPageIndex = 1;
        queryComments();
    }

    @Override
    public void onDestroy() {
        // Releases the orientation listener and the player before the base class finishes
        // destroying the fragment.
        if (mOrientationUtils != null) {
            mOrientationUtils.releaseListener();
        }
        mBinding.videoView.release();
        super.onDestroy();
    }
}
