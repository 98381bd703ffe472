/*
 * Shows the user's drug history as a pull-to-refresh list. Both onResume and a swipe build the
 * same request, a PostDrugListBean with status "0" serialized by Gson into a JSON RequestBody, and
 * pass it to DrugPresenter.medicineInfoList. The presenter answers through medicineInfoList with
 * the rows, or through getError. Either reply stops the refresh spinner, and a non-null list
 * replaces the adapter's data. Because onResume reloads, the list is fetched again each time the
 * screen returns to the foreground.
 */
package com.android.hanvonhealthproject.fragment.my.drug.history;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.login.one.OneClickLoginActivity;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.bean.DrugListBean;
import com.android.hanvonhealthproject.bean.post.PostDrugListBean;
import com.android.hanvonhealthproject.fragment.my.drug.DrugContract;
import com.android.hanvonhealthproject.fragment.my.drug.DrugModel;
import com.android.hanvonhealthproject.fragment.my.drug.DrugPresenter;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.xu_mvp_library.AppManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DrugHistoryActivity extends BaseActivity<DrugPresenter, DrugModel> implements DrugContract.View {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Single-row adapter filled from DrugListBean items. Its data reference is swapped wholesale
     * on each successful reply rather than edited in place.
     */
    private BaseQuickAdapter<DrugListBean, BaseViewHolder> mAdapter;
    private List<DrugListBean> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_drug_history;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#4DB6AC"));
        // A swipe repeats the exact request that onResume sends; status "0" is the only field set
        // on the bean.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                PostDrugListBean bean = new PostDrugListBean();
                bean.setStatus("0");
                Gson gson = new Gson();
                String route = gson.toJson(bean);
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), route);
                mPresenter.medicineInfoList(body);
            }
        });

        mAdapter = new BaseQuickAdapter<DrugListBean, BaseViewHolder>(R.layout.item_drug_history) {
            @Override
            protected void convert( BaseViewHolder helper, DrugListBean item) {
                helper.setText(R.id.tv_name, item.getMedicineName());
                helper.setText(R.id.tv_num, item.getTimes());
                helper.setText(R.id.tv_metering, item.getDosage());
                // Each date is rebuilt from fixed positions: characters 0-3, 5-6 and 8-9 are
                // joined with "/", so text shaped like yyyy-MM-dd... shows as yyyy/MM/dd. A null
                // value, or one shorter than 10 characters, makes this line throw.
                helper.setText(R.id.tv_start_time, item.getBeginTime().substring(0,4) + "/" + item.getBeginTime().substring(5,7) + "/" + item.getBeginTime().substring(8,10));
                helper.setText(R.id.tv_end_time, item.getEndTime().substring(0,4) + "/" + item.getEndTime().substring(5,7) + "/" + item.getEndTime().substring(8,10));
            }
        };
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        recycle.setAdapter(mAdapter);
        // The adapter starts on the empty mList and shows nothing until the first reply arrives.
        mAdapter.setNewData(mList);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void medicineInfoList(List<DrugListBean> list) {
        // The spinner is cleared before the null check, so it stops even when the server returns
        // no list.
        swipeRefreshLayout.setRefreshing(false);
        if (list != null) {
            // mList and the adapter now share the server's list object; a null reply keeps the
            // previous rows on screen.
            mList = list;
            mAdapter.setNewData(list);
        }
    }

    @Override
    public void getError(String msg, int code) {
        swipeRefreshLayout.setRefreshing(false);
        showToast(msg);
        // The toast appears for every error code. Only 100402 also ends the session and sends the
        // user to the one-click login screen.
        if(code == 100402){
            AppManager.getAppManager().finishAllActivity(); //关闭主页面
            PrefsHelper.removeToken(); //删除Token
            PrefsHelper.removeLoginInfo(); //删除登录信息
            startActivity(new Intent(mContext, OneClickLoginActivity.class));
        }
    }

    /**
     * Fires on first display and on every return to this screen, so it covers the initial load
     * without a separate call in initView.
     */
    @Override
    protected void onResume() {
        super.onResume();
        PostDrugListBean bean = new PostDrugListBean();
        bean.setStatus("0");
        Gson gson = new Gson();
        String route = gson.toJson(bean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), route);
        mPresenter.medicineInfoList(body);
    }
}
