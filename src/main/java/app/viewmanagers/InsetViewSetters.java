/*
 * Contract for the two props InsetViewManager forwards; both setters take nullable values because
 * that delegate passes null through unchanged.
 */
package app.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface InsetViewSetters<T extends View> extends ViewManagerWithGeneratedInterface {

    void setInsetType(T view, @Nullable String value);
    void setEdges(T view, @Nullable ReadableMap value);

}
