/*
 * Holds one message's conversation, sender, group flag, text, time and icon bytes exactly as the
 * constructor receives them. Among these, only the type has a setter.
 */
package com.lanvedor.auto.reply.model;

/**
 * A chat message read from a notification. For a group, converName is the group and text starts
 * with "Sender: ".
 */
public class ReceivedWhatsAppMessage {

    public enum MessageType {
        TEXT, IMAGE, AUDIO
    }

    private String converName;
    private String sender;
    private boolean fromGroup;
    private String text;
    private long time;
    /**
     * The array reference is kept as passed, so later changes by the caller show through.
     */
    private byte[] icon;
    /**
     * Every message starts as TEXT; other kinds must be set afterwards through setType.
     */
    private MessageType type = MessageType.TEXT;

    public ReceivedWhatsAppMessage(String converName, String sender, boolean fromGroup, String text, long time, byte[] icon) {
        this.converName = converName;
        this.sender = sender;
        this.fromGroup = fromGroup;
        this.text = text;
        this.time = time;
        this.icon = icon;
    }

    public String getConverName() {
        return converName;
    }

    public String getText() {
        return text;
    }

    public long getTime() {
        return time;
    }

    public boolean isfromGroup() {
        return fromGroup;
    }

    public MessageType getType() {
        return type;
    }

    public void setType(MessageType type) {
        this.type = type;
    }
}
