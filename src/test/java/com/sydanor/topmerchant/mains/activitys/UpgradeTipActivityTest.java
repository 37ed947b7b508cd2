/*
 * Tests the upgrade tip screen using an UpgradeInfo fetched from the stub server's checkUpdate.
 * open() stores that info in a field, overrides its force flag and launches the screen with it as
 * the upgradeInfo extra; the tests then drive confirm, cancel and back. The confirm test follows
 * the download to its end, grants the install permission through the package manager shadow and
 * feeds the permission screen's result back, which must start an install of the downloaded file.
 */
package com.sydanor.topmerchant.mains.activitys;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSON;
import com.sydanor.topmerchant.AppTestCase;
import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.base.config.AppConfig;
import com.sydanor.topmerchant.models.UpgradeInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

/** The upgrade tip, with the UpgradeInfo that MainActivity gets from the server's checkUpdate. */
public class UpgradeTipActivityTest extends AppTestCase {
    private UpgradeInfo info;

    private UpgradeTipActivity open(boolean force) throws Exception {
        // login() returns the session token the check needs, and fastjson maps updateInfo onto
        // UpgradeInfo.
        info = JSON.parseObject(post("partner/checkUpdate", "sso", login())).getObject("updateInfo", UpgradeInfo.class);
        // The force flag comes from the test and not the server, so each test chooses how back
        // behaves.
        info.setForceUpgrade(force);
        return launch(new Intent().putExtra("upgradeInfo", info), UpgradeTipActivity.class);
    }


    @Test
    public void confirmDownloadsThenAsksToInstall() throws Exception {
        UpgradeTipActivity tip = open(false);
        assertTrue(texts(tip).contains("发现新版本1.1.0"));
        assertTrue(texts(tip).contains(info.getDescription()));
        click(tip.findViewById(R.id.custom_dialog_confirm_btn));
        // The progress bar is visible right after confirm, before the download ends.
        assertEquals(View.VISIBLE, tip.findViewById(R.id.progress_down).getVisibility());
        // The app may not install packages yet: it asks for the permission first.
        waitFor(() -> shadowOf(tip).peekNextStartedActivity() != null);
        Intent ask = nextStarted(tip);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, ask.getAction());
        // By the time the permission request starts, the download is complete: the bar reads 100
        // and the label shows 100%.
        assertEquals(100, ((ProgressBar) tip.findViewById(R.id.progress_down)).getProgress());
        assertTrue(texts(tip).contains("已下载100%"));
        // The permission is granted before the result is delivered, as if the user had allowed it
        // on the settings screen.
        shadowOf(tip.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(tip).receiveResult(ask, Activity.RESULT_OK, null);
        Intent install = nextStarted(tip);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(AppConfig.get().PATH_APP_DOWNLOAD, "110carwashpartner.apk");
        // The install data is a content URI from the app's FileProvider authority, not a plain
        // file path.
        assertEquals(FileProvider.getUriForFile(tip, "com.sydanor.topmerchant.fileprovider", apk), install.getData());
        // The saved apk must match the bytes at the info's url exactly.
        assertArrayEquals(new URL(info.getUrl()).openStream().readAllBytes(), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void cancelStopsTheDownload() throws Exception {
        UpgradeTipActivity tip = open(false);
        tip.findViewById(R.id.custom_dialog_confirm_btn).performClick();
        // Before the download ends: the debounce lifts, the progress shows, the user cancels.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // Exactly two main-looper tasks run by hand rather than idling, so the download is still
        // in progress when cancel is clicked.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(View.VISIBLE, tip.findViewById(R.id.tv_cancle_download).getVisibility());
        tip.findViewById(R.id.tv_cancle_download).performClick();
        assertTrue(tip.isFinishing());
        // The download still ends and logs onEnd=100 under the app's tag; waiting for that line
        // shows that even a finished download started nothing after cancel.
        waitFor(() -> ShadowLog.getLogsForTag("TopMerchant").stream().anyMatch(l -> "onEnd=100".equals(l.msg)));
        assertNull(nextStarted(tip));
    }

    /** Back leaves a normal upgrade, but not a forced one. */
    @Test
    public void forcedUpgradeIgnoresBack() throws Exception {
        UpgradeTipActivity tip = open(false);
        tip.onBackPressed();
        assertTrue(tip.isFinishing());
        // A second screen is opened in the same test with force set, and back leaves that one
        // running.
        tip = open(true);
        tip.onBackPressed();
        assertFalse(tip.isFinishing());
    }
}
