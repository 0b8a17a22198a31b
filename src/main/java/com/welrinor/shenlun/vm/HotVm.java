/*
 * Supplies the hot-topic screens with a region list, a locally selected region, paged hot news,
 * hot questions and a view-count increment. Each network method forwards its arguments to mService
 * through RetrofitHelper.enqueue and publishes the DataResponse into its own LiveData field.
 * setRegion only stores a choice for observers.
 */
package com.welrinor.shenlun.vm;

import androidx.lifecycle.MutableLiveData;

import com.tencent.mmkv.MMKV;
import com.welrinor.shenlun.vm.BaseVm;
import com.welrinor.shenlun.http.DataResponse;
import com.welrinor.shenlun.http.RetrofitHelper;
import com.welrinor.shenlun.model.bean.HotCountUpParams;
import com.welrinor.shenlun.model.bean.HotNewsBean;
import com.welrinor.shenlun.model.bean.QsBean;
import com.welrinor.shenlun.bean.RegionBean;

import java.util.List;

public class HotVm extends BaseVm {

    public MutableLiveData<DataResponse<List<RegionBean>>> regionsData = new MutableLiveData<>();
    /**
     * Selected region, set locally by setRegion. regionsData holds the server list to choose from.
     */
    public MutableLiveData<RegionBean> regionData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<List<HotNewsBean>>> hotNewData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<List<QsBean>>> hotQsData = new MutableLiveData<>();
    public MutableLiveData<DataResponse<Object>> hotCountUpData = new MutableLiveData<>();

    public void getRegions(boolean isEnable){
        RetrofitHelper.enqueue(mService.getRegion(isEnable), response -> regionsData.setValue(response));
    }
    public void setRegion(RegionBean regionBean){
        regionData.setValue(regionBean);
    }

    // 获取热点新闻列表
    public void getHotNews(String regionId, String sort, boolean isPublished, Integer pageNumber, Integer pageSize, String fields, String category){
        // The module is read from the default MMKV store under key "module" and falls back to
        // "writing" when unset. Other view models instead take module from the caller.
        String module = MMKV.defaultMMKV().getString("module", "writing");
        RetrofitHelper.enqueue(mService.getNewsList(regionId, sort, isPublished, pageNumber, pageSize, fields, category, module),
                response -> hotNewData.setValue(response));

    }

    // 获取热门题目列表
    public void getHotQs(String paperRegionId, String sort, Integer pageNumber, Integer pageSize){
        // No module argument is sent for hot questions, unlike the hot news list.
        RetrofitHelper.enqueue(mService.getHotQuestions(paperRegionId, sort, pageNumber, pageSize),
                response -> hotQsData.setValue(response));
    }

    // 热点新闻计数
    public void hotCountUp(String hotId, HotCountUpParams params){
        // hotId identifies the news item, and params carries what to count.
        RetrofitHelper.enqueue(mService.hotNewsCountUp(hotId, params), response -> hotCountUpData.setValue(response));
    }
}
