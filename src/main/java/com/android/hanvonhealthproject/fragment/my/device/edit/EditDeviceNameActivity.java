/*
 * Lets the user rename a device: initView reads the serial from the launching intent and limits
 * what the text field accepts, onClick checks the name and sends it as JSON through the presenter,
 * and the view callbacks either return the new name to the caller or report the error. The serial
 * is the only state carried into the request, so initView must run before a confirm click.
 */
package com.android.hanvonhealthproject.fragment.my.device.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.login.one.OneClickLoginActivity;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.bean.post.PostBindDeviceBean;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.example.xu_mvp_library.AppManager;
import com.google.gson.Gson;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EditDeviceNameActivity extends BaseActivity<EditDeviceNamePresenter, EditDeviceNameModel>
        implements EditDeviceNameContract.View {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_clean)
    ImageView ivClean;
    private String mName = "";
    private String mDevSn = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_device_name;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mName = getIntent().getStringExtra("name");
        mDevSn = getIntent().getStringExtra("devSn");

        //输入过滤
        InputFilter filter = new InputFilter() {
            // Matches any character that is not an ASCII letter, digit, underscore or in the given
            // CJK range, so a single such character rejects the whole insertion.
            Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher matcher = pattern.matcher(source);
                if (!matcher.find()) {
                    int destLength = dest.length();  // 原字符串长度
                    int sourceLength = end - start;  // 输入字符串长度
                    // Removes the span being replaced, so overwriting a selection frees its
                    // length: 8 chars with 3 selected leaves 5, so keep is 3.
                    destLength = destLength - (dend - dstart);  // 删除选中内容后字符串长度
                    int keep = 8 - (destLength);  // 计算剩余长度
                    if (keep > 0 && keep >= sourceLength) {
                        return null;
                    } else if (keep > 0 && keep < sourceLength) {
                        // 截取
                        int endId = keep + start;
                        // 超出BMP范围，占用两个字符长度（常规汉字、数字、字母都是一个字符）
                        if (Character.isHighSurrogate(source.charAt(endId - 1))) {
                            // Stepping back one avoids inserting half of a surrogate pair, so the
                            // whole supplementary character is dropped.
                            endId -= 1;
                            // 去掉末尾的高位代理后没有剩余字符
                            if (endId == start) {
                                // 不输入任何字符
                                return "";
                            }
                        }
                        return source.subSequence(start, endId);
                    } else {
                        // keep is zero or less, so the field is already full.
                        showToast("字数不能超过8个字");
                        return "";
                    }
                } else {
                    showToast("只能输入汉字，英文，数字");
                    return "";
                }
            }

        };
        // Filters run in array order, so LengthFilter sees the already cut text and acts only as a
        // second cap at 8.
        etName.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(8)});
    }


    @OnClick({R.id.iv_return, R.id.tv_sure, R.id.iv_clean})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_sure:
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入名称");
                    return;
                }
                PostBindDeviceBean bean = new PostBindDeviceBean();
                bean.setDevName(name);
                bean.setDevSn(mDevSn);
                // The body holds the trimmed name and the intent's serial; success returns through
                // editDeviceName and failures through getError.
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
                mPresenter.editDeviceName(body);
                break;
            case R.id.iv_clean:
                etName.setText("");
                break;
        }
    }


    @Override
    public void editDeviceName(String bean) {
        // Result code 1 with the field's text under "name" hands the new name back to the calling
        // screen.
        Intent i = new Intent();
        i.putExtra("name", etName.getText().toString());
        setResult(1, i);
        finish();
    }

    //错误信息
    @Override
    public void getError(String msg, int errorCode) {
        showToast(msg);
        //清除登录信息，跳转登录页面
        if (errorCode == 100402) {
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
