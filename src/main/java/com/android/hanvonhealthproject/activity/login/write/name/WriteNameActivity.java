/*
 * Collects a nickname, either as the first step of the profile flow or as an edit of an existing
 * name. With type "1" the field is filled in and the name goes back to the caller with result code
 * 1. Otherwise the name is passed on to WriteBirthdayActivity. The skip button instead sends a
 * JSON user-info body through the presenter. If that succeeds, MainActivity opens, and if it
 * fails, the error message is shown as a toast.
 */
package com.android.hanvonhealthproject.activity.login.write.name;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.login.write.birthday.WriteBirthdayActivity;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.activity.main.MainActivity;
import com.android.hanvonhealthproject.bean.post.PostUserInfoBean;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WriteNameActivity extends BaseActivity<WriteNamePresenter,WriteNameModel> implements WriteNameContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_return)
    ImageView ivReturn;

    /**
     * Kept non-null: a missing extra becomes "" in initView, so the later checks never see null.
     */
    private String mType = "";
    private String mName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the click handlers through
        // WriteNameActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mType = getIntent().getStringExtra("type") == null ? "" : getIntent().getStringExtra("type");
        mName = getIntent().getStringExtra("name");
        // A non-empty type other than "1" matches neither branch, so the views keep their layout
        // defaults.
        if (!TextUtils.isEmpty(mType)) {
            if (mType.equals("1")) {
                ivReturn.setVisibility(View.VISIBLE);
                tvSkip.setVisibility(View.GONE);
                tvTitle.setText("修改信息");
                tvNext.setText("确认");
                tvContent.setText("请输入您的昵称");
                // Fills the field only when a name came with the intent.
                if (!TextUtils.isEmpty(mName)) {
                    etName.setText(mName);
                }
            }
        } else {
            ivReturn.setVisibility(View.GONE);
            tvSkip.setVisibility(View.VISIBLE);
            tvTitle.setText("完善信息");
            tvNext.setText("下一步");
            tvContent.setText("请进一步完善您的信息，以便我们更准确地分析记录您的健康数据。");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_write_name;
    }


    @OnClick({R.id.tv_skip, R.id.tv_next, R.id.iv_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_skip:
                //设置判断是否第一次（不是）
                PostUserInfoBean mBean = new PostUserInfoBean();
                mBean.setIsFirst("0");
                // Sends the bean as JSON with a UTF-8 JSON media type; the result comes back in
                // postInfo or getError.
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mBean));
                mPresenter.postInfo(body);
                break;
            case R.id.tv_next:
                String name = etName.getText().toString().trim();
                // A name that is blank after trimming shows a toast and does nothing else.
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入昵称");
                    return;
                }
                if ("1".equals(mType)) {
                    Intent intent = new Intent();
                    // The edit result carries the untrimmed text, while the forward path below
                    // sends the trimmed name.
                    intent.putExtra("edit", etName.getText().toString());
                    setResult(1, intent);
                    finish();
                } else {
                    Intent intent = new Intent(this, WriteBirthdayActivity.class);
                    intent.putExtra("name", name);
                    // Passes on the type, which is "" or another value that isn't "1", so the
                    // later screens stay in the same flow mode.
                    intent.putExtra("type", mType);
                    startActivity(intent);
                }
                break;
            case R.id.iv_return:
                finish();
                break;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void postInfo(String result) {
        startActivity(MainActivity.class);
    }

    @Override
    public void getError(String msg, int code) {
        showToast(msg);
    }
}
