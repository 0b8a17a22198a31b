/*
 * Fetches course lists, details, topics, groups, danmu and comments, and posts each response into
 * a public LiveData field for the screen to observe. It also sends likes, notice requests,
 * comments, danmu and purchases. The getCourseList overloads fill in null for filters they do not
 * use and funnel into one seven-argument call. Purchase is a two-step chain: an order is created
 * first, and its order id is then used to request payment parameters. Some results share one
 * field, such as commentList for both comment queries and addComment for both adding and deleting.
 */
package com.welrinor.shenlun.vm;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.tencent.mmkv.MMKV;
import com.welrinor.shenlun.vm.BaseVm;
import com.welrinor.shenlun.http.DataResponse;
import com.welrinor.shenlun.http.RetrofitHelper;
import com.welrinor.shenlun.model.bean.CourseBean;
import com.welrinor.shenlun.model.bean.CourseGroup;
import com.welrinor.shenlun.model.bean.CoursePayInfo;
import com.welrinor.shenlun.model.bean.CoursePayResponse;
import com.welrinor.shenlun.model.bean.CourseTopic;
import com.welrinor.shenlun.model.bean.CreateOrderInfo;
import com.welrinor.shenlun.model.bean.DanMuBean;
import com.welrinor.shenlun.model.bean.InteractionsEventBean;
import com.welrinor.shenlun.model.bean.QsCommentBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseVm extends BaseVm {
    public MutableLiveData<DataResponse<List<CourseBean>>> courseList
            = new MutableLiveData<>();

    public void getCourseList(String type, int page, int size) {
        getCourseList(type, null, page, size);
    }

    public void getCourseList(String type, String courseTopicId, int page, int size) {
        getCourseList(type, courseTopicId, null, null, null, page, size);
    }

    /**
     * Narrows the list to the interview module. isPaid true is sent as true, but false is turned
     * into null, so an explicit false is never passed.
     */
    public void queryInterviewCourseList(String type, Boolean isPaid, int page, int size) {
        getCourseList(type, null, "interview", null, isPaid ? true : null, page, size);
    }

    public void getNewestCourseList(String module, String sort, int page, int size) {
        getCourseList(null, null, module, sort, null, page, size);
    }

    /**
     * All overloads end here. The service call takes module first and type second, and its fourth
     * argument is always true. Each response replaces the previous value of courseList.
     */
    public void getCourseList(String type, String courseTopicId, String module, String sort, Boolean isPaid, int page, int size) {
        RetrofitHelper.enqueue(mService.getCourseList(module, type, courseTopicId, true, page, size, sort, isPaid), (DataResponse<List<CourseBean>> data) -> {
            courseList.setValue(data);
        });
    }

    public MutableLiveData<InteractionsEventBean> interactionsResponse = new MutableLiveData<>();

    /**
     * Builds the body with interactions as type and isSelected as cancel. When the callback gets a
     * non-null result, it posts an InteractionsEventBean that carries the request's own values,
     * not anything read from the response.
     */
    public void reqInteractions(String interactions, String bizType, String id, Boolean isSelected) {
        MMKV.defaultMMKV().getString("module", "writing");

        Map<String, Object> map = new HashMap<>();
        map.put("type", interactions);
        map.put("bizType", bizType);
        map.put("bizId", id);
        map.put("cancel", isSelected);

        RetrofitHelper.enqueue(mService.reqInteractions(map), data -> {
            if (data != null) {
                interactionsResponse.setValue(new InteractionsEventBean(interactions, bizType, isSelected));
            }
        });
    }

    //获取课程列表
    public MutableLiveData<DataResponse<List<CourseGroup>>> courseGroup = new MutableLiveData<>();

    public void getAdvancedCourseGroups() {
        RetrofitHelper.enqueue(mService.getAdvancedCourseGroups(), (DataResponse<List<CourseGroup>> data) -> {
            courseGroup.setValue(data);
        });
    }


    //获取课程列表的课程klass
    public MutableLiveData<DataResponse<ArrayList<CourseTopic>>> courseTopic = new MutableLiveData<>();
    public void getCourseTopic() {
        RetrofitHelper.enqueue(mService.getCourseTopic(), (DataResponse<ArrayList<CourseTopic>> data) -> {
            courseTopic.setValue(data);
        });
    }

    //获取弹幕列表
    public MutableLiveData<DataResponse<List<DanMuBean>>> danmuList = new MutableLiveData<>();
    public void getDanmuList(String bizId, String bizType) {
        RetrofitHelper.enqueue(mService.getDanmuList(bizId, bizType), (DataResponse<List<DanMuBean>> data) -> {
            danmuList.setValue(data);
        });
    }

    //购买信息
    public MutableLiveData<CoursePayInfo> payInfo = new MutableLiveData<>();

    public MutableLiveData<CourseBean> notice = new MutableLiveData<>();
    /**
     * Turns the course's notice on. In the callback the same CourseBean object that was passed in
     * is marked isNoticeOn and posted, so every holder of that reference sees the flag change.
     */
    public void reqNotice(CourseBean course) {
        Map<String, Object> map = new HashMap<>();
        map.put("isNoticeOn", true);
        RetrofitHelper.request(mService.reqNotice(course.id, map), (Object data) -> {
                    course.isNoticeOn = true;
                    notice.setValue(course);
                }
        );
    }

    /**
     * Creates an order for course id. Only if that succeeds does it request payment for the
     * returned courseOrderId, with payType in the body. The pay info from the second response is
     * tagged with payType before posting. A failure at either step posts nothing.
     */
    public void reqPay(String id, String payType) {
        Map<String, Object> map = new HashMap<>();
        map.put("courseId", id);
        RetrofitHelper.enqueue(mService.reqCreateOrder(map), (DataResponse<CreateOrderInfo> data) -> {

            Map<String, Object> mbs = new HashMap<>();
            mbs.put("payType", payType);
            if (data.isSuccess()) {
                RetrofitHelper.enqueue(mService.reqPay(data.getData().courseOrderId, mbs), (DataResponse<CoursePayResponse> data2) -> {
                    if (data2.isSuccess()) {
                        CoursePayInfo info = data2.getData().payParams;
                        info.payType = payType;
                        payInfo.setValue(info);
                    }
                });
            }
        });
    }


    public MutableLiveData<Boolean> addComment = new MutableLiveData<>();

    //发送弹幕
    public void sendDanmu(DanMuBean danmu, String id, String courseType) {
        // showType is fixed to fly. Position, offset, font size and colour come from the danmu
        // object. The callback is empty, so nothing is posted after sending.
        Map<String, Object> map = new HashMap<>();
        map.put("bizType", courseType);
        map.put("bizId", id);
        map.put("content", danmu.content);
        map.put("emitOffset", danmu.emitOffset);
        map.put("position", danmu.position);
        map.put("showType", "fly");
        map.put("fontSize", danmu.fontSize);
        map.put("fontColor", danmu.fontColor);
        RetrofitHelper.enqueue(mService.sendDanmu(map), (data) -> {
        });
    }

    //获取课程评论列表

    public MutableLiveData<DataResponse<List<QsCommentBean>>> commentList = new MutableLiveData<>();

    /**
     * Loads a course's comments in one fixed request: page 1, size 100, with the literal "_NULL"
     * as the sixth argument. Both this method and getCourseComments2 post into commentList, so an
     * observer sees whichever response arrived last.
     */
    public void getCourseComments(String id, String courseType, String sort) {
        RetrofitHelper.enqueue(mService.getCourseComments(id, courseType, true, 1, 100, "_NULL", sort), (DataResponse<List<QsCommentBean>> data) -> {
            commentList.setValue(data);
        });
    }

    public void getCourseComments2(String commentId, int page, int size) {
        RetrofitHelper.enqueue(mService.getCourseComments2(commentId, true, page, size), (DataResponse<List<QsCommentBean>> data) -> {
            commentList.setValue(data);
        });
    }

    /**
     * With no replyId, the comment is attached to the item via bizType and bizId. With a replyId,
     * only replyId and content are sent. The callback posts true to addComment, which
     * reqDeleteComment also uses.
     */
    public void reqAddComment(String id, String bizType, String commentContent, String replyId) {
        Map<String, Object> map = new HashMap<>();
        if (TextUtils.isEmpty(replyId)) {
            map.put("bizType", bizType);
            map.put("bizId", id);
        } else {
            map.put("replyId", replyId);
        }
        map.put("content", commentContent);

        RetrofitHelper.request(mService.createComment(map), (data) -> {
            addComment.setValue(true);
        });
    }

    //删除评论
    public void reqDeleteComment(String id) {
        RetrofitHelper.request(mService.reqDeleteComment(id), data -> addComment.setValue(true));
    }

    //获取课程详情
    public MutableLiveData<DataResponse<CourseBean>> courseData = new MutableLiveData<>();

    public void queryCourseDetail(String id) {
        RetrofitHelper.enqueue(mService.queryCourseDetail(id), (DataResponse<CourseBean> data) -> {
            courseData.setValue(data);
        });
    }
}
