/*
 * Contract for the full set of SVG element props: the presentation setters that SvgShapeSetters
 * also declares, plus x, y, width and height. Length-like values arrive as Dynamic, so either a
 * number or a string can be accepted. Enumerated styles such as fill rule, line cap and line join
 * come as int codes, while opacities, the miter limit and the dash offset come as plain floats.
 */
package app.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface SvgElementSetters<T extends View> extends ViewManagerWithGeneratedInterface {

    void setDisplay(T view, @Nullable String value);
    void setFill(T view, @Nullable Dynamic value);
    void setMask(T view, @Nullable String value);
    void setFillRule(T view, int value);
    /**
     * The four geometry setters appear here but not in SvgShapeSetters; this is the only
     * difference between the two interfaces.
     */
    void setWidth(T view, @Nullable Dynamic value);
    void setX(T view, @Nullable Dynamic value);
    void setY(T view, @Nullable Dynamic value);
    void setHeight(T view, @Nullable Dynamic value);
    void setStrokeOpacity(T view, float value);
    void setFilter(T view, @Nullable String value);
    void setName(T view, @Nullable String value);
    void setStrokeMiterlimit(T view, float value);
    void setVectorEffect(T view, int value);
    void setClipPath(T view, @Nullable String value);
    void setMarkerMid(T view, @Nullable String value);
    void setStroke(T view, @Nullable Dynamic value);
    void setFillOpacity(T view, float value);
    void setClipRule(T view, int value);
    void setStrokeLinecap(T view, int value);
    void setFontSize(T view, @Nullable Dynamic value);
    /**
     * The transform matrix arrives as one nullable array rather than as separate numeric props.
     */
    void setMatrix(T view, @Nullable ReadableArray value);
    void setMarkerEnd(T view, @Nullable String value);
    void setPropList(T view, @Nullable ReadableArray value);
    void setStrokeDashoffset(T view, float value);
    void setPointerEvents(T view, @Nullable String value);
    void setMarkerStart(T view, @Nullable String value);
    void setFontWeight(T view, @Nullable Dynamic value);
    void setResponsible(T view, boolean value);
    /**
     * Color is a boxed Integer, so null can mean that no color was given, which no int value could
     * express.
     */
    void setColor(T view, @Nullable Integer value);
    void setStrokeWidth(T view, @Nullable Dynamic value);
    void setFont(T view, @Nullable Dynamic value);
    void setStrokeDasharray(T view, @Nullable Dynamic value);
    void setStrokeLinejoin(T view, int value);

}
