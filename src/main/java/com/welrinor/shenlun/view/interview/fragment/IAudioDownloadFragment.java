/*
 * Lists downloaded question audio from the local database and lets the user play one entry at a
 * time or delete one. queryData loads rows of type "audio" with the given category and keeps those
 * whose file is still cached. It removes the database rows for the rest, then switches between the
 * list and the empty view. Playback follows each entity's action flag: the adapter listener
 * rewrites the flags, then the adapter redraws. A delete goes through a confirm dialog and then
 * reloads the list. Pausing the fragment sets every entry to STOP.
 */
package com.welrinor.shenlun.view.interview.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welrinor.shenlun.adapter.AudioDownloadAdapter;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.config.Constants;
import com.welrinor.shenlun.databinding.FragmentIAudioDownloadBinding;
import com.welrinor.shenlun.model.db.AppDataBase;
import com.welrinor.shenlun.model.db.entity.DownloadEntity;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.DataUtil;
import com.welrinor.shenlun.widgets.DownloadDelTipDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IAudioDownloadFragment extends BaseFragment<FragmentIAudioDownloadBinding> {

    private AudioDownloadAdapter mAdapter;
    /**
     * queryData clears and refills this list in place and then notifies the adapter that was built
     * with it.
     */
    private List<DownloadEntity> aList = new ArrayList<>();

    @Override
    protected FragmentIAudioDownloadBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentIAudioDownloadBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init() {
        mBinding.aRcv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AudioDownloadAdapter(mContext, aList);
        mAdapter.setListener(new AudioDownloadAdapter.OnOperateListener() {
            @Override
            public void control(DownloadEntity entity, int position, boolean isPlay) {
                // Example with three entries: a tap on position 1 while isPlay is false marks 1
                // PLAY and 0 and 2 STOP; tapping it again with isPlay true marks all three STOP,
                // so at most one entry is ever PLAY.
                for (int i = 0; i < aList.size(); i++) {
                    boolean shouldPlay = i == position && !isPlay;
                    aList.get(i).setAction(shouldPlay ? Constants.AUDIO_ACTION.PLAY : Constants.AUDIO_ACTION.STOP);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDelete(DownloadEntity entity, int position) {
                showDelRemind(entity, position);
            }
        });
        mBinding.aRcv.setAdapter(mAdapter);
        queryData("题目音频");
    }

    private void showDelRemind(DownloadEntity entity, int position) {
        DownloadDelTipDialog dialog = new DownloadDelTipDialog(getActivity(), () -> {
            // The entry is set to RELEASE and redrawn before its row and file are removed; the
            // reload that follows drops it from the list.
            aList.get(position).setAction(Constants.AUDIO_ACTION.RELEASE);
            mAdapter.notifyItemChanged(position);
            AppDataBase.getInstance().getDownloadDao().delete(entity);
            File file = new File(entity.getLocalPath());
            file.delete();
            queryData("题目音频");
        });
        dialog.show();
    }

    private void queryData(String entity) {
        // The String parameter is passed as the second filter of queryInterviewByType, next to the
        // fixed type "audio".
        List<DownloadEntity> list = AppDataBase.getInstance().getDownloadDao().queryInterviewByType("audio",entity);
        aList.clear();

        if (CommUtils.isListNotEmpty(list)) {
            for (DownloadEntity audio : list) {
                // Rows whose local file is no longer cached are deleted from the database, so each
                // load also prunes stale downloads.
                if (DataUtil.isLocalCache(audio)) {
                    aList.add(audio);
                } else {
                    AppDataBase.getInstance().getDownloadDao().delete(audio);
                }
            }
        }
        mAdapter.notifyDataSetChanged();

        // The list layout and the shared no-data layout are toggled so that exactly one of them is
        // visible.
        if (CommUtils.isListNotEmpty(aList)) {
            mBinding.aLay.setVisibility(View.VISIBLE);
            mBinding.include.noDataLay.setVisibility(View.GONE);
        } else {
            mBinding.aLay.setVisibility(View.GONE);
            mBinding.include.noDataLay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks every entry STOP when the fragment leaves the foreground, so no row still shows as
        // playing when the user comes back.
        for (DownloadEntity audio : aList) {
            audio.setAction(Constants.AUDIO_ACTION.STOP);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initResponse() {

    }
}
