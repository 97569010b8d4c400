/*
 * Persisted message holding text, a timestamp and a type, with the type stored as the enum
 * constant's name string; getMessageType and setMessageType convert between that string and
 * ReceivedWhatsAppMessage.MessageType.
 */
package com.lanvedor.auto.reply.model.realm;

import com.lanvedor.auto.reply.model.ReceivedWhatsAppMessage;

import io.realm.RealmMessageRealmProxyInterface;
import io.realm.RealmObject;

public class RealmMessage extends RealmObject implements RealmMessageRealmProxyInterface {
    public static final String TEXT = "mText";
    public static final String TYPE = "mMessageTypeDescription";
    public static final String TIME = "time";

    private String mText;

    private String mMessageTypeDescription;

    private long time;

    public RealmMessage() {
    }

    /**
     * Defaults the type, so new RealmMessage(text, 1000) stores "TEXT" as its description.
     */
    public RealmMessage(String text, long time) {
        setText(text);
        setTime(time);
        setMessageType(ReceivedWhatsAppMessage.MessageType.TEXT);
    }

    /**
     * A null type throws NullPointerException inside setMessageType.
     */
    public RealmMessage(String text, long time, ReceivedWhatsAppMessage.MessageType type) {
        setText(text);
        setTime(time);
        setMessageType(type);
    }

    public String getText() {
        return realmGet$mText();
    }

    public void setText(String text) {
        realmSet$mText(text);
    }

    public long getTime() {
        return realmGet$time();
    }

    public void setTime(long time) {
        realmSet$time(time);
    }

    public ReceivedWhatsAppMessage.MessageType getMessageType() {
        // A null description returns null; any other string must exactly match a constant name or
        // valueOf throws IllegalArgumentException, so renaming a constant breaks rows saved under
        // the old name.
        return realmGet$mMessageTypeDescription() != null ? ReceivedWhatsAppMessage.MessageType.valueOf(realmGet$mMessageTypeDescription()) : null;
    }

    public void setMessageType(ReceivedWhatsAppMessage.MessageType type) {
        // Stores name(), so TEXT becomes "TEXT", which getMessageType maps back to the same
        // constant.
        realmSet$mMessageTypeDescription(type.name());
    }

    @Override
    public String realmGet$mMessageTypeDescription() {
        return mMessageTypeDescription;
    }

    @Override
    public String realmGet$mText() {
        return mText;
    }

    @Override
    public long realmGet$time() {
        return time;
    }

    @Override
    public void realmSet$mMessageTypeDescription(String messageType) {
        this.mMessageTypeDescription = messageType;
    }

    @Override
    public void realmSet$mText(String text) {
        this.mText = text;
    }

    @Override
    public void realmSet$time(long time) {
        this.time = time;
    }
}
