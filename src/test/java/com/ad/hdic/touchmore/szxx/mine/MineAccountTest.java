/*
 * Robolectric tests of the personal area against a StubServer. Each test resets the server and
 * signs in user 1 through Mine.signIn, then drives a screen and checks its toasts, the stored
 * preferences and the user info the server gives back through Screens.get. The avatar tests put
 * generated PNG files into picker results and then compare what the server stores and serves. The
 * phone test reads the SMS code the server issued so it can enter both wrong and right codes.
 */
package com.ad.hdic.touchmore.szxx.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.EditText;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.Screens;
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
    /**
     * Kept so that j44 can ask the server which SMS code it sent.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server();
        Mine.signIn(1);
    }

    @Test
    public void j39MineTabShowsTheUserWithScoreLevelAndUnreadMessages() throws Exception {
        Activity main = Mine.mineTab();
        assertEquals("张医生", Screens.text(main, R.id.tv_user_name));
        assertEquals("示范市第一人民医院", Screens.text(main, R.id.tv_score_temp));
        assertEquals("初级学员", Screens.text(main, R.id.tv_score_type));
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_message).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.view_version).getVisibility());
        assertEquals("初级学员", Mine.sp().getString("level", ""));
    }

    @Test
    public void j40LogOutReturnsToLoginWithTheSessionCleared() throws Exception {
        Activity main = Mine.mineTab();
        Screens.click(main, R.id.tv_right_icon);
        Activity set = Screens.next(main);
        assertTrue(set instanceof SetActivity);
        Screens.click(set, R.id.rl_login_out);
        // Cancelling leaves the settings screen open and the user still logged in.
        Screens.tapDialog("取消");
        assertFalse(set.isFinishing());
        assertTrue(Mine.sp().getBoolean("isLogin", false));
        Screens.click(set, R.id.rl_login_out);
        Screens.tapDialog("确认");
        assertTrue(set.isFinishing());
        // Hands the finished settings screen's result back to main, which then clears the login,
        // finishes, and starts the login screen.
        Screens.back(set);
        assertFalse(Mine.sp().getBoolean("isLogin", true));
        assertTrue(main.isFinishing());
        assertEquals(LoginPhoneActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** A small PNG in the app's cache, as the system picker hands one back. */
    static File picture(String name, int color) throws Exception {
        // Writes an 8 × 8 PNG filled with one colour into the cache directory; each call here uses
        // its own name and colour.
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
        // Builds the settings screen directly, without going through the mine tab.
        Activity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        Screens.click(set, R.id.rl_personal_information);
        Activity info = Screens.next(set);
        assertTrue(String.valueOf(info), info instanceof ChangeInformationActivity);
        Screens.settle(1000);
        assertEquals("张医生", Screens.text(info, R.id.tv_name));
        assertEquals("主治医师", Screens.text(info, R.id.tv_position));
        // a picker closed without a choice uploads nothing
        Screens.click(info, R.id.rl_choose_pic);
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // A cancelled pick with no data leaves the avatar at the value that signIn wrote.
        Shadows.shadowOf(info).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        Screens.settle(500);
        assertEquals("img/avatar1.png", Mine.sp().getString("avatar", ""));
        String before = "";
        // Two rounds: each upload must store a path under upload/avatar/ that differs from the one
        // before, and before starts empty for round one.
        for (int n = 1; n <= 2; n++) {
            File file = picture("pick" + n + ".png", n == 1 ? 0xff3366cc : 0xffcc6633);
            Screens.click(info, R.id.rl_choose_pic);
            picker = Shadows.shadowOf(info).getNextStartedActivityForResult();
            Shadows.shadowOf(info).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            Screens.settle(1500);
            assertEquals("头像修改成功！", ShadowToast.getTextOfLatestToast());
            String avatar = Mine.sp().getString("avatar", "");
            assertTrue(avatar, avatar.startsWith("upload/avatar/") && !avatar.equals(before));
            String info1 = Screens.get("user/appUser/getUserInfo?userId=1");
            assertTrue(info1, info1.contains("\"avatar\":\"" + avatar + "\""));
            // Downloads the stored path from IMG_URL and expects exactly as many bytes as the
            // picked file has.
            try (Response r = new OkHttpClient().newCall(new Request.Builder().url(Constants.IMG_URL + avatar).build()).execute()) {
                assertEquals(file.length(), r.body().bytes().length);
            }
            before = avatar;
        }
    }

    @Test
    public void j42NicknameEditedIsStoredAndShownBack() throws Exception {
        // Signs in again as user 3, replacing user 1 from setUp.
        Mine.signIn(3);
        Activity info = Robolectric.buildActivity(ChangeInformationActivity.class).setup().get();
        Screens.settle(1000);
        Screens.click(info, R.id.rl_change_name);
        Activity edit = Screens.next(info);
        assertTrue(edit instanceof PersonalInformationActivity);
        EditText name = (EditText) edit.findViewById(R.id.et_user_name);
        assertEquals("王药师", name.getText().toString());
        // A name made only of spaces is refused like an empty one.
        name.setText("  ");
        Screens.click(edit, R.id.btn_confirm);
        assertEquals("请输入用户名！", ShadowToast.getTextOfLatestToast());
        name.setText("王药师二");
        Screens.click(edit, R.id.btn_confirm);
        // Confirming the dialog sends the change, and 2 s of app time lets it answer.
        Screens.tapDialog("确认");
        Screens.settle(2000);
        assertEquals("用户信息修改成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        // Returning from the finished edit screen makes the information screen show the new name.
        Screens.back(edit);
        assertEquals("王药师二", Screens.text(info, R.id.tv_name));
        assertTrue(Screens.get("user/appUser/getUserInfo?userId=3").contains("\"nickName\":\"王药师二\""));
    }

    @Test
    public void j43ChangeAvatarPicksFromTheGalleryUploadsAndReturns() throws Exception {
        Activity avatar = Robolectric.buildActivity(ChangeAvatarActivity.class).setup().get();
        avatar.findViewById(R.id.tv_change_avatar).performClick();
        // The popup is looked up through the application, as the latest one shown.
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
        // The screen finishes with result code 3; the stored path ends in .jpeg although the
        // picked file was a PNG.
        assertEquals(3, Shadows.shadowOf(avatar).getResultCode());
        String path = Mine.sp().getString("avatar", "");
        assertTrue(path, path.startsWith("upload/avatar/") && path.endsWith(".jpeg"));
        assertTrue(Screens.get("user/appUser/getUserInfo?userId=1").contains(path));
    }

    @Test
    public void j44PhoneChangedWithTheSmsCodeForcesANewLogin() throws Exception {
        Activity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        Screens.click(set, R.id.rl_change_phone);
        Activity change = Screens.next(set);
        assertTrue(change instanceof ChangePhoneActivity);
        EditText pwd = (EditText) change.findViewById(R.id.et_login_pwd);
        EditText phone = (EditText) change.findViewById(R.id.et_phone);
        EditText code = (EditText) change.findViewById(R.id.et_code);
        // With both fields empty, asking for a code is refused for want of a phone number, and
        // completing is refused for want of a password.
        Screens.click(change, R.id.btn_code);
        assertEquals("请输入手机号！", ShadowToast.getTextOfLatestToast());
        Screens.click(change, R.id.rl_complete);
        assertEquals("请输入登录密码！", ShadowToast.getTextOfLatestToast());
        pwd.setText("123456");
        phone.setText("13900000009");
        Screens.click(change, R.id.btn_code);
        Screens.settle(1000);
        String sms = server.smsCode("13900000009");
        assertNotNull(sms);
        // Chooses a code that is sure to differ from the one the server sent.
        code.setText(sms.equals("000000") ? "111111" : "000000");
        Screens.click(change, R.id.rl_complete);
        assertEquals("验证码输入错误！", ShadowToast.getTextOfLatestToast());
        // the code holds only for the number it was sent to
        code.setText(sms);
        phone.setText("13900000008");
        // Resetting the toasts means the next assertion reads a new toast, not the identical one
        // left from before.
        ShadowToast.reset();
        Screens.click(change, R.id.rl_complete);
        assertEquals("验证码输入错误！", ShadowToast.getTextOfLatestToast());
        phone.setText("13900000009");
        Screens.click(change, R.id.rl_complete);
        Screens.tapDialog("确认");
        Screens.settle(1500);
        assertEquals("手机号码修改成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000009", Mine.sp().getString("phone", ""));
        assertTrue(change.isFinishing());
        Screens.back(change);
        assertFalse(Mine.sp().getBoolean("isLogin", true));
        // The settings screen finishes with result code 4 after the change has cleared the login.
        assertEquals(4, Shadows.shadowOf(set).getResultCode());
        assertTrue(set.isFinishing());
        // Logging in with the new number and the old password gives back user id 1.
        String login = Screens.post("security/self/login", "{\"username\":\"13900000009\",\"password\":\"123456\"}");
        assertTrue(login, login.contains("\"id\":1,"));
    }
}
