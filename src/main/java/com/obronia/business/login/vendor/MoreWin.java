/*
 * Defines the MOREWIN vendor's login channels, with codes from 101 to 107, and the fastjson bodies
 * for its login and registration requests. Each constant that has a handler gets one
 * SimpleUnionHandler, created once when the enum loads. mid, winnerid and winnine open
 * VendorLoginActivity for their channel and, on RESULT_OK for their request code, finish the host
 * activity with RESULT_OK. Facebook and Google obtain a platform token and pass it, with the
 * account id and the device id, to doLogin.
 */
package com.obronia.business.login.vendor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.business.login.R;
import com.obronia.business.login.ui.activity.VendorLoginActivity;
import com.obronia.business.login.vendor.interfaces.IVendorRepo;
import com.obronia.business.login.vendor.interfaces.impl.SimpleUnionHandler;
import com.obronia.business.login.vendor.interfaces.impl.Vendor;
import com.obronia.repository.RepositoryComponent;
import com.obronia.repository.data.member.IDUtils;
import com.obronia.repository.data.member.IUnionHandler;
import com.obronia.repository.data.member.MemberData;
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

public interface MoreWin {

    /**
     * 登录渠道
     */
    enum LoginChannel implements MemberData.Channel.IGetter {
        /**
         * With no body, defaults keeps the base getHandler, so its unionHandler is null while
         * identifier still returns "defaults".
         */
        defaults(101, "defaults"),
        /**
         * The mid, winnerid and winnine handlers differ only in the channel they report.
         */
        mid(102, "M") {
            @Override
            protected IUnionHandler getHandler() {
                return new SimpleUnionHandler() {
                    @Override
                    protected IVendorRepo getVendor() {
                        // Always the MOREWIN vendor, whatever service id is configured.
                        return Vendor.MOREWIN;
                    }

                    @Override
                    public MemberData.Channel.IGetter getLoginChannel() {
                        return LoginChannel.mid;
                    }

                    @Override
                    public void startUnion() {
                        // Unlike the Facebook and Google handlers, this does not call
                        // super.startUnion; it only opens VendorLoginActivity for this channel.
                        VendorLoginActivity.start(iUnionHandler.requireActivity(), getLoginChannel());
                    }

                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        // Only RESULT_OK under this handler's requestCode() is acted on: the host
                        // then finishes with RESULT_OK, passing success to whatever started it.
                        // Any other result leaves the host open.
                        if (requestCode == requestCode()) {
                            if (resultCode == Activity.RESULT_OK) {
                                final Activity activity = iUnionHandler.requireActivity();
                                if (activity != null) {
                                    activity.setResult(Activity.RESULT_OK);
                                    activity.finish();
                                }
                            }
                        }
                    }
                };
            }
        },
        /**
         * Same flow as mid, reporting winnerid.
         */
        winnerid(103, "Winner") {
            @Override
            protected IUnionHandler getHandler() {
                return new SimpleUnionHandler() {
                    @Override
                    protected IVendorRepo getVendor() {
                        return Vendor.MOREWIN;
                    }

                    @Override
                    public MemberData.Channel.IGetter getLoginChannel() {
                        return LoginChannel.winnerid;
                    }

                    @Override
                    public void startUnion() {
                        VendorLoginActivity.start(iUnionHandler.requireActivity(), getLoginChannel());
                    }

                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        if (requestCode == requestCode()) {
                            if (resultCode == Activity.RESULT_OK) {
                                final Activity activity = iUnionHandler.requireActivity();
                                if (activity != null) {
                                    activity.setResult(Activity.RESULT_OK);
                                    activity.finish();
                                }
                            }
                        }
                    }
                };
            }
        },
        /**
         * Facebook flow: startUnion asks for public_profile only; the outcome comes back through
         * onActivityResult into callbackManager, which calls the callback registered in init.
         */
        facebook(104, "Facebook") {
            @Override
            protected IUnionHandler getHandler() {
                return new SimpleUnionHandler() {
                    CallbackManager callbackManager;

                    @Override
                    protected IVendorRepo getVendor() {
                        return Vendor.MOREWIN;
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
                        // Replaced on each init; onActivityResult forwards only to the current
                        // manager, whose callback is registered below.
                        callbackManager = CallbackManager.Factory.create();

                        LoginManager loginManager = LoginManager.getInstance();
                        loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                            @Override
                            public void onSuccess(LoginResult loginResult) {
                                // The login sends the Facebook user id, the access token and the
                                // device id; no invite code is attached on this path.
                                MemberData.Login.ISetter params = getVendor().getMemberParams().login(
                                        LoginChannel.facebook,
                                        loginResult.getAccessToken().getUserId(),
                                        loginResult.getAccessToken().getToken(),
                                        IDUtils.getDeviceId()
                                );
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
                                // logout check and dismissLoading run.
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
                                // errors keep it.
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
                        // base handling.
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
         * Google flow: init builds a client that asks for email and an ID token; startUnion
         * launches its sign-in intent under requestCode(); onActivityResult sends the account id,
         * ID token and device id to doLogin.
         */
        google(105, "Google") {
            @Override
            protected IUnionHandler getHandler() {
                return new SimpleUnionHandler() {
                    GoogleSignInClient mGoogleSignInClient;

                    @Override
                    protected IVendorRepo getVendor() {
                        return Vendor.MOREWIN;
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
                                // cancelled, which is handled in the catch below.
                                GoogleSignInAccount account = task.getResult(ApiException.class);
                                if (account != null) {
                                    String idToken = account.getIdToken();
                                    if (!TextUtils.isEmpty(idToken)) {
                                        doLogin(getVendor().getMemberParams().login(getLoginChannel(),
                                                account.getId(),
                                                idToken,
                                                IDUtils.getDeviceId()
                                        ));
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
                        // again before startUnion, which uses it without a check.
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

                        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                .requestEmail()
                                .requestIdToken(iUnionHandler.requireActivity().getString(R.string.google_server_client_id))
                                .build();
                        mGoogleSignInClient = GoogleSignIn.getClient(iUnionHandler.requireActivity(), gso);

                    }

                    @Override
                    public void startUnion() {
                        super.startUnion();
                        // Neither iUnionHandler nor the client is checked here, so init must have
                        // run on this handler first.
                        iUnionHandler.requireActivity().startActivityForResult(mGoogleSignInClient.getSignInIntent(), requestCode());
                    }
                };
            }

        },
        /**
         * Same flow as mid, reporting winnine.
         */
        winnine(107, "Winnine Pacific ") {
            @Override
            protected IUnionHandler getHandler() {
                return new SimpleUnionHandler() {
                    @Override
                    protected IVendorRepo getVendor() {
                        return Vendor.MOREWIN;
                    }

                    @Override
                    public MemberData.Channel.IGetter getLoginChannel() {
                        return LoginChannel.winnine;
                    }

                    @Override
                    public void startUnion() {
                        VendorLoginActivity.start(iUnionHandler.requireActivity(), getLoginChannel());
                    }

                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        if (requestCode == requestCode()) {
                            if (resultCode == Activity.RESULT_OK) {
                                final Activity activity = iUnionHandler.requireActivity();
                                if (activity != null) {
                                    activity.setResult(Activity.RESULT_OK);
                                    activity.finish();
                                }
                            }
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
         * Looks a constant up by its exact name, e.g. "mid" gives mid; an unknown name prints the
         * exception and returns null, while a null name makes valueOf throw NullPointerException,
         * which is not caught.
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
            // The constant's own getHandler runs during construction, so each handler exists once,
            // from enum load onward.
            iUnionHandler = getHandler();
        }

        protected IUnionHandler getHandler() {
            return null;
        }

        @NonNull
        @Override
        public String identifier() {
            // Returns the constant name for every constant, including defaults.
            return name();
        }

        @Override
        public int code() {
            return code;
        }

        @Override
        public String displayName() {
            return displayName;
        }


        /**
         * 图标名称
         */
        @NonNull
        public String iconName() {
            // Built from the constant name, e.g. winnerid gives "icon_login_winnerid".
            return "icon_login_" + name();
        }

        @Override
        public IUnionHandler unionHandler() {
            return iUnionHandler;
        }
    }

    /**
     * Login body for the MOREWIN vendor. The type field declared here hides the base class's field
     * of that name, so the assignments to type in this class set this field, which is serialized
     * as "type".
     */
    class LoginParams extends MemberData.Login.ISetter.Impl {
        /**
         * int 登录方式
         */
        @JSONField(name = "type")
        public int type;
        /**
         * string 登录id，第三方登录时为第三方账号 id
         */
        @JSONField(name = "loginId")
        public String loginId;
        /**
         * string 第三方登录时为授权令牌
         */
        @JSONField(name = "token")
        public String token;
        /**
         * string 设备标识
         */
        @JSONField(name = "imei")
        public String imei;

        public LoginParams() {
            super();
            // An empty request is marked as the defaults channel, code 101.
            type = LoginChannel.defaults.code;
        }

        public LoginParams(String areaCode, String phone, String password) {
            // Phone login: the area code, phone and password go to the base constructor together
            // with the defaults code, 101.
            super(areaCode, phone, password, LoginChannel.defaults.code);
        }

        public LoginParams(String loginId, String password, int type) {
            super();
            this.loginId = loginId;
            // password is the base class's field; loginId and type are this class's.
            this.password = password;
            this.type = type;
        }

        /**
         * Third-party form: each value goes to its own field, e.g. ("u1", "tok", "dev", 104) gives
         * loginId "u1", token "tok", imei "dev" and type 104.
         */
        public LoginParams(String loginId, String token, String imei, int type) {
            super();
            this.loginId = loginId;
            this.token = token;
            this.imei = imei;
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
