/*
 * Shows the about-us text: init requests the config list while a loading indicator is up, and the
 * observer from initResponse hides it and shows the content of the entry with id scnf_about_us, or
 * empty text on failure or no match.
 */
package com.welrinor.shenlun.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.ConfigBean;
import com.welrinor.shenlun.databinding.ActivityAboutUsBinding;
import com.welrinor.shenlun.vm.MineVm;

import java.util.List;

public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding> {

    private MineVm mineVm;

    @Override
    protected void init() {
        // Scoped to this activity, so the same MineVm instance survives configuration changes.
        mineVm = new ViewModelProvider(this).get(MineVm.class);
        showLoading();
        mineVm.getConfigs();
    }

    @Override
    protected void initResponse() {
        mineVm.configsData.observe(this,response->{
            dismissLoading();
            String data;
            if (response.isSuccess()){
                List<ConfigBean> configBeanList = response.getData();
                // Default for a successful list with no matching entry, so the view is cleared.
                data = "";
                for (int i = 0; i < configBeanList.size(); i++) {
                    // TextUtils.equals accepts a null id; the first match wins and later
                    // duplicates are ignored.
                    if (TextUtils.equals("scnf_about_us",configBeanList.get(i).getId())){
                        data = configBeanList.get(i).getContent();
                        break;
                    }
                }
            }else {
                data = "";
            }
            mBinding.tvContent.setText(data);
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ActivityAboutUsBinding initBinding(LayoutInflater layoutInflater) {
        return ActivityAboutUsBinding.inflate(layoutInflater);
    }
}
