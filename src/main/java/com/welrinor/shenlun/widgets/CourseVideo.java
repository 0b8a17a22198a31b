/*
 * Extends the base video player with a danmaku (scrolling comment) overlay, 15-second skip
 * buttons, a playback speed picker and an extra bottom row used in full screen. init finds the
 * views and wires them; when the video is prepared, onPrepareDanmaku prepares the danmaku view,
 * and its prepared() callback starts it, applies any pending seek and the show flag, then loads
 * the beans given to setDanmuData. Full screen uses a second instance: cloneParams copies the
 * listener, comment list and like flag into it, resolveFullVideoShow hands over position and show
 * state, and resolveNormalVideoShow takes them back and releases that instance's danmaku view. The
 * static mSpeed keeps the chosen speed across both instances.
 */
package com.welrinor.shenlun.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.model.bean.DanMuBean;
import com.welrinor.shenlun.model.bean.SpeedBean;
import com.welrinor.shenlun.ui.adapter.BaseAdapter;
import com.welrinor.shenlun.ui.adapter.DanmakuAdapter;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.Logger;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.loader.android.DanmakuLoaderFactory;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.parser.IDataSource;
import master.flame.danmaku.ui.widget.DanmakuView;

import moe.codeest.enviews.ENDownloadView;

public class CourseVideo extends StandardGSYVideoPlayer {
    /**
     * Static, so it is shared by every instance; setSpeed writes it and initSpeed reads it, which
     * lets a new full-screen instance start at the speed picked in the windowed one.
     */
    public static float mSpeed=1f;
    private DanmakuContext mDanmakuContext;
    private BaseDanmakuParser mParser;
    private IDanmakuView mDanmakuView;
    private File mDanmakuFile;
    /**
     * -1 means no pending seek. onSeekComplete and resolveFullVideoShow store a position here
     * while the danmaku view is not yet prepared, and prepared() applies it and resets it to -1.
     */
    private long mDanmakuStartSeekPosition = -1;
    /**
     * Copied between the windowed and full-screen instances, and applied to the view by
     * resolveDanmakuShow.
     */
    private boolean mDanmaKuShow = true;


    // 15s硬回退、硬前进
    ImageView backwardImv, forwardImv;

    /**
     * Callbacks to the host for actions this view passes on rather than handling itself; every
     * call site checks that a listener is set, so a null listener just drops the event.
     */
    public interface OnOperateListener{
        void clickSpeed();

        void clickDanmuSwitch(boolean isShow);
        void clickZanSwitch(boolean isZan);

        void clickSendDanmu();
        void onSpeedClick(float speed);
    }

    private OnOperateListener onOperateListener;

    public void setOnOperateListener(OnOperateListener onOperateListener) {
        this.onOperateListener = onOperateListener;
    }

    /**
     * Copied into the full-screen instance by cloneParams.
     */
    boolean isZanFlag=false;
    public CourseVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CourseVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseVideo(Context context) {
        super(context);
    }

    @Override
    protected void init(Context context) {
        // The views looked up below come from the layout named by getLayoutId, so the base init
        // has to run first.
        super.init(context);

        backwardImv = findViewById(R.id.backwardImv);
        forwardImv = findViewById(R.id.forwardImv);
        backwardImv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clamped at zero, e.g. at 10 000 ms the target is max(-5000, 0) = 0.
                long target = Math.max(getCurrentPositionWhenPlaying() - 15 * 1000, 0);
                seekTo(target);
            }
        });

        forwardImv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clamped at the duration, e.g. at 95 000 ms of a 100 000 ms video the target is
                // 100 000.
                long target = Math.min(getCurrentPositionWhenPlaying() + 15 * 1000, getDuration());
                seekTo(target);
            }
        });

        initDanmaku();
        // initSpeed has to find hSpeedTv before its own closing setSpeed call, because setSpeed
        // writes that label.
        initSpeed();

        // The cover is forced visible only for the listed state codes; in other states the base
        // class keeps its own choice.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1 || mCurrentState == 0 || mCurrentState == 7)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
        // Back goes through the Activity's normal back handling; it does nothing if the context is
        // not an Activity, and any exception is printed, not rethrown.
        mBackButton.setOnClickListener(v -> {
            try {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Runs after initSpeed, so the tv_speed click listener set there, which calls clickSpeed,
        // replaces the one initSpeed could have set on the same view.
        rlBottomMoreLogic();

        Debuger.enable();
    }

    RecyclerView rvSpeed;
    TextView speedFullTv;

    TextView hSpeedTv;
    BaseAdapter<SpeedBean> speedAdapter;

    List<SpeedBean> speedList;

    private void initSpeed() {
        rvSpeed = findViewById(R.id.rv_speed);
        speedFullTv = findViewById(R.id.tv_speed);// 全屏的速度按钮

        hSpeedTv = findViewById(R.id.hSpeedTv);
        // The inline speed label belongs only to the windowed instance; full screen uses
        // speedFullTv and the list picker.
        hSpeedTv.setVisibility(!mIfCurrentIsFullscreen ? VISIBLE : GONE);
        Logger.Companion.d("TAGTAGTAGTAG","initSpeed "+this);

        hSpeedTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               if(onOperateListener!=null){
                   onOperateListener.onSpeedClick(getSpeed());
               }
            }
        });

        speedList = new ArrayList<>();

        speedList.add(new SpeedBean(0.75f, false));
        speedList.add(new SpeedBean(1.0f, false));
        speedList.add(new SpeedBean(1.25f, false));
        speedList.add(new SpeedBean(1.5f, false));
        speedList.add(new SpeedBean(2f, false));

        // Exact float comparison against the shared speed; it matches because mSpeed is normally
        // set from these same literals, and a value such as 1.1 would leave no entry selected.
        for (SpeedBean bean : speedList) {
            bean.isSelect = (bean.speed == mSpeed);
        }


        speedAdapter = new BaseAdapter<SpeedBean>(R.layout.item_video_speed, speedList) {
            @Override
            public void onUpdate(BaseViewHolder helper, SpeedBean item, int pos) {
                helper.setText(R.id.tv, item.speed + "");
                helper.setTextColor(R.id.tv, Color.parseColor(item.isSelect ? "#3D7EF6" : "#ffffff"));
                // Each row gets an equal share of the screen height, e.g. 1080 px / 5 entries =
                // 216 px, so the list spans the screen vertically.
                helper.getView(R.id.tv).getLayoutParams().height= ScreenUtils.getScreenHeight()/speedList.size();
            }
        };

        // Clears every flag, marks the tapped entry, applies its speed, redraws so the highlight
        // colour moves, then hides the list; errors are printed and the list stays as it was.
        speedAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                for (SpeedBean bean : speedAdapter.getData()) {
                    bean.isSelect = false;
                }
                SpeedBean speedBean = speedAdapter.getData().get(position);
                speedBean.isSelect = true;
                setSpeed(speedBean.speed);

                speedAdapter.notifyDataSetChanged();

                rvSpeed.setVisibility(GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        rvSpeed.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSpeed.setAdapter(speedAdapter);

        // Applies the shared speed to this instance and refreshes the label and flags.
        setSpeed(mSpeed);
    }

    public void setThumbVisibility(boolean isShow){
        mThumbImageViewLayout.setVisibility(isShow?VISIBLE:GONE);
    }
    public void setZanFlag(boolean zanFlag) {
        isZanFlag = zanFlag;
    }

    private void initDanmaku() {
        mDanmakuView = (DanmakuView) findViewById(R.id.danmaku_view);

        // 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 5); // 滚动弹幕最大显示5行
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, false);

        // The adapter is given to SpannedCacheStuffer so that comments can mix images and text.
        DanmakuAdapter danmakuAdapter = new DanmakuAdapter(mDanmakuView);
        mDanmakuContext = DanmakuContext.create();
        // Stroke style with width 3, no merging of duplicate comments, scroll speed and text size
        // both scaled by 1.2, and the line and overlap limits built above.
        mDanmakuContext.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3).setDuplicateMergingEnabled(false).setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)
                .setCacheStuffer(new SpannedCacheStuffer(), danmakuAdapter) // 图文混排使用SpannedCacheStuffer
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair);
        if (mDanmakuView != null) {
            if (mDanmakuFile!=null){
                mParser = createParser(this.getIsStream(mDanmakuFile));
            }
            mParser =createParser(this.getResources().openRawResource(R.raw.comments));
            // prepared() is the one place a pending seek is applied, so the order start, seek,
            // reset to -1, show state, load keeps comments in step with the video.
            mDanmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void prepared() {

                    if (getDanmakuView() != null) {
                        getDanmakuView().start();
                        if (getDanmakuStartSeekPosition() != -1) {
                            resolveDanmakuSeek(CourseVideo.this, getDanmakuStartSeekPosition());
                            setDanmakuStartSeekPosition(-1);
                        }
                        resolveDanmakuShow();
                        // View.post puts the load on the UI thread's queue, so it runs after this
                        // callback returns.
                        post(() -> loadDanmu());
                    }
                }

                @Override
                public void updateTimer(DanmakuTimer timer) {

                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {

                }

                @Override
                public void drawingFinished() {

                }
            });
            // Rendered comments are cached as bitmaps instead of being redrawn each frame.
            mDanmakuView.enableDanmakuDrawingCache(true);
        }
    }

    @Override
    protected void updateStartImage() {
        // Only the playing and error states get the pause icon; every other state shows play.
        ImageView imageView = (ImageView) mStartButton;
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            imageView.setImageResource(R.drawable.svg_video_pause);
        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            imageView.setImageResource(R.drawable.svg_video_pause);
        } else {
            imageView.setImageResource(R.drawable.svg_video_play);
        }
    }


    @Override
    public int getEnlargeImageRes() {
        return R.mipmap.icon_video_to_full;
    }
    @Override
    protected void changeUiToNormal() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        // The lock button appears only in full screen and only when locking is enabled.
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        updateStartImage();
        // Resets the loading animation when the progress view is an ENDownloadView.
        if (mLoadingProgressBar instanceof ENDownloadView) {
            ((ENDownloadView) mLoadingProgressBar).reset();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.custom_course_video;
    }

    @Override
    protected void resolveFullVideoShow(Context context, final GSYBaseVideoPlayer gsyVideoPlayer, FrameLayout frameLayout) {
        super.resolveFullVideoShow(context, gsyVideoPlayer, frameLayout);
        // gsyVideoPlayer is the new full-screen instance; its danmaku view is not prepared yet, so
        // the position is stored as a pending seek that prepared() applies once onPrepareDanmaku
        // has prepared it.
        CourseVideo CourseVideo = (CourseVideo) gsyVideoPlayer;
        CourseVideo.setDanmakuStartSeekPosition(getCurrentPositionWhenPlaying());
        CourseVideo.setDanmaKuShow(getDanmaKuShow());
        onPrepareDanmaku(CourseVideo);
    }


    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The base class builds the full-screen player; getCurrentPlayer then returns that
        // instance, so each CourseVideo reference below configures it, while hSpeedTv and setSpeed
        // refer to this windowed instance.
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        getCurrentPlayer().getFullscreenButton().setVisibility(View.GONE);
        CourseVideo CourseVideo = (CourseVideo) getCurrentPlayer();
        CourseVideo.rlBottomMore.setVisibility(VISIBLE);
        CourseVideo.tvDanmuSend.setVisibility(mDanmaKuShow?VISIBLE:GONE);
        CourseVideo.viewDanmuSwitch.setSelected(!mDanmaKuShow);
        // Replaces the clickSpeed listener that rlBottomMoreLogic set on this same view, so in
        // full screen the speed button opens the in-player list and fills it from the windowed
        // instance's speedList.
        CourseVideo.speedFullTv.setOnClickListener(v -> {
            CourseVideo.speedAdapter.setNewData(speedList);
            CourseVideo.rvSpeed.setVisibility(VISIBLE);
        });

        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) CourseVideo.mStartButton.getLayoutParams();
        // Full screen uses 75 dp side margins for the start button; backToNormal puts back 38 dp.
        layoutParams.leftMargin = SizeUtils.dp2px(75);
        layoutParams.rightMargin = SizeUtils.dp2px(75);
        CourseVideo.mStartButton.setLayoutParams(layoutParams);

        hSpeedTv.setVisibility(GONE);

        setSpeed(mSpeed);

        Logger.Companion.d("TAGTAGTAGTAG","startWindowFullscreen "+this);
        return gsyBaseVideoPlayer;
    }

    @Override
    public void onBackFullscreen() {
        super.onBackFullscreen();
        // The full-screen instance wrote the static mSpeed, so reapplying it here makes the inline
        // label show the speed picked in full screen.
        hSpeedTv.setVisibility(VISIBLE);
        setSpeed(mSpeed);

        Logger.Companion.d("TAGTAGTAGTAG","onBackFullscreen "+this);
    }

    @Override
    protected void backToNormal() {
        // Runs on the instance that returns to windowed mode, undoing what startWindowFullscreen
        // changed on the full-screen one.
        super.backToNormal();

        mFullscreenButton.setVisibility(View.VISIBLE);

        rlBottomMore.setVisibility(GONE);
        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) mStartButton.getLayoutParams();
        layoutParams.leftMargin = SizeUtils.dp2px(38);
        layoutParams.rightMargin = SizeUtils.dp2px(38);
        mStartButton.setLayoutParams(layoutParams);
    }

    protected void rlBottomMoreLogic() {
        rlBottomMore = findViewById(R.id.rl_bottom_more);

        tvDanmuSend = findViewById(R.id.tv_danmu_send);
        viewDanmuSwitch = findViewById(R.id.view_danmu_switch);
        findViewById(R.id.tv_speed).setOnClickListener(v -> {
            if(onOperateListener!=null){
                onOperateListener.clickSpeed();
            }
        });

        // The switch's selected state means comments are hidden, and the send button is shown only
        // while they are visible.
        viewDanmuSwitch.setOnClickListener(v -> {
            switchDanmuShow();
            tvDanmuSend.setVisibility(mDanmaKuShow?VISIBLE:GONE);
            viewDanmuSwitch.setSelected(!mDanmaKuShow);
            if(onOperateListener!=null){
                onOperateListener.clickDanmuSwitch(mDanmaKuShow);
            }
        });
        findViewById(R.id.tv_danmu_send).setOnClickListener(v -> {
            if(onOperateListener!=null){
                onOperateListener.clickSendDanmu();
            }
        });
    }

    RelativeLayout rlBottomMore;
    TextView tvDanmuSend;
    View viewDanmuSwitch;
    /**
     * Shared by reference with the full-screen instance through cloneParams, and filled by
     * setDanmuData.
     */
    List<DanMuBean> danMuBeanList=new ArrayList<>();

    @Override
    protected void lockTouchLogic() {
        // Locking also hides every control, skip buttons included; unlocking only swaps the icon
        // and the flag.
        if (mLockCurScreen) {
            mLockScreen.setImageResource(R.mipmap.icon_video_lock_no);
            mLockCurScreen = false;
        } else {
            mLockScreen.setImageResource(R.mipmap.icon_video_lock);
            mLockCurScreen = true;
            hideAllWidget();
        }
    }
    @Override
    protected void hideAllWidget() {
        super.hideAllWidget();
        setViewShowState(forwardImv, INVISIBLE);
        setViewShowState(backwardImv, INVISIBLE);
    }

    @Override
    protected void changeUiToClear() {
        super.changeUiToClear();
        setViewShowState(forwardImv, GONE);
        setViewShowState(backwardImv, GONE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        // Both skip buttons follow mNeedLockFull: visible when it is true, gone when it is false.
        setViewShowState(forwardImv, mNeedLockFull?VISIBLE:GONE);
        setViewShowState(backwardImv, !mNeedLockFull?GONE:VISIBLE);
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // The danmaku view is prepared only once the video itself is prepared.
        onPrepareDanmaku(this);
    }

    private void loadDanmu(){
        // Does nothing unless the view is prepared, a parser exists and there is data. It runs
        // again from the view's prepared() callback.
        if (getDanmakuView() != null && getDanmakuView().isPrepared() && getParser() != null&&CommUtils.isListNotEmpty(danMuBeanList)) {
            for (DanMuBean danMuBean:danMuBeanList){
                addDanmu(danMuBean);
            }
        }
    }

    /**
     * An empty list leaves the current comments in place. Otherwise the contents are replaced in
     * the same list object, which the full-screen instance also holds. Nothing is drawn here;
     * loadDanmu adds the comments later.
     */
    public void setDanmuData(List<DanMuBean> danmuList) {
        if(CommUtils.isListEmpty(danmuList)){
            return;
        }
        this.danMuBeanList.clear();
        this.danMuBeanList.addAll(danmuList);
    }

    @Override
    public void onVideoPause() {
        super.onVideoPause();
        // Comments pause and resume with the video, so their timeline does not run ahead.
        danmakuOnPause();
    }

    @Override
    public void onVideoResume(boolean seek) {
        super.onVideoResume(seek);
        danmakuOnResume();
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        // Releases this instance's danmaku view; a later onPrepareDanmaku skips preparing it only
        // if it still reports prepared.
        releaseDanmaku(this);
    }

    @Override
    public void onAutoCompletion() {
        if (mIfCurrentIsFullscreen) {
            // Leaves full screen first, so that completion is handled by the windowed player.
            GSYVideoManager.backFromWindowFull(getContext());
        }
        super.onAutoCompletion();
        LogUtils.e("onAutoCompletion");
    }

    @Override
    public void onSeekComplete() {
        super.onSeekComplete();
        // The player position after the seek, in ms.
        int time = getCurrentPositionWhenPlaying();
        // Both branches need mHadPlay; a seek before playback has started is not passed on to the
        // comments at all.
        if (mHadPlay && getDanmakuView() != null && getDanmakuView().isPrepared()) {
            resolveDanmakuSeek(this, time);
        } else if (mHadPlay && getDanmakuView() != null && !getDanmakuView().isPrepared()) {
            setDanmakuStartSeekPosition(time);
        }
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        CourseVideo sf = (CourseVideo) from;
        CourseVideo st = (CourseVideo) to;
        // The listener and comment list are shared as the same objects rather than copied, so the
        // windowed and full-screen instances act on one list.
        st.onOperateListener=sf.onOperateListener;
        st.danMuBeanList=sf.danMuBeanList;
        st.isZanFlag=sf.isZanFlag;

        super.cloneParams(from, to);
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        // gsyVideoPlayer is the full-screen instance being closed: its show flag and position go
        // to this instance's view, then its own danmaku view is released.
        if (gsyVideoPlayer != null) {
            CourseVideo CourseVideo = (CourseVideo) gsyVideoPlayer;
            setDanmaKuShow(CourseVideo.getDanmaKuShow());
            if (CourseVideo.getDanmakuView() != null &&
                    CourseVideo.getDanmakuView().isPrepared()) {
                resolveDanmakuSeek(this, CourseVideo.getCurrentPositionWhenPlaying());
                resolveDanmakuShow();
                releaseDanmaku(CourseVideo);
            }
        }
    }

    protected void danmakuOnPause() {
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
        }
    }

    protected void danmakuOnResume() {
        // Resumes only a view that was paused, so this is a no-op during normal playback.
        if (mDanmakuView != null && mDanmakuView.isPrepared() && mDanmakuView.isPaused()) {
            mDanmakuView.resume();
        }
    }

    @Override
    protected void clickStartIcon() {
        super.clickStartIcon();
        // The base call has already switched the state, so the comments follow the new state.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            danmakuOnResume();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            danmakuOnPause();
        }
    }


    /**
     * 将弹幕文件内容包裹在&lt;i&gt;标签中并转换成stream流
     */
    private InputStream getIsStream(File path) {
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(path);
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String line = "";
            StringBuilder Result = new StringBuilder();
            Result.append("<i>");
            // Lines are joined without separators, and the whole content is wrapped in one root
            // element so the loader sees a single document. Any failure returns null, which
            // createParser turns into an empty parser.
            while ((line = bufferedReader.readLine()) != null)
                Result.append(line);
            Result.append("</i>");

            Log.e("3333333", Result.toString());
            inputStream.close();
            return new ByteArrayInputStream(Result.toString().getBytes());
        } catch (FileNotFoundException e) {
            Log.d("TestFile", "The File doesn't not exist.");
        } catch (IOException e) {
            Log.d("TestFile", e.getMessage());
        }
        return null;
    }

    private void resolveDanmakuShow() {
        // Posted to the UI thread; it calls show or hide only when the view's current visibility
        // differs from the flag.
        post(new Runnable() {
            @Override
            public void run() {
                if (mDanmaKuShow) {
                    if (!getDanmakuView().isShown())
                        getDanmakuView().show();
                } else {
                    if (getDanmakuView().isShown())
                        getDanmakuView().hide();
                }
            }
        });
    }

    /**
     * 准备弹幕数据
     */
    private void onPrepareDanmaku(CourseVideo gsyVideoPlayer) {
        // Prepares only once, because an already prepared view is skipped. A view being prepared
        // loads its data from prepared(); otherwise loadDanmu runs after 200 ms and checks readiness.
        if (gsyVideoPlayer.getDanmakuView() != null && !gsyVideoPlayer.getDanmakuView().isPrepared()
                && gsyVideoPlayer.getParser() != null) {

            gsyVideoPlayer.getDanmakuView().prepare(gsyVideoPlayer.getParser(),
                    gsyVideoPlayer.getDanmakuContext());
        } else {
            this.postDelayed(()->loadDanmu(),200);
        }
    }

    /**
     * 弹幕seek
     */
    private void resolveDanmakuSeek(CourseVideo gsyVideoPlayer, long time) {
        // Does nothing before playback has started or before the view is prepared; callers store a
        // pending position for those cases.
        if (mHadPlay && gsyVideoPlayer.getDanmakuView() != null && gsyVideoPlayer.getDanmakuView().isPrepared()) {
            gsyVideoPlayer.getDanmakuView().seekTo(time);
        }
    }

    /**
     * 创建解析器，按bili格式解析输入流；流为空时返回空解析器
     */
    private BaseDanmakuParser createParser(InputStream stream) {
        if (stream == null) {
            return new BaseDanmakuParser() {
                @Override
                protected Danmakus parse() {
                    return new Danmakus();
                }
            };
        }

        ILoader loader = DanmakuLoaderFactory.create(DanmakuLoaderFactory.TAG_BILI);

        try {
            // A load error is printed and not rethrown, so a parser is returned even when the data
            // could not be read.
            loader.load(stream);
        } catch (IllegalDataException e) {
            e.printStackTrace();
        }
        BaseDanmakuParser parser = new BiliDanmukuParser();
        IDataSource<?> dataSource = loader.getDataSource();
        parser.load(dataSource);
        return parser;

    }

    /**
     * 是否开启弹幕显示
     */
    public void setDanmaKuShow(boolean danmaKuShow) {
        // Only stores the flag; the view changes when resolveDanmakuShow runs, e.g. from
        // prepared() or switchDanmuShow.
        mDanmaKuShow = danmaKuShow;
    }

    public boolean getDanmaKuShow() {
        return mDanmaKuShow;
    }

    /**
     * 切换弹幕显示
     */
    public boolean switchDanmuShow() {
        // Flips the flag, schedules the view update and returns the new value, which is true when
        // comments are now shown.
        this.mDanmaKuShow=!mDanmaKuShow;
        resolveDanmakuShow();
        return  this.mDanmaKuShow;
    }

    private void releaseDanmaku(CourseVideo CourseVideo) {
        if (CourseVideo != null && CourseVideo.getDanmakuView() != null)
            CourseVideo.getDanmakuView().release();
    }

    public BaseDanmakuParser getParser() {
        // Built lazily, and only when no parser exists yet and a comment file has been set.
        if (mParser == null&&mDanmakuFile!=null) {
            mParser = createParser(this.getIsStream(mDanmakuFile));
        }
        return mParser;
    }

    public DanmakuContext getDanmakuContext() {
        return mDanmakuContext;
    }

    public IDanmakuView getDanmakuView() {
        return mDanmakuView;
    }

    public void addDanmu(DanMuBean data) {
        addDanmu(data, false);
    }
    public void addDanmu(DanMuBean data, boolean islive) {
        // Uses the current player, so comments go to the full-screen instance while it is showing.
        CourseVideo CourseVideo = (CourseVideo) getCurrentPlayer();
        int type = 1;
        // The position string picks the type: "top" gives 5, "bottom" gives 4, anything else keeps
        // 1.
        switch (data.position) {
            case "top":
                type = 5;
                break;
            case "bottom":
                type = 4;
                break;
        }
        BaseDanmaku danmu = CourseVideo.mDanmakuContext.mDanmakuFactory.createDanmaku(type);//1为从右向左滚动弹幕
        if (danmu == null) {
            return;
        }
        if (mDanmakuView != null) {
            danmu.text = data.content;
            danmu.padding = 5;
            danmu.priority = 8;
            danmu.isLive = true;
            // emitOffset is in seconds, e.g. 12 becomes 12 000 ms on the comment timeline.
            danmu.setTime(data.emitOffset * 1000L);
            // Scales by display density minus 0.6, e.g. size 25 at density 3.0 gives 25 × 2.4 =
            // 60.
            danmu.textSize = data.fontSize * (mParser.getDisplayer().getDensity() - 0.6f);
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse, so the bean's colour must be valid.
            danmu.textColor = Color.parseColor(data.fontColor);
            if (islive) {
                // Only comments added with islive set get a border, drawn in the same colour as
                // the text.
                danmu.borderColor = Color.parseColor(data.fontColor);
            }
            CourseVideo.mDanmakuView.addDanmaku(danmu);
        }
    }

    public long getDanmakuStartSeekPosition() {
        return mDanmakuStartSeekPosition;
    }

    public void setDanmakuStartSeekPosition(long danmakuStartSeekPosition) {
        mDanmakuStartSeekPosition = danmakuStartSeekPosition;
    }

    @Override
    public void  setSpeed(float speed){
        // Updates the player, the shared static speed, the inline label (e.g. 1.25 shows "1.25倍")
        // and the selected flags; the list is redrawn only when it is next bound or notified.
        super.setSpeed(speed);
        mSpeed=speed;
        Logger.Companion.d("TAGTAGTAGTAG","setSpeed "+this);
        hSpeedTv.setText(getSpeed() + "倍");
        if (speedList != null && speedList.size() > 0) {
            for (SpeedBean bean : speedList) {
                bean.isSelect = (speed == bean.speed);
            }
        }
    }

}
