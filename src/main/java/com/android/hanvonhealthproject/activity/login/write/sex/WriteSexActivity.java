/*
 * Collects the user's sex, either as the last step of the profile-completion flow or as a single
 * edit. initView reads the earlier answers and the mode from the intent extras, then sets the
 * title and buttons and the initial selection. onClick keeps the two sex images and their flags in
 * step. In edit mode, "next" returns the chosen code to the caller. Otherwise it posts the whole
 * profile as JSON through the presenter, which answers through postInfo on success (opening the
 * main screen) or getError (a toast).
 */
package com.android.hanvonhealthproject.activity.login.write.sex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.activity.main.MainActivity;
import com.android.hanvonhealthproject.bean.post.PostUserInfoBean;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @describe: 编辑信息  性别页面
 */
public class WriteSexActivity extends BaseActivity<WriteSexPresenter, WriteSexModel> implements WriteSexContract.View {
    @BindView(R.id.tv_last)
    TextView tvLast;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_boy)
    ImageView ivBoy;

    @BindView(R.id.iv_girl)
    ImageView ivGirl;

    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    /**
     * Selection flags for the two images. Tapping the selected image again clears its flag without
     * setting the other one, so both can be false, and tv_next rejects that state.
     */
    private boolean mIsBoySelect = true;
    private boolean mIsGirlSelect = false;
    private String mName;
    private String mSex;
    private String mBirthday;
    private String mWeight;
    private String mHeight;
    /**
     * Sex code sent to the server or returned to the caller: "1" for boy, "2" for girl. It starts
     * as "1" to match the default boy selection.
     */
    private String mSexType = "1";
    /**
     * "1" means edit mode. Any other value runs the completion flow.
     */
    private String mType = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_write_sex;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mName = getIntent().getStringExtra("name");
        mSex = getIntent().getStringExtra("sex");
        mBirthday = getIntent().getStringExtra("birthday");
        mWeight = getIntent().getStringExtra("weight");
        mHeight = getIntent().getStringExtra("height");
        mType = getIntent().getStringExtra("type");

        //判断是完善信息会编辑信息
        if (mType.equals("1")) {
            // Edit mode shows the return icon and hides "previous"; completion mode does the
            // reverse.
            ivReturn.setVisibility(View.VISIBLE);
            tvLast.setVisibility(View.GONE);// 上一个
            tvTitle.setText("修改信息");
            tvNext.setText("确认");

        } else {
            ivReturn.setVisibility(View.GONE);
            tvLast.setVisibility(View.VISIBLE);// 上一个
            tvTitle.setText("完善信息");
            tvNext.setText("完成");
        }


        // With no sex extra, the boy defaults from the fields stay. Any value other than "女" is
        // treated as boy, so "男" gives code "1".
        if (!TextUtils.isEmpty(mSex)) {
            if (mSex.equals("女")) {
                mSexType = "2";
                ivGirl.setImageResource(R.drawable.write_sex_girl_select);
                ivBoy.setImageResource(R.drawable.write_sex_boy_un_select);
                mIsBoySelect = false;
                mIsGirlSelect = true;
            } else {
                mSexType = "1";
                ivBoy.setImageResource(R.drawable.write_sex_boy_select);
                ivGirl.setImageResource(R.drawable.write_sex_girl_un_select);
                mIsGirlSelect = false;
                mIsBoySelect = true;
            }
        }


    }

    @OnClick({
            R.id.tv_last,
            R.id.iv_boy,
            R.id.iv_girl,
            R.id.tv_next,
            R.id.iv_return
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return://返回
            case R.id.tv_last://上一个
                finish();
                break;

            case R.id.iv_boy://男
                // Tapping boy while it is selected only greys its image. mSexType stays "1", but
                // the flag flip below leaves both flags false. Tapping boy while it is unselected
                // selects it and clears girl.
                if (mIsBoySelect) {
                    ivBoy.setImageResource(R.drawable.write_sex_boy_un_select);
                } else {
                    mSexType = "1";
                    ivBoy.setImageResource(R.drawable.write_sex_boy_select);
                    ivGirl.setImageResource(R.drawable.write_sex_girl_un_select);
                    mIsGirlSelect = false;
                }
                // The flip runs after either branch, so the flag always ends as the opposite of
                // its value on entry.
                mIsBoySelect = !mIsBoySelect;
                break;

            case R.id.iv_girl://女
                // Mirrors the boy branch. Selecting girl sets code "2" and clears the boy flag.
                if (mIsGirlSelect) {
                    ivGirl.setImageResource(R.drawable.write_sex_girl_un_select);
                } else {
                    mSexType = "2";
                    ivGirl.setImageResource(R.drawable.write_sex_girl_select);
                    ivBoy.setImageResource(R.drawable.write_sex_boy_un_select);
                    mIsBoySelect = false;
                }
                mIsGirlSelect = !mIsGirlSelect;
                break;

            case R.id.tv_next://完成

                // Both flags are false only after the current choice was tapped off.
                if (!mIsGirlSelect && !mIsBoySelect) {
                    showToast("请选择性别");
                    return;
                }

                // Edit mode hands the code back under "edit" with result code 3 and does not
                // contact the server.
                if (mType.equals("1")) {
                    Intent intent = new Intent();
                    intent.putExtra("edit", mSexType);
                    // 设置结果，并进行传送
                    this.setResult(3, intent);
                    finish();
                } else {
                    // Completion mode sends the answers gathered across the flow. The birthday
                    // string goes into the age field, and isFirst is sent as "0".
                    PostUserInfoBean infoBean = new PostUserInfoBean();
                    infoBean.setNickname(mName);
                    infoBean.setAge(mBirthday);
                    infoBean.setSex(mSexType);
                    infoBean.setHeight(mHeight);
                    infoBean.setWeight(mWeight);
                    infoBean.setIsFirst("0");

                    // Gson serialises the bean into a JSON request body for the presenter.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(infoBean));
                    mPresenter.postInfo(requestBody);
                }
                break;
        }
    }

    @Override
    public void postInfo(String result) {
        // The response text is ignored; success only opens the main screen.
        startActivity(MainActivity.class);
    }

    @Override
    public void getError(String errorMsg, int error_code) {
        // Server errors show their message as a toast, and the user stays on this page.
        showToast(errorMsg);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
