// A plain stand-in View for the ad banner service (no ads are fetched).
package com.mobclix.android.sdk;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class MobclixMMABannerXLAdView extends View {
	long mRefreshTime;

	public MobclixMMABannerXLAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.DKGRAY);
	}

	public void setRefreshTime(long ms) {
		mRefreshTime = ms;
	}

	public void getAd() {
		invalidate();
	}
}
