/*
 * Base activity that hosts a Unity player. A subclass fixes the title-bar, full-screen and
 * keep-screen-on choices and a licence key when it is constructed. SetupActivity turns those
 * choices into window settings and creates the player, GetUnityPlayer hands the player out, and
 * onDestroy makes it quit.
 */
package com.talrarel.time.studio.EL.Unity;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import com.unity3d.player.UnityPlayer;

public class UnityPurchaseActivity extends Activity
{
	private final boolean mIsTitleBarShown;
	private final boolean mIsFullScreen;
	private final boolean mIsScreenKeptOn;
	
	// The Play licence public key for this activity's purchases.
	private final String mPublicKey;
	
	private UnityPlayer mUnityPlayer = null;
	
	/**
	 * Android creates activities through a no-argument constructor, so a subclass must pass these
	 * values from its own no-argument constructor.
	 */
	public UnityPurchaseActivity(boolean iIsTitleBarShown, boolean iIsFullScreen, boolean iIsScreenKeptOn, String iPublicKey)
	{
		mIsTitleBarShown = iIsTitleBarShown;
		mIsFullScreen = iIsFullScreen;
		mIsScreenKeptOn = iIsScreenKeptOn;
		mPublicKey = iPublicKey;
	}
	
	/* Applies the window flags and creates the Unity player; call it before setContentView. */
	protected void SetupActivity()
	{
		if( mIsTitleBarShown == false )
		{
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		
		if( mIsFullScreen )
		{
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		
		if( mIsScreenKeptOn )
		{
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		
		mUnityPlayer = new UnityPlayer(this);
	}
	
	public UnityPlayer GetUnityPlayer()
	{
		return mUnityPlayer;
	}
	
	@Override
	protected void onDestroy()
	{
		// mUnityPlayer stays null until SetupActivity has run, so SetupActivity must have been
		// called before the activity is destroyed.
		mUnityPlayer.quit();
		
		super.onDestroy();
	}
}
