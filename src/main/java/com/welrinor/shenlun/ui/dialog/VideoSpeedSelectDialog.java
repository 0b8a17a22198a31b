/*
 * A bottom dialog listing five fixed playback speeds, with the current one shown in the selected
 * colour. getsInstance keeps at most one dialog alive. The dismiss listener clears it so the next
 * call builds a fresh one. setSelected may be called before or after init, and a row tap reports
 * the speed to the listener, then closes the dialog.
 */
package com.welrinor.shenlun.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseDialog;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.databinding.ItemBottomVideoSpeedBinding;
import com.welrinor.shenlun.model.bean.SpeedBean;
import com.welrinor.shenlun.util.CommUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VideoSpeedSelectDialog extends BaseDialog implements View.OnClickListener {
    private OnSelectorClickListener listener;
    /**
     * Shared dialog. Later getsInstance calls return it with the context it was first built with,
     * even if a different context is passed, until it is dismissed.
     */
    private static VideoSpeedSelectDialog sInstance;
    List<SpeedBean> mVideoSpeedList = new ArrayList<>();
    private BaseRcAdapter<ItemBottomVideoSpeedBinding, SpeedBean> mSpeedAdapter;
    /**
     * Starts at 1.0 so normal speed is highlighted when setSelected is never called.
     */
    private float mCurrentSpeed = 1.0f;


    private VideoSpeedSelectDialog(Context context) {
        super(context, "bottom");
    }

    public static VideoSpeedSelectDialog getsInstance(Context context) {
        if (sInstance == null) {
            sInstance = new VideoSpeedSelectDialog(context);
        }
        return sInstance;
    }


    @Override
    protected void init() {

        TextView btnCancel = (TextView) findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);

        RecyclerView rc = findViewById(R.id.speedRcv);

        // Clearing the static reference on dismiss means each dismiss, including the one after a
        // row tap, forces the next getsInstance to build a new dialog.
        setOnDismissListener((DialogInterface dialogInterface) -> sInstance = null);

        mVideoSpeedList.addAll(Arrays.asList(new SpeedBean(0.75f, false), new SpeedBean(1.0f, false),
                new SpeedBean(1.25f, false), new SpeedBean(1.5f, false), new SpeedBean(2f, false)));
        for (SpeedBean b : mVideoSpeedList) {
            // The match is an exact float compare. The listed speeds are exactly representable, so
            // setSelected(1.5f) marks the fourth row, while a value not in the list, such as 1.3f,
            // highlights no row.
            b.isSelect = mCurrentSpeed == b.speed;
        }

        rc.setLayoutManager(new LinearLayoutManager(mContext));
        rc.setAdapter(mSpeedAdapter = new BaseRcAdapter<ItemBottomVideoSpeedBinding, SpeedBean>(mContext, mVideoSpeedList) {
            @Override
            protected ItemBottomVideoSpeedBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
                return ItemBottomVideoSpeedBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBind(ItemBottomVideoSpeedBinding binding, SpeedBean data, int position) {
                binding.speedTv.setText(String.valueOf(data.speed));
                binding.speedTv.setTextColor(ContextCompat.getColor(mContext, data.isSelect ? R.color.text_blue : R.color.text_black));
            }

        });

        // The listener is called before dismiss, so it runs while sInstance still points to this
        // dialog.
        mSpeedAdapter.setOnItemClickListener((SpeedBean data, int position) -> {
            if (listener != null) {
                listener.onSpeedSelected(data.speed);
            }
            dismiss();
        });

    }

    public VideoSpeedSelectDialog setListener(OnSelectorClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Before init the adapter is null, so only mCurrentSpeed is stored and init applies it. After
     * init the flags are recomputed and the list is redrawn in place.
     */
    public VideoSpeedSelectDialog setSelected(float speed) {
        mCurrentSpeed = speed;
        if (mSpeedAdapter != null && CommUtils.isListNotEmpty(mVideoSpeedList)) {
            for (SpeedBean b : mVideoSpeedList) {
                b.isSelect = mCurrentSpeed == b.speed;
            }
            mSpeedAdapter.notifyDataSetChanged();
        }
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_video_speed_select;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_cancel) {
            dismiss();
        }
    }


    public interface OnSelectorClickListener {
        void onSpeedSelected(float speed);
    }
}
