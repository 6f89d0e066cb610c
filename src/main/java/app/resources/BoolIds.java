/*
 * Holds one integer identifier in a non-final static field that callers read by name.
 */
package app.resources;

public abstract class BoolIds {
    public static int BOOL_a = 2131034119;
}
