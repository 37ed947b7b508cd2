package com.sydanor.topmerchant.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.sydanor.topmerchant.base.config.UrlConfig;
import com.sydanor.topmerchant.base.mains.BaseApp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class AndroidUtil {

    public static void showToast(String msg) {
        Toast.makeText(BaseApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The manifest's versionName, "" if the package can't be read.
     */
    public static String getAppVersionName() {
        try {
            BaseApp app = BaseApp.getInstance();
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 打开拨号界面（不直接拨出）
     */
    public static Intent getDialIntent(String phone) {
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
    }

    public static int getSceenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 时间戳转时间：the server sends times as Unix timestamps in seconds, e.g. "1700000000". A text
     * that is not a number throws NumberFormatException, which the callers catch.
     */
    public static Date timeTranTimestamp(String time) {
        return new Date(Long.parseLong(time) * 1000L);
    }

    /**
     * e.g. "03月08日"
     */
    public static String getMonthDayStr(Date date) {
        return new SimpleDateFormat("MM月dd日").format(date);
    }

    /**
     * 请求签名，同 UrlConfig.md5
     */
    public static String md5(Map<String, String> map) {
        return UrlConfig.md5(map);
    }
}
