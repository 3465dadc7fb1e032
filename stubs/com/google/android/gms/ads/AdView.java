// Stand-in for the Google Mobile Ads banner (an ad service not served here): it fetches nothing
// and only draws a plain dark grey placeholder where the banner would be.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.DKGRAY);
	}

	/**
	 * Does nothing, unlike the library's AdView, which fetches an ad.
	 */
	public void loadAd(AdRequest adRequest) {
	}
}
