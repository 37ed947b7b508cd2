/*
 * Shows an expandable list with two row types. Type 1 is a point, with its name, address and an
 * arrow. Type 2 is an area entry under it. Tapping a point row expands or collapses its children
 * through the adapter's built-in expand and collapse.
 */
package com.sydanor.topmerchant.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.models.PointListAreaListModel;
import com.sydanor.topmerchant.models.PointListModel;

public class MyPointEXAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public MyPointEXAdapter() {
        super(null);
        // Each item's getItemType value must be 1 or 2 so that it maps to one of these layouts.
        // The switch in convert casts according to the same numbers.
        addItemType(1,R.layout.item_point_list);
        addItemType(2,R.layout.item_point_list_area_list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                final PointListModel model = (PointListModel) item;
                helper.setText(R.id.tv_point_name,model.getPoint_name())
                        .setText(R.id.tv_point_addr,model.getAddress())
                        .setImageResource(R.id.img_point_list_right,model.isExpanded() ? R.mipmap.icon_arrows_bottom : R.mipmap.icon_arrows_right);

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the row is tapped, not when it is bound,
                        // because expanding or collapsing earlier rows shifts the positions.
                        int pos = helper.getAdapterPosition();
                        if (model.isExpanded()) {

                            // The false argument turns off the change animation for both expand
                            // and collapse.
                            collapse(pos, false);
                        } else {
                            expand(pos, false);
                        }
                    }
                });
                break;
            case 2:
                PointListAreaListModel areaListModel = (PointListAreaListModel) item;
                helper.setText(R.id.tv_point_list_area,areaListModel.getPoint_area());
                break;
            default:
                break;
        }
    }


}
