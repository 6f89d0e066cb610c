/*
 * Holds integer identifiers, one per non-final static field, read by name at runtime; because none
 * is final, none can serve as a switch case label, and an assignment to one changes it for all
 * callers.
 */
package app.resources;

public abstract class DimenIds {
    /**
     * A letter and its 0 variant are separate fields with unrelated values, e.g. DIMEN_A is
     * 2131165426 and DIMEN_A0 is 2131166196.
     */
    public static int DIMEN_A = 2131165426;
    public static int DIMEN_A0 = 2131166196;
    public static int DIMEN_B = 2131165428;
    public static int DIMEN_B0 = 2131166197;
    public static int DIMEN_C = 2131165444;
    public static int DIMEN_C0 = 2131166198;
    public static int DIMEN_D = 2131165451;
    public static int DIMEN_D0 = 2131166216;
    public static int DIMEN_E = 2131165480;
    public static int DIMEN_E0 = 2131166221;
    public static int DIMEN_F = 2131165482;
    public static int DIMEN_F0 = 2131166227;
    public static int DIMEN_G = 2131165484;
    public static int DIMEN_G0 = 2131166230;
    public static int DIMEN_H = 2131165485;
    public static int DIMEN_H0 = 2131166243;
    public static int DIMEN_I = 2131165694;
    public static int DIMEN_I0 = 2131166256;
    public static int DIMEN_J = 2131165882;
    public static int DIMEN_J0 = 2131166257;
    public static int DIMEN_K = 2131165889;
    public static int DIMEN_K0 = 2131166258;
    public static int DIMEN_L = 2131165892;
    public static int DIMEN_L0 = 2131166259;
    /**
     * From DIMEN_M through DIMEN_Z there is no 0 variant; only A through L and the lowercase
     * letters have one.
     */
    public static int DIMEN_M = 2131165930;
    public static int DIMEN_N = 2131165931;
    public static int DIMEN_O = 2131165934;
    public static int DIMEN_P = 2131165938;
    public static int DIMEN_Q = 2131166041;
    public static int DIMEN_R = 2131166042;
    public static int DIMEN_S = 2131166043;
    public static int DIMEN_T = 2131166049;
    public static int DIMEN_U = 2131166052;
    public static int DIMEN_V = 2131166057;
    public static int DIMEN_W = 2131166058;
    public static int DIMEN_X = 2131166059;
    public static int DIMEN_Y = 2131166060;
    public static int DIMEN_Z = 2131166061;
    /**
     * Java names are case-sensitive, so DIMEN_a is a field distinct from DIMEN_A, with its own
     * value, 2131165312 against 2131165426.
     */
    public static int DIMEN_a = 2131165312;
    public static int DIMEN_a0 = 2131166062;
    public static int DIMEN_b = 2131165313;
    public static int DIMEN_b0 = 2131166063;
    public static int DIMEN_c = 2131165314;
    public static int DIMEN_c0 = 2131166064;
    public static int DIMEN_d = 2131165315;
    public static int DIMEN_d0 = 2131166065;
    public static int DIMEN_e = 2131165316;
    public static int DIMEN_e0 = 2131166066;
    public static int DIMEN_f = 2131165321;
    public static int DIMEN_f0 = 2131166071;
    public static int DIMEN_g = 2131165322;
    public static int DIMEN_g0 = 2131166072;
    public static int DIMEN_h = 2131165324;
    public static int DIMEN_h0 = 2131166078;
    public static int DIMEN_i = 2131165326;
    public static int DIMEN_i0 = 2131166079;
    public static int DIMEN_j = 2131165329;
    public static int DIMEN_j0 = 2131166081;
    public static int DIMEN_k = 2131165333;
    public static int DIMEN_k0 = 2131166086;
    public static int DIMEN_l = 2131165334;
    public static int DIMEN_l0 = 2131166087;
    public static int DIMEN_m = 2131165339;
    public static int DIMEN_m0 = 2131166119;
    public static int DIMEN_n = 2131165354;
    public static int DIMEN_n0 = 2131166120;
    public static int DIMEN_o = 2131165355;
    public static int DIMEN_o0 = 2131166122;
    public static int DIMEN_p = 2131165358;
    public static int DIMEN_p0 = 2131166126;
    public static int DIMEN_q = 2131165360;
    public static int DIMEN_q0 = 2131166127;
    public static int DIMEN_r = 2131165361;
    public static int DIMEN_r0 = 2131166128;
    public static int DIMEN_s = 2131165413;
    public static int DIMEN_s0 = 2131166140;
    public static int DIMEN_t = 2131165414;
    public static int DIMEN_t0 = 2131166141;
    public static int DIMEN_u = 2131165415;
    public static int DIMEN_u0 = 2131166142;
    public static int DIMEN_v = 2131165416;
    public static int DIMEN_v0 = 2131166143;
    public static int DIMEN_w = 2131165417;
    public static int DIMEN_w0 = 2131166144;
    public static int DIMEN_x = 2131165418;
    public static int DIMEN_x0 = 2131166165;
    public static int DIMEN_y = 2131165419;
    public static int DIMEN_y0 = 2131166167;
    public static int DIMEN_z = 2131165422;
    public static int DIMEN_z0 = 2131166185;
}
