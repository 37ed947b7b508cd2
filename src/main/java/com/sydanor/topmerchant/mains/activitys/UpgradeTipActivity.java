/*
 * Dialog-styled screen that offers an app upgrade described by an UpgradeInfo passed in the
 * Intent, downloads the APK and hands it to the package installer. onCreate applies the dialog
 * look, binds views and calls initContent, which shows the version and description and empties the
 * download directory. The confirm button starts a Kalle download, switching the buttons to a
 * progress bar and a cancel-download link; when it finishes, the file path is stored in mPath and
 * install picks a route by Android version. On Android 8.0 and later without install permission,
 * the settings screen is opened and onActivityResult retries the install or closes. canceller is
 * shared by both cancel buttons and onDestroy to stop a running download.
 */
package com.sydanor.topmerchant.mains.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.base.config.AppConfig;
import com.sydanor.topmerchant.base.https.DownloadCallback;
import com.sydanor.topmerchant.base.https.Logger;
import com.sydanor.topmerchant.models.UpgradeInfo;
import com.yanzhenjie.kalle.Canceller;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.download.Download;

import java.io.File;
import java.math.BigDecimal;

public class UpgradeTipActivity extends AppCompatActivity {

    @BindView(R.id.custom_dialog_confirm_btn) TextView custom_dialog_confirm_btn;
    @BindView(R.id.custom_dialog_cancel_btn) TextView custom_dialog_cancel_btn;
    @BindView(R.id.progress_down) ProgressBar progress_down;
    @BindView(R.id.tv_progress) TextView tv_progress;
    @BindView(R.id.title_tv_1) TextView title_tv_1;
    @BindView(R.id.upgrade_tv_description) TextView upgrade_tv_description;
    @BindView(R.id.tv_cancle_download) TextView tv_cancle_download;

    /**
     * to install .apk path
     */
    private String mPath;
    /**
     * Handle returned when the download starts; null until the confirm button has been pressed.
     */
    private Canceller canceller;
    /**
     * Version with its dots removed, e.g. "2.1.3" becomes "213"; used as the prefix of the APK
     * file name.
     */
    private String versionDigits;
    private UpgradeInfo upgradeInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme and window features must be set before setContentView, or they do not apply to
        // the inflated layout.
        setTheme(R.style.customDialogActivityStyle);
        // 不显示系统的标题栏，特别注意这行必须放到 setContentView 前面.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.activity_upgrade_constranintlayout);
        ButterKnife.bind(this);
        // May be null if the extra is missing; initContent and upgrade then return without doing
        // anything.
        upgradeInfo = getIntent().getParcelableExtra("upgradeInfo");
        initContent();
    }


    @OnClick({R.id.custom_dialog_cancel_btn, R.id.custom_dialog_confirm_btn, R.id.tv_cancle_download})
    public void onClick(View view) {
        // Both cancel buttons stop a running download, if there is one, and then close the dialog.
        switch (view.getId()) {
            case R.id.custom_dialog_cancel_btn:
                if(canceller != null ) {
                    canceller.cancel();
                }
                finish();
                break;
            case R.id.custom_dialog_confirm_btn:
                upgrade();
                break;
            case R.id.tv_cancle_download:
                if(canceller != null ) {
                    canceller.cancel();
                }
                finish();
                break;
        }
    }

    /**
     * Looks for an already downloaded APK of this version in the cache directory and records its
     * path in mPath when found.
     */
    private boolean hasDown() {
        String fileName = versionDigits + "carwashpartner.apk";
        if (new File(AppConfig.get().PATH_APP_CACHE + File.separator + fileName).exists()) {
            mPath = AppConfig.get().PATH_APP_CACHE + File.separator + fileName;
            return true;
        } else {
            return false;
        }
    }


    private void upgrade() {
        if (upgradeInfo == null) {
            return;
        }
        // The file goes into the download directory that initContent empties each time the dialog
        // opens, so each session downloads it again.
        canceller = Kalle.Download.get(upgradeInfo.getUrl()).directory(AppConfig.get().PATH_APP_DOWNLOAD)
                .fileName(versionDigits + "carwashpartner.apk")
                .onProgress(new Download.ProgressBar() {
                    @Override
                    public void onProgress(int progress, long byteCount, long speed) {

                        // Speed is divided by 1024 twice and rounded half-up to two places, e.g.
                        // 1572864 becomes "1.50".
                        BigDecimal bigDecimal = new BigDecimal((double) speed / 1024 / 1024).setScale(2, BigDecimal.ROUND_HALF_UP);

                        String speedMb = bigDecimal.toPlainString();
                        String speedText = getString(R.string.download_speed, speedMb);
                        String progressText = getString(R.string.download_progress, progress);

                        progress_down.setProgress(progress);
                        tv_progress.setText(progressText);
                        Logger.e("progresss=" + speedText);
                    }

                }).perform(new DownloadCallback(this) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        Logger.e("progresss=" + 0);
                        progress_down.setVisibility(View.VISIBLE);
                        tv_progress.setVisibility(View.VISIBLE);
                        tv_cancle_download.setVisibility(View.VISIBLE);
                        custom_dialog_confirm_btn.setVisibility(View.GONE);
                        custom_dialog_cancel_btn.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFinish(String path) {
                        super.onFinish(path);
                        mPath = path;
                        install();
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                        Logger.e("progresss=" + -1);
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        Logger.e("onEnd=" + 100);

                    }

                    @Override
                    public void onException(String message) {
                        Logger.e("onException=" + message);
                    }
                });
    }

    private void initContent() {
        // versionDigits is set only here, so upgrade relies on this having run with a non-null
        // upgradeInfo.
        if (upgradeInfo == null) {
            return;
        }
        // The regex "\\." matches a literal dot; an unescaped "." would match every character.
        versionDigits = upgradeInfo.getVersion().replaceAll("\\.", "");
        title_tv_1.setText("发现新版本" + upgradeInfo.getVersion());
        upgrade_tv_description.setText(upgradeInfo.getDescription());
        // Deletes only the top-level entries; File.delete does not remove a directory that still
        // has contents.
        File file = new File(AppConfig.get().PATH_APP_DOWNLOAD);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                files[i].delete();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A forced upgrade ignores the back key, so the user can only leave through the dialog's
        // own buttons.
        if (upgradeInfo.isForceUpgrade()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if(upgradeInfo != null ) {
            upgradeInfo.isForceUpgrade();
        }
        // Cancelling here stops the download once the dialog is destroyed.
        if(canceller != null ) {
            canceller.cancel();
        }
        super.onDestroy();
    }


    /**
     * 开始安装
     */
    private void install() {
        // Android 8.0 and later also check install permission, 7.0 and later use a FileProvider
        // URI, and older versions a file URI; any exception is printed and the dialog stays open.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startInstallO();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                startInstallN();
            } else {
                startInstall();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //普通安装
    private void startInstall() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Tells the system to open the file with the APK MIME type so the package installer
        // handles it.
        intent.setDataAndType(Uri.parse("file://" + mPath), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    //大于等于7.0使用
    private void startInstallN() throws Exception {
        // From Android 7.0 a file URI can't be passed to another app, so a content URI is built
        // with this authority, which must match a declared FileProvider; the read grant lets the
        // installer open it.
        Uri apkUri = FileProvider.getUriForFile(this, "com.sydanor.topmerchant.fileprovider", new File(mPath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    //8.0需要先获取未知应用来源权限
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallO() throws Exception {

        // True only when the user has allowed this app to install packages.
        boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();

        if (haveInstallPermission) {
            startInstallN();
        } else {
            //注意这个是8.0新API
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
            // Request code 100 is the one onActivityResult checks before retrying.
            startActivityForResult(intent, 100);
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Permission is checked again after returning from settings; if still missing, or on any
        // other request code, the dialog closes.
        boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
        if (requestCode == 100 && haveInstallPermission) {
            install();
        }else {
            finish();
        }
    }
}
