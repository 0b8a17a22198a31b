/*
 * Backs the personal-center screens: config list, staff list, feedback threads with image
 * attachments, avatar and display-name updates, the user's comments, and browsing footprints.
 * Methods build JSON or multipart bodies, send them through RetrofitHelper, and publish each
 * result into its own LiveData. Feedback returns a thread (ThreadListBean) whose id a caller can
 * then pass to uploadImage as threadId to attach pictures.
 */
package com.welrinor.shenlun.vm;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.welrinor.shenlun.vm.BaseVm;
import com.welrinor.shenlun.http.DataResponse;
import com.welrinor.shenlun.http.RetrofitHelper;
import com.welrinor.shenlun.model.bean.CommonIdBean;
import com.welrinor.shenlun.model.ConfigBean;
import com.welrinor.shenlun.model.bean.FeedbackRequestBean;
import com.welrinor.shenlun.model.bean.QsBean;
import com.welrinor.shenlun.model.bean.QsCommentBean;
import com.welrinor.shenlun.model.bean.StaffBean;
import com.welrinor.shenlun.model.bean.ThreadListBean;
import com.welrinor.shenlun.util.CommUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MineVm extends BaseVm {

    public MutableLiveData<DataResponse<List<ConfigBean>>> configsData = new MutableLiveData<>();
    /**
     * Holds a plain list, not a DataResponse, and is set only when reqStaffList gets a non-null
     * result. A failed or empty reply leaves the previous list in place.
     */
    public MutableLiveData<List<StaffBean>> staffList = new MutableLiveData<>();
    public MutableLiveData<DataResponse<ThreadListBean>> feedbackData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<CommonIdBean>> uploadImageData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<CommonIdBean>> updateAvatarData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<List<QsCommentBean>>> mineCommentsData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<Object>> deleteCommentsData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<Object>> updateUserNameData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<List<QsBean>>> footprintListData = new MutableLiveData<>();

    public void getConfigs(){
        RetrofitHelper.enqueue(mService.getConfigs(), response -> configsData.setValue(response));
    }

    // 提交反馈
    public void feedback(String content){
        // The content is wrapped in FeedbackRequestBean and converted by Gson to JSON. The keys
        // follow that bean's fields.
        FeedbackRequestBean feedbackRequestBean = new FeedbackRequestBean();
        feedbackRequestBean.setContent(content);
        Gson gson = new Gson();
        String strContent = gson.toJson(feedbackRequestBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), strContent);
        RetrofitHelper.enqueue(mService.feedback(requestBody), response -> feedbackData.setValue(response));
    }

    public void uploadImage(String threadId, File file){
        Map<String, RequestBody> map = new HashMap<>();
        // bizId carries the thread id and type is "image". The file is always labelled image/png
        // and sent in the "files" part.
        map.put("bizId", RequestBody.create(MediaType.parse("text/plain"), threadId));
        map.put("type", RequestBody.create(MediaType.parse("text/plain"), "image"));
        RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), body);
        RetrofitHelper.enqueue(mService.uploadFile(map, part), response -> uploadImageData.setValue(response));
    }
    public void updateAvatar( File file){
        // Unlike uploadImage, no bizId or type parts are sent. The avatar call takes only the file
        // part.
        RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), body);
        RetrofitHelper.enqueue(mService.updateAvatar(part), response -> updateAvatarData.setValue(response));
    }

    public void getMineComments(String userId, int pageNum, String module){
        // Page size is fixed at 20 and sort at "-seq". The boolean true is forwarded in the
        // service's second argument.
        RetrofitHelper.enqueue(mService.getMineComments(userId, true, pageNum, 20, "-seq", module),
                response -> mineCommentsData.setValue(response));
    }

    public void deleteMineComments(String id){
        // Uses the same deleteQsComment endpoint as HomeVm but publishes to this view model's own
        // deleteCommentsData.
        RetrofitHelper.enqueue(mService.deleteQsComment(id),
                response -> deleteCommentsData.setValue(response));
    }
    // 更新userName
    public void updateUserName(String preferredName){
        // Raw Map {preferredName} serialized by CommUtils.getRequestBody.
        Map map = new HashMap();
        map.put("preferredName", preferredName);
        RequestBody body = CommUtils.getRequestBody(map);
        RetrofitHelper.enqueue(mService.updateUserName(body),
                response -> updateUserNameData.setValue(response));
    }

    // 获取足迹的列表
    public void getFootprintList(boolean read, boolean liked, boolean finished, boolean shared, int pageNumber, String sort, String module){
        // Only the first true flag is used, in the order read, liked, finished, shared. For
        // example, read=false and liked=true with finished=true loads only liked questions. With
        // all four false, no request is sent and footprintListData keeps its old value.
        if (read){
            // Every branch uses page size 20 and writes to the same footprintListData, so
            // switching tabs replaces the list.
            RetrofitHelper.enqueue(mService.getReadQuestionList(true, pageNumber, 20, sort, module),
                    response -> footprintListData.setValue(response));
        }else if (liked){
            RetrofitHelper.enqueue(mService.getLikedQuestionList(true, pageNumber, 20, sort, module),
                    response -> footprintListData.setValue(response));
        }else if (finished){
            RetrofitHelper.enqueue(mService.getFinishedQuestionList(true, pageNumber, 20, sort, module),
                    response -> footprintListData.setValue(response));
        }else if (shared){
            RetrofitHelper.enqueue(mService.getSharedQuestionList(true, pageNumber, 20, sort, module),
                    response -> footprintListData.setValue(response));
        }
    }

    // 获取人员列表
    public void reqStaffList(){
        RetrofitHelper.request(mService.reqStaffList(), response -> {
            // The null check skips setValue so observers are not handed a null list.
            if (response != null){
                staffList.setValue(response);
            }
        });
    }


}
