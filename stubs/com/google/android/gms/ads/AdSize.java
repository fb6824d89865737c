// Stand-in for Google Mobile Ads (not served by any registry here): no network, no real ads.
package com.google.android.gms.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize(320, 50);
	// full width, same height as BANNER
	public static final AdSize SMART_BANNER = new AdSize(-1, 50);

	final int width, height;

	AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
