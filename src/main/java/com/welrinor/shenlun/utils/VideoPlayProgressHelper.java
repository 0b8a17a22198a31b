/*
 * Keeps playback positions per course as one JSON array string in SPUtils under
 * SpConstant.COURSE_PLAY_PROGRESS. Every call rereads and parses the whole array through
 * getTotalData, and saveProgress writes the whole updated array back, so no cache is kept between
 * calls. Each course keeps one section and one position, and saving the course again replaces
 * both.
 */
package com.welrinor.shenlun.utils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.welrinor.shenlun.bean.VideoPlayProgress;

import java.util.List;

/**
 * 播放进度保存
 */

public class VideoPlayProgressHelper {
    private static volatile VideoPlayProgressHelper instance = null;

    //sp
    // [
    //  {
    //      curPosition:  暂停的位置
    //      courseId:     课程Id
    //      sectionId:    课程内的章节
    //  }
    //]

    public static VideoPlayProgressHelper getInstance() {
        if (instance == null) {
            synchronized (VideoPlayProgressHelper.class) {
                if (instance == null) {
                    instance = new VideoPlayProgressHelper();
                }
            }
        }
        return instance;
    }


    /**
     * 保存播放进度
     *
     * @param courseId    课程Id
     * @param sectionId   章节Id
     * @param curPosition 当前位置
     */
    public void saveProgress(String courseId, String sectionId, int curPosition) {
        List<VideoPlayProgress> curData = getTotalData();
        boolean isExist = false;
        // The loop does not stop at the first match and updates every entry with this courseId;
        // for example, saving course A at 120 overwrites A's earlier section and position instead
        // of adding a second A entry.
        for (VideoPlayProgress item : curData) {
            if (item.courseId.equals(courseId)) {
                isExist = true;
                item.curPosition = curPosition;
                item.sectionId = sectionId;
            }
        }
        if (!isExist) {
            curData.add(new VideoPlayProgress(courseId, sectionId, curPosition));
        }
        LogUtils.json(curData);
        SPUtils.getInstance().put(SpConstant.COURSE_PLAY_PROGRESS, GsonUtils.toJson(curData));

    }

    /**
     * 获取当前课程播放进度
     *
     * @param courseId
     * @return
     */
    public VideoPlayProgress getCurCourseProgress(String courseId) {
        List<VideoPlayProgress> totalData = getTotalData();
        VideoPlayProgress progress = null;
        for (VideoPlayProgress data : totalData) {
            // With no break, the last matching entry wins, and null is returned when no entry has
            // this courseId.
            if (data.courseId.equals(courseId)) {
                progress = data;
            }
        }
        return progress;
    }


    /**
     * 获取全部播放进度列表
     *
     * @return
     */
    public List<VideoPlayProgress> getTotalData() {
        // With nothing stored, the default [] parses to an empty list, so callers get an empty
        // list rather than null on first use.
        String defaultDataJson = "[]";
        String dataJson = SPUtils.getInstance().getString(SpConstant.COURSE_PLAY_PROGRESS, defaultDataJson);
        List<VideoPlayProgress> totalData = GsonUtils.fromJson(dataJson, GsonUtils.getListType(VideoPlayProgress.class));
        return totalData;
    }


    /**
     * 清除播放进度记录
     */
    public void clear() {
        SPUtils.getInstance().put(SpConstant.COURSE_PLAY_PROGRESS, "[]");
    }
}
