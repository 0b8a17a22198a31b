/*
 * Lists online courses in two layouts. getItemViewType returns each course's own
 * getOnlineCourseItemType. getBinding inflates the rechargeable layout for type 1 and the free
 * layout for type 0 or any other value. onBind then checks which binding class it received to
 * decide which fields to fill.
 */
package com.welrinor.shenlun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.welrinor.shenlun.base.BaseMultiRcAdapter;
import com.welrinor.shenlun.model.bean.CourseBean;
import com.welrinor.shenlun.databinding.ItemOnlineCourseFreeBinding;
import com.welrinor.shenlun.databinding.ItemOnlineCourseRechargeableBinding;
import com.welrinor.shenlun.util.GlideUtils;

import java.util.List;

public class OnlineCourseAdapter extends BaseMultiRcAdapter<CourseBean> {

  public OnlineCourseAdapter(Context context, List<CourseBean> datas) {
    super(context, datas);
  }

  @Override
  protected ViewBinding getBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
    // Type 1 selects the rechargeable layout. Every other value falls through to the free layout.
    switch (viewType) {
      case 1:
        return ItemOnlineCourseRechargeableBinding.inflate(inflater, parent, false);
      case 0:
      default:
        return ItemOnlineCourseFreeBinding.inflate(inflater, parent, false);
    }
  }

  @Override
  protected void onBind(ViewBinding binding, CourseBean courseBean, int position) {
    if (binding instanceof ItemOnlineCourseFreeBinding) {
      ItemOnlineCourseFreeBinding b = (ItemOnlineCourseFreeBinding)binding;
      b.titleTv.setText(courseBean.getTitle());
      b.playCountTv.setText(String.valueOf(courseBean.getViewCount()));
      b.evaluateCountTv.setText(String.valueOf(courseBean.getCommentCount()));
      b.likeCountTv.setText(String.valueOf(courseBean.getLikeCount()));
      b.shareCountTv.setText(String.valueOf(courseBean.getShareCount()));
      // The cover URL is taken from the first media entry, so a course bound here must have at
      // least one media item.
      GlideUtils.loadImage(mContext, courseBean.media.get(0).publicURL, b.coverImv);
    } else if (binding instanceof ItemOnlineCourseRechargeableBinding) {
      ItemOnlineCourseRechargeableBinding b = (ItemOnlineCourseRechargeableBinding)binding;
      b.titleTv.setText(courseBean.getTitle());
      b.viewCountTv.setText(String.valueOf(courseBean.getViewCount()));
      b.likeCountTv.setText(String.valueOf(courseBean.getLikeCount()));
      b.buyCountTv.setText(String.valueOf(courseBean.getSeatCount()));
      b.priceTv.setText(courseBean.getPriceNow());
      GlideUtils.loadImage(mContext, courseBean.media.get(0).publicURL, b.coverImv);
      // A paid course swaps the "buy now" view for the status view. An unpaid course shows the
      // reverse.
      if (courseBean.isPaid()) {
        b.buyNowTv.setVisibility(View.GONE);
        b.statusTv.setVisibility(View.VISIBLE);
      } else {
        b.buyNowTv.setVisibility(View.VISIBLE);
        b.statusTv.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public int getItemViewType(int position) {
    // The view type comes straight from the course bean, so the beans decide which layout each row
    // uses.
    return mDatas.get(position).getOnlineCourseItemType();
  }
}
