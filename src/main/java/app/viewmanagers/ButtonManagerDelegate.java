/*
 * Sends prop updates for a button view to the matching setters of a view manager that implements
 * ButtonManagerInterface. Two props are booleans and the rest are strings. Cleared props become
 * false or null, and unknown names go to the base delegate.
 */
package app.viewmanagers;

import android.view.View;

import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.LayoutShadowNode;

public class ButtonManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & app.viewmanagers.ButtonManagerInterface<T>> extends com.facebook.react.uimanager.BaseViewManagerDelegate<T, U> {
  public ButtonManagerDelegate(U viewManager) {
    super(viewManager);
  }

  @Override
  public void setProperty(T view, String propName, Object value) {
    switch (propName) {
      case "enabled":
        // A cleared enabled prop gives false, so removing the prop disables the button rather than
        // enabling it.
        boolean enabled = value != null ? (boolean) value : false;
        mViewManager.setEnabled(view, (boolean) enabled);
        break;
      case "textColor":
        // textColor, textSize, backgroundColor, borderRadius and textWeight are all typed as
        // String here, so this delegate does no color or number conversion on them.
        String textColor = value != null ? (String) value : null;
        mViewManager.setTextColor(view, (String) textColor);
        break;
      case "textSize":
        String textSize = value != null ? (String) value : null;
        mViewManager.setTextSize(view, (String) textSize);
        break;
      case "showIcon":
        // showIcon also falls back to false when cleared.
        boolean showIcon = value != null ? (boolean) value : false;
        mViewManager.setShowIcon(view, (boolean) showIcon);
        break;
      case "textOverride":
        String textOverride = value != null ? (String) value : null;
        mViewManager.setTextOverride(view, (String) textOverride);
        break;
      case "backgroundColor":
        String backgroundColor = value != null ? (String) value : null;
        mViewManager.setBackgroundColor(view, (String) backgroundColor);
        break;
      case "borderRadius":
        String borderRadius = value != null ? (String) value : null;
        mViewManager.setBorderRadius(view, (String) borderRadius);
        break;
      case "textWeight":
        String textWeight = value != null ? (String) value : null;
        mViewManager.setTextWeight(view, (String) textWeight);
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }
}
