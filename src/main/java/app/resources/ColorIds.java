/*
 * Groups ten integer identifiers as non-final static fields, so they are read at runtime, cannot
 * be case labels, and a reassignment reaches every reader.
 */
package app.resources;

public abstract class ColorIds {
  public static int COLOR_a = 2131099793;
  public static int COLOR_b = 2131099797;
  public static int COLOR_c = 2131099798;
  public static int COLOR_d = 2131099799;
  public static int COLOR_e = 2131099800;
  public static int COLOR_f = 2131100646;
  public static int COLOR_g = 2131100684;
  public static int COLOR_h = 2131100711;
  public static int COLOR_i = 2131100712;
  public static int COLOR_j = 2131100715;
}
