/*
 * Shows the merchant's withdrawal records in a paged list with pull-to-refresh and load-more.
 * initData wires the adapter and refresh layout, then loads page 1. onRefresh resets to page 1 and
 * replaces the list; onLoadMoreRequested moves to the next page and appends. page and isLoadMore
 * are shared between these triggers and the single response handler in getCashRecord. That handler
 * stops both indicators, fills the adapter and ends load-more on a short page.
 */
package com.sydanor.topmerchant.mains.activitys;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.adapters.CashRecordAdapter;
import com.sydanor.topmerchant.base.config.UrlConfig;
import com.sydanor.topmerchant.base.https.SimpleCallback;
import com.sydanor.topmerchant.base.mains.BaseActivity;
import com.sydanor.topmerchant.models.GetCashRecordModels;
import com.sydanor.topmerchant.models.GetCashRecordModelsWrapper;
import com.sydanor.topmerchant.utils.AndroidUtil;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CashRecordActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener ,OnRefreshListener {

    @BindView(R.id.ib_back)
    ImageView ib_back;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.commn_rv)
    RecyclerView lv_cash_record;
    @BindView(R.id.include9)
    Toolbar toolbars;
    @BindView(R.id.common_srl)
    SmartRefreshLayout commn_srl;
    private BaseQuickAdapter cashAdapter;

    /**
     * The page last requested: load-more raises it before its request, and a refresh resets it to
     * 1.
     */
    private int page = 1;
    /**
     * Tells the response handler whether to append (true) or replace (false) the list.
     */
    private boolean isLoadMore = false;

    @Override
    protected void initData() {
        ImmersionBar.setTitleBar(this, toolbars);
        lv_cash_record.setLayoutManager(new LinearLayoutManager(this));
        tv_common_title.setText("提现记录");
        cashAdapter = new CashRecordAdapter(this);
        lv_cash_record.setAdapter(cashAdapter);
        // Load-more fires as the RecyclerView scrolls to its end.
        cashAdapter.setOnLoadMoreListener(this, lv_cash_record);
        commn_srl.setOnRefreshListener(this);

        // Only the first load shows the dialog; refresh and load-more show their own indicators.
        showDialog("");
        getCashRecord(page);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).navigationBarColor(R.color.color_white).init();
    }

    /**
     * 获取提现记录
     *
     * @param pageNum
     */
    private void getCashRecord(int pageNum) {
        // TreeMap orders the keys as page, sso, username, and the same values are posted along
        // with the sign.
        Map<String, String> temp = new TreeMap<>();
        temp.put("sso", account.getSso());
        temp.put("username", account.getUsername());
        temp.put("page", String.valueOf(pageNum));
        final String sign = UrlConfig.md5(temp);
        Kalle.post("https://www.carwash.example/api/index.php?r=partner/cashApplyList")
                .param("page", pageNum)
                .param("username", account.getUsername())
                .param("sso", account.getSso())
                .param("sign", sign)
                .perform(new SimpleCallback<GetCashRecordModelsWrapper>(this) {
                    @Override
                    public void onResponse(SimpleResponse<GetCashRecordModelsWrapper, String> response) {
                        hideDialog();
                        // Both indicators are stopped before success is checked, so they stop on a
                        // failed response too.
                        cashAdapter.loadMoreComplete();
                        commn_srl.finishRefresh();
                        if (response.isSucceed()) {
                            GetCashRecordModelsWrapper wrapper = response.succeed();
                            List<GetCashRecordModels> cashRecordModels = wrapper.getModelsList();
                            if (cashRecordModels == null) {
                                return;
                            }
                            if (isLoadMore) {
                                cashAdapter.addData(cashRecordModels);
                            } else {
                                commn_srl.finishRefresh();
                                cashAdapter.setNewData(cashRecordModels);
                            }
                            // A page shorter than 10 counts as the last one. A page of 7 turns
                            // load-more off, while a full page of 10 keeps it on for the next
                            // request.
                            if (cashRecordModels.size() < 10) {
                                cashAdapter.loadMoreEnd();
                            }
                        } else {
                            AndroidUtil.showToast(response.failed());
                            // A failed page is asked for again by the next load-more.
                            if (isLoadMore) {
                                page--;
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.ib_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing isLoadMore makes the response replace the list rather than append to it.
        isLoadMore = false;
        page = 1;
        getCashRecord(page);
    }

    @Override
    public void onLoadMoreRequested() {
        isLoadMore = true;
        // Raised before the request, for example from 1 to 2, so the call asks for the next page;
        // the failure branch undoes it.
        page++;
        getCashRecord(page);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commn_tb_blue_srl_rv;
    }

    /**
     * Left empty: pointer-capture changes have no effect on this screen.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
