/*
 * Applies Gaussian blur filter props to a view manager that implements
 * FeGaussianBlurManagerInterface. Geometry props are wrapped as Dynamic. in1, result and edgeMode
 * are passed as strings, and the two deviations become floats. Unmatched names fall back to the
 * base delegate.
 */
package app.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.DynamicFromObject;
import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.LayoutShadowNode;

public class FeGaussianBlurManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & app.viewmanagers.FeGaussianBlurManagerInterface<T>> extends com.facebook.react.uimanager.BaseViewManagerDelegate<T, U> {
  public FeGaussianBlurManagerDelegate(U viewManager) {
    super(viewManager);
  }

  @Override
  public void setProperty(T view, String propName, Object value) {
    switch (propName) {
      case "height":
        // height, width, x and y all reach the setter as Dynamic, so they may hold a number or a
        // string.
        mViewManager.setHeight(view, new DynamicFromObject(value));
        break;
      case "result":
        String result = value != null ? (String) value : null;
        mViewManager.setResult(view, (String) result);
        break;
      case "x":
        mViewManager.setX(view, new DynamicFromObject(value));
        break;
      case "y":
        mViewManager.setY(view, new DynamicFromObject(value));
        break;
      case "in1":
        String in1 = value != null ? (String) value : null;
        mViewManager.setIn1(view, (String) in1);
        break;
      case "width":
        mViewManager.setWidth(view, new DynamicFromObject(value));
        break;
      case "edgeMode":
        // edgeMode is cast directly with no default, so a cleared prop passes on as null.
        mViewManager.setEdgeMode(view, (String) value);
        break;
      case "stdDeviationX":
        // Each axis defaults to 0f when cleared. A set Double is narrowed to float, so 3.0 becomes
        // 3f.
        float stdDeviationX = value != null ? ((Double) value).floatValue() : 0f;
        mViewManager.setStdDeviationX(view, stdDeviationX);
        break;
      case "stdDeviationY":
        float stdDeviationY = value != null ? ((Double) value).floatValue() : 0f;
        mViewManager.setStdDeviationY(view, stdDeviationY);
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }
}
