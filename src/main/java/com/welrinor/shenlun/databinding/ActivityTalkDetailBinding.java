/*
 * Binds the talk detail screen layout, combining plain views with three nested bindings for
 * included layouts. bind looks up each child by id. For the included layouts it wraps the found
 * view with that layout's own bind, so inner views are reached through includeInput,
 * includeShareBottom and itemRvTalk. A missing id stops the process and throws, naming that id;
 * otherwise all twelve public fields are set together through the private constructor.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.TitleBar;

public final class ActivityTalkDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the binding built by LayoutCommentInputBinding.bind from the view with id
     * R.id.include_input, not the raw included View.
     */
    @NonNull
    public final LayoutCommentInputBinding includeInput;

    /**
     * Holds the binding built by LayoutShareBottomBinding.bind from the view with id
     * R.id.includeShareBottom.
     */
    @NonNull
    public final LayoutShareBottomBinding includeShareBottom;

    /**
     * Holds the binding built by ItemRvTalkBinding.bind from the view with id R.id.itemRvTalk.
     */
    @NonNull
    public final ItemRvTalkBinding itemRvTalk;

    @NonNull
    public final LinearLayout llContains;

    @NonNull
    public final LinearLayout llShareBottom;

    @NonNull
    public final LinearLayout llShareTop;

    @NonNull
    public final RelativeLayout rlTalkHeader;

    @NonNull
    public final RecyclerView rvTalkDetail;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvSortBy;

    /**
     * Found as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewLine;

    private ActivityTalkDetailBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutCommentInputBinding includeInput,
            @NonNull LayoutShareBottomBinding includeShareBottom,
            @NonNull ItemRvTalkBinding itemRvTalk, @NonNull LinearLayout llContains,
            @NonNull LinearLayout llShareBottom, @NonNull LinearLayout llShareTop,
            @NonNull RelativeLayout rlTalkHeader, @NonNull RecyclerView rvTalkDetail,
            @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TitleBar titleBar,
            @NonNull TextView tvSortBy, @NonNull View viewLine) {
        this.rootView = rootView;
        this.includeInput = includeInput;
        this.includeShareBottom = includeShareBottom;
        this.itemRvTalk = itemRvTalk;
        this.llContains = llContains;
        this.llShareBottom = llShareBottom;
        this.llShareTop = llShareTop;
        this.rlTalkHeader = rlTalkHeader;
        this.rvTalkDetail = rvTalkDetail;
        this.smartRefreshLayout = smartRefreshLayout;
        this.titleBar = titleBar;
        this.tvSortBy = tvSortBy;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload that passes a null parent and false, leaving the tree detached.
     */
    @NonNull
    public static ActivityTalkDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTalkDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent here only shapes the root's layout params; the tree is attached only by
        // the addView below.
        View root = inflater.inflate(R.layout.activity_talk_detail, parent, false);
        // Calls addView on parent directly, so attachToParent true with a null parent is not
        // allowed.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTalkDetailBinding bind(@NonNull View rootView) {
        // Records the id being looked up so a missing view can be named in the exception.
        int id;
        // Each null lookup breaks out of this block to the throw below, with id naming the view
        // that was missing.
        missingId: {
            id = R.id.include_input;
            View includeInput = ViewBindings.findChildViewById(rootView, id);
            if (includeInput == null) {
                break missingId;
            }
            // The nested bind runs right after its view is found and before any later outer
            // lookup. The order of work is therefore: find include_input, bind it, then search for
            // includeShareBottom.
            LayoutCommentInputBinding binding_includeInput = LayoutCommentInputBinding.bind(includeInput);

            id = R.id.includeShareBottom;
            View includeShareBottom = ViewBindings.findChildViewById(rootView, id);
            if (includeShareBottom == null) {
                break missingId;
            }
            LayoutShareBottomBinding binding_includeShareBottom = LayoutShareBottomBinding.bind(includeShareBottom);

            // Only a null check guards this view before it is handed to ItemRvTalkBinding.bind;
            // what that bind requires of the view is decided there.
            id = R.id.itemRvTalk;
            View itemRvTalk = ViewBindings.findChildViewById(rootView, id);
            if (itemRvTalk == null) {
                break missingId;
            }
            ItemRvTalkBinding binding_itemRvTalk = ItemRvTalkBinding.bind(itemRvTalk);

            id = R.id.llContains;
            LinearLayout llContains = ViewBindings.findChildViewById(rootView, id);
            if (llContains == null) {
                break missingId;
            }

            id = R.id.llShareBottom;
            LinearLayout llShareBottom = ViewBindings.findChildViewById(rootView, id);
            if (llShareBottom == null) {
                break missingId;
            }

            id = R.id.llShareTop;
            LinearLayout llShareTop = ViewBindings.findChildViewById(rootView, id);
            if (llShareTop == null) {
                break missingId;
            }

            id = R.id.rlTalkHeader;
            RelativeLayout rlTalkHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlTalkHeader == null) {
                break missingId;
            }

            id = R.id.rvTalkDetail;
            RecyclerView rvTalkDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvTalkDetail == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Ids in this layout mix snake_case (include_input, tv_sort_by, view_line) and
            // camelCase. Check the R.id name used here, not the field name, when renaming ids in
            // the layout.
            id = R.id.tv_sort_by;
            TextView tvSortBy = ViewBindings.findChildViewById(rootView, id);
            if (tvSortBy == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Passes the nested bindings, not the raw included views. The cast requires the layout
            // root to be a LinearLayout.
            return new ActivityTalkDetailBinding((LinearLayout) rootView, binding_includeInput,
                    binding_includeShareBottom, binding_itemRvTalk, llContains, llShareBottom,
                    llShareTop, rlTalkHeader, rvTalkDetail, smartRefreshLayout, titleBar, tvSortBy,
                    viewLine);
        }
        // Reached only through a break, so id always holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
