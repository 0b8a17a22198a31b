/*
 * Holds shared configuration data fetched from the service, plus two per-key maps of lazy-load
 * flags for parent screens. Each fetch method posts the service response into its LiveData field
 * for observers. The two flag maps are created on first access with an empty ArrayMap. Their
 * setters rewrite one entry and set the same map back so observers see the change.
 */
package com.welrinor.shenlun.vm;

import android.util.ArrayMap;

import androidx.lifecycle.MutableLiveData;

import com.welrinor.shenlun.vm.BaseVm;
import com.welrinor.shenlun.http.DataResponse;
import com.welrinor.shenlun.http.RetrofitHelper;
import com.welrinor.shenlun.model.ConfigBean;

import java.util.List;
import java.util.Map;

public class CommVm extends BaseVm {

    public MutableLiveData<DataResponse<List<ConfigBean>>> configsData
            = new MutableLiveData<>();

    public void getConfigs() {
        RetrofitHelper.enqueue(mService.getConfigs(), (DataResponse<List<ConfigBean>> data) -> {
            configsData.setValue(data);
        });
    }

    public MutableLiveData<DataResponse<ConfigBean>> configData
            = new MutableLiveData<>();

    public void getConfig(String id) {
        RetrofitHelper.enqueue(mService.getConfig(id), (DataResponse<ConfigBean> data) -> {
            configData.setValue(data);
        });
    }

    private MutableLiveData<Map<String, String>> parentLazyLoadLvOneData;

    /**
     * Creates the LiveData and its empty map on the first call, so the setter below can read the
     * map without a null check. Later calls return the same instance.
     */
    public MutableLiveData<Map<String, String>> getParentLazyLoadLvOneData() {
        if (parentLazyLoadLvOneData == null) {
            parentLazyLoadLvOneData = new MutableLiveData<>();
            parentLazyLoadLvOneData.setValue(new ArrayMap<>());
        }
        return parentLazyLoadLvOneData;
    }

    /**
     * Stores "1" for true or "0" for false under the key where, replacing any earlier flag for
     * that key. The same map instance is set again so observers are notified even though its
     * contents changed in place. setValue means this must run on the main thread.
     */
    public void setParentLazyLoadLvOneData(String where, boolean lazyLoad) {
        Map<String, String> map = getParentLazyLoadLvOneData().getValue();
        map.put(where, lazyLoad ? "1" : "0");

        getParentLazyLoadLvOneData().setValue(map);
    }

    private MutableLiveData<Map<String, String>> parentLazyLoadLvTwoData;

    public MutableLiveData<Map<String, String>> getParentLazyLoadLvTwoData() {
        if (parentLazyLoadLvTwoData == null) {
            parentLazyLoadLvTwoData = new MutableLiveData<>();
            parentLazyLoadLvTwoData.setValue(new ArrayMap<>());
        }
        return parentLazyLoadLvTwoData;
    }

    /**
     * Works like the level-one setter but on the second map, so keys in the two levels never
     * collide.
     */
    public void setParentLazyLoadLvTwoData(String where, boolean lazyLoad) {
        Map<String, String> map = getParentLazyLoadLvTwoData().getValue();
        map.put(where, lazyLoad ? "1" : "0");

        getParentLazyLoadLvTwoData().setValue(map);
    }
}
