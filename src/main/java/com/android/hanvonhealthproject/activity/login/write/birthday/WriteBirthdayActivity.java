/*
 * Lets the user pick an age on a wheel running from 1 to 120, then either returns it to the caller
 * or passes it along the set-up chain. The extra type selects the mode: "1" is editing, with a
 * return arrow and a confirm button, and any other value, null included, is first-time set-up with
 * a back text and a next button. In edit mode the choice goes back as the activity result; in
 * set-up mode the weight page is started and this page stays on the stack.
 */
package com.android.hanvonhealthproject.activity.login.write.birthday;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.login.write.weight.WriteWeightActivity;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.weigan.loopview.LoopView;

import java.util.ArrayList;
import java.util.List;

/**
 * The set-up page after the name: the age in years, which the chain carries as "birthday" and the
 * sex page posts as the member's age. Passes name, birthday and type on to the weight page.
 */
public class WriteBirthdayActivity extends BaseActivity {

    private final List<String> mAgeList = new ArrayList<>();
    private String mName;
    private String mType;
    private LoopView wheelViewAge;

    @Override
    public int getLayoutId() {
        return R.layout.activity_write_birthday;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mName = getIntent().getStringExtra("name");
        mType = getIntent().getStringExtra("type");
        boolean edit = "1".equals(mType);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvNext = findViewById(R.id.tv_next);
        TextView tvLast = findViewById(R.id.tv_last);
        ImageView ivReturn = findViewById(R.id.iv_return);
        tvTitle.setText(edit ? "修改信息" : "完善信息");
        tvNext.setText(edit ? "确认" : "下一步");
        ivReturn.setVisibility(edit ? View.VISIBLE : View.GONE);
        tvLast.setVisibility(edit ? View.GONE : View.VISIBLE);

        // Index i-1 holds age i, so positions 0 to 119 map to ages 1 to 120.
        for (int i = 1; i <= 120; i++) {
            mAgeList.add(String.valueOf(i));
        }
        wheelViewAge = findViewById(R.id.wheel_view_age);
        wheelViewAge.setNotLoop();
        wheelViewAge.setItems(mAgeList);
        // Position 44 preselects age 45.
        wheelViewAge.setCurrentPosition(44);
        wheelViewAge.setTextSize(26);
        wheelViewAge.setItemsVisibleCount(7);
        wheelViewAge.setDividerColor(Color.TRANSPARENT);
        wheelViewAge.setCenterTextColor(Color.BLACK);
        wheelViewAge.setOuterTextColor(Color.parseColor("#CC333333"));

        tvLast.setOnClickListener(v -> finish());
        ivReturn.setOnClickListener(v -> finish());
        tvNext.setOnClickListener(v -> next(edit));
    }

    private void next(boolean edit) {
        // getSelectedItem is an index into mAgeList; for example, position 44 gives "45".
        String age = mAgeList.get(wheelViewAge.getSelectedItem());
        if (edit) {
            Intent intent = new Intent();
            intent.putExtra("edit", age);
            // The caller must look for result code 2 and read the age under "edit".
            setResult(2, intent);
            finish();
        } else {
            Intent intent = new Intent(this, WriteWeightActivity.class);
            intent.putExtra("name", mName);
            intent.putExtra("birthday", age);
            intent.putExtra("type", mType);
            startActivity(intent);
        }
    }
}
