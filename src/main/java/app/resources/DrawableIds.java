/*
 * Holds eight integer identifiers in non-final static fields, read by name at runtime and open to
 * reassignment by any code.
 */
package app.resources;

public abstract class DrawableIds {
  public static int DRAWABLE_a = 2130837536;
  public static int DRAWABLE_b = 2130837537;
  public static int DRAWABLE_c = 2130837538;
  public static int DRAWABLE_d = 2130837539;
  public static int DRAWABLE_e = 2130837541;
  public static int DRAWABLE_f = 2130837542;
  public static int DRAWABLE_g = 2130837543;
  public static int DRAWABLE_h = 2130837544;
}
