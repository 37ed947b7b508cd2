/*
 * Shows a paged, pull-to-refresh list of point transactions requested with type 1, and opens the
 * transaction detail screen for a tapped row. It starts its first load from initData and reloads
 * page 1 whenever it becomes visible once the views exist; it never asks Presenter to refresh the
 * main tab. Refresh, load-more and visibility triggers all call getOrderList. Its callback reads
 * the shared isLoadMore and page fields to append or replace rows and to step back a failed page.
 */
package com.sydanor.topmerchant.mains.fragments;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.adapters.OrderListRVAdapter;
import com.sydanor.topmerchant.base.config.UrlConfig;
import com.sydanor.topmerchant.base.https.SimpleCallback;
import com.sydanor.topmerchant.base.mains.Account;
import com.sydanor.topmerchant.base.mains.BaseOrderFragment;
import com.sydanor.topmerchant.base.mains.PartnerCache;
import com.sydanor.topmerchant.mains.activitys.TransactionInfoActivity;
import com.sydanor.topmerchant.models.MainOrderModels;
import com.sydanor.topmerchant.models.UnrecevicedOrderRVModels;
import com.sydanor.topmerchant.utils.AndroidUtil;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ChildFragmentUnreceivedOrder extends BaseOrderFragment
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    @BindView(R.id.rv_order)
    RecyclerView rv_order;
    @BindView(R.id.common_srl)
    SmartRefreshLayout commn_srl;

    private BaseQuickAdapter unrecevicedOrderRVAdapter;
    /**
     * True while the pending request is a load-more; it decides append versus replace and whether
     * page is stepped back on failure.
     */
    private boolean isLoadMore = false;
    /**
     * One-based page of the last request; advanced before a load-more is sent.
     */
    private int page = 1;

    @Override
    protected void initData() {
        super.initData();

        rv_order.setLayoutManager(new LinearLayoutManager(mActivity));

        unrecevicedOrderRVAdapter = new OrderListRVAdapter();
        rv_order.setAdapter(unrecevicedOrderRVAdapter);
        unrecevicedOrderRVAdapter.setOnItemClickListener(this);
        unrecevicedOrderRVAdapter.setOnItemChildClickListener(this);
        unrecevicedOrderRVAdapter.setOnLoadMoreListener(this, rv_order);
        unrecevicedOrderRVAdapter.setEmptyView(R.layout.layout_empty_order, rv_order);
        commn_srl.setOnRefreshListener(this);
        // The first load runs here once the views are bound. Setting isAutoRefrsh to true keeps a
        // repeated initData from starting another request before the response clears it.
        if (!isAutoRefrsh) {
            isAutoRefrsh = true;
            isLoadMore = false;
            page = 1;
            getOrderList(page);
        }
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_unrecive_order_smart;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // commn_srl is null until the views are bound, so a visible hint that arrives earlier is
        // skipped and the initData load covers that case.
        if (isVisibleToUser && commn_srl != null) {
            isLoadMore = false;
            page = 1;
            getOrderList(page);
            showDialog("");
        }
    }

    /**
     * Set only by initData and cleared after each response; no other code reads it.
     */
    private boolean isAutoRefrsh = false;

    /**
     * Posts the type 1 list query for pageNum, signed over the sorted parameter map. With no
     * account in PartnerCache nothing is sent and no callback runs.
     */
    private void getOrderList(int pageNum) {
        Account account = PartnerCache.getInstance().getAccount();
        if (account != null) {
            // TreeMap orders the keys as page, sso, type and username before signing; a param
            // added below has to be put here as well for the signature to cover it.
            Map<String, String> map = new TreeMap<>();
            map.put("sso", account.getSso());
            map.put("username", account.getUsername());
            map.put("type", "1");
            map.put("page", String.valueOf(pageNum));
            String sign = UrlConfig.md5(map);
            Kalle.post("https://www.merchant.example/api/index.php?r=partnerPoint/getPointTransactionList")
                    .param("sso", account.getSso())
                    .param("username", account.getUsername())
                    .param("type", 1)
                    .param("page", pageNum)
                    .param("sign", sign)
                    .perform(new SimpleCallback<UnrecevicedOrderRVModels>(mActivity) {
                        @Override
                        public void onResponse(SimpleResponse<UnrecevicedOrderRVModels, String> response) {
                            ChildFragmentUnreceivedOrder.this.hideDialog();
                            // Only a load-more stops the footer spinner here, while finishRefresh
                            // ends the pull-down indicator on every response.
                            if (isLoadMore) {
                                unrecevicedOrderRVAdapter.loadMoreComplete();
                            }
                            commn_srl.finishRefresh();
                            if (response.isSucceed()) {
                                List<MainOrderModels> mainOrderModels = response.succeed().getMainOrderModels();
                                // A null list leaves the current rows and paging state untouched.
                                if (mainOrderModels == null) {
                                    isAutoRefrsh = false;
                                    return;
                                }
                                if (isLoadMore) {
                                    unrecevicedOrderRVAdapter.addData(mainOrderModels);
                                } else {
                                    unrecevicedOrderRVAdapter.setNewData(mainOrderModels);
                                }
                                // A page of fewer than 10 rows marks the end; for example, 4 rows
                                // ends paging, while 10 rows allows one more request.
                                if (mainOrderModels.size() < 10) {
                                    unrecevicedOrderRVAdapter.loadMoreEnd();
                                }
                            } else {
                                // On failure the load-more state is reset and page stepped back, so
                                // scrolling retries the same page.
                                unrecevicedOrderRVAdapter.loadMoreComplete();
                                if (isLoadMore) {
                                    page--;
                                }
                            }

                            isAutoRefrsh = false;
                        }
                    });
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens TransactionInfoActivity with the row's id as the tid extra; a null item opens
        // nothing.
        MainOrderModels item = (MainOrderModels) adapter.getItem(position);
        if (item != null) {
            Intent intent = new Intent(mActivity, TransactionInfoActivity.class);
            intent.putExtra("tid", item.getId());
            startActivity(intent);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MainOrderModels item = (MainOrderModels) adapter.getItem(position);
        if (item != null) {
            AndroidUtil.showToast("跳转地图");
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull to refresh restarts at page 1 and replaces the shown rows.
        isLoadMore = false;
        page = 1;
        getOrderList(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, with page at 3 a load-more requests page 4, and a failed response brings
        // page back to 3.
        isLoadMore = true;
        page++;
        getOrderList(page);
    }
}
