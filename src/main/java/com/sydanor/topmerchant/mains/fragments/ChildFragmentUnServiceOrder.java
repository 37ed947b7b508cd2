/*
 * Shows a paged, pull-to-refresh list of point transactions requested with type 2, and opens a
 * transaction detail screen when a row is tapped. initData wires the adapter and the refresh
 * layout. Becoming visible, pulling to refresh and scrolling to the end all call getOrderList with
 * a page number. The one response callback reads the shared isLoadMore flag to decide whether to
 * append or replace rows. page, isLoadMore and isAutoRefrsh are plain fields that the triggers set
 * and the callback reads later, so they describe only the most recent request.
 */
package com.sydanor.topmerchant.mains.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.sydanor.topmerchant.base.https.Logger;
import com.sydanor.topmerchant.base.https.SimpleCallback;
import com.sydanor.topmerchant.base.mains.Account;
import com.sydanor.topmerchant.base.mains.BaseOrderFragment;
import com.sydanor.topmerchant.base.mains.PartnerCache;
import com.sydanor.topmerchant.base.mains.Presenter;
import com.sydanor.topmerchant.mains.activitys.TransactionInfoActivity;
import com.sydanor.topmerchant.models.MainOrderModels;
import com.sydanor.topmerchant.models.UnrecevicedOrderRVModels;
import com.sydanor.topmerchant.utils.AndroidUtil;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ChildFragmentUnServiceOrder extends BaseOrderFragment
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    @BindView(R.id.rv_order)
    RecyclerView rv_order;
    @BindView(R.id.common_srl)
    SmartRefreshLayout commn_srl;

    /**
     * Created in initData; every list update and every load-more state change goes through this
     * adapter.
     */
    private BaseQuickAdapter orderListAdapter;
    /**
     * True while the pending request is a load-more; it picks addData over setNewData and decides
     * whether page is stepped back on failure.
     */
    private boolean isLoadMore = false;
    /**
     * One-based number of the last requested page; a failed load-more steps it back.
     */
    private int page = 1;
    /**
     * 页面是否创建完成
     * 防止在初始化之前首次被回调setUserVisibleHint
     */
    private boolean isOncreate = false;

    @Override
    protected void initData() {
        super.initData();

        rv_order.setLayoutManager(new LinearLayoutManager(mActivity));

        orderListAdapter = new OrderListRVAdapter();
        rv_order.setAdapter(orderListAdapter);
        orderListAdapter.setOnItemClickListener(this);
        orderListAdapter.setOnItemChildClickListener(this);
        // Registers the end-of-list trigger that calls onLoadMoreRequested while rv_order scrolls.
        orderListAdapter.setOnLoadMoreListener(this, rv_order);
        // This layout is shown in place of rows whenever the adapter's data is empty.
        orderListAdapter.setEmptyView(R.layout.layout_empty_order, rv_order);
        commn_srl.setOnRefreshListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isOncreate = true;
        Logger.e("isOncreate-unser");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_unrecive_order_smart;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (!isOncreate) {
            return;
        }

        // Each time the tab becomes visible, the list restarts at page 1 and the result replaces
        // the shown rows; isAutoRefrsh marks the request as visibility-driven, so the callback
        // skips refreshing the main tab.
        if (isVisibleToUser) {
            isAutoRefrsh = true;
            isLoadMore = false;
            page = 1;
            getOrderList(page);
            // The dialog opens after the request is started, and the callback closes it through
            // hideDialog.
            showDialog("");
        }
    }

    /**
     * True while a visibility-triggered load is pending; the callback resets it to false after
     * every response, including the null-list case.
     */
    private boolean isAutoRefrsh;

    /**
     * Posts the list query for pageNum with a signature over the same four values. When
     * PartnerCache has no account, nothing is sent, no callback runs, and the dialog and refresh
     * indicator stay as they are.
     */
    private void getOrderList(int pageNum) {
        Account account = PartnerCache.getInstance().getAccount();
        if (account != null) {
            // TreeMap keeps the keys sorted (page, sso, type, username), which gives UrlConfig.md5
            // a fixed order; a param added below has to go into this map too for the signature to
            // cover it.
            Map<String, String> map = new TreeMap<>();
            map.put("sso", account.getSso());
            map.put("username", account.getUsername());
            map.put("type", "2");
            map.put("page", String.valueOf(pageNum));
            String sign = UrlConfig.md5(map);
            Kalle.post("https://www.merchant.example/api/index.php?r=partnerPoint/getPointTransactionList")
                    .param("sso", account.getSso())
                    .param("username", account.getUsername())
                    .param("type", 2)
                    .param("page", pageNum)
                    .param("sign", sign)
                    .perform(new SimpleCallback<UnrecevicedOrderRVModels>(mActivity) {
                        @Override
                        public void onResponse(SimpleResponse<UnrecevicedOrderRVModels, String> response) {
                            ChildFragmentUnServiceOrder.this.hideDialog();
                            // Only a load-more stops the adapter's loading footer here; the
                            // pull-down indicator is ended by finishRefresh on every response.
                            if (isLoadMore) {
                                orderListAdapter.loadMoreComplete();
                            }
                            commn_srl.finishRefresh();
                            if (response.isSucceed()) {
                                // Only user-triggered loads, from pull to refresh or load more,
                                // ask Presenter to refresh the main tab; visibility loads skip it.
                                if (!isAutoRefrsh) {
                                    Presenter.getInstance().refreshMainTab();
                                }
                                List<MainOrderModels> mainOrderModels = response.succeed().getMainOrderModels();
                                // A null list ends handling without touching the rows or the
                                // end-of-data state.
                                if (mainOrderModels == null) {
                                    isAutoRefrsh = false;
                                    return;
                                }
                                if (isLoadMore) {
                                    orderListAdapter.addData(mainOrderModels);
                                } else {
                                    orderListAdapter.setNewData(mainOrderModels);
                                }
                                // Fewer than 10 rows marks the last page, so the footer switches
                                // to its no-more-data state. For example, a page of 7 rows stops
                                // further scroll requests, while exactly 10 rows lets one more
                                // page be requested even if it comes back empty.
                                if (mainOrderModels.size() < 10) {
                                    orderListAdapter.loadMoreEnd();
                                }
                            } else {
                                // On failure the load-more state is reset and page stepped back, so
                                // scrolling retries the same page.
                                orderListAdapter.loadMoreComplete();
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
        // A null item opens nothing; otherwise the row's id goes to TransactionInfoActivity as the
        // tid extra.
        MainOrderModels item = (MainOrderModels) adapter.getItem(position);
        if (item != null) {
            Intent intent = new Intent(mActivity, TransactionInfoActivity.class);
            intent.putExtra("tid", item.getId());
            startActivity(intent);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A child-view click only shows a toast for a non-null item and opens no screen.
        MainOrderModels item = (MainOrderModels) adapter.getItem(position);
        if (item != null) {
            AndroidUtil.showToast("跳转地图");
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull to refresh restarts from page 1 and replaces the rows. isAutoRefrsh is left
        // unchanged, so the callback refreshes the main tab unless a visibility load is still
        // pending.
        isLoadMore = false;
        page = 1;
        getOrderList(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is advanced before the request. For example, with pages 1 and 2 loaded, a failed
        // request for page 3 is stepped back so page is 2 again.
        isLoadMore = true;
        page++;
        getOrderList(page);
    }
}
