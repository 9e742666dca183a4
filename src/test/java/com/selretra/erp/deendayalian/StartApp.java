package com.selretra.erp.deendayalian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * The app's start (README): the stand-in service up, the manifest's launcher activity started through
 * its MAIN/LAUNCHER intent, the looper run, each activity the app starts launched in turn; a screenshot
 * and the visible texts of every screen it reaches are saved under target/start/. Not part of the tests:
 * run it with {@code mvn test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp extends AppRun {

    @Test
    public void start() throws Exception {
        Path out = Paths.get("target", "start");
        Files.createDirectories(out);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first activity matching MAIN/LAUNCHER is taken; with none declared, get(0) throws
        // IndexOutOfBoundsException before anything starts.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        // Naming the class makes the intent explicit, so the launcher activity gets the same
        // intent a home screen would send.
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        @SuppressWarnings("unchecked")
        Activity screen = launch((Class<? extends Activity>) Class.forName(info.activityInfo.name), launcher);
        // Each pass gets 4 seconds of looper time before its screen is captured.
        for (int n = 1; screen != null; n++) {
            runFor(Duration.ofSeconds(4));
            save(screen, out, n);
            Activity current = screen;
            // The walk stops at the first screen that started nothing; next is only called once an
            // activity is known to be pending.
            screen = shadowOf(current).peekNextStartedActivity() == null ? null : next(current);
        }
    }

    private void save(Activity activity, Path out, int n) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The two-digit index keeps the files in visit order when sorted by name, e.g.
        // "01-SplashActivity" before "02-…".
        String name = String.format("%02d-%s", n, activity.getClass().getSimpleName());
        // createBitmap throws on a zero width or height, so the decor view must already have been
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(out.resolve(name + ".png").toFile())) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        // The .txt file holds one visible text per line, in the order texts returns them.
        Files.write(out.resolve(name + ".txt"), String.join("\n", texts(root)).getBytes(StandardCharsets.UTF_8));
        System.out.println("screen " + name + ": " + texts(root));
    }
}
