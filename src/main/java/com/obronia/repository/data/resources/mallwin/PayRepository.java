/*
 * Implements the payment data source by passing every call straight to the remote source, so
 * callers get the remote streams unchanged. One shared instance is built by getInstance from a
 * remote and a local source, and both are held for the object's life. The three payment calls read
 * only the remote one.
 */
package com.obronia.repository.data.resources.mallwin;

import com.obronia.repository.data.model.params.repository.mallwin.pay.CreateOrderParams;
import com.obronia.repository.data.model.params.repository.mallwin.pay.GooglePayParams;
import com.obronia.repository.data.model.response.repository.mallwin.recharge.OrderModel;
import com.obronia.repository.data.model.response.repository.mallwin.recharge.PaymentModel;
import com.obronia.repository.data.source.declare.mallwin.PayDataSource;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

/**
 * 商城
 *
 */
public class PayRepository implements PayDataSource {
    /**
     * Shared instance. It is volatile, so a value written inside the synchronized block is seen by
     * threads that read it outside the lock.
     */
    private static volatile PayRepository INSTANCE = null;

    private final PayDataSource mRemoteDataSource;
    private final PayDataSource mLocalDataSource;

    private PayRepository(PayDataSource remoteDataSource, PayDataSource localDataSource) {

        mRemoteDataSource = remoteDataSource;
        mLocalDataSource = localDataSource;
    }

    /**
     * Builds the instance on the first call only; once it exists, later calls return it and ignore
     * their arguments.
     */
    public static PayRepository getInstance(PayDataSource remoteDataSource,
                                            PayDataSource localDataSource) {
        if (INSTANCE == null) {
            synchronized (PayRepository.class) {
                INSTANCE = new PayRepository(remoteDataSource, localDataSource);
            }
        }
        return INSTANCE;
    }


    @Override
    public Completable googlePay(GooglePayParams googlePayParams) {
        return mRemoteDataSource.googlePay(googlePayParams);
    }

    @Override
    public Flowable<List<PaymentModel>> getPaymentChannel(String countryId) {
        return mRemoteDataSource.getPaymentChannel(countryId);
    }

    @Override
    public Flowable<OrderModel> gotoPay(CreateOrderParams orderParams) {
        return mRemoteDataSource.gotoPay(orderParams);
    }
}
