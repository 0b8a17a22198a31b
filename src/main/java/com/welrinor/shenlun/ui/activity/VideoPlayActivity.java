/*
 * Plays a single video whose title and URL arrive as intent extras, using the GSYVideoPlayer view
 * from the layout. `initVideo` configures the player on `videoView`, attaches the back button and
 * starts playback at once. The lifecycle overrides forward to `GSYVideoManager`: pause when the
 * screen goes to the background, resume on restart and release every video on destroy.
 */
package com.welrinor.shenlun.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityVideoPlayBinding;
import com.welrinor.shenlun.util.FileUtils;
import com.welrinor.shenlun.util.StatusBarUtils;

import java.io.File;

/**
 * 视频 -- 播放器
 */
public class VideoPlayActivity extends BaseActivity<ActivityVideoPlayBinding> {

    @Override
    protected ActivityVideoPlayBinding initBinding(LayoutInflater inflater) {
        return ActivityVideoPlayBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        initVideo();
    }

    private void initVideo() {
        String title = getIntent().getStringExtra("title");
        String videoUrl = getIntent().getStringExtra("videoUrl");
        // Playback uses the given URL with touch gestures enabled and no automatic rotation.
        // Caching while playing is off, though a cache path under the video download directory is
        // still set.
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)     //是否需要锁定屏幕播放
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)    //是否使用全屏动画效果
                .setVideoTitle(title)
                .setNeedLockFull(true)
                .setUrl(videoUrl)
                //禁止边播边缓存
                .setCacheWithPlay(false)
                .setCachePath(new File(FileUtils.getVideoDownloadDir()))
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // The back button is bound again once the video is prepared, in addition
                        // to the binding made right after build.
                        mBinding.videoView.getBackButton().setOnClickListener(view -> finish());
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                    }
                }).setLockClickListener((view, lock) -> {
                }).build(mBinding.videoView);

        //设置返回键
        mBinding.videoView.getBackButton().setOnClickListener(view -> finish());

        // Simulating a tap on the start button begins playback as soon as the screen opens,
        // without waiting for the user.
        mBinding.videoView.getStartButton().performClick();
    }

    @Override
    protected void initResponse() {

    }

    @Override
    protected void initStatusBar() {
        // A transparent status bar lets the player draw under it.
        StatusBarUtils.setStatusBarTransparent(this);
    }

    public static void start(Context context, String title, String videoUrl) {
        Intent starter = new Intent(context, VideoPlayActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("videoUrl", videoUrl);
        context.startActivity(starter);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resuming only in `onRestart` means playback resumes when the user returns to this
        // screen, not on its first start.
        GSYVideoManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here stops playback whenever the screen leaves the foreground.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player held by the manager, not just this screen's.
        GSYVideoManager.releaseAllVideos();
    }
}
