/*
 * Lists the partner's past point transactions in a paged list with pull-to-refresh. initData sets
 * up the adapter and its listeners and fetches page 1. onRefresh restarts at page 1 and
 * onLoadMoreRequested asks for the next page, both through getOrderList. Its response handler
 * either replaces or appends rows, depending on the isLoadMore flag. page and isLoadMore are
 * shared between these callbacks and the handler, which acts on whatever the flag holds when a
 * response arrives; tapping a row opens its transaction detail.
 */
package com.sydanor.topmerchant.mains.activitys;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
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
import com.sydanor.topmerchant.adapters.OrderListRVAdapter;
import com.sydanor.topmerchant.base.config.UrlConfig;
import com.sydanor.topmerchant.base.https.Logger;
import com.sydanor.topmerchant.base.https.SimpleCallback;
import com.sydanor.topmerchant.base.mains.BaseActivity;
import com.sydanor.topmerchant.models.MainOrderModels;
import com.sydanor.topmerchant.models.UnrecevicedOrderRVModels;
import com.sydanor.topmerchant.utils.AndroidUtil;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PointHistoryTransactionListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
        OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.include8)
    Toolbar toolbars;
    @BindView(R.id.ib_back)
    ImageView ib_back;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.rv_order)
    RecyclerView rv_order;
    @BindView(R.id.common_srl)
    SmartRefreshLayout commn_srl;

    private BaseQuickAdapter orderListAdapter;
    /**
     * Page numbers start at 1. onRefresh resets this to 1, and onLoadMoreRequested raises it
     * before each request; a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * True when the latest request came from load-more; decides whether a response appends rows
     * and whether the adapter's load-more state is closed.
     */
    private boolean isLoadMore = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_point_history_transaction_list;
    }

    @Override
    protected void initData() {
        super.initData();
        ImmersionBar.setTitleBar(this, toolbars);
        toolbars.setBackgroundColor(ContextCompat.getColor(this, R.color.White));
        tv_common_title.setText("历史订单");
        rv_order.setLayoutManager(new LinearLayoutManager(this));
        orderListAdapter = new OrderListRVAdapter();
        rv_order.setAdapter(orderListAdapter);
        orderListAdapter.setOnItemClickListener(this);
        orderListAdapter.setOnItemChildClickListener(this);
        // Load-more is tied to rv_order, and its requests arrive in onLoadMoreRequested.
        orderListAdapter.setOnLoadMoreListener(this,rv_order);
        orderListAdapter.setEmptyView(R.layout.layout_empty_order,rv_order);
        commn_srl.setOnRefreshListener(this);
        // The dialog is hidden only in the response handler, so it stays up until the first reply
        // comes back.
        showDialog("");
        getOrderList(page);
    }

    /**
     * 获取历史积分交易列表
     */
    private void getOrderList(int pageNumber){
        // Without an account no request is sent and none of the response steps run.
        if(account != null) {
            // A TreeMap keeps the keys sorted, so the map handed to the sign step iterates in a
            // fixed order: page, sso, username.
            Map<String, String> params = new TreeMap<>();
            params.put("sso", account.getSso());
            params.put("username", account.getUsername());
            params.put("page",String.valueOf(pageNumber));
            String sign = UrlConfig.md5(params);
            // The sign goes out as a fourth field beside the same three values it was computed
            // from.
            Kalle.post("https://www.merchant-service.example/api/index.php?r=partnerPoint/getPointHistoryTransactionList")
                    .param("sso", account.getSso())
                    .param("username", account.getUsername())
                    .param("page", pageNumber)
                    .param("sign", sign)
                    .perform(new SimpleCallback<UnrecevicedOrderRVModels>(this) {
                        @Override
                        public void onResponse(SimpleResponse<UnrecevicedOrderRVModels, String> response) {
                            Logger.e("无网络");
                            hideDialog();
                            // Loading indicators are closed before the result is checked, so they
                            // stop whether the call succeeded or not.
                            if(isLoadMore){
                                orderListAdapter.loadMoreComplete();
                            }
                            commn_srl.finishRefresh();

                            if(response.isSucceed()){
                                UnrecevicedOrderRVModels model = response.succeed();
                                List<MainOrderModels> datas = model.getMainOrderModels();
                                // A success without a list leaves the current rows untouched and
                                // skips the end-of-data check.
                                if(datas == null){
                                    return ;
                                }
                                if(isLoadMore){
                                    orderListAdapter.addData(datas);
                                }else{
                                    orderListAdapter.setNewData(datas);
                                }
                                // Fewer than ten rows marks the last page; with 7 rows returned
                                // for page 3, loadMoreEnd tells the adapter no further page
                                // exists.
                                if(datas.size() < 10){
                                    orderListAdapter.loadMoreEnd();
                                }
                            }else if(isLoadMore){
                                // A failed page is asked for again by the next load-more.
                                page--;
                            }
                        }
                    });
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem yields null for a position outside the data, which ends the handler.
        MainOrderModels model = (MainOrderModels) adapter.getItem(position);
        if(model == null){
            return ;
        }

        Intent intent = new Intent(this,TransactionInfoActivity.class);
        // The row's id travels to the detail screen under the "tid" extra.
        intent.putExtra("tid",model.getId());
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MainOrderModels model = (MainOrderModels) adapter.getItem(position);
        if(model == null){
            return ;
        }
        // A child tap only shows a toast; no screen is opened.
        AndroidUtil.showToast("跳转地图");
    }

    @OnClick(R.id.ib_back)
    public void onClick(View view){
        if(view.getId() == R.id.ib_back){
            finish();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // isLoadMore is cleared before the request, so its response replaces the list rather than
        // appending to it.
        isLoadMore = false;
        page = 1;
        getOrderList(page);
    }

    @Override
    public void onLoadMoreRequested() {
        isLoadMore = true;
        // Setting the flag first makes the response append; starting from page 2, this requests
        // page 3.
        ++page;
        getOrderList(page);
    }
}
