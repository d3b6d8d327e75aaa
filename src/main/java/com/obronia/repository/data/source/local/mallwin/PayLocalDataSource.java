/*
 * Implements PayDataSource as a lazily created, shared singleton. Its three payment operations all
 * return null without reading their arguments, so callers must null-check before subscribing.
 */
package com.obronia.repository.data.source.local.mallwin;

import com.obronia.repository.data.model.params.repository.mallwin.pay.CreateOrderParams;
import com.obronia.repository.data.model.params.repository.mallwin.pay.GooglePayParams;
import com.obronia.repository.data.model.response.repository.mallwin.recharge.OrderModel;
import com.obronia.repository.data.model.response.repository.mallwin.recharge.PaymentModel;
import com.obronia.repository.data.source.declare.mallwin.PayDataSource;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

/**
 * @describe: 支付模块本地数据源
 */
public class PayLocalDataSource implements PayDataSource {

    private static volatile PayLocalDataSource INSTANCE = null;


    /**
     * Double-checked lazy creation under the class lock, with a volatile field for safe
     * publication.
     */
    public static PayLocalDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (PayLocalDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PayLocalDataSource();
                }
            }
        }
        return INSTANCE;
    }

    // Prevent direct instantiation.
    private PayLocalDataSource() {
    }

    @Override
    public Completable googlePay(GooglePayParams params) {
        return null;
    }

    /**
     * The countryId is ignored, so every country, or null, yields null rather than an empty
     * channel list.
     */
    @Override
    public Flowable<List<PaymentModel>> getPaymentChannel(String countryId) {
        return null;
    }

    @Override
    public Flowable<OrderModel> gotoPay(CreateOrderParams params) {
        return null;
    }
}
