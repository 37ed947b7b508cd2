/*
 * Drives the partner info screen and the change-password screen it opens, against the stub server
 * after login. open() builds the info activity once login() has run, and albumStartedBy() taps the
 * change-photo row, then one button of the dialog that appears, and returns the class name of the
 * activity that was started. The photo test skips the album UI by calling the private uploadAvatar
 * through reflection, then compares the bytes served at the new avatar URL with the file it sent.
 * The password test checks the length rule on the client, then proves on the server that only the
 * new password logs in.
 */
package com.sydanor.topmerchant.mains.activitys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.sydanor.topmerchant.AppTestCase;
import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.base.mains.PartnerCache;
import com.yanzhenjie.album.app.album.AlbumActivity;
import com.yanzhenjie.album.app.camera.CameraActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

/** Partner info, and changing the password (opened from it). */
public class PartnerInfoDataActivityTest extends AppTestCase {

    /**
     * login() has to finish before setup() creates the activity, because the test reads the
     * partner's name from the screen right after it opens.
     */
    private PartnerInfoDataActivity open() throws Exception {
        login();
        return Robolectric.buildActivity(PartnerInfoDataActivity.class).setup().get();
    }

    /**
     * button is the id of a view inside the latest dialog; the result is the class name of the
     * activity that the info screen started after that click.
     */
    private String albumStartedBy(PartnerInfoDataActivity info, int button) {
        click(info.findViewById(R.id.tv_change_photo));
        click(ShadowDialog.getLatestDialog().findViewById(button));
        return nextStarted(info).getComponent().getClassName();
    }

    @Test
    public void partnerInfoChangesPhotoAndNickname() throws Exception {
        PartnerInfoDataActivity info = open();
        assertTrue(texts(info).containsAll(Arrays.asList("顶点洗车(科技园店)", USERNAME)));
        ImageView photo = info.findViewById(R.id.img_userinfo_photo);
        waitFor(() -> photo.getDrawable() instanceof TransitionDrawable); // the avatar loaded
        assertEquals(AlbumActivity.class.getName(), albumStartedBy(info, R.id.tv_choose_photo));
        assertEquals(CameraActivity.class.getName(), albumStartedBy(info, R.id.tv_take_photo));

        // Album hands the picked file to its onResult action, which uploads it.
        File pic = File.createTempFile("pic", ".png");
        // A known image from the test resources is uploaded so its exact bytes can be compared
        // once the server has stored it.
        byte[] png = getClass().getResourceAsStream("/stubserver/img/car.png").readAllBytes();
        Files.write(pic.toPath(), png);
        // uploadAvatar is private, so reflection opens it; calling it with the temp file's path
        // starts the same upload a picked photo would.
        Method upload = PartnerInfoDataActivity.class.getDeclaredMethod("uploadAvatar", String.class);
        upload.setAccessible(true);
        // The old avatar URL is captured before the call so that waitFor can see it change once
        // the asynchronous upload updates the cached account.
        String old = PartnerCache.getInstance().getAccount().getAvatar();
        upload.invoke(info, pic.getPath());
        waitFor(() -> !old.equals(PartnerCache.getInstance().getAccount().getAvatar()));
        String avatar = PartnerCache.getInstance().getAccount().getAvatar();
        // The file served at the new URL must equal the uploaded bytes, so a resized or re-encoded
        // upload fails here.
        assertArrayEquals(png, new URL(avatar).openStream().readAllBytes());

        click(info.findViewById(R.id.tv_change_nickname));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0)).setText("新昵称");
        // The nickname editor is an AlertDialog whose custom frame holds the EditText as its first
        // child, and the positive button sends the new name.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForText(info, "新昵称");
        // Asking the server directly with the cached session proves that the name was stored, not
        // only shown on screen.
        assertEquals("新昵称", JSON.parseObject(post("partner/getPartnerInfo", "sso",
                PartnerCache.getInstance().getAccount().getSso())).getString("name"));
    }

    @Test
    public void changePasswordNeedsSixCharactersAndTheNewOneLogsIn() throws Exception {
        PartnerInfoDataActivity info = open();
        info.findViewById(R.id.tv_change_pwd).performClick();
        ChangePwdActivity pwd = launch(nextStarted(info), ChangePwdActivity.class);
        EditText field = pwd.findViewById(R.id.ed_change_pwd);
        // " 12345 " has seven characters but only five without the spaces, and it is still
        // rejected, so the six-character rule does not count surrounding spaces.
        field.setText(" 12345 ");
        // The toast is read right after the click without waiting, so this check runs without a
        // server round trip.
        pwd.findViewById(R.id.btn_change_pwd).performClick();
        assertEquals("密码不少于六位", ShadowToast.getTextOfLatestToast());
        field.setText("654321");
        click(pwd.findViewById(R.id.btn_change_pwd));
        waitForToast("修改成功");
        // post() succeeds with the new password, while the old PASSWORD must fail; post reports
        // the server's error text as an AssertionError message.
        post("partner/login", "password", "654321");
        assertEquals("用户名或密码错误",
                assertThrows(AssertionError.class, () -> post("partner/login", "password", PASSWORD)).getMessage());
    }
}
