/*
 * Shows a dialog anchored to the bottom of the screen with three tappable views: take photo,
 * choose photo and close. Each tap is passed on to the listener given to setLisenter. showDialog
 * first dismisses any dialog this instance still has on screen, then builds and shows a new one
 * and sets its content and window. Every tap calls the listener, dismisses the dialog and nulls
 * the context, dialog, listener and window, so one instance serves a single dialog. setLisenter
 * must be called before the first tap, because onClick calls the listener without a null check.
 */
package com.sydanor.topmerchant.mains.dialogs;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.interfaces.IDialogAcvityLisenter;
import com.sydanor.topmerchant.utils.AndroidUtil;

public class DialogChoosePic implements View.OnClickListener {

    private Context context;
    private Window window;
    private AlertDialog mAlertDialog;

    private IDialogAcvityLisenter lisenter;

    public DialogChoosePic(Context context) {
        this.context = context;
    }

    public void showDialog() {
        // A dialog still on screen from an earlier call is dismissed first, so only one stays
        // visible.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        mAlertDialog = new AlertDialog.Builder(context, R.style.MyDialog).create();
        mAlertDialog.show();

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_photo, null);
        mAlertDialog.setContentView(view);
        mAlertDialog.setCanceledOnTouchOutside(false);
        // Neither the back key nor a tap outside closes it, so the only ways out are the three
        // views wired below.
        mAlertDialog.setCancelable(false);

        // getWindow is read after show(), and gravity, alpha, animation and size are applied to
        // that live window.
        window = mAlertDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1f;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.BottomDialog);

        // Full screen width, 150dp tall.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(context, 150.0f));

        TextView tv_take_photo = view.findViewById(R.id.tv_take_photo);
        TextView tv_choose_photo = view.findViewById(R.id.tv_choose_photo);
        ImageView img_close_dialog = view.findViewById(R.id.img_close_dialog);

        tv_take_photo.setOnClickListener(this);
        tv_choose_photo.setOnClickListener(this);
        img_close_dialog.setOnClickListener(this);

    }

    public void setLisenter(IDialogAcvityLisenter lisenter) {
        this.lisenter = lisenter;
    }

    @Override
    public void onClick(View view) {
        // The three branches differ only in the listener method they call: take photo calls
        // actionb, choose photo calls actiona and close calls closeDialog. The listener runs
        // before the dialog is dismissed and the fields are nulled.
        switch (view.getId()) {
            case R.id.tv_take_photo:
                lisenter.actionb();
                if (mAlertDialog != null && mAlertDialog.isShowing()) {
                    mAlertDialog.dismiss();
                }
                context = null;
                mAlertDialog = null;
                lisenter = null;
                window = null;
                break;
            case R.id.tv_choose_photo:
                lisenter.actiona();
                if (mAlertDialog != null && mAlertDialog.isShowing()) {
                    mAlertDialog.dismiss();
                }
                context = null;
                mAlertDialog = null;
                lisenter = null;
                window = null;
                break;
            case R.id.img_close_dialog:
                lisenter.closeDialog();
                if (mAlertDialog != null && mAlertDialog.isShowing()) {
                    mAlertDialog.dismiss();
                }
                context = null;
                mAlertDialog = null;
                lisenter = null;
                window = null;
                break;
        }
    }


}
