// Stand-in for the UC Union ads SDK's AdListener (the five callbacks GameActivity implements).
package com.ucweb.union.ads;

public interface AdListener {
    void onAdClicked(UnionAd ad);

    void onAdClosed(UnionAd ad);

    void onAdError(UnionAd ad, AdError error);

    void onAdLoaded(UnionAd ad);

    void onAdShowed(UnionAd ad);
}
