/*
 * The main method restarts the backend and runs the single Launch test through JUnitCore. It
 * prints each failure trace and exits with 0 on success, 1 otherwise. Launch signs in before
 * building SplashActivity, then builds MainActivity from the intent the splash started. It waits
 * for the list to get rows, then walks the visible view tree and draws the decor view into a
 * bitmap. Order matters: the backend and the sign-in must exist before the activities start.
 */
package com.nortato.resourcecoach;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortato.resourcecoach.activity.MainActivity;
import com.nortato.resourcecoach.activity.SplashActivity;
import com.nortato.resourcecoach.common.Constants;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the stand-in backend, then launches the app under
 * Robolectric through its launcher intent, signed in as the backend's user 1, prints the main
 * screen's views with their texts and writes a PNG of it to target/screen.png.
 */
public class AppLauncher {

    public static void main(String[] args) throws Exception {
        // Must come first, so the activities' calls find a running backend on the configured port.
        Backend.restart();
        System.out.println("Stand-in backend on " + Constants.BASE_URL_DOMAIN);
        // Running through JUnitCore lets RobolectricTestRunner set up the Android environment,
        // which a plain main method lacks.
        Result result = JUnitCore.runClasses(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit code lets a script tell whether the launch failed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Native graphics mode makes draw produce real pixels. At xhdpi (density 2) the 360x640 dp
     * screen is 720x1280 px.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Launch {

        @Test
        public void launch() throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            // Signing in before the splash runs makes it go on to MainActivity as a signed-in
            // non-subscriber.
            Backend.signIn(context, "1", Constants.NONSUBSCRIBERTEXT);
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
            // The splash is never shown on its own; MainActivity is built from the exact intent it
            // tried to start.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
            final View list = main.findViewById(R.id.lv_swipe_listview);
            // Waits up to 200 rounds of 25 ms (about 5 s) for the sequences list to lay out at
            // least one row. It goes on even if none appear.
            Backend.waitFor(() -> ((ViewGroup) list).getChildCount() > 0);

            View screen = main.getWindow().getDecorView();
            System.out.println("Screen of " + main.getClass().getSimpleName() + ":");
            print(screen, "  ");
            // The bitmap takes the decor view's laid-out size, so it matches the configured
            // screen.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Wrote target/screen.png");
        }

        /**
         * Recursive, depth-first, two spaces deeper per level. A view that is not VISIBLE is
         * skipped along with its whole subtree.
         */
        private static void print(View view, String indent) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // Views without an id have getId() == View.NO_ID (-1), so only positive ids are looked
            // up by resource name.
            String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
            // Buttons and EditTexts are TextViews too, so their texts are printed as well.
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i), indent + "  ");
                }
            }
        }
    }
}
