/*
 * Opens a measurer's screen from home's first card and checks its record list, the trend tab's
 * charts for each period, the readout for a touched point, the enlarged chart, the info page link
 * and the averaged-reading screen. The static helpers openFirstMeasurer and records are also used
 * by CalendarAndReportsTest and MeasurerProfileTest to reach MainInfoActivity once it has loaded.
 * Setup seeds an hour-old 128/82 reading, kept in latest, and a 142/91 reading 26 hours back; the
 * two are 25 hours apart and so always land on different days. Chart content is read straight from
 * the AAChartView options as JSON, and the main looper is advanced by hand so delayed drawing
 * runs.
 */
package com.android.hanvonhealthproject.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AAChartView;
import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AAMoveOverEventMessageModel;
import com.android.hanvonhealthproject.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.android.hanvonhealthproject.R;
import com.android.hanvonhealthproject.activity.main.MainActivity;
import com.android.hanvonhealthproject.activity.web.WebView2Activity;
import com.android.hanvonhealthproject.bean.UserInfoBean;
import com.android.hanvonhealthproject.fragment.home.data.big.BigDataActivity;
import com.android.hanvonhealthproject.fragment.home.data.blood.info.BloodInfoAvgActivity;
import com.android.hanvonhealthproject.fragment.home.data.blood.info.MainInfoActivity;
import com.android.hanvonhealthproject.testing.StubServerRule;
import com.android.hanvonhealthproject.utils.PrefsHelper;
import com.google.gson.Gson;
import com.skydoves.androidveil.VeilRecyclerFrameView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Home's card opens a measurer's screen: its records, its trends and the enlarged chart. */
@RunWith(RobolectricTestRunner.class)
public class MeasurerScreenTest {

    private static final String PHONE = "13800000021";
    private static final String SN = "SN0021";

    @Rule
    public StubServerRule stub = new StubServerRule();
    /**
     * Time of the hour-old reading; tests use it to add readings at the same moment or on the same
     * day, and to build the expected hour label.
     */
    private long latest;

    @Before
    public void loggedInWithTwoReadings() {
        PrefsHelper.setToken(stub.server.sessionFor(PHONE));
        UserInfoBean user = new UserInfoBean();
        user.setUsername(PHONE);
        user.setIsFirst("0");
        PrefsHelper.setUserInfo(user);
        stub.server.bindDevice(PHONE, SN, "客厅", 1);
        long now = System.currentTimeMillis();
        latest = now - 3600_000L;
        stub.server.addRecord(SN, "1", latest, 128, 82, 70);
        stub.server.addRecord(SN, "1", now - 26 * 3600_000L, 142, 91, 76);
    }

    /**
     * Advances the paused main looper's clock, running every task posted with a delay up to that
     * point.
     */
    private static void wait(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static MainInfoActivity openFirstMeasurer() throws Exception {
        // Opens without waiting for the card's reading to show.
        return openFirstMeasurer(false);
    }

    /** Taps Home's first card, once its latest reading shows if asked (the card hands on its time). */
    static MainInfoActivity openFirstMeasurer(boolean afterTheLatestReading) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View card = main.findViewById(R.id.rl_one);
        TextView latestHigh = main.findViewById(R.id.tv_one_SBP);
        // With the flag set, waits until the systolic field holds digits, so the tap does not
        // start the screen before the card has its reading.
        StubServerRule.await(() -> card.getVisibility() == View.VISIBLE && (!afterTheLatestReading || latestHigh.getText().toString().matches("\\d+")));
        StubServerRule.click(card);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MainInfoActivity.class.getName(), intent.getComponent().getClassName());
        MainInfoActivity info = Robolectric.buildActivity(MainInfoActivity.class, intent).setup().get();
        // One idle second lets the screen's delayed first load begin before the list is polled.
        wait(1);
        // Returns only once the records list has rows, so callers always see loaded data.
        StubServerRule.await(() -> records(info).getAdapter().getItemCount() > 0);
        return info;
    }

    static RecyclerView records(MainInfoActivity info) {
        // bloodMoreFragment holds the list inside a VeilRecyclerFrameView, and the adapter lives
        // on the inner RecyclerView it wraps.
        return ((VeilRecyclerFrameView) info.bloodMoreFragment.getView().findViewById(R.id.recycle)).getRecyclerView();
    }

    /** The blood-pressure ranges a chart was drawn with, as JSON. */
    private static String pressure(AAChartView chart) {
        // Options stay null before the first draw; callers such as trendChart read an empty result
        // as not drawn yet.
        if (chart.options == null) {
            return "";
        }
        for (AASeriesElement series : chart.options.series) {
            if ("columnrange".equals(series.type)) {
                // Only the columnrange series is serialized; its points are low/high pairs, so
                // 128/82 appears as [82,128].
                return new Gson().toJson(series.data);
            }
        }
        return "";
    }

    private static AAChartView trendChart(MainInfoActivity info) throws Exception {
        StubServerRule.click(info.findViewById(R.id.rb_health));
        StubServerRule.await(() -> info.dataFragmet.isVisible());
        // Two seconds let the fragment's delayed chart load run before the chart is polled.
        wait(2);
        AAChartView chart = info.dataFragmet.getView().findViewById(R.id.lineChartView);
        StubServerRule.await(() -> !pressure(chart).isEmpty());
        return chart;
    }

    @Test
    public void aHomeCardOpensTheRecordsOfItsMeasurerByMonthAndDay() throws Exception {
        MainInfoActivity info = openFirstMeasurer();
        // The two readings on different days give three rows in the month-and-day list.
        assertEquals(3, records(info).getAdapter().getItemCount());
    }

    @Test
    public void theTrendTabDrawsTheReadingsForTheHoursTheDayTheWeekAndTheMonth() throws Exception {
        MainInfoActivity info = openFirstMeasurer();
        AAChartView chart = trendChart(info);
        // The JSON doubles as the failure message; the opening view holds both readings.
        assertTrue(pressure(chart), pressure(chart).contains("[82,128]") && pressure(chart).contains("[91,142]"));

        StubServerRule.click(info.dataFragmet.getView().findViewById(R.id.tv_day));
        wait(2);
        // The day view must hold the hour-old reading, while the 26-hour reading lies on another
        // day.
        assertTrue(pressure(chart), pressure(chart).contains("[82,128]"));

        // The week and month ranges both reach back past 26 hours, so both readings show.
        for (int tab : new int[]{R.id.tv_week, R.id.tv_month}) {
            StubServerRule.click(info.dataFragmet.getView().findViewById(tab));
            wait(2);
            assertTrue(pressure(chart), pressure(chart).contains("[82,128]") && pressure(chart).contains("[91,142]"));
        }
    }

    @Test
    public void aTouchedHourShowsItsValuesAndItsLevel() throws Exception {
        MainInfoActivity info = openFirstMeasurer();
        AAChartView chart = trendChart(info);
        StubServerRule.click(info.dataFragmet.getView().findViewById(R.id.tv_day));
        wait(2);
        AAMoveOverEventMessageModel touch = new AAMoveOverEventMessageModel();
        // The touch targets the last non-null point of the day's columnrange data, the latest hour
        // with a reading.
        for (AASeriesElement series : chart.options.series) {
            if ("columnrange".equals(series.type)) {
                touch.index = java.util.Arrays.asList(series.data).indexOf(java.util.Arrays.stream(series.data)
                        .filter(java.util.Objects::nonNull).reduce((a, b) -> b).get());
            }
        }
        // The category is taken from the x axis at the same index, and the fragment's move-over
        // handler is called directly in place of a real touch.
        touch.category = chart.options.xAxis.categories[touch.index];
        info.dataFragmet.chartViewMoveOverEventMessage(chart, touch);

        TextView time = info.dataFragmet.getView().findViewById(R.id.tv_time);
        // The expected label prefix is the reading's hour, formatted as yyyy/MM/dd HH:00- in the
        // China locale, i.e. the start of its hour range.
        String hour = new java.text.SimpleDateFormat("yyyy/MM/dd HH:00-", java.util.Locale.CHINA).format(latest);
        StubServerRule.await(() -> time.getText().toString().startsWith(hour));
        AAChartView levels = info.dataFragmet.getView().findViewById(R.id.lineBloodLevelChartView);
        // 128/82 is 正常 by the app's own 135/85 rule
        StubServerRule.await(() -> levels.options != null && new Gson().toJson(levels.options.series[0].data).startsWith("[0,1,0"));
    }

    @Test
    public void theEnlargedChartShowsTheWeek() throws Exception {
        MainInfoActivity info = openFirstMeasurer();
        trendChart(info);
        // iv_expansion opens the enlarged chart in BigDataActivity.
        StubServerRule.click(info.dataFragmet.getView().findViewById(R.id.iv_expansion));
        Intent intent = shadowOf(info).getNextStartedActivity();
        BigDataActivity big = Robolectric.buildActivity(BigDataActivity.class, intent).setup().get();
        // The week tab there must include the hour-old reading.
        StubServerRule.click(big.findViewById(R.id.tv_week));
        AAChartView chart = big.findViewById(R.id.lineChartView);
        StubServerRule.await(() -> pressure(chart).contains("[82,128]"));
    }

    @Test
    public void knowingAboutBloodPressureOpensTheServersPage() throws Exception {
        MainInfoActivity info = openFirstMeasurer();
        trendChart(info);
        StubServerRule.click(info.dataFragmet.getView().findViewById(R.id.ll_know_blood));
        StubServerRule.await(() -> shadowOf(info).peekNextStartedActivity() != null);
        Intent web = shadowOf(info).getNextStartedActivity();
        assertEquals(WebView2Activity.class.getName(), web.getComponent().getClassName());
        // The link is the stub server's base URL plus files/know.html, so the page is served by
        // the server.
        assertEquals(stub.server.baseUrl() + "files/know.html", web.getStringExtra("url"));
    }

    @Test
    public void theAveragedPointOpensItsReadings() throws Exception {
        // A second reading at the same instant as latest, so the averaged point combines 128/82/70
        // with 152/98/74: systolic (128 + 152) / 2 = 140, pulse (70 + 74) / 2 = 72.
        stub.server.addRecord(SN, "1", latest, 152, 98, 74);
        MainInfoActivity info = openFirstMeasurer();
        trendChart(info);
        StubServerRule.click(info.dataFragmet.getView().findViewById(R.id.rl_trend_level));
        Intent intent = shadowOf(info).getNextStartedActivity();
        assertEquals(BloodInfoAvgActivity.class.getName(), intent.getComponent().getClassName());
        BloodInfoAvgActivity avg = Robolectric.buildActivity(BloodInfoAvgActivity.class, intent).setup().get();
        assertEquals("140", ((TextView) avg.findViewById(R.id.tv_SBP)).getText().toString());
        assertEquals("72", ((TextView) avg.findViewById(R.id.tv_heart_rate)).getText().toString());
        RecyclerView days = avg.findViewById(R.id.recycle);
        // The averaged screen lists the two readings it was built from.
        StubServerRule.await(() -> days.getAdapter().getItemCount() == 2);
        // the chart box is 383:336 at its width, the scale its point is placed by
        View chart = avg.findViewById(R.id.coordinate_view);
        StubServerRule.await(() -> chart.getWidth() > 0 && chart.getHeight() == chart.getWidth() * 336 / 383);
    }

    @Test
    public void theAveragedDayCountsTheReadingsOfItsDay() throws Exception {
        // Midnight of latest's day (hour and minute zeroed, seconds kept) gives a third reading,
        // 136/88/72, on the same day as the hour-old one.
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTimeInMillis(latest);
        day.set(java.util.Calendar.HOUR_OF_DAY, 0);
        day.set(java.util.Calendar.MINUTE, 0);
        stub.server.addRecord(SN, "1", day.getTimeInMillis(), 136, 88, 72);
        // Waits for the card's reading before opening, so the screen is opened with it.
        MainInfoActivity info = openFirstMeasurer(true);
        trendChart(info);
        StubServerRule.click(info.dataFragmet.getView().findViewById(R.id.tv_day));
        wait(2);
        // the card shows the day's average once its period has come
        TextView sbp = info.dataFragmet.getView().findViewById(R.id.tv_SBP);
        // The day average of 128 and 136 is 132. The loop polls for up to ten real seconds, each
        // pass advancing the looper 100 ms, while the 5 ms sleep gives background loads real time
        // to finish.
        for (long end = System.currentTimeMillis() + 10_000; !"132".equals(sbp.getText().toString()); Thread.sleep(5)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        StubServerRule.click(info.dataFragmet.getView().findViewById(R.id.rl_trend_level));
        Intent intent = shadowOf(info).getNextStartedActivity();
        BloodInfoAvgActivity avg = Robolectric.buildActivity(BloodInfoAvgActivity.class, intent).setup().get();
        // The readout counts the day's two readings as 2次测量.
        assertEquals("2次测量", ((TextView) avg.findViewById(R.id.tv_count_top)).getText().toString());
    }
}
