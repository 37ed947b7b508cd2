package com.sydanor.topmerchant.adapters;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.models.tests.MyAccountMyServiceModels;

import java.util.List;

/**
 * Account screen grid of service entries, each with a name and an icon resource id.
 */
public class MyAccountClassRVAdapter extends BaseQuickAdapter<MyAccountMyServiceModels, BaseViewHolder> {

    public MyAccountClassRVAdapter(int layoutResId, @Nullable List<MyAccountMyServiceModels> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAccountMyServiceModels item) {
        helper.setText(R.id.tv_rv_item, item.getName());
        helper.setImageResource(R.id.img_account_rv_item, item.getId());

        // Only the row at layout position 2 hides imageView8. All other rows show it, also when
        // their view was recycled from position 2.
        if (helper.getLayoutPosition() == 2) {
            helper.setVisible(R.id.imageView8,false);
        } else {
            helper.setVisible(R.id.imageView8, true);
        }

    }
}
