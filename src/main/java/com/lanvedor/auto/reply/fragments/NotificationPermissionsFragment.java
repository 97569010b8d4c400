/*
 * Intro slide that asks the user to grant notification access. The grant button opens the system
 * notification-listener settings screen, and the info icon shows a tooltip dialog anchored to
 * itself. Each time the slide resumes it asks PermissionsChecker again and swaps the prompt
 * overlay for an already-granted message. The same check decides whether the intro may advance,
 * and a toast is shown when it may not.
 */
package com.lanvedor.auto.reply.fragments;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.paolorotolo.appintro.ISlideBackgroundColorHolder;
import com.github.paolorotolo.appintro.ISlidePolicy;
import com.michael.easydialog.EasyDialog;
import com.lanvedor.auto.reply.R;
import com.lanvedor.auto.reply.utils.PermissionsChecker;

import timber.log.Timber;

public class NotificationPermissionsFragment extends Fragment implements ISlideBackgroundColorHolder, ISlidePolicy {

    // OBJECTS
    private PermissionsChecker permissionsChecker;

    // DEFINITIONS
    private Button grantButton;
    private ImageView infoImage;
    private RelativeLayout overlayLayout;
    private TextView alreadyGrantedText;

    /**
     * Takes no arguments, so the fragment carries no Bundle state of its own.
     */
    public static NotificationPermissionsFragment newInstance() {
        return new NotificationPermissionsFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment__slide__notification, container, false);

        // INIT THE VARIABLES
        permissionsChecker = new PermissionsChecker(getActivity());

        // DEFINE THE VARIABLES
        this.grantButton = view.findViewById(R.id.btGrantReadNotifications);
        // Kept as fields for later lifecycle calls: infoImage anchors the tooltip and its parent
        // takes the slide colour, and the other two are toggled in onResume.
        this.infoImage = view.findViewById(R.id.ivReadNotificationsInfo);
        this.overlayLayout = view.findViewById(R.id.overlayGrantStuff);
        this.alreadyGrantedText = view.findViewById(R.id.tvAlreadyGranted);

        grantButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNotificationSettings();
            }
        });

        infoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPermissionInfo();
            }
        });

        return view;
    }

    void openNotificationSettings(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Request code 15 returns through onActivityResult, which only passes it to the
            // superclass. The granted state is picked up instead when onResume runs after the user
            // comes back.
            startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), 15);
        } else {
            startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), 15);
        }
    }

    void showPermissionInfo(){
        Timber.d("On Notification Permission Info click.");

        // CREATE INFO TOOLTIP TO DISPLAY
        View tooltipView = getActivity().getLayoutInflater().inflate(R.layout.tip__permission__info, null);
        TextView tvInfoText = tooltipView.findViewById(R.id.tvInfoText);
        tvInfoText.setText(getString(R.string.notification_permissions_info));

        // The dialog points at infoImage, is not stretched to full width, and closes on a touch
        // outside it.
        EasyDialog tooltipDialog = new EasyDialog(getActivity())
                .setLayout(tooltipView)
                .setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.background_color_black))
                .setGravity(1)
                .setLocationByAttachedView(infoImage)
                .setAnimationTranslationShow(1, 1000, -600, 100, -50, 50 , 0)
                .setAnimationAlphaShow(1000, 0.3f, 1.0f)
                .setAnimationTranslationDismiss(1, 500, -50, 800)
                .setAnimationAlphaDismiss(500, 1.0f, 0.0f)
                .setMatchParent(false)
                .setTouchOutsideDismiss(true)
                .setMarginLeftAndRight(24, 24);

        tooltipDialog.show();
    }

    @Override
    public int getDefaultBackgroundColor() {
        // Needs the fragment to be attached, since the colour is resolved through getActivity().
        return ContextCompat.getColor(getActivity(), R.color.colorPrimary);
    }

    /**
     * Colours the parent of infoImage, so it needs onCreateView to have run and that parent to be
     * a ViewGroup for the cast.
     */
    @Override
    public void setBackgroundColor(@ColorInt int backgroundColor) {
        ((ViewGroup) infoImage.getParent()).setBackgroundColor(backgroundColor);
    }

    @Override
    public boolean isPolicyRespected() {
        // Asks for the live permission state on every call and caches nothing, so granting it in
        // settings unblocks the slide at once.
        return permissionsChecker.isNotificationPermissionGranted();
    }

    @Override
    public void onUserIllegallyRequestedNextPage() {
        // Shown when the slide blocks advancing because isPolicyRespected returned false.
        Toast.makeText(getActivity(), R.string.intro_notification_perm_not_granted, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rechecked on every resume so that returning from the settings screen updates the slide.
        // With the permission granted, the overlay hides and the granted text shows; without it,
        // the reverse happens.
        this.overlayLayout.setVisibility(
                (permissionsChecker.isNotificationPermissionGranted()) ? View.GONE : View.VISIBLE
        );

        this.alreadyGrantedText.setVisibility(
                (permissionsChecker.isNotificationPermissionGranted()) ? View.VISIBLE : View.GONE
        );
    }

}
