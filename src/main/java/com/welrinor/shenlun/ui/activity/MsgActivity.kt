/*
 * Shows pushed messages as a vertical list that is reloaded from MainVm whenever the screen
 * resumes. Tapping a message hands it to JPushReceiver.handlePushMsg and then marks it read
 * through updateMsg. The queried results are written into mMsgList, the same list the adapter was
 * built on, and the adapter is then notified.
 */
package com.welrinor.shenlun.ui.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.welrinor.shenlun.base.BaseActivityKt
import com.welrinor.shenlun.databinding.ActivityMsgBinding
import com.welrinor.shenlun.jpush.JPushReceiver
import com.welrinor.shenlun.jpush.extras.PushMsg
import com.welrinor.shenlun.model.UpdateMsgParams
import com.welrinor.shenlun.ui.adapter.MsgAdapter
import com.welrinor.shenlun.vm.MainVm
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class MsgActivity : BaseActivityKt<ActivityMsgBinding, MainVm>() {

    private var mPageIndex = 1
    /**
     * Passing Int.MAX_VALUE as the page size asks for the whole list as one page, so mPageIndex
     * can stay at 1.
     */
    private val mPageSize = Int.MAX_VALUE
    /**
     * The adapter keeps this exact list instance, so reloads must clear and refill it in place
     * rather than assign a new list.
     */
    val mMsgList = arrayListOf<PushMsg>()
    val mMsgAdapter by lazy {
        MsgAdapter(this, mMsgList)
    }

    override fun onResume() {
        super.onResume()
        // Querying here instead of in init repeats the load each time the activity returns to the
        // foreground.
        queryMsgList()
    }

    override fun init() {
        mBinding.msgRcv.layoutManager = LinearLayoutManager(this)
        mBinding.msgRcv.adapter = mMsgAdapter
        mMsgAdapter.setOnItemClickListener { data, position ->
            JPushReceiver.handlePushMsg(this, data)
            updateMsg(data.id)
        }
    }


    override fun createVb(inflater: LayoutInflater) = ActivityMsgBinding.inflate(inflater)

    override fun createVm() = ViewModelProvider(this).get(MainVm::class.java)

    private fun queryMsgList() = lifecycleScope.launch {
        mVm.queryMsgList(mPageIndex, mPageSize).onStart {
            showLoading()
        }.onCompletion {
            hideLoading()
        }.collect {
            // A failed response only shows its message and leaves the currently displayed list
            // unchanged.
            if (!it.isOK) {
                showToast(it.message)
                return@collect
            }
            // Clearing first makes a reload replace the old entries rather than append to them; if
            // data is null the list is left empty.
            mMsgList.clear()
            it.data?.let { mMsgList.addAll(it) }
            mMsgAdapter.notifyDataSetChanged()
        }
    }

    // Marks the message as read
    private fun updateMsg(id: String) = lifecycleScope.launch {
        mVm.updateMsg(UpdateMsgParams(true), id).collect {
            if (!it.isOK) {
                showToast(it.message)
                return@collect
            }
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MsgActivity::class.java))
        }
    }
}
