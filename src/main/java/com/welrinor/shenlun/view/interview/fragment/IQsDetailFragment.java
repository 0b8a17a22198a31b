/*
 * Shows one question's detail: material text, reference answer, explanation, audio, like and study
 * state, and a paged comment list, all driven by LiveData on a HomeVm. init wires the views and
 * fires the first question query. The initResponse observers fill the views, and operations such
 * as like, study, delete and thumb re-query afterwards. Underline and background marks on the two
 * selectable text views are kept in two TextStyleInfo lists, drawn as spans, and pushed back
 * through updateMark. Sharing briefly expands every section, captures the scroll view as an image,
 * compresses it and hands it to the share screen.
 */
package com.welrinor.shenlun.view.interview.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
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
import com.welrinor.shenlun.adapter.QsCommentAdapter;
import com.welrinor.shenlun.base.App;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.model.bean.AudioDownloadBean;
import com.welrinor.shenlun.model.bean.MarkContent;
import com.welrinor.shenlun.model.bean.QsBean;
import com.welrinor.shenlun.model.bean.QsCommentBean;
import com.welrinor.shenlun.model.bean.QsCommentOpearteParams;
import com.welrinor.shenlun.model.bean.QsMediaBean;
import com.welrinor.shenlun.model.bean.QsOpearteParams;
import com.welrinor.shenlun.model.bean.ResourceDownloadBean;
import com.welrinor.shenlun.databinding.FragmentIqsDetailBinding;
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
 * Each clickable view registered in init routes through the single onClick switch below; a few
 * views use their own lambdas instead.
 */
public class IQsDetailFragment extends BaseFragment<FragmentIqsDetailBinding> implements View.OnClickListener {

    /**
     * Required argument: init stops early when it is empty. It also prefixes the exported document
     * uuid and file name.
     */
    private String mQsId;
    /**
     * Read once from MMKV under "module" and passed unchanged to the question query and to the
     * per-type list screen.
     */
    private String mModule;
    private HomeVm mHomeVm;
    /**
     * Comment pages are 1-based. Load-more increments this. Resume, delete, thumb and sort changes
     * reset it to 1, and the comments observer clears the list when it sees 1.
     */
    private int mPageIndex = 1;//列表页码
    /**
     * Also the end-of-list test: a successful page with fewer items than this marks that no more
     * data is left.
     */
    private int mPageSize = 20;//列表每页数量
    private String mQsTitle;//文章标题
    /**
     * Mirrors the server's finished flag from the last question load; setStudy sends its negation,
     * so it must be refreshed before the next toggle.
     */
    private boolean mIsStudy;
    private boolean mIsLike;
    private QsCommentAdapter mQsCommentAdapter;
    /**
     * Shared by reference with mQsCommentAdapter, so the observer must mutate this same list and
     * then call notifyDataSetChanged rather than replace it.
     */
    private List<QsCommentBean> mQsCommentList = new ArrayList<>();
    private String mQsTypeId;
    private String mQsTypeName;
    /**
     * Only assigned when the answer is non-empty, so it stays null for questions without one and
     * is passed as-is to GridTextActivity.
     */
    private String mAnswer;//参考答案
    /**
     * Toggled between "-topReplyCount" and "-seq" by the filter button and sent with every comment
     * query.
     */
    private String mSort = "-topReplyCount";

    @Override
    protected FragmentIqsDetailBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentIqsDetailBinding.inflate(inflater, container, false);
    }

    /**
     * Runs once per view. Listeners and helpers are set up first and the question query comes
     * last, so every view and helper already exists when the response arrives.
     */
    @Override
    protected void init() {
        mModule = MMKV.defaultMMKV().decodeString("module");
        mHomeVm = new ViewModelProvider(this).get(HomeVm.class);
        // getArguments is used without a null check, so the fragment must be created with
        // arguments carrying "qs_id". When it is empty the method returns before wiring any
        // listener or issuing any query.
        mQsId = getArguments().getString("qs_id");
        if (TextUtils.isEmpty(mQsId)) {
            showToast("数据错误");
            return;
        }
        String questionCommentReplyId = getArguments().getString("questionCommentReplyId");
        // A reply id in the arguments opens the reply detail screen straight away, but only for a
        // logged-in user; otherwise it is ignored.
        if (!TextUtils.isEmpty(questionCommentReplyId) && DataUtil.isLogin()) {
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
        // Guests are sent to login; for logged-in users the dialog built in initNoteDialog is
        // shown, which is why initNoteDialog must run before any tap.
        mBinding.llNote.setOnClickListener(v -> {
            if (DataUtil.isLogin()) {
                if (noteDialog != null) {
                    noteDialog.show();
                }
            } else {
                LoginActivity.start(getActivity());
            }
        });
        // Both font dialogs and the note dialog are built here once, and the size buttons and note
        // button only show them when they are non-null.
        initFontSizeDialog();
        initNoteDialog();
        //评论相关
        mBinding.commentRcv.setLayoutManager(new LinearLayoutManager(mContext));
        mQsCommentAdapter = new QsCommentAdapter(mContext, mQsCommentList);
        mQsCommentAdapter.setOnDeleteOrThumbClickListener(new QsCommentAdapter.OnDeleteOrThumbClickListener() {
            @Override
            public void onDeleteClick(QsCommentBean qsCommentBean, int position) {
                showDeleteDialog(qsCommentBean.getId());
            }

            @Override
            public void onThumbClick(QsCommentBean qsCommentBean, int position) {
                if (DataUtil.isLogin()) {
                    thumbQsComment(qsCommentBean.getId(), !qsCommentBean.getLike());
                } else {
                    LoginActivity.start(mContext);
                }
            }
        });
        mBinding.commentRcv.setAdapter(mQsCommentAdapter);
        // Pull-to-refresh is off; paging is only through load-more, which bumps the page before
        // querying.
        mBinding.commentRefreshLay.setEnableRefresh(false);
        mBinding.commentRefreshLay.setEnableLoadMore(true);
        mBinding.commentRefreshLay.setOnLoadMoreListener(refreshLayout -> {
            mPageIndex++;
            queryComments();
        });
        mBinding.include.noDataTextTv.setText("暂无评论");
        // setFlags replaces every paint flag rather than adding one, so anti-aliasing has to be
        // turned back on in the next line.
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

        // The selectable-text helpers must exist before the question data arrives, because
        // restoring saved marks calls their list-rendering methods.
        initLineAndBgFunc();

        mBinding.scrollNsv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    // Threshold in pixels of scroll offset: the back-to-top button shows past 600
                    // and hides at or below it.
                    if (scrollY > 600) {
                        mBinding.toTopLay.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.toTopLay.setVisibility(View.GONE);
                    }
                });
        mBinding.toTopLay.setOnClickListener(v -> {
            mBinding.scrollNsv.smoothScrollTo(0, 0);
        });
        mBinding.downloadPauseImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels only an active download; mDownloader is null when none is running, and
                // the listener's onPause restores the download icon.
                if (mDownloader != null) {
                    mDownloader.cancel();
                }
            }
        });
        // The question response later triggers mark creation or restore and the document state
        // check, so those depend on this query.
        queryQs();
        createQrCode();
    }

    /**
     * One helper per selectable view. The first serves the material text, the second the
     * explanation text; each has its own style list.
     */
    SelectableTextHelper mSelectableTextHelper;
    SelectableTextHelper mSelectableTextHelper2;
    /**
     * Ordered list of marks on the material text. The order is the order spans are applied, and
     * duplicates of the same range are allowed.
     */
    List<TextStyleInfo> mTextStyleList = new ArrayList<>();
    List<TextStyleInfo> mTextStyle2List = new ArrayList<>();
    /**
     * Server id of this user's mark record. It is set from the loaded question's mark or from the
     * createMark response, and sent with every updateMark call.
     */
    private String markId;

    /**
     * Each helper reports add and remove actions for underline and background. Every callback
     * edits the matching list and then rebuilds that view's spans, which also uploads all marks.
     */
    private void initLineAndBgFunc() {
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
        // Without LinkMovementMethod the ClickableSpans added in dealTextStyle would never receive
        // taps, so tapping a mark could not reopen its menu.
        mBinding.materialTv.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.originalTv.setMovementMethod(LinkMovementMethod.getInstance());

        mSelectableTextHelper.setSelectListener(new OnSelectListener() {
            @Override
            public void onLine(SelectionInfo info) {
                mTextStyleList.add(new TextStyleInfo(info, TextStyleInfo.Type.LINE));
                dealTextStyle();
            }

            @Override
            public void onLineRemove(SelectionInfo info) {
                // A fresh TextStyleInfo is built only as a match key; removeStyle compares type
                // and range, not identity.
                removeStyle(new TextStyleInfo(info, TextStyleInfo.Type.LINE), mTextStyleList);
                dealTextStyle();
            }

            @Override
            public void onBg(SelectionInfo info) {
                mTextStyleList.add(new TextStyleInfo(info, TextStyleInfo.Type.BG));
                dealTextStyle();
            }

            @Override
            public void onBgRemove(SelectionInfo info) {
                removeStyle(new TextStyleInfo(info, TextStyleInfo.Type.BG), mTextStyleList);

                dealTextStyle();
            }

            @Override
            public void onTextSelected(CharSequence content) {

            }
        });
        mSelectableTextHelper2.setSelectListener(new OnSelectListener() {
            @Override
            public void onLine(SelectionInfo info) {
                mTextStyle2List.add(new TextStyleInfo(info, TextStyleInfo.Type.LINE));
                dealTextStyle2();
            }

            @Override
            public void onLineRemove(SelectionInfo info) {
                removeStyle(new TextStyleInfo(info, TextStyleInfo.Type.LINE), mTextStyle2List);

                dealTextStyle2();
            }

            @Override
            public void onBg(SelectionInfo info) {
                mTextStyle2List.add(new TextStyleInfo(info, TextStyleInfo.Type.BG));
                dealTextStyle2();
            }

            @Override
            public void onBgRemove(SelectionInfo info) {
                removeStyle(new TextStyleInfo(info, TextStyleInfo.Type.BG), mTextStyle2List);
                dealTextStyle2();
            }

            @Override
            public void onTextSelected(CharSequence content) {

            }
        });

    }

    /**
     * Removes at most one entry whose type, start and end all match currentInfo. When the same
     * range was added twice, only the earliest copy goes, and no match leaves the list unchanged.
     */
    private void removeStyle(TextStyleInfo currentInfo, List<TextStyleInfo> textStyleList) {
        Iterator<TextStyleInfo> iterator = textStyleList.iterator();
        while (iterator.hasNext()) {
            TextStyleInfo last = iterator.next();
            if (last.type.equals(currentInfo.type) && last.info.mEnd == currentInfo.info.mEnd && last.info.mStart == currentInfo.info.mStart) {
                iterator.remove();
                break;
            }
        }
    }

    /**
     * Rebuilds the material spans and uploads the marks; restore paths call the two-argument form
     * with false instead.
     */
    private void dealTextStyle() {
        dealTextStyle(true);
    }

    /**
     * Rebuilds all material spans from the plain text plus mTextStyleList. Spans already on the
     * view, including those from the parsed HTML, are not carried over.
     */
    private void dealTextStyle(boolean update) {
        try {
            // toString keeps only the characters, so each call starts from an unstyled copy and a
            // removed mark really disappears.
            String s = mBinding.materialTv.getText().toString();
            // An empty view, for example when the question has no article, leaves the view
            // untouched and skips the upload.
            if (TextUtils.isEmpty(s)) {
                return;
            }
            SpannableStringBuilder ss = new SpannableStringBuilder(s);
            if (!mTextStyleList.isEmpty()) {
                for (TextStyleInfo textStyleInfo : mTextStyleList) {
                    SelectionInfo info = textStyleInfo.info;
                    // One ClickableSpan per mark both sets the text colour and lets a tap reopen
                    // the helper's menu for that exact mark, which is how a user removes it.
                    ClickableSpan clickableSpan = new ClickableSpan() {


                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // Overrides updateDrawState without calling super, so the default link
                            // colour and underline are never applied; background marks and
                            // underline marks each get their own fixed text colour.
                            if (textStyleInfo.type == TextStyleInfo.Type.BG) {
                                ds.setColor(Color.parseColor("#524115"));
                            } else {
                                ds.setColor(Color.parseColor("#333333"));
                            }
                        }

                        @Override
                        public void onClick(View widget) {
                            mSelectableTextHelper.show(textStyleInfo);
                        }
                    };
                    if (textStyleInfo.type == TextStyleInfo.Type.BG) {
                        // A background mark gets a BackgroundColorSpan plus the click span over
                        // the same [mStart, mEnd) range; INCLUSIVE_EXCLUSIVE means text typed at
                        // the start edge would join the span.
                        ss.setSpan(new BackgroundColorSpan(Color.parseColor("#F6E1AC")), info.mStart, info.mEnd, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                        ss.setSpan(clickableSpan, info.mStart, info.mEnd, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

                    } else if (textStyleInfo.type == TextStyleInfo.Type.LINE) {
                        // The anonymous UnderlineSpan draws a 3-pixel underline in a fixed colour
                        // instead of the default thin underline in the text colour.
                        ss.setSpan(new UnderlineSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.underlineColor = Color.parseColor("#FF0000");
                                ds.underlineThickness = 3;
                                ds.setAntiAlias(true);
                                ds.setUnderlineText(true);
                            }
                        }, info.mStart, info.mEnd, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

                        ss.setSpan(clickableSpan, info.mStart, info.mEnd, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            // Setting text on the view drops the old span set in one step, so the view shows
            // exactly the spans of the current list.
            mBinding.materialTv.setText(ss);
            // Restoring marks from the server passes false so the marks just loaded are not sent
            // straight back.
            if (update) {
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
     * Same rebuild as dealTextStyle, but for the explanation view, mTextStyle2List and
     * mSelectableTextHelper2. This variant also hides the explanation section when the built text
     * is empty.
     */
    private void dealTextStyle2(boolean update) {
        try {

            String s = mBinding.originalTv.getText().toString();
            if (TextUtils.isEmpty(s)) {
                return;
            }
            SpannableStringBuilder ss = new SpannableStringBuilder(s);
            if (!mTextStyle2List.isEmpty()) {
                for (TextStyleInfo textStyleInfo : mTextStyle2List) {
                    SelectionInfo info = textStyleInfo.info;
                    ClickableSpan clickableSpan = new ClickableSpan() {

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            if (textStyleInfo.type == TextStyleInfo.Type.BG) {
                                ds.setColor(Color.parseColor("#524115"));
                            } else {
                                ds.setColor(Color.parseColor("#333333"));
                            }
                        }

                        @Override
                        public void onClick(View widget) {
                            mSelectableTextHelper2.show(textStyleInfo);
                        }
                    };
                    if (textStyleInfo.type == TextStyleInfo.Type.BG) {
                        ss.setSpan(new BackgroundColorSpan(Color.parseColor("#F6E1AC")), info.mStart, info.mEnd, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                        ss.setSpan(clickableSpan, info.mStart, info.mEnd, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);


                    } else if (textStyleInfo.type == TextStyleInfo.Type.LINE) {
                        ss.setSpan(new UnderlineSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.underlineColor = Color.parseColor("#FF0000");
                                ds.underlineThickness = 3;
                                ds.setAntiAlias(true);
                                ds.setUnderlineText(true);
                            }
                        }, info.mStart, info.mEnd, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                        ss.setSpan(clickableSpan, info.mStart, info.mEnd, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);


                    }
                }
            }
            if (TextUtils.isEmpty(ss)) {
                mBinding.originalHeadLay.setVisibility(View.GONE);
                mBinding.llOriginalSize.setVisibility(View.GONE);
                mBinding.originalTv.setVisibility(View.GONE);
            } else {
                mBinding.originalTv.setText(ss);
            }
            if (update) {
                updateMark();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends every mark from both lists as one full replacement set. Material marks are tagged
     * "article" and explanation marks "explanation", which is the same tag the restore loop in
     * initQsData uses to split them.
     */
    private void updateMark() {
        List<MarkContent> contentList = new ArrayList<>();
        if (CommUtils.isListNotEmpty(mTextStyleList)) {
            for (TextStyleInfo textStyleInfo : mTextStyleList) {
                MarkContent markContent = new MarkContent();
                markContent.type = textStyleInfo.type == TextStyleInfo.Type.BG ? "background" : "underline";
                markContent.bizField = "article";
                markContent.start = textStyleInfo.info.mStart;
                // Length counts both ends, for example mStart 3 and mEnd 7 give length 5; an entry
                // with mEnd less than mStart gives 0 or less and is dropped by the next check.
                markContent.length = textStyleInfo.info.mEnd - textStyleInfo.info.mStart + 1;
                if (markContent.length >= 1) {
                    contentList.add(markContent);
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
                    contentList.add(markContent);
                }
            }
        }
        // markId is whatever was last set by the loaded mark or the createMark observer, and the
        // list may be empty once every mark has been removed.
        mHomeVm.updateMark(mQsId, markId, contentList);

    }

    FontSizeDialog fontSizeDialog;
    FontSizeDialog fontSizeDialog2;

    /**
     * Each dialog is built once and only changes its own view's size, so the material text and the
     * explanation text scale independently.
     */
    private void initFontSizeDialog() {
        if (fontSizeDialog == null) {
            fontSizeDialog = new FontSizeDialog(getActivity(), index -> {
                // Size in sp from the dialog index: 3 gives 18, 2 gives 16, and any other index
                // keeps 14.
                int textSize = 14;
                if (index == 3) {
                    textSize = 18;
                } else if (index == 2) {
                    textSize = 16;
                }
                mBinding.materialTv.setTextSize(textSize);
            });
        }

        if (fontSizeDialog2 == null) {
            fontSizeDialog2 = new FontSizeDialog(getActivity(), index -> {
                // The explanation scale is two sp smaller: 3 gives 16, 2 gives 14, and anything
                // else gives 12.
                int textSize = 12;
                if (index == 3) {
                    textSize = 16;
                } else if (index == 2) {
                    textSize = 14;
                }
                mBinding.originalTv.setTextSize(textSize);
            });
        }
    }

    /**
     * Encodes a fixed address into a bitmap 100 dp square. It sits in the share footer, which is
     * visible only while a share image is being captured.
     */
    private void createQrCode() {
        // 生成下载地址的二维码
        Bitmap qrcodeBitmap = FileUtils.createQrCode("http://app-download.example", SizeUtils.dp2px(100), SizeUtils.dp2px(100));
        mBinding.includeShareBottom.ivQrCode.setImageBitmap(qrcodeBitmap);
    }

    /**
     * Registers every LiveData observer with this fragment as owner, so callbacks stop once the
     * fragment is destroyed.
     */
    @Override
    protected void initResponse() {
        mHomeVm.qsData.observe(this, response -> {
            if (response.isSuccess()) {
                List<QsBean> qsList = response.getData();
                // Only the first question of the response is shown; an empty successful list
                // leaves the screen as it was.
                if (CommUtils.isListNotEmpty(qsList)) {
                    QsBean qsBean = qsList.get(0);
                    initQsData(qsBean);
                }
            } else {
                showToast(response.getMessage());
            }
        });
        mHomeVm.markId.observe(this, markId -> {
            this.markId = markId;
        });

        // Handles both first pages and load-more pages; mPageIndex at delivery time decides
        // whether the list is replaced or appended.
        mHomeVm.qsCommentsData.observe(this, response -> {
            // The list is cleared before success is checked, so a failed first-page query leaves
            // the comment list empty.
            if (mPageIndex == 1) {
                mQsCommentList.clear();
            }
            if (response.isSuccess()) {
                List<QsCommentBean> list = response.getData();
                if (CommUtils.isListNotEmpty(list)) {
                    mQsCommentList.addAll(list);
                }
            }
            mQsCommentAdapter.notifyDataSetChanged();
            // Example with a page size of 20: a successful page of 15 items ends paging, a page of
            // 20 keeps load-more enabled, and a failure finishes the spinner while still allowing
            // another load.
            if (response.isSuccess() && (response.getData() == null || response.getData().size() < mPageSize)) {
                mBinding.commentRefreshLay.finishLoadMoreWithNoMoreData();
            } else {
                mBinding.commentRefreshLay.finishLoadMore();
                mBinding.commentRefreshLay.setNoMoreData(false);
            }
            // Swaps between the list and the "no comments" placeholder based on the whole
            // accumulated list, not just the last page.
            if (CommUtils.isListNotEmpty(mQsCommentList)) {
                mBinding.commentRefreshLay.setVisibility(View.VISIBLE);
                mBinding.noCommentsLay.setVisibility(View.GONE);
            } else {
                mBinding.commentRefreshLay.setVisibility(View.GONE);
                mBinding.noCommentsLay.setVisibility(View.VISIBLE);
            }
        });
        // Study and like toggles both land here; a success re-fetches the question so that
        // mIsStudy, mIsLike and the counters come from the server.
        mHomeVm.qsOperateData.observe(this, booleanResponse -> {
            if (booleanResponse.isSuccess()) {
                queryQs();
            } else {
                showToast(booleanResponse.getMessage());
            }
        });

        // After a delete the list restarts from page 1 so positions and totals match the server.
        mHomeVm.deleteCommentData.observe(this, booleanResponse -> {
            dismissLoading();
            if (booleanResponse.isSuccess()) {
                mPageIndex = 1;
                queryComments();
            } else {
                showToast(booleanResponse.getMessage());
            }
        });
        // Writes the exported document body to the local path derived from this question's id,
        // then records it in the download table.
        mHomeVm.qsDocExportData.observe(this, responseBodyResponse -> {
            dismissLoading();
            final String localPath = getDocLocalPath("real");
            FileUtils.writeResponseBodyToDisk(responseBodyResponse, localPath, new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Boolean success) {
                    // Only a successful write is recorded. loadQuestionState then re-reads the
                    // table so the icon's click switches from export to open.
                    if (success) {
                        DownloadEntity entity = new DownloadEntity();
                        entity.setData(getDocUuid("real"), mBinding.qsTitleTv.getText().toString(),
                                "doc", "地区+题型历年真题", localPath, getDocName("real"), DateUtil.getNowTime());
                        AppDataBase.getInstance().getDownloadDao().insert(entity);
                        mBinding.ivQuestionDownload.setImageResource(R.mipmap.ic_download_done);
                        loadQuestionState();
                    } else {
                        mBinding.ivQuestionDownload.setImageResource(R.mipmap.ic_download);
                        showToast("下载失败");
                    }
                }
            });

        });


        // A comment thumb re-queries from page 1 rather than patching the row, so the counts shown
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
     * Example: for question id "42" and type "real", the uuid is "42_real", the name is
     * "42_real.docx" and the path is the document download directory followed by that name.
     */
    private String getDocLocalPath(String type) {
        return FileUtils.getDocDownloadDir() + getDocName(type);
    }

    final String getDocName(String type) {
        return getDocUuid(type) + ".docx";
    }

    final String getDocUuid(String type) {
        return mQsId + "_" + type;
    }

    /**
     * Non-null only while an audio download is running; the error and completion callbacks set it
     * back to null, and the pause button cancels through it.
     */
    Downloader mDownloader;

    /**
     * Fills every section from one QsBean. Empty fields hide their section, and the method then
     * sets up audio, restores or creates marks, and refreshes the document download icon. It runs
     * again after each like or study toggle.
     */
    private void initQsData(QsBean qsBean) {
        mQsTitle = qsBean.getQsTitle();
        mBinding.readCountTv.setText("浏览：" + qsBean.getOpenCount());
        mIsStudy = qsBean.getFinished();
        mIsLike = qsBean.getLike();
        // The study button's background, text colour, left icon and label all follow the finished
        // flag; the icon's bounds must be set or setCompoundDrawables would draw nothing.
        if (mIsStudy) {
            mBinding.studyStatusTv.setBackgroundResource(R.drawable.shape_blue_corners);
            mBinding.studyStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_mark_white);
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
        if (TextUtils.isEmpty(qsBean.getTitle())) {
            mBinding.qsTitleTv.setVisibility(View.GONE);
        } else {
            mBinding.qsTitleTv.setVisibility(View.VISIBLE);
            mBinding.qsTitleTv.setText(qsBean.getTitle());
        }
        if (TextUtils.isEmpty(qsBean.getArticle())) {
            mBinding.materialHeadLay.setVisibility(View.GONE);
            mBinding.materialTv.setVisibility(View.GONE);
            mBinding.llMaterialSize.setVisibility(View.GONE);
        } else {
            mBinding.materialHeadLay.setVisibility(View.VISIBLE);
            mBinding.llMaterialSize.setVisibility(View.VISIBLE);
            mBinding.materialTv.setVisibility(View.VISIBLE);
            // The parsed HTML is what dealTextStyle later reads, so mark restore must come after
            // this setText.
            mBinding.materialTv.setText(HtmlCompat.fromHtml(qsBean.getArticle(), HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS));
        }
        // An empty answer hides both its header and body; otherwise only the header is made
        // visible and the body keeps its current visibility, leaving it collapsed until tapped.
        if (TextUtils.isEmpty(qsBean.getAnswer())) {
            mBinding.answerHeadLay.setVisibility(View.GONE);
            mBinding.answerLay.setVisibility(View.GONE);
        } else {
            mAnswer = qsBean.getAnswer();
            mBinding.answerHeadLay.setVisibility(View.VISIBLE);
            mBinding.answerTv.setText(qsBean.getAnswer());
        }
        if (TextUtils.isEmpty(qsBean.getExplanation())) {
            mBinding.originalHeadLay.setVisibility(View.GONE);
            mBinding.originalTv.setVisibility(View.GONE);
            mBinding.llOriginalSize.setVisibility(View.GONE);
        } else {
            mBinding.originalHeadLay.setVisibility(View.VISIBLE);
            mBinding.originalTv.setText(HtmlCompat.fromHtml(qsBean.getExplanation(), HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS));
        }
        // The type chip depends on the type name; mQsTypeId and mQsTypeName keep their old values
        // when the name is empty, but the chip is hidden then.
        if (!TextUtils.isEmpty(qsBean.getQuestionTypeName())) {
            mQsTypeId = qsBean.getQuestionTypeId();
            mQsTypeName = qsBean.getQuestionTypeName();
            mBinding.typeTv.setVisibility(View.VISIBLE);
            mBinding.typeTv.setText(mQsTypeName);
        } else {
            mBinding.typeTv.setVisibility(View.GONE);
        }

        mBinding.likeNumTv.setText(String.valueOf(qsBean.getLikeCount()));
        mBinding.likeImv.setImageResource(qsBean.getLike() ? R.mipmap.ic_like_red : R.mipmap.ic_like_gray);

        // Every child of the bottom like bar gets the liked state as its selected flag, so
        // selector drawables and colours switch together.
        for (int i = 0; i < mBinding.llZan.getChildCount(); i++) {
            mBinding.llZan.getChildAt(i).setSelected(qsBean.getLike());
        }

        mBinding.tvZanNum.setText(String.valueOf(qsBean.getLikeCount()));
        mBinding.shareNumTv.setText(String.valueOf(qsBean.getShareCount()));
        mBinding.tvShareNum.setText(String.valueOf(qsBean.getShareCount()));
        // Guests go to login. Otherwise every audio media of this question becomes a dialog entry
        // flagged isCur; with no audio, the dialog gets an empty list.
        mBinding.llDownload.setOnClickListener(v -> {
            if (!DataUtil.isLogin()) {
                LoginActivity.start(getActivity());
                return;
            }
            List<ResourceDownloadBean> resourceDownloadBeans = new ArrayList<>();

            List<QsMediaBean> media = qsBean.getMedia();
            if (CommUtils.isListNotEmpty(media)) {
                for (QsMediaBean qsMediaBean : media) {
                    if ("audio".equals(qsMediaBean.getType())) {
                        ResourceDownloadBean audioBean = new ResourceDownloadBean(qsMediaBean.getId(), qsBean.getTitle(), qsMediaBean.getPublicURL(), "", "题目音频");
                        audioBean.isCur = true;
                        resourceDownloadBeans.add(audioBean);
                    }
                }
            }
            ResourceDownloadDialog dialog = new ResourceDownloadDialog(getActivity(), resourceDownloadBeans);
            dialog.show();


        });
        // Only the first media of type "audio" drives the inline player; one without a public URL
        // hides the audio row.
        QsMediaBean fileMedia = null;
        List<QsMediaBean> media = qsBean.getMedia();
        if (CommUtils.isListNotEmpty(media)) {
            for (QsMediaBean qsMediaBean : media) {
                if ("audio".equals(qsMediaBean.getType())) {
                    fileMedia = qsMediaBean;
                    break;
                }
            }
        }
        if (fileMedia == null || TextUtils.isEmpty(fileMedia.getPublicURL())) {
            mBinding.audioLay.setVisibility(View.GONE);
        } else {
            mBinding.audioLay.setVisibility(View.VISIBLE);
            final String uuid = fileMedia.getId();
            // The duration falls back to zero when the extra data is absent, and intValue
            // truncates, so 125.7 becomes 125.
            BigDecimal duration = fileMedia.getExtraJSON() != null ? fileMedia.getExtraJSON().getDuration() : BigDecimal.ZERO;

            final DownloadEntity downloadEntity = AppDataBase.getInstance().getDownloadDao().queryByUuid(uuid);
            // A stored entry counts as downloaded only when its file still exists; otherwise the
            // player streams the URL and the icon offers a download.
            if (downloadEntity != null && !TextUtils.isEmpty(downloadEntity.getLocalPath()) && new File(downloadEntity.getLocalPath()).exists()) {
                mBinding.downloadIconImv.setImageResource(R.mipmap.ic_download_done);
                mBinding.audioView.init(downloadEntity.getLocalPath(), duration.intValue());
            } else {
                mBinding.downloadIconImv.setImageResource(R.mipmap.ic_download);
                final String url = fileMedia.getPublicURL();
                mBinding.audioView.init(url, duration.intValue());
                mBinding.downloadIconImv.setOnClickListener(v -> {
                    AudioDownloadBean bean = new AudioDownloadBean(uuid, qsBean.getQsTitle(), "audio", "题目音频", url);
                    // Each tap creates a fresh downloader into the audio directory; the callbacks
                    // swap the icon, the pause button and the progress text.
                    mDownloader = Downloader.create(FileUtils.getAudioDownloadDir(), bean).setDownloadListener(new Downloader.DownloadListener<AudioDownloadBean>() {
                        @Override
                        public void onSuccess(BaseDownloadTask task, int totalBytes) {

                        }

                        @Override
                        public void onPause(BaseDownloadTask task) {
                            mBinding.downloadIconImv.setVisibility(View.VISIBLE);
                            mBinding.downloadPauseImv.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(BaseDownloadTask task, int errorCode) {
                            mDownloader = null;
                            mBinding.downloadIconImv.setVisibility(View.VISIBLE);
                            mBinding.progressTv.setVisibility(View.GONE);
                            mBinding.downloadPauseImv.setVisibility(View.GONE);
                            mBinding.progressTv.setText("");
                        }

                        @Override
                        public void onStart(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        public void onProgress(BaseDownloadTask task, BigDecimal progress, int soFarBytes, int totalBytes) {
                            mBinding.downloadIconImv.setVisibility(View.GONE);
                            mBinding.progressTv.setVisibility(View.VISIBLE);
                            mBinding.downloadPauseImv.setVisibility(View.VISIBLE);
                            // Shows the raw BigDecimal, so the text carries whatever scale the
                            // downloader reports.
                            mBinding.progressTv.setText(("下载中..." + progress + "%"));
                        }

                        @Override
                        public void onCompleted(List<AudioDownloadBean> downloadBeanList) {
                            mDownloader = null;
                            mBinding.downloadIconImv.setVisibility(View.VISIBLE);
                            mBinding.downloadIconImv.setImageResource(R.mipmap.ic_download_done);
                            mBinding.downloadPauseImv.setVisibility(View.GONE);
                            mBinding.progressTv.setVisibility(View.GONE);
                            mBinding.progressTv.setText("");
                            // Only the first bean is recorded, matching the single bean this
                            // downloader was created with.
                            AudioDownloadBean downloadBean = downloadBeanList.get(0);
                            DownloadEntity entity = new DownloadEntity();
                            entity.setData(downloadBean.getUuid(), downloadBean.getTitle(), downloadBean.getFileType(),
                                    downloadBean.getType(), downloadBean.getLocalPath(), downloadBean.getFileName(), DateUtil.getNowTime());
                            AppDataBase.getInstance().getDownloadDao().insert(entity);
                            // The click listener is cleared once the file is stored, so a second
                            // tap cannot start another download.
                            mBinding.downloadIconImv.setOnClickListener(null);
                            mBinding.downloadIconImv.setImageResource(R.mipmap.ic_download_done);
                        }
                    });
                    mDownloader.start();
                });
            }
        }
        // Without a server mark record one is requested and its id arrives through the markId
        // observer. With one, its contents replace both local style lists.
        if (qsBean.mark == null) {
            createMark();
        } else {
            markId = qsBean.mark.id;
            // An empty saved list leaves the local lists and spans untouched.
            if (CommUtils.isListNotEmpty(qsBean.mark.contentJSON)) {
                mTextStyleList.clear();
                mTextStyle2List.clear();
                for (MarkContent markContent : qsBean.mark.contentJSON) {
                    // Entries with zero or negative length are skipped, and any bizField other
                    // than "article" goes to the explanation list.
                    if (markContent.length > 0) {
                        if ("article".equals(markContent.bizField)) {
                            mTextStyleList.add(markContent.trans());
                        } else {
                            mTextStyle2List.add(markContent.trans());
                        }
                    }
                }
                // false avoids echoing the restored marks back to the server.
                dealTextStyle(false);
                dealTextStyle2(false);
            }
        }
        loadQuestionState();
    }

    /**
     * Decides what the document icon does: open the stored .docx when its file exists, otherwise
     * request an export. It is called again after a successful export so the handler switches.
     */
    final void loadQuestionState() {
        // The id is captured now so the export click sends the id current at setup time.
        final String qsId = mQsId;
        mBinding.ivQuestionDownload.setVisibility(View.VISIBLE);
        final DownloadEntity downloadEntity = AppDataBase.getInstance().getDownloadDao().queryByUuid(getDocUuid("real"));
        if (downloadEntity != null && !TextUtils.isEmpty(downloadEntity.getLocalPath()) && new File(downloadEntity.getLocalPath()).exists()) {
            mBinding.ivQuestionDownload.setOnClickListener(v -> {
                if (downloadEntity.getLocalPath() != null) {
                    FileUtils.openWordFile((AppCompatActivity) getActivity(), downloadEntity.getLocalPath());
                } else {
                    ToastUtils.showShort("数据有误，请检查媒体资源");
                }
            });
            mBinding.ivQuestionDownload.setImageResource(R.mipmap.ic_download_done);
        } else {
            mBinding.ivQuestionDownload.setImageResource(R.mipmap.ic_download);
            mBinding.ivQuestionDownload.setOnClickListener(v -> {
                // Only starts the request; the file write and table insert happen in the
                // qsDocExportData observer.
                mHomeVm.exportQsDocById(qsId);
            });
        }
    }

    //获取文章详细信息
    private void queryQs() {
        mHomeVm.getQuestion(mQsId, mModule);
    }

    private void createMark() {
        mHomeVm.createMark(mQsId);
    }

    //获取文章评论列表
    private void queryComments() {
        // The second and third arguments are passed unchanged; the page, size and sort come from
        // the fields above.
        mHomeVm.getComments(mQsId, true, "_NULL", mPageIndex, mPageSize, mSort);
    }

    //文章学习
    private void setStudy() {
        // Only the study flag is set, to the negation of the last loaded state, and the like field
        // is null so it is not sent as a change.
        QsOpearteParams qsOpearteParams = new QsOpearteParams(!mIsStudy, null, mQsId);
        mHomeVm.qsOperate(qsOpearteParams);
    }

    //文章点赞
    private void like() {
        // Mirror of setStudy: only the like flag is set, again negated from the last loaded state.
        QsOpearteParams qsOpearteParams = new QsOpearteParams(null, !mIsLike, mQsId);
        mHomeVm.qsOperate(qsOpearteParams);
    }

    //删除评论
    private void deleteQsComment(String qsCommentId) {
        // The loading indicator is closed by the deleteCommentData observer whether or not the
        // delete succeeds.
        showLoading();
        mHomeVm.deleteQsComment(qsCommentId);
    }

    //评论点赞
    private void thumbQsComment(String qsCommentId, boolean like) {
        showLoading();
        // The new like state is passed in by the caller as the negation of the comment's current
        // flag.
        QsCommentOpearteParams qsCommentOpearteParams = new QsCommentOpearteParams(like, qsCommentId);
        mHomeVm.qsCommentThumb(qsCommentOpearteParams);
    }

    /**
     * Starts QsDetailActivity with the question id under "qs_id", the same key init reads from its
     * arguments.
     */
    public static void start(Context context, String qsId) {
        Intent intent = new Intent(context, QsDetailActivity.class);
        intent.putExtra("qs_id", qsId);
        context.startActivity(intent);
    }

    /**
     * Snapshots taken by shareImage of which sections were visible before the capture, so
     * resetShare can put them back.
     */
    private boolean isMaterialTvShowBeforeScreen;
    private boolean isAnswerLayShowBeforeScreen;

    private boolean isOriginalTvShowBeforeScreen;

    /**
     * Undoes shareImage: hides the share header and QR footer, restores each section from the
     * snapshot and shows the comments area again.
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
     * Guards the capture so it runs at most once per shareImage call, even if several layout
     * passes fire.
     */
    boolean screening;

    /**
     * Expands every section, shows the share header and QR footer and hides the comments, then
     * waits for the next layout pass so the scroll view captures the expanded content.
     */
    private void shareImage() {
        showLoading();

        // isShown is false when any ancestor is hidden, so a collapsed section is recorded as
        // hidden.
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
        mBinding.scrollNsv.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener is removed at its first call, so later layouts, including
                        // those after resetShare, do not capture again.
                        mBinding.scrollNsv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        if (!screening) {
                            screening = true;
                            File file = FileUtils.getFileByView(mBinding.scrollNsv);
                            // getExternalCacheDir is used without a null check; compressed images
                            // go into its "luban_images" folder, created when missing.
                            String targetDir = mContext.getExternalCacheDir().getAbsolutePath() + "/luban_images";
                            File tarFile = new File(targetDir);
                            if (!tarFile.exists()) {
                                tarFile.mkdirs();
                            }
                            Luban.Builder builder = Luban.with(mContext);
                            builder.load(file);
                            // Luban's ignoreBy is in kilobytes, so files of 100 KB or less are not
                            // compressed. The filter skips empty paths and GIFs.
                            builder.ignoreBy(100)
                                    .setTargetDir(targetDir)
                                    .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                                    .setCompressListener(new OnCompressListener() {
                                        @Override
                                        public void onStart() {
                                        }

                                        @Override
                                        public void onSuccess(File file) {
                                            dismissLoading();
                                            // The image reaches ShareActivity through the static
                                            // App.shareFile, which must be set before start is
                                            // called.
                                            App.shareFile = file;
                                            ShareActivity.start(getActivity());
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // 压缩失败时分享原截图
                                            dismissLoading();
                                            // On compression failure the uncompressed capture is
                                            // shared instead, so sharing proceeds either way.
                                            App.shareFile = file;
                                            ShareActivity.start(getActivity());
                                        }
                                    }).launch();
                        }

                    }
                });
    }

    private void reportError() {
        ErrorReportActivity.start(mContext, mQsId);
    }


    private CommonDialog mCommonDialog;

    /**
     * Each call builds a new dialog, and confirming deletes that comment; the reference is dropped
     * on dismiss.
     */
    private void showDeleteDialog(String qsCommentId) {
        mCommonDialog = new CommonDialog(mContext, () -> {
            deleteQsComment(qsCommentId);
        }, "您确定要删除该条数据吗?");
        mCommonDialog.setOnDismissListener(dialog -> {
            mCommonDialog = null;
        });
        mCommonDialog.show();
    }

    /**
     * Login-gated actions send guests to LoginActivity and do nothing else. Section headers toggle
     * their bodies, and the filter flips the sort and reloads page 1.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.studyStatusTv:
                if (DataUtil.isLogin()) {
                    setStudy();
                } else {
                    LoginActivity.start(mContext);
                }
                break;
            case R.id.materialHeadLay:
                // Reads the current visibility, then flips the body and its font-size row
                // together; the arrow turns 180 degrees when expanding and back to 0 when
                // collapsing.
                boolean isMaterialTvShow = mBinding.materialTv.isShown();
                mBinding.materialTv.setVisibility(isMaterialTvShow ? View.GONE : View.VISIBLE);
                mBinding.llMaterialSize.setVisibility(isMaterialTvShow ? View.GONE : View.VISIBLE);
                mBinding.mExpandImv.setRotation(isMaterialTvShow ? 0 : 180);
                break;
            case R.id.answerHeadLay:
                boolean isAnswerLayShow = mBinding.answerLay.isShown();
                mBinding.answerLay.setVisibility(isAnswerLayShow ? View.GONE : View.VISIBLE);
                mBinding.aExpandImv.setRotation(isAnswerLayShow ? 0 : 180);
                break;
            case R.id.originalHeadLay:
                boolean isOriginalTvShow = mBinding.originalTv.isShown();
                mBinding.originalTv.setVisibility(isOriginalTvShow ? View.GONE : View.VISIBLE);
                mBinding.llOriginalSize.setVisibility(isOriginalTvShow ? View.GONE : View.VISIBLE);
                mBinding.oExpandImv.setRotation(isOriginalTvShow ? 0 : 180);
                break;
            case R.id.typeTv:
                // Passes the type id and name kept from the last load; both are null if no load
                // has set them.
                QsListForTypeActivity.start(mContext, mQsTypeId, mQsTypeName, mModule);
                break;
            // The bottom-bar like and the in-page like share one handler, so both send the same
            // toggle.
            case R.id.ll_zan:
            case R.id.likeLay:
                if (DataUtil.isLogin()) {
                    like();
                } else {
                    LoginActivity.start(mContext);
                }
                break;
            // Sharing needs no login, unlike most actions here.
            case R.id.ll_share:
            case R.id.shareLay:
                shareImage();
                break;
            case R.id.replyLay:
                if (DataUtil.isLogin()) {
                    QsCommentActivity.start(mContext, mQsId, mQsTitle);
                } else {
                    LoginActivity.start(mContext);
                }
                break;
            case R.id.filterImv:
            case R.id.filterTv:
                // Any value other than "-topReplyCount" switches back to it, so the two values
                // alternate with the label text.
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
            case R.id.gridImv:
            case R.id.toGridTv:
                GridTextActivity.start(mContext, mAnswer);
                break;
            case R.id.feedbackImv:
                if (DataUtil.isLogin()) {
                    reportError();
                } else {
                    LoginActivity.start(mContext);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Beyond the base handling, only event code 2 is handled, and it just logs the data.
     */
    @Override
    protected <T> void dealWithEvent(int eventCode, T data) {
        super.dealWithEvent(eventCode, data);
        if (eventCode == 2) {
            LogUtils.e("分享:" + data);
        }
    }

    NoteQuestionDialog noteDialog;

    /**
     * Built once with this question's id; both of its callbacks are empty.
     */
    private void initNoteDialog() {
        if (noteDialog == null) {
            noteDialog = new NoteQuestionDialog(getActivity(), mQsId, new NoteQuestionDialog.OnOperateListener() {
                @Override
                public void onClickLocation() {

                }

                @Override
                public void onClickShotPic() {

                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses inline audio so it does not keep playing while the fragment is off screen.
        mBinding.audioView.onPause();
    }

    @Override
    public void onResume() {
        // Reloads the first comment page on every resume, so comments posted or deleted in other
        // screens appear on return.
        super.onResume();
        mPageIndex = 1;
        queryComments();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the audio view after the base class has finished its own teardown.
        mBinding.audioView.onDestroy();
    }

    @Override
    protected void onLazyLoad() {
    }
}
