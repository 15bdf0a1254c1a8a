/*
 * Keeps one static switch for debug logging; while it is on, LogDebug writes to Android's debug
 * log tagged with the caller class's simple name.
 */
package com.talrarel.time.studio.EL;

import android.util.Log;

public class Debug
{
	private static boolean sIsDebug = false;
	
	public static void SetDebug(boolean iIsDebug)
	{
		sIsDebug = iIsDebug;
	}
	
	public static void LogDebug(Class<?> iClass, String iMessage)
	{
		if( sIsDebug )
		{
			Log.d(iClass.getSimpleName(), iMessage);
		}
	}
}
