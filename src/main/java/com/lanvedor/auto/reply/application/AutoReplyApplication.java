/*
 * Sets up the auto-reply app at start-up. It sends Timber logs to Crashlytics and replaces the
 * base class's FCM setup with one that records message events in Answers. It also configures the
 * Realm database with a default rule. The steps in onCreate must keep their order: Crashlytics
 * before the logging tree, the tree before the base class's initializers so their logs are
 * captured, and Realm.init before its configuration. The ongoing notification comes last and is
 * shown only when the saved status says the app is enabled.
 */
package com.lanvedor.auto.reply.application;

import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.firebase.iid.FirebaseInstanceId;
import com.plusedroid.fcm.PlusedroidFCMManager;
import com.plusedroid.fcm.model.OnFcmMessage;
import com.lanvedor.auto.reply.R;
import com.lanvedor.auto.reply.model.realm.RealmRule;
import com.lanvedor.auto.reply.utils.NotificationsHandler;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import timber.log.Timber;

public class AutoReplyApplication extends PlusedroidApplication {

    //Timber custom Tree that logs to Crashlytics
    private static class CrashlyticsTree extends Timber.Tree {

        /**
         * Tags crash reports with this install's Firebase instance ID.
         */
        CrashlyticsTree() {
            Crashlytics.setUserIdentifier(FirebaseInstanceId.getInstance().getId());
        }

        /**
         * Only DEBUG and higher reach Crashlytics, so VERBOSE is dropped. Each message is written
         * as "[tag] : message", and a throwable is also sent as a non-fatal exception.
         */
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            //Just log what matters
            if (priority >= Log.DEBUG) {
                Crashlytics.log("[" + tag + "] : " + message);
                if (t != null) {
                    Crashlytics.logException(t);
                }
            }
        }
    }

    //Let's override the initialization method and use a custom functionality
    @Override
    protected void initializePlusedroidFCM() {
        //FCM events are logged with Answers
        Timber.i("Override initialization : FCM");
        PlusedroidFCMManager.getInstance(this).init(new OnFcmMessage() {
            private void logFcmEvent(String name, String collapseKey) {
                String locale;

                // Reads the system language. From API 24 the configuration holds a list of locales
                // and the first is taken; older versions expose a single locale field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    locale = Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
                } else {
                    //noinspection deprecation
                    locale = Resources.getSystem().getConfiguration().locale.getLanguage();
                }

                // Each FCM event becomes an Answers custom event named by the caller, with the
                // collapse key, language code and SDK level as attributes.
                Answers.getInstance().logCustom(new CustomEvent(name)
                        .putCustomAttribute("Collapse-Key", collapseKey)
                        .putCustomAttribute("Locale", locale)
                        .putCustomAttribute("SDK Version", String.valueOf(Build.VERSION.SDK_INT)));
            }

            @Override
            public void onMessageReceive(String collapseKey) {
                logFcmEvent("FCM Message Received", collapseKey);
            }

            @Override
            public void onNotificationShown(String collapseKey) {
                logFcmEvent("FCM Notification Shown", collapseKey);
            }
        });
    }

    @Override
    public void onCreate() {
        Fabric.with(this, new Crashlytics());

        Timber.plant(new CrashlyticsTree());

        // Runs the base initializers after the tree is planted, so their Timber calls also go to
        // Crashlytics.
        super.onCreate();

        Realm.init(this);

        // Schema version 0 with deleteRealmIfMigrationNeeded means a schema mismatch wipes the
        // stored rules instead of migrating them. The initial-data transaction runs whenever the
        // Realm file is created, including after such a wipe.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(0L)
                .deleteRealmIfMigrationNeeded()
                .initialData(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmRule defaultRealmRule = new RealmRule(1L,
                                getString(R.string.default_rule_name),
                                true,
                                39600000L,
                                39600000L,
                                new byte[]{1, 2, 3, 4, 5, 6, 7},
                                System.currentTimeMillis(),
                                true,
                                10L,
                                600L,
                                getString(R.string.reply_default_phrase));
                        // Inserts the default rule with id 1, or overwrites a stored object that
                        // has the same primary key.
                        realm.copyToRealmOrUpdate(defaultRealmRule);
                    }
                }).build());

        if (AppPreferencesHandler.getInstance(this).isApplicationEnabled()) {
            NotificationsHandler.showOnGoingNotification(this);
        }
    }
}
