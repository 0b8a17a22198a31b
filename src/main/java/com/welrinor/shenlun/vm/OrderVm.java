/*
 * Order view model that sends course-order requests through mService with RetrofitHelper.request
 * and publishes each result into a LiveData field. The two listing calls feed orderList. Refund,
 * cancel and cancel-refund all write to requestRefund, so its observers see whichever of the three
 * finished last and cannot tell them apart from the field alone.
 */
package com.welrinor.shenlun.vm;

import androidx.lifecycle.MutableLiveData;

import com.welrinor.shenlun.vm.BaseVm;
import com.welrinor.shenlun.http.RetrofitHelper;
import com.welrinor.shenlun.model.bean.OrderBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderVm extends BaseVm  {

    public MutableLiveData<List<OrderBean>> orderList = new MutableLiveData<>();
    public MutableLiveData<Object> requestRefund = new MutableLiveData<>();

    /**
     * 查询用户课程记录
     */
    public void reqGetCourseOrders(String orderState, String courseSystem) {
        RetrofitHelper.request(mService.reqGetCourseOrders(orderState, courseSystem),
                list -> orderList.setValue(list));
    }

    /**
     * Same listing call without a courseSystem argument; its result lands in the same orderList
     * and replaces any earlier value.
     */
    public void reqGetCourseOrders(String orderState) {
        RetrofitHelper.request(mService.reqGetCourseOrders(orderState),
                list -> orderList.setValue(list));
    }

    /**
     * 课程订单申请退款
     */
    public void reqCourseOrderRequestRefund(String out_trade_no, String reason) {
        // The reason goes in a map body, while the trade number is passed to the service as a
        // separate argument.
        Map<String, Object> map = new HashMap<>();
        map.put("reason", reason);
        RetrofitHelper.request(mService.reqCourseOrderRequestRefund(out_trade_no, map),
                o -> requestRefund.setValue(o));
    }

    /**
     * 取消支付的订单
     */
    public void reqCourseOrderCancel(String out_trade_no) {
        RetrofitHelper.request(mService.reqCourseOrderCancel(out_trade_no),
                o -> requestRefund.setValue(o));
    }

    /**
     * 撤销退款请求
     */
    public void reqCourseOrderCancelRefund(String out_trade_no) {
        RetrofitHelper.request(mService.reqCourseOrderCancelRefund(out_trade_no),
                o -> requestRefund.setValue(o));
    }

}
