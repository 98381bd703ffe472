/*
 * Shows a user profile screen whose title depends on the "type" extra and hosts a profile fragment
 * that it finds by id. initView must run first so that my_fragment is set. The return button then
 * reads that fragment's name view and hands its text back to the caller as the "title" extra with
 * result code 1. The contract callbacks receive the presenter's results but do nothing with them
 * here.
 */
package com.android.hanvonhealthproject.fragment.my.device.info.user.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import java.util.List;

public class MeasureUserInfoOldActivity extends BaseActivity<MeasureUserInfoPresenter, MeasureUserInfoModel> implements MeasureUserInfoContract.View {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String mUserType = "";
    private Fragment my_fragment;
    private MeasureUserInfoBean mBean;

    private String mSex = "1";

    @Override
    public int getLayoutId() {
        return R.layout.activity_measure_user_info_old;
    }

    @OnClick({R.id.iv_return})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_return){
            Intent intent=new Intent();
            // The cast expects the view with id my_fragment to hold a MeasureUserInfoFragment, and
            // the text returned is whatever its name view shows at the moment of the click.
            intent.putExtra("title",((MeasureUserInfoFragment)my_fragment).tvName.getText().toString());
            setResult(1,intent);
            finish();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mUserType=getIntent().getStringExtra("type");
        mBean= (MeasureUserInfoBean) getIntent().getSerializableExtra("bean");
        // Only "1" gives the user-1 title; any other value, such as "2", gives the user-2 title.
        if(mUserType.equals("1")){
            tvTitle.setText("用户1档案管理");
        }else{
            tvTitle.setText("用户2档案管理");
        }
        // Stored so that the return handler can later read the fragment's name field.
        my_fragment= getSupportFragmentManager().findFragmentById(R.id.my_fragment);
    }

    @Override
    public void postMeasurerInfo(String errmessage) {

    }

    @Override
    public void measurerAvatar(String imageUrl) {

    }

    @Override
    public void measurerInfo(MeasureUserInfoBean bean) {

    }

    @Override
    public void targetTTRValue(String errormessage) {

    }

    @Override
    public void genderImages(List<GenderImagesBean> bean) {

    }

    @Override
    public void getError(String res, int code) {

    }

    @Override
    public Context getContext() {
        return this;
    }


}
