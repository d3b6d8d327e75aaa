package com.obronia.repository.data.source.declare.morewin;

import com.obronia.repository.data.model.response.repository.mallwin.member.AccountLimit;

import io.reactivex.Flowable;

/**
 * 会员中心
 */
public interface MemberCenterDataSource {

    /**
     * 用户信息（等级 余额 现金金额等）
     */
    Flowable<AccountLimit> accountLimit();

}
