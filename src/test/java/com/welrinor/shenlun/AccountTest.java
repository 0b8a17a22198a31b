/*
 * Runs the app's sign-in screens under Robolectric against the stub server that Backend starts,
 * and checks the toasts, stored token and started screens each step leaves. Static helpers drive
 * the UI: main goes through the launch screen to MainActivity, started and dialog find the screen
 * or dialog fragment a click opened, and requestSmsCode types a number, passes the captcha through
 * its JavaScript bridge and reads the code the server recorded. Backend.idleUntil runs the main
 * looper while replies arrive. setUp resets the static state that tests would otherwise share: the
 * event bus, the login and the privacy flag.
 */
package com.welrinor.shenlun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mmkv.MMKV;
import com.welrinor.shenlun.manager.LoginManager;
import com.welrinor.shenlun.model.LoginBean;
import com.welrinor.shenlun.ui.activity.FeedbackActivity;
import com.welrinor.shenlun.ui.activity.LaunchActivity;
import com.welrinor.shenlun.ui.activity.LoginActivity;
import com.welrinor.shenlun.ui.activity.MainActivity;
import com.welrinor.shenlun.ui.activity.PhoneBindAndLoginActivity;
import com.welrinor.shenlun.ui.activity.UserInfoActivity;
import com.welrinor.shenlun.ui.dialog.UserNameEditDialog;
import com.welrinor.shenlun.ui.dialog.VerificationCodeCheckDialog;
import com.welrinor.shenlun.ui.fragment.MineFragment;
import com.welrinor.shenlun.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Signing in by phone and by WeChat, and the sign-in asked for again when the session expires. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        // A fresh EventBus: the default one keeps the activities of earlier tests in this JVM, and
        // its main-thread poster may still wait on a message those tests never ran.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Writing null into the static field makes the next EventBus.getDefault() build a new bus.
        bus.set(null, null);
        // utilcode's activity tracking follows this test's application, as in a fresh process.
        Utils.init(RuntimeEnvironment.getApplication());
        // Starts the stub server once per JVM and clears the static loading dialog.
        Backend.get();
        // Every test begins signed out.
        LoginManager.INSTANCE.clear();
        // Marks the privacy terms as agreed before any screen is built.
        MMKV.defaultMMKV().encode("is_privacy_agree", true);
    }

    static ActivityController<MainActivity> main() {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        // Advances the main looper's clock by 2.1 seconds so the launch screen's delayed work
        // runs. The intent that screen then started is used to build MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    static Intent started(Activity from, Class<?> type) {
        // getNextStartedActivity takes the intent off the queue, so each call checks the next
        // screen started from that activity.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " not started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Reads the message from the toast's custom view, and returns null when no toast has been
        // shown. Only the latest toast is read, so a wait for some text ends at once if that text
        // was also the last toast.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.contentTv)).getText().toString();
    }

    static <F extends Fragment> F dialog(FragmentActivity activity, Class<F> type) {
        // Idles first so that pending fragment transactions have committed. Only the activity's
        // top-level fragments are searched, and the first one of the type wins.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    static View withText(View view, String text) {
        // Depth-first search for a TextView, including subclasses such as buttons, whose whole
        // text equals the given text. Returns null when none matches.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Sets the text directly, with no key events. The view must be an EditText.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Plays the captcha page's script: it reports a passed check through the jsBridge interface. */
    static void passCaptcha(FragmentActivity activity) {
        // The captcha dialog must already be open. The idle inside dialog lets it finish
        // attaching.
        VerificationCodeCheckDialog dialog = dialog(activity, VerificationCodeCheckDialog.class);
        VerificationCodeCheckDialog.JsBridge bridge = (VerificationCodeCheckDialog.JsBridge)
                shadowOf(dialog.getMBinding().contentWb).getJavascriptInterface("jsBridge");
        bridge.getData("{\"appid\":\"local\",\"ret\":0,\"ticket\":\"t-1\",\"randstr\":\"@r\",\"sid\":\"s\"}");
    }

    /** Asks for the SMS code on a phone/code screen and returns the code the backend sent. */
    static String requestSmsCode(FragmentActivity activity, String mobile) {
        type(activity, R.id.phoneEdt, mobile);
        activity.findViewById(R.id.sendTv).performClick();
        passCaptcha(activity);
        // Waits for the confirmation toast, which follows the server's reply, before asking the
        // server for the code it sent to that number.
        Backend.idleUntil(() -> "验证码已发送".equals(toast()));
        return Backend.get().lastSmsCode(mobile);
    }

    @Test
    public void phoneLoginStoresTheTokenAndReturnsToMineLoggedIn() {
        ActivityController<MainActivity> main = main();
        main.get().findViewById(R.id.mineRb).performClick();
        MineFragment mine = LaunchTest.tab(main.get(), MineFragment.class);
        // On the Mine tab of a signed-out user, this view opens the login screen.
        mine.requireView().findViewById(R.id.loginTipTv).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started(main.get(), LoginActivity.class))
                .setup().get();

        // A seven-digit number is refused on the device before any request, so the toast is there
        // without idling.
        type(login, R.id.phoneEdt, "1380000");
        login.findViewById(R.id.sendTv).performClick();
        assertEquals("请输入有效手机号!", toast());

        String code = requestSmsCode(login, "13700000001");
        // Types a code that is sure to differ from the real one: 111111 if the real one is 000000,
        // otherwise 000000.
        type(login, R.id.codeEdt, code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.loginTv).performClick();
        Backend.idleUntil(() -> "验证码错误或已过期".equals(toast()));
        assertFalse(LoginManager.INSTANCE.isLogin());

        // The second attempt uses a newly requested code. Because the error toast is now the
        // latest, the wait for the sent toast does block until the reply.
        code = requestSmsCode(login, "13700000001");
        type(login, R.id.codeEdt, code);
        login.findViewById(R.id.loginTv).performClick();
        // Success finishes the login screen with RESULT_OK, stores the token under jwt and records
        // the mobile.
        Backend.idleUntil(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertFalse(MMKV.defaultMMKV().decodeString("jwt", "").isEmpty());
        assertEquals("13700000001", LoginManager.INSTANCE.getMobile());

        // Mine is checked after main goes through pause and resume, as it does when returning from
        // the login screen.
        main.pause().resume();
        TextView name = mine.requireView().findViewById(R.id.nameTv);
        assertEquals(View.VISIBLE, name.getVisibility());
        assertEquals("用户0001", name.getText().toString());
        // The ranking text arrives with a later request, so the test waits for it rather than
        // reading it.
        Backend.idleUntil(() -> ((TextView) mine.requireView().findViewById(R.id.rankingTv)).getText().length() > 0);
    }

    /** The Intent the WeChat app answers with: a SendAuth.Resp in the OpenSDK's message form. */
    static Intent wechatAnswer(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = "yxsl_wx_login";
        Bundle bundle = new Bundle();
        // toBundle writes the response fields into the bundle that becomes the intent's extras.
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdkVersion = 0x27000D00;
        // The extras name the package and content the answer claims to come from, with its
        // checksum and the auth command type.
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH);
    }

    /** WeChat answers with the code: WXEntryActivity hands it on to the waiting screen. */
    static void answerFromWechat(ActivityController<? extends Activity> waiting, String code) {
        // The entry activity passes the code to the waiting screen's class in a new intent and
        // then finishes.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, wechatAnswer(code)).setup().get();
        Intent handOver = started(entry, waiting.get().getClass());
        assertTrue(entry.isFinishing());
        assertEquals(code, handOver.getStringExtra("code"));
        // newIntent hands that intent to the waiting screen that is already running, instead of
        // building another.
        waiting.newIntent(handOver);
    }

    static void installWechat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registers the package so the package manager reports it as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    @Test
    public void wechatLoginSignsInAKnownUserAndBindsAPhoneForANewOne() {
        installWechat();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.get().findViewById(R.id.wechatLoginTv).performClick();
        // The login screen's request goes to an activity in the com.tencent.mm package. The test
        // only checks it and never runs it.
        Intent request = shadowOf(login.get()).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());

        // A code for an existing account signs in straight away, and the login screen finishes
        // with RESULT_OK.
        answerFromWechat(login, "wx-code-xiaoming");
        Backend.idleUntil(login.get()::isFinishing);
        assertTrue(LoginManager.INSTANCE.isLogin());
        assertEquals(Activity.RESULT_OK, shadowOf(login.get()).getResultCode());

        // The test signs out again and builds a fresh login screen, since the first one has
        // finished.
        LoginManager.INSTANCE.clear();
        login = Robolectric.buildActivity(LoginActivity.class).setup();
        answerFromWechat(login, "wx-code-new-user");
        LoginActivity waiting = login.get();
        // A new account is not signed in yet. The login screen opens the phone binding screen
        // instead.
        Backend.idleUntil(() -> shadowOf(waiting).peekNextStartedActivity() != null);
        Intent bindIntent = started(waiting, PhoneBindAndLoginActivity.class);
        assertFalse(LoginManager.INSTANCE.isLogin());
        PhoneBindAndLoginActivity bind = Robolectric.buildActivity(PhoneBindAndLoginActivity.class, bindIntent).setup().get();
        type(bind, R.id.codeEdt, requestSmsCode(bind, "13700000002"));
        bind.findViewById(R.id.loginBtn).performClick();
        Backend.idleUntil(bind::isFinishing);
        // Robolectric does not deliver results by itself, so the bind screen's result code is fed
        // back to the waiting login screen, which then finishes.
        shadowOf(waiting).receiveResult(bindIntent, shadowOf(bind).getResultCode(), null);
        assertTrue(waiting.isFinishing());
        assertTrue(LoginManager.INSTANCE.isLogin());
        // The stored user with the bound mobile also carries the WeChat identity, whose openid
        // starts with o.
        JsonObject user = Backend.get().store().table("users").stream()
                .filter(u -> u.has("mobile") && "13700000002".equals(u.get("mobile").getAsString())).findFirst().get();
        assertTrue(user.getAsJsonObject("wx").get("openid").getAsString().startsWith("o"));
    }

    @Test
    public void expiredSessionClearsTheLoginAndAsksForSignInOnBothClients() {
        // The stub server answers this token as expired. The two screens below show the two ways
        // the app asks for sign-in again.
        LoginManager.INSTANCE.save(new LoginBean("expired-token", "", null, null));
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.nameTv).performClick();
        UserNameEditDialog edit = dialog(info, UserNameEditDialog.class);
        edit.getMBinding().nameEdt.setText("新名字");
        edit.getMBinding().sureTv.performClick();
        // Renaming from the user info screen goes straight to the login screen and drops the
        // stored login.
        Backend.idleUntil(() -> shadowOf(info).peekNextStartedActivity() != null);
        started(info, LoginActivity.class);
        assertFalse(LoginManager.INSTANCE.isLogin());

        // The login is saved again because the first half of the test cleared it.
        LoginManager.INSTANCE.save(new LoginBean("expired-token", "", null, null));
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        type(feedback, R.id.edt_content, "希望增加夜间模式");
        feedback.findViewById(R.id.tv_publish).performClick();
        // The feedback screen shows a dialog first. Only its confirm button opens the login
        // screen, after which the token is the empty string.
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof QMUIDialog);
        QMUIDialog relogin = (QMUIDialog) ShadowDialog.getLatestDialog();
        assertNotNull(withText(relogin.getWindow().getDecorView(), "您的账号在其他设备上登录，请重新登录！"));
        withText(relogin.getWindow().getDecorView(), "确定").performClick();
        started(feedback, LoginActivity.class);
        assertFalse(LoginManager.INSTANCE.isLogin());
        assertEquals("", LoginManager.INSTANCE.getJwt());
    }
}
