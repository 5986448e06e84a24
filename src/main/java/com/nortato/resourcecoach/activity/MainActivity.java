/*
 * Hosts one fragment at a time in main_container. On first creation it opens the trainers screen
 * when the launching intent's frgToLoad extra asks for it, and the sequences screen otherwise. The
 * options menu later swaps in the sequences, the bookmark folders or the trainers, each as a new
 * instance.
 */
package com.nortato.resourcecoach.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.nortato.resourcecoach.R;
import com.nortato.resourcecoach.activity.trainers.TrainersFragment;
import com.nortato.resourcecoach.common.Constants;

/**
 * Main screen: shows one screen at a time, the sequences first; the options menu switches
 * between the sequences, the bookmark folders and the trainers.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs only on a fresh start; after recreation the fragment manager restores the shown
        // fragment itself, and adding one here would replace it.
        if (savedInstanceState == null) {
            String frgToLoad = getIntent().getStringExtra("frgToLoad");
            // The constant comes first, so a missing extra (null) falls through to the sequences
            // screen.
            if (Constants.TrainersFragment.equals(frgToLoad)) {
                showFragment(new TrainersFragment());
            } else {
                showFragment(new SequenceFragment());
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_sequences:
                showFragment(new SequenceFragment());
                return true;
            case R.id.action_bookmarks:
                showFragment(new BookmarkListFragment());
                return true;
            case R.id.action_trainers:
                showFragment(new TrainersFragment());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void showFragment(Fragment fragment) {
        // replace removes the fragment already in the container. The transaction is not added to
        // the back stack, so Back leaves the activity rather than returning to the previous
        // screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }
}
