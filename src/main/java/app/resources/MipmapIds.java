/*
 * Holds thirteen integer identifiers as non-final static fields, read by name at runtime; none can
 * be a switch case label, and a reassignment is seen by every reader.
 */
package app.resources;

public abstract class MipmapIds {
  public static int MIPMAP_a = 2131230907;
  public static int MIPMAP_b = 2131230916;
  public static int MIPMAP_c = 2131230936;
  public static int MIPMAP_d = 2131230945;
  public static int MIPMAP_e = 2131230974;
  public static int MIPMAP_f = 2131230976;
  public static int MIPMAP_g = 2131231021;
  public static int MIPMAP_h = 2131231022;
  public static int MIPMAP_i = 2131231023;
  public static int MIPMAP_j = 2131231033;
  public static int MIPMAP_k = 2131231036;
  public static int MIPMAP_l = 2131231042;
  public static int MIPMAP_m = 2131231058;
}
