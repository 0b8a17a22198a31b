/*
 * Binds the talk search screen layout, whose root is a SmartRefreshLayout instead of a
 * LinearLayout. inflate creates the tree from R.layout.activity_talk_search and hands it to bind.
 * bind looks up seven children by id and reuses the root itself for the smartRefreshLayout field.
 * A missing id throws with its resource name; otherwise every field is set together in the private
 * constructor.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.TitleBar;

public final class ActivityTalkSearchBinding implements ViewBinding {
    /**
     * Typed as SmartRefreshLayout, and the same object as the public smartRefreshLayout field.
     */
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final EditText edtSearchContent;

    @NonNull
    public final ImageView ivDeleteHistory;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final RecyclerView rvSearchHistory;

    @NonNull
    public final RecyclerView rvTalk;

    /**
     * Not looked up by id: bind assigns the root view here, so smartRefreshLayout and getRoot()
     * return the same object.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvSearch;

    /**
     * rootView and smartRefreshLayout receive the same instance from bind; the constructor stores
     * both without comparing them.
     */
    private ActivityTalkSearchBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull EditText edtSearchContent, @NonNull ImageView ivDeleteHistory,
            @NonNull LinearLayout llSearch, @NonNull RecyclerView rvSearchHistory,
            @NonNull RecyclerView rvTalk, @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull TitleBar titleBar, @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.edtSearchContent = edtSearchContent;
        this.ivDeleteHistory = ivDeleteHistory;
        this.llSearch = llSearch;
        this.rvSearchHistory = rvSearchHistory;
        this.rvTalk = rvTalk;
        this.smartRefreshLayout = smartRefreshLayout;
        this.titleBar = titleBar;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment.
     */
    @NonNull
    public static ActivityTalkSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTalkSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, only supplies layout params for the SmartRefreshLayout root at this
        // step.
        View root = inflater.inflate(R.layout.activity_talk_search, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTalkSearchBinding bind(@NonNull View rootView) {
        // Records the id being looked up so a missing view can be named in the exception.
        int id;
        // Each failed lookup breaks out of this block with id holding the missing id. The order
        // edt_search_content, iv_delete_history, ll_search, rv_search_history, rv_talk, titleBar,
        // tv_search decides which id is reported first.
        missingId: {
            id = R.id.edt_search_content;
            EditText edtSearchContent = ViewBindings.findChildViewById(rootView, id);
            if (edtSearchContent == null) {
                break missingId;
            }

            id = R.id.iv_delete_history;
            ImageView ivDeleteHistory = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteHistory == null) {
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.rv_search_history;
            RecyclerView rvSearchHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvSearchHistory == null) {
                break missingId;
            }

            id = R.id.rv_talk;
            RecyclerView rvTalk = ViewBindings.findChildViewById(rootView, id);
            if (rvTalk == null) {
                break missingId;
            }

            // No lookup and no null check here: the root is cast directly. A root of another type
            // therefore throws ClassCastException at this point, after the first five lookups
            // already succeeded, rather than the missing-view exception.
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView argument, so both constructor
            // arguments refer to the same object.
            return new ActivityTalkSearchBinding((SmartRefreshLayout) rootView, edtSearchContent,
                    ivDeleteHistory, llSearch, rvSearchHistory, rvTalk, smartRefreshLayout,
                    titleBar, tvSearch);
        }
        // Reached only through a break, so id always names a child view, never the root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
