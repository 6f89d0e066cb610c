/*
 * Stand-in for com.flipboard:bottomsheet-core's BottomSheetLayout, which the registry does not
 * serve. Only the members the app calls: a FrameLayout whose first child is the content; a sheet
 * view shown over it is laid at the bottom, moved up by the peek translation, dims the content as
 * the transformer says, and reports its states and its dismissal to listeners. No drag gestures.
 */
package com.flipboard.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetLayout extends FrameLayout {

    public enum State {
        HIDDEN,
        PREPARING,
        PEEKED,
        EXPANDED
    }

    public interface OnSheetStateChangeListener {
        void onSheetStateChanged(State state);
    }

    private final List<OnSheetDismissedListener> dismissedListeners = new ArrayList<>();
    private final List<OnSheetStateChangeListener> stateListeners = new ArrayList<>();
    private final View dimView;
    private View sheetView;
    private State state = State.HIDDEN;
    private float peekSheetTranslation;

    public BottomSheetLayout(Context context) {
        this(context, null);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimView = new View(context);
        dimView.setBackgroundColor(Color.BLACK);
        dimView.setAlpha(0f);
        dimView.setVisibility(GONE);
        dimView.setOnClickListener(v -> dismissSheet());
    }

    public boolean isSheetShowing() {
        return state != State.HIDDEN;
    }

    public State getState() {
        return state;
    }

    public void setPeekSheetTranslation(float peekSheetTranslation) {
        this.peekSheetTranslation = peekSheetTranslation;
    }

    public void addOnSheetDismissedListener(OnSheetDismissedListener listener) {
        dismissedListeners.add(listener);
    }

    public void addOnSheetStateChangeListener(OnSheetStateChangeListener listener) {
        stateListeners.add(listener);
    }

    public void removeOnSheetStateChangeListener(OnSheetStateChangeListener listener) {
        stateListeners.remove(listener);
    }

    /** Shows the sheet at its peek height; the transformer gives the dim of the content behind. */
    public void showWithSheetView(View sheet, BaseViewTransformer transformer) {
        if (sheetView != null) {
            removeView(sheetView);
        }
        setState(State.PREPARING);
        sheetView = sheet;
        if (dimView.getParent() == null) {
            addView(dimView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        int height = peekSheetTranslation > 0 ? Math.round(peekSheetTranslation) : LayoutParams.WRAP_CONTENT;
        addView(sheet, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
        View content = getChildCount() > 2 ? getChildAt(0) : null;
        float maxTranslation = getHeight();
        dimView.setAlpha(transformer == null ? 0f
                : transformer.getDimAlpha(peekSheetTranslation, maxTranslation, peekSheetTranslation, this, content));
        dimView.setVisibility(VISIBLE);
        if (transformer != null && content != null) {
            transformer.transformView(peekSheetTranslation, maxTranslation, peekSheetTranslation, this, content);
        }
        setState(State.PEEKED);
    }

    public void dismissSheet() {
        if (sheetView == null) {
            return;
        }
        removeView(sheetView);
        sheetView = null;
        dimView.setVisibility(GONE);
        setState(State.HIDDEN);
        for (OnSheetDismissedListener listener : new ArrayList<>(dismissedListeners)) {
            listener.onDismissed(this);
        }
    }

    private void setState(State newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        for (OnSheetStateChangeListener listener : new ArrayList<>(stateListeners)) {
            listener.onSheetStateChanged(newState);
        }
    }
}
