/* Stand-in for Play Games' client: no sign-in service is here, so achievements are kept in memory. */
package com.google.android.gms.games;

import android.content.Intent;

import java.util.ArrayList;

public class GamesClient
{
	private static final String EXTRA_UNLOCKED = "unlocked";
	
	private final ArrayList<String> mUnlockedIDs = new ArrayList<String>();
	
	public void unlockAchievement(String iID)
	{
		if( mUnlockedIDs.contains(iID) == false )
		{
			mUnlockedIDs.add(iID);
		}
	}
	
	public Intent getAchievementsIntent()
	{
		return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS").putStringArrayListExtra(EXTRA_UNLOCKED, mUnlockedIDs);
	}
}
