/*
 * Screen for changing the login password. initData fills the title and the account's phone, and
 * the password button calls changePwd. changePwd checks the length and posts the new password to
 * the partner/editPassword endpoint. The request is signed with UrlConfig.md5 over the same values
 * it sends. The back button simply finishes the activity.
 */
package com.sydanor.topmerchant.mains.activitys;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.base.config.UrlConfig;
import com.sydanor.topmerchant.base.https.SimpleCallback;
import com.sydanor.topmerchant.base.mains.BaseActivity;
import com.sydanor.topmerchant.utils.AndroidUtil;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.Map;
import java.util.TreeMap;

public class ChangePwdActivity extends BaseActivity {
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.ed_change_pwd)
    EditText ed_change_pwd;
    @BindView(R.id.btn_change_pwd)
    Button btn_change_pwd;
    @BindView(R.id.include5)
    Toolbar toolbars;
    @BindView(R.id.ib_back)
    ImageView ib_back;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;

    /**
     * Runs once the views are bound, so the bound fields used here are already set;
     * ImmersionBar.setTitleBar adjusts the toolbar for the status bar.
     */
    @Override
    protected void initData() {
        super.initData();
        ImmersionBar.setTitleBar(this,toolbars);
        tv_common_title.setText("登录密码修改");
        // Shows the phone text exactly as account.showPhone() returns it.
        tv_phone.setText(account.showPhone());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    /**
     * One handler serves both bound views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.btn_change_pwd, R.id.ib_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_change_pwd:
                changePwd();
                break;
            case R.id.ib_back:
                finish();
                break;
        }
    }

    /**
     * Validates the typed password, then sends it to the server; nothing is sent when validation
     * fails.
     */
    private void changePwd() {
        // Surrounding spaces are dropped before the length check, so "  abc12 " counts as "abc12",
        // 5 characters, and is rejected.
        String pwd = ed_change_pwd.getText().toString().trim();
        if (pwd.length() < 6) {
            AndroidUtil.showToast("密码不少于六位");
        } else {
            // TreeMap keeps keys in alphabetical order (password, sso, username), so UrlConfig.md5
            // always receives the values in the same order however they were put.
            Map<String, String> values = new TreeMap<>();
            values.put("sso", account.getSso());
            values.put("username", account.getUsername());
            values.put("password", pwd);
            String sign = UrlConfig.md5(values);
            // The posted params carry the same three values that went into the signature, plus the
            // sign itself; changing one without the other makes them disagree.
            Kalle.post("https://www.shop-api.example/api/index.php?r=partner/editPassword")
                    .param("username", account.getUsername())
                    .param("sso", account.getSso())
                    .param("password", pwd)
                    .param("sign", sign)
                    .perform(new SimpleCallback<Object>(this) {
                @Override
                public void onResponse(SimpleResponse<Object, String> response) {
                    // A toast is shown only on success, and the typed text stays in the field
                    // afterwards.
                    if (response.isSucceed()) {
                        AndroidUtil.showToast("修改成功");
                    }
                }
            });
        }
    }
}
