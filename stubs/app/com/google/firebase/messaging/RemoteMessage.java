/*
 * Stand-in for the push service's RemoteMessage (see FirebaseMessagingService). Built from the
 * extras of a delivered Intent: EXTRA_FROM is the sender, EXTRA_NOTIFICATION_BODY makes a
 * notification payload, and every other extra is an entry of the data payload.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_NOTIFICATION_BODY = "notification_body";

    private final String mFrom;
    private final Notification mNotification;
    private final Map<String, String> mData = new HashMap<>();

    public RemoteMessage(Bundle extras) {
        Bundle bundle = extras != null ? extras : new Bundle();
        mFrom = bundle.getString(EXTRA_FROM);
        String body = bundle.getString(EXTRA_NOTIFICATION_BODY);
        mNotification = body != null ? new Notification(body) : null;
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (!key.equals(EXTRA_FROM) && !key.equals(EXTRA_NOTIFICATION_BODY) && value != null) {
                mData.put(key, String.valueOf(value));
            }
        }
    }

    public String getFrom() {
        return mFrom;
    }

    public Map<String, String> getData() {
        return mData;
    }

    public Notification getNotification() {
        return mNotification;
    }

    public static class Notification {
        private final String mBody;

        Notification(String body) {
            mBody = body;
        }

        public String getBody() {
            return mBody;
        }
    }
}
