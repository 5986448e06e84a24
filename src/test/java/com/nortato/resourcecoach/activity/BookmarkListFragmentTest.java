/*
 * Each test starts with a fresh backend and user 1 signed in. openFolders builds MainActivity and
 * switches to the bookmarks grid. showsFolders waits for the grid to hold given folder names in
 * order, and confirmDelete opens the delete dialog of a row. Later steps swap the backend for
 * fixed answers with Backend.answerAll. They check how error answers, empty lists, late answers
 * and no network are shown. main and grid are reset by each openFolders, so helpers must run after
 * it.
 */
package com.nortato.resourcecoach.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortato.resourcecoach.Backend;
import com.nortato.resourcecoach.R;
import com.nortato.resourcecoach.common.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bookmark folders screen inside MainActivity, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkListFragmentTest {

    /**
     * The Robolectric application, shared by the activity, preferences and the connectivity
     * shadow.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private GridView grid;

    @Before
    public void setUp() throws Exception {
        Backend.restart();
        Backend.signIn(context, "1", Constants.NONSUBSCRIBERTEXT);
    }

    /**
     * Built without the launcher intent, so it skips the splash. Clicking the bookmarks item and
     * idling shows the grid before it is looked up.
     */
    private void openFolders() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_bookmarks);
        shadowOf(getMainLooper()).idle();
        grid = main.findViewById(R.id.grid_view_bookmarks_folder);
    }

    /** Waits for the grid to hold just these folders, in order. */
    private void showsFolders(String... names) throws Exception {
        // Waits for the exact count, not just an adapter, because a reload after a delete replaces
        // the list.
        Backend.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == names.length);
        assertEquals(names.length, grid.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            // Names come from the laid-out child views, so the rows must already be on screen.
            assertEquals(names[i], ((TextView) row(i).findViewById(R.id.tv_folder_name)).getText().toString());
        }
    }

    private View row(int i) {
        // getChildAt counts only laid-out children, which covers every folder here since the lists
        // are short.
        return grid.getChildAt(i);
    }

    @Test
    public void gridShowsFoldersWhoseIconOpensTheFolder() throws Exception {
        openFolders();
        showsFolders("Management", "Sales");
        View sales = row(1);
        // The close icon stays visible on a folder that is not the first.
        assertEquals(View.VISIBLE, sales.findViewById(R.id.ic_close).getVisibility());
        sales.findViewById(R.id.ic_folder).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(BookmarkedArticleListActivity.class.getName(), started.getComponent().getClassName());
        // Tapping the folder icon passes the folder's id as a String extra. Sales has id "22" in
        // the backend's data.
        assertEquals("22", started.getStringExtra("folderId"));
    }

    /**
     * Taps the row's close icon and returns the confirmation dialog, which must be showing. The
     * idle lets the dialog appear.
     */
    private AlertDialog confirmDelete(int position) {
        row(position).findViewById(R.id.ic_close).performClick();
        shadowOf(getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        return confirm;
    }

    @Test
    public void closeIconConfirmsDeleteOnServerAndDeletingTheLastShowsEmptyView() throws Exception {
        openFolders();
        showsFolders("Management", "Sales");
        AlertDialog confirm = confirmDelete(1);
        // The buttons sit in a vertical LinearLayout, i.e. they are stacked.
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) confirm.getButton(AlertDialog.BUTTON_POSITIVE).getParent()).getOrientation());
        assertEquals("Cancel", confirm.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // Cancel only closes the dialog; the server keeps both folders, which the next step relies
        // on.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(confirm.isShowing());

        // The reload shows the server's folders: Management deleted, Sales kept by Cancel.
        confirmDelete(0).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        showsFolders("Sales");
        assertEquals("Folder deleted successfully", ShadowToast.getTextOfLatestToast());

        // Deleting the remaining Sales folder leaves none.
        confirmDelete(0).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        final TextView empty = main.findViewById(R.id.textview);
        Backend.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("No bookmark folder available", empty.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.imageView).getVisibility());
        // With no folders, the grid is hidden and the empty text and image are shown in its place.
        assertEquals(View.GONE, grid.getVisibility());
    }

    /** Whether a full-screen progress overlay is still up. */
    private static boolean overlayShowing() {
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof ProgressDialog && shown.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** A delete's answer that is also a folder list, with these folders. */
    private static String deleted(String folders) {
        // Builds a success answer whose bookmark_data array holds the given entries. deleted("")
        // gives an empty array, meaning no folders left.
        return "{\"response\":{\"status\":\"1\",\"message\":\"Folder deleted successfully\",\"data\":{\"bookmark_data\":[" + folders + "]}}}";
    }

    @Test
    public void errorAnswersOnlyCloseTheOverlayAndAnEmptyListShowsTheEmptyView() throws Exception {
        openFolders();
        showsFolders("Management", "Sales");
        // Every call now gets HTTP 500 with an empty body.
        Backend.answerAll(500, "", 0);
        confirmDelete(0).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The overlay must close even though the answer is an error.
        Backend.waitFor(() -> !overlayShowing());
        assertFalse(overlayShowing());
        // The error answer leaves the grid as it was, with both folders still shown.
        showsFolders("Management", "Sales");

        // A reload that succeeds with no folders left shows the empty view.
        Backend.answerAll(200, deleted(""), 0);
        // The delete gets status "1" with an empty folder list, which switches to the empty view.
        confirmDelete(0).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        final TextView empty = main.findViewById(R.id.textview);
        Backend.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, grid.getVisibility());
        assertFalse(overlayShowing());

        Backend.answerAll(500, "", 0);
        // A fresh screen whose first load fails closes its overlay and never sets an adapter.
        openFolders();
        Backend.waitFor(() -> !overlayShowing());
        assertFalse(overlayShowing());
        assertNull(grid.getAdapter());
    }

    @Test
    public void answersThatComeAfterTheUserLeftAreDropped() throws Exception {
        openFolders();
        showsFolders("Management", "Sales");
        // The answer arrives 300 ms late, after the user has left the screen.
        Backend.answerAll(200, deleted("{\"folder_id\":\"22\",\"folder_name\":\"Sales\"}"), 300);
        confirmDelete(0).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the click's main-thread work, which sends the delete request.
        shadowOf(getMainLooper()).idle();
        // Before any answer, the user goes to the sequences, the folders and then the trainers.
        shadowOf(main).clickMenuItem(R.id.action_sequences);
        shadowOf(main).clickMenuItem(R.id.action_bookmarks);
        shadowOf(main).clickMenuItem(R.id.action_trainers);
        // Pumps the main looper while the late answer arrives. The overlay must not stay up on the
        // new screen.
        Backend.waitFor(() -> !overlayShowing());
        assertFalse(overlayShowing());
        // No toast means the late success answer was not acted on.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void offlineShowsNoNetworkDialogThatOkCloses() throws Exception {
        // With no active network the app treats the device as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // MainActivity's own start shows a no-network dialog first. Dismissing it makes the
        // folders' dialog the latest one checked below.
        ShadowDialog.getLatestDialog().dismiss();
        openFolders();
        // The folders screen shows the same dialog as the sequences screen, so the shared check is
        // reused.
        SequenceFragmentTest.okNoNetworkDialog();
        assertNull(grid.getAdapter());
    }
}
