/*
 * Declares two argument-free VIP queries, one emitting VipMemberInfo for the member and one
 * emitting VipGradeItems for the grade list.
 */
package com.obronia.repository.data.source.declare.mallwin;

import com.obronia.repository.data.model.response.repository.mallwin.vip.VipGradeItems;
import com.obronia.repository.data.model.response.repository.mallwin.vip.VipMemberInfo;

import io.reactivex.Flowable;

/**
 * 申明通用接口类
 */
public interface VipDataSource {
    Flowable<VipMemberInfo> getVipMemberInfo();

    Flowable<VipGradeItems> getVipGradeList();
}
