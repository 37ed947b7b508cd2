/*
 * Feeds PartnerCache.create partner info parsed from JSON and reads back the Account it builds.
 * With a seven-digit username and no stored username, the nickname comes from name and showPhone
 * is empty. With an empty name, the nickname falls back to the username, and once AppConfig holds
 * the eleven-digit username the phone shows in masked 3-4-4 form. logout then drops the account
 * and clears the stored username.
 */
package com.sydanor.topmerchant.base.mains;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.sydanor.topmerchant.AppTestCase;
import com.sydanor.topmerchant.base.config.AppConfig;
import com.sydanor.topmerchant.models.PartnerInfoModes;

import org.junit.Test;

/** PartnerCache's stored partner, the Account read from it, and logout. */
public class PartnerCacheTest extends AppTestCase {

    /**
     * Every account gets the sso s1, so the last assertion can check that it is carried over.
     */
    private Account create(String username, String info) {
        PartnerCache.getInstance().create(username, "s1", JSON.parseObject(info, PartnerInfoModes.class));
        return PartnerCache.getInstance().getAccount();
    }

    @Test
    public void createGivesAccountAndLogoutClearsIt() {
        Account shortName = create("1380013", "{\"name\":\"顶点\"}");
        assertEquals("顶点", shortName.getNickName());
        assertEquals("", shortName.showPhone());

        // Stored before create, as login stores it, so that the account built next sees it.
        AppConfig.get().setStringCommit("username", "13812345678");
        Account account = create("13812345678", "{\"name\":\"\",\"mobile\":\"0755-1234\",\"avatar\":\"a.png\"}");
        assertEquals("13812345678", account.getNickName());
        assertEquals("138****5678", account.showPhone());
        // mobile is kept as the partner phone even though it is a landline-style number rather
        // than the username.
        assertEquals("s1 0755-1234 a.png", account.getSso() + " " + account.getPartnerPhone() + " " + account.getAvatar());

        PartnerCache.getInstance().logout();
        assertNull(PartnerCache.getInstance().getAccount());
        assertEquals("", AppConfig.get().getString("username", ""));
    }
}
