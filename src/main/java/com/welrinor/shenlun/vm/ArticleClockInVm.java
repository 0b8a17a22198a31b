/*
 * Wraps the writing check-in event endpoints for the screens that observe it. Each public method
 * builds its request arguments and sends them through RetrofitHelper with the shared mService. It
 * then hands the outcome to exactly one MutableLiveData field. No method returns a value, and the
 * fields are the only state, so a screen observes the matching field and sees only the latest
 * result. Calls made through request get the unwrapped payload, calls through enqueue get the
 * whole DataResponse, and the paged works call gets the items and the page info separately.
 */
package com.welrinor.shenlun.vm;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.welrinor.shenlun.model.bean.ArticleClockInTask;
import com.welrinor.shenlun.model.bean.ClockInInfo;
import com.welrinor.shenlun.model.bean.ClockInWork;
import com.welrinor.shenlun.bean.ClockInWorkResponse;
import com.welrinor.shenlun.model.bean.CommonCreateResultBean;
import com.welrinor.shenlun.model.bean.CommonIdBean;
import com.welrinor.shenlun.model.IdBean;
import com.welrinor.shenlun.model.bean.InteractionsEventBean;
import com.welrinor.shenlun.bean.TalkCommentBean;
import com.welrinor.shenlun.http.DataResponse;
import com.welrinor.shenlun.http.RetrofitHelper;
import com.welrinor.shenlun.util.CommUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ArticleClockInVm extends  BaseVm {

    public MutableLiveData<List<ClockInInfo> > clockInInfoList = new MutableLiveData<>();

    public MutableLiveData<ClockInInfo> clockInInfo = new MutableLiveData<>();

    public MutableLiveData<List<ArticleClockInTask>> clockInTaskList = new MutableLiveData<>();

    /**
     * Both the apply and the cancel-apply call post true here, so an observer learns that one of
     * them completed but not which one.
     */
    public MutableLiveData<Boolean> applyResult = new MutableLiveData<>();

    public MutableLiveData<DataResponse<CommonCreateResultBean>> createWorkResult = new MutableLiveData<>();

    public MutableLiveData<DataResponse<Object >> deleteWorkResult = new MutableLiveData<>();

    public MutableLiveData<DataResponse<CommonIdBean> > uploadImageData = new MutableLiveData<>();

    /**
     * Holds one page of works together with its page info, packed by reqArticleEventWorks so that
     * a single observer gets both.
     */
    public MutableLiveData<ClockInWorkResponse> clockInWorkResponse = new MutableLiveData<>();

    public MutableLiveData<DataResponse<IdBean>> articleEventWorkThumbResult = new MutableLiveData<>();

    public MutableLiveData<DataResponse<ClockInWork >> articleEventWorkDetail = new MutableLiveData<>();

    public MutableLiveData<DataResponse<List<TalkCommentBean>>> articleEventWorkCommentList = new MutableLiveData<>();

    public MutableLiveData<DataResponse<Object >> commentOrReplyResult = new MutableLiveData<>();

    public MutableLiveData<DataResponse<Object >> deleteWorkCommentResult = new MutableLiveData<>();

    public MutableLiveData<DataResponse<Object>> articleEventWorkCommentThumbResult = new MutableLiveData<>();


    /**
     * Set only by addViewCount, and only after a non-null response.
     */
    public MutableLiveData<InteractionsEventBean> interactionsResponse = new MutableLiveData<>();

    /**
     *  获取文章卡点活动列表
     * @param includingEnded 包含结束的活动
     */
    public void reqArticleEvents(boolean includingEnded) {
        // Only includingEnded varies. The other arguments are fixed at 1, 100 and two true flags,
        // so repeated calls ask for the same window and overwrite the list instead of adding to
        // it.
        RetrofitHelper.request(mService.reqArticleEvents(1, 100, true, true, includingEnded),
                res -> clockInInfoList.setValue(res));
    }

    /**
     *  根据id获取文章卡点活动详情
     * @param id 卡点活动id
     */
    public void reqArticleEventsById(String id) {
        RetrofitHelper.request(mService.reqArticleEventsById(id), res -> clockInInfo.setValue(res));
    }

    /**
     *  获得卡点任务
     * @param articleEventId 卡点活动id
     */
    public void reqArticleEventsTask(String articleEventId) {
        RetrofitHelper.request(mService.reqArticleEventsTask(articleEventId), res -> clockInTaskList.setValue(res));
    }

    /**
     * 申请参赛
     * @param articleEventId 卡点活动id
     */
    public void reqArticleEventsApply(String articleEventId) {
        // The response itself is ignored; true is posted whenever the helper invokes this
        // callback.
        RetrofitHelper.request(mService.reqArticleEventsApply(articleEventId), res -> applyResult.setValue(true));
    }

    /**
     * 取消申请参赛
     * @param articleEventId 卡点活动id
     */
    public void reqArticleEventsApplyCancel(String articleEventId) {
        RetrofitHelper.request(mService.reqArticleEventsApplyCancel(articleEventId), res -> applyResult.setValue(true));
    }

    /**
     * 提交作文
     * @param writingEventTaskId 任务id
     * @param content 作文内容
     */
    public void createArticleEventWork(String writingEventTaskId, String content) {
        Map<String,Object> map = new HashMap<>();
        map.put("writingEventTaskId", writingEventTaskId);
        map.put("content", content);
        RequestBody requestBody = CommUtils.getRequestBody(map);
        // enqueue delivers the full DataResponse, so observers of createWorkResult must read the
        // status and the created result out of it themselves.
        RetrofitHelper.enqueue(mService.createArticleEventWork(requestBody), res ->
                createWorkResult.setValue(res));
    }

    /**
     * 撤回作文
     * @param taskId 任务id
     */
    public void deleteArticleEventWork(String taskId) {
        RetrofitHelper.enqueue(mService.deleteArticleEventWork(taskId), res ->
                deleteWorkResult.setValue(res));
    }

    /**
     * 上传图片
     * @param taskId 任务id
     * @param file 要上传的文件
     */
    public void uploadImage(String taskId, File file) {
        Map<String, RequestBody> map = new HashMap<>();
        // These text parts tie the upload to the task: bizId carries taskId, and type is fixed to
        // image.
        map.put("bizId", RequestBody.create(MediaType.parse("text/plain"), taskId));
        map.put("type", RequestBody.create(MediaType.parse("text/plain"), "image"));
        // The file is labelled image/png whatever its real format, and is sent under the form
        // field name files with its own file name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("files", file.getName(), requestBody);
        RetrofitHelper.enqueue(mService.uploadFile(map, body),
                res -> uploadImageData.setValue(res));
    }

    /**
     *  获取撰写活动作文列表
     * @param writingEventId 卡点活动id
     * @param userId 记录的用户id
     * @param page 页码
     * @param size 页大小
     */
    public void reqArticleEventWorks(String writingEventId, String userId, Integer page, Integer size) {
        // Works are requested with the sort key -pinTime. The callback receives the page's items
        // and the page info as two arguments and combines them into one ClockInWorkResponse.
        RetrofitHelper.requestWithPageInfo(mService.reqArticleEventWorks(writingEventId, userId, page, size, "-pinTime"),
                ( res, bean) -> {
                    ClockInWorkResponse resp = new ClockInWorkResponse();
                    resp.setData(res);
                    resp.setPageInfo(bean);
                    clockInWorkResponse.setValue(resp);
                });
    }

    /**
     *  点赞
     * @param id 作文id
     * @param isCancel true 取消点赞
     */
    public void articleEventWorkThumb(String id, boolean isCancel) {
        // cancel true withdraws the like and false adds it. bizType writingEventWork makes id a
        // work id, whereas articleEventWorkCommentThumb sends the same shape with bizType comment.
        Map<String, Object> params = new HashMap<>();
        params.put("type", "like");
        params.put("bizType", "writingEventWork");
        params.put("bizId", id);
        params.put("cancel", isCancel);
        RequestBody body = CommUtils.getRequestBody(params);
        RetrofitHelper.enqueue(mService.articleEventWorkThumb(body),
                res -> articleEventWorkThumbResult.setValue(res));
    }

    /**
     *  获取作文详情
     * @param id 作文id
     */
    public void reqArticleEventWorkDetail(String id) {
       RetrofitHelper.enqueue(mService.reqArticleEventWorkDetail(id),
               res -> articleEventWorkDetail.setValue(res));
    }

    /**
     *  获取评论列表
     * @param map 请求参数
     */
    public void reqArticleEventWorkCommentList(Map<String,Object> map) {
        RetrofitHelper.enqueue(mService.reqArticleEventWorkCommentList(map),
                res -> articleEventWorkCommentList.setValue(res));
    }

    /**
     *  文章卡点活动评论或回复
     * @param id 作文id
     * @param content 评论内容
     * @param replyId 回复id 评论时为“”
     */
    public void commentOrReply(String id, String content, String replyId) {
        Map<String, Object> params = new HashMap<>();
        params.put("bizType", "writingEventWork");
        params.put("bizId", id);
        params.put("content", content);
        // TextUtils.isEmpty treats null and "" alike, so either one leaves replyId out and the
        // request becomes a plain comment on the work. For example, replyId "" sends only bizType,
        // bizId and content.
        if(!TextUtils.isEmpty(replyId)) {
            params.put("replyId", replyId);
        }
        RequestBody body = CommUtils.getRequestBody(params);
        RetrofitHelper.enqueue(mService.articleEventWorkComment(body),
                res -> commentOrReplyResult.setValue(res));
    }

    /**
     * 删除评论或回复
     * @param id 消息id
     */
    public void deleteWorkComment(String id) {
        RetrofitHelper.enqueue(mService.deleteArticleEventWorkComment(id),
                res -> deleteWorkCommentResult.setValue(res));
    }

    /**
     *  评论点赞
     * @param id 评论id
     * @param isCancel true 取消点赞
     */
    public void articleEventWorkCommentThumb(String id, boolean isCancel) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "like");
        // The payload matches the work like except for bizType comment, so id here must be a
        // comment id.
        params.put("bizType", "comment");
        params.put("bizId", id);
        params.put("cancel", isCancel);
        RequestBody body = CommUtils.getRequestBody(params);
        RetrofitHelper.enqueue(mService.articleEventWorkCommentThumb(body),
                res -> articleEventWorkCommentThumbResult.setValue(res));
    }

    /**
     * 更新内容的浏览量
     * @param bizType 类型
     * @param bizId 内容id
     */
    public void addViewCount(String bizType, String bizId) {
        // Unlike the like calls, this passes the params map itself to the service instead of a
        // RequestBody built by CommUtils.
        Map<String, Object> params = new HashMap<>();
        params.put("type", "view");
        params.put("bizType", bizType);
        params.put("bizId", bizId);
        params.put("cancel", false);
        RetrofitHelper.enqueue(mService.reqInteractions(params), res -> {
            // A null response posts nothing. Otherwise the posted event repeats the view type, the
            // bizType that was sent and a false cancel flag; none of it comes from the server.
            if(res != null) {
                interactionsResponse.setValue(new InteractionsEventBean("view", bizType, false));
            }
        });
    }

}
