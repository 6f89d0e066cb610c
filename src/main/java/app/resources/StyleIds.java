/*
 * Holds integer identifiers in non-final static fields read by name at runtime; none can be a
 * switch case label, and an assignment to one changes it for every reader.
 */
package app.resources;

public abstract class StyleIds {
    public static int STYLE_A = 2131953215;
    public static int STYLE_B = 2131953323;
    public static int STYLE_C = 2131953324;
    public static int STYLE_D = 2131953332;
    public static int STYLE_E = 2131953345;
    public static int STYLE_F = 2131953351;
    /**
     * Values do not follow name order: STYLE_G (2131953347) lies between STYLE_E (2131953345) and
     * STYLE_F (2131953351), so no code may assume a later letter means a larger value.
     */
    public static int STYLE_G = 2131953347;
    public static int STYLE_H = 2131953352;
    public static int STYLE_I = 2131953357;
    public static int STYLE_J = 2131953358;
    public static int STYLE_K = 2131953361;
    public static int STYLE_L = 2131953364;
    public static int STYLE_M = 2131953365;
    public static int STYLE_N = 2131953366;
    public static int STYLE_O = 2131953390;
    public static int STYLE_P = 2131953401;
    public static int STYLE_Q = 2131953423;
    public static int STYLE_R = 2131953425;
    public static int STYLE_S = 2131953433;

    /**
     * Java names are case-sensitive, so STYLE_a is distinct from STYLE_A, with 2131952244 against
     * 2131953215.
     */
    public static int STYLE_a = 2131952244;
    public static int STYLE_b = 2131952339;
    public static int STYLE_c = 2131952495;
    public static int STYLE_d = 2131952505;
    public static int STYLE_e = 2131952566;
    public static int STYLE_f = 2131952572;
    public static int STYLE_g = 2131952644;
    public static int STYLE_h = 2131952676;
    public static int STYLE_i = 2131952682;
    public static int STYLE_j = 2131952690;
    public static int STYLE_k = 2131952692;
    public static int STYLE_l = 2131952696;
    public static int STYLE_m = 2131952698;
    public static int STYLE_n = 2131952704;
    public static int STYLE_o = 2131953021;
    public static int STYLE_p = 2131953022;
    public static int STYLE_q = 2131953023;
    public static int STYLE_r = 2131953024;
    public static int STYLE_s = 2131953025;
    public static int STYLE_t = 2131953029;
    public static int STYLE_u = 2131953030;
    public static int STYLE_v = 2131953031;
    public static int STYLE_w = 2131953048;
    public static int STYLE_x = 2131953157;
    public static int STYLE_y = 2131953209;
    public static int STYLE_z = 2131953211;

}
