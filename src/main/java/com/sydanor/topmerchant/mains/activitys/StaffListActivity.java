/*
 * Loads the partner's staff into a vertical list: initData builds an empty list with its adapter,
 * then posts one signed request for the staff list. The request carries username and sso twice, as
 * plain params and folded into a sign computed from the same two values, so both must come from
 * the same account object. The callback fills the adapter on success or shows the failure text as
 * a toast, and nothing reloads the list later.
 */
package com.sydanor.topmerchant.mains.activitys;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.adapters.StaffListAdapter;
import com.sydanor.topmerchant.base.config.UrlConfig;
import com.sydanor.topmerchant.base.https.SimpleCallback;
import com.sydanor.topmerchant.base.mains.BaseActivity;
import com.sydanor.topmerchant.models.StaffListModelsWarpper;
import com.sydanor.topmerchant.utils.AndroidUtil;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.Map;
import java.util.TreeMap;

/**
 * 员工列表
 */
public class StaffListActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_staff_list;
    }

    @Override
    protected void initData() {
        ImmersionBar.setTitleBar(this, findViewById(R.id.include_title));
        ((TextView) findViewById(R.id.tv_common_title)).setText("员工列表");
        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rv_staff = findViewById(R.id.rv_staff);
        rv_staff.setLayoutManager(new LinearLayoutManager(this));
        // Final so the response callback can fill it; the list stays empty until the reply
        // arrives.
        final StaffListAdapter adapter = new StaffListAdapter(this);
        rv_staff.setAdapter(adapter);

        // A TreeMap keeps its keys sorted, so the sign input is always sso then username whatever
        // order they are put in.
        Map<String, String> map = new TreeMap<>();
        map.put("sso", account.getSso());
        map.put("username", account.getUsername());
        Kalle.post("https://www.merchant.example/api/index.php?r=partner/staffList")
                .param("username", account.getUsername())
                .param("sso", account.getSso())
                .param("sign", UrlConfig.md5(map))
                .perform(new SimpleCallback<StaffListModelsWarpper>(this) {
                    @Override
                    public void onResponse(SimpleResponse<StaffListModelsWarpper, String> response) {
                        if (response.isSucceed()) {
                            // setNewData swaps in the whole list rather than appending to it.
                            adapter.setNewData(response.succeed().getStaff_list());
                        } else {
                            AndroidUtil.showToast(response.failed());
                        }
                    }
                });
    }
}
