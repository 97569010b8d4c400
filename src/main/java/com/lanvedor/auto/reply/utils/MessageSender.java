/*
 * Replies to a chat by firing the reply action kept for that conversation's notification, after
 * filling its remote-input fields with the text. The notification is looked up by conversation
 * name through the NotificationsWearManager instance taken once at construction.
 */
package com.lanvedor.auto.reply.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.RemoteInput;

import com.lanvedor.auto.reply.application.NotificationsWearManager;
import com.lanvedor.auto.reply.model.NotificationWear;

import timber.log.Timber;

public class MessageSender {
    private Context context;
    private NotificationsWearManager notificationsWearManager;

    public MessageSender(Context context) {
        this.context = context;
        notificationsWearManager = NotificationsWearManager.getInstance();
    }

    /**
     * Returns true only when a notification and its action were found and the pending intent was
     * sent; a missing notification or action returns false, and a cancelled intent is logged and
     * also returns false.
     */
    public boolean sendMessage(String conversationName, String messageToSend) {
        boolean messageSent = false;
        NotificationWear notificationForConver = notificationsWearManager.getNotificationByConverName(conversationName);

        if (notificationForConver != null) {
            Intent sendIntent = new Intent();
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle msg = new Bundle();
            RemoteInput[] remoteInputs = notificationForConver.getRemoteInputs();

            // Every result key of the notification gets the same text, so the reply fills
            // whichever input the receiving app reads.
            for (RemoteInput r : remoteInputs) {
                msg.putCharSequence(r.getResultKey(), messageToSend);
            }

            // The bundle is attached to the fill-in intent in the form RemoteInput expects, which
            // is where the pending intent's target reads it from.
            RemoteInput.addResultsToIntent(notificationForConver.getRemoteInputs(), sendIntent, msg);

            try {
                NotificationCompat.Action action = notificationForConver.getAction();
                if (action != null) {
                    action.actionIntent.send(context, 0, sendIntent);
                    messageSent = true;
                }
            } catch (PendingIntent.CanceledException e) {
                Timber.e("replyToLastNotification error: " + e.getLocalizedMessage());
            }
        }

        return messageSent;
    }

}
