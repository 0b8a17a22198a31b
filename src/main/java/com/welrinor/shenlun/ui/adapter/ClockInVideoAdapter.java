/*
 * Binds video items that show a cover image and a play button. Each cover is the first frame of
 * the item's public URL. It is fetched on a single background thread shared by all instances, then
 * applied on the main thread. The cache and the in-flight set are only changed on the main thread.
 * An image-view tag holding the URL stops a late result from landing on a row that has been
 * recycled for another item.
 */
package com.welrinor.shenlun.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.databinding.ItemClockInVideoBinding;
import com.welrinor.shenlun.model.bean.QsMediaBean;
import com.welrinor.shenlun.util.FileUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ClockInVideoAdapter extends BaseRcAdapter<ItemClockInVideoBinding, QsMediaBean> {

    private OnOperateListener mListener;

    /**
     * The static single thread means covers are fetched one at a time across every instance of
     * this adapter.
     */
    private static final ExecutorService sCoverExecutor = Executors.newSingleThreadExecutor();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by URL. It can hold null for a fetch that returned nothing, and then that URL is not
     * fetched again while this adapter lives.
     */
    private final Map<String, Bitmap> mCoverCache = new HashMap<>();
    /**
     * URLs with a fetch in progress. This stops a second fetch when the same URL is bound again
     * before the first result arrives.
     */
    private final Set<String> mCoverLoading = new HashSet<>();

    public void setListener(OnOperateListener listener) {
        this.mListener = listener;
    }

    public ClockInVideoAdapter(Context context, List<QsMediaBean> datas) {
        super(context, datas);
    }

    @Override
    protected ItemClockInVideoBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemClockInVideoBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemClockInVideoBinding binding, QsMediaBean data, int position) {
        // The cover is the first frame fetched from the item's public URL off the main thread and
        // cached per URL. A null result falls back to the default cover.
        String url = data.getPublicURL();
        // Records which URL this view now shows, so the check after the fetch can spot recycling.
        binding.coverImv.setTag(url);
        if (mCoverCache.containsKey(url)) {
            showCover(binding, mCoverCache.get(url));
        } else {
            binding.coverImv.setImageResource(R.mipmap.ic_video_cover);
            // `add` returns false when a fetch for this URL is already running. The view then
            // keeps the default cover until it is rebound.
            if (mCoverLoading.add(url)) {
                sCoverExecutor.execute(() -> {
                    Bitmap firstFrameRemote = FileUtils.getFirstFrameRemote(url);
                    mMainHandler.post(() -> {
                        // This runs on the main thread, so the set and map are never changed from
                        // the background thread.
                        mCoverLoading.remove(url);
                        mCoverCache.put(url, firstFrameRemote);
                        // The result is applied only if the view still shows the same URL.
                        // Otherwise it is just cached for the next bind.
                        if (Objects.equals(url, binding.coverImv.getTag())) {
                            showCover(binding, firstFrameRemote);
                        }
                    });
                });
            }
        }
        binding.playImv.setOnClickListener(view -> {
            // Without a listener, tapping play does nothing.
            if (mListener != null)
                mListener.onPlay(data, position);
        });
    }


    private static void showCover(ItemClockInVideoBinding binding, Bitmap firstFrameRemote) {
        // Null means no frame could be read, so the default cover is shown.
        if (firstFrameRemote == null) {
            binding.coverImv.setImageResource(R.mipmap.ic_video_cover);

        } else {
            binding.coverImv.setImageBitmap(firstFrameRemote);
        }
    }

    public interface OnOperateListener {
        //播放
        void onPlay(QsMediaBean data, int position);
    }
}
