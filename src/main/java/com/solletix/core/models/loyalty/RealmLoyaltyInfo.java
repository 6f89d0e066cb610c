/*
 * Stores a customer's loyalty points balance and membership level as a Realm object and exposes
 * them through the LoyaltyInfo interface. The static create method builds an instance through the
 * Database from an Account_loyalty model, copying the balance and, when a level is present, its id
 * and title. The getters read those fields back and return null once the Realm object is no longer
 * valid.
 */
package com.solletix.core.models.loyalty;

import com.solletix.core.jsonmodels.Account_loyalty;
import com.solletix.core.jsonmodels.Membership_level;
import com.solletix.core.library.realm.Database;

import io.realm.RealmObject;

public class RealmLoyaltyInfo extends RealmObject implements LoyaltyInfo {
    private String membershipLevelTitle;
    private String membershipLevelId;
    private Integer pointsBalance;

    public RealmLoyaltyInfo() {
    }

    public RealmLoyaltyInfo(String healthUser, Integer pointsBalance, String membershipLevelTitle, String membershipLevelId) {
        setPointsBalance(pointsBalance);
        setMembershipLevelTitle(membershipLevelTitle);
        setMembershipLevelId(membershipLevelId);
    }

    @Override
    public Integer getPointsBalance() {
        // isValid() turns false after the object is deleted or its Realm is closed, so callers get
        // null instead of an exception.
        if (!isValid()) return null;
        return pointsBalance;
    }

    @Override
    public LoyaltyInfo.MembershipLevel getMembershipLevel() {
        // A level is built only when both id and title are stored; create leaves both null when
        // the model has no level, so this then returns null.
        if (!isValid() || membershipLevelTitle == null || membershipLevelId == null) return null;
        return new LoyaltyInfo.MembershipLevel(membershipLevelId, membershipLevelTitle);
    }

    private void setPointsBalance(Integer pointsBalance) {
        this.pointsBalance = pointsBalance;
    }

    public void setMembershipLevelTitle(String membershipLevelTitle) {
        this.membershipLevelTitle = membershipLevelTitle;
    }

    public void setMembershipLevelId(String membershipLevelId) {
        this.membershipLevelId = membershipLevelId;
    }

    public static RealmLoyaltyInfo create(Database db, Account_loyalty accountLoyalty) {
        RealmLoyaltyInfo realmLoyaltyInfo = db.createObject(RealmLoyaltyInfo.class);
        realmLoyaltyInfo.setPointsBalance(accountLoyalty.getPoints_balance());

        Membership_level membershipLevel = accountLoyalty.getMembership_level();
        if (membershipLevel != null) {
            realmLoyaltyInfo.setMembershipLevelId(membershipLevel.getId());
            realmLoyaltyInfo.setMembershipLevelTitle(membershipLevel.getTitle());
        }

        return realmLoyaltyInfo;
    }
}
