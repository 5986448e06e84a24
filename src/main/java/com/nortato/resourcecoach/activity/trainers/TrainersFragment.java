/*
 * Shows the user's favourite trainers in a horizontal list above a vertical list of all trainers,
 * and one "all authors" call fills both. Every request goes through TrainersAsyncTask. Without an
 * author id it loads the trainers and splits them into the two lists. With an author id it marks
 * that trainer as a favourite and, on success, chains a fresh load. The vertical adapter reports
 * heart taps back through notifyfavouriteClick.
 */
package com.nortato.resourcecoach.activity.trainers;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nortato.resourcecoach.R;
import com.nortato.resourcecoach.adapter.TrainersHorizantalAdpter;
import com.nortato.resourcecoach.adapter.TrainersVerticalAdpter;
import com.nortato.resourcecoach.common.Constants;
import com.nortato.resourcecoach.common.Utilities;
import com.nortato.resourcecoach.model.PrinceSelfResponse;
import com.nortato.resourcecoach.model.TrainersHorizantalData;
import com.nortato.resourcecoach.model.TrainersVerticalData;
import com.nortato.resourcecoach.model.author;
import com.nortato.resourcecoach.service.HttpUtil;
import com.nortato.resourcecoach.util.NotifyFavouriteListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Trainers screen: the user's favourite trainers in a strip above the list of all trainers; the
 * heart of a trainer marks it a favourite and loads the lists again.
 */
public class TrainersFragment extends Fragment implements NotifyFavouriteListener {

    RecyclerView rvFavourite;
    RecyclerView rvAll;
    /**
     * Read in onCreateView and sent as user_id on every request the task makes.
     */
    String UserId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_trainers, container, false);
        rvFavourite = rootView.findViewById(R.id.rv_trainers_favourite);
        rvAll = rootView.findViewById(R.id.rv_trainers_all);
        rvFavourite.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvAll.setLayoutManager(new LinearLayoutManager(getContext()));
        try {
            UserId = Utilities.getUserResponseData(getContext()).getJSONObject("userdata").getString("id");
        } catch (Exception e) {
            // A signed-out user sends an empty user id.
            UserId = "";
        }
        getAllTrainers();
        return rootView;
    }

    private void getAllTrainers() {
        // A null author id tells the task this is a plain load, not a favourite update.
        new TrainersAsyncTask(Constants.REST_URL_Get_All_Author, null).execute();
    }

    @Override
    public void notifyfavouriteClick(TrainersVerticalData trainer) {
        // Uses the same task class with the favourites URL and this trainer's id; the lists change
        // only after the chained reload.
        new TrainersAsyncTask(Constants.REST_URL_AUTHOR_MARKAS_FAVOURITE, trainer.getId()).execute();
    }

    /**
     * Posts to the trainers API: with an author id it marks that trainer a favourite and then
     * reloads, without one it loads both lists.
     */
    private class TrainersAsyncTask extends AsyncTask<String, Void, String> {
        final String url;
        final String authorId;

        TrainersAsyncTask(String url, String authorId) {
            this.url = url;
            this.authorId = authorId;
        }

        @Override
        protected String doInBackground(String... params) {
            List<NameValuePair> apiParams = new ArrayList<NameValuePair>(3);
            apiParams.add(new BasicNameValuePair("api_key_data", Constants.API_KEY_DATA));
            apiParams.add(new BasicNameValuePair("user_id", UserId));
            // Only favourite updates carry author_id; plain loads send two parameters.
            if (authorId != null) {
                apiParams.add(new BasicNameValuePair("author_id", authorId));
            }
            return new HttpUtil(url, "POST", apiParams).makeRESTCall();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The fragment may have been detached while the request ran; without an activity, the
            // views are not updated.
            if (getActivity() == null) {
                return;
            }
            try {
                PrinceSelfResponse response = new Gson().fromJson(result, PrinceSelfResponse.class);
                // Any status other than "1" leaves both lists as they were. A null result or a
                // missing field throws and is caught below.
                if (!response.getResponse().getStatus().equals("1")) {
                    return;
                }
                // After a successful favourite update the answer is not read further; a new plain
                // load refreshes both lists instead.
                if (authorId != null) {
                    getAllTrainers();
                    return;
                }
                List<TrainersVerticalData> all = new ArrayList<>();
                List<TrainersHorizantalData> favourites = new ArrayList<>();
                for (author trainer : response.getResponse().getData().getAuthor()) {
                    all.add(trainer);
                    // Every author goes into the full list, and only those whose favorite is "1"
                    // also go into the strip, so a favourite appears in both. Example: authors
                    // A(favorite "1") and B(favorite "0") give all=[A,B] and favourites=[A].
                    if ("1".equals(trainer.getFavorite())) {
                        favourites.add(trainer);
                    }
                }
                // Both adapters are replaced together on each successful load, so the two lists
                // always come from the same answer.
                rvAll.setAdapter(new TrainersVerticalAdpter(all, getActivity(), TrainersFragment.this, UserId));
                rvFavourite.setAdapter(new TrainersHorizantalAdpter(favourites, getActivity()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
