/*
 * Lists one trainer's articles as cards. onCreate reads the trainer id and the login user id from
 * the intent and the user type from the stored login, then starts a task that posts them to the
 * author articles endpoint. On a status "1" answer, each article is copied into a
 * TrainnerDetalsData row. The rows go to a new adapter, which also gets the user type and this
 * activity as its click listener.
 */
package com.nortato.resourcecoach.activity.trainers;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.nortato.resourcecoach.R;
import com.nortato.resourcecoach.activity.SubscriptionAlertActivity;
import com.nortato.resourcecoach.adapter.TrainerDetalsAdpter;
import com.nortato.resourcecoach.common.Constants;
import com.nortato.resourcecoach.common.Utilities;
import com.nortato.resourcecoach.model.PrinceSelfResponse;
import com.nortato.resourcecoach.model.TrainnerDetalsData;
import com.nortato.resourcecoach.model.article_data;
import com.nortato.resourcecoach.service.HttpUtil;
import com.nortato.resourcecoach.util.NotifiyTrainerListner;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * A trainer's articles as cards; a locked card opens the subscription screen.
 */
public class TrainerDetailsActivity extends AppCompatActivity implements NotifiyTrainerListner {

    RecyclerView mRecyclerView;
    /**
     * Both ids come from intent extras and are sent as author_id and user_id; a missing extra
     * gives null.
     */
    String contributterUserId;
    String loginUserId;
    String mUserType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trainer_details);
        mRecyclerView = findViewById(R.id.rv_trainer_details);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        contributterUserId = getIntent().getStringExtra("contributter_user_id");
        loginUserId = getIntent().getStringExtra("login_uesr_id");
        try {
            // When signed out, getUserResponseData returns null and this call throws; the catch
            // then gives the adapter an empty user type.
            mUserType = Utilities.getUserResponseData(this).getString("login_usertype");
        } catch (Exception e) {
            mUserType = "";
        }
        // The list gets an adapter only when this task succeeds; until then the RecyclerView shows
        // nothing.
        new getTrainerArticlesAsyncTask().execute();
    }

    @Override
    public void notifytrainerdetailsClick() {
        startActivity(new Intent(this, SubscriptionAlertActivity.class));
    }

    private class getTrainerArticlesAsyncTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // Three parameters: the API key, the login user and the trainer whose articles are
            // requested.
            List<NameValuePair> apiParams = new ArrayList<NameValuePair>(3);
            apiParams.add(new BasicNameValuePair("api_key_data", Constants.API_KEY_DATA));
            apiParams.add(new BasicNameValuePair("user_id", loginUserId));
            apiParams.add(new BasicNameValuePair("author_id", contributterUserId));
            return new HttpUtil(Constants.REST_URL_AUTHOR_Articles, "POST", apiParams).makeRESTCall();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                PrinceSelfResponse response = new Gson().fromJson(result, PrinceSelfResponse.class);
                // Only status "1" fills the list. Any other status, a null result, unparsable text
                // or a missing field (the last three caught below) leaves the screen without rows.
                if (response.getResponse().getStatus().equals("1")) {
                    List<TrainnerDetalsData> list = new ArrayList<>();
                    for (article_data article : response.getResponse().getData().getArticle_data()) {
                        // Null is passed for the four fields between title and id; the rest come
                        // from the article in the order the constructor takes them.
                        list.add(new TrainnerDetalsData(article.getLink_duration(), article.getTitle(), null, null, null, null,
                                article.getId(), article.getLink_thumb(), article.getTrailer(), article.getArticle_type(),
                                article.getFile_type(), article.getPhoto1()));
                    }
                    // Each success installs a new adapter, and this activity serves as both its
                    // context and its card-click listener.
                    mRecyclerView.setAdapter(new TrainerDetalsAdpter(TrainerDetailsActivity.this, list, mUserType, TrainerDetailsActivity.this));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
