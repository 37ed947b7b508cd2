/*
 * Reports the network as unavailable: isAvailable returns false on every call.
 */
package com.sydanor.topmerchant.base.https;

import com.yanzhenjie.kalle.connect.Network;

public class NetWorkImpl implements Network {
    @Override
    public boolean isAvailable() {
        return false;
    }
}
