/*
 * Walks the app under Robolectric for at most five screens. Each launch intent builds its activity
 * through setup, the main looper runs 500 ms, and printTexts then walks the window's view tree for
 * visible text. The whole decor view is then drawn into a PNG. After that, the loop polls
 * TestSupport.nextScreen until the screen reports an intent it started, and follows that intent.
 */
package com.privitra.altimeter;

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

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import webservice.WebServiceStandIn;

/**
 * The README's start command: Robolectric hosts the app as Android would. It resolves the launcher
 * activity from the manifest, runs it inside the manifest's application class, lets the main looper
 * run until the next screen is started, and prints each screen's visible texts and writes its PNG
 * to target/screens. Not part of the test run (its name is no test's).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppStart {
    @Test
    public void start() throws Exception {
        // These three calls run before the first activity is built, so what they set is in place
        // when the launcher screen starts.
        TestSupport.newProcess();
        WebServiceStandIn.start();
        TestSupport.online(true);
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("application " + app.getClass().getName());
        // getLaunchIntentForPackage resolves the manifest's launcher activity; a null intent ends
        // the loop before any screen is built.
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        // The loop stops after five screens, or earlier when a screen starts nothing within the
        // polling window below.
        for (int screen = 1; next != null && screen <= 5; screen++) {
            // The class is loaded by the component's class name, so the intent must name an
            // explicit activity class.
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            // 500 ms of looper time lets posted startup work run before texts and pixels are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            View root = activity.getWindow().getDecorView();
            System.out.println("== screen " + screen + ": " + type.getSimpleName());
            printTexts(root);
            File png = new File(dir, screen + "-" + type.getSimpleName() + ".png");
            // A window that is not laid out yet has width or height 0, which createBitmap rejects;
            // Math.max turns that case into a 1×1 image.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 has no effect on the file.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   png " + png.getPath());
            next = null;
            // Allows up to 300 rounds of 10 ms wall time plus 100 ms looper time, about 3 s real
            // and 30 s simulated. Sleeping first lets background threads post their results before
            // the looper runs them.
            for (int step = 0; step < 300 && next == null; step++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = TestSupport.nextScreen(activity);
            }
        }
    }

    private static void printTexts(View view) {
        // An INVISIBLE or GONE view is skipped together with its whole subtree, so hidden children
        // are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   \"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
