/*
 * Main screen activity. Apart from setting its layout, it asks the server for upgrade info when
 * created. If the reported version is higher than the installed version name, it opens
 * UpgradeTipActivity with that info. A failed request, a null info, or a version that is not
 * higher leaves the user on the main screen with no notice.
 */
package com.sydanor.topmerchant.mains.activitys;

import android.content.Intent;

import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.base.config.UrlConfig;
import com.sydanor.topmerchant.base.https.SimpleCallback;
import com.sydanor.topmerchant.base.mains.BaseActivity;
import com.sydanor.topmerchant.models.UpgradeInfo;
import com.sydanor.topmerchant.models.UpgradeInfoWrapper;
import com.sydanor.topmerchant.utils.AndroidUtil;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.Map;
import java.util.TreeMap;

/**
 * 主界面: hosts MainFragment (declared in the layout) and checks for a newer version on start.
 */
public class MainActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        checkUpdate();
    }

    private void checkUpdate() {
        Map<String, String> map = new TreeMap<>();
        map.put("sso", account.getSso());
        map.put("username", account.getUsername());
        Kalle.post("https://www.merchant.example/api/index.php?r=partner/checkUpdate")
                .param("username", account.getUsername())
                .param("sso", account.getSso())
                .param("sign", UrlConfig.md5(map))
                .perform(new SimpleCallback<UpgradeInfoWrapper>(this) {
                    @Override
                    public void onResponse(SimpleResponse<UpgradeInfoWrapper, String> response) {
                        if (response.isSucceed()) {
                            UpgradeInfo info = response.succeed().getUpgradeInfo();
                            // A null UpgradeInfo means nothing is offered. The info travels as an
                            // Intent extra, so its class must be Parcelable or Serializable for
                            // putExtra to accept it.
                            if (info != null && isNewer(info.getVersion(), AndroidUtil.getAppVersionName())) {
                                Intent intent = new Intent(MainActivity.this, UpgradeTipActivity.class);
                                intent.putExtra("upgradeInfo", info);
                                startActivity(intent);
                            }
                        }
                    }
                });
    }

    /**
     * Compares dotted numbers part by part, a missing part counting as 0: "1.1.0" is newer than
     * "1.0.9".
     */
    private boolean isNewer(String version, String current) {
        String[] a = version.split("\\.");
        String[] b = current.split("\\.");
        // Loops to the longer of the two lengths, so "1.0" against "1.0.1" compares a third part
        // of 0 against 1 and reports the latter as newer.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                // The first differing part decides: "2.0" against "1.9.9" stops at the first part,
                // where 2 > 1.
                return x > y;
            }
        }
        // Versions equal part by part, such as "1.0" and "1.0.0", are not newer.
        return false;
    }
}
