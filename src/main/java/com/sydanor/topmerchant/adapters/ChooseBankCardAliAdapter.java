/*
 * Shows each payout account the user can choose. Type 1 rows show the bank name, the last four
 * digits and a fixed suffix. Other types show the Alipay prefix with a masked number.
 */
package com.sydanor.topmerchant.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.models.GetPayTypeListModels;

public class ChooseBankCardAliAdapter extends BaseQuickAdapter<GetPayTypeListModels, BaseViewHolder> {

    public ChooseBankCardAliAdapter() {
        super(R.layout.item_rv_bank_ali, null);

    }

    @Override
    protected void convert(BaseViewHolder helper, GetPayTypeListModels item) {


        if (item.getType() == 1) {

            // The last four characters are taken straight from the end. For example,
            // "6222021234567890" gives "7890".
            String lastFour = item.getAccount_number().substring(item.getAccount_number().length() - 4, item.getAccount_number().length());

            helper.setText(R.id.tv_name, item.getAccount_bank() + "（" + lastFour + "）储蓄卡");

        } else {
            // Same masking as the cash record list. Characters 3–6 become "****", so "13812345678"
            // shows as "138****5678". Shorter numbers are shown whole.
            if (item.getAccount_number().length() > 7) {

                String start = item.getAccount_number().substring(0, 3);
                String end = item.getAccount_number().substring(7, item.getAccount_number().length());
                String masked = start + "****" + end;
                helper.setText(R.id.tv_name, "支付宝（" + masked + "）");

            }else {
                helper.setText(R.id.tv_name, "支付宝（" + item.getAccount_number() + "）");

            }


        }


    }
}
