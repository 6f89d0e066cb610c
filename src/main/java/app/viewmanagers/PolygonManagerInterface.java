package app.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

/**
 * Coordinates and holes arrive as raw bridge arrays, and colors as nullable packed ints. The float
 * and boolean setters always get a value from the delegate.
 */
public interface PolygonManagerInterface extends ViewManagerWithGeneratedInterface {
    void setCoordinates(View view, @Nullable ReadableArray value);
    void setFillColor(View view, @Nullable Integer color);
    void setGeodesic(View view, boolean value);
    void setHoles(View view, @Nullable ReadableArray value);
    void setStrokeColor(View view, @Nullable Integer color);
    void setStrokeWidth(View view, float value);
    void setTappable(View view, boolean value);
}
