package com.solletix.core.library.theming;

import com.solletix.core.library.theming.themables.Themable;

/**
 * What a rule does to each view its selector matches, through the view's themable.
 */
public interface Declaration<T extends Themable> {
    void call(T themable);
}
