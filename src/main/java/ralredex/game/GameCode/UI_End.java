/*
 * End-of-game results panel: a dimmed full-screen layer, a centred background, a button and two
 * rows of six digit sprites for the current and best score. Everything is drawn only in the
 * running phase; opening and closing draw nothing, and both phase checks report done at once.
 * OpenUI calls InitScore before the base opening, as InitUI does, so score setup runs again on
 * each opening.
 */
package ralredex.game.GameCode;

import android.graphics.Canvas;

import ralredex.game.GameEngine.Frame.ControlManager;
import ralredex.game.GameEngine.Frame.GameMain;
import ralredex.game.GameEngine.Frame.GameState;
import ralredex.game.GameEngine.GameUI.GameUI;
import ralredex.game.GameEngine.Graphics.G2D.ScreenInfo;
import ralredex.game.GameEngine.Graphics.G2D.Sprite;
import ralredex.game.GameEngine.Tools.Number;

public class UI_End extends GameUI 
{
	Sprite mBG;
	Sprite mBGFade;

	Sprite mBT;
	
	Sprite [] mBest;
	Sprite [] mCur;
	
	public UI_End(GameMain GM, GameState GS)
	{
		super(GM, GS);
	}
	
	@Override
	protected void InitImageRec() 
	{
		mBGFade=new Sprite(GameMain.res.mFadeBlack);
		mBG=new Sprite(GameMain.res.mEnd);
		mBT=new Sprite(GameMain.res.mOption_Switch_On);
		
		mBest=new Sprite[6];
		mCur=new  Sprite[6];
		// Every digit sprite uses one shared number image and has its animation stopped, so a
		// frame stays fixed once chosen instead of cycling.
		for(int i=0;i<6;i++)
		{
			mBest[i]=new Sprite(GameMain.res.mNumber_Color);
			mCur[i]=new Sprite(GameMain.res.mNumber_Color);
			
			mBest[i].GetPlayer().setPlaying(false);
			mCur[i].GetPlayer().setPlaying(false);
		}
	}

	@Override
	protected void InitUI() 
	{
		// Alpha 180 of 255 dims the scene behind without hiding it.
		mBGFade.setAlpha(180);
		mBGFade.SetCenterPos(ScreenInfo.SCREEN_CENTER_W,ScreenInfo.SCREEN_CENTER_H);
		
		mBG.SetCenterPos(ScreenInfo.SCREEN_CENTER_W,ScreenInfo.SCREEN_CENTER_H);
		
		mBT.SetCenterPosWithScale(580, 340);
		
		InitScore();
	}

	@Override
	protected void PaintOpening(Canvas canvas, boolean IsPause) 
	{
		
	}

	@Override
	protected void PaintRunning(Canvas canvas, boolean IsPause) 
	{
		mBGFade.Paint(canvas, IsPause);
		mBG.Paint(canvas, IsPause);
		mBT.Paint(canvas, IsPause);
		
		// Both rows are drawn each frame, current score first, each given its six sprites and a
		// count of 6.
		Number.ShowNumber(canvas, IsPause, 6, mCur);
		Number.ShowNumber(canvas, IsPause, 6, mBest);
	}

	@Override
	protected void PaintCloseing(Canvas canvas, boolean IsPause) 
	{
		
	}

	@Override
	protected void UpdateRunning(boolean IsPause) 
	{
		
	}

	@Override
	protected void UpdateOpening(boolean IsPause) 
	{
		
	}

	@Override
	protected void UpdateCloseing(boolean IsPause) 
	{
		
	}

	@Override
	protected void ProcControlOpening(ControlManager CM, float x, float y)
	{
		
	}

	@Override
	protected void ProcControlCloseing(ControlManager CM, float x, float y)
	{
		
	}

	@Override
	protected void ProcControlRunning(ControlManager CM, float x, float y)
	{
		
	}

	@Override
	protected boolean Check_IsOpenedUI() 
	{
		return true;
	}

	@Override
	protected boolean Check_IsClosedUI() 
	{
		return true;
	}
	
	 public void InitScore()
	 {
		 
	 }
	 
	 public void OpenUI()
	 {		
		InitScore();
		super.OpenUI();
	 }	
}
