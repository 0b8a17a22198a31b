/*
 * Holds one exam question record: its text fields, public counters, the current user's read, like
 * and finished flags with their times, and the linked papers and media lists. It is a plain data
 * holder with no logic beyond its own fields. Several getters return a default in place of null,
 * so callers can display those values without null checks. getQsTitle builds a heading string from
 * the first linked paper rather than from this bean's own fields.
 */
package com.welrinor.shenlun.bean;

import com.welrinor.shenlun.model.bean.MarkBean;
import com.welrinor.shenlun.model.bean.QsMediaBean;
import com.welrinor.shenlun.model.bean.QsPaperBean;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.utils.MapConstants;

import java.util.List;

// 申论真题
public class QsBean {


    /**
     * id
     */
    private String id;


    /**
     * 已读的时间
     */
    private String readTime;

    /**
     * The three time fields are plain strings, stored and returned as given; nothing here parses,
     * formats or compares them.
     */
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

    private String likeTime;


    /**
     * 做了的时间
     */
    private String finishTime;

    /**
     * This is the question's own sequence; getQsTitle does not read it and uses the first paper's
     * sequence instead.
     */
    private Integer questionSeq;

    /**
     * Falls back to 1 when unset, so callers always get a number; a stored 0 or negative value is
     * returned unchanged.
     */
    public Integer getQuestionSeq() {
        if (questionSeq == null) {
            return 1;
        }
        return questionSeq;
    }

    public void setQuestionSeq(Integer questionSeq) {
        this.questionSeq = questionSeq;
    }

    /**
     * Builds the heading from papers.get(0) only, when CommUtils.isListNotEmpty accepts the list.
     * Year, region name and paper type name are joined with fixed text, and the paper's question
     * sequence is turned into a label via MapConstants.CHINESE_NUM.
     */
    public String getQsTitle() {
        if (CommUtils.isListNotEmpty(papers)) {
            QsPaperBean paperBean = papers.get(0);
            int braquestionSeqt = paperBean.getQuestionSeq();
            String year = paperBean.getYear();
            String regionName = paperBean.getRegionName();
            String paperTypeName = paperBean.getPaperTypeName();
            // Default label, kept whenever the sequence is outside 1 to 10: a sequence of 0 or 12
            // both end in 第一题.
            String braquestionSeqtStr = "一";
            if (braquestionSeqt >= 1 && braquestionSeqt <= 10) {
                braquestionSeqtStr = MapConstants.CHINESE_NUM.get(braquestionSeqt);
            }
            // Example: year "Y", region "R", type "T" and sequence 3 give "YR申论真题(T)第" +
            // CHINESE_NUM.get(3) + "题". A null year or region is concatenated as the text "null".
            return year + regionName + "申论真题(" + paperTypeName + ")" + "第" + braquestionSeqtStr + "题";
        }
        // A missing or empty paper list yields an empty string, never null.
        return "";
    }

    /**
     * seq
     */
    private Integer seq;

    /**
     * Same fallback as getQuestionSeq: an unset seq reads as 1.
     */
    public Integer getSeq() {
        if (seq == null) {
            return 1;
        }
        return seq;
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

    /**
     * questionTypeId
     */
    private String questionTypeId;

    public String getQuestionTypeId() {
        return questionTypeId;
    }

    public void setQuestionTypeId(String questionTypeId) {
        this.questionTypeId = questionTypeId;
    }

    /**
     * title
     */
    private String title;

    /**
     * A null title becomes an empty string. getArticle and getExplanation have no such fallback
     * and can return null.
     */
    public String getTitle() {
        if (title == null) return "";
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * article
     */
    private String article;

    public String getArticle() {
        return article;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    /**
     * answer
     */
    private String answer;

    /**
     * A null answer becomes an empty string, like getTitle.
     */
    public String getAnswer() {
        if (answer == null) return "";
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * explanation
     */
    private String explanation;

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    /**
     * category
     */
    private String category;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * priorityInCategory
     */
    private Integer priorityInCategory;

    public Integer getPriorityInCategory() {
        return priorityInCategory;
    }

    public void setPriorityInCategory(Integer priorityInCategory) {
        this.priorityInCategory = priorityInCategory;
    }

    /**
     * videoURL
     */
    private String videoURL;

    public String getVideoURL() {
        return videoURL;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }

    /**
     * tagsJSON
     */
    private List<Object> tagsJSON;

    /**
     * Elements are untyped and neither parsed nor checked here. The setter keeps the caller's list
     * reference, so later changes to that list show through this getter.
     */
    public List<Object> getTagsJSON() {
        return tagsJSON;
    }

    public void setTagsJSON(List<Object> tagsJSON) {
        this.tagsJSON = tagsJSON;
    }

    /**
     * extraJSON
     */
    private Object extraJSON;

    public Object getExtraJSON() {
        return extraJSON;
    }

    public void setExtraJSON(Object extraJSON) {
        this.extraJSON = extraJSON;
    }

    /**
     * isPublished
     */
    private Boolean isPublished;

    /**
     * The accessor names drop the is prefix that the field isPublished keeps.
     */
    public Boolean getPublished() {
        return isPublished;
    }

    public void setPublished(Boolean isPublished) {
        this.isPublished = isPublished;
    }

    /**
     * publishTime
     */
    private String publishTime;

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    /**
     * newNoticeExpireTime
     */
    private String newNoticeExpireTime;

    public String getNewNoticeExpireTime() {
        return newNoticeExpireTime;
    }

    public void setNewNoticeExpireTime(String newNoticeExpireTime) {
        this.newNoticeExpireTime = newNoticeExpireTime;
    }

    /**
     * createTime
     */
    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * updateTime
     */
    private String updateTime;

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * paperYear
     */
    private String paperYear;

    public String getPaperYear() {
        return paperYear;
    }

    public void setPaperYear(String paperYear) {
        this.paperYear = paperYear;
    }

    /**
     * questionTypeName
     */
    private String questionTypeName;

    public String getQuestionTypeName() {
        return questionTypeName;
    }

    public void setQuestionTypeName(String questionTypeName) {
        this.questionTypeName = questionTypeName;
    }

    /**
     * commentCount
     */
    private Integer commentCount;

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * readCount
     */
    private Integer readCount;

    /**
     * An unset read count reads as 0. The like, finish, share and comment count getters return
     * null instead.
     */
    public Integer getReadCount() {
        if (readCount == null) return 0;
        return readCount;
    }

    public void setReadCount(Integer readCount) {
        this.readCount = readCount;
    }

    /**
     * likeCount
     */
    private Integer likeCount;

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * finishCount
     */
    private Integer finishCount;

    public Integer getFinishCount() {
        return finishCount;
    }

    public void setFinishCount(Integer finishCount) {
        this.finishCount = finishCount;
    }

    /**
     * shareCount
     */
    private Integer shareCount;

    public Integer getShareCount() {
        return shareCount;
    }

    public void setShareCount(Integer shareCount) {
        this.shareCount = shareCount;
    }

    /**
     * openCount
     */
    private Integer openCount;

    /**
     * An unset open count reads as 0, like getReadCount.
     */
    public Integer getOpenCount() {
        if (openCount == null) return 0;
        return openCount;
    }

    public void setOpenCount(Integer openCount) {
        this.openCount = openCount;
    }

    /**
     * 用户是否点赞
     */
    private Boolean isLike;

    /**
     * 是否已读(已阅)
     */
    private Boolean isRead;
    /**
     * Stored and returned by reference with no copy, so changing the returned list changes this
     * bean.
     */
    private List<QsMediaBean> media;

    public List<QsMediaBean> getMedia() {
        return media;
    }

    public void setMedia(List<QsMediaBean> media) {
        this.media = media;
    }

    /**
     * An unset read flag reports false, so callers can compare it without a null check.
     */
    public Boolean getRead() {
        if (isRead == null) {
            return false;
        }
        return isRead;
    }

    public void setRead(Boolean read) {
        isRead = read;
    }

    /**
     * Unlike getRead and getFinished, this returns the raw value, so an unset isLike comes back as
     * null.
     */
    public Boolean getLike() {
        return isLike;
    }

    public void setLike(Boolean like) {
        isLike = like;
    }

    /**
     * 是否做了
     */
    private Boolean isFinished;

    /**
     * Only the first element feeds getQsTitle; later entries are kept but not read in this class.
     */
    private List<QsPaperBean> papers;

    public Boolean getFinished() {
        if (isFinished == null) {
            return false;
        }
        return isFinished;
    }

    public void setFinished(Boolean finished) {
        isFinished = finished;
    }

    public List<QsPaperBean> getPapers() {
        return papers;
    }

    public void setPapers(List<QsPaperBean> papers) {
        this.papers = papers;
    }

    private String replaceTitle; // 替换title

    /**
     * An unset replacement title reads as an empty string.
     */
    public String getReplaceTitle() {
        if (replaceTitle == null) return "";
        return replaceTitle;
    }

    public void setReplaceTitle(String replaceTitle) {
        this.replaceTitle = replaceTitle;
    }


    private String questionId;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    /**
     * A public field read and written directly, with no getter or setter pair, unlike the rest of
     * the bean.
     */
    public MarkBean mark; // 标注标识

}
