/*
 * Plays one video whose title and address arrive as intent extras. The player view is set up once
 * in init, and the activity's lifecycle is forwarded to the shared GSYVideoManager. Callers launch
 * it through start, which writes the "title" and "videoUrl" extras that initVideo reads back.
 * Pausing the activity pauses the manager, restarting it resumes the manager, and destroying it
 * releases every video the manager holds.
 */
package com.welrinor.shenlun.view.activity;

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

public class VideoPlayActivity extends BaseActivity<ActivityVideoPlayBinding> {

    @Override
    protected ActivityVideoPlayBinding initBinding(LayoutInflater inflater) {
        return ActivityVideoPlayBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        initVideo();
    }

    /**
     * Applies all player options to the view with build, then starts playback. The simulated tap
     * on the start button comes after build so that it reaches a player that already has its URL
     * and options.
     */
    private void initVideo() {
        // 设置视频url
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("videoUrl");
        GSYVideoOptionBuilder gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        // The screen does not rotate by sensor, full screen is chosen from the video's size, and
        // the stream is not cached while playing. A cache directory under the video download
        // folder is still supplied.
        gsyVideoOptionBuilder.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setVideoTitle(title)
                .setNeedLockFull(true)
                .setUrl(url)
                .setCacheWithPlay(false)
                .setCachePath(new File(FileUtils.getVideoDownloadDir()))
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Once the video is prepared, the back button is bound again to close the
                        // activity, matching the binding made before playback.
                        mBinding.videoView.getBackButton().setOnClickListener(view -> {
                            finish();
                        });
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                    }
                }).setLockClickListener((view, lock) -> {
                })
                .build(mBinding.videoView);

        // Bound right away so that back closes the activity even before the video has been
        // prepared.
        mBinding.videoView.getBackButton().setOnClickListener(view -> {
            finish();
        });

        // 自动开始
        mBinding.videoView.getStartButton().performClick();
    }

    @Override
    protected void initResponse() {

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setStatusBarTransparent(this);
    }

    public static void start(Context context, String title, String videoUrl) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("videoUrl", videoUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resuming happens in onRestart, so it runs only when the activity comes back from the
        // stopped state, not on its first display.
        GSYVideoManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing through the shared manager stops playback and frees the players when this
        // screen goes away.
        GSYVideoManager.releaseAllVideos();
    }
}
