/*
 * Binds service grid rows from a layout and list supplied by the caller. Each row shows the item's
 * name and an image.
 */
package com.sydanor.topmerchant.adapters;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.models.IncomeMyServiceModels;

import java.util.List;

public class IncomeMyServiceAdapter extends BaseQuickAdapter<IncomeMyServiceModels,BaseViewHolder> {
    public IncomeMyServiceAdapter(int layoutResId, @Nullable List<IncomeMyServiceModels> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeMyServiceModels item) {
        helper.setText(R.id.tv_item_income_myseevice,item.getName());
        // The item's id is used directly as a drawable resource id for the image.
        helper.setImageResource(R.id.img_item_mysercice,item.getId());
    }
}
