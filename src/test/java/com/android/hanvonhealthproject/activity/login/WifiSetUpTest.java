/*
 * Walks LoginWifi through sending the home network's name and password to a meter, then waiting
 * until the meter is online. A WifiMeterStub on a local port plays the meter. Before each test the
 * member gets a session, the SN is bound and stored, the meter is started, and its host and port
 * are published as system properties. Fine location is granted and GPS enabled so the screen's
 * location checks pass. After each test the meter is stopped and the properties cleared. The last
 * test checks only the screen's StringToASCII check code.
 */
package com.android.hanvonhealthproject.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.testing.StubServerRule;
import com.android.hanvonhealthproject.utils.PrefsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowScanResult;

import java.time.Duration;
import java.util.Collections;

import bpserver.WifiMeterStub;

@RunWith(RobolectricTestRunner.class)
public class WifiSetUpTest {

    private static final String PHONE = "13800000012";
    private static final String SN = "WF00000000004321";

    @Rule
    public StubServerRule stub = new StubServerRule();
    private WifiMeterStub meter;

    @Before
    public void meterInSetUpMode() throws Exception {
        PrefsHelper.setToken(stub.server.sessionFor(PHONE));
        // Binds the SN to this member under the name "客厅" before the screen opens.
        stub.server.bindDevice(PHONE, SN, "客厅", 2);
        PrefsHelper.setDeviceSn(SN);
        meter = new WifiMeterStub(stub.server, SN);
        System.setProperty("bpmeter.wifi.host", "127.0.0.1");
        // start() returns the port the meter listens on; the property tells the screen where to
        // connect.
        System.setProperty("bpmeter.wifi.port", String.valueOf(meter.start()));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void stopMeter() throws Exception {
        meter.stop();
        System.clearProperty("bpmeter.wifi.host");
        System.clearProperty("bpmeter.wifi.port");
    }

    @Test
    public void sendsTheNetworkToTheMeterAndWaitsUntilItIsOnline() throws Exception {
        LoginWifi activity = Robolectric.buildActivity(LoginWifi.class).setup().get();
        TextView next = activity.findViewById(R.id.tv_login);
        // The first tap moves past the opening page; the second, after typing, sends the network
        // details.
        StubServerRule.click(next);
        ((EditText) activity.findViewById(R.id.et_user)).setText("家里的网");
        ((EditText) activity.findViewById(R.id.et_pwd)).setText("secret-1");
        StubServerRule.click(next);
        // Idling the main looper for 7 s lets the screen's delayed steps run until the button
        // shows the done text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals("已完成，下一步 →", next.getText().toString());

        Application app = RuntimeEnvironment.getApplication();
        // A scan result whose name ends with the SN's last four digits makes the meter's own
        // network visible.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(Collections.singletonList(
                ShadowScanResult.newInstance("汉王BP-4321", "00:11:22:33:44:55", "[ESS]", -40, 2412)));
        StubServerRule.click(next);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The scan-results broadcast is sent by hand so the screen reads the result set above.
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each registered network callback hears that a network is available, as if the phone had
        // joined the meter's network.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(7));
        }
        TextView result = activity.findViewById(R.id.tv_connect_success_result);
        // Each poll advances the looper 300 ms, so the screen's delayed posts keep running while
        // the wait lasts.
        StubServerRule.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return "设备联网成功".equals(result.getText().toString());
        });
        // The meter stub records what it received, so these checks show the typed name and
        // password arrived unchanged.
        assertEquals("家里的网", meter.ssid);
        assertEquals("secret-1", meter.password);

        StubServerRule.click(next);
        // The final tap returns result code 888 to the caller and closes the screen.
        assertEquals(888, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCheckCodeBelowSixteenKeepsBothHexDigits() {
        LoginWifi activity = Robolectric.buildActivity(LoginWifi.class).setup().get();
        // 'F' + 'A' + '0' + '0' + '#' = 266, whose low byte is 0x0a
        assertEquals("0a", activity.StringToASCII("FA00#"));
    }
}
