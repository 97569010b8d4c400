/*
 * Wraps a WearableExtender together with a conversation name. It exposes the extender's pages and
 * actions, and a flat list of the reply inputs gathered from those actions. Every getter except
 * the name accessors reads through the extender, so it must be set first through the constructor
 * or the setter.
 */
package com.lanvedor.auto.reply.model;

import android.app.Notification;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.RemoteInput;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CustomNotificationWear {

    NotificationCompat.WearableExtender wearableExtender;
    String converName;

    /**
     * Leaves the extender null until setWearableExtender is called.
     */
    public CustomNotificationWear() {
    }

    public CustomNotificationWear(NotificationCompat.WearableExtender wearableExtender, String converName) {
        this.wearableExtender = wearableExtender;
        this.converName = converName;
    }

    public List<Notification> getPages() {
        return wearableExtender.getPages();
    }

    public List<NotificationCompat.Action> getActions() {
        return wearableExtender.getActions();
    }

    /**
     * Joins the RemoteInputs of every action in action order and skips null actions and actions
     * without inputs. For example, actions with 1, none and 2 inputs give a list of 3, and no
     * input-taking actions give an empty list.
     */
    public ArrayList<RemoteInput> getRemoteInputs() {
        ArrayList<RemoteInput> inputs = new ArrayList<>();
        for (NotificationCompat.Action action : getActions()) {
            if (action != null && action.getRemoteInputs() != null) {
                inputs.addAll(Arrays.asList(action.getRemoteInputs()));
            }
        }
        return inputs;
    }

    public NotificationCompat.WearableExtender getWearableExtender() {
        return wearableExtender;
    }

    public void setWearableExtender(NotificationCompat.WearableExtender wearableExtender) {
        this.wearableExtender = wearableExtender;
    }

    public String getConverName() {
        return converName;
    }

    public void setConverName(String converName) {
        this.converName = converName;
    }
}
