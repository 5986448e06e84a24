/*
 * Drives the trainers screen and a trainer's details screen through Robolectric, with a
 * non-subscriber signed in. Each test builds the activity from an Intent that carries the extras
 * the app passes between screens. It then waits until the RecyclerView has an adapter and lays the
 * list out to read its rows. Taps follow, and the Intent each tap started is read back from the
 * activity's shadow.
 */
package com.nortato.resourcecoach.activity.trainers;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortato.resourcecoach.Backend;
import com.nortato.resourcecoach.R;
import com.nortato.resourcecoach.activity.ArticleDetailsActivity;
import com.nortato.resourcecoach.activity.MainActivity;
import com.nortato.resourcecoach.activity.SubscriptionAlertActivity;
import com.nortato.resourcecoach.common.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The trainers screen with its favourites, and a trainer's details with locked items. */
@RunWith(RobolectricTestRunner.class)
public class TrainersTest {

    /**
     * Runs before each test, so each one begins after Backend.restart() with user "1" signed in
     * under the non-subscriber text; the details test reuses that id as its login id.
     */
    @Before
    public void setUp() throws Exception {
        Backend.restart();
        Backend.signIn(RuntimeEnvironment.getApplication(), "1", Constants.NONSUBSCRIBERTEXT);
    }

    /** Lays the list out and returns the row at that position. */
    private static View row(RecyclerView list, int position) {
        // A RecyclerView only creates view holders during layout, so the list is measured and laid
        // out at a fixed 1080 by 1920 pixels first; a position whose row falls outside that area
        // has no holder, and the call below then fails with a null pointer.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void trainersListCutsAboutTextMarksFavouritesAndOpensDetails() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("frgToLoad", Constants.TrainersFragment);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        final RecyclerView all = main.findViewById(R.id.rv_trainers_all);
        final RecyclerView favourites = main.findViewById(R.id.rv_trainers_favourite);
        // The adapters are set only once the screen has its data, so reading them before this wait
        // could meet a null adapter.
        Backend.waitFor(() -> all.getAdapter() != null);
        assertEquals(3, all.getAdapter().getItemCount());
        assertEquals(1, favourites.getAdapter().getItemCount());
        assertEquals("Eli Foster", text(row(favourites, 0), R.id.tv_author_name));

        View dana = row(all, 0);
        assertEquals("Dana Ellis", text(dana, R.id.tv_author_name));
        String about = text(dana, R.id.tv_about);
        // A long about text is cut to its first 150 characters with four dots appended, so 150 + 4
        // = 154; the second trainer's short text below is shown whole.
        assertEquals(154, about.length());
        assertEquals("....", about.substring(150));
        assertEquals("Sales trainer and former account lead.", text(row(all, 1), R.id.tv_about));

        dana.performClick();
        // getNextStartedActivity removes the Intent it returns, so each started screen can be read
        // only once.
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(TrainerDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("31", details.getStringExtra("contributter_user_id"));
        assertEquals("1", details.getStringExtra("login_uesr_id"));
        assertEquals(Constants.TrainersFragment, details.getStringExtra("intentfrom"));

        // Tapping the heart replaces the favourites adapter rather than notifying the old one, so
        // the wait compares adapter identity; the count then goes from one favourite to two.
        final RecyclerView.Adapter before = favourites.getAdapter();
        dana.findViewById(R.id.iv_favourite).performClick();
        Backend.waitFor(() -> favourites.getAdapter() != before);
        assertEquals(2, favourites.getAdapter().getItemCount());
    }

    @Test
    public void detailsLockSubscriberItemsForNonSubscriber() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainerDetailsActivity.class)
                .putExtra("contributter_user_id", "31").putExtra("login_uesr_id", "1").putExtra("intentfrom", Constants.TrainersFragment);
        Activity details = Robolectric.buildActivity(TrainerDetailsActivity.class, intent).setup().get();
        final RecyclerView cards = details.findViewById(R.id.rv_trainer_details);
        // The details list is filled after the screen starts, so the test waits for its adapter as
        // on the trainers screen.
        Backend.waitFor(() -> cards.getAdapter() != null);
        assertEquals(3, cards.getAdapter().getItemCount());

        View open = row(cards, 0);
        assertEquals("Running a short meeting", text(open, R.id.tvTitle));
        assertEquals("04:10", text(open, R.id.tv_video_duration));
        ImageView openIcon = open.findViewById(R.id.video_play_image);
        assertEquals(R.drawable.ic_play, shadowOf(openIcon.getDrawable()).getCreatedFromResId());
        open.performClick();
        Intent article = shadowOf(details).getNextStartedActivity();
        assertEquals(ArticleDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("41", article.getStringExtra("article_id"));

        // Positions 1 and 2 hold the subscriber-only items; each shows the lock drawable in place
        // of the play icon and, when tapped, starts the subscription alert.
        for (int position : new int[]{1, 2}) {
            View locked = row(cards, position);
            ImageView lockIcon = locked.findViewById(R.id.video_play_image);
            assertEquals(View.VISIBLE, lockIcon.getVisibility());
            assertEquals(R.drawable.ic_lock_article, shadowOf(lockIcon.getDrawable()).getCreatedFromResId());
            locked.performClick();
            assertEquals(SubscriptionAlertActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        }
        // Nothing more was started, so each locked tap opened only the alert and never the
        // article.
        assertNull(shadowOf(details).getNextStartedActivity());
    }
}
