/*
 * Carries four order counts from a JSON response, each int bound by fastjson to its own key. A key
 * missing from the response leaves that count at its default of 0.
 */
package com.sydanor.topmerchant.models;

import com.alibaba.fastjson.annotation.JSONField;

public class TransactionNumModels {

    /**
     * The counts have plain getters and setters with no checks, so negative or mismatched values
     * pass through unchanged.
     */
    @JSONField(name = "unreceive_num")
    private int unreceive_num;
    @JSONField(name = "received_num")
    private int received_num;
    @JSONField(name = "doing_num")
    private int doing_num;
    @JSONField(name = "complete_num")
    private int complete_num;

    public int getUnreceive_num() {
        return unreceive_num;
    }

    public void setUnreceive_num(int unreceive_num) {
        this.unreceive_num = unreceive_num;
    }

    public int getReceived_num() {
        return received_num;
    }

    public void setReceived_num(int received_num) {
        this.received_num = received_num;
    }

    public int getDoing_num() {
        return doing_num;
    }

    public void setDoing_num(int doing_num) {
        this.doing_num = doing_num;
    }

    public int getComplete_num() {
        return complete_num;
    }

    public void setComplete_num(int complete_num) {
        this.complete_num = complete_num;
    }
}
