/*
 * Supplies ListView rows for orders, each inflated from item_main_order and showing service name,
 * address, point name, car text and creation time. setMainOrderModels replaces the order list and
 * addMainOrderModels extends it, and each then calls notifyDataSetChanged. getCount, getItem and
 * getView all read that same list.
 */
package com.sydanor.topmerchant.mains.tests;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.models.MainOrderModels;

import java.util.ArrayList;
import java.util.List;

public class AdapterTransactionList extends BaseAdapter {

    private Context context;
    /**
     * Starts empty, so getCount is 0 before any data arrives. It must stay non-null, since
     * getCount calls size on it.
     */
    private List<MainOrderModels> mainOrderModels;
    /**
     * Overwritten by getView on every call, so it carries nothing from one row to the next.
     */
    private ViewHodler viewHodler;

    public AdapterTransactionList(Context context) {
        this.context = context;
        mainOrderModels = new ArrayList<>();
    }

    public void setMainOrderModels(List<MainOrderModels> mainOrderModels) {
        // The caller's list object is kept, so a later addMainOrderModels appends into that same
        // list.
        this.mainOrderModels = mainOrderModels;
        notifyDataSetChanged();
    }

    /**
     * Appends a further page to the shown rows, and redraws.
     */
    public void addMainOrderModels(List<MainOrderModels> mainOrderModels) {
        this.mainOrderModels.addAll(mainOrderModels);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mainOrderModels.size();
    }

    @Override
    public Object getItem(int i) {
        return mainOrderModels.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the row position, so after a replace the same id can name a different
        // order.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // With no row to recycle, the layout is inflated and its five TextViews are stored in a
        // holder set as the view's tag. Recycled rows then take that holder back instead of
        // searching again.
        if (view == null) {
            viewHodler = new ViewHodler();
            view = LayoutInflater.from(context).inflate(R.layout.item_main_order, null);
            viewHodler.tv_order_service_item = view.findViewById(R.id.tv_order_service_item);
            viewHodler.tv_order_service_addr = view.findViewById(R.id.tv_order_service_addr);
            viewHodler.tv_order_service_point = view.findViewById(R.id.tv_order_service_point);
            viewHodler.tv_order_service_car = view.findViewById(R.id.tv_order_service_car);
            viewHodler.tv_order_list_create_time = view.findViewById(R.id.tv_order_list_create_time);
            view.setTag(viewHodler);
        } else {
            viewHodler = (ViewHodler) view.getTag();
        }

        MainOrderModels order = mainOrderModels.get(i);

        viewHodler.tv_order_service_item.setText(order.getService_name());
        viewHodler.tv_order_service_addr.setText(order.getAddress());
        viewHodler.tv_order_service_point.setText(order.getPoint_name());
        viewHodler.tv_order_service_car.setText(order.getCar_info().showCar());
        viewHodler.tv_order_list_create_time.setText(order.getCreate_time_cn());
        return view;
    }

    class ViewHodler {
        TextView tv_order_service_item;
        TextView tv_order_service_addr;
        TextView tv_order_service_point;
        TextView tv_order_service_car;
        TextView tv_order_list_create_time;
    }
}
