/*
 * Lets the user pick a height from a non-looping wheel, then either hands it back to the calling
 * screen or passes it on to WriteSexActivity with the name, birthday and weight it was started
 * with. The "type" extra picks the mode: "1" is edit mode, and any other value is the step-by-step
 * profile flow. initView fills mHeightList and gives it to the wheel. onClick turns the wheel's
 * selected index back into a label through that same list, so the two must stay in step.
 */
package com.android.hanvonhealthproject.activity.login.write.height;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.login.write.sex.WriteSexActivity;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.weigan.loopview.LoopView;

import java.util.ArrayList;
import java.util.List;

public class WriteHeightActivity extends BaseActivity {
    @BindView(R.id.tv_last)
    TextView tvLast;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wheel_view_height)
    LoopView wheelViewHeight;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    /**
     * Wheel labels; the wheel's selected index in onClick indexes straight into this list.
     */
    private List<String> mHeightList = new ArrayList<>();
    private String mName, mBirthday, mWeight;
    private String mType = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        mName = getIntent().getStringExtra("name");
        mBirthday = getIntent().getStringExtra("birthday");
        mWeight = getIntent().getStringExtra("weight");
        mType = getIntent().getStringExtra("type");
        // Edit mode shows the return icon and a confirm button; any other type shows the back text
        // and a next-step button.
        if (mType.equals("1")) {
            ivReturn.setVisibility(View.VISIBLE);
            tvLast.setVisibility(View.GONE);
            tvTitle.setText("修改信息");
            tvNext.setText("确认");
        } else {
            ivReturn.setVisibility(View.GONE);
            tvLast.setVisibility(View.VISIBLE);
            tvTitle.setText("完善信息");
            tvNext.setText("下一步");
        }
        // Builds 200 labels from the values 100 to 299, so value i sits at index i - 100.
        for (int i = 100; i < 300; i++) {
            mHeightList.add(formatTimeUnit(i));
        }
        wheelViewHeight.setNotLoop();
        wheelViewHeight.setItems(mHeightList);
        // Index 70 preselects the label built from 170 (100 + 70).
        wheelViewHeight.setCurrentPosition(70);
        //设置字体大小
        wheelViewHeight.setTextSize(26);
        //设置其可见个数，即每屏幕显示多少个条目
        wheelViewHeight.setItemsVisibleCount(7);
        //是否显示分割线，和设置分割线颜色
        wheelViewHeight.setDividerColor(Color.TRANSPARENT);
        //设置中间文字颜色
        wheelViewHeight.setCenterTextColor(Color.BLACK);
        //设置外部文字颜色
        wheelViewHeight.setOuterTextColor(Color.parseColor("#cc333333"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_write_height;
    }


    @OnClick({R.id.tv_last, R.id.tv_next, R.id.iv_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_last:
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_next:
                // For example, index 75 gives the label built from 175.
                String height = mHeightList.get(wheelViewHeight.getSelectedItem());
                if (mType.equals("1")) {
                    Intent intent = new Intent();
                    intent.putExtra("edit", height);
                    // Edit mode returns only the height, under "edit", with result code 4.
                    setResult(4, intent);
                    finish();
                } else {
                    // Forwards every value gathered so far, plus type, so the next screen stays in
                    // the same mode.
                    Intent intent = new Intent(this, WriteSexActivity.class);
                    intent.putExtra("name", mName);
                    intent.putExtra("birthday", mBirthday);
                    intent.putExtra("weight", mWeight);
                    intent.putExtra("height", height);
                    intent.putExtra("type", mType);
                    startActivity(intent);
                }
                break;
        }
    }
}
