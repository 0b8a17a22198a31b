/*
 * Provides a search entry screen that takes a keyword from the input box, the search button, a
 * keyboard search action or a history chip, and opens a results screen. When the screen is started
 * with a search type, it opens a per-type results screen and hides the type picker. Without a
 * type, the picker shows five categories and a keyword search opens the general results screen.
 * Picking a category relaunches this screen with that type. Search history is read from the
 * default MMKV store under "search_history" each time the screen resumes, and the clear button
 * deletes that entry.
 */
package com.welrinor.shenlun.ui.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.squareup.moshi.Types
import com.tencent.mmkv.MMKV
import com.welrinor.shenlun.base.BaseActivityKt
import com.welrinor.shenlun.databinding.ActivitySearchBinding
import com.welrinor.shenlun.ui.adapter.SearchHistoryAdapter
import com.welrinor.shenlun.ui.adapter.SearchTypeAdapter
import com.welrinor.shenlun.util.MoshiUtil
import com.welrinor.shenlun.util.isNotEmpty
import com.welrinor.shenlun.util.orNot
import com.welrinor.shenlun.vm.HomeVmKt
import com.welrinor.shenlun.widgets.GridItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import me.jessyan.autosize.utils.AutoSizeUtils

class SearchActivity : BaseActivityKt<ActivitySearchBinding, HomeVmKt>() {
    private var mType: String? = null
    companion object {
        @JvmStatic
        fun start(context: Context, type: String? = null) {
            val intent = Intent(context, SearchActivity::class.java)
            if (type != null) {
                intent.putExtra("search_type", type)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Each pair is a type key, which is passed on as the search type, and its on-screen label; the
     * five entries fill one row of the five-column grid.
     */
    private val mSearchTypeList by lazy {
        arrayListOf<Pair<String, String>>(Pair("questions", "题目"),
            Pair("courses", "课程"),
            Pair("lives", "直播"),
            Pair("events", "打卡"),
            Pair("news", "文章"))
    }
    private val mSearchTypeAdapter by lazy { SearchTypeAdapter(this, mSearchTypeList) }
    private val mSearchHistoryList = arrayListOf<String>()
    private val mSearchHistoryAdapter by lazy { SearchHistoryAdapter(this, mSearchHistoryList) }
    override fun init() {
        mType = intent.getStringExtra("search_type")
        isNotEmpty(mType, {
            mBinding.typeLay.visibility = View.GONE
        }).orNot {
            mBinding.typeLay.visibility = View.VISIBLE
        }

        mBinding.backImv.setOnClickListener { finish() }
        mBinding.searchTv.setOnClickListener { search() }
        mBinding.inputEdt.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
            }
            // Returning false leaves the editor action unconsumed, so the keyboard's default
            // handling still runs after search().
            false
        }
        mBinding.typeRcv.layoutManager = GridLayoutManager(this, 5)
        mBinding.typeRcv.addItemDecoration(
            GridItemDecoration(
            5,
            AutoSizeUtils.dp2px(this, 8f)
        )
        )
        mBinding.typeRcv.adapter = mSearchTypeAdapter
        // Instead of switching type in place, a new instance is started with the chosen key and
        // this one finishes, so the new screen hides the picker and routes searches by that type.
        mSearchTypeAdapter.setOnItemClickListener { itemData, _ ->
            start(this, itemData.first)
            finish()
        }

        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        mBinding.historyRcv.layoutManager = flexboxLayoutManager
        mBinding.historyRcv.adapter = mSearchHistoryAdapter
        mSearchHistoryAdapter.setOnItemClickListener { itemData, position ->
            toSearchResult(itemData)
        }
        mBinding.historyClearImv.setOnClickListener {
            // Removing the stored key and then reloading makes initHistoryData find no JSON and
            // switch to the empty-state layout.
            MMKV.defaultMMKV().remove("search_history")
            initHistoryData()
        }
        mBinding.empty.emptyTv.text = "暂无搜索记录"
    }

    private fun search() {
        isNotEmpty(mBinding.inputEdt.text.toString(), {
            toSearchResult(it)
            // The box is cleared only after the results screen has been started with the typed
            // text.
            mBinding.inputEdt.setText("")
        }).orNot {
            showToast("请输入搜索内容")
        }
    }
    private fun toSearchResult(searchKey: String) {
        // mType, read once in init(), decides the destination: a set type goes with the keyword to
        // SearchResultOfTypeActivity, otherwise only the keyword goes to SearchResultActivity.
        isNotEmpty(mType, {
            //按类型搜索
            SearchResultOfTypeActivity.start(this, it, searchKey)
        }).orNot {
            //按关键词搜索
            SearchResultActivity.start(this, searchKey)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up any change to the stored history made while another
        // screen was in front.
        initHistoryData()
    }

    override fun createVb(inflater: LayoutInflater): ActivitySearchBinding {
        return ActivitySearchBinding.inflate(inflater)
    }

    override fun createVm(): HomeVmKt {
        return ViewModelProvider(this).get(HomeVmKt::class.java)
    }

    private fun initHistoryData() {
        val json = MMKV.defaultMMKV().decodeString("search_history")
        // Stored history is a JSON array of strings; unreadable data is treated as no history
        val historyList: List<String>? = if (json.isNullOrEmpty()) null else runCatching {
            val type = Types.newParameterizedType(List::class.java, String::class.java)
            MoshiUtil.mMoshi.adapter<List<String>>(type).fromJson(json)
        }.getOrNull()
        historyList
            .run {
                // The list is cleared first so that repeated reloads replace the entries instead
                // of appending duplicates.
                mSearchHistoryList.clear()
                isNotEmpty(this, {
                    mBinding.historyRcv.visibility = View.VISIBLE
                    mBinding.empty.emptyLay.visibility = View.GONE
                    mSearchHistoryList.addAll(it)
                    mSearchHistoryAdapter.notifyDataSetChanged()
                }).orNot {
                    mBinding.historyRcv.visibility = View.GONE
                    mBinding.empty.emptyLay.visibility = View.VISIBLE
                }
            }
    }

}
