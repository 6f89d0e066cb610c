/*
 * Setters for the response-list view's props, plus two command handlers. filterResponse and
 * sortResponse are reached through ResponseListViewManager.receiveCommand, not through
 * setProperty.
 */
package app.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface ResponseListSetters<T extends View> extends ViewManagerWithGeneratedInterface {

    void setMaxMessagesCount(T view, int value);
    void setTrackActions(T view, boolean value);
    void setScrollDelay(T view, int value);
    void setPlaceholderId(T view, @Nullable String value);
    void setCustomFilterActive(T view, boolean value);
    void setCustomSortActive(T view, boolean value);
    void setOverrideDefaultBehavior(T view, boolean value);
    /**
     * Each command handler receives only the first string from the command's argument array.
     */
    void filterResponse(T view, String message);
    void sortResponse(T view, String message);

}
