/*
 * Download screen with two ViewPager2 pages, linked to a RadioGroup with a document button and a
 * video button. Page values 1 and 2 passed to the adapter decide which radio button a page
 * selects. Checking a radio button moves the pager to index 0 or 1.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import androidx.viewpager2.widget.ViewPager2;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.adapter.DownloadVpAdapter;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityMyDownloadBinding;

import java.util.ArrayList;
import java.util.List;

public class MyDownloadActivity extends BaseActivity<ActivityMyDownloadBinding> {

    private DownloadVpAdapter mVpAdapter;

    @Override
    protected ActivityMyDownloadBinding initBinding(LayoutInflater inflater) {
        return ActivityMyDownloadBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        List<Integer> vpDatas = new ArrayList<>();
        // Value 1 maps to docRb and 2 to videoRb in the page callback, so the list order fixes
        // page 0 as documents and page 1 as videos.
        vpDatas.add(1);
        vpDatas.add(2);
        mVpAdapter = new DownloadVpAdapter(getSupportFragmentManager(),getLifecycle(),vpDatas);
        mBinding.dataVp.setAdapter(mVpAdapter);
        mBinding.dataVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The switch uses the value at the page index, not the index: page 1 holds value 2
                // and checks videoRb.
                switch (vpDatas.get(position)){
                    case 1:
                        mBinding.tabGroup.check(R.id.docRb);
                        break;
                    case 2:
                        mBinding.tabGroup.check(R.id.videoRb);
                        break;
                }
            }
        });

        // RadioGroup.check on the button already checked does nothing, so this listener and the
        // page callback do not call each other endlessly.
        mBinding.tabGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.docRb) {
                mBinding.dataVp.setCurrentItem(0);
            } else if (i == R.id.videoRb) {
                mBinding.dataVp.setCurrentItem(1);
            }
        });

    }

    public static void start(Context context){
        Intent intent = new Intent(context,MyDownloadActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initResponse() {

    }
}
