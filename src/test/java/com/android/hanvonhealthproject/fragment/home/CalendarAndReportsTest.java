/*
 * Covers the date picker on the trend tab and the weekly report shared as a PDF, reaching the
 * trend tab through MeasurerScreenTest.openFirstMeasurer. Setup logs in, binds one unnamed device
 * and seeds two readings, one an hour old and one two days old. Robolectric builds each activity
 * separately, so results that would cross activities are handed over by hand with receiveResult.
 * The static day helper is shared with MeasurerProfileTest for tapping a calendar cell.
 */
package com.android.hanvonhealthproject.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.bean.UserInfoBean;
import com.android.hanvonhealthproject.fragment.home.data.blood.info.MainInfoActivity;
import com.android.hanvonhealthproject.fragment.home.data.calendar.DataCalendarActivity;
import com.android.hanvonhealthproject.fragment.home.data.share.ShareHealthActivity;
import com.android.hanvonhealthproject.fragment.home.data.share.preview.PreviewActivity;
import com.android.hanvonhealthproject.testing.StubServerRule;
import com.android.hanvonhealthproject.utils.DataUtils;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.haibin.calendarview.CalendarView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** The trend tab's calendar, and the health report shared as a PDF. */
@RunWith(RobolectricTestRunner.class)
public class CalendarAndReportsTest {

    private static final String PHONE = "13800000023";
    private static final String SN = "SN0023";

    @Rule
    public StubServerRule stub = new StubServerRule();

    @Before
    public void loggedInWithReadings() {
        PrefsHelper.setToken(stub.server.sessionFor(PHONE));
        UserInfoBean user = new UserInfoBean();
        user.setUsername(PHONE);
        user.setIsFirst("0");
        PrefsHelper.setUserInfo(user);
        // The empty name is deliberate, because these tests never read the device label.
        stub.server.bindDevice(PHONE, SN, "", 1);
        long now = System.currentTimeMillis();
        // Readings at now minus one hour and now minus two days, both inside the past seven days.
        stub.server.addRecord(SN, "1", now - 3600_000L, 128, 82, 70);
        stub.server.addRecord(SN, "1", now - 2 * 24 * 3600_000L, 152, 96, 77);
    }

    private static MainInfoActivity trends() throws Exception {
        MainInfoActivity info = MeasurerScreenTest.openFirstMeasurer();
        StubServerRule.click(info.findViewById(R.id.rb_health));
        // Waits for dataFragmet to be shown, then advances the main looper two seconds so its
        // delayed chart work has run.
        StubServerRule.await(() -> info.dataFragmet.isVisible());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return info;
    }

    /** The day cell of the calendar's month grid that reads this number. */
    static View day(ViewGroup group, String number) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Matches only a cell with a click listener and the exact text, so a non-tappable
            // label with the same number is skipped. The search is depth-first, so the earliest
            // matching cell in view order wins.
            if (child instanceof TextView && number.equals(((TextView) child).getText().toString()) && child.hasOnClickListeners()) {
                return child;
            }
            // On a hit the subtree is walked twice, once to test and once to return; both walks
            // find the same view because the tree does not change in between.
            if (child instanceof ViewGroup && day((ViewGroup) child, number) != null) {
                return day((ViewGroup) child, number);
            }
        }
        // Returns null when no clickable cell reads the number, and a caller clicking that null
        // then fails.
        return null;
    }

    @Test
    public void aDayPickedOnTheCalendarIsShownOnTheTrendTab() throws Exception {
        MainInfoActivity info = trends();
        // tv_day selects the day range before ll_time opens the date picker, whose result then
        // fills the day view.
        StubServerRule.click(info.dataFragmet.getView().findViewById(R.id.tv_day));
        StubServerRule.click(info.dataFragmet.getView().findViewById(R.id.ll_time));
        Intent request = shadowOf(info).getNextStartedActivity();
        assertEquals(DataCalendarActivity.class.getName(), request.getComponent().getClassName());
        DataCalendarActivity calendar = Robolectric.buildActivity(DataCalendarActivity.class, request).setup().get();
        CalendarView view = calendar.findViewById(R.id.calendarView);
        // Scrolls to the current month so that the "1" tapped is the first of this month.
        view.scrollToCurrent();
        StubServerRule.click(day(view, "1"));

        assertTrue(calendar.isFinishing());
        // The picker finishes with result code 2 and puts the chosen date under "time".
        assertEquals(2, shadowOf(calendar).getResultCode());
        String picked = shadowOf(calendar).getResultIntent().getStringExtra("time");
        // The expected value keeps the first eight characters of DataUtils.getCurrentDate(), its
        // year-and-month prefix, and appends 01, so it relies on that method's fixed-width format.
        assertEquals(DataUtils.getCurrentDate().substring(0, 8) + "01", picked);
        // Robolectric does not route results between separately built activities, so the picker's
        // result is delivered to the trend screen by hand, together with the original request.
        shadowOf(info).receiveResult(request, 2, shadowOf(calendar).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(picked, ((TextView) info.dataFragmet.getView().findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void theWeeksReadingsAreSharedAsAPdfReport() throws Exception {
        // Storage permissions are granted before the flow starts, so writing the PDF is not held
        // up by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainInfoActivity info = trends();
        StubServerRule.click(info.dataFragmet.getView().findViewById(R.id.ll_share));
        Intent intent = shadowOf(info).getNextStartedActivity();
        ShareHealthActivity share = Robolectric.buildActivity(ShareHealthActivity.class, intent).setup().get();
        // ll_week picks the week range and tv_next builds the report; the preview starts only
        // after the file is written, hence the wait.
        StubServerRule.click(share.findViewById(R.id.ll_week));
        StubServerRule.click(share.findViewById(R.id.tv_next));
        StubServerRule.await(() -> shadowOf(share).peekNextStartedActivity() != null);
        Intent preview = shadowOf(share).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        File pdf = new File(preview.getStringExtra("path"));
        byte[] bytes = Files.readAllBytes(pdf.toPath());
        // A PDF file begins with "%PDF", and ISO-8859-1 maps each byte to one char, so this check
        // is byte-exact.
        assertEquals("%PDF", new String(bytes, 0, 4, "ISO-8859-1"));

        PreviewActivity shown = Robolectric.buildActivity(PreviewActivity.class, preview).setup().get();
        ViewGroup pages = shown.findViewById(R.id.pdf_view);
        // The preview must hold one child view per page, as counted by the com.lowagie PdfReader
        // over the same bytes; the next line rules out an empty document matching an empty view.
        assertEquals(new com.lowagie.text.pdf.PdfReader(bytes).getNumberOfPages(), pages.getChildCount());
        assertTrue(pages.getChildCount() > 0);
        // 报告无法显示 is the toast saying the report cannot be shown, and it must not be the latest
        // toast.
        assertNotEquals("报告无法显示", ShadowToast.getTextOfLatestToast());
    }
}
