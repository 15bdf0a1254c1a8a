/* Stand-in for Unity's player: the engine is not here, so the view is blank and messages to the game's scripts go to Android's log. */
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class UnityPlayer extends View
{
	private static final String TAG = "Unity";
	
	public UnityPlayer(Context iContext)
	{
		super(iContext);
	}
	
	public View getView()
	{
		return this;
	}
	
	public void quit()
	{
		Log.i(TAG, "quit");
	}
	
	public static void UnitySendMessage(String iObject, String iMethod, String iParameter)
	{
		Log.i(TAG, iObject + "." + iMethod + "(" + iParameter + ")");
	}
}
