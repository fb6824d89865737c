// Stand-in for Google Mobile Ads (not served by any registry here): showing counts as shown and closed.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	private String unitID;
	private AdListener listener = new AdListener() {
	};
	private boolean isLoaded;
	public int showCount;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String unitID) {
		this.unitID = unitID;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		isLoaded = false;
		AdRequest.answer(unitID, new Runnable() {
			public void run() {
				isLoaded = true;
				listener.onAdLoaded();
			}
		}, new Runnable() {
			public void run() {
				listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
			}
		});
	}

	public boolean isLoaded() {
		return isLoaded;
	}

	/**
	 * Unlike the SDK, this stub displays nothing: showing only counts the show and reports the ad
	 * closed at once.
	 */
	public void show() {
		if (!isLoaded)
			return;
		isLoaded = false;
		showCount++;
		listener.onAdClosed();
	}
}
