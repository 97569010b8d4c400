/*
 * Runs the app's main screen, which has a toolbar, a navigation drawer, a master on/off switch for
 * auto-reply, an embedded new-rule form and ads. onCreateSafeguarded builds everything: the
 * binding and drawer first, then the switch, then the fragment and its presenter, and the
 * AdManager last. The switch listener and the lifecycle callbacks use the adManager field, so they
 * rely on that setup having run. The options menu and drawer items lead to the more-apps screen,
 * rating or sharing, and sharing goes through the static shareTextUrl.
 */
package com.lanvedor.auto.reply.activities;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.SwitchCompat;
import android.view.HapticFeedbackConstants;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.InviteEvent;
import com.google.android.gms.ads.AdSize;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.plusedroid.ads.AdManager;
import com.plusedroid.generics.apprater.AppRater;
import com.plusedroid.safeguard.SafeguardedActivity;
import com.lanvedor.auto.reply.R;
import com.lanvedor.auto.reply.application.AppPreferencesHandler;
import com.lanvedor.auto.reply.application.RemoteConstants;
import com.lanvedor.auto.reply.databinding.ActivityMainBinding;
import com.lanvedor.auto.reply.fragments.NewRuleFragment;
import com.lanvedor.auto.reply.presenters.NewRulePresenter;
import com.lanvedor.auto.reply.utils.NotificationsHandler;

/**
 * The drawer's item clicks come back to this activity through the OnNavigationItemSelectedListener
 * interface.
 */
public class MainActivity extends SafeguardedActivity
    implements NavigationView.OnNavigationItemSelectedListener {
    final static public String EXTRA_RULE_ID = "EXTRA_RULE_ID";
    private ActivityMainBinding mainBinding;
    private AdManager adManager;

    /**
     * Method that share the app text and url to other applications when the
     * corresponding menu button is clicked.
     *
     * @param ctx Context used to resolve the strings and start the chooser
     */

    public static void shareTextUrl(Context ctx) {
        // The share link comes from Firebase Remote Config rather than resources, so it can change
        // without a new build.
        String shareLink = FirebaseRemoteConfig.getInstance()
                .getString(RemoteConstants.SHARE_LINK);
        // The three parts are joined with single spaces: the install string, the app name and the
        // link.
        String message = String.format("%s %s %s",
                ctx.getResources().getString(R.string.install),
                ctx.getResources().getString(R.string.app_name),
                shareLink);

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, ctx.getResources().getString(
                R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, message);
        // createChooser makes the system show an app picker each time instead of opening a default
        // handler.
        ctx.startActivity(Intent.createChooser(share, ctx.getResources()
                .getString(R.string.share_chooser)));

        // Each share is also logged to Answers as an invite whose method is "AppShare".
        Answers.getInstance().logInvite(new InviteEvent()
                .putMethod("AppShare"));
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back closes an open drawer first, and only a second press goes on to the default back
        // behaviour.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ads are paused and resumed together with the activity so they do no work while it is
        // hidden.
        adManager.pauseAds();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adManager.resumeAds();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final boolean returnValue;
        // Only the more-apps and share items are handled here. Every other id goes to super, and
        // its result is returned.
        switch (item.getItemId()) {
            case R.id.menuMoreApps:
                this.startActivity(new Intent(this, MoreAppsActivity.class));
                returnValue = true;
                break;
            case R.id.action_main_share:
                MainActivity.shareTextUrl(this);
                returnValue = true;
                break;
            default:
                returnValue = super.onOptionsItemSelected(item);
                break;
        }

        return returnValue;
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Ids that match none of these branches still close the drawer and return true.
        if (id == R.id.nav_more_apps) {
            this.startActivity(new Intent(this, MoreAppsActivity.class));
        } else if (id == R.id.nav_rate) {
            AppRater.rateNow(this);
        } else if (id == R.id.nav_share_app) {
            shareTextUrl(this);
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true makes the NavigationView show the tapped item as selected.
        return true;
    }

    @Override
    protected void onCreateSafeguarded(@Nullable Bundle savedInstanceState) {
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

        mainBinding = DataBindingUtil.setContentView(this, R.layout.activity__main);
        // The activity is passed to the included layout as its handler, so layout expressions can
        // call into it.
        mainBinding.includeMainCoordinatorLayout.setHandler(this);

        setSupportActionBar(mainBinding.includeMainCoordinatorLayout.toolbar);

        DrawerLayout drawer = mainBinding.drawerLayout;
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, mainBinding.includeMainCoordinatorLayout.toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState matches the toolbar's drawer indicator to whether the drawer is open right
        // now. Adding the toggle as a drawer listener keeps it in step afterwards.
        toggle.syncState();

        NavigationView navigationView = mainBinding.navView;
        navigationView.setNavigationItemSelectedListener(this);

        final SwitchCompat switchMainEnableAutoReply = mainBinding.includeMainCoordinatorLayout
                .switchMainEnableAutoReply;
        // The saved state is applied before the change listener is attached, so restoring it does
        // not trigger an interstitial or write the preference again.
        switchMainEnableAutoReply.setChecked(AppPreferencesHandler
                .getInstance(this).isApplicationEnabled());
        switchMainEnableAutoReply.setHapticFeedbackEnabled(true);
        switchMainEnableAutoReply.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                // Toggling first asks the AdManager to show an interstitial, weighted by the
                // remote value "ads_critical_action_points". The real work is inside the callback
                // passed to it.
                adManager.displayInterstitial(remoteConfig
                        .getDouble("ads_critical_action_points"),
                        new AdManager.InterstitialAction() {
                            @Override
                            public void doAfterInterstitialAction() {
                                // The new state is saved and the ongoing notification is shown or
                                // removed only when the AdManager calls doAfterInterstitialAction.
                                // isChecked is final so this inner class can read it.
                                AppPreferencesHandler
                                        .getInstance(MainActivity.this)
                                        .saveApplicationStatus(isChecked);

                                if (isChecked) {
                                    NotificationsHandler
                                            .showOnGoingNotification(MainActivity.this);
                                } else {
                                    NotificationsHandler
                                            .removeOnGoingNotification(MainActivity.this);
                                }
                            }
                        }
                );


            }
        });
        // A tap runs this listener as well as the checked-change listener and adds a keyboard-tap
        // vibration. It takes effect because haptic feedback was enabled on the switch above.
        switchMainEnableAutoReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
            }
        });

        FragmentManager fragmentManager = getSupportFragmentManager();
        NewRuleFragment fragment = (NewRuleFragment)
                fragmentManager.findFragmentById(R.id.framelayout_main_newRuleFragmentContainer);

        // After a recreation the fragment manager already holds the fragment, so a new one is
        // added only when none is found. This keeps copies from stacking in the container.
        if (fragment == null) {
            fragment = NewRuleFragment.newInstance(1);
            fragmentManager
                    .beginTransaction()
                    .add(R.id.framelayout_main_newRuleFragmentContainer, fragment)
                    .commit();
        }
        // The presenter is built with id 1 and the fragment on every create, whether the fragment
        // is new or was restored.
        new NewRulePresenter(
                1,
                fragment);
        // The AdManager is built last, with an interstitial unit and a 300x160 native ad placed in
        // the native container.
        adManager = new AdManager.AdManagerBuilder(this)
                .enableInterstitialsWithUnitId(R.string.INTERSTITIAL_UNIT_ID)
                .enableNativeOnView(R.id.framelayout_main_nativeContainer,
                        R.string.NATIVE_MEDIUM_UNIT_ID,
                        new AdSize(300, 160))
                .build();

        adManager.initializeAds();

        AppRater.app_launched(this);
    }

    @Override
    protected void onDestroySafeguarded() {
        // The ads are released when the safeguarded destroy callback runs.
        adManager.destroyAds();
    }
}
