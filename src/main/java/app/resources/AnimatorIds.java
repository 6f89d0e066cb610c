/*
 * Holds integer identifiers in public static int fields read by name; they are not final, so they
 * are not compile-time constants and cannot be switch case labels.
 */
package app.resources;

public abstract class AnimatorIds {
  public static int ANIMATOR_a = 2131427330;
  public static int ANIMATOR_b = 2131427373;
  public static int ANIMATOR_c = 2131427385;
}
