/*
 * Hosts three IHotContentFragment pages in a ViewPager2 tied to a TabLayout. Each page gets a
 * different "hot_category" argument, and the tab titles come from mCategories in the same order.
 * onLazyLoad and onPause report this fragment's state to a CommVm under the key "i_hot_fragment",
 * true on lazy load and false on pause.
 */
package com.welrinor.shenlun.view.interview.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.ui.adapter.FragmentsVp2Adapter;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.databinding.FragmentIHotBinding;
import com.welrinor.shenlun.vm.CommVm;

import java.util.ArrayList;
import java.util.List;

public class IHotFragment extends BaseFragment<FragmentIHotBinding> {
    private FragmentsVp2Adapter mCourseVpAdapter;
    private CommVm mCommVm;
    private List<String> mCategories = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected FragmentIHotBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentIHotBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init() {
        // CommVm is obtained from mContext as the ViewModelStoreOwner, so it is shared with
        // anything else that gets CommVm from that same owner.
        mCommVm = new ViewModelProvider(mContext).get(CommVm.class);
        // Both lists are cleared before filling, so running init again does not duplicate tabs or
        // pages.
        mCategories.clear();
        // Titles are index-matched to mFragments: position 0 is the reading page, 1 and 2 the two
        // exam-info pages, and onConfigureTab reads this list by position.
        mCategories.add("阅读");
        mCategories.add("公考考情");
        mCategories.add("事考考情");

        mFragments.clear();
        IHotContentFragment readFragment = new IHotContentFragment();
        Bundle readBundle = new Bundle();
        readBundle.putString("hot_category", "reading");
        readFragment.setArguments(readBundle);
        IHotContentFragment publicServantFragment = new IHotContentFragment();
        Bundle publicServantBundle = new Bundle();
        publicServantBundle.putString("hot_category", "publicServant");
        publicServantFragment.setArguments(publicServantBundle);
        IHotContentFragment publicInstitutionsFragment = new IHotContentFragment();
        Bundle publicInstitutionsBundle = new Bundle();
        publicInstitutionsBundle.putString("hot_category", "publicInstitutions");
        publicInstitutionsFragment.setArguments(publicInstitutionsBundle);
        mFragments.add(readFragment);
        mFragments.add(publicServantFragment);
        mFragments.add(publicInstitutionsFragment);
        mCourseVpAdapter = new FragmentsVp2Adapter(this, mFragments);
        // With three pages a limit of 3 covers every neighbour of any page, so all three content
        // fragments stay created while switching tabs.
        mBinding.courseVp.setOffscreenPageLimit(3);
        mBinding.courseVp.setAdapter(mCourseVpAdapter);
        // Existing tabs are removed before the mediator builds one tab per adapter item.
        mBinding.categoryTabLay.removeAllTabs();
        // autoRefresh is true, so tabs are rebuilt when the adapter's data changes; smoothScroll
        // is true, so tab clicks animate the page change.
        new TabLayoutMediator(mBinding.categoryTabLay, mBinding.courseVp, true, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // The custom view must be set before looking up tabTv, otherwise getCustomView
                // returns null.
                tab.setCustomView(R.layout.tab_cartegory);
                ((TextView) (tab.getCustomView().findViewById(R.id.tabTv))).setText(
                        mCategories.get(position));
            }
        }).attach();
    }

    @Override
    protected void onLazyLoad() {
        mCommVm.setParentLazyLoadLvOneData("i_hot_fragment", true);
    }

    @Override
    protected void initResponse() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        mCommVm.setParentLazyLoadLvOneData("i_hot_fragment", false);
    }
}
