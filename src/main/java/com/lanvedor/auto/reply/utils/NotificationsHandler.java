/*
 * Posts and removes an ongoing, high-priority notification that opens MainActivity when tapped.
 * Both methods use the same notification id, 1235, so removal cancels exactly the notification
 * that showing posted, and showing it again replaces it rather than adding a second one.
 */
package com.lanvedor.auto.reply.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.lanvedor.auto.reply.R;
import com.lanvedor.auto.reply.activities.MainActivity;

public class NotificationsHandler {

    public static void showOnGoingNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);

        Intent intent = new Intent(context.getApplicationContext(), MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the front instead of
        // stacking a new copy on top of it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // FLAG_UPDATE_CURRENT keeps the single pending intent for request code 100 and replaces
        // its extras with those of this intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // setOngoing keeps the user from swiping the notification away; from Lollipop on, the
        // white icon variant is used as the small icon, and the launcher icon is used on older
        // versions.
        NotificationCompat.Builder noti = new NotificationCompat.Builder(context.getApplicationContext())
                .setOngoing(true)
                .setContentTitle(context.getString(R.string.noti_answering_messages))
                .setContentText(context.getString(R.string.noti_just_a_reminder))
                .setSmallIcon(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.mipmap.ic_white_notification : R.mipmap.ic_launcher)
                .setLargeIcon(largeIcon)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent);

        notificationManager.notify(1235, noti.build());
        largeIcon.recycle();
    }

    public static void removeOnGoingNotification(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1235);
    }

}
