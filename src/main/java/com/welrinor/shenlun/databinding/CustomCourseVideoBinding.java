/*
 * Wraps the custom_course_video layout with typed, non-null references to its RelativeLayout root
 * and the player controls inside it, including the danmaku overlay, seek and progress bars, speed
 * list and danmaku send and switch views. Both inflate overloads end in bind, and callers holding
 * an already inflated tree call bind directly. bind resolves every child by id before the private
 * constructor stores them, so a finished binding never holds a null field. The class keeps only
 * references and sets no listeners or state.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RView;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.RTextView;

import master.flame.danmaku.ui.widget.DanmakuView;

import moe.codeest.enviews.ENDownloadView;

public final class CustomCourseVideoBinding implements ViewBinding {
  /**
   * Kept as the concrete RelativeLayout so getRoot returns that type. The cast happens in bind, so
   * a root of any other class fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final ImageView backwardImv;

  @NonNull
  public final ProgressBar bottomProgressbar;

  @NonNull
  public final TextView current;

  /**
   * bind assigns the looked-up view to a DanmakuView variable, so a layout that gives danmaku_view
   * a different class fails with a ClassCastException inside bind.
   */
  @NonNull
  public final DanmakuView danmakuView;

  @NonNull
  public final ImageView forwardImv;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final TextView hSpeedTv;

  @NonNull
  public final RView ivZan;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Here the top bar is a ConstraintLayout, while CustomStandardVideoBinding types its layoutTop
   * as a LinearLayout. Each binding only fits a layout whose layout_top has its matching class.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final ImageView lockScreen;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final RelativeLayout rlBottomMore;

  @NonNull
  public final RecyclerView rvSpeed;

  @NonNull
  public final ImageView smallClose;

  @NonNull
  public final ImageView start;

  @NonNull
  public final RelativeLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final RTextView tvDanmuSend;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final RView viewDanmuSwitch;

  /**
   * Private, so instances come only from bind, which passes a checked non-null reference for every
   * parameter. Each argument is stored unchanged and is not checked again here.
   */
  private CustomCourseVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull ImageView backwardImv,
      @NonNull ProgressBar bottomProgressbar, @NonNull TextView current,
      @NonNull DanmakuView danmakuView, @NonNull ImageView forwardImv,
      @NonNull ImageView fullscreen, @NonNull TextView hSpeedTv, @NonNull RView ivZan,
      @NonNull LinearLayout layoutBottom, @NonNull ConstraintLayout layoutTop,
      @NonNull ENDownloadView loading, @NonNull ImageView lockScreen, @NonNull SeekBar progress,
      @NonNull RelativeLayout rlBottomMore, @NonNull RecyclerView rvSpeed,
      @NonNull ImageView smallClose, @NonNull ImageView start,
      @NonNull RelativeLayout surfaceContainer, @NonNull RelativeLayout thumb,
      @NonNull TextView title, @NonNull TextView total, @NonNull RTextView tvDanmuSend,
      @NonNull TextView tvSpeed, @NonNull RView viewDanmuSwitch) {
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.backwardImv = backwardImv;
    this.bottomProgressbar = bottomProgressbar;
    this.current = current;
    this.danmakuView = danmakuView;
    this.forwardImv = forwardImv;
    this.fullscreen = fullscreen;
    this.hSpeedTv = hSpeedTv;
    this.ivZan = ivZan;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.progress = progress;
    this.rlBottomMore = rlBottomMore;
    this.rvSpeed = rvSpeed;
    this.smallClose = smallClose;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.title = title;
    this.total = total;
    this.tvDanmuSend = tvDanmuSend;
    this.tvSpeed = tvSpeed;
    this.viewDanmuSwitch = viewDanmuSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes get no parent to
   * apply to and the caller must add the root to a hierarchy.
   */
  @NonNull
  public static CustomCourseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCourseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately gives one path for both cases, while a
    // non-null parent still supplies layout params for the root during inflation.
    View root = inflater.inflate(R.layout.custom_course_video, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before any child id is checked, so if bind throws, root stays added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static CustomCourseVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return and leaving id at the
    // failing id. For example, if back, backTiny and backwardImv resolve but bottom_progressbar
    // does not, control reaches the throw with id equal to R.id.bottom_progressbar.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_tiny;
      ImageView backTiny = ViewBindings.findChildViewById(rootView, id);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.backwardImv;
      ImageView backwardImv = ViewBindings.findChildViewById(rootView, id);
      if (backwardImv == null) {
        break missingId;
      }

      id = R.id.bottom_progressbar;
      ProgressBar bottomProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressbar == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.danmaku_view;
      DanmakuView danmakuView = ViewBindings.findChildViewById(rootView, id);
      if (danmakuView == null) {
        break missingId;
      }

      id = R.id.forwardImv;
      ImageView forwardImv = ViewBindings.findChildViewById(rootView, id);
      if (forwardImv == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.hSpeedTv;
      TextView hSpeedTv = ViewBindings.findChildViewById(rootView, id);
      if (hSpeedTv == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      RView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      ENDownloadView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lock_screen;
      ImageView lockScreen = ViewBindings.findChildViewById(rootView, id);
      if (lockScreen == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_bottom_more;
      RelativeLayout rlBottomMore = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomMore == null) {
        break missingId;
      }

      id = R.id.rv_speed;
      RecyclerView rvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rvSpeed == null) {
        break missingId;
      }

      id = R.id.small_close;
      ImageView smallClose = ViewBindings.findChildViewById(rootView, id);
      if (smallClose == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      RelativeLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv_danmu_send;
      RTextView tvDanmuSend = ViewBindings.findChildViewById(rootView, id);
      if (tvDanmuSend == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.view_danmu_switch;
      RView viewDanmuSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewDanmuSwitch == null) {
        break missingId;
      }

      // Reached only after all 26 lookups succeed. The cast of the root comes after the children
      // are checked.
      return new CustomCourseVideoBinding((RelativeLayout) rootView, back, backTiny, backwardImv,
          bottomProgressbar, current, danmakuView, forwardImv, fullscreen, hSpeedTv, ivZan,
          layoutBottom, layoutTop, loading, lockScreen, progress, rlBottomMore, rvSpeed, smallClose,
          start, surfaceContainer, thumb, title, total, tvDanmuSend, tvSpeed, viewDanmuSwitch);
    }
    // Converts the numeric id into its full resource name, in package:id/entry form, so the
    // message names the layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so a layout missing any of these ids fails on the first
    // bind call rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
