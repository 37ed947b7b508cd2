/*
 * Lazily creates one process-wide holder over a private preferences file and a download folder
 * under the app cache dir. Reads return the given default when a key is absent. Writes use commit,
 * so they block until saved and report whether that worked.
 */
package com.sydanor.topmerchant.base.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.sydanor.topmerchant.base.mains.BaseApp;

import java.io.File;

/**
 * 全局配置：不分用户的 SharedPreferences "AppConfig"（is_first_in, username, sso）和下载目录
 */
public class AppConfig {
    /**
     * volatile, so the double-checked locking in get hands other threads a fully built instance.
     */
    private static volatile AppConfig instance = null;

    private SharedPreferences mPreferences;

    /**
     * Where UpgradeTipActivity downloads the new apk, and where hasDown looks for it: the same
     * folder, <cache dir>/download.
     */
    public String PATH_APP_DOWNLOAD;
    public String PATH_APP_CACHE;

    private AppConfig() {
        // Needs BaseApp.onCreate to have run first, because getInstance returns null before then
        // and this line would throw a NullPointerException.
        mPreferences = BaseApp.getInstance().getSharedPreferences("AppConfig", Context.MODE_PRIVATE);
        File download = new File(BaseApp.getInstance().getCacheDir(), "download");
        download.mkdirs();
        PATH_APP_DOWNLOAD = download.getAbsolutePath();
        // Both paths name the same folder, so cache files and downloaded apks share it.
        PATH_APP_CACHE = PATH_APP_DOWNLOAD;
    }

    public static AppConfig get() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig();
                }
            }
        }
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    public boolean setStringCommit(String key, String value) {
        // commit writes on the calling thread and returns whether the change reached disk. The
        // boolean variant below works the same way.
        return mPreferences.edit().putString(key, value).commit();
    }

    public boolean setBooleanCommit(String key, boolean value) {
        return mPreferences.edit().putBoolean(key, value).commit();
    }
}
