/*
 * Main menu state with ads shown. A main menu panel has option and help panels updated and drawn
 * over it, in that order. Touches go to help if it is open, else to options, else to the main
 * menu. The main menu's four buttons start the game, open options, open help or exit. Starting
 * works by closing the menu panel, whose close callback switches to game state 5.
 */
package ralredex.game.GameCode;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import ralredex.game.GameEngine.Frame.ControlManager;
import ralredex.game.GameEngine.Frame.GameMain;
import ralredex.game.GameEngine.Frame.GameState;

public class GS_Menu_Main extends GameState {
	UI_Menu_Main mUI_Menu_Main;
	UI_Option mUI_Option;
	UI_Help mUI_Help;
	public GS_Menu_Main(Context t_Context, GameMain GM) {
		super(t_Context, GM);
		ShowAD();
		ShowADClix();
		InitUI();
		mUI_Menu_Main.OpenUI();
	}

	public void Paint(Canvas c, boolean isPause) {
			mUI_Menu_Main.PaintUI(c, isPause);
			mUI_Option.PaintUI(c, isPause);
			mUI_Help.PaintUI(c, isPause);
	}
	
	public void Updata(boolean isPause) {
			mUI_Menu_Main.UpdateUI(isPause);
			mUI_Option.UpdateUI(isPause);
			mUI_Help.UpdateUI(isPause);
	}
	
	public void ProcControl(ControlManager mCM, float x, float y) {
			if(mUI_Help.GetUIState() != 0)
			{
				mUI_Help.ProcControlUI(mCM, x, y);
			}
			else if(mUI_Option.GetUIState() != 0)
			{
				mUI_Option.ProcControlUI(mCM, x, y);
			}
			else
			{
				mUI_Menu_Main.ProcControlUI(mCM, x, y);
			}
	}
	
	public void SufaceDestroye() {
		if(SaveDate.IsMusicOn())
		GameMain.res.BGMPause();
	}
	
	public void SurfaceResume() {
		if(SaveDate.IsMusicOn())
		GameMain.res.BGMUnPause();
	}
	
	private void InitUI() {
		mUI_Menu_Main = new UI_Menu_Main(mGameMain,this){			
			// Button 0 only calls CloseUI; this callback is where the switch to state 5 happens.
			public void CallBack_Proc_ClosedUI() {
				mGameMain.SetGameState(5, true, 10);
				super.CallBack_Proc_ClosedUI();
			}			
			
			protected void ProcControlRunning(ControlManager mCM, float x,
					float y) {
				if(mCM.mMotionEvent.getAction() == MotionEvent.ACTION_UP)
				{
					if(mBtBg[0].GetBlockRect().contains((int)x, (int)y))
					{
						GameMain.res.PlaySFX(GR.SFX_CONFIRM);
						this.CloseUI();						
					}else
					if(mBtBg[1].GetBlockRect().contains((int)x, (int)y))
					{
						GameMain.res.PlaySFX(GR.SFX_CONFIRM);
						mUI_Option.OpenUI();
					}else
					if(mBtBg[2].GetBlockRect().contains((int)x, (int)y))
					{
						GameMain.res.PlaySFX(GR.SFX_CONFIRM);
						mUI_Help.OpenUI();
					}
					else
					if(mBtBg[3].GetBlockRect().contains((int)x, (int)y))
					{
						GameMain.res.PlaySFX(GR.SFX_CONFIRM);
						mGameState.ExitAcitivity();
					}
				}
				super.ProcControlRunning(mCM, x, y);
			}	
		};
		mUI_Option = new UI_Option(mGameMain,this){
			@Override
			public void PlayBGM() {
				GameMain.res.BGMLoadMusic(GR.BGM_MENU);
				GameMain.res.BGMPlay();
				super.PlayBGM();
			}
		};
		mUI_Help = new UI_Help(mGameMain,this){			
			
			protected void ProcControlRunning(ControlManager mCM, float x,
					float y) {
				if(mCM.mMotionEvent.getAction() == MotionEvent.ACTION_UP)
				{
					if(mBt.GetBlockRect().contains((int)x, (int)y))
					{
						GameMain.res.PlaySFX(GR.SFX_CONFIRM);
						this.CloseUI();
					}
				}
				super.ProcControlRunning(mCM, x, y);
			}	
		};
	}
	
	public void Release() {
		// Frees the menu's background music before the base class release.
		GameMain.res.BGMRelease();
		super.Release();
	}
}
