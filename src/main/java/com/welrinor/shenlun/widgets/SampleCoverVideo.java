/*
 * Adds nothing to StandardGSYVideoPlayer. Each constructor passes straight to the matching parent
 * constructor, fullFlag included, and the AttributeSet form lets layouts inflate the view from
 * XML.
 */
package com.welrinor.shenlun.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The standard GSY player as used by the video screens; everything it does is inherited.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
