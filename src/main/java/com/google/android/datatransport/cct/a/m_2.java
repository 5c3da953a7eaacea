/*
 * Pairs six value classes with their encoders on a new t7.c_2 and returns what c() gives.
 */
package com.google.android.datatransport.cct.a;

public class m_2 {
    public static s7.a_2 a() {
        return new t7.c_2().f(d_2.class, new k_2()).f(g_2.class, new q_2()).f(e_2.class, new l_2()).f(f_2.class, new o_2()).f(c_2.class, new b_2()).f(i_2.class, new s_2()).c();
    }
}
