/* Stand-in for Metaps' full-screen ad listener: no ad network is here. */
package com.metaps;

import android.app.Activity;

public interface ExchangerListener
{
	void onDismiss(Activity iActivity, int iCode);
	
	void onShow(Activity iActivity);
	
	void onShowNotPossible(Activity iActivity, int iCode);
	
	void onStartWaiting(Activity iActivity);
}
