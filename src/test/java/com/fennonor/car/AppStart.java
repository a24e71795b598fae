/*
 * Runs the app as a user would see it: it starts the ApiServer by hand, signs in seed user 10001,
 * launches the manifest's launcher activity and waits for the unread-message badge. It then
 * renders the window to a PNG and prints the texts that are shown. launch and shownTexts are also
 * used by MainActivityTest.
 */
package com.fennonor.car;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.server.ApiServer;

/**
 * The start (README): runs the app from its manifest's launcher activity in Robolectric against
 * the API server stand-in on a free localhost port, signed in as seed user 10001; writes
 * target/main-screen.png and prints the texts the main screen shows. Not part of `mvn test`: run
 * it with `mvn -B test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ApiServer server = new ApiServer();
        // The server is started by hand here rather than as a rule, so start returns the URL to
        // print. The finally block shuts it down even when a step fails.
        String url = server.start();
        try {
            TestSupport.signIn(context, server, "10001");
            Activity main = launch();
            View badge = main.findViewById(R.id.msgBadge);
            // The badge only turns visible once the unread count has arrived, so the screenshot
            // shows loaded content.
            TestSupport.idleUntil(() -> badge.getVisibility() == View.VISIBLE);

            View root = main.getWindow().getDecorView();
            // The bitmap takes the laid-out size of the decor view. NATIVE graphics mode makes
            // draw produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/main-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("API server stand-in: " + url);
            System.out.println("Main screen: " + png.getAbsolutePath());
            System.out.println("Texts: " + String.join(" | ", shownTexts(root, new ArrayList<>())));
        } finally {
            server.shutdown();
        }
    }

    /** Starts the launcher activity that the manifest names, as the device's launcher does. */
    public static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage finds the activity that has the launcher filter. Its class is
        // loaded by name, and setup then takes it through create, start and resume with that same
        // intent.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
    }

    /** The texts of the shown text views under view, in drawing order. */
    public static List<String> shownTexts(View view, List<String> texts) {
        // isShown requires this view and all its ancestors to be visible, so text in hidden
        // subtrees is skipped. A parent's text comes before its children's, depth first.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        // The loop condition also tests the view's type, so a view that is not a ViewGroup runs no
        // iteration.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shownTexts(((ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }
}
