package com.solletix.core.views;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.util.SystemFontScale;
import com.solletix.core.library.util.UserPermissions;
import com.solletix.core.models.accounts.Account;
import com.solletix.core.viewmodels.AvatarViewModel;
import com.solletix.core.views.util.ViewUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import javax.inject.Inject;

/**
 * The header of the accounts screen (profile picture and greeting).
 */
public class AccountsMainHeaderView extends LinearLayout {

    @Inject AnalyticsTracker analyticsTracker;
    @Inject Resources resources;
    @Inject SystemFontScale fontScale;

    public AccountsMainHeaderView(Context context) {
        this(context, null);
    }

    public AccountsMainHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
    }

    /**
     * Shows the signed-in account's avatar and greets it by its handle; a tap on the avatar takes
     * or chooses a new picture.
     */
    public Disposable bind(Account account, AvatarViewModel avatarViewModel) {
        removeAllViews();
        setGravity(Gravity.CENTER_VERTICAL);
        AvatarView avatar = new AvatarView(getContext());
        avatar.setOnClickListener(v -> avatarTapped());
        addView(avatar, new LayoutParams(ViewUtils.dpToPx(64f), ViewUtils.dpToPx(64f)));
        TextView greeting = new TextView(getContext());
        greeting.setText(resources.getString(R.string.accounts_main_greeting, account.getHandle()));
        greeting.setPadding(ViewUtils.dpToPx(16f), 0, 0, 0);
        addView(greeting);
        return avatar.bind(avatarViewModel, account.getHandle());
    }

    /** The camera is asked for first (the screen's fragment gets the answer and calls {@link #choosePicture()}). */
    private void avatarTapped() {
        if (UserPermissions.Companion.isCameraPermissionGranted(getContext())) {
            choosePicture();
        } else {
            FragmentManager.findFragment(this).requestPermissions(new String[] {Manifest.permission.CAMERA},
                    UserPermissions.REQUEST_PERMISSIONS_FOR_PROFILE_IMAGE_UPDATE);
        }
    }

    /**
     * Lets the user choose a picture, or take one where the camera may be used, for the activity's
     * result, which goes to the profile image manager.
     */
    public void choosePicture() {
        Intent chooser = Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), null);
        if (UserPermissions.Companion.isCameraPermissionGranted(getContext())) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        FragmentManager.findFragment(this).requireActivity().startActivityForResult(chooser, CHOOSE_PROFILE_PICTURE);
    }

    /** Request code of the profile picture chooser the header starts. */
    public static final int CHOOSE_PROFILE_PICTURE = 100;
}
