/*
 * Declares the setters an SVG element view manager implements for presentation props. Geometry,
 * paint, dash and stroke-width props take Dynamic values that may hold a number, string or other
 * JavaScript type. Rule, line-cap, line-join and vector-effect props take plain ints, while
 * opacities, dash offset and miter limit take floats. Names such as clip path, mask, marker and
 * filter arrive as nullable strings.
 */
package app.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface SvgViewManagerInterface extends ViewManagerWithGeneratedInterface {
    void setClipPath(View view, @Nullable String value);
    void setClipRule(View view, int value);
    void setColor(View view, @Nullable Integer color);
    /**
     * Dynamic parameters must be type-checked by the implementation before reading, since the same
     * prop can arrive as different JavaScript types.
     */
    void setCx(View view, @Nullable Dynamic value);
    void setCy(View view, @Nullable Dynamic value);
    void setDisplay(View view, @Nullable String value);
    void setFill(View view, @Nullable Dynamic value);
    void setFillOpacity(View view, float value);
    void setFillRule(View view, int value);
    void setFilter(View view, @Nullable String value);
    void setMarkerEnd(View view, @Nullable String value);
    void setMarkerMid(View view, @Nullable String value);
    void setMarkerStart(View view, @Nullable String value);
    void setMask(View view, @Nullable String value);
    /**
     * matrix and propList arrive as nullable ReadableArray values that are read element by
     * element.
     */
    void setMatrix(View view, @Nullable ReadableArray value);
    void setName(View view, @Nullable String value);
    void setPointerEvents(View view, @Nullable String value);
    void setPropList(View view, @Nullable ReadableArray value);
    void setResponsible(View view, boolean value);
    void setRx(View view, @Nullable Dynamic value);
    void setRy(View view, @Nullable Dynamic value);
    void setStroke(View view, @Nullable Dynamic value);
    void setStrokeDasharray(View view, @Nullable Dynamic value);
    void setStrokeDashoffset(View view, float value);
    void setStrokeLinecap(View view, int value);
    void setStrokeLinejoin(View view, int value);
    void setStrokeMiterlimit(View view, float value);
    void setStrokeOpacity(View view, float value);
    void setStrokeWidth(View view, @Nullable Dynamic value);
    void setVectorEffect(View view, int value);
}
