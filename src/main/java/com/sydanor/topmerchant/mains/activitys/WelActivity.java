/*
 * Splash screen that waits half a second, initializes the app, then picks the next screen and
 * finishes itself. If the "is_first_in" flag is not set, GuideActivity opens. If it is set but the
 * stored username or sso is missing, LoginActivity opens. Otherwise a signed POST checks the
 * stored credentials; on success the returned partner info is cached and MainActivity opens, and
 * on failure LoginActivity opens.
 */
package com.sydanor.topmerchant.mains.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.sydanor.topmerchant.base.config.AppConfig;
import com.sydanor.topmerchant.base.https.SimpleCallback;
import com.sydanor.topmerchant.base.mains.BaseApp;
import com.sydanor.topmerchant.base.mains.PartnerCache;
import com.sydanor.topmerchant.models.PartnerInfoModes;
import com.sydanor.topmerchant.utils.AndroidUtil;
import com.sydanor.topmerchant.utils.Delivery;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.Map;
import java.util.TreeMap;

/**
 * 欢迎界面
 */
public class WelActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Routing is posted through Delivery to run 500 ms later instead of running inside
        // onCreate.
        Delivery.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                initializeAndRoute();
            }
        }, 500);
    }

    /**
     * The empty body swallows back presses, so the user cannot leave the welcome screen before
     * routing finishes.
     */
    @Override
    public void onBackPressed() {

    }

    private void initializeAndRoute() {

        // App initialization always runs before the routing decision in toLauncher.
        BaseApp.getInstance().initialize();

        tryLogin();
    }

    private void tryLogin(){
        // No login request is made here; this only forwards to toLauncher.
        toLauncher();
    }


    /**
     * 判断进入哪个界面
     */
    private void toLauncher() {

        // The flag defaults to false, so a config with nothing stored sends the user to
        // GuideActivity.
        if (AppConfig.get().getBoolean("is_first_in", false)) {
            String username = AppConfig.get().getString("username", "");
            String sso = AppConfig.get().getString("sso", "");
            // Both values must be non-empty to try an automatic login; for example, a stored
            // username with an empty sso goes straight to LoginActivity without a network call.
            if (username.length() > 0 && sso.length() > 0) {
                getPartInfo(username, sso);
            } else {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }


        } else {
            startActivity(new Intent(this, GuideActivity.class));
            finish();
        }

    }

    /**
     * 校验是否是已经登录
     *
     * @param username 用户名
     * @param sso      token
     */
    private void getPartInfo(String username, String sso) {
        // TreeMap keeps the keys sorted (sso before username), so the signature input has a fixed
        // order; the same two values then go out as plain params beside the sign.
        Map<String, String> map = new TreeMap<>();
        map.put("sso", sso);
        map.put("username", username);
        String sign = AndroidUtil.md5(map);

        Kalle.post("https://www.merchant.example/api/index.php?r=partner/getPartnerInfo")
                .param("sso", sso)
                .param("username", username)
                .param("sign", sign)
                .perform(new SimpleCallback<PartnerInfoModes>(this) {
                    @Override
                    public void onResponse(SimpleResponse<PartnerInfoModes, String> response) {
                        if (response.isSucceed()) {
                            // On success the partner record is cached together with the
                            // credentials before MainActivity starts; both branches then finish
                            // the welcome screen.
                            PartnerCache.getInstance().create(username, sso, response.succeed());
                            startActivity(new Intent(WelActivity.this, MainActivity.class));
                        } else {
                            startActivity(new Intent(WelActivity.this, LoginActivity.class));
                        }
                        finish();
                    }
                });

    }
}
