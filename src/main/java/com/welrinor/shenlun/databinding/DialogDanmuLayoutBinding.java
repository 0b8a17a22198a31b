/*
 * Binds the dialog_danmu_layout layout, exposing its LinearLayout root and seventeen child views.
 * These are an REditText, an ImageView, a LinearLayout, eight RelativeLayouts rlColor1 to
 * rlColor8, two RTextViews (tvSend and viewFontBig) and four RViews. inflate creates the tree and
 * calls bind, which checks all seventeen ids in order before building the binding. The fields are
 * final, so their references stay tied to the tree that was given to bind.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;
import com.welrinor.shenlun.R;

public final class DialogDanmuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final REditText et;

  @NonNull
  public final ImageView ivFont;

  @NonNull
  public final LinearLayout llContains;

  /**
   * The eight rlColor fields are separate references with no array or index tying them together,
   * so code that handles them as a group must list each one.
   */
  @NonNull
  public final RelativeLayout rlColor1;

  @NonNull
  public final RelativeLayout rlColor2;

  @NonNull
  public final RelativeLayout rlColor3;

  @NonNull
  public final RelativeLayout rlColor4;

  @NonNull
  public final RelativeLayout rlColor5;

  @NonNull
  public final RelativeLayout rlColor6;

  @NonNull
  public final RelativeLayout rlColor7;

  @NonNull
  public final RelativeLayout rlColor8;

  @NonNull
  public final RTextView tvSend;

  /**
   * viewFontBig is an RTextView while its neighbour viewFontSmall is an RView, so only viewFontBig
   * offers TextView methods such as setText.
   */
  @NonNull
  public final RTextView viewFontBig;

  @NonNull
  public final RView viewFontSmall;

  @NonNull
  public final RView viewLocationBottom;

  @NonNull
  public final RView viewLocationNormal;

  @NonNull
  public final RView viewLocationTop;

  /**
   * Parameters arrive in the same order bind looks them up, and each is stored unchanged in the
   * matching final field.
   */
  private DialogDanmuLayoutBinding(@NonNull LinearLayout rootView, @NonNull REditText et,
      @NonNull ImageView ivFont, @NonNull LinearLayout llContains,
      @NonNull RelativeLayout rlColor1, @NonNull RelativeLayout rlColor2,
      @NonNull RelativeLayout rlColor3, @NonNull RelativeLayout rlColor4,
      @NonNull RelativeLayout rlColor5, @NonNull RelativeLayout rlColor6,
      @NonNull RelativeLayout rlColor7, @NonNull RelativeLayout rlColor8,
      @NonNull RTextView tvSend, @NonNull RTextView viewFontBig, @NonNull RView viewFontSmall,
      @NonNull RView viewLocationBottom, @NonNull RView viewLocationNormal,
      @NonNull RView viewLocationTop) {
    this.rootView = rootView;
    this.et = et;
    this.ivFont = ivFont;
    this.llContains = llContains;
    this.rlColor1 = rlColor1;
    this.rlColor2 = rlColor2;
    this.rlColor3 = rlColor3;
    this.rlColor4 = rlColor4;
    this.rlColor5 = rlColor5;
    this.rlColor6 = rlColor6;
    this.rlColor7 = rlColor7;
    this.rlColor8 = rlColor8;
    this.tvSend = tvSend;
    this.viewFontBig = viewFontBig;
    this.viewFontSmall = viewFontSmall;
    this.viewLocationBottom = viewLocationBottom;
    this.viewLocationNormal = viewLocationNormal;
    this.viewLocationTop = viewLocationTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDanmuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the caller to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDanmuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attachToRoot false lets the parent supply layout params while the addView
    // below decides attaching; attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_danmu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDanmuLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break leaves it on the first missing view. If
    // rl_color_1 to rl_color_4 exist but rl_color_5 does not, the message names rl_color_5 and no
    // later id is checked.
    missingId: {
      id = R.id.et;
      REditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.iv_font;
      ImageView ivFont = ViewBindings.findChildViewById(rootView, id);
      if (ivFont == null) {
        break missingId;
      }

      id = R.id.ll_contains;
      LinearLayout llContains = ViewBindings.findChildViewById(rootView, id);
      if (llContains == null) {
        break missingId;
      }

      id = R.id.rl_color_1;
      RelativeLayout rlColor1 = ViewBindings.findChildViewById(rootView, id);
      if (rlColor1 == null) {
        break missingId;
      }

      id = R.id.rl_color_2;
      RelativeLayout rlColor2 = ViewBindings.findChildViewById(rootView, id);
      if (rlColor2 == null) {
        break missingId;
      }

      id = R.id.rl_color_3;
      RelativeLayout rlColor3 = ViewBindings.findChildViewById(rootView, id);
      if (rlColor3 == null) {
        break missingId;
      }

      id = R.id.rl_color_4;
      RelativeLayout rlColor4 = ViewBindings.findChildViewById(rootView, id);
      if (rlColor4 == null) {
        break missingId;
      }

      id = R.id.rl_color_5;
      RelativeLayout rlColor5 = ViewBindings.findChildViewById(rootView, id);
      if (rlColor5 == null) {
        break missingId;
      }

      id = R.id.rl_color_6;
      RelativeLayout rlColor6 = ViewBindings.findChildViewById(rootView, id);
      if (rlColor6 == null) {
        break missingId;
      }

      id = R.id.rl_color_7;
      RelativeLayout rlColor7 = ViewBindings.findChildViewById(rootView, id);
      if (rlColor7 == null) {
        break missingId;
      }

      id = R.id.rl_color_8;
      RelativeLayout rlColor8 = ViewBindings.findChildViewById(rootView, id);
      if (rlColor8 == null) {
        break missingId;
      }

      id = R.id.tv_send;
      RTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.view_font_big;
      RTextView viewFontBig = ViewBindings.findChildViewById(rootView, id);
      if (viewFontBig == null) {
        break missingId;
      }

      id = R.id.view_font_small;
      RView viewFontSmall = ViewBindings.findChildViewById(rootView, id);
      if (viewFontSmall == null) {
        break missingId;
      }

      id = R.id.view_location_bottom;
      RView viewLocationBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationBottom == null) {
        break missingId;
      }

      id = R.id.view_location_normal;
      RView viewLocationNormal = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationNormal == null) {
        break missingId;
      }

      id = R.id.view_location_top;
      RView viewLocationTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationTop == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the cast requires the layout's
      // root to be a LinearLayout.
      return new DialogDanmuLayoutBinding((LinearLayout) rootView, et, ivFont, llContains,
          rlColor1, rlColor2, rlColor3, rlColor4, rlColor5, rlColor6, rlColor7, rlColor8, tvSend,
          viewFontBig, viewFontSmall, viewLocationBottom, viewLocationNormal, viewLocationTop);
    }
    // The numeric id is turned into its resource name so the exception message is readable rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
