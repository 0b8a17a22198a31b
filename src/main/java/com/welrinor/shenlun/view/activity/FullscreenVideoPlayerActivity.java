/*
 * Plays the video at the url intent extra in a GSY player with the status bar hidden, titled as a
 * live replay. start packs the url into the intent that init reads. Every GSY player is released
 * when the screen is destroyed.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityFullscreenVideoPlayerBinding;

public class FullscreenVideoPlayerActivity extends BaseActivity<ActivityFullscreenVideoPlayerBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window; the player option below hides it again in the
        // player's own full-screen mode.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy so playback and the player's resources stop as the
        // screen goes away.
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    protected ActivityFullscreenVideoPlayerBinding initBinding(LayoutInflater inflater) {
        return ActivityFullscreenVideoPlayerBinding.inflate(inflater);
    }

    @Override
    protected void init() {

        String url = getIntent().getStringExtra("url");


        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Touch gestures are on, automatic rotation and landscape lock are off, full screen
        // follows the video size, and the stream plays without caching; build applies these to
        // videoView.
        gsyVideoOption
                .setFullHideStatusBar(true)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setUrl(url)
                .setVideoTitle("直播回放")
                .setCacheWithPlay(false)
                .build(mBinding.videoView);

        // The player's back button closes the activity.
        mBinding.videoView.getBackButton().setOnClickListener(v -> finish());

        mBinding.videoView.setFullHideStatusBar(true);
    }

    @Override
    protected void initResponse() {

    }

    public static void start(Context context, String url) {
        Intent intent = new Intent();
        intent.setClass(context, FullscreenVideoPlayerActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
