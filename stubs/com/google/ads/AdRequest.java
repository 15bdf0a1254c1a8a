/* Stand-in for AdMob's AdRequest: no ad network is here. */
package com.google.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest
{
	final List<String> mTestDevices = new ArrayList<String>();
	
	public AdRequest addTestDevice(String iDevice)
	{
		mTestDevices.add(iDevice);
		return this;
	}
}
