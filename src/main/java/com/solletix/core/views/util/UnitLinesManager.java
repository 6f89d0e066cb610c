package com.solletix.core.views.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solletix.core.library.extensibility.ui.UnitContentManipulation;

import java.util.ArrayList;
import java.util.List;

/**
 * Named units (lines) inside a vertical LinearLayout, kept in the order of their sort hints. Each
 * unit is a container that extensions put their views into; a unit added without a hint goes
 * after all others.
 */
public class UnitLinesManager implements UnitContentManipulation {

    private static final int SORT_HINT_STEP = 100;

    private final LinearLayout host;
    private final List<String> names = new ArrayList<>();
    private final List<Integer> sortHints = new ArrayList<>();
    private final List<LinearLayout> containers = new ArrayList<>();
    private int gravity;

    public UnitLinesManager(LinearLayout host, int gravity) {
        this.host = host;
        this.gravity = gravity;
    }

    /** Aligns the content of every unit (Gravity.START, CENTER_HORIZONTAL, END). */
    public void setGravity(int gravity) {
        this.gravity = gravity;
        for (LinearLayout container : containers) {
            container.setGravity(gravity);
        }
    }

    public void addUnit(String unit) {
        int last = sortHints.isEmpty() ? 0 : sortHints.get(sortHints.size() - 1);
        addUnit(unit, last + SORT_HINT_STEP);
    }

    public void addUnit(String unit, int sortHint) {
        if (names.contains(unit)) {
            removeUnit(unit);
        }
        int index = 0;
        while (index < sortHints.size() && sortHints.get(index) <= sortHint) {
            index++;
        }
        LinearLayout container = new LinearLayout(host.getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(gravity);
        // units sit after any views the host had before the first unit
        int firstUnitIndex = containers.isEmpty() ? host.getChildCount() : host.indexOfChild(containers.get(0));
        names.add(index, unit);
        sortHints.add(index, sortHint);
        containers.add(index, container);
        host.addView(container, firstUnitIndex + index,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void addViewToUnit(View view, String unit) {
        LinearLayout container = container(unit);
        if (container == null) {
            throw new IllegalArgumentException("no unit named " + unit);
        }
        container.addView(view);
    }

    public void setUnitVisibility(String unit, int visibility) {
        LinearLayout container = container(unit);
        if (container != null) {
            container.setVisibility(visibility);
        }
    }

    public void removeUnit(String unit) {
        int index = names.indexOf(unit);
        if (index < 0) {
            return;
        }
        host.removeView(containers.get(index));
        names.remove(index);
        sortHints.remove(index);
        containers.remove(index);
    }

    /**
     * @return the unit's sort hint, or 0 when there is no such unit
     */
    public int getSortHintForUnit(String unit) {
        int index = names.indexOf(unit);
        return index < 0 ? 0 : sortHints.get(index);
    }

    private LinearLayout container(String unit) {
        int index = names.indexOf(unit);
        return index < 0 ? null : containers.get(index);
    }
}
