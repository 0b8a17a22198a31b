/*
 * Connects the home, question, paper, news-comment, error-report and annotation screens to the
 * backend. Each public method builds a call on the inherited mService and hands it to
 * RetrofitHelper. The callback writes the result into one MutableLiveData field that views
 * observe. enqueue delivers DataResponse wrappers, download delivers a raw ResponseBody for
 * document exports, and request hands over a value whose fields are read directly. A LiveData
 * keeps only its latest value, so repeated or overlapping calls feeding the same field leave
 * whichever response was set last. Results go through setValue, which LiveData accepts only on the
 * main thread.
 */
package com.welrinor.shenlun.vm;

import androidx.lifecycle.MutableLiveData;

import com.welrinor.shenlun.vm.BaseVm;
import com.welrinor.shenlun.http.DataResponse;
import com.welrinor.shenlun.http.RetrofitHelper;
import com.welrinor.shenlun.model.bean.CommonIdBean;
import com.welrinor.shenlun.model.bean.HotNewsBean;
import com.welrinor.shenlun.model.bean.MarkContent;
import com.welrinor.shenlun.model.bean.MistakeParams;
import com.welrinor.shenlun.model.bean.NewsCommentBean;
import com.welrinor.shenlun.model.bean.NewsCommentLikeParams;
import com.welrinor.shenlun.model.bean.NewsCommentPublishParams;
import com.welrinor.shenlun.model.bean.NewsLikeParams;
import com.welrinor.shenlun.model.bean.PaperBean;
import com.welrinor.shenlun.model.bean.PracticeBean;
import com.welrinor.shenlun.model.bean.QsBean;
import com.welrinor.shenlun.model.bean.QsCommentBean;
import com.welrinor.shenlun.model.bean.QsCommentOpearteParams;
import com.welrinor.shenlun.model.bean.QsOpearteParams;
import com.welrinor.shenlun.model.bean.QsReplyParams;
import com.welrinor.shenlun.model.bean.QsTypeBean;
import com.welrinor.shenlun.model.bean.QsVideoBean;
import com.welrinor.shenlun.bean.RegionBean;
import com.welrinor.shenlun.util.CommUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class HomeVm extends BaseVm {

    /**
     * Region list fetched by getRegion. It is kept apart from regionCacheData, which holds the
     * region the user picked and is never loaded from the network.
     */
    public MutableLiveData<DataResponse<List<RegionBean>>> regionData = new MutableLiveData<>();
    /**
     * questionsData, searchQuestionsData, qsData, paperQsData and newQuestionData all carry
     * List<QsBean> but stay separate. A search or a paper load therefore never replaces the main
     * question list a screen is showing.
     */
    public MutableLiveData<DataResponse<List<QsBean>>> questionsData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<List<QsTypeBean>>> qsTypeData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<List<PracticeBean>>> practiceData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<List<QsVideoBean>>> qsVideoData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<List<PaperBean>>> papersData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<List<QsBean>>> searchQuestionsData = new MutableLiveData<>();
    /**
     * Filled by getQuestion, which asks for a single id but still receives a list-typed response.
     */
    public MutableLiveData<DataResponse<List<QsBean>>> qsData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<Object>> deleteCommentData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<List<QsCommentBean>>> qsCommentsData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<List<QsCommentBean>>> qsRepliesData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<Object>> replyData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<Object>> qsOperateData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<Object>> qsThumbData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<Object>> qsCountUpData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<List<QsBean>>> paperQsData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<HotNewsBean>> newsDetailData = new MutableLiveData<>();
    /**
     * Holds only the id taken from createMark's response, not a DataResponse, so observers get no
     * error details. Callers pass this value back into updateMark.
     */
    public MutableLiveData<String> markId = new MutableLiveData<>();
    public MutableLiveData<DataResponse<List<NewsCommentBean>>> newsCommentsData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<Object>> newsCommentPublishData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<Object>> likeNewsData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<Object>> likeNewsCommentData = new MutableLiveData<>();
    /**
     * Shared by exportQsDoc and exportQsDocById. An observer cannot tell which of the two exports
     * produced the body it receives.
     */
    public MutableLiveData<ResponseBody> qsDocExportData = new MutableLiveData<>();
    public MutableLiveData<ResponseBody> practiceExportData = new MutableLiveData<>();
    public MutableLiveData<ResponseBody> newsExportData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<CommonIdBean>> submitMistakeData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<CommonIdBean>> uploadImageData = new MutableLiveData<>();
    /**
     * Changed only by setRegionCacheData. No request writes to it.
     */
    public MutableLiveData<RegionBean> regionCacheData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<List<QsBean>>> newQuestionData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<QsCommentBean>> qsCommentData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<NewsCommentBean>> newsCommentData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<CommonIdBean>> deleteNewsCommentData = new MutableLiveData<>();

    public void getRegion(boolean isEnable){
        // isEnable is forwarded unchanged to the region query.
        RetrofitHelper.enqueue(mService.getRegion(isEnable), response -> regionData.setValue(response));
    }

    // 获取题目
    public void getQuestions(String paperRegionId, String questionTypeId, String category, String sort, boolean isPublished, Integer page, Integer limit, String fields, String module){
        // All nine arguments are forwarded in the same order. page and limit are boxed Integer, so
        // callers may pass null where the service accepts it.
        RetrofitHelper.enqueue(mService.getQuestions(paperRegionId, questionTypeId, category, sort, isPublished, page, limit, fields, module),
                response -> questionsData.setValue(response));
    }

    // 获取题目分类
    public void getQuestionTypes(String sort, String module){
        RetrofitHelper.enqueue(mService.getQuestionTypes(sort, module),
                response -> qsTypeData.setValue(response));
    }

    // 获取习题
    public void getParcticeQuestions(String practiceRegionId, String practiceQuestionTypeId, Integer page, Integer rows, String sort, Boolean isQuestionPublished, String module){
        RetrofitHelper.enqueue(mService.getParcticeQuestions(practiceRegionId, practiceQuestionTypeId, page, rows, sort, isQuestionPublished, module),
                response -> practiceData.setValue(response));
    }

    // 获取视频
    public void getQuestionVideo(String regionId, String questionTypeId, String sort, String module){
        RetrofitHelper.enqueue(mService.getQuestionVideo(regionId, questionTypeId, sort, module),
                response -> qsVideoData.setValue(response));
    }

    // 获取模拟卷
    public void getPapers(String regionId, boolean isPublished, Integer page, Integer limit, String module){
        RetrofitHelper.enqueue(mService.getPapers(regionId, isPublished, page, limit, module),
                response -> papersData.setValue(response));
    }

    // 搜索
    public void searchQuestions(String title, String module){
        RetrofitHelper.enqueue(mService.searchQuestions(title, module),
                response -> searchQuestionsData.setValue(response));
    }

    // 题目详情
    public void getQuestion(String id, String module){
        RetrofitHelper.enqueue(mService.getQuestion(id, module),
                response -> qsData.setValue(response));
    }

    // 删除题目评论
    public void deleteQsComment(String id){
        RetrofitHelper.enqueue(mService.deleteQsComment(id),
                response -> deleteCommentData.setValue(response));
    }

    // 获取题目评论
    public void getComments(String questionId, Boolean extendTopReply, String replyId, Integer pageNumber, Integer pageSize, String sort){
        // Top-level comments and their replies (getQsCommentReplies) publish to different fields.
        // Opening a reply thread therefore leaves the loaded comment list in qsCommentsData
        // untouched.
        RetrofitHelper.enqueue(mService.getComments(questionId, extendTopReply, replyId, pageNumber, pageSize, sort),
                response -> qsCommentsData.setValue(response));
    }

    // 获取题目评论回复
    public void getQsCommentReplies(String topReplyId, Boolean extendTopReply, Integer pageNumber, Integer pageSize, String sort){
        RetrofitHelper.enqueue(mService.getReplies(topReplyId, extendTopReply, pageNumber, pageSize, sort),
                response -> qsRepliesData.setValue(response));
    }

    // 回复
    public void reply(QsReplyParams replyParams){
        RetrofitHelper.enqueue(mService.reply(replyParams),
                response -> replyData.setValue(response));
    }

    // 题目操作记录
    public void qsOperate(QsOpearteParams qsOpearteParams){
        // qsOperateData and qsThumbData receive untyped Object payloads, so observers can only use
        // the DataResponse wrapper fields.
        RetrofitHelper.enqueue(mService.qsOperate(qsOpearteParams),
                response -> qsOperateData.setValue(response));
    }

    // 评论点赞
    public void qsCommentThumb(QsCommentOpearteParams qsCommentOpearteParams){
        RetrofitHelper.enqueue(mService.qsCommentThumb(qsCommentOpearteParams),
                response -> qsThumbData.setValue(response));
    }

    // 打开题目操作
    public void qsCountUp(String id){
        // Raw Map builds the body {countUpItems: ["openCount"]}, a one-element array, and
        // CommUtils.getRequestBody serializes it. The question id travels as a separate argument
        // to questionCountUp.
        Map map = new HashMap();
        map.put("countUpItems", new String[]{"openCount"});
        RequestBody requestBody = CommUtils.getRequestBody(map);
        RetrofitHelper.enqueue(mService.questionCountUp(id, requestBody),
                response -> qsCountUpData.setValue(response));
    }

    // 获取试卷题目
    public void getPaperQuestions(String paperId, String sort, Boolean isPublished, String fields){
        RetrofitHelper.enqueue(mService.getPaperQuestions(paperId, sort, isPublished, fields),
                response -> paperQsData.setValue(response));
    }

    // 新闻详情
    public void getNewsDetail(String id){
        // The news detail comes back as a single HotNewsBean, unlike the list-typed question
        // detail.
        RetrofitHelper.enqueue(mService.getNewsDetail(id),
                response -> newsDetailData.setValue(response));
    }

    // 新闻评论列表
    public void getNewsComments(String hotspotNewsId, Boolean extendTopReply, String replyId, Integer pageNumber, Integer pageSize, String sort){
        RetrofitHelper.enqueue(mService.getNewsComment(hotspotNewsId, extendTopReply, replyId, pageNumber, pageSize, sort),
                response -> newsCommentsData.setValue(response));
    }

    // 发布新闻评论
    public void publishNewsComment(NewsCommentPublishParams params){
        RetrofitHelper.enqueue(mService.publishNewsComment(params),
                response -> newsCommentPublishData.setValue(response));
    }

    // 点赞新闻
    public void likeNews(NewsLikeParams newsLikeParams){
        RetrofitHelper.enqueue(mService.likeNews(newsLikeParams),
                response -> likeNewsData.setValue(response));
    }

    // 点赞新闻评论
    public void likeNewsComment(NewsCommentLikeParams newsCommentLikeParams){
        RetrofitHelper.enqueue(mService.likeNewsComment(newsCommentLikeParams),
                response -> likeNewsCommentData.setValue(response));
    }

    // 题目文档导出
    public void exportQsDoc(String questionTypeId, String category, Boolean isPublished, String paperRegionId){
        // Exports use download instead of enqueue because the result is a file body (ResponseBody)
        // rather than parsed JSON.
        RetrofitHelper.download(mService.exportQsDoc(questionTypeId, category, isPublished, paperRegionId),
                response -> qsDocExportData.setValue(response));
    }

    // 导出单题
    public void exportQsDocById(String id){
        RetrofitHelper.download(mService.exportQsDocById(id),
                response -> qsDocExportData.setValue(response));
    }

    // 习题文档导出
    public void exportParctice(String practiceQuestionTypeId, Boolean isQuestionPublished, String practiceRegionId){
        // practiceExportData and newsExportData each have their own field, so a news export never
        // lands in a practice observer.
        RetrofitHelper.download(mService.exportParctice(practiceQuestionTypeId, isQuestionPublished, practiceRegionId),
                response -> practiceExportData.setValue(response));
    }

    // 新闻文档导出
    public void exportNews(String id){
        RetrofitHelper.download(mService.exportNews(id),
                response -> newsExportData.setValue(response));
    }

    // 错题提交
    public void submitMistake(MistakeParams mistakeParams){
        RetrofitHelper.enqueue(mService.submitMistake(mistakeParams),
                response -> submitMistakeData.setValue(response));
    }

    // 错题上传图片
    public void uploadImage(String id, File fileitem){
        // Multipart form: bizId carries the given id as plain text and type is fixed to "image".
        // The file goes in a part named "files" with its own file name.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("bizId", RequestBody.create(MediaType.parse("text/plain"), id));
        map.put("type", RequestBody.create(MediaType.parse("text/plain"), "image"));
        // The media type is always image/png, whatever the real format of the file.
        RequestBody body = RequestBody.create(MediaType.parse("image/png"), fileitem);
        MultipartBody.Part part = MultipartBody.Part.createFormData("files", fileitem.getName(), body);

        RetrofitHelper.enqueue(mService.uploadFile(map, part),
                response -> uploadImageData.setValue(response));
    }

    // 缓存选中的地区
    public void setRegionCacheData(RegionBean data){
        // Sets the value synchronously with no request. Because setValue is used, callers must be
        // on the main thread.
        regionCacheData.setValue(data);
    }
    // 新题提示列表
    public void getNewQuestionTipList(){
        RetrofitHelper.enqueue(mService.newQuestionTip(), response -> newQuestionData.setValue(response));
    }

    // 题目评论详情
    public void queryQsCommentDetail(String id){
        RetrofitHelper.enqueue(mService.queryQsCommentDetail(id), response -> qsCommentData.setValue(response));
    }

    // 新闻评论详情
    public void queryNewsCommentDetail(String id){
        RetrofitHelper.enqueue(mService.queryNewsCommentDetail(id), response -> newsCommentData.setValue(response));
    }
    // 删除新闻评论
    public void deleteNewsComment(String id){
        RetrofitHelper.enqueue(mService.deleteNewsComment(id), response -> deleteNewsCommentData.setValue(response));
    }

    // 创建批注
    public void createMark(String id){
        // Raw Map body: bizType "question", bizId the question id, and an empty contentJSON list.
        // A new annotation starts with no content until updateMark fills it.
        Map map = new HashMap();
        map.put("bizType", "question");
        map.put("bizId", id);
        map.put("contentJSON", new ArrayList<>());
        // Only response.id is kept. Any other field of the created annotation is dropped.
        RetrofitHelper.request(mService.createMark(map), response -> {
            markId.setValue(response.id);
        });
    }
    // 更新和删除批注
    public void updateMark(String quesionId, String markId, List<MarkContent> markContentJSON){
        // The markId parameter shadows the markId LiveData field, so the map and the path use the
        // argument. A caller must pass the id itself, for example the value last set into the
        // field by createMark.
        Map map = new HashMap();
        map.put("bizType", "question");
        map.put("bizId", quesionId);
        // The full content list replaces what is stored, so callers send every MarkContent entry,
        // not only the changed ones.
        map.put("contentJSON", markContentJSON);
        // The callback is empty. No LiveData is updated, and observers never learn whether the
        // update succeeded.
        RetrofitHelper.request(mService.updateMark(markId, map), response -> {
        });
    }
}
