/*
 * Remote implementation of the payment data source for the MallWin backend. Each method gets a
 * PayApi client from the MallWin HTTP utility on every call, sends one request and passes the
 * response through HttpResultFlowableTransformer. googlePay then discards the emitted value, so
 * callers see only completion or an error, while the channel lookup and order creation return
 * their results as Flowables.
 */
package com.obronia.repository.data.source.remote.mallwin;

import com.obronia.http.HttpUtilFactory;
import com.obronia.repository.data.api.mallwin.PayApi;
import com.obronia.repository.data.model.params.RequestContent;
import com.obronia.repository.data.model.params.repository.mallwin.pay.CreateOrderParams;
import com.obronia.repository.data.model.params.repository.mallwin.pay.GooglePayParams;
import com.obronia.repository.data.model.response.repository.mallwin.recharge.OrderModel;
import com.obronia.repository.data.model.response.repository.mallwin.recharge.PaymentModel;
import com.obronia.repository.data.source.declare.mallwin.PayDataSource;
import com.obronia.repository.data.transform.flowable.HttpResultFlowableTransformer;
import com.obronia.repository.util.http.impl.MallWinHttpUtil;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

public class PayRemoteDataSource implements PayDataSource {

    private static volatile PayRemoteDataSource INSTANCE = null;

    /**
     * Double-checked lazy singleton; the volatile field lets the first, unlocked null check see
     * only a fully built instance.
     */
    public static PayRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (PayRemoteDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PayRemoteDataSource();
                }
            }
        }
        return INSTANCE;
    }

    private PayRemoteDataSource() {
    }

    @Override
    public Completable googlePay(GooglePayParams params) {
        // ignoreElements keeps only the terminal signal, so a purchase report yields completion or
        // the error from the transformer.
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(PayApi.class)
                .googlePay(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    @Override
    public Flowable<List<PaymentModel>> getPaymentChannel(String ownCountry) {
        // ownCountry goes straight to the API as a plain argument, with no request-content
        // wrapper.
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(PayApi.class)
                .getPaymentChannel(ownCountry)
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<OrderModel> gotoPay(CreateOrderParams params) {
        // The order params are wrapped in RequestContent, and the created order is emitted as a
        // single OrderModel.
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(PayApi.class)
                .gotoPay(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>());
    }
}
