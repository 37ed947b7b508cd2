/*
 * Base for the app's activities that fixes the startup order: register with BaseApp, take the
 * cached account from PartnerCache, inflate the subclass layout, bind views, style the system
 * bars, then run the initData hook. It also owns a lazily built message dialog, a loading dialog
 * and an input method manager, and onDestroy dismisses the dialogs and unregisters from BaseApp,
 * mirroring the registration in onCreate.
 */
package com.sydanor.topmerchant.base.mains;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.sydanor.topmerchant.R;
import com.yanzhenjie.album.widget.LoadingDialog;

import me.yokeyword.fragmentation.SupportActivity;

public abstract class BaseActivity extends SupportActivity {
    private Dialog dialog;

    protected Account account;
    protected LoadingDialog loadingDialog;
    private InputMethodManager mInputMethodManager;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApp.getInstance().add(this);
        // May be null when PartnerCache holds no stored account model.
        account = PartnerCache.getInstance().getAccount();
        setContentView(getLayoutId());
        // Must follow setContentView, since binding looks up views in the inflated layout.
        ButterKnife.bind(this); // 绑定ButterKnife
        initImmersionBar();
        initData();
    }


    /**
     * Empty hook run last in onCreate, after binding, so overrides can use bound views.
     */
    protected void initData() {



    }

    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.color_white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    public abstract int getLayoutId();




    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish and hides the keyboard for the currently focused view, if there
        // is one.
        hideSoftKeyBoard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // hideSoftKeyBoard fetches the manager again if it is called after this.
        mInputMethodManager = null;
        ImmersionBar.with(this).destroy();
        // Dismisses the showing dialogs before the activity goes away, so their windows do not
        // outlive the activity.
        hideDialog();
        hideLoadingDialog();
        BaseApp.getInstance().remove(this);
    }

    /***
     * 隐藏软键盘
     */
    public void hideSoftKeyBoard() {
        final View view = getCurrentFocus();
        if (mInputMethodManager == null)
            mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && mInputMethodManager != null)
            mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);


    }

    /**
     * One dialog is built on first use and reused; each call replaces its message text.
     */
    public void showDialog(String msg) {
        if (dialog == null) {
            dialog = createDialog();
        }
        ((TextView) dialog.findViewById(R.id.menuRefreshMesTv)).setText(msg);
        dialog.show();
    }

    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }


    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    private Dialog createDialog() {
        Dialog dialog = new Dialog(this, R.style.dialog);
        View v = getLayoutInflater().inflate(R.layout.common_loading_dialog, null);
        TextView messageView = v.findViewById(R.id.menuRefreshMesTv);
        messageView.setText("");
        dialog.setContentView(v);
        // Cancelable, so the back key dismisses it.
        dialog.setCancelable(true);
        return dialog;
    }
}
