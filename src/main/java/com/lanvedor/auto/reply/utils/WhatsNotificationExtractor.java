/*
 * Turns a posted notification into a ReceivedWhatsAppMessage, or returns null when it carries no
 * usable chat. extractWhatsAppMessage reads the title and text from the extras and falls back to
 * the last text line. It rewrites group notifications so the title is the group and the text
 * starts with the sender, then filters the pair through isValidMessage. Valid messages also get
 * the large icon as PNG bytes and a type from getMessageType, which compares the text against
 * resource sentence arrays through the context stored at construction.
 */
package com.lanvedor.auto.reply.utils;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lanvedor.auto.reply.R;
import com.lanvedor.auto.reply.model.ReceivedWhatsAppMessage;

import java.io.ByteArrayOutputStream;

public class WhatsNotificationExtractor {

    private Context applicationContext = null;

    public WhatsNotificationExtractor(Context context) {
        this.applicationContext = context.getApplicationContext();
    }

    @Nullable
    public ReceivedWhatsAppMessage extractWhatsAppMessage(Notification notification) {
        ReceivedWhatsAppMessage whatsAppMessage = null;

        Bundle extras = notification.extras;
        if (extras != null) {

            /* Get conversation/group title */
            CharSequence titleContent = extras.getCharSequence(Notification.EXTRA_TITLE);
            String title = titleContent != null ? titleContent.toString() : null;

            /* Get actual text/message */
            String text = null;
            if (extras.getCharSequence(Notification.EXTRA_TEXT) != null) {
                CharSequence textContent = extras.getCharSequence(Notification.EXTRA_TEXT);
                if (textContent != null) {
                    text = textContent.toString();
                }
            }

            /* Try to get title and/or text in different ways */
            if (text == null) {
                // When several messages are bundled, only the last line is kept.
                CharSequence[] lines = extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);

                if (lines != null && lines.length > 0) {
                    text = lines[lines.length - 1].toString();

                    // Under the generic WhatsApp title, a line reads sender then text, so "Alice:
                    // hi" becomes title Alice and text hi; the limit of 2 leaves any later colons
                    // in the text.
                    if (title != null && title.equals("WhatsApp") && text.contains(": ")) {
                        String[] messageText = text.split(": ", 2);
                        title = messageText[0].trim();
                        text = messageText[1].trim();
                    }
                }
            }


            /* Try to get "contactName @ GroupName" (Double names with group marker). If it's a group it will have the ": " marker inside "text"*/
            boolean groupMessage = true;
            // Either marker makes the message count as a group one, even when only the text has ":
            // ". A title "Bob @ Team" with text "hello" becomes title Team and text "Bob: hello",
            // the sender-prefixed form that getMessageType strips.
            if (hasSenderMarker(title, text)) {
                if (title != null && title.contains(" @ ")) {
                    String[] parts = title.split(" @ ");
                    String senderName = parts[0].trim();
                    text = senderName + ": " + text;
                    title = parts[1].trim();
                }
            } else {
                groupMessage = false;
            }

            if (title != null) {
                title = title.trim();
            }

            if (text != null) {
                text = text.trim();
            }

            byte[] largeIconContent = getLargeIconBytes(notification);

            if (isValidMessage(title, text)) {
                whatsAppMessage = new ReceivedWhatsAppMessage(title, "", groupMessage, text, notification.when, largeIconContent);
                whatsAppMessage.setType(getMessageType(whatsAppMessage));
            }

        }

        return whatsAppMessage;
    }

    /**
     * Defaults to TEXT and needs more than three characters to pick anything else. For group
     * messages, the sender prefix up to the first ": " is removed first; that marker is present
     * because groupMessage is only true when one was found or added.
     */
    private ReceivedWhatsAppMessage.MessageType getMessageType(ReceivedWhatsAppMessage pWhatsAppMessage) {
        ReceivedWhatsAppMessage.MessageType messageType = ReceivedWhatsAppMessage.MessageType.TEXT;

        String message = pWhatsAppMessage.getText();
        String[] audio_sentences = applicationContext.getResources().getStringArray(R.array.audio_type_sentences);

        if (pWhatsAppMessage.isfromGroup()) {
            message = message.substring(message.indexOf(": ") + 2);
        }

        if (message.length() > 3) {
            String firstTwoCharacter = message.substring(0, 2);
            /* Camera emoji */
            if (firstTwoCharacter.matches("\uD83D\uDCF7")) {
                messageType = ReceivedWhatsAppMessage.MessageType.IMAGE;
            } else {
                for (String sentence : audio_sentences) {
                    // Audio sentences are regular expressions matched against the whole text after
                    // its first three characters, so each entry must cover all of the rest.
                    String msgWithoutEmoji = message.substring(3);
                    if (msgWithoutEmoji.matches(sentence)) {
                        messageType = ReceivedWhatsAppMessage.MessageType.AUDIO;
                        break;
                    }
                }
            }
        }


        return messageType;
    }

    /**
     * Returns null when the notification has no large icon; PNG is lossless, so the quality of 100
     * has no effect.
     */
    private byte[] getLargeIconBytes(Notification notification) {
        byte[] largeIconContent = null;

        Bitmap largeIcon = notification.largeIcon;
        if (largeIcon != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            largeIcon.compress(Bitmap.CompressFormat.PNG, 100, stream);
            largeIconContent = stream.toByteArray();
        }

        return largeIconContent;
    }


    /**
     * Null values count as carrying no marker.
     */
    private boolean hasSenderMarker(String pTitle, String pText) {
        return ((pTitle != null && pTitle.contains(" @ ")) || (pText != null && pText.contains(": ")));
    }

    private boolean isValidMessage(String title, String text) {
        boolean isValid = false;

        // Rejects a missing title or text, the generic "WhatsApp" title, an empty title or empty
        // text, and any title or text matching a discardable pattern, compared in lower case.
        if (title != null && text != null && !title.equals("WhatsApp") && !title.isEmpty() && !text.isEmpty()) {
            isValid = true;
            // Each entry is a regular expression, and String.matches only succeeds when it covers
            // the whole lowercased title or text, not just part of it.
            String[] keyDiscardableSentences = applicationContext.getResources().getStringArray(R.array.key_discardable_sentences);

            for (String discardableSentence : keyDiscardableSentences) {
                if (text.toLowerCase().matches(discardableSentence.toLowerCase())
                        || title.toLowerCase().matches(discardableSentence.toLowerCase())) {
                    isValid = false;
                    break;
                }
            }
        }

        return isValid;
    }

    public static class WhatsAppConstants {
        public static final String WHATSAPP_PACKAGE_NAME = "com.lanvedor";
    }

}
