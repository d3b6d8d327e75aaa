/*
 * Declares what each login vendor must supply: a factory for login and registration parameters and
 * the core member data source. It also gives every vendor a default member-center repository,
 * built from the remote and local member-center sources.
 */
package com.obronia.business.login.vendor.interfaces;

import com.obronia.repository.data.member.MemberParams;
import com.obronia.repository.data.resources.mallwin.MemberCenterRepository;
import com.obronia.repository.data.source.declare.MemberDataSource;
import com.obronia.repository.data.source.local.mallwin.MemberCenterLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.MemberCenterRemoteDataSource;

/**
 * 厂商提供基础依赖
 */
public interface IVendorRepo {

    MemberParams getMemberParams();

    MemberDataSource getCoreRepository();

    /**
     * Implementers inherit this member-center repository and override only the first two methods.
     * The repository is shared by every vendor unless one overrides it.
     */
    default MemberCenterRepository getCenterRepository() {
        return MemberCenterRepository.getInstance(MemberCenterRemoteDataSource.getInstance(),
                MemberCenterLocalDataSource.getInstance());
    }
}
