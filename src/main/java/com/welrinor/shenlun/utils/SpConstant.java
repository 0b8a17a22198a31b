package com.welrinor.shenlun.utils;

/**
 * SP常量
 */

public interface SpConstant {
    //课程播放进度
    String COURSE_PLAY_PROGRESS = "course_play_progress";
}
