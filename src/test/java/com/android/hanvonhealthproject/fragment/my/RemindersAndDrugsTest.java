/*
 * Robolectric tests of medication reminders and the drug list, run against a stub server and a
 * fake calendar provider. A reminder is added through WarnActivity and AddWarnActivity, then
 * checked three ways: the server's notice (remark, status), the calendar's event (title, RRULE),
 * and the status the reminders list holds in its adapter. Drugs are added through
 * AddOrEditDrugActivity and looked up in the current or history list by their end date. Saves go
 * through a static double-tap guard, so @Before resets its last tap and advances the clock before
 * any click, and the test that adds twice pauses between adds.
 */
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
import com.android.hanvonhealthproject.activity.login.one.OneClickLoginActivity;
import com.android.hanvonhealthproject.bean.UserInfoBean;
import com.android.hanvonhealthproject.fragment.my.drug.DrugActivity;
import com.android.hanvonhealthproject.fragment.my.drug.edit.AddOrEditDrugActivity;
import com.android.hanvonhealthproject.fragment.my.drug.history.DrugHistoryActivity;
import com.android.hanvonhealthproject.fragment.my.warn.WarnActivity;
import com.android.hanvonhealthproject.fragment.my.warn.add.AddWarnActivity;
import com.android.hanvonhealthproject.testing.CalendarProviderRule;
import com.android.hanvonhealthproject.utils.calendar.CalendarEvent;
import com.android.hanvonhealthproject.utils.calendar.CalendarProviderManager;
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
    /**
     * One day in milliseconds; times are shifted by whole days.
     */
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
        // A token the stub server issued for this phone; one test swaps it for an unknown value to
        // make the server refuse.
        PrefsHelper.setToken(stub.server.sessionFor(PHONE));
        UserInfoBean user = new UserInfoBean();
        user.setUsername(PHONE);
        PrefsHelper.setUserInfo(user);
        // a device's clock has run well past the save button's double-tap guard
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private static void allowCalendar() {
        // Calendar permissions are granted per test; the test that leaves them out checks the
        // permission prompt instead.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    }

    /** Adds a reminder from the reminders screen; returns the screen. */
    private WarnActivity addReminder(String title) throws InterruptedException {
        WarnActivity warn = Robolectric.buildActivity(WarnActivity.class).setup().get();
        // The add button starts AddWarnActivity with type "2", and the page is then built from
        // that very intent.
        StubServerRule.click(warn.findViewById(R.id.tv_add));
        Intent add = shadowOf(warn).getNextStartedActivity();
        assertEquals("2", add.getStringExtra("type"));
        AddWarnActivity page = Robolectric.buildActivity(AddWarnActivity.class, add).setup().get();
        ((EditText) page.findViewById(R.id.et_title)).setText(title);
        StubServerRule.click(page.findViewById(R.id.tv_finish));
        // The wait ends as soon as any event exists, so a second call returns without waiting for
        // its own event; callers that add twice wait for the count themselves.
        StubServerRule.await(() -> !calendar.provider.events().isEmpty());
        return warn;
    }

    private static RecyclerView.ViewHolder row(RecyclerView list) throws InterruptedException {
        // The list is laid out by hand at 720×1280 on each poll until a row exists, and the first
        // row's holder is returned.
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
        // The event repeats every day, with an interval of 1.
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
        // Switching off sets the server's status to "0" and removes the calendar event.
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
        // In manage mode, a tap on the row icon deletes the reminder from the server and its event
        // from the calendar.
        StubServerRule.click(warn.findViewById(R.id.tv_manage));
        StubServerRule.click(row(list).itemView.findViewById(R.id.iv_warn_item_icon));

        StubServerRule.await(() -> stub.server.notices(PHONE).isEmpty());
        assertTrue(calendar.provider.events().isEmpty());
    }

    @Test
    public void aSaveRefusedForAnExpiredSessionSignsOut() throws Exception {
        allowCalendar();
        WarnActivity warn = Robolectric.buildActivity(WarnActivity.class).setup().get();
        StubServerRule.click(warn.findViewById(R.id.tv_add));
        AddWarnActivity page = Robolectric.buildActivity(AddWarnActivity.class, shadowOf(warn).getNextStartedActivity()).setup().get();
        // The stub server issued no session for this token, so the save is refused. The app then
        // clears the stored token and opens the one-click login, and no notice is stored.
        PrefsHelper.setToken("expired");
        StubServerRule.click(page.findViewById(R.id.tv_finish));

        StubServerRule.await(() -> PrefsHelper.getToken().isEmpty());
        assertEquals(OneClickLoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(stub.server.notices(PHONE).isEmpty());
    }

    /** The calendar's events with this title. */
    private long events(String title) {
        // Events are counted by exact title, so each reminder's own event is checked apart from
        // the other's.
        return calendar.provider.events().stream().filter(e -> title.equals(e.getAsString(CalendarContract.Events.TITLE))).count();
    }

    /** The row of the reminder with this title. */
    private static android.view.View row(WarnActivity warn, String title) {
        RecyclerView list = warn.findViewById(R.id.recycler);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_content)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // The test fails with the missing title when no row shows it.
        throw new AssertionError(title);
    }

    /** The status the reminders screen holds for the reminder with this title. */
    private static String shown(WarnActivity warn, String title) {
        // The adapter's data is read rather than the views, so rows off screen count too. A title
        // that is not in the data reads as "deleted", the same value status() gives, so the two
        // can still be compared after a delete.
        for (Object item : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) warn.findViewById(R.id.recycler)).getAdapter()).getData()) {
            com.android.hanvonhealthproject.bean.NoticeListBean notice = (com.android.hanvonhealthproject.bean.NoticeListBean) item;
            if (title.equals(notice.getRemark())) {
                return notice.getStatus();
            }
        }
        return "deleted";
    }

    private String status(String title) {
        return stub.server.notices(PHONE).stream().filter(n -> title.equals(n.get("remark").getAsString()))
                .map(n -> n.get("status").getAsString()).findFirst().orElse("deleted");
    }

    @Test
    public void eachRemindersSwitchAndDeleteActOnItsOwnEventAfterItsTimeHasPassed() throws Exception {
        allowCalendar();
        addReminder("早饭前");
        // Five seconds pass between the two saves so that the double-tap guard does not drop the
        // second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        addReminder("睡觉前");
        // addReminder's own wait is met by the first event, so both events are awaited here.
        StubServerRule.await(() -> calendar.provider.events().size() == 2);
        // their time has passed: as if both had been made two days ago, server and calendar alike
        android.content.Context app = RuntimeEnvironment.getApplication();
        long calendarId = CalendarProviderManager.obtainCalendarAccountID(app);
        for (com.google.gson.JsonObject notice : stub.server.notices(PHONE)) {
            // Each notice's timestamp moves back two days, for example t becomes t minus 2 ×
            // 86,400,000 ms. The calendar event with the same title is then rewritten to start at
            // that moment, last five minutes and keep its daily rule.
            long made = Long.parseLong(notice.get("timestamp").getAsString()) - 2 * DAY;
            notice.addProperty("timestamp", String.valueOf(made));
            for (CalendarEvent event : CalendarProviderManager.queryAccountEvent(app, calendarId)) {
                if (event.getTitle().equals(notice.get("remark").getAsString())) {
                    CalendarProviderManager.updateCalendarEvent(app, event.getId(),
                            new CalendarEvent(event.getTitle(), "", "", made, made + 5 * 60_000, 0, "FREQ=DAILY;INTERVAL=1"));
                }
            }
        }
        WarnActivity warn = Robolectric.buildActivity(WarnActivity.class).setup().get();
        // A fresh screen loads the aged notices, and both reminders start switched on.
        StubServerRule.await(() -> "1".equals(shown(warn, "早饭前")) && "1".equals(shown(warn, "睡觉前")));
        // The titles alternate four times each, so each reminder is toggled off, on, off, on and
        // ends switched on.
        for (String title : new String[]{"早饭前", "睡觉前", "早饭前", "睡觉前", "早饭前", "睡觉前", "早饭前", "睡觉前"}) {
            // Each round waits for the server's status to change, then for the list to show it,
            // then checks that the calendar has one event for this title when it is on and none
            // when it is off.
            String was = status(title);
            StubServerRule.click(row(warn, title).findViewById(R.id.warn_switch));
            StubServerRule.await(() -> !was.equals(status(title)));
            // the list is shown again as the server has it
            StubServerRule.await(() -> shown(warn, title).equals(status(title)));
            assertEquals(title + " " + status(title), "1".equals(status(title)) ? 1 : 0, events(title));
        }
        // One more toggle switches the first reminder off before it is deleted in manage mode;
        // afterwards only the second reminder's event remains.
        StubServerRule.click(row(warn, "早饭前").findViewById(R.id.warn_switch));
        StubServerRule.await(() -> "0".equals(status("早饭前")));
        StubServerRule.await(() -> "0".equals(shown(warn, "早饭前")));
        StubServerRule.click(warn.findViewById(R.id.tv_manage));
        StubServerRule.click(row(warn, "早饭前").findViewById(R.id.iv_warn_item_icon));
        StubServerRule.await(() -> "deleted".equals(status("早饭前")));
        assertEquals(0, events("早饭前"));
        assertEquals(1, events("睡觉前"));
    }

    @Test
    public void withoutCalendarPermissionNoReminderIsAdded() {
        // No calendar permission is granted here, so the add button shows the permission dialog
        // and starts no page.
        WarnActivity warn = Robolectric.buildActivity(WarnActivity.class).setup().get();
        StubServerRule.click(warn.findViewById(R.id.tv_add));

        assertNull(shadowOf(warn).getNextStartedActivity());
        assertEquals("权限申请", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.iv_title)).getText().toString());
    }

    private static String day(long time) {
        // Dates go into the drug page's fields as yyyy-MM-dd text.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    private void addDrug(long end) throws InterruptedException {
        AddOrEditDrugActivity page = Robolectric.buildActivity(AddOrEditDrugActivity.class).setup().get();
        // Type and name are each picked as the first entry of a list dialog. The name list opens
        // as a new dialog, so the wait is for one other than the type dialog.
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
        // The course set above runs 30 days and ends on the given day; for example, an end of now
        // plus 30 days makes it begin today.
        page.findViewById(R.id.tv_save).performClick();
        StubServerRule.await(page::isFinishing);
    }

    @Test
    public void anAddedDrugIsListedAsCurrent() throws Exception {
        // Ending 30 days ahead keeps the drug in the current list.
        addDrug(System.currentTimeMillis() + 30 * DAY);
        DrugActivity drugs = Robolectric.buildActivity(DrugActivity.class).setup().get();
        RecyclerView.ViewHolder row = row(drugs.findViewById(R.id.recycle));

        assertEquals("硝苯地平", ((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("5mg", ((TextView) row.itemView.findViewById(R.id.tv_metering)).getText().toString());
    }

    @Test
    public void aDrugWhoseLastDayHasPassedIsInTheHistory() throws Exception {
        // Ending two days ago puts the drug in the history and leaves the current list empty.
        addDrug(System.currentTimeMillis() - 2 * DAY);
        DrugHistoryActivity history = Robolectric.buildActivity(DrugHistoryActivity.class).setup().get();
        RecyclerView.ViewHolder row = row(history.findViewById(R.id.recycle));
        assertEquals("硝苯地平", ((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString());

        DrugActivity current = Robolectric.buildActivity(DrugActivity.class).setup().get();
        StubServerRule.await(() -> current.findViewById(R.id.tv_empty).getVisibility() == android.view.View.VISIBLE);
    }
}
