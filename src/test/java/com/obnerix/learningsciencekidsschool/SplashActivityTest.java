/*
 * Drives SplashActivity under Robolectric with the stubbed ad classes. Before each test, it fixes
 * ANDROID_ID, builds the activity, and idles the main looper so the stub ad callbacks posted there
 * have run. It then takes the parent of adLayout as the button row: child 0 is play and child 1 is
 * "more". The tests cover the banner, both buttons, the exit dialog opened by back, and the
 * test-device id.
 */
package com.obnerix.learningsciencekidsschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.cocos2dx.lib.AISAdmob;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
	private SplashActivity splash;
	private ViewGroup buttons;

	@Before
	public void start() {
		// The fixed id makes the expected value in testDeviceIdIsTheUpperCaseMd5OfAndroidId the
		// same on every run.
		Settings.Secure.putString(RuntimeEnvironment.getApplication()
				.getContentResolver(), Settings.Secure.ANDROID_ID,
				"0123456789abcdef");
		splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		buttons = (ViewGroup) splash.adLayout.getParent();
	}

	@Test
	public void bannerGoesIntoAdLayoutOnceLoadedWithoutTestAds() {
		// The stub AdView shows "Test Ad" only when the request called addTestDevice, so "Ad"
		// shows that the banner request named no test device.
		assertEquals("Ad", ((AdView) splash.adLayout.getChildAt(0)).getText()
				.toString());
	}

	@Test
	public void moreOpensTheAccountsStorePage() {
		buttons.getChildAt(1).performClick();
		Intent intent = shadowOf(splash).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// More must open an ACTION_VIEW intent whose data is the more_play_obnerix string
		// resource.
		assertEquals(splash.getString(R.string.more_play_obnerix),
				intent.getDataString());
	}

	@Test
	public void playOpensTheGameAndClosesTheSplash() {
		buttons.getChildAt(0).performClick();
		assertEquals(learningsciencekidsschool.class.getName(), shadowOf(splash)
				.getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void backAsksBeforeLeaving() {
		// The first back press is answered No: the dialog must close and the splash must keep
		// running.
		splash.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Exit", shadowOf(dialog).getTitle());
		assertEquals("Do you want to leave the game?", shadowOf(dialog)
				.getMessage());
		assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE)
				.getText());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(splash.isFinishing());

		// The second back press is answered OK, and the splash must then be finishing.
		splash.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog()
				.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(splash.isFinishing());
	}

	@Test
	public void testDeviceIdIsTheUpperCaseMd5OfAndroidId() {
		// A literal expected value for the ANDROID_ID set in start, so any change to the hashing
		// or formatting fails here.
		assertEquals("4032AF8D61035123906E58E067140CC5",
				AISAdmob.getTestDeviceId(splash));
	}
}
