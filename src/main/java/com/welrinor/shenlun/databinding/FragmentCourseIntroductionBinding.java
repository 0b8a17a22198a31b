/*
 * Creates and holds typed references to the views of the fragment_course_introduction layout,
 * whose root is a NestedScrollView. Callers either call inflate, which inflates the layout and
 * passes the new root to bind, or call bind on a view tree inflated elsewhere. bind looks up each
 * of the eighteen child views by id in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that carries that view's resource name. The private constructor
 * runs only when every lookup succeeds, so every public field of a returned instance is non-null.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.ColorfulTextView;

/**
 * Every field is final and assigned once in the constructor, so an instance stays tied to the one
 * view tree it was built from; a new tree needs a new inflate or bind call.
 */
public final class FragmentCourseIntroductionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the NestedScrollView type instead of
   * plain View, so callers can use scrolling methods without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView copyrightLbTv;

  @NonNull
  public final TextView copyrightTv;

  @NonNull
  public final LinearLayout highLightsLay;

  @NonNull
  public final TextView highLightsLbTv;

  @NonNull
  public final TextView highLightsTv;

  @NonNull
  public final LinearLayout instructionsLay;

  @NonNull
  public final TextView instructionsLbTv;

  @NonNull
  public final TextView instructionsTv;

  @NonNull
  public final LinearLayout introductionLay;

  @NonNull
  public final TextView introductionPure;

  @NonNull
  public final WebView introductionWb;

  @NonNull
  public final TextView obtainLbTv;

  @NonNull
  public final TextView obtainTv;

  @NonNull
  public final ColorfulTextView teacherDescTv;

  @NonNull
  public final TextView teacherExpandTv;

  @NonNull
  public final LinearLayout teacherLay;

  @NonNull
  public final TextView teacherLbTv;

  @NonNull
  public final RecyclerView teachersRcv;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the parameters follow the same order as the lookups in bind.
   */
  private FragmentCourseIntroductionBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView copyrightLbTv, @NonNull TextView copyrightTv,
      @NonNull LinearLayout highLightsLay, @NonNull TextView highLightsLbTv,
      @NonNull TextView highLightsTv, @NonNull LinearLayout instructionsLay,
      @NonNull TextView instructionsLbTv, @NonNull TextView instructionsTv,
      @NonNull LinearLayout introductionLay, @NonNull TextView introductionPure,
      @NonNull WebView introductionWb, @NonNull TextView obtainLbTv, @NonNull TextView obtainTv,
      @NonNull ColorfulTextView teacherDescTv, @NonNull TextView teacherExpandTv,
      @NonNull LinearLayout teacherLay, @NonNull TextView teacherLbTv,
      @NonNull RecyclerView teachersRcv) {
    this.rootView = rootView;
    this.copyrightLbTv = copyrightLbTv;
    this.copyrightTv = copyrightTv;
    this.highLightsLay = highLightsLay;
    this.highLightsLbTv = highLightsLbTv;
    this.highLightsTv = highLightsTv;
    this.instructionsLay = instructionsLay;
    this.instructionsLbTv = instructionsLbTv;
    this.instructionsTv = instructionsTv;
    this.introductionLay = introductionLay;
    this.introductionPure = introductionPure;
    this.introductionWb = introductionWb;
    this.obtainLbTv = obtainLbTv;
    this.obtainTv = obtainTv;
    this.teacherDescTv = teacherDescTv;
    this.teacherExpandTv = teacherExpandTv;
    this.teacherLay = teacherLay;
    this.teacherLbTv = teacherLbTv;
    this.teachersRcv = teachersRcv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and stays
   * unattached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentCourseIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it; with false,
   * a null parent is allowed.
   */
  @NonNull
  public static FragmentCourseIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and, if asked, adds the root afterwards; passing parent still lets
    // the inflater build layout params from it, and inflating detached makes the returned View the
    // layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_course_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout; rootView must itself be a NestedScrollView, or
   * the cast at the end throws ClassCastException, and that cast runs only after all lookups
   * succeed.
   */
  @NonNull
  public static FragmentCourseIntroductionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup jump out with break, skipping the return, so
    // leaving the block always means a view was missing and id holds the first one not found; for
    // example, if teacherLay is absent, id is R.id.teacherLay at the break, and teacherLbTv and
    // teachersRcv are never looked up.
    missingId: {
      id = R.id.copyrightLbTv;
      TextView copyrightLbTv = ViewBindings.findChildViewById(rootView, id);
      if (copyrightLbTv == null) {
        break missingId;
      }

      id = R.id.copyrightTv;
      TextView copyrightTv = ViewBindings.findChildViewById(rootView, id);
      if (copyrightTv == null) {
        break missingId;
      }

      id = R.id.highLightsLay;
      LinearLayout highLightsLay = ViewBindings.findChildViewById(rootView, id);
      if (highLightsLay == null) {
        break missingId;
      }

      id = R.id.highLightsLbTv;
      TextView highLightsLbTv = ViewBindings.findChildViewById(rootView, id);
      if (highLightsLbTv == null) {
        break missingId;
      }

      id = R.id.highLightsTv;
      TextView highLightsTv = ViewBindings.findChildViewById(rootView, id);
      if (highLightsTv == null) {
        break missingId;
      }

      id = R.id.instructionsLay;
      LinearLayout instructionsLay = ViewBindings.findChildViewById(rootView, id);
      if (instructionsLay == null) {
        break missingId;
      }

      id = R.id.instructionsLbTv;
      TextView instructionsLbTv = ViewBindings.findChildViewById(rootView, id);
      if (instructionsLbTv == null) {
        break missingId;
      }

      id = R.id.instructionsTv;
      TextView instructionsTv = ViewBindings.findChildViewById(rootView, id);
      if (instructionsTv == null) {
        break missingId;
      }

      id = R.id.introductionLay;
      LinearLayout introductionLay = ViewBindings.findChildViewById(rootView, id);
      if (introductionLay == null) {
        break missingId;
      }

      id = R.id.introductionPure;
      TextView introductionPure = ViewBindings.findChildViewById(rootView, id);
      if (introductionPure == null) {
        break missingId;
      }

      id = R.id.introductionWb;
      WebView introductionWb = ViewBindings.findChildViewById(rootView, id);
      if (introductionWb == null) {
        break missingId;
      }

      id = R.id.obtainLbTv;
      TextView obtainLbTv = ViewBindings.findChildViewById(rootView, id);
      if (obtainLbTv == null) {
        break missingId;
      }

      id = R.id.obtainTv;
      TextView obtainTv = ViewBindings.findChildViewById(rootView, id);
      if (obtainTv == null) {
        break missingId;
      }

      id = R.id.teacherDescTv;
      // The result of findChildViewById is cast to the declared local type, so if the layout holds
      // a different class at this id the lookup throws ClassCastException instead of reaching the
      // null check.
      ColorfulTextView teacherDescTv = ViewBindings.findChildViewById(rootView, id);
      if (teacherDescTv == null) {
        break missingId;
      }

      id = R.id.teacherExpandTv;
      TextView teacherExpandTv = ViewBindings.findChildViewById(rootView, id);
      if (teacherExpandTv == null) {
        break missingId;
      }

      id = R.id.teacherLay;
      LinearLayout teacherLay = ViewBindings.findChildViewById(rootView, id);
      if (teacherLay == null) {
        break missingId;
      }

      id = R.id.teacherLbTv;
      TextView teacherLbTv = ViewBindings.findChildViewById(rootView, id);
      if (teacherLbTv == null) {
        break missingId;
      }

      id = R.id.teachersRcv;
      RecyclerView teachersRcv = ViewBindings.findChildViewById(rootView, id);
      if (teachersRcv == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views.
      return new FragmentCourseIntroductionBinding((NestedScrollView) rootView, copyrightLbTv,
          copyrightTv, highLightsLay, highLightsLbTv, highLightsTv, instructionsLay,
          instructionsLbTv, instructionsTv, introductionLay, introductionPure, introductionWb,
          obtainLbTv, obtainTv, teacherDescTv, teacherExpandTv, teacherLay, teacherLbTv,
          teachersRcv);
    }
    // getResourceName gives the full name in package:type/entry form, and that is the text the
    // exception message shows.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so a partly filled binding never escapes to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
