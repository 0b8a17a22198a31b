/*
 * Bottom dialog that loads, edits and saves one note for a course or, when a section is set, for
 * that course section. On init it builds the list, then asks the server for notes under that
 * business type and id. The first note found fills dataList; if there are none, an empty note is
 * created so that noteInfo gets an id. Typed text, offsets passed to recordLocation and images
 * uploaded by reqPic are appended to dataList, which the adapter shows directly. Commit sends the
 * whole list back through updateNote and closes the dialog on success.
 */
package com.welrinor.shenlun.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.welrinor.shenlun.adapter.NoteAdapter;
import com.welrinor.shenlun.base.BaseBindingDialog;
import com.welrinor.shenlun.model.bean.CourseBean;
import com.welrinor.shenlun.model.bean.NoteInfo;
import com.welrinor.shenlun.databinding.DialogNoteBinding;
import com.welrinor.shenlun.http.ApiService;
import com.welrinor.shenlun.http.RetrofitHelper;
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
     * Host callbacks for the picture and location buttons; the dialog itself does nothing else on
     * those clicks.
     */
    public interface OnOperateListener {
        void onClickShotPic();

        void onClickLocation();
    }

    OnOperateListener listener;

    /**
     * Type keys stored in each ContentJSONBean entry; IMAGE is also sent as the upload's type
     * field.
     */
    final String TEXT = "text";
    final String LOCATION = "videoOffset";
    final String IMAGE = "image";

    CourseBean courseBean;

    /**
     * Note being edited; null until the fetch returns a note or the create call returns an id, and
     * reset when the section changes. Commit and reqPic are ignored while it lacks an id.
     */
    NoteInfo noteInfo;
    ApiService mService = RetrofitHelper.getInstence().service(ApiService.class);

    NoteAdapter adapter;

    boolean isHasData = false;
    /**
     * The same list instance is handed to NoteAdapter, so it is cleared and refilled in place and
     * never replaced.
     */
    List<NoteInfo.ContentJSONBean> dataList = new ArrayList<>();

    /**
     * When non-null, notes are keyed by this section's id with bizType courseSection; otherwise by
     * courseBean.id with bizType course.
     */
    CourseBean.CourseSections curSection = null;


    public NoteDialog(Context context, CourseBean courseBean, CourseBean.CourseSections curSection, OnOperateListener listener) {
        super(context, "bottom");
        this.courseBean = courseBean;
        this.curSection = curSection;
        this.listener = listener;
    }

    /**
     * The check is by reference, so passing the current object does nothing. The list and noteInfo
     * are cleared before refetching, so old entries and the old note id can't be committed under
     * the new section.
     */
    public void setCourseSection(CourseBean.CourseSections curSection) {
        if (curSection != this.curSection) {
            dataList.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
            noteInfo = null;
            this.curSection = curSection;
            reqNoteData();
        }
    }

    @Override
    protected void init() {
        initSize(-1, -2);
        initRv();
        // Must come after initRv, because reqNoteData returns early while adapter is null.
        reqNoteData();

        mBinding.ivArrow.setOnClickListener(view -> dealSoftInput(false));
        // Only swaps the empty view for the editor; the empty note was already created when the
        // fetch found none.
        mBinding.tvStart.setOnClickListener(view -> {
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
            // Ignored until noteInfo has an id, for example while the fetch or create call is
            // still pending.
            if (noteInfo != null && !TextUtils.isEmpty(noteInfo.id)) {
                LogUtils.e(GsonUtils.toJson(dataList));
                reqUpdateNote();
            }
        });

        mBinding.etContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Enter on key-down adds the typed text as an entry; returning true consumes that
                // event.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    recordText();
                    return true;
                }
                return false;
            }
        });

    }

    private void reqUpdateNote() {
        // publicURL is set to null on every entry in the list before the entries are sent.
        List<NoteInfo.ContentJSONBean> cloneList = new ArrayList<>();
        cloneList.addAll(dataList);
        for (NoteInfo.ContentJSONBean item : cloneList) {
            if (item.publicURL != null) {
                item.publicURL = null;
            }
        }

        Map<String, Object> params = new HashMap<>();
        // bizType and bizId follow the same section-or-course choice as the fetch and create
        // calls.
        params.put("bizType", curSection != null ? "courseSection" : "course");
        params.put("bizId", curSection != null ? curSection.id : courseBean.id);
        params.put("contentJSON", cloneList);

        // Success closes the dialog, through the delayed dismiss below, and shows a toast.
        RetrofitHelper.request(mService.updateNote(noteInfo.id, params), bean -> {
            dismiss();
            ToastUtils.showShort("笔记更新成功");
        });
    }

    private void initRv() {
        adapter = new NoteAdapter(dataList);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rv.setAdapter(adapter);
    }

    /**
     * Called from init and setCourseSection; before init the adapter is null and the call returns,
     * leaving init to make the first fetch.
     */
    private void reqNoteData() {
        if (adapter == null) return;

        // 从服务器获取最新的笔记
        RetrofitHelper.request(mService.reqNoteData(curSection != null ? curSection.id : courseBean.id, curSection != null ? "courseSection" : "course"), list -> {

            if (CommUtils.isListEmpty(list)) {
                mBinding.llEmpty.setVisibility(View.VISIBLE);
                mBinding.llData.setVisibility(View.GONE);

                isHasData = false;
                reqCreateNoteData();
            } else {
                // Only the first returned note is used; its contentJSON replaces the list
                // contents.
                noteInfo = list.get(0);
                isHasData = true;

                mBinding.llEmpty.setVisibility(View.GONE);
                mBinding.llData.setVisibility(View.VISIBLE);

                dataList.clear();
                dataList.addAll(noteInfo.contentJSON);
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Creates an empty note so that later commits and uploads have an id; noteInfo keeps only that
     * id from the response.
     */
    private void reqCreateNoteData() {
        Map<String, Object> params = new HashMap<>();
        params.put("bizType", curSection != null ? "courseSection" : "course");
        params.put("bizId", curSection != null ? curSection.id : courseBean.id);
        params.put("contentJSON", new ArrayList<>());
        RetrofitHelper.request(mService.createNoteData(params), bean -> {
            noteInfo = new NoteInfo();
            noteInfo.id = bean.id;
        });

    }


    /**
     * The edit text is trimmed; blank input adds nothing and leaves the field unchanged. Otherwise
     * the text becomes a TEXT entry and the field is cleared.
     */
    public void recordText() {
        // 多行文本输入
        String text = mBinding.etContent.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        NoteInfo.ContentJSONBean item = new NoteInfo.ContentJSONBean(TEXT, text);
        dataList.add(item);
        adapter.notifyDataSetChanged();
        mBinding.etContent.setText("");
    }

    /**
     * Stored as a string of location divided by 1000 with integer division; for example 65432
     * becomes "65".
     */
    public void recordLocation(int location) {
        // 录入课程时间戳的位置
        NoteInfo.ContentJSONBean item = new NoteInfo.ContentJSONBean(LOCATION, "" + (location / 1000));
        dataList.add(item);
        adapter.notifyDataSetChanged();
    }


    /**
     * Nothing is sent until noteInfo holds an id. The file is
     * always labelled image/png, whatever its real format.
     */
    public void reqPic(File file){
        if (noteInfo == null || TextUtils.isEmpty(noteInfo.id)) return;
        Map<String, RequestBody> params = new HashMap<>();
        params.put("bizId", RequestBody.create(MediaType.parse("text/plain"), noteInfo.id));
        params.put("type", RequestBody.create(MediaType.parse("text/plain"), IMAGE));
        RequestBody description = RequestBody.create(MediaType.parse("image/png"), file);
        // The form part is named files and carries the local file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), description);


        RetrofitHelper.request(mService.uploadFile(params, part), bean -> {
            LogUtils.e(GsonUtils.toJson(bean));
            // The entry keeps the first returned media id plus the local absolute path;
            // bean.mediaIds must hold at least one id.
            NoteInfo.ContentJSONBean item = new NoteInfo.ContentJSONBean(IMAGE, bean.mediaIds.get(0), file.getAbsolutePath());
            dataList.add(item);
            adapter.notifyDataSetChanged();
        });

    }

    /**
     * Runs after a 200 ms delay on the bottom bar; the arrow button only uses it to hide the
     * keyboard.
     */
    private void dealSoftInput(boolean open) {
        mBinding.rlBottom.postDelayed(() -> {
            if (open) {
                KeyboardUtils.showSoftInput(mBinding.rlBottom);
            } else {
                KeyboardUtils.hideSoftInput(mBinding.rlBottom);
            }
        }, 200);
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden at once, and the real dismiss runs 100 ms later, posted on the
        // bottom bar.
        KeyboardUtils.hideSoftInput(mBinding.rlBottom);
        mBinding.rlBottom.postDelayed(new Runnable() {
            @Override
            public void run() {
                NoteDialog.super.dismiss();
            }
        }, 100);
    }

    @Override
    protected DialogNoteBinding initBinding(LayoutInflater inflater) {
        return DialogNoteBinding.inflate(inflater);
    }
}
