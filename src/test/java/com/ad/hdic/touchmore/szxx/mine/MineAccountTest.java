package com.ad.hdic.touchmore.szxx.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.EditText;
import android.widget.TextView;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.Screens;
import com.ad.hdic.touchmore.szxx.ui.activity.MainActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.login.LoginPhoneActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.mine.ChangeAvatarActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.mine.ChangeInformationActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.mine.ChangePhoneActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.mine.PersonalInformationActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.mine.SetActivity;
import com.ad.hdic.touchmore.szxx.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import szxx.server.StubServer;

/** J39–J42: the mine tab, settings and log out, personal information with avatar, nickname. */
@RunWith(RobolectricTestRunner.class)
public class MineAccountTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server();
        Mine.signIn(1);
    }

    private SharedPreferences sp() {
        return ApplicationExtension.getInstance().getSp(RuntimeEnvironment.getApplication());
    }

    /** The app's start for a signed-in user, then the 我的 tab. */
    private Activity mineTab() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        Screens.settle(2500);
        return main;
    }

    /** Opens what the activity started for a result, as Android would. */
    private Activity open(Activity from) {
        return Screens.next(from);
    }

    @Test
    public void j39MineTabShowsTheUserWithScoreLevelAndUnreadMessages() throws Exception {
        Activity main = mineTab();
        assertEquals("张医生", ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("示范市第一人民医院", ((TextView) main.findViewById(R.id.tv_score_temp)).getText().toString());
        assertEquals("初级学员", ((TextView) main.findViewById(R.id.tv_score_type)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_message).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.view_version).getVisibility());
        assertEquals("初级学员", sp().getString("level", ""));
    }

    @Test
    public void j40LogOutReturnsToLoginWithTheSessionCleared() throws Exception {
        Activity main = mineTab();
        Mine.tap(main, R.id.tv_right_icon);
        ShadowActivity.IntentForResult started = Shadows.shadowOf(main).peekNextStartedActivityForResult();
        Activity set = open(main);
        assertTrue(set instanceof SetActivity);
        Mine.tap(set, R.id.rl_login_out);
        Mine.confirm("取消");
        assertFalse(set.isFinishing());
        assertTrue(sp().getBoolean("isLogin", false));
        Mine.tap(set, R.id.rl_login_out);
        Mine.confirm("确认");
        assertTrue(set.isFinishing());
        Shadows.shadowOf(main).receiveResult(started.intent, Shadows.shadowOf(set).getResultCode(),
                Shadows.shadowOf(set).getResultIntent());
        assertFalse(sp().getBoolean("isLogin", true));
        assertTrue(main.isFinishing());
        assertEquals(LoginPhoneActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** A small PNG in the app's cache, as the system picker hands one back. */
    static File picture(String name, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void j41AvatarPickedIsUploadedSavedAndServedBack() throws Exception {
        Activity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        Mine.tap(set, R.id.rl_personal_information);
        Activity info = open(set);
        assertTrue(String.valueOf(info), info instanceof ChangeInformationActivity);
        Screens.settle(1000);
        assertEquals("张医生", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("主治医师", ((TextView) info.findViewById(R.id.tv_position)).getText().toString());
        // a picker closed without a choice uploads nothing
        Mine.tap(info, R.id.rl_choose_pic);
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        Shadows.shadowOf(info).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        Screens.settle(500);
        assertEquals("img/avatar1.png", sp().getString("avatar", ""));
        String before = "";
        for (int n = 1; n <= 2; n++) {
            File file = picture("pick" + n + ".png", n == 1 ? 0xff3366cc : 0xffcc6633);
            Mine.tap(info, R.id.rl_choose_pic);
            picker = Shadows.shadowOf(info).getNextStartedActivityForResult();
            Shadows.shadowOf(info).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            Screens.settle(1500);
            assertEquals("头像修改成功！", ShadowToast.getTextOfLatestToast());
            String avatar = sp().getString("avatar", "");
            assertTrue(avatar, avatar.startsWith("upload/avatar/") && !avatar.equals(before));
            String info1 = Mine.get("user/appUser/getUserInfo?userId=1");
            assertTrue(info1, info1.contains("\"avatar\":\"" + avatar + "\""));
            try (Response r = new OkHttpClient().newCall(new Request.Builder().url(Constants.IMG_URL + avatar).build()).execute()) {
                assertEquals(file.length(), r.body().bytes().length);
            }
            before = avatar;
        }
    }

    @Test
    public void j42NicknameEditedIsStoredAndShownBack() throws Exception {
        Mine.signIn(3);
        Activity info = Robolectric.buildActivity(ChangeInformationActivity.class).setup().get();
        Screens.settle(1000);
        Mine.tap(info, R.id.rl_change_name);
        ShadowActivity.IntentForResult started = Shadows.shadowOf(info).peekNextStartedActivityForResult();
        Activity edit = open(info);
        assertTrue(edit instanceof PersonalInformationActivity);
        EditText name = (EditText) edit.findViewById(R.id.et_user_name);
        assertEquals("王药师", name.getText().toString());
        name.setText("  ");
        Mine.tap(edit, R.id.btn_confirm);
        assertEquals("请输入用户名！", ShadowToast.getTextOfLatestToast());
        name.setText("王药师二");
        Mine.tap(edit, R.id.btn_confirm);
        Mine.confirm("确认");
        Screens.settle(2000);
        assertEquals("用户信息修改成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        Shadows.shadowOf(info).receiveResult(started.intent, Shadows.shadowOf(edit).getResultCode(), Shadows.shadowOf(edit).getResultIntent());
        assertEquals("王药师二", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(Mine.get("user/appUser/getUserInfo?userId=3").contains("\"nickName\":\"王药师二\""));
    }

    @Test
    public void j43ChangeAvatarPicksFromTheGalleryUploadsAndReturns() throws Exception {
        Activity avatar = Robolectric.buildActivity(ChangeAvatarActivity.class).setup().get();
        avatar.findViewById(R.id.tv_change_avatar).performClick();
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
        assertFalse(popup.isShowing());
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(avatar).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File file = picture("gallery.png", 0xff00aa00);
        Shadows.shadowOf(avatar).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Screens.settle(1500);
        assertEquals("头像修改成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(avatar.isFinishing());
        assertEquals(3, Shadows.shadowOf(avatar).getResultCode());
        String path = sp().getString("avatar", "");
        assertTrue(path, path.startsWith("upload/avatar/") && path.endsWith(".jpeg"));
        assertTrue(Mine.get("user/appUser/getUserInfo?userId=1").contains(path));
    }

    @Test
    public void j44PhoneChangedWithTheSmsCodeForcesANewLogin() throws Exception {
        Activity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        Mine.tap(set, R.id.rl_change_phone);
        ShadowActivity.IntentForResult started = Shadows.shadowOf(set).peekNextStartedActivityForResult();
        Activity change = open(set);
        assertTrue(change instanceof ChangePhoneActivity);
        EditText pwd = (EditText) change.findViewById(R.id.et_login_pwd);
        EditText phone = (EditText) change.findViewById(R.id.et_phone);
        EditText code = (EditText) change.findViewById(R.id.et_code);
        Mine.tap(change, R.id.btn_code);
        assertEquals("请输入手机号！", ShadowToast.getTextOfLatestToast());
        Mine.tap(change, R.id.rl_complete);
        assertEquals("请输入登录密码！", ShadowToast.getTextOfLatestToast());
        pwd.setText("123456");
        phone.setText("13900000009");
        Mine.tap(change, R.id.btn_code);
        Screens.settle(1000);
        String sms = server.smsCode("13900000009");
        assertNotNull(sms);
        code.setText(sms.equals("000000") ? "111111" : "000000");
        Mine.tap(change, R.id.rl_complete);
        assertEquals("验证码输入错误！", ShadowToast.getTextOfLatestToast());
        code.setText(sms);
        Mine.tap(change, R.id.rl_complete);
        Mine.confirm("确认");
        Screens.settle(1500);
        assertEquals("手机号码修改成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000009", sp().getString("phone", ""));
        assertTrue(change.isFinishing());
        Shadows.shadowOf(set).receiveResult(started.intent, Shadows.shadowOf(change).getResultCode(), Shadows.shadowOf(change).getResultIntent());
        assertFalse(sp().getBoolean("isLogin", true));
        assertEquals(4, Shadows.shadowOf(set).getResultCode());
        assertTrue(set.isFinishing());
        String login = Mine.post("security/self/login", "{\"username\":\"13900000009\",\"password\":\"123456\"}");
        assertTrue(login, login.contains("\"id\":1,"));
    }
}
