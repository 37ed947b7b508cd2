/*
 * Holds an sso string, without JSON annotations or Parcelable support.
 */
package com.sydanor.topmerchant.models;

public class LoginModels{
    private String sso;

    public void setSso(String sso) {
        this.sso = sso;
    }

    public String getSso() {
        return sso;
    }

}
