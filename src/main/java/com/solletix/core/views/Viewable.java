package com.solletix.core.views;

/**
 * Something that is shown through a view: the view itself or an object that owns one.
 *
 * @param <T> the view type
 */
public interface Viewable<T> {

    T asView();
}
