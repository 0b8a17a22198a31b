/*
 * Drives daily clock-in events: listing events, booking and applying to them, loading their tasks,
 * and creating, liking, commenting on and uploading media for submitted works. Each method builds
 * its request, sends it through RetrofitHelper and posts the result to its own LiveData field.
 * Calls made with request hand the callback the unwrapped payload. Calls made with enqueue post
 * the whole DataResponse, so observers can check success. JSON bodies are built from plain maps by
 * CommUtils.getRequestBody, and uploads are multipart forms with text fields plus one file part.
 */
package com.welrinor.shenlun.vm;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.welrinor.shenlun.vm.BaseVm;
import com.welrinor.shenlun.http.DataResponse;
import com.welrinor.shenlun.http.RetrofitHelper;
import com.welrinor.shenlun.model.bean.ClockInInfo;
import com.welrinor.shenlun.model.bean.ClockInTask;
import com.welrinor.shenlun.model.bean.ClockInWork;
import com.welrinor.shenlun.model.bean.CommonCreateResultBean;
import com.welrinor.shenlun.model.bean.CommonIdBean;
import com.welrinor.shenlun.bean.TalkCommentBean;
import com.welrinor.shenlun.util.CommUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DailyClockInVm extends BaseVm {
    public MutableLiveData<List<ClockInInfo>> clockInInfoList = new MutableLiveData<>();
    public MutableLiveData<ClockInInfo> clockInInfo = new MutableLiveData<>();
    public MutableLiveData<List<ClockInTask>> clockInTaskList = new MutableLiveData<>();

    /**
     * Lists the newest events across the writing module: no category, sorted by -publishTime, and
     * myAllApplied left null rather than false.
     */
    public void queryNewestCiList(int page, int size) {
        queryDailyCiList("writing", null, "-publishTime", null, page, size);
    }

    /**
     * The essay and administrative lists both stay in the writing module and differ only by
     * category. myAllApplied is autoboxed here, so it is always sent, unlike in the newest list.
     */
    public void querySlCiList(boolean myAllApplied, int page, int size) {
        queryDailyCiList("writing", "essay", null, myAllApplied, page, size);
    }

    public void queryXcCiList(boolean myAllApplied, int page, int size) {
        queryDailyCiList("writing", "administrative", null, myAllApplied, page, size);
    }

    public void queryInterviewClList(boolean myAllApplied,int page, int size) {
        queryDailyCiList("interview", "interview", null, myAllApplied, page, size);
    }

    public MutableLiveData<DataResponse<List<ClockInInfo>>> clockInListData = new MutableLiveData<>();

    /**
     * The two true arguments are fixed for every list query. Each response replaces
     * clockInListData, so all four wrappers above share one result field.
     */
    public void queryDailyCiList(String module, String category, String sort, Boolean myAllApplied, int page, int size) {
        RetrofitHelper.enqueue(mService.queryDailyCiList(module, category, sort, true, true, myAllApplied, page, size), (DataResponse<List<ClockInInfo>> data) -> {
            clockInListData.setValue(data);
        });
    }

    /**
     * Fetches one fixed page (page 1, size 100) and posts the unwrapped list.
     */
    public void reqDailyEvents(boolean myAllApplied) {
        RetrofitHelper.request(mService.reqDailyEvents(1, 100, true, true, myAllApplied), data -> {
            clockInInfoList.setValue(data);
        });
    }

    public void reqDailyEventsById(String id) {
        RetrofitHelper.request(mService.reqDailyEventsById(id), data -> {
            clockInInfo.setValue(data);
        });
    }

    public void reqDailyEventsTask(String id) {
        RetrofitHelper.request(mService.reqDailyEventsTask(id), data -> {
            clockInTaskList.setValue(data);
        });
    }

    public MutableLiveData<Boolean> bookResult = new MutableLiveData<>();

    /**
     * Booking and the cancel below send the same body shape, isNoticeOn true or false. They use
     * separate service calls and report to separate Boolean fields.
     */
    public void reqDailyEventsBook(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("isNoticeOn", true);
        RequestBody requestBody = CommUtils.getRequestBody(map);
        RetrofitHelper.request(mService.reqDailyEventsBook(id, requestBody), data -> {
            bookResult.setValue(true);
        });
    }

    public MutableLiveData<Boolean> cancelBookResult = new MutableLiveData<>();

    public void reqDailyEventsBookCancel(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("isNoticeOn", false);
        RequestBody requestBody = CommUtils.getRequestBody(map);
        RetrofitHelper.request(mService.reqDailyEventsBookCancel(id, requestBody), data -> {
            cancelBookResult.setValue(true);
        });
    }

    public MutableLiveData<Boolean> applyResult = new MutableLiveData<>();

    /**
     * Posts true to applyResult when the callback runs; the payload itself is not used.
     */
    public void reqDailyEventsApply(String id) {
        RetrofitHelper.request(mService.reqDailyEventsApply(id), data -> {
            applyResult.setValue(true);
        });
    }

    public MutableLiveData<Boolean> cancelApplyResult = new MutableLiveData<>();

    public void reqDailyEventsApplyCancel(String id) {
        RetrofitHelper.request(mService.reqDailyEventsApplyCancel(id), data -> {
            cancelApplyResult.setValue(true);
        });
    }

    public MutableLiveData<DataResponse<CommonCreateResultBean>> createWorkResult = new MutableLiveData<>();

    /**
     * The body links the new work to a task through dailyEventTaskId. The full response goes to
     * createWorkResult so the caller can check success and read the created result.
     */
    public void createDailyEventWork(String id, String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("dailyEventTaskId", id);
        map.put("content", content);
        RequestBody requestBody = CommUtils.getRequestBody(map);
        RetrofitHelper.enqueue(mService.createDailyEventWork(requestBody), data -> {
            createWorkResult.setValue(data);
        });
    }

    public MutableLiveData<DataResponse<Object>> deleteWorkResult = new MutableLiveData<>();

    public void deleteDailyEventWork(String id) {
        RetrofitHelper.enqueue(mService.deleteDailyEventWork(id), data -> {
            deleteWorkResult.setValue(data);
        });
    }

    public MutableLiveData<DataResponse<CommonIdBean>> uploadImageData = new MutableLiveData<>();

    /**
     * Sends a multipart form with bizId and type "image" as text/plain parts. The file goes in a
     * part named files, with media type image/png and the file's own name. The file body is read
     * when the request is written, so the file must still exist when the call runs.
     */
    public void uploadImage(String id, File file) {
        Map<String, RequestBody> partMap = new HashMap<>();
        partMap.put("bizId", RequestBody.create(MediaType.parse("text/plain"), id));
        partMap.put("type", RequestBody.create(MediaType.parse("text/plain"), "image"));

        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);

        RetrofitHelper.enqueue(mService.uploadFile(partMap, body), data -> {
            uploadImageData.setValue(data);
        });
    }

    public MutableLiveData<DataResponse<CommonIdBean>> uploadAudioData = new MutableLiveData<>();

    /**
     * Uses the same form as uploadImage, plus an extraJSON text part. type is "audio" and the
     * file's media type is audio/m4a. id and extraJSON become text parts exactly as given.
     */
    public void uploadAudio(String id, String extraJSON, File file) {
        Map<String, RequestBody> partMap = new HashMap<>();
        partMap.put("bizId", RequestBody.create(MediaType.parse("text/plain"), id));
        partMap.put("extraJSON", RequestBody.create(MediaType.parse("text/plain"), extraJSON));
        partMap.put("type", RequestBody.create(MediaType.parse("text/plain"), "audio"));

        RequestBody requestFile = RequestBody.create(MediaType.parse("audio/m4a"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);

        RetrofitHelper.enqueue(mService.uploadFile(partMap, body), data -> {
            uploadAudioData.setValue(data);
        });
    }

    public MutableLiveData<List<ClockInWork>> clockInWorkList = new MutableLiveData<>();

    /**
     * Loads up to 100 works for one event and task in a single page, sorted by pinTime, and posts
     * the unwrapped list.
     */
    public void reqDailyEventWorks(String dailyEventId, String dailyEventTaskId) {
        RetrofitHelper.request(mService.reqDailyEventWorks(dailyEventId, dailyEventTaskId, 1, 100, "pinTime"), data -> {
            clockInWorkList.setValue(data);
        });
    }

    public MutableLiveData<DataResponse<Object>> dailyEventWorkThumbResult = new MutableLiveData<>();

    /**
     * Likes or unlikes a work. isSelected is sent as cancel, so a call made while the work is
     * already selected asks the server to cancel the like.
     */
    public void dailyEventWorkThumb(String id, boolean isSelected) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "like");
        map.put("bizType", "dailyEventWork");
        map.put("bizId", id);
        map.put("cancel", isSelected);

        RequestBody requestBody = CommUtils.getRequestBody(map);
        RetrofitHelper.enqueue(mService.dailyEventWorkThumb(requestBody), data -> {
            dailyEventWorkThumbResult.setValue(data);
        });
    }

    public MutableLiveData<DataResponse<ClockInWork>> dailyEventWorkDetail = new MutableLiveData<>();

    public void reqDailyEventWorkDetail(String id) {
        RetrofitHelper.enqueue(mService.reqDailyEventWorkDetail(id), data -> {
            dailyEventWorkDetail.setValue(data);
        });
    }

    public MutableLiveData<DataResponse<List<TalkCommentBean>>> dailyEventWorkCommentList = new MutableLiveData<>();

    /**
     * The caller builds the whole query map, so paging and filters are set by the caller.
     */
    public void reqDailyEventWorkCommentList(Map<String, Object> map) {
        RetrofitHelper.enqueue(mService.reqDailyEventWorkCommentList(map), data -> {
            dailyEventWorkCommentList.setValue(data);
        });
    }

    public MutableLiveData<DataResponse<Object>> commentOrReplyResult = new MutableLiveData<>();

    /**
     * A comment and a reply share one body shape. replyId is added only when it is non-empty, so
     * null or empty text makes a direct comment on the work.
     */
    public void commentOrReply(String workId, String content, String replyId) {
        Map<String, Object> map = new HashMap<>();
        map.put("bizType", "dailyEventWork");
        map.put("bizId", workId);
        map.put("content", content);
        if (!TextUtils.isEmpty(replyId)) {
            map.put("replyId", replyId);
        }
        RequestBody requestBody = CommUtils.getRequestBody(map);

        RetrofitHelper.enqueue(mService.dailyEventWorkComment(requestBody), data -> {
            commentOrReplyResult.setValue(data);
        });
    }

    public MutableLiveData<DataResponse<Object>> deleteWorkCommentResult = new MutableLiveData<>();

    public void deleteWorkComment(String id) {
        RetrofitHelper.enqueue(mService.deleteDailyEventWorkComment(id), data -> {
            deleteWorkCommentResult.setValue(data);
        });
    }

    public MutableLiveData<DataResponse<Object>> dailyEventWorkCommentThumbResult = new MutableLiveData<>();

    /**
     * Works like dailyEventWorkThumb, but with bizType comment and id naming a comment. It reports
     * through its own result field.
     */
    public void dailyEventWorkCommentThumb(String id, boolean isSelected) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "like");
        map.put("bizType", "comment");
        map.put("bizId", id);
        map.put("cancel", isSelected);

        RequestBody requestBody = CommUtils.getRequestBody(map);
        RetrofitHelper.enqueue(mService.dailyEventWorkCommentThumb(requestBody), data -> {
            dailyEventWorkCommentThumbResult.setValue(data);
        });
    }
}
