/*
 * Holds integer identifiers in non-final static fields read by name at runtime, so none is a
 * compile-time constant and any assignment changes the value for all readers.
 */
package app.resources;

public abstract class StringIds {
    /**
     * The uppercase group has only A, B and C, and none of these names has a 0 variant.
     */
    public static int STRING_A = 2131558605;
    public static int STRING_B = 2131558607;
    public static int STRING_C = 2131558608;

    /**
     * Java names are case-sensitive, so STRING_a is distinct from STRING_A, with 2131558478
     * against 2131558605.
     */
    public static int STRING_a = 2131558478;
    public static int STRING_b = 2131558479;
    public static int STRING_c = 2131558482;
    public static int STRING_d = 2131558483;
    public static int STRING_e = 2131558490;
    public static int STRING_f = 2131558491;
    public static int STRING_g = 2131558492;
    public static int STRING_h = 2131558543;
    public static int STRING_i = 2131558544;
    public static int STRING_j = 2131558545;
    public static int STRING_k = 2131558555;
    public static int STRING_l = 2131558556;
    public static int STRING_m = 2131558557;
    public static int STRING_n = 2131558559;
    public static int STRING_o = 2131558560;
    public static int STRING_p = 2131558561;
    public static int STRING_q = 2131558562;
    public static int STRING_r = 2131558583;
    public static int STRING_s = 2131558584;
    public static int STRING_t = 2131558585;
    public static int STRING_u = 2131558587;
    public static int STRING_v = 2131558589;
    public static int STRING_w = 2131558592;
    public static int STRING_x = 2131558593;
    public static int STRING_y = 2131558598;
    public static int STRING_z = 2131558599;
}
