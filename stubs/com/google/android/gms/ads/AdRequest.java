// Stand-in for Google Mobile Ads (not served by any registry here): no network, no real ads.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {

	public static final String DEVICE_ID_EMULATOR = "emulator";
	public static final int ERROR_CODE_INTERNAL_ERROR = 0;
	public static final int ERROR_CODE_INVALID_REQUEST = 1;
	public static final int ERROR_CODE_NETWORK_ERROR = 2;
	public static final int ERROR_CODE_NO_FILL = 3;

	/**
	 * Answers a load on the UI thread: loaded for a unit ID of AdMob's form, an invalid request otherwise.
	 * The listener is read when the answer comes, as it may be set after the load.
	 */
	static void answer(final String unitID, final Runnable onLoaded, final Runnable onFailed) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				(unitID != null && unitID.startsWith("ca-app-pub-") ? onLoaded : onFailed).run();
			}
		});
	}

	public static class Builder {

		public Builder addTestDevice(String deviceID) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
