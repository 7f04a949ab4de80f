/*
 * Robolectric tests of the account screens: password and SMS login, registration, setting a new
 * user's profile, the rule links, changing the password, and the privacy page. Each test opens a
 * screen with open, types into its fields through Ui.type, and taps with Screens.click. It then
 * waits with Screens.settle for the stub server's answer and checks the toast, the next started
 * intent through started, and the login state in shared preferences. The server's records, SMS
 * codes and own login endpoint confirm what actually reached it.
 */
package com.ad.hdic.touchmore.szxx.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.Screens;
import com.ad.hdic.touchmore.szxx.ui.activity.MainActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.login.BehaviorRuleActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.login.LoginActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.login.LoginPhoneActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.login.PrivacyActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.login.RegisterActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.login.ServiceAgreementActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.login.UserMessageActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.mine.ChangePwdActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import szxx.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J07–J11 and the screens they lead to: phone login, password change, privacy page. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private StubServer server;
    /**
     * The app's shared preferences, where login stores isLogin, userId, jwtToken, userName and
     * ifFirst; tests read them to check what a screen saved.
     */
    private SharedPreferences sp;

    @Before
    public void setUp() throws Exception {
        server = Screens.server();
        sp = ApplicationExtension.getInstance().getSp(ApplicationExtension.getInstance());
    }

    /**
     * Builds the activity through create, start and resume, so its views and listeners are ready
     * for typing and clicks.
     */
    private static Activity open(Class<? extends Activity> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Takes the next intent the activity started from Robolectric's queue; each call removes it,
     * so a second call gives the start after that.
     */
    private static Intent started(Activity a) {
        return Shadows.shadowOf(a).getNextStartedActivity();
    }

    /** The password login screen, used until it leads to the main screen. */
    private static Activity passwordLogin(String phone, String password) throws Exception {
        Activity login = open(LoginActivity.class);
        Ui.type(login, R.id.et_login_name, phone);
        Ui.type(login, R.id.et_login_pwd, password);
        Screens.click(login, R.id.btn_login);
        Screens.settle(1500);
        return login;
    }

    /**
     * Walks password login through a missing phone, a wrong password, the show/hide toggle and a
     * success, then proves the saved token is sent on the next request.
     */
    @Test
    public void j07PasswordLoginStoresTokenThatNextRequestsCarry() throws Exception {
        Activity login = open(LoginActivity.class);
        Ui.type(login, R.id.et_login_pwd, "abc123");
        // With the phone field empty the screen refuses before any request, so the toast can be
        // read without settling.
        Screens.click(login, R.id.btn_login);
        assertEquals("请输入手机号！", ShadowToast.getTextOfLatestToast());
        Ui.type(login, R.id.et_login_name, "13800000003");
        Ui.type(login, R.id.et_login_pwd, "wrong1");
        Screens.click(login, R.id.btn_login);
        Screens.settle(1500);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A failed login must not leave isLogin set.
        assertFalse(sp.getBoolean("isLogin", false));

        // the eye mark shows the password and hides it again
        TextView eye = (TextView) login.findViewById(R.id.tv_pwd_show_item);
        EditText pwd = (EditText) login.findViewById(R.id.et_login_pwd);
        // The mark's text starts as one fixed glyph and is checked to be the same after two taps.
        assertEquals("\u25CB", eye.getText().toString());
        login.findViewById(R.id.rl_pwd_show).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // HideReturnsTransformationMethod shows the characters plainly; a second tap puts the
        // masking transformation back.
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        login.findViewById(R.id.rl_pwd_show).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals("\u25CB", eye.getText().toString());

        Ui.type(login, R.id.et_login_pwd, "abc123");
        Screens.click(login, R.id.btn_login);
        Screens.settle(1500);
        // Success starts the main screen with type 0 and stores isLogin, the user id and a
        // non-empty token.
        Intent main = started(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(0, main.getIntExtra("type", -1));
        assertTrue(sp.getBoolean("isLogin", false));
        assertEquals(3L, sp.getLong("userId", 0));
        assertFalse(sp.getString("jwtToken", "").isEmpty());

        // the next request carries the token: the server judges the old password, not the session
        Activity change = open(ChangePwdActivity.class);
        Ui.type(change, R.id.et_old_pwd, "nope12");
        Ui.type(change, R.id.et_new_pwd, "abc456");
        Ui.type(change, R.id.et_confirm_pwd, "abc456");
        Screens.click(change, R.id.btn_confirm);
        Screens.settle(1500);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Registration refuses a malformed phone, then a wrong SMS code, then succeeds with the code
     * the server actually sent.
     */
    @Test
    public void j08RegisterWithSmsCode() throws Exception {
        Activity login = open(LoginActivity.class);
        Screens.click(login, R.id.rl_register);
        // Screens.next builds the activity that the tap started, so the test can drive the
        // register screen itself.
        Activity register = Screens.next(login);
        assertTrue(register instanceof RegisterActivity);

        // a refused code request gives the button back at once
        TextView codeButton = (TextView) register.findViewById(R.id.btn_code);
        Ui.type(register, R.id.et_phone, "1390000");
        codeButton.performClick();
        Screens.settle(1000);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        // A refused code request gives the button back with its retry text at once instead of
        // starting the countdown.
        assertEquals("重新获取", codeButton.getText().toString());

        Ui.type(register, R.id.et_phone, "13900000009");
        // Idling runs the work queued by the new phone text before the second code request is
        // sent.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        codeButton.performClick();
        Screens.settle(1000);
        // A countdown is running, so the button text ends in " s".
        assertTrue(codeButton.getText().toString().endsWith(" s"));
        // Picks a code that can never match: if the sent code is "000000" it types "111111",
        // otherwise "000000".
        Ui.type(register, R.id.et_code, "000000".equals(server.smsCode("13900000009")) ? "111111" : "000000");
        Ui.type(register, R.id.et_login_name, "赵医生");
        Ui.type(register, R.id.et_login_pwd, "pw2024");
        Screens.click(register, R.id.btn_register);
        Screens.settle(1000);
        assertEquals("验证码错误或已失效", ShadowToast.getTextOfLatestToast());

        Ui.type(register, R.id.et_code, server.smsCode("13900000009"));
        Screens.click(register, R.id.btn_register);
        // The success toast shows first and the move to the rules screen follows later, so the
        // checks are split across two settles.
        Screens.settle(500);
        assertEquals("帐号注册成功!", ShadowToast.getTextOfLatestToast());
        Screens.settle(1600);
        assertEquals(BehaviorRuleActivity.class.getName(), started(register).getComponent().getClassName());
        assertTrue(register.isFinishing());
        // Registration marks the user as a first-timer with ifFirst = 1.
        assertEquals(1, sp.getInt("ifFirst", 0));
        JsonObject user = Ui.user(server.records("users"), "13900000009");
        assertEquals("赵医生", user.get("name").getAsString());
        // The new account can log in through the server's own endpoint with the password chosen at
        // registration.
        assertEquals("200", Ui.status(Ui.login("13900000009", "pw2024")));
    }

    @Test
    public void j09ServiceAgreementFromLoginLink() throws Exception {
        Activity login = open(LoginActivity.class);
        // Tapping the agreement span of the rule text must open the service agreement screen.
        Ui.tapSpan((TextView) login.findViewById(R.id.tv_rule), "《服务协议》");
        Activity agreement = Screens.next(login);
        assertTrue(agreement instanceof ServiceAgreementActivity);
        assertTrue(Ui.shows(agreement, "服务协议"));
    }

    @Test
    public void j10BehaviourRulesLeadToMain() throws Exception {
        // The behaviour rules screen's Next button leads to the main screen with type 0 and closes
        // itself.
        Activity rules = open(BehaviorRuleActivity.class);
        assertTrue(Ui.shows(rules, "学习行为规则要求"));
        Screens.click(rules, R.id.btn_next);
        Intent main = started(rules);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(0, main.getIntExtra("type", -1));
        assertTrue(rules.isFinishing());
    }

    /**
     * An SMS login with an unknown number leads to the profile screen; after the save is
     * confirmed, the name and password are stored and usable.
     */
    @Test
    public void j11NewUserSetsNameAndPassword() throws Exception {
        Activity phone = open(LoginPhoneActivity.class);
        Ui.type(phone, R.id.et_phone, "13900000010");
        phone.findViewById(R.id.btn_code).performClick();
        Screens.settle(1000);
        // The real code the stub server recorded for this number.
        Ui.type(phone, R.id.et_code, server.smsCode("13900000010"));
        Screens.click(phone, R.id.btn_login);
        Screens.settle(1500);
        Activity profile = Screens.next(phone);
        assertTrue(profile instanceof UserMessageActivity);

        Ui.type(profile, R.id.et_login_name, "钱护士");
        Ui.type(profile, R.id.et_login_pwd, "pw7788");
        Screens.click(profile, R.id.btn_confirm);
        // Saving asks for confirmation first; nothing is sent until "确认" is tapped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Screens.find(dialog.getWindow().getDecorView(), "是否确认保存该用户信息？") != null);
        Screens.tapDialog("确认");
        Screens.settle(500);
        assertEquals("用户信息保存成功!", ShadowToast.getTextOfLatestToast());
        // As in registration, the move to the rules screen comes after the toast, hence the second
        // settle.
        Screens.settle(1600);
        assertEquals(BehaviorRuleActivity.class.getName(), started(profile).getComponent().getClassName());
        assertEquals("钱护士", sp.getString("userName", ""));
        assertEquals("钱护士", Ui.user(server.records("users"), "13900000010").get("name").getAsString());
        assertEquals("200", Ui.status(Ui.login("13900000010", "pw7788")));
    }

    @Test
    public void phoneLoginWithSmsCode() throws Exception {
        Activity phone = open(LoginPhoneActivity.class);
        // An empty phone field is refused locally before any code request.
        Ui.type(phone, R.id.et_phone, "");
        phone.findViewById(R.id.btn_code).performClick();
        assertEquals("请输入手机号！", ShadowToast.getTextOfLatestToast());

        Ui.type(phone, R.id.et_phone, "13800000001");
        Screens.click(phone, R.id.btn_code);
        Screens.settle(1000);
        String code = server.smsCode("13800000001");
        // Same never-matching code choice as in registration, so the first login attempt is always
        // refused.
        Ui.type(phone, R.id.et_code, "000000".equals(code) ? "111111" : "000000");
        Screens.click(phone, R.id.btn_login);
        Screens.settle(1500);
        assertEquals("验证码错误或已失效", ShadowToast.getTextOfLatestToast());

        Ui.type(phone, R.id.et_code, code);
        Screens.click(phone, R.id.btn_login);
        Screens.settle(1500);
        Intent main = started(phone);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(0, main.getIntExtra("type", -1));
        // A successful SMS login stores the user id and a non-empty token.
        assertEquals(1L, sp.getLong("userId", 0));
        assertFalse(sp.getString("jwtToken", "").isEmpty());
    }

    /**
     * Password change refuses a mismatched confirmation locally, then succeeds, logs the user out
     * and makes only the new password valid.
     */
    @Test
    public void changePasswordThenLoginAgain() throws Exception {
        passwordLogin("13800000003", "abc123");
        Activity change = open(ChangePwdActivity.class);
        assertTrue(Ui.shows(change, "修改密码"));
        Ui.type(change, R.id.et_old_pwd, "abc123");
        Ui.type(change, R.id.et_new_pwd, "abc456");
        Ui.type(change, R.id.et_confirm_pwd, "abc457");
        Screens.click(change, R.id.btn_confirm);
        // Refused before any request, so no settle is needed.
        assertEquals("两次输入的新密码不一致！", ShadowToast.getTextOfLatestToast());

        Ui.type(change, R.id.et_confirm_pwd, "abc456");
        Screens.click(change, R.id.btn_confirm);
        Screens.settle(1500);
        assertEquals("密码修改成功，请重新登录！", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginPhoneActivity.class.getName(), started(change).getComponent().getClassName());
        // The default true in the read means a false result proves isLogin was written as false.
        assertFalse(sp.getBoolean("isLogin", true));
        assertEquals("200", Ui.status(Ui.login("13800000003", "abc456")));
        // The old password now gets status "500" from the server.
        assertEquals("500", Ui.status(Ui.login("13800000003", "abc123")));
    }

    /**
     * The phone login's links open the privacy page, registration and password login; only the
     * last one closes the phone screen.
     */
    @Test
    public void phoneLoginLinksLeadToPrivacyRegisterAndPasswordLogin() throws Exception {
        Activity phone = open(LoginPhoneActivity.class);
        Ui.tapSpan((TextView) phone.findViewById(R.id.tv_rule), "《隐私权政策》");
        Activity privacy = Screens.next(phone);
        assertTrue(privacy instanceof PrivacyActivity);
        assertTrue(Ui.shows(privacy, "隐私权政策"));
        // Tapping the back mark in the privacy page's decor view finishes that page.
        Screens.tapText(privacy.getWindow().getDecorView(), "\u2039");
        assertTrue(privacy.isFinishing());

        Screens.click(phone, R.id.rl_register);
        assertTrue(Screens.next(phone) instanceof RegisterActivity);
        Screens.click(phone, R.id.rl_login_way);
        assertTrue(Screens.next(phone) instanceof LoginActivity);
        // Switching to password login finishes the phone login screen, while opening registration
        // does not.
        assertTrue(phone.isFinishing());
    }
}
