/*
 * Shows one image: the URL is read from the "str_value" argument, defaulting to an empty string,
 * and loaded into the image view through GlideUtils.
 */
package com.welrinor.shenlun.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.databinding.FragmentImageBinding;
import com.welrinor.shenlun.util.GlideUtils;

public class ImageFragment extends BaseFragment<FragmentImageBinding> {
    @Override
    protected FragmentImageBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentImageBinding.inflate(inflater,container,false);
    }

    @Override
    protected void init() {
        // Requires arguments to be set on the fragment; only the key may be absent.
        String imageURL = getArguments().getString("str_value","");
        GlideUtils.loadImage(mContext, imageURL, mBinding.image);
    }

    @Override
    protected void initResponse() {

    }

    @Override
    protected void onLazyLoad() {

    }
}
