// Stand-in for the Cocos2d-x engine's activity: a plain Activity with the fields the app sets and reads.
package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Extends Activity directly, so none of the engine's GL view or native library setup runs.
 */
public class Cocos2dxActivity extends Activity {
	public static String myStore;
	public static boolean isXieoamiStore;
}
