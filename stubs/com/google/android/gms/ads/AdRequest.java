// Stand-in for the ad service's request (no network): built and handed to loadAd; notes whether it names a test device.
package com.google.android.gms.ads;

public class AdRequest {
	boolean test;

	public static class Builder {
		private final AdRequest request = new AdRequest();

		/**
		 * The deviceId argument is ignored and only a flag is set, whereas the library's builder
		 * records the id as a test device.
		 */
		public Builder addTestDevice(String deviceId) {
			request.test = true;
			return this;
		}

		public AdRequest build() {
			return request;
		}
	}
}
