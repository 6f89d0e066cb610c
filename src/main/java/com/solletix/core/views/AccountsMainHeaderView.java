package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.util.SystemFontScale;
import com.solletix.core.models.accounts.Account;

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

    /** Greets the signed-in account by its handle. */
    public void bind(Account account) {
        removeAllViews();
        TextView greeting = new TextView(getContext());
        greeting.setText(resources.getString(R.string.accounts_main_greeting, account.getHandle()));
        addView(greeting);
    }

    /** Request code of the profile picture chooser the header starts. */
    public static final int CHOOSE_PROFILE_PICTURE = 100;
}
