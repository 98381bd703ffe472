/*
 * Shows up to two measurers of a device, slot one and slot two, each with avatar, nickname, sex,
 * height and weight, and opens an edit screen for either slot. The device serial comes from the
 * launching intent in initView, and every onResume sends it as JSON through the presenter, so
 * coming back from the edit screen reloads the data. The presenter answers through measureList,
 * which fills the views and keeps each slot's bean for the edit clicks, or through getError. The
 * bound views are filled and released by MeasureUserNewActivity_ViewBinding.
 */
package com.android.hanvonhealthproject.fragment.my.device.info.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.login.one.OneClickLoginActivity;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.android.hanvonhealthproject.bean.post.PostDeviceIdBigBean;
import com.android.hanvonhealthproject.fragment.my.device.info.user.info.MeasureUserInfoActivity;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.bumptech.glide.Glide;
import com.example.xu_mvp_library.AppManager;
import com.example.xu_mvp_library.utils.ImageViewRoundOval;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MeasureUserNewActivity extends BaseActivity<MeasureUserPresenter, MeasureUserModel> implements MeasureUserContract.View {


    /**
     * Assigned by the binding's constructor and set back to null by its unbind, so these are only
     * usable between those two calls.
     */
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_user_one_photo)
    ImageViewRoundOval ivUserOnePhoto;
    @BindView(R.id.tv_user_one_name)
    TextView tvUserOneName;
    @BindView(R.id.tv_user_one_sex)
    TextView tvUserOneSex;
    @BindView(R.id.tv_user_one_height)
    TextView tvUserOneHeight;
    @BindView(R.id.tv_user_one_weight)
    TextView tvUserOneWeight;
    @BindView(R.id.ll_user_one_all_info)
    LinearLayout llUserOneAllInfo;
    @BindView(R.id.tv_user_one_add_info)
    TextView tvUserOneAddInfo;
    @BindView(R.id.ll_user_one_edit)
    LinearLayout llUserOneEdit;
    @BindView(R.id.iv_user_two_photo)
    ImageViewRoundOval ivUserTwoPhoto;
    @BindView(R.id.tv_user_two_name)
    TextView tvUserTwoName;
    @BindView(R.id.tv_user_two_sex)
    TextView tvUserTwoSex;
    @BindView(R.id.tv_user_two_height)
    TextView tvUserTwoHeight;
    @BindView(R.id.tv_user_two_weight)
    TextView tvUserTwoWeight;
    @BindView(R.id.ll_user_two_all_info)
    LinearLayout llUserTwoAllInfo;
    @BindView(R.id.tv_user_two_add_info)
    TextView tvUserTwoAddInfo;
    @BindView(R.id.ll_user_two_edit)
    LinearLayout llUserTwoEdit;

    @BindView(R.id.ll_user_one)
    LinearLayout llUserOne;
    @BindView(R.id.ll_user_two)
    LinearLayout llUserTwo;
    /**
     * Serial read from the "sn" extra; it is null if the intent lacks it, and Gson by default then
     * leaves the field out of the request JSON.
     */
    private String mDevSn;
    /**
     * Last bean seen for each slot in measureList; it stays null until a response names that slot
     * and is handed unchanged to the edit screen.
     */
    private MeasureUserInfoBean mUserOneBean;
    private MeasureUserInfoBean mUserTwoBean;


    @Override
    public void initView(Bundle savedInstanceState) {
        mDevSn = getIntent().getStringExtra("sn");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_measure_user;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so edits made on the edit screen show on return;
        // each resume starts a new request.
        PostDeviceIdBigBean bean = new PostDeviceIdBigBean();
        bean.setDevSn(mDevSn);
        // The body is the Gson JSON of the bean, sent with an application/json UTF-8 media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                new Gson().toJson(bean));
        mPresenter.measureList(body);
    }

    @OnClick({R.id.iv_return, R.id.ll_user_one_edit, R.id.ll_user_two_edit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.ll_user_one_edit:
                // The bean may still be null if no response has arrived or none named slot one;
                // the edit screen gets it together with the slot tag as the string "1".
                Intent intent = new Intent(mContext, MeasureUserInfoActivity.class);
                intent.putExtra("bean", mUserOneBean);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.ll_user_two_edit:
                // Reuses the intent variable declared in the slot-one case, because all cases
                // share one switch scope; slot two is tagged "2".
                intent = new Intent(mContext, MeasureUserInfoActivity.class);
                intent.putExtra("bean", mUserTwoBean);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void measureList(List<MeasureUserInfoBean> bean) {
        // A null or empty list resets both slots to the add-info prompt; a non-empty list updates
        // only the slots its entries name and leaves the other slot's views as they were.
        if (bean != null && bean.size() > 0) {
            for (int i = 0; i < bean.size(); i++) {
                // Each entry is routed by its devMeasurer string: "1" fills slot one, "2" fills
                // slot two, and any other value is skipped. If two entries share a slot, the later
                // one wins for both the views and the kept bean; for example, entries "2", "1",
                // "1" leave slot one showing the third entry.
                if (bean.get(i).getDevMeasurer().equals("1")){
                    mUserOneBean = bean.get(i);
                    // The prompt replaces the detail row only when sex, height and weight are all
                    // empty; if any one is present the details show, with "-" for the missing
                    // ones.
                    if (TextUtils.isEmpty(bean.get(i).getSex())
                            && TextUtils.isEmpty(bean.get(i).getHeight())
                            && TextUtils.isEmpty(bean.get(i).getWeight())) {
                        tvUserOneAddInfo.setVisibility(View.VISIBLE);
                        llUserOneAllInfo.setVisibility(View.GONE);
                    } else {
                        tvUserOneAddInfo.setVisibility(View.GONE);
                        llUserOneAllInfo.setVisibility(View.VISIBLE);
                    }

                    if (TextUtils.isEmpty(bean.get(i).getNickname())) {
                        tvUserOneName.setText("-");
                    } else {
                        tvUserOneName.setText(bean.get(i).getNickname());
                    }

                    // Without an avatar URL the slot's default drawable is shown; otherwise the
                    // view's type is set to 0 and Glide loads the URL as a bitmap into it.
                    if (TextUtils.isEmpty(bean.get(i).getAvatarUrl())) {
                        ivUserOnePhoto.setImageResource(R.drawable.iv_measure_user_one_photo);
                    } else {
                        ivUserOnePhoto.setType(0);
                        Glide.with(mContext).asBitmap().load(bean.get(i).getAvatarUrl()).into(ivUserOnePhoto);
                    }

                    if (TextUtils.isEmpty(bean.get(i).getSex())) {
                        tvUserOneSex.setText("-");
                    } else {
                        // Sex "1" shows 男 (male); any other non-empty value, not only "2", shows 女
                        // (female).
                        if (bean.get(i).getSex().equals("1")) {
                            tvUserOneSex.setText("男");
                        } else {
                            tvUserOneSex.setText("女");
                        }
                    }

                    // Height and weight are shown as the raw strings from the server; this method
                    // adds no unit or formatting.
                    if (TextUtils.isEmpty(bean.get(i).getHeight())) {
                        tvUserOneHeight.setText("-");
                    } else {
                        tvUserOneHeight.setText(bean.get(i).getHeight());
                    }

                    if (TextUtils.isEmpty(bean.get(i).getWeight())) {
                        tvUserOneWeight.setText("-");
                    } else {
                        tvUserOneWeight.setText(bean.get(i).getWeight());
                    }
                } else if (bean.get(i).getDevMeasurer().equals("2")){
                    // Slot two follows slot one's rules exactly, using its own views and its own
                    // default avatar drawable.
                    mUserTwoBean = bean.get(i);
                    if (TextUtils.isEmpty(bean.get(i).getSex())
                            && TextUtils.isEmpty(bean.get(i).getHeight())
                            && TextUtils.isEmpty(bean.get(i).getWeight())) {
                        tvUserTwoAddInfo.setVisibility(View.VISIBLE);
                        llUserTwoAllInfo.setVisibility(View.GONE);
                    } else {
                        tvUserTwoAddInfo.setVisibility(View.GONE);
                        llUserTwoAllInfo.setVisibility(View.VISIBLE);
                    }

                    if (TextUtils.isEmpty(bean.get(i).getNickname())) {
                        tvUserTwoName.setText("-");
                    } else {
                        tvUserTwoName.setText(bean.get(i).getNickname());
                    }

                    if (TextUtils.isEmpty(bean.get(i).getAvatarUrl())) {
                        ivUserTwoPhoto.setImageResource(R.drawable.iv_measure_user_two_photo);
                    } else {
                        ivUserTwoPhoto.setType(0);
                        Glide.with(mContext).asBitmap().load(bean.get(i).getAvatarUrl()).into(ivUserTwoPhoto);
                    }

                    if (TextUtils.isEmpty(bean.get(i).getSex())) {
                        tvUserTwoSex.setText("-");
                    } else {
                        if (bean.get(i).getSex().equals("1")) {
                            tvUserTwoSex.setText("男");
                        } else {
                            tvUserTwoSex.setText("女");
                        }
                    }

                    if (TextUtils.isEmpty(bean.get(i).getHeight())) {
                        tvUserTwoHeight.setText("-");
                    } else {
                        tvUserTwoHeight.setText(bean.get(i).getHeight());
                    }

                    if (TextUtils.isEmpty(bean.get(i).getWeight())) {
                        tvUserTwoWeight.setText("-");
                    } else {
                        tvUserTwoWeight.setText(bean.get(i).getWeight());
                    }
                }
            }
        }else {
            tvUserOneAddInfo.setVisibility(View.VISIBLE);
            llUserOneAllInfo.setVisibility(View.GONE);

            tvUserTwoAddInfo.setVisibility(View.VISIBLE);
            llUserTwoAllInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void getError(String msg, int code) {
        // The message is toasted first, whatever the code.
        showToast(msg);
        // Only for code 100402 does the app close all activities through AppManager, delete the
        // saved token and login info, and start OneClickLoginActivity; any other code leaves this
        // screen open and unchanged.
        if (code == 100402) {
            AppManager.getAppManager().finishAllActivity();
            PrefsHelper.removeToken();
            PrefsHelper.removeLoginInfo();
            startActivity(new Intent(mContext, OneClickLoginActivity.class));
        }
    }

    @Override
    public Context getContext() {
        // Returns the activity itself as the View's context.
        return this;
    }
}
