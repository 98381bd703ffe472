/*
 * Collects the user's weight from a scroll wheel, either in the profile-completion flow or as a
 * single edit. initView reads the name, birthday and mode from the intent, sets the title and
 * buttons, and fills the wheel with the weight strings. On "next", edit mode returns the chosen
 * weight as a result. Completion mode passes it, together with the earlier answers, to the height
 * page.
 */
package com.android.hanvonhealthproject.activity.login.write.weight;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.login.write.height.WriteHeightActivity;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.weigan.loopview.LoopView;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe: 编辑信息  体重页面
 */
public class WriteWeightActivity extends BaseActivity {
    @BindView(R.id.tv_last)
    TextView tvLast;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.wheel_view_weight)
    LoopView wheelViewWeight;

    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.iv_return)
    ImageView ivReturn;

    /**
     * Earlier answers carried through the flow unchanged to the next page.
     */
    private String mName;
    private String mBirthday;
    /**
     * Wheel items. A selected index maps straight back to its string here.
     */
    private List<String> mWeightList = new ArrayList<>();
    /**
     * "1" means edit mode; any other value runs the completion flow.
     */
    private String mType = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_write_weight;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mName = getIntent().getStringExtra("name");
        mBirthday = getIntent().getStringExtra("birthday");
        mType = getIntent().getStringExtra("type");

        //判断是完善信息会编辑信息
        if (mType.equals("1")) {
            // Edit mode shows the return icon and hides "previous"; completion mode shows
            // "previous" and labels the button "下一步".
            ivReturn.setVisibility(View.VISIBLE);
            tvLast.setVisibility(View.GONE);// 上一个
            tvTitle.setText("修改信息");
            tvNext.setText("确认");

        } else {
            ivReturn.setVisibility(View.GONE);
            tvLast.setVisibility(View.VISIBLE);// 上一个
            tvTitle.setText("完善信息");
            tvNext.setText("下一步");
        }


        // Fills "3" to "149", which is 147 entries; index i holds weight i + 3.
        for (int i = 3; i < 150; i++) {
            mWeightList.add(i + "");
        }

        wheelViewWeight.setNotLoop();
        wheelViewWeight.setItems(mWeightList);
        // Index 50 starts the wheel on "53".
        wheelViewWeight.setCurrentPosition(50);
        wheelViewWeight.setTextSize(26);// 文字大小
        wheelViewWeight.setItemsVisibleCount(7);// 显示条目数
        wheelViewWeight.setDividerColor(Color.TRANSPARENT);
        wheelViewWeight.setCenterTextColor(Color.BLACK);
        wheelViewWeight.setOuterTextColor(Color.parseColor("#CC333333"));

    }

    @OnClick({
            R.id.tv_last,
            R.id.tv_next,
            R.id.iv_return
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_last:
            case R.id.iv_return://返回
                finish();
                break;

            case R.id.tv_next://下一步
                // getSelectedItem returns an index into mWeightList. For example, index 50 gives
                // "53".
                String weight = mWeightList.get(wheelViewWeight.getSelectedItem());

                // Edit mode returns the weight under "edit" with result code 5 and closes.
                if (mType.equals("1")) {
                    Intent intent = new Intent();
                    intent.putExtra("edit", weight);
                    // 设置结果，并进行传送
                    this.setResult(5, intent);
                    finish();
                } else {
                    // Completion mode forwards name, birthday, the new weight and the mode. This
                    // page stays open, since finish is not called.
                    Intent intent = new Intent(this, WriteHeightActivity.class);
                    intent.putExtra("name", mName);
                    intent.putExtra("birthday", mBirthday);
                    intent.putExtra("weight", weight);
                    intent.putExtra("type", mType);
                    startActivity(intent);
                }
                break;
        }
    }
}
