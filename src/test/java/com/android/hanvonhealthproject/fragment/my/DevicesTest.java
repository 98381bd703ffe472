/*
 * Exercises the device screens in Robolectric against the stub server: opening a bound device,
 * renaming it, filtering a typed name, unbinding, listing its measurers and invalidating one of
 * its readings. openDevice builds the device list and forces a layout so the RecyclerView creates
 * its row. It then taps the row and builds DeviceInfoActivity from the recorded Intent. Every
 * later screen is built the same way, because Robolectric records started activities instead of
 * launching them. Results are read back from the stub's devices, measurers and records, which the
 * app's requests change.
 */
package com.android.hanvonhealthproject.fragment.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.android.hanvonhealthproject.bean.UserInfoBean;
import com.android.hanvonhealthproject.fragment.my.device.DeviceActivity;
import com.android.hanvonhealthproject.fragment.my.device.edit.EditDeviceNameActivity;
import com.android.hanvonhealthproject.fragment.my.device.info.DeviceInfoActivity;
import com.android.hanvonhealthproject.fragment.my.device.info.data.AllDataActivity;
import com.android.hanvonhealthproject.fragment.my.device.info.user.MeasureUserNewActivity;
import com.android.hanvonhealthproject.fragment.my.device.info.user.info.MeasureUserInfoActivity;
import com.android.hanvonhealthproject.testing.StubServerRule;
import com.android.hanvonhealthproject.utils.PrefsHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bpserver.BpServerStub;

@RunWith(RobolectricTestRunner.class)
public class DevicesTest {

    /**
     * Account and serial for this class; setup binds the device under the name 客厅血压计, which the
     * rename test reads back.
     */
    private static final String PHONE = "13800000010";
    private static final String SN = "SN0010";

    @Rule
    public StubServerRule stub = new StubServerRule();

    @Before
    public void loggedInWithADevice() {
        // Token, user info and binding are all in place before any activity is built.
        PrefsHelper.setToken(stub.server.sessionFor(PHONE));
        UserInfoBean user = new UserInfoBean();
        user.setUsername(PHONE);
        PrefsHelper.setUserInfo(user);
        stub.server.bindDevice(PHONE, SN, "客厅血压计", 1);
    }

    /** Opens the device list and taps the first device. */
    private DeviceInfoActivity openDevice() throws InterruptedException {
        DeviceActivity list = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        RecyclerView recycle = list.findViewById(R.id.recycle);
        // measure and layout are forced on each poll with a 720x1280 frame, so rows are created
        // once the adapter has data. The loop ends when the single device row exists.
        StubServerRule.await(() -> {
            recycle.measure(0, 0);
            recycle.layout(0, 0, 720, 1280);
            return recycle.getChildCount() == 1;
        });
        // The tap only records the Intent to open the device; the caller gets an activity built
        // from it.
        StubServerRule.click(recycle.getChildAt(0).findViewById(R.id.rl));
        Intent open = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(DeviceInfoActivity.class, open).setup().get();
    }

    @Test
    public void aDeviceIsOpenedAndRenamed() throws Exception {
        DeviceInfoActivity info = openDevice();
        assertEquals("客厅血压计", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
        // The user count loads separately from the name, so it is awaited; the stub reports "2".
        StubServerRule.await(() -> "2".equals(((TextView) info.findViewById(R.id.tv_user_count)).getText().toString()));

        StubServerRule.click(info.findViewById(R.id.ll_name));
        // The rename screen opens for a result, so its Intent comes from the for-result record and
        // is handed back through receiveResult below.
        Intent edit = shadowOf(info).getNextStartedActivityForResult().intent;
        EditDeviceNameActivity rename = Robolectric.buildActivity(EditDeviceNameActivity.class, edit).setup().get();
        ((EditText) rename.findViewById(R.id.et_name)).setText("书房");
        StubServerRule.click(rename.findViewById(R.id.tv_sure));
        // Finishing is awaited as the sign that the save completed; the stub's devName is checked
        // next.
        StubServerRule.await(rename::isFinishing);

        assertEquals("书房", stub.server.devices.get(SN).devName);
        // Robolectric does not deliver results by itself. The rename screen's result Intent is
        // passed back with result code 1 so the info screen's name label updates.
        shadowOf(info).receiveResult(edit, 1, shadowOf(rename).getResultIntent());
        assertEquals("书房", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aNameWithOtherCharactersIsNotTyped() {
        // Built straight from an Intent with name and devSn extras. The rule is checked while
        // typing, so no server data is needed.
        Intent edit = new Intent().putExtra("name", "客厅").putExtra("devSn", SN);
        EditDeviceNameActivity rename = Robolectric.buildActivity(EditDeviceNameActivity.class, edit).setup().get();
        EditText name = rename.findViewById(R.id.et_name);
        // Setting the text runs the field's input handling: the toast is shown and the '#' does
        // not remain in the text.
        name.setText("书房#1");

        assertEquals("只能输入汉字，英文，数字", ShadowToast.getTextOfLatestToast());
        assertTrue(name.getText().toString().indexOf('#') < 0);
    }

    @Test
    public void anUnboundDeviceLeavesTheList() throws Exception {
        // The device is stored as the current one, so the test can check that unbinding clears it
        // to an empty string.
        PrefsHelper.setDeviceSn(SN);
        DeviceInfoActivity info = openDevice();
        StubServerRule.click(info.findViewById(R.id.tv_unbind));
        // Unbinding asks for confirmation; the request goes out only after tv_sure.
        StubServerRule.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        StubServerRule.await(info::isFinishing);

        // On the stub, the device record no longer has an owner.
        assertNull(stub.server.devices.get(SN).ownerId());
        assertEquals("", PrefsHelper.getDeviceSn());
    }

    @Test
    public void theDevicesMeasurersAreShownAndOneOpensInTheEditor() throws Exception {
        DeviceInfoActivity info = openDevice();
        StubServerRule.click(info.findViewById(R.id.ll_user));
        // The measurer screen is built from the Intent the info screen recorded.
        MeasureUserNewActivity users = Robolectric.buildActivity(MeasureUserNewActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        TextView first = users.findViewById(R.id.tv_user_one_name);
        // Measurer names load from the server; the first slot shows 用户1 when no nickname is set.
        StubServerRule.await(() -> "用户1".equals(first.getText().toString()));
        StubServerRule.click(users.findViewById(R.id.ll_user_one_edit));
        Intent edit = shadowOf(users).getNextStartedActivity();
        assertEquals(MeasureUserInfoActivity.class.getName(), edit.getComponent().getClassName());
        // The editor receives the measurer as a serialized bean under "bean"; the first slot is
        // measurer "1".
        assertEquals("1", ((MeasureUserInfoBean) edit.getSerializableExtra("bean")).getDevMeasurer());
    }

    @Test
    public void aReadingOfTheDeviceIsDeletedFromAllItsData() throws Exception {
        // One reading for measurer "1", and the stub's measurer "1" of this device is renamed 爸爸
        // so the tab label can be checked.
        BpServerStub.Record reading = stub.server.addRecord(SN, "1", System.currentTimeMillis() - 3600_000L, 128, 82, 70);
        stub.server.measurers.stream().filter(m -> SN.equals(m.devSn) && "1".equals(m.devMeasurer)).forEach(m -> m.nickname = "爸爸");
        DeviceInfoActivity info = openDevice();
        StubServerRule.click(info.findViewById(R.id.tv_all_data));
        AllDataActivity all = Robolectric.buildActivity(AllDataActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        RecyclerView days = all.findViewById(R.id.recycle);
        // For the single reading, the day list reports 2 adapter items once loaded.
        StubServerRule.await(() -> days.getAdapter() != null && days.getAdapter().getItemCount() == 2);
        // the tabs carry the measurers' names
        StubServerRule.await(() -> "爸爸".equals(((TextView) all.findViewById(R.id.tv_user_one)).getText().toString()));
        // Same sequence as the records tab: edit, select all in the popup, invalidate, confirm.
        // The popup is found through the application shadow.
        StubServerRule.click(all.findViewById(R.id.tv_edit));
        View actions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        StubServerRule.click(actions.findViewById(R.id.ll_select));
        StubServerRule.click(actions.findViewById(R.id.tv_null));
        StubServerRule.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        StubServerRule.await(() -> "0".equals(reading.isInvalid));
    }
}
