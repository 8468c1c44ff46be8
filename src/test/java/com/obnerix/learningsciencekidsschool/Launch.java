/*
 * Runs SplashActivity under Robolectric with native graphics, started by a launcher intent, and
 * lets the posted main-thread work run. It then renders the window to target/screen.png and prints
 * the text of every TextView, so a run shows what the first screen looks like and says.
 */
package com.obnerix.learningsciencekidsschool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

// Starts the app in its host, Robolectric, as Android starts the launcher:
// mvn test -Dtest=Launch
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws Exception {
		// A fixed ANDROID_ID gives code that hashes it, such as AISAdmob.getTestDeviceId, a value
		// that is the same on every run.
		Settings.Secure.putString(RuntimeEnvironment.getApplication()
				.getContentResolver(), Settings.Secure.ANDROID_ID,
				"0123456789abcdef");
		Intent launcher = new Intent(Intent.ACTION_MAIN)
				.addCategory(Intent.CATEGORY_LAUNCHER);
		Activity splash = Robolectric.buildActivity(SplashActivity.class,
				launcher).setup().get();
		// Runs the queued main-looper tasks, such as the stub ad's posted onAdLoaded, so the
		// screen is complete before it is drawn.
		shadowOf(Looper.getMainLooper()).idle();
		View screen = splash.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, and Bitmap.createBitmap throws if
		// either side is 0.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(),
				screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
		}
		printTexts(screen);
	}

	/**
	 * Walks the view tree depth-first in child order, so the texts print in layout order; TextView
	 * subclasses such as the stub AdView are printed too.
	 */
	private void printTexts(View view) {
		if (view instanceof TextView)
			System.out.println(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printTexts(((ViewGroup) view).getChildAt(i));
	}
}
