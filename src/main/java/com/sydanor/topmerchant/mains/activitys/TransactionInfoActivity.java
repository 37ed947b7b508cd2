/*
 * Shows the details of one transaction, whose id comes from the launching Intent under "tid", by
 * fetching it from the server and filling the bound text views. initData sets up the title bar,
 * reads the id and starts a signed POST request. On success the response is kept in model and
 * copied into the views by setView. The click handler reads the same cached model to dial the
 * user's number or to open a photo screen with the before- or after-wash photo list, so those
 * actions do nothing until a response has arrived.
 */
package com.sydanor.topmerchant.mains.activitys;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.sydanor.topmerchant.R;
import com.sydanor.topmerchant.base.config.UrlConfig;
import com.sydanor.topmerchant.base.https.SimpleCallback;
import com.sydanor.topmerchant.base.mains.BaseActivity;
import com.sydanor.topmerchant.models.TransactionInfoModels;
import com.sydanor.topmerchant.utils.AndroidUtil;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.Serializable;
import java.util.Map;
import java.util.TreeMap;

public class TransactionInfoActivity extends BaseActivity {

    /**
     * Last successful response; stays null until the request succeeds, which is why each click
     * branch checks it first.
     */
    private TransactionInfoModels model;
    @BindView(R.id.ib_back) ImageView ib_back;
    @BindView(R.id.tv_common_title) TextView tv_common_title;
    @BindView(R.id.tv_appoinment_time_desc) TextView tv_appoinment_time_desc;
    @BindView(R.id.tv_service_name) TextView tv_service_name;
    @BindView(R.id.tv_order_car) TextView tv_order_car;
    @BindView(R.id.tv_transaction_addr) TextView tv_transaction_addr;
    @BindView(R.id.tv_transaction_phone) TextView tv_transaction_phone;
    @BindView(R.id.tv_transaction_order_id) TextView tv_transaction_order_id;
    @BindView(R.id.include6) Toolbar toolbars;


    @BindView(R.id.img_transaction_map) ImageView img_transaction_map;
    @BindView(R.id.img_transaction_call_phone) ImageView img_transaction_call_phone;
    @BindView(R.id.tv_transaction_create_time)TextView tv_transaction_create_time;
    @BindView(R.id.tv_order_info_sate)TextView tv_order_info_sate;
    @BindView(R.id.tv_remark)TextView tv_remark;
    @BindView(R.id.btn_pic_before)Button btn_pic_before;
    @BindView(R.id.btn_pic_after)Button btn_pic_after;

    /**
     * Transaction id read in initData; it is -1 when the Intent has no "tid" extra, and that value
     * is still sent as the string "-1".
     */
    private long tid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_info;
    }

    @Override
    protected void initData() {
        super.initData();
        ImmersionBar.setTitleBar(this,toolbars);
        tv_common_title.setText("订单详情");
        toolbars.setBackgroundColor(ContextCompat.getColor(this,R.color.White));
        tid = getIntent().getLongExtra("tid",-1);
        gettransactionInfo();
    }


    private void gettransactionInfo() {
        // A TreeMap keeps its keys sorted, so anything iterating this map sees sso, tid, username
        // in that order whatever order they were put in.
        Map<String,String> map = new TreeMap<>();
        map.put("sso",account.getSso());
        map.put("username",account.getUsername());
        map.put("tid",String.valueOf(tid));

        // The signature is computed over the same three values that are sent as params below, so
        // the two must change together.
        String sign = UrlConfig.md5(map);


        Kalle.post("https://api.carwash.example/api/index.php?r=partnerPoint/getTransactionInfo").param("username", account.getUsername())
                .param("sso",account.getSso()).param("tid",tid).param("sign",sign)
                .perform(new SimpleCallback<TransactionInfoModels>(this) {
                    @Override
                    public void onResponse(SimpleResponse<TransactionInfoModels, String> response) {
                        // Only the success branch is handled here; a failed response leaves the
                        // views and model unchanged.
                        if (response.isSucceed()) {
                            model = response.succeed();
                            setView(model);
                        }
                    }
                });
    }

    private void setView(TransactionInfoModels model) {
        // Returns early on a null model; otherwise each getter result is shown, with +"" turning
        // it into its String form before setText.
        if(model == null ) {
            return;
        }
        tv_appoinment_time_desc.setText(model.getShowTime());
        tv_service_name.setText(model.getService_name()+"");
        tv_order_car.setText(model.getCar_info().showCar()+"");
        tv_transaction_addr.setText(model.showPointName());
        tv_transaction_phone.setText(model.getUser_username()+"");
        tv_transaction_order_id.setText(model.getOrder_id()+"");
        tv_transaction_create_time.setText(model.getCreate_time_cn()+"");
        tv_order_info_sate.setText(model.getState_cn()+"");
        tv_remark.setText(model.getRemark());

    }

    @OnClick({R.id.ib_back, R.id.img_transaction_map, R.id.img_transaction_call_phone, R.id.btn_pic_before, R.id.btn_pic_after})
    public void onClick(View view) {
        // Dispatches on the clicked view's id; the map icon case has no action.
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.img_transaction_map:
                break;
            case R.id.img_transaction_call_phone:
                if(model != null ) {
                    // The user's username is passed to AndroidUtil.getDialIntent as the number to
                    // dial.
                    if(model.getUser_username() != null ) {
                        startActivity(AndroidUtil.getDialIntent(model.getUser_username()));
                    }
                }
                break;
            case R.id.btn_pic_before:
                //洗前照片
                if(model != null){
                    // A null or empty list shows a toast instead of opening the photo screen.
                    if(model.getPhoto_start() == null || model.getPhoto_start().isEmpty()){
                        AndroidUtil.showToast("暂无洗前照片");
                    }else{
                        Intent intent = new Intent(TransactionInfoActivity.this, PicBeforeAndAfterActivity.class);
                        // The cast picks the Serializable putExtra overload; it succeeds only if
                        // the runtime list type implements Serializable, such as ArrayList.
                        intent.putExtra("photo_list", (Serializable) model.getPhoto_start());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.btn_pic_after:
                //洗后照片
                if(model != null){
                    // Same checks as the before-wash branch, using the after-wash photo list.
                    if(model.getPhoto_end() == null || model.getPhoto_end().isEmpty()){
                        AndroidUtil.showToast("暂无洗后照片");
                    }else{
                        Intent intent = new Intent(TransactionInfoActivity.this, PicBeforeAndAfterActivity.class);
                        intent.putExtra("photo_list", (Serializable) model.getPhoto_end());
                        startActivity(intent);
                    }
                }
                break;
        }
    }
}
