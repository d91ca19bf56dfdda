// Stand-in for the UC Union ads SDK entry point: starting it does nothing.
package com.ucweb.union.ads;

import android.content.Context;

public class UnionAdsSdk {
    public static void start(Context context) {
    }
}
