/*
 * Declares realmGet$ and realmSet$ pairs for a message's text, type description and time.
 */
package io.realm;

public interface RealmMessageRealmProxyInterface {
    public String realmGet$mText();
    public void realmSet$mText(String value);
    public String realmGet$mMessageTypeDescription();
    public void realmSet$mMessageTypeDescription(String value);
    public long realmGet$time();
    public void realmSet$time(long value);
}
