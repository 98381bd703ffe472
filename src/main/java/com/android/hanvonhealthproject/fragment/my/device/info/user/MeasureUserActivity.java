/*
 * Shows the two measure users of one device, slot one and slot two, and opens an editor for
 * either. initView keeps the device serial from the sn extra; each onResume posts it as JSON
 * through the presenter's measureList, whose reply lands in measureList here and fills both cards
 * and the beans stored for the edit buttons. Server errors arrive in getError, where one code also
 * ends the login session.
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

public class MeasureUserActivity extends BaseActivity<MeasureUserPresenter, MeasureUserModel> implements MeasureUserContract.View {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_user_one_photo)
    ImageViewRoundOval ivUserOnePhoto;
    @BindView(R.id.tv_user_one_name)
    TextView tvUserOneName;
    @BindView(R.id.ll_user_one_edit)
    LinearLayout llUserOneEdit;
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
    @BindView(R.id.ll_user_one)
    LinearLayout llUserOne;
    @BindView(R.id.iv_user_two_photo)
    ImageViewRoundOval ivUserTwoPhoto;
    @BindView(R.id.tv_user_two_name)
    TextView tvUserTwoName;
    @BindView(R.id.ll_user_two_edit)
    LinearLayout llUserTwoEdit;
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
    @BindView(R.id.ll_user_two)
    LinearLayout llUserTwo;
    /**
     * Device serial from the launching intent; null when the sn extra is absent, and sent as-is in
     * every request.
     */
    private String mDevSn;
    /**
     * Last user reported with devMeasurer "1"; null until a reply contains one, and passed
     * unchanged to the editor.
     */
    private MeasureUserInfoBean mUserOneBean;
    private MeasureUserInfoBean mUserTwoBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_measure_user;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mDevSn = getIntent().getStringExtra("sn");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than in initView reloads both slots every time the screen comes
        // back, such as after returning from MeasureUserInfoActivity, so edits made there show up.
        PostDeviceIdBigBean bean = new PostDeviceIdBigBean();
        bean.setDevSn(mDevSn);
        // The body is the bean serialized by Gson, sent with a JSON media type and UTF-8 charset.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
        mPresenter.measureList(body);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @OnClick({R.id.iv_return, R.id.ll_user_one_edit, R.id.ll_user_two_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.ll_user_one_edit:
                // The editor receives the slot's bean and a type of "1" or "2" naming the slot;
                // the bean may still be null if no reply has filled it yet.
                Intent intent = new Intent(mContext, MeasureUserInfoActivity.class);
                intent.putExtra("bean", mUserOneBean);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.ll_user_two_edit:
                Intent intent1 = new Intent(mContext, MeasureUserInfoActivity.class);
                intent1.putExtra("bean", mUserTwoBean);
                intent1.putExtra("type", "2");
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    @Override
    public void measureList(List<MeasureUserInfoBean> list) {
        // Each entry goes to a slot by its devMeasurer value: "1" fills slot one, "2" fills slot
        // two, and any other value is skipped. If two entries share a value, the later one
        // overwrites the earlier, e.g. a list with measurers 1, 2, 1 ends with slot one showing
        // the third entry.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getDevMeasurer().equals("1")) {
                    mUserOneBean = list.get(i);
                    // The add-info prompt replaces the detail row only when sex, height and weight
                    // are all empty; a single filled field, e.g. height "170" alone, shows the row
                    // with "-" in the other two.
                    if (TextUtils.isEmpty(list.get(i).getSex()) && TextUtils.isEmpty(list.get(i).getHeight())
                            && TextUtils.isEmpty(list.get(i).getWeight())) {
                        tvUserOneAddInfo.setVisibility(View.VISIBLE);
                        llUserOneAllInfo.setVisibility(View.GONE);
                    } else {
                        tvUserOneAddInfo.setVisibility(View.GONE);
                        llUserOneAllInfo.setVisibility(View.VISIBLE);
                    }
                    // Every missing text field is shown as "-" instead of blank.
                    if (TextUtils.isEmpty(list.get(i).getNickname())) {
                        tvUserOneName.setText("-");
                    } else {
                        tvUserOneName.setText(list.get(i).getNickname());
                    }
                    // Without an avatar URL the slot's default drawable is used; otherwise
                    // setType(0) is applied to the round image view before Glide loads the URL as
                    // a bitmap into it.
                    if (TextUtils.isEmpty(list.get(i).getAvatarUrl())) {
                        ivUserOnePhoto.setImageResource(R.drawable.iv_measure_user_one_photo);
                    } else {
                        ivUserOnePhoto.setType(0);
                        Glide.with(mContext).asBitmap().load(list.get(i).getAvatarUrl()).into(ivUserOnePhoto);
                    }
                    if (TextUtils.isEmpty(list.get(i).getSex())) {
                        tvUserOneSex.setText("-");
                    } else {
                        // Sex "1" shows the male label; any other non-empty value shows the female
                        // label.
                        if (list.get(i).getSex().equals("1")) {
                            tvUserOneSex.setText("男");
                        } else {
                            tvUserOneSex.setText("女");
                        }
                    }
                    if (TextUtils.isEmpty(list.get(i).getHeight())) {
                        tvUserOneHeight.setText("-");
                    } else {
                        // Height and weight are displayed exactly as the server sends them,
                        // without units or formatting.
                        tvUserOneHeight.setText(list.get(i).getHeight());
                    }
                    if (TextUtils.isEmpty(list.get(i).getWeight())) {
                        tvUserOneWeight.setText("-");
                    } else {
                        tvUserOneWeight.setText(list.get(i).getWeight());
                    }
                } else if (list.get(i).getDevMeasurer().equals("2")) {
                    mUserTwoBean = list.get(i);
                    if (TextUtils.isEmpty(list.get(i).getSex()) && TextUtils.isEmpty(list.get(i).getHeight())
                            && TextUtils.isEmpty(list.get(i).getWeight())) {
                        tvUserTwoAddInfo.setVisibility(View.VISIBLE);
                        llUserTwoAllInfo.setVisibility(View.GONE);
                    } else {
                        tvUserTwoAddInfo.setVisibility(View.GONE);
                        llUserTwoAllInfo.setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.isEmpty(list.get(i).getNickname())) {
                        tvUserTwoName.setText("-");
                    } else {
                        tvUserTwoName.setText(list.get(i).getNickname());
                    }
                    if (TextUtils.isEmpty(list.get(i).getAvatarUrl())) {
                        ivUserTwoPhoto.setImageResource(R.drawable.iv_measure_user_two_photo);
                    } else {
                        ivUserTwoPhoto.setType(0);
                        Glide.with(mContext).asBitmap().load(list.get(i).getAvatarUrl()).into(ivUserTwoPhoto);
                    }
                    if (TextUtils.isEmpty(list.get(i).getSex())) {
                        tvUserTwoSex.setText("-");
                    } else {
                        if (list.get(i).getSex().equals("1")) {
                            tvUserTwoSex.setText("男");
                        } else {
                            tvUserTwoSex.setText("女");
                        }
                    }
                    if (TextUtils.isEmpty(list.get(i).getHeight())) {
                        tvUserTwoHeight.setText("-");
                    } else {
                        tvUserTwoHeight.setText(list.get(i).getHeight());
                    }
                    if (TextUtils.isEmpty(list.get(i).getWeight())) {
                        tvUserTwoWeight.setText("-");
                    } else {
                        tvUserTwoWeight.setText(list.get(i).getWeight());
                    }
                }
            }
        } else {
            // A null or empty list shows the add-info prompt on both cards; the stored beans and
            // other texts are left as they were.
            tvUserOneAddInfo.setVisibility(View.VISIBLE);
            llUserOneAllInfo.setVisibility(View.GONE);
            tvUserTwoAddInfo.setVisibility(View.VISIBLE);
            llUserTwoAllInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void getError(String msg, int code) {
        // The message is shown for every error before the code is checked.
        showToast(msg);
        // For code 100402 the session is torn down: all activities are finished, token and login
        // info are removed from preferences, and the one-click login screen is started last so it
        // follows the cleanup.
        if (code == 100402) {
            AppManager.getAppManager().finishAllActivity();
            PrefsHelper.removeToken();
            PrefsHelper.removeLoginInfo();
            startActivity(new Intent(mContext, OneClickLoginActivity.class));
        }
    }
}
