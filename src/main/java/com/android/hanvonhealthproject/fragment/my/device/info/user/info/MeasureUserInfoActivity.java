/*
 * Hosts the profile fragment and, when leaving, reads the measurer back from the server before
 * closing. The first finish call sends the read and keeps the screen open. The answer sets result
 * 1 and closes the screen, while an error shows its message and closes with no result.
 */
package com.android.hanvonhealthproject.fragment.my.device.info.user.info;

import android.content.Intent;
import android.os.Bundle;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.bean.GenderImagesBean;
import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.android.hanvonhealthproject.bean.post.PostMeasureUserInfoBean;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The measurer's profile editor ("bean", "type"): its rows and dialogs are those of
 * MeasureUserInfoFragmentOld, shown here. Leaving reads the measurer back and sets result 1 with
 * its name ("title") and the measurer as the server now holds it ("bean").
 */
public class MeasureUserInfoActivity extends BaseActivity<MeasureUserInfoPresenter, MeasureUserInfoModel> implements MeasureUserInfoContract.View {

    private MeasureUserInfoFragmentOld mFragment;
    /**
     * Becomes true once the read-back is sent. Any further finish call then closes at once,
     * without waiting for the answer.
     */
    private boolean mReading;

    @Override
    public int getLayoutId() {
        return R.layout.activity_measure_user_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mFragment = new MeasureUserInfoFragmentOld();
        // commitNow attaches the fragment before initView returns, so mFragment is in place for
        // any later finish.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, mFragment).commitNow();
    }

    @Override
    public void onBackPressed() {
        // Back behaves exactly like a tap on the return icon, so both take the same leaving path.
        findViewById(R.id.iv_return).performClick();
    }

    @Override
    public void finish() {
        MeasureUserInfoBean bean = mFragment == null ? null : mFragment.mBean;
        // With no measurer loaded in the fragment there is nothing to read back, so the activity
        // simply closes.
        if (bean == null || mReading) {
            super.finish();
            return;
        }
        mReading = true;
        PostMeasureUserInfoBean post = new PostMeasureUserInfoBean();
        // Only the measurer id is sent.
        post.setMeasurerId(bean.getId());
        mPresenter.measurerInfo(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(post)));
    }

    @Override
    public void measurerInfo(MeasureUserInfoBean data) {
        setResult(1, new Intent().putExtra("title", data.getNickname()).putExtra("bean", data));
        super.finish();
    }

    @Override
    public void getError(String msg, int code) {
        showToast(msg);
        super.finish();
    }

    @Override
    public void postMeasurerInfo(String data) {
    }

    @Override
    public void measurerAvatar(String data) {
    }

    @Override
    public void targetTTRValue(String data) {
    }

    @Override
    public void genderImages(List<GenderImagesBean> list) {
    }
}
