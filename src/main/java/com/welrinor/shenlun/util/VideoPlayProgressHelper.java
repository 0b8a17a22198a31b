/*
 * Keeps the last played section and position for each course in shared preferences, stored as one
 * JSON array under COURSE_PLAY_PROGRESS. Every call reads and parses the whole array through
 * getTotalData. saveProgress updates or appends an entry and writes the full array back, and clear
 * replaces it with an empty array.
 */
package com.welrinor.shenlun.util;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.welrinor.shenlun.bean.VideoPlayProgress;

import java.lang.reflect.Type;
import java.util.List;

public class VideoPlayProgressHelper {

    private volatile static VideoPlayProgressHelper instance;

    /**
     * Double-checked locking on a volatile field: the null check is repeated under the class lock
     * so only one instance is built.
     */
    public static VideoPlayProgressHelper getInstance() {
        if (null == instance) {
            synchronized (VideoPlayProgressHelper.class) {
                if (null == instance) {
                    instance = new VideoPlayProgressHelper();
                }
            }
        }
        return instance;
    }

    public void saveProgress(String courseId,String videoId,int progress){
        List<VideoPlayProgress> totalData=getTotalData();
        boolean isSaved=false;
        // Every entry with this courseId is updated, not just the first: with stored [{c1, v2,
        // 50}], saveProgress(c1, v3, 120) turns that entry into v3 at 120 and appends nothing.
        for (VideoPlayProgress videoPlayProgress:totalData){
            if (videoPlayProgress.courseId.equals(courseId)){
                videoPlayProgress.curPosition=progress;
                videoPlayProgress.sectionId=videoId;
                isSaved=true;
            }
        }
        if (!isSaved){
            VideoPlayProgress videoPlayProgress=new VideoPlayProgress(courseId,videoId,progress);
            totalData.add(videoPlayProgress);
        }
        // Logs the whole list as JSON before it is saved.
        LogUtils.json(totalData);
        SPUtils.getInstance().put(SpConstant.COURSE_PLAY_PROGRESS, GsonUtils.toJson(totalData));
    }

    public VideoPlayProgress getCurCourseProgress(String courseId){
        VideoPlayProgress videoPlayProgress=null;
        List<VideoPlayProgress> playProgresses=getTotalData();
        // The loop runs to the end, so the last matching entry wins; the result is null when the
        // course has no entry.
        for (VideoPlayProgress videoPlayProgress1:playProgresses){
            if (videoPlayProgress1.courseId.equals(courseId)){
                videoPlayProgress=videoPlayProgress1;
            }
        }
        return videoPlayProgress;
    }

    public List<VideoPlayProgress> getTotalData(){
        // A missing key defaults to an empty JSON array, so callers get an empty list instead of
        // handling absent data.
        String jsonArrayData = SPUtils.getInstance().getString(SpConstant.COURSE_PLAY_PROGRESS,"[]");
        Type listType = GsonUtils.getListType(VideoPlayProgress.class); // 获取List<VideoPlayProgress>对应的Type
        return GsonUtils.fromJson(jsonArrayData, listType);
    }

    public void clear(){
        SPUtils.getInstance().put(SpConstant.COURSE_PLAY_PROGRESS,"[]");
    }
}
