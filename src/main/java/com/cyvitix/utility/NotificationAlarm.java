/*
 * An IntentService, running on a worker thread named "MyService", that ignores every intent it
 * receives.
 */
package com.cyvitix.utility;

import android.app.IntentService;
import android.content.Intent;

public class NotificationAlarm extends IntentService {


    public NotificationAlarm() {
        super("MyService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

    }

}
