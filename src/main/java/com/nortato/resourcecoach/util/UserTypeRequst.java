/*
 * Started by registerUser, which runs an AsyncTask. The background step takes the user id from the
 * stored user data and POSTs it with the API key to the user-details URL through HttpUtil. The
 * main-thread step overwrites the stored answer only when the server reports status "1".
 */
package com.nortato.resourcecoach.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.nortato.resourcecoach.R;
import com.nortato.resourcecoach.common.Constants;
import com.nortato.resourcecoach.common.Utilities;
import com.nortato.resourcecoach.service.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Reads the signed-in user again from the server after the user type changed, and stores the
 * answer as the "UserResponse" preference.
 */
public class UserTypeRequst {

    private final Activity mActivity;

    public UserTypeRequst(Activity activity) {
        mActivity = activity;
    }

    public void registerUser() {
        new getUserAsyncTask().execute();
    }

    private class getUserAsyncTask extends AsyncTask<String, Void, String> {
        /**
         * Created when the task object is built, inside registerUser, so it uses the activity's
         * preference file named by R.string.preference_file_key.
         */
        SharedPreferences pref = mActivity.getSharedPreferences(mActivity.getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        @Override
        protected String doInBackground(String... params) {
            try {
                // The id comes from the "userdata" object of the stored user data. A missing
                // object or id throws, and the catch below turns it into a null result.
                String UserId = Utilities.getUserResponseData(mActivity).getJSONObject("userdata").getString("id");
                List<NameValuePair> apiParams = new ArrayList<NameValuePair>(2);
                apiParams.add(new BasicNameValuePair("api_key_data", Constants.API_KEY_DATA));
                apiParams.add(new BasicNameValuePair("user_id", UserId));
                return new HttpUtil(Constants.REST_URL_GET_USER_DETAILS, "POST", apiParams).makeRESTCall();
            } catch (Exception e) {
                // A null result means no request was made or it failed; onPostExecute then stores
                // nothing.
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // A null or non-JSON result, or a status other than "1", throws or fails the check
                // and leaves the stored preference untouched. The empty catch drops the exception.
                if (new JSONObject(result).getJSONObject("response").getString("status").equals("1")) {
                    // The whole raw answer replaces UserResponse. commit writes synchronously on
                    // the main thread.
                    pref.edit().putString("UserResponse", result).commit();
                }
            } catch (Exception e) {
            }
        }
    }
}
