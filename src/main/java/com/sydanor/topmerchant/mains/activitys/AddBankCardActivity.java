/*
 * Lets the merchant add a payout account, either a bank card (type 1) or Alipay (type 2), chosen
 * by the "type" intent extra. initData shapes the form for that type. Tapping the bank row fetches
 * the bank list and opens a single-column picker, whose choice is stored in account_bank. Tapping
 * the add button posts the form with a signature built from the same fields and closes the screen
 * on success. account_bank is the state shared between the picker and the submit step.
 */
package com.sydanor.topmerchant.mains.activitys;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.gyf.barlibrary.ImmersionBar;
import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.base.config.UrlConfig;
import com.sydanor.topmerchant.base.https.SimpleCallback;
import com.sydanor.topmerchant.base.mains.BaseActivity;
import com.sydanor.topmerchant.models.GetBankListModelsWraper;
import com.sydanor.topmerchant.utils.AndroidUtil;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class AddBankCardActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    ImageView ib_back;
    @BindView(R.id.tv_common_title)
    TextView tv_title;
    @BindView(R.id.tv_choose_bank)
    TextView tv_choose_bank;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.ed_real_name)
    EditText ed_real_name;
    @BindView(R.id.ed_id_number)
    EditText ed_id_number;
    @BindView(R.id.ed_card_number)
    EditText ed_card_number;
    @BindView(R.id.btn_add_card)
    Button btn_add_card;
    @BindView(R.id.rela_choose_bank)
    RelativeLayout rela_choose_bank;
    @BindView(R.id.toolbars)
    Toolbar toolbars;


    /**
     * Read from the intent in initData and sent unchanged as the "type" param; it is -1 when the
     * extra is missing.
     */
    private int type;
    /**
     * Only the picker fills this, so it stays empty for type 2 or when no bank was picked, and it
     * is sent either way.
     */
    private String account_bank = "";
    /**
     * Replaced by a newly built picker on every tap of the bank row.
     */
    private OptionsPickerView optionsPickerView;

    @Override
    protected void initData() {
        ImmersionBar.setTitleBar(this,toolbars);
        type = getIntent().getIntExtra("type", -1);
        // The row is hidden first, so any type other than 1 leaves it hidden. With type -1 the
        // title, hint and label keep whatever the layout gives them.
        rela_choose_bank.setVisibility(View.GONE);
        if (type == 1) {
            tv_title.setText("添加银行卡");
            rela_choose_bank.setVisibility(View.VISIBLE);
            ed_card_number.setHint("银行卡账号");
            tv_number.setText("卡号");
        } else if (type == 2) {
            tv_title.setText("添加支付宝");
            ed_card_number.setHint("支付宝账号");
            rela_choose_bank.setVisibility(View.GONE);
            tv_number.setText("支付宝账号");
        }
    }

    @OnClick({R.id.ib_back, R.id.btn_add_card,R.id.rela_choose_bank})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_add_card:
                addPayCard();
                break;
            case R.id.rela_choose_bank:
                // Closes any keyboard left open by the text fields before the picker appears.
                hideSoftKeyBoard();
                getCardList();
                break;
        }
    }


    /**
     * 添加支付方式
     */
    private void addPayCard() {
        String real_name = ed_real_name.getText().toString();
        String id_number = ed_id_number.getText().toString();
        String account_number = ed_card_number.getText().toString();
        // TreeMap hands the fields to UrlConfig.md5 sorted by key: account_bank, account_number,
        // id_number, real_name, sso, type, username. The same seven keys and values are also
        // posted below. A key added to one and not the other makes the signature cover different
        // data from what is sent.
        Map<String, String> temp = new TreeMap<>();
        temp.put("sso", account.getSso());
        temp.put("username", account.getUsername());
        temp.put("type", String.valueOf(type));
        temp.put("real_name", real_name);
        temp.put("id_number", id_number);
        temp.put("account_number", account_number);
        temp.put("account_bank", account_bank);
        String sign = UrlConfig.md5(temp);
        Kalle.post("https://www.carwash.example/api/index.php?r=partner/addPayType")
                .param("sso", account.getSso())
                .param("username", account.getUsername())
                .param("type", type)
                .param("real_name", real_name)
                .param("id_number", id_number)
                .param("account_number", account_number)
                .param("account_bank", account_bank)
                .param("sign", sign)
                .perform(new SimpleCallback<String>(this) {
                    // On failure the dialog closes and the screen stays open with its input. Only
                    // success shows a toast and finishes.
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        hideDialog();
                        if (response.isSucceed()) {
                            AndroidUtil.showToast("添加成功");
                            finish();
                        }
                    }
                });
        // perform is asynchronous, so the dialog appears here before onResponse can hide it.
        showDialog("");
    }

    /**
     * 获取银行列表
     */
    private void getCardList() {
        // Only sso and username are signed, and the post carries those two plus the sign.
        Map<String, String> temp = new TreeMap<>();
        temp.put("sso",account.getSso());
        temp.put("username",account.getUsername());
        String sign = UrlConfig.md5(temp);
        Kalle.post("https://www.carwash.example/api/index.php?r=partner/bankList")
                .param("username",account.getUsername())
                .param("sso",account.getSso())
                .param("sign",sign)
                .perform(new SimpleCallback<GetBankListModelsWraper>(this) {
                    @Override
                    public void onResponse(SimpleResponse<GetBankListModelsWraper, String> response) {
                        if(response.isSucceed()){
                            GetBankListModelsWraper wraper = response.succeed();
                            List<String> bankNames = wraper.getBank_list();
                            // A missing list leaves the bank row unchanged and opens no picker.
                            if(bankNames==null){
                                return;
                            }
                            initPickerView(bankNames);
                        }
                    }
                });
    }

    private void initPickerView(final List<String> bankNames) {
        OnOptionsSelectListener listener = new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // setPicker gets a single list, so only options1 matters. It indexes
                    // bankNames; for example, 2 selects the third bank name.
                    account_bank = bankNames.get(options1);
                    tv_choose_bank.setText(account_bank);
            }
        };
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, listener);
        optionsPickerBuilder.setCancelColor(getResources().getColor(R.color.color_666));
        optionsPickerBuilder.setContentTextSize(18); //字符串大小
        optionsPickerBuilder.setTextColorCenter(getResources().getColor(R.color.color_333));
        optionsPickerBuilder.setTextColorOut(getResources().getColor(R.color.color_999_153));
        optionsPickerBuilder.setLineSpacingMultiplier(2);
        optionsPickerBuilder.setSubmitColor(getResources().getColor(R.color.color_fbbc0f));
        optionsPickerView = optionsPickerBuilder.build();
        optionsPickerView.setPicker(bankNames);
        optionsPickerView.show();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void initImmersionBar() {
        // Keeps the system navigation bar white on this screen.
        ImmersionBar.with(this).navigationBarColor(R.color.color_white).init();
    }
}
