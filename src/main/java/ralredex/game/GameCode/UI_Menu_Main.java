/*
 * Runs the game's main menu screen on the GameUI lifecycle. InitImageRec loads the menu music and
 * creates every sprite, InitUI places and hides the four buttons, and OpenUI starts the coin
 * fades, so InitImageRec must run before the other two. UpdateRunning moves through two steps held
 * in mStep: step 0 reveals the buttons in time with the music, and step 1 keeps them animated. A
 * random roll in the constructor stores one of two styles in mStaly: accelerometer-driven button
 * tilting, or a hand sprite that drops and swings.
 */
package ralredex.game.GameCode;

import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;

import ralredex.game.GameEngine.Frame.ControlManager;
import ralredex.game.GameEngine.Frame.GameMain;
import ralredex.game.GameEngine.Frame.GameState;
import ralredex.game.GameEngine.GameUI.GameUI;
import ralredex.game.GameEngine.Graphics.G2D.AM_Rotate;
import ralredex.game.GameEngine.Graphics.G2D.ScreenInfo;
import ralredex.game.GameEngine.Graphics.G2D.Sprite;
import ralredex.game.GameEngine.Hardware.HD_Sensor15;
import ralredex.game.GameEngine.Tools.Tools_Math;

public class UI_Menu_Main extends GameUI{
	// 時間軸
	int mStep;
	// 菜單背景
	Sprite mBG;
	
	// 掉落的金幣
	Sprite mGold;
	/**
	 * Two extra coins at fixed X positions that rise at a random upward speed set in OpenUI.
	 */
	Sprite mGold1;
	Sprite mGold2;
	
	// 按鈕個數
	final int BTNumber = 4;	
	// 按鈕背景
	Sprite mBtBg[];
	/**
	 * Button text sprites, each centered on the background with the same index.
	 */
	Sprite mBt[];
	/**
	 * One effect per button, wrapping the text sprite with the same index.
	 */
	ButtonEffect mBTE[];
	
	// 0 時使用感應器旋轉按鈕，否則顯示手
	int mStaly = 0;	
	
	/**
	 * Swing animations for the four buttons. They are always updated while music is on, but they
	 * only drive the buttons in hand mode.
	 */
	AM_Rotate AMR_I;
	AM_Rotate AMR_II;
	AM_Rotate AMR_III;
	AM_Rotate AMR_IV;
	
	/**
	 * Only created when mStaly is not 0, so every use checks mStaly first.
	 */
	Sprite mHand;
	AM_Rotate AMR_Hand;
	
	/**
	 * Only created when mStaly is 0, which is why CloseUI releases it under the same check.
	 */
	HD_Sensor15 mHD_Sensor15;	
	
	/**
	 * Both checks report true on every call, and the opening and closing hooks in this class are
	 * empty.
	 */
	@Override
	protected boolean Check_IsClosedUI(){
		return true;
	}
	@Override
	protected boolean Check_IsOpenedUI(){
		return true;
	}
	
	public UI_Menu_Main(GameMain mGameMain, GameState mGameState) {
		super(mGameMain, mGameState);
		// Touch stays off until the buttons are shown in UpdateRunning.
		mGameMain.mControlManager.SetTouchSwitch(false);
		// Only a roll of exactly 0 selects sensor mode; any other result selects hand mode.
		mStaly = Tools_Math.Roll(5);
		if(mStaly == 0){
			// 感應器
			mHD_Sensor15 = new HD_Sensor15(mGameState.GetContext()){
				@Override
				public void Proc_onSensorChanged(SensorEvent mSensorEvent){
					switch(mSensorEvent.sensor.getType()){
						case Sensor.TYPE_ACCELEROMETER:
							float mX[] = mSensorEvent.values;
							for(int i = 0; i < 4; i++){
								if(mStep == 1 && SaveDate.mMusicSwitch == 1){
									// The tilt angle comes from the ratio of the second axis to
									// the first: values of 1 and 1 give atan(1), which is 45
									// degrees. A first value of 0 makes the float division
									// infinite, giving plus or minus 90 degrees, and both values
									// being 0 gives NaN.
									float atan = (float)Math.atan(mX[1] / mX[0]);
									atan = (float)Math.toDegrees(atan);
									// 先結束無謂的自動旋轉
									mBtBg[0].EndAutoRotate();
									mBtBg[1].EndAutoRotate();
									mBtBg[2].EndAutoRotate();
									mBtBg[3].EndAutoRotate();
									
									mBt[0].EndAutoRotate();
									mBt[1].EndAutoRotate();
									mBt[2].EndAutoRotate();
									mBt[3].EndAutoRotate();									
									// 執行自動旋轉
									mBtBg[0].SetAutoRotate(atan, 5);
									mBtBg[1].SetAutoRotate(atan, 5);
									mBtBg[2].SetAutoRotate(atan, 5);
									mBtBg[3].SetAutoRotate(atan, 5);
									
									mBt[0].SetAutoRotate(atan, 5);
									mBt[1].SetAutoRotate(atan, 5);
									mBt[2].SetAutoRotate(atan, 5);
									mBt[3].SetAutoRotate(atan, 5);
								}
							}
							break;
						default:
							break;
					}
					// The base handler still runs after the tilt logic, for every sensor type.
					super.Proc_onSensorChanged(mSensorEvent);
				}
			};
			mHD_Sensor15.InitSensor(Sensor.TYPE_ACCELEROMETER);
		}else{
			// 手
			mHand = new Sprite(GameMain.res.mMatch_Claw);
			mHand.SetCenterPosX(ScreenInfo.SCREEN_CENTER_W);
			// Starts the hand one sprite height above the top edge, off screen, until step 0 makes
			// it fall.
			mHand.SetCenterPosYWithScale(-mHand.GetSizeH());
		}
	}	
	
	// - 結束UI - 
	public void CloseUI(){
		GameMain.res.BGMRelease();
		if(mStaly == 0){
			// The sensor only exists in sensor mode, so it is released only then.
			mHD_Sensor15.Release();
		}
		super.CloseUI();
	}
	// - 開啟UI -
	public void OpenUI(){
		// 動畫步驟
		mStep = 0;
		
		// 設定金幣
		mGold.setAlpha(0);
		// The main coin fades up to 150 while moving to the top center. UpdateRunning waits for
		// this exact alpha before fading all coins out.
		mGold.SetAutoAlpha(150, 60);
		mGold.SetAutoMoveCenter(ScreenInfo.SCREEN_CENTER_W, 0.0f, 2.0f, 2.0f);
		
		mGold1.setAlpha(0);
		mGold1.SetAutoAlpha(150, 120);
		// A negative Y speed moves the coin upward, at a random speed taken from Roll(1, 3).
		mGold1.SetSpeedYWithScale(-Tools_Math.Roll(1, 3));
		
		mGold2.setAlpha(0);
		mGold2.SetAutoAlpha(150, 120);
		mGold2.SetSpeedYWithScale(-Tools_Math.Roll(1, 3));
		
		// Step 0 is set before the base open, so the first running update starts the reveal
		// sequence.
		super.OpenUI();
	}
	
	// - 初始化 UI 資源 -	
	protected void InitImageRec(){		
		// 載入BGM
		GameMain.res.BGMLoadMusic(GR.BGM_MENU);
		GameMain.res.BGMPlay();
		
		// 背景
		mBG = new Sprite(GameMain.res.mMenu_Main_BG);
		
		// 金幣
		mGold = new Sprite(GameMain.res.mMenu_Main_Gold);
		// The center sits half a height below the screen bottom, which places the coin's top edge
		// on the bottom edge.
		mGold.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_H + mGold.GetSizeH() / 2);
		
		mGold1 = new Sprite(GameMain.res.mMenu_Main_Gold);
		mGold1.SetCenterPosWithScale(100, ScreenInfo.SCREEN_H + mGold.GetSizeH() / 2);
		// Y is set again without scale after the scaled position call, so only X keeps the scaled
		// 100. These side coins use the main coin's height.
		mGold1.SetCenterPosY(ScreenInfo.SCREEN_H + mGold.GetSizeH() / 2);
		
		mGold2 = new Sprite(GameMain.res.mMenu_Main_Gold);
		mGold2.SetCenterPosWithScale(754, ScreenInfo.SCREEN_H + mGold.GetSizeH() / 2);
		mGold2.SetCenterPosY(ScreenInfo.SCREEN_H + mGold.GetSizeH() / 2);
		
		// 按鈕背景
		mBtBg = new Sprite[BTNumber];
		mBtBg[0] = new Sprite(GameMain.res.mMenu_Main_BTBG);
		mBtBg[1] = new Sprite(GameMain.res.mMenu_Main_BTBG);
		mBtBg[2] = new Sprite(GameMain.res.mMenu_Main_BTBG);
		mBtBg[3] = new Sprite(GameMain.res.mMenu_Main_BTBG);	
		
		mBtBg[0].SetBlock(0, -5, 0, 10);
		mBtBg[1].SetBlock(0, -5, 0, 10);
		mBtBg[2].SetBlock(0, -5, 0, 10);
		mBtBg[3].SetBlock(0, -5, 0, 10);
		
		// 按鈕
		mBt = new Sprite[BTNumber];
		mBt[0] = new Sprite(GameMain.res.mMenu_Main_BTFont[0]);
		mBt[1] = new Sprite(GameMain.res.mMenu_Main_BTFont[1]);
		mBt[2] = new Sprite(GameMain.res.mMenu_Main_BTFont[2]);
		mBt[3] = new Sprite(GameMain.res.mMenu_Main_BTFont[3]);

		// 按鈕特效
		mBTE = new ButtonEffect[BTNumber];
		mBTE[0] = new ButtonEffect(mBt[0]);
		mBTE[1] = new ButtonEffect(mBt[1]);
		mBTE[2] = new ButtonEffect(mBt[2]);
		mBTE[3] = new ButtonEffect(mBt[3]);
	}
	
	// - 初始化 UI -
	protected void InitUI(){
		// The third button swings in the opposite direction (10 to -10) from the other three. All
		// swings stay stopped until step 0 ends.
		AMR_I = new AM_Rotate(-10, 10, 0, 0, this.mGameMain.mCurFrame, 10);
		AMR_II = new AM_Rotate(-10, 10, 0, 0, this.mGameMain.mCurFrame, 10);
		AMR_III = new AM_Rotate(10, -10, 0, 0, this.mGameMain.mCurFrame, 10);
		AMR_IV = new AM_Rotate(-10, 10, 0, 0, this.mGameMain.mCurFrame, 10);	
		
		AMR_Hand = new AM_Rotate(-60, 60, 0, -50, this.mGameMain.mCurFrame, 30);
		
		AMR_I.Stop();
		AMR_II.Stop();
		AMR_III.Stop();
		AMR_IV.Stop();	
		AMR_Hand.Stop();
		
		// 設定背景位置
		mBG.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_CENTER_H);
		
		// 設定按鈕
		mBtBg[0].SetPosWithScale(133, 222);
		mBtBg[1].SetPosWithScale(512, 196);
		mBtBg[2].SetPosWithScale(433, 274);
		mBtBg[3].SetPosWithScale(282, 343);
		
		// Depends on the background positions set just above; reordering these lines would center
		// the text on stale positions.
		mBt[0].SetCenterPos(mBtBg[0].GetCenterX(), mBtBg[0].GetCenterY());
		mBt[1].SetCenterPos(mBtBg[1].GetCenterX(), mBtBg[1].GetCenterY());
		mBt[2].SetCenterPos(mBtBg[2].GetCenterX(), mBtBg[2].GetCenterY());
		mBt[3].SetCenterPos(mBtBg[3].GetCenterX(), mBtBg[3].GetCenterY());
		
		// Every button starts hidden and is shown in UpdateRunning.
		mBtBg[0].setVisible(false);
		mBtBg[1].setVisible(false);
		mBtBg[2].setVisible(false);
		mBtBg[3].setVisible(false);		
		
		mBt[0].setVisible(false);
		mBt[1].setVisible(false);
		mBt[2].setVisible(false);
		mBt[3].setVisible(false);
		
	}	
	// - 更新UI -
	protected void UpdateCloseing(boolean isPause){				
	}
	// - 更新UI -
	protected void UpdateOpening(boolean isPause){		
	}	
	// - 更新UI -
	protected void UpdateRunning(boolean isPause){
		switch(mStep){
			case 0:
				// With music on, the reveal follows playback. If the BGM is null or not playing,
				// step 0 repeats without revealing anything.
				if(SaveDate.mMusicSwitch == 1){
					// Fades all coins out once the main coin reaches mid-screen at full fade-in
					// alpha.
					if(mGold.GetCenterY() <= ScreenInfo.SCREEN_CENTER_H &&
							mGold.getAlpha() == 150){
						mGold.EndAutoAlpha();
						mGold.SetAutoAlpha(0, 50);
						
						mGold1.EndAutoAlpha();
						mGold1.SetAutoAlpha(0, 50);
						
						mGold2.EndAutoAlpha();
						mGold2.SetAutoAlpha(0, 50);
					}			
					// 依BGM播放進度逐一顯示按鈕
					if(GameMain.res.mBGM != null){
						if(GameMain.res.mBGM.isPlaying()){
							// Buttons appear in order as playback passes 5200, 5800, 6200 and
							// 6500. Touch is enabled at the fourth, and step 1 begins at 6800.
							if(GameMain.res.mBGM.getCurrentPosition() >= 5200){
								mBtBg[0].setVisible(true);
								mBt[0].setVisible(true);
							}
							if(GameMain.res.mBGM.getCurrentPosition() >= 5800){
								mBtBg[1].setVisible(true);
								mBt[1].setVisible(true);
							}
							if(GameMain.res.mBGM.getCurrentPosition() >= 6200){
								mBtBg[2].setVisible(true);
								mBt[2].setVisible(true);
							}
							if(GameMain.res.mBGM.getCurrentPosition() >= 6500){
								mBtBg[3].setVisible(true);
								mBt[3].setVisible(true);
								mGameMain.mControlManager.SetTouchSwitch(true);
							}			
							if(GameMain.res.mBGM.getCurrentPosition() >= 6800){
								if(mStaly != 0){
									// 手下降
									mHand.SetAccelerationYWithScale(0.98f);
								}
								
								AMR_I.Start();
								AMR_II.Start();
								AMR_III.Start();
								AMR_IV.Start();
								mGameMain.mControlManager.SetTouchSwitch(true);
								mStep = 1;
							}
						}
					}
				}else{
					// With music off, the whole reveal is skipped in one frame: coins are hidden
					// and stopped, and all buttons show at once.
					mGold.EndAutoAlpha();
					mGold.setAlpha(0);
					
					mGold1.EndAutoAlpha();
					mGold1.setAlpha(0);
					mGold1.SetSpeedY(0);
					
					mGold2.EndAutoAlpha();
					mGold2.setAlpha(0);
					mGold2.SetSpeedY(0);
					
					mGameMain.mControlManager.SetTouchSwitch(true);
					if(mStaly != 0){
						// 手下降
						mHand.SetAccelerationYWithScale(0.98f);
					}
					
					AMR_I.Start();
					AMR_II.Start();
					AMR_III.Start();
					AMR_IV.Start();
					
					mBtBg[0].setVisible(true);
					mBt[0].setVisible(true);
					mBtBg[1].setVisible(true);
					mBt[1].setVisible(true);
					mBtBg[2].setVisible(true);
					mBt[2].setVisible(true);
					mBtBg[3].setVisible(true);
					mBt[3].setVisible(true);
					
					mStep = 1;
				}							
				break;
			case 1:
				if(mStaly != 0){
					// 手上升
					if(mHand.GetCenterY() > 160){
						mHand.SetAccelerationYWithScale(-1.6f);
					}else if(mHand.GetCenterY() < 160 &&
							mHand.GetAccelerationY() < 0){
						mHand.SetCenterPosY(160);
						mHand.SetAccelerationY(0);
						mHand.SetSpeedY(0);
						mHand.setRotate_Center_Y(-50);
						mHand.SetAutoRotate(-60, 15);
					}
					// The swing starts only after the hand has settled at 160 and its tilt to -60
					// has finished. It matches the -60 to 60 range and the -50 pivot set above.
					if(!AMR_Hand.ismRun()){
						if(mHand.GetCenterY() == 160 &&
								mHand.GetAccelerationY() == 0 &&
								!mHand.GetIsAutoRotate()){
							AMR_Hand.Start();
						}					
					}
					if(AMR_Hand.ismRun()){
						AMR_Hand.Updata();
						mHand.SetRotateAnimation(AMR_Hand);
					}			
				}			

				
				if(SaveDate.mMusicSwitch == 1){
					AMR_I.Updata();
					AMR_II.Updata();
					AMR_III.Updata();
					AMR_IV.Updata();
					// In sensor mode, the accelerometer handler rotates the buttons instead.
					if(mStaly != 0){
						mBt[0].SetRotateAnimation(AMR_I);
						mBt[1].SetRotateAnimation(AMR_II);
						mBt[2].SetRotateAnimation(AMR_III);
						mBt[3].SetRotateAnimation(AMR_IV);
					}
					
					for(int i = 0; i < BTNumber; i++){
						if(mBt[i].isVisible()){							
							if(!mBt[i].GetIsAutoScale()){
								// Each visible, non-scaling button gets a roughly 1-in-10 chance
								// per frame (Roll(20) below 2) to start an effect. A new effect
								// waits until the previous one has faded to alpha 0.
								if(Tools_Math.Roll(20) < 2 &&
										mBTE[i].mSP_Effect.getAlpha() == 0){
									mBTE[i].ShowEffect_ScaleWithAlpha(Tools_Math.Roll(2, 4), 1.0f, Tools_Math.Roll(4, 6));
								}
							}
												
						}
					}
				}else{
					// Muting the music returns every button and background to 0 degrees. The
					// sensor handler also stops tilting, because it checks the same switch.
					mBt[0].SetAutoRotate(0, 10);
					mBt[1].SetAutoRotate(0, 10);
					mBt[2].SetAutoRotate(0, 10);
					mBt[3].SetAutoRotate(0, 10);
					
					mBtBg[0].SetAutoRotate(0, 10);
					mBtBg[1].SetAutoRotate(0, 10);
					mBtBg[2].SetAutoRotate(0, 10);
					mBtBg[3].SetAutoRotate(0, 10);
				}
				break;
		}		
		
	}
	
	// - 繪製UI -
	protected void PaintCloseing(Canvas mCanvas, boolean isPause){
	}
	// - 繪製UI -
	protected void PaintOpening(Canvas mCanvas, boolean isPause){
	}
	// - 繪製UI -
	protected void PaintRunning(Canvas mCanvas, boolean isPause){
		// Later draws cover earlier ones, so effects sit above the button backgrounds but below
		// the button text.
		mBG.Paint(mCanvas, isPause);
		mGold.Paint(mCanvas, isPause);
		
		mGold1.Paint(mCanvas, isPause);
		
		mGold2.Paint(mCanvas, isPause);
		
		// 手
		if(mStaly != 0){
			// Skipped in sensor mode because the hand sprite does not exist.
			mHand.Paint(mCanvas, isPause);
		}
		
		// 按鈕背景
		mBtBg[0].Paint(mCanvas, isPause);
		mBtBg[1].Paint(mCanvas, isPause);
		mBtBg[2].Paint(mCanvas, isPause);
		mBtBg[3].Paint(mCanvas, isPause);
		
		// 按鈕特效
		mBTE[0].Paint(mCanvas, isPause);
		mBTE[1].Paint(mCanvas, isPause);
		mBTE[2].Paint(mCanvas, isPause);
		mBTE[3].Paint(mCanvas, isPause);
		// 按鈕
		mBt[0].Paint(mCanvas, isPause);
		mBt[1].Paint(mCanvas, isPause);
		mBt[2].Paint(mCanvas, isPause);
		mBt[3].Paint(mCanvas, isPause);		
		
	}
	
	// - 處理控制事件 -
	protected void ProcControlCloseing(ControlManager mControlManager, float mX, float mY){		
	}
	// - 處理控制事件 -
	protected void ProcControlOpening(ControlManager mControlManager, float mX, float mY){		
	}
	// - 處理控制事件 -
	protected void ProcControlRunning(ControlManager mControlManager, float mX, float mY){
	}
	
}
