package com.android.hanvonhealthproject.fragment.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.bean.UserInfoBean;
import com.android.hanvonhealthproject.fragment.my.drug.DrugActivity;
import com.android.hanvonhealthproject.fragment.my.drug.edit.AddOrEditDrugActivity;
import com.android.hanvonhealthproject.fragment.my.drug.history.DrugHistoryActivity;
import com.android.hanvonhealthproject.fragment.my.warn.WarnActivity;
import com.android.hanvonhealthproject.fragment.my.warn.add.AddWarnActivity;
import com.android.hanvonhealthproject.testing.CalendarProviderRule;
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

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class RemindersAndDrugsTest {

    private static final String PHONE = "13800000008";
    private static final long DAY = 24L * 3600 * 1000;

    @Rule
    public StubServerRule stub = new StubServerRule();
    @Rule
    public CalendarProviderRule calendar = new CalendarProviderRule();

    @Before
    public void loggedIn() throws ReflectiveOperationException {
        // The save button's double-tap guard keeps its last tap in a static field, and the host's
        // clock starts again with each test: forget the tap of an earlier test.
        java.lang.reflect.Field lastClick = com.android.hanvonhealthproject.utils.ToolsUtil.class.getDeclaredField("sLastClick");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        PrefsHelper.setToken(stub.server.sessionFor(PHONE));
        UserInfoBean user = new UserInfoBean();
        user.setUsername(PHONE);
        PrefsHelper.setUserInfo(user);
        // a device's clock has run well past the save button's double-tap guard
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private static void allowCalendar() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    }

    /** Adds a reminder from the reminders screen; returns the screen. */
    private WarnActivity addReminder(String title) throws InterruptedException {
        WarnActivity warn = Robolectric.buildActivity(WarnActivity.class).setup().get();
        StubServerRule.click(warn.findViewById(R.id.tv_add));
        Intent add = shadowOf(warn).getNextStartedActivity();
        assertEquals("2", add.getStringExtra("type"));
        AddWarnActivity page = Robolectric.buildActivity(AddWarnActivity.class, add).setup().get();
        ((EditText) page.findViewById(R.id.et_title)).setText(title);
        StubServerRule.click(page.findViewById(R.id.tv_finish));
        StubServerRule.await(() -> !calendar.provider.events().isEmpty());
        return warn;
    }

    private static RecyclerView.ViewHolder row(RecyclerView list) throws InterruptedException {
        StubServerRule.await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 720, 1280);
            return list.getChildCount() > 0;
        });
        return list.getChildViewHolder(list.getChildAt(0));
    }

    @Test
    public void aNewReminderIsSavedAndRepeatsDailyInTheCalendar() throws Exception {
        allowCalendar();
        addReminder("早上量血压");

        ContentValues event = calendar.provider.events().get(0);
        assertEquals("早上量血压", event.getAsString(CalendarContract.Events.TITLE));
        assertEquals("FREQ=DAILY;INTERVAL=1", event.getAsString(CalendarContract.Events.RRULE));
        assertEquals("早上量血压", stub.server.notices(PHONE).get(0).get("remark").getAsString());
    }

    @Test
    public void switchingAReminderOffRemovesItsEvent() throws Exception {
        allowCalendar();
        addReminder("早上量血压");
        WarnActivity warn = Robolectric.buildActivity(WarnActivity.class).setup().get();
        RecyclerView.ViewHolder row = row(warn.findViewById(R.id.recycler));

        StubServerRule.click(row.itemView.findViewById(R.id.warn_switch));
        StubServerRule.await(() -> "0".equals(stub.server.notices(PHONE).get(0).get("status").getAsString()));
        assertTrue(calendar.provider.events().isEmpty());
    }

    @Test
    public void aReminderIsDeletedInManageMode() throws Exception {
        allowCalendar();
        addReminder("早上量血压");
        WarnActivity warn = Robolectric.buildActivity(WarnActivity.class).setup().get();
        RecyclerView list = warn.findViewById(R.id.recycler);
        row(list);
        StubServerRule.click(warn.findViewById(R.id.tv_manage));
        StubServerRule.click(row(list).itemView.findViewById(R.id.iv_warn_item_icon));

        StubServerRule.await(() -> stub.server.notices(PHONE).isEmpty());
        assertTrue(calendar.provider.events().isEmpty());
    }

    @Test
    public void withoutCalendarPermissionNoReminderIsAdded() {
        WarnActivity warn = Robolectric.buildActivity(WarnActivity.class).setup().get();
        StubServerRule.click(warn.findViewById(R.id.tv_add));

        assertNull(shadowOf(warn).getNextStartedActivity());
        assertEquals("权限申请", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.iv_title)).getText().toString());
    }

    private static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    private void addDrug(long end) throws InterruptedException {
        AddOrEditDrugActivity page = Robolectric.buildActivity(AddOrEditDrugActivity.class).setup().get();
        page.findViewById(R.id.tv_type).performClick();
        StubServerRule.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(types.getListView()).performItemClick(0);
        page.findViewById(R.id.tv_name).performClick();
        StubServerRule.await(() -> ShadowDialog.getLatestDialog() != types);
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        ((EditText) page.findViewById(R.id.et_times)).setText("2");
        ((EditText) page.findViewById(R.id.et_dosage)).setText("5mg");
        ((EditText) page.findViewById(R.id.et_begin_time)).setText(day(end - 30 * DAY));
        ((EditText) page.findViewById(R.id.et_end_time)).setText(day(end));
        page.findViewById(R.id.tv_save).performClick();
        StubServerRule.await(page::isFinishing);
    }

    @Test
    public void anAddedDrugIsListedAsCurrent() throws Exception {
        addDrug(System.currentTimeMillis() + 30 * DAY);
        DrugActivity drugs = Robolectric.buildActivity(DrugActivity.class).setup().get();
        RecyclerView.ViewHolder row = row(drugs.findViewById(R.id.recycle));

        assertEquals("硝苯地平", ((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("5mg", ((TextView) row.itemView.findViewById(R.id.tv_metering)).getText().toString());
    }

    @Test
    public void aDrugWhoseLastDayHasPassedIsInTheHistory() throws Exception {
        addDrug(System.currentTimeMillis() - 2 * DAY);
        DrugHistoryActivity history = Robolectric.buildActivity(DrugHistoryActivity.class).setup().get();
        RecyclerView.ViewHolder row = row(history.findViewById(R.id.recycle));
        assertEquals("硝苯地平", ((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString());

        DrugActivity current = Robolectric.buildActivity(DrugActivity.class).setup().get();
        StubServerRule.await(() -> current.findViewById(R.id.tv_empty).getVisibility() == android.view.View.VISIBLE);
    }
}
