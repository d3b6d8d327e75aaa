/*
 * Defines this vendor's login channels and the fastjson bodies for login and registration
 * requests. Each LoginChannel constant carries a numeric code and a display name. The Facebook and
 * Google constants also carry one SimpleUnionHandler, built when the enum class loads and shared
 * by every caller of that channel. A caller runs init on the handler and then startUnion. The
 * platform result returns through onActivityResult, which turns the token into login params from
 * the vendor's member params and passes them to doLogin.
 */
package com.obronia.business.login.vendor;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.business.login.R;
import com.obronia.business.login.vendor.interfaces.IVendorRepo;
import com.obronia.business.login.vendor.interfaces.impl.SimpleUnionHandler;
import com.obronia.business.login.vendor.interfaces.impl.Vendor;
import com.obronia.repository.RepositoryComponent;
import com.obronia.repository.data.member.IDUtils;
import com.obronia.repository.data.member.IUnionHandler;
import com.obronia.repository.data.member.MemberData;
import com.obronia.repository.mmkv.ICache;
import com.obronia.repository.util.AppConfigManager;
import com.obronia.repository.util.IActivityGetter;
import com.obronia.util.ToastUtils;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.util.Arrays;

public interface CCLive {

    /**
     * 登录渠道
     */
    enum LoginChannel implements MemberData.Channel.IGetter {
        /**
         * defaults and smsCode return null from both identifier and unionHandler, so they offer no
         * third-party handler and no identifier; every other constant uses its constant name as
         * identifier.
         */
        defaults(1, "defaults") {

            @Nullable
            @Override
            public String identifier() {
                return null;
            }

            @Override
            public IUnionHandler unionHandler() {
                return null;
            }
        },
        /**
         * oneKey, qq, weChat and azApple keep the base getHandler, so their handler is null;
         * LoginParams reads the codes of oneKey (2) and weChat (4) to choose the field that holds
         * the credential.
         */
        oneKey(2, "一键登录"),
        qq(3, "QQ登录"),
        weChat(4, "微信登录"),
        azApple(5, "Apple(AZ)"),
        smsCode(6, "短信验证码登录") {
            @Nullable
            @Override
            public String identifier() {
                return null;
            }

            @Override
            public IUnionHandler unionHandler() {
                return null;
            }
        },
        /**
         * Facebook flow: startUnion opens the Facebook login asking only for public_profile; the
         * outcome comes back through onActivityResult into callbackManager, which calls the
         * callback registered in init.
         */
        facebook(7, "Facebook") {
            @Override
            public IUnionHandler getHandler() {
                return new SimpleUnionHandler() {
                    // Null until init runs, which is why onActivityResult checks it.
                    CallbackManager callbackManager;

                    @Override
                    protected IVendorRepo getVendor() {
                        // Looked up on every call from the configured service id, so the vendor
                        // follows the current AppConfigManager value rather than one fixed when
                        // the enum loaded.
                        return Vendor.getVendor(AppConfigManager.get().serviceId);
                    }

                    @Override
                    public MemberData.Channel.IGetter getLoginChannel() {
                        return LoginChannel.facebook;
                    }

                    @Override
                    public void startUnion() {
                        super.startUnion();
                        LoginManager.getInstance().logInWithReadPermissions(
                                iUnionHandler.requireActivity(), Arrays.asList("public_profile"));
                    }

                    @Override
                    public void init(IActivityGetter handler) {
                        super.init(handler);
                        // Each init replaces the manager, and onActivityResult forwards only to
                        // the newest one, whose callback is registered just below.
                        callbackManager = CallbackManager.Factory.create();

                        LoginManager loginManager = LoginManager.getInstance();
                        loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                            @Override
                            public void onSuccess(LoginResult loginResult) {
                                // The Facebook access token string is the credential sent to the
                                // vendor login.
                                MemberData.Login.ISetter params = getVendor().getMemberParams().login(
                                        getLoginChannel(),
                                        loginResult.getAccessToken().getToken()
                                );
                                // A non-empty invite code cached under "invite_code" is attached;
                                // a missing or empty one leaves the params as built.
                                String inviteCode = ICache.inviteCode().get("invite_code");
                                if (!TextUtils.isEmpty(inviteCode)) {
                                    params.inviteCode(inviteCode);
                                }
                                doLogin(params);
                            }

                            @Override
                            public void onCancel() {
                                // On cancel, any existing Facebook session is dropped before the
                                // loading indicator is hidden.
                                if (AccessToken.getCurrentAccessToken() != null) {
                                    LoginManager.getInstance().logOut();
                                }
                                dismissLoading();
                            }

                            @Override
                            public void onError(FacebookException error) {
                                error.printStackTrace();
                                // The toast is wrapped so that a failure to show it still lets the
                                // logout check and dismissLoading below run.
                                try {
                                    Application app = RepositoryComponent.getInstance();
                                    String msg = error.getMessage();
                                    if (msg != null && !TextUtils.isEmpty(msg)) {
                                        ToastUtils.showLong(app, msg);
                                    }
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                }
                                // Only an authorization failure clears the Facebook session; other
                                // errors leave it in place.
                                if (error instanceof FacebookAuthorizationException) {
                                    if (AccessToken.getCurrentAccessToken() != null) {
                                        LoginManager.getInstance().logOut();
                                    }
                                }
                                dismissLoading();
                            }
                        });
                    }

                    @Override
                    public void doResult(String msg) {
                        // Every doResult call first ends any Facebook session, then defers to the
                        // base handling, so no Facebook session outlives the result.
                        if (AccessToken.getCurrentAccessToken() != null) {
                            LoginManager.getInstance().logOut();
                        }
                        super.doResult(msg);
                    }

                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        // Results that arrive before init has created the manager are dropped.
                        if (callbackManager != null) {
                            callbackManager.onActivityResult(requestCode, resultCode, data);
                        }
                    }
                };
            }
        },
        /**
         * Google flow: init builds a sign-in client that asks for email and an ID token;
         * startUnion launches its sign-in intent under requestCode(); onActivityResult sends the
         * ID token to doLogin.
         */
        google(8, "Google") {
            @Override
            public IUnionHandler getHandler() {
                return new SimpleUnionHandler() {
                    GoogleSignInClient mGoogleSignInClient;

                    @Override
                    protected IVendorRepo getVendor() {
                        return Vendor.getVendor(AppConfigManager.get().serviceId);
                    }

                    @Override
                    public MemberData.Channel.IGetter getLoginChannel() {
                        return LoginChannel.google;
                    }

                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        if (requestCode == requestCode()) {
                            try {
                                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                                // getResult throws ApiException when sign-in failed or was
                                // cancelled, which lands in the catch below.
                                GoogleSignInAccount account = task.getResult(ApiException.class);
                                if (account != null) {
                                    String idToken = account.getIdToken();
                                    if (!TextUtils.isEmpty(idToken)) {
                                        MemberData.Login.ISetter params = getVendor().getMemberParams()
                                                .login(getLoginChannel(), idToken);
                                        String inviteCode = ICache.inviteCode().get("invite_code");
                                        if (!TextUtils.isEmpty(inviteCode)) {
                                            params.inviteCode(inviteCode);
                                        }
                                        doLogin(params);
                                        // Returning skips dismissLoading, so the loading indicator
                                        // stays up while doLogin proceeds.
                                        return;
                                    } else {
                                        // An account with no ID token is signed out so the next
                                        // attempt offers account choice again, then control falls
                                        // through to dismissLoading.
                                        if (mGoogleSignInClient != null) {
                                            mGoogleSignInClient.signOut()
                                                    .addOnCompleteListener(task1 -> {
                                                    });
                                        }
                                    }
                                }
                            } catch (ApiException e) {
                                // This doResult also signs the client out before the base
                                // handling; dismissLoading still runs after the catch.
                                doResult("msg");
                                e.printStackTrace();
                            }
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onPause(boolean finishing) {
                        super.onPause(finishing);
                        // The client is released only when the host is finishing; init must run
                        // again before startUnion uses it.
                        if (finishing) {
                            mGoogleSignInClient = null;
                        }
                    }

                    @Override
                    public void doResult(String msg) {
                        // Signing out first means the chosen Google account is not reused silently
                        // on the next sign-in.
                        if (mGoogleSignInClient != null) {
                            mGoogleSignInClient.signOut().addOnCompleteListener(task -> {
                            });
                        }
                        super.doResult(msg);
                    }

                    @Override
                    public void init(IActivityGetter handler) {
                        super.init(handler);

                        // Requesting an ID token for this server client id is what makes
                        // getIdToken non-empty in onActivityResult; without it every sign-in would
                        // take the sign-out branch.
                        String serverClientId = iUnionHandler.requireActivity().getString(R.string.google_server_client_id);
                        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                .requestEmail()
                                .requestIdToken(serverClientId)
                                .build();
                        mGoogleSignInClient = GoogleSignIn.getClient(iUnionHandler.requireActivity(), gso);
                    }

                    @Override
                    public void startUnion() {
                        super.startUnion();
                        // The sign-in result returns to onActivityResult under the same
                        // requestCode().
                        if (iUnionHandler != null) {
                            iUnionHandler.requireActivity().startActivityForResult(mGoogleSignInClient.getSignInIntent(), requestCode());
                        }
                    }
                };
            }
        },
        ;
        public final int code;
        public final String displayName;
        public final IUnionHandler iUnionHandler;

        /**
         * Looks a constant up by its exact name, e.g. "google" gives google; an unknown name
         * prints the exception and returns null, while a null name makes valueOf throw
         * NullPointerException, which is not caught here.
         */
        public static MemberData.Channel.IGetter get(String name) {
            MemberData.Channel.IGetter channel = null;
            try {
                channel = valueOf(name);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            return channel;
        }

        LoginChannel(int code, String displayName) {
            this.code = code;
            this.displayName = displayName;
            // The constant's own getHandler runs during construction, so each handler is created
            // once, when the enum loads, and shared afterwards.
            iUnionHandler = getHandler();
        }

        protected IUnionHandler getHandler() {
            return null;
        }

        @Override
        public int code() {
            return code;
        }

        @Override
        public String displayName() {
            return displayName;
        }

        @Nullable
        @Override
        public String identifier() {
            return name();
        }


        /**
         * 图标名称
         */
        @NonNull
        public String iconName() {
            // Built from the constant name, e.g. facebook gives "icon_login_facebook".
            return "icon_login_" + name();
        }

        @Override
        public IUnionHandler unionHandler() {
            return iUnionHandler;
        }
    }

    class LoginParams extends MemberData.Login.ISetter.Impl {
        /**
         * 微信登录时的授权码
         */
        @JSONField(name = "code")
        public String code;

        @JSONField(name = "accessToken")
        public String accessToken;

        @JSONField(name = "loginId")
        public String loginId;

        /**
         * 一键登录 token
         */
        @JSONField(name = "oneclickToken")
        public String oneclickToken;

        public LoginParams() {
            super();
            // An empty request is marked as the defaults channel, code 1.
            type = LoginChannel.defaults.code;
        }

        public LoginParams(String areaCode, String phone, String pwdOrCode, int type) {
            super(areaCode, phone, pwdOrCode, type);
        }

        /**
         * For oneKey (code 2) login_id goes to oneclickToken, otherwise to loginId; code always
         * goes to accessToken. Example: ("abc", "x", 2) sets oneclickToken "abc", accessToken "x",
         * type 2.
         */
        public LoginParams(String login_id, String code, int type) {
            super();
            if (type == LoginChannel.oneKey.code) {
                this.oneclickToken = login_id;
            } else {
                this.loginId = login_id;
            }
            this.accessToken = code;
            this.type = type;
        }

        /**
         * For weChat (code 4) the token goes to code, otherwise to accessToken; e.g. ("t", 7) sets
         * accessToken "t" and type 7.
         */
        public LoginParams(String token, int type) {
            super();
            if (type == LoginChannel.weChat.code) {
                this.code = token;
            } else {
                this.accessToken = token;
            }
            this.type = type;
        }

    }


    class RegisterParams extends MemberData.Register.ISetter.Impl {

        @JSONField(name = "imei")
        public String imei;

        public RegisterParams() {
            super();
            // Set after super, so each register request built here carries the IDUtils device id
            // as imei.
            imei = IDUtils.getDeviceId();
        }

        public RegisterParams(String areaCode, String phone, String pwdOrCode, String demoId, String nickName) {
            super(areaCode, phone, pwdOrCode, demoId, nickName);
            imei = IDUtils.getDeviceId();
        }

    }

}
