/*
 * Holds one integer identifier in a non-final static field, so any code may reassign it.
 */
package app.resources.compat;

public abstract class IconIds {

    public static int ICON_ID = 2131230870;

}
