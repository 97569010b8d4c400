/*
 * Gathers every reply RemoteInput from a WearableExtender's actions into one array and keeps a
 * single action from that extender. It also holds an identifier that is set separately from
 * construction.
 */
package com.lanvedor.auto.reply.model;

import android.support.v4.app.NotificationCompat;
import android.support.v4.app.RemoteInput;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public class NotificationWear implements Serializable {

    private RemoteInput[] remoteInputs;
    private NotificationCompat.Action action;
    /**
     * Not set by the constructor, so it stays null until setIdentifier is called.
     */
    private String identifier;

    /**
     * Inputs are appended in action order, skipping null actions and those without inputs. For
     * example, actions with 2 and 1 inputs give an array of 3. An extender with no actions leaves
     * the action null and the array empty.
     */
    public NotificationWear(NotificationCompat.WearableExtender wearableExtender) {
        ArrayList<RemoteInput> inputs = new ArrayList<>();
        for (NotificationCompat.Action action : wearableExtender.getActions()) {
            if (action != null && action.getRemoteInputs() != null) {
                inputs.addAll(Arrays.asList(action.getRemoteInputs()));
            }
            // the last action of the extender is the one kept
            this.action = action;
        }

        // Sized exactly to the list so that toArray fills this array instead of allocating a new
        // one.
        remoteInputs = new RemoteInput[inputs.size()];
        inputs.toArray(remoteInputs);
    }

    public RemoteInput[] getRemoteInputs() {
        return remoteInputs;
    }

    public NotificationCompat.Action getAction() {
        return action;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier ( String identifier) {
        this.identifier = identifier;
    }

}
