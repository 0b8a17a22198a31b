/*
 * Displays a single image handed in by the host through the fragment arguments; the other
 * lifecycle hooks are left empty.
 */
package com.welrinor.shenlun.view.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.databinding.FragmentImageBinding;
import com.welrinor.shenlun.util.GlideUtils;

public class ImageFragment extends BaseFragment<FragmentImageBinding> {
    @Override
    protected FragmentImageBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentImageBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initResponse() {

    }

    @Override
    protected void init() {
        // The image address comes from the "str_value" argument, with an empty string when that
        // key is absent, and GlideUtils loads it into the view.
        String img = getArguments().getString("str_value", "");
        GlideUtils.loadImage(mContext, img, mBinding.image);
    }

    @Override
    protected void onLazyLoad() {

    }
}
