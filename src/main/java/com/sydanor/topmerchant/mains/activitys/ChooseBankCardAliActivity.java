/*
 * Lists the merchant's withdrawal accounts and lets the user pick one, add one, or delete one. The
 * list comes from partner/payTypeList and is fetched again in every onResume, so returning from
 * AddBankCardActivity shows a newly added account. The add button opens a bottom dialog whose bank
 * and Alipay choices start AddBankCardActivity with type 1 or 2. A tap on an item returns it to
 * the caller through setResult. A long press confirms, then deletes through partner/deletePayType
 * and reloads the list.
 */
package com.sydanor.topmerchant.mains.activitys;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.adapters.ChooseBankCardAliAdapter;
import com.sydanor.topmerchant.base.config.UrlConfig;
import com.sydanor.topmerchant.base.https.SimpleCallback;
import com.sydanor.topmerchant.base.mains.BaseActivity;
import com.sydanor.topmerchant.models.GetPayTypeListModels;
import com.sydanor.topmerchant.models.GetPayTypeListModelsWrapper;
import com.sydanor.topmerchant.utils.AndroidUtil;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ChooseBankCardAliActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {
    @BindView(R.id.lv_bank_ali)
    RecyclerView lv_bank_ali;
    @BindView(R.id.tv_add_account)
    TextView rela_add_account;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.rela_title)
    Toolbar toolbars;
    @BindView(R.id.ib_back)
    ImageView ib_back;
    /**
     * The account-type picker dialog while it is open; null otherwise, and every close path resets
     * it so the next tap builds a fresh one.
     */
    private Dialog dialog;
    private BaseQuickAdapter baseQuickAdapter;
    /**
     * Type chosen in the picker: 1 for bank, 2 for Alipay, and -1 when none has been chosen.
     */
    private int accountType = -1;

    /**
     * Wires the views. The activity itself is the click listener for the back and add buttons, and
     * later for the dialog's views too, so onClick must tell them apart by id.
     */
    @Override
    protected void initData() {
        ImmersionBar.setTitleBar(this,toolbars);
        lv_bank_ali.setLayoutManager(new LinearLayoutManager(this));
        tv_common_title.setText("提款账户");
        ib_back.setOnClickListener(this);
        rela_add_account.setOnClickListener(this);
        baseQuickAdapter = new ChooseBankCardAliAdapter();
        lv_bank_ali.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(this);
        baseQuickAdapter.setOnItemLongClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.color_white)
                .init();
    }

    /**
     * Reloads on every resume rather than once, so the list stays current after returning from
     * other screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getpayTypeList();
    }

    /**
     * Fetches the accounts with a request signed over sso and username, and replaces the whole
     * adapter list with the result; a missing session account sends nothing.
     */
    private void getpayTypeList() {
        if (account != null) {
            Map<String, String> values = new TreeMap<>();
            values.put("sso", account.getSso());
            values.put("username", account.getUsername());
            String sign = UrlConfig.md5(values);
            Kalle.post("https://www.shop-api.example/api/index.php?r=partner/payTypeList")
                    .param("username", account.getUsername())
                    .param("sso", account.getSso())
                    .param("sign", sign)
                    .perform(new SimpleCallback<GetPayTypeListModelsWrapper>(this) {
                @Override
                public void onResponse(SimpleResponse<GetPayTypeListModelsWrapper, String> response) {
                    if (response.isSucceed()) {
                        GetPayTypeListModelsWrapper wrapper = response.succeed();
                        List<GetPayTypeListModels> modelsList = wrapper.getModelsList();
                        // A null list leaves the rows currently shown in place.
                        if (modelsList == null) {
                            return;
                        }
                        baseQuickAdapter.setNewData(modelsList);
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_choosebankcard_ali_;
    }

    /**
     * Handles clicks from both the activity's views and the picker dialog's views, since the same
     * listener is registered on both.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_ali:
                // Choosing Alipay records type 2 and opens the add screen with it; the bank case
                // below does the same with 1.
                accountType = 2;
                intentAddAccount(accountType);
                break;
            case R.id.tv_choose_bank:
                accountType = 1;
                intentAddAccount(accountType);
                break;
            case R.id.tv_add_account:
                showSelectAccountDialog();
                break;
            case R.id.ib_back:
                finish();
                break;
            // The close icon dismisses the picker and clears both the dialog and the chosen type,
            // so a later add starts from scratch.
            case R.id.id_close_dialog:
                if (dialog != null) {
                    dialog.dismiss();
                    accountType = -1;
                    dialog = null;
                }
                break;
        }
    }


    /**
     * Closes the picker first, so it is not left open behind the add screen, then passes the
     * chosen type as the "type" extra.
     */
    private void intentAddAccount(int type) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        Intent intent = new Intent(this, AddBankCardActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }


    /**
     * Builds the picker only when none exists, so repeated taps on add while it is open do not
     * stack dialogs.
     */
    private void showSelectAccountDialog() {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.dialogStyleone);
            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(R.layout.dialog_select_account, null);
            ImageView imageView = view.findViewById(R.id.id_close_dialog);
            TextView tv_choose_bank = view.findViewById(R.id.tv_choose_bank);
            TextView tv_choose_ali = view.findViewById(R.id.tv_choose_ali);
            imageView.setOnClickListener(this);
            tv_choose_bank.setOnClickListener(this);
            tv_choose_ali.setOnClickListener(this);
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            // The window sits at the bottom and is stretched to the screen width from
            // AndroidUtil.getSceenWidth.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = AndroidUtil.getSceenWidth(this);
            window.setAttributes(params);
            // The back key or a touch outside cancels the picker; the next add tap builds a new one.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    accountType = -1;
                    dialog = null;
                }
            });
            dialog.show();
        }

    }

    /**
     * Deletes one account by id behind a progress dialog, then reloads the list on success.
     */
    private void deletPaytype(long pay_type_id) {
        if (account == null) {
            return;
        }
        showDialog("");
        Map<String, String> values = new TreeMap<>();
        values.put("sso", account.getSso());
        values.put("username", account.getUsername());
        // The id is signed as its decimal string, e.g. 42 becomes "42", while the request sends it
        // as a long param.
        values.put("pay_type_id", String.valueOf(pay_type_id));
        String sign = UrlConfig.md5(values);
        Kalle.post("https://www.shop-api.example/api/index.php?r=partner/deletePayType")
                .param("pay_type_id", pay_type_id)
                .param("username", account.getUsername())
                .param("sso", account.getSso())
                .param("sign", sign)
                .perform(new SimpleCallback<Object>(this) {
            @Override
            public void onResponse(SimpleResponse<Object, String> response) {
                // The progress dialog is hidden whether the call succeeded or failed.
                hideDialog();
                if (response.isSucceed()) {
                    AndroidUtil.showToast("删除成功");
                    getpayTypeList();
                    hideDialog();
                }
            }
        });
    }

    /**
     * Returns the tapped account to the caller. The result code is the account's type, and the
     * extras carry its id, bank and account number; then the screen closes.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GetPayTypeListModels getPayTypeListModels = (GetPayTypeListModels)adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("type", getPayTypeListModels.getType());
        intent.putExtra("pay_type_id", getPayTypeListModels.getId());
        // Concatenating with "" turns the bank value into a String, so a null value is sent as
        // "null".
        intent.putExtra("bank", getPayTypeListModels.getAccount_bank() + "");
        intent.putExtra("account_number", getPayTypeListModels.getAccount_number());
        setResult(getPayTypeListModels.getType(), intent);
        finish();

    }

    /**
     * Asks for confirmation before deleting. The item is read only when the user confirms, using
     * the position captured at the long press.
     */
    @Override
    public boolean onItemLongClick(final BaseQuickAdapter adapter, View view, final int position) {

        new AlertDialog.Builder(this).setTitle("提示").setMessage("删除该账号？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                GetPayTypeListModels getPayTypeListModels = (GetPayTypeListModels)adapter.getItem(position);
                deletPaytype(getPayTypeListModels.getId());
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        }).show();
        // Returning true consumes the long press, so the item's normal click does not also fire.
        return true;
    }
}
