/*
 * Lists the setters for a URL tile view manager. It has the same zoom, cache, size, template and
 * offline setters as the tile overlay interface, plus two boolean flags, doubleTileSize and flipY.
 */
package app.viewmanagers;

import android.view.View;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface MapUrlTileManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
  void setDoubleTileSize(T view, boolean value);
  void setFlipY(T view, boolean value);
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
