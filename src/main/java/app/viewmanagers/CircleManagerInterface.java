/*
 * Declares the per-property setters a circle view manager implements; colours arrive as resolved
 * nullable integers, while radius, stroke width and tappability arrive as primitives that cannot
 * be null.
 */
package app.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface CircleManagerInterface extends ViewManagerWithGeneratedInterface {
    void setCenter(View view, @Nullable ReadableMap value);
    void setFillColor(View view, @Nullable Integer color);
    void setRadius(View view, double value);
    void setStrokeColor(View view, @Nullable Integer color);
    void setStrokeWidth(View view, float value);
    void setTappable(View view, boolean value);
}
