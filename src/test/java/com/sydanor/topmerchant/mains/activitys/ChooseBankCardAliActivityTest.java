/*
 * Tests the payout account screen against the StubServer's seeded accounts: listing them, deleting
 * one after a confirm dialog, adding a bank card through the type dialog and the bank picker, and
 * masking card and Alipay numbers. Changes made through the screen are confirmed either on the
 * server with post or on the screen after it reloads. accountsAreMasked instead adds accounts
 * directly through the server before the screen opens.
 */
package com.sydanor.topmerchant.mains.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.sydanor.topmerchant.AppTestCase;
import com.sydanor.topmerchant.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Payout accounts, and adding one through the type dialog. */
public class ChooseBankCardAliActivityTest extends AppTestCase {

    @Test
    public void listsAccountsAndDeletesAfterConfirm() throws Exception {
        String sso = login();
        ChooseBankCardAliActivity c = Robolectric.buildActivity(ChooseBankCardAliActivity.class).setup().get();
        waitForText(c, "支付宝（138****8000）");
        assertTrue(texts(c).containsAll(List.of("中国工商银行（0123）储蓄卡", "招商银行（5678）储蓄卡")));
        ((RecyclerView) c.findViewById(R.id.lv_bank_ali)).getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete goes through the server asynchronously, so the test first waits for the row
        // to leave the list, then asks the server whether the full card number is gone.
        waitFor(() -> !texts(c).contains("中国工商银行（0123）储蓄卡"));
        assertFalse(post("partner/payTypeList", "sso", sso).contains("6222021234567890123"));
    }

    @Test
    public void addsBankCardChosenFromBankList() throws Exception {
        login();
        ActivityController<ChooseBankCardAliActivity> controller = Robolectric.buildActivity(ChooseBankCardAliActivity.class).setup();
        ChooseBankCardAliActivity c = controller.get();
        c.findViewById(R.id.tv_add_account).performClick();
        // Cancelling, as the back key would, must leave the screen able to show the dialog again;
        // the second click below checks that.
        ShadowDialog.getLatestDialog().cancel(); // the back key
        shadowOf(Looper.getMainLooper()).idle();
        c.findViewById(R.id.tv_add_account).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_bank).performClick();
        // The choose-bank option only records an intent for AddBankCardActivity, so the test
        // launches that activity itself from the recorded intent.
        AddBankCardActivity add = launch(nextStarted(c), AddBankCardActivity.class);
        assertTrue(texts(add).contains("添加银行卡"));
        add.findViewById(R.id.rela_choose_bank).performClick();
        // The bank list appears asynchronously and uses the support AlertDialog, unlike the
        // platform dialog used for deletes, so the test waits for that type.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        ListView banks = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("中国银行", banks.getAdapter().getItem(3));
        // Index 3 was just checked to be 中国银行, so the chosen bank is known.
        shadowOf(banks).performItemClick(3);
        assertTrue(texts(add).contains("中国银行"));
        ((EditText) add.findViewById(R.id.ed_real_name)).setText("李明");
        ((EditText) add.findViewById(R.id.ed_id_number)).setText("440305198801011234");
        ((EditText) add.findViewById(R.id.ed_card_number)).setText("6216600011114321");
        add.findViewById(R.id.btn_add_card).performClick();
        waitForToast("添加成功");
        assertTrue(add.isFinishing());
        // Pausing and resuming the list screen makes it show the new card, listed by its last four
        // digits, 4321.
        controller.pause().resume();
        waitForText(c, "中国银行（4321）储蓄卡");
    }

    /** ChooseBankCardAliAdapter: a card by its last four digits, Alipay masked past seven characters. */
    @Test
    public void accountsAreMasked() throws Exception {
        String sso = login();
        // Each row is type, account number and bank: type 1 is a card and type 2 is Alipay. The
        // two Alipay numbers sit on either side of the seven-character limit.
        String[][] added = {{"1", "1234", "平安银行"}, {"2", "1234567", ""}, {"2", "12345678", ""}};
        for (String[] a : added) {
            post("partner/addPayType", "sso", sso, "type", a[0], "real_name", "李明", "id_number", "1",
                    "account_number", a[1], "account_bank", a[2]);
        }
        ChooseBankCardAliActivity c = Robolectric.buildActivity(ChooseBankCardAliActivity.class).setup().get();
        // 12345678 has eight characters, so it shows its first three, four stars and its last one;
        // 1234567 is shown whole.
        waitForText(c, "支付宝（123****8）");
        assertTrue(texts(c).containsAll(List.of("平安银行（1234）储蓄卡", "支付宝（1234567）")));
    }
}
