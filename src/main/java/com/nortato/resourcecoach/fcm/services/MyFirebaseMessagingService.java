/*
 * Receives Firebase Cloud Messaging pushes and turns them into local notifications.
 * onMessageReceived routes by payload shape: a notification payload only plays a sound while the
 * app is in front, and a data payload without a "data" key goes through handleDataMessage to
 * send_Notify or the image notification. A payload with "data" is treated as chat, which
 * handleChating and sendPushNotificationChat turn into a deep link posted by
 * chatNotificationNotify. Chat pushes are shown at once in the background or with the screen off;
 * otherwise a worker thread asks MessageNotifications for the running activity and skips the
 * notification when the chat screen is open and checkingChatLogic reports ISCHATING.
 */
package com.nortato.resourcecoach.fcm.services;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.nortato.resourcecoach.R;
import com.nortato.resourcecoach.activity.MainActivity;
import com.nortato.resourcecoach.activity.MiniCertificationDetailActivity;
import com.nortato.resourcecoach.activity.SplashActivity;
import com.nortato.resourcecoach.common.Constants;
import com.nortato.resourcecoach.common.SessionManager;
import com.nortato.resourcecoach.common.Utilities;
import com.nortato.resourcecoach.fcm.services.fcmutils.NotificationUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Date;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;


public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();

    /**
     * Replaced by a new NotificationUtils on each call to either show helper.
     */
    private NotificationUtils notificationUtils;
    String title_value;
    /**
     * Recreated on each use, in onMessageReceived for the activity lookup and in
     * chatNotificationNotify.
     */
    private MessageNotifications messagenotifications;
    /**
     * Written by the worker thread started in onMessageReceived with checkingChatLogic's result.
     */
    private String chatStatus;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e(TAG, "From: " + remoteMessage.getFrom());

        if (remoteMessage == null)
            return;

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.e(TAG, "Notification Body: " + remoteMessage.getNotification().getBody());
            // Because of the else-if below, a message that carries both kinds of payload only
            // reaches handleNotification, and its data is not read.
            handleNotification(remoteMessage.getNotification().getBody());

        }

        // Check if message contains a data payload.
        else if (!remoteMessage.getData().isEmpty()) {
            if (remoteMessage.getData().size() > 0) {
                Log.e(TAG, "Data Payload: " + remoteMessage.getData().toString());

                try {
                    Map<String, String> params = remoteMessage.getData();
                    // Built from the map, every value here is a plain string, including any "data"
                    // entry.
                    JSONObject json = new JSONObject(params);
                    // isNull is true for an absent key and for JSON null, so pushes without a
                    // "data" entry take the generic path and all others are handled as chat.
                    if (json.isNull("data")) {
                        handleDataMessage(json);
                        Log.d(TAG, "Reaching data null");
                    } else {
                        // Parses the Map's toString() output, which differs from the JSON built
                        // above from the same map. This relies on the lenient org.json tokenizer
                        // accepting key=value pairs.
                        JSONObject chatObj = new JSONObject(remoteMessage.getData().toString());
                        // In the background the chat notification is posted straight away, with no
                        // check of the open screen.
                        boolean isAppInBackgroundstatus = NotificationUtils.isAppIsInBackground(getApplicationContext());
                        if (isAppInBackgroundstatus) {
                            Log.d(TAG, "Reaching data not null");
                            handleChating(chatObj);
                        } else {
                            // In the foreground with the screen off, nothing is on view, so the
                            // notification is posted as well.
                            boolean isLocked = checkScreenLock(getApplicationContext());
                            Log.d(TAG, "isLocked" + isLocked);
                            if (isLocked) {
                                Log.d(TAG, "isLocked conditions" + isLocked);
                                handleChating(chatObj);
                            } else {
                                messagenotifications = new MessageNotifications(getApplicationContext());
                                // With the app in front and the screen on, the decision runs on a
                                // new thread, so onMessageReceived returns before the activity
                                // lookup and any posting finish.
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        try {
                                            // getRunningActivity throws when every activity is
                                            // paused or reflection fails, and the catch below then
                                            // ends the run with no notification.
                                            Activity actName = messagenotifications.getRunningActivity();
                                            Log.d(TAG,"Reaching app open"+actName);
                                            if(actName != null){
                                                // The chat screen is matched by substring on the
                                                // activity's toString, so any activity whose string
                                                // contains FcmChatActivity counts.
                                                if (actName.toString().contains("FcmChatActivity")) {
                                                    Log.d(TAG,"Is In FcmChatActivity "+actName);
                                                    chatStatus = messagenotifications.checkingChatLogic(getApplicationContext(), chatObj);
                                                    // On the chat screen a notification is posted only
                                                    // for ISNOTCHATING, that is, when the payload's
                                                    // receiver_userid is empty or differs from
                                                    // Constants.RECEIVERUSERID.
                                                    if (!chatStatus.equals("") && chatStatus.equals("ISNOTCHATING")) {
                                                        handleChating(chatObj);
                                                    }
                                                }else {
                                                    Log.d(TAG,"Not chatactivity "+actName);
                                                    handleChating(chatObj);
                                                }
                                            }else {
                                                Log.d(TAG,"Error in Activity finding");
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                };
                                new Thread(runnable).start();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "Exception: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Only acts while the app is in front, playing the sound through NotificationUtils. With the
     * app in the background the method does nothing, and the message body is never used.
     */
    private void handleNotification(String message) {
        if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {
            // app is in foreground
            Log.d(TAG, "Reaching foeground");

            // play notification sound
            NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
            notificationUtils.playNotificationSound();
        }
    }

    /**
     * Builds a non-chat notification from flat string fields, using "price" as the body text. A
     * status of "2" goes to the image notification, while any other non-null status, or no status
     * key at all, goes to send_Notify. A status key holding JSON null posts nothing. For example,
     * {status:"5", title:"Hi", price:"Done"} calls send_Notify(ctx, "Done", "Hi"). JSON errors are
     * logged and nothing is posted.
     */
    private void handleDataMessage(JSONObject json) {
        Log.e(TAG, "push json: " + json.toString());
        String assessment_id = null;
        String title = null;
        String message = null;
        String image = null;
        String quiz_count = null;
        try {

            if (json.has("status")) {
                if (!json.isNull("status")) {
                    if (json.getString("status").equals("2")) {

                        if (!json.isNull("title")) {
                            title = json.getString("title");
                            Log.e(TAG, "title: " + title);
                        }
                        if (!json.isNull("price")) {
                            message = json.getString("price");
                            Log.e(TAG, "message: " + message);
                        }
                        if (!json.isNull("image")) {
                            image = json.getString("image");
                        }
                        if (!json.isNull("quiz_count")) {
                            quiz_count = json.getString("quiz_count");
                        }
                        if (!json.isNull("assessment_id")) {
                            assessment_id = json.getString("assessment_id");
                        }
                        sendcustomizedNotificationWithimage(title, message, image, quiz_count, assessment_id);
                    } else {
                        if (!json.isNull("title")) {
                            title = json.getString("title");
                            Log.e(TAG, "title: " + title);
                        }
                        if (!json.isNull("price")) {
                            message = json.getString("price");
                            Log.e(TAG, "message: " + message);
                        }
                        send_Notify(getApplicationContext(), message, title);
                    }
                }
            } else {

                if (!json.isNull("title")) {
                    title = json.getString("title");
                    Log.e(TAG, "title: " + title);
                }
                if (!json.isNull("price")) {
                    message = json.getString("price");
                    Log.e(TAG, "message: " + message);
                }

                send_Notify(getApplicationContext(), message, title);
            }

        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }
    }


    /**
     * Posts a big-picture notification whose tap target depends on quiz_count. "1" opens
     * MiniCertificationDetailActivity with assessment_id as subcat_id, a number above 1 opens
     * MainActivity with frgToLoad set to Constants.MiniCertificationFragment, and anything else
     * opens SplashActivity. For example, "3" parses to 3 and goes to MainActivity, and "01" parses
     * to 1 but is not "1", so it falls to SplashActivity. "abc" fails to parse, stays 0, and also
     * opens SplashActivity.
     */
    private void sendcustomizedNotificationWithimage(String title, String message, String image, String quiz_count, String assessment_id) {
        Bitmap imageBitmap = null;
        int quiz_countvalue = 0;
        Intent intenetvalue = new Intent(this, SplashActivity.class);
        // The image is downloaded synchronously. Any IOException, including a malformed URL, is
        // printed and leaves imageBitmap null, and the notification is still posted without the
        // picture.
        try {
            URL url = new URL(image);
            try (InputStream in = url.openConnection().getInputStream()) {
                imageBitmap = BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            System.out.println(e);
        }

        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        // With a null or empty quiz_count the notification opens the splash screen.
        if (quiz_count != null && !quiz_count.equals("")) {
            try {
                quiz_countvalue = Integer.valueOf(quiz_count);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (quiz_count.equals("1")) {
                Log.d(TAG, "quiz count 1" + quiz_count);
                intenetvalue = new Intent(this, MiniCertificationDetailActivity.class);
                intenetvalue.putExtra("subcat_id",assessment_id);
            } else if (quiz_countvalue != 0 && quiz_countvalue > 1) {
                Log.d(TAG, "quiz count not  1" + quiz_countvalue);
                intenetvalue = new Intent(this.getApplicationContext(), MainActivity.class);
                intenetvalue.putExtra("frgToLoad", Constants.MiniCertificationFragment);
            } else {
                Log.d(TAG, "quiz count not  else");
                intenetvalue = new Intent(this, SplashActivity.class);
            }
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every image
        // notification and overwrites its extras with the latest target.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                intenetvalue, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notif = new Notification.Builder(this)
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(imageBitmap)
                .setContentIntent(pendingIntent)
                .setStyle(new Notification.BigPictureStyle().bigPicture(imageBitmap).setBigContentTitle(title)).build();
        notif.flags |= Notification.FLAG_AUTO_CANCEL;

        // The fixed id 1 makes each new image notification replace the previous one instead of
        // stacking.
        notificationManager.notify(1, notif);
    }

    /**
     * Reads the nested "data" object and goes on only when its title is exactly "2"; a missing
     * title makes getString throw, which the outer catch logs. An absent or null message or
     * timestamp becomes an empty string before sendPushNotificationChat is called.
     */
    private void handleChating(JSONObject json) {
        Log.e(TAG, "push json: " + json.toString());

        try {
            if (!json.isNull("data")) {
                JSONObject data = json.getJSONObject("data");
                title_value = data.getString("title");
                Log.d("reaching non tittle", " " + title_value);
                if (title_value != null && title_value.equals("2")) {
                    String message_chat = "";
                    String timestramp = "";
                    try {
                        if (!data.isNull("message")) {
                            message_chat = data.getString("message");
                        }
                        if (!data.isNull("timestamp")) {
                            timestramp = data.getString("timestamp");
                        }
                        sendPushNotificationChat(data, title_value, message_chat, timestramp);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
            Log.e(TAG, "Exception: " + e1.getMessage());
        }
    }

    /**
     * Showing notification with text only
     */
    private void showNotificationMessage(Context context, String title, String message, String timeStamp, Intent intent) {
        // CLEAR_TOP with SINGLE_TOP reuses an instance of the target already in the task, clearing
        // the activities above it and delivering the intent to it.
        notificationUtils = new NotificationUtils(context);

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent);
    }

    /**
     * Showing notification with text and image
     */
    private void showNotificationMessageWithBigImage(Context context, String title, String message, String timeStamp, Intent intent, String imageUrl) {
        notificationUtils = new NotificationUtils(context);
        // NEW_TASK with CLEAR_TASK starts the target as the only activity of a fresh task, so
        // unlike the text-only helper the back stack is dropped.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent, imageUrl);
    }

    /**
     * Sends a local broadcast used to inform about the user type change,
     * called from send_Notify
     **/

    public static void notifyBroadcast(Context ctx, String msg, String tittle) {
        Log.d("sender", "Broadcasting message");
        Intent intent = new Intent(Constants.LOCAL_NOTIFY_BROADCAST);
        intent.putExtra("message", msg);
        intent.putExtra("tittle", tittle);
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent);
    }

    /**
     * sendNotification called from Normal notification
     **/
    public void send_Notify(Context context, String message, String title) {
        try {
            SessionManager sessionManager = new SessionManager(context);
            // Seconds since the epoch, reduced modulo Integer.MAX_VALUE so the value fits an int;
            // for example, 123,456,789 ms gives 123,456. Two calls within the same second get the
            // same id and request code, so the later notification replaces the earlier one.
            int notificationId = (int) ((new Date().getTime() / 1000L) % Integer.MAX_VALUE);

            /*User is login and native push notification but not usertype*/
            if (sessionManager.getLoginstate() && title != null && !title.equals("1")) {

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                Intent notificationIntent = new Intent(context, SplashActivity.class);
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent intent = PendingIntent.getActivity(context, notificationId, notificationIntent, 0);
                Notification notification = builder.setContentIntent(intent)
                        .setSmallIcon(R.drawable.ic_notification).setTicker("ResourceCoach").setAutoCancel(true)
                        .setContentTitle("ResourceCoach")
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                        .setContentText(message).build();

                notification.defaults |= Notification.DEFAULT_SOUND;
                notification.defaults |= Notification.DEFAULT_VIBRATE;
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.notify(notificationId, notification);

            } else if (sessionManager.getLoginstate() && "1".equals(title)) {
                /*if title =1 ,store the user type change in preferences and broadcast it*/
                Log.d("Reaching", "case 2" + title);
                notifyBroadcast(context, message, title);
                SharedPreferences sharedPreferences =
                        context.getSharedPreferences(Constants.USER_TYPE_CHANGEEDPREF, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("message", message);
                editor.putString("tittle", title);
                // commit writes synchronously, so the values are stored before the notification is
                // posted.
                editor.commit();
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                Intent notificationIntent = new Intent(context, SplashActivity.class);
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent intent = PendingIntent.getActivity(context, notificationId, notificationIntent, 0);
                Notification notification = builder.setContentIntent(intent)
                        .setSmallIcon(R.drawable.ic_notification).setTicker("ResourceCoach").setAutoCancel(true)
                        .setContentTitle("ResourceCoach")
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                        .setContentText(message).build();

                notification.defaults |= Notification.DEFAULT_SOUND;
                notification.defaults |= Notification.DEFAULT_VIBRATE;
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.notify(notificationId, notification);
            } else {
                Log.d("Reaching", "case 3");
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                Intent notificationIntent = new Intent(context, SplashActivity.class);

                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent intent = PendingIntent.getActivity(context, notificationId, notificationIntent, 0);
                Notification notification = builder.setContentIntent(intent)
                        .setSmallIcon(R.drawable.ic_notification).setTicker("ResourceCoach").setAutoCancel(true)
                        .setContentTitle("ResourceCoach")
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                        .setContentText(message).build();

                notification.defaults |= Notification.DEFAULT_SOUND;
                notification.defaults |= Notification.DEFAULT_VIBRATE;
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.notify(notificationId, notification);

            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Builds a deep link into MainActivity for the chat partner and posts it. A missing payload
     * reads as an empty one.
     */
    public void sendPushNotificationChat(JSONObject res_Obj, String tittle, String msg, String time) {

        String rec_img = "", rec_id = "", artical_id = "", rec_uName = "";
        JSONObject payload_obj = new JSONObject();
        Intent intent = new Intent(this, MainActivity.class);
        try {
            if (!res_Obj.isNull("image")) {
                rec_img = res_Obj.getString("image");
            }
            if (!res_Obj.isNull("payload")) {
                payload_obj = res_Obj.getJSONObject("payload");
            }

            if (!payload_obj.isNull("receiver_artical_id")) {
                artical_id = payload_obj.getString("receiver_artical_id");
            }

            if (!payload_obj.isNull("receiver_usename")) {
                rec_uName = payload_obj.getString("receiver_usename");
            }

            if (!payload_obj.isNull("receiver_userid")) {
                rec_id = payload_obj.getString("receiver_userid");
            }

            // Session class instance
            SessionManager session = new SessionManager(getApplicationContext());
            // Nothing is posted for a logged-out user; the notification and its deep link only
            // follow when the session reports a login.
            if (session.getLoginstate()) {
                try {
                    String current_user_Id;
                    SharedPreferences sharedPref = this.getSharedPreferences(
                            this.getString(R.string.preference_file_key), MODE_PRIVATE);
                    String mUserResponse = sharedPref.getString("UserResponse", null);

                    JSONObject resposeData =
                            new JSONObject(mUserResponse).getJSONObject("response")
                                    .getJSONObject("data");
                    JSONObject userdata = resposeData.getJSONObject("userdata");
                    current_user_Id = userdata.getString("id");

                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Offline, or with an empty rec_id, the notification opens MainActivity without a
                // chat partner.
                if (!Utilities.isNetworkAvailable(getApplicationContext())) { /*Internet not available*/

                } else {
                    // The receiver's id and image go in twice, as rec_* and contributter_* extras,
                    // and isFromNotification flags the launch for MainActivity.
                    if (!rec_id.equals(null) && !rec_id.equals("")) {
                        intent.putExtra("fromActivity", "FireBaseMessagingService");
                        intent.putExtra("rec_img", rec_img);
                        intent.putExtra("rec_id", rec_id);
                        intent.putExtra("rec_uName", rec_uName);
                        intent.putExtra("article_id", artical_id);
                        intent.putExtra("contributter_name", rec_uName);
                        intent.putExtra("contributter_profile", rec_img);
                        intent.putExtra("contributter_user_id", rec_id);
                        intent.putExtra("isFromNotification", true);
                    }
                }

                // The receiver's user name becomes the notification title, and it is empty when
                // the payload had no receiver_usename.
                chatNotificationNotify(this, rec_uName, msg, time, intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Compares the package of the top activity in the most recent running task with myPackage.
     * getRunningTasks(1) returns at most one task, and an empty list makes get(0) throw.
     */
    public boolean isForeground(String myPackage) {

        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        ComponentName componentInfo = manager.getRunningTasks(1).get(0).topActivity;

        return componentInfo.getPackageName().equals(myPackage);

    }

    /**
     * Posts a chat notification that opens notificationIntent. Messages containing
     * Constants.chatImagecheckstr are replaced by Constants.chatMessage. An empty message or the
     * literal string "null" posts nothing, and a null message throws on the first equals and is
     * swallowed by the catch.
     */
    public void chatNotificationNotify(Context context, String title, String message, String timeStamp, Intent notificationIntent) {
        try {
            messagenotifications = new MessageNotifications(context);
            String activityName = messagenotifications.CurrentActivityInfo();
            if (!message.equals("") && message.contains(Constants.chatImagecheckstr)) {
                message = Constants.chatMessage;
            }
            SessionManager sessionManager = new SessionManager(context);

            Random rand = new Random();
            // nextInt(8999) yields 0 to 8998, so ids run from 1000 to 9998, and two chat
            // notifications that draw the same id replace each other.
            int notificationId = rand.nextInt(8999) + 1000;
            if (!message.equals("null") && !message.equals("")) {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                // NO_HISTORY keeps the opened activity off the back stack once the user leaves it.
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The random id doubles as the request code. Since intent equality ignores extras,
                // a distinct code keeps each notification's own chat-partner extras instead of
                // reusing an earlier PendingIntent made with flags 0.
                PendingIntent intent = PendingIntent.getActivity(this, notificationId, notificationIntent, 0);
                Notification notification = null;

                // The accent color is only set from Lollipop on; older versions build the same
                // notification without it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    notification = builder.setContentIntent(intent)
                            .setSmallIcon(R.drawable.ic_notification).setTicker(context.getString(R.string.app_name)).setAutoCancel(true)
                            .setContentTitle(title)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                            .setColor(getResources().getColor(R.color.color_app_red))
                            .setContentText(message).build();
                } else {
                    notification = builder.setContentIntent(intent)
                            .setSmallIcon(R.drawable.ic_notification).setTicker(context.getString(R.string.app_name)).setAutoCancel(true)
                            .setContentTitle(title)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                            .setContentText(message).build();
                }

                notification.defaults |= Notification.DEFAULT_SOUND;
                notification.defaults |= Notification.DEFAULT_VIBRATE;
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.notify(notificationId, notification);


            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*Treats a screen that is off as locked*/
    private boolean checkScreenLock(Context ctx) {
        PowerManager powerManager;
        boolean isscreenLoked = false;
        powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // isScreenOn reports only whether the display is on, so a lit keyguard counts as unlocked
        // here.
        boolean isScreenOn = powerManager.isScreenOn();

        if (!isScreenOn) {
            isscreenLoked = true;
            Log.d(TAG, "Scren notxx loked");
        }
        return isscreenLoked;
    }


}
