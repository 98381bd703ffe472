/*
 * Screen whose only behavior is opening BeidaActivity when the ll_beida group is tapped. The
 * layout comes from getLayoutId, and initUI uses ll_beida, so the binding must already fill that
 * field.
 */
package com.android.hanvonhealthproject.fragment.health;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.fragment.my.set.BeidaActivity;
import com.example.xu_mvp_library.base.BaseFragment;

/**
 * @描述  用户健康
 */
public class HealthFragment extends BaseFragment {

    @BindView(R.id.ll_beida)
    ViewGroup ll_beida;

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        ll_beida.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getActivity() supplies the context for the intent, so the click only works while
                // the fragment is attached to an activity.
                Intent intent = new Intent(getActivity(), BeidaActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        // This layout must contain a ViewGroup with id ll_beida, because the generated binding
        // looks it up as a required view.
        return R.layout.activity_hospital;
    }
}
