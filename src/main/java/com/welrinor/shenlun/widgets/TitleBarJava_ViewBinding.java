/*
 * Binds the title bar's child views into a TitleBarJava instance and sends clicks on four of them
 * to its onViewClicked method. The constructor looks up each view by id in the source view and
 * casts it to the expected widget type. If a view is missing or has the wrong type, the lookup
 * fails with the quoted field description. The clickable views are also kept in this class's own
 * fields. The unbind method may run only once: it clears the target's fields, removes the click
 * listeners and drops the kept references.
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

public class TitleBarJava_ViewBinding implements Unbinder {
  private TitleBarJava target;

  /**
   * The clickable views are held here as well, so that unbind can still reach them to remove their
   * listeners after the target's fields are nulled.
   */
  private View backLayView;

  private View textMenuTvView;

  private View rrImgMenuLayView;

  private View rImgMenuLayView;

  /**
   * Uses the target itself as the view tree to search, so the target must already contain the
   * title bar's child views.
   */
  public TitleBarJava_ViewBinding(TitleBarJava target) {
    this(target, target);
  }

  public TitleBarJava_ViewBinding(final TitleBarJava target, View source) {
    this.target = target;

    target.backImv = Utils.findRequiredViewAsType(source, R.id.backImv, "field 'backImv'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.backLay, "field 'backLay' and method 'onViewClicked'");
    target.backLay = Utils.castView(view, R.id.backLay, "field 'backLay'", LinearLayout.class);
    backLayView = view;
    // All four clickable views share this one handler, so onViewClicked must tell them apart by
    // the view it receives, for example by its id.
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
    // No cast is made here, so viewLine stays a plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.rootLay = Utils.findRequiredViewAsType(source, R.id.rootLay, "field 'rootLay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TitleBarJava target = this.target;
    // A second call to unbind throws here instead of working on fields that are already cleared.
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
