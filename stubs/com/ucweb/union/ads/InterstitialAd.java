// Stand-in for the UC Union ads SDK's InterstitialAd: every load reports no fill, show shows nothing.
package com.ucweb.union.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (listener != null) {
            listener.onAdError(null, new AdError());
        }
    }

    public void show() {
    }
}
