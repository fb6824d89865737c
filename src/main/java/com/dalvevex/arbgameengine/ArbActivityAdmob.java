/*
 * Shows a Google Mobile Ads banner in a separate floating window above the activity, and manages
 * one interstitial ad. startAds reads the unit IDs from ArbTypeGame and sets up both. The banner
 * appears only when two flags are both true: isVisibilityAdmob, set through setVisibilityAds, and
 * isLoadAdmob, set by the first loaded ad. Whichever of the two becomes true second makes the
 * banner visible. A layout listener records the banner's height in heightAds for checkHeightAds.
 * The interstitial reloads after each close, and the show methods first check isLoadInterstitial.
 */
package com.dalvevex.arbgameengine;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ArbActivityAdmob extends Activity {

	private AdView adView;// admob
	private InterstitialAd interstitialAd;
	/**
	 * Cleared before every request and set by onAdLoaded, so it tracks only the ad currently being
	 * loaded.
	 */
	private boolean isLoadedInterstitial;

	/**
	 * Requested banner visibility; setVisibilityAds changes it only when a banner exists.
	 */
	public boolean isVisibilityAdmob;

	/**
	 * Set by the first banner load and never cleared, so later refreshes do not change it.
	 */
	private boolean isLoadAdmob;
	/**
	 * Last nonzero banner height measured in pixels; stays 0 until the banner has been laid out
	 * with a size.
	 */
	public int heightAds;

	public ArbActivityAdmob() {
		isVisibilityAdmob = false;
		isLoadAdmob = false;
		heightAds = 0;
		isLoadedInterstitial = false;
	}

	/**
	 * Returns early when the value is unchanged or no banner was created, so a request made before
	 * startAdmob is dropped rather than remembered.
	 */
	public void setVisibilityAds(final boolean isView) {

		if (isVisibilityAdmob == isView)
			return;
		if (adView == null)
			return;

		isVisibilityAdmob = isView;

		this.runOnUiThread(new Runnable() {
			public void run() {
				try {
					if (isView) {
						// Before the first load only the flag is set; onAdLoaded shows the banner.
						if (isLoadAdmob) {
							adView.setVisibility(View.VISIBLE);
						}
					} else {
						adView.setVisibility(View.GONE);
					}
				} catch (Exception e) {
					ArbGlobalGame.Error("00:056", e);
				}
			}
		});
	}

	/**
	 * Example: with heightAds 50, a height of 40 switches the type to AutoHide. While heightAds is
	 * still 0, no positive height changes anything, and nothing here switches back.
	 */
	public void checkHeightAds(int height) {
		if (height < heightAds) {
			ArbTypeGame.typeAdmob = ArbTypeGame.TypeAdmob.AutoHide;
		}
	}

	public void startAds() {
		startAdmob(ArbTypeGame.adsID);
		startAdmobInterstitial(ArbTypeGame.adsInterstitialID);
	}
	
	/**
	 * unitID must be non-null because equals is called on it; an empty ID or type None leaves
	 * adView null.
	 */
	public void startAdmob(String unitID) {
		if (unitID.equals(""))
			return;
		if (ArbTypeGame.typeAdmob == ArbTypeGame.TypeAdmob.None)
			return;
		
		try {

			if (ArbTypeGame.typeAdmob != ArbTypeGame.TypeAdmob.None) {

				// window params for the floating banner
				WindowManager.LayoutParams adParams = new WindowManager.LayoutParams();

				// If wayAdmob matches none of the four values, gravity keeps the LayoutParams
				// default.
				if (ArbTypeGame.wayAdmob == ArbTypeGame.WayAdmob.Top) {
					adParams.gravity = Gravity.TOP;
				} else if (ArbTypeGame.wayAdmob == ArbTypeGame.WayAdmob.Bottom) {
					adParams.gravity = Gravity.BOTTOM;
				} else if (ArbTypeGame.wayAdmob == ArbTypeGame.WayAdmob.Left) {
					adParams.gravity = Gravity.LEFT;
				} else if (ArbTypeGame.wayAdmob == ArbTypeGame.WayAdmob.Right) {
					adParams.gravity = Gravity.RIGHT;
				}

				adParams.x = 0;
				adParams.y = 0;
				adParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
				if (ArbTypeGame.isSmartAds) {
					adParams.width = WindowManager.LayoutParams.MATCH_PARENT;
				} else {
					adParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
				}

				// Touches outside the banner pass to the windows behind it, and the banner never
				// takes key focus, so input stays with the game.
				adParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
						| WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
						| WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
						| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

				adParams.format = PixelFormat.TRANSLUCENT;
				adParams.windowAnimations = 0;

				WindowManager wm = getWindowManager();

				adView = new AdView(this);
				if (ArbTypeGame.isSmartAds)
					adView.setAdSize(AdSize.SMART_BANNER);
				else
					adView.setAdSize(AdSize.BANNER);
				adView.setAdUnitId(unitID);

				AdRequest adRequest = new AdRequest.Builder()
						.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
						.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
						.build();
				adView.loadAd(adRequest);
				adView.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						if (!isLoadAdmob) {
							isLoadAdmob = true;
							ArbGlobalGame.AddProcessor("*****isLoadAdmob: ", "true");
						}
						if (isVisibilityAdmob)
							adView.setVisibility(View.VISIBLE);
					}
				});
				
				// record the banner height and hide it until requested
				adView.getViewTreeObserver().addOnGlobalLayoutListener(
						new ViewTreeObserver.OnGlobalLayoutListener() {
							@Override
							public void onGlobalLayout() {

								int height = adView.getHeight();
								
								ArbGlobalGame.AddProcessor("*****heightAds00: ", Integer.toString(height));
								
								// A GONE banner reports 0, which is ignored; after each real size
								// change the banner shows only when loaded and asked for.
								if ((height > 0) && ((heightAds == 0) || (heightAds != height))) {
									heightAds = height;
									ArbGlobalGame.AddProcessor("*****heightAds: ", Integer.toString(heightAds));
									if (!(isVisibilityAdmob && isLoadAdmob))
										adView.setVisibility(View.GONE);
								}
							}
						});
				// The banner lives in its own window rather than the content view, so it overlays
				// the game without taking layout space.
				wm.addView(adView, adParams);
			}
			
		} catch (Exception e) {
			ArbGlobalGame.Error("00:095", e);
		}
	}
	
	private void startAdmobInterstitial(final String unitID) {
		// Both the configured ID and the argument must be non-empty; otherwise interstitialAd
		// stays null.
		if ((ArbTypeGame.adsInterstitialID.equals(""))||(unitID.equals("")))
			return;

		try {
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(unitID);
			interstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					isLoadedInterstitial = true;
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {

					isLoadedInterstitial = false;

					String message = String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode));
					ArbGlobalGame.AddProcessor("Failed Admob:", message);
				}

				@Override
				public void onAdClosed() {
					// Load the Interstitial on close
					loadInterstitial();
				}
			});

			loadInterstitial();
			
		} catch (Exception e) {
			ArbGlobalGame.Error("00:093", e);
		}
	}

	/**
	 * Codes not listed here produce an empty reason.
	 */
	private String getErrorReason(int errorCode) {
		String errorReason = "";
		switch (errorCode) {
		case AdRequest.ERROR_CODE_INTERNAL_ERROR:
			errorReason = "Internal error";
			break;
		case AdRequest.ERROR_CODE_INVALID_REQUEST:
			errorReason = "Invalid request";
			break;
		case AdRequest.ERROR_CODE_NETWORK_ERROR:
			errorReason = "Network Error";
			break;
		case AdRequest.ERROR_CODE_NO_FILL:
			errorReason = "No fill";
			break;
		}
		return errorReason;
	}
	
	private void loadInterstitial(){
		// Request a new ad
		isLoadedInterstitial = false;
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	public boolean isLoadInterstitial() {
		// Short-circuiting matters here: isLoadedInterstitial becomes true only after
		// interstitialAd exists, so the isLoaded call is reached only when the ad object was
		// created.
		return ((!ArbTypeGame.adsInterstitialID.equals("")) && (isLoadedInterstitial) && (interstitialAd.isLoaded()));
	}
	
	public boolean showAdmobThread(){
		
		// Returns true once the show is scheduled with a 1000 ms delay, not once the ad has
		// appeared.
		if (!isLoadInterstitial()) return false;
		
		ArbActivityAdmob.this.runOnUiThread(new Runnable() {
			public void run() {
				try {
					showAdmobThread(1000);
				} catch (Exception e) {
					ArbGlobalGame.Error("00:041", e);
				}
			}
		});
		return true;
	}

	public boolean showAdmobThread(int showTime) {

		if (!isLoadInterstitial()) return false;
		
		// The dialog stays up while a background thread sleeps showTime milliseconds. The thread
		// then posts show to the UI thread and cancels the dialog.
		final ProgressDialog dialog = ProgressDialog.show(this, "","Loading ADS", true);

		new Thread() {
			@Override
			public void run() {
				try {
					sleep(showTime);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							interstitialAd.show();
						}
					});

					dialog.cancel();
				} catch (Exception e) {
				}
			}
		}.start();

		return true;
	}

	/**
	 * Unlike the showAdmobThread methods, this does not check isLoadInterstitial, and it posts to
	 * ArbGlobalGame.act's UI thread.
	 */
	public void showAdmob() {
		// general show
		ArbGlobalGame.act.runOnUiThread(new Runnable() {
			public void run() {
				interstitialAd.show();
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null)
			adView.resume();
	}

	@Override
	public void onPause() {
		// The banner pauses before the activity does, and resumes after it in onResume.
		if (adView != null)
			adView.pause();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			// The banner's window goes with the activity; it has no parent when addView failed.
			if (adView.getParent() != null)
				getWindowManager().removeViewImmediate(adView);
			adView.destroy();
		}
		super.onDestroy();
	}
}
