/*
 * Shows the about screen: initData fits the toolbar below the status bar, sets the title, writes
 * the app name followed by the version name, and shows the back button, which finishes the
 * activity when tapped.
 */
package com.sydanor.topmerchant.mains.activitys;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.base.mains.BaseActivity;
import com.sydanor.topmerchant.utils.AndroidUtil;

public class AboutOurs extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ib_back)
    ImageView ib_back;
    @BindView(R.id.tv_versionneme)
    TextView tv_versionneme;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.title)
    Toolbar toolbars;
    @BindView(R.id.img_logo)
    ImageView img_logo;

    @Override
    protected void initData() {
        ImmersionBar.setTitleBar(this,toolbars);
        tv_common_title.setText("关于我们");
        // The version name is appended straight after the app name, with no space between them.
        tv_versionneme.setText(getString(R.string.app_name)+ AndroidUtil.getAppVersionName());
        ib_back.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.img_logo,R.id.ib_back})
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.ib_back){
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_urs;
    }
}
