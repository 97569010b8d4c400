/*
 * Declares a realmGet$ and realmSet$ pair for each stored field of a rule: its id, name, enabled
 * state, creation date, enabled days as a byte array, start and finish times, reply text, courtesy
 * times for contacts and for groups, and whether it applies to groups.
 */
package io.realm;

public interface RealmRuleRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$ruleName();
    public void realmSet$ruleName(String value);
    public boolean realmGet$enabled();
    public void realmSet$enabled(boolean value);
    public long realmGet$creationDate();
    public void realmSet$creationDate(long value);
    public byte[] realmGet$daysEnabled();
    public void realmSet$daysEnabled(byte[] value);
    public long realmGet$startTime();
    public void realmSet$startTime(long value);
    public long realmGet$finishTime();
    public void realmSet$finishTime(long value);
    public String realmGet$replyText();
    public void realmSet$replyText(String value);
    public long realmGet$contactCourtesyTime();
    public void realmSet$contactCourtesyTime(long value);
    public long realmGet$groupsCourtesyTime();
    public void realmSet$groupsCourtesyTime(long value);
    public boolean realmGet$enabledForGroups();
    public void realmSet$enabledForGroups(boolean value);
}
