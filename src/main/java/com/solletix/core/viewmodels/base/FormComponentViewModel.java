package com.solletix.core.viewmodels.base;

import com.solletix.core.library.components.views.FormComponentHostView;
import com.solletix.core.models.StatusMessage;
import com.solletix.core.util.Optional;

import io.reactivex.rxjava3.core.Observable;

/**
 * View model of a screen showing a form as components. Besides the component tree it tells the
 * host which field to focus, which message to show on top, which values to put into fields, where
 * to scroll, and the screen title.
 */
public interface FormComponentViewModel<C> extends ComponentViewModel<C> {

    /**
     * The id of the field to focus, or empty to clear the focus.
     */
    Observable<Optional<String>> focusRequests();

    /**
     * The message to show above the form, or empty to hide it.
     */
    Observable<Optional<StatusMessage>> topMessages();

    /**
     * Values to set into form fields, for example prefilled or initial values.
     */
    Observable<FormViewModel.SettableField> fieldValueChanges();

    /**
     * Ids of components to scroll to.
     */
    Observable<String> scrollChanges();

    CharSequence getTitle();

    /**
     * What a form screen's view model gets from its view: the component host view and the clicks
     * on the toolbar's navigation item.
     */
    class Bindings {

        public final FormComponentHostView<?> view;
        public final Observable<Object> toolbarNavigationItemClicks;

        public Bindings(FormComponentHostView<?> view, Observable<Object> toolbarNavigationItemClicks) {
            this.view = view;
            this.toolbarNavigationItemClicks = toolbarNavigationItemClicks;
        }
    }
}
