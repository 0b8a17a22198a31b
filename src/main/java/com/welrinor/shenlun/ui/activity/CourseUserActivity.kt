/*
 * Shows a per-course form, pre-fills it from an existing record, and submits it with two groups of
 * pictures. init wires the text fields, a sex picker, four yes/no pickers and two picture grids,
 * then calls queryCourseUser to fill the form. Each grid is backed by a list whose last item is an
 * add placeholder while the grid holds fewer than PIC_MAX_SIZE pictures. showPicSelector,
 * fromAlbum, onActivityResult and the delete listeners keep that rule in step. Submitting checks
 * the fields in order, saves through CourseVmKt and, using the returned id, uploads the score
 * pictures and then the admission ticket pictures through CommVmKt before the screen closes.
 */
package com.welrinor.shenlun.ui.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.welrinor.shenlun.base.BaseActivityKt
import com.welrinor.shenlun.databinding.ActivityCourseUserBinding
import com.welrinor.shenlun.model.CourseUserParams
import com.welrinor.shenlun.model.CourseUserPicBean
import com.welrinor.shenlun.ui.adapter.CourseUserPicAdapterKt
import com.welrinor.shenlun.ui.dialog.PermissionApplyDialog
import com.welrinor.shenlun.widgets.PicSelectorDialog
import com.welrinor.shenlun.ui.dialog.SexSelectDialog
import com.welrinor.shenlun.ui.dialog.YesOrNoDialog
import com.welrinor.shenlun.util.GlideEngine
import com.welrinor.shenlun.util.SimpleCallback
import com.welrinor.shenlun.util.SimpleDataCallback
import com.welrinor.shenlun.util.isNotEmpty
import com.welrinor.shenlun.util.isNotNull
import com.welrinor.shenlun.util.orNot
import com.welrinor.shenlun.vm.CommVmKt
import com.welrinor.shenlun.vm.CourseVmKt
import com.welrinor.shenlun.widgets.GridItemDecoration
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class CourseUserActivity : BaseActivityKt<ActivityCourseUserBinding, CourseVmKt>() {
    companion object {
        @JvmStatic
        fun start(context: Context, courseId: String) {
            context.startActivity(
                Intent(
                    context,
                    CourseUserActivity::class.java
                ).putExtra("course_id", courseId)
            )
        }
    }

    private lateinit var mCourseId: String
    /**
     * Holds the value sent to the server, male or female, while sexTv shows the matching label; it
     * stays null until a sex is picked or loaded, and submit stops while it is null or empty.
     */
    private var mSex: String? = null

    /**
     * A null value means the row has not been answered yet; submit rejects null for the first
     * three, and each picker stores a non-null value.
     */
    private var mHasInterview: Boolean? = null
    private var mIsFreshStudent: Boolean? = null
    private var mIsYxOfflineCourse: Boolean? = null
    private var mNeedsSingleRoom: Boolean? = null


    /**
     * Caps the real pictures per grid; a full grid holds 4 pictures and no placeholder.
     */
    private val PIC_MAX_SIZE = 4

    /**
     * Picks the target list in fromAlbum and routes the picker result in onActivityResult to the
     * score grid.
     */
    private val REQ_PIC_GRADE = 1001
    private val mPicList by lazy { arrayListOf<CourseUserPicBean>() }
    private val mPicAdapter by lazy { CourseUserPicAdapterKt(this, mPicList) }


    /**
     * Does the same routing as REQ_PIC_GRADE, for the admission ticket grid.
     */
    private val REQ_PIC_ADMISSION_CARD = 1002
    private val mAdmissionCardPicList by lazy { arrayListOf<CourseUserPicBean>() }
    private val mAdmissionCardPicAdapter by lazy { CourseUserPicAdapterKt(this, mAdmissionCardPicList) }

    /**
     * Used only by uploadImages; saving and querying go through mVm, which createVm supplies.
     */
    private val mCommVmKt by lazy { viewModels<CommVmKt>().value }
    override fun createVb(layoutInflater: LayoutInflater): ActivityCourseUserBinding {
        return ActivityCourseUserBinding.inflate(layoutInflater)
    }

    override fun init() {
        // The property is lateinit, so it must be assigned here before queryCourseUser or submit
        // read it.
        mCourseId = intent.getStringExtra("course_id")!!
        mBinding.sexLay.setOnClickListener {
            showSexSelect()
        }
        // the last item of each picture list is the "add" placeholder
        mPicList.add(CourseUserPicBean("", true))
        mBinding.picRcv.layoutManager = GridLayoutManager(this, 3)
        mBinding.picRcv.addItemDecoration(GridItemDecoration(3, 8, 0))
        mBinding.picRcv.adapter = mPicAdapter
        // Only the placeholder opens the picker; taps on real pictures do nothing.
        mPicAdapter.setOnItemClickListener({ data, _ ->
            if (data.isAdd) {
                showPicSelector(REQ_PIC_GRADE)
            }
        })

        // Removing a picture from a full grid (4 pictures, no placeholder) leaves 3 pictures with
        // no placeholder, so one is appended to let the user add again; if a placeholder already
        // exists, nothing is added.
        mPicAdapter.setPicDelListener({ _, i ->
            mPicList.removeAt(i)
            if (mPicList.none { it.isAdd }) {
                mPicList.add(CourseUserPicBean("", true))
            }
            mPicAdapter.notifyDataSetChanged()
        })

        // Each yes/no row stores the answer in its field and shows 是 or 否; a null dialog result
        // counts as no.
        mBinding.interviewTv.setOnClickListener {
            showYesOrNo {
                mHasInterview = it ?: false
                mBinding.interviewTv.text = if (it ?: false) "是" else "否"
            }
        }
        mBinding.freshStudentTv.setOnClickListener {
            showYesOrNo {
                mIsFreshStudent = it ?: false
                mBinding.freshStudentTv.text = if (it ?: false) "是" else "否"
            }
        }
        mBinding.yxOfflineCourseTv.setOnClickListener {
            showYesOrNo {
                mIsYxOfflineCourse = it ?: false
                mBinding.yxOfflineCourseTv.text = if (it ?: false) "是" else "否"
            }
        }
        mBinding.singleRoomTv.setOnClickListener {
            showYesOrNo {
                mNeedsSingleRoom = it ?: false
                mBinding.singleRoomTv.text = if (it ?: false) "是" else "否"
            }
        }

        // Uses the same placeholder setup and delete rule as the score grid, with its own request
        // code so that results land in mAdmissionCardPicList.
        mAdmissionCardPicList.add(CourseUserPicBean("", true))
        mBinding.admissionCardRcv.layoutManager = GridLayoutManager(this, 3)
        mBinding.admissionCardRcv.addItemDecoration(GridItemDecoration(3, 8, 0))
        mBinding.admissionCardRcv.adapter = mAdmissionCardPicAdapter
        mAdmissionCardPicAdapter.setOnItemClickListener({ data, _ ->
            if (data.isAdd) {
                showPicSelector(REQ_PIC_ADMISSION_CARD)
            }
        })

        mAdmissionCardPicAdapter.setPicDelListener({ _, i ->
            mAdmissionCardPicList.removeAt(i)
            if (mAdmissionCardPicList.none { it.isAdd }) {
                mAdmissionCardPicList.add(CourseUserPicBean("", true))
            }
            mAdmissionCardPicAdapter.notifyDataSetChanged()
        })


        // Checks run in screen order and stop at the first gap with a toast; account, password and
        // teacher are not checked and may be sent empty.
        mBinding.submitTv.setOnClickListener {
            val name = mBinding.nameEdt.text.toString()
            if (name.isEmpty()) {
                showToast("请填写姓名")
                return@setOnClickListener
            }
            if (mSex.isNullOrEmpty()) {
                showToast("请选择性别")
                return@setOnClickListener
            }
            val phone = mBinding.phoneEdt.text.toString()
            if (phone.isEmpty()) {
                showToast("请填写手机号码")
                return@setOnClickListener
            }

            val idNo = mBinding.idNoEdt.text.toString()
            if (idNo.isEmpty()) {
                showToast("请输入身份证号")
                return@setOnClickListener
            }
            val admissionCard = mBinding.admissionCardEdt.text.toString()
            if (admissionCard.isEmpty()) {
                showToast("请输入准考证号")
                return@setOnClickListener
            }
            val targetCompany = mBinding.targetCompanyEdt.text.toString()
            if (targetCompany.isEmpty()) {
                showToast("请输入报考单位")
                return@setOnClickListener
            }
            val needNum = mBinding.needNumEdt.text.toString()
            if (needNum.isEmpty()) {
                showToast("请输入招录人数")
                return@setOnClickListener
            }
            val postCode = mBinding.postCodeEdt.text.toString()
            if (postCode.isEmpty()) {
                showToast("请输入职位代码")
                return@setOnClickListener
            }

            // A grid counts as filled when any item is not the placeholder.
            var hasScorePic = false
            mPicList.forEach { bean ->
                if (!bean.isAdd) {
                    hasScorePic = true
                }
            }
            if (!hasScorePic) {
                showToast("请上传笔试成绩")
                return@setOnClickListener
            }
            val ranking = mBinding.rankingEdt.text.toString()
            if (ranking.isEmpty()) {
                showToast("请输入笔试排名")
                return@setOnClickListener
            }
            val account = mBinding.accountEdt.text.toString()

            val password = mBinding.passwordEdt.text.toString()

            if (mHasInterview == null) {
                showToast("请选择是否有面试经历")
                return@setOnClickListener
            }
            if (mIsFreshStudent == null) {
                showToast("请选择是否是应届生")
                return@setOnClickListener
            }
            if (mIsYxOfflineCourse == null) {
                showToast("请选择是否参加过逸学线下面试班")
                return@setOnClickListener
            }
            // The single room answer is checked through singleRoomTv's text; the picker and
            // queryCourseUser both set that text together with mNeedsSingleRoom.
            if (mBinding.singleRoomTv.text.toString().isEmpty()) {
                showToast("请选择是否要住单间")
                return@setOnClickListener
            }
            // The check-in time is taken from the label as plain text, and the only check is that
            // it is not empty.
            val checkInTime = mBinding.checkInTimeTv.text.toString()
            if (checkInTime.isEmpty()) {
                showToast("请填写报到时间")
                return@setOnClickListener
            }
            var hasAdmissionCardPic = false
            mAdmissionCardPicList.forEach { bean ->
                if (!bean.isAdd) {
                    hasAdmissionCardPic = true
                }
            }
            if (!hasAdmissionCardPic) {
                showToast("请上传准考证截图")
                return@setOnClickListener
            }

            val teacher = mBinding.teacherEdt.text.toString()

            // needNum and ranking are converted with toInt before sending; the pictures are not
            // part of this call and are uploaded only after the save returns an id.
            submit(
                CourseUserParams(
                    mCourseId,
                    name,
                    mSex!!,
                    phone,
                    idNo,
                    admissionCard,
                    postCode,
                    targetCompany,
                    needNum.toInt(),
                    ranking.toInt(),
                    account,
                    password,
                    mHasInterview,
                    mIsFreshStudent,
                    mIsYxOfflineCourse,
                    teacher,
                    mNeedsSingleRoom!!,
                    checkInTime
                )
            )
        }
        // Runs after all listeners are set, so the loaded values fill the same fields and flags
        // that the submit handler reads.
        queryCourseUser()
    }

    override fun createVm(): CourseVmKt {
        return viewModels<CourseVmKt>().value
    }

    /**
     * A true dialog result means male: the label and mSex are set together, so true gives 男 with
     * male and false gives 女 with female.
     */
    private fun showSexSelect() {
        SexSelectDialog(this).setListener {
            mBinding.sexTv.text = if (it) "男" else "女"
            mSex = if (it) "male" else "female"

        }.show()
    }

    /**
     * Lets each yes/no row pass its own handler; the dialog result is forwarded unchanged, and
     * callers map null to false.
     */
    private fun showYesOrNo(callBack: SimpleDataCallback<Boolean>) {
        YesOrNoDialog(this).setListener {
            callBack.onCallBack(it)
        }.show()
    }

    /**
     * reqCode travels through to the selector so the result reaches the right grid; the camera
     * path nests a storage permission request inside the camera request's callback, while the
     * album path asks for storage only.
     */
    private fun showPicSelector(reqCode: Int) {
        PicSelectorDialog(this).setListener(object : PicSelectorDialog.OnSelectorClickListener {
            override fun onCaptureClick() {
                applyPermission(PermissionApplyDialog.PERMISSION_CAMERA) {
                    applyPermission(PermissionApplyDialog.PERMISSION_STORAGE) {
                        fromCapture(reqCode)
                    }
                }
            }

            override fun onAlbumClick() {
                applyPermission(PermissionApplyDialog.PERMISSION_STORAGE) {
                    fromAlbum(reqCode)
                }
            }
        }).show()
    }

    /**
     * Returns the photo through onActivityResult under reqCode, where it is added like an album
     * pick.
     */
    private fun fromCapture(reqCode: Int) {
        PictureSelector.create(this@CourseUserActivity)
            .openCamera(SelectMimeType.ofImage())
            .forResultActivity(reqCode)
    }


    /**
     * Allows only as many picks as the grid has free slots: a list holding just the placeholder
     * (size 1) gives 4 - 1 + 1 = 4, and two pictures plus the placeholder (size 3) gives 2.
     */
    private fun fromAlbum(reqCode: Int) {
        // the list size includes the "add" placeholder, hence the + 1
        val maxSelectNum = if (REQ_PIC_GRADE == reqCode) {
            (PIC_MAX_SIZE - mPicList.size) + 1
        } else {
            (PIC_MAX_SIZE - mAdmissionCardPicList.size) + 1
        }
        // Glide loads the gallery thumbnails, and forResult sends the picks back to
        // onActivityResult with reqCode.
        PictureSelector.create(this@CourseUserActivity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(maxSelectNum)
            .forResult(reqCode)
    }


    /**
     * Wraps the save flow in a loading indicator. On success with an id, it collects the
     * non-placeholder paths of both grids and uploads them in sequence, score pictures first; the
     * screen closes only after the second upload reports success.
     */
    private fun submit(params: CourseUserParams) = lifecycleScope.launch {
        mVm.saveCourseUser(params)
            .onStart {
                showLoading()
            }.onCompletion {
                hideLoading()
            }.collectLatest {
                if (it.isSuccess) {
                    // The id from the save response ties both uploads to the saved record; without
                    // one, a failure toast is shown and nothing is uploaded.
                    it.data?.id.isNotNull { id ->
                        val scoreList = arrayListOf<String>()
                        mPicList.forEach { bean ->
                            if (!bean.isAdd) {
                                scoreList.add(bean.path)
                            }
                        }
                        val admissionCardList = arrayListOf<String>()
                        mAdmissionCardPicList.forEach { bean ->
                            if (!bean.isAdd) {
                                admissionCardList.add(bean.path)
                            }
                        }
                        // The admission ticket upload starts from inside the score upload's
                        // callback, so a failed score upload stops the chain before the second
                        // group is sent.
                        uploadImages(id, "writtenExamScoreImage", scoreList) {
                            uploadImages(
                                id,
                                "admissionTicketImage",
                                admissionCardList
                            ) {
                                showToast("保存成功")
                                finish()
                            }
                        }

                    }.orNot {
                        showToast("上传失败")
                    }
                } else {
                    // A failed save shows the server's message and leaves the form as filled, so
                    // the user can submit again.
                    showToast(it.message)
                }
            }

    }


    /**
     * Handles results from both picker paths; other request codes, cancelled picks and a null
     * intent are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (RESULT_OK == resultCode && null != data) {
            if (REQ_PIC_GRADE == requestCode || REQ_PIC_ADMISSION_CARD == requestCode) {
                PictureSelector.obtainSelectorList(data).isNotEmpty {
                    if (requestCode == REQ_PIC_GRADE) {

                        // Prefers the compressed path when one exists, otherwise the real path,
                        // and inserts each picture at size - 1 so the placeholder stays last.
                        it.forEach { media ->
                            val path =
                                if (TextUtils.isEmpty(media.compressPath)) media.realPath else media.compressPath
                            mPicList.add(
                                mPicList.size - 1, CourseUserPicBean(
                                    path, false
                                )
                            )
                        }
                        // drop the "add" placeholder once the list is full
                        if (mPicList.size >= PIC_MAX_SIZE + 1) {
                            // For example, 2 pictures plus the placeholder (size 3) and 2 new
                            // picks give size 5, so the trailing placeholder is removed, leaving 4
                            // pictures.
                            mPicList.removeAt(mPicList.size - 1)
                        }
                        mPicAdapter.notifyDataSetChanged()
                    } else if (requestCode == REQ_PIC_ADMISSION_CARD) {

                        // Applies the same insertion and full-grid rule as the score grid to the
                        // admission ticket list.
                        it.forEach { media ->
                            val path =
                                if (TextUtils.isEmpty(media.compressPath)) media.realPath else media.compressPath
                            mAdmissionCardPicList.add(
                                mAdmissionCardPicList.size - 1, CourseUserPicBean(
                                    path, false
                                )
                            )
                        }
                        if (mAdmissionCardPicList.size >= PIC_MAX_SIZE + 1) {
                            mAdmissionCardPicList.removeAt(mAdmissionCardPicList.size - 1)
                        }
                        mAdmissionCardPicAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Uploads one typed group of paths for the record id and calls callBack only on success; on
     * failure it hides the loading indicator and shows the server message, which ends the upload
     * chain.
     */
    private fun uploadImages(id: String, type: String, pathList: ArrayList<String>, callBack: SimpleCallback?) =
        lifecycleScope.launch {
            mCommVmKt.uploadImages(id, type, pathList)
                .collectLatest {
                    if (it.isSuccess) {
                        callBack?.onCallBack()
                    } else {
                        hideLoading()
                        showToast(it.message)
                    }
                }
        }


    /**
     * Loads the existing record for this course under a loading indicator and uses only the first
     * entry of the returned list.
     */
    private fun queryCourseUser() = lifecycleScope.launch {
        mVm.queryCourseUser(mCourseId)
            .onStart {
                showLoading()
            }.onCompletion {
                hideLoading()
            }.collectLatest {
                if (it.isSuccess) {
                    val data = it.data?.firstOrNull()
                    if (data != null) {
                        // Only these three statuses pre-fill the form; any other status, a failed
                        // query or an empty list leaves the form blank.
                        when (data.status) {

                            "pendingReview", "approvalGranted", "approvalNotGranted" -> {
                                // The fields are set as well as the labels, so submitting the
                                // loaded values unchanged passes the null checks in the submit
                                // handler.
                                mSex = data.sex
                                mHasInterview = data.hasInterviewExperience
                                mIsFreshStudent = data.isFreshGraduate
                                mIsYxOfflineCourse = data.hasAttendedWelrinorOfflineClass
                                mNeedsSingleRoom = data.needsSingleRoom

                                mBinding.nameEdt.setText(data.name)
                                mBinding.phoneEdt.setText(data.mobile)
                                mBinding.idNoEdt.setText(data.idCardNumber)
                                mBinding.admissionCardEdt.setText(data.examRollNumber)
                                mBinding.targetCompanyEdt.setText(data.examApplyInstitution)
                                mBinding.needNumEdt.setText(data.recruitmentQuota)
                                mBinding.postCodeEdt.setText(data.positionCode)
                                mBinding.rankingEdt.setText(data.writtenExamRanking)
                                mBinding.accountEdt.setText(data.loginAccountForGradeInquiry)
                                mBinding.passwordEdt.setText(data.loginPasswordForGradeInquiry)
                                mBinding.teacherEdt.setText(data.preferredTeacher)
                                mBinding.checkInTimeTv.setText(data.expectedCheckInTime)

                                // Any sex value other than female is shown as 男.
                                mBinding.sexTv.text = if ("female" == data.sex) "女" else "男"
                                mBinding.interviewTv.text = if (data.hasInterviewExperience) "是" else "否"
                                mBinding.freshStudentTv.text = if (data.isFreshGraduate) "是" else "否"
                                mBinding.yxOfflineCourseTv.text =
                                    if (data.hasAttendedWelrinorOfflineClass) "是" else "否"
                                mBinding.singleRoomTv.text = if (data.needsSingleRoom) "是" else "否"

                            }
                        }
                    }
                }
            }
    }
}
