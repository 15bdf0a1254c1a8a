/* Stand-in for BaseGameUtils' GameHelper: no sign-in service is here, so signing in needs no screen and no account. */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.games.GamesClient;

public class GameHelper
{
	public interface GameHelperListener
	{
		void onSignInFailed();
		
		void onSignInSucceeded();
	}
	
	private GameHelperListener mListener = null;
	private GamesClient mGamesClient = null;
	private boolean mHasSignedIn = false;
	private boolean mIsConnected = false;
	
	public GameHelper(Activity iActivity)
	{
	}
	
	public void setup(GameHelperListener iListener)
	{
		mListener = iListener;
		mGamesClient = new GamesClient();
	}
	
	public void beginUserInitiatedSignIn()
	{
		mHasSignedIn = true;
		Connect();
	}
	
	public void onStart(Activity iActivity)
	{
		if( mHasSignedIn )
		{
			Connect();
		}
		else
		{
			// A silent sign-in that finds no player.
			mListener.onSignInFailed();
		}
	}
	
	public void onStop()
	{
		mIsConnected = false;
	}
	
	public boolean isSignedIn()
	{
		return mIsConnected;
	}
	
	public GamesClient getGamesClient()
	{
		return mGamesClient;
	}
	
	public void onActivityResult(int iRequestCode, int iResultCode, Intent iData)
	{
		// This stand-in's sign-in opens no screen, so no result is left to finish.
	}
	
	private void Connect()
	{
		mIsConnected = true;
		mListener.onSignInSucceeded();
	}
}
