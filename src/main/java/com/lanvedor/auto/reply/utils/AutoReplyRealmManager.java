/*
 * Answers two queries against the default Realm, each opening its own instance and closing it
 * before returning: whether a conversation name is already stored, and which id a new conversation
 * should get.
 */
package com.lanvedor.auto.reply.utils;

import com.lanvedor.auto.reply.model.realm.RealmConversation;

import io.realm.Realm;

public class AutoReplyRealmManager {

    public boolean isUnknownConversation(String conversationName) {
        Realm realm = Realm.getDefaultInstance();
        boolean isUnknown = realm.where(RealmConversation.class).equalTo(RealmConversation.CONVERSATION_NAME, conversationName).findAll().size() == 0;
        realm.close();

        return isUnknown;
    }

    public long getNextConversationPrimaryKey() {
        Realm realm = Realm.getDefaultInstance();
        Number maxConversationId = realm.where(RealmConversation.class).findAll().max(RealmConversation.CONVERSATION_ID);

        realm.close();


        // max returns null when no conversations exist, so the first key is 0; stored ids 0 and 3
        // give 4.
        return maxConversationId == null ? 0 : maxConversationId.longValue() + 1;
    }

}
