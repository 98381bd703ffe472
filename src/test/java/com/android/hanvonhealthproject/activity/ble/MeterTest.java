/*
 * Robolectric tests that drive the Bluetooth meter screens against a simulated blood-pressure
 * meter and a stub server. Tests write the meter's serial and readings to a JSON file that
 * SimulatedMeter finds through a system property, open a connect screen, then wait on shared
 * state: the device serial in PrefsHelper, LitePal rows, and the stub server's devices and
 * records. The @Before step logs a member in and sets up the permissions, the location provider
 * and the adapter state for the scan, so it has to run before any screen opens.
 */
package com.android.hanvonhealthproject.activity.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.main.MainActivity;
import com.android.hanvonhealthproject.bean.UserInfoBean;
import com.android.hanvonhealthproject.bean.post.PostBluetoothUploadDataBaseBean;
import com.android.hanvonhealthproject.testing.StubServerRule;
import com.android.hanvonhealthproject.utils.PrefsHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import bpmeter.SimulatedMeter;

@RunWith(RobolectricTestRunner.class)
public class MeterTest {

    private static final String PHONE = "13800000009";
    private static final String SN = "1234567890123456";

    @Rule
    public StubServerRule stub = new StubServerRule();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void loggedInWithBluetoothAndLocation() {
        // The token is one the stub server issued for this phone, so the screens' server calls
        // count as this member's.
        PrefsHelper.setToken(stub.server.sessionFor(PHONE));
        UserInfoBean user = new UserInfoBean();
        user.setUsername(PHONE);
        user.setIsFirst("0");
        PrefsHelper.setUserInfo(user);
        Application app = RuntimeEnvironment.getApplication();
        // The location permissions and the newer Bluetooth runtime permissions are granted up
        // front, so no permission request stands between opening a screen and scanning.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_ADMIN);
        // Besides the permissions, the GPS provider is reported enabled, so location counts as
        // switched on.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BluetoothAdapter.getDefaultAdapter().enable();
    }

    /** Puts a meter in range holding these readings ({measurer, id, type, high, low, rate}). */
    private void meter(String readings) throws Exception {
        File file = folder.newFile("meter.json");
        // An empty readings string gives an empty array, a meter that only advertises its serial;
        // otherwise the string is a comma-joined list of reading() objects.
        Files.write(file.toPath(), ("{\"sn\": \"" + SN + "\", \"readings\": [" + readings + "]}").getBytes(StandardCharsets.UTF_8));
        // The simulated meter is found through this property; a test that wants no meter in range
        // clears it instead.
        System.setProperty(SimulatedMeter.FILE_PROPERTY, file.getPath());
    }

    private static String reading(int measurer, int id, int type, int high, int low, int rate, boolean badCheck) {
        // The id fills both the id field and the minute of the timestamp, so id 1 is stamped 08:01
        // and id 2 08:02, and for ids below 60 a higher id is later in time; badCheck true gives
        // the record a wrong check code.
        return String.format("{\"measurer\": %d, \"id\": %d, \"time\": \"2026-12-14 08:%02d:00\", \"type\": %d, \"high\": %d,"
                + " \"low\": %d, \"rate\": %d, \"badCheck\": %b}", measurer, id, id, type, high, low, rate, badCheck);
    }

    /** Opens the BLE screen and has the user switch Bluetooth on, which starts the scan. */
    private BleConnectNewActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BleConnectNewActivity.class)
                .putExtra("sn", SN).putExtra("type", type);
        BleConnectNewActivity screen = Robolectric.buildActivity(BleConnectNewActivity.class, intent).setup().get();
        // The adapter's state-changed broadcast stands for the user switching Bluetooth on; idling
        // the main looper right after delivers it.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void aNewMeterIsBoundToTheMember() throws Exception {
        meter("");
        open("1");
        // Binding counts as done once the serial the meter advertised is stored as the current
        // device.
        StubServerRule.await(() -> SN.equals(PrefsHelper.getDeviceSn()));

        assertEquals(PHONE, stub.server.member(PHONE).username);
        assertTrue(stub.server.devices.containsKey(SN));
        // Binding also leaves two DeviceDataListBean rows for this serial in the local database.
        assertEquals(2, LitePal.where("devsn = ?", SN).find(com.android.hanvonhealthproject.bean.DeviceDataListBean.class).size());
    }

    @Test
    public void theOlderBluetoothScreenBindsAMeterAndOpensHomeOnce() throws Exception {
        meter("");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BleConnectActivity.class)
                .putExtra("sn", SN).putExtra("type", "1");
        BleConnectActivity screen = Robolectric.buildActivity(BleConnectActivity.class, intent).setup().get();
        // Bluetooth is on already: the screen scans by itself, a moment after it opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        StubServerRule.await(() -> SN.equals(PrefsHelper.getDeviceSn()));

        // Six seconds of looper time lets the delayed start of Home happen; asking for a second
        // started activity then shows it was started once only.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        org.junit.Assert.assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aMeterOutOfRangeShowsTheDisconnectPanelAndReconnectScansAgain() throws Exception {
        // With no meter file set, nothing answers the scan.
        System.clearProperty(SimulatedMeter.FILE_PROPERTY);
        BleConnectNewActivity screen = open("1");
        // the scan ends by itself; three seconds later the screen gives up
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // Once the screen gives up, the ll_disconnect panel replaces the scanning panel.
        StubServerRule.await(() -> screen.findViewById(R.id.ll_disconnect).getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.GONE, screen.findViewById(R.id.ll_scanning).getVisibility());

        // The meter comes into range only now, so it is the reconnect button's new scan that finds
        // and binds it.
        meter("");
        StubServerRule.click(screen.findViewById(R.id.tv_disconnect_again));
        StubServerRule.await(() -> SN.equals(PrefsHelper.getDeviceSn()));
        assertTrue(stub.server.devices.containsKey(SN));
    }

    @Test
    public void aMeterBoundAlreadyIsTakenAsItIs() throws Exception {
        // The server already holds this serial for the member before the screen binds it.
        stub.server.bindDevice(PHONE, SN, "", 1);
        meter(reading(1, 1, 0, 118, 76, 70, false));
        open("1");
        // "already bound" lets the readings in as a new binding would
        StubServerRule.await(() -> LitePal.where("devSn = ?", SN).find(PostBluetoothUploadDataBaseBean.class).size() == 1);
        assertEquals(SN, PrefsHelper.getDeviceSn());
    }

    @Test
    public void syncedReadingsReachTheServerAndShowOnHome() throws Exception {
        stub.server.bindDevice(PHONE, SN, "", 1);
        PrefsHelper.setDeviceSn(SN);
        // Home opens first and has to settle on the "- -" placeholder, since there are no readings
        // yet; it is then paused and stopped so that it stays alive in the background while the
        // meter screen runs.
        org.robolectric.android.controller.ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        StubServerRule.await(() -> "- -".equals(((TextView) home.get().findViewById(R.id.tv_one_SBP)).getText().toString()));
        home.pause().stop();
        // These are two readings from measurer 1 with ids 1 and 2; the second has systolic 132,
        // which Home has to show afterwards as the latest.
        meter(reading(1, 1, 0, 118, 76, 70, false) + "," + reading(1, 2, 1, 132, 86, 74, false));
        BleConnectNewActivity screen = open("2");
        // Both readings are first queued locally as PostBluetoothUploadDataBaseBean rows.
        StubServerRule.await(() -> LitePal.where("devSn = ?", SN).find(PostBluetoothUploadDataBaseBean.class).size() == 2);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // the burst of packets opens Home once
        org.junit.Assert.assertNull(shadowOf(screen).getNextStartedActivity());
        // MainActivity is singleTask: the same Home comes back to the front, with no tap on refresh
        MainActivity main = home.restart().newIntent(next).resume().get();
        StubServerRule.await(() -> "132".equals(((TextView) main.findViewById(R.id.tv_one_SBP)).getText().toString()));
        // The upload leaves two records on the server and empties the local queue.
        assertEquals(2, stub.server.records.size());
        assertTrue(LitePal.where("devSn = ?", SN).find(PostBluetoothUploadDataBaseBean.class).isEmpty());
    }

    @Test
    public void readingsDatedBeforeTheFactoryTimeRaiseTheClockHintOnHome() throws Exception {
        stub.server.bindDevice(PHONE, SN, "", 1);
        // The factory time is set to 09:00 on the readings' day, an hour after the 08:01 stamp of
        // reading id 1, so the reading predates the factory time.
        stub.server.devices.get(SN).factoryTime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2026-12-14 09:00").getTime();
        PrefsHelper.setDeviceSn(SN);
        meter(reading(1, 1, 0, 118, 76, 70, false));
        BleConnectNewActivity screen = open("2");
        StubServerRule.await(() -> LitePal.where("devSn = ?", SN).find(PostBluetoothUploadDataBaseBean.class).size() == 1);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Home is built here from the very intent the meter screen started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        StubServerRule.await(() -> main.findViewById(R.id.iv_error_time_data1).getVisibility() == android.view.View.VISIBLE);
        // The server's copy of the record carries measuredTimeErrFlag 1.
        assertEquals(1, stub.server.records.get(0).measuredTimeErrFlag);
    }

    @Test
    public void aRecordWithAWrongCheckCodeIsNotTaken() throws Exception {
        stub.server.bindDevice(PHONE, SN, "", 1);
        PrefsHelper.setDeviceSn(SN);
        meter(reading(1, 1, 0, 118, 76, 70, true));
        open("2");
        // the meter sends the record again and again; none of the sends is stored or acknowledged
        for (int i = 0; i < 20; i++) {
            // Absence cannot be awaited, so the test sleeps in real time in 50 ms steps and idles
            // the looper after each, about one second over 20 rounds, letting background work and
            // main-thread callbacks run before it checks that nothing was stored.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(LitePal.where("devSn = ?", SN).find(PostBluetoothUploadDataBaseBean.class).isEmpty());
    }
}
