/*
 * Wraps the loyalty section of the settings model and reads its USP list and feature flags. A null
 * section is replaced by an empty Loyalty, so every getter can read fields directly and each flag
 * defaults to false.
 */
package com.solletix.core.models.settings;

import com.solletix.core.jsonmodels.Loyalty;
import com.solletix.core.jsonmodels.Usp;
import com.solletix.core.library.util.Boxing;
import com.solletix.core.library.util.F;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unused")
public class LoyaltyConfiguration {
    private final Loyalty loyalty;

    public LoyaltyConfiguration(Loyalty loyalty) {
        if (loyalty == null) {
            this.loyalty = new Loyalty();
        } else {
            this.loyalty = loyalty;
        }
    }


    public List<Usp> getUsps() {
        // An unset USP list becomes an empty list rather than null.
        return F.coalesce(
                F.optionalMap(loyalty, Loyalty::getUsps),
                Collections.emptyList());
    }

    public boolean isVouchersFeatureEnabled() {
        return Boxing.b(loyalty.getFeature_vouchers(), false);
    }

    public boolean isVouchersInCartFeatureEnabled() {
        return Boxing.b(loyalty.getFeature_vouchers_in_cart(), false);
    }

    public boolean isPointsBalanceFeatureEnabled() {
        return Boxing.b(loyalty.getFeature_points_balance(), false);
    }
}
