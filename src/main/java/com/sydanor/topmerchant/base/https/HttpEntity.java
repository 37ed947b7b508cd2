package com.sydanor.topmerchant.base.https;

/**
 * 服务端返回的外层：{"succeed":true,"msg":"...","data":"<JSON 字符串>"}。
 * data is itself JSON text, which JsonConverter parses again into the wanted type.
 */
public class HttpEntity {
    private boolean succeed;
    private String msg;
    private String data;

    public boolean isSucceed() {
        return succeed;
    }

    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
