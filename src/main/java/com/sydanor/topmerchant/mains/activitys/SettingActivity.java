/*
 * Settings screen whose rows open the feedback and about pages, show the service agreement or
 * common questions in a web view, or log out. onClick dispatches on the tapped view id. The logout
 * row first shows a confirm dialog, and only its positive handler clears the partner session and
 * returns to the login screen.
 */
package com.sydanor.topmerchant.mains.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.base.mains.BaseActivity;
import com.sydanor.topmerchant.base.mains.BaseApp;
import com.sydanor.topmerchant.base.mains.PartnerCache;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageView img_back;
    @BindView(R.id.rela_faceback)
    RelativeLayout rela_faceback;
    @BindView(R.id.rela_about_ours)
    RelativeLayout rela_about_ours;
    @BindView(R.id.rela_layout)
    RelativeLayout rela_layout;
    @BindView(R.id.rela_service_agreement)
    RelativeLayout rela_service_agreement;
    @BindView(R.id.rela_ofen_problem)
    RelativeLayout rela_ofen_problem;
    @BindView(R.id.title)
    Toolbar toolbars;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;

    /**
     * Shared by the branches that open another screen. Each assigns a new Intent before starting
     * it.
     */
    private Intent intent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() { ImmersionBar.setTitleBar(this,toolbars);
        toolbars.setBackgroundColor(ContextCompat.getColor(this,R.color.White));

        tv_common_title.setText("设置");
    }

    /**
     * Each id listed here needs a matching case below; an id without one does nothing when tapped.
     */
    @OnClick({R.id.ib_back,R.id.rela_faceback,R.id.rela_about_ours,R.id.rela_layout,R.id.rela_ofen_problem,R.id.rela_service_agreement})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.rela_about_ours:
                intent = new Intent(this, AboutOurs.class);
                startActivity(intent);
                break;
            case R.id.rela_faceback:
                intent = new Intent(this, FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.rela_layout:
                showGotoLogout();
                break;
            case R.id.rela_service_agreement:
                // Both web rows reuse SimpleWebViewActivity, passing the page title and address as
                // the "title" and "url" extras.
                intent = new Intent(SettingActivity.this,SimpleWebViewActivity.class);
                intent.putExtra("title","服务协议");
                intent.putExtra("url","https://www.merchant-service.example/appweb/protocol_service_partner.html");
                startActivity(intent);
                break;
            case R.id.rela_ofen_problem:
                intent = new Intent(SettingActivity.this,SimpleWebViewActivity.class);
                intent.putExtra("title","常见问题");
                intent.putExtra("url","https://www.merchant-service.example/appweb/problem_partner.html");
                startActivity(intent);
                break;
        }
    }

    private void showGotoLogout(){
        // Only the positive button acts; the negative one leaves the screen as it is while the
        // dialog closes.
        new AlertDialog.Builder(this).setMessage("是否退出？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Session clearing runs first; if it or any later step throws, the
                            // remaining steps are skipped and only the finally block runs.
                            PartnerCache.getInstance().logout();
                            BaseApp.getInstance().removeActivity();
                            Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                            // With FLAG_ACTIVITY_CLEAR_TOP, if a LoginActivity is already in the
                            // task, the activities above it are closed.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } catch (Exception e) {
                            // A failure during logout is only printed.
                            e.printStackTrace();
                        } finally {
                            // finish runs in finally, so this screen closes even when logout
                            // throws.
                            finish();
                        }
                    }
                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //do nothing
            }
        }).show();
    }
}
