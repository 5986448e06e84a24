package com.nortato.resourcecoach.activitycontributor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortato.resourcecoach.R;

/**
 * Page of the report tabs whose content lies outside this program; it shows its title.
 */
public class ArticleCreateFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The page is a single TextView built in code, so no layout is inflated and container is
        // not used.
        TextView title = new TextView(getContext());
        title.setText(R.string.title_article_create);
        return title;
    }
}
