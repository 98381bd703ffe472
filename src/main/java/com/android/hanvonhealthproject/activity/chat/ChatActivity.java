/*
 * Shows the chat screen: a fixed title, a back arrow that closes the activity, and a new
 * DialogueFragment put into the content frame.
 */
package com.android.hanvonhealthproject.activity.chat;

import android.os.Bundle;
import android.widget.TextView;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.main.BaseActivity;
import com.android.hanvonhealthproject.fragment.home.data.chat.DialogueFragment;

/**
 * The chat screen behind the main screen's chat button: the conversation with the health model
 * (DialogueFragment) under a title with the way back.
 */
public class ChatActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("健康助手");
        findViewById(R.id.iv_return).setOnClickListener(v -> finish());
        // replace rather than add, so the frame holds a single dialogue fragment even when
        // initView runs again after the activity is recreated.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new DialogueFragment()).commit();
    }
}
