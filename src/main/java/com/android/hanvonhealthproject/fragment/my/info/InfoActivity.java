/*
 * Shows and edits the signed-in user's profile: avatar, nickname, age, sex, height, weight and
 * address. Values start from the user info cached by PrefsHelper. They are edited in small RDialog
 * pickers or in SelectCityActivity. After an edit is confirmed, the screen updates the label,
 * writes the change back to the cached user info and posts the whole profile as JSON through the
 * presenter. The labels are the posted state, and text containing 请选择 stands for an unset value,
 * while sex and the address parts live in fields. Avatars go through a permission check, the
 * camera or gallery, a UCrop crop and a multipart upload, with presenter replies arriving in
 * postInfo(String), avatar and getError.
 */
package com.android.hanvonhealthproject.fragment.my.info;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.login.one.OneClickLoginActivity;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.bean.UserInfoBean;
import com.android.hanvonhealthproject.bean.post.PostUserInfoBean;
import com.android.hanvonhealthproject.fragment.my.info.city.SelectCityActivity;
import com.android.hanvonhealthproject.utils.PermissionCompat;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.android.hanvonhealthproject.utils.WheelView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.xu_mvp_library.AppManager;
import com.example.xu_mvp_library.utils.AppUtils;
import com.example.xu_mvp_library.utils.ImageCrop;
import com.example.xu_mvp_library.utils.ImageViewRoundOval;
import com.example.xu_mvp_library.utils.Loading;
import com.example.xu_mvp_library.utils.PhotoUtils;
import com.example.xu_mvp_library.widget.dialog.DialogChooseImage;
import com.example.xu_mvp_library.widget.dialog.RDialog;
import com.google.gson.Gson;
import com.weigan.loopview.LoopView;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * mPresenter and mContext used throughout come from BaseActivity, which is parameterized with
 * InfoPresenter and InfoModel.
 */
public class InfoActivity extends BaseActivity<InfoPresenter, InfoModel> implements InfoContract.View {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_user_photo)
    ImageViewRoundOval ivUserPhoto;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.ll_age)
    LinearLayout llAge;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.ll_height)
    LinearLayout llHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.ll_weight)
    LinearLayout llWeight;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Snapshot of the cached user info taken in initView; only setInfo reads it, and later edits
     * re-read PrefsHelper instead.
     */
    private UserInfoBean mBean;
    private DialogChooseImage dialogChooseImage;
    private String mPhoto = "";
    /**
     * Address parts included in every profile post; setInfo seeds them from the cache and the
     * mLauncher callback replaces them.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mAddress = "";
    /**
     * Filled in initView with the string forms of 0 to 150; the height list covers 100 to 300 and
     * the weight list 3 to 150.
     */
    private List<String> mAgeArrayList = new ArrayList<>();
    private List<String> mHeightArrayList = new ArrayList<>();
    private List<String> mWeightArrayList = new ArrayList<>();
    /**
     * mSexType holds "1" or "2" (shown as 男 and 女) and starts at "1"; mPhotoType is "1" for camera
     * and "2" for gallery and tells the permission callback which grant to check.
     */
    private String mSexType = "1", mPhotoType = "1";

    /**
     * Starts SelectCityActivity; the callback registered in initView applies the returned value
     * according to the result code.
     */
    private ActivityResultLauncher<Intent> mLauncher;

    @Override
    public int getLayoutId() {
        return R.layout.activity_info;
    }

    /**
     * Setup runs in order: cached info into labels, then the option lists, then the two result
     * launchers.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // May be null, in which case setInfo changes nothing and the labels keep their layout
        // text.
        mBean = PrefsHelper.getUserInfo();
        setInfo();
        // Each loop is inclusive, giving 151 ages, 201 heights and 148 weights.
        for (int i = 0; i <= 150; i++) {
            String str = String.valueOf(i);
            mAgeArrayList.add("" + str);

        }
        for (int i = 100; i <= 300; i++) {
            String str = String.valueOf(i);
            mHeightArrayList.add("" + str);
        }
        for (int i = 3; i <= 150; i++) {
            String str = String.valueOf(i);
            mWeightArrayList.add("" + str);
        }
        /**
         * 处理返回的资料（如选择的地址），更新界面并提交
         */
        mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // A result without a data intent is ignored completely, and no post is made.
                if (result.getData() != null) {
                    String str = result.getData().getStringExtra("edit");
                    // The three address parts are read from the extras before the result code is
                    // checked, so every result with data replaces them, not only code 6.
                    mProvince = result.getData().getStringExtra("province");
                    mCity = result.getData().getStringExtra("city");
                    mAddress = result.getData().getStringExtra("county");
                    // The result code picks the field: 1 nickname, 2 age, 3 sex ("1" or "2"), 4
                    // height, 5 weight, 6 address, with the "edit" extra carrying the value for 1
                    // to 5. Each branch sets the label and writes the value into the cached user
                    // info when it exists.
                    if (result.getResultCode() == 1) {
                        tvName.setText(str);
                        if (PrefsHelper.getUserInfo() != null) {
                            UserInfoBean userInfoBean = PrefsHelper.getUserInfo();
                            userInfoBean.setNickname(str);
                            PrefsHelper.setUserInfo(userInfoBean);
                        }
                    } else if (result.getResultCode() == 2) {
                        tvAge.setText(str);
                        if (PrefsHelper.getUserInfo() != null) {
                            UserInfoBean userInfoBean = PrefsHelper.getUserInfo();
                            userInfoBean.setAge(str);
                            PrefsHelper.setUserInfo(userInfoBean);
                        }
                    } else if (result.getResultCode() == 3) {
                        if (str.equals("1")) {
                            tvSex.setText("男");
                        } else if (str.equals("2")) {
                            tvSex.setText("女");
                        }
                        if (PrefsHelper.getUserInfo() != null) {
                            UserInfoBean userInfoBean = PrefsHelper.getUserInfo();
                            userInfoBean.setSex(str);
                            PrefsHelper.setUserInfo(userInfoBean);
                        }
                    } else if (result.getResultCode() == 4) {
                        tvHeight.setText(str + "cm");
                        if (PrefsHelper.getUserInfo() != null) {
                            UserInfoBean userInfoBean = PrefsHelper.getUserInfo();
                            userInfoBean.setHeight(str);
                            PrefsHelper.setUserInfo(userInfoBean);
                        }
                    } else if (result.getResultCode() == 5) {
                        tvWeight.setText(str + "kg");
                        if (PrefsHelper.getUserInfo() != null) {
                            UserInfoBean userInfoBean = PrefsHelper.getUserInfo();
                            userInfoBean.setWeight(str);
                            PrefsHelper.setUserInfo(userInfoBean);
                        }
                    } else if (result.getResultCode() == 6) {
                        // This path joins the parts with spaces, while setInfo joins them with
                        // none.
                        tvAddress.setText(mProvince + " " + mCity + " " + mAddress);
                        if (PrefsHelper.getUserInfo() != null) {
                            UserInfoBean userInfoBean = PrefsHelper.getUserInfo();
                            userInfoBean.setProvince(mProvince);
                            userInfoBean.setCity(mCity);
                            userInfoBean.setAddress(mAddress);
                            PrefsHelper.setUserInfo(userInfoBean);
                        }
                    }
                    // The post is rebuilt from the labels: 男 maps to "1", 女 to "2" and anything
                    // else to "", and any label still containing 请选择 becomes "".
                    String sex = tvSex.getText().toString().trim();
                    PostUserInfoBean bean = new PostUserInfoBean();
                    bean.setNickname(tvName.getText().toString());
                    if (sex.equals("男")) {
                        bean.setSex("1");
                    } else if (sex.equals("女")) {
                        bean.setSex("2");
                    } else {
                        bean.setSex("");
                    }
                    if (tvAge.getText().toString().trim().contains("请选择")) {
                        bean.setAge("");
                    } else {
                        bean.setAge(tvAge.getText().toString().trim());
                    }
                    if (tvHeight.getText().toString().trim().contains("请选择")) {
                        bean.setHeight("");
                    } else {
                        // Drops the two-character unit, e.g. "170cm" has length 5 and substring(0,
                        // 3) gives "170"; weight does the same with "kg".
                        bean.setHeight(tvHeight.getText().toString().substring(0, tvHeight.getText().toString().length() - 2));
                    }
                    if (tvWeight.getText().toString().trim().contains("请选择")) {
                        bean.setWeight("");
                    } else {
                        bean.setWeight(tvWeight.getText().toString().substring(0, tvWeight.getText().toString().length() - 2));
                    }
                    // TextUtils.isEmpty also covers null, so a missing extra is posted as ""
                    // rather than null.
                    if (TextUtils.isEmpty(mProvince)) {
                        bean.setProvince("");
                    } else {
                        bean.setProvince(mProvince);
                    }
                    if (TextUtils.isEmpty(mCity)) {
                        bean.setCity("");
                    } else {
                        bean.setCity(mCity);
                    }
                    if (TextUtils.isEmpty(mAddress)) {
                        bean.setAddress("");
                    } else {
                        bean.setAddress(mAddress);
                    }
                    bean.setIsFirst("0");
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                    // Every result with data ends in a full profile post.
                    mPresenter.postInfo(requestBody);
                }
            }
        });

        // Runs after a permission request; mPhotoType, set by the chooser, decides whose grant is
        // checked.
        requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
            @Override
            public void onActivityResult(Map<String, Boolean> result) {
                // An empty result map leads to no action.
                if (result.size() > 0) {
                    if (mPhotoType.equals("1") && result.get(Manifest.permission.CAMERA)) { //相机
                        PhotoUtils.openCameraImage(InfoActivity.this);
                        dialogChooseImage.cancel();
                    } else if (!mPhotoType.equals("1") && result.get(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        PhotoUtils.openLocalImage(InfoActivity.this);
                    } else {
                        showToast("请设置权限");
                        PermissionCompat.getInstance().goPermissionSet(mContext);
                    }
                }
            }
        });
    }

    /**
     * Missing values get a prompt containing 请选择, which the parsing code in the dialogs and posts
     * treats as unset.
     */
    private void setInfo() {
        if (mBean != null) {
            // The nickname falls back to the username when empty.
            if (!TextUtils.isEmpty(mBean.getNickname())) {
                tvName.setText(mBean.getNickname());
            } else {
                tvName.setText(mBean.getUsername());
            }
            if (!TextUtils.isEmpty(mBean.getAvatarUrl())) {
                // Without an avatar URL, neither setType nor the Glide load runs and the view
                // keeps its layout image.
                ivUserPhoto.setType(0);
                RequestOptions options = new RequestOptions()
                        .fallback(R.drawable.iv_user_default_photo)
                        .placeholder(R.drawable.iv_user_default_photo)
                        .error(R.drawable.iv_user_default_photo);
                // The default photo drawable covers a null model, the load in progress and a
                // failed load.
                Glide.with(mContext).load(mBean.getAvatarUrl()).apply(options).into(ivUserPhoto);
            }
            if (!TextUtils.isEmpty(mBean.getAge())) {
                tvAge.setText(mBean.getAge());
            } else {
                tvAge.setText("请选择年龄");
            }
            if (!TextUtils.isEmpty(mBean.getSex())) {
                // mSexType takes the cached value so the sex dialog opens on it; any non-empty
                // value other than "1" is shown as 女.
                mSexType = mBean.getSex();
                if (mBean.getSex().equals("1")) {
                    tvSex.setText("男");
                } else {
                    tvSex.setText("女");
                }
            } else {
                tvSex.setText("请选择性别");
            }
            if (!TextUtils.isEmpty(mBean.getHeight())) {
                tvHeight.setText(mBean.getHeight() + "cm");
            } else {
                tvHeight.setText("请选择身高");
            }
            if (!TextUtils.isEmpty(mBean.getWeight())) {
                tvWeight.setText(mBean.getWeight() + "kg");
            } else {
                tvWeight.setText("请选择体重");
            }
            // An address is shown only when both province and city are present; the district part
            // is optional. With either one missing, mProvince and mCity stay "" and are posted
            // that way.
            if (TextUtils.isEmpty(mBean.getProvince()) || TextUtils.isEmpty(mBean.getCity())) {
                tvAddress.setText("请选择地址");
            } else {
                mProvince = mBean.getProvince();
                mCity = mBean.getCity();
                if (TextUtils.isEmpty(mBean.getAddress())) {
                    tvAddress.setText(mBean.getProvince() + mBean.getCity());
                } else {
                    mAddress = mBean.getAddress();
                    tvAddress.setText(mBean.getProvince() + mBean.getCity() + mBean.getAddress());
                }
            }
        }
    }


    /**
     * One handler serves every row plus back and save; each row opens its own editor.
     */
    @OnClick({R.id.ll_photo, R.id.ll_name, R.id.ll_age, R.id.ll_sex, R.id.ll_height, R.id.ll_weight, R.id.ll_address, R.id.iv_return, R.id.tv_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_photo:
                // The chooser is built once and reused, so its two listeners are attached only on
                // the first tap.
                if (dialogChooseImage == null) {
                    dialogChooseImage = new DialogChooseImage(this);
                    dialogChooseImage.setFullScreenWidth();
                    dialogChooseImage.mTvCamera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPhotoType = "1";
                            // A denied camera permission first shows an explanation dialog whose
                            // confirm button starts the request; if the permission is granted, the
                            // camera opens at once.
                            if (ContextCompat.checkSelfPermission(mContext,
                                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                                dialog("请允许相机权限，以便设置头像", "权限申请");
                            } else {
                                PhotoUtils.openCameraImage(InfoActivity.this);
                                dialogChooseImage.cancel();
                            }
                        }
                    });
                    dialogChooseImage.mTvFile.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The gallery option checks WRITE_EXTERNAL_STORAGE in the same way.
                            mPhotoType = "2";
                            if (ContextCompat.checkSelfPermission(mContext,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                                dialog("请允许存储权限，以便设置头像", "权限申请");
                            } else {
                                PhotoUtils.openLocalImage(InfoActivity.this);
                                dialogChooseImage.cancel();
                            }
                        }
                    });
                }
                // show() runs on every tap, reusing the cached dialog.
                dialogChooseImage.show();
                break;
            case R.id.ll_name:
                nameDialog();
                break;
            case R.id.ll_age:
                ageDialog();
                break;
            case R.id.ll_sex:
                sexDialog();
                break;
            case R.id.ll_height:
                heightDialog();
                break;
            case R.id.ll_weight:
                weightDialog();
                break;
            case R.id.ll_address:
                // The selection is handled by the mLauncher callback, whose code 6 branch applies
                // an address.
                Intent intent = new Intent(InfoActivity.this, SelectCityActivity.class);
                mLauncher.launch(intent);
                break;
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_sure:
                // An age, height or weight label still holding the "请选择" prompt is sent as an
                // empty string. An unset sex leaves the sex field unset on the bean.
                String sex = tvSex.getText().toString().trim();
                PostUserInfoBean bean = new PostUserInfoBean();
                bean.setNickname(tvName.getText().toString());
                if (sex.equals("男")) {
                    bean.setSex("1");
                } else if (sex.equals("女")) {
                    bean.setSex("2");
                }
                bean.setAge(tvAge.getText().toString().contains("请选择") ? "" : tvAge.getText().toString().trim());
                // The unit is cut by dropping the last two characters, e.g. "172cm" gives "172".
                bean.setHeight(tvHeight.getText().toString().contains("请选择") ? "" : tvHeight.getText().toString().substring(0, tvHeight.getText().toString().length() - 2));
                bean.setWeight(tvWeight.getText().toString().contains("请选择") ? "" : tvWeight.getText().toString().substring(0, tvWeight.getText().toString().length() - 2));
                // Address parts are taken from the fields, not from tvAddress.
                bean.setProvince(mProvince);
                bean.setCity(mCity);
                bean.setAddress(mAddress);
                bean.setIsFirst("0");
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                mPresenter.postInfo(requestBody);
                break;
        }
    }

    /**
     * Created in initView and launched from dialog() with a one-element permission array.
     */
    private ActivityResultLauncher<String[]> requestPermissionLauncher;

    /**
     * Explanation dialog shown before a permission request; the layout's explain text is hidden.
     */
    private void dialog(String content, String title) {
        final RDialog dialog = new RDialog(mContext);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_transfer, null);
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        TextView tvSure = inflate.findViewById(R.id.tv_sure);
        TextView tvDialogTitle = inflate.findViewById(R.id.iv_title);
        TextView tvContent = inflate.findViewById(R.id.tv_content);
        TextView tvExplain = inflate.findViewById(R.id.tv_explain);
        tvContent.setText(content);
        tvDialogTitle.setText(title);
        tvExplain.setVisibility(View.GONE);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The permission is picked from the message text: content containing 存储 asks for
                // storage and anything else asks for the camera, so the two prompts passed in
                // onClick must keep that difference.
                if (content.contains("存储")) {
                    requestPermissionLauncher.launch(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                } else {
                    requestPermissionLauncher.launch(new String[]{Manifest.permission.CAMERA});
                }
            }
        });
        dialog.setContentView(inflate);
        dialog.show();
    }


    /**
     * Three LoopView wheels form a three-digit number: hundreds 0 to 3, tens and ones 0 to 9, so
     * any weight from 0 to 399 can be picked.
     */
    private void weightDialog() {
        final RDialog dialog = new RDialog(this);
        View view_call = LayoutInflater.from(this).inflate(R.layout.dialog_weight, null);
        TextView tv_cancel = view_call.findViewById(R.id.tv_cancel);
        TextView tv_sure = view_call.findViewById(R.id.tv_sure);
        ImageView ivSure = view_call.findViewById(R.id.iv_sure);
        ImageView ivCancel = view_call.findViewById(R.id.iv_cancel);
        WheelView wheelView = view_call.findViewById(R.id.wheelView);
        final LoopView wheel_view_one = view_call.findViewById(R.id.wheel_view_one);
        final LoopView wheel_view_two = view_call.findViewById(R.id.wheel_view_two);
        final LoopView wheel_view_three = view_call.findViewById(R.id.wheel_view_three);


        List<String> listOne = new ArrayList<>();
        List<String> list_two = new ArrayList<String>();
        List<String> list_three = new ArrayList<String>();

        // i, s and j are the hundreds, tens and ones positions; 0, 5, 5 opens the wheels at 55.
        int i = 0, j = 5, s = 5;

        for (int h = 0; h < 4; h++) {
            listOne.add("" + h);
        }
        for (int h = 0; h < 10; h++) {
            list_two.add("" + h);
        }
        for (int h = 0; h < 10; h++) {
            list_three.add("" + h);
        }
        // The current label seeds the wheels. "68kg" loses its unit to "68", which has two digits,
        // giving s = 6, j = 8 and i = 0, while a label still showing the prompt keeps 55.
        String weight = tvWeight.getText().toString();
        if (!weight.contains("请选择")) {
            String substring = weight.substring(0, weight.length() - 2);
            if (substring.length() == 1) {
                j = Integer.parseInt(substring);
                i = 0;
                s = 0;
            } else if (substring.length() == 2) {
                s = Integer.parseInt(substring.substring(0, 1));
                j = Integer.parseInt(substring.substring(1, 2));
                i = 0;
            } else if (substring.length() == 3) {
                i = Integer.parseInt(substring.substring(0, 1));
                s = Integer.parseInt(substring.substring(1, 2));
                j = Integer.parseInt(substring.substring(2, 3));
            } else {
                i = 0;
                s = 0;
                j = 0;
            }
        } else {
            i = 0;
            j = 5;
            s = 5;
        }


        // setCurrentPosition takes list indexes; since each list holds its digits in order, index
        // and digit are the same.
        wheel_view_one.setItems(listOne);
        wheel_view_one.setCurrentPosition(i);
        wheel_view_one.setCenterTextColor(Color.BLACK);
        wheel_view_one.setOuterTextColor(Color.parseColor("#BBBBBB"));

        wheel_view_two.setItems(list_two);
        wheel_view_two.setCurrentPosition(s);
        wheel_view_two.setCenterTextColor(Color.BLACK);
        wheel_view_two.setOuterTextColor(Color.parseColor("#BBBBBB"));

        wheel_view_three.setItems(list_three);
        wheel_view_three.setCurrentPosition(j);
        wheel_view_three.setCenterTextColor(Color.BLACK);
        wheel_view_three.setOuterTextColor(Color.parseColor("#BBBBBB"));

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }

        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }

        });
        // This button only dismisses; the value is saved only through ivSure.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ivSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Each selected index equals its digit, so wheels at 0, 6, 8 give 68; leading
                // zeros vanish, so 0, 0, 7 gives "7".
                String weight = String.valueOf(wheel_view_one.getSelectedItem() * 100 + wheel_view_two.getSelectedItem() * 10 + wheel_view_three.getSelectedItem());
                tvWeight.setText(weight + "kg");
                if (PrefsHelper.getUserInfo() != null) {
                    UserInfoBean userInfoBean = PrefsHelper.getUserInfo();
                    userInfoBean.setWeight(weight);
                    PrefsHelper.setUserInfo(userInfoBean);
                }
                // The whole profile is posted, not only the weight.
                postInfo();
            }
        });
        dialog.setContentView(view_call);
        dialog.show();
    }


    /**
     * Uses the same three-wheel scheme as weightDialog, but the hundreds wheel holds only 0 to 2,
     * covering 0 to 299 cm, and the default position is 165.
     */
    private void heightDialog() {
        final RDialog dialog = new RDialog(this);
        View view_call = LayoutInflater.from(this).inflate(R.layout.dialog_height, null);
        TextView tv_cancel = view_call.findViewById(R.id.tv_cancel);
        TextView tv_sure = view_call.findViewById(R.id.tv_sure);
        ImageView ivSure = view_call.findViewById(R.id.iv_sure);
        ImageView ivCancel = view_call.findViewById(R.id.iv_cancel);
        WheelView wheelView = view_call.findViewById(R.id.wheelView);
        final LoopView wheel_view_one = view_call.findViewById(R.id.wheel_view_one);
        final LoopView wheel_view_two = view_call.findViewById(R.id.wheel_view_two);
        final LoopView wheel_view_three = view_call.findViewById(R.id.wheel_view_three);

        List<String> listOne = new ArrayList<>();
        List<String> list_two = new ArrayList<String>();
        List<String> list_three = new ArrayList<String>();

        int i = 1, j = 5, s = 6;

        for (int h = 0; h < 3; h++) {
            listOne.add("" + h);
        }
        for (int h = 0; h < 10; h++) {
            list_two.add("" + h);
        }
        for (int h = 0; h < 10; h++) {
            list_three.add("" + h);
        }
        String height = tvHeight.getText().toString();
        if (!height.contains("请选择")) {
            String substring = height.substring(0, height.length() - 2);
            // One- and two-digit heights keep the hundreds wheel on 1, so "85cm" opens the wheels
            // at 185.
            if (substring.length() == 1) {
                j = Integer.parseInt(substring);
                i = 1;
                s = 0;
            } else if (substring.length() == 2) {
                s = Integer.parseInt(substring.substring(0, 1));
                j = Integer.parseInt(substring.substring(1, 2));
                i = 1;
            } else if (substring.length() == 3) {
                i = Integer.parseInt(substring.substring(0, 1));
                s = Integer.parseInt(substring.substring(1, 2));
                j = Integer.parseInt(substring.substring(2, 3));
            } else {
                i = 1;
                s = 0;
                j = 0;
            }
        } else {
            i = 1;
            j = 5;
            s = 6;
        }


        wheel_view_one.setItems(listOne);
        wheel_view_one.setCurrentPosition(i);
        wheel_view_one.setCenterTextColor(Color.BLACK);
        wheel_view_one.setOuterTextColor(Color.parseColor("#BBBBBB"));

        wheel_view_two.setItems(list_two);
        wheel_view_two.setCurrentPosition(s);
        wheel_view_two.setCenterTextColor(Color.BLACK);
        wheel_view_two.setOuterTextColor(Color.parseColor("#BBBBBB"));

        wheel_view_three.setItems(list_three);
        wheel_view_three.setCurrentPosition(j);
        wheel_view_three.setCenterTextColor(Color.BLACK);
        wheel_view_three.setOuterTextColor(Color.parseColor("#BBBBBB"));


        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }

        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }

        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ivSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Wheels at 1, 7, 0 give "170", shown as "170cm".
                String height = String.valueOf(wheel_view_one.getSelectedItem() * 100 + wheel_view_two.getSelectedItem() * 10 + wheel_view_three.getSelectedItem());
                tvHeight.setText(height + "cm");
                if ((PrefsHelper.getUserInfo() != null)) {
                    UserInfoBean userInfoBean = PrefsHelper.getUserInfo();
                    userInfoBean.setHeight(height);
                    PrefsHelper.setUserInfo(userInfoBean);
                }
                postInfo();
            }
        });
        dialog.setContentView(view_call);
        dialog.show();
    }

    /**
     * mSexType is changed live as the icons are tapped. Cancel restores the value captured when
     * the dialog opened, and so does closing the dialog by back or an outside tap.
     */
    private void sexDialog() {
        final RDialog dialog = new RDialog(this);
        View view_call = LayoutInflater.from(this).inflate(R.layout.dialog_sex, null);
        TextView tv_cancel = view_call.findViewById(R.id.tv_cancel);
        TextView tv_sure = view_call.findViewById(R.id.tv_sure);
        ImageView ivBoy = view_call.findViewById(R.id.iv_boy);
        ImageView ivGirl = view_call.findViewById(R.id.iv_girl);
        // Any value other than "1" highlights the girl icon.
        if (mSexType.equals("1")) {
            ivBoy.setImageResource(R.drawable.iv_info_sex_boy_select);
            ivGirl.setImageResource(R.drawable.iv_info_sex_girl_un_select);
        } else {
            ivBoy.setImageResource(R.drawable.iv_info_sex_boy_un_select);
            ivGirl.setImageResource(R.drawable.iv_info_sex_girl_select);
        }
        String sex = mSexType;
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                mSexType = sex;
            }
        });
        ivBoy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSexType = "1";
                ivBoy.setImageResource(R.drawable.iv_info_sex_boy_select);
                ivGirl.setImageResource(R.drawable.iv_info_sex_girl_un_select);
            }
        });
        ivGirl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSexType = "2";
                ivBoy.setImageResource(R.drawable.iv_info_sex_boy_un_select);
                ivGirl.setImageResource(R.drawable.iv_info_sex_girl_select);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSexType = sex;
                dialog.dismiss();
            }

        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The label changes only for "1" or "2", but mSexType is written to the cache and
                // posted either way.
                if (mSexType.equals("1")) {
                    tvSex.setText("男");
                } else if (mSexType.equals("2")) {
                    tvSex.setText("女");
                }
                if ((PrefsHelper.getUserInfo() != null)) {
                    UserInfoBean userInfoBean = PrefsHelper.getUserInfo();
                    userInfoBean.setSex(mSexType);
                    PrefsHelper.setUserInfo(userInfoBean);
                }
                postInfo();
            }
        });
        dialog.setContentView(view_call);
        dialog.show();
    }

    //年龄
    private void ageDialog() {
        // The hundreds wheel holds only 0 and 1, so ages 0 to 199 can be picked, and the default
        // position is 55.
        final RDialog dialog = new RDialog(this);
        View view_call = LayoutInflater.from(this).inflate(R.layout.dialog_age, null);
        TextView tv_cancel = view_call.findViewById(R.id.tv_cancel);
        TextView tv_sure = view_call.findViewById(R.id.tv_sure);
        ImageView ivSure = view_call.findViewById(R.id.iv_sure);
        ImageView ivCancel = view_call.findViewById(R.id.iv_cancel);
        WheelView wheelView = view_call.findViewById(R.id.wheelView);
        final LoopView wheel_view_one = view_call.findViewById(R.id.wheel_view_one);
        final LoopView wheel_view_two = view_call.findViewById(R.id.wheel_view_two);
        final LoopView wheel_view_three = view_call.findViewById(R.id.wheel_view_three);


        List<String> listOne = new ArrayList<>();
        List<String> list_two = new ArrayList<String>();
        List<String> list_three = new ArrayList<String>();

        int i = 0, j = 5, s = 5;

        for (int h = 0; h < 2; h++) {
            listOne.add("" + h);
        }
        for (int h = 0; h < 10; h++) {
            list_two.add("" + h);
        }
        for (int h = 0; h < 10; h++) {
            list_three.add("" + h);
        }
        // The age label has no unit and is parsed after trimming; "34" gives s = 3, j = 4 and i =
        // 0.
        String age = tvAge.getText().toString().trim();
        if (!age.contains("请选择")) {
            if (age.length() == 1) {
                j = Integer.parseInt(age);
                i = 0;
                s = 0;
            } else if (age.length() == 2) {
                s = Integer.parseInt(age.substring(0, 1));
                j = Integer.parseInt(age.substring(1, 2));
                i = 0;
            } else if (age.length() == 3) {
                i = Integer.parseInt(age.substring(0, 1));
                s = Integer.parseInt(age.substring(1, 2));
                j = Integer.parseInt(age.substring(2, 3));
            } else {
                i = 0;
                s = 0;
                j = 0;
            }
        } else {
            i = 0;
            s = 5;
            j = 5;
        }


        wheel_view_one.setItems(listOne);
        wheel_view_one.setCurrentPosition(i);
        wheel_view_one.setCenterTextColor(Color.BLACK);
        wheel_view_one.setOuterTextColor(Color.parseColor("#BBBBBB"));

        wheel_view_two.setItems(list_two);
        wheel_view_two.setCurrentPosition(s);
        wheel_view_two.setCenterTextColor(Color.BLACK);
        wheel_view_two.setOuterTextColor(Color.parseColor("#BBBBBB"));

        wheel_view_three.setItems(list_three);
        wheel_view_three.setCurrentPosition(j);
        wheel_view_three.setCenterTextColor(Color.BLACK);
        wheel_view_three.setOuterTextColor(Color.parseColor("#BBBBBB"));

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }

        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }

        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ivSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Wheels at 1, 0, 2 give "102", and the label shows the bare number.
                String age = String.valueOf(wheel_view_one.getSelectedItem() * 100 + wheel_view_two.getSelectedItem() * 10 + wheel_view_three.getSelectedItem());
                tvAge.setText(age);
                if (PrefsHelper.getUserInfo() != null) {
                    UserInfoBean userInfoBean = PrefsHelper.getUserInfo();
                    userInfoBean.setAge(age);
                    PrefsHelper.setUserInfo(userInfoBean);
                }
                postInfo();
            }
        });
        dialog.setContentView(view_call);
        dialog.show();
    }

    /**
     * Edits the nickname in an EditText seeded with the current label.
     */
    private void nameDialog() {
        final RDialog dialog = new RDialog(this);
        View view_call = LayoutInflater.from(this).inflate(R.layout.dialog_name, null);
        TextView tv_cancel = view_call.findViewById(R.id.tv_cancel);
        TextView tv_sure = view_call.findViewById(R.id.tv_sure);
        EditText etName = view_call.findViewById(R.id.et_name);
        ImageView ivClean = view_call.findViewById(R.id.iv_clean);
        etName.setText(tvName.getText().toString());
        // The filter caps later typed or pasted text at 12 characters; the setText above runs
        // before it, so a longer current name is not cut on opening.
        etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        etName.setFocusable(true);
        etName.setFocusableInTouchMode(true);
        etName.requestFocus();
        // At this point the dialog is not yet shown; the keyboard is requested 200 ms later from
        // the Timer's own thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                AppUtils.openSoftInput(etName);
            }
        }, 200);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.hideSoftInput(etName);
                dialog.dismiss();

            }

        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or whitespace-only input shows a toast and keeps the dialog open; the name
                // saved and posted is the trimmed text.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    showToast("请输入昵称");
                    return;
                }
                AppUtils.hideSoftInput(etName);
                dialog.dismiss();
                tvName.setText(etName.getText().toString().trim());
                if (PrefsHelper.getUserInfo() != null) {
                    UserInfoBean userInfoBean = PrefsHelper.getUserInfo();
                    userInfoBean.setNickname(etName.getText().toString().trim());
                    PrefsHelper.setUserInfo(userInfoBean);
                }
                postInfo();
            }
        });
        ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etName.setText("");
            }
        });
        // Outside taps do not close this dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view_call);
        dialog.show();
    }

    /**
     * Sends the whole profile after a dialog edit. Sex comes from mSexType rather than the label.
     * Height and weight are stripped of their two-character unit. An age, height or weight label
     * still holding its prompt is sent as an empty string.
     */
    private void postInfo() {
        PostUserInfoBean bean = new PostUserInfoBean();
        bean.setNickname(tvName.getText().toString());
        bean.setSex(mSexType);
        bean.setAge(tvAge.getText().toString().contains("请选择") ? "" : tvAge.getText().toString().trim());
        bean.setHeight(tvHeight.getText().toString().contains("请选择") ? "" : tvHeight.getText().toString().substring(0, tvHeight.getText().toString().length() - 2));
        bean.setWeight(tvWeight.getText().toString().contains("请选择") ? "" : tvWeight.getText().toString().substring(0, tvWeight.getText().toString().length() - 2));
        bean.setProvince(mProvince);
        bean.setCity(mCity);
        bean.setAddress(mAddress);
        bean.setIsFirst("0");
        // Gson turns the bean into JSON, which is sent with a UTF-8 JSON media type; the reply
        // comes back through postInfo(String) or getError.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
        mPresenter.postInfo(requestBody);
    }

    /**
     * Handles the avatar chain: camera or gallery result, then UCrop, then upload. Each step acts
     * only on RESULT_OK, so a cancelled step ends the chain.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5001) {
            if (resultCode == RESULT_OK) {
                // The camera result's "data" extra is read as a Bitmap and saved to MediaStore
                // under a timestamp title, so UCrop gets a content URI to crop.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                String path = MediaStore.Images.Media.insertImage(this.getContentResolver(), bitmap, System.currentTimeMillis() + "", null);
                ImageCrop.getInstance().initUCrop(this, Uri.parse(path));
            }
        } else if (requestCode == 5002) {
            if (resultCode == RESULT_OK) {
                // Gallery results carry the picked image URI directly.
                ImageCrop.getInstance().initUCrop(this, data.getData());
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                // The loading overlay stays up until avatar or getError stops it.
                Loading.startLoading(this, "正在上传头像");
                Uri resultUri = UCrop.getOutput(data);
                // The crop output URI is resolved to a file path, and the file is sent as the
                // multipart form field avatarFile.
                String path = PhotoUtils.getImageAbsolutePath(mContext, resultUri);
                File file = new File(path);
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("avatarFile", file.getName(), requestFile);
                mPresenter.avatar(body);
            }
        }
    }


    @Override
    public void postInfo(String result) {
        // Shown after each successful profile post, which every confirmed edit triggers.
        showToast("修改成功");
    }

    @Override
    public void avatar(String str) {
        // str is stored as the cached avatar URL and loaded into the avatar view; mBean is not
        // updated.
        if (PrefsHelper.getUserInfo() != null) {
            Log.i("photo", str);
            UserInfoBean userInfoBean = PrefsHelper.getUserInfo();
            userInfoBean.setAvatarUrl(str);
            PrefsHelper.setUserInfo(userInfoBean);
        }
        RequestOptions options = new RequestOptions()
                .fallback(R.drawable.iv_user_default_photo)
                .placeholder(R.drawable.iv_user_default_photo)
                .error(R.drawable.iv_user_default_photo);
        Glide.with(mContext).load(str).apply(options).into(ivUserPhoto);
        Loading.stopLoading();
    }

    @Override
    public void getError(String msg, int code) {
        // Every error stops the loading overlay. Code 100402 closes all activities through
        // AppManager, clears the stored token and login info, and opens OneClickLoginActivity.
        showToast(msg);
        Loading.stopLoading();
        if (code == 100402) {
            AppManager.getAppManager().finishAllActivity();
            PrefsHelper.removeToken();
            PrefsHelper.removeLoginInfo();
            startActivity(new Intent(mContext, OneClickLoginActivity.class));
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
