/*
 * Maps each polygon prop from JavaScript onto the typed setter of a PolygonManagerInterface
 * manager, converting raw values first. Booleans and stroke width get defaults when null, colours
 * are resolved against the view's context, and point lists are cast to ReadableArray. Unknown
 * names go to the base delegate.
 */
package app.viewmanagers;

import android.view.View;

import com.facebook.react.bridge.ColorPropConverter;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;

public class PolygonManagerDelegate extends BaseViewManagerDelegate {
    public PolygonManagerDelegate(BaseViewManager viewManager) {
        super(viewManager);
    }

    @Override
    public void setProperty(View view, String propName, Object value) {
        switch (propName) {
            case "tappable":
                ((PolygonManagerInterface) mViewManager).setTappable(view, value == null ? false : (boolean) value);
                break;
            case "fillColor":
                ((PolygonManagerInterface) mViewManager).setFillColor(view, ColorPropConverter.getColor(value, view.getContext()));
                break;
            case "holes":
                ((PolygonManagerInterface) mViewManager).setHoles(view, (ReadableArray) value);
                break;
            case "geodesic":
                ((PolygonManagerInterface) mViewManager).setGeodesic(view, value == null ? false : (boolean) value);
                break;
            case "coordinates":
                ((PolygonManagerInterface) mViewManager).setCoordinates(view, (ReadableArray) value);
                break;
            case "strokeColor":
                ((PolygonManagerInterface) mViewManager).setStrokeColor(view, ColorPropConverter.getColor(value, view.getContext()));
                break;
            case "strokeWidth":
                ((PolygonManagerInterface) mViewManager).setStrokeWidth(view, value == null ? 1.0f : (float) (double) value);
                break;
            default:
                super.setProperty(view, propName, value);
                break;
        }
    }
}
