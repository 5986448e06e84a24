/*
 * Each test restarts the backend and clears LocalBroadcastManager's singleton, then signs in with
 * its own user and builds MainActivity through open. loaded waits for the backend's two sequences.
 * pulled calls the swipe listener directly and waits for a new adapter, because the spinner's end
 * animation does not run here. The tests cover rows, fonts and tap-through, the signed-out empty
 * view, the offline dialog, and a user-type push. That push must show one dialog whose OK reloads
 * the user through UserTypeRequst.
 */
package com.nortato.resourcecoach.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nortato.resourcecoach.Backend;
import com.nortato.resourcecoach.R;
import com.nortato.resourcecoach.common.Constants;
import com.nortato.resourcecoach.common.SessionManager;
import com.nortato.resourcecoach.dialog.Standard_Dialog;
import com.nortato.resourcecoach.fcm.services.MyFirebaseMessagingService;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sequences screen inside MainActivity, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class SequenceFragmentTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        // Each test signs in itself, since the user id and login state differ between tests.
        Backend.restart();
        // Screens of earlier tests were never stopped: the app's next broadcast manager holds none of their receivers.
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
    }

    /**
     * Built without the launcher intent, so no splash runs; the list is looked up right after
     * setup.
     */
    private void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = main.findViewById(R.id.lv_swipe_listview);
    }

    /**
     * Waits for both backend sequences, then asserts the count so a timeout fails here.
     */
    private void loaded() throws Exception {
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals(2, list.getAdapter().getCount());
    }

    /** Checks the no-network dialog (title, message, OK only) and closes it with OK. */
    static void okNoNetworkDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("ResourceCoach", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("No network connection. Please check your internet and try again.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // A GONE negative button means the dialog offers OK only.
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void listShowsRowsReloadsOnPullAndOpensTappedSequence() throws Exception {
        Backend.signIn(context, "1", Constants.NONSUBSCRIBERTEXT);
        open();
        loaded();
        String[][] rows = {{"Leading your first team", "Posted on: 2 days ago"}, {"Giving useful feedback", "Posted on: 1 week ago"}};
        // Checks the first two laid-out children against the expected title and posted-on text and
        // their Roboto fonts.
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.lblListItem);
            TextView posted = row.findViewById(R.id.tv_item_posted_on);
            assertEquals(rows[i][0], title.getText().toString());
            assertEquals(rows[i][1], posted.getText().toString());
            // Compares with typefaces loaded from the same asset file, so a wrong font file fails.
            assertEquals(Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf"), title.getTypeface());
            assertEquals(Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf"), posted.getTypeface());
        }

        // A pull starts the spinner; its end (an animation not run here) calls the listener.
        SwipeRefreshLayout swipe = main.findViewById(R.id.sryt_swipe_listview);
        // One down time is shared by all four events, as in a single gesture.
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            // The finger moves down from y=10 through 140 and 270 to 400 px, a 390 px drag that
            // passes the refresh trigger distance.
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], 50, 10 + i * 130, 0));
        }
        assertTrue(swipe.isRefreshing());
        // Kept to prove the pull installed a new adapter rather than changing the old one.
        final ListAdapter before = list.getAdapter();
        pulled();
        assertFalse(swipe.isRefreshing());
        assertNotSame(before, list.getAdapter());
        assertEquals(2, list.getAdapter().getCount());

        // Taps position 1, whose sequence has id "12" in the backend's data. The id is passed as a
        // String extra.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SequenceListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("12", started.getStringExtra("sequence_id"));
    }

    /** The end of a pull, as the spinner's listener gets it, and the reload that follows. */
    private void pulled() throws Exception {
        SwipeRefreshLayout swipe = main.findViewById(R.id.sryt_swipe_listview);
        // The listener is read from SwipeRefreshLayout's private field, since the pull's animation
        // never ends here.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        final ListAdapter before = list.getAdapter();
        // Runs main-thread tasks delayed up to one second after onRefresh.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Done when the reload has set a new adapter instance.
        Backend.waitFor(() -> list.getAdapter() != before);
    }

    @Test
    public void signedOutSendsNoUserAndShowsNoSequenceView() throws Exception {
        Backend.signIn(context, "1", Constants.NONSUBSCRIBERTEXT);
        // The stored user answer stays, but the login state is false, so no user is sent.
        new SessionManager(context).setLoginstate(false);
        open();
        final TextView empty = main.findViewById(R.id.textview);
        Backend.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("No sequence available", empty.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.imageView).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.sryt_swipe_listview).getVisibility());
        // No adapter is set, so no rows from the answer are shown.
        assertNull(list.getAdapter());
    }

    @Test
    public void offlineShowsNoNetworkDialogThatOkCloses() throws Exception {
        // Offline from the start, so the dialog comes from MainActivity's first load.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Backend.signIn(context, "1", Constants.NONSUBSCRIBERTEXT);
        open();
        shadowOf(getMainLooper()).idle();
        okNoNetworkDialog();
        // Closing the dialog loads nothing.
        assertNull(list.getAdapter());
    }

    @Test
    public void userTypePushShowsDialogWhoseOkClearsItAndReloadsUser() throws Exception {
        // User 2 is the one whose reloaded record names "Ben Cole" below.
        Backend.signIn(context, "2", Constants.NONSUBSCRIBERTEXT);
        open();
        loaded();
        // Two reloads, to check that repeated loads don't add extra dialogs.
        pulled();
        pulled();
        // Push extras: "title" "1" together with the message in "price".
        Intent push = new Intent().putExtra("title", "1").putExtra("price", "You are now a subscriber");
        // startCommand with the push intent runs the service's handling of the message.
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
        shadowOf(getMainLooper()).idle();
        // The service stores the message for the screen to show.
        assertEquals("You are now a subscriber", context.getSharedPreferences("UserTypeChangedPref", Context.MODE_PRIVATE).getString("message", null));

        // One dialog, however often the list was reloaded.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof Standard_Dialog).count());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You are now a subscriber", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // OK must close the dialog, clear the stored message and start UserTypeRequst to reload
        // the user.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(context.getSharedPreferences("UserTypeChangedPref", Context.MODE_PRIVATE).getAll().isEmpty());
        final SharedPreferences pref = context.getSharedPreferences(context.getString(R.string.preference_file_key), 0);
        // Waits until the reloaded answer replaces the signed-in one; only the backend's record
        // holds that name.
        Backend.waitFor(() -> pref.getString("UserResponse", "").contains("Ben Cole"));
        JSONObject data = new JSONObject(pref.getString("UserResponse", null)).getJSONObject("response").getJSONObject("data");
        // The reloaded record carries the new type while keeping the same user id "2".
        assertEquals("subscriber", data.getString("login_usertype"));
        assertEquals("2", data.getJSONObject("userdata").getString("id"));
    }
}
