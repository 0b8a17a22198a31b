/*
 * Renders each nested reply under a question comment as one line of colored text in
 * tvSecondCommentContent. The id given to the constructor is compared with each reply's replyId. A
 * match means the reply answers the parent comment directly. Any other value means it answers
 * another reply, so the target's name is shown as well.
 */
package com.welrinor.shenlun.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.databinding.ItemQsSecondCommentBinding;
import com.welrinor.shenlun.model.bean.QsCommentBean;

import java.util.List;

public class QsSecondCommentAdapter extends BaseRcAdapter<ItemQsSecondCommentBinding, QsCommentBean> {
    /**
     * Id of the parent comment; replies whose replyId equals it are shown as direct replies.
     */
    private String topReplyId;

    public QsSecondCommentAdapter(Context context, List<QsCommentBean> datas,String id) {
        super(context, datas);
        this.topReplyId=id;
    }

    @Override
    protected ItemQsSecondCommentBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemQsSecondCommentBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemQsSecondCommentBinding binding, QsCommentBean data, int position) {
        String userName = data.getUserName();
        String content = data.getContent();
        SpannableString spannableString = new SpannableString(userName + ": " + content);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4B82E6")), 0, userName.length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The text shown comes from getContent alone.
        binding.tvSecondCommentContent.setText(getContent(data));
    }

    private SpannableString getContent(QsCommentBean data){
        String userName = data.getUserName();
        String content = data.getContent();
        SpannableString spannableString;
        // TextUtils.equals treats two nulls as equal, so a reply with no replyId counts as direct
        // when the parent id is also null.
        if(TextUtils.equals(data.getReplyId(),topReplyId)){
            //直接回复该评论
            spannableString = new SpannableString(userName + ": " + content);
            // Example: user "Li" gives "Li: hi", and the span from 0 to 2 colors only the name.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4B82E6")), 0, userName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }else {
            //回复其他回复
            String replyUserName = data.getReplyUserName();
            // User name and reply target name must be non-null here, since their lengths set the
            // span offsets below.
            spannableString = new SpannableString(userName + "回复" + "@" + replyUserName + ": " + content);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4B82E6")), 0, userName.length() , Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // With "Li" replying to "Wang", the text is "Li回复@Wang: hi". The two-character "回复"
            // sits at indices 2–3, so the span runs from 2+2=4 to 2+3+4=9 and colors "@Wang".
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4B82E6")), userName.length()+2, userName.length()+3+replyUserName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
