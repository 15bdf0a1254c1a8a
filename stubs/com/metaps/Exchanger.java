/* Stand-in for Metaps' Exchanger: no ad network is here, so a full-screen ad is shown and dismissed at once. */
package com.metaps;

import android.app.Activity;

public class Exchanger
{
	private static final int NOT_STARTED = 1;
	
	private static Activity sActivity = null;
	
	public static void start(Activity iActivity, String iAppCode, boolean iIsTest)
	{
		sActivity = iActivity;
	}
	
	public static void showFullScreen(Activity iActivity, ExchangerListener iListener, boolean iIsTest)
	{
		if( iActivity != sActivity )
		{
			iListener.onShowNotPossible(iActivity, NOT_STARTED);
			return;
		}
		
		iListener.onShow(iActivity);
		iListener.onDismiss(iActivity, 0);
	}
}
