/*
 * Binds a TitleBar's view fields to child views found by resource id in a source view, and sends
 * clicks on the back layout, text menu and two image-menu layouts to the target's onViewClicked.
 * The constructor looks up each required view, casts it to its field's type, keeps the four
 * clickable views in local fields and attaches debouncing click listeners to them. unbind may run
 * only once: it clears the target's fields, then detaches the listeners and drops the stored
 * views.
 */
package com.welrinor.shenlun.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrinor.shenlun.R;

public class TitleBar_ViewBinding implements Unbinder {
  private TitleBar target;

  private View backLayView;

  private View textMenuTvView;

  private View rrImgMenuLayView;

  private View rImgMenuLayView;

  /**
   * Uses the target itself as the source, so every lookup searches the TitleBar's own view
   * hierarchy.
   */
  public TitleBar_ViewBinding(TitleBar target) {
    this(target, target);
  }

  public TitleBar_ViewBinding(final TitleBar target, View source) {
    this.target = target;

    target.backImv = Utils.findRequiredViewAsType(source, R.id.backImv, "field 'backImv'", ImageView.class);
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the description
    // names both the field and the method that needed it, so the error shows which binding broke.
    view = Utils.findRequiredView(source, R.id.backLay, "field 'backLay' and method 'onViewClicked'");
    target.backLay = Utils.castView(view, R.id.backLay, "field 'backLay'", LinearLayout.class);
    // Kept here so unbind can still reach the view to remove its listener after the target field
    // has been set to null.
    backLayView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so rapid taps
    // reach onViewClicked once; all four listeners pass the clicked view to that one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textMenuTv, "field 'textMenuTv' and method 'onViewClicked'");
    target.textMenuTv = Utils.castView(view, R.id.textMenuTv, "field 'textMenuTv'", TextView.class);
    textMenuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rrImgMenuImv = Utils.findRequiredViewAsType(source, R.id.rrImgMenuImv, "field 'rrImgMenuImv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rrImgMenuLay, "field 'rrImgMenuLay' and method 'onViewClicked'");
    target.rrImgMenuLay = Utils.castView(view, R.id.rrImgMenuLay, "field 'rrImgMenuLay'", LinearLayout.class);
    rrImgMenuLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rImgMenuImv = Utils.findRequiredViewAsType(source, R.id.rImgMenuImv, "field 'rImgMenuImv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rImgMenuLay, "field 'rImgMenuLay' and method 'onViewClicked'");
    target.rImgMenuLay = Utils.castView(view, R.id.rImgMenuLay, "field 'rImgMenuLay'", LinearLayout.class);
    rImgMenuLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.rootLay = Utils.findRequiredViewAsType(source, R.id.rootLay, "field 'rootLay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TitleBar target = this.target;
    // A second call throws, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImv = null;
    target.backLay = null;
    target.titleTv = null;
    target.textMenuTv = null;
    target.rrImgMenuImv = null;
    target.rrImgMenuLay = null;
    target.rImgMenuImv = null;
    target.rImgMenuLay = null;
    target.viewLine = null;
    target.rootLay = null;

    // Listeners are removed through the locally held views because the target's fields were
    // already nulled above.
    backLayView.setOnClickListener(null);
    backLayView = null;
    textMenuTvView.setOnClickListener(null);
    textMenuTvView = null;
    rrImgMenuLayView.setOnClickListener(null);
    rrImgMenuLayView = null;
    rImgMenuLayView.setOnClickListener(null);
    rImgMenuLayView = null;
  }
}
