/*
 * Wraps a PartnerAccountModels for display: each getter re-reads the current model on every call,
 * stores the value in its matching field and returns it, so setAccountModels changes what the next
 * call returns. With no model most getters give an empty string, while getNickName returns
 * whatever it last stored. showPhone masks the username and getSalutation picks a greeting from
 * the device's current hour.
 */
package com.sydanor.topmerchant.base.mains;

import com.sydanor.topmerchant.models.PartnerAccountModels;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Account {

    /**
     * Last values produced by the getters; each is overwritten from the model on every call rather
     * than kept independently.
     */
    private String partnerPhone;
    private String nickName;
    private String sso;
    private String username;
    private String avatar;

    public PartnerAccountModels getAccountModels() {
        return accountModels;
    }

    public void setAccountModels(PartnerAccountModels accountModels) {
        this.accountModels = accountModels;
    }

    private PartnerAccountModels accountModels;

    public Account() {

    }

    public Account(PartnerAccountModels accountModels) {
        this.accountModels = accountModels;
    }

    public String getPartnerPhone() {
        if (accountModels != null) {
            partnerPhone = accountModels.getMobile();
        } else {
            partnerPhone = "";
        }
        return partnerPhone;
    }

    public String getNickName() {
        if (accountModels != null) {
            // Falls back to the username when the name is empty, e.g. name "" and username "abc"
            // gives "abc".
            if (accountModels.getName().isEmpty()) {
                nickName = accountModels.getUsername();
            } else {
                nickName = accountModels.getName();
            }
        }
        return nickName;
    }

    /**
     * 中间四位用*号隐藏的手机号
     * @return
     */
    public String showPhone(){
        String phone="";
        if(accountModels!=null){
            String nameNo=accountModels.getUsername();
            if(nameNo!=null){
                int len=nameNo.length();
                // Needs at least 11 characters: "12345678901" becomes "123****8901" as characters
                // 3 to 6 are replaced, and anything shorter returns an empty string.
                if(len>=11){
                    phone=nameNo.substring(0,3)+"****"+nameNo.substring(7,nameNo.length());
                }
            }
        }
        return phone;
    }


    public String getSso() {
        if (accountModels != null) {
            sso = accountModels.getSso();
        } else {
            sso = "";
        }
        return sso;
    }

    public String getUsername() {
        if (accountModels != null) {
            username = accountModels.getUsername();
        } else {
            username = "";
        }
        return username;
    }


    public String getAvatar() {
        if (accountModels != null) {
            avatar = accountModels.getAvatar();
        } else {
            avatar = "";
        }
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }




    public String  getSalutation(){
        String op="";
        Date date = new Date();
        // HH yields 0 to 23 in the default time zone; e.g. hour 13 falls in the 12–13 bucket and
        // hour 6 in the 6–8 bucket.
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        String nowTime = sdf.format(date);
        int hour = Integer.parseInt(nowTime);
        if (hour >= 0 && hour <= 5) {
            op= "凌晨好";
        }else if (hour > 5 && hour <= 8) {
            op = "早晨好";
        }else if (hour > 8 && hour <= 11) {
            op = "上午好";
        } else if (hour > 11 && hour <= 13) {
            op = "中午好";
        }else if (hour > 13 && hour <= 17) {
            op = "下午好";
        } else if (hour > 17 && hour <= 19) {
            op = "傍晚好";
        }  else if (hour > 19 && hour <= 24) {
            op = "晚上好";
        }

        return op;
    }
}
