package com.sydanor.topmerchant.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.models.AccountOPModel;

/**
 * Lists account entries with their name, time and signed amount. The tag picks the sign and the
 * colour of the amount. The Context is kept for ContextCompat colour lookups.
 */
public class DetailOfIncomeAdapter extends BaseQuickAdapter<AccountOPModel,BaseViewHolder> {
    private Context context;

    public DetailOfIncomeAdapter(Context context) {
        super(R.layout.item_transaction_record,null);

        this.context = context ;
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountOPModel item) {
        helper.setText(R.id.tr_item_desc_tv,item.getAccount_name());
        helper.setText(R.id.tr_item_time_tv,item.getCreate_time_cn());
        // Tag 1 shows a "+" amount in the first colour, and tag 2 shows a "-" amount in the
        // second. Any other tag sets neither the text nor the colour of the amount view.
        if(item.getTag()==1){
            helper.setText(R.id.tr_item_money_tv,"+" + item.getAmount());
            helper.setTextColor(R.id.tr_item_money_tv, ContextCompat.getColor(context, R.color.color_ffd100));

        }else if(item.getTag()==2){
            helper.setText(R.id.tr_item_money_tv,"-" +item.getAmount());
            helper.setTextColor(R.id.tr_item_money_tv,ContextCompat.getColor(context,R.color.color_333));
        }
    }
}
