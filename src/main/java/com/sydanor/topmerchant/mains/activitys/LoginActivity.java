/*
 * Signs a partner in with two chained requests. The login call returns an sso token, which is
 * saved with the username in AppConfig. getPartInfo then fetches the partner's details, caches
 * them in PartnerCache and opens MainActivity. If either request fails, the server's message is
 * shown and the screen stays open for another try.
 */
package com.sydanor.topmerchant.mains.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.base.config.AppConfig;
import com.sydanor.topmerchant.base.config.UrlConfig;
import com.sydanor.topmerchant.base.https.SimpleCallback;
import com.sydanor.topmerchant.base.mains.BaseActivity;
import com.sydanor.topmerchant.base.mains.PartnerCache;
import com.sydanor.topmerchant.models.LoginModel;
import com.sydanor.topmerchant.models.PartnerInfoModes;
import com.sydanor.topmerchant.utils.AndroidUtil;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.Map;
import java.util.TreeMap;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private EditText ed_username;
    private EditText ed_password;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        ed_username = findViewById(R.id.ed_username);
        ed_password = findViewById(R.id.ed_password);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // final because the anonymous callback below reads it after the request returns.
        final String username = ed_username.getText().toString().trim();
        String password = ed_password.getText().toString().trim();
        // Both fields are trimmed first, so input made only of whitespace is refused before any
        // request.
        if (username.isEmpty() || password.isEmpty()) {
            AndroidUtil.showToast("请输入用户名和密码");
            return;
        }
        // The signed fields are the two posted before sign. For example, username "a" and password
        // "b" are signed as the md5 of "password=b&username=a" once the keys are sorted.
        Map<String, String> map = new TreeMap<>();
        map.put("username", username);
        map.put("password", password);
        Kalle.post("https://www.merchant.example/api/index.php?r=partner/login")
                .param("username", username)
                .param("password", password)
                .param("sign", UrlConfig.md5(map))
                .perform(new SimpleCallback<LoginModel>(this) {
                    @Override
                    public void onResponse(SimpleResponse<LoginModel, String> response) {
                        if (response.isSucceed()) {
                            // The sso and username are stored before the partner info is fetched,
                            // so they stay in AppConfig even if the second request fails.
                            String sso = response.succeed().getSso();
                            AppConfig.get().setStringCommit("username", username);
                            AppConfig.get().setStringCommit("sso", sso);
                            getPartInfo(username, sso);
                        } else {
                            AndroidUtil.showToast(response.failed());
                        }
                    }
                });
    }

    /**
     * Same check as WelActivity: the partner info is cached and main opens.
     */
    private void getPartInfo(final String username, final String sso) {
        Map<String, String> map = new TreeMap<>();
        // TreeMap ordering makes the signed text "sso=...&username=...", whatever order the puts
        // run in.
        map.put("sso", sso);
        map.put("username", username);
        Kalle.post("https://www.merchant.example/api/index.php?r=partner/getPartnerInfo")
                .param("sso", sso)
                .param("username", username)
                .param("sign", UrlConfig.md5(map))
                .perform(new SimpleCallback<PartnerInfoModes>(this) {
                    @Override
                    public void onResponse(SimpleResponse<PartnerInfoModes, String> response) {
                        if (response.isSucceed()) {
                            // The cache is filled before MainActivity starts. Fragments built on
                            // BaseMainFragment read the account from PartnerCache when their views
                            // are created.
                            PartnerCache.getInstance().create(username, sso, response.succeed());
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            // Finishing takes login off the back stack, so pressing back in main
                            // does not return here.
                            finish();
                        } else {
                            AndroidUtil.showToast(response.failed());
                        }
                    }
                });
    }
}
