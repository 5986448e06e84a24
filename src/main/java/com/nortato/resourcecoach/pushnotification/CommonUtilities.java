package com.nortato.resourcecoach.pushnotification;

import android.content.Context;
import android.content.Intent;

/**
 * Helper class providing methods and constants common to other classes in the
 * app.
 */

public final class CommonUtilities {

    // server registration url
    static final String SERVER_URL = "http://203.0.113.10/resource_coach/index.php/Gcmpush/storeUser";

    // GCM sender id of the project.
    public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

    // Tag used on log messages.
    public static final String TAG = "PrinceSELF GCM";

    public static final String DISPLAY_MESSAGE_ACTION =
            "com.nortato.princeself.pushnotification.DISPLAY_MESSAGE";

    /**
     * Key under which the broadcast stores its text. Receivers must read it with this same key.
     */
    public static final String EXTRA_MESSAGE = "message";

    /**
     * Notifies UI to display a message.
     *
     * @param context application's context.
     * @param message message to be displayed.
     */
    public static void displayMessage(Context context, String message) {
        // Any receiver registered for DISPLAY_MESSAGE_ACTION gets this intent. A null message is
        // stored as a null extra.
        Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }

}
