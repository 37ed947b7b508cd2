/*
 * Shows the merchant's income records as a paged list, with pull-to-refresh and load-more. Both
 * triggers set page and isLoadMore before calling requestList. The callback reads isLoadMore to
 * decide whether to append or replace the rows, and to stop the load-more indicator. A page with
 * fewer than 10 rows ends load-more. The first page loads in initData behind a progress dialog.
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
import com.sydanor.topmerchant.adapters.DetailOfIncomeAdapter;
import com.sydanor.topmerchant.base.config.UrlConfig;
import com.sydanor.topmerchant.base.https.SimpleCallback;
import com.sydanor.topmerchant.base.mains.BaseActivity;
import com.sydanor.topmerchant.models.AccountOPModel;
import com.sydanor.topmerchant.models.AccountOPModelWrapper;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DetailOfIncomeActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,OnRefreshListener {
    @BindView(R.id.rv_income_detail)
    RecyclerView rv_income_detail;
    @BindView(R.id.include4)
    Toolbar toolbars;
    @BindView(R.id.ib_back)
    ImageView ib_back;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.common_srl)
    SmartRefreshLayout commn_srl;
    /**
     * Adapter for the income rows; it also shows the empty-state layout and drives the load-more
     * footer.
     */
    private BaseQuickAdapter baseQuickAdapter;
    /**
     * Page last requested; starts at 1, is reset to 1 by refresh and incremented by load-more.
     */
    private int page = 1;
    /**
     * True when the request in flight appends a further page, false when it replaces the list; the
     * callback reads it when the response arrives.
     */
    private boolean isLoadMore = false;
    @Override
    protected void initData() {
        super.initData();
        ImmersionBar.setTitleBar(this,toolbars);
        tv_common_title.setText("收入明细");
        rv_income_detail.setLayoutManager(new LinearLayoutManager(this));
        baseQuickAdapter = new DetailOfIncomeAdapter(this);
        rv_income_detail.setAdapter(baseQuickAdapter);
        // The empty layout appears whenever the adapter holds no rows, for example after a first
        // page that came back empty.
        baseQuickAdapter.setEmptyView(R.layout.layout_empty_account_op,rv_income_detail);
        baseQuickAdapter.setOnLoadMoreListener(this, rv_income_detail);
        commn_srl.setOnRefreshListener(this);
        showDialog("");
        requestList(page);
    }

    /**
     * Posts one page request signed over sso, username and the page number as a string, then
     * merges the rows into the adapter according to isLoadMore.
     */
    private void requestList(int pageNumber) {

        Map<String, String> values = new TreeMap<>();
        values.put("sso", account.getSso());
        values.put("username", account.getUsername());
        values.put("page", String.valueOf(pageNumber));
        String sign = UrlConfig.md5(values);
        Kalle.post("https://www.shop-api.example/api/index.php?r=partner/getAccountOpList")
                .param("username", account.getUsername())
                .param("sso", account.getSso())
                .param("page", pageNumber)
                .param("sign", sign)
                .perform(new SimpleCallback<AccountOPModelWrapper>(this) {
            @Override
            public void onResponse(SimpleResponse<AccountOPModelWrapper, String> response) {
                // The progress dialog, the load-more footer and the refresh spinner are all
                // stopped before the result is checked, so none of them stays spinning after a
                // failure.
                hideDialog();
                if(isLoadMore){
                    baseQuickAdapter.loadMoreComplete();
                }
                commn_srl.finishRefresh();
                if (response.isSucceed()) {
                    AccountOPModelWrapper wrapper = response.succeed();
                    List<AccountOPModel> accountOPModelList = wrapper.getAccountOPModelList();
                    // A null list stops here and leaves the current rows unchanged.
                    if (accountOPModelList == null) {
                        return;
                    }
                    if (isLoadMore){
                        baseQuickAdapter.addData(accountOPModelList);
                    }else{
                        baseQuickAdapter.setNewData(accountOPModelList);
                    }
                    // A short page is taken as the last one. For example, page 3 returning 7 rows
                    // calls loadMoreEnd, so no page 4 is requested until a refresh.
                    if (accountOPModelList.size()<10){
                        baseQuickAdapter.loadMoreEnd();
                    }
                } else {
                    // A failed load-more is marked complete and page is stepped back, so the next
                    // load-more asks for the failed page again.
                    baseQuickAdapter.loadMoreComplete();
                    if (isLoadMore) {
                        page--;
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_of_income;
    }

    @OnClick({R.id.ib_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }

    /**
     * Pull-to-refresh starts over from page 1 and replaces the rows.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isLoadMore = false;
        page = 1;
        requestList(page);
    }

    /**
     * Advances to the next page before requesting it. The failure branch in requestList steps page
     * back when that request fails.
     */
    @Override
    public void onLoadMoreRequested() {
        isLoadMore = true;
        page++;
        requestList(page);
    }
}
