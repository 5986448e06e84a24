/*
 * Persists a login flag, a verify flag and the user name in the SharedPreferences file named by
 * PREF_NAME, opened with mode 0 (private). Each setter writes through the one editor created in
 * the constructor and commits synchronously. As a result, any instance reading the same file sees
 * the new value as soon as the setter returns.
 */
package com.nortato.resourcecoach.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;

public class SessionManager  {

    private static final String PREF_NAME = "SMARTEDU";
    static private final String TAG="SessionManager";
    private static final String TAGVALUE = "SessionManager";
    public static final String IS_LOGINSTATE = "loginstate";
    public static final String IS_SPLASH_SCREEN_VIEWED = "Viewed";
    /**
     * Public, static and non-final, starting true, so it is shared by every instance and every
     * caller.
     */
    public static boolean flag=true;
    public static final String USER_NAME = "USER_NAME";
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    private Context _context;
    private int PRIVATE_MODE = 0;

    public SessionManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void setLoginstate(boolean loginstate) {

        editor.putBoolean(IS_LOGINSTATE, loginstate);
        editor.commit();
    }

    public boolean getLoginstate() {
        // Boolean.parseBoolean(null) is false, so a missing key reads as false.
        return pref.getBoolean(IS_LOGINSTATE, Boolean.parseBoolean(null));
    }
    public void setVerifystate(boolean viewed) {

        editor.putBoolean(IS_SPLASH_SCREEN_VIEWED, viewed);
        editor.commit();
    }

    public boolean getVerifystate() {
        // Stored under the key "Viewed" and reads false until it is set.
        return pref.getBoolean(IS_SPLASH_SCREEN_VIEWED, Boolean.parseBoolean(null));
    }

    public void setUserName(String useName) {
        Log.i(TAG, "setUserName.....");
        Log.i(TAG, "setUserName  useName "+useName);
        editor.putString(USER_NAME, useName);
        editor.commit();
        Log.i(TAG, ""+pref.getString(USER_NAME, null));
    }

    /**
     * Wraps the single stored name in a map keyed by USER_NAME. The value is null if no name was
     * ever saved.
     */
    public HashMap<String, String> getUserName() {
        Log.i(TAG, "getUserName.....");
        HashMap<String, String> user = new HashMap<String, String>();
        Log.i(TAG, "getUserName= "+pref.getString(USER_NAME, null));
        user.put(USER_NAME, pref.getString(USER_NAME, null));

        return user;
    }

}
