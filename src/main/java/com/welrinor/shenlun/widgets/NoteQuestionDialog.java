/*
 * Bottom dialog that loads, edits and saves one note attached to a question, keyed by the id
 * passed in with bizType question. After building the list, init fetches the question's notes: the
 * first one fills dataList, and if there are none an empty note is created to obtain an id.
 * Enter-key text, recordLocation offsets and reqPic uploads add entries to dataList, which the
 * adapter displays in place. Commit posts the full list through updateNote and closes the dialog
 * on success.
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

public class NoteQuestionDialog extends BaseBindingDialog<DialogNoteBinding> {

    /**
     * Picture and location clicks are only forwarded here; the dialog adds nothing on its own for
     * them.
     */
    public interface OnOperateListener {
        void onClickShotPic();

        void onClickLocation();
    }

    OnOperateListener listener;

    /**
     * Entry type keys; IMAGE is also the type field of the upload request.
     */
    final String TEXT = "text";
    final String LOCATION = "videoOffset";
    final String IMAGE = "image";

    /**
     * Question id used as bizId for the fetch, create and update calls; it is fixed for the
     * dialog's lifetime.
     */
    String id;

    /**
     * Stays null until the fetch or create call answers; commit and reqPic do nothing without its
     * id.
     */
    NoteInfo noteInfo;
    ApiService mService = RetrofitHelper.getInstence().service(ApiService.class);

    NoteAdapter adapter;

    boolean isHasData = false;
    /**
     * Shared with NoteAdapter, so updates clear and refill this list in place.
     */
    List<NoteInfo.ContentJSONBean> dataList = new ArrayList<>();


    public NoteQuestionDialog(Context context, String id, OnOperateListener listener) {
        super(context, "bottom");
        this.id = id;
        this.listener = listener;
    }


    @Override
    protected void init() {
        initSize(-1, -2);
        initRv();
        // reqNoteData depends on initRv having set adapter, otherwise it returns immediately.
        reqNoteData();

        mBinding.ivArrow.setOnClickListener(view -> dealSoftInput(false));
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
            // A tap before the note id arrives is silently dropped.
            if (noteInfo != null && !TextUtils.isEmpty(noteInfo.id)) {
                LogUtils.e(GsonUtils.toJson(dataList));
                reqUpdateNote();
            }
        });


        mBinding.etContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only key-down of Enter is consumed and turned into a text entry.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    recordText();
                    return true;
                }
                return false;
            }
        });

    }

    private void reqUpdateNote() {
        List<NoteInfo.ContentJSONBean> cloneList = new ArrayList<>();
        cloneList.addAll(dataList);
        // Every entry has publicURL set to null before the list is sent.
        for (NoteInfo.ContentJSONBean item : cloneList) {
            if (item.publicURL != null) {
                item.publicURL = null;
            }
        }

        Map<String, Object> params = new HashMap<>();
        params.put("bizType", "question");
        params.put("bizId", id);
        params.put("contentJSON", cloneList);

        // On success the dialog closes after the keyboard is hidden, and a toast confirms the
        // update.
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

    private void reqNoteData() {
        // Guards against running before init has created the adapter.
        if (adapter == null) return;

        // 从服务器获取最新的笔记
        RetrofitHelper.request(mService.reqNoteData(id, "question"), list -> {

            if (CommUtils.isListEmpty(list)) {
                mBinding.llEmpty.setVisibility(View.VISIBLE);
                mBinding.llData.setVisibility(View.GONE);

                isHasData = false;
                reqCreateNoteData();
            } else {
                // Only the first note returned is used, and its contentJSON replaces whatever is
                // in the list.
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
     * An empty note is created here only to get an id; noteInfo keeps nothing else from the
     * response.
     */
    private void reqCreateNoteData() {
        Map<String, Object> params = new HashMap<>();
        params.put("bizType", "question");
        params.put("bizId", id);
        params.put("contentJSON", new ArrayList<>());
        RetrofitHelper.request(mService.createNoteData(params), bean -> {
            noteInfo = new NoteInfo();
            noteInfo.id = bean.id;
        });

    }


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

    public void recordLocation(int location) {
        // 录入课程时间戳的位置
        NoteInfo.ContentJSONBean item = new NoteInfo.ContentJSONBean(LOCATION, "" + (location / 1000));
        dataList.add(item);
        adapter.notifyDataSetChanged();
    }


    /**
     * Does nothing until the note is fetched or created and has an id. The upload is
     * always typed image/png.
     */
    public void reqPic(File file){
        if (noteInfo == null || TextUtils.isEmpty(noteInfo.id)) return;
        Map<String, RequestBody> params = new HashMap<>();
        params.put("bizId", RequestBody.create(MediaType.parse("text/plain"), noteInfo.id));
        params.put("type", RequestBody.create(MediaType.parse("text/plain"), IMAGE));
        RequestBody description = RequestBody.create(MediaType.parse("image/png"), file);
        // Sent as the part named files, with the local file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), description);


        RetrofitHelper.request(mService.uploadFile(params, part), bean -> {
            LogUtils.e(GsonUtils.toJson(bean));
            // Uses the first media id from the response together with the local file path; an
            // empty mediaIds list would throw here.
            NoteInfo.ContentJSONBean item = new NoteInfo.ContentJSONBean(IMAGE, bean.mediaIds.get(0), file.getAbsolutePath());
            dataList.add(item);
            adapter.notifyDataSetChanged();
        });

    }

    private void dealSoftInput(boolean open) {
        // The keyboard change is applied 200 ms later; only the hide branch is used in this
        // dialog.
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
        // The keyboard is hidden first, and the actual dismiss is posted 100 ms later.
        KeyboardUtils.hideSoftInput(mBinding.rlBottom);
        mBinding.rlBottom.postDelayed(new Runnable() {
            @Override
            public void run() {
                NoteQuestionDialog.super.dismiss();
            }
        }, 100);
    }

    @Override
    protected DialogNoteBinding initBinding(LayoutInflater inflater) {
        return DialogNoteBinding.inflate(inflater);
    }
}
