/*
 * Full-screen pager over a list of image URLs, opened at a chosen index. One ImageFragment is
 * created per URL and handed, together with the URL list, to ImagesVpAdapter. The title bar shows
 * the 1-based page number and the total, and it updates on every page selection.
 */
package com.welrinor.shenlun.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import androidx.viewpager.widget.ViewPager;

import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.databinding.ActivityImagesActicityBinding;
import com.welrinor.shenlun.ui.adapter.ImagesVpAdapter;
import com.welrinor.shenlun.ui.fragment.ImageFragment;

import java.util.ArrayList;
import java.util.List;

public class ImagesActicity extends BaseActivity<ActivityImagesActicityBinding> {

    private List<BaseFragment> viewFragments;
    private ImagesVpAdapter viewPagerAdapter;
    private List<String> imageUrls = new ArrayList<>();

    @Override
    protected ActivityImagesActicityBinding initBinding(LayoutInflater layoutInflater) {
        return ActivityImagesActicityBinding.inflate(layoutInflater);
    }


    public static void start(Context context, List<String> imageUrls, int position) {
        Intent intent = new Intent(context, ImagesActicity.class);
        // The cast requires callers to pass an ArrayList; any other List implementation throws
        // ClassCastException here.
        intent.putStringArrayListExtra("str_value", (ArrayList<String>) imageUrls);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // A missing extra becomes an empty list, so size() below can always be called.
        imageUrls = getIntent().getStringArrayListExtra("str_value");
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }

        int position = getIntent().getIntExtra("position", 0);
        if (imageUrls != null && imageUrls.size() > 0) {
            viewFragments = new ArrayList<>();
            viewFragments.clear();
            for (int i = 0; i < imageUrls.size(); i++) {
                viewFragments.add(new ImageFragment());
            }

            viewPagerAdapter = new ImagesVpAdapter(getSupportFragmentManager(), viewFragments, imageUrls);
            mBinding.viewPager.setAdapter(viewPagerAdapter);
            // Passing false jumps straight to the page with no scroll animation. ViewPager clamps
            // an out-of-range index to the adapter bounds.
            mBinding.viewPager.setCurrentItem(position, false);
        }

        // For the third of five images the title reads 3/5.
        mBinding.titleBar.setTitle((position + 1) + "/" + imageUrls.size());

        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // onPageSelected gives a 0-based index, hence the +1.
                mBinding.titleBar.setTitle((position + 1) + "/" + imageUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }


    @Override
    protected void initResponse() {
    }


}
