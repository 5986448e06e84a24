/*
 * Two static helpers. One asks the connectivity service whether an active network is connected.
 * The other returns the data object of the stored login answer, but only while the session reports
 * a login.
 */
package com.nortato.resourcecoach.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.nortato.resourcecoach.R;

import org.json.JSONObject;

/**
 * This class used for common checks
 */
public class Utilities {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // Having no active network counts as offline.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * The "data" object of the signed-in user's stored login answer (userdata, login_usertype),
     * or null when signed out.
     */
    public static JSONObject getUserResponseData(Context context) {
        if (!new SessionManager(context).getLoginstate()) {
            return null;
        }
        // A missing preference, bad JSON, or a missing response or data key all throw inside this
        // try, so each case returns null.
        try {
            String mUserResponse = context.getSharedPreferences(context.getString(R.string.preference_file_key),
                    Context.MODE_PRIVATE).getString("UserResponse", null);
            return new JSONObject(mUserResponse).getJSONObject("response").getJSONObject("data");
        } catch (Exception e) {
            return null;
        }
    }
}
