package app.viewmanagers;

import android.view.View;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

/**
 * Setter for the one prop NamedViewManagerDelegate handles. The delegate passes "" for an unset
 * name, never null.
 */
public interface NamedViewManagerInterface extends ViewManagerWithGeneratedInterface {
    void setName(View view, String value);
}
