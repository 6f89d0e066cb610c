/*
 * Defines what the filter-primitive delegate calls into: one setter per prop, with the input
 * names, result name and mode as nullable strings and the region bounds as Dynamic values.
 */
package app.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface FilterPrimitiveManagerInterface extends ViewManagerWithGeneratedInterface {
    /**
     * Dynamic values must be type-checked before they are read.
     */
    void setHeight(View view, @Nullable Dynamic value);
    void setIn1(View view, @Nullable String value);
    void setIn2(View view, @Nullable String value);
    void setMode(View view, @Nullable String value);
    void setResult(View view, @Nullable String value);
    void setWidth(View view, @Nullable Dynamic value);
    void setX(View view, @Nullable Dynamic value);
    void setY(View view, @Nullable Dynamic value);
}
