/*
 * Shows the partner's service points in an expandable list. initData sets up the title bar and
 * back button and attaches an empty MyPointEXAdapter. It then posts a signed request and hands the
 * returned points to the adapter. A null list leaves the adapter as it was; a failure shows the
 * server's message.
 */
package com.sydanor.topmerchant.mains.activitys;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gyf.barlibrary.ImmersionBar;
import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.adapters.MyPointEXAdapter;
import com.sydanor.topmerchant.base.config.UrlConfig;
import com.sydanor.topmerchant.base.https.SimpleCallback;
import com.sydanor.topmerchant.base.mains.BaseActivity;
import com.sydanor.topmerchant.models.PointListModel;
import com.sydanor.topmerchant.models.PointListModelWrapper;
import com.sydanor.topmerchant.utils.AndroidUtil;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 我的驻点: points that expand into their areas on a tap (the adapter does the expanding).
 */
public class MyPointListActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_point_list;
    }

    @Override
    protected void initData() {
        ImmersionBar.setTitleBar(this, findViewById(R.id.include_title));
        ((TextView) findViewById(R.id.tv_common_title)).setText("我的驻点");
        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rv_point = findViewById(R.id.rv_point);
        rv_point.setLayoutManager(new LinearLayoutManager(this));
        // final so the response callback can fill it. The adapter is attached empty first, so the
        // list view exists before any data arrives.
        final MyPointEXAdapter adapter = new MyPointEXAdapter();
        rv_point.setAdapter(adapter);

        // The signed fields match the posted fields other than sign: sso and username, sorted as
        // "sso=...&username=...".
        Map<String, String> map = new TreeMap<>();
        map.put("sso", account.getSso());
        map.put("username", account.getUsername());
        Kalle.post("https://www.merchant.example/api/index.php?r=partnerPoint/pointList")
                .param("username", account.getUsername())
                .param("sso", account.getSso())
                .param("sign", UrlConfig.md5(map))
                .perform(new SimpleCallback<PointListModelWrapper>(this) {
                    @Override
                    public void onResponse(SimpleResponse<PointListModelWrapper, String> response) {
                        if (response.isSucceed()) {
                            List<PointListModel> list = response.succeed().getModelList();
                            // A null list keeps whatever the adapter already shows, which here is
                            // its empty start.
                            if (list != null) {
                                // The points are copied into a List of MultiItemEntity because
                                // setNewData takes that element type. The copy compiles only
                                // because PointListModel is a MultiItemEntity.
                                adapter.setNewData(new ArrayList<MultiItemEntity>(list));
                            }
                        } else {
                            AndroidUtil.showToast(response.failed());
                        }
                    }
                });
    }
}
