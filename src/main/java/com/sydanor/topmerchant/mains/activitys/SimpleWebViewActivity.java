/*
 * getLayoutId names the layout and initData wires it up: the title bar is fitted under the status
 * bar, the back button closes the screen, and the page is loaded once from the intent extras.
 */
package com.sydanor.topmerchant.mains.activitys;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.base.mains.BaseActivity;

/**
 * Shows the "url" extra in a WebView under the "title" extra.
 */
public class SimpleWebViewActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple_web_view;
    }

    @Override
    protected void initData() {
        // setTitleBar pads the included title bar by the status bar height, so it isn't drawn
        // under an immersive status bar.
        ImmersionBar.setTitleBar(this, findViewById(R.id.include_title));
        ((TextView) findViewById(R.id.tv_common_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((WebView) findViewById(R.id.web_view)).loadUrl(getIntent().getStringExtra("url"));
    }
}
