/*
 * Lists the setters for a tile overlay view manager. Zoom bounds, the cache age and the tile size
 * are ints, and the URL template and cache path are Strings. The offline and replace flags are
 * booleans.
 */
package app.viewmanagers;

import android.view.View;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface MapTileOverlayManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
  void setMaximumNativeZ(T view, int value);
  void setMaximumZ(T view, int value);
  void setMinimumZ(T view, int value);
  void setOfflineMode(T view, boolean value);
  void setShouldReplaceMapContent(T view, boolean value);
  void setTileCacheMaxAge(T view, int value);
  void setTileCachePath(T view, String value);
  void setTileSize(T view, int value);
  void setUrlTemplate(T view, String value);
}
