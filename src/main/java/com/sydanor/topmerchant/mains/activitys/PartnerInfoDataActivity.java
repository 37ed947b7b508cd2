/*
 * Shows and edits the signed-in partner's profile. Views are bound by ButterKnife and filled from
 * the account in initData. The avatar row opens DialogChoosePic, whose callbacks pick an album
 * photo or take a camera shot, and both end in uploadAvatar. The nickname row opens an edit dialog
 * that posts the new name, and the password row opens ChangePwdActivity. After each successful
 * change, account is re-read from PartnerCache and the views are refreshed from it.
 */
package com.sydanor.topmerchant.mains.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.base.config.UrlConfig;
import com.sydanor.topmerchant.base.https.SimpleCallback;
import com.sydanor.topmerchant.base.mains.BaseActivity;
import com.sydanor.topmerchant.base.mains.PartnerCache;
import com.sydanor.topmerchant.interfaces.IDialogAcvityLisenter;
import com.sydanor.topmerchant.mains.dialogs.DialogChoosePic;
import com.sydanor.topmerchant.models.PartnerAccountModels;
import com.sydanor.topmerchant.utils.AndroidUtil;
import com.sydanor.topmerchant.utils.GlideCircleTransform;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * 商户资料: avatar, nickname and phone, with changing the avatar, the nickname and the password.
 */
public class PartnerInfoDataActivity extends BaseActivity implements IDialogAcvityLisenter {
    /**
     * Bound fields must not be private, because the ButterKnife binding assigns them directly.
     */
    @BindView(R.id.include)
    Toolbar toolbars;
    @BindView(R.id.ib_back)
    ImageView ib_back;
    @BindView(R.id.tv_change_photo)
    TextView tv_change_photo;
    @BindView(R.id.img_userinfo_photo)
    ImageView img_userinfo_photo;
    @BindView(R.id.tv_change_nickname)
    TextView tv_change_nickname;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_change_pwd)
    TextView tv_change_pwd;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.img_background)
    ImageView img_background;

    @Override
    public int getLayoutId() {
        return R.layout.activity_partner_info_data;
    }

    @Override
    protected void initData() {
        ImmersionBar.setTitleBar(this, toolbars);
        tv_common_title.setText("商户资料");
        tv_nickname.setText(account.getNickName());
        tv_user_phone.setText(account.getPartnerPhone());
        showAvatar();
    }

    private void showAvatar() {
        // Glide shows the default icon while the image loads. bitmapTransform replaces Glide's
        // default transformation with GlideCircleTransform.
        Glide.with(this)
                .load(account.getAvatar())
                .placeholder(R.mipmap.icon_account_photo_default)
                .bitmapTransform(new GlideCircleTransform(this))
                .into(img_userinfo_photo);
    }

    @OnClick({R.id.ib_back, R.id.tv_change_photo, R.id.tv_change_nickname, R.id.tv_change_pwd})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_change_photo:
                // The dialog reports back through the IDialogAcvityLisenter set here: actiona for
                // the album, actionb for the camera, or closeDialog.
                DialogChoosePic dialog = new DialogChoosePic(this);
                dialog.setLisenter(this);
                dialog.showDialog();
                break;
            case R.id.tv_change_nickname:
                showNameDialog();
                break;
            case R.id.tv_change_pwd:
                startActivity(new Intent(this, ChangePwdActivity.class));
                break;
        }
    }

    /**
     * 从相册选择
     */
    @Override
    public void actiona() {
        // In single-choice mode the picked file is at index 0. camera(false) hides the camera
        // entry inside the album, since actionb covers taking a photo.
        Album.image(this).singleChoice().camera(false).onResult(new Action<ArrayList<AlbumFile>>() {
            @Override
            public void onAction(ArrayList<AlbumFile> result) {
                uploadAvatar(result.get(0).getPath());
            }
        }).start();
    }

    /**
     * 拍照
     */
    @Override
    public void actionb() {
        // The camera result is the path of the saved photo as a String, passed on as is.
        Album.camera(this).image().onResult(new Action<String>() {
            @Override
            public void onAction(String result) {
                uploadAvatar(result);
            }
        }).start();
    }

    @Override
    public void closeDialog() {
    }

    private void uploadAvatar(String path) {
        // The signature covers sso and username, sorted as "sso=...&username=...".
        Map<String, String> map = new TreeMap<>();
        map.put("sso", account.getSso());
        map.put("username", account.getUsername());
        // The loading dialog is shown with empty text. The callback hides it before checking the
        // outcome, so it closes on success and on failure alike.
        showDialog("");
        Kalle.post("https://www.merchant.example/api/index.php?r=partner/uploadAvatar")
                .param("username", account.getUsername())
                .param("sso", account.getSso())
                .param("sign", UrlConfig.md5(map))
                .file("avatar", new File(path))
                .perform(new SimpleCallback<JSONObject>(this) {
                    @Override
                    public void onResponse(SimpleResponse<JSONObject, String> response) {
                        hideDialog();
                        if (response.isSucceed()) {
                            // The response JSON carries the new avatar under the key "avatar",
                            // which is stored before account is re-read.
                            PartnerCache.getInstance().saveAvater(response.succeed().getString("avatar"));
                            // Re-read, so the shared account carries the new avatar.
                            account = PartnerCache.getInstance().getAccount();
                            showAvatar();
                        } else {
                            AndroidUtil.showToast(response.failed());
                        }
                    }
                });
    }

    /**
     * The field starts with the current nickname. Cancel has no listener, so it only closes the
     * dialog.
     */
    private void showNameDialog() {
        final EditText editText = new EditText(this);
        editText.setText(account.getNickName());
        new AlertDialog.Builder(this).setTitle("修改昵称").setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        editName(editText.getText().toString().trim());
                    }
                }).setNegativeButton("取消", null).show();
    }

    private void editName(final String name) {
        Map<String, String> map = new TreeMap<>();
        map.put("sso", account.getSso());
        map.put("username", account.getUsername());
        // name is both posted and signed, so the signed text becomes
        // "name=...&sso=...&username=..." after sorting.
        map.put("name", name);
        Kalle.post("https://www.merchant.example/api/index.php?r=partner/editName")
                .param("username", account.getUsername())
                .param("sso", account.getSso())
                .param("name", name)
                .param("sign", UrlConfig.md5(map))
                .perform(new SimpleCallback<Object>(this) {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        if (response.isSucceed()) {
                            // The stored record is re-read first, so a newly saved avatar is kept.
                            account = PartnerCache.getInstance().getAccount();
                            // The models object is renamed in place and then written back whole
                            // under "partnerAccountModels".
                            PartnerAccountModels models = account.getAccountModels();
                            models.setName(name);
                            PartnerCache.getInstance().setObjectCommit("partnerAccountModels", models);
                            // The label is read back from account rather than set straight from
                            // name.
                            tv_nickname.setText(account.getNickName());
                        } else {
                            AndroidUtil.showToast(response.failed());
                        }
                    }
                });
    }
}
