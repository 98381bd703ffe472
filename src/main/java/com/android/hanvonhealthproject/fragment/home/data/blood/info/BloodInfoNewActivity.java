/*
 * Hosts the blood-pressure detail screen as a ViewPager. initView reads the replay flag and puts
 * either the detail fragment or the keshiyin replay fragment into the pager, then wires the share
 * button and the tab listener. The return button and system back both clear the global
 * MyApp.listForKeshiyin_allList before leaving.
 */
package com.android.hanvonhealthproject.fragment.home.data.blood.info;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.hanvonhealthproject.MyApp;
import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.myview.MytabLayout;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class BloodInfoNewActivity extends BaseActivity {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.my_viewPager)
    ViewPager viewPager;
    @BindView(R.id.my_tabLayout)
    MytabLayout tabLayout;

    private String phoneNum = "";
    private String isJoinRenmin = "0";
    private String joinPlanRequest;

    private boolean mIsSelectPrivateBeiDa = true;

    /**
     * These raw lists are shared with MyPagerAdapter by reference. The title list always gets two
     * entries, while the fragment list gets at most one, and the page count comes from the
     * fragment list.
     */
    private ArrayList tab_title_list = new ArrayList();
    private ArrayList fragment_list = new ArrayList();
    private MyPagerAdapter adapter;

    private BloodInfoFragmentNew bloodInfoFragment;
    private KeshiyinRePlayFragment3New2026 keshiyinFragment;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    public String isRelpay;
    public String lowVal;
    public String highVal;
    public String measuredType;
    public String heartRate;
    public String measuredId;
    public String id;
    public String atrialFibrillationFlag;
    public String ifArrhythmia;
    public String originalMeasuredTime;
    public String source;

    @Override
    public int getLayoutId() {
        return R.layout.activity_blood_info_new;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        phoneNum = PrefsHelper.getUserInfo().getUsername();
        // Masks the username as its first three characters, four asterisks, then characters 7 to
        // 10. The username must have at least 11 characters, or substring throws
        // StringIndexOutOfBoundsException before any tab is set up.
        final String mobNum = phoneNum.substring(0, 3) + "****" + phoneNum.substring(7, 11);
        tab_title_list.add("数据详情");
        tab_title_list.add("柯氏音回放");
        bloodInfoFragment = new BloodInfoFragmentNew();
        keshiyinFragment = new KeshiyinRePlayFragment3New2026();

        // Fragments are added only when isRelpay is still null and the tapped row's "isRelpay"
        // (or else MyApp.isReplay) is set; otherwise the pager gets an empty list or the method
        // returns early.
        if (isRelpay == null) {
            String tapped = getIntent().getStringExtra("isRelpay");
            if (tapped != null || MyApp.isReplay != null) {
                // The intent extra wins over MyApp.isReplay: for example, an extra of "0" with
                // MyApp.isReplay set to "1" shows the detail page.
                isRelpay = tapped != null ? tapped : MyApp.isReplay;

                if (isRelpay.equals("1")) {
                    fragment_list.add(keshiyinFragment);
                    // share acts on the data detail page, which a replay does not page
                    ivShare.setVisibility(View.GONE);
                } else {
                    //只显示数据详情页，不显示tab标签
                    fragment_list.add(bloodInfoFragment);
                    tabLayout.setVisibility(View.GONE);
                    tvTitle.setVisibility(View.VISIBLE);
                }

            } else {
                return;
            }

        }
        // The adapter is given the same list objects, so the pager shows only the fragment added
        // above; if fragment_list is empty, getCount is 0.
        adapter = new MyPagerAdapter(getSupportFragmentManager(), tab_title_list, fragment_list);

        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // The share click always goes to bloodInfoFragment, the detail page instance created at
        // the start of initView.
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bloodInfoFragment.share();
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {//被选中的标签
                if (tab.getPosition() == 0) {
                    ivShare.setVisibility(View.VISIBLE);
                } else {
                    ivShare.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    /**
     * keshiyinFragment is only assigned in initView, so this method must be called after initView
     * has run.
     */
    public void visableMeasuredErrorFlagInKeshiyinFragment() {//在柯氏音回放界面显示提示
        keshiyinFragment.tv_no_sport.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                // The global list is cleared before finish(), so its entries do not stay in the
                // app-wide MyApp field after this activity closes.
                clearListForKeshiyin_allList();
                finish();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Does the same clearing as the return button, so leaving by system back has the same
        // effect.
        clearListForKeshiyin_allList();
        super.onBackPressed();
    }

    /**
     * 清空listForKeshiyin全局变量中的数据
     **/
    private void clearListForKeshiyin_allList() {
        // A null or empty list is skipped, so nothing is logged when there is nothing to clear.
        if (MyApp.listForKeshiyin_allList != null) {
            if (MyApp.listForKeshiyin_allList.size() > 0) {
                Log.i("listForKeshiyin", MyApp.listForKeshiyin_allList + ";CLEAR");
                MyApp.listForKeshiyin_allList.clear();

            }
        }
    }

    /**
     * Reads both lists by position. getPageTitle uses the title list, so it must have at least as
     * many entries as the fragment list.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        private ArrayList title_list, fragment_list;

        public MyPagerAdapter(FragmentManager fm, ArrayList titile_list, ArrayList fragment_list) {
            super(fm);
            this.title_list = titile_list;
            this.fragment_list = fragment_list;
        }

        @Override
        public Fragment getItem(int position) {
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
