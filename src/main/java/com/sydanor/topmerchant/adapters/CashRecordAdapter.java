/*
 * Fills each cash-withdrawal row of a BaseQuickAdapter list, which calls convert for every bound
 * row. The account label depends on the pay type: bank accounts show only the last four digits,
 * and other accounts have their middle digits masked. The state text is coloured by the numeric
 * state. The Context passed in is kept to look up colour resources.
 */
package com.sydanor.topmerchant.adapters;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.models.GetCashRecordModels;

public class CashRecordAdapter extends BaseQuickAdapter<GetCashRecordModels, BaseViewHolder> {


    private Context context;

    public CashRecordAdapter(Context context) {
        super(R.layout.item_cash_record, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCashRecordModels item) {

        // Pay type 1 gets the bank-name label. For example, "6222021234567890" (16 chars) shows
        // "7890". A number of four or fewer characters is shown whole.
        if (item.getPay_type_type() == 1) {
            if (item.getAccount_number().length() > 4) {
                String lastFour = item.getAccount_number().substring(item.getAccount_number().length() - 4, item.getAccount_number().length());

                helper.setText(R.id.tv_name_namber, "提现-到" + item.getAccount_bank() + "（" + lastFour + "）");
            } else {
                helper.setText(R.id.tv_name_namber, "提现-到" + item.getAccount_bank() + "（" + item.getAccount_number() + "）");
            }
        } else {
            // Masking keeps chars 0–2, swaps chars 3–6 for four asterisks and keeps the rest. For
            // example, "13812345678" becomes "138****5678". Numbers of seven or fewer characters
            // are shown unmasked.
            if (item.getAccount_number().length() > 7) {

                String start = item.getAccount_number().substring(0, 3);
                String end = item.getAccount_number().substring(7, item.getAccount_number().length());
                String masked = start + "****" + end;
                helper.setText(R.id.tv_name_namber, "提现-到支付宝（" + masked + "）");

            }else {
                helper.setText(R.id.tv_name_namber, "提现-到支付宝（" + item.getAccount_number() + "）");

            }


        }
        // States 2 and 4 share one colour and 3 gets another. Every other value falls through to
        // the third colour, so each row resets the colour of a recycled view.
        if (item.getState() == 2||item.getState()==4) {

            helper.setTextColor(R.id.tv_record_state, context.getResources().getColor(R.color.color_fbbc0f));
        } else if (item.getState() == 3) {
            helper.setTextColor(R.id.tv_record_state, context.getResources().getColor(R.color.color_333));

        } else {
            helper.setTextColor(R.id.tv_record_state, context.getResources().getColor(R.color.color_46c194));

        }

        helper.setText(R.id.tv_money, "¥" + item.getCash_amount());
        helper.setText(R.id.tv_time, item.getCreate_time_cn());
        helper.setText(R.id.tv_record_state, item.getState_cn());

    }
}
