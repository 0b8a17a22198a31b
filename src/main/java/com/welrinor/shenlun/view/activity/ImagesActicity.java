/*
 * Shows a swipeable full-screen gallery of image URLs passed in through an Intent, opened at a
 * chosen index. The static start method packs the URL list and start index into extras, and init
 * reads them back under the same keys. It builds one ImageFragment per URL and hands both lists to
 * a ViewPager adapter. A page listener keeps the title in "current/total" form as the user swipes.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import androidx.viewpager.widget.ViewPager;

import com.welrinor.shenlun.adapter.ImagesVpAdapter;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.databinding.ActivityImagesActicityBinding;
import com.welrinor.shenlun.view.fragment.ImageFragment;

import java.util.ArrayList;
import java.util.List;

public class ImagesActicity extends BaseActivity<ActivityImagesActicityBinding> {
    /**
     * Starts empty so the size in the title can be read even before the Intent extras are parsed.
     */
    private List<String> imageUrls = new ArrayList<>();
    private List<BaseFragment> viewFragments;
    private ImagesVpAdapter viewPagerAdapter;

    @Override
    protected ActivityImagesActicityBinding initBinding(LayoutInflater inflater) {
        return ActivityImagesActicityBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        // The key must match the one written in start; a missing extra yields null, which is
        // replaced by an empty list just below.
        imageUrls = getIntent().getStringArrayListExtra("str_value");
        if (imageUrls == null){
            imageUrls = new ArrayList<>();
        }
        int position = getIntent().getIntExtra("position",0);
        // With no URLs no fragments or adapter are created, so the pager stays empty.
        if (imageUrls != null && imageUrls.size()>0){
            if (viewFragments == null){
                viewFragments = new ArrayList<>();
            }
            viewFragments.clear();
            // One fragment per URL keeps the fragment list the same length as the URL list given
            // to the adapter.
            for (int i = 0 ; i < imageUrls.size() ; i++ ){
                viewFragments.add(new ImageFragment());
            }
            viewPagerAdapter = new ImagesVpAdapter(getSupportFragmentManager(), viewFragments,imageUrls);
            mBinding.viewPager.setAdapter(viewPagerAdapter);
            // Passing false jumps straight to the requested page without a scroll animation.
            mBinding.viewPager.setCurrentItem(position,false);
        }
        // The title is 1-based: a start position of 2 with 5 URLs shows "3/5".
        mBinding.titleBar.setTitle((position+1)+"/"+imageUrls.size());
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mBinding.titleBar.setTitle((i+1)+"/"+imageUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @Override
    protected void initResponse() {

    }

    /**
     * The list is cast to ArrayList to fit the Intent API, so callers must pass an ArrayList or
     * the cast throws ClassCastException.
     */
    public static void start(Context context, List<String> images,int position){
        Intent intent = new Intent(context, ImagesActicity.class);
        intent.putStringArrayListExtra("str_value", (ArrayList<String>) images);
        intent.putExtra("position",position);
        context.startActivity(intent);
    }
}
