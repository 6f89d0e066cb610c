package com.solletix.core.library.extensibility.ui;

import android.view.View;

/**
 * Named units (lines) of an extensible view, kept in order of their sort hints. Extensions add
 * units and put views into them, show, hide or remove them, and place new units at the slot of
 * an existing one through its sort hint.
 */
public interface UnitContentManipulation {

    /** Adds the unit after all others. */
    void addUnit(String unit);

    /** Adds the unit at the place its sort hint gives among the others. */
    void addUnit(String unit, int sortHint);

    /** Puts the view into the unit, after the views it already holds. */
    void addViewToUnit(View view, String unit);

    /** View.VISIBLE, View.INVISIBLE or View.GONE for the whole unit. */
    void setUnitVisibility(String unit, int visibility);

    void removeUnit(String unit);

    /** The unit's sort hint, read to place a new unit at its slot. */
    int getSortHintForUnit(String unit);
}
