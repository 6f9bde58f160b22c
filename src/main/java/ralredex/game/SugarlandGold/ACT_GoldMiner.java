/*
 * Runs the game full-screen in a GameView and places a help scroll view, a name input field and
 * two ad banners around it. onCreate records the screen size, inflates the layout, then installs a
 * Handler on the view. The game side sends message codes to that Handler: 0 shuts everything down,
 * 8 and 9 toggle help, and 12 to 16 control the ads. Key, trackball and touch events go to the
 * static game loop's ControlManager when its switches allow. Trackball events, and touch events
 * that reach the ControlManager checks, sleep 100 ms on the UI thread afterwards.
 */
package ralredex.game.SugarlandGold;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsoluteLayout;
import android.widget.EditText;
import android.widget.ScrollView;

import com.admob.android.ads.AdView;
import com.mobclix.android.sdk.MobclixMMABannerXLAdView;

import ralredex.game.GameEngine.Frame.GameMain;
import ralredex.game.GameEngine.Frame.GameView;
import ralredex.game.GameEngine.Graphics.G2D.ScreenInfo;

public class ACT_GoldMiner extends Activity {
	
	GameView mSvc;
	// Adview About	
	AdView mAdView;
	MobclixMMABannerXLAdView adview_banner;
	/**
	 * These are public static so other code can show or hide them without a reference to this
	 * activity.
	 */
	public static EditText mEditText;
	public static ScrollView mScrollView;
	InputMethodManager imm  ;
	long time;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		//根据当前分辨率设置屏幕大小
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);		
		// Passes the device's real pixel size together with the fixed 854 x 480 figures to
		// ScreenInfo. This happens before the layout is built, because SetLayoutToGameView reads
		// ScreenInfo.SCREEN_W and SCREEN_H.
		ScreenInfo.SetScreenDirect_L(dm.widthPixels, dm.heightPixels, 854, 480);	

  		// mSvc is assigned inside this call, so it must run before the Handler is attached below.
  		SetLayoutToGameView();

  		// The Handler is created on the main thread in onCreate, so every case below runs on the
  		// UI thread and may touch views.
  		mSvc.mUIHandler = new Handler(){
			@Override	 
			public void handleMessage(Message msg)
			{
				switch(msg.what)
				{
				case 0: //关闭进程
					// Shutdown order: release the current state, release GameMain, stop the loop
					// and wait for its thread to end. Shared resources are freed only after that
					// wait, so the loop thread is no longer running when they are freed.
					if (GameView.mGameLoop != null && GameView.mGameLoop.mGameMain != null) {
						if (GameView.mGameLoop.mGameMain.mCurGameState != null) {
							GameView.mGameLoop.mGameMain.mCurGameState.Release();
						}
						GameView.mGameLoop.mGameMain.Release();
						
						GameView.mGameLoop.SetRunable(false);
						boolean retry = true;
						// join is retried after every interrupt until the loop thread has really
						// finished.
						while(retry) {
							try {
								GameView.mGameLoop.join();
								retry = false;
							}
							catch (InterruptedException e) {}
						}
						GameMain.res.RealseAllImage();
						GameMain.res.BGMRelease();
						GameMain.res.ReleaseAllSFX();

						// Kills this process once cleanup is done.
						android.os.Process.killProcess(android.os.Process.myPid());
					}
					break;				
		         case 8:
		              mScrollView.setVisibility(View.VISIBLE);
		        	  break;
		         case 9:
	        	      mScrollView.setVisibility(View.GONE);
		        	  break;
		         case 12://显示广告
					  {
			                mAdView.setVisibility(View.VISIBLE);
			                mAdView.setClickable(true);
					  }
		              break; 
		          case 13://关闭广告 
		        	  {
		        		  mAdView.setVisibility(View.GONE);
		        		  mAdView.setClickable(false);
		        	  }
		              break;
		          case 14:
		        	  // Asks the AdMob view for a new ad without changing its visibility.
		        	  mAdView.requestFreshAd();
		        	  break;
		           
		          case 15://显示广告
					  {
			                adview_banner.setVisibility(View.VISIBLE);
			                adview_banner.setClickable(true);
					  }
		              break; 
		          case 16://关闭广告 
		        	  {
		        		  adview_banner.setVisibility(View.GONE);
		        		  adview_banner.setClickable(false);
		        	  }
		              break;
		          default:
					  break;			    		  
		        }
		         super.handleMessage(msg);  
			   } 
		};
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (GameView.mGameLoop != null && GameView.mGameLoop.mGameMain != null) {
			if (GameView.mGameLoop.mGameMain.mControlManager != null) {
				// Keys reach the game only while the ControlManager's key switch is on.
				if (GameView.mGameLoop.mGameMain.mControlManager.mIsKeySwitch) {
					GameView.mGameLoop.mGameMain.mControlManager.SetKeyEvent(keyCode, event);
				}
			}
		}
		return false;
	}

	@Override
	public boolean onTrackballEvent(MotionEvent event) {
		if (GameView.mGameLoop != null && GameView.mGameLoop.mGameMain != null) {
			if (GameView.mGameLoop.mGameMain.mControlManager != null) {
				if (GameView.mGameLoop.mGameMain.mControlManager.mTouchSwitch) {
					GameView.mGameLoop.mGameMain.mControlManager.SetTrackBallEvent(event);
				}
			}
		}
		
		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (GameView.mGameLoop != null && GameView.mGameLoop.mGameMain != null) {
			// Once GameMain is exiting, touches are no longer forwarded and no sleep happens.
			if (!GameView.mGameLoop.mGameMain.mIsExit) {
				if (GameView.mGameLoop.mGameMain.mControlManager != null) {
					if (GameView.mGameLoop.mGameMain.mControlManager.mTouchSwitch) {
						GameView.mGameLoop.mGameMain.mControlManager.SetTouchEvent(event);
					}
					
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
		
		return false;
	}
	
	private void SetLayoutToGameView() {
		setContentView(R.layout.main);				
		
		mSvc = findViewById(R.id.GameView);	
	
		// If a game loop already exists, it is pointed at the new view's surface holder so drawing
		// goes to this layout.
		if (GameView.mGameLoop != null)
			GameView.mGameLoop.surfaceHandle = mSvc.sfh;
		
		mEditText = findViewById(R.id.Inputname);
		imm  = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);  
		mEditText.setOnKeyListener(new View.OnKeyListener() 
		{	
              @Override
              public boolean onKey(View v, int keyCode, KeyEvent event) 
              { 
                  // Enter is consumed here and not passed on to the field.
                  if (keyCode == KeyEvent.KEYCODE_ENTER)
                  {  
                      return true;
                  }
                  return false;
              }
          });
		
		mScrollView = findViewById(R.id.Help);
		// Constructor arguments are width, height, x and y. The position and size are reassigned
		// just below anyway.
		AbsoluteLayout.LayoutParams mLayoutA = new AbsoluteLayout.LayoutParams(320,45,80,0);//设置layout属性
		AbsoluteLayout.LayoutParams mLayoutM = new AbsoluteLayout.LayoutParams(300,50,90,0);
		
		//Admob Ads Setting Layout
		mLayoutA.height = 45;
		mLayoutA.width = 320;
		// Centres the banner horizontally: with SCREEN_W 854, x = (854 - 320) / 2 = 267.
		mLayoutA.x =(ScreenInfo.SCREEN_W  - mLayoutA.width) / 2;
		mLayoutA.y = 0;
		mAdView = findViewById(R.id.ad);
		mAdView.setVisibility(View.VISIBLE);
		mAdView.setLayoutParams(mLayoutA);
		
		//Mobclix Ads Setting Layout
		mLayoutM.height = 50;
		mLayoutM.width = 300;
		mLayoutM.x =(ScreenInfo.SCREEN_W  - mLayoutM.width) / 2;
		// Aligns the banner with the bottom edge: with SCREEN_H 480, y = 480 - 50 = 430.
		mLayoutM.y = ScreenInfo.SCREEN_H - mLayoutM.height;
		adview_banner = findViewById(R.id.advertising_banner_view);
		// Refresh interval in milliseconds: 300000 ms is 5 minutes.
		adview_banner.setRefreshTime(300000L);
		adview_banner.getAd();
		adview_banner.setLayoutParams(mLayoutM);
	}
}
