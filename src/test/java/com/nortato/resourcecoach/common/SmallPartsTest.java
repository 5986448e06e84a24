/*
 * Robolectric tests for several small helpers, each test standing alone. The session store keeps
 * its flags and name across instances, and the four font helpers load typefaces. The autocomplete
 * field takes its text from the picked adapter row, displayMessage sends a broadcast, and Gson
 * maps the server's JSON answers onto the response models. All tests use the application context
 * that Robolectric creates afresh for each test, so no state carries between them.
 */
package com.nortato.resourcecoach.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.CompletionInfo;
import android.widget.SimpleAdapter;

import com.google.gson.Gson;
import com.nortato.resourcecoach.activity.SequenceListActivity;
import com.nortato.resourcecoach.model.PrinceSelfResponse;
import com.nortato.resourcecoach.model.bookmark_data;
import com.nortato.resourcecoach.model.leaders;
import com.nortato.resourcecoach.model.sequence;
import com.nortato.resourcecoach.pushnotification.CommonUtilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The session, fonts, autocomplete, display broadcast and the server answers' models. */
@RunWith(RobolectricTestRunner.class)
public class SmallPartsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void sessionStartsSignedOutAndKeepsItsStateAcrossInstances() {
        // Each test gets a new application, so a new session starts with both flags false and no
        // stored name.
        SessionManager first = new SessionManager(app);
        assertFalse(first.getLoginstate());
        assertFalse(first.getVerifystate());
        assertNull(first.getUserName().get(SessionManager.USER_NAME));
        first.setLoginstate(true);
        first.setVerifystate(true);
        first.setUserName("Anna Berg");
        // A second instance over the same context must see what the first wrote, so the values
        // live in storage tied to the context rather than in the instance.
        SessionManager again = new SessionManager(app);
        assertTrue(again.getLoginstate());
        assertTrue(again.getVerifystate());
        assertEquals("Anna Berg", again.getUserName().get(SessionManager.USER_NAME));
    }

    @Test
    public void fontsLoadFromTheAppsAssets() {
        // Only a non-null typeface is checked, not which font it holds.
        assertNotNull(TypeFace.boldMontserratTypeFace(app));
        assertNotNull(TypeFace.RegularMontserratTypeFace(app));
        assertNotNull(TypeFace.lightMontserratTypeFace(app));
        assertNotNull(TypeFace.ultraLightMontserratTypeFace(app));
    }

    @Test
    public void pickedSuggestionPutsItsTextInTheField() {
        // The field is built inside a started activity and attached to its content view, because
        // the drop-down popup needs a window to show in.
        Activity screen = Robolectric.buildActivity(SequenceListActivity.class).setup().get();
        CustomizedAutocomplete field = new CustomizedAutocomplete(screen, null);
        ((ViewGroup) screen.findViewById(android.R.id.content)).addView(field);
        HashMap<String, String> suggestion = new HashMap<>();
        suggestion.put("txt", "Leading your first team");
        suggestion.put("id", "11");
        // SimpleAdapter shows each map's "txt" value in text1; the "id" entry is bound to no view.
        field.setAdapter(new SimpleAdapter(screen, Collections.singletonList(suggestion),
                android.R.layout.simple_list_item_1, new String[]{"txt"}, new int[]{android.R.id.text1}));
        field.showDropDown();
        // Idling the main looper lets the popup lay out its row before the completion is
        // committed.
        shadowOf(getMainLooper()).idle();
        // CompletionInfo carries id 11, position 0 and no text, so the expected text can only come
        // from the adapter item at position 0, whose "txt" value the field is expected to show.
        field.onCommitCompletion(new CompletionInfo(11, 0, null));
        assertEquals("Leading your first team", field.getText().toString());
    }

    @Test
    public void displayMessageBroadcastsTheMessage() {
        CommonUtilities.displayMessage(app, "Your account is now subscriber");
        // The shadow application records broadcasts sent through it; index 0 is the first one.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(CommonUtilities.DISPLAY_MESSAGE_ACTION, sent.getAction());
        assertEquals("Your account is now subscriber", sent.getStringExtra(CommonUtilities.EXTRA_MESSAGE));
    }

    @Test
    public void serverAnswersParseIntoTheModels() {
        Gson gson = new Gson();
        // The second sequence has only an id; Gson leaves its other fields null and still counts
        // it, giving a length of 2.
        PrinceSelfResponse sequences = gson.fromJson("{\"response\":{\"status\":\"1\",\"message\":\"Sequences\",\"data\":{\"sequence\":["
                + "{\"id\":\"11\",\"title\":\"Leading your first team\",\"relative_date\":\"2 days ago\"},{\"id\":\"12\"}]}}}",
                PrinceSelfResponse.class);
        assertEquals("1", sequences.getResponse().getStatus());
        assertEquals("Sequences", sequences.getResponse().getMessage());
        assertEquals(2, sequences.getResponse().getData().getSequence().length);
        sequence first = sequences.getResponse().getData().getSequence()[0];
        assertEquals("11", first.getId());
        assertEquals("Leading your first team", first.getTitle());
        assertEquals("2 days ago", first.getRelative_date());

        // The same model type serves as the whole answer and as each folder entry inside data.
        bookmark_data folders = gson.fromJson("{\"response\":{\"status\":\"1\",\"message\":\"Bookmark folders\",\"data\":"
                + "{\"bookmark_data\":[{\"folder_id\":\"21\",\"folder_name\":\"Management\"}]}}}", bookmark_data.class);
        bookmark_data folder = folders.getResponse().getData().getBookmark_data()[0];
        assertEquals("21", folder.getFolder_id());
        assertEquals("Management", folder.getFolder_name());

        // Here the two lists sit at the top level beside response, not inside data, and a null
        // user_image is accepted.
        leaders board = gson.fromJson("{\"response\":{\"status\":\"1\",\"message\":\"Leaders\"},"
                + "\"top_lists\":[{\"username\":\"Anna Berg\",\"total_score\":\"90\",\"user_image\":\"uploads/users/anna.jpg\"}],"
                + "\"other_lists\":[{\"username\":\"Ben Cole\",\"total_score\":\"70\",\"user_image\":null}]}", leaders.class);
        assertEquals("1", board.getResponse().getStatus());
        assertEquals("Anna Berg", board.getTop_lists()[0].getUsername());
        assertEquals("90", board.getTop_lists()[0].getTotal_score());
        assertEquals("uploads/users/anna.jpg", board.getTop_lists()[0].getUser_image());
        assertEquals("Ben Cole", board.getOther_lists()[0].getUsername());
        assertEquals("70", board.getOther_lists()[0].getTotal_score());
    }
}
