/*
 * Lists clock-in event orders by type and module, and sends refund, cancel and cancel-refund
 * requests for a single order. Orders are posted to orderList. All three order actions post their
 * unwrapped result into the single requestRefund field, so an observer cannot tell which action
 * produced a value.
 */
package com.welrinor.shenlun.vm;

import androidx.lifecycle.MutableLiveData;

import com.welrinor.shenlun.vm.BaseVm;
import com.welrinor.shenlun.http.RetrofitHelper;
import com.welrinor.shenlun.model.bean.EventOrderBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventOrderVm extends BaseVm {
    public MutableLiveData<List<EventOrderBean>> orderList = new MutableLiveData<>();

    public void reqGetDailyEventOrders(String type, String module) {

        RetrofitHelper.request(mService.reqGetDailyEventOrders(type, module), (List<EventOrderBean> data) -> {
            orderList.setValue(data);
        });
    }

    public MutableLiveData<Object> requestRefund = new MutableLiveData<>();

    /**
     * Sends the refund reason text in the body under the key reason, together with the order id.
     */
    public void reqDailyEventOrderRequestRefund(String id, String text) {

        Map<String, String> map = new HashMap<>();
        map.put("reason", text);
        RetrofitHelper.request(mService.reqDailyEventOrderRequestRefund(id, map), (Object data) -> {
            requestRefund.setValue(data);
        });
    }

    public void reqDailyEventOrderCancel(String id) {
        RetrofitHelper.request(mService.reqDailyEventOrderCancel(id), (Object data) -> requestRefund.setValue(data));
    }

    public void reqDailyEventOrderCancelRefund(String id) {
        RetrofitHelper.request(mService.reqDailyEventOrderCancelRefund(id), (Object data) -> requestRefund.setValue(data));
    }
}
