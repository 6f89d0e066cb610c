/*
 * Records that a master product was placed on a named user list, such as the favorite or
 * recently_viewed list, together with the time it was added. All fields are written through
 * create, which must run inside a database transaction.
 */
package com.solletix.core.models.favorites;

import com.solletix.core.library.realm.Database;

import io.realm.RealmObject;

import java.util.Calendar;

/**
 * Representation of a user info object.
 */

public class RealmUserProductInfo extends RealmObject implements UserProductInfo {

    public static final String FAVORITE = "favorite";
    public static final String RECENTLY_VIEWED = "recently_viewed";

    private String masterProductId;

    private long timestamp;

    private String listName;

    @Override
    public String getMasterProductId() {
        return masterProductId;
    }

    @Override
    public String getListName() {
        return listName;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Setters are private, so only create writes these fields and the object is read-only
     * afterwards through its public getters.
     */
    private void setMasterProductId(String masterProductId) {
        this.masterProductId = masterProductId;
    }

    private void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    private void setListName(String listName) {
        this.listName = listName;
    }

    public static RealmUserProductInfo create(Database db, String masterProductId, String listName) {
        db.assertTransaction();
        RealmUserProductInfo realmUserProductInfo = db.createObject(RealmUserProductInfo.class);
        realmUserProductInfo.setMasterProductId(masterProductId);
        // Current time in milliseconds since the Unix epoch, taken at the moment the entry is
        // created.
        realmUserProductInfo.setTimestamp(Calendar.getInstance().getTimeInMillis());
        realmUserProductInfo.setListName(listName);
        return realmUserProductInfo;
    }
}
