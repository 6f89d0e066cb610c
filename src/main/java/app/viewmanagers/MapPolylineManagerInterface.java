/*
 * Lists the setters for a polyline view manager. Coordinates, the dash pattern and per-segment
 * colors stay ReadableArrays, the single stroke color is a nullable Integer and the width is a
 * float.
 */
package app.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface MapPolylineManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
  void setCoordinates(T view, ReadableArray value);
  void setGeodesic(T view, boolean value);
  void setLineCap(T view, String value);
  void setLineDashPattern(T view, ReadableArray value);
  void setLineJoin(T view, String value);
  void setStrokeColor(T view, Integer value);
  void setStrokeColors(T view, ReadableArray value);
  void setStrokeWidth(T view, float value);
  void setTappable(T view, boolean value);
}
