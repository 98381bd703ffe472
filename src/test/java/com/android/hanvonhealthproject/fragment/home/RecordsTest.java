/*
 * Drives measurer 1's records screens in Robolectric against a stub server. Setup logs a user in,
 * binds a device and adds one reading. The tests then open the measurer screen and tap through the
 * edit popup, confirmation dialogs, the time-error picker and the detail page. The app's requests
 * change the stub's Record objects, so most checks poll with StubServerRule.await instead of
 * asserting at once. The helpers editAll, confirm and pickTime hold the tap sequences the screens
 * require: readings are selected before an action, and a dialog is confirmed only after the tap
 * that opened it.
 */
package com.android.hanvonhealthproject.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.adapter.BloodMoreDataAdapter;
import com.android.hanvonhealthproject.bean.BloodMoreDataBean;
import com.android.hanvonhealthproject.bean.UserInfoBean;
import com.android.hanvonhealthproject.fragment.home.data.blood.info.BloodInfoNewActivity;
import com.android.hanvonhealthproject.fragment.home.data.blood.info.MainInfoActivity;
import com.android.hanvonhealthproject.fragment.home.data.blood.more.BloodMoreActivity;
import com.android.hanvonhealthproject.fragment.home.data.blood.more.BloodMoreTimeErrorActivity;
import com.android.hanvonhealthproject.testing.StubServerRule;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weigan.loopview.LoopView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import bpserver.BpServerStub;

/** The records tab's edit mode: readings marked invalid, moved to the other measurer, their status answered. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    /**
     * The account and device serial that setup passes to sessionFor, bindDevice and addRecord.
     */
    private static final String PHONE = "13800000022";
    private static final String SN = "SN0022";

    /**
     * The rule exposes the stub server as stub.server; its static click and await helpers drive
     * and poll the UI throughout.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();
    /**
     * The reading created in setup; tests assert on its fields after the app's requests have
     * changed them on the stub.
     */
    private BpServerStub.Record reading;

    /**
     * Runs before each test. The token and user info go into PrefsHelper before any activity is
     * built. The device is then bound with an empty name, and one reading is added for measurer
     * "1".
     */
    @Before
    public void loggedInWithAReading() {
        PrefsHelper.setToken(stub.server.sessionFor(PHONE));
        UserInfoBean user = new UserInfoBean();
        user.setUsername(PHONE);
        user.setIsFirst("0");
        PrefsHelper.setUserInfo(user);
        stub.server.bindDevice(PHONE, SN, "", 1);
        // Measured one hour before now. Its 128 and 82 are the values the detail test later
        // expects in tv_SBP and tv_DBP.
        reading = stub.server.addRecord(SN, "1", System.currentTimeMillis() - 3600_000L, 128, 82, 70);
    }

    /** Opens the records of measurer 1, turns on edit mode and selects every reading. */
    private View editAll() throws Exception {
        // openFirstMeasurer returns the measurer screen; its bloodMoreFragment holds the records
        // list and the edit button.
        MainInfoActivity info = MeasurerScreenTest.openFirstMeasurer();
        StubServerRule.click(info.bloodMoreFragment.getView().findViewById(R.id.tv_edit));
        // The edit button shows its actions in a PopupWindow, which the application shadow records
        // as the latest popup; every action view is looked up in its content.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View actions = popup.getContentView();
        // Selection has to come before the action the caller taps next, since the actions work on
        // the selected readings.
        StubServerRule.click(actions.findViewById(R.id.ll_select));
        return actions;
    }

    /** Taps an action and confirms the dialog it opens. */
    private static void confirm(View action) {
        // The dialog shown before the tap is kept so the check below can tell that the action
        // opened a new dialog, not an older one still recorded.
        Dialog before = ShadowDialog.getLatestDialog();
        StubServerRule.click(action);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails when no new dialog appeared. The latest toast text serves as the failure message,
        // so a refusal the app showed as a toast appears in the report.
        assertNotSame(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), before, dialog);
        // The app sends its request only after tv_sure, and the callers then await its effect on
        // the stub.
        StubServerRule.click(dialog.findViewById(R.id.tv_sure));
    }

    @Test
    public void aSelectedReadingIsMarkedInvalid() throws Exception {
        View actions = editAll();
        confirm(actions.findViewById(R.id.tv_null));
        // The stub sets isInvalid to "0" once the invalidate request arrives; await polls until it
        // does.
        StubServerRule.await(() -> "0".equals(reading.isInvalid));
    }

    @Test
    public void aSelectedReadingMovesToTheOtherMeasurer() throws Exception {
        View actions = editAll();
        confirm(actions.findViewById(R.id.tv_change));
        // The reading starts on measurer "1", so moving it to the other measurer leaves
        // devMeasurer at "2".
        StubServerRule.await(() -> "2".equals(reading.devMeasurer));
    }

    @Test
    public void theStatusOfASelectedReadingIsAnswered() throws Exception {
        View actions = editAll();
        // The status action opens its question dialog asynchronously, so the test waits until the
        // latest dialog differs from the one captured here.
        Dialog before = ShadowDialog.getLatestDialog();
        StubServerRule.click(actions.findViewById(R.id.tv_write_stutus));
        StubServerRule.await(() -> ShadowDialog.getLatestDialog() != before);
        Dialog answers = ShadowDialog.getLatestDialog();
        // Taps one answer in each question row and then tv_sure. tv_sure has to be last, because
        // it submits whatever answers are chosen at that point.
        for (int id : new int[]{R.id.tv1, R.id.tv1_time, R.id.tv1_location, R.id.tv2_heart, R.id.tv1_file, R.id.tv_sure}) {
            StubServerRule.click(answers.findViewById(id));
        }
        // extra holds the submitted answers as a JSON object on the stub; it stays null until the
        // request lands.
        StubServerRule.await(() -> reading.extra != null);
        // The answers tapped are expected to reach the stub as 1 for both isSelf and
        // medicationTime.
        assertEquals(1, reading.extra.get("isSelf").getAsInt());
        assertEquals(1, reading.extra.get("medicationTime").getAsInt());
    }

    @Test
    public void aTappedReadingShowsItsDetail() throws Exception {
        MainInfoActivity info = MeasurerScreenTest.openFirstMeasurer();
        // records(info) is the day list; the test takes its child 1, whose nested recycle holds
        // the readings, and passes over child 0.
        RecyclerView days = MeasurerScreenTest.records(info);
        RecyclerView readings = days.getChildAt(1).findViewById(R.id.recycle);
        StubServerRule.click(readings.getChildAt(0).findViewById(R.id.ll));
        // Robolectric records the Intent instead of starting the activity, so the test builds the
        // detail activity from that Intent itself.
        Intent intent = shadowOf(info).getNextStartedActivity();
        assertEquals(BloodInfoNewActivity.class.getName(), intent.getComponent().getClassName());
        BloodInfoNewActivity detail = Robolectric.buildActivity(BloodInfoNewActivity.class, intent).setup().get();
        // The detail fills its fields from a server reply, so the test polls until tv_SBP shows
        // 128; DBP is checked only after that.
        StubServerRule.await(() -> {
            TextView sbp = detail.findViewById(R.id.tv_SBP);
            return sbp != null && "128".equals(sbp.getText().toString());
        });
        assertEquals("82", ((TextView) detail.findViewById(R.id.tv_DBP)).getText().toString());
    }

    /** Opens the time-error screen from the records tab and picks a new time for its reading. */
    private BloodMoreTimeErrorActivity pickTime(int year, int month, int day, boolean batch) throws Exception {
        // Flagged before the screen opens, so the time-error list has this reading to show. The
        // correction tests wait for the flag to become 2; the refusal test checks it stays 1.
        reading.measuredTimeErrFlag = 1;
        MainInfoActivity info = MeasurerScreenTest.openFirstMeasurer();
        // The time-error entry sits on the records fragment; its tap only records the Intent,
        // which is built into an activity below.
        StubServerRule.click(info.bloodMoreFragment.getView().findViewById(R.id.tv_error_time_top));
        Intent intent = shadowOf(info).getNextStartedActivity();
        BloodMoreTimeErrorActivity errors = Robolectric.buildActivity(BloodMoreTimeErrorActivity.class, intent).setup().get();
        RecyclerView list = errors.findViewById(R.id.recycle);
        // The list loads from the server, so the test waits until it has at least one item before
        // tapping row 0.
        StubServerRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        ((android.widget.CheckBox) errors.findViewById(R.id.myCheckbox)).setChecked(batch);
        StubServerRule.click(list.getChildAt(0).findViewById(R.id.tv_time));
        // Idling the main looper for a second lets the picker opened by the tap appear before its
        // wheels are set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int[] wheels = {R.id.wheel_view_one, R.id.wheel_view_two, R.id.wheel_view_three, R.id.wheel_view_four, R.id.wheel_view_five};
        // Wheel positions are offsets from each wheel's first item: the year counts from 2000,
        // month and day from 1, hour and minute are 0. For example, 2000-01-01 gives positions 0,
        // 0, 0, 0, 0.
        int[] positions = {year - 2000, month - 1, day - 1, 0, 0};
        for (int i = 0; i < wheels.length; i++) {
            ((LoopView) errors.findViewById(wheels[i])).setCurrentPosition(positions[i]);
        }
        // tv_sure takes the wheels' time. Too early a time is refused with a toast at this point,
        // so callers tap tv_save only after pickTime returns.
        StubServerRule.click(errors.findViewById(R.id.tv_sure));
        return errors;
    }

    @Test
    public void aReadingWithAWrongClockTimeIsCorrected() throws Exception {
        // Picks today's date with hour and minute at 0, so the corrected time should be today's
        // local midnight.
        java.util.Calendar today = java.util.Calendar.getInstance();
        BloodMoreTimeErrorActivity errors = pickTime(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1,
                today.get(java.util.Calendar.DAY_OF_MONTH), false);
        // tv_save opens a confirmation dialog; confirm taps its tv_sure, and only then does the
        // request go out.
        confirm(errors.findViewById(R.id.tv_save));
        // Flag 2 on the stub marks the reading as corrected.
        StubServerRule.await(() -> reading.measuredTimeErrFlag == 2);
        // Clearing the hour, minute, second and millisecond turns the current time into midnight,
        // the time the wheels chose.
        today.set(java.util.Calendar.HOUR_OF_DAY, 0);
        today.set(java.util.Calendar.MINUTE, 0);
        today.set(java.util.Calendar.SECOND, 0);
        today.set(java.util.Calendar.MILLISECOND, 0);
        assertEquals(today.getTimeInMillis(), reading.measuredTime);
    }

    @Test
    public void aBatchCorrectionMovesEveryWrongClockReadingOfTheMeasurer() throws Exception {
        // A second flagged reading two hours (7,200,000 ms) before the first. A batch correction
        // should keep that gap.
        BpServerStub.Record older = stub.server.addRecord(SN, "1", reading.measuredTime - 2 * 3600_000L, 140, 90, 72);
        older.measuredTimeErrFlag = 1;
        java.util.Calendar today = java.util.Calendar.getInstance();
        BloodMoreTimeErrorActivity errors = pickTime(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1,
                today.get(java.util.Calendar.DAY_OF_MONTH), true);
        confirm(errors.findViewById(R.id.tv_save));
        // Both flags reaching 2 shows that one batch correction covered both readings.
        StubServerRule.await(() -> reading.measuredTimeErrFlag == 2 && older.measuredTimeErrFlag == 2);
        // the older reading moved by the same shift: it stays two hours (to the minute the list shows) before the corrected one
        assertEquals(120, Math.round((reading.measuredTime - older.measuredTime) / 60_000.0));
    }

    @Test
    public void aCorrectionBeforeTheMetersFactoryTimeIsRefused() throws Exception {
        // Every wheel at position 0 means 2000-01-01 00:00, a time the screen is expected to
        // refuse as earlier than the meter's factory time.
        pickTime(2000, 1, 1, false);
        assertEquals("您选择的时间应晚于设备出厂时间", ShadowToast.getTextOfLatestToast());
        // No correction reached the stub, so the flag is still 1.
        assertEquals(1, reading.measuredTimeErrFlag);
    }

    /** The readings an all-data list holds, over its day groups. */
    private static int readings(RecyclerView list) {
        // Items that are not BloodMoreDataBean are skipped; each group adds the size of its list.
        // So 2 groups holding 1 and 2 readings count as 3.
        int count = 0;
        for (Object item : ((BloodMoreDataAdapter) list.getAdapter()).getData()) {
            if (item instanceof BloodMoreDataBean) {
                count += ((BloodMoreDataBean) item).getList().size();
            }
        }
        return count;
    }

    @Test
    public void allDataPagesThroughTheReadingsFiftyAtATime() throws Exception {
        // With i from 1 to 59, readings are added one hour apart starting three hours ago.
        // Together with the setup reading that makes 60. The systolic value cycles from 120 to 139
        // through i % 20.
        long start = System.currentTimeMillis() - 2 * 3600_000L;
        for (int i = 1; i < 60; i++) {
            stub.server.addRecord(SN, "1", start - i * 3600_000L, 120 + i % 20, 80, 70);
        }
        MainInfoActivity info = MeasurerScreenTest.openFirstMeasurer();
        // The all-data entry is on the health tab's dataFragmet, so the tab is selected and
        // awaited as visible before the tap.
        StubServerRule.click(info.findViewById(R.id.rb_health));
        StubServerRule.await(() -> info.dataFragmet.isVisible());
        StubServerRule.click(info.dataFragmet.getView().findViewById(R.id.tv_all_data));
        BloodMoreActivity all = Robolectric.buildActivity(BloodMoreActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        RecyclerView list = all.findViewById(R.id.recycle);
        // The first page holds 50 of the 60 readings.
        StubServerRule.await(() -> list.getAdapter() != null && readings(list) == 50);

        ((SmartRefreshLayout) all.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Each poll idles the main looper for 500 ms so the load-more request and the refresh
        // layout's callbacks can run, until all 60 readings are listed.
        StubServerRule.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return readings(list) == 60;
        });
    }

    @Test
    public void aReadingWithItsSoundIsReplayedWithItsHeartRateVariability() throws Exception {
        // measuredId 7 names the sound file the app plays: files dir + "/" + SN + "_7.mp3".
        reading.measuredId = 7;
        // Four seconds of 16-bit little-endian samples at 4000 Hz: 4000 * 4 = 16,000 shorts in
        // 32,000 bytes, forming a 60 Hz sine of amplitude 8000.
        java.nio.ByteBuffer sound = java.nio.ByteBuffer.allocate(2 * 4000 * 4).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < 4000 * 4; i++) {
            sound.putShort((short) (8000 * Math.sin(2 * Math.PI * 60 * i / 4000.0)));
        }
        // The analysis served with the sound. Its wav_peak times 0.80, 1.60, 2.42 and 3.22 s are
        // 800, 820 and 800 ms apart; the test expects the screen to show HRV 20 for them.
        String analysis = "{\"is_error\":0,\"af_result\":0,\"hp_pos\":3200,\"lp_pos\":12000,\"hp_pos_pred\":3200,"
                + "\"lp_pos_pred\":12000,\"wav_fs\":4000,\"pressure\":{\"0.00\":\"150\",\"4.00\":\"60\"},"
                + "\"wav_peak\":{\"0.80\":\"900\",\"1.60\":\"950\",\"2.42\":\"980\",\"3.22\":\"940\"}}";
        // addReplay attaches the sound and two analysis bodies to the reading on the stub.
        stub.server.addReplay(reading, sound.array(), analysis.getBytes("UTF-8"), analysis.getBytes("UTF-8"));
        // an older day without a recording is listed (and bound) after the tapped one
        stub.server.addRecord(SN, "1", reading.measuredTime - 3 * 24 * 3600_000L, 118, 76, 68);
        MainInfoActivity info = MeasurerScreenTest.openFirstMeasurer();
        // Robolectric's ShadowMediaPlayer needs MediaInfo registered for the data source the app
        // plays. Here it is 4000 ms long with no preparation delay.
        String played = info.getFilesDir() + "/" + SN + "_7.mp3";
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(played),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(4000, 0));
        RecyclerView readings = MeasurerScreenTest.records(info).getChildAt(1).findViewById(R.id.recycle);
        StubServerRule.click(readings.getChildAt(0).findViewById(R.id.ll));
        BloodInfoNewActivity detail = Robolectric.buildActivity(BloodInfoNewActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        // The HRV label fills only after the replay data is fetched, so the test polls for "HRV" +
        // "ⓘ:" + 20.
        StubServerRule.await(() -> {
            TextView hrv = detail.findViewById(R.id.tv_hrv);
            return hrv != null && hrv.getText().toString().equals("HRV" + "ⓘ:" + 20);
        });
        // the newest reading: the older one is a tap away, nothing comes before it
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_next).getVisibility());
        // The tapped reading is the newest, so there is no previous reading.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_prev).getVisibility());
        // a replay pages no data detail to share
        assertEquals(View.GONE, detail.findViewById(R.id.iv_share).getVisibility());
    }
}
