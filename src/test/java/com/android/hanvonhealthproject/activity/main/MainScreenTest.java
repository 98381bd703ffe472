/*
 * Robolectric tests of the main screen, the device picker and the update prompt against a stub
 * server. @Before logs a member in by storing a stub-issued token and a user in PrefsHelper. Tests
 * seed the server with devices, records or a release, build an activity, and wait with
 * StubServerRule.await for views or server state to change. Views are read back by id; for the
 * level chart the test catches the dot its draw places on a canvas.
 */
package com.android.hanvonhealthproject.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.chat.ChatActivity;
import com.android.hanvonhealthproject.bean.UserInfoBean;
import com.android.hanvonhealthproject.fragment.health.HealthFragment;
import com.android.hanvonhealthproject.fragment.home.select.SelectDeviceActivity;
import com.android.hanvonhealthproject.fragment.my.MyFragment;
import com.android.hanvonhealthproject.myview.CoordinateViewSmall;
import com.android.hanvonhealthproject.testing.StubServerRule;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.king.app.updater.util.AppUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static final String PHONE = "13800000006";
    /**
     * One minute in milliseconds, for record times set relative to now.
     */
    private static final long MINUTE = 60_000;

    @Rule
    public StubServerRule stub = new StubServerRule();

    @Before
    public void loggedIn() {
        PrefsHelper.setToken(stub.server.sessionFor(PHONE));
        UserInfoBean user = new UserInfoBean();
        user.setUsername(PHONE);
        user.setIsFirst("0");
        PrefsHelper.setUserInfo(user);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsTheLatestReadingOfEachMeasurer() throws Exception {
        stub.server.bindDevice(PHONE, "SN0001", "客厅血压计", 1);
        long now = System.currentTimeMillis();
        // Measurer 1 has two records, 150/95 an hour ago and 128/82 five minutes ago. Home has to
        // show the 128 one, flagged for arrhythmia, while measurer 2 shows its only record.
        stub.server.addRecord("SN0001", "1", now - 60 * MINUTE, 150, 95, 80);
        stub.server.addRecord("SN0001", "1", now - 5 * MINUTE, 128, 82, 71).ifArrhythmia = "1";
        stub.server.addRecord("SN0001", "2", now - 30 * MINUTE, 110, 70, 66);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting on the first systolic field means the load has landed; the other fields are then
        // read without waiting.
        StubServerRule.await(() -> "128".equals(text(main, R.id.tv_one_SBP)));

        assertEquals("客厅血压计", text(main, R.id.tv_device_name));
        assertEquals("82", text(main, R.id.tv_one_DBP));
        assertEquals("71", text(main, R.id.tv_one_pulse));
        assertEquals("110", text(main, R.id.tv_two_SBP));
        assertEquals("用户2", text(main, R.id.tv_two_name));
        assertEquals(View.GONE, main.findViewById(R.id.ll_no_device).getVisibility());
        // the heart-rhythm badges follow the latest reading's flags
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_arrhythmia0).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.iv_tachycardia0).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.iv_arrhythmia2).getVisibility());
        // the level chart's dot stands at the latest reading: diastolic across, systolic up
        CoordinateViewSmall level = main.findViewById(R.id.coordinate_view_small1);
        float[] dot = new float[2];
        // A Canvas that records only the centre passed to drawCircle catches where the chart
        // places its dot; if several circles are drawn, the last one is kept.
        level.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                dot[0] = cx;
                dot[1] = cy;
            }
        });
        // The expected positions come from the view's own getXNeed/getYNeed mapping, so the check
        // holds at any scale, with a tolerance of zero.
        assertEquals(level.getXNeed(82), dot[0], 0f);
        assertEquals(level.getYNeed(128), dot[1], 0f);
    }

    @Test
    public void withoutADeviceHomeOffersToAddOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StubServerRule.await(() -> main.findViewById(R.id.ll_no_device).getVisibility() == View.VISIBLE);
        // With no device bound, the flag "0" is stored as well as the add-device panel being
        // shown.
        assertEquals("0", PrefsHelper.getIsHaveDevice());
    }

    @Test
    public void theTabsShowTheirFragmentsAndTheChatButtonOpensTheChat() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StubServerRule.click(main.findViewById(R.id.rb_my));
        assertTrue(visible(main, MyFragment.class));
        StubServerRule.click(main.findViewById(R.id.rb_health));
        assertTrue(visible(main, HealthFragment.class));
        // Switching to Health has to hide My as well, not just show Health on top of it.
        assertFalse(visible(main, MyFragment.class));

        StubServerRule.click(main.findViewById(R.id.iv_chat));
        assertEquals(ChatActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRecreatedMainScreenHoldsOneHomeAndShowsOneTab() {
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        StubServerRule.click(controller.get().findViewById(R.id.rb_my));
        // Recreating the activity after switching to My makes it restore its fragments. The counts
        // below check that no second Home sits next to the restored one and that only one tab
        // shows.
        MainActivity main = controller.recreate().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        long homes = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.android.hanvonhealthproject.fragment.home.HomeFragment).count();
        long shown = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.example.xu_mvp_library.base.BaseFragment && f.isVisible()).count();
        assertEquals(1, homes);
        assertEquals(1, shown);
    }

    private static boolean visible(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The first fragment of the type decides; a type that is not in the manager counts as
            // not visible.
            if (type.isInstance(f)) {
                return f.isVisible();
            }
        }
        return false;
    }

    @Test
    public void aDeviceIsPickedAndRenamed() throws Exception {
        stub.server.bindDevice(PHONE, "SN0001", "客厅血压计", 1);
        stub.server.bindDevice(PHONE, "SN0002", "卧室血压计", 4);
        SelectDeviceActivity select = Robolectric.buildActivity(SelectDeviceActivity.class).setup().get();
        RecyclerView list = select.findViewById(R.id.recycle);
        // The list is measured and laid out by hand at 720×1280 on each poll, so rows appear as
        // child views once the server's two devices arrive. The same layout is repeated after each
        // mode change below.
        StubServerRule.await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 720, 1280);
            return list.getChildCount() == 2;
        });

        // In edit mode, a tap on the second row opens the rename dialog, and the new name is saved
        // to the server.
        StubServerRule.click(select.findViewById(R.id.tv_edit));
        list.layout(0, 0, 720, 1280);
        StubServerRule.click(list.getChildAt(1).findViewById(R.id.rl));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("书房血压计");
        StubServerRule.click(dialog.findViewById(R.id.tv_sure));
        StubServerRule.await(() -> "书房血压计".equals(stub.server.devices.get("SN0002").devName));

        // A second tap on tv_edit changes what a row tap does: now it picks the device, stores its
        // serial and type, and closes the picker.
        StubServerRule.click(select.findViewById(R.id.tv_edit));
        list.layout(0, 0, 720, 1280);
        StubServerRule.click(list.getChildAt(1).findViewById(R.id.rl));
        assertEquals("SN0002", PrefsHelper.getDeviceSn());
        assertEquals("4", PrefsHelper.getDeviceType());
        assertTrue(select.isFinishing());
    }

    @Test
    public void aNewerReleaseIsOfferedAndDownloaded() throws Exception {
        // Any bytes will do, since the test only checks that the downloaded file holds exactly
        // these bytes.
        byte[] apk = "not really an apk".getBytes();
        stub.server.setRelease("2", "app.apk", apk);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The update dialog appears after the release is fetched, so the wait checks that the
        // latest dialog has a confirm button with the update label.
        StubServerRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure) != null
                && "更新".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure)).getText().toString()));

        StubServerRule.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        File file = new File(AppUtils.getApkCacheFilesDir(main), "update.apk");
        // The installer is started through the application, so it is read from the application's
        // shadow rather than the activity's.
        StubServerRule.await(() -> shadowOf(main.getApplication()).peekNextStartedActivity() != null);

        Intent install = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install intent views the file as an Android package archive.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(new String(apk), new String(Files.readAllBytes(file.toPath())));
    }
}
