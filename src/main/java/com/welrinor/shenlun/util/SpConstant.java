/*
 * Shared preference keys; the play progress key holds a JSON array.
 */
package com.welrinor.shenlun.util;

public interface SpConstant {

    String COURSE_PLAY_PROGRESS = "course_play_progress";  //视频播放进度
}
