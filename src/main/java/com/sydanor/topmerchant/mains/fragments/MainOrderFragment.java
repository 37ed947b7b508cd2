/*
 * Hosts a four-tab order list: a ViewPager of child pages from MainOrderVPAdapter and a
 * MagicIndicator tab strip whose titles come from mDataList through FragmentTabAdapter. initData
 * registers with the shared Presenter, sets up the pager and strip, and requests per-status order
 * counts. getTrancationNum rewrites the titles with those counts when the response arrives.
 * updateTab requests counts again, but the canUpdateTab flag makes it skip the call while an
 * earlier request is still unanswered.
 */
package com.sydanor.topmerchant.mains.fragments;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.adapters.FragmentTabAdapter;
import com.sydanor.topmerchant.adapters.MainOrderVPAdapter;
import com.sydanor.topmerchant.base.config.UrlConfig;
import com.sydanor.topmerchant.base.https.SimpleCallback;
import com.sydanor.topmerchant.base.mains.BaseOrderFragment;
import com.sydanor.topmerchant.base.mains.Presenter;
import com.sydanor.topmerchant.interfaces.IMainFragmentOrderView;
import com.sydanor.topmerchant.models.TransactionNumModels;
import com.sydanor.topmerchant.utils.AndroidUtil;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MainOrderFragment extends BaseOrderFragment implements IMainFragmentOrderView {


    @BindView(R.id.vp_order)
    ViewPager vp_order;
    @BindView(R.id.toolbars)
    Toolbar toolbars;
    @BindView(R.id.magic_order)
    MagicIndicator magic_order;
    /**
     * True when no count request started by updateTab is waiting. updateTab clears it when it
     * sends a request, and every response sets it again, on success or failure.
     */
    private boolean canUpdateTab = true;
    private FragmentTabAdapter fragmentTabAdapter;
    private MainOrderVPAdapter vpAdapter;
    /**
     * Tab titles in display order. FragmentTabAdapter reads this list, and getTrancationNum
     * refills the same instance.
     */
    private List<String> mDataList;
    private Presenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_order;
    }

    @Override
    protected void initData() {
        super.initData();
        presenter = Presenter.getInstance();
        // Registers this fragment as the IMainFragmentOrderView of the Presenter singleton; that
        // interface is where updateTab comes from.
        presenter.setiMainView(this);

        mDataList = new ArrayList<>();
        mDataList.add("未接单");
        mDataList.add("未服务");
        mDataList.add("服务中");
        mDataList.add("已完成");

        getTrancationNum();

        // Offsets the toolbar so it sits below the status bar.
        ImmersionBar.setTitleBar(mActivity, toolbars);

        vpAdapter = new MainOrderVPAdapter(getChildFragmentManager());
        vp_order.setAdapter(vpAdapter);
        vp_order.setCurrentItem(0);
        vp_order.setOffscreenPageLimit(0);

        fragmentTabAdapter = new FragmentTabAdapter(vp_order);
        bindViewPager();
    }

    private void getTrancationNum() {
        Map<String, String> mapComm = new TreeMap<>();
        mapComm.put("sso", account.getSso());
        mapComm.put("username", account.getUsername());

        String sign = UrlConfig.md5(mapComm);

        Kalle.post("https://www.merchant-api.example/api/index.php?r=partnerPoint/getTransactionNum")
                .param("username", account.getUsername())
                .param("sso", account.getSso())
                .param("sign", sign)
                .perform(new SimpleCallback<TransactionNumModels>(mActivity) {
            @Override
            public void onResponse(SimpleResponse<TransactionNumModels, String> response) {
                if (response.isSucceed()) {
                    // Each count is appended in brackets, so an unreceive_num of 3 turns the first
                    // title into 未接单(3). A null body keeps the current titles.
                    TransactionNumModels transactionNum = response.succeed();
                    if (transactionNum != null) {
                        mDataList.clear();
                        mDataList.add("未接单(" + transactionNum.getUnreceive_num() + ")");
                        mDataList.add("未服务(" + transactionNum.getReceived_num() + ")");
                        mDataList.add("服务中(" + transactionNum.getDoing_num() + ")");
                        mDataList.add("已完成(" + transactionNum.getComplete_num() + ")");
                    }
                } else {
                    AndroidUtil.showToast(response.failed());
                }
                // Runs after success and failure alike, so the strip is refreshed and the gate
                // reopened even when the request fails.
                fragmentTabAdapter.setmDataList(mDataList);
                canUpdateTab = true;
            }
        });
    }

    private void bindViewPager() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true); // 让每个 Title 的宽度都为等分模式
        commonNavigator.setAdapter(fragmentTabAdapter);
        fragmentTabAdapter.setmDataList(mDataList);
        magic_order.setNavigator(commonNavigator);
        // Keeps the strip's indicator in step with pager scrolling and page selection, in both
        // directions.
        ViewPagerHelper.bind(magic_order, vp_order);

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.color_white)
                .init();
    }

    @Override
    public void updateTab() {
        // Two updateTab calls before a response send one request; the second is ignored until
        // onResponse sets canUpdateTab back to true.
        if (canUpdateTab) {
            getTrancationNum();
            canUpdateTab = false;
        }
    }
}
