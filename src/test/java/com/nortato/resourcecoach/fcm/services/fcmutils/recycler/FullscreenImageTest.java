/*
 * Robolectric tests of the FullscreenImage activity, opened with the image's address in the
 * "img_address" extra. The first test serves a real PNG from a local HTTP server, waits for Glide
 * to show it, then checks the request the download button queues. The second points at a refused
 * address to get the fallback drawable. It then advances the main looper's clock to check the
 * close button's auto-hide timing, that a press keeps the button visible, and that the button
 * closes the screen.
 */
package com.nortato.resourcecoach.fcm.services.fcmutils.recycler;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.nortato.resourcecoach.Backend;
import com.nortato.resourcecoach.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The full-screen image, its download, and the close button's timing. */
@RunWith(RobolectricTestRunner.class)
public class FullscreenImageTest {

    private static FullscreenImage open(String address) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullscreenImage.class).putExtra("img_address", address);
        // setup() runs create, start and resume, so the layout exists and the image load has begun
        // when this returns.
        return Robolectric.buildActivity(FullscreenImage.class, intent).setup().get();
    }

    @Test
    public void showsImageAndQueuesItsDownload() throws Exception {
        // The app's own camera.png gives real PNG bytes; the path is relative to the working
        // directory, so the tests must run from the module root.
        final byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable-nodpi/camera.png"));
        HttpServer server = Backend.serveImage("/uploads/photo.png", png);
        try {
            String address = "http://127.0.0.1:" + server.getAddress().getPort() + "/uploads/photo.png";
            FullscreenImage screen = open(address);
            assertNull(screen.getSupportActionBar());
            assertNotEquals(0, screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
            final ImageView image = screen.findViewById(R.id.fullscreen_img);
            // Glide loads off the main thread, so the test polls until the image view holds the
            // decoded bitmap drawable.
            Backend.waitFor(() -> image.getDrawable() instanceof GlideBitmapDrawable);
            assertTrue(image.getDrawable() instanceof GlideBitmapDrawable);

            screen.findViewById(R.id.download).performClick();
            ShadowDownloadManager downloads = shadowOf((DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE));
            assertEquals(1, downloads.getRequestCount());
            DownloadManager.Request request = downloads.getRequest(0);
            // The request downloads the same address the screen was opened with.
            assertEquals(address, shadowOf(request).getUri().toString());
            // The file keeps the address's last path segment, photo.png, in a folder under the
            // public Downloads directory.
            assertTrue(shadowOf(request).getDestination().getPath()
                    .endsWith("/" + Environment.DIRECTORY_DOWNLOADS + "/ResourceCoach Image/photo.png"));
            assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, shadowOf(request).getNotificationVisibility());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void closeButtonHidesAfterThreeSecondsUnlessPressedAndCloses() throws Exception {
        // A port that was free and is now closed refuses the connection, so the load fails and the
        // fallback drawable is shown.
        ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        free.close();
        FullscreenImage screen = open("http://127.0.0.1:" + free.getLocalPort() + "/uploads/missing.png");
        final ImageView image = screen.findViewById(R.id.fullscreen_img);
        Backend.waitFor(() -> image.getDrawable() != null);
        assertEquals(R.drawable.ic_profile_article_details, shadowOf(image.getDrawable()).getCreatedFromResId());

        View close = screen.findViewById(R.id.fullscreen_close);
        // The main looper's clock is advanced by hand: at 2.9 s the close button still shows, and
        // at 3.0 s it is gone.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(View.VISIBLE, close.getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, close.getVisibility());

        // Tapping the image shows the button again and starts a new 3 s delay.
        image.performClick();
        assertEquals(View.VISIBLE, close.getVisibility());
        // While pressed, the button stays visible past the full delay; once released, another 3 s
        // hides it.
        close.setPressed(true);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(View.VISIBLE, close.getVisibility());
        close.setPressed(false);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(View.GONE, close.getVisibility());

        // With the button shown again, clicking it finishes the activity.
        image.performClick();
        assertFalse(screen.isFinishing());
        close.performClick();
        assertTrue(screen.isFinishing());
    }
}
