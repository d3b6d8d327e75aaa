/*
 * No-op fallback from PayBehavior.create; openPay never starts a payment and never invokes the
 * callback.
 */
package com.obronia.repository.util.behavior.pay;

import com.obronia.repository.data.model.common.OrderInfo;
import com.obronia.repository.util.behavior.ICallback;

/**
 * 默认的支付行为
 */
public class EmptyPayBehavior implements IPayBehavior {
    @Override
    public void openPay(OrderInfo orderInfo, ICallback callback) {

    }
}
