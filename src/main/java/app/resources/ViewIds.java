/*
 * Holds integer identifiers in non-final static fields read by name at runtime, so they cannot be
 * switch case labels and any assignment changes them for all readers.
 */
package app.resources;

public abstract class ViewIds {
    /**
     * Each letter's 0 variant is a separate field with an unrelated value, e.g. VIEW_A is
     * 2131362512 and VIEW_A0 is 2131362944; uppercase letters have one only from A through L.
     */
    public static int VIEW_A = 2131362512;
    public static int VIEW_A0 = 2131362944;
    public static int VIEW_B = 2131362513;
    public static int VIEW_B0 = 2131363117;
    public static int VIEW_C = 2131362514;
    public static int VIEW_C0 = 2131363118;
    public static int VIEW_D = 2131362547;
    public static int VIEW_D0 = 2131363122;
    public static int VIEW_E = 2131362549;
    public static int VIEW_E0 = 2131363123;
    public static int VIEW_F = 2131362550;
    public static int VIEW_F0 = 2131363124;
    public static int VIEW_G = 2131362551;
    public static int VIEW_G0 = 2131363125;
    public static int VIEW_H = 2131362552;
    public static int VIEW_H0 = 2131363126;
    public static int VIEW_I = 2131362554;
    public static int VIEW_I0 = 2131363127;
    public static int VIEW_J = 2131362555;
    public static int VIEW_J0 = 2131363148;
    public static int VIEW_K = 2131362556;
    public static int VIEW_K0 = 2131363250;
    public static int VIEW_L = 2131362557;
    public static int VIEW_L0 = 2131363302;
    public static int VIEW_M = 2131362558;
    public static int VIEW_N = 2131362561;
    public static int VIEW_O = 2131362562;
    public static int VIEW_P = 2131362563;
    public static int VIEW_Q = 2131362564;
    public static int VIEW_R = 2131362571;
    public static int VIEW_S = 2131362573;
    public static int VIEW_T = 2131362574;
    public static int VIEW_U = 2131362577;
    public static int VIEW_V = 2131362578;
    public static int VIEW_W = 2131362583;
    public static int VIEW_X = 2131362584;
    public static int VIEW_Y = 2131362585;
    public static int VIEW_Z = 2131362586;
    /**
     * Java names are case-sensitive, so VIEW_a (2131362067) is distinct from VIEW_A (2131362512);
     * every lowercase letter from a through z has a 0 variant.
     */
    public static int VIEW_a = 2131362067;
    public static int VIEW_a0 = 2131362587;
    public static int VIEW_b = 2131362092;
    public static int VIEW_b0 = 2131362588;
    public static int VIEW_c = 2131362095;
    public static int VIEW_c0 = 2131362589;
    public static int VIEW_d = 2131362117;
    public static int VIEW_d0 = 2131362590;
    public static int VIEW_e = 2131362132;
    public static int VIEW_e0 = 2131362592;
    public static int VIEW_f = 2131362147;
    public static int VIEW_f0 = 2131362608;
    public static int VIEW_g = 2131362165;
    public static int VIEW_g0 = 2131362609;
    public static int VIEW_h = 2131362167;
    public static int VIEW_h0 = 2131362610;
    public static int VIEW_i = 2131362168;
    public static int VIEW_i0 = 2131362611;
    public static int VIEW_j = 2131362319;
    public static int VIEW_j0 = 2131362612;
    public static int VIEW_k = 2131362363;
    public static int VIEW_k0 = 2131362613;
    public static int VIEW_l = 2131362428;
    public static int VIEW_l0 = 2131362614;
    public static int VIEW_m = 2131362497;
    public static int VIEW_m0 = 2131362615;
    public static int VIEW_n = 2131362498;
    public static int VIEW_n0 = 2131362616;
    public static int VIEW_o = 2131362499;
    public static int VIEW_o0 = 2131362617;
    public static int VIEW_p = 2131362500;
    public static int VIEW_p0 = 2131362618;
    public static int VIEW_q = 2131362501;
    public static int VIEW_q0 = 2131362619;
    public static int VIEW_r = 2131362502;
    public static int VIEW_r0 = 2131362620;
    public static int VIEW_s = 2131362503;
    public static int VIEW_s0 = 2131362621;
    public static int VIEW_t = 2131362504;
    public static int VIEW_t0 = 2131362622;
    public static int VIEW_u = 2131362505;
    public static int VIEW_u0 = 2131362623;
    public static int VIEW_v = 2131362506;
    public static int VIEW_v0 = 2131362624;
    public static int VIEW_w = 2131362507;
    public static int VIEW_w0 = 2131362814;
    public static int VIEW_x = 2131362508;
    public static int VIEW_x0 = 2131362856;
    public static int VIEW_y = 2131362509;
    public static int VIEW_y0 = 2131362925;
    public static int VIEW_z = 2131362511;
    public static int VIEW_z0 = 2131362943;

}
