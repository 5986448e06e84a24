/*
 * Each test starts with a fresh backend and user 1 signed in as a non-subscriber. The single test
 * follows one flow: launcher intent to SplashActivity, then the MainActivity it starts. It waits
 * for the backend's two sequences, switches to bookmarks and checks the two folders and the hidden
 * search item. It then switches to trainers and checks three items and the fragment shown.
 */
package com.nortato.resourcecoach.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.nortato.resourcecoach.Backend;
import com.nortato.resourcecoach.R;
import com.nortato.resourcecoach.activity.trainers.TrainersFragment;
import com.nortato.resourcecoach.common.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** From the launcher to the main screen's sequences, and the menu switching screens. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() throws Exception {
        // A fresh backend from its data file, so deletions or changes from other tests don't leak
        // into the counts asserted here.
        Backend.restart();
        Backend.signIn(RuntimeEnvironment.getApplication(), "1", Constants.NONSUBSCRIBERTEXT);
    }

    @Test
    public void launcherOpensSequencesAndMenuSwitchesScreens() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() drives the splash through create, start and resume, which is where it starts the
        // next screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself, so Back from the main screen does not return to it.
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        final ListView sequences = main.findViewById(R.id.lv_swipe_listview);
        // The adapter is set only after the background call returns, so both null and the count
        // are checked while the main looper is pumped.
        Backend.waitFor(() -> sequences.getAdapter() != null && sequences.getAdapter().getCount() == 2);
        assertEquals(2, sequences.getAdapter().getCount());
        // Passing null as convertView makes the adapter inflate a fresh row, which works even
        // before the list has laid out children.
        TextView title = sequences.getAdapter().getView(0, null, sequences).findViewById(R.id.lblListItem);
        assertEquals("Leading your first team", title.getText().toString());

        ShadowActivity shadowMain = shadowOf(main);
        // clickMenuItem returns true only when the menu handled the item.
        assertTrue(shadowMain.clickMenuItem(R.id.action_bookmarks));
        // Runs the fragment transaction posted by the menu click before the grid is looked up.
        shadowOf(getMainLooper()).idle();
        final GridView folders = main.findViewById(R.id.grid_view_bookmarks_folder);
        Backend.waitFor(() -> folders.getAdapter() != null && folders.getAdapter().getCount() == 2);
        assertEquals(2, folders.getAdapter().getCount());
        Toolbar actionBar = main.findViewById(android.support.v7.appcompat.R.id.action_bar);
        // The search action is hidden while the bookmark folders are shown.
        assertFalse(actionBar.getMenu().findItem(R.id.action_search).isVisible());

        assertTrue(shadowMain.clickMenuItem(R.id.action_trainers));
        shadowOf(getMainLooper()).idle();
        final RecyclerView trainers = main.findViewById(R.id.rv_trainers_all);
        // Only the adapter's presence is awaited; the count of three is asserted once it is set.
        Backend.waitFor(() -> trainers.getAdapter() != null);
        assertEquals(3, trainers.getAdapter().getItemCount());
        // The trainers screen replaces what main_container shows, so the current fragment there
        // must be TrainersFragment.
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(shown instanceof TrainersFragment);
    }
}
