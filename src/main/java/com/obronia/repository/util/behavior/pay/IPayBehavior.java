package com.obronia.repository.util.behavior.pay;

import com.obronia.repository.data.model.common.OrderInfo;
import com.obronia.repository.util.behavior.ICallback;

/**
 * 支付行为
 */
public interface IPayBehavior {

    /**
     * 开启支付
     *
     * @param orderInfo 订单信息
     * @param callback  支付结束回调
     */
    void openPay(OrderInfo orderInfo, ICallback callback);

}
