/*
 * Takes a script of calls from the "calls" system property and runs it against a live
 * MainActivity. For each call it prints the log output, the return value and every activity
 * started, then destroys the activity at the end.
 */
package com.talrarel.time.studio.OkinawasSummoner;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric plays Android, and this plays the Unity scripts, calling MainActivity's public
 * methods by name as AndroidJavaObject.Call does. Not a test: run it with
 * mvn test -Dtest=StartGame -Dcalls="InitializeAdView;ReportAchievementProgressImmidiate okinawas_summoner_stage_001 100"
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame
{
	@Test
	public void Start() throws Exception
	{
		// Robolectric's logs are written to standard output as they happen, so they appear between
		// the printed results.
		ShadowLog.stream = System.out;
		
		ActivityController<MainActivity> aController = Robolectric.buildActivity(MainActivity.class).create().start().resume();
		MainActivity aActivity = aController.get();
		
		for( String aCall : System.getProperty("calls", "").split(";") )
		{
			String[] aWords = aCall.trim().split("\\s+");
			
			// An empty property gives [""] after split, and splitting ";;" leaves an empty call
			// between the separators; such blank calls are skipped.
			if( aWords[0].isEmpty() )
			{
				continue;
			}
			
			// Methods are matched only by name and argument count; if two overloads have the same
			// count, the one getMethods lists first is used.
			Method aMethod = FindMethod(aWords[0], aWords.length - 1);
			Object[] aArguments = new Object[aWords.length - 1];
			
			for( int aIndex = 0; aIndex < aArguments.length; aIndex++ )
			{
				// Only double parameters are parsed, so "100" becomes 100.0; every other argument
				// is passed as a String, and invoke throws for any parameter that is not a String.
				boolean aIsDouble = aMethod.getParameterTypes()[aIndex] == double.class;
				aArguments[aIndex] = aIsDouble ? (Object)Double.parseDouble(aWords[aIndex + 1]) : aWords[aIndex + 1];
			}
			
			Object aResult = aMethod.invoke(aActivity, aArguments);
			// The main looper is emptied so that posted work has finished before the result and
			// the started intents are read.
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println(aWords[0] + " returned " + (aMethod.getReturnType() == void.class ? "void" : aResult));
			
			// Reads the started intents until none are left, so intents from one call are never
			// printed under the next call.
			for( Intent aIntent; (aIntent = shadowOf(aActivity).getNextStartedActivity()) != null; )
			{
				System.out.println(aWords[0] + " started " + aIntent.toUri(0) + " " + aIntent.getExtras());
			}
		}
		
		aController.pause().stop().destroy();
	}
	
	private static Method FindMethod(String iName, int iArgumentCount)
	{
		// getMethods includes public methods inherited from Activity, so those can be called by
		// name as well.
		for( Method aMethod : MainActivity.class.getMethods() )
		{
			if( aMethod.getName().equals(iName) && aMethod.getParameterCount() == iArgumentCount )
			{
				return aMethod;
			}
		}
		
		throw new IllegalArgumentException("MainActivity has no public method " + iName + " taking " + iArgumentCount + " arguments");
	}
}
