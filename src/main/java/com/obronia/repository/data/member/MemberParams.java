/*
 * Default factories for member request payloads. Each method ignores its arguments and returns a
 * new empty Impl, so implementers override only the ones they need.
 */
package com.obronia.repository.data.member;

public interface MemberParams {

    /**
     * The default Login payload starts with type 0, since no credential setter has run yet.
     */
    default MemberData.Login.ISetter login(MemberData.Channel.IGetter channel, String... params) {
        return new MemberData.Login.ISetter.Impl();
    }

    default MemberData.Register.ISetter register(Object... params) {
        return new MemberData.Register.ISetter.Impl();
    }
    default MemberData.SendSms.ISetter sendSms(Object... params) {
        return new MemberData.SendSms.ISetter.Impl();
    }
    default MemberData.BindPhone.ISetter forgetPassword(Object... params) {
        return new MemberData.BindPhone.ISetter.Impl();
    }
    /**
     * forgetPassword, resetPassword and bindPhone all build the same BindPhone payload type.
     */
    default MemberData.BindPhone.ISetter resetPassword(Object... params) {
        return new MemberData.BindPhone.ISetter.Impl();
    }
    default MemberData.BindPhone.ISetter bindPhone(Object... params) {
        return new MemberData.BindPhone.ISetter.Impl();
    }
}
