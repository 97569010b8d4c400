/*
 * Persisted rule record that is also a data-binding Observable, so a form can bind to it and edit
 * it directly. It holds a name, an enabled flag, start and finish times, a byte array of days, a
 * creation time, a groups flag, two courtesy times and a reply text. Setters for the @Bindable
 * properties store the value through the realmSet$ accessor and then notify registered callbacks
 * with the matching BR id; setId, setEnabled, setDaysEnabled and setCreationDate store without
 * notifying. RuleFields names the stored fields for Realm queries.
 */
package com.lanvedor.auto.reply.model.realm;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

import com.lanvedor.auto.reply.BR;

import io.realm.RealmObject;
import io.realm.RealmRuleRealmProxyInterface;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class RealmRule extends RealmObject implements Observable, RealmRuleRealmProxyInterface {
    /**
     * Each string must match a field name below exactly; Realm resolves query fields by name, so a
     * mismatch only fails when the query runs.
     */
    public static class RuleFields {
        public static final String ID = "id";
        public static final String RULE_NAME = "ruleName";
        public static final String ENABLED = "enabled";
        public static final String START_TIME = "startTime";
        public static final String FINISH_TIME = "finishTime";
        public static final String DAYS_ENABLED = "daysEnabled";
        public static final String CREATION_DATE = "creationDate";
        public static final String ENABLED_FOR_GROUPS = "enabledForGroups";
        public static final String CONTACT_COURTESY_TIME = "contactCourtesyTime";
        public static final String GROUPS_COURTESY_TIME = "groupsCourtesyTime";
        public static final String REPLY_TEXT = "replyText";
    }

    /**
     * Primary key, so ids must be unique among stored rules; this class assigns none, so callers
     * supply it through a constructor or setId.
     */
    @PrimaryKey
    private long id;

    private String ruleName;

    private boolean enabled;

    private long startTime;

    private long finishTime;

    /**
     * Kept as a raw byte array; this class never reads or checks its contents or length.
     */
    private byte[] daysEnabled;

    private long creationDate;

    private boolean enabledForGroups;

    private long contactCourtesyTime;

    private long groupsCourtesyTime;

    private String replyText;

    // Notifies data-binding observers; the ids passed to notifyChange are generated binding property ids.
    @Ignore
    private PropertyChangeRegistry propertyRegistry = new PropertyChangeRegistry();

    public RealmRule() {
    }

    /**
     * Sets only id and name, leaving the rest at Java defaults (false, 0, null). It calls
     * realmSet$ directly, so no callbacks fire, and none could be registered before construction
     * ends anyway.
     */
    public RealmRule(long pId, String pRuleName) {
        realmSet$id(pId);
        realmSet$ruleName(pRuleName);
    }

    /**
     * Fills every persisted field straight through the realmSet$ accessors, skipping the notifying
     * setters.
     */
    public RealmRule(long pId, String pRuleName, boolean pEnabled, long pStartTime, long pFinishTime, byte[] pDaysEnabled, long pCreationDate, boolean pEnabledForGroups, long pContactCourtesyTime, long pGroupsCourtesyTime, String pReplyText) {
        realmSet$id(pId);
        realmSet$ruleName(pRuleName);
        realmSet$enabled(pEnabled);
        realmSet$startTime(pStartTime);
        realmSet$finishTime(pFinishTime);
        realmSet$daysEnabled(pDaysEnabled);
        realmSet$creationDate(pCreationDate);
        realmSet$enabledForGroups(pEnabledForGroups);
        realmSet$contactCourtesyTime(pContactCourtesyTime);
        realmSet$groupsCourtesyTime(pGroupsCourtesyTime);
        realmSet$replyText(pReplyText);
    }

    @Bindable
    public String getRuleName() {
        return realmGet$ruleName();
    }

    /**
     * The value is stored before notifyChange runs, so a callback that calls getRuleName sees the
     * new name; with the two lines swapped observers would read the old value.
     */
    public void setRuleName(String pRuleName) {
        realmSet$ruleName(pRuleName);
        propertyRegistry.notifyChange(this, BR.ruleName);
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long pId) {
        realmSet$id(pId);
    }

    public boolean isEnabled() {
        return realmGet$enabled();
    }

    public void setEnabled(boolean pEnabled) {
        realmSet$enabled(pEnabled);
    }

    @Bindable
    public long getStartTime() {
        return realmGet$startTime();
    }

    public void setStartTime(long pStartTime) {
        realmSet$startTime(pStartTime);
        // Start and finish are plain longs; nothing here fixes a unit or checks that finishTime is
        // not below startTime.
        propertyRegistry.notifyChange(this, BR.startTime);
    }

    @Bindable
    public long getFinishTime() {
        return realmGet$finishTime();
    }

    public void setFinishTime(long pFinishTime) {
        realmSet$finishTime(pFinishTime);
        propertyRegistry.notifyChange(this, BR.finishTime);
    }

    public byte[] getDaysEnabled() {
        return realmGet$daysEnabled();
    }

    public void setDaysEnabled(byte[] pDaysEnabled) {
        realmSet$daysEnabled(pDaysEnabled);
    }

    public long getCreationDate() {
        return realmGet$creationDate();
    }

    public void setCreationDate(long pCreationDate) {
        realmSet$creationDate(pCreationDate);
    }

    @Bindable
    public boolean isEnabledForGroups() {
        return realmGet$enabledForGroups();
    }

    public void setEnabledForGroups(boolean pEnabledForGroups) {
        realmSet$enabledForGroups(pEnabledForGroups);
        propertyRegistry.notifyChange(this, BR.enabledForGroups);
    }

    @Bindable
    public long getContactCourtesyTime() {
        return realmGet$contactCourtesyTime();
    }

    public void setContactCourtesyTime(long pContactCourtesyTime) {
        realmSet$contactCourtesyTime(pContactCourtesyTime);
        propertyRegistry.notifyChange(this, BR.contactCourtesyTime);
    }

    @Bindable
    public long getGroupsCourtesyTime() {
        return realmGet$groupsCourtesyTime();
    }

    public void setGroupsCourtesyTime(long pGroupsCourtesyTime) {
        realmSet$groupsCourtesyTime(pGroupsCourtesyTime);
        propertyRegistry.notifyChange(this, BR.groupsCourtesyTime);
    }

    @Bindable
    public String getReplyText() {
        return realmGet$replyText();
    }

    public void setReplyText(String pReplyText) {
        realmSet$replyText(pReplyText);
        propertyRegistry.notifyChange(this, BR.replyText);
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        propertyRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        propertyRegistry.remove(callback);
    }

    /**
     * Plain field accessors; the public methods go through these so a managed proxy can route
     * reads and writes to the database.
     */
    @Override
    public long realmGet$contactCourtesyTime() {
        return contactCourtesyTime;
    }

    @Override
    public long realmGet$creationDate() {
        return creationDate;
    }

    @Override
    public byte[] realmGet$daysEnabled() {
        return daysEnabled;
    }

    @Override
    public boolean realmGet$enabled() {
        return enabled;
    }

    @Override
    public boolean realmGet$enabledForGroups() {
        return enabledForGroups;
    }

    @Override
    public long realmGet$finishTime() {
        return finishTime;
    }

    @Override
    public long realmGet$groupsCourtesyTime() {
        return groupsCourtesyTime;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$replyText() {
        return replyText;
    }

    @Override
    public String realmGet$ruleName() {
        return ruleName;
    }

    @Override
    public long realmGet$startTime() {
        return startTime;
    }

    @Override
    public void realmSet$contactCourtesyTime(long contactCourtesyTime) {
        this.contactCourtesyTime = contactCourtesyTime;
    }

    @Override
    public void realmSet$creationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    @Override
    public void realmSet$daysEnabled(byte[] daysEnabled) {
        this.daysEnabled = daysEnabled;
    }

    @Override
    public void realmSet$enabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void realmSet$enabledForGroups(boolean enabledForGroups) {
        this.enabledForGroups = enabledForGroups;
    }

    @Override
    public void realmSet$finishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    @Override
    public void realmSet$groupsCourtesyTime(long groupsCourtesyTime) {
        this.groupsCourtesyTime = groupsCourtesyTime;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$replyText(String replyText) {
        this.replyText = replyText;
    }

    @Override
    public void realmSet$ruleName(String ruleName) {
        this.ruleName = ruleName;
    }

    @Override
    public void realmSet$startTime(long startTime) {
        this.startTime = startTime;
    }
}
