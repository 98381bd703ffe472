/*
 * Lets the user pick a province, then a city, then a county from lists fetched over the network,
 * and returns the three names to the calling screen. Each level is requested through mPresenter
 * with a JSON body built by Gson. The presenter then calls back provinceList, cityList or
 * areaList, which refill the shared mCityList, sort it and set mCityPosition; that value decides
 * what the next row click requests. The labels tvProvince, tvCity and tvCounty hold either the
 * current choice or prompt text, and the header and finish clicks check that prompt text so the
 * levels are chosen in order. mInOrOut is sent as the data flag of later requests and is switched
 * by the two tabs.
 */
package com.android.hanvonhealthproject.fragment.my.info.city;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.login.one.OneClickLoginActivity;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.bean.CityInfoBean;
import com.android.hanvonhealthproject.bean.CityListBean;
import com.android.hanvonhealthproject.bean.CommonCityListBean;
import com.android.hanvonhealthproject.bean.post.PostAreaBean;
import com.android.hanvonhealthproject.bean.post.PostCityBean;
import com.android.hanvonhealthproject.bean.post.PostProvinceBean;
import com.android.hanvonhealthproject.utils.PinyinUtils;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.android.hanvonhealthproject.utils.flowLyout.TagCloudLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.xu_mvp_library.AppManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @desc   : 选择城市界面
 */
public class SelectCityActivity extends BaseActivity<SelectCityPresenter, SelectCityModel> implements SelectCityContract.View {

    //标题
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_finish)
    TextView tvFinish;

    //选择省市县
    @BindView(R.id.iv_province)
    ImageView ivProvince;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.iv_city)
    ImageView ivCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.iv_county)
    ImageView ivCounty;
    @BindView(R.id.tv_county)
    TextView tvCounty;

    @BindView(R.id.ll_select_city)
    LinearLayout llSelectCity;

    @BindView(R.id.tv_china_in)
    TextView tvChinaIn;
    @BindView(R.id.tv_china_out)
    TextView tvChinaOut;


    //常用城市
    @BindView(R.id.tagCloudLayout)
    TagCloudLayout tagCloudLayout;
    //热门城市容器
    @BindView(R.id.ll_hot_city)
    LinearLayout llHotCity;

    //国内按省市县一级一级的显示
    @BindView(R.id.ll_china)
    LinearLayout llChina;

    //选择城市tv
    @BindView(R.id.tv_select_city)
    TextView tvSelectCity;

    @BindView(R.id.recycle)
    RecyclerView recycle;

    /**
     * Backing list of the rows shown. Each response handler clears and refills this same object
     * and hands it to the adapter, so the position of a clicked row indexes straight into it.
     */
    private List<CityInfoBean> mCityList = new ArrayList<>();
    private BaseQuickAdapter<CityInfoBean, BaseViewHolder> mAdapter;

    //记录选择省市县的位置
    private int mCityPosition = 1;
    //是国内还是国外
    private String mInOrOut = "1";

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        llChina.setVisibility(View.VISIBLE);
        llSelectCity.setVisibility(View.GONE);
        tvSelectCity.setVisibility(View.GONE);
        // Must run before the listener below is attached, because initAdapter is what creates
        // mAdapter.
        initAdapter();
        // The first request always sends flag "1" rather than reading mInOrOut, which also starts
        // as "1".
        PostProvinceBean postProvinceBean = new PostProvinceBean();
        postProvinceBean.setDataFlag("1");
        // okhttp encodes the JSON string with the UTF-8 charset named in the media type; every
        // request in this class is built the same way.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),new Gson().toJson(postProvinceBean));
        mPresenter.provinceList(requestBody);
        // Each click reads the row from mCityList at the clicked position and asks for the next
        // level. The level value moves ahead only when the response arrives, so a second click made
        // while the request is pending is handled at the current level.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Level 1: the clicked name becomes the province and also reveals the breadcrumb
                // row, and the city list for it is requested with the current flag.
                if (mCityPosition==1){
                    llSelectCity.setVisibility(View.VISIBLE);
                    tvProvince.setText(mCityList.get(position).getCityName());
                    PostCityBean postCityBean = new PostCityBean();
                    postCityBean.setDataFlag(mInOrOut);
                    // The province name is read back from the label just set, so the label text is
                    // what the server receives.
                    postCityBean.setProvinceName(tvProvince.getText().toString());
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),new Gson().toJson(postCityBean));
                    mPresenter.cityList(requestBody);
                }else if (mCityPosition==2){
                    // Level 2 sends both the province and the clicked city, each read from its
                    // label, to fetch the counties.
                    tvCity.setText(mCityList.get(position).getCityName());
                    PostAreaBean postAreaBean = new PostAreaBean();
                    postAreaBean.setDataFlag(mInOrOut);
                    postAreaBean.setProvinceName(tvProvince.getText().toString());
                    postAreaBean.setCityName(tvCity.getText().toString());
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),new Gson().toJson(postAreaBean));
                    mPresenter.areaList(requestBody);
                }else if (mCityPosition==3){
                    // Level 3 is the last: the county is only stored in its label, with no
                    // request, so that tv_finish can return it.
                    tvCounty.setText(mCityList.get(position).getCityName());
                }
            }
        });

    }

    private void initAdapter() {
        mAdapter = new BaseQuickAdapter<CityInfoBean, BaseViewHolder>(R.layout.item_city) {
            @Override
            protected void convert(BaseViewHolder helper, CityInfoBean item) {
                // Compared with the previous row in the list, e.g. A, A, B gives headers on rows 1
                // and 3 only.
                int pos = helper.getLayoutPosition();
                // pos <= 0 short-circuits, so getData().get(pos - 1) is never read for the first
                // row; getSortId() must be non-null for the equals call.
                if (pos <= 0 || !item.getSortId().equals(getData().get(pos - 1).getSortId())) {
                    helper.getView(R.id.tv_size).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_size, item.getSortId());
                } else {
                    helper.getView(R.id.tv_size).setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_name, item.getCityName());
            }
        };
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        recycle.setAdapter(mAdapter);
        // mCityList is still empty here; rows arrive with the first provinceList response.
        mAdapter.setNewData(mCityList);
    }

    @OnClick({R.id.iv_return, R.id.tv_finish, R.id.tv_city, R.id.tv_county, R.id.tv_province, R.id.tv_china_in, R.id.tv_china_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                //返回
                finish();
                break;
            case R.id.tv_finish:
                // The county label still holds the prompt written by provinceList or cityList, so
                // finishing is refused until a county row is clicked at level 3.
                if (tvCounty.getText().toString().equals("请选择县")){
                    showToast("请选择县");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("province", tvProvince.getText().toString());
                intent.putExtra("city", tvCity.getText().toString());
                intent.putExtra("county", tvCounty.getText().toString());
                // The caller gets the three label texts under the keys province, city and county,
                // with result code 6.
                setResult(6, intent);
                finish();
                break;
            case R.id.tv_province:
                // Reloads the province list with the current flag; unlike tv_city and tv_county,
                // this has no precondition.
                PostProvinceBean postProvinceBean = new PostProvinceBean();
                postProvinceBean.setDataFlag(mInOrOut);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),new Gson().toJson(postProvinceBean));
                mPresenter.provinceList(requestBody);
                break;
            case R.id.tv_city:
                // Returning to the city level needs a chosen province, which is detected by the
                // province label no longer showing its prompt text.
                if (tvProvince.getText().toString().equals("请选择省")){
                    showToast("请选择省");
                    return;
                }
                PostCityBean postCityBean = new PostCityBean();
                postCityBean.setDataFlag(mInOrOut);
                postCityBean.setProvinceName(tvProvince.getText().toString());
                RequestBody requestBody1 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),new Gson().toJson(postCityBean));
                mPresenter.cityList(requestBody1);
                break;
            case R.id.tv_county:
                // Returning to the county level needs a chosen city; the prompt is put back into
                // tvCity whenever a province list arrives.
                if (tvCity.getText().toString().equals("请选择市")){
                    showToast("请选择市");
                    return;
                }
                PostAreaBean postAreaBean = new PostAreaBean();
                postAreaBean.setDataFlag(mInOrOut);
                postAreaBean.setProvinceName(tvProvince.getText().toString());
                postAreaBean.setCityName(tvCity.getText().toString());
                RequestBody requestBody2 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),new Gson().toJson(postAreaBean));
                mPresenter.areaList(requestBody2);
                break;
            case R.id.tv_china_in:
                //国内
                mInOrOut="1";
                // Switching the tab changes the flag for all later requests and restarts from the
                // province level; the two text colours mark the active tab.
                tvChinaIn.setTextColor(Color.parseColor("#0EB0C9"));
                tvChinaOut.setTextColor(Color.parseColor("#333333"));
                PostProvinceBean postProvinceBean2 = new PostProvinceBean();
                postProvinceBean2.setDataFlag(mInOrOut);
                RequestBody requestBody3 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),new Gson().toJson(postProvinceBean2));
                mPresenter.provinceList(requestBody3);
                break;
            case R.id.tv_china_out:
                //国外
                mInOrOut="2";
                // Same as the tab above but with flag "2". The earlier choices stay in the labels
                // until the province response resets city and county.
                tvChinaIn.setTextColor(Color.parseColor("#333333"));
                tvChinaOut.setTextColor(Color.parseColor("#0EB0C9"));
                PostProvinceBean postProvinceBean3 = new PostProvinceBean();
                postProvinceBean3.setDataFlag(mInOrOut);
                RequestBody requestBody4 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),new Gson().toJson(postProvinceBean3));
                mPresenter.provinceList(requestBody4);
                break;
            default:
                break;
        }
    }



    @Override
    public void commonCityList(List<CommonCityListBean> response) {
        // Adds one chip showing PrefsHelper.getCity() to tagCloudLayout. Nothing here removes
        // earlier chips, so each call adds another.
        TextView textView = new TextView(this);
        ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setTextColor(Color.parseColor("#0EB0C9"));
        textView.setBackgroundResource(R.drawable.bg_oval_white);
        textView.setText(PrefsHelper.getCity());
        textView.setTextSize(18);
        Drawable drawable = getResources().getDrawable(R.drawable.iv_location_city);
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        textView.setCompoundDrawablePadding(5);
        textView.setPadding(30, 15, 30, 15);
        tagCloudLayout.addView(textView, mlp);

        // Then asks for the province list with flag "1", whatever mInOrOut holds.
        PostProvinceBean postProvinceBean3 = new PostProvinceBean();
        postProvinceBean3.setDataFlag("1");
        RequestBody requestBody4 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),new Gson().toJson(postProvinceBean3));
        mPresenter.provinceList(requestBody4);

    }

    @Override
    public void provinceList(List<CityListBean> result) {
        // An empty result leaves the level, the labels and the list as they were.
        if (result.size()>0){
            // Back to level 1: the province label is highlighted and the city and county prompts
            // are restored, so tv_county and tv_finish refuse until new choices are made.
            mCityPosition = 1;
            llChina.setVisibility(View.VISIBLE);
            tvProvince.setTextColor(Color.parseColor("#0EB0C9"));
            tvCity.setTextColor(Color.parseColor("#333333"));
            tvCounty.setTextColor(Color.parseColor("#333333"));
            tvCity.setText("请选择市");
            tvCounty.setText("请选择县");
            if(mCityList.size()>0){
                mCityList.clear();
            }
            for (int i=0;i<result.size();i++){
                // Each name gets its pinyin as sortName and a first letter derived from that as
                // sortId; the sort below uses sortName and the headers in convert use sortId.
                String sortName = PinyinUtils.getPinYin(result.get(i).getName());
                String sortId = PinyinUtils.getFirstLetter(sortName);
                CityInfoBean cityInfoBean = new CityInfoBean();
                cityInfoBean.setCityName(result.get(i).getName());
                cityInfoBean.setSortId(sortId);
                cityInfoBean.setSortName(sortName);
                mCityList.add(cityInfoBean);
            }
            if (mCityList.size() > 0) {
                // String.compareTo orders by UTF-16 code units and is case-sensitive; for example,
                // sort names "ab", "b", "aa" come out as "aa", "ab", "b".
                Collections.sort(mCityList, new Comparator<CityInfoBean>() {
                    @Override
                    public int compare(CityInfoBean o1, CityInfoBean o2) {
                        return o1.getSortName().compareTo(o2.getSortName());
                    }
                });
                // Passes the same mCityList object to the adapter, which redraws the rows and
                // their letter headers.
                mAdapter.setNewData(mCityList);
            }
        }
    }

    @Override
    public void cityList(List<CityListBean> result) {
        if (result.size()>0){
            // Level 2: llChina is hidden and only the county prompt is reset, so the chosen
            // province stays in its label.
            mCityPosition = 2;
            llChina.setVisibility(View.GONE);
            tvProvince.setTextColor(Color.parseColor("#333333"));
            tvCity.setTextColor(Color.parseColor("#0EB0C9"));
            tvCounty.setTextColor(Color.parseColor("#333333"));
            tvCounty.setText("请选择县");
            if(mCityList.size()>0){
                mCityList.clear();
            }
            // Same conversion and sort as in provinceList; the previous rows were cleared just
            // above.
            for (int i=0;i<result.size();i++){
                String sortName = PinyinUtils.getPinYin(result.get(i).getName());
                String sortId = PinyinUtils.getFirstLetter(sortName);
                CityInfoBean cityInfoBean = new CityInfoBean();
                cityInfoBean.setCityName(result.get(i).getName());
                cityInfoBean.setSortId(sortId);
                cityInfoBean.setSortName(sortName);
                mCityList.add(cityInfoBean);
            }
            if (mCityList.size() > 0) {
                Collections.sort(mCityList, new Comparator<CityInfoBean>() {
                    @Override
                    public int compare(CityInfoBean o1, CityInfoBean o2) {
                        return o1.getSortName().compareTo(o2.getSortName());
                    }
                });
                mAdapter.setNewData(mCityList);
            }
        }

    }

    @Override
    public void areaList(List<CityListBean> result) {
        if (result.size()>0){
            // Level 3: no label text is reset here, so the county prompt stays until a row is
            // clicked.
            mCityPosition = 3;
            llChina.setVisibility(View.GONE);
            tvProvince.setTextColor(Color.parseColor("#333333"));
            tvCity.setTextColor(Color.parseColor("#333333"));
            tvCounty.setTextColor(Color.parseColor("#0EB0C9"));
            if(mCityList.size()>0){
                mCityList.clear();
            }
            // Counties are converted and sorted exactly like provinces and cities.
            for (int i=0;i<result.size();i++){
                String sortName = PinyinUtils.getPinYin(result.get(i).getName());
                String sortId = PinyinUtils.getFirstLetter(sortName);
                CityInfoBean cityInfoBean = new CityInfoBean();
                cityInfoBean.setCityName(result.get(i).getName());
                cityInfoBean.setSortId(sortId);
                cityInfoBean.setSortName(sortName);
                mCityList.add(cityInfoBean);
            }
            if (mCityList.size() > 0) {
                Collections.sort(mCityList, new Comparator<CityInfoBean>() {
                    @Override
                    public int compare(CityInfoBean o1, CityInfoBean o2) {
                        return o1.getSortName().compareTo(o2.getSortName());
                    }
                });
                mAdapter.setNewData(mCityList);
            }
        }

    }



    @Override
    public Context getContext() {
        return SelectCityActivity.this;
    }

    @Override
    public void getError(String message, int code) {
        // Every error is shown as a toast. Only code 100402 also ends the session: all activities
        // are finished through AppManager, the stored token and login info are removed, and
        // OneClickLoginActivity is started.
        showToast(message);
        if (code == 100402){
            AppManager.getAppManager().finishAllActivity();
            PrefsHelper.removeToken();
            PrefsHelper.removeLoginInfo();
            startActivity(new Intent(mContext, OneClickLoginActivity.class));
        }
    }
}
