/*
 * Hosts the Unity player view for the game and gives the Unity side native services: a top-right
 * banner ad, a full-screen ad, a store link, and Play Games sign-in and achievements. Unity-facing
 * methods reach this activity through the static sInstance set in onCreate. Most view and sign-in
 * work is posted to mMainThreadHandler. Results go back to Unity by UnitySendMessage to the
 * "Native" object. GameHelper must see every onStart, onStop and onActivityResult for sign-in to
 * work.
 */
package com.talrarel.time.studio.OkinawasSummoner;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.android.gms.games.GamesClient;
import com.google.example.games.basegameutils.GameHelper;
import com.metaps.Exchanger;
import com.metaps.ExchangerListener;
import com.talrarel.time.studio.EL.Debug;
import com.talrarel.time.studio.EL.Unity.UnityPurchaseActivity;
import com.unity3d.player.UnityPlayer;

public class MainActivity extends UnityPurchaseActivity implements GameHelper.GameHelperListener
{
	private final static String ADMOB_PUBLISHER_ID = "YOUR_ADMOB_PUBLISHER_ID";
	private final static String UNITY_NATIVE_OBJECT_NAME = "Native";
	private final static String METAPS_APP_CODE = "YOUR_METAPS_APP_CODE";
	private final static String PUBLIC_KEY = "YOUR_LICENSE_PUBLIC_KEY";
	private final static int REQUEST_ACHIEVEMENT = 10001;
		
	public static MainActivity sInstance = null;
	
	/**
	 * Sends iFunction with an empty parameter, for callbacks that carry no data.
	 */
	public static void UnitySendMessage(String iFunction)
	{
		UnitySendMessage(iFunction, "");
	}
	
	public static void UnitySendMessage(String iFunction, String iParameter)
	{
		UnityPlayer.UnitySendMessage(UNITY_NATIVE_OBJECT_NAME, iFunction, iParameter);
	}
	
	private GameHelper mHelper;
	/**
	 * Built while the activity is constructed on the main thread, so runnables posted here run on
	 * that thread whichever thread calls the public methods.
	 */
	private Handler mMainThreadHandler = new Handler();
	private AdView mAdView = null;
	
	public MainActivity()
	{
		super(false, true, true, PUBLIC_KEY);
		
		// Passes the build's debug flag to Debug before any lifecycle method can log.
		Debug.SetDebug(BuildConfig.DEBUG);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Set before anything else runs so that posted runnables and Unity callers already find
		// this instance.
		sInstance = this;
		
		SetupActivity();
		
		mHelper = new GameHelper(this);

		mHelper.setup(this);
		
		setContentView(R.layout.main);
		
		RelativeLayout aRootLayout = (RelativeLayout)findViewById(R.id.RootLayout);
		
		RelativeLayout.LayoutParams aLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		
		// The Unity view fills RootLayout; a banner added later lies on top of it.
		aRootLayout.addView(this.GetUnityPlayer().getView(), aLayoutParams);
			
		
		Exchanger.start(this, METAPS_APP_CODE, false);
		
		// Sent last, once the view and helpers exist, so Unity can call back at once.
		UnitySendMessage("OnCreateActivity");
	}
	
	@Override
	public void onDestroy()
	{	
		UnitySendMessage("OnDestroyActivity");
		
		// Runs immediately rather than posted, because the runnable does nothing once sInstance is
		// null below.
		TerminateAdView(true);
		
		// Runnables posted before this make no banner and begin no sign-in once it is cleared.
		if( sInstance == this )
		{
			sInstance = null;
		}

		super.onDestroy();
	}
	
    private String GetApplicationPackage()
    {
    	// Splitting needs the escaped regex "\\." because a bare "." would match every character.
    	// Dropping the last part leaves the package, e.g.
    	// "com.talrarel.time.studio.OkinawasSummoner.MainActivity" becomes
    	// "com.talrarel.time.studio.OkinawasSummoner".
    	final String[] aPackageParts = MainActivity.class.getName().split("\\.");
    	String aPackageName = "";

    	// Keeps every part but the last; a dot follows each kept part except the final one, at
    	// index length - 2 (index 4 of the six parts in the example above).
    	for( int aIndex = 0; aIndex < aPackageParts.length - 1; aIndex++ )
    	{
    		aPackageName += aPackageParts[aIndex];
    		
    		if( aIndex != aPackageParts.length - 2 )
    		{
    			aPackageName += ".";
    		}
    	}
    	
    	return aPackageName;
    }
    
    private static final String APPLICATION_URL = "http://play.google.com/store/apps/details?id=";
    private static final String MARKET_URL = "market://details?id=";
    
	public String GetApplicationURL()
    {
    	return APPLICATION_URL + GetApplicationPackage();
    }
  
	public void OpenReviews()
	{
		// The market scheme opens the store app directly; GetApplicationURL gives the web page for
		// the same package.
		Uri aUri = Uri.parse( MARKET_URL + GetApplicationPackage() );
	    
	    Intent aMarketIntent = new Intent(Intent.ACTION_VIEW, aUri);

	    // Needed when the call starts outside a normal activity flow; the store opens as its own
	    // task.
	    aMarketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    
	    startActivity(aMarketIntent);
	}
	
	/* AdViewの初期化 */
	public void InitializeAdView()
	{
		InitializeAdView(false);
	}
	
	private void InitializeAdView(boolean iIsImmediate)
	{
		Debug.LogDebug(getClass(), "InitializeAdView() called.");
		
		final Runnable aRunnable = new Runnable()
		{
			public void run()
			{
				// The null check on mAdView makes repeated calls create only one banner until
				// TerminateAdView clears it.
				if( sInstance != null && mAdView == null )
				{
					RelativeLayout aRootLayout = (RelativeLayout)findViewById(R.id.RootLayout);
					RelativeLayout.LayoutParams aLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					// Together with ALIGN_PARENT_RIGHT this pins the banner to the top-right
					// corner over the Unity view.
					aLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					aLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					
					mAdView = new AdView(sInstance, AdSize.BANNER, ADMOB_PUBLISHER_ID);
					aRootLayout.addView(mAdView, aLayoutParams);
					mAdView.loadAd(new AdRequest().addTestDevice("YOUR_TEST_DEVICE_ID"));
				}			
			}
		};
		
		Debug.LogDebug(getClass(), "InitializeAdView() execute.");
		
		if( iIsImmediate )
		{
			aRunnable.run();
		}
		else
		{
			this.mMainThreadHandler.post(aRunnable);
		}
		
	}
	
	public void TerminateAdView()
	{
		TerminateAdView(false);
	}
	
	private void TerminateAdView(boolean iIsImmediate)
	{
		Debug.LogDebug(getClass(), "DestroyAdView() called.");
		
		final Runnable aRunnable = new Runnable()
		{
			public void run()
			{
				if( sInstance != null && mAdView != null )
				{
					RelativeLayout aRootLayout = (RelativeLayout)findViewById(R.id.RootLayout);
					
					// The view is removed before destroy, and the field is nulled so the next
					// InitializeAdView builds a fresh banner.
					aRootLayout.removeView( mAdView );
					
					mAdView.destroy();
					mAdView = null;
				}
			}
		};
		
		Debug.LogDebug(getClass(), "DestroyAdView() execute.");
		
		if( iIsImmediate )
		{
			aRunnable.run();
		}
		else
		{		
			this.mMainThreadHandler.post(aRunnable);
		}
	}
	
	/* フルスクリーン広告の表示 */
	public void ShowFullScreenAds()
	{
		Debug.LogDebug(getClass(), "ShowFullScrenAds Called");
		
		ExchangerListener aListener = new ExchangerListener()
		{
			@Override
			public void onDismiss(Activity activity, int code)
			{
				// Dismissal and failure both end in OnFinishFullScreenAds, so Unity gets one
				// finish message either way; onShow and onStartWaiting send nothing.
				this.Finish();
			}

			@Override
			public void onShow(Activity activity) {	}

			@Override
			public void onShowNotPossible(Activity activity, int code)
			{
				Debug.LogDebug(ExchangerListener.class, "onShowNotPossible cause :" + String.valueOf(code) );
				
				this.Finish();
			}

			@Override
			public void onStartWaiting(Activity activity)
			{
			}
			
			private void Finish()
			{
				UnitySendMessage("OnFinishFullScreenAds");
			}
		};
		
		Exchanger.showFullScreen(this, aListener,false);
	}
	
	@Override
    protected void onStart()
	{
        super.onStart();
        
        this.mHelper.onStart(this);
	}
	
	@Override
    protected void onStop()
	{
        super.onStop();
        
        mHelper.onStop();
	}
	
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
        super.onActivityResult(requestCode, resultCode, data);
        
        // Forwarded so results of activities that the sign-in flow starts reach GameHelper.
        this.mHelper.onActivityResult(requestCode, resultCode, data);
    }
	
	/**
	 * Required by GameHelperListener; neither outcome is reported to Unity.
	 */
	public void	onSignInFailed()
	{
		
	}
	
	public void onSignInSucceeded()
	{
		
	}
	
	/* 認証完了時チェック */
	public boolean IsAuthenticated()
	{
		return this.mHelper.isSignedIn();
	}
	
	/* 認証*/
	public  void Authenticate()
	{
		AuthenticateProcess();
	}
	
	private void AuthenticateProcess()
	{
		Debug.LogDebug(getClass(), "Authenticate() called.");
		
		final Runnable aRunnable = new Runnable()
		{
			public void run()
			{
				// Checked when the runnable runs, not when posted, so a sign-in that finished in
				// between starts no second one.
				if( sInstance != null && mHelper != null && mHelper.isSignedIn() == false )
				{
					mHelper.beginUserInitiatedSignIn();
				}
			}
		};
		
		Debug.LogDebug(getClass(), "Authenticate() execute.");
		
		this.mMainThreadHandler.post(aRunnable);
	}
		
	public void ReportAchievementProgressImmidiate(final String iID, final double iProgress)
	{
		if( this.mHelper.isSignedIn() )
		{
		    final GamesClient aClient = this.mHelper.getGamesClient();
		    		
		    if( aClient != null )
		    {
			    // Only full completion unlocks: 99.9 does nothing, 100 or more unlocks; partial
			    // progress is never sent.
			    if( 100.0 <= iProgress )
			    {
			    	// iID names a string resource whose value is the achievement ID passed to the
			    	// games client.
			    	int aAchivementIDInteger = getResources().getIdentifier(iID, "string", getPackageName());
			    	String aAchivementID = getString(aAchivementIDInteger);
			    	
			    	aClient.unlockAchievement(aAchivementID);
			    }
		    }
		}
	}
	
	public void ShowAchievementUI()
	{
		Intent aIntent = this.mHelper.getGamesClient().getAchievementsIntent();
		
		startActivityForResult(aIntent, REQUEST_ACHIEVEMENT);
	}
}
