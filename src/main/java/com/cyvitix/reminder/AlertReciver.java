/*
 * Handles the alarms set by ADdStockDefinationActivity.scheduleAlarm. It reads the medicine name,
 * instructions, alarm id and tablet id from the intent. It then shows a notification only if the
 * database holds a stored alarm row with the same tablet id, compared ignoring case, and the same
 * alarm id. The notification opens NotificationDetailActivity with the title and tablet id, and
 * the default notification sound is also played directly.
 */
package com.cyvitix.reminder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.cyvitix.R;

import java.util.GregorianCalendar;
import java.util.Random;

public class AlertReciver extends BroadcastReceiver {
    String tabName;
    String instructions;
    String intentId;
    String tabletUniqueId;
    String TAG = "AlertReciver";

    /**
     * On Android O and later, the builder's time-based channel id is replaced by the fixed
     * channel, which is created on each call. Older versions also get the message as content text.
     * A random notification id keeps each reminder from replacing the one before it.
     */
    private void showNotification(String title, String message, Context context) {
        Intent intent = new Intent(context, NotificationDetailActivity.class);
        intent.putExtra("title", "" + title);
        intent.putExtra("id", "" + tabletUniqueId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Its own request code, or the update flag would give every shown notification this id.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, new Random().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "" + new GregorianCalendar().getTimeInMillis()).setPriority(NotificationCompat.PRIORITY_HIGH).setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title).setStyle(new NotificationCompat.BigTextStyle().bigText(message)).setAutoCancel(true).setContentIntent(pendingIntent).setSound(defaultUri);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("123123", "notification channel", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder.setChannelId("123123");
        } else {
            notificationBuilder.setContentText(message);
        }
        notificationManager.notify(new Random().nextInt(), notificationBuilder.build());
        try {
            Ringtone ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            ringtone.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        instructions = intent.getStringExtra("instructions");
        tabName = intent.getStringExtra("tabName");
        intentId = intent.getStringExtra("ids");
        tabletUniqueId = intent.getStringExtra("tebletUniquieId");

        ReminderDatabase dataBaseHelper = new ReminderDatabase(context);
        Cursor c = dataBaseHelper.queryAllMilliseconds();
        // The loop stops at the first matching row, so duplicate rows still give a single
        // notification.
        if (c.getCount() != 0) {
            while (c.moveToNext()) {
                String tabletIdDb = c.getString(c.getColumnIndex("tabletid"));
                String idDb = c.getString(c.getColumnIndex("intentId"));
                if (tabletIdDb.toLowerCase().equals(tabletUniqueId.toLowerCase())) {
                    if (idDb.equals(intentId)) {
                        showNotification(tabName, instructions, context);
                        break;
                    }
                }
            }
        }
        // Cursor and helper are closed whether or not a match was found.
        c.close();
        dataBaseHelper.close();
        Log.e(TAG, "ALARAM MANAGER: tabName  tabName  " + tabName + "  ids " +
                intentId + "   tebletUniquieId " + tabletUniqueId);
    }
}
