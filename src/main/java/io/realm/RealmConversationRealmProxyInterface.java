/*
 * Declares a realmGet$ and realmSet$ pair for each stored field of a conversation: its numeric id,
 * name, last message time, group flag and a link to its last message.
 */
package io.realm;

import com.lanvedor.auto.reply.model.realm.RealmMessage;

public interface RealmConversationRealmProxyInterface {
    public long realmGet$mConversationId();
    public void realmSet$mConversationId(long value);
    public String realmGet$mConversationName();
    public void realmSet$mConversationName(String value);
    public long realmGet$mLastMessageTime();
    public void realmSet$mLastMessageTime(long value);
    public boolean realmGet$mIsGroup();
    public void realmSet$mIsGroup(boolean value);
    public RealmMessage realmGet$mLastMessage();
    public void realmSet$mLastMessage(RealmMessage value);
}
