/* Stand-in for AdMob's AdSize: no ad network is here. */
package com.google.ads;

public class AdSize
{
	public static final AdSize BANNER = new AdSize(320, 50);
	
	final int mWidthDp;
	final int mHeightDp;
	
	private AdSize(int iWidthDp, int iHeightDp)
	{
		mWidthDp = iWidthDp;
		mHeightDp = iHeightDp;
	}
}
