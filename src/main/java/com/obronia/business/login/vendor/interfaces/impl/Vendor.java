/*
 * Enumerates the login vendors, giving each its own core member data source and its own way of
 * turning raw input strings into login and registration parameters. A vendor is picked from a
 * login token by matching the start of the token against each vendor's server id. The MOREWIN
 * constant builds MoreWin parameter types and uses the morewin remote core source. MALLWIN and
 * MAXLIVE share the CCLive parameter types and the mallwin remote core source, and their method
 * bodies are the same. All three pair their remote source with the same local core source.
 */
package com.obronia.business.login.vendor.interfaces.impl;

import com.obronia.business.login.vendor.CCLive;
import com.obronia.business.login.vendor.MoreWin;
import com.obronia.business.login.vendor.interfaces.IVendorRepo;
import com.obronia.repository.data.member.MemberData;
import com.obronia.repository.data.member.MemberParams;
import com.obronia.repository.data.model.common.LoginClient;
import com.obronia.repository.data.resources.MemberCoreRepository;
import com.obronia.repository.data.source.declare.MemberDataSource;
import com.obronia.repository.data.source.local.MemberCoreLocalDataSource;
import com.obronia.repository.data.source.remote.morewin.MemberCoreRemoteDataSource;

/**
 * 厂商，可以重定义登录注册的输入部分参数。
 */
public enum Vendor implements IVendorRepo {

    MOREWIN(LoginClient.MOREWIN.serverId) {
        @Override
        public MemberDataSource getCoreRepository() {
            // The core repository is built from the morewin remote source and the shared local
            // source.
            return MemberCoreRepository.getInstance(MemberCoreRemoteDataSource
                            .getInstance(),
                    MemberCoreLocalDataSource
                            .getInstance());
        }

        @Override
        public MemberParams getMemberParams() {
            return new MemberParams() {
                @Override
                public MemberData.Register.ISetter register(Object... objs) {
                    return new MoreWin.RegisterParams();
                }

                // The number of strings picks the constructor; the channel code from type is
                // appended as the last argument.
                @Override
                public MemberData.Login.ISetter login(MemberData.Channel.IGetter type, String... valueArr) {
                    // A null array and any length other than 2 or 3 fall back to empty login
                    // parameters, and type is not read in that case.
                    if (valueArr == null)
                        return new MoreWin.LoginParams();
                    switch (valueArr.length) {
                        case 0:
                            return new MoreWin.LoginParams();
                        case 2:
                            // With two values, for example {a, b}, the call becomes LoginParams(a,
                            // b, code).
                            return new MoreWin.LoginParams(valueArr[0], valueArr[1], type.code());
                        case 3:
                            return new MoreWin.LoginParams(valueArr[0], valueArr[1], valueArr[2], type.code());
                        default:
                            return new MoreWin.LoginParams();

                    }
                }
            };
        }
    },

    MALLWIN(LoginClient.MALLWIN.serverId) {
        @Override
        public MemberDataSource getCoreRepository() {
            // Uses the mallwin remote core source with the shared local source; MAXLIVE below
            // builds the same pair.
            return MemberCoreRepository
                    .getInstance(com.obronia.repository.data.source.remote.mallwin.MemberCoreRemoteDataSource.getInstance(),
                            MemberCoreLocalDataSource
                                    .getInstance());
        }

        @Override
        public MemberParams getMemberParams() {
            return new MemberParams() {
                @Override
                public MemberData.Register.ISetter register(Object... objs) {
                    return new CCLive.RegisterParams();
                }

                // Lengths 1, 2 and 4 get values; lengths 3 and above 4 fall to the empty default.
                @Override
                public MemberData.Login.ISetter login(MemberData.Channel.IGetter type, String... valueArr) {
                    if (valueArr == null)
                        return new CCLive.LoginParams();
                    switch (valueArr.length) {
                        case 0:
                            return new CCLive.LoginParams();
                        case 1:
                            return new CCLive.LoginParams(valueArr[0], type.code());
                        case 2:
                            return new CCLive.LoginParams(valueArr[0], valueArr[1], type.code());
                        // With four values {a, b, c, d}, only a, b and c are passed, then the
                        // channel code; d is not used.
                        case 4:
                            return new CCLive.LoginParams(valueArr[0], valueArr[1], valueArr[2], type.code());
                        default:
                            return new CCLive.LoginParams();

                    }
                }
            };
        }
    },

    /**
     * Same data sources and parameter mapping as MALLWIN; only the server id differs.
     */
    MAXLIVE(LoginClient.MAXLIVE.serverId) {
        @Override
        public MemberDataSource getCoreRepository() {
            return MemberCoreRepository
                    .getInstance(com.obronia.repository.data.source.remote.mallwin.MemberCoreRemoteDataSource.getInstance(),
                            MemberCoreLocalDataSource
                                    .getInstance());
        }

        @Override
        public MemberParams getMemberParams() {
            return new MemberParams() {
                @Override
                public MemberData.Register.ISetter register(Object... objs) {
                    return new CCLive.RegisterParams();
                }

                @Override
                public MemberData.Login.ISetter login(MemberData.Channel.IGetter type, String... valueArr) {
                    if (valueArr == null)
                        return new CCLive.LoginParams();
                    switch (valueArr.length) {
                        case 0:
                            return new CCLive.LoginParams();
                        case 1:
                            return new CCLive.LoginParams(valueArr[0], type.code());
                        case 2:
                            return new CCLive.LoginParams(valueArr[0], valueArr[1], type.code());
                        case 4:
                            return new CCLive.LoginParams(valueArr[0], valueArr[1], valueArr[2], type.code());
                        default:
                            return new CCLive.LoginParams();

                    }
                }
            };
        }
    };

    /**
     * Checks the constants in declaration order (MOREWIN, MALLWIN, MAXLIVE) and returns the first
     * whose server id is a prefix of the token. When two ids overlap, the earlier constant wins. A
     * token that matches none falls back to MALLWIN, and a null token throws NullPointerException
     * on startsWith.
     */
    public static Vendor getVendor(String loginToken) {
        for (Vendor vendor : values()) {
            if (loginToken.startsWith(vendor.serverId)) return vendor;
        }
        return MALLWIN;
    }

    /**
     * The prefix that getVendor matches against, copied from the matching LoginClient constant.
     */
    public final String serverId;

    Vendor(String serverId) {
        this.serverId = serverId;
    }
}
