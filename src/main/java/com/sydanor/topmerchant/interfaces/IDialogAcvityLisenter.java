/*
 * Listener with two action callbacks and one for closing a dialog.
 */
package com.sydanor.topmerchant.interfaces;

public interface IDialogAcvityLisenter {
    void actiona();

    void actionb();

    void closeDialog();
}
