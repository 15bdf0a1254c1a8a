/* Stand-in for AdMob's banner: no ad network is here, so the view is blank and requests go to Android's log. */
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class AdView extends View
{
	private static final String TAG = "AdView";
	
	private final AdSize mAdSize;
	private final String mAdUnitID;
	
	public AdView(Activity iActivity, AdSize iAdSize, String iAdUnitID)
	{
		super(iActivity);
		mAdSize = iAdSize;
		mAdUnitID = iAdUnitID;
	}
	
	@Override
	protected void onMeasure(int iWidthSpec, int iHeightSpec)
	{
		float aDensity = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int)(mAdSize.mWidthDp * aDensity), (int)(mAdSize.mHeightDp * aDensity));
	}
	
	public void loadAd(AdRequest iRequest)
	{
		Log.i(TAG, "ad requested for " + mAdUnitID + ", test devices " + iRequest.mTestDevices);
	}
	
	public void destroy()
	{
		Log.i(TAG, "destroyed " + mAdUnitID);
	}
}
