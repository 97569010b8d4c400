/*
 * Key strings kept as shared constants, so callers use one spelling of each key.
 */
package com.lanvedor.auto.reply.application;

public class RemoteConstants {

    public static final String SHARE_LINK = "share_link";
    public static final String REPLY_LINK = "reply_link";
    public static final String SHOW_ADVERTISING_TEXT = "show_advertising_text";
}
