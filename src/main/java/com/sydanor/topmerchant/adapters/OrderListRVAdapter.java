/*
 * Binds each order row with its service, address, point, car, creation time and service time. It
 * registers the map icon for the adapter's child-click callback.
 */
package com.sydanor.topmerchant.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.models.MainOrderModels;

public class OrderListRVAdapter extends BaseQuickAdapter<MainOrderModels, BaseViewHolder> {

    public OrderListRVAdapter() {
        super(R.layout.item_main_order, null);

    }

    @Override
    protected void convert(BaseViewHolder helper, MainOrderModels item) {

        helper.setText(R.id.tv_order_service_item,item.getService_name());
        helper.setText(R.id.tv_order_service_addr,item.getAddress());
        helper.setText(R.id.tv_order_service_point,item.showPointName());
        helper.setText(R.id.tv_order_service_car,item.getCar_info().showCar());
        helper.setText(R.id.tv_order_list_create_time,item.getCreate_time_cn());
        helper.setText(R.id.tv_service_time,item.getShowTime());



        // The creation time is hidden when the shown service time ends with the same text. For
        // example, a service time of "… 10:00" with a creation time of "10:00" hides the
        // duplicate.
        if (item.getShowTime().endsWith(item.getCreate_time_cn())){

            helper.setVisible(R.id.tv_order_list_create_time, false);

        } else {
            helper.setVisible(R.id.tv_order_list_create_time, true);
        }


        // Clicks on the map icon go to the adapter's item-child-click listener, not the row click.
        helper.addOnClickListener(R.id.img_order_list_map);





    }
}
