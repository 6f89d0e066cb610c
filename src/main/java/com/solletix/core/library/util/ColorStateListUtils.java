/*
 * Builds Android ColorStateList objects from fixed state sets, pairing each state set with one
 * color. A ColorStateList returns the color of the first entry whose state set matches the view's
 * current state, so the order of entries in each factory decides which color wins when several
 * match. A negative attribute in a set means that state must be absent.
 */
package com.solletix.core.library.util;

import android.content.res.ColorStateList;

public class ColorStateListUtils {

  /**
   * Represents a state in which no other flags are set.
   */
  public static final int[] EMPTY_STATE_SET = {};

  /**
   * Every state set below that includes state_enabled matches only views that are enabled.
   */
  public final static int[] ENABLED_STATE_SET = {
          android.R.attr.state_enabled,
  };

  /**
   * Matches only when state_enabled is absent, so it is the exact complement of ENABLED_STATE_SET.
   */
  public final static int[] DISABLED_STATE_SET = {
          -android.R.attr.state_enabled,
  };

  public final static int[] FILLED_STATE_SET = {
          android.R.attr.state_enabled,
          android.R.attr.state_activated,
  };

  public final static int[] FOCUSED_STATE_SET = {
          android.R.attr.state_enabled,
          android.R.attr.state_focused,
  };

  public final static int[] UNCHECKED_STATE_SET = {
          -android.R.attr.state_checked,
  };

  public final static int[] CHECKED_STATE_SET = {
          android.R.attr.state_checked,
  };

  public final static int[] SELECTED_STATE_SET = {
          android.R.attr.state_selected,
  };

  /**
   * Selected comes first and the empty set comes last as a catch-all, so a selected view gets
   * `selected` and every other view gets `normal`.
   */
  public static ColorStateList createDefault(int normal, int selected) {
    int[][] states = new int[][] {
          SELECTED_STATE_SET,
          EMPTY_STATE_SET,
    };
    int colors[] = new int[] {
          selected,
          normal
    };

    return new ColorStateList(states, colors);
  }

  /**
   * Selected is checked before disabled, so a view that is both selected and disabled gets
   * `selected`, not `disabled`.
   */
  public static ColorStateList createDefault(int normal, int selected, int disabled) {
    // The empty state set matches every state, so it has to come last.
    int[][] states = new int[][] {
          SELECTED_STATE_SET,
          DISABLED_STATE_SET,
          EMPTY_STATE_SET,
    };
    int colors[] = new int[] {
          selected,
          disabled,
          normal,
    };

    return new ColorStateList(states, colors);
  }

  /**
   * Возвращает список цветов для обычного состояния, если View не задисейблен, и disabledColor, если View->setEnabled(false)
   */
  public static ColorStateList createEnabledDisabled(int normal, int disabledColor) {
    // Enabled and disabled are complementary, so every state matches exactly one entry and their
    // order does not change the result.
    int[][] states = new int[][] {
          ENABLED_STATE_SET,
          DISABLED_STATE_SET,
    };
    int colors[] = new int[] {
          normal,
          disabledColor,
    };

    return new ColorStateList(states, colors);
  }

  public static ColorStateList createCheckedUnchecked(int checkedColor, int uncheckedColor) {
    // Checked and unchecked are complementary, so each state matches exactly one of the two
    // entries.
    int[][] states = new int[][] {
          UNCHECKED_STATE_SET,
          CHECKED_STATE_SET,
    };
    int colors[] = new int[] {
          uncheckedColor,
          checkedColor,
    };

    return new ColorStateList(states, colors);
  }

  /**
   * Returns a list of colors for an enabled View (normal)
   * and for an enabled and activated View (filled)
   */
  public static ColorStateList createEnabledFilled(int normal, int filled) {
    // FILLED must come before ENABLED because every filled state is also enabled; if swapped,
    // `filled` would never be returned. A disabled view matches neither entry.
    int[][] states = new int[][] {
          FILLED_STATE_SET,
          ENABLED_STATE_SET,
    };
    int colors[] = new int[] {
          filled,
          normal,
    };

    return new ColorStateList(states, colors);
  }

  public static ColorStateList createFocusedDefault(int focusedColor, int defaultColor) {
    // The inline empty array works like EMPTY_STATE_SET as a fallback. Because FOCUSED_STATE_SET
    // also requires state_enabled, a focused but disabled view gets `defaultColor`.
    int[][] states = new int[][] {
          FOCUSED_STATE_SET,
          new int[] {},
    };
    int colors[] = new int[] {
          focusedColor,
          defaultColor,
    };

    return new ColorStateList(states, colors);
  }
}
