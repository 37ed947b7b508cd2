/*
 * Shows each staff member's name, their completed order count and their avatar. Glide loads the
 * avatar into a circular image.
 */
package com.sydanor.topmerchant.adapters;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.models.StaffListModels;
import com.sydanor.topmerchant.utils.GlideCircleTransform;

public class StaffListAdapter extends BaseQuickAdapter<StaffListModels, BaseViewHolder> {
    private Context context;

    public StaffListAdapter(Context context) {
        super(R.layout.item_staff_list, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, StaffListModels item) {
        holder.setText(R.id.tv_staff_name, item.getName());

        // Html.fromHtml greys only the text before and after the count, so the number itself keeps
        // the view's own text colour.
        holder.setText(R.id.tv_staff_service_amount, Html.fromHtml("<font color='#666666'>" + "已服务" + "</font>" + item.getComplete_num() + "<font color='#666666'>" + "单" + "</font>"));


        // The avatar is cross-faded in and cropped to a circle by GlideCircleTransform. The
        // placeholder image shows while it loads.
        Glide.with(mContext)
                .load(item.getAvatar())
                .crossFade()
                .transform(new BitmapTransformation[]{new GlideCircleTransform(context)})
                .placeholder(R.mipmap.icon_account_photo_default)
                .into((ImageView) holder.getView(R.id.img_staff_photo));


    }
}
