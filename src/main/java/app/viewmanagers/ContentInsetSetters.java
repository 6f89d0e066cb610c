/*
 * Declares the setters that ContentInsetViewManager forwards the top inset, bottom inset and
 * hit-test workaround props to.
 */
package app.viewmanagers;

import android.view.View;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface ContentInsetSetters<T extends View> extends ViewManagerWithGeneratedInterface {

    void setContentInsetTop(T view, double value);
    void setContentInsetBottom(T view, double value);
    void setApplyWorkaroundForContentInsetHitTestBug(T view, boolean value);

}
