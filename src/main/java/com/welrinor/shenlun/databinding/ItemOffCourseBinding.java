/*
 * Inflates the item_off_course layout and binds its root LinearLayout and thirteen children, three
 * of which use the RImageView and RTextView types from com.ruffian.library.widget. Both inflate
 * overloads end in bind, which checks each id in a fixed order. It either returns a holder with
 * all fields set or throws naming the first id not found. Callers read the children through the
 * public final fields and reach the root only through getRoot.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.welrinor.shenlun.R;

public final class ItemOffCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as RImageView rather than ImageView, so a view of an unrelated type under the ivPic
   * id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RImageView ivPic;

  @NonNull
  public final LinearLayout llPayNum;

  @NonNull
  public final LinearLayout llRealPrice;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llWatchNum;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPayNum;

  @NonNull
  public final TextView tvPrice;

  /**
   * tvState and tvTag use the library's RTextView; bind fails with ClassCastException if the
   * layout declares a view that is not an RTextView under those ids.
   */
  @NonNull
  public final RTextView tvState;

  @NonNull
  public final RTextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchNum;

  /**
   * Takes all fourteen views by position, and several share a type, so reordering arguments would
   * still compile but bind views to the wrong fields.
   */
  private ItemOffCourseBinding(@NonNull LinearLayout rootView, @NonNull RImageView ivPic,
      @NonNull LinearLayout llPayNum, @NonNull LinearLayout llRealPrice,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llWatchNum,
      @NonNull TextView tvOldPrice, @NonNull TextView tvPayNum, @NonNull TextView tvPrice,
      @NonNull RTextView tvState, @NonNull RTextView tvTag, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvWatchNum) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.llPayNum = llPayNum;
    this.llRealPrice = llRealPrice;
    this.llTime = llTime;
    this.llWatchNum = llWatchNum;
    this.tvOldPrice = tvOldPrice;
    this.tvPayNum = tvPayNum;
    this.tvPrice = tvPrice;
    this.tvState = tvState;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWatchNum = tvWatchNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOffCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOffCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and lets the addView below attach, so attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_off_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOffCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Thirteen lookups run in a fixed order. For example, if tv_price and tv_tag are both missing,
    // seven lookups succeed, the eighth (tv_price) breaks out, and tv_tag is never checked.
    missingId: {
      id = R.id.ivPic;
      RImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_pay_num;
      LinearLayout llPayNum = rootView.findViewById(id);
      if (llPayNum == null) {
        break missingId;
      }

      id = R.id.ll_real_price;
      LinearLayout llRealPrice = rootView.findViewById(id);
      if (llRealPrice == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_watch_num;
      LinearLayout llWatchNum = rootView.findViewById(id);
      if (llWatchNum == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_num;
      TextView tvPayNum = rootView.findViewById(id);
      if (tvPayNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_state;
      RTextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      RTextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_num;
      TextView tvWatchNum = rootView.findViewById(id);
      if (tvWatchNum == null) {
        break missingId;
      }

      // All thirteen lookups succeeded here; the cast still requires the root to be a
      // LinearLayout.
      return new ItemOffCourseBinding((LinearLayout) rootView, ivPic, llPayNum, llRealPrice, llTime,
          llWatchNum, tvOldPrice, tvPayNum, tvPrice, tvState, tvTag, tvTime, tvTitle, tvWatchNum);
    }
    // The message carries the resource name for id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
