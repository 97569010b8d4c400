// Stands in for the maker's FCM callback: told of received messages and shown notifications.
package com.plusedroid.fcm.model;

public interface OnFcmMessage {
    void onMessageReceive(String collapseKey);

    void onNotificationShown(String collapseKey);
}
