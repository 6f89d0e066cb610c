/*
 * Holds an int array and an int count as non-final static fields; the array's element can be
 * changed in place by any holder of the reference.
 */
package app.resources.compat;

public abstract class StyleableIds {

    public static int[] ATTRS = { 2130968721 };
    /**
     * Set on its own and does not track ATTRS.length.
     */
    public static int ATTR_COUNT = 0;

}
