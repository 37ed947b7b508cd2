/*
 * Shows the fragment_income_scrolling layout and installs its toolbar as the activity's action
 * bar.
 */
package com.sydanor.topmerchant.mains.tests;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.sydanor.topmerchant.R;

public class ScrollingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_income_scrolling);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // After this, action bar calls on the activity act on this toolbar.
        setSupportActionBar(toolbar);
    }
}
