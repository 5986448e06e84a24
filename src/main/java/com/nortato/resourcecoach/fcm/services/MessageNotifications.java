/*
 * Answers two questions for the messaging service: which activity is in front, and whether a chat
 * push's receiver matches Constants.RECEIVERUSERID. CurrentActivityInfo asks the application
 * object for the active activity, while getRunningActivity walks the framework's activity records
 * by reflection. checkingChatLogic turns the receiver comparison into a status string that the
 * caller matches on.
 */
package com.nortato.resourcecoach.fcm.services;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.ArrayMap;
import android.util.Log;

import com.nortato.resourcecoach.MyApplication;
import com.nortato.resourcecoach.common.Constants;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageNotifications {
    private Context context;
    Activity currentactivity;

    private MyApplication myapp;

    public MessageNotifications(Context ctx)
    {
        context = ctx;
        // The application context must be a MyApplication, or this cast throws ClassCastException
        // and no instance is made.
        myapp = (MyApplication) ctx.getApplicationContext();
    }
    public String CurrentActivityInfo(){
        // Stays null when no activity is active or the lookup throws, so callers get null in both
        // cases.
        String activity_name = null;
        try {
            currentactivity = myapp.getActiveActivity();
            if(currentactivity == null){
                Log.d("MessageNotifications"," null");
            }else {
                activity_name =  currentactivity.getClass().getName();
                Log.d("MessageNotifications","not nullk"+currentactivity);

            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return activity_name;
    }
    /**
     * Reads the private ActivityThread.mActivities map by reflection and returns the activity of
     * the first record, in the map's iteration order, whose paused flag is false. Any reflective
     * failure, such as a missing class, field or method or a map of another type, is wrapped in a
     * RuntimeException. When every record is paused it throws rather than returning null.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static Activity getRunningActivity() throws Exception {
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            ArrayMap activities = (ArrayMap) activitiesField.get(activityThread);

            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(activityRecord);
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        throw new RuntimeException("Didn't find the running activity");
    }

    /**
     * Returns "ISCHATING" only when the payload's receiver_userid is non-empty and equal to a
     * non-empty Constants.RECEIVERUSERID, and "ISNOTCHATING" otherwise. For example, "42" against
     * "42" gives ISCHATING, while "42" against "" gives ISNOTCHATING. It returns null when resData
     * is null, when payload is absent or JSON null, or when "data" is missing and getJSONObject
     * throws.
     */
    public String checkingChatLogic( Context ctx, JSONObject resData) throws Exception {
        String callback = null;
        String artical_id = "", receiver_userid = "";
        if (resData != null) {
            try {
                JSONObject data = resData.getJSONObject("data");
                if (!data.isNull("payload")) {
                    JSONObject payload_obj = data.getJSONObject("payload");
                    if (!payload_obj.isNull("receiver_artical_id")) {
                        artical_id = payload_obj.getString("receiver_artical_id");
                    }
                    if (!payload_obj.isNull("receiver_userid")) {
                        receiver_userid = payload_obj.getString("receiver_userid");
                    }
                    Log.d("Receiver id", "--" + Constants.RECEIVERUSERID);
                    if (!receiver_userid.equals("") && !Constants.RECEIVERUSERID.equals("")
                            && receiver_userid.equals(Constants.RECEIVERUSERID)) {
                        Log.d("MyFirebas","rec_id=same logic");
                        callback = "ISCHATING";
                    }else {
                        Log.d("MyFirebas","rec_id=notchating logic");

                        callback = "ISNOTCHATING";
                    }
                }
            } catch (JSONException je) {
                je.printStackTrace();
            }
        }
        return callback;
    }
}
