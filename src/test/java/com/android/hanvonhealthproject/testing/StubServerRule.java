/*
 * Before each test, seeds the server from four JSON files whose paths are resolved against the
 * working directory. It then starts the server and publishes its base URL and the chat signing
 * value as system properties the app reads. It also resets the static tap guard and the four
 * static chart selections, which would otherwise keep values from an earlier test. after() stops
 * the server and clears both properties. click and await let the main looper run posted work while
 * replies arrive from other threads.
 */
package com.android.hanvonhealthproject.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.xu_mvp_library.net.RxService;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import bpserver.BpServerStub;

/** Runs the stand-in server for one test and points the app's base URL at it. */
public class StubServerRule extends ExternalResource {

    public final BpServerStub server = new BpServerStub();

    @Override
    protected void before() throws Throwable {
        try (java.io.Reader regions = java.nio.file.Files.newBufferedReader(
                java.nio.file.Paths.get("stubs/server/seed/regions.json"), java.nio.charset.StandardCharsets.UTF_8)) {
            server.seedRegions(regions);
        }
        try (java.io.Reader medicines = java.nio.file.Files.newBufferedReader(
                java.nio.file.Paths.get("stubs/server/seed/medicines.json"), java.nio.charset.StandardCharsets.UTF_8)) {
            server.seedMedicines(medicines);
        }
        try (java.io.Reader images = java.nio.file.Files.newBufferedReader(
                java.nio.file.Paths.get("stubs/server/seed/gender-images.json"), java.nio.charset.StandardCharsets.UTF_8)) {
            server.seedGenderImages(images);
        }
        try (java.io.Reader chat = java.nio.file.Files.newBufferedReader(
                java.nio.file.Paths.get("stubs/server/seed/chat.json"), java.nio.charset.StandardCharsets.UTF_8)) {
            server.seedChat(chat);
        }
        // Whatever start returns becomes the base URL, and it is set before the test builds any
        // screen.
        System.setProperty(RxService.API_BASE_URL_PROPERTY, server.start(0));
        System.setProperty(com.android.hanvonhealthproject.utils.GetChatSign.SECRET_PROPERTY, "stand-in-secret");
        // A new test is a new process: the app's double-tap guard forgets the last tap.
        java.lang.reflect.Field lastClick = com.android.hanvonhealthproject.utils.ToolsUtil.class.getDeclaredField("sLastClick");
        lastClick.setAccessible(true);
        // Half of Long.MIN_VALUE keeps any current time minus it below Long.MAX_VALUE, where
        // Long.MIN_VALUE itself would wrap to a negative difference.
        lastClick.setLong(null, Long.MIN_VALUE / 2);
        // ... and the points picked on the charts
        com.android.hanvonhealthproject.utils.Constants.mHourSelectTime = "";
        com.android.hanvonhealthproject.utils.Constants.mDaySelectTime = "";
        com.android.hanvonhealthproject.utils.Constants.mWeekSelectTime = "";
        com.android.hanvonhealthproject.utils.Constants.mMonthSelectTime = "";
    }

    @Override
    protected void after() {
        // Stopped before the property is cleared, so no later test can reach this server through a
        // leftover URL.
        server.stop();
        System.clearProperty(RxService.API_BASE_URL_PROPERTY);
        System.clearProperty(com.android.hanvonhealthproject.utils.GetChatSign.SECRET_PROPERTY);
    }

    /** Taps a view, then lets the main looper run what the tap posted (the tap guard's reset). */
    public static void click(android.view.View view) {
        view.performClick();
        // idle() runs only tasks already due and does not move the looper clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time. The condition is checked before each idle, so a
        // condition that already holds returns at once.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep gives work on other threads, such as server replies, time to post
            // results before the next idle.
            Thread.sleep(5);
        }
    }
}
