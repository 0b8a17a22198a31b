/*
 * Binds the talk reply screen layout to its LinearLayout root and seven children: an EditText, an
 * ImageView, the TitleBar and four TextViews. inflate creates the tree from
 * R.layout.activity_talk_reply and delegates to bind, which fills every field or throws naming the
 * first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.TitleBar;

public final class ActivityTalkReplyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only EditText in this binding; the other six children are display and title views.
     */
    @NonNull
    public final EditText edtReply;

    @NonNull
    public final ImageView ivReplyAvatar;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvCommentTime;

    @NonNull
    public final TextView tvItemContent;

    @NonNull
    public final TextView tvPublish;

    @NonNull
    public final TextView tvUserName;

    /**
     * Called only from bind, after all seven lookups succeeded, so none of the arguments is null.
     */
    private ActivityTalkReplyBinding(@NonNull LinearLayout rootView, @NonNull EditText edtReply,
            @NonNull ImageView ivReplyAvatar, @NonNull TitleBar titleBar,
            @NonNull TextView tvCommentTime, @NonNull TextView tvItemContent,
            @NonNull TextView tvPublish, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.edtReply = edtReply;
        this.ivReplyAvatar = ivReplyAvatar;
        this.titleBar = titleBar;
        this.tvCommentTime = tvCommentTime;
        this.tvItemContent = tvItemContent;
        this.tvPublish = tvPublish;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the result is not attached to anything.
     */
    @NonNull
    public static ActivityTalkReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTalkReplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root itself, which is what bind
        // expects to receive.
        View root = inflater.inflate(R.layout.activity_talk_reply, parent, false);
        // If attachToParent is true, parent must be non-null, because addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTalkReplyBinding bind(@NonNull View rootView) {
        // Records the id being looked up so a missing view can be named in the exception.
        int id;
        // Lookups run in the order edt_reply, iv_reply_avatar, titleBar, tv_comment_time,
        // tv_item_content, tv_publish, tv_user_name. The first null breaks out here, and only that
        // id is reported.
        missingId: {
            id = R.id.edt_reply;
            EditText edtReply = ViewBindings.findChildViewById(rootView, id);
            if (edtReply == null) {
                break missingId;
            }

            id = R.id.iv_reply_avatar;
            ImageView ivReplyAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivReplyAvatar == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_comment_time;
            TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentTime == null) {
                break missingId;
            }

            id = R.id.tv_item_content;
            TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
            if (tvItemContent == null) {
                break missingId;
            }

            id = R.id.tv_publish;
            TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
            if (tvPublish == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // The root must be a LinearLayout; otherwise the cast throws ClassCastException after
            // all seven views were already found.
            return new ActivityTalkReplyBinding((LinearLayout) rootView, edtReply, ivReplyAvatar,
                    titleBar, tvCommentTime, tvItemContent, tvPublish, tvUserName);
        }
        // For example, if tv_publish is absent, id still equals R.id.tv_publish here, and the
        // message ends with a name of the form package:id/tv_publish.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
