/*
 * Exercises a measurer's profile tab on MainInfoActivity and the screens it leads to: the report
 * calendar with its weekly and monthly reports, the profile editor, and a sync of readings into
 * HiHealth after consent is granted. Setup fills every profile field of the stub server's first
 * measurer, and profile() waits for the completion figure to read 100% before any test acts. Tests
 * move between activities by reading the intent the shadow recorded and building the next activity
 * from it. They assert both on the views and on the stub server's records.
 */
package com.android.hanvonhealthproject.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.main.MainActivity;
import com.android.hanvonhealthproject.bean.UserInfoBean;
import com.android.hanvonhealthproject.fragment.home.data.DataReportNewActivity;
import com.android.hanvonhealthproject.fragment.home.data.blood.info.HWHealthActivity;
import com.android.hanvonhealthproject.fragment.home.data.blood.info.HWHealthOpenActivity;
import com.android.hanvonhealthproject.fragment.home.data.blood.info.MainInfoActivity;
import com.android.hanvonhealthproject.fragment.home.data.calendar.DataCalendarReport2Activity;
import com.android.hanvonhealthproject.fragment.my.device.info.user.info.MeasureUserInfoActivity;
import com.android.hanvonhealthproject.testing.StubServerRule;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.haibin.calendarview.CalendarView;
import com.huawei.hms.hihealth.DataController;
import com.huawei.hms.hihealth.HuaweiHiHealth;
import com.huawei.hms.hihealth.SettingController;
import com.huawei.hms.hihealth.data.HealthFields;
import com.huawei.hms.hihealth.data.SamplePoint;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import bpserver.BpServerStub;

/** The measurer's profile tab: its completion, the weekly report it leads to, and the editor. */
@RunWith(RobolectricTestRunner.class)
public class MeasurerProfileTest {

    private static final String PHONE = "13800000024";
    private static final String SN = "SN0024";

    @Rule
    public StubServerRule stub = new StubServerRule();
    /**
     * The stub server's first measurer, kept so tests can both shape the profile and watch edits
     * arrive on the server.
     */
    private BpServerStub.Measurer measurer;

    @Before
    public void loggedInWithACompleteProfile() {
        PrefsHelper.setToken(stub.server.sessionFor(PHONE));
        UserInfoBean user = new UserInfoBean();
        user.setUsername(PHONE);
        user.setIsFirst("0");
        PrefsHelper.setUserInfo(user);
        stub.server.bindDevice(PHONE, SN, "", 1);
        // Index 0 is taken as the measurer the profile screen shows; the rename test below relies
        // on this by watching this object's nickname.
        measurer = stub.server.measurers.get(0);
        measurer.nickname = "爸爸";
        measurer.age = "66";
        measurer.height = "172";
        measurer.weight = "70";
        // Nickname, age, height, weight and history are all set, the full set the completion
        // figure is expected to count as 100%.
        measurer.medicalHistoryDesc = "高血压";
        long now = System.currentTimeMillis();
        // An hour-old reading gives the records list something to load, which openFirstMeasurer
        // waits for.
        stub.server.addRecord(SN, "1", now - 3600_000L, 128, 82, 70);
    }

    private static MainInfoActivity profile() throws Exception {
        MainInfoActivity info = MeasurerScreenTest.openFirstMeasurer();
        // rb_my switches MainInfoActivity to its profile tab.
        StubServerRule.click(info.findViewById(R.id.rb_my));
        TextView completion = info.findViewById(R.id.tv_finish_count);
        // The view is looked up once; if it were null, the condition would stay false until the
        // timeout rather than throw.
        StubServerRule.await(() -> completion != null && "100%".equals(completion.getText().toString()));
        return info;
    }

    @Test
    public void aCompleteProfileLeadsToTheReportOfTheWeek() throws Exception {
        // Five more systolic/diastolic pairs, one to five minutes before the hour-old reading and
        // all with pulse 70, make six readings normally falling on one day.
        int[][] more = {{150, 95}, {116, 76}, {86, 58}, {142, 92}, {132, 84}};
        for (int i = 0; i < more.length; i++) {
            stub.server.addRecord(SN, "1", System.currentTimeMillis() - 3600_000L - (i + 1) * 60_000L, more[i][0], more[i][1], 70);
        }
        MainInfoActivity info = profile();
        // rl_bottom opens the report calendar.
        StubServerRule.click(info.findViewById(R.id.rl_bottom));
        Intent intent = shadowOf(info).getNextStartedActivity();
        assertEquals(DataCalendarReport2Activity.class.getName(), intent.getComponent().getClassName());
        DataCalendarReport2Activity calendar = Robolectric.buildActivity(DataCalendarReport2Activity.class, intent).setup().get();
        CalendarView view = calendar.findViewById(R.id.calendarView);
        view.scrollToCurrent();
        // Taps today's cell; the report starts only after the calendar has fetched its data, hence
        // the wait before reading the started intent.
        StubServerRule.click(CalendarAndReportsTest.day(view, String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH))));
        StubServerRule.await(() -> shadowOf(calendar).peekNextStartedActivity() != null);
        Intent report = shadowOf(calendar).getNextStartedActivity();
        assertEquals(DataReportNewActivity.class.getName(), report.getComponent().getClassName());

        DataReportNewActivity week = Robolectric.buildActivity(DataReportNewActivity.class, report).setup().get();
        TextView summary = week.findViewById(R.id.tv_report1);
        // The summary opens with the count of measured days, and all six readings fall on one day,
        // so it reads 1天.
        StubServerRule.await(() -> summary.getText().toString().startsWith("本次报告一共有1天测量血压"));
        assertEquals("爸爸", ((TextView) week.findViewById(R.id.tv_name)).getText().toString());
        // 150, 128, 116, 86, 142, 132: standard deviation 20.7
        assertEquals("21", ((TextView) week.findViewById(R.id.tv_table4)).getText().toString());
        // Diastolic 95, 82, 76, 58, 92 and 84 average 81.2, with a population standard deviation
        // of about 12.1, which the text rounds to 12; the systolic 20.7 is likewise the population
        // form.
        assertTrue(((TextView) week.findViewById(R.id.tv_report4)).getText().toString().contains("舒张压标准差12mmHg"));
        // The advice text quotes the 135/85 threshold.
        assertTrue(((TextView) week.findViewById(R.id.tv_report6)).getText().toString().contains("135/85"));
    }

    @Test
    public void aNameEditedInTheProfileEditorShowsOnHome() throws Exception {
        MainInfoActivity info = profile();
        // tv_goto_finish opens the profile editor for this measurer.
        StubServerRule.click(info.findViewById(R.id.tv_goto_finish));
        Intent intent = shadowOf(info).getNextStartedActivity();
        assertEquals(MeasureUserInfoActivity.class.getName(), intent.getComponent().getClassName());
        MeasureUserInfoActivity editor = Robolectric.buildActivity(MeasureUserInfoActivity.class, intent).setup().get();
        // ll_name opens the name dialog and tv_sure sends the new nickname; the wait is on the
        // stub server's measurer object rather than on the view.
        StubServerRule.click(editor.findViewById(R.id.ll_name));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("奶奶");
        StubServerRule.click(dialog.findViewById(R.id.tv_sure));
        StubServerRule.await(() -> "奶奶".equals(measurer.nickname));

        // Returning finishes the editor with result code 1 and the new name under "title" for the
        // caller.
        StubServerRule.click(editor.findViewById(R.id.iv_return));
        StubServerRule.await(editor::isFinishing);
        assertEquals(1, shadowOf(editor).getResultCode());
        assertEquals("奶奶", shadowOf(editor).getResultIntent().getStringExtra("title"));

        // A fresh main screen loads the measurers from the server again, so the new name on the
        // first card shows it was stored and not just passed back.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView name = main.findViewById(R.id.tv_one_name);
        StubServerRule.await(() -> "奶奶".equals(name.getText().toString()));
    }

    @Test
    public void authorisedHealthKitSyncReceivesTheReadings() throws Exception {
        MainInfoActivity info = profile();
        // rl_huawei_data opens the sync intro, and its tv_get_data_sure starts the kit's consent
        // screen for a result.
        StubServerRule.click(info.findViewById(R.id.rl_huawei_data));
        HWHealthActivity start = Robolectric.buildActivity(HWHealthActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        StubServerRule.click(start.findViewById(R.id.tv_get_data_sure));
        Intent consent = shadowOf(start).getNextStartedActivityForResult().intent;
        // The reply grants exactly the scopes the consent intent asked for, under the same
        // EXTRA_SCOPES key, together with RESULT_OK.
        Intent granted = new Intent().putExtra(SettingController.EXTRA_SCOPES, consent.getStringArrayExtra(SettingController.EXTRA_SCOPES));
        shadowOf(start).receiveResult(consent, android.app.Activity.RESULT_OK, granted);

        // Once consent is granted, the intro starts HWHealthOpenActivity.
        Intent open = shadowOf(start).getNextStartedActivity();
        assertEquals(HWHealthOpenActivity.class.getName(), open.getComponent().getClassName());
        HWHealthOpenActivity sync = Robolectric.buildActivity(HWHealthOpenActivity.class, open).setup().get();
        // a first visit turns sync on without setting the views: they start in the on state
        assertTrue(((android.widget.Switch) sync.findViewById(R.id.message_switch)).isChecked());
        assertEquals(android.view.View.VISIBLE, sync.findViewById(R.id.ll_top).getVisibility());
        // The test waits until the sync has written a sample set into the kit's data controller,
        // then checks that its first point carries the one seeded reading, 128/82.
        DataController store = HuaweiHiHealth.getDataController(info);
        StubServerRule.await(() -> !store.getSampleSets().isEmpty());
        SamplePoint point = store.getSampleSets().get(0).getSamplePoints().get(0);
        assertEquals(128.0, point.getFieldValue(HealthFields.FIELD_SYSTOLIC_PRESSURE).asDoubleValue(), 0);
        assertEquals(82.0, point.getFieldValue(HealthFields.FIELD_DIASTOLIC_PRESSURE).asDoubleValue(), 0);
    }

    @Test
    public void aMonthWithReadingsOpensTheMonthReport() throws Exception {
        MainInfoActivity info = profile();
        StubServerRule.click(info.findViewById(R.id.rl_bottom));
        DataCalendarReport2Activity calendar = Robolectric.buildActivity(DataCalendarReport2Activity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        // iv_month switches the report calendar to a list of months.
        StubServerRule.click(calendar.findViewById(R.id.iv_month));
        RecyclerView months = calendar.findViewById(R.id.recycle);
        Calendar now = Calendar.getInstance();
        // The month list's adapter positions are expected to count months from January 2000, with
        // Calendar.MONTH zero-based; a year ten after 2000 with MONTH 5 gives 10 * 12 + 5 = 125.
        int position = (now.get(Calendar.YEAR) - 2000) * 12 + now.get(Calendar.MONTH);
        StubServerRule.await(() -> {
            // Exact specs size the list to 720 by 1280; the poll repeats because the months load
            // asynchronously, and the holder exists only once that position has been laid out.
            months.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            months.layout(0, 0, 720, 1280);
            return months.findViewHolderForAdapterPosition(position) != null;
        });
        StubServerRule.click(months.findViewHolderForAdapterPosition(position).itemView);
        Intent report = shadowOf(calendar).getNextStartedActivity();
        // The month report is started with 1 under "position".
        assertEquals(1, report.getIntExtra("position", 0));
        DataReportNewActivity month = Robolectric.buildActivity(DataReportNewActivity.class, report).setup().get();
        TextView summary = month.findViewById(R.id.tv_report1);
        // Only the hour-old reading exists, so the month report also counts one day.
        StubServerRule.await(() -> summary.getText().toString().startsWith("本次报告一共有1天测量血压"));
    }
}
