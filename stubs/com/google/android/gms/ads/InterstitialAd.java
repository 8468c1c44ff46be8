// Stand-in for the ad service's interstitial (no network): loadAd answers on the main thread; show logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
	private AdListener adListener;

	public InterstitialAd(Context context) {
	}

	/**
	 * Ignores the unit id; the library's loadAd throws if no unit id was set.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		// Always reports success with no network, and throws if no listener was set.
		new Handler(Looper.getMainLooper()).post(() -> adListener.onAdLoaded());
	}

	public void show() {
		// Only logs; the library opens a full-screen ad.
		Log.i("InterstitialAd", "showing the interstitial");
	}
}
