/*
 * Tests the withdrawal screen against the stub server's balance. open() launches it and waits for
 * the balance label, so each test logs in first. The full-withdrawal test picks a payout account
 * through ChooseBankCardAliActivity, hands that screen's result back by hand with receiveResult,
 * withdraws everything and then checks the remaining balance on the server. The other tests check
 * the input toasts and how onActivityResult shows the chosen account.
 */
package com.sydanor.topmerchant.mains.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.sydanor.topmerchant.AppTestCase;
import com.sydanor.topmerchant.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Withdrawing to a chosen payout account. */
public class WithdrawalActivityTest extends AppTestCase {

    private WithdrawalActivity open() {
        WithdrawalActivity w = launch(new Intent(RuntimeEnvironment.getApplication(), WithdrawalActivity.class), WithdrawalActivity.class);
        // The balance label, with its trailing comma, is awaited so that the balance request has
        // finished.
        waitForText(w, "可提现金额 1286.50元，");
        return w;
    }

    @Test
    public void withdrawsAllToChosenAccount() throws Exception {
        String sso = login();
        WithdrawalActivity w = open();
        assertTrue(texts(w).contains("提现金额必须大于等于100.00元,每周一开放提现"));
        assertTrue(w.findViewById(R.id.btn_cash).isClickable());
        w.findViewById(R.id.account).performClick();
        Intent request = nextStarted(w);
        ChooseBankCardAliActivity c = launch(request, ChooseBankCardAliActivity.class);
        waitForText(c, "招商银行（5678）储蓄卡");
        ((RecyclerView) c.findViewById(R.id.lv_bank_ali)).getChildAt(2).performClick();
        // The chooser's result code and intent are delivered to the withdrawal screen for the
        // request it started.
        shadowOf(w).receiveResult(request, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        assertTrue(texts(w).contains("招商银行(5678)"));
        // Withdraw-all copies the whole balance into the amount box with two decimals.
        w.findViewById(R.id.tv_withdrawal_all).performClick();
        assertEquals("1286.50", ((EditText) w.findViewById(R.id.ed_withdrawal_money)).getText().toString());
        w.findViewById(R.id.btn_cash).performClick();
        // After the withdrawal the screen reloads the balance as zero, and the server reports the
        // same.
        waitForText(w, "可提现金额 0.00元，");
        assertEquals("0.00", JSON.parseObject(post("partner/getCashState", "sso", sso)).getString("can_cash_amount"));
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        // Dismissing the success dialog opens the cash records.
        hint.findViewById(R.id.dismiss_dialog).performClick();
        assertEquals(CashRecordActivity.class, shadowOf(nextStarted(w)).getIntentClass());
    }

    @Test
    public void emptyAmountOrNoAccountGivesToast() throws Exception {
        login();
        WithdrawalActivity w = open();
        // With the amount box empty, the amount check fires first.
        w.findViewById(R.id.btn_cash).performClick();
        waitForToast("请输入金额");
        ((EditText) w.findViewById(R.id.ed_withdrawal_money)).setText("100");
        // With an amount entered but no account chosen, the account check fires next.
        w.findViewById(R.id.btn_cash).performClick();
        waitForToast("请选择提款账户");
    }

    /** The chosen account as onActivityResult shows it. */
    @Test
    public void chosenAccountIsMasked() throws Exception {
        login();
        WithdrawalActivity w = open();
        // A type 1 bank account shows the bank and the last four digits, so 6222021234567890123
        // gives (0123). An 11-character type 2 account keeps its first three and last four
        // characters with four stars between them, and a 7-character one is shown whole.
        String[][] cases = {{"1", "6222021234567890123", "工行(0123)"}, {"2", "12345678901", "支付宝(123****8901)"},
                {"2", "1234567", "支付宝(1234567)"}};
        for (String[] c : cases) {
            int type = Integer.parseInt(c[0]);
            // Request code 2 is used, with the type doubling as the result code and as the type
            // extra.
            w.onActivityResult(2, type, new Intent().putExtra("type", type).putExtra("pay_type_id", 1L)
                    .putExtra("bank", "工行").putExtra("account_number", c[1]));
            assertEquals(c[2], ((TextView) w.findViewById(R.id.account)).getText().toString());
        }
    }
}
