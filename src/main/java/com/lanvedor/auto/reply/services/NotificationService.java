/*
 * Listens to posted notifications and, while the app is enabled, answers new WhatsApp messages
 * automatically. Each WhatsApp notification is turned into a message, and old or duplicate ones
 * are dropped. The rest have their wearable actions kept and their conversation and message stored
 * in Realm, and then the first stored rule decides whether a reply is sent. lastNotificationTime
 * is shared across calls, so only messages newer than the last one handled are processed. onCreate
 * builds the helpers that every later callback relies on.
 */
package com.lanvedor.auto.reply.services;

import android.content.Intent;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lanvedor.auto.reply.R;
import com.lanvedor.auto.reply.application.AppPreferencesHandler;
import com.lanvedor.auto.reply.application.NotificationsWearManager;
import com.lanvedor.auto.reply.application.RemoteConstants;
import com.lanvedor.auto.reply.model.NotificationWear;
import com.lanvedor.auto.reply.model.ReceivedWhatsAppMessage;
import com.lanvedor.auto.reply.model.realm.RealmConversation;
import com.lanvedor.auto.reply.model.realm.RealmMessage;
import com.lanvedor.auto.reply.model.realm.RealmRule;
import com.lanvedor.auto.reply.utils.AutoReplyRealmManager;
import com.lanvedor.auto.reply.utils.MessageSender;
import com.lanvedor.auto.reply.utils.RuleConditionsChecker;
import com.lanvedor.auto.reply.utils.WhatsNotificationExtractor;

import io.realm.Realm;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class NotificationService extends NotificationListenerService{

    private NotificationsWearManager wearManager;
    private WhatsNotificationExtractor notificationExtractor;
    private AutoReplyRealmManager realmManager;
    private FirebaseRemoteConfig firebaseRemoteConfig;

    /**
     * Set to the service's creation time in onCreate and advanced to each handled message's time.
     * Notifications carrying an older or equal time are ignored.
     */
    private long lastNotificationTime;

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if(AppPreferencesHandler.getInstance(this).isApplicationEnabled()) {
            // The fetch finishes asynchronously, so the reply built later in this same call may
            // still use the values activated earlier.
            firebaseRemoteConfig.fetch().addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override public void onComplete(@NonNull Task<Void> task) {
                    if (task.isSuccessful()) {
                        firebaseRemoteConfig.activateFetched();
                    }
                }
            });
            if (sbn.getPackageName().equals(WhatsNotificationExtractor.WhatsAppConstants.WHATSAPP_PACKAGE_NAME)) {
                ReceivedWhatsAppMessage receivedMessage =
                        notificationExtractor.extractWhatsAppMessage(sbn.getNotification());
                // A null result means the notification held no usable message; the time check and
                // isDuplicateMessage filter repeats of messages already handled.
                if (receivedMessage != null &&
                        receivedMessage.getTime() > lastNotificationTime &&
                        !isDuplicateMessage(receivedMessage)) {
                    // The wear notification is stored under the conversation name, the same name
                    // later passed to sendMessage.
                    NotificationWear wear = createNotificationWear(sbn);
                    wear.setIdentifier(receivedMessage.getConverName());
                    wearManager.addNotificationWear(wear);
                    lastNotificationTime = receivedMessage.getTime();
                    try (Realm realm = Realm.getDefaultInstance()) {
                        //Getting the time of last message to check the courtesy time
                        RealmConversation previousConversation = realm.where(RealmConversation.class)
                                .equalTo(RealmConversation.CONVERSATION_NAME, receivedMessage.getConverName())
                                .findFirst();
                        // This is read before createOrUpdateConversation, which overwrites the
                        // last message time with the new message's time. A new conversation keeps
                        // 0, so elapsedTime is huge and any courtesy time is passed.
                        long lastConversationTime = 0;
                        if(previousConversation != null) {
                            lastConversationTime = previousConversation.getLastMessageTime();
                        }
                        createOrUpdateConversation(realm, receivedMessage);
                        RealmConversation conversation = realm.where(RealmConversation.class)
                                .equalTo(RealmConversation.CONVERSATION_NAME, receivedMessage.getConverName())
                                .findFirst();
                        // No filter is applied: whichever rule is stored first governs every
                        // reply.
                        RealmRule rule = realm.where(RealmRule.class).findFirst();
                        // Measured from now, in seconds. For example, a previous message 300 s ago
                        // against a courtesy time of 120 gives 300 > 120, so the courtesy check
                        // passes.
                        long elapsedTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - lastConversationTime);
                        // The rule's From/To hours are read as hour and minute in the default
                        // time zone, as the rule editor shows them.
                        Calendar start = Calendar.getInstance();
                        start.setTimeInMillis(rule.getStartTime());
                        Calendar finish = Calendar.getInstance();
                        finish.setTimeInMillis(rule.getFinishTime());
                        boolean inRuleTime = new RuleConditionsChecker().isTimeBetweenInterval(Calendar.getInstance(),
                                start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE),
                                finish.get(Calendar.HOUR_OF_DAY), finish.get(Calendar.MINUTE));
                        // Only inside the rule's hours; then groups need the rule enabled for
                        // groups and the group courtesy time passed, and contacts only need the
                        // contact courtesy time passed.
                        if(inRuleTime && (((conversation.isGroup() && rule.isEnabledForGroups()) && (elapsedTime > rule.getGroupsCourtesyTime()))
                                || (!conversation.isGroup() && elapsedTime > rule.getContactCourtesyTime()))){
                            MessageSender messageSender = new MessageSender(this);
                            String messageResponse = buildReplyText(rule.getReplyText());
                            messageSender.sendMessage(receivedMessage.getConverName(), messageResponse);
                        }
                    }
                }
            }
        }
    }

    @NonNull
    private String buildReplyText(String replyText) {
        String extraText = firebaseRemoteConfig.getString(RemoteConstants.REPLY_LINK);
        boolean shouldShowText = firebaseRemoteConfig.getBoolean(RemoteConstants.SHOW_ADVERTISING_TEXT);
        StringBuilder messageResponseBuilder = new StringBuilder(replyText);
        if(!TextUtils.isEmpty(extraText)){
            messageResponseBuilder.append(System.getProperty("line.separator"));
            messageResponseBuilder.append(System.getProperty("line.separator"));
            if(shouldShowText){
                messageResponseBuilder.append(String.format("_%s_ *%s*", getString(R.string.reply_provided_by), getString(R.string.app_name)));
                messageResponseBuilder.append(System.getProperty("line.separator"));
            }
            messageResponseBuilder.append(extraText);
        }
        return messageResponseBuilder.toString();
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private NotificationWear createNotificationWear(StatusBarNotification sbn) {
        NotificationCompat.WearableExtender extender =
                new NotificationCompat.WearableExtender(sbn.getNotification());

        return new NotificationWear(extender);
    }

    /**
     * A message counts as a duplicate only when its conversation's stored last message has the
     * same text and the new time is less than 60 s after it. For example, 45 s after gives 45 <
     * 60, a duplicate; 60 s after does not. A negative difference also counts.
     */
    private boolean isDuplicateMessage(ReceivedWhatsAppMessage message){
        boolean result = false;
        try (Realm realm = Realm.getDefaultInstance()) {
            //Check that there's no conversation with the same name and the same message saved in the last minute
            RealmConversation previousConversation = realm.where(RealmConversation.class)
                    .equalTo(RealmConversation.CONVERSATION_NAME, message.getConverName())
                    .findFirst();
            if(previousConversation != null) {
                RealmMessage lastMessage = previousConversation.getLastMessage();
                if (lastMessage != null) {
                    String messageText = lastMessage.getText();
                    if (messageText.equals(message.getText())) {
                        long difference = TimeUnit.MILLISECONDS.toSeconds(message.getTime() - lastMessage.getTime());
                        if(difference < 60){
                            result = true;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Runs as one synchronous transaction on the caller's Realm. A conversation is created only
     * when none has this name; it takes the next key from realmManager and its group flag from the
     * message. Every call stores a new RealmMessage and points the conversation's last message and
     * last message time at it.
     */
    public void createOrUpdateConversation(Realm realm, final ReceivedWhatsAppMessage whatsAppMessage) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmConversation conversation = realm.where(RealmConversation.class)
                        .equalTo(RealmConversation.CONVERSATION_NAME, whatsAppMessage.getConverName())
                        .findFirst();
                boolean isExistingConversation = conversation != null;
                if (!isExistingConversation) {
                    long primaryKey = realmManager.getNextConversationPrimaryKey();
                    conversation = realm.copyToRealm(new RealmConversation(primaryKey,
                            whatsAppMessage.getConverName(),
                            whatsAppMessage.isfromGroup()));
                }
                RealmMessage message = new RealmMessage(whatsAppMessage.getText(),
                        whatsAppMessage.getTime(),
                        whatsAppMessage.getType());
                // copyToRealm returns the managed copy, and that copy is what the conversation
                // must link to.
                message = realm.copyToRealm(message);
                conversation.setLastMessage(message);
                conversation.setLastMessageTime(whatsAppMessage.getTime());
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Starting at the creation time means notifications that were already present or older are
        // never answered.
        lastNotificationTime = System.currentTimeMillis();
        notificationExtractor = new WhatsNotificationExtractor(this);
        realmManager = new AutoReplyRealmManager();
        wearManager = NotificationsWearManager.getInstance();
        // These helpers must exist before any notification arrives, because onNotificationPosted
        // uses them without checks.
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
}
