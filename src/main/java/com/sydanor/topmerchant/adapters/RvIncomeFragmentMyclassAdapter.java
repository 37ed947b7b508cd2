package com.sydanor.topmerchant.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.models.IncomeMyClassModels;

/**
 * Income summary cells, each showing a money value and a label.
 */
public class RvIncomeFragmentMyclassAdapter extends BaseQuickAdapter<IncomeMyClassModels, BaseViewHolder> {
    public RvIncomeFragmentMyclassAdapter() {
        super(R.layout.item_rv_icome_my_class, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeMyClassModels item) {
        helper.setText(R.id.tv_item_icome_num, item.getMoney());
        helper.setText(R.id.tv_item_icome_desc, item.getName());


        // Layout positions 1 and 3 hide the img_lines divider. The other cells show it, also when
        // their view was recycled from position 1 or 3.
        if (helper.getLayoutPosition() == 1 || helper.getLayoutPosition() == 3) {
            helper.setVisible(R.id.img_lines, false);
        } else {
            helper.setVisible(R.id.img_lines, true);
        }

    }
}
