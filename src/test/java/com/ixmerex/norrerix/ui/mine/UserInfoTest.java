/*
 * Exercises the user info screen, its nickname editor and its password editor under Robolectric,
 * reading back the effect from the server through serverUser and canLogIn. Each test starts with
 * userInfo, which registers a new account and opens the screen from the mine tab. An avatar change
 * passes two for-result intents in order. First comes the camera or album intent, whose result the
 * test answers. Then comes the crop intent, which crop answers after writing a small PNG where the
 * screen expects the cropped file.
 */
package com.ixmerex.norrerix.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestApp;
import com.ixmerex.norrerix.bean.UserInfoBean;
import com.ixmerex.norrerix.net.ApiServiceFactory;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;
import com.ixmerex.norrerix.ui.mine.activity.ModificationNickActivity;
import com.ixmerex.norrerix.ui.mine.activity.ModificationPasswordActivity;
import com.ixmerex.norrerix.ui.mine.activity.UserInfoActivity;
import com.ixmerex.norrerix.util.LoginUtil;
import com.norrerix.ixmerex.baselib.utils.MD5Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** User info (avatar by camera or album, crop, upload; log out), change nickname, change password. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    /** A fresh account logged in, its user info screen opened from the mine tab. */
    private static UserInfoActivity userInfo() {
        // A new phone on every call keeps each test's avatar, nickname and password changes apart
        // from the others.
        TestApp.register(TestApp.newPhone(), "");
        MainActivity main = MineTest.mineTab();
        UserInfoActivity info = MineTest.open(main, R.id.ll_logged, UserInfoActivity.class);
        TextView nick = info.findViewById(R.id.tv_nick);
        // The nickname fills in once the profile has loaded, so the screen is returned only after
        // its data arrives.
        TestApp.waitFor(() -> nick.length() > 0);
        return info;
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        TestApp.waitFor(() -> true);
    }

    private static UserInfoBean serverUser() {
        // Fetches the current user through "rest_user_token" with a blocking call, so each check
        // sees the server's present state.
        return ApiServiceFactory.getApiServiceInstance().getByAction("rest_user_token").toBlocking().first()
                .getResultBean(UserInfoBean.class);
    }

    private static void writePng(String path) throws Exception {
        // Missing parent folders are created first, because the camera path sits under a folder
        // that may not exist yet.
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            // An 8 by 8 ARGB bitmap is written as PNG. The quality of 100 has no effect for PNG,
            // which is lossless.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Taps the avatar row and then the popup's row. */
    private static void pick(UserInfoActivity info, int row) {
        click(info, R.id.rl_head);
        // The popup taken is the latest one the application shadow has seen, so this must run
        // right after the avatar tap.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(row).performClick();
        TestApp.waitFor(() -> true);
    }

    /** Answers the crop screen the picture came to, and waits for the upload to land on the server. */
    private static void crop(UserInfoActivity info, Uri picture) throws Exception {
        // Reads the next for-result start, which must be the crop started by the camera or album
        // result just delivered. Calling this before that result would find no crop intent.
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(picture, crop.getData());
        // A PNG is written at the path of the crop intent's "output" URI before the result is sent
        // back.
        writePng(((Uri) crop.getParcelableExtra("output")).getPath());
        String before = serverUser().getHeadImg();
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, null);
        // Waits until the server's head image differs from the value read before the result.
        TestApp.waitFor(() -> !before.equals(serverUser().getHeadImg()));
        assertTrue(serverUser().getHeadImg().contains("/upload/files/"));
    }

    @Test
    public void changeTheAvatarByCameraAndByAlbumThenLogOut() throws Exception {
        UserInfoActivity info = userInfo();
        assertEquals(serverUser().getAccount(), ((TextView) info.findViewById(R.id.tv_current_user)).getText().toString());
        assertEquals("普通会员", ((TextView) info.findViewById(R.id.tv_level)).getText().toString());

        // Camera: refused permission first, then granted.
        pick(info, R.id.pop_headimg_tv_camera);
        // The denial is delivered directly with request code 100 and checked through its toast.
        info.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("CAMERA PERMISSION DENIED", ShadowToast.getTextOfLatestToast());
        // Granting both camera and storage lets the second pick start the camera intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pick(info, R.id.pop_headimg_tv_camera);
        Intent camera = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A PNG is written at this fixed path in external storage before the camera result, which
        // carries no data. crop then checks that the crop input equals the URI the camera intent
        // was given.
        writePng(android.os.Environment.getExternalStorageDirectory() + "/ImageDir/yitoubei_camera_temp.png");
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        crop(info, shot);

        // Album.
        pick(info, R.id.pop_headimg_tv_album);
        Intent album = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        File chosen = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        writePng(chosen.getPath());
        // The album result carries the chosen file's URI as its data, and the crop must start from
        // that same URI.
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
        crop(info, Uri.fromFile(chosen));

        click(info, R.id.btn_exit_user);
        // Picks the shown dialog that has the common right button, ignoring any other dialogs
        // shown earlier.
        Dialog dialog = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.view_dialog_common_right) != null).findFirst().get();
        // The left button leaves the user logged in. After a second exit tap, the right button on
        // that same dialog logs out.
        dialog.findViewById(R.id.view_dialog_common_left).performClick();
        TestApp.waitFor(() -> true);
        assertTrue(LoginUtil.isLogin());
        click(info, R.id.btn_exit_user);
        dialog.findViewById(R.id.view_dialog_common_right).performClick();
        TestApp.waitFor(() -> true);
        assertFalse(LoginUtil.isLogin());
        // Logging out starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes this screen.
        Intent home = shadowOf(info).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(info.isFinishing());
    }

    @Test
    public void changeTheNickname() {
        UserInfoActivity info = userInfo();
        TextView nick = info.findViewById(R.id.tv_nick);
        String old = nick.getText().toString();
        click(info, R.id.rl_nick);
        Intent edit = shadowOf(info).getNextStartedActivityForResult().intent;
        ModificationNickActivity editor = Robolectric.buildActivity(ModificationNickActivity.class, edit).setup().get();
        EditText field = editor.findViewById(R.id.et_nick);
        // The editor is built from the intent that the nick row started, and it is prefilled with
        // the current nickname.
        assertEquals(old, field.getText().toString());

        // An empty nickname is refused with a toast, and the editor stays open.
        field.setText("");
        click(editor, R.id.tv_title_right);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        field.setText("新昵称");
        click(editor, R.id.tv_title_right);
        TestApp.waitFor(editor::isFinishing);
        // The editor finishes with result code 2000. The test passes that code back to the info
        // screen, which then shows the new nickname.
        assertEquals(2000, shadowOf(editor).getResultCode());
        shadowOf(info).receiveResult(edit, 2000, null);
        TestApp.waitFor(() -> "新昵称".equals(nick.getText().toString()));
    }

    @Test
    public void changeThePassword() {
        UserInfoActivity info = userInfo();
        String phone = serverUser().getAccount();
        click(info, R.id.rl_modification_password);
        Intent next = shadowOf(info).getNextStartedActivity();
        ModificationPasswordActivity pwd = Robolectric.buildActivity(ModificationPasswordActivity.class, next).setup().get();
        EditText old = pwd.findViewById(R.id.et_old_password);
        EditText fresh = pwd.findViewById(R.id.et_new_password);
        EditText again = pwd.findViewById(R.id.et_affirm_password);

        // Refusals come in this order: an empty old password, then mismatched new passwords, then
        // a wrong old password. The last one is refused by the server and waited for through its
        // toast.
        click(pwd, R.id.btn_confirm_modification_password);
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        old.setText("nope00");
        fresh.setText("pw2222");
        again.setText("pw3333");
        click(pwd, R.id.btn_confirm_modification_password);
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        again.setText("pw2222");
        click(pwd, R.id.btn_confirm_modification_password);
        TestApp.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pwd.isFinishing());

        old.setText(TestApp.PASSWORD);
        click(pwd, R.id.btn_confirm_modification_password);
        TestApp.waitFor(pwd::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // The change is confirmed on the server: the new password logs in and the old one no
        // longer does.
        assertTrue(canLogIn(phone, "pw2222"));
        assertFalse(canLogIn(phone, TestApp.PASSWORD));
    }

    private static boolean canLogIn(String phone, String password) {
        // The password is sent as its MD5 over UTF-8, and isSucceed on the response tells whether
        // the login worked.
        return ApiServiceFactory.getApiServiceInstance().login("rest_user_login_pwd", phone,
                MD5Util.MD5Encode(password, "UTF-8"), "").toBlocking().first().isSucceed();
    }
}
