/*
 * Lets the user join or leave a hospital research plan and read the plan's information pages. The
 * join state is read from the stored user info in `initView`, and it decides which of the join,
 * joined and exit views are visible. Joining needs the consent checkbox to be selected. Leaving
 * goes through a confirmation dialog. Both actions send a JSON body through `mPresenter.joinPlan`
 * and remember the requested value in `joinPlanRequest`. When the `joinPlan` callback reports
 * success, it applies that value to the views and to the stored preferences. A two-tab `ViewPager`
 * shows the two information fragments.
 */
package com.android.hanvonhealthproject.fragment.my.set;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.login.one.OneClickLoginActivity;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.activity.web.WebView2Activity;
import com.android.hanvonhealthproject.bean.LogoutBean;
import com.android.hanvonhealthproject.bean.UserInfoBean;
import com.android.hanvonhealthproject.bean.post.JoinPlanBean;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.AppManager;
import com.example.xu_mvp_library.utils.ToastUtils;
import com.example.xu_mvp_library.widget.dialog.RDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 北大科研协议页面
 * 1.加入北京大学人民医院研究计划  2.点击文字跳转到协议的具体内容页面
 * 3.退出北京大学人民医院项目
 */
public class BeidaActivity extends BaseActivity<SettingPresenter, SettingModel> implements SettingContract.View {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_exit_plan)
    TextView tv_exit_plan;
    @BindView(R.id.tv_joined_play)
    TextView tv_joined_play;
    @BindView(R.id.tv_join_plan)
    TextView tv_join_plan;
    @BindView(R.id.iv_select_private_beida)
    ImageView ivSelectPrivateBeiDa;
    @BindView(R.id.tv_user_agree)
    TextView tv_user_agree;
    @BindView(R.id.my_viewPager)
    ViewPager viewPager;
    @BindView(R.id.my_tabLayout)
    TabLayout tabLayout;

    private MyPagerAdapter adapter;
    private BeidaFragment1 beidaFragment1;
    private BeidaFragment2 beidaFragment2;
    private String phoneNum = "";
    private String isJoinRenmin = "0";         //判断是否加入北京大学人民医院项目  0未加入/退出   1已加入
    /**
     * Starts as true, so the consent box counts as accepted until the user taps it off.
     */
    private boolean mIsSelectPrivateBeiDa = true;    //是否选中隐私协议
    /**
     * These are raw lists shared with the adapter by reference, and both are indexed by page
     * position.
     */
    private ArrayList tab_title_list = new ArrayList();
    private ArrayList fragment_list = new ArrayList();
    /**
     * Holds the value sent in the last join or exit request ("1" or "0"), so that `joinPlan` knows
     * which state to apply when the server answers.
     */
    private String joinPlanRequest;

    @Override
    public int getLayoutId() {
        return R.layout.activity_beida_new;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Requires a username of at least 11 characters, or the `substring` call on the next line
        // throws.
        phoneNum = PrefsHelper.getUserInfo().getUsername();
        String s = phoneNum.substring(0, 3) + "****" + phoneNum.substring(7, 11);
        isJoinRenmin = PrefsHelper.getUserInfo().getIsJoinRenmin();
        // Any stored value other than "1" is treated as not joined. A null value throws here.
        if (isJoinRenmin.equals("1")) {   //已加入
            tv_exit_plan.setVisibility(View.VISIBLE);
            tv_joined_play.setVisibility(View.VISIBLE);
            tv_join_plan.setVisibility(View.GONE);
        } else {
            tv_exit_plan.setVisibility(View.GONE);
            tv_joined_play.setVisibility(View.GONE);
            tv_join_plan.setVisibility(View.VISIBLE);
        }
        // The titles must be added in the same order as the fragments below, because the adapter
        // pairs them by position.
        tab_title_list.add("研究方案介绍");
        tab_title_list.add("研究机构及牵头人介绍");

        beidaFragment1 = new BeidaFragment1();
        beidaFragment2 = new BeidaFragment2();
        fragment_list.add(beidaFragment1);
        fragment_list.add(beidaFragment2);
        adapter = new MyPagerAdapter(getSupportFragmentManager(),tab_title_list, fragment_list);
        viewPager.setAdapter(adapter);
        // `setupWithViewPager` creates the tabs from the adapter's `getPageTitle`, so this must
        // run after the adapter is set.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @OnClick({R.id.iv_return, R.id.tv_exit_plan, R.id.tv_join_plan, R.id.iv_select_private_beida, R.id.tv_user_agree})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;

            case R.id.tv_exit_plan:    //退出项目,弹框
                dialog2();
                break;

            case R.id.tv_join_plan:   //加入项目
                if (mIsSelectPrivateBeiDa){
                    JoinPlanBean bean = new JoinPlanBean();
                    bean.setIsJoinRenmin("1");
                    // `joinPlanRequest` is set before the request is sent, so the callback can
                    // read it whenever the response arrives.
                    joinPlanRequest = "1";
                    String json = new Gson().toJson(bean);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
                    mPresenter.joinPlan(body);
                }else {
                    showToast("请阅读并同意知情书");
                }
                break;

            case R.id.iv_select_private_beida: //选择是否同意知情书,必须同意才可以加入北大科研计划
                // Once joined, the checkbox is locked. After a successful exit the state becomes
                // "0", so it can be toggled again.
                if (isJoinRenmin.equals("1")) return;
                // The icon shows the new state, the opposite of the current flag, and the flag is
                // flipped afterwards.
                if (mIsSelectPrivateBeiDa) {
                    ivSelectPrivateBeiDa.setImageResource(R.drawable.iv_un_select_private);
                } else {
                    ivSelectPrivateBeiDa.setImageResource(R.drawable.iv_select_private);
                }
                mIsSelectPrivateBeiDa = !mIsSelectPrivateBeiDa;
                break;

            case R.id.tv_user_agree: //知情同意书，跳转页面
                Intent intent = new Intent(mContext, WebView2Activity.class);
                intent.putExtra("url", "https://docs.example/agreement/consents.html");
                intent.putExtra("title","知情同意书");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void logout(LogoutBean bean) {
        PrefsHelper.removeToken();
        PrefsHelper.removeLoginInfo();
        PrefsHelper.setShowNbClose(true);
        PrefsHelper.setDeviceSn("");
        PrefsHelper.setIsHaveDevice("");
        PrefsHelper.setDeviceType("");
        AppManager.getAppManager().finishAllActivity();
        startActivity(OneClickLoginActivity.class);
    }

    @Override
    public void getError(String msg, int code) {
        showToast(msg);
        // Server code 100402 also clears the token and login info and returns to login. Any other
        // code only shows the message.
        if (code == 100402){
            AppManager.getAppManager().finishAllActivity();
            PrefsHelper.removeToken();
            PrefsHelper.removeLoginInfo();
            startActivity(new Intent(mContext,OneClickLoginActivity.class));
        }
    }

    @Override
    public void joinPlan(String success) {
        if (success.equals("success")) {
            isJoinRenmin = joinPlanRequest;
            if (isJoinRenmin.equals("1")) {   //已加入
                tv_exit_plan.setVisibility(View.VISIBLE);
                tv_joined_play.setVisibility(View.VISIBLE);
                tv_join_plan.setVisibility(View.GONE);

                UserInfoBean userInfo = PrefsHelper.getUserInfo();
                userInfo.setIsJoinRenmin("1");
                // The updated user info and a separate flag are both saved, so that reading either
                // one later gives the same state.
                PrefsHelper.setUserInfo(userInfo);
                PrefsHelper.setBeidaRenmin("1");     //是否加入项目

            } else { //退出
                tv_exit_plan.setVisibility(View.GONE);
                tv_joined_play.setVisibility(View.GONE);
                tv_join_plan.setVisibility(View.VISIBLE);

                UserInfoBean userInfo = PrefsHelper.getUserInfo();
                userInfo.setIsJoinRenmin("0");
                PrefsHelper.setUserInfo(userInfo);
                PrefsHelper.setBeidaRenmin("0");
            }
        } else {
            // On any other reply `isJoinRenmin` keeps its old value, so the visible views still
            // match the last confirmed state.
            ToastUtils.showToast(getContext(), "服务器繁忙请稍后重试");
        }
    }

    /**
     * Builds the exit confirmation from `dialog_transfer`. Cancel only closes the dialog. Confirm
     * closes it and sends an exit request with the value "0".
     */
    private void dialog2() {
        RDialog rDialog = new RDialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_transfer, null);
        final TextView cancel = view.findViewById(R.id.tv_cancel);
        final TextView sure = view.findViewById(R.id.tv_sure);
        final TextView title = view.findViewById(R.id.iv_title);
        title.setText("确认退出");
        final TextView content = view.findViewById(R.id.tv_content);
        content.setText("确认退出吗？退出后，您的所有数据将不再共享至北京大学人民医院。");
        final TextView explain = view.findViewById(R.id.tv_explain);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rDialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rDialog.dismiss();
                JoinPlanBean bean = new JoinPlanBean();
                bean.setIsJoinRenmin("0");
                // `joinPlanRequest` is set before the request goes out, so the callback applies
                // the exit and not the previous join value.
                joinPlanRequest = "0";
                String json = new Gson().toJson(bean);
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
                mPresenter.joinPlan(body);
            }
        });
        rDialog.setContentView(view);
        rDialog.show();
    }

    /**
     * Serves pages from the two raw lists, with the position used as the index into both.
     * `getCount` comes from the fragment list only, so the title list must have at least as many
     * entries.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private ArrayList title_list, fragment_list;

        public MyPagerAdapter(FragmentManager fm, ArrayList t, ArrayList f) {
            super(fm);
            title_list = t;
            fragment_list = f;
        }

        @Override
        public Fragment getItem(int position) {
            // The cast relies on every element of the list being a `Fragment`, which holds for the
            // two fragments added in `initView`.
            return (Fragment) fragment_list.get(position);
        }

        @Override
        public int getCount() {
            return fragment_list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return (CharSequence) title_list.get(position);
        }
    }
}
