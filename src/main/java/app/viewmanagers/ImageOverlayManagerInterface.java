/*
 * Lists the setters for an image overlay view manager. Bounds and image arrive as ReadableMaps,
 * the bearing as a float and tappability as a boolean.
 */
package app.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface ImageOverlayManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
  void setBearing(T view, float value);
  void setBounds(T view, ReadableMap value);
  void setImage(T view, ReadableMap value);
  void setTappable(T view, boolean value);
}
