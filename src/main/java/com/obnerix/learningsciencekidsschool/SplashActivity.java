/*
 * Shows the splash screen, works out an account from the package name and a store code, and uses
 * both to pick the more-apps link. It also requests a banner ad and adds it to the ad layout once
 * it loads. One button starts learningsciencekidsschool and closes this screen, another opens the
 * more-apps link, and Back shows a reused exit dialog. loadAd and loadInterstitial read the static
 * Cocos2dxActivity.myStore and isXieoamiStore values, so onCreate must set them before either
 * runs.
 */
package com.obnerix.learningsciencekidsschool;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obnerix.dialog.AISExitAlertDialog2;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

import org.cocos2dx.lib.AISAdmob;
import org.cocos2dx.lib.Cocos2dxActivity;

public class SplashActivity extends Activity {
	public int ACCOUNT;
	public final int OBNERIX = 0;
	public final int GAMECASTOR = 1;
	public final int GAMEIVA = 2;
	private AISExitAlertDialog2 exitDialog;
	private String moreAppsUrl;
	private AdView adView;
	LinearLayout adLayout;
	private InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_screen);

		adLayout = findViewById(R.id.adLayout);
		Cocos2dxActivity.myStore = "2";
		String name = getPackageName().toLowerCase(Locale.getDefault());

		// Tests substrings of the lower-cased package name in order, so
		// com.obnerix.learningsciencekidsschool gives OBNERIX; a name containing neither string
		// falls to GAMEIVA.
		if (name.contains("obnerix"))
			ACCOUNT = OBNERIX;
		else if (name.contains("gamecastor"))
			ACCOUNT = GAMECASTOR;
		else
			ACCOUNT = GAMEIVA;

		// Code "2" takes the more_play_ link and "3" the more_amazon_ link for the account; any
		// other code leaves moreAppsUrl null, which onClick checks before opening anything.
		if (Cocos2dxActivity.myStore.equalsIgnoreCase("2")) {
			if (ACCOUNT == OBNERIX) {
				moreAppsUrl = getString(R.string.more_play_obnerix);
			} else if (ACCOUNT == GAMECASTOR) {
				moreAppsUrl = getString(R.string.more_play_gamecastor);
			} else {
				moreAppsUrl = getString(R.string.more_play_gameiva);
			}
		} else if (Cocos2dxActivity.myStore.equalsIgnoreCase("3")) {
			if (ACCOUNT == OBNERIX) {
				moreAppsUrl = getString(R.string.more_amazon_obnerix);
			} else if (ACCOUNT == GAMECASTOR) {
				moreAppsUrl = getString(R.string.more_amazon_gamecastor);
			} else {
				moreAppsUrl = getString(R.string.more_amazon_gameiva);
			}

		}

		// Code "6" is rewritten to "4" and, like "7", sets isXieoamiStore, which makes
		// loadInterstitial do nothing; only "7" also stops the banner in loadAd.
		if (Cocos2dxActivity.myStore.equalsIgnoreCase("6")) {
			Cocos2dxActivity.myStore = "4";
			Cocos2dxActivity.isXieoamiStore = true;
		}

		if (Cocos2dxActivity.myStore.equalsIgnoreCase("7")) {
			Cocos2dxActivity.isXieoamiStore = true;
		}
		loadAd();

	}

	public void playClick(View v) {
		startActivity(new Intent(this, learningsciencekidsschool.class));
		// Finishing here means Back from the game does not return to the splash screen.
		finish();
	}

	public void onClick(View v) {

		if (moreAppsUrl != null)
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse(moreAppsUrl)));

	}

	public void loadAd() {
		if (!Cocos2dxActivity.myStore.equalsIgnoreCase("7")) {
			String testDeviceId = AISAdmob.getTestDeviceId(this);
			adView = new AdView(this);
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId(getString(R.string.admob_id));
			Log.e("device id", testDeviceId);
			AdRequest.Builder builder = new AdRequest.Builder();

			// The test device is registered only when BuildConfig.DEBUG is true, and this build's
			// BuildConfig sets it to false.
			if (BuildConfig.DEBUG)
				builder.addTestDevice(testDeviceId);

			AdRequest adRequest = builder.build();

			adView.loadAd(adRequest);

			adView.setAdListener(new AdListener() {

				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
				}

				@Override
				public void onAdLoaded() {

					super.onAdLoaded();

					// A view can have only one parent, so the banner is detached before it is
					// added; this keeps a repeated onAdLoaded call from failing in addView.
					if (adView.getParent() != null) {
						((ViewGroup) adView.getParent()).removeView(adView);
					}

					adLayout.addView(adView, new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT));
					adLayout.invalidate();

				}

			});
		}

	}

	public void loadInterstitial() {
		if (!Cocos2dxActivity.isXieoamiStore) {
			String testDeviceId = AISAdmob.getTestDeviceId(this);
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getString(R.string.intersttial_id));

			interstitialAd.setAdListener(new AdListener() {

				@Override
				public void onAdLoaded() {
					// The interstitial is shown as soon as it loads, with no user step in between.
					interstitialAd.show();
				}
			});
			AdRequest.Builder builder = new AdRequest.Builder();
			if (BuildConfig.DEBUG)
				builder.addTestDevice(testDeviceId);
			AdRequest adRequest = builder.build();
			interstitialAd.loadAd(adRequest);
		}
	}

	@Override
	public void onBackPressed() {
		String title = getString(R.string.alert_english);
		String message = getString(R.string.message_english);
		String ok, cancel;


		ok = getString(R.string.ok_english);
		cancel = getString(R.string.cancel_english);

		// The dialog is built once and reused on later Back presses; its texts are always the
		// English strings.
		if (exitDialog == null)
			exitDialog = new AISExitAlertDialog2(this);
		exitDialog.showDialog(title, message, ok, cancel);
		

	}

}
