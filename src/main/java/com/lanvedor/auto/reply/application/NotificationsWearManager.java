package com.lanvedor.auto.reply.application;

import com.lanvedor.auto.reply.model.NotificationWear;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide holder of the newest reply action of each conversation, keyed by the wear's
 * identifier (the conversation name).
 */
public class NotificationsWearManager {

    private static NotificationsWearManager instance;

    private final Map<String, NotificationWear> notifications = new HashMap<>();

    public static synchronized NotificationsWearManager getInstance() {
        if (instance == null) {
            instance = new NotificationsWearManager();
        }
        return instance;
    }

    public synchronized void addNotificationWear(NotificationWear notificationWear) {
        notifications.put(notificationWear.getIdentifier(), notificationWear);
    }

    public synchronized NotificationWear getNotificationByConverName(String converName) {
        return notifications.get(converName);
    }
}
