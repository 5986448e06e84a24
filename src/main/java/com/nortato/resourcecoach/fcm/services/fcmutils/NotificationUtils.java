/*
 * Builds and posts the app's notifications through the system NotificationManager. It also plays
 * the default notification sound and checks whether any foreground process lists this app's
 * package. The four-argument show method passes a null image URL to the five-argument one. That
 * method downloads the picture when a URL is given and falls back to a big-text layout when there
 * is none or the download fails.
 */
package com.nortato.resourcecoach.fcm.services.fcmutils;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.nortato.resourcecoach.R;
import com.nortato.resourcecoach.common.Constants;

import java.net.URL;
import java.util.List;

/**
 * Shows the app's notifications and tells whether the app is in the background.
 */
public class NotificationUtils {

    private static final String TAG = NotificationUtils.class.getSimpleName();

    private final Context mContext;

    public NotificationUtils(Context context) {
        mContext = context;
    }

    /**
     * Shows a text notification that opens the given intent.
     */
    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent) {
        // A null image URL means no download and always the text layout.
        showNotificationMessage(title, message, timeStamp, intent, null);
    }

    /**
     * Shows a notification that opens the given intent, with the picture at imageUrl when it
     * loads, as text otherwise.
     */
    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent, String imageUrl) {
        // Request code 0 with FLAG_CANCEL_CURRENT cancels and replaces any earlier pending intent
        // for an equal intent, so a tap carries the latest extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext)
                .setSmallIcon(R.drawable.ic_notification).setTicker(title).setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(message)
                .setSubText(timeStamp)
                .setContentIntent(pendingIntent);
        // The download is synchronous, on the caller's thread; any failure returns null and
        // selects the text layout.
        Bitmap bitmap = imageUrl != null ? getBitmapFromURL(imageUrl) : null;
        int id;
        // Picture and text notifications use separate ids, so each kind replaces only the previous
        // notification of its own kind.
        if (bitmap != null) {
            builder.setStyle(new NotificationCompat.BigPictureStyle().setBigContentTitle(title).bigPicture(bitmap));
            id = Constants.NOTIFICATION_ID_BIG_IMAGE;
        } else {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
            id = Constants.NOTIFICATION_ID;
        }
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(id, builder.build());
    }

    private Bitmap getBitmapFromURL(String imageUrl) {
        try {
            // A malformed URL, a failed connection or a read error ends in the catch. decodeStream
            // returns null for data it cannot decode, which the caller treats the same way.
            return BitmapFactory.decodeStream(new URL(imageUrl).openConnection().getInputStream());
        } catch (Exception e) {
            Log.e(TAG, "Image not loaded: " + imageUrl);
            return null;
        }
    }

    /**
     * Plays the default notification sound.
     */
    public void playNotificationSound() {
        try {
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone ringtone = RingtoneManager.getRingtone(mContext, alarmSound);
            // getRingtone can return null, which makes play throw; the catch keeps that from
            // reaching the caller.
            ringtone.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True unless one of this app's processes runs in the foreground.
     */
    public static boolean isAppIsInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // getRunningAppProcesses can return null, and that case reports background.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // A process counts only if it has foreground importance and lists this package.
                // Example: the app's own process at IMPORTANCE_FOREGROUND gives false.
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && process.pkgList != null) {
                    for (String pkg : process.pkgList) {
                        if (pkg.equals(context.getPackageName())) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }
}
