/*
 * Lets the signed-in partner send a piece of written feedback. initData wires the title bar and
 * two buttons. onClick posts the trimmed text with the account's username and sso plus a
 * signature. On success the screen closes; on failure the server's message is shown as a toast.
 */
package com.sydanor.topmerchant.mains.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
    private EditText ed_feedback;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        ImmersionBar.setTitleBar(this, findViewById(R.id.include_title));
        ((TextView) findViewById(R.id.tv_common_title)).setText("意见反馈");
        ed_feedback = findViewById(R.id.ed_feedback);
        findViewById(R.id.ib_back).setOnClickListener(this);
        findViewById(R.id.btn_feedback).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back and submit buttons get this listener, so any other id reaching this point
        // is the submit button.
        if (v.getId() == R.id.ib_back) {
            finish();
            return;
        }
        String content = ed_feedback.getText().toString().trim();
        // The text was trimmed, so input made only of whitespace counts as empty and nothing is
        // sent.
        if (content.isEmpty()) {
            AndroidUtil.showToast("请输入反馈内容");
            return;
        }
        // The signed map must hold exactly the fields posted besides sign. A param added below but
        // not here would give a signature that no longer matches what the server computes.
        Map<String, String> map = new TreeMap<>();
        map.put("sso", account.getSso());
        map.put("username", account.getUsername());
        map.put("content", content);
        Kalle.post("https://www.merchant.example/api/index.php?r=partner/feedback")
                .param("username", account.getUsername())
                .param("sso", account.getSso())
                .param("content", content)
                .param("sign", UrlConfig.md5(map))
                .perform(new SimpleCallback<Object>(this) {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        if (response.isSucceed()) {
                            AndroidUtil.showToast("提交成功");
                            finish();
                        } else {
                            AndroidUtil.showToast(response.failed());
                        }
                    }
                });
    }
}
