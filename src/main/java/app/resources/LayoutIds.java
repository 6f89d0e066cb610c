/*
 * Holds integer identifiers, one per non-final static field, that other code reads by name; since
 * none is final, they are not compile-time constants, cannot be switch case labels, and a
 * reassignment reaches every reader.
 */
package app.resources;

public abstract class LayoutIds {

    /**
     * Uppercase letters pair with a 0 variant holding an unrelated value, e.g. LAYOUT_A is
     * 2130968895 and LAYOUT_A0 is 2130969509.
     */
    public static int LAYOUT_A = 2130968895;
    public static int LAYOUT_A0 = 2130969509;
    public static int LAYOUT_B = 2130968896;
    public static int LAYOUT_B0 = 2130969512;
    public static int LAYOUT_C = 2130968897;
    public static int LAYOUT_C0 = 2130969517;
    public static int LAYOUT_D = 2130968898;
    public static int LAYOUT_D0 = 2130969519;
    public static int LAYOUT_E = 2130968899;
    public static int LAYOUT_E0 = 2130969522;
    public static int LAYOUT_F = 2130968900;
    public static int LAYOUT_F0 = 2130969529;
    public static int LAYOUT_G = 2130968901;
    public static int LAYOUT_G0 = 2130969530;
    public static int LAYOUT_H = 2130968902;
    public static int LAYOUT_H0 = 2130969531;
    public static int LAYOUT_I = 2130968903;
    public static int LAYOUT_I0 = 2130969554;
    public static int LAYOUT_J = 2130968904;
    public static int LAYOUT_J0 = 2130969568;
    public static int LAYOUT_K = 2130968906;
    public static int LAYOUT_K0 = 2130969571;
    public static int LAYOUT_L = 2130968908;
    public static int LAYOUT_L0 = 2130969572;
    public static int LAYOUT_M = 2130968909;
    public static int LAYOUT_M0 = 2130969574;
    public static int LAYOUT_N = 2130968910;
    public static int LAYOUT_N0 = 2130969575;
    public static int LAYOUT_O = 2130968912;
    public static int LAYOUT_O0 = 2130969576;
    public static int LAYOUT_P = 2130968914;
    public static int LAYOUT_P0 = 2130969577;
    public static int LAYOUT_Q = 2130968915;
    public static int LAYOUT_Q0 = 2130969578;
    public static int LAYOUT_R = 2130968916;
    public static int LAYOUT_R0 = 2130969582;
    public static int LAYOUT_S = 2130968917;
    public static int LAYOUT_S0 = 2130969583;
    public static int LAYOUT_T = 2130968919;
    public static int LAYOUT_T0 = 2130969584;
    public static int LAYOUT_U = 2130968920;
    public static int LAYOUT_U0 = 2130969586;
    public static int LAYOUT_V = 2130968921;
    public static int LAYOUT_V0 = 2130969587;
    public static int LAYOUT_W = 2130968922;
    public static int LAYOUT_W0 = 2130969590;
    public static int LAYOUT_X = 2130968923;
    public static int LAYOUT_X0 = 2130969606;
    public static int LAYOUT_Y = 2130968924;
    public static int LAYOUT_Y0 = 2130969623;
    public static int LAYOUT_Z = 2130968925;
    public static int LAYOUT_Z0 = 2130969764;
    /**
     * Java names are case-sensitive, so LAYOUT_a is distinct from LAYOUT_A, with 2130968649
     * against 2130968895.
     */
    public static int LAYOUT_a = 2130968649;
    public static int LAYOUT_a0 = 2130968926;
    /**
     * A third variant with suffix 1 exists only for lowercase a through o, so LAYOUT_a, LAYOUT_a0
     * and LAYOUT_a1 are three separate fields.
     */
    public static int LAYOUT_a1 = 2130969775;
    public static int LAYOUT_b = 2130968690;
    public static int LAYOUT_b0 = 2130968927;
    public static int LAYOUT_b1 = 2130969811;
    public static int LAYOUT_c = 2130968726;
    public static int LAYOUT_c0 = 2130968928;
    public static int LAYOUT_c1 = 2130969846;
    public static int LAYOUT_d = 2130968728;
    public static int LAYOUT_d0 = 2130968930;
    public static int LAYOUT_d1 = 2130969847;
    public static int LAYOUT_e = 2130968729;
    public static int LAYOUT_e0 = 2130968931;
    public static int LAYOUT_e1 = 2130969848;
    public static int LAYOUT_f = 2130968730;
    public static int LAYOUT_f0 = 2130968932;
    public static int LAYOUT_f1 = 2130969849;
    public static int LAYOUT_g = 2130968731;
    public static int LAYOUT_g0 = 2130968933;
    public static int LAYOUT_g1 = 2130969850;
    public static int LAYOUT_h = 2130968814;
    public static int LAYOUT_h0 = 2130968988;
    public static int LAYOUT_h1 = 2130969851;
    public static int LAYOUT_i = 2130968829;
    public static int LAYOUT_i0 = 2130969072;
    public static int LAYOUT_i1 = 2130969852;
    public static int LAYOUT_j = 2130968833;
    public static int LAYOUT_j0 = 2130969073;
    public static int LAYOUT_j1 = 2130969911;
    public static int LAYOUT_k = 2130968864;
    public static int LAYOUT_k0 = 2130969074;
    public static int LAYOUT_k1 = 2130969929;
    public static int LAYOUT_l = 2130968865;
    public static int LAYOUT_l0 = 2130969079;
    public static int LAYOUT_l1 = 2130969956;
    public static int LAYOUT_m = 2130968866;
    public static int LAYOUT_m0 = 2130969137;
    public static int LAYOUT_m1 = 2130969971;
    public static int LAYOUT_n = 2130968867;
    public static int LAYOUT_n0 = 2130969175;
    public static int LAYOUT_n1 = 2130969990;
    public static int LAYOUT_o = 2130968868;
    public static int LAYOUT_o0 = 2130969297;
    public static int LAYOUT_o1 = 2130970135;
    /**
     * From p onward the lowercase letters have only the plain and 0 forms.
     */
    public static int LAYOUT_p = 2130968880;
    public static int LAYOUT_p0 = 2130969298;
    public static int LAYOUT_q = 2130968881;
    public static int LAYOUT_q0 = 2130969314;
    public static int LAYOUT_r = 2130968885;
    public static int LAYOUT_r0 = 2130969429;
    public static int LAYOUT_s = 2130968886;
    public static int LAYOUT_s0 = 2130969483;
    public static int LAYOUT_t = 2130968887;
    public static int LAYOUT_t0 = 2130969484;
    public static int LAYOUT_u = 2130968888;
    public static int LAYOUT_u0 = 2130969486;
    public static int LAYOUT_v = 2130968889;
    public static int LAYOUT_v0 = 2130969487;
    public static int LAYOUT_w = 2130968890;
    public static int LAYOUT_w0 = 2130969491;
    public static int LAYOUT_x = 2130968892;
    public static int LAYOUT_x0 = 2130969501;
    public static int LAYOUT_y = 2130968893;
    public static int LAYOUT_y0 = 2130969502;
    public static int LAYOUT_z = 2130968894;
    public static int LAYOUT_z0 = 2130969507;

}
