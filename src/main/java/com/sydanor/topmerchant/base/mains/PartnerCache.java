package com.sydanor.topmerchant.base.mains;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.sydanor.topmerchant.base.config.AppConfig;
import com.sydanor.topmerchant.models.PartnerAccountModels;
import com.sydanor.topmerchant.models.PartnerInfoModes;

/***
 * 商户缓存
 */
public class PartnerCache {
    /**
     * volatile together with the double check in getInstance keeps other threads from seeing a
     * partly built instance.
     */
    private static volatile PartnerCache instance = null;

    private PartnerAccountModels models;
    /**
     * The preferences file is per user, named "TopMerchant" plus the username kept in AppConfig.
     * With no saved username mPreferences stays null until create runs. The typed getters and
     * setters require it to be non-null.
     */
    private PartnerCache() {
        // 判断当前SharedPreferences使用的用户
        if (AppConfig.get().getString("username", "").length()>0) {
            mPreferences = BaseApp.getInstance().getSharedPreferences("TopMerchant" + AppConfig.get().getString("username", ""), Context.MODE_PRIVATE);

        }

    }



    private Account account;


    /***
     * 缓存表
     */
    private SharedPreferences mPreferences;

    public static PartnerCache getInstance() {
        if (instance == null) {
            synchronized (PartnerCache.class) {
                if (instance == null) {
                    instance = new PartnerCache();
                }
            }
        }
        return instance;
    }

    /**
     * Re-reads the stored record on each call, so the result reflects the latest save. The same
     * Account instance is reused, and the result is null when nothing is stored and none was set.
     */
    public Account getAccount() {
        // 从缓存表中获取信息
          if (mPreferences!=null){
              models = getObject("partnerAccountModels", PartnerAccountModels.class);
          }
        if (models != null) {
            if (account == null) {
                account = new Account(models);
            }
            account.setAccountModels(models);
        }
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }


    /**
     * 创建一个用户表
     *
     * @param username  用户名称
     * @param sso       如果账户核验成功，将会获取到一个sso字段
     * @param infoModes 商户信息
     */
    public void create(String username, String sso,PartnerInfoModes infoModes) {
        // Nothing is created or stored without merchant info.
        if (infoModes == null) {
            return;
        }
        PartnerAccountModels accountModels = new PartnerAccountModels();
        accountModels.setCity_id(infoModes.getCity_id());
        accountModels.setDistrict_id(infoModes.getDistrict_id());
        accountModels.setMobile(infoModes.getMobile());
        accountModels.setName(infoModes.getName());
        accountModels.setSso(sso);
        accountModels.setUsername(username);
        accountModels.setAvatar(infoModes.getAvatar());

        // 切换到当前用户的缓存表
        mPreferences = BaseApp.getInstance().getSharedPreferences("TopMerchant" + username, Context.MODE_PRIVATE);
        // Reuses an existing Account, so code that already holds the reference sees the new user.
        if (account == null) {
            account = new Account();
        }
        account.setAccountModels(accountModels);
        setAccount(account);
        // Committed synchronously, so a getAccount call right after reads this record.
        setObjectCommit("partnerAccountModels", accountModels);
    }

    /**
     * Only the stored copy changes; the Account picks up the new avatar on its next getAccount.
     */
    public void saveAvater(String avatar){
        if(mPreferences!=null){
            models = getObject("partnerAccountModels", PartnerAccountModels.class);
            if (models != null) {
                models.setAvatar(avatar);
                setObjectCommit("partnerAccountModels", models);
            }
        }
    }


    /**
     * Requires account to be non-null. The preferences file stays selected until create switches
     * it.
     */
    public void logout() {
        account.setAccountModels(null);
        account=null;
        if (mPreferences != null) {
            // Written as "" rather than removed; getObject reads an empty value as absent.
            setObjectApply("partnerAccountModels", null);

        }
        // With the username cleared, a newly constructed cache would open no per-user file.
        AppConfig.get().setStringCommit("username","");
    }





    /**
     * 存入String类型的数据
     *
     * @param key   键
     * @param value 值
     */
    public void setStringApply(String key, String value) {
        // The Apply variants write in the background and return nothing. The Commit variants block
        // and return whether the write succeeded.
        mPreferences.edit().putString(key, value).apply();
    }

    /**
     * 存入String类型的数据
     *
     * @param key   键
     * @param value 值
     */
    public boolean setStringCommit(String key, String value) {
        return mPreferences.edit().putString(key, value).commit();
    }

    /**
     * 存入Boolean类型的数据
     *
     * @param key   键
     * @param value 值
     */
    public void setBooleanApply(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * 存入Boolean类型的数据
     *
     * @param key   键
     * @param value 值
     */
    public boolean setBooleanCommit(String key, boolean value) {
        return mPreferences.edit().putBoolean(key, value).commit();
    }

    /**
     * 存入Float类型的数据
     *
     * @param key   键
     * @param value 值
     */
    public void setFloatApply(String key, float value) {
        mPreferences.edit().putFloat(key, value).apply();
    }

    /**
     * 存入Float类型的数据
     *
     * @param key   键
     * @param value 值
     */
    public boolean setFloatCommit(String key, float value) {
        return mPreferences.edit().putFloat(key, value).commit();
    }

    /**
     * 存入int类型的数据
     *
     * @param key   键
     * @param value 值
     */
    public void setIntApply(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    /**
     * 存入int类型的数据
     *
     * @param key   键
     * @param value 值
     */
    public boolean setIntCommit(String key, int value) {
        return mPreferences.edit().putInt(key, value).commit();
    }

    /**
     * 存入Long类型的数据
     *
     * @param key   键
     * @param value 值
     */
    public void setLongApply(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    /**
     * 存入Long类型的数据
     *
     * @param key   键
     * @param value 值
     */
    public boolean setLongCommit(String key, long value) {
        return mPreferences.edit().putLong(key, value).commit();
    }

    /**
     * 存入Parcelable类型数据,仅支持JavaBean模型对象
     *
     * @param key   键
     * @param value 值
     */
    public <P extends Parcelable> void setObjectApply(String key, P value) {
        // Objects are stored as fastjson strings; null is stored as "".
        if (value != null) {
            mPreferences.edit().putString(key, JSON.toJSONString(value)).apply();
        } else {
            mPreferences.edit().putString(key, "").apply();
        }
    }

    /**
     * 存入Parcelable类型数据,仅支持JavaBean模型对象
     *
     * @param key   键
     * @param value 值
     */
    public <P extends Parcelable> boolean setObjectCommit(String key, P value) {
        if (value != null) {
            return mPreferences.edit().putString(key, JSON.toJSONString(value)).commit();
        }
        return mPreferences.edit().putString(key, "").commit();
    }

    /**
     * 获取String类型的数据
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return String
     */
    public String getString(String key, String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }

    /**
     * 获取Boolean类型的数据
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return Boolean
     */
    public Boolean getBoolean(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    /**
     * 获取Float类型的数据
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return float
     */
    public float getFloat(String key, float defaultValue) {
        return mPreferences.getFloat(key, defaultValue);
    }

    /**
     * 获取int类型的数据
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return int
     */
    public int getInt(String key, int defaultValue) {
        return mPreferences.getInt(key, defaultValue);
    }

    /**
     * 获取Long类型的数据
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return Long
     */
    public long getLong(String key, long defaultValue) {
        return mPreferences.getLong(key, defaultValue);
    }

    /**
     * 获取Parcelable类型数据,仅支持JavaBean模型对象
     *
     * @param key     键
     * @param tClass  指定对象
     * @param <P>     对象类型
     * @return <P>
     */
    @Nullable
    public <P extends Parcelable> P getObject(String key, Class<P> tClass) {
        // An empty value and unparsable content both give null, since parse exceptions are
        // swallowed.
        String result = getString(key, "");
        if (!TextUtils.isEmpty(result)) {
            try {
                return JSON.parseObject(result, tClass);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

}
