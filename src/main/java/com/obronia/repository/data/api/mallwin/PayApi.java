/*
 * Declares three Retrofit payment calls: a GET for payment channels by country, and POSTs to
 * GotoPay and GooglePay/Pay, each emitted as a Flowable of HttpResult.
 */
package com.obronia.repository.data.api.mallwin;

import com.obronia.repository.data.model.common.HttpResult;
import com.obronia.repository.data.model.params.RequestContent;
import com.obronia.repository.data.model.response.repository.mallwin.recharge.OrderModel;
import com.obronia.repository.data.model.response.repository.mallwin.recharge.PaymentModel;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PayApi {

    //获取充值通道信息
    @GET("recharge/order/GetPaymentChannel")
    Flowable<HttpResult<List<PaymentModel>>> getPaymentChannel(@Query(value = "countryId") String countryId);

    //获取列表金额汇率转换
    @POST("recharge/order/GotoPay")
    Flowable<HttpResult<OrderModel>> gotoPay(@Body RequestContent requestContent);

    //获取G币支付结果
    @POST("recharge/GooglePay/Pay")
    Flowable<HttpResult<String>> googlePay(@Body RequestContent requestContent);

}
