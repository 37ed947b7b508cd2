/*
 * Withdrawal screen that shows the withdrawable balance and submits cash-out requests. initData
 * wires the listeners, disables the cash button and calls getCash, whose response fills the limit
 * labels, stores the maximum amount and enables the button when the server state is nonzero.
 * Picking an account opens ChooseBankCardAliActivity, and its result sets pay_type_id and shows a
 * masked account label. toCash needs an amount and a chosen account, then posts a signed apply
 * request. On success it reloads the state and shows a hint dialog whose button opens the
 * withdrawal records.
 */
package com.sydanor.topmerchant.mains.activitys;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.base.https.SimpleCallback;
import com.sydanor.topmerchant.base.mains.BaseActivity;
import com.sydanor.topmerchant.models.CashResultModel;
import com.sydanor.topmerchant.models.CashStateModels;
import com.sydanor.topmerchant.utils.AndroidUtil;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.Map;
import java.util.TreeMap;

/**
 * 提现
 */
public class WithdrawalActivity extends BaseActivity implements View.OnClickListener,TextWatcher{
    /**
     * Inflated content of the most recent hint dialog.
     */
    private  View view;
    /**
     * Most recent hint dialog; the dismiss_dialog click closes it.
     */
    private Dialog dialog;
    @BindView(R.id.ib_back)
    ImageView ib_back;

    @BindView(R.id.tv_balance)
    TextView tv_balance;

    @BindView(R.id.btn_cash)
    Button btn_cash;

    @BindView(R.id.ed_withdrawal_money)
    EditText ed_withdrawal_money;

    @BindView(R.id.tv_withdrawal_all)
    TextView tv_withdrawal_all;

    @BindView(R.id.tv_can_withdrawal)
    TextView tv_can_withdrawal;

    @BindView(R.id.account)
    TextView tv_account;

    @BindView(R.id.tv_common_title)
    TextView tv_common_title;

    @BindView(R.id.tv_common_right)
    TextView tv_common_right;

    @BindView(R.id.include11)
    Toolbar toolbars;

    /**
     * -1 means no account has been chosen, and toCash refuses to submit until onActivityResult
     * stores a real id.
     */
    private long pay_type_id = -1L;
    /**
     * Account kind from the picker: 1 is a bank card, 2 is 支付宝; it picks the masking rule.
     */
    private int type;
    private String account_number;
    private String bank;
    private boolean visiFlag = true;

    /**
     * Withdrawable amount as the server sent it; it stays null until a getCash call succeeds.
     */
    private String maxCanCashMoney;


    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_p;
    }

    @Override
    protected void initData() {

        ImmersionBar.setTitleBar(this,toolbars);

        // This activity is the text watcher, but its three callbacks are empty, so typing does not
        // change the button state.
        ed_withdrawal_money.addTextChangedListener(this);

        tv_common_title.setText("立即提现");

        tv_common_right.setVisibility(View.VISIBLE);
        tv_common_right.setText("提现记录");
        btn_cash.setOnClickListener(this);
        tv_withdrawal_all.setOnClickListener(this);
        ib_back.setOnClickListener(this);
        tv_common_right.setOnClickListener(this);
        tv_account.setOnClickListener(this);

        //默认不能提现
        btn_cash.setClickable(false);
        btn_cash.setAlpha(0.5f);

        // The request is asynchronous, so the button stays disabled until a response arrives with
        // a nonzero state.
        getCash();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).navigationBarColor(R.color.color_white).init();
    }

    @Override
    public void onClick(View view) {
        // One listener serves the screen views and also the dismiss_dialog button inside the hint
        // dialog, which showHintDialog registers.
        switch (view.getId()){
            case R.id.tv_withdrawal_all:
                // Before getCash succeeds the value is null and the tap does nothing.
                if(maxCanCashMoney != null){
                    ed_withdrawal_money.setText(maxCanCashMoney);
                }

                break;
            case R.id.btn_cash:
                toCash();
                break;
            case R.id.ib_back:
                finish();
                break;
            case R.id.account: //选择银行卡，支付宝账号
                // The extra type=2 and request code 2 go to the picker; onActivityResult checks
                // neither the request code nor the result code.
                Intent intent = new Intent(this,ChooseBankCardAliActivity.class);
                intent.putExtra("type",2);
                startActivityForResult(intent,2);
                break;
            case R.id.tv_common_right:

                startActivity(new Intent(this,CashRecordActivity.class));
                break;

            // Closes the hint dialog if one exists, then opens the withdrawal records.
            case R.id.dismiss_dialog:

                if (dialog != null) {
                    dialog.dismiss();
                }

                startActivity(new Intent(this,CashRecordActivity.class));
                break;
        }
    }

    /**
     * 获取提现信息
     */
    private void getCash(){

        // The sorted map gives a fixed key order for the signature, as in the other requests.
        Map<String, String> map = new TreeMap<>();
        map.put("sso",account.getSso());
        map.put("username", account.getUsername());
        String sign = AndroidUtil.md5(map);


        Kalle.post("https://www.merchant.example/api/index.php?r=partner/getCashState")
                .param("username", account.getUsername())
                .param("sso", account.getSso())
                .param("sign",sign).perform(new SimpleCallback<CashStateModels>(this) {

            @Override
            public void onResponse(SimpleResponse<CashStateModels, String> response) {

                // A failed response leaves the labels, maxCanCashMoney and the button as they
                // were.
                if(response.isSucceed()){
                    CashStateModels models = response.succeed();
                    tv_balance.setText("提现金额必须大于等于"+models.getMin_can_cash_amount()+"元,每周一开放提现");
                    tv_can_withdrawal.setText("可提现金额 "+models.getCan_cash_amount()+"元，");
                    maxCanCashMoney = models.getCan_cash_amount();
                    // State 0 disables the button and any other value enables it.
                    if(models.getState() == 0){
                        btn_cash.setClickable(false);
                        btn_cash.setAlpha(0.5f);
                    }else {
                        btn_cash.setClickable(true);
                        btn_cash.setAlpha(1f);
                    }

                }

            }
        });
    }

    /**
     * 申请提现
     */
    private void toCash(){

        String amount = ed_withdrawal_money.getText().toString();
        // Only an empty field is rejected; the text is sent as typed, with no numeric check or
        // comparison against maxCanCashMoney here.
        if(amount.equals("")){
            AndroidUtil.showToast("请输入金额");
            return;
        }
        if(pay_type_id == -1){
            AndroidUtil.showToast("请选择提款账户");
            return;
        }

        // The progress dialog shown here is hidden first thing in the response callback, whatever
        // the outcome.
        showDialog("");
        Map<String, String> map = new TreeMap<>();
        map.put("sso",account.getSso());
        map.put("username", account.getUsername());
        // The id is turned into a string for the signature, while the request param carries it as
        // a long.
        map.put("pay_type_id", String.valueOf(pay_type_id));
        map.put("cash_amount", amount);
        String sign = AndroidUtil.md5(map);

        Kalle.post("https://www.merchant.example/api/index.php?r=partner/addCashApply")
                .param("username", account.getUsername())
                .param("sso", account.getSso())
                .param("pay_type_id",pay_type_id)
                .param("cash_amount",amount)
                .param("sign",sign).perform(new SimpleCallback<CashResultModel>(this) {

            @Override
            public void onResponse(SimpleResponse<CashResultModel, String> response) {
                hideDialog();
                if(response.isSucceed()){
                    // Reloads the state so the withdrawable amount and button reflect the new
                    // request.
                    getCash();
                    showHintDialog();
                    AndroidUtil.showToast("提现成功");


                }else {
                    // The failure message from the response is shown as a toast.
                    AndroidUtil.showToast(response.failed());
                }


            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result that carries data is used; if the pay_type_id extra is missing it becomes -1
        // again, which blocks toCash.
        if(data != null){
            try {
                pay_type_id = data.getLongExtra("pay_type_id",-1);
                type =data.getIntExtra("type",-1);


                account_number = data.getStringExtra("account_number");
                String maskedNumber = null;
                // Type 1 shows the last four characters, e.g. "6222021234567890" gives "7890", and
                // reads the bank name. Type 2 keeps the first three, adds "****" and the text from
                // index 7, e.g. "13812345678" gives "138****5678". Any other type leaves
                // maskedNumber null and bank unchanged from the last pick.
                switch (type){
                    case 1:

                        maskedNumber = account_number.substring(account_number.length() - 4 , account_number.length());
                        bank = data.getStringExtra("bank");

                        break;
                    case 2:
                        bank = "支付宝";
                        if(account_number.length() > 7){
                            maskedNumber =  account_number.substring(0, 3) + "****" + account_number.substring(7,account_number.length());
                        }else {
                            maskedNumber = account_number;
                        }

                        break;
                }

                tv_account.setText(bank+"("+maskedNumber+")");
                tv_account.setTextColor(getResources().getColor(R.color.color_fbbc0f));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * 提款申请已提交
     */
    private void showHintDialog() {//弹窗

        // A new dialog is built on every success and replaces the stored reference.
        dialog = new Dialog(this, R.style.dialogStyleone);
        view = LayoutInflater.from(this).inflate(R.layout.dialog_withdrawal_hint,
                null);



        view.findViewById(R.id.dismiss_dialog).setOnClickListener(this);


        // Touching outside does not close it, so the dismiss_dialog button, which also opens the
        // records, is the way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.show();

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
