/*
 * Declares the anchor-center operations as RxJava streams. Reads of certification info, expertise
 * tags and live history emit their models through Flowable. Fetching the protocol, fetching the
 * tutorial and submitting certification are Completable, so callers of those three learn only
 * whether the call finished or failed. The interface holds no state and requires no call order.
 */
package com.obronia.repository.data.source.declare.mallwin;

import com.obronia.repository.data.model.params.repository.mallwin.anchor.AnchorCertificationParams;
import com.obronia.repository.data.model.response.repository.mallwin.anchor.CertificationInfoModel;
import com.obronia.repository.data.model.response.repository.mallwin.anchor.LiveHistoryListModel;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

public interface AnchorCenterDataSource {
    /**
     * 获取主播实名认证信息
     *
     * @return
     */
    Flowable<CertificationInfoModel> getCertificationInfo();
    /**
     * 获取主播端用户实名认证协议
     *
     * @return
     */
    Completable getProtocol();
    /**
     * 主播认证入驻
     *
     * @return
     */
    Completable postCertification(AnchorCertificationParams certificationParams);

    /**
     * 获取主播开播擅长领域
     *
     * @return
     */
    Flowable<List<String>> getExpertises();

    /**
     * 获取主播开播视频教程
     *
     * @return
     */
    Completable getLiveTutorial();

    /**
     * 获取主播开播记录
     *
     * @return
     */
    Flowable<List<LiveHistoryListModel>> getLiveHistoryList();
}
