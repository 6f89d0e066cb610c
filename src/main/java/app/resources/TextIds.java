/*
 * Holds integer identifiers, one per non-final static field, that callers read by name; since none
 * is final, none is a compile-time constant or a valid case label, and a reassignment reaches
 * every reader.
 */
package app.resources;

public abstract class TextIds {

    public static int TEXT_A = 2131886611;
    public static int TEXT_B = 2131886612;
    public static int TEXT_C = 2131886613;
    public static int TEXT_D = 2131886616;
    public static int TEXT_E = 2131886617;
    public static int TEXT_F = 2131886622;
    public static int TEXT_G = 2131886625;
    public static int TEXT_H = 2131886635;
    public static int TEXT_I = 2131886636;
    public static int TEXT_J = 2131886637;
    public static int TEXT_K = 2131886638;
    public static int TEXT_L = 2131886639;
    public static int TEXT_M = 2131886640;
    public static int TEXT_N = 2131886644;
    public static int TEXT_O = 2131886645;
    public static int TEXT_P = 2131886648;
    public static int TEXT_Q = 2131886649;
    public static int TEXT_R = 2131886650;
    public static int TEXT_S = 2131886651;
    public static int TEXT_T = 2131886652;
    public static int TEXT_U = 2131886653;
    public static int TEXT_V = 2131886654;
    public static int TEXT_W = 2131886655;
    public static int TEXT_X = 2131886657;
    public static int TEXT_Y = 2131886658;
    public static int TEXT_Z = 2131886659;

    /**
     * Java names are case-sensitive, so TEXT_a (2131886134) is distinct from TEXT_A (2131886611).
     * Each lowercase letter from a through q also has a 0 variant with an unrelated value.
     */
    public static int TEXT_a = 2131886134;
    public static int TEXT_a0 = 2131886660;
    public static int TEXT_b = 2131886135;
    public static int TEXT_b0 = 2131886661;
    public static int TEXT_c = 2131886136;
    public static int TEXT_c0 = 2131886662;
    public static int TEXT_d = 2131886137;
    public static int TEXT_d0 = 2131886663;
    public static int TEXT_e = 2131886138;
    public static int TEXT_e0 = 2131886670;
    public static int TEXT_f = 2131886139;
    public static int TEXT_f0 = 2131886674;
    public static int TEXT_g = 2131886141;
    public static int TEXT_g0 = 2131886675;
    public static int TEXT_h = 2131886142;
    public static int TEXT_h0 = 2131886676;
    public static int TEXT_i = 2131886143;
    public static int TEXT_i0 = 2131886677;
    public static int TEXT_j = 2131886193;
    public static int TEXT_j0 = 2131886678;
    public static int TEXT_k = 2131886194;
    public static int TEXT_k0 = 2131886679;
    public static int TEXT_l = 2131886195;
    public static int TEXT_l0 = 2131886680;
    public static int TEXT_m = 2131886413;
    public static int TEXT_m0 = 2131886681;
    public static int TEXT_n = 2131886456;
    public static int TEXT_n0 = 2131886682;
    public static int TEXT_o = 2131886467;
    public static int TEXT_o0 = 2131886683;
    public static int TEXT_p = 2131886498;
    public static int TEXT_p0 = 2131886744;
    public static int TEXT_q = 2131886501;
    public static int TEXT_q0 = 2131886780;
    /**
     * From TEXT_r through TEXT_z there is no 0 variant.
     */
    public static int TEXT_r = 2131886593;
    public static int TEXT_s = 2131886594;
    public static int TEXT_t = 2131886595;
    public static int TEXT_u = 2131886596;
    public static int TEXT_v = 2131886597;
    public static int TEXT_w = 2131886607;
    public static int TEXT_x = 2131886608;
    public static int TEXT_y = 2131886609;
    public static int TEXT_z = 2131886610;

}
