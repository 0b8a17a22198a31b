/*
 * Forum-thread view model. Each public method builds one request on mService, sends it with
 * RetrofitHelper.enqueue and stores the whole DataResponse wrapper in its own LiveData field, so
 * observers receive the wrapper rather than unwrapped data. Listing, per-user listing and search
 * share PAGE_SIZE and pass the same "-pinTime" argument. Write calls put key/value pairs in a map
 * and turn it into a RequestBody with CommUtils.getRequestBody. The methods need no call order,
 * and a newer response for a field replaces the previous value.
 */
package com.welrinor.shenlun.vm;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.welrinor.shenlun.vm.BaseVm;
import com.welrinor.shenlun.http.DataResponse;
import com.welrinor.shenlun.http.RetrofitHelper;
import com.welrinor.shenlun.model.bean.CommonIdBean;
import com.welrinor.shenlun.bean.TalkCommentBean;
import com.welrinor.shenlun.model.bean.ThreadListBean;
import com.welrinor.shenlun.util.CommUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TalkVm extends BaseVm {
    /**
     * Page size for thread lists; search doubles it, so with 5 here a search page asks for 10
     * threads.
     */
    private static final int PAGE_SIZE = 5;

    public MutableLiveData<DataResponse<List<ThreadListBean>>> threadsData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<List<ThreadListBean>>> myThreadsData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<ThreadListBean>> threadDetailData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<ThreadListBean>> publishThreadData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<CommonIdBean>> uploadImageData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<List<TalkCommentBean>>> threadCommentData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<List<TalkCommentBean>>> topRepliesData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<List<ThreadListBean>>> searchThreadsData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<TalkCommentBean>> thumbData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<ThreadListBean>> commentOrReplyData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<ThreadListBean>> deleteCommentData = new MutableLiveData<>();

    public void getThreads(int pageIndex) {
        RetrofitHelper.enqueue(mService.getThreadList(pageIndex, PAGE_SIZE, "-pinTime"),
                response -> threadsData.setValue(response));
    }

    /**
     * Same paging as getThreads but for the given user id, delivered to myThreadsData so it does
     * not overwrite the general list.
     */
    public void getMyThreads(String userId, int pageIndex) {
        RetrofitHelper.enqueue(mService.getThreadListByUser(userId, pageIndex, PAGE_SIZE, "-pinTime"),
                response -> myThreadsData.setValue(response));
    }

    public void getThreadDetail(String threadId) {
        RetrofitHelper.enqueue(mService.getThreadDetail(threadId), response -> threadDetailData.setValue(response));
    }

    public void publishThread(String title) {
        Map<String, Object> map = new HashMap<>();
        map.put("title", title);
        RequestBody body = CommUtils.getRequestBody(map);
        RetrofitHelper.enqueue(mService.publishThread(body), response -> publishThreadData.setValue(response));
    }

    /**
     * Multipart upload: the text parts bizId and type (always "image") travel in the map, and the
     * file goes as the "files" part under its own file name.
     */
    public void uploadImage(String id, File file) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("bizId", RequestBody.create(MediaType.parse("text/plain"), id));
        map.put("type", RequestBody.create(MediaType.parse("text/plain"), "image"));
        // The file is declared as image/png whatever its actual format.
        RequestBody imagBody = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), imagBody);
        RetrofitHelper.enqueue(mService.uploadFile(map, part), response -> uploadImageData.setValue(response));
    }

    /**
     * The caller supplies the query map as is; nothing is added to it here.
     */
    public void getThreadCommentList(Map<String, Object> map) {
        RetrofitHelper.enqueue(mService.getThreadCommentList(map), response -> threadCommentData.setValue(response));
    }

    public void getTopRepliesList(Map<String, Object> map) {
        RetrofitHelper.enqueue(mService.getThreadReplyList(map), response -> topRepliesData.setValue(response));
    }

    public void searchThreads(int pageIndex, String keyword) {
        RetrofitHelper.enqueue(mService.searchThreadList(pageIndex, PAGE_SIZE * 2, "-pinTime", keyword),
                response -> searchThreadsData.setValue(response));
    }

    /**
     * like is sent as the boolean isLike, so one endpoint receives both liking and unliking.
     */
    public void thumb(String threadId, boolean like) {
        Map<String, Object> map = new HashMap<>();
        map.put("threadId", threadId);
        map.put("isLike", like);
        RequestBody body = CommUtils.getRequestBody(map);
        RetrofitHelper.enqueue(mService.thumb(body), response -> thumbData.setValue(response));
    }

    public void commentOrReply(String threadId, String content, String replyId) {
        Map<String, Object> map = new HashMap<>();
        map.put("threadId", threadId);
        map.put("content", content);
        // replyId is added only when non-empty; null or "" leaves the key out, so the same
        // endpoint gets a plain comment instead of a reply.
        if (!TextUtils.isEmpty(replyId)) {
            map.put("replyId", replyId);
        }
        RequestBody body = CommUtils.getRequestBody(map);
        RetrofitHelper.enqueue(mService.threadComment(body), response -> commentOrReplyData.setValue(response));
    }

    public void deleteComment(String commentId) {
        RetrofitHelper.enqueue(mService.deleteComment(commentId), response -> deleteCommentData.setValue(response));
    }

}
