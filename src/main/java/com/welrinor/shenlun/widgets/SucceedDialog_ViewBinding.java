/*
 * Assigns SucceedDialog's okBtn and messageTv from the layout and clears them again on unbind.
 */
package com.welrinor.shenlun.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrinor.shenlun.R;

public class SucceedDialog_ViewBinding implements Unbinder {
    private SucceedDialog target;

    public SucceedDialog_ViewBinding(SucceedDialog target) {
        // Without an explicit root, views are looked up in the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SucceedDialog_ViewBinding(SucceedDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView.
        target.okBtn = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'okBtn'", TextView.class);
        target.messageTv = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'messageTv'", TextView.class);
    }

    @Override
    public void unbind() {
        SucceedDialog target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.okBtn = null;
        target.messageTv = null;
    }
}
