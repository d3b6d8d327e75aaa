/*
 * Runs the login and account jobs end to end under Robolectric, driving real screens and dialogs
 * and checking toasts, stored member state and the request bodies the local server records. The
 * class setup patches the sample settings and modules to add two social channels and SMS login,
 * and stores the profile and SMS answers. Before each test the member is logged out and the login
 * answer reset; after each, the main looper is drained and the member cleared again. Tests chain
 * the static helpers: memberLogin and phoneLogin walk from the mine tab to a login screen, open
 * builds the activity an intent names, and qr renders text as a scan frame.
 */
package com.telvarex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.kx.mallwin.R;
import com.kx.mallwin.ui.activity.NavigationActivity;
import com.maning.imagebrowserlibrary.DownloadImgDlg;
import com.obronia.business.login.ui.activity.BindPhoneActivity;
import com.obronia.business.login.ui.activity.ChangeBindPhoneActivity;
import com.obronia.business.login.ui.activity.MemberActivity;
import com.obronia.business.login.ui.activity.PasswordForgetActivity;
import com.obronia.business.login.ui.activity.PasswordUpdateActivity;
import com.obronia.business.login.ui.activity.PhonePasswordLoginActivity;
import com.obronia.business.login.ui.activity.VendorLoginActivity;
import com.obronia.business.login.ui.fragment.BindPhoneDialogFragment;
import com.obronia.business.login.ui.fragment.InputInvitationCodeDlg;
import com.obronia.business.login.vendor.MoreWin;
import com.obronia.business.zxing.activity.QRCodeActivity;
import com.obronia.business.zxing.fragment.QRCodeFragment;
import com.obronia.liveevent.data.EventIntentLiveData;
import com.obronia.liveevent.data.EventWrapper;
import com.obronia.repository.data.livedata.PersonInfoLiveData;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.aouter.Router;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/** Login and account jobs (C11-C13, C15-C17, C22-C24) from the app's start against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends Launch {

    /**
     * The member record serves as the myinfo answer and sits inside LOGIN. Its phone 912345678 is
     * what the login body checks and the masked tip 912****678 expect.
     */
    private static final String MEMBER = "{\"id\":\"1001\",\"nickname\":\"Tester\",\"areaCode\":\"886\",\"phone\":\"912345678\",\"country\":\"0\",\"gender\":\"1\"}";
    /**
     * The accepted-login answer wrapping MEMBER. It is written again before every test, so each
     * test starts with a login the server accepts.
     */
    private static final String LOGIN = "{\"token\":\"t-1001\",\"memberInfo\":" + MEMBER + "}";

    /**
     * Runs once for the class, before any test. It reads the sample settings and module files and
     * edits them by plain string replacement. The channel edit takes effect only if the settings
     * file contains the exact text "channels":[]. The module edit inserts a login.phone.sms entry
     * with state 1 at the '[' text in the module file.
     */
    @BeforeClass
    public static void channelsAndMember() throws Exception {
        // the login screen offers the Facebook and Google channels besides the phone
        Launch.write("resource/app/GetAppSettings", new String(Files.readAllBytes(data.resolve("resource/app/GetAppSettings.json")),
                StandardCharsets.UTF_8).replace("\"channels\":[]", "\"channels\":[{\"code\":\"facebook\",\"name\":\"Facebook\",\"type\":\"1\"},"
                + "{\"code\":\"google\",\"name\":\"Google\",\"type\":\"1\"}]"));
        // and its phone login the switch to SMS login
        Launch.write("resource/app/GetModules", new String(Files.readAllBytes(data.resolve("resource/app/GetModules.json")),
                StandardCharsets.UTF_8).replace("[", "[{\"code\":\"login.phone.sms\",\"state\":1},"));
        // These profile and SMS answers are shared by every test here; tests that need other
        // endpoints write their own.
        Launch.write("members/member/myinfo", MEMBER);
        Launch.write("members/member/sendSms", "{}");
    }

    /**
     * Clears the member, then idles the main looper so observers receive the logged-out state
     * before any screen opens.
     */
    @Before
    public void loggedOut() throws Exception {
        MemberInfoLiveData.updateMemberInfo(null);
        shadowOf(Looper.getMainLooper()).idle();
        Launch.write("members/member/login", LOGIN);
    }

    /**
     * The member is cleared after the first idle and idled again, so the logout itself is
     * delivered before the next test starts.
     */
    @After
    public void settle() {
        // LiveData posts still queued at the end would be dropped with the looper and block later posts
        shadowOf(Looper.getMainLooper()).idle();
        MemberInfoLiveData.updateMemberInfo(null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** C11: phone login from the mine tab: empty phone and password messages, the server's message for a refused login, then the good login stores the member. */
    @Test
    public void phoneLoginFromTheMineTabChecksTheFieldsThenStoresTheMember() throws Exception {
        // Starts from the launcher and mine tab; phoneLogin follows the path to this screen.
        PhonePasswordLoginActivity login = phoneLogin();
        EditText phone = login.findViewById(R.id.phone_num_edit);
        EditText password = login.findViewById(R.id.pass_edit);
        // The checks run in order. An empty phone is refused before the password is examined, so
        // the second tap reaches the password message only once a phone is entered.
        phone.setText("");
        tap(login.findViewById(R.id.submit_btn));
        assertEquals(login.getString(R.string.mcenter_please_input_ok_mobile), Launch.toast());
        phone.setText("912345678");
        tap(login.findViewById(R.id.submit_btn));
        assertEquals(login.getString(R.string.mcenter_please_input_pwd), Launch.toast());
        // a login the server refuses shows the server's message (a file at the path is answered as it is)
        Path refusal = data.resolve("members/member/login");
        Files.write(refusal, "{\"state\":0,\"error\":\"Wrong password\",\"data\":null}".getBytes(StandardCharsets.UTF_8));
        password.setText("secret1");
        tap(login.findViewById(R.id.submit_btn));
        assertTrue(Launch.idleUntil(() -> "Wrong password".equals(Launch.toast()), 10_000));
        // A refused login leaves the member logged out.
        assertFalse(MemberInfoLiveData.isLogin());
        Files.delete(refusal);
        tap(login.findViewById(R.id.submit_btn));
        // A successful login finishes the screen. The stored id and the phone in the request body
        // then confirm what was sent and kept.
        assertTrue(Launch.idleUntil(login::isFinishing, 10_000));
        assertEquals("1001", MemberInfoLiveData.getInfo().id);
        assertTrue(server.received("/members/member/login").contains("912345678"));
        assertEquals(login.getString(R.string.main_login_success_tips), Launch.toast());
    }

    /** C11 SMS login and C15 invitation code: an unknown code keeps its tip, a verified one goes with the code login. */
    @Test
    public void smsLoginSendsTheCodeAndAVerifiedInvitationCode() throws Exception {
        PhonePasswordLoginActivity login = phoneLogin();
        // The switch is shown only because the class setup added login.phone.sms to the modules.
        assertTrue(login.findViewById(R.id.login_tv_change_type).isShown());
        tap(login.findViewById(R.id.login_tv_change_type));
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_code_panel_layout).getVisibility());
        tap(login.findViewById(R.id.login_tv_invite_code));
        InputInvitationCodeDlg dialog = Launch.dialog(login, InputInvitationCodeDlg.class);
        View root = dialog.requireView();
        ((EditText) root.findViewById(R.id.edCode)).setText("INV42");
        // an unknown code keeps the dialog open with its tip
        tap(root.findViewById(R.id.tvCodeSure));
        // Polled because the verify call answers after the tap. No verify answer has been written
        // yet, so the tip must appear while the dialog stays open.
        assertTrue(Launch.idleUntil(() -> root.findViewById(R.id.tvCodeVerifyTips).getVisibility() == View.VISIBLE, 10_000));
        // Once the verify endpoint answers true, the same tap closes the dialog. Either a null
        // dialog or a hidden one counts as closed.
        Launch.write("activity/invite/verfiyInviteCode", "true");
        tap(root.findViewById(R.id.tvCodeSure));
        assertTrue(Launch.idleUntil(() -> dialog.getDialog() == null || !dialog.getDialog().isShowing(), 10_000));
        ((EditText) login.findViewById(R.id.phone_num_edit)).setText("912345678");
        // Sends the SMS for the entered phone. The test checks only that the request reached the
        // server.
        tap(login.findViewById(R.id.send_sms_tv));
        assertTrue(Launch.idleUntil(() -> server.received("/members/member/sendSms") != null, 10_000));
        tap(login.findViewById(R.id.submit_btn));
        // Without a code, submit is refused with the verify-code message before any request is
        // made.
        assertEquals(login.getString(R.string.mcenter_please_input_verify_code), Launch.toast());
        ((EditText) login.findViewById(R.id.code_edit)).setText("123456");
        tap(login.findViewById(R.id.submit_btn));
        assertTrue(Launch.idleUntil(MemberInfoLiveData::isLogin, 10_000));
        // The login body must carry both the SMS code and the invitation code accepted earlier.
        String body = server.received("/members/member/login");
        assertTrue(body, body.contains("123456") && body.contains("INV42"));
    }

    /** C12: Facebook and Google sign-in fail with their messages (the stand-ins refuse); the member stays logged out. */
    @Test
    public void facebookAndGoogleSignInFailWithTheirMessages() throws Exception {
        MemberActivity login = memberLogin();
        View facebook = login.findViewById(R.id.login_btn_facebook_login);
        assertEquals(View.VISIBLE, facebook.getVisibility());
        tap(facebook);
        // Any toast counts here; the Facebook failure text is not compared.
        assertTrue(Launch.idleUntil(() -> Launch.toast() != null, 10_000));
        // the Google entry stands before the phone entry in the channel panel
        ViewGroup panel = login.findViewById(R.id.union_login_panel);
        // The panel holds two entries. The second social channel comes first and the phone entry
        // last, which phoneLogin relies on.
        assertEquals(2, panel.getChildCount());
        tap(panel.getChildAt(0));
        // The tap starts a sign-in activity for result with request code 8. Feeding back RESULT_OK
        // with an empty intent supplies no account data, and the screen shows its failure message.
        org.robolectric.shadows.ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(8, signIn.requestCode);
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent());
        assertTrue(Launch.idleUntil(() -> login.getString(R.string.main_login_fail).equals(Launch.toast()), 10_000));
        assertFalse(MemberInfoLiveData.isLogin());
        // A failed social sign-in keeps the login screen open.
        assertFalse(login.isFinishing());
    }

    /** C13: vendor login names the empty field, then logs the vendor account in. */
    @Test
    public void vendorLoginNamesTheEmptyFieldThenLogsIn() throws Exception {
        MemberActivity host = memberLogin();
        // Starts the vendor screen for result from the member screen; open then builds it from the
        // started intent.
        VendorLoginActivity.start(host, MoreWin.LoginChannel.mid);
        VendorLoginActivity vendor = open(VendorLoginActivity.class, shadowOf(host).getNextStartedActivityForResult().intent);
        EditText uid = vendor.findViewById(R.id.uid_edit);
        tap(vendor.findViewById(R.id.submit_btn));
        // The missing-uid message is the uid field's own hint text, so the test compares against
        // the hint rather than a string resource.
        assertEquals(uid.getHint().toString(), Launch.toast());
        uid.setText("vendor7");
        tap(vendor.findViewById(R.id.submit_btn));
        assertEquals(vendor.getString(R.string.mcenter_please_input_pwd), Launch.toast());
        ((EditText) vendor.findViewById(R.id.pass_edit)).setText("secret1");
        tap(vendor.findViewById(R.id.submit_btn));
        assertTrue(Launch.idleUntil(vendor::isFinishing, 10_000));
        // The vendor login must flag the stored member as a vendor account.
        assertTrue(MemberInfoLiveData.getInfo().isVendorAccount);
        assertTrue(server.received("/members/member/login").contains("vendor7"));
    }

    /** C16: forgot password posts the new one and logs in; change password posts the reset. */
    @Test
    public void forgotPasswordLogsInAndChangePasswordPostsTheReset() throws Exception {
        // NavigationActivity only serves as the context for the plain intent below.
        NavigationActivity navigation = Launch.until(NavigationActivity.class, 60_000);
        // the legacy login screen opens the forgot-password screen with a plain intent
        PasswordForgetActivity forget = open(PasswordForgetActivity.class, new Intent(navigation, PasswordForgetActivity.class));
        ((EditText) forget.findViewById(R.id.phone_num_edit)).setText("912345678");
        ((EditText) forget.findViewById(R.id.pass_edit)).setText("newpass1");
        tap(forget.findViewById(R.id.submit_btn));
        // Phone and new password are filled but no code, so submit is refused with the verify-code
        // message.
        assertEquals(forget.getString(R.string.mcenter_please_input_verify_code), Launch.toast());
        ((EditText) forget.findViewById(R.id.code_edit)).setText("123456");
        // getbackPwd answers with LOGIN, so a successful reset also logs the member in.
        Launch.write("members/member/getbackPwd", LOGIN);
        tap(forget.findViewById(R.id.submit_btn));
        assertTrue(Launch.idleUntil(forget::isFinishing, 10_000));
        assertTrue(server.received("/members/member/getbackPwd").contains("newpass1"));
        assertTrue(MemberInfoLiveData.isLogin());

        // The Router key must resolve to an activity start; Launch.started then supplies the
        // intent that was started.
        assertTrue(Router.Companion.getInstance().navigateActivity(navigation, "member_update_password"));
        PasswordUpdateActivity update = open(PasswordUpdateActivity.class, Launch.started(PasswordUpdateActivity.class));
        // The tip shows MEMBER's phone masked: 912345678 keeps its first three and last three
        // digits, giving 912****678.
        assertTrue(((TextView) update.findViewById(R.id.tv_update_pwd_tips)).getText().toString().contains("912****678"));
        ((EditText) update.findViewById(R.id.pass_edit)).setText("newpass2");
        ((EditText) update.findViewById(R.id.code_edit)).setText("654321");
        Launch.write("members/member/resetPassword", "{}");
        tap(update.findViewById(R.id.submit_btn));
        assertTrue(Launch.idleUntil(update::isFinishing, 10_000));
        assertTrue(server.received("/members/member/resetPassword").contains("newpass2"));
    }

    /** C17: bind phone from its event and its Router key; change phone in its two steps. */
    @Test
    public void bindPhoneFromItsEventAndRouterKeyAndChangePhoneInTwoSteps() throws Exception {
        NavigationActivity navigation = Launch.until(NavigationActivity.class, 60_000);
        // The member is logged in before the bind-phone event is posted.
        Launch.logIn();
        // Posting this event makes the navigation screen show BindPhoneDialogFragment, which
        // Launch.dialog then finds.
        EventIntentLiveData.send(new EventWrapper<>("event_bind_phone"));
        BindPhoneDialogFragment dialog = Launch.dialog(navigation, BindPhoneDialogFragment.class);
        View root = dialog.requireView();
        ((EditText) root.findViewById(R.id.phone_num_edit)).setText("987654321");
        ((EditText) root.findViewById(R.id.pass_edit)).setText("secret1");
        ((EditText) root.findViewById(R.id.code_edit)).setText("123456");
        Launch.write("members/member/bindPhone", "{}");
        tap(root.findViewById(R.id.submit_btn));
        assertTrue(Launch.idleUntil(() -> server.received("/members/member/bindPhone") != null, 10_000));
        // Polled because PersonInfoLiveData takes the bound number only after the response
        // arrives.
        assertTrue(Launch.idleUntil(() -> "987654321".equals(PersonInfoLiveData.INSTANCE.getPersonInfo().phone), 10_000));
        assertEquals(navigation.getString(R.string.main_bind_phone_success), Launch.toast());

        assertTrue(Router.Companion.getInstance().navigateActivity(navigation, "member_bind_phone"));
        BindPhoneActivity bind = open(BindPhoneActivity.class, Launch.started(BindPhoneActivity.class));
        // Only the area code's leading + is checked, not its digits.
        assertTrue(((TextView) bind.findViewById(R.id.area_code)).getText().toString().startsWith("+"));

        // the personal info screen opens the change with the bound number
        ChangeBindPhoneActivity change = open(ChangeBindPhoneActivity.class, new Intent(navigation, ChangeBindPhoneActivity.class)
                .putExtra("area_code", "886").putExtra("phone_num", "987654321"));
        // One submit button serves both steps. Step one needs the SMS code for the old number;
        // step two takes the new number and a fresh code.
        TextView submit = change.findViewById(R.id.tv_submit_btn);
        tap(submit);
        assertEquals(change.getString(R.string.mcenter_please_input_verify_code), Launch.toast());
        ((EditText) change.findViewById(R.id.etv_sms_code)).setText("111111");
        Launch.write("members/member/changeBindPhone", "{}");
        tap(submit);
        // The step-two layout becoming visible marks the first changeBindPhone call's success.
        assertTrue(Launch.idleUntil(() -> change.findViewById(R.id.ll_step2).getVisibility() == View.VISIBLE, 10_000));
        ((EditText) change.findViewById(R.id.etv_phone_num_edit)).setText("955555555");
        ((EditText) change.findViewById(R.id.etv_sms_code)).setText("222222");
        tap(submit);
        assertTrue(Launch.idleUntil(change::isFinishing, 10_000));
        // The recorded changeBindPhone body must contain the new number, and the person info must
        // hold it afterwards.
        assertTrue(server.received("/members/member/changeBindPhone").contains("955555555"));
        assertEquals("955555555", PersonInfoLiveData.INSTANCE.getPersonInfo().phone);
    }

    /** C18 avatar, C22, C23: a picked picture is uploaded through the COS stand-in and posted; the save-image dialog saves. */
    @Test
    public void avatarPickUploadsThroughCosAndTheSaveImageDialogSaves() throws Exception {
        NavigationActivity navigation = Launch.until(NavigationActivity.class, 60_000);
        Launch.logIn();
        Launch.write("resource/FileUpload/GetToken", "{\"token\":\"{\\\"region\\\":\\\"local\\\",\\\"bucket\\\":\\\"avatars\\\","
                + "\\\"Credentials\\\":{\\\"TmpSecretId\\\":\\\"i\\\",\\\"TmpSecretKey\\\":\\\"k\\\",\\\"Token\\\":\\\"t\\\"}}\","
                + "\"domain\":\"http://cdn.local\",\"prefix\":\"avatar\"}");
        Launch.write("members/member/setProperty", "{}");
        // Camera and storage are granted before the picker opens.
        shadowOf(navigation.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(Router.Companion.getInstance().navigateActivity(navigation, "member_edit_main"));
        // The Router started a screen whose class is not named here. open builds it from the
        // intent's component, and FragmentActivity is only the expected type.
        FragmentActivity info = open(FragmentActivity.class, shadowOf(navigation).getNextStartedActivity());
        RecyclerView rows = info.findViewById(R.id.settings_rv);
        assertTrue(Launch.idleUntil(() -> rows.getChildCount() > 0, 10_000));
        // Taps the first settings row, which this test treats as the avatar entry.
        tap(rows.getChildAt(0));
        // the picker hands on to the system picker, which answers with a picture
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Writes an 8x8 PNG into the cache directory and returns it as a file URI, as if the
        // system picker had chosen it.
        File picture = new File(info.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Polled for up to 20 seconds because the upload and the property post both run after the
        // picker result.
        assertTrue(Launch.idleUntil(() -> server.received("/members/member/setProperty") != null, 20_000));
        // The posted avatar address must start with the token answer's domain and prefix.
        assertTrue(server.received("/members/member/setProperty").contains("http://cdn.local/avatar"));

        boolean[] saved = {false};
        // The dialog takes a Kotlin function returning Unit. The flag array lets the Java test see
        // that the callback ran.
        new DownloadImgDlg(() -> { saved[0] = true; return kotlin.Unit.INSTANCE; }).show(info.getSupportFragmentManager(), "save");
        DownloadImgDlg save = Launch.dialog(info, DownloadImgDlg.class);
        tap(save.requireView().findViewById(R.id.tvSave));
        assertTrue(saved[0]);
    }

    /** C24: a scanned OBS code is returned; another code shows the error view until scanned again. */
    @Test
    public void qrScanReturnsAnObsCodeAndShowsTheErrorViewForOthers() throws Exception {
        NavigationActivity navigation = Launch.until(NavigationActivity.class, 60_000);
        QRCodeActivity.start(navigation, 1980);
        QRCodeActivity scan = open(QRCodeActivity.class, shadowOf(navigation).getNextStartedActivityForResult().intent);
        ZXingView scanner = scan.findViewById(R.id.qr_code_zxv);
        // A URL without the expected scheme shows the error view and leaves the screen open.
        scanner.decodeQRCode(qr("https://example.com/page"));
        assertEquals(View.VISIBLE, scan.findViewById(R.id.qr_code_error).getVisibility());
        // Tapping the retry entry hides the error view so scanning can resume.
        tap(scan.findViewById(R.id.qr_code_again));
        assertEquals(View.GONE, scan.findViewById(R.id.qr_code_error).getVisibility());
        // A code with the obsopenlive scheme finishes the screen with RESULT_OK and returns its
        // text under QRCodeFragment.OTHER_OPEN_LIVE.
        scanner.decodeQRCode(qr("obsopenlive://room/7"));
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("obsopenlive://room/7", shadowOf(scan).getResultIntent().getStringExtra(QRCodeFragment.OTHER_OPEN_LIVE));
    }

    /** The launcher, the mine tab's login entry, then the login screen it starts. */
    static MemberActivity memberLogin() throws Exception {
        NavigationActivity navigation = Launch.until(NavigationActivity.class, 60_000);
        TabLayout tabs = navigation.findViewById(R.id.tabLayout);
        // Index 2 is the third and last tab, the mine page.
        tabs.getTabAt(2).select();
        // Polled because the login entry exists only once the mine page's view has been created.
        assertTrue(Launch.idleUntil(() -> navigation.findViewById(R.id.tv_login) != null, 10_000));
        tap(navigation.findViewById(R.id.tv_login));
        return open(MemberActivity.class, Launch.started(MemberActivity.class));
    }

    /** The login screen's phone entry (the last in its channel panel) and the phone login it starts. */
    static PhonePasswordLoginActivity phoneLogin() throws Exception {
        MemberActivity member = memberLogin();
        ViewGroup panel = member.findViewById(R.id.union_login_panel);
        // The phone entry is the last child; with the two entries set up for this class, that is
        // index 1.
        tap(panel.getChildAt(panel.getChildCount() - 1));
        return open(PhonePasswordLoginActivity.class, shadowOf(member).getNextStartedActivityForResult().intent);
    }

    /**
     * Asserts the intent is non-null, then builds and sets up the activity its component names,
     * falling back to cls when the intent has no component.
     */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        assertNotNull(intent);
        @SuppressWarnings("unchecked")
        Class<T> target = (Class<T>) (intent.getComponent() != null ? classOf(intent) : cls);
        T activity = Robolectric.buildActivity(target, intent).setup().get();
        // The condition is never true, so this spends the full 300 ms timeout idling and lets the
        // new screen's startup work run before the test touches it.
        Launch.idleUntil(() -> false, 300);
        return activity;
    }

    @SuppressWarnings("rawtypes")
    private static Class classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The QR code of the text, as a camera frame would show it. */
    private static Bitmap qr(String text) throws Exception {
        // Encodes the text as a 200x200 QR matrix; each set cell becomes an opaque black pixel and
        // each unset cell an opaque white one.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        return bitmap;
    }
}
