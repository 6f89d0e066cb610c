package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.models.loyalty.LoyaltyInfo;

import javax.inject.Inject;

/**
 * The loyalty programme information block.
 */
public class LoyaltyInfoView extends LinearLayout {

    @Inject Resources resources;

    public LoyaltyInfoView(Context context) {
        this(context, null);
    }

    public LoyaltyInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
        setOrientation(VERTICAL);
        points = new TextView(context);
        level = new TextView(context);
        addView(points);
        addView(level);
    }

    private final TextView points;
    private final TextView level;

    /** Shows the member's points balance and membership level, each where it is known. */
    public void bind(LoyaltyInfo loyaltyInfo) {
        Integer balance = loyaltyInfo.getPointsBalance();
        points.setText(balance == null ? null : resources.getString(R.string.loyalty_points_balance, balance));
        points.setVisibility(balance == null ? GONE : VISIBLE);
        LoyaltyInfo.MembershipLevel membershipLevel = loyaltyInfo.getMembershipLevel();
        level.setText(membershipLevel == null ? null : membershipLevel.getTitle());
        level.setVisibility(membershipLevel == null ? GONE : VISIBLE);
    }
}
