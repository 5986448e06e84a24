/*
 * Robolectric tests that feed push messages to MyFirebaseMessagingService and check what it posts,
 * broadcasts and stores. The push helper starts the service with an Intent whose extras become the
 * message: "from" becomes the sender, "notification_body" a notification payload, and every other
 * extra a data entry. Each test starts signed in. The assertions read the posted notification's
 * title and text and the Intent its PendingIntent would open. Helpers set whether the app's
 * process is in front, serve or refuse images over local HTTP, and build the JSON of chat pushes.
 */
package com.nortato.resourcecoach.fcm.services;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.PowerManager;
import android.support.v4.content.LocalBroadcastManager;

import com.nortato.resourcecoach.Backend;
import com.nortato.resourcecoach.activity.MainActivity;
import com.nortato.resourcecoach.activity.MiniCertificationDetailActivity;
import com.nortato.resourcecoach.activity.SplashActivity;
import com.nortato.resourcecoach.common.Constants;
import com.nortato.resourcecoach.common.SessionManager;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pushes delivered to MyFirebaseMessagingService as the push service delivers them. */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {

    private Context context;
    private NotificationManager manager;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The shadow of this manager lists the notifications the service posts, which only()
        // reads.
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Signing in here means each test starts with a logged-in session; the signed-out test
        // clears the flag itself.
        Backend.signIn(context, "1", Constants.NONSUBSCRIBERTEXT);
    }

    @After
    public void tearDown() {
        // RECEIVERUSERID is static, so the value set in the chat check is reset after each test
        // and leaves no chat partner for the next.
        Constants.RECEIVERUSERID = "";
    }

    /**
     * Extras come in key, value pairs, so an odd count throws at extras[i + 1]. Each call builds a
     * new service, creates it and runs one start command. FirebaseMessagingService turns the
     * Intent's extras into a RemoteMessage and passes it to onMessageReceived on this thread, so
     * work the service does inline is finished when this returns.
     */
    private void push(String... extras) {
        Intent intent = new Intent(context, MyFirebaseMessagingService.class).putExtra("from", "sender");
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    private void inFront(boolean front) {
        // One process named after this package, with foreground or cached importance, replaces the
        // ActivityManager's process list. Any check of the running processes then sees the app in
        // front or in the background.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                context.getPackageName(), 1, new String[]{context.getPackageName()});
        process.importance = front ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    /**
     * Fails unless exactly one notification is showing. Tests that push more than once either
     * cancel all first or expect the newer post to take the old one's place.
     */
    private Notification only() {
        List<Notification> all = shadowOf(manager).getAllNotifications();
        assertEquals(1, all.size());
        return all.get(0);
    }

    private static String text(Notification n, String key) {
        // String.valueOf turns a missing extra into the text "null", so an absent value fails the
        // equality checks instead of throwing.
        return String.valueOf(n.extras.getCharSequence(key));
    }

    private static Intent target(Notification n) {
        // The saved Intent is the one the notification's PendingIntent would start when tapped.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    private static String chat(String receiverId, String message) throws Exception {
        // Builds a chat push's JSON with title "2". The payload keys are spelled as the service
        // reads them, and the image address is expected back as contributter_profile.
        return new JSONObject().put("title", "2").put("message", message).put("image", "http://127.0.0.1/ann.png")
                .put("payload", new JSONObject().put("receiver_userid", receiverId).put("receiver_usename", "Ann")
                        .put("receiver_artical_id", "3")).toString();
    }

    /** A chat push's data as the service hands it on: the nested "data" object. */
    private static JSONObject chatPush(String receiverId) throws Exception {
        // The data here is a parsed object rather than a string extra, so checkingChatLogic can be
        // called directly without the service.
        return new JSONObject().put("data", new JSONObject(chat(receiverId, "Hi")));
    }

    @Test
    public void dataPushShowsTextNotificationOpeningSplash() {
        // A title that is neither "1" nor a quiz status is expected to give a plain notification:
        // a fixed title, the "price" text, and a tap that opens the splash screen.
        push("title", "News", "price", "A new article is out");
        Notification n = only();
        assertEquals("ResourceCoach", text(n, Notification.EXTRA_TITLE));
        assertEquals("A new article is out", text(n, Notification.EXTRA_TEXT));
        assertEquals(SplashActivity.class.getName(), target(n).getComponent().getClassName());
    }

    @Test
    public void userTypeChangeIsStoredAndBroadcastWhenSignedIn() {
        final List<String> received = new ArrayList<>();
        // The receiver collects the "message" extra of each local broadcast with this action.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent.getStringExtra("message"));
            }
        }, new IntentFilter(Constants.LOCAL_NOTIFY_BROADCAST));
        // Title "1" marks a user-type change; while signed in it should be stored, broadcast and
        // still notified.
        push("title", "1", "price", "You are now a subscriber");
        // LocalBroadcastManager delivers sendBroadcast on the main looper, so the receiver runs
        // only once the looper is idled.
        shadowOf(getMainLooper()).idle();
        assertEquals(Collections.singletonList("You are now a subscriber"), received);
        assertEquals("You are now a subscriber", context.getSharedPreferences("UserTypeChangedPref", Context.MODE_PRIVATE)
                .getString("message", null));
        assertEquals(SplashActivity.class.getName(), target(only()).getComponent().getClassName());
    }

    @Test
    public void signedOutUserTypePushOnlyNotifies() {
        // Clearing the login flag is the only difference from the previous test, so the change
        // must now be neither stored nor broadcast.
        new SessionManager(context).setLoginstate(false);
        push("title", "1", "price", "You are now a subscriber");
        assertEquals("You are now a subscriber", text(only(), Notification.EXTRA_TEXT));
        assertEquals(SplashActivity.class.getName(), target(only()).getComponent().getClassName());
        assertTrue(context.getSharedPreferences("UserTypeChangedPref", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void quizPushShowsPictureAndLinksByQuizCount() throws Exception {
        // A 4 by 4 PNG is enough to decode into a large icon.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The image server is stopped right after the push, so the image must already have been
        // fetched while the push was handled.
        HttpServer images = Backend.serveImage("/quiz.png", png.toByteArray());
        try {
            // A quiz_count of "1" with an assessment_id opens the certification detail screen for
            // that id, passed as subcat_id.
            push("status", "2", "title", "Quiz time", "price", "3 new quizzes", "quiz_count", "1", "assessment_id", "42",
                    "image", "http://127.0.0.1:" + images.getAddress().getPort() + "/quiz.png");
        } finally {
            images.stop(0);
        }
        Notification n = only();
        assertEquals("Quiz time", text(n, Notification.EXTRA_TITLE));
        assertEquals("3 new quizzes", text(n, Notification.EXTRA_TEXT));
        assertNotNull(n.getLargeIcon());
        assertEquals(MiniCertificationDetailActivity.class.getName(), target(n).getComponent().getClassName());
        assertEquals("42", target(n).getStringExtra("subcat_id"));

        // Binding port 0 picks a free port. Closing it at once leaves an address that refuses
        // connections, so the image fetch fails and no large icon is set.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        String noImage = "http://127.0.0.1:" + closed.getLocalPort() + "/quiz.png";
        closed.close();
        // A quiz_count of 3 opens the main screen on the certification fragment, and this second
        // post still leaves a single notification.
        push("status", "2", "title", "Quiz time", "price", "3 new quizzes", "quiz_count", "3", "image", noImage);
        n = only();
        assertNull(n.getLargeIcon());
        assertEquals(MainActivity.class.getName(), target(n).getComponent().getClassName());
        assertEquals(Constants.MiniCertificationFragment, target(n).getStringExtra("frgToLoad"));

        // A count of 0, and next no count at all, fall back to the splash screen.
        push("status", "2", "title", "Quiz time", "price", "3 new quizzes", "quiz_count", "0", "image", noImage);
        assertEquals(SplashActivity.class.getName(), target(only()).getComponent().getClassName());
        manager.cancelAll();
        push("status", "2", "title", "Quiz time", "price", "3 new quizzes", "image", noImage);
        assertEquals(SplashActivity.class.getName(), target(only()).getComponent().getClassName());
    }

    @Test
    public void chatPushNotifiesInBackgroundOrWithScreenOff() throws Exception {
        // With the app in the background, a chat push is expected to notify, titled with the
        // receiver's name. Its tap opens the main screen with the partner's id, name, article and
        // profile image.
        inFront(false);
        push("data", chat("7", "Hello there"));
        Notification n = only();
        assertEquals("Ann", text(n, Notification.EXTRA_TITLE));
        assertEquals("Hello there", text(n, Notification.EXTRA_TEXT));
        Intent open = target(n);
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("7", open.getStringExtra("contributter_user_id"));
        assertEquals("Ann", open.getStringExtra("contributter_name"));
        assertEquals("3", open.getStringExtra("article_id"));
        assertEquals("http://127.0.0.1/ann.png", open.getStringExtra("contributter_profile"));
        assertTrue(open.getBooleanExtra("isFromNotification", false));

        manager.cancelAll();
        inFront(true);
        // In front but with the screen not interactive, the push is still expected to notify.
        shadowOf((PowerManager) context.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        // A message that starts with chatImagecheckstr is expected to show the fixed chatMessage
        // text rather than the address.
        push("data", chat("7", Constants.chatImagecheckstr + "/photo.jpg"));
        assertEquals(Constants.chatMessage, text(only(), Notification.EXTRA_TEXT));

        manager.cancelAll();
        // Under the same foreground, screen-off conditions, an empty message and the literal text
        // "null" must post nothing.
        push("data", chat("7", ""));
        push("data", chat("7", "null"));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void chatCheckAndActivityInFront() throws Exception {
        MessageNotifications check = new MessageNotifications(context);
        // Before RECEIVERUSERID is set here, a push with an empty receiver id counts as not
        // chatting.
        assertEquals("ISNOTCHATING", check.checkingChatLogic(context, chatPush("")));
        // ISCHATING is expected only when the push's receiver_userid equals RECEIVERUSERID, so 7
        // matches and 8 does not.
        Constants.RECEIVERUSERID = "7";
        assertEquals("ISCHATING", check.checkingChatLogic(context, chatPush("7")));
        assertEquals("ISNOTCHATING", check.checkingChatLogic(context, chatPush("8")));

        // No activity has been started yet, so there is no current activity name; once setup
        // resumes one, its class name is returned.
        assertNull(check.CurrentActivityInfo());
        Robolectric.buildActivity(MiniCertificationDetailActivity.class).setup();
        assertEquals(MiniCertificationDetailActivity.class.getName(), check.CurrentActivityInfo());
    }

    @Test
    public void notificationPayloadPlaysSoundOnlyInFront() throws Exception {
        final List<MediaPlayer> players = new ArrayList<>();
        // The listener records every MediaPlayer created while pushes are handled.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // ShadowMediaPlayer plays only data sources it has media info for, so the default
        // notification sound is registered with a 500 ms duration. The ring stream volume is then
        // set to 5 so it is not zero.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        // In the background, a push with only a notification body is expected to create no player;
        // in front, it should start one playing.
        inFront(false);
        push("notification_body", "Hello");
        assertTrue(players.isEmpty());
        inFront(true);
        push("notification_body", "Hello");
        assertTrue(players.get(0).isPlaying());
    }
}
