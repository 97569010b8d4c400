/*
 * Persisted conversation record: one row per conversation id, holding a non-null name, a group
 * flag, a last-message time and a link to a RealmMessage. Every public getter and setter goes
 * through a realmGet$ or realmSet$ accessor rather than the field, so on a managed instance
 * Realm's proxy subclass can override those accessors to read and write the database.
 */
package com.lanvedor.auto.reply.model.realm;

import io.realm.RealmConversationRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class RealmConversation extends RealmObject implements RealmConversationRealmProxyInterface {
    /**
     * Each constant must equal its field's name, since Realm queries find fields by that string;
     * renaming a field without its constant breaks those queries at run time.
     */
    public static final String CONVERSATION_ID = "mConversationId";
    public static final String CONVERSATION_NAME = "mConversationName";
    public static final String LAST_MESSAGE = "mLastMessage";
    public static final String LAST_MESSAGE_TIME = "mLastMessageTime";
    public static final String IS_GROUP = "mIsGroup";

    /**
     * Primary key, so two stored conversations can't share an id.
     */
    @PrimaryKey
    private long mConversationId;

    /**
     * Required makes the stored name non-nullable.
     */
    @Required
    private String mConversationName;

    private long mLastMessageTime;

    private boolean mIsGroup;

    private RealmMessage mLastMessage;

    public RealmConversation() {
    }

    /**
     * Sets only id, name and group flag: new RealmConversation(42, name, true) still has
     * lastMessageTime 0 and lastMessage null.
     */
    public RealmConversation(long conversationId, String conversationName, boolean isGroup) {
        setConversationId(conversationId);
        setConversationName(conversationName);
        setIsGroup(isGroup);
    }

    public long getConversationId() {
        return realmGet$mConversationId();
    }

    public void setConversationId(long conversationId) {
        realmSet$mConversationId(conversationId);
    }

    public String getConversationName() {
        return realmGet$mConversationName();
    }

    public void setConversationName(String conversationName) {
        realmSet$mConversationName(conversationName);
    }

    public long getLastMessageTime() {
        return realmGet$mLastMessageTime();
    }

    /**
     * Separate from the linked message's own time; nothing in this class keeps the two in step.
     */
    public void setLastMessageTime(long lastMessageTime) {
        realmSet$mLastMessageTime(lastMessageTime);
    }

    public boolean isGroup() {
        return realmGet$mIsGroup();
    }

    public void setIsGroup(boolean isGroup) {
        realmSet$mIsGroup(isGroup);
    }

    public RealmMessage getLastMessage() {
        return realmGet$mLastMessage();
    }

    public void setLastMessage(RealmMessage lastMessage) {
        realmSet$mLastMessage(lastMessage);
    }

    /**
     * Plain field reads and writes, used as they are on an unmanaged instance.
     */
    @Override
    public long realmGet$mConversationId() {
        return mConversationId;
    }

    @Override
    public String realmGet$mConversationName() {
        return mConversationName;
    }

    @Override
    public boolean realmGet$mIsGroup() {
        return mIsGroup;
    }

    @Override
    public RealmMessage realmGet$mLastMessage() {
        return mLastMessage;
    }

    @Override
    public long realmGet$mLastMessageTime() {
        return mLastMessageTime;
    }

    @Override
    public void realmSet$mConversationId(long conversationId) {
        this.mConversationId = conversationId;
    }

    @Override
    public void realmSet$mConversationName(String conversationName) {
        this.mConversationName = conversationName;
    }

    @Override
    public void realmSet$mIsGroup(boolean isGroup) {
        this.mIsGroup = isGroup;
    }

    @Override
    public void realmSet$mLastMessage(RealmMessage lastMessage) {
        this.mLastMessage = lastMessage;
    }

    @Override
    public void realmSet$mLastMessageTime(long lastMessageTime) {
        this.mLastMessageTime = lastMessageTime;
    }
}
