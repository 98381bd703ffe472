/*
 * Lists the member's drugs with status "1" and is the way in to adding or editing one. Each
 * onResume builds the filter bean and sends it as JSON through DrugPresenter. The result comes
 * back to medicineInfoList, which refills the adapter and shows or hides the empty text. Because
 * the request repeats on every resume, a drug saved in AddOrEditDrugActivity shows up as soon as
 * that screen finishes. Errors arrive in getError, which treats code 100402 as a lost session.
 */
package com.android.hanvonhealthproject.fragment.my.drug;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.login.one.OneClickLoginActivity;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.bean.DrugListBean;
import com.android.hanvonhealthproject.bean.post.PostDrugListBean;
import com.android.hanvonhealthproject.fragment.my.drug.edit.AddOrEditDrugActivity;
import com.android.hanvonhealthproject.fragment.my.drug.history.DrugHistoryActivity;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.xu_mvp_library.AppManager;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The drugs the member takes now: add one, edit one, or go to the past ones.
 */
public class DrugActivity extends BaseActivity<DrugPresenter, DrugModel> implements DrugContract.View {

    private BaseQuickAdapter<DrugListBean, BaseViewHolder> mAdapter;
    private TextView tvEmpty;

    @Override
    public int getLayoutId() {
        return R.layout.activity_drug;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("用药记录");
        findViewById(R.id.iv_return).setOnClickListener(v -> finish());
        findViewById(R.id.tv_history).setOnClickListener(v -> startActivity(DrugHistoryActivity.class));
        findViewById(R.id.tv_add).setOnClickListener(v -> startActivity(AddOrEditDrugActivity.class));
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView recycle = findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<DrugListBean, BaseViewHolder>(R.layout.item_drug_history) {
            @Override
            protected void convert(BaseViewHolder helper, DrugListBean item) {
                helper.setText(R.id.tv_name, item.getMedicineName());
                helper.setText(R.id.tv_num, item.getTimes());
                helper.setText(R.id.tv_metering, item.getDosage());
                // Only the first ten characters of each time are shown, with dashes turned into
                // slashes, so a value starting "yyyy-MM-dd" shows as "yyyy/MM/dd".
                helper.setText(R.id.tv_start_time, item.getBeginTime().substring(0, 10).replace('-', '/'));
                helper.setText(R.id.tv_end_time, item.getEndTime().substring(0, 10).replace('-', '/'));
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, AddOrEditDrugActivity.class);
            // The tapped bean goes in the extra "bean". AddOrEditDrugActivity reads it with
            // getSerializableExtra and opens in edit mode because it is present.
            intent.putExtra("bean", mAdapter.getData().get(position));
            startActivity(intent);
        });
        recycle.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PostDrugListBean bean = new PostDrugListBean();
        // The only filter this bean carries is the status "1"; its other fields are left unset.
        bean.setStatus("1");
        mPresenter.medicineInfoList(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean)));
    }

    @Override
    public void medicineInfoList(List<DrugListBean> list) {
        mAdapter.setNewData(list);
        // The empty text follows the adapter's data after the swap, so an empty result shows it
        // and any item hides it.
        tvEmpty.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getError(String msg, int code) {
        // For 100402, every open activity is closed and the stored token and login info are
        // removed before the login screen opens; any other code only shows the message.
        if (code == 100402) {
            AppManager.getAppManager().finishAllActivity();
            PrefsHelper.removeToken();
            PrefsHelper.removeLoginInfo();
            startActivity(OneClickLoginActivity.class);
            return;
        }
        showToast(msg);
    }
}
