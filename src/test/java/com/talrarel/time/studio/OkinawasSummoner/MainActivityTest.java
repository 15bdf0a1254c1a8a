/*
 * Robolectric tests for MainActivity, checked only through what the activity leaves behind: Unity
 * log lines, children of the root layout, started intents and window flags. Before each test,
 * Start drives a fresh activity through setup and caches its root layout. Idle runs queued
 * main-looper work. Most banner checks call it before counting AdView children. UnityMessages
 * reads the log shared by every activity in the test, so its indexes count messages from all of
 * them.
 */
package com.talrarel.time.studio.OkinawasSummoner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.ads.AdView;
import com.talrarel.time.studio.EL.Debug;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	/**
	 * Built anew before each test. Later lifecycle steps such as pause, stop and destroy go
	 * through it so that mActivity stays the same instance.
	 */
	private ActivityController<MainActivity> mController;
	private MainActivity mActivity;
	private RelativeLayout mRootLayout;
	
	@Before
	public void Start()
	{
		// setup() runs create, start and resume, so each test begins with a resumed activity and
		// its content view in place.
		mController = Robolectric.buildActivity(MainActivity.class).setup();
		mActivity = mController.get();
		mRootLayout = (RelativeLayout)mActivity.findViewById(R.id.RootLayout);
	}
	
	private static List<String> UnityMessages()
	{
		List<String> aMessages = new ArrayList<String>();
		
		// Messages come back in the order they were logged. Tests compare whole lists or fixed
		// indexes, so every extra Unity message shifts what they see.
		for( ShadowLog.LogItem aItem : ShadowLog.getLogsForTag("Unity") )
		{
			aMessages.add(aItem.msg);
		}
		
		return aMessages;
	}
	
	private List<AdView> Banners()
	{
		List<AdView> aBanners = new ArrayList<AdView>();
		
		// Only direct children are scanned; an AdView nested in another view would not be counted.
		for( int aIndex = 0; aIndex < mRootLayout.getChildCount(); aIndex++ )
		{
			if( mRootLayout.getChildAt(aIndex) instanceof AdView )
			{
				aBanners.add((AdView)mRootLayout.getChildAt(aIndex));
			}
		}
		
		return aBanners;
	}
	
	private static void Idle()
	{
		// Runs work posted to the main thread. Without it a banner posted by InitializeAdView
		// would not yet be in the layout.
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	@Test
	public void StartShowsUnityInRootLayoutAndTellsUnity()
	{
		// The Unity view must be the first child, under any banner added later.
		assertEquals(mActivity.GetUnityPlayer().getView(), mRootLayout.getChildAt(0));
		assertEquals(List.of("Native.OnCreateActivity()"), UnityMessages());
		
		int aFlags = mActivity.getWindow().getAttributes().flags;
		assertNotEquals(0, aFlags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		assertNotEquals(0, aFlags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
	
	@Test
	public void DestroyTellsUnityRemovesBannerAtOnceThenQuitsUnity()
	{
		mActivity.InitializeAdView();
		Idle();
		
		// No Idle follows destroy, so the banner must already be gone when destroy returns.
		mController.pause().stop().destroy();
		
		assertTrue(Banners().isEmpty());
		assertEquals(List.of("Native.OnCreateActivity()", "Native.OnDestroyActivity()", "quit"), UnityMessages());
		
		// Initializing after destroy must add nothing, even once queued work has run.
		mActivity.InitializeAdView();
		Idle();
		
		assertTrue(Banners().isEmpty());
	}
	
	@Test
	public void GetApplicationURLIsTheStorePage()
	{
		assertEquals("http://play.google.com/store/apps/details?id=com.talrarel.time.studio.OkinawasSummoner", mActivity.GetApplicationURL());
	}
	
	@Test
	public void OpenReviewsViewsTheMarketPageInANewTask()
	{
		mActivity.OpenReviews();
		
		Intent aIntent = shadowOf(mActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, aIntent.getAction());
		assertEquals(Uri.parse("market://details?id=com.talrarel.time.studio.OkinawasSummoner"), aIntent.getData());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, aIntent.getFlags());
	}
	
	@Test
	public void InitializeAdViewAddsOneBannerAtTopRight()
	{
		mActivity.InitializeAdView();
		// Two calls in a row must still leave exactly one banner.
		mActivity.InitializeAdView();
		Idle();
		
		assertEquals(1, Banners().size());
		int[] aRules = ((RelativeLayout.LayoutParams)Banners().get(0).getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, aRules[RelativeLayout.ALIGN_PARENT_TOP]);
		assertEquals(RelativeLayout.TRUE, aRules[RelativeLayout.ALIGN_PARENT_RIGHT]);
	}
	
	@Test
	public void TerminateAdViewRemovesTheBannerAndIsHarmlessWithout()
	{
		mActivity.InitializeAdView();
		Idle();
		mActivity.TerminateAdView();
		Idle();
		
		assertTrue(Banners().isEmpty());
		
		int aChildCount = mRootLayout.getChildCount();
		// A second terminate with no banner must leave the child count as it was.
		mActivity.TerminateAdView();
		Idle();
		
		assertEquals(aChildCount, mRootLayout.getChildCount());
	}
	
	@Test
	public void ShowFullScreenAdsTellsUnityWhenDismissedAndWhenNotPossible()
	{
		mActivity.ShowFullScreenAds();
		
		// Index 0 holds the create message, so the finish message must be the next one.
		assertEquals("Native.OnFinishFullScreenAds()", UnityMessages().get(1));
		
		// This activity is only built, never created, yet it must still report the finish. Its
		// message lands at index 2 because the log is shared.
		Robolectric.buildActivity(MainActivity.class).get().ShowFullScreenAds();
		
		assertEquals("Native.OnFinishFullScreenAds()", UnityMessages().get(2));
	}
	
	@Test
	public void AuthenticateSignsInAndSignInLastsAcrossRestart()
	{
		assertFalse(mActivity.IsAuthenticated());
		
		mActivity.Authenticate();
		Idle();
		
		assertTrue(mActivity.IsAuthenticated());
		
		mController.pause().stop();
		// Sign-in must survive stop and restart on the same instance.
		mController.restart().resume();
		
		assertTrue(mActivity.IsAuthenticated());
	}
	
	private ArrayList<String> ShownAchievements()
	{
		mActivity.ShowAchievementUI();
		
		// Each call consumes the next started activity, so every call needs a fresh
		// ShowAchievementUI.
		return shadowOf(mActivity).getNextStartedActivityForResult().intent.getStringArrayListExtra("unlocked");
	}
	
	@Test
	public void ReportAchievementUnlocksOnlyWhenSignedInAndComplete()
	{
		mActivity.ReportAchievementProgressImmidiate("okinawas_summoner_stage_001", 100);
		
		assertTrue(ShownAchievements().isEmpty());
		
		mActivity.Authenticate();
		Idle();
		// 99.9 is below 100 and must unlock nothing. The earlier report, made before sign-in, must
		// also have been dropped.
		mActivity.ReportAchievementProgressImmidiate("okinawas_summoner_stage_002", 99.9);
		mActivity.ReportAchievementProgressImmidiate("okinawas_summoner_stage_001", 100);
		
		assertEquals(List.of(mActivity.getString(R.string.okinawas_summoner_stage_001)), ShownAchievements());
	}
	
	@Test
	public void ShowAchievementUIStartsAchievementsForResult()
	{
		mActivity.ShowAchievementUI();
		
		IntentForResult aStarted = shadowOf(mActivity).getNextStartedActivityForResult();
		// The result comes back under this request code.
		assertEquals(10001, aStarted.requestCode);
		assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", aStarted.intent.getAction());
	}
	
	@Test
	public void DebugLogsUnderTheCallersNameOnlyWhileOn()
	{
		mActivity.InitializeAdView();
		
		assertEquals("InitializeAdView() called.", ShadowLog.getLogsForTag("MainActivity").get(0).msg);
		
		Debug.SetDebug(false);
		mActivity.TerminateAdView();
		// Debug state is restored so later tests log as usual.
		Debug.SetDebug(BuildConfig.DEBUG);
		
		assertEquals(2, ShadowLog.getLogsForTag("MainActivity").size());
	}
}
