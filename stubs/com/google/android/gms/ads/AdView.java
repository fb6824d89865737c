// Stand-in for Google Mobile Ads (not served by any registry here): a banner drawn as one solid block.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {

	private AdSize adSize = AdSize.BANNER;
	private String unitID;
	private AdListener listener = new AdListener() {
	};

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdUnitId(String unitID) {
		this.unitID = unitID;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Unlike the SDK, which requests an ad over the network, this stub loads any ID starting with
	 * ca-app-pub- and fails all others.
	 */
	public void loadAd(AdRequest request) {
		AdRequest.answer(unitID, new Runnable() {
			public void run() {
				listener.onAdLoaded();
			}
		}, new Runnable() {
			public void run() {
				listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
			}
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		int width = (adSize.width < 0) ? MeasureSpec.getSize(widthMeasureSpec) : (int) (adSize.width * density);
		setMeasuredDimension(width, (int) (adSize.height * density));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.GRAY);
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
