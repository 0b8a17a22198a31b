/*
 * Lists article clock-in events in a refreshable RecyclerView. It shows either all events or only
 * the user's own, depending on the IS_MY_CLOCKINS_TYPE argument. reqData shows a loading indicator
 * and asks ArticleClockInVm for the events; the observer in initResponse hides the indicator and
 * passes the list to the recycler wrapper. Each row shows a cover image, the view count, start and
 * end dates and a status badge. Tapping a row requires login and then opens a detail screen chosen
 * by the event's status.
 */
package com.welrinor.shenlun.view.fragment;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.model.bean.ClockInInfo;
import com.welrinor.shenlun.databinding.FragmentArticleClockInBinding;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.view.activity.ArticleClockInDetailActivity;
import com.welrinor.shenlun.view.activity.ArticleClockInDetailNoActivity;
import com.welrinor.shenlun.ui.activity.LoginActivity;
import com.welrinor.shenlun.vm.ArticleClockInVm;
import com.welrinor.shenlun.vm.CommVm;
import com.welrinor.shenlun.ui.adapter.BaseAdapter;
import com.welrinor.shenlun.manager.LoginManager;

public class ArticleClockInFragment extends BaseFragment<FragmentArticleClockInBinding> {

    /**
     * Scoped to this fragment, so each instance of the fragment gets its own list state.
     */
    ArticleClockInVm articleClockInVm;

    private CommVm mCommVm;

    /**
     * 是否显示我的打卡
     */
    boolean isMyClockIns;

    @Override
    protected FragmentArticleClockInBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentArticleClockInBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init() {
        // 登录信息
        mCommVm = new ViewModelProvider(mContext).get(CommVm.class);
        articleClockInVm = new ViewModelProvider(this).get(ArticleClockInVm.class);
        // Without arguments, isMyClockIns stays false and every event is requested, not only the
        // user's own.
        if (getArguments() != null) {
            isMyClockIns = getArguments().getBoolean("IS_MY_CLOCKINS_TYPE");
        }
        initRv();
        reqData();
    }

    private void initRv() {
        BaseAdapter<ClockInInfo> normalAdapter = new BaseAdapter<ClockInInfo>(R.layout.item_article_clock_in_main) {
            @Override
            public void onUpdate(BaseViewHolder holder, ClockInInfo item, int position) {
                holder.setText(R.id.tv_title, item.title);
                // Only media entries whose type is "imageCover" are loaded into ivPic. If there
                // are several, each one loads into the same view in turn.
                for (ClockInInfo.MediaBean m : item.media) {
                    if ("imageCover".equals(m.type)) {
                        ImageView imageView = holder.getView(R.id.ivPic);
                        GlideUtils.loadImage(mContext, m.publicURL, imageView);
                    }
                }
                String viewCountText = "浏览人数 " + item.viewCount + " 人";
                holder.setText(R.id.tv_time_cycle, viewCountText);

                // 具体的信息
                ImageView iv_state = holder.getView(R.id.iv_state);
                TextView tv_state = holder.getView(R.id.tv_state);
                // 时间
                long start = TimeUtils.string2Millis(DateUtil.utcToDate(item.startTime));
                // Start and end times are UTC strings. DateUtil.utcToDate converts them, TimeUtils
                // parses the result to milliseconds, and they are reformatted with the
                // "yyyy年MM月dd日" pattern.
                String dateStart = DateUtil.dateToString(start, "yyyy年MM月dd日");

                long end = TimeUtils.string2Millis(DateUtil.utcToDate(item.endTime));
                String dateEnd = DateUtil.dateToString(end, "yyyy年MM月dd日");
                // Puts both dates in the single tv_time view, one per line: the start time above
                // the end time.
                String timesDate = "开始时间：" + dateStart +
                        "\n" + "结束时间：" + dateEnd;
                holder.setText(R.id.tv_time, timesDate);

                // Only "ready", "opened" and "ended" change the badge. "opened" is the only status
                // that shows the "去打卡" label, and any other status changes nothing.
                switch (item.status) {
                    case "ready":
                        iv_state.setImageResource(R.mipmap.icon_clock_in_ready);
                        tv_state.setVisibility(View.GONE);
                        break;
                    case "opened":
                        iv_state.setImageResource(R.mipmap.icon_clock_in_opened);
                        tv_state.setVisibility(View.VISIBLE);
                        tv_state.setText("去打卡");
                        break;
                    case "ended":
                        iv_state.setImageResource(R.mipmap.icon_clock_in_ended);
                        tv_state.setVisibility(View.GONE);
                        // 字体颜色
                        holder.setTextColor(R.id.tv_time, Color.parseColor("#A3A3A3"));
                        break;
                    default:
                        break;
                }
            }
        };
        // A user who is not logged in is sent to LoginActivity, and no detail screen opens.
        normalAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!LoginManager.INSTANCE.isLogin()) {
                LoginActivity.start(getActivity());
                return;
            }
            ClockInInfo clockInInfo = (ClockInInfo) adapter.getData().get(position);
            // A "ready" event opens ArticleClockInDetailNoActivity. "opened" and "ended" events
            // open ArticleClockInDetailActivity, unless userStatus is "rejected", in which case a
            // centered toast says the user is barred.
            switch (clockInInfo.status) {
                case "ready":
                    ArticleClockInDetailNoActivity.start(mContext, clockInInfo.getId());
                    break;
                case "opened":
                case "ended":
                    String userStatus = clockInInfo.userStatus;
                    if (userStatus.equals("rejected")) {
                        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("您已被禁止参与");
                    } else {
                        ArticleClockInDetailActivity.start(mContext, clockInInfo.getId());
                    }
                    break;
                default:
                    break;
            }
        });
        // The refresh callback ignores isRefresh and requests the whole list again, so this list
        // has no paging.
        mBinding.rv.setAdapter(normalAdapter, isRefresh -> {
            reqData();
        });
    }

    /**
     * Shows the loading indicator, which the clockInInfoList observer dismisses when results
     * arrive.
     */
    private void reqData() {
        showLoading();
        articleClockInVm.reqArticleEvents(isMyClockIns);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initResponse() {
        // Bound to the fragment's own lifecycle. Each emission hides the loading indicator and
        // hands the whole list to the recycler wrapper to display.
        articleClockInVm.clockInInfoList.observe(this, clockInInfoList -> {
            dismissLoading();
            mBinding.rv.dealRecycleViewData(clockInInfoList);
        });
    }

    @Override
    protected void onLazyLoad() {

    }
}
