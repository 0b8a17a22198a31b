/*
 * Shows a purchase page for one offline course: the course id from the Intent is fetched through
 * CourseVmKt on every resume, and the result fills the cover, a countdown, seat counts, teachers
 * and the protocol choices. A radio group of rank types filters the full protocol list into the
 * list shown by CourseProtocolAdapter, and choosing one protocol sets the price that pay checks
 * before handing off to CoursePayUtil. A Handler loop refreshes the countdown once a second until
 * the activity is destroyed. A draggable floating icon opens a dialog that either dials a number
 * or shows a QR image URL taken from the course media.
 */
package com.welrinor.shenlun.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.sonnyjack.widget.dragview.SonnyJackDragView
import com.welrinor.shenlun.R
import com.welrinor.shenlun.base.BaseActivityKt
import com.welrinor.shenlun.databinding.ActivityOfflineCoursePayBinding
import com.welrinor.shenlun.model.CourseBean
import com.welrinor.shenlun.model.CourseProtocolBean
import com.welrinor.shenlun.ui.adapter.CourseProtocolAdapter
import com.welrinor.shenlun.ui.adapter.CourseTeacherAdapterKt
import com.welrinor.shenlun.ui.dialog.KeFuDialog
import com.welrinor.shenlun.ui.dialog.ServiceTypeSelectDialog
import com.welrinor.shenlun.ui.fragment.CourseFragment
import com.welrinor.shenlun.util.CoursePayUtil
import com.welrinor.shenlun.util.DateUtilKt
import com.welrinor.shenlun.util.daysBetween
import com.welrinor.shenlun.util.isNotEmpty
import com.welrinor.shenlun.util.isNotNull
import com.welrinor.shenlun.util.orNot
import com.welrinor.shenlun.util.toDate
import com.welrinor.shenlun.util.toDateString
import com.welrinor.shenlun.vm.CourseVmKt
import me.jessyan.autosize.utils.AutoSizeUtils
import java.math.BigDecimal
import java.util.Date
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class OfflineCoursePayActivity : BaseActivityKt<ActivityOfflineCoursePayBinding, CourseVmKt>() {

    companion object {
        @JvmStatic
        fun start(context: Context, courseId: String) {
            // The id travels under the "course_id" extra, which init reads back into mCourseId.
            val intent = Intent(context, OfflineCoursePayActivity::class.java)
                .putExtra("course_id", courseId)
            context.startActivity(intent)
        }
    }

    /**
     * Set only by initCourseData and read by the countdown and by pay for the title.
     */
    private var mCourse: CourseBean? = null
    private lateinit var mCourseId: String
    private var mDays = 0L
    /**
     * Null until the user taps a protocol, and reset to null whenever the rank type changes, so
     * pay refuses to proceed until a protocol is picked again.
     */
    private var mProtocolSelect: CourseProtocolBean? = null
    private var mAmount = BigDecimal.ZERO
    /**
     * Null when the course media has no "serviceQR" entry.
     */
    private var mKfQr: String? = ""

    /**
     * mProtocolAllList holds every protocol of the course; mProtocolList is the filtered subset
     * the adapter actually displays, so the adapter must only be notified after mProtocolList
     * changes.
     */
    private val mProtocolAllList: ArrayList<CourseProtocolBean> by lazy { ArrayList() }
    private val mProtocolList: ArrayList<CourseProtocolBean> by lazy { ArrayList() }
    private val mProtocolAdapter: CourseProtocolAdapter by lazy {
        CourseProtocolAdapter(this, mProtocolList)
    }

    /**
     * Each message re-runs updateTime, which posts the next one a second later; the loop stops
     * when applyEndTime is missing or fails to parse, and onDestroy removes the pending tick.
     */
    private val mHandler: Handler = Handler { msg ->
        updateTime()
        // Returning false leaves the message unhandled by the callback, so the Handler's own
        // handleMessage also runs after updateTime.
        false
    }

    private fun updateTime() {
        mCourse?.applyEndTime?.let { dataStr ->
            dataStr.toDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")?.let { date ->
                mBinding.timeTv.text = "距停售还剩${DateUtilKt.getIntervalDayHms(Date(), date)}"
                // Clearing first keeps at most one tick pending, so repeated calls from here and
                // from initCourseData on each resume do not stack extra timers.
                mHandler.removeCallbacksAndMessages(null)
                mHandler.sendEmptyMessageDelayed(0, 1000)
            }
        }
    }

    override fun init() {
        mBinding.protocolRcv.layoutManager = LinearLayoutManager(this)
        mBinding.protocolRcv.adapter = mProtocolAdapter
        // Single selection: tapping the already checked item does nothing, and otherwise only the
        // tapped index stays checked before the price is recomputed.
        mProtocolAdapter.setOnItemClickListener { data, position ->
            if (data.check) return@setOnItemClickListener
            mProtocolList.forEachIndexed { index, courseProtocolBean ->
                courseProtocolBean.check = position == index
            }
            mProtocolAdapter.notifyDataSetChanged()
            mProtocolSelect = data
            calculateAndShowAmount()
        }
        // Each rank radio maps to a protocol type key; setting isChecked from initCourseData also
        // fires this listener.
        mBinding.rankingTypeRg.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.fpRb -> {
                    onProtocolTypeSelected("protocolTurnaround")
                }
                R.id.otherRb -> {
                    onProtocolTypeSelected("others")
                }
                R.id.slRb -> {
                    onProtocolTypeSelected("protocolDefender")
                }
            }
        }

        mBinding.payTv.setOnClickListener {
            // Later checks override earlier ones, so if several were checked "other" would win
            // over "turnaround", which wins over "defender"; with none checked the type stays
            // empty and pay stops.
            var rankType = if (mBinding.slRb.isChecked) "defender" else ""
            rankType = if (mBinding.fpRb.isChecked) "turnaround" else rankType
            rankType = if (mBinding.otherRb.isChecked) "other" else rankType
            if (rankType.isEmpty()) {
                showToast("请选择排名情况")
                return@setOnClickListener
            }

            if (mProtocolSelect == null) {
                showToast("请选择协议")
                return@setOnClickListener
            }

            val position = mBinding.postEdt.text.toString()
            if (position.isEmpty()) {
                showToast("请填写职位名称")
                return@setOnClickListener
            }

            // A zero amount, which is what calculateAndShowAmount yields for a protocol without a
            // price, blocks payment.
            if (mAmount <= BigDecimal.ZERO) {
                showToast("该课程无法购买，请联系客服！")
                return@setOnClickListener
            }
            CoursePayUtil.getInstance().startPay(
                mCourseId, mCourse?.title, mAmount.toString(), rankType,
                mProtocolSelect?.id, position, "standardRoom"
            )
        }

        val imv = ImageView(this).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.mipmap.ic_kf_blue)
        }
        imv.setOnClickListener {
            showServiceType()
        }

        // The left offset places the 120-pixel view 12dp inside the right screen edge; for a
        // 1080-pixel screen and 12dp equal to 36 pixels that is 1080 - 120 - 36 = 924.
        SonnyJackDragView.Builder()
            .setActivity(this)
            .setDefaultLeft(
                ScreenUtils.getScreenWidth() - 120 - AutoSizeUtils.dp2px(
                    this, 12f
                )
            )
            .setDefaultTop(920)
            .setNeedNearEdge(false)
            .setSize(120)
            .setView(imv)
            .build()

        // Assigned last in init yet read by onResume, so init has to run before the first
        // onResume.
        mCourseId = intent.getStringExtra("course_id").toString()
    }

    override fun onResume() {
        super.onResume()
        // Querying on every resume refreshes seats and payment state, so a course paid elsewhere
        // redirects on return.
        queryCourseDetail(mCourseId)
    }

    override fun onDestroy() {
        // Drops the pending tick so the countdown loop does not outlive the activity.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun createVb(inflater: LayoutInflater): ActivityOfflineCoursePayBinding =
        ActivityOfflineCoursePayBinding.inflate(inflater)

    override fun createVm(): CourseVmKt {
        val vm: CourseVmKt by viewModels()
        return vm
    }


        /**
         * Clearing the selection and every check flag first means no protocol stays chosen across
         * rank types. For example, with protocol types [protocolDefender, nonProtocol, others] and
         * protocolTurnaround chosen, only the nonProtocol item is shown, while "others" shows only
         * the others item.
         */
        private fun onProtocolTypeSelected(protocolType: String) {
            mProtocolSelect = null
            calculateAndShowAmount()
            mProtocolAllList.forEach {
                it.check = false
            }
            mProtocolList.clear()
            val list = when (protocolType) {
                "protocolDefender", "protocolTurnaround" -> {
                    mProtocolAllList.filter { it.type == protocolType || it.type == "nonProtocol" }
                }
                "others" -> {
                    mProtocolAllList.filter { it.type == protocolType }
                }
                else -> mProtocolAllList
            }
            mProtocolList.addAll(list)
            // An empty filter result swaps the list for the empty-state text instead of showing a
            // blank list.
            if (mProtocolList.isEmpty()) {
                mBinding.protocolEmptyTv.visibility = View.VISIBLE
                mBinding.protocolRcv.visibility = View.GONE
            } else {
                mBinding.protocolEmptyTv.visibility = View.GONE
                mBinding.protocolRcv.visibility = View.VISIBLE
            }
            mProtocolAdapter.notifyDataSetChanged()
        }

        private fun calculateAndShowAmount() {
            // Converting through the Float's string keeps the printed price: 19.9f becomes
            // BigDecimal("19.9") rather than its binary expansion, and no selection gives 0.0,
            // shown as "¥0.0".
            val d = mProtocolSelect?.price ?: 0f
            mAmount = BigDecimal(d.toString())
            mBinding.payTotalTv.text = "¥$mAmount"
        }

        /**
         * onCompletion hides the loader whether the flow finishes or fails, and collectLatest
         * cancels handling of an older result when a newer one arrives.
         */
        private fun queryCourseDetail(id: String) = lifecycleScope.launch {
            mVm.queryCourseDetail(id)
                .onStart {
                    showLoading()
                }
                .onCompletion {
                    hideLoading()
                }
                .collectLatest {
                    if (it.isSuccess) {
                        it.data.isNotNull { data ->
                            mVm.courseData.value = data
                            initCourseData(data)
                        }.orNot {
                            showToast("获取课程信息失败")
                        }
                    } else {
                        showToast(it.message)
                    }
                }
        }

        internal fun initCourseData(data: CourseBean) {
            // A paid course skips this page entirely and opens the course detail instead.
            if (data.isPaid) {
                CourseFragment.toDetail(this, data)
                finish()
                return
            }
            mCourse = data
            // first throws when no media matches, and runCatching turns that into null, so a
            // missing entry leaves the URL null instead of crashing.
            mKfQr = data.media?.runCatching {
                first { media ->
                    media.type == "serviceQR"
                }
            }?.getOrNull()?.publicURL
            val coverUrl = data.media?.runCatching {
                first { media ->
                    media.type == "courseListCover"
                }
            }?.getOrNull()?.publicURL
            coverUrl.isNotEmpty {
                Glide.with(this).load(it).into(mBinding.coverImv)
            }.orNot {
                mBinding.coverImv.setImageDrawable(null)
            }
            //名称
            mBinding.courseNameTv.text = data.title
            data.applyEndTime?.let { dataStr ->
                dataStr.toDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")?.let { date ->
                    mBinding.timeTv.text = "距停售还剩${DateUtilKt.getIntervalDayHms(Date(), date)}"
                    mHandler.removeCallbacksAndMessages(null)
                    mHandler.sendEmptyMessageDelayed(0, 1000)
                }
            }
            // Both the limit and the paid count add the two seat groups, e.g. 10 + 8 seats and 10
            // + 5 paid gives "限报18人,已报15人".
            mBinding.numLimitTv.text =
                "限报${data.run { defenderSeatCount + turnaroundSeatCount }}人,已报${data.run { defenderPaidCount + turnaroundPaidCount }}人"
            val startDate = data.classStartTime?.toDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            val endDate = data.classEndTime?.toDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            val startDateStr = startDate?.toDateString("MM.dd")
            val endDateStr = endDate?.toDateString("MM.dd")
            // Both dates must parse; otherwise the day count is 0.
            mDays = if (startDate != null && endDate != null) startDate.daysBetween(endDate) else 0
            mBinding.classTimeTv.text = "$startDateStr — $endDateStr"
            mBinding.addressTv.text = data.location
            data.teachers.isNotEmpty { teachers ->
                mBinding.teacherLbTv.visibility = View.VISIBLE
                mBinding.teacherRcv.visibility = View.VISIBLE
                mBinding.teacherRcv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                val mTeachersAdapter = CourseTeacherAdapterKt(this, ArrayList(teachers))
                mBinding.teacherRcv.adapter = mTeachersAdapter
            }.orNot {
                mBinding.teacherLbTv.visibility = View.GONE
                mBinding.teacherRcv.visibility = View.GONE
            }
            // The full list is refilled before the radio buttons are set below, because checking a
            // button triggers onProtocolTypeSelected, which filters this list.
            mProtocolAllList.clear()
            if (!data.courseProtocols.isNullOrEmpty()) {
                mProtocolAllList.addAll(data.courseProtocols ?: mutableListOf())
            }
            // A group is disabled only when seats are limited and its paid count has reached its
            // seat count. For example, 10 of 10 defender seats paid disables slRb, and with 5 of 8
            // turnaround seats paid fpRb becomes the default choice.
            val slIsEnable = !(data.hasSeatLimit && data.defenderPaidCount >= data.defenderSeatCount)
            mBinding.slRb.isEnabled = slIsEnable
            val fpIsEnable = !data.hasSeatLimit || data.turnaroundPaidCount < data.turnaroundSeatCount
            mBinding.fpRb.isEnabled = fpIsEnable
            // The first enabled group is preselected, falling back to otherRb when both are full.
            if (slIsEnable) {
                mBinding.slRb.isChecked = true
            } else if (fpIsEnable) {
                mBinding.fpRb.isChecked = true
            } else {
                mBinding.otherRb.isChecked = true
            }
            // Re-prices from whatever protocol is currently selected, which is nothing after a
            // rank change.
            calculateAndShowAmount()
        }

        private fun showServiceType() {
            ServiceTypeSelectDialog(this).setListener {
                // A true answer from the dialog dials directly; otherwise the QR dialog opens with
                // mKfQr, given an empty string when it is null.
                if (it) {
                    PhoneUtils.dial("100-0000-0000")
                } else {
                    KeFuDialog(
                        this,
                        mKfQr ?: ""
                    ).show()
                }
            }.show()
        }

}
