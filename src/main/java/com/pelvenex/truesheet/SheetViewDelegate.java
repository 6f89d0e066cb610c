/*
 * Operations a sheet view exposes to the code that drives it: access to its container and React
 * event dispatcher, moving the sheet by translation or toward a detent, applying state, reacting
 * to the keyboard, presenting and dismissing. The snap, scroll and animate methods take a target
 * position in dp together with a velocity and content height.
 */
package com.pelvenex.truesheet;

import android.view.ViewGroup;

import com.facebook.react.uimanager.events.EventDispatcher;

/**
 * Delegate interface for sheet view operations.
 */
public interface SheetViewDelegate {
    /**
     * Get the container view.
     */
    ViewGroup getContainer();

    /**
     * Get the event dispatcher for React events.
     */
    EventDispatcher getEventDispatcher();
    void setTranslation(float y, float velocity, float contentHeight, boolean animated);
    void onSwipeProgress(int positionDp, float progress, float scrollDistance);
    void invalidateLayout();
    void updateSizing(int index, float position, float contentHeight);
    void cancelGesture();
    void focusContent();
    void applyState(SheetState state);
    void notifyKeyboard(int height, int duration);
    void present();
    void dismiss();
    void setDraggable(boolean draggable);
    void snapToDetent(int targetPositionDp, float velocity, float contentHeight);
    void scrollToDetent(int positionDp, float velocity, float contentHeight);
    void updateDetentPosition(int detentIndex, float detentValue, float contentHeight);
    void reset();
    void animateToDetent(int targetPositionDp, float velocity, float contentHeight);
}
