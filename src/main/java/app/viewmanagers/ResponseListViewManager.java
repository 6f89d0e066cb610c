/*
 * Connects a response-list view manager to props and commands. setProperty maps each known prop
 * name to a typed ResponseListSetters call, substituting a default when the value is null.
 * receiveCommand dispatches the two commands with their first argument. Unknown props go to the
 * base delegate, while unknown command names match no case and return without any call.
 */
package app.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;

public class ResponseListViewManager extends BaseViewManagerDelegate {

    public ResponseListViewManager(BaseViewManager viewManager) {
        super(viewManager);
    }

    @Override
    public void setProperty(View view, String propName, Object obj) {
        switch (propName) {
            case "maxMessagesCount":
                ((ResponseListSetters<View>) this.mViewManager).setMaxMessagesCount(view, obj == null ? 0 : ((Double) obj).intValue());
                return;
            case "trackActions":
                ((ResponseListSetters<View>) this.mViewManager).setTrackActions(view, obj == null ? false : (boolean) obj);
                return;
            case "scrollDelay":
                ((ResponseListSetters<View>) this.mViewManager).setScrollDelay(view, obj == null ? 0 : ((Double) obj).intValue());
                return;
            case "placeholderId":
                ((ResponseListSetters<View>) this.mViewManager).setPlaceholderId(view, obj == null ? null : (String) obj);
                return;
            case "customFilterActive":
                ((ResponseListSetters<View>) this.mViewManager).setCustomFilterActive(view, obj == null ? false : (boolean) obj);
                return;
            case "customSortActive":
                ((ResponseListSetters<View>) this.mViewManager).setCustomSortActive(view, obj == null ? false : (boolean) obj);
                return;
            case "overrideDefaultBehavior":
                ((ResponseListSetters<View>) this.mViewManager).setOverrideDefaultBehavior(view, obj == null ? false : (boolean) obj);
                return;
            default:
                super.setProperty(view, propName, obj);
        }
    }

    @Override
    public void receiveCommand(View view, String commandName, ReadableArray obj) {
        switch (commandName) {
            case "filterResponse":
                ((ResponseListSetters<View>) this.mViewManager).filterResponse(view, obj.getString(0));
                return;
            case "sortResponse":
                ((ResponseListSetters<View>) this.mViewManager).sortResponse(view, obj.getString(0));
                return;
        }
    }
}
