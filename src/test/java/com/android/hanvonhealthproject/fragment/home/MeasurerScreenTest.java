package com.android.hanvonhealthproject.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.main.MainActivity;
import com.android.hanvonhealthproject.bean.UserInfoBean;
import com.android.hanvonhealthproject.fragment.home.data.blood.info.MainInfoActivity;
import com.android.hanvonhealthproject.testing.StubServerRule;
import com.android.hanvonhealthproject.utils.PrefsHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurerScreenTest {

    private static final String PHONE = "13800000021";
    private static final String SN = "SN0021";

    @Rule
    public StubServerRule stub = new StubServerRule();

    @Before
    public void loggedInWithReadings() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        PrefsHelper.setToken(stub.server.sessionFor(PHONE));
        UserInfoBean user = new UserInfoBean();
        user.setUsername(PHONE);
        user.setIsFirst("0");
        PrefsHelper.setUserInfo(user);
        stub.server.bindDevice(PHONE, SN, "客厅", 1);
        long now = System.currentTimeMillis();
        stub.server.addRecord(SN, "1", now - 3600_000L, 128, 82, 70);
        stub.server.addRecord(SN, "1", now - 26 * 3600_000L, 142, 91, 76);
    }

    private MainInfoActivity openFirstMeasurer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View card = main.findViewById(R.id.rl_one);
        StubServerRule.await(() -> card.getVisibility() == View.VISIBLE);
        StubServerRule.click(card);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MainInfoActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainInfoActivity.class, intent).setup().get();
    }

    @Test
    public void aHomeCardOpensTheMeasurersRecords() throws Exception {
        MainInfoActivity info = openFirstMeasurer();
        StubServerRule.await(() -> info.bloodMoreFragment.getView() != null);
        androidx.recyclerview.widget.RecyclerView list = ((com.skydoves.androidveil.VeilRecyclerFrameView) info.bloodMoreFragment.getView().findViewById(R.id.recycle)).getRecyclerView();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        StubServerRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        System.out.println("ITEMS " + list.getAdapter().getItemCount());
        StubServerRule.click(info.findViewById(R.id.rb_health));
        StubServerRule.await(() -> info.dataFragmet.getView() != null && info.dataFragmet.isVisible());
        StubServerRule.click(info.findViewById(R.id.rb_my));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }
}
