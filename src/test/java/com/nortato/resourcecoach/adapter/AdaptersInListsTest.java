/*
 * Checks list adapters outside the trainers screens by placing each one in a RecyclerView,
 * ListView, ExpandableListView or ViewPager that becomes the content of a bare AppCompatActivity.
 * Data comes from inline JSON written with single quotes, which Gson turns into model lists. Rows
 * are read after the main looper has been idled, so that layout has run. Pictures are read back
 * from whichever image library bound them, and taps from the activity's shadow. Tests that rebind
 * or reload change the same lists or arrays they handed to the adapters.
 */
package com.nortato.resourcecoach.adapter;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.DraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nortato.resourcecoach.R;
import com.nortato.resourcecoach.activity.ArticleDetailsActivity;
import com.nortato.resourcecoach.activity.CategoryArticleListActivity;
import com.nortato.resourcecoach.activity.SubscriptionAlertActivity;
import com.nortato.resourcecoach.activitycontributor.ArticleCreateFragment;
import com.nortato.resourcecoach.activitycontributor.PagerAdapterReportLapse;
import com.nortato.resourcecoach.common.Constants;
import com.nortato.resourcecoach.model.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.BiFunction;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The adapters of screens outside this program, each in its list inside an activity, fed
 * with the models parsed from JSON as the screens get them from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class AdaptersInListsTest {

    /**
     * S is the server domain: photos given as relative paths are expected back with S in front,
     * and thumbnails that already hold it are expected unchanged.
     */
    private static final String S = Constants.REST_URL_DOMAIN;
    private static final String NON = Constants.NONSUBSCRIBERTEXT;
    /**
     * Shared fixtures: a type "3" video with a full thumbnail link and a percent-encoded title,
     * and a type "2" photo with a relative path, both open to any user.
     */
    private static final String VIDEO = "{'id':'51','file_type':'3','link_thumb':'" + S + "t/v.jpg','link_duration':'04:10','title':'Running%20a%20meeting','article_type':'non_subscriber'}";
    private static final String PHOTO = "{'id':'52','file_type':'2','photo1':'u/p.jpg','link_duration':'00:00','title':'Hiring','article_type':'non_subscriber'}";
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // A fresh activity for each test gives each adapter a context and a place to show its
        // list, and keeps started intents from carrying over between tests.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static <T> ArrayList<T> list(String json, Class<T> type) {
        // Single quotes become double quotes so that JSON can sit inline in Java strings, which
        // means fixture text must not contain an apostrophe; TypeToken builds the ArrayList<T>
        // type that Gson needs for a generic list.
        return new Gson().fromJson(json.replace('\'', '"'), TypeToken.getParameterized(ArrayList.class, type).getType());
    }

    private <T extends View> T show(T list) {
        activity.setContentView(list);
        // Idling the main looper for 100 ms lets the posted layout pass run, so rows exist when
        // the test reads them.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return list;
    }

    private RecyclerView recycler(RecyclerView.Adapter<?> adapter) {
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(adapter);
        return show(recycler);
    }

    private static View row(RecyclerView recycler, int position) {
        // Throws a null pointer for a position that has no laid-out row.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int visibility(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    /** The drawable resource an image view shows. */
    private static int drawable(View row, int id) {
        // Robolectric's drawable shadow records the resource id the drawable was created from,
        // which identifies the icon shown.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The address of the picture asked for: the Glide request's model, else the Fresco request. */
    private static String picture(View row, int id) throws Exception {
        View image = row.findViewById(id);
        // Glide keeps its request in the view's tag, so a tag means Glide bound the view and its
        // private model field holds the address; with no tag the view is taken to be a Fresco
        // DraweeView, whose controller text contains the address after "uri=", which is why those
        // checks use contains.
        Object request = image.getTag();
        if (request == null) {
            return String.valueOf(((DraweeView<?>) image).getController());
        }
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return String.valueOf(model.get(request));
    }

    /** Taps the row and returns the screen it started. */
    private Intent tap(View row) {
        row.performClick();
        // Returns null when the tap started nothing, and assertOpens then fails on that null.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void articleCardShowsDecodedTitleDurationAndPictureAndOpensTheArticle() throws Exception {
        // The user is a subscriber, so no card is locked and this test checks content only.
        RecyclerView cards = recycler(new SectionListDataAdapter(activity,
                list("[" + VIDEO + "," + PHOTO + "]", article_data.class), Constants.SUBSCRIBERTEXT));
        View video = row(cards, 0);
        // The percent-encoded title "Running%20a%20meeting" is shown decoded.
        assertEquals("Running a meeting", text(video, R.id.tvTitle));
        assertEquals("04:10", text(video, R.id.tv_video_duration));
        assertEquals(View.VISIBLE, visibility(video, R.id.video_play_image));
        // The video loads its link_thumb as given, while the photo below loads S plus photo1, for
        // example S + "u/p.jpg".
        assertEquals(S + "t/v.jpg", picture(video, R.id.itemImage));
        View photo = row(cards, 1);
        assertEquals(View.GONE, visibility(photo, R.id.tv_video_duration));
        assertEquals(View.GONE, visibility(photo, R.id.video_play_image));
        assertEquals(S + "u/p.jpg", picture(photo, R.id.itemImage));
        Intent details = tap(photo);
        assertOpens(ArticleDetailsActivity.class, details);
        assertEquals("52", details.getStringExtra("article_id"));
    }

    @Test
    public void subscriberOnlyAndMiniCertificationCardsAreLockedForNonSubscribers() throws Exception {
        String items = "[{'id':'61','file_type':'3','title':'A','article_type':'subscriber','assesment_id':'71'},"
                + "{'id':'62','file_type':'3','title':'B','article_type':'mini_certification','assesment_id':'72'},"
                + "{'id':'63','file_type':'3','title':'C','article_type':'non_subscriber','assesment_id':'73'}]";
        // The three card adapters take different model classes but bind the same locking rule, so
        // one loop checks each adapter with each user.
        List<BiFunction<String, String, RecyclerView.Adapter<?>>> adapters = Arrays.asList(
                (json, user) -> new SectionListDataAdapter(activity, list(json, article_data.class), user),
                (json, user) -> new SectionListDataAdapterMostViewed(activity, list(json, viewed_article_data.class), user),
                (json, user) -> new SectionListDataAdapterFavouriteList(activity, list(json, fav_article_data.class), user));
        for (BiFunction<String, String, RecyclerView.Adapter<?>> adapter : adapters) {
            for (String user : new String[]{NON, Constants.SUBSCRIBERTEXT}) {
                RecyclerView cards = recycler(adapter.apply(items, user));
                for (int i = 0; i < 3; i++) {
                    // Example: for NON, i = 0 and 1 are locked and i = 2 is open; for the
                    // subscriber all three are open.
                    boolean locked = user.equals(NON) && i < 2;
                    // The open state hides the lock with INVISIBLE, not GONE, so the lock still
                    // takes up its space in the card.
                    assertEquals(locked ? View.VISIBLE : View.INVISIBLE, visibility(row(cards, i), R.id.iv_locked));
                    Intent next = tap(row(cards, i));
                    assertOpens(locked ? SubscriptionAlertActivity.class : ArticleDetailsActivity.class, next);
                    // An open card passes its id, built as "6" + (i + 1), so i = 2 gives "63"; a
                    // locked card passes no article id.
                    assertEquals(locked ? null : "6" + (i + 1), next.getStringExtra("article_id"));
                    // Only the most-viewed cards also pass the assessment id, with i = 2 giving
                    // "73", and mark the screen as opened from home.
                    if (cards.getAdapter() instanceof SectionListDataAdapterMostViewed && !locked) {
                        assertEquals("7" + (i + 1), next.getStringExtra("assessment_id"));
                        assertEquals(Constants.HOMEFRAGMENT, next.getStringExtra("fromHomeFragement"));
                    }
                }
            }
        }
        // Recommended videos swap their play icon for the lock.
        for (String user : new String[]{NON, Constants.SUBSCRIBERTEXT}) {
            RecyclerView videos = recycler(new RecyclerRecommendedVideosAdpter(list(items, recomended_article_data.class), user, activity));
            for (int i = 0; i < 3; i++) {
                boolean locked = user.equals(NON) && i < 2;
                // Same rule as above: non-subscriber rows 0 and 1 get ic_video_lock, and every
                // other row gets ic_play.
                assertEquals(locked ? R.drawable.ic_video_lock : R.drawable.ic_play, drawable(row(videos, i), R.id.video_play_image));
            }
        }
    }

    @Test
    public void cardsShowTheirPictureByFileType() throws Exception {
        // The three cards are a type "2" photo with a relative photo1, a type "3" video with a
        // full link_thumb, and a type "4" item with a full link_thumb and no duration.
        String items = "[" + PHOTO + "," + VIDEO + ",{'id':'53','file_type':'4','link_thumb':'" + S + "t/w.jpg','article_type':'non_subscriber'}]";
        RecyclerView[] lists = {
                recycler(new SectionListDataAdapterMostViewed(activity, list(items, viewed_article_data.class), NON)),
                recycler(new SectionListDataAdapterFavouriteList(activity, list(items, fav_article_data.class), NON)),
                recycler(new RecyclerRecommendedVideosAdpter(list(items, recomended_article_data.class), NON, activity))};
        for (RecyclerView cards : lists) {
            // Each card is laid out 160 pixels wide, whichever adapter binds it.
            assertEquals(160, row(cards, 0).getWidth());
            // Types "2" and "3" render the same in all three adapters: the photo has no play icon
            // or duration, and the video has both.
            assertEquals(S + "u/p.jpg", picture(row(cards, 0), R.id.itemImage));
            assertEquals(View.GONE, visibility(row(cards, 0), R.id.video_play_image));
            assertEquals(View.GONE, visibility(row(cards, 0), R.id.tv_video_duration));
            assertEquals(S + "t/v.jpg", picture(row(cards, 1), R.id.itemImage));
            assertEquals(View.VISIBLE, visibility(row(cards, 1), R.id.video_play_image));
            assertEquals("04:10", text(row(cards, 1), R.id.tv_video_duration));
            assertEquals(View.VISIBLE, visibility(row(cards, 1), R.id.tv_video_duration));
        }
        // Only the most-viewed and favourite cards handle "4": the thumbnail link, with the play icon.
        for (int i = 0; i < 2; i++) {
            // This picture comes from Fresco, so the check looks for the address after "uri=" in
            // the controller text.
            assertTrue(picture(row(lists[i], 2), R.id.itemImage).contains("uri=" + S + "t/w.jpg"));
            assertEquals(View.VISIBLE, visibility(row(lists[i], 2), R.id.video_play_image));
        }
        // A card without a file type still shows its title.
        String untyped = "[{'id':'54','title':'Untyped','article_type':'non_subscriber'}]";
        // Neither file_type nor link_duration is present, so binding must still reach the title
        // when the type matches no branch.
        assertEquals("Untyped", text(row(recycler(new SectionListDataAdapterMostViewed(activity, list(untyped, viewed_article_data.class), NON)), 0), R.id.tvTitle));
        assertEquals("Untyped", text(row(recycler(new SectionListDataAdapterFavouriteList(activity, list(untyped, fav_article_data.class), NON)), 0), R.id.tvTitle));
    }

    @Test
    public void rowsBoundAgainShowNothingOfTheirLastItem() throws Exception {
        List<recomended_article_data> videos = list("[{'id':'61','file_type':'3','title':'A','article_type':'subscriber'}]", recomended_article_data.class);
        RecyclerView recommended = recycler(new RecyclerRecommendedVideosAdpter(videos, NON, activity));
        // The first item is subscriber-only, so for NON the row starts with the lock.
        assertEquals(R.drawable.ic_video_lock, drawable(row(recommended, 0), R.id.video_play_image));
        // The item is replaced inside the same list the adapter holds, so notifyDataSetChanged
        // rebinds the old row with an open video, and the lock must give way to ic_play.
        videos.set(0, list("[" + VIDEO + "]", recomended_article_data.class).get(0));
        recommended.getAdapter().notifyDataSetChanged();
        shadowOf(getMainLooper()).idle();
        assertEquals(R.drawable.ic_play, drawable(row(recommended, 0), R.id.video_play_image));

        List<TrainersVerticalData> trainers = list("[{'id':'31','username':'Dana Ellis','about':'Sales trainer.'}]", TrainersVerticalData.class);
        RecyclerView all = recycler(new TrainersVerticalAdpter(trainers, activity, null, "1"));
        assertEquals("Sales trainer.", text(row(all, 0), R.id.tv_about));
        // The new trainer has no about text, so the rebound row must show an empty about rather
        // than the previous trainer's.
        trainers.set(0, list("[{'id':'32','username':'Eli Foster'}]", TrainersVerticalData.class).get(0));
        all.getAdapter().notifyDataSetChanged();
        shadowOf(getMainLooper()).idle();
        assertEquals("Eli Foster", text(row(all, 0), R.id.tv_author_name));
        assertEquals("", text(row(all, 0), R.id.tv_about));

        // Expandable rows whose text is "null" after a reload.
        HashMap<String, List<String>> children = new HashMap<>();
        children.put("Team leads", Arrays.asList("Feedback quiz"));
        groups[] assessed = list("[{'title':'Team leads','assessment_result':[{'relative_date':'2 days ago'}]}]", groups.class).toArray(new groups[0]);
        ExpandableListView assessments = expanded(new ExpandableListAdapterAssessment(activity, Arrays.asList("Team leads"),
                Arrays.asList("null"), children, assessed));
        // Arrays.asList gives a fixed-size list that still allows set, so the child text can be
        // changed in place to the text "null".
        children.get("Team leads").set(0, "null");
        assessed[0] = list("[{'title':'Team leads','assessment_result':[{'relative_date':'null'}]}]", groups.class).get(0);
        ((BaseExpandableListAdapter) assessments.getExpandableListAdapter()).notifyDataSetChanged();
        shadowOf(getMainLooper()).idle();
        // Each "null" must render as an empty string, so joining the child text, a space and the
        // date gives just " "; the date sits in the child row's lblListHeader.
        assertEquals(" ", text(assessments.getChildAt(1), R.id.lblListItem) + " " + text(assessments.getChildAt(1), R.id.lblListHeader));

        children.put("Designers", Arrays.asList("Anna Berg"));
        ExpandableListView members = expanded(new ExpandableListAdapterShowGroup(activity, Arrays.asList("Designers"),
                Arrays.asList("null"), children, list("[{'title':'Designers','user_result':[{}]}]", groups.class).toArray(new groups[0])));
        children.get("Designers").set(0, "null");
        ((BaseExpandableListAdapter) members.getExpandableListAdapter()).notifyDataSetChanged();
        shadowOf(getMainLooper()).idle();
        // The member row likewise shows empty text for a child of "null".
        assertEquals("", text(members.getChildAt(1), R.id.lblListItem));
    }

    @Test
    public void categoryTilesOpenTheirCategoryAfterInsertAndRemove() throws Exception {
        ArrayList<categories> all = list("[{'id':'7','name':'Sales','photo_cat':'c/s.jpg'},{'id':'8','name':'Hiring'},"
                + "{'id':'9','name':'Coaching'}]", categories.class);
        // Coaching is held back so that insert can add it later; the adapter starts with Sales and
        // Hiring.
        categories coaching = all.remove(2);
        RecyclerviewCategories adapter = new RecyclerviewCategories(activity, all);
        RecyclerView tiles = recycler(adapter);
        assertEquals("Sales", text(row(tiles, 0), R.id.cate_tittle_tv));
        // The relative photo_cat is loaded through Fresco with S in front.
        assertTrue(picture(row(tiles, 0), R.id.imageView_categories).contains("uri=" + S + "c/s.jpg"));
        Intent category = tap(row(tiles, 0));
        assertOpens(CategoryArticleListActivity.class, category);
        assertEquals("7", category.getStringExtra("subcat_id"));

        adapter.insert(0, coaching);
        shadowOf(getMainLooper()).idle();
        assertEquals("Coaching", text(row(tiles, 0), R.id.cate_tittle_tv));
        // After the insert, Sales sits at position 1 and still opens category "7", so the tap
        // reads the item at the row's current position.
        assertEquals("7", tap(row(tiles, 1)).getStringExtra("subcat_id"));
        // The adapter changed the list it was given, so all now reads Coaching, Sales, Hiring and
        // all.get(1) is Sales; removing it leaves two tiles, with Hiring, id "8", at position 1.
        adapter.remove(all.get(1));
        shadowOf(getMainLooper()).idle();
        assertEquals(2, tiles.getAdapter().getItemCount());
        assertEquals("8", tap(row(tiles, 1)).getStringExtra("subcat_id"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void rowsSlideInOnlyWhenAttachedInTheAdaptersFirstSecond() {
        // With the choreographer paused, animation frames advance only as the looper clock moves,
        // so the test can sample an animation at its start and at its end.
        ShadowChoreographer.setPaused(true);
        List<?>[] lists = {list("[{'id':'7','name':'Sales'}]", categories.class),
                list("[{'promocode':'SPRING'}]", Promocodes.class), list("[" + VIDEO + "]", recomended_article_data.class)};
        RecyclerView.Adapter<?>[] adapters = {new RecyclerviewCategories(activity, (ArrayList<categories>) lists[0]),
                new PromocodesAdpter((List<Promocodes>) lists[1], activity),
                new RecyclerRecommendedVideosAdpter((List<recomended_article_data>) lists[2], NON, activity)};
        for (int i = 0; i < 3; i++) {
            RecyclerView recycler = recycler(adapters[i]);
            View first = row(recycler, 0);
            // A row bound right after its adapter is created starts rotated and pushed down.
            assertTrue(first.getRotation() > 0 && first.getTranslationY() > 0);
            // Two seconds in steps, so that the paused choreographer draws frames on the way.
            for (int step = 0; step < 20; step++) {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            // After two seconds the animation has settled, with no rotation, no offset and full
            // opacity.
            assertEquals(0, first.getRotation() + first.getTranslationY(), 0);
            assertEquals(1, first.getAlpha(), 0);
            ((List<Object>) lists[i]).add(lists[i].get(0));
            adapters[i].notifyItemInserted(1);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(0, row(recycler, 1).getRotation() + row(recycler, 1).getTranslationY(), 0);
        }
    }

    @Test
    public void rowsShowTheirRecords() throws Exception {
        RecyclerView leaders = recycler(new LeaderBoardAdapter(list("[{'username':'Anna Berg','total_score':'92','user_image':'"
                + S + "u/a.jpg'},{'username':'Ben Cole','total_score':'80'}]", other_lists.class), activity));
        // Leader positions start at 4 with a " th" suffix, so row 0 reads "4 th" and row 1 reads
        // "5 th".
        assertEquals("4 th", text(row(leaders, 0), R.id.txt_position));
        assertEquals("92", text(row(leaders, 0), R.id.txt_percentage));
        assertEquals("Anna Berg", text(row(leaders, 0), R.id.txt_name));
        // The user_image already holds S, so it is loaded as given.
        assertEquals(S + "u/a.jpg", picture(row(leaders, 0), R.id.imageView_profile_trainer));
        assertEquals("5 th", text(row(leaders, 1), R.id.txt_position));

        View promo = row(recycler(new PromocodesAdpter(list("[{'promocode':'SPRING','startdate':'2024-03-01','enddate':'2024-03-31'}]",
                Promocodes.class), activity)), 0);
        assertEquals("SPRING 2024-03-01 2024-03-31", text(promo, R.id.promocodes_tv) + " " + text(promo, R.id.promocode_start_tv)
                + " " + text(promo, R.id.promocodes_end_tv));

        ListView scores = show(new ListView(activity));
        scores.setAdapter(new QuizScoreDetailsAdapter(list("[{'user_name':'Anna','score':'9'},{'user_name':'Ben','score':'7'}]",
                global_quiz_results.class), activity));
        shadowOf(getMainLooper()).idle();
        View second = scores.getChildAt(1);
        // Here the serial number is the row position plus one, so the second row shows "2", while
        // the view analysis rows below show their sno field.
        assertEquals("2 Ben 7", text(second, R.id.s_no_tv) + " " + text(second, R.id.u_name_tv) + " " + text(second, R.id.score));

        ListView views = show(new ListView(activity));
        views.setAdapter(new ViewAnalysisAdpter(list("[{'sno':'1','username':'Anna','viewcount':'3','durationspent':'04:10'}]",
                ViewAnalysisDataModel.class), activity));
        shadowOf(getMainLooper()).idle();
        View view = views.getChildAt(0);
        assertEquals("1 Anna 3 04:10", text(view, R.id.s_no_tv) + " " + text(view, R.id.u_name_tv) + " "
                + text(view, R.id.viewcount_tv) + " " + text(view, R.id.duration_tv));

        View certificate = row(recycler(new ShowminicertificatesListadpter(list("[{'name':'Anna Berg','assessment':'Feedback basics',"
                + "'score':'87.9','email':'anna@example.com','created_on':'2024-03-01','telcode':'+44','mobile':'7700900001'}]",
                Certificate.class), activity)), 0);
        // A score of 87.9 is shown as "87%", so the fraction is dropped rather than rounded up.
        assertEquals("87%", text(certificate, R.id.got_score_tv));
        assertEquals("Feedback basics", text(certificate, R.id.certificatename_tv));
        assertEquals("anna@example.com", text(certificate, R.id.email_user_tv));
        assertEquals("2024-03-01", text(certificate, R.id.date_user_tv));
        // The mobile number is shown as the telcode, a space and the number.
        assertEquals("+44 7700900001", text(certificate, R.id.mobile_user_tv));
    }

    private ExpandableListView expanded(BaseExpandableListAdapter adapter) {
        ExpandableListView groups = new ExpandableListView(activity);
        groups.setAdapter(adapter);
        // Group 0 is expanded before showing, so its children sit between the groups; with one
        // child, index 0 is group 0, index 1 is its child and index 2 is the next group.
        groups.expandGroup(0);
        return show(groups);
    }

    @Test
    public void expandableGroupsShowTitlesPicturesArrowsAndChildren() throws Exception {
        HashMap<String, List<String>> children = new HashMap<>();
        children.put("Team leads", Arrays.asList("Feedback quiz"));
        // Group images are relative paths in a list of their own, matched to groups by index, and
        // "null" means no image.
        ExpandableListView assessments = expanded(new ExpandableListAdapterAssessment(activity, Arrays.asList("Team leads", "Sales"),
                Arrays.asList("g/t.jpg", "null"), children, list("[{'title':'Team leads','assessment_result':[{'relative_date':"
                + "'2 days ago'}]},{'title':'Sales'}]", groups.class).toArray(new groups[0])));
        View open = assessments.getChildAt(0);
        assertEquals("Team leads", text(open, R.id.lblListHeader));
        // The first group's image gets S in front and is loaded through Glide.
        assertEquals(S + "g/t.jpg", picture(open, R.id.imageView_background));
        assertEquals(R.drawable.ic_up_arrow_category, drawable(open, R.id.imageView1));
        // An assessment child row shows the child text and, in its lblListHeader, the relative
        // date of the group's first result.
        assertEquals("Feedback quiz 2 days ago", text(assessments.getChildAt(1), R.id.lblListItem) + " "
                + text(assessments.getChildAt(1), R.id.lblListHeader));
        View closed = assessments.getChildAt(2);
        assertEquals("Sales", text(closed, R.id.lblListHeader));
        // A "null" image gives the placeholder drawable, and a collapsed group gets the down
        // arrow.
        assertEquals(R.drawable.ic_placeholder, drawable(closed, R.id.imageView_background));
        assertEquals(R.drawable.ic_down_arrow_category, drawable(closed, R.id.imageView1));
        // Group rows are laid out 80 pixels high, open or closed.
        assertEquals(80, closed.getHeight());

        children.put("Designers", Arrays.asList("Anna Berg", "Ben Cole"));
        ExpandableListView members = expanded(new ExpandableListAdapterShowGroup(activity, Arrays.asList("Designers"),
                Arrays.asList("null"), children, list("[{'title':'Designers','user_result':[{'photo_user':'u/a.jpg'},{}]}]",
                groups.class).toArray(new groups[0])));
        View group = members.getChildAt(0);
        assertEquals("Designers", text(group, R.id.lblListHeader));
        assertEquals(R.drawable.ic_placeholder, drawable(group, R.id.imageView_background));
        assertEquals(R.drawable.ic_up_arrow_category, drawable(group, R.id.imageView1));
        assertEquals(80, group.getHeight());
        assertEquals("Anna Berg", text(members.getChildAt(1), R.id.lblListItem));
        // A member with a photo_user loads S plus that path, and a member with no photo shows
        // ic_profile.
        assertEquals(S + "u/a.jpg", picture(members.getChildAt(1), R.id.imgview_user_profile));
        assertEquals(R.drawable.ic_profile, drawable(members.getChildAt(2), R.id.imgview_user_profile));
    }

    @Test
    public void reportTabsShowAPagePerFragmentAndIconsOnTheFirstTwoTitles() {
        List<ArticleCreateFragment> pages = Arrays.asList(new ArticleCreateFragment(), new ArticleCreateFragment(), new ArticleCreateFragment());
        ViewPager pager = new ViewPager(activity);
        // Fragment pages are added into the pager's container by its id, so the pager needs an id
        // before the adapter creates them.
        pager.setId(View.generateViewId());
        pager.setAdapter(new PagerAdapterReportLapse(activity.getSupportFragmentManager(), pages, Arrays.asList("Photo", "Video", "Text"), activity));
        show(pager);
        assertEquals(3, pager.getAdapter().getCount());
        // The first page is created by the time the pager is shown, and its view is a TextView
        // that shows title_article_create.
        assertEquals(activity.getString(R.string.title_article_create), ((TextView) pages.get(0).getView()).getText().toString());
        int[] icons = {R.drawable.camera, R.drawable.video};
        for (int i = 0; i < 3; i++) {
            Spanned title = (Spanned) pager.getAdapter().getPageTitle(i);
            ImageSpan[] spans = title.getSpans(0, title.length(), ImageSpan.class);
            assertEquals(Arrays.asList("Photo", "Video", "Text").get(i), title.toString().trim());
            // Only titles 0 and 1 get an icon, as an ImageSpan over their first character;
            // trimming the title drops that character and leaves the plain name, and title 2 has
            // no span.
            assertEquals(i < 2 ? 1 : 0, spans.length);
            if (i < 2) {
                assertEquals(0, title.getSpanStart(spans[0]));
                assertEquals(1, title.getSpanEnd(spans[0]));
                assertEquals(icons[i], shadowOf(spans[0].getDrawable()).getCreatedFromResId());
            }
        }
    }
}
