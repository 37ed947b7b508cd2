/*
 * Shows a merchant income dashboard: a greeting, the cashable balance, a 2×2 grid of order and
 * income figures, and a four-column row of shortcuts to other screens. initData builds both model
 * lists and initView attaches adapters to them, so initView relies on initData having run first.
 * Each onResume calls getIncomeInfo. It posts a signed request and, on success, rewrites the
 * balance and refills the same figures list that the adapter already holds. The withdrawal label
 * reaches onClick through the generated binding class.
 */
package com.sydanor.topmerchant.mains.fragments;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.adapters.IncomeMyServiceAdapter;
import com.sydanor.topmerchant.adapters.RvIncomeFragmentMyclassAdapter;
import com.sydanor.topmerchant.base.config.UrlConfig;
import com.sydanor.topmerchant.base.https.SimpleCallback;
import com.sydanor.topmerchant.base.mains.BaseMainFragment;
import com.sydanor.topmerchant.mains.activitys.DetailOfIncomeActivity;
import com.sydanor.topmerchant.mains.activitys.MyPointListActivity;
import com.sydanor.topmerchant.mains.activitys.PointHistoryTransactionListActivity;
import com.sydanor.topmerchant.mains.activitys.StaffListActivity;
import com.sydanor.topmerchant.mains.activitys.WithdrawalActivity;
import com.sydanor.topmerchant.models.IncomeInfoModels;
import com.sydanor.topmerchant.models.IncomeInfoModelsWrapper;
import com.sydanor.topmerchant.models.IncomeMyClassModels;
import com.sydanor.topmerchant.models.IncomeMyServiceModels;
import com.sydanor.topmerchant.utils.AndroidUtil;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MainIncomeFragment extends BaseMainFragment {

    @BindView(R.id.tv_income_salutation)
    TextView tv_income_salutation;
    @BindView(R.id.tv_icome_balance)
    TextView tv_icome_balance;
    @BindView(R.id.tv_income_draw)
    TextView tv_income_draw;
    @BindView(R.id.rv_income_my_class)
    RecyclerView rv_income_my_class;
    @BindView(R.id.rv_income_my_service)
    RecyclerView rv_income_my_service;

    /**
     * Backing list for the figures grid. initData creates it with four zero entries, and
     * getIncomeInfo clears and refills it in the same order. Positions 0–3 therefore always mean
     * today's count, total count, today's income and total income.
     */
    private List<IncomeMyClassModels> myClassModelsList;
    private List<IncomeMyServiceModels> myServiceModels;
    /**
     * Kept as a field, unlike the shortcuts adapter, because the network callback must push
     * refreshed figures into it.
     */
    private BaseQuickAdapter myClassAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_main_income_s;
    }

    @Override
    protected void initData() {
        super.initData();
        tv_income_salutation.setText(account.getSalutation());
        // Two columns for four figure tiles gives a 2×2 grid; four columns for four shortcuts
        // gives a single row.
        rv_income_my_class.setLayoutManager(new GridLayoutManager(mActivity, 2));
        rv_income_my_service.setLayoutManager(new GridLayoutManager(mActivity, 4));

        myClassModelsList = new ArrayList<>();
        // Zero counts and 0.00 amounts fill the tiles until the first successful getIncomeInfo
        // response replaces them.
        myClassModelsList.add(new IncomeMyClassModels("0", "今日单量"));
        myClassModelsList.add(new IncomeMyClassModels("0", "累计总单量"));
        myClassModelsList.add(new IncomeMyClassModels("0.00", "今日收入(元)"));
        myClassModelsList.add(new IncomeMyClassModels("0.00", "累计总收入(元)"));

        myServiceModels = new ArrayList<>();
        // List order fixes the click positions handled in initView: index 0 is income detail, 1
        // the staff list, 2 order history and 3 my points.
        myServiceModels.add(new IncomeMyServiceModels(R.mipmap.icon_income_income_detail, "收入明细"));
        myServiceModels.add(new IncomeMyServiceModels(R.mipmap.icon_income_staff_manage, "员工列表"));
        myServiceModels.add(new IncomeMyServiceModels(R.mipmap.icon_income_order, "历史订单"));
        myServiceModels.add(new IncomeMyServiceModels(R.mipmap.icon_income_mypoint, "我的驻点"));

    }

    @Override
    protected void initView() {
        super.initView();
        myClassAdapter = new RvIncomeFragmentMyclassAdapter();
        rv_income_my_class.setAdapter(myClassAdapter);
        // Hands over the list object itself, which getIncomeInfo later clears and refills in
        // place.
        myClassAdapter.setNewData(myClassModelsList);
        BaseQuickAdapter<IncomeMyServiceModels, BaseViewHolder> adapter = new IncomeMyServiceAdapter(R.layout.item_rv_income_my_service, myServiceModels);
        rv_income_my_service.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow the order of myServiceModels, so reordering or adding shortcuts
                // needs a matching case here; a position without a case does nothing.
                switch (position) {
                    case 0:
                        startActivity(new Intent(mActivity, DetailOfIncomeActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(mActivity, StaffListActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(mActivity, PointHistoryTransactionListActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(mActivity, MyPointListActivity.class));
                        break;
                }
            }
        });

    }

    private void getIncomeInfo() {
        // TreeMap keeps the keys sorted, with sso before username, so UrlConfig.md5 receives the
        // parameters in a fixed order. The same two values are then sent as form fields together
        // with the resulting sign.
        Map<String, String> mapComm = new TreeMap<>();
        mapComm.put("sso", account.getSso());
        mapComm.put("username", account.getUsername());

        String sign = UrlConfig.md5(mapComm);

        Kalle.post("https://www.merchant-api.example/api/index.php?r=partner/getIncomeInfo")
                .param("sso", account.getSso())
                .param("username", account.getUsername())
                .param("sign", sign)
                .perform(new SimpleCallback<IncomeInfoModelsWrapper>(mActivity) {
            @Override
            public void onResponse(SimpleResponse<IncomeInfoModelsWrapper, String> response) {
                if (response.isSucceed()) {
                    IncomeInfoModels incomeInfo = response.succeed().getModels();
                    // A success with no models leaves the previous balance and figures on screen.
                    if (incomeInfo == null) {
                        return;
                    }
                    tv_icome_balance.setText(incomeInfo.getCan_cash_amount());
                    // The list is cleared and refilled rather than replaced, because the adapter
                    // holds this same list instance.
                    myClassModelsList.clear();
                    myClassModelsList.add(new IncomeMyClassModels(incomeInfo.getToday_num(), "今日单量"));
                    myClassModelsList.add(new IncomeMyClassModels(incomeInfo.getTotal_num(), "累计总单量"));
                    myClassModelsList.add(new IncomeMyClassModels(incomeInfo.getToday_amount(), "今日收入(元)"));
                    myClassModelsList.add(new IncomeMyClassModels(incomeInfo.getTotal_amount(), "累计总收入(元)"));
                    // Notifies the adapter so the four tiles redraw with the new values.
                    myClassAdapter.setNewData(myClassModelsList);
                } else {
                    // On failure only a toast is shown, and the earlier figures remain.
                    AndroidUtil.showToast(response.failed());
                }
            }
        });
    }

    @OnClick({R.id.tv_income_draw})
    public void onClick(View v) {
        // Only the withdrawal label is bound to this handler, so any other id falls through
        // without effect.
        switch (v.getId()) {
            case R.id.tv_income_draw:
                startActivity(new Intent(mActivity, WithdrawalActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here rather than once in initData refreshes the balance and figures each time
        // the fragment resumes, for example after returning from the withdrawal screen.
        getIncomeInfo();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Asks for dark status-bar icons and a white navigation bar while this screen is shown.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.color_white)
                .init();
    }
}
