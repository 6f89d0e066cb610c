/*
 * Holds a single integer identifier in a non-final static field read by name.
 */
package app.resources;

public abstract class RawIds {
    public static int RAW_a = 2131755008;

}
