// Stand-in for the ad service's banner (no network): shows the word Ad (Test Ad for a request naming a test device); loadAd answers on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class AdView extends TextView {
	private AdListener adListener;

	public AdView(Context context) {
		super(context);
		setText("Ad");
	}

	/**
	 * Both setters ignore their argument; the library's AdView stores them, and its loadAd throws
	 * if the size or unit id was never set.
	 */
	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		if (adRequest.test)
			setText("Test Ad");
		// Always succeeds with no network; with no listener set, this throws NullPointerException
		// on the main thread, whereas the library treats the listener as optional.
		new Handler(Looper.getMainLooper()).post(() -> adListener.onAdLoaded());
	}
}
