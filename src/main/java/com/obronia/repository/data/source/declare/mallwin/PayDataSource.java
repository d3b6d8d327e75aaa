/*
 * Declares payment operations: googlePay only completes or fails, gotoPay turns CreateOrderParams
 * into an OrderModel, and getPaymentChannel lists PaymentModel entries for an effect group string.
 */
package com.obronia.repository.data.source.declare.mallwin;

import com.obronia.repository.data.model.params.repository.mallwin.pay.CreateOrderParams;
import com.obronia.repository.data.model.params.repository.mallwin.pay.GooglePayParams;
import com.obronia.repository.data.model.response.repository.mallwin.recharge.OrderModel;
import com.obronia.repository.data.model.response.repository.mallwin.recharge.PaymentModel;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

/**
 * 申明通用接口类
 */
public interface PayDataSource {

    Completable googlePay(GooglePayParams googlePayParams);

    Flowable<OrderModel> gotoPay(CreateOrderParams createOrderParams);

    /**
     * Takes the same String effectGroup form as getGiftTabs.
     */
    Flowable<List<PaymentModel>> getPaymentChannel(String effectGroup);
}
