/*
 * Edits one note tied either to a course section or, when no section is set, to the whole course.
 * On init it fetches notes for that target. If none exist, it shows the empty view and creates an
 * empty note on the server just to get its id; otherwise it takes the first note and loads its
 * entries. Entries are text from the input field (on Enter), video offsets from recordLocation and
 * uploaded images from reqPic. They are added only to the in-memory dataList, which the adapter
 * shares. Commit sends the whole list through updateNote and closes the dialog on success.
 */
package com.welrinor.shenlun.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.welrinor.shenlun.base.BaseBindingDialog;
import com.welrinor.shenlun.databinding.DialogNoteBinding;
import com.welrinor.shenlun.http.ApiService;
import com.welrinor.shenlun.http.RetrofitHelper;
import com.welrinor.shenlun.model.bean.CommonIdBean;
import com.welrinor.shenlun.model.bean.CourseBean;
import com.welrinor.shenlun.model.bean.NoteInfo;
import com.welrinor.shenlun.ui.adapter.NoteAdapter;
import com.welrinor.shenlun.util.CommUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class NoteDialog extends BaseBindingDialog<DialogNoteBinding> {
    /**
     * These tags are stored in each entry's type and sent to the server; changing them changes
     * what is saved.
     */
    final String TEXT = "text";
    final String LOCATION = "videoOffset";
    final String IMAGE = "image";

    /**
     * Null until the fetch finds a note or the create call returns an id. Commit and image upload
     * both need it, with a non-empty id.
     */
    NoteInfo noteInfo;
    CourseBean courseBean;
    /**
     * Null means a course-level note keyed by courseBean.id; otherwise the note is keyed by this
     * section's id.
     */
    CourseBean.CourseSections curSection;
    OnOperateListener listener;
    NoteAdapter adapter;

    ApiService mService = RetrofitHelper.getInstence().service(ApiService.class);
    boolean isHasData = false;

    /**
     * The adapter holds this very list, so it is only changed in place with clear/add/addAll.
     * Assigning a new list would leave the adapter showing the old one.
     */
    List<NoteInfo.ContentJSONBean> dataList = new ArrayList<>();


    public NoteDialog(@NonNull Context context, CourseBean courseBean, CourseBean.CourseSections sections, OnOperateListener listener) {
        super(context, "bottom");
        this.courseBean = courseBean;
        curSection = sections;
        this.listener = listener;
    }

    /**
     * Compares references, so passing the same section object does nothing. The note and its
     * entries are cleared at once, which blocks commit and upload until the reload sets noteInfo
     * again. Before init, adapter is null, so the reload returns early; the new section is still
     * stored and init loads it.
     */
    public void setCourseSection(CourseBean.CourseSections courseSection) {
        if (courseSection != curSection) {
            dataList.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
            noteInfo = null;
            curSection = courseSection;
            reqNoteData();
        }
    }

    @Override
    protected void init() {
        initSize(-1, -2);
        // Must come before reqNoteData, which returns without a request while adapter is null.
        initRv();
        reqNoteData();
        mBinding.ivArrow.setOnClickListener(view -> {
            dealSoftInput(false);
        });
        mBinding.tvStart.setOnClickListener(view -> {
            // Only swaps views; the note id from the create call may still be pending, in which
            // case commit stays ignored.
            mBinding.llEmpty.setVisibility(View.GONE);
            mBinding.llData.setVisibility(View.VISIBLE);
        });
        mBinding.ivPic.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClickShotPic();
            }
        });
        mBinding.ivLocation.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClickLocation();
            }
        });
        mBinding.tvCommit.setOnClickListener(view -> {
            // Ignored until a note id exists, e.g. while the create request started by the empty
            // fetch is still running.
            if (noteInfo != null && !TextUtils.isEmpty(noteInfo.id)) {
                LogUtils.e(GsonUtils.toJson(dataList));
                reqUpdateNote();
            }
        });
        mBinding.etContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Consumes only the Enter key-down, so the key is not also passed on to the field;
                // every other key returns false.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    recordText();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * TODO: 更新笔记
     */
    private void reqUpdateNote() {
        // A shallow copy: the loop clears publicURL on the same bean objects that dataList holds,
        // so entries are sent without it and stay cleared in the list afterwards.
        ArrayList<NoteInfo.ContentJSONBean> tempDataList = new ArrayList<>();
        tempDataList.addAll(dataList);
        for (NoteInfo.ContentJSONBean bean : tempDataList) {
            if (bean.publicURL != null) {
                bean.publicURL = null;
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("bizType", curSection != null ? "courseSection" : "course");
        map.put("bizId", curSection != null ? curSection.id : courseBean.id);
        map.put("contentJSON", tempDataList);

        // The callback parameter shadows the noteInfo field, which is not updated. Success closes
        // the dialog through the delayed dismiss below.
        RetrofitHelper.request(mService.updateNote(noteInfo.id, map), new RetrofitHelper.OnRequestFinish<NoteInfo>() {
            @Override
            public void onSuccess(NoteInfo noteInfo) {
                dismiss();
                ToastUtils.showShort("笔记更新成功");
            }
        });
    }

    private void initRv() {
        adapter = new NoteAdapter(dataList);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rv.setAdapter(adapter);
    }

    /**
     * TODO: 请求记录数据
     */
    private void reqNoteData() {
        if (adapter == null) {
            return;
        }
        // The id and bizType follow the same rule as the update and create calls: the section when
        // one is set, otherwise the course.
        RetrofitHelper.request(mService.reqNoteData(curSection != null ? curSection.id : courseBean.id, curSection != null ? "courseSection" : "course"), new RetrofitHelper.OnRequestFinish<List<NoteInfo>>() {
            @Override
            public void onSuccess(List<NoteInfo> noteInfoList) {
                if (CommUtils.isListEmpty(noteInfoList)) {
                    mBinding.llEmpty.setVisibility(View.VISIBLE);
                    mBinding.llData.setVisibility(View.GONE);
                    isHasData = false;
                    reqCreateNoteData();
                } else {
                    // Only the first note is used when the server returns several.
                    noteInfo = noteInfoList.get(0);
                    isHasData = true;
                    mBinding.llEmpty.setVisibility(View.GONE);
                    mBinding.llData.setVisibility(View.VISIBLE);
                    dataList.clear();
                    dataList.addAll(noteInfo.contentJSON);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * TODO: 首次进入 创建记录数据
     */
    private void reqCreateNoteData() {
        // Sends an empty content list; only the returned id is kept, in a new NoteInfo with no
        // content.
        Map<String, Object> map = new HashMap<>();
        map.put("bizType", curSection != null ? "courseSection" : "course");
        map.put("bizId", curSection != null ? curSection.id : courseBean.id);
        ArrayList<NoteInfo.ContentJSONBean> list = new ArrayList<>();
        map.put("contentJSON", list);
        RetrofitHelper.request(mService.createNoteData(map), new RetrofitHelper.OnRequestFinish<CommonIdBean>() {
            @Override
            public void onSuccess(CommonIdBean commonIdBean) {
                noteInfo = new NoteInfo();
                noteInfo.id = commonIdBean.getId();
            }
        });
    }

    public void recordText() {
        // Trimmed input that ends up empty is ignored and the field is left as it is; otherwise
        // the entry is added locally and the field is cleared. Nothing reaches the server until
        // commit.
        String content = mBinding.etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        NoteInfo.ContentJSONBean bean = new NoteInfo.ContentJSONBean(TEXT, content);
        dataList.add(bean);
        adapter.notifyDataSetChanged();
        mBinding.etContent.setText("");
    }

    public void recordLocation(int position) {
        // Integer division truncates, so 65432 becomes "65" and 999 becomes "0".
        NoteInfo.ContentJSONBean bean = new NoteInfo.ContentJSONBean(LOCATION, position / 1000 + "");
        dataList.add(bean);
        adapter.notifyDataSetChanged();
    }

    /**
     * Uploads at once as a multipart request: the note id and "image" as text parts, and the file
     * as an image/png part named "files". On success it adds an entry with the first returned
     * media id and the file's local path; that entry is saved to the note only on commit.
     */
    public void reqPic(File file) {
        if (noteInfo == null || TextUtils.isEmpty(noteInfo.id)) {
            return;
        }
        Map<String, RequestBody> map = new HashMap<>();
        map.put("bizId", RequestBody.create(MediaType.parse("text/plain"), noteInfo.id));
        map.put("type", RequestBody.create(MediaType.parse("text/plain"), "image"));
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
        RetrofitHelper.request(mService.uploadFile(map, part), new RetrofitHelper.OnRequestFinish<CommonIdBean>() {
            @Override
            public void onSuccess(CommonIdBean commonIdBean) {
                LogUtils.e(GsonUtils.toJson(commonIdBean));
                NoteInfo.ContentJSONBean bean = new NoteInfo.ContentJSONBean(IMAGE, commonIdBean.mediaIds.get(0), file.getAbsolutePath());
                dataList.add(bean);
                adapter.notifyDataSetChanged();
            }
        });

    }

    private void dealSoftInput(boolean isShow) {
        // Runs 200 ms later on rlBottom's message queue; the shown code only calls it with false.
        mBinding.rlBottom.postDelayed(() -> {
            if (isShow) {
                KeyboardUtils.showSoftInput(mBinding.rlBottom);
            } else {
                KeyboardUtils.hideSoftInput(mBinding.rlBottom);
            }
        }, 200);
    }

    @Override
    protected DialogNoteBinding initBinding(LayoutInflater layoutInflater) {
        return DialogNoteBinding.inflate(layoutInflater);
    }

    @Override
    public void dismiss() {
        KeyboardUtils.hideSoftInput(mBinding.rlBottom);
        mBinding.rlBottom.postDelayed(new Runnable() {
            @Override
            public void run() {
                NoteDialog.super.dismiss();
            }
        }, 100);
    }

    /**
     * The dialog only forwards these taps and does no capture itself. Entries of those kinds are
     * added through the public reqPic and recordLocation.
     */
    public interface OnOperateListener {
        public void onClickShotPic();

        public void onClickLocation();
    }
}
