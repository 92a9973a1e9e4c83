// Stand-in for the obfuscated analytics agent: the app reports its screens' pause (a) and resume (b); nothing is
// sent anywhere.
package com.b.a;

import android.content.Context;

public class b {
    public static void a(Context context) {
    }

    public static void b(Context context) {
    }
}
