/*
 * Feeds the discover section: paged articles, one article's detail, paged recommendations and
 * likes. Each method passes its arguments to `mRemoteService` and returns the reply wrapped by
 * `asFlow`.
 */
package com.welrinor.shenlun.vm

import com.welrinor.shenlun.base.BaseViewModel
import com.welrinor.shenlun.http.DataResponseKt
import com.welrinor.shenlun.model.ArticleBean
import com.welrinor.shenlun.model.DiscoverRecsBean
import com.welrinor.shenlun.model.ThreadLikeParams
import com.welrinor.shenlun.util.asFlow
import kotlinx.coroutines.flow.Flow

/**
 * `queryArticle` always sends true as its third argument, which callers cannot change, and
 * `category` is required while `id` may be null. Both paged queries start at page 1 with 10 items.
 */
class DiscoverVm : BaseViewModel() {

    /**
     * 1.查询文章
     *  pageNumber,pageSize
     */
    fun queryArticle(
        id: String? = null,
        category: String,
        pageNumber: Int = 1,
        pageSize: Int = 10,
    ): Flow<DataResponseKt<List<ArticleBean>>> =
        asFlow(mRemoteService.queryArticle(id, category, true, pageNumber, pageSize))

    /**
     * 2.文章详情
     */
    fun queryArticleDetail(id: String): Flow<DataResponseKt<ArticleBean>> =
        asFlow(mRemoteService.queryArticleDetail(id))

    /**
     * 3.精彩推荐
     */
    fun queryDiscoverRecs( pageNumber: Int = 1, pageSize: Int = 10): Flow<DataResponseKt<List<DiscoverRecsBean>>> =
        asFlow(mRemoteService.queryDiscoverRecs(pageNumber, pageSize))

    /**
     * 4.发现模块点赞
     */
    fun likeThread(params: ThreadLikeParams): Flow<DataResponseKt<Any>> =
        asFlow(mRemoteService.threadLike(params))
}
