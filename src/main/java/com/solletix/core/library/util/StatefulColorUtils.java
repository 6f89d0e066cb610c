package com.solletix.core.library.util;

/**
 * Builds StatefulColors with the same state orders as {@link ColorStateListUtils}: the first
 * matching spec wins, so catch-all specs come last.
 */
public final class StatefulColorUtils {

    public static final int[] EMPTY_STATE_SET = ColorStateListUtils.EMPTY_STATE_SET;
    public static final int[] ENABLED_STATE_SET = ColorStateListUtils.ENABLED_STATE_SET;
    public static final int[] DISABLED_STATE_SET = ColorStateListUtils.DISABLED_STATE_SET;
    public static final int[] FILLED_STATE_SET = ColorStateListUtils.FILLED_STATE_SET;
    public static final int[] CHECKED_STATE_SET = ColorStateListUtils.CHECKED_STATE_SET;
    public static final int[] UNCHECKED_STATE_SET = ColorStateListUtils.UNCHECKED_STATE_SET;
    public static final int[] SELECTED_STATE_SET = ColorStateListUtils.SELECTED_STATE_SET;

    private StatefulColorUtils() {
    }

    public static StatefulColor createDefault(int normal, int selected) {
        return new StatefulColor(
                new int[][] {SELECTED_STATE_SET, EMPTY_STATE_SET},
                new int[] {selected, normal});
    }

    public static StatefulColor createDefault(int normal, int selected, int disabled) {
        return new StatefulColor(
                new int[][] {SELECTED_STATE_SET, DISABLED_STATE_SET, EMPTY_STATE_SET},
                new int[] {selected, disabled, normal});
    }

    public static StatefulColor createEnabledDisabled(int normal, int disabledColor) {
        return new StatefulColor(
                new int[][] {ENABLED_STATE_SET, DISABLED_STATE_SET},
                new int[] {normal, disabledColor});
    }

    public static StatefulColor createCheckedUnchecked(int checkedColor, int uncheckedColor) {
        return new StatefulColor(
                new int[][] {UNCHECKED_STATE_SET, CHECKED_STATE_SET},
                new int[] {uncheckedColor, checkedColor});
    }

    public static StatefulColor createEnabledFilled(int normal, int filled) {
        return new StatefulColor(
                new int[][] {FILLED_STATE_SET, ENABLED_STATE_SET},
                new int[] {filled, normal});
    }
}
