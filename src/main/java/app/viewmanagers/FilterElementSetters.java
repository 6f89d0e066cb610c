/*
 * Setters for a filter element's region and naming props. Position and size arrive as Dynamic, so
 * the implementation can check whether a number or a string was sent; the unit and name props are
 * nullable strings.
 */
package app.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface FilterElementSetters<T extends View> extends ViewManagerWithGeneratedInterface {

    void setHeight(T view, @Nullable Dynamic value);
    void setX(T view, @Nullable Dynamic value);
    void setY(T view, @Nullable Dynamic value);
    void setWidth(T view, @Nullable Dynamic value);
    void setName(T view, @Nullable String value);
    void setFilterUnits(T view, @Nullable String value);
    void setPrimitiveUnits(T view, @Nullable String value);

}
