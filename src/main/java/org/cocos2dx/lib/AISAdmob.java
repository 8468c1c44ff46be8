/*
 * Builds an ad-testing device id by taking the MD5 of the ANDROID_ID bytes and writing it as 32
 * uppercase hex digits.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AISAdmob {

	public static String getTestDeviceId(Context context) {
		String androidId = Settings.Secure.getString(
				context.getContentResolver(), Settings.Secure.ANDROID_ID);
		try {
			byte[] md5 = MessageDigest.getInstance("MD5").digest(
					androidId.getBytes());
			// Passing signum 1 makes the digest a positive number, and %032X pads with zeros, so a
			// digest that starts with a 0x00 byte still gives 32 characters.
			return String.format("%032X", new BigInteger(1, md5));
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
	}
}
