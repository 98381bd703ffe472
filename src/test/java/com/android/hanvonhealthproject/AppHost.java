/*
 * Feeds the seed files to the server, starts it and routes the app to it through system
 * properties, then takes the launcher activity through its lifecycle on the main looper. The
 * properties are set before any activity runs because createApi reads the base URL at each call.
 * The finally block stops the server whatever the launch does. Text output walks the view tree
 * depth first, and the picture is rendered off-screen into a bitmap.
 */
package com.android.hanvonhealthproject;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.xu_mvp_library.net.RxService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import bpserver.BpServerStub;

/**
 * The host's part of a start, under Robolectric: starts the stand-in server with the seeded
 * members, points the app at it, launches the launcher activity, prints the texts on the screen
 * and writes a PNG of it (target/screen.png, or -Dhost.png). Run it with the README's start
 * command; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    @Test
    public void start() throws Exception {
        BpServerStub server = new BpServerStub();
        // Paths are relative to the working directory, so the run must start in the directory that
        // holds stubs. A missing file aborts before the server starts.
        try (Reader seed = Files.newBufferedReader(Paths.get("stubs/server/seed/members.json"), StandardCharsets.UTF_8)) {
            server.seed(seed);
        }
        try (Reader regions = Files.newBufferedReader(Paths.get("stubs/server/seed/regions.json"), StandardCharsets.UTF_8)) {
            server.seedRegions(regions);
        }
        try (Reader medicines = Files.newBufferedReader(Paths.get("stubs/server/seed/medicines.json"), StandardCharsets.UTF_8)) {
            server.seedMedicines(medicines);
        }
        try (Reader images = Files.newBufferedReader(Paths.get("stubs/server/seed/gender-images.json"), StandardCharsets.UTF_8)) {
            server.seedGenderImages(images);
        }
        try (Reader chat = Files.newBufferedReader(Paths.get("stubs/server/seed/chat.json"), StandardCharsets.UTF_8)) {
            server.seedChat(chat);
        }
        // The stub.port property picks the port, with 0 passed when it is unset. The returned base
        // URL is what the app gets.
        String baseUrl = server.start(Integer.getInteger("stub.port", 0));
        System.setProperty(RxService.API_BASE_URL_PROPERTY, baseUrl);
        // The signing secret comes from a system property when one is set, otherwise from a
        // built-in default.
        System.setProperty(com.android.hanvonhealthproject.utils.GetChatSign.SECRET_PROPERTY, System.getProperty("hanvon.model.secret", "stand-in-secret"));
        System.out.println("stand-in server at " + baseUrl);
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // Resolves the activity the manifest marks as launcher; asSubclass throws if that
            // class is not an Activity.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the activity through create, start, resume and visible. Idling the main
            // looper then runs whatever has been posted to the main thread so far.
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            System.out.println("screen: " + launcher.getName());
            printTexts(root);
            screenshot(root, System.getProperty("host.png", "target/screen.png"));
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text wins over hint, and a hint is printed in brackets. A view with neither prints
            // nothing.
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            } else if (hint != null && hint.length() > 0) {
                System.out.println("  [" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void screenshot(View root, String path) throws Exception {
        // 720 by 1280 pixels is the configured 360 by 640 dp screen at xhdpi's density of 2.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, because FileOutputStream does not create it.
        try (OutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + path);
    }
}
