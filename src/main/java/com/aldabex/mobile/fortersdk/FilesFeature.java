/*
 * Records, for each configured entry, whether any of its listed file system paths exists, writing
 * one boolean per entry name into the event's properties. The entries come from lazyExtra, and
 * isSendable is false when that array is empty.
 */
package com.aldabex.mobile.fortersdk;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports, for each configured entry, whether any of its file paths exists.
 */
public final class FilesFeature 
extends BaseEvent 
implements JsonEvent {

    /**
     * Always true, since the constructor is the only place it is set.
     */
    public final boolean collectionRequired;
	
	public FilesFeature() {
        super(ApiEndpoint.FILES);
        collectionRequired = true;
    }

    @Override
    public final boolean isEnabled()
    throws JSONException {
        return EventCache.store(this);
    }

    @Override
    public final boolean isImmediate() {
        return CollectorSupport.isDuplicate(this);
    }

    @Override
    public final JSONObject toJson()
    throws JSONException {
    	return CollectorSupport.withSiteId(this);
    }

    @Override
    public final boolean isSendable() {
        return ((ConfigEntry[]) this.lazyExtra.getValue()).length != 0;
    }

    @Override
    public final boolean requiresCollection() {
        return collectionRequired;
    }
    
    /**
     * The continuation is not used. The method returns Unit.INSTANCE directly.
     */
    @Override
    public final Object collect(Context context, Continuation continuation) {
        JSONObject properties = this.properties;
        ConfigEntry[] pathsToCheck = (ConfigEntry[]) this.lazyExtra.getValue();
        for (ConfigEntry entry : pathsToCheck) {
            String key = entry.name;
            String value = entry.value;
            
			try {
			    // The entry value must be a JSON array of paths. If it does not parse, the
			    // exception is swallowed and nothing is written for that entry's name.
			    JSONArray potentialFilePaths = new JSONArray(value);
			    boolean fileOrDirectoryDetected = false;
			    int pathsCount = potentialFilePaths.length();
			    for (int i = 0 ; i < pathsCount ; i++) {
			        // Null or empty elements are skipped, and the first existing path ends the
			        // scan with true. For example, ["/a", "/b"] with only /b present gives true,
			        // and with neither present gives false.
			        String curPath = potentialFilePaths.optString(i, null);
			        if (!TextUtils.isEmpty(curPath)) {
			            fileOrDirectoryDetected = new File(curPath).exists();
			            if (fileOrDirectoryDetected) {
			                break;
			            }
			        }
			    }
			    properties.put(key, fileOrDirectoryDetected);
			}
		    // catch all
		    catch (Exception ex) {
			}
        }
        
        return Unit.INSTANCE;
    }
}
