/*
 * Loads one paged list of orders (request type 3 to getPointTransactionList) into a RecyclerView
 * that supports pull-to-refresh and load-more. Becoming visible and pull-refresh start from page
 * 1, and the adapter's load-more asks for the next page. Each trigger sets page, isLoadMore and
 * isAutoRefrsh before it calls getOrderList. The asynchronous callback reads those fields to
 * decide whether to replace or append the list, whether to refresh the main tab, and how to roll
 * back a failed page. Tapping an item opens TransactionInfoActivity with that item's id.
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

public class ChildFragmentSerIngOrder extends BaseOrderFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    /**
     * True only for a load started by becoming visible. A successful response to any other load
     * calls refreshMainTab. It is cleared at the end of every response.
     */
    private boolean isAutoRefrsh;
    @BindView(R.id.rv_order)
    RecyclerView rv_order;
    @BindView(R.id.common_srl)
    SmartRefreshLayout commn_srl;
    private BaseQuickAdapter orderListAdapter;

    /**
     * Read by the response callback: true appends the page, false replaces the whole list. Only
     * load-more sets it, and refresh or becoming visible clears it.
     */
    private boolean isLoadMore = false;

    /**
     * 1-based number of the last requested page. It is reset to 1 on pull-refresh and on
     * becoming visible, and a failed load-more steps it back.
     */
    private int page = 1;
    /**
     * Set in onCreate. setUserVisibleHint can run before onCreate, and until then it loads
     * nothing.
     */
    private boolean isOncreate = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_unrecive_order_smart;
    }

    @Override
    protected void initData() {
        super.initData();
        rv_order.setLayoutManager(new LinearLayoutManager(mActivity));

        orderListAdapter = new OrderListRVAdapter();
        rv_order.setAdapter(orderListAdapter);
        orderListAdapter.setOnItemClickListener(this);
        orderListAdapter.setOnItemChildClickListener(this);
        // The adapter calls onLoadMoreRequested on this fragment when rv_order needs the next
        // page.
        orderListAdapter.setOnLoadMoreListener(this, rv_order);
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
        Logger.e("isOncreate-ing");

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isOncreate)
            return;
        // Only becoming visible reloads, and hiding the tab does nothing. Each visit restarts at
        // page 1 and shows a progress dialog, which the callback hides.
        if (isVisibleToUser) {
            isAutoRefrsh = true;
            isLoadMore = false;
            page = 1;
            getOrderList(page);
            showDialog("");
        }
    }

    /**
     * With no cached account nothing is sent and no callback runs. The page parameter shadows the
     * field, so the failure rollback changes the field, not this argument.
     */
    private void getOrderList(int page) {

        Account account = PartnerCache.getInstance().getAccount();
        if (account != null) {
            Map<String, String> signMap = new TreeMap<>();
            signMap.put("sso", account.getSso());
            signMap.put("username", account.getUsername());
            // TreeMap keeps the keys sorted as page, sso, type, username. The signed values must
            // match the params sent below: here type is the string "3", and it is sent as the
            // number 3.
            signMap.put("type", "3");
            signMap.put("page", String.valueOf(page));

            String sign = UrlConfig.md5(signMap);

            Kalle.post("https://www.merchant.example/api/index.php?r=partnerPoint/getPointTransactionList")
                    .param("sso", account.getSso())
                    .param("username", account.getUsername())
                    .param("type", 3)
                    .param("page", page)
                    .param("sign", sign)
                    .perform(new SimpleCallback<UnrecevicedOrderRVModels>(mActivity) {
                @Override
                public void onResponse(SimpleResponse<UnrecevicedOrderRVModels, String> response) {
                    ChildFragmentSerIngOrder.this.hideDialog();
                    if (isLoadMore) {
                        orderListAdapter.loadMoreComplete();
                    }
                    // Stops the pull-refresh indicator on every response, whatever started the
                    // load.
                    commn_srl.finishRefresh();
                    if (response.isSucceed()) {
                        // Only loads not started by becoming visible, that is pull-refresh and
                        // load-more, refresh the main tab.
                        if (!isAutoRefrsh)
                            Presenter.getInstance().refreshMainTab();
                        List<MainOrderModels> mainOrderModels = response.succeed().getMainOrderModels();
                        // A null list ends handling here, and clears isAutoRefrsh as the end does.
                        if (mainOrderModels == null) {
                            isAutoRefrsh = false;
                            return;
                        }
                        if (isLoadMore) {
                            orderListAdapter.addData(mainOrderModels);
                        } else {
                            orderListAdapter.setNewData(mainOrderModels);
                        }
                        // A page shorter than 10 is taken as the last one. For example, 7 items
                        // stops further load-more. Exactly 10 asks for another page, and if that
                        // page returns 0 items the list ends there.
                        if (mainOrderModels.size() < 10) {
                            orderListAdapter.loadMoreEnd();
                        }
                    } else {
                        // On failure the load-more footer is reset so another load can be
                        // requested, and page is stepped back so that load asks for this page again.
                        orderListAdapter.loadMoreComplete();
                        if (isLoadMore) {
                            ChildFragmentSerIngOrder.this.page--;
                        }
                    }
                    isAutoRefrsh = false;
                }
            });
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A null item, meaning no data at that position, is skipped.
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
            // Child-view taps only show a toast.
            AndroidUtil.showToast("跳转地图");
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-refresh restarts at page 1 and replaces the list. isAutoRefrsh stays false, so a
        // success also refreshes the main tab.
        isLoadMore = false;
        page = 1;
        getOrderList(page);
    }

    @Override
    public void onLoadMoreRequested() {

        isLoadMore = true;
        // page moves before the request. For example, it goes from 2 to 3, and if page 3 fails the
        // callback steps it back to 2 so the next load-more asks for 3 again.
        page++;
        getOrderList(page);
    }

}
