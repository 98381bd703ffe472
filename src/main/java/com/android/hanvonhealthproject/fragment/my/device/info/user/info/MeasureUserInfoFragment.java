/*
 * Shows and edits the profile of one of two measurers, user "1" or user "2", inside a host
 * activity. The profile covers name, sex, age, height, weight, medical history and medication,
 * plus a completion percentage that decides whether the bottom bar opens the report screen. The
 * starting bean comes from the host intent and is painted by setInfo. Each onResume posts the
 * measurer id to the presenter, and measurerInfo stores the bean it is handed and repaints.
 * Confirming any of the edit dialogs, or a gender pick, writes into the views and fields and then
 * calls postInfo, which folds the view text into the cached bean, saves it to the per-user prefs
 * and posts the whole profile as JSON. Error code 100402 clears the login and restarts at the
 * login screen.
 */
package com.android.hanvonhealthproject.fragment.my.device.info.user.info;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.login.one.OneClickLoginActivity;
import com.android.hanvonhealthproject.bean.GenderImagesBean;
import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.android.hanvonhealthproject.bean.post.PostMeasureUserInfoBean;
import com.android.hanvonhealthproject.fragment.home.data.blood.info.HWHealthActivity;
import com.android.hanvonhealthproject.fragment.home.data.blood.info.HWHealthOpenActivity;
import com.android.hanvonhealthproject.fragment.home.data.blood.info.MainInfoActivity;
import com.android.hanvonhealthproject.fragment.home.data.calendar.DataCalendarReport2Activity;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.android.hanvonhealthproject.utils.WheelView;
import com.bumptech.glide.Glide;
import com.example.xu_mvp_library.AppManager;
import com.example.xu_mvp_library.base.BaseFragment;
import com.example.xu_mvp_library.utils.AppUtils;
import com.example.xu_mvp_library.utils.DisplayUtils;
import com.example.xu_mvp_library.widget.dialog.RDialog;
import com.google.gson.Gson;
import com.huawei.hms.hihealth.SettingController;
import com.huawei.hms.hihealth.result.HealthKitAuthResult;
import com.weigan.loopview.LoopView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements the contract's View callbacks. The presenter and model types are passed as generics
 * to BaseFragment, which supplies mPresenter, mContext and showToast to the code here.
 */
public class MeasureUserInfoFragment extends BaseFragment<MeasureUserInfoPresenter, MeasureUserInfoModel>
        implements MeasureUserInfoContract.View {


    /**
     * Bottom bar. Tapping it opens the reports only while tv_finish_count reads exactly "100%";
     * otherwise it shows dialog3.
     */
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;

    /**
     * Shows the goal as "ttrHigh/ttrLow" once measurerInfo runs. Tapping it opens the goal screen.
     */
    @BindView(R.id.tv_goal_set)
    TextView tv_goal_set;
    /**
     * Its text is also read back as state: onClick compares it to "100%" to decide whether the
     * reports may open.
     */
    @BindView(R.id.tv_finish_count)
    TextView tv_finish_count;
    /**
     * Opens the full edit activity for a result. setInfo changes its label to "编辑" once completion
     * reaches 100%.
     */
    @BindView(R.id.tv_goto_finish)
    TextView tv_goto_finish;

    @BindView(R.id.iv_return)
    ImageView ivReturn;

    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;

    @BindView(R.id.ll_age)
    RelativeLayout llAge;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    /**
     * Set by onResume and postInfo to one of two labels, depending on whether age, height, weight
     * and medical history are all non-empty.
     */
    @BindView(R.id.tv_last)
    TextView tv_last;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Entry row for the health-kit screens; its click listener is attached in initUI.
     */
    @BindView(R.id.rl_huawei_data)
    RelativeLayout rl_huawei_data;


    /**
     * Read from the intent extra "type". Comparisons treat "1" as user one and any other value as
     * user two, for the title, the default nickname and the prefs slot.
     */
    private String mUserType = "";
    /**
     * Defaults to "1". setInfo overwrites it from the bean unless the bean's sex is empty or "-1",
     * and the gender picker result overwrites it again.
     */
    private String mSex="1";
    /**
     * Gender image id sent by postInfo. The value "-1" from the bean is treated as unset and
     * ignored.
     */
    private String mGenderImgId = "";
    /**
     * Cached measurer profile. While it is null, postInfo and the onResume fetch both return early
     * and setInfo paints nothing.
     */
    public MeasureUserInfoBean mBean;
    /**
     * Filled in initUI with "0" to "150". A wheel position p maps to age p.
     */
    private List<String> mAgeArrayList = new ArrayList<>();
    /**
     * Filled with "100" to "300". A wheel position p maps to height 100 + p, so position 70 gives
     * "170".
     */
    private List<String> mHeightArrayList = new ArrayList<>();
    /**
     * Filled with "3" to "150". A wheel position p maps to weight 3 + p, so position 57 gives
     * "60".
     */
    private List<String> mWeightArrayList = new ArrayList<>();
    /**
     * Runs the delayed UI steps of illDialog and shake. onDestroy clears it so none of them fire
     * after the fragment is gone.
     */
    private Handler mHanlder = new Handler();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_measure_user_info_new;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {

        // Both extras come from the host activity's intent, not from fragment arguments, so the
        // host must forward "type" and "bean".
        mUserType=getActivity().getIntent().getStringExtra("type");
        mBean = (MeasureUserInfoBean) getActivity().getIntent().getSerializableExtra("bean");
        // Only "1" gives the user-one title; any other type gets the user-two title.
        if (mUserType.equals("1")) {
            tvTitle.setText("用户1档案管理");
        } else {
            tvTitle.setText("用户2档案管理");
        }

        // Paints the intent bean at once. onResume later replaces it with a fetched one.
        setInfo();


        // 151 entries, so indices 0 to 150 match the age shown.
        for (int i = 0; i <= 150; i++) {
            String index = String.valueOf(i);
            mAgeArrayList.add("" + index);
        }
        // 201 entries, offset by 100 from their index.
        for (int i = 100; i <= 300; i++) {
            String index = String.valueOf(i);
            mHeightArrayList.add("" + index);
        }
        // 148 entries, offset by 3 from their index.
        for (int i = 3; i <= 150; i++) {
            String index = String.valueOf(i);
            mWeightArrayList.add("" + index);
        }

        // The callback reacts only to result code 1 with a non-null data intent. Any other result
        // leaves sex and image id unchanged and posts nothing.
        mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getData() != null) {
                            // This local mBean shadows the profile field; it holds the picked
                            // gender image, so the cached profile is not replaced here.
                            GenderImagesBean.ImagesDTO mBean = (GenderImagesBean.ImagesDTO) result.getData().getSerializableExtra("bean");
                            // Copies the picked sex (as a string) and image id into the fields
                            // postInfo reads, then posts at once.
                            if (result.getResultCode() == 1) {
                                mSex=mBean.getSex()+"";
                                mGenderImgId = mBean.getId();
                                postInfo();
                            }
                        }
                    }
                });

        Log.i("设备品牌", Build.MANUFACTURER);

        rl_huawei_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Either stored flag for this user, "open" or "used", leads to
                // HWHealthOpenActivity. Only when both are false does HWHealthActivity open
                // instead.
                boolean isOpen = PrefsHelper.getKEY_HW_HEALTH(mUserType);
                Log.i("isOpen",""+PrefsHelper.getKEY_HW_HEALTH(mUserType));
                if (isOpen){
                    Intent intent = new Intent(getActivity(), HWHealthOpenActivity.class);
                    intent.putExtra("mUserType", mUserType);
                    startActivity(intent);
                }else {
                    Log.i("isOpen2",""+PrefsHelper.getKEY_HW_HEALTH_USED(mUserType));
                    boolean isUsed=PrefsHelper.getKEY_HW_HEALTH_USED(mUserType);
                    // Reached only when the open flag is false, so a user who has used the kit
                    // before still lands on the open screen.
                    if (isUsed){
                        Intent intent = new Intent(getActivity(), HWHealthOpenActivity.class);
                        intent.putExtra("mUserType", mUserType);
                        startActivity(intent);
                    }else {
                        // 华为健康
                        Intent intent = new Intent(getActivity(), HWHealthActivity.class);
                        intent.putExtra("mUserType", mUserType);
                        startActivity(intent);
                    }
                }

            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Auth result for request 1002. A null parse logs and returns, which also skips the
        // profile check below; success and failure only log.
        if (requestCode == REQUEST_AUTH) {
            // Needs mSettingController to be assigned before a request 1002 result arrives.
            HealthKitAuthResult result = mSettingController.parseHealthKitAuthResultFromIntent(data);
            if (result == null) {
                Log.w(TAG, "authorization fail");
                return;
            }
            // On success the number of granted scopes is logged only when both the account and its
            // scope list are non-null.
            if (result.isSuccess()) {
                Log.i(TAG, "authorization success");
                if (result.getAuthAccount() != null && result.getAuthAccount().getAuthorizedScopes() != null) {
                    int len = result.getAuthAccount().getAuthorizedScopes().size();
                    Log.i(TAG, "authorization scope size " + len);
                }
            } else {
                // the authorization fails, the errorCode in the HealthKitAuthResult can be used for further processing.
                Log.w(TAG, "authorization fail, errorCode:" + result.getErrorCode());
            }
        }

        // Checked for any request code. tv_goto_finish starts the edit activity with request 2,
        // and a result code of 1 from it hands back the edited bean to repaint.
        if (resultCode == 1) {
            mBean = (MeasureUserInfoBean) data.getSerializableExtra("bean");
            setInfo();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The local mBean is the request body; this.mBean is the cached profile.
        PostMeasureUserInfoBean mBean = new PostMeasureUserInfoBean();
        // Without a cached profile there is no id to ask for, so nothing is fetched and tv_last
        // keeps its text.
        if (this.mBean == null) {
            return;
        }
        mBean.setMeasurerId(this.mBean.getId());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mBean));
        // Sends only the measurer id as UTF-8 JSON. The fuller profile is expected back through
        // measurerInfo.
        mPresenter.measurerInfo(body);
        // Any empty field among age, height, weight and medical history selects the first label;
        // the same rule appears in postInfo.
        if (this.mBean!=null&&(TextUtils.isEmpty(this.mBean.getAge()) || TextUtils.isEmpty(this.mBean.getHeight()) || TextUtils.isEmpty(this.mBean.getWeight()) || TextUtils.isEmpty(this.mBean.getMedicalHistoryDesc()))) {
            tv_last.setText("完善信息以解锁");
            tv_last.setTextColor(Color.parseColor("#999999"));
        }else {
            tv_last.setText("查看周报/月报");
            tv_last.setTextColor(Color.parseColor("#999999"));
        }
    }

    private void setInfo() {

        // Everything below paints from this.mBean, so callers must assign the bean first.
        if (this.mBean != null) {
            // Counts four fields: age, medical history, height and weight. Nickname, sex and
            // medication do not count.
            int finishCount = 0;
            if (!TextUtils.isEmpty(this.mBean.getNickname())) {
                tvName.setText(this.mBean.getNickname());
            } else {
                if (mUserType.equals("1")) {
                    tvName.setText("用户1");
                } else {
                    tvName.setText("用户2");
                }
            }

            // An empty age shows the "- -" placeholder at 16sp. The dialogs and postInfo test for
            // this exact placeholder.
            if (this.mBean == null || TextUtils.isEmpty(this.mBean.getAge())) {
                tvAge.setText("- -");
                tvAge.setTextSize(16);
            } else {
                tvAge.setText(this.mBean.getAge() + "岁");
                tvAge.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvAge.setCompoundDrawablePadding(DisplayUtils.dp2px(getContext(), 0));
                tvAge.setTextSize(18);
                finishCount++;
            }

            // The fragment fields are copied only when the bean value is non-empty, so an empty
            // value keeps whatever text illDialog last set.
            if (!TextUtils.isEmpty(this.mBean.getMedicalHistoryDesc())) {
                medicalHistoryDesc = this.mBean.getMedicalHistoryDesc();
                finishCount++;
            }

            // Medication text counts toward nothing; it only pre-fills ed_use_medicine in
            // illDialog.
            if (!TextUtils.isEmpty(this.mBean.getUseMedicineDesc())) {
                useMedicineDesc = this.mBean.getUseMedicineDesc();
            }

            // The value "-1" is treated as unset, so the current mSex stays.
            if (!TextUtils.isEmpty(this.mBean.getSex())&&!this.mBean.getSex().equals("-1")) {
                mSex = this.mBean.getSex();
            }
            if (!TextUtils.isEmpty(this.mBean.getGenderImgId())&&!this.mBean.getGenderImgId().equals("-1")) {
                mGenderImgId = this.mBean.getGenderImgId();
            }

            if (this.mBean == null || TextUtils.isEmpty(this.mBean.getHeight())) {
                tvHeight.setText("- -");
                tvHeight.setTextSize(16);
            } else {
                tvHeight.setText(this.mBean.getHeight() + "cm");
                tvHeight.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvHeight.setTextSize(18);
                finishCount++;
            }

            if (this.mBean == null || TextUtils.isEmpty(this.mBean.getWeight())) {
                tvWeight.setText("- -");
                tvWeight.setTextSize(16);
            } else {
                tvWeight.setText(this.mBean.getWeight() + "kg");
                tvWeight.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvWeight.setTextSize(18);
                finishCount++;
            }

            // Each counted field adds 25%. For example, age and height set with weight and history
            // empty gives finishCount 2, which shows "50%".
            String percent = "0%";
            switch (finishCount) {
                case 0:
                    percent = "0%";
                    break;
                case 1:
                    percent = "25%";
                    break;
                case 2:
                    percent = "50%";
                    break;
                case 3:
                    percent = "75%";
                    break;
                case 4:
                    percent = "100%";
                    break;
            }

            tv_finish_count.setText(percent);
            // The bottom bar reads this same text back to decide whether reports open.
            if (tv_finish_count.getText().toString().equals("100%")) {
                tv_goto_finish.setText("编辑");
            }

        }
    }

    /**
     * ButterKnife routes these view ids here. The switch compares view.getId() against them.
     */
    @OnClick({R.id.iv_return, R.id.tv_goal_set, R.id.tv_goto_finish, R.id.rl_bottom,R.id.ll_name,R.id.ll_age})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.rl_bottom:
                // "100%" means age, height, weight and medical history were all non-empty when
                // setInfo last ran.
                if (tv_finish_count.getText().toString().equals("100%")) {
                    // Records in prefs that the report has been opened, then passes the user type
                    // and the cached bean on.
                    PrefsHelper.sethasOpened(true);
                    Intent intent1 = new Intent(getActivity(), DataCalendarReport2Activity.class);
                    intent1.putExtra("type",mUserType);
                    intent1.putExtra("bean",mBean);
                    getActivity().startActivity(intent1);
                } else {
                    dialog3();
                }

                break;

            // Returns result code 1 with the displayed name under "title" so the host's caller can
            // refresh its label, then closes the host.
            case R.id.iv_return:
                Intent intent = new Intent();
                intent.putExtra("title", tvName.getText().toString());
                getActivity().setResult(1, intent);
                getActivity().finish();
                break;

            // Started without a result. The goal text refreshes because onResume fetches the
            // profile again when this fragment returns.
            case R.id.tv_goal_set:
                intent = new Intent(mContext, MeasureUserInfoGoalActivity.class);
                intent.putExtra("bean", mBean);
                intent.putExtra("type", mUserType);
                startActivity(intent);
                break;

            // Clears the first-run flag in prefs before opening the full editor.
            case R.id.tv_goto_finish:
                PrefsHelper.setIsFirstRun(false);
                intent = new Intent(mContext, MeasureUserInfoActivity.class);
                intent.putExtra("bean", mBean);
                intent.putExtra("type", mUserType);
                // Request code 2. The edited bean comes back through onActivityResult when the
                // result code is 1.
                startActivityForResult(intent,2);
                break;

        }
    }

    /**
     * select1 is "none", select2 to select6 follow tv2 to tv6, and select7 is "other". These flags
     * live on the fragment and are reset each time illDialog opens, then set from medicalHistoryDesc.
     */
    boolean select1, select2, select3, select4, select5, select6, select7;
    /**
     * Both strings are built by illDialog and sent by postInfo. The history is "无", or the
     * selected labels joined by commas in the order tv2 to tv6, with an optional "其他" or
     * "其他>>>text" last. For example, tv2, tv6 and other with text "abc" give "高血脂,高血压,其他>>>abc".
     */
    String medicalHistoryDesc = "", useMedicineDesc = "";
    /**
     * Kept across calls and used only by dialog3. illDialog declares its own local dialog.
     */
    RDialog dialog;

    /**
     * Leaves select1 alone, so each caller sets or clears the "none" flag itself.
     */
    private void clearTvs() {
        select2 = false;
        select3 = false;
        select4 = false;
        select5 = false;
        select6 = false;
        select7 = false;
    }

    /**
     * Builds a new ill-history dialog on each call. The flags are reset from medicalHistoryDesc
     * and the chips are painted to match. Toggles edit only the flags until tv_sure rebuilds the
     * description and posts it.
     */
    private void illDialog() {
        RDialog dialog = new RDialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_ill_select, null);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        TextView tv1 = view.findViewById(R.id.tv1);
        TextView tv2 = view.findViewById(R.id.tv2);
        TextView tv3 = view.findViewById(R.id.tv3);
        TextView tv4 = view.findViewById(R.id.tv4);
        TextView tv5 = view.findViewById(R.id.tv5);
        TextView tv6 = view.findViewById(R.id.tv6);
        TextView tv_other = view.findViewById(R.id.tv_other);
        EditText ed_other = view.findViewById(R.id.ed_other);
        EditText ed_use_medicine = view.findViewById(R.id.ed_use_medicine);

        // Pre-fills the medication box only for non-empty text.
        if (!TextUtils.isEmpty(useMedicineDesc)) {
            ed_use_medicine.setText(useMedicineDesc);
        }
        // The flags are fragment fields that outlive earlier dialogs, so they are reset here
        // before being set from the stored description.
        select1 = false;
        clearTvs();

        if (medicalHistoryDesc.equals("无")) {
            select1 = true;
            tv1.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
            tv1.setTextColor(Color.WHITE);
            // setOnClickListener, called further down, makes a view clickable again. Posting
            // through the handler runs this disabling after illDialog has attached the listeners,
            // so the greyed chips stay unclickable.
            mHanlder.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tv2.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv2.setTextColor(Color.parseColor("#C3C3C3"));
                    tv2.setClickable(false);
                    tv3.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv3.setTextColor(Color.parseColor("#C3C3C3"));
                    tv3.setClickable(false);
                    tv4.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv4.setTextColor(Color.parseColor("#C3C3C3"));
                    tv4.setClickable(false);
                    tv5.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv5.setTextColor(Color.parseColor("#C3C3C3"));
                    tv5.setClickable(false);
                    tv6.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv6.setTextColor(Color.parseColor("#C3C3C3"));
                    tv6.setClickable(false);
                    tv_other.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv_other.setTextColor(Color.parseColor("#C3C3C3"));
                    tv_other.setClickable(false);

                }
            }, 1);

        }
        // Each label is found with contains, so several chips can light up from one comma-joined
        // description.
        if (medicalHistoryDesc.contains("高血脂")) {
            select2 = true;
            tv2.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
            tv2.setTextColor(Color.WHITE);
        }
        if (medicalHistoryDesc.contains("糖尿病")) {
            select3 = true;
            tv3.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
            tv3.setTextColor(Color.WHITE);
        }
        if (medicalHistoryDesc.contains("心脏病")) {
            select4 = true;
            tv4.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
            tv4.setTextColor(Color.WHITE);
        }
        if (medicalHistoryDesc.contains("痛风")) {
            select5 = true;
            tv5.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
            tv5.setTextColor(Color.WHITE);
        }
        if (medicalHistoryDesc.contains("高血压")) {
            select6 = true;
            tv6.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
            tv6.setTextColor(Color.WHITE);
        }
        Log.i("medicalHistoryDesc00",medicalHistoryDesc);
        // For the "其他" entry, the text after the first ">>>" is put back into ed_other, and the
        // box is shown.
        if (medicalHistoryDesc.contains("其他")) {
            select7 = true;
            tv_other.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
            tv_other.setTextColor(Color.WHITE);

            // "其他>>>xxxx"
            if (medicalHistoryDesc.contains(">>>")){
                // Skips the three characters of ">>>" to reach the free text.
                int index = medicalHistoryDesc.indexOf(">>>");
                if(index != -1){
                    String substring = medicalHistoryDesc.substring(index+3);
                    ed_other.setText(substring);
                    System.out.println(substring);
                } else {
                    System.out.println("未找到指定字符");
                }
            }
            ed_other.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the box's space in the layout, so the dialog does
            // not change size when it toggles.
            ed_other.setVisibility(View.INVISIBLE);
        }

        // Selecting "none" is exclusive. It clears the other flags, greys and disables their
        // chips, and hides the free-text box and the keyboard. Deselecting it restores every chip
        // to the plain, clickable look.
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!select1) {
                    clearTvs();
                    select1 = true;
                    tv1.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                    tv1.setTextColor(Color.WHITE);

                    tv2.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv2.setTextColor(Color.parseColor("#C3C3C3"));
                    tv2.setClickable(false);
                    tv3.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv3.setTextColor(Color.parseColor("#C3C3C3"));
                    tv3.setClickable(false);
                    tv4.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv4.setTextColor(Color.parseColor("#C3C3C3"));
                    tv4.setClickable(false);
                    tv5.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv5.setTextColor(Color.parseColor("#C3C3C3"));
                    tv5.setClickable(false);
                    tv6.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv6.setTextColor(Color.parseColor("#C3C3C3"));
                    tv6.setClickable(false);
                    tv_other.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv_other.setTextColor(Color.parseColor("#C3C3C3"));
                    tv_other.setClickable(false);

                    // Hides the box without clearing its text. That text is used again only if
                    // "other" is selected before confirming.
                    ed_other.setVisibility(View.INVISIBLE);
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(ed_other.getWindowToken(), 0);
                } else {
                    // The other flags were cleared when "none" was chosen, so their chips come
                    // back unselected.
                    select1 = false;
                    tv1.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv1.setTextColor(Color.parseColor("#333333"));

                    tv2.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv2.setTextColor(Color.parseColor("#333333"));
                    tv2.setClickable(true);
                    tv3.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv3.setTextColor(Color.parseColor("#333333"));
                    tv3.setClickable(true);
                    tv4.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv4.setTextColor(Color.parseColor("#333333"));
                    tv4.setClickable(true);
                    tv5.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv5.setTextColor(Color.parseColor("#333333"));
                    tv5.setClickable(true);
                    tv6.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv6.setTextColor(Color.parseColor("#333333"));
                    tv6.setClickable(true);
                    tv_other.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv_other.setTextColor(Color.parseColor("#333333"));
                    tv_other.setClickable(true);
                }
            }
        });
        // Toggles this chip's flag. Turning it on also clears "none" and resets tv1's look; the
        // same pattern repeats for tv3 to tv6.
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!select2) {
                    select2 = true;
                    tv2.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                    tv2.setTextColor(Color.WHITE);

                    select1 = false;
                    tv1.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv1.setTextColor(Color.parseColor("#333333"));
                } else {
                    select2 = false;
                    tv2.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv2.setTextColor(Color.parseColor("#333333"));
                }
            }
        });
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!select3) {
                    select3 = true;
                    tv3.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                    tv3.setTextColor(Color.WHITE);

                    select1 = false;
                    tv1.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv1.setTextColor(Color.parseColor("#333333"));
                } else {
                    select3 = false;
                    tv3.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv3.setTextColor(Color.parseColor("#333333"));
                }
            }
        });

        tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!select4) {
                    select4 = true;
                    tv4.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                    tv4.setTextColor(Color.WHITE);

                    select1 = false;
                    tv1.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv1.setTextColor(Color.parseColor("#333333"));
                } else {
                    select4 = false;
                    tv4.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv4.setTextColor(Color.parseColor("#333333"));
                }
            }
        });
        tv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!select5) {
                    select5 = true;
                    tv5.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                    tv5.setTextColor(Color.WHITE);

                    select1 = false;
                    tv1.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv1.setTextColor(Color.parseColor("#333333"));
                } else {
                    select5 = false;
                    tv5.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv5.setTextColor(Color.parseColor("#333333"));
                }
            }
        });

        tv6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!select6) {
                    select6 = true;
                    tv6.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                    tv6.setTextColor(Color.WHITE);

                    select1 = false;
                    tv1.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv1.setTextColor(Color.parseColor("#333333"));
                } else {
                    select6 = false;
                    tv6.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv6.setTextColor(Color.parseColor("#333333"));
                }
            }
        });

        // Toggles "other" and shows or hides the free-text box with the keyboard. It does not
        // touch select1, because this chip is unclickable while "none" is selected.
        tv_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!select7) {
                    select7 = true;
                    tv_other.setBackgroundResource(R.drawable.bg_oval_0eb0c9_24);
                    tv_other.setTextColor(Color.WHITE);
                    ed_other.setVisibility(View.VISIBLE);
                    ed_other.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(ed_other, InputMethodManager.SHOW_IMPLICIT);
                } else {
                    select7 = false;
                    tv_other.setBackgroundResource(R.drawable.bg_oval_f2f2f2_24);
                    tv_other.setTextColor(Color.parseColor("#333333"));
                    ed_other.setVisibility(View.INVISIBLE);
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(ed_other.getWindowToken(), 0);
                }
            }
        });

        // Dismisses without writing the flags back to medicalHistoryDesc, so the stored
        // description is unchanged.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
        // Rebuilds both description strings from the flags and boxes, then posts them through
        // postInfo.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "none" wins over any other flags.
                if (select1) {
                    medicalHistoryDesc = "无";
                } else {
                    // Walks the five disease flags in fixed order and joins the hits with commas.
                    // If none are set, the string stays empty.
                    boolean[] selectsArray = {select2, select3, select4, select5, select6};
                    String[] valuesArray = {"高血脂", "糖尿病", "心脏病", "痛风", "高血压"};
                    medicalHistoryDesc = "";
                    for (int i = 0; i < selectsArray.length; i++) {
                        if (selectsArray[i]) {
                            if (medicalHistoryDesc.equals("")) {
                                medicalHistoryDesc = valuesArray[i];
                            } else {
                                medicalHistoryDesc += "," + valuesArray[i];
                            }
                        }
                    }
                    Log.i("medicalHistoryDesc01",medicalHistoryDesc+";"+select7);
                    // "other" is always added last, bare as "其他" when its box is empty, or as
                    // "其他>>>" followed by the typed text.
                    if (select7) {
                        if (medicalHistoryDesc.equals("")) {
                            if (TextUtils.isEmpty(ed_other.getText())) {
                                medicalHistoryDesc = "其他";
                            } else {
                                medicalHistoryDesc ="其他>>>"+ ed_other.getText();
                            }
                        } else {
                            String other = "其他";
                            if (!TextUtils.isEmpty(ed_other.getText())) {
                                other = "其他>>>"+ed_other.getText();
                            }
                            medicalHistoryDesc += "," + other;
                        }
                    }
                }
                Log.i("medicalHistoryDesc02",medicalHistoryDesc);
                // Appending "" turns the editable text into a String.
                useMedicineDesc = ed_use_medicine.getText() + "";

                // If every flag is off, medicalHistoryDesc ends up empty, and postInfo then keeps
                // tv_last on the incomplete label.
                dialog.dismiss();
                postInfo();
            }
        });

        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Age picker. It is built anew on each call, and each of its two confirm controls writes a
     * value into tvAge and posts it.
     */
    private void ageDialog() {

        RDialog dialog = new RDialog(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_age, null);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_sure = view.findViewById(R.id.tv_sure);


        ImageView iv_sure = view.findViewById(R.id.iv_sure);
        ImageView iv_cancel = view.findViewById(R.id.iv_cancel);

        WheelView wheelView = view.findViewById(R.id.wheelView);

        LoopView wheel_view_one = view.findViewById(R.id.wheel_view_one);
        LoopView wheel_view_two = view.findViewById(R.id.wheel_view_two);
        LoopView wheel_view_three = view.findViewById(R.id.wheel_view_three);

        List<String> mArrayListOne = new ArrayList<>();
        List<String> mArrayListTwo = new ArrayList<>();
        List<String> mArrayListThree = new ArrayList<>();
        // The hundreds wheel offers only 0 and 1, so the digit wheels reach at most 199.
        for (int i = 0; i <2 ; i++) {
            mArrayListOne.add("" + i);
        }
        for (int i = 0; i < 10; i++) {
            mArrayListTwo.add("" + i);
        }
        for (int i = 0; i < 10; i++) {
            mArrayListThree.add("" + i);
        }

        // hundreds, tens and units digit wheels
        int curOne = 0;
        // With no age shown the wheels start at 0,5,5, which is 55.
        int curTwo = 5;
        int curThree=5;

        // Only a bare number of one to three characters is split into digits. For example, "72"
        // gives 0,7,2. Any other length resets all three wheels to 0.
        String age = tvAge.getText().toString().trim();
        if (!age.equals("- -")) {
            if (age.length()==1){
                curTwo = 0;
                curThree = Integer.parseInt(age);
                curOne = 0;
            }else if (age.length()==2){
                curOne = 0;
                curTwo = Integer.parseInt(age.substring(0,1));
                curThree =  Integer.parseInt(age.substring(1,2));
            }else if (age.length()==3){
                curOne = Integer.parseInt(age.substring(0,1));
                curTwo =  Integer.parseInt(age.substring(1,2));
                curThree =  Integer.parseInt(age.substring(2,3));
            }else {
                curOne = 0;
                curTwo = 0;
                curThree = 0;
            }
        }

        // Each wheel's items are the strings "0" upward, so a wheel's position equals the digit it
        // shows.
        wheel_view_one.setItems(mArrayListOne);
        wheel_view_one.setCurrentPosition(curOne);
        wheel_view_one.setCenterTextColor(Color.BLACK);
        wheel_view_one.setOuterTextColor(Color.parseColor("#BBBBBB"));

        wheel_view_two.setItems(mArrayListTwo);
        wheel_view_two.setCurrentPosition(curTwo);

        wheel_view_two.setCenterTextColor(Color.BLACK);
        wheel_view_two.setOuterTextColor(Color.parseColor("#BBBBBB"));

        wheel_view_three.setItems(mArrayListThree);
        wheel_view_three.setCurrentPosition(curThree);

        wheel_view_three.setCenterTextColor(Color.BLACK);
        wheel_view_three.setOuterTextColor(Color.parseColor("#BBBBBB"));

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Uses the single WheelView position as an index into mAgeArrayList, where position p
        // means age p. It writes the number without a unit.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                tvAge.setText(mAgeArrayList.get(wheelView.getSelectedPosition()));
                tvAge.setTextColor(Color.parseColor("#333333"));
                tvAge.setTextSize(32);
                tvAge.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvAge.setCompoundDrawablePadding(DisplayUtils.dp2px(getContext(), 0));

                postInfo();
            }
        });
        // Builds the age from the three digit wheels instead of the single wheel.
        iv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // Each selected index equals its digit because item i is the string of i. For
                // example, 0,7,2 gives 72, and leading zeros drop out of the number.
                String s = String.valueOf(wheel_view_one.getSelectedItem()*100+wheel_view_two.getSelectedItem()*10+wheel_view_three.getSelectedItem());
                tvAge.setText(s);
                tvAge.setTextColor(Color.parseColor("#333333"));
                tvAge.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvAge.setCompoundDrawablePadding(DisplayUtils.dp2px(getContext(), 0));
                tvAge.setTextSize(32);

                postInfo();
            }
        });

        dialog.setContentView(view);
        dialog.show();


    }

    /**
     * Nickname editor. It pre-fills the current name and keeps the dialog open until a non-blank
     * name is confirmed.
     */
    private void nameDialog() {

        RDialog dialog = new RDialog(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_name, null);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_sure = view.findViewById(R.id.tv_sure);

        EditText et_name = view.findViewById(R.id.et_name);
        ImageView iv_clean = view.findViewById(R.id.iv_clean);


        dialog.setEditText(et_name);

        // Starts from the shown name, which may be the "用户1" or "用户2" default from setInfo.
        et_name.setText(tvName.getText().toString());
        // The length filter caps typed and pasted text at 12 characters.
        et_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});//设置最多输入12个字符

        et_name.setFocusable(true);
        et_name.setFocusableInTouchMode(true);
        et_name.requestFocus();
        // Opens the keyboard 200 ms later on a Timer, after the dialog has had time to appear and
        // take focus.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                AppUtils.openSoftInput(et_name);
            }
        }, 200);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.hideSoftInput(et_name);
                dialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank or all-space name only shows a toast, and the dialog stays open.
                if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                    showToast("昵称不能为空");
                } else {
                    AppUtils.hideSoftInput(et_name);
                    dialog.dismiss();
                    tvName.setText(et_name.getText().toString().trim());
                    // Also updates the host's name when the host is a MainInfoActivity; other
                    // hosts are left alone.
                    if (getActivity() instanceof MainInfoActivity) {
                        ((MainInfoActivity) getActivity()).setTvName(et_name.getText().toString().trim());
                    }
                    postInfo();
                }
            }
        });
        iv_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_name.setText("");
            }
        });

        // A tap outside does not dismiss it, so the dialog closes only through its buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Drops every pending handler runnable, from illDialog and shake, before the views go away.
     */
    @Override
    public void onDestroy() {
        if (mHanlder != null) {
            mHanlder.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Weight picker. It works like ageDialog, with a different hundreds range and the weight list.
     */
    private void weightDialog() {

        RDialog dialog = new RDialog(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_weight, null);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        ImageView iv_sure = view.findViewById(R.id.iv_sure);
        ImageView iv_cancel = view.findViewById(R.id.iv_cancel);

        WheelView wheelView = view.findViewById(R.id.wheelView);

        LoopView wheel_view_one = view.findViewById(R.id.wheel_view_one);
        LoopView wheel_view_two = view.findViewById(R.id.wheel_view_two);
        LoopView wheel_view_three = view.findViewById(R.id.wheel_view_three);

        List<String> mArrayListOne = new ArrayList<>();
        List<String> mArrayListTwo = new ArrayList<>();
        List<String> mArrayListThree = new ArrayList<>();
        // The hundreds wheel offers 0 to 3, so the digit wheels reach at most 399.
        for (int i = 0; i < 4; i++) {
            mArrayListOne.add("" + i);
        }
        for (int i = 0; i < 10; i++) {
            mArrayListTwo.add("" + i);
        }
        for (int i = 0; i < 10; i++) {
            mArrayListThree.add("" + i);
        }

        // hundreds, tens and units digit wheels
        int curOne = 0;
        // With no weight shown the wheels start at 55. A shown value is split by length the same
        // way as the age.
        int curTwo = 5;
        int curThree=5;

        String weight = tvWeight.getText().toString();
        if (!weight.equals("- -")) {
            if (weight.length()==1){
                curTwo = 0;
                curThree = Integer.parseInt(weight);
                curOne = 0;
            }else if (weight.length()==2){
                curOne = 0;
                curTwo = Integer.parseInt(weight.substring(0,1));
                curThree =  Integer.parseInt(weight.substring(1,2));
            }else if (weight.length()==3){
                curOne = Integer.parseInt(weight.substring(0,1));
                curTwo =  Integer.parseInt(weight.substring(1,2));
                curThree =  Integer.parseInt(weight.substring(2,3));

            }else {
                curOne = 0;
                curTwo = 0;
                curThree = 0;
            }
        }


        wheel_view_one.setItems(mArrayListOne);
        wheel_view_one.setCurrentPosition(curOne);
        wheel_view_one.setCenterTextColor(Color.BLACK);
        wheel_view_one.setOuterTextColor(Color.parseColor("#BBBBBB"));

        wheel_view_two.setItems(mArrayListTwo);
        wheel_view_two.setCurrentPosition(curTwo);

        wheel_view_two.setCenterTextColor(Color.BLACK);
        wheel_view_two.setOuterTextColor(Color.parseColor("#BBBBBB"));

        wheel_view_three.setItems(mArrayListThree);
        wheel_view_three.setCurrentPosition(curThree);

        wheel_view_three.setCenterTextColor(Color.BLACK);
        wheel_view_three.setOuterTextColor(Color.parseColor("#BBBBBB"));

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                // Position p maps to weight 3 + p through mWeightArrayList.
                tvWeight.setText(mWeightArrayList.get(wheelView.getSelectedPosition()));
                tvWeight.setTextColor(Color.parseColor("#333333"));
                tvWeight.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvWeight.setTextSize(32);

                postInfo();
            }
        });
        iv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Digits combine as hundreds*100 + tens*10 + units. For example, 0,6,8 gives "68".
                String s = String.valueOf(wheel_view_one.getSelectedItem()*100+wheel_view_two.getSelectedItem()*10+wheel_view_three.getSelectedItem());
                tvWeight.setText(s);
                tvWeight.setTextColor(Color.parseColor("#333333"));
                tvWeight.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvWeight.setTextSize(32);
                postInfo();
            }
        });

        dialog.setContentView(view);
        dialog.show();

    }

    /**
     * Height picker. It works like ageDialog, with its own default and hundreds range.
     */
    private void heightDialog() {
        RDialog dialog = new RDialog(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_height, null);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        ImageView iv_sure = view.findViewById(R.id.iv_sure);
        ImageView iv_cancel = view.findViewById(R.id.iv_cancel);

        WheelView wheelView = view.findViewById(R.id.wheelView);

        LoopView wheel_view_one = view.findViewById(R.id.wheel_view_one);
        LoopView wheel_view_two = view.findViewById(R.id.wheel_view_two);
        LoopView wheel_view_three = view.findViewById(R.id.wheel_view_three);

        List<String> mArrayListOne = new ArrayList<>();
        List<String> mArrayListTwo = new ArrayList<>();
        List<String> mArrayListThree = new ArrayList<>();
        // The hundreds wheel offers 0 to 2, so the digit wheels reach at most 299.
        for (int i = 0; i < 3; i++) {
            mArrayListOne.add("" + i);
        }
        for (int i = 0; i < 10; i++) {
            mArrayListTwo.add("" + i);
        }
        for (int i = 0; i < 10; i++) {
            mArrayListThree.add("" + i);
        }

        String height = tvHeight.getText().toString();
        // hundreds, tens and units digit wheels
        int curOne = 1;
        int curTwo = 6;
        int curThree=5;
        // Wheels default to 1,6,5, which is 165. A one- or two-character value keeps the hundreds
        // digit at 1, so "85" opens as 1,8,5, and any other length opens at 1,0,0.
        if (!height.equals("- -")) {
            if (height.length()==1){
                curTwo = 0;
                curThree = Integer.parseInt(height);
            }else if (height.length()==2){
                curTwo = Integer.parseInt(height.substring(0,1));
                curThree =  Integer.parseInt(height.substring(1,2));
            }else if (height.length()==3){
                curOne = Integer.parseInt(height.substring(0,1));
                curTwo =  Integer.parseInt(height.substring(1,2));
                curThree =  Integer.parseInt(height.substring(2,3));

            }else {
                curTwo = 0;
                curThree = 0;
            }

        }

        wheel_view_one.setItems(mArrayListOne);
        wheel_view_one.setCurrentPosition(curOne);
        wheel_view_one.setCenterTextColor(Color.BLACK);
        wheel_view_one.setOuterTextColor(Color.parseColor("#BBBBBB"));

        wheel_view_two.setItems(mArrayListTwo);
        wheel_view_two.setCurrentPosition(curTwo);

        wheel_view_two.setCenterTextColor(Color.BLACK);
        wheel_view_two.setOuterTextColor(Color.parseColor("#BBBBBB"));

        wheel_view_three.setItems(mArrayListThree);
        wheel_view_three.setCurrentPosition(curThree);

        wheel_view_three.setCenterTextColor(Color.BLACK);
        wheel_view_three.setOuterTextColor(Color.parseColor("#BBBBBB"));

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                // Position p maps to height 100 + p through mHeightArrayList.
                tvHeight.setText(mHeightArrayList.get(wheelView.getSelectedPosition()));
                tvHeight.setTextColor(Color.parseColor("#333333"));
                tvHeight.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvHeight.setTextSize(32);

                postInfo();
            }
        });
        iv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Digits combine as hundreds*100 + tens*10 + units. For example, 1,7,2 gives
                // "172".
                String s = String.valueOf(wheel_view_one.getSelectedItem()*100+wheel_view_two.getSelectedItem()*10+wheel_view_three.getSelectedItem());
                tvHeight.setText(s);
                tvHeight.setTextColor(Color.parseColor("#333333"));
                tvHeight.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvHeight.setTextSize(32);

                postInfo();
            }
        });

        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Folds the current view text and fragment fields into the cached profile and into a fresh
     * request bean. It saves the cached profile to the per-user prefs, refreshes tv_last and posts
     * the request as JSON.
     */
    private void postInfo() {
        // The local mBean is the outgoing request; this.mBean is the cached profile, and both are
        // updated side by side.
        PostMeasureUserInfoBean mBean = new PostMeasureUserInfoBean();
        // Without a cached profile there is no measurer id, so no edit is saved or sent.
        if (this.mBean == null) {
            return;
        }
        mBean.setMeasurerId(this.mBean.getId());
        mBean.setNickname(tvName.getText().toString());
        this.mBean.setNickname(tvName.getText().toString());

        mBean.setSex(mSex);
        this.mBean.setSex(mSex);

        // The "- -" placeholder means no value, so that field is left unset on both beans instead
        // of being sent.
        if (!tvAge.getText().toString().trim().equals("- -")) {
            mBean.setAge(tvAge.getText().toString().trim());
            this.mBean.setAge(tvAge.getText().toString().trim());
        }

        if (!tvHeight.getText().toString().trim().equals("- -")) {
            mBean.setHeight(tvHeight.getText().toString().trim());
            this.mBean.setHeight(tvHeight.getText().toString().trim());
        }
        if (!tvWeight.getText().toString().trim().equals("- -")) {
            mBean.setWeight(tvWeight.getText().toString().trim());
            this.mBean.setWeight(tvWeight.getText().toString().trim());
        }

        // The cached profile is saved to the slot for this user type. This happens before
        // medicalHistoryDesc is copied onto it below, so the saved copy holds the history value
        // from before this call.
        if (mUserType.equals("1")) {
            PrefsHelper.setUserOneInfo(this.mBean);
        } else {
            PrefsHelper.setUserTwoInfo(this.mBean);
        }


        // Only the cached profile gets the history here, so the completeness check just below can
        // read it.
        this.mBean.setMedicalHistoryDesc(medicalHistoryDesc);



        // Uses the same four-field rule as onResume. An empty history, such as a confirm with no
        // chip selected, keeps the incomplete label.
        if (TextUtils.isEmpty(this.mBean.getAge()) || TextUtils.isEmpty(this.mBean.getHeight()) || TextUtils.isEmpty(this.mBean.getWeight()) || TextUtils.isEmpty(this.mBean.getMedicalHistoryDesc())) {
            tv_last.setText("完善信息以解锁");
            tv_last.setTextColor(Color.parseColor("#999999"));
        } else {
            tv_last.setText("查看周报/月报");
            tv_last.setTextColor(Color.parseColor("#999999"));
        }


        // Sex was set above; the image id and both description strings go only onto the request
        // bean.
        mBean.setGenderImgId(mGenderImgId);

        Log.i("medicalHistoryDesc",medicalHistoryDesc);

        mBean.setMedicalHistoryDesc(medicalHistoryDesc);
        // Prefixing "" makes the value a String for the request field.
        mBean.setUseMedicineDesc("" + useMedicineDesc);

        // Posts the full profile. The outcome returns through postMeasurerInfo or getError.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mBean));
        mPresenter.postMeasurerInfo(body);
    }

    /**
     * Confirms a successful profile post with a toast; the json reply is not read.
     */
    @Override
    public void postMeasurerInfo(String json) {
        showToast("修改成功");
    }

    /**
     * Shows the same toast as a profile update when an avatar result arrives.
     */
    @Override
    public void measurerAvatar(String json) {
        showToast("修改成功");
    }

    /**
     * Every error is shown as a toast first, and only code 100402 leads further.
     */
    @Override
    public void getError(String error, int code) {
        showToast(error);
        // 100402 closes every activity through AppManager, removes the stored token and login
        // info, then opens the one-click login screen.
        if (code == 100402) {
            AppManager.getAppManager().finishAllActivity();
            PrefsHelper.removeToken();
            PrefsHelper.removeLoginInfo();
            startActivity(new Intent(mContext, OneClickLoginActivity.class));
        }
    }

    /**
     * Replaces the cached profile with the one handed in, shows the goal pair, loads the gender
     * image and repaints with setInfo.
     */
    @Override
    public void measurerInfo(MeasureUserInfoBean bean) {
        // Assigned first because setInfo reads this.mBean.
        this.mBean = bean;

        // String concatenation shows the goal as "ttrHigh/ttrLow". For example, values 70 and 40
        // show "70/40".
        tv_goal_set.setText(bean.getTtrHigh() + "/" + bean.getTtrLow());
        this.mBean.setTtrHigh(bean.getTtrHigh());
        this.mBean.setTtrLow(bean.getTtrLow());


        // The image loads only for a non-empty id other than "-1"; otherwise ivSex keeps its
        // current image.
        if (!TextUtils.isEmpty(bean.getGenderImgId())&&!bean.getGenderImgId().equals("-1")) {
            Glide.with(mContext).asBitmap().load(bean.getGenderImgUrl()).into(ivSex);
        }


        // Also recomputes the completion percentage and sets medicalHistoryDesc and
        // useMedicineDesc from the new bean.
        setInfo();
    }

    @Override
    public void targetTTRValue(String s) {

    }

    @Override
    public void genderImages(List<GenderImagesBean> beans) {

    }

    /**
     * Overridden to return the host activity, which the dialogs' keyboard calls use to reach the
     * input method service.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Registered in initUI with the StartActivityForResult contract; its callback handles gender
     * picks.
     */
    private ActivityResultLauncher<Intent> mLauncher;

    /**
     * onActivityResult parses request-1002 results with it, so it must be set before such a result
     * can arrive.
     */
    private SettingController mSettingController;
    /**
     * Request code that onActivityResult checks for the health-kit authorization result.
     */
    private static final int REQUEST_AUTH = 1002;
    private static final String TAG = "HealthKitAuthActivity";


    /**
     * Flashes v's background and wobbles it for half a second. The four background changes run at
     * 0, 166, 333 and 500 ms, and the wobble runs for 500 ms, so both finish together with the
     * white background restored.
     */
    private void shake(View v) {
        v.setBackgroundResource(R.drawable.bg_oval_d3f0f4_20);
        // These are posted on mHanlder, so onDestroy cancels any that are still pending.
        mHanlder.postDelayed(new Runnable() {
            @Override
            public void run() {
                v.setBackgroundResource(R.drawable.bg_oval_white_20);
            }
        }, 166);

        mHanlder.postDelayed(new Runnable() {
            @Override
            public void run() {
                v.setBackgroundResource(R.drawable.bg_oval_d3f0f4_20);
            }
        }, 333);

        mHanlder.postDelayed(new Runnable() {
            @Override
            public void run() {
                v.setBackgroundResource(R.drawable.bg_oval_white_20);
            }
        }, 500);
        // 创建平移动画
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(v, "translationX", 0, 20, -20, 20, 0, -20, 20, 0);
        // ObjectAnimator spreads the values evenly over the 500 ms. X passes through 8 values and
        // Y through 6, and both start and end at 0, so the view finishes at its resting position.
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(v, "translationY", 0, -20, 20 , -20, 20, 0);

        // 设置动画时长
        animator1.setDuration(500);
        animator2.setDuration(500);

        //创建动画集
        AnimatorSet set = new AnimatorSet();
        // playTogether runs both axes at once, which makes the movement diagonal rather than one
        // axis after the other.
        set.playTogether(animator1, animator2);
        //执行动画
        set.start();
    }


    /**
     * Notice that the profile is not complete yet, shown when the bottom bar is tapped below 100%.
     */
    private void dialog3() {
        // A single RDialog is created once and reused for every later call.
        if (dialog == null) {
            dialog = new RDialog(mContext);
        }
        // The content view is inflated again on each call, and its OK button only dismisses the
        // dialog.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_before_finish_info, null);


        TextView tv_sure = view.findViewById(R.id.tv_sure);


        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        dialog.show();

    }

}
