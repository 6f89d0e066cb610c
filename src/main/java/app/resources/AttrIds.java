/*
 * Keeps four integer identifiers in non-final static fields, so any assignment changes what every
 * later reader sees.
 */
package app.resources;

public abstract class AttrIds {

  public static int ATTR_a = 2130772003;
  public static int ATTR_b = 2130772004;
  public static int ATTR_c = 2130772005;
  public static int ATTR_d = 2130772006;
}
