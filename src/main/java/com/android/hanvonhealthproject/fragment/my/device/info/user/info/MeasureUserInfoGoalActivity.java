/*
 * Lets the user set target systolic and diastolic blood-pressure values for one measurer profile,
 * then sends them to the server. initView reads the "type" and "bean" intent extras, fills the two
 * value labels and colors part of two explanation texts. Tapping a value opens a dialog with three
 * digit wheels (hundreds, tens, units) that start from the label's current number. Confirming
 * checks the value against the other target and an allowed range. It then posts both targets as
 * JSON through the presenter and updates the label; targetTTRValue shows a success toast when the
 * presenter reports back.
 */
package com.android.hanvonhealthproject.fragment.my.device.info.user.info;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.bean.GenderImagesBean;
import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.android.hanvonhealthproject.bean.post.PostMeasureUserInfoTTrBean;
import com.android.hanvonhealthproject.utils.WheelView;
import com.example.xu_mvp_library.utils.ToastUtils;
import com.example.xu_mvp_library.widget.dialog.RDialog;
import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.weigan.loopview.LoopView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @Describe:档案管理----目标设定
 */
public class MeasureUserInfoGoalActivity extends BaseActivity<MeasureUserInfoPresenter, MeasureUserInfoModel> implements MeasureUserInfoContract.View {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_high)
    TextView tv_high;
    @BindView(R.id.tv_low)
    TextView tv_low;
    private Fragment my_fragment;
    @BindView(R.id.tv_text1)
    TextView textView1;
    @BindView(R.id.tv_text2)
    TextView textView2;

    /**
     * Strings "60" to "198" (139 entries); only the tv_sure handler in highGoalDialog reads it,
     * indexed by the inner wheelView's selected position.
     */
    private List<String> mHeightArrayList;
    /**
     * Strings "60" to "150" inclusive (91 entries), read the same way by the tv_sure handler in
     * lowGoalDialog.
     */
    private List<String> mLowArrayList;
    /**
     * Taken from the "type" extra in initView; "1" picks the user-1 title, any other value the
     * user-2 title.
     */
    private String mUserType = ""; //1档案1 2档案2
    private String mSex = "1";
    /**
     * Profile passed in as the "bean" extra; it supplies the stored targets and the measurer id,
     * device serial and measurer number sent with each update.
     */
    private MeasureUserInfoBean mBean;

    /**
     * The lists are created here so initView only has to fill them.
     */
    public MeasureUserInfoGoalActivity() {
        mHeightArrayList = new ArrayList<>();
        mLowArrayList = new ArrayList<>();
    }

    @Override
    public void getError(String msg, int tag) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_measure_user_info_goal;
    }

    /**
     * The row containers and the value labels open the same dialogs, so tapping anywhere on a row
     * works.
     */
    @OnClick({R.id.tv_low, R.id.tv_high, R.id.iv_return,R.id.ll_high,R.id.ll_low})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.ll_high:
            case R.id.tv_high:
                highGoalDialog();
                break;
            case R.id.ll_low:
            case R.id.tv_low:
                lowGoalDialog();
                break;
        }
    }

    /**
     * The intent must carry "type" and "bean": mUserType.equals and mBean.getTtrHigh() are called
     * on them without a null check.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // Placeholder defaults, overwritten below by the profile's stored targets.
        tv_high.setText("135");
        tv_low.setText("85");
        mUserType = getIntent().getStringExtra("type");
        mBean = (MeasureUserInfoBean) getIntent().getSerializableExtra("bean");
        if (mUserType.equals("1")) {
            //用户1档案
            tvTitle.setText("用户1档案管理");
        } else {
            //用户2档案
            tvTitle.setText("用户2档案管理");
        }
        my_fragment = getSupportFragmentManager().findFragmentById(R.id.my_fragment);
        // Upper bound is exclusive, so the last entry is "198".
        for (int i = 60; i < 199; i++) {
            String height_value = String.valueOf(i);
            mHeightArrayList.add("" + height_value);
        }
        for (int i = 60; i <= 150; i++) {
            String height_value = String.valueOf(i);
            mLowArrayList.add("" + height_value);
        }
        // The stored targets replace the defaults; when the high target is null both labels fall
        // back to 135 and 85 together, even if a low target was stored.
        tv_high.setText(mBean.getTtrHigh());
        tv_low.setText(mBean.getTtrLow());
        if (mBean.getTtrHigh() == null) {
            tv_high.setText("135");
            tv_low.setText("85");
        }
        SpannableStringBuilder builder1 = new SpannableStringBuilder("变动1：APP血压趋势图中的两条基准线将随之变更，方便您直观查看自己的血压是否处于目标范围内。");
        ForegroundColorSpan redSpan1 = new ForegroundColorSpan(Color.parseColor("#ff0eb0c9"));
        // Indices 0 to 3 cover "变动1", the label before the colon.
        builder1.setSpan(redSpan1, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan redSpan2 = new ForegroundColorSpan(Color.parseColor("#ff0eb0c9"));
        // Indices 16 to 24 cover the phrase "基准线将随之变更" (the baseline lines change with it), so
        // that phrase gets the accent color too.
        builder1.setSpan(redSpan2, 16,24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView1.setText(builder1);
        SpannableStringBuilder builder2 = new SpannableStringBuilder("变动2：APP生成的血压报告也将基于您新设定的目标值计算所有指标（BPV、TTR等）。");
        ForegroundColorSpan redSpan3 = new ForegroundColorSpan(Color.parseColor("#ff0eb0c9"));
        builder2.setSpan(redSpan3, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView2.setText(builder2);
    }

    @Override
    public void measurerAvatar(String data) {

    }

    @Override
    public void measurerInfo(MeasureUserInfoBean data) {

    }

    @Override
    public void postMeasurerInfo(String data) {

    }

    /**
     * Called by the presenter after a target update from either dialog; it only shows a toast and
     * does not reread the profile.
     */
    @Override
    public void targetTTRValue(String data) {
        ToastUtils.showToast(this, "设定成功");
    }

    @Override
    public void genderImages(List<GenderImagesBean> list) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * @Describe目标收缩压弹窗
     */
    private void highGoalDialog() {
        RDialog rDialog = new RDialog(this);
        View view = LayoutInflater.from(ReflectionUtils.getActivity()).inflate(R.layout.dialog_high, null);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        ImageView iv_sure = view.findViewById(R.id.iv_sure);
        ImageView iv_cancel = view.findViewById(R.id.iv_cancel);
        WheelView wheelView = view.findViewById(R.id.wheelView);
        LoopView wheel_view_one = view.findViewById(R.id.wheel_view_one);
        LoopView wheel_view_two = view.findViewById(R.id.wheel_view_two);
        LoopView wheel_view_three = view.findViewById(R.id.wheel_view_three);
        List<String> hundredsPlace_value = new ArrayList<>();
        List<String> tensPlace_value = new ArrayList<>();
        List<String> unitPlace_value = new ArrayList<>();
        // The hundreds wheel offers only 0 and 1, so the three wheels can express 0 to 199.
        for (int i = 0; i < 2; i++) {
            String areaCodes_value = String.valueOf(i);
            hundredsPlace_value.add("" + areaCodes_value);
        }
        for (int i = 0; i < 10; i++) {
            String areaCodes_value = String.valueOf(i);
            tensPlace_value.add("" + areaCodes_value);
        }
        for (int i = 0; i < 10; i++) {
            String areaCodes_value = String.valueOf(i);
            unitPlace_value.add("" + areaCodes_value);
        }

        // Each index is a wheel position, and since the items are "0" to "9" in order, a position
        // equals the digit it shows.
        int firstIndex = 1;
        int secondIndex = 0;
        int thirdIndex = 0;
        String height = tv_high.getText().toString();
        // The label text is split into digits from the right, e.g. "135" gives positions 1, 3, 5
        // and "95" gives 0, 9, 5. The placeholder "请选择" instead starts the wheels at 165.
        if (!height.equals("请选择")) {
            if (height.length() == 1) {
                thirdIndex = Integer.parseInt(height);
            } else if(height.length() == 2) {
                secondIndex = Integer.parseInt(height.substring(0, 1));
                thirdIndex = Integer.parseInt(height.substring(1, 2));
            } else if(height.length() == 3) {
                firstIndex = Integer.parseInt(height.substring(0, 1));
                secondIndex = Integer.parseInt(height.substring(1, 2));
                thirdIndex = Integer.parseInt(height.substring(2, 3));
            }
        } else {
            firstIndex = 1;
            secondIndex = 6;
            thirdIndex = 5;
        }
        wheel_view_one.setItems(hundredsPlace_value);
        wheel_view_one.setCurrentPosition(firstIndex);
        wheel_view_one.setCenterTextColor(Color.BLACK);
        wheel_view_one.setOuterTextColor(Color.parseColor("#BBBBBB"));
        wheel_view_two.setItems(tensPlace_value);
        wheel_view_two.setCurrentPosition(secondIndex);
        wheel_view_two.setCenterTextColor(Color.BLACK);
        wheel_view_two.setOuterTextColor(Color.parseColor("#BBBBBB"));
        wheel_view_three.setItems(unitPlace_value);
        wheel_view_three.setCurrentPosition(thirdIndex);
        wheel_view_three.setCenterTextColor(Color.BLACK);
        wheel_view_three.setOuterTextColor(Color.parseColor("#BBBBBB"));

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rDialog.dismiss();
            }
        });
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rDialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rDialog.dismiss();
                // This handler reads the separate wheelView, not the three digit wheels, and maps
                // its position through mHeightArrayList (position 0 gives "60"). It sends nothing
                // to the server.
                tv_high.setText(mHeightArrayList.get(wheelView.getSelectedPosition()));
                tv_high.setTextColor(Color.parseColor("#333333"));
                tv_high.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_high.setTextSize(32f);
            }
        });
        iv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSelectedItem returns the position, which equals the digit, so positions 1, 4,
                // 0 give 140.
                int  area_value= wheel_view_one.getSelectedItem()*100+ wheel_view_two.getSelectedItem()*10+wheel_view_three.getSelectedItem();
                String value = String.valueOf(area_value);
                // The systolic target must be strictly greater than the current diastolic label.
                // Equal values are rejected, so 85 over 85 fails.
                if (area_value < Integer.parseInt(tv_low.getText().toString()) ||area_value == Integer.parseInt(tv_low.getText().toString())) {
                    showToast("目标收缩压必须大于舒张压");
                }else   if (area_value > 180 || area_value < 80) {
                    showToast("收缩压（高压）可选范围80-200");
                } else {
                    PostMeasureUserInfoTTrBean data = new PostMeasureUserInfoTTrBean();
                    // Without a profile the handler returns before posting, and the dialog stays
                    // open.
                    if (mBean == null) {
                        return;
                    }
                    data.setMeasurerId(mBean.getId());
                    data.setDevSn(mBean.getDevSN());
                    // The measurer number is sent as a string via concatenation.
                    data.setMeasurer(mBean.getDevMeasurer()+"");
                    data.setTtrHigh(value);
                    data.setTtrLow(tv_low.getText().toString());
                    // Both targets are always sent together, the new systolic value plus the
                    // unchanged diastolic label.
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8")
                            , new Gson().toJson(data));
                    mPresenter.targetTTRValue(body);
                    rDialog.dismiss();
                    // The label is updated right away after the request is handed to the
                    // presenter, without waiting for the server reply.
                    tv_high.setText(value);
                    tv_high.setTextColor(Color.parseColor("#333333"));
                    tv_high.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tv_high.setTextSize(32f);
                }
            }
        });
        rDialog.setContentView(view);
        rDialog.show();
    }

    /**
     * @Describe目标舒张压弹窗
     */
    private void lowGoalDialog() {
        RDialog rDialog = new RDialog(this);
        View view = LayoutInflater.from(ReflectionUtils.getActivity()).inflate(R.layout.dialog_low, null);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        ImageView iv_sure = view.findViewById(R.id.iv_sure);
        ImageView iv_cancel = view.findViewById(R.id.iv_cancel);
        WheelView wheelView = view.findViewById(R.id.wheelView);
        LoopView wheel_view_one = view.findViewById(R.id.wheel_view_one);
        LoopView wheel_view_two = view.findViewById(R.id.wheel_view_two);
        LoopView wheel_view_three = view.findViewById(R.id.wheel_view_three);
        List<String> hundredsPlace_value = new ArrayList<>();
        List<String> tensPlace_value = new ArrayList<>();
        List<String> unitPlace_value = new ArrayList<>();
        // Same digit wheels as the systolic dialog.
        for (int i = 0; i < 2; i++) {
            String areaCodes_value = String.valueOf(i);
            hundredsPlace_value.add("" + areaCodes_value);
        }
        for (int i = 0; i < 10; i++) {
            String areaCodes_value = String.valueOf(i);
            tensPlace_value.add("" + areaCodes_value);
        }
        for (int i = 0; i < 10; i++) {
            String areaCodes_value = String.valueOf(i);
            unitPlace_value.add("" + areaCodes_value);
        }


        // Unlike the systolic dialog, the hundreds position defaults to 0, so the placeholder text
        // starts the wheels at 065.
        int firstIndex = 0;
        int secondIndex = 0;
        int thirdIndex = 0;
        String height = tv_low.getText().toString();
        if (!height.equals("请选择")) {
            if (height.length() == 1) {
                thirdIndex = Integer.parseInt(height);
            } else if(height.length() == 2) {
                secondIndex = Integer.parseInt(height.substring(0, 1));
                thirdIndex = Integer.parseInt(height.substring(1, 2));
            } else if(height.length() == 3) {
                firstIndex = Integer.parseInt(height.substring(0, 1));
                secondIndex = Integer.parseInt(height.substring(1, 2));
                thirdIndex = Integer.parseInt(height.substring(2, 3));
            }
        } else {
            secondIndex = 6;
            thirdIndex = 5;
        }
        wheel_view_one.setItems(hundredsPlace_value);
        wheel_view_one.setCurrentPosition(firstIndex);
        wheel_view_one.setCenterTextColor(Color.BLACK);
        wheel_view_one.setOuterTextColor(Color.parseColor("#BBBBBB"));
        wheel_view_two.setItems(tensPlace_value);
        wheel_view_two.setCurrentPosition(secondIndex);
        wheel_view_two.setCenterTextColor(Color.BLACK);
        wheel_view_two.setOuterTextColor(Color.parseColor("#BBBBBB"));
        wheel_view_three.setItems(unitPlace_value);
        wheel_view_three.setCurrentPosition(thirdIndex);
        wheel_view_three.setCenterTextColor(Color.BLACK);
        wheel_view_three.setOuterTextColor(Color.parseColor("#BBBBBB"));

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rDialog.dismiss();
            }
        });
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rDialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rDialog.dismiss();
                // As in the systolic dialog, this path uses the inner wheelView and mLowArrayList
                // (position 0 gives "60") and posts nothing.
                tv_low.setText(mLowArrayList.get(wheelView.getSelectedPosition()));
                tv_low.setTextColor(Color.parseColor("#333333"));
                tv_low.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_low.setTextSize(32f);
            }
        });
        iv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int  area_value= wheel_view_one.getSelectedItem()*100+ wheel_view_two.getSelectedItem()*10+wheel_view_three.getSelectedItem();
                String value = String.valueOf(area_value);

                Log.i("目标必须小于收缩压",area_value+";"+ Integer.parseInt(tv_high.getText().toString()));
                // The diastolic target must be strictly below the systolic label, e.g. 135 is
                // rejected when the high target is 135.
                if (area_value > Integer.parseInt(tv_high.getText().toString()) ||area_value == Integer.parseInt(tv_high.getText().toString())) {
                    showToast("目标必须小于收缩压");
                } else if (area_value > 150 || area_value < 60) {
                    showToast("舒张压（低压）可选范围60-150");
                } else {
                    PostMeasureUserInfoTTrBean data = new PostMeasureUserInfoTTrBean();
                    if (mBean == null) {
                        return;
                    }
                    data.setMeasurerId(mBean.getId());
                    data.setDevSn(mBean.getDevSN());
                    data.setMeasurer(mBean.getDevMeasurer()+"");
                    // The current systolic label is resent unchanged alongside the new diastolic
                    // value.
                    data.setTtrHigh(tv_high.getText().toString());
                    data.setTtrLow(value);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8")
                            , new Gson().toJson(data));
                    mPresenter.targetTTRValue(body);
                    rDialog.dismiss();
                    tv_low.setText(value);
                    tv_low.setTextColor(Color.parseColor("#333333"));
                    tv_low.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tv_low.setTextSize(32f);
                }
            }
        });
        rDialog.setContentView(view);
        rDialog.show();
    }

}
