/*
 * Holds one question as a plain data object: its text fields such as title, answer, explanation
 * and article, counters, timestamps kept as strings, per-user read, like and finished flags,
 * media, a MarkBean and the QsPaperBean papers it belongs to. Most getters return the stored value
 * as is, but several swap null for a default of 1, 0, false or an empty string, so display code
 * can use them directly. getQsTitle is the one derived value; it builds a title from the first
 * paper and the module field, so it is empty until setPapers has been given a list.
 */
package com.welrinor.shenlun.model.bean;

import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.MapConstants;

import java.util.List;

public class QsBean {


    /**
     * Typed as Object, so any nested value stored here reaches callers untyped and must be cast
     * before use.
     */
    private Object extraJSON;
    private Boolean isPublished;
    private String id;
    private Integer questionSeq;
    private String videoURL;
    private String category;
    private String paperYear;
    private String answer;
    private Integer seq;
    private String newNoticeExpireTime;
    private String explanation;
    private String questionTypeId;
    private String publishTime;
    private String createTime;
    private String updateTime;
    private String questionTypeName;
    private String module;
    private Integer priorityInCategory;
    private Integer commentCount;
    private Integer openCount;
    private Integer shareCount;
    private Integer likeCount;
    private String replaceTitle;
    private String title;
    private String questionId;
    private String readTime;
    private String likeTime;
    private String finishTime;

    public String getReadTime() {
        return readTime;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }

    public String getLikeTime() {
        return likeTime;
    }

    public void setLikeTime(String likeTime) {
        this.likeTime = likeTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    /**
     * A null questionSeq reads back as 1, so callers always get a number; passing null to
     * setQuestionSeq restores that default rather than failing.
     */
    public Integer getQuestionSeq() {
        return questionSeq==null?1:questionSeq;
    }

    public void setQuestionSeq(Integer questionSeq) {
        this.questionSeq = questionSeq;
    }

    /**
     * Builds the title only from papers.get(0), ignoring any later papers, and returns an empty
     * string when CommUtils.isListNotEmpty rejects the list. The parts are joined in order: year,
     * region name, 面试 when the raw module field equals "interview" and 申论 otherwise (null module
     * included), then 真题, the paper type name in parentheses and the question number between 第 and
     * 题.
     */
    public String getQsTitle() {
        String title = "";
        if(CommUtils.isListNotEmpty(papers)){
            QsPaperBean paper = papers.get(0);
            Integer seq = paper.getQuestionSeq();
            // The number comes from MapConstants.CHINESE_NUM only when seq is 1 to 10; for example
            // seq 3 is looked up with key 3, while seq 0 or 11 falls outside the range and the
            // literal 一 is used instead.
            title =  paper.getYear()+paper.getRegionName()+("interview".equals(module)?"面试":"申论")+"真题("+paper.getPaperTypeName()+")第"+(seq>=1&&seq<=10?MapConstants.CHINESE_NUM.get(seq):"一")+"题";
        }
        return title;
    }

    /**
     * Like getQuestionSeq, a null seq reads as 1.
     */
    public Integer getSeq() {
        return seq==null?1:seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestionTypeId() {
        return questionTypeId;
    }

    public void setQuestionTypeId(String questionTypeId) {
        this.questionTypeId = questionTypeId;
    }

    /**
     * Returns an empty string instead of null, as getAnswer, getReplaceTitle and getModule also
     * do, so the text can be joined or shown without a null check.
     */
    public String getTitle() {
        return title==null?"":title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArticle() {
        return article;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    public String getAnswer() {
        return answer==null?"":answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Integer getPriorityInCategory() {
        return priorityInCategory;
    }

    public void setPriorityInCategory(Integer priorityInCategory) {
        this.priorityInCategory = priorityInCategory;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }

    public List<Object> getTagsJSON() {
        return tagsJSON;
    }

    public void setTagsJSON(List<Object> tagsJSON) {
        this.tagsJSON = tagsJSON;
    }

    public Object getExtraJSON() {
        return extraJSON;
    }

    public void setExtraJSON(Object extraJSON) {
        this.extraJSON = extraJSON;
    }

    /**
     * Unlike getRead and getFinished, this and getLike return the stored Boolean unchanged, so the
     * result can be null and must be checked before unboxing.
     */
    public Boolean getPublished() {
        return isPublished;
    }

    public void setPublished(Boolean published) {
        isPublished = published;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getNewNoticeExpireTime() {
        return newNoticeExpireTime;
    }

    public void setNewNoticeExpireTime(String newNoticeExpireTime) {
        this.newNoticeExpireTime = newNoticeExpireTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getPaperYear() {
        return paperYear;
    }

    public void setPaperYear(String paperYear) {
        this.paperYear = paperYear;
    }

    public String getQuestionTypeName() {
        return questionTypeName;
    }

    public void setQuestionTypeName(String questionTypeName) {
        this.questionTypeName = questionTypeName;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * A null readCount reads as 0, and getOpenCount does the same; other counters such as
     * likeCount, commentCount and shareCount can still return null.
     */
    public Integer getReadCount() {
        return readCount==null?0:readCount;
    }

    public void setReadCount(Integer readCount) {
        this.readCount = readCount;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public Integer getFinishCount() {
        return finishCount;
    }

    public void setFinishCount(Integer finishCount) {
        this.finishCount = finishCount;
    }

    public Integer getShareCount() {
        return shareCount;
    }

    public void setShareCount(Integer shareCount) {
        this.shareCount = shareCount;
    }

    public Integer getOpenCount() {
        return openCount==null?0:openCount;
    }

    public void setOpenCount(Integer openCount) {
        this.openCount = openCount;
    }

    public List<QsMediaBean> getMedia() {
        return media;
    }

    public void setMedia(List<QsMediaBean> media) {
        this.media = media;
    }

    /**
     * A null isRead reads as false; getFinished applies the same default.
     */
    public Boolean getRead() {
        return isRead==null?false:isRead;
    }

    public void setRead(Boolean read) {
        isRead = read;
    }

    public Boolean getLike() {
        return isLike;
    }

    public void setLike(Boolean like) {
        isLike = like;
    }

    public Boolean getFinished() {
        return isFinished==null?false:isFinished;
    }

    public void setFinished(Boolean finished) {
        isFinished = finished;
    }

    /**
     * getQsTitle uses only the first element; an empty or null list makes that title empty.
     */
    public List<QsPaperBean> getPapers() {
        return papers;
    }

    public void setPapers(List<QsPaperBean> papers) {
        this.papers = papers;
    }

    public String getReplaceTitle() {
        return replaceTitle==null?"":replaceTitle;
    }

    public void setReplaceTitle(String replaceTitle) {
        this.replaceTitle = replaceTitle;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    /**
     * mark is public and also has accessors, so it can be read or replaced directly as well as
     * through getMark and setMark.
     */
    public MarkBean mark;

    public MarkBean getMark() {
        return mark;
    }

    public void setMark(MarkBean mark) {
        this.mark = mark;
    }

    private String article;
    private Integer finishCount;
    private List<Object> tagsJSON;
    private List<QsMediaBean> media;
    private Boolean isRead;
    private Boolean isLike;
    private Boolean isFinished;

    private Integer readCount;
    private List<QsPaperBean> papers;

    /**
     * Returns an empty string for a null module, but getQsTitle reads the field itself and
     * compares it with "interview", so both a null and an empty module give the 申论 title.
     */
    public String getModule() {
        return module==null?"":module;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
