/*
 * Builds the account tab: it shows the cached account's nickname and round avatar, and a three-row
 * menu whose taps open feedback, dial the service phone or open settings. initData fills the menu
 * list and initView hands it to MyAccountClassRVAdapter, so the list has to exist before initView
 * runs. The avatar is requested in initView and again on every onResume. Tapping the header image
 * opens the partner info screen.
 */
package com.sydanor.topmerchant.mains.fragments;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.adapters.MyAccountClassRVAdapter;
import com.sydanor.topmerchant.base.mains.BaseMainFragment;
import com.sydanor.topmerchant.mains.activitys.FeedbackActivity;
import com.sydanor.topmerchant.mains.activitys.PartnerInfoDataActivity;
import com.sydanor.topmerchant.mains.activitys.SettingActivity;
import com.sydanor.topmerchant.models.tests.MyAccountMyServiceModels;
import com.sydanor.topmerchant.utils.AndroidUtil;
import com.sydanor.topmerchant.utils.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class MainAccountFragment extends BaseMainFragment implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rv_account_item)
    RecyclerView rv_account_item;
    @BindView(R.id.img_account_info_or_login)
    ImageView img_account_info_or_login;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.img_account_userphoto)
    ImageView img_account_userphoto;
    /**
     * Menu rows in display order; their indices are the positions that onItemClick switches on.
     */
    private List<MyAccountMyServiceModels> myAccountMyServiceModelsList;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_main_account_scroll;
    }

    @Override
    protected void initData() {
        super.initData();

        tv_user_name.setText(account.getNickName());

        rv_account_item.setLayoutManager(new LinearLayoutManager(mActivity));
        myAccountMyServiceModelsList = new ArrayList<>();
        // The order of these adds fixes what positions 0, 1 and 2 mean in onItemClick; reordering
        // them needs the switch reordered too.
        myAccountMyServiceModelsList.add(new MyAccountMyServiceModels(R.mipmap.icon_feedback, "意见反馈"));
        myAccountMyServiceModelsList.add(new MyAccountMyServiceModels(R.mipmap.icon_account_service_phone, "客服电话"));
        myAccountMyServiceModelsList.add(new MyAccountMyServiceModels(R.mipmap.icon_account_setting, "设置"));
    }

    @Override
    protected void initView() {
        super.initView();
        BaseQuickAdapter<MyAccountMyServiceModels, BaseViewHolder> adapter =
                new MyAccountClassRVAdapter(R.layout.item_account_rv_, myAccountMyServiceModelsList);
        rv_account_item.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // With no account, no avatar request is made.
        if (account != null) {
            // Glide center-crops the image, shows the default photo while loading and draws the
            // result through GlideCircleTransform.
            Glide.with(this)
                    .load(account.getAvatar())
                    .centerCrop()
                    .placeholder(R.mipmap.icon_account_photo_default)
                    .bitmapTransform(new GlideCircleTransform(mActivity))
                    .into(img_account_userphoto);
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Sets dark status-bar text, passes 0.2 as ImmersionBar's fallback alpha, and gives the
        // navigation bar a white color.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.color_white)
                .init();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (account != null) {
            // Requests the avatar again on each resume, without centerCrop, replacing the image
            // set in initView.
            Glide.with(this)
                    .load(account.getAvatar())
                    .bitmapTransform(new GlideCircleTransform(mActivity))
                    .placeholder(R.mipmap.icon_account_photo_default)
                    .into(img_account_userphoto);
        }
    }

    @OnClick({
            R.id.img_account_info_or_login
    })
    public void onClick(View view) {
        // Only the header image is routed here by the binding's click listener.
        switch (view.getId()) {
            case R.id.img_account_info_or_login:
                startActivity(new Intent(mActivity, PartnerInfoDataActivity.class));
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions follow the add order in initData: 0 opens feedback, 1 starts the intent that
        // AndroidUtil.getDialIntent builds from the service_phone string, and 2 opens settings;
        // other positions do nothing.
        switch (position) {
            case 0:
                startActivity(new Intent(mActivity, FeedbackActivity.class));
                break;
            case 1:
                startActivity(AndroidUtil.getDialIntent(getString(R.string.service_phone)));
                break;
            case 2:
                startActivity(new Intent(mActivity, SettingActivity.class));
                break;

        }
    }

}
