/*
 * Lists a partner point's order history, loaded a page at a time from a signed POST request.
 * Pull-to-refresh asks for page 1 and replaces the rows. Load-more asks for the next page and
 * appends it. Both go through getOrderList, whose callback uses the shared page and isLoadMore
 * fields to pick how the rows change and which indicator to finish, with finishFailedRequest used
 * on every failure path.
 */
package com.sydanor.topmerchant.mains.tests;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.base.config.UrlConfig;
import com.sydanor.topmerchant.base.https.SimpleCallback;
import com.sydanor.topmerchant.base.mains.Account;
import com.sydanor.topmerchant.base.mains.BaseActivity;
import com.sydanor.topmerchant.base.mains.PartnerCache;
import com.sydanor.topmerchant.mains.activitys.TransactionInfoActivity;
import com.sydanor.topmerchant.models.MainOrderModels;
import com.sydanor.topmerchant.models.UnrecevicedOrderRVModels;
import com.sydanor.topmerchant.utils.AndroidUtil;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TestPointHistoryTransactionListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.srl_order)
    RefreshLayout srl_order;
    @BindView(R.id.rv_order)
    ListView rv_order;
    @BindView(R.id.include8)
    Toolbar toolbars;
    @BindView(R.id.ib_back)
    ImageView ib_back;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;

    /**
     * Created in initData before any request, so every response callback can write into it.
     */
    private AdapterTransactionList adapterTransactionList;

    /**
     * Pages start at 1. Refresh resets the page to 1 and each load-more adds one, taken back when it
     * fails. isLoadMore tells the response which indicator to finish.
     */
    private int page = 1;
    private boolean isLoadMore = false;


    @Override
    public int getLayoutId() {
        return R.layout.test_activity_point_history_transaction_list;
    }


    @Override
    protected void initData() {
        super.initData();
        ImmersionBar.setTitleBar(this,toolbars);
        tv_common_title.setText("历史订单");
        adapterTransactionList = new AdapterTransactionList(this);
        rv_order.setAdapter(adapterTransactionList);
        srl_order.setOnRefreshListener(this);
        srl_order.setOnLoadMoreListener(this);
        // Starts the refresh indicator at once, so onRefresh runs and fetches page 1 without a
        // user pull.
        srl_order.autoRefresh();
    }


    /**
     * Takes the page as an argument so the sent number matches the field at call time, while the
     * callback still reads isLoadMore as it stands when the response arrives.
     */
    private void getOrderList(final int page) {
        final Account account = PartnerCache.getInstance().getAccount();
        // No request is sent when no account is cached, and the indicator is ended.
        if (account != null) {
            SimpleBodyRequest.Api post = Kalle.post("https://www.merchant-portal.example/api/index.php?r=partnerPoint/getPointHistoryTransactionList");
            // The cached account's sso and username plus the page number are the request
            // parameters, signed as every request is.
            Map<String, String> params = new TreeMap<>();
            params.put("sso", account.getSso());
            params.put("username", account.getUsername());
            params.put("page", String.valueOf(page));
            post.param("sso", account.getSso())
                    .param("username", account.getUsername())
                    .param("page", page)
                    .param("sign", UrlConfig.md5(params));

            post.perform(new SimpleCallback<UnrecevicedOrderRVModels>(this) {
                @Override
                public void onResponse(SimpleResponse<UnrecevicedOrderRVModels, String> response) {
                    if (response.isSucceed()) {
                        List<MainOrderModels> mainOrderModels = response.succeed().getMainOrderModels();
                        // A null list leaves the adapter unchanged and ends the request as a
                        // failed one.
                        if (mainOrderModels == null) {
                            finishFailedRequest();
                            return;
                        }
                        // A load-more adds the received page to the list, and a refresh replaces
                        // the list with it.
                        if (isLoadMore) {
                            // An empty page is still appended, which adds no rows but ends the
                            // load-more indicator.
                            srl_order.finishLoadMore();
                            adapterTransactionList.addMainOrderModels(mainOrderModels);
                        } else {
                            adapterTransactionList.setMainOrderModels(mainOrderModels);
                            srl_order.finishRefresh();
                        }

                    } else {
                        finishFailedRequest();
                    }
                }
            });
        } else {
            finishFailedRequest();
        }
    }

    /**
     * Ends the indicator of a request that brought no page. A failed load-more steps page back, so
     * the next one asks for the same page.
     */
    private void finishFailedRequest() {
        if (isLoadMore) {
            page--;
            srl_order.finishLoadMore();
        } else {
            srl_order.finishRefresh();
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A null item, for example a position the adapter no longer holds, opens nothing.
        MainOrderModels item = (MainOrderModels) adapter.getItem(position);
        if (item != null) {
            Intent intent = new Intent(this, TransactionInfoActivity.class);
            // The order id is passed under the extra key tid.
            intent.putExtra("tid", item.getId());
            startActivity(intent);
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MainOrderModels item = (MainOrderModels) adapter.getItem(position);
        if (item != null) {
            // Only shows a toast and navigates nowhere.
            AndroidUtil.showToast("跳转地图");
        }
    }

    @OnClick({R.id.ib_back})
    public void onClick(View view) {
        // Only the back button is handled, and it closes the screen.
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: after page 3 has loaded, this asks for page 4; if that fails,
        // finishFailedRequest sets page back to 3.
        isLoadMore = true;
        page++;
        getOrderList(page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isLoadMore = false;
        // Resetting to 1 makes the next load-more ask for page 2 again, whatever was loaded
        // before.
        page = 1;
        getOrderList(page);
    }


}
