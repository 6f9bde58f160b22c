/*
 * Help overlay that hands the help content to the owning game state: OpenUI calls ShowHelp and
 * CloseUI calls HideHelp, each before the base class step. It draws a dimmed layer and a button
 * only while running. Both phase checks report done at once, so opening and closing have no
 * animation.
 */
package ralredex.game.GameCode;

import android.graphics.Canvas;

import ralredex.game.GameEngine.Frame.ControlManager;
import ralredex.game.GameEngine.Frame.GameMain;
import ralredex.game.GameEngine.Frame.GameState;
import ralredex.game.GameEngine.GameUI.GameUI;
import ralredex.game.GameEngine.Graphics.G2D.Sprite;

public class UI_Help extends GameUI 
{
	Sprite mBg;
	Sprite mBt;
	
	public UI_Help(GameMain GM, GameState GS)
	{
		super(GM, GS);
	}
	
	@Override
	protected void InitImageRec() 
	{
		mBg=new Sprite(GameMain.res.mFadeBlack);
		mBt=new Sprite(GameMain.res.mOption_Switch_On);
	}

	@Override
	protected void InitUI() 
	{
		// Alpha 180 dims what lies behind; the button is placed by its centre at (730, 442).
		mBg.setAlpha(180);
		mBt.SetCenterPosWithScale(730, 442);
	}

	@Override
	protected void PaintOpening(Canvas canvas, boolean isPause) 
	{
		
	}

	@Override
	protected void PaintRunning(Canvas canvas, boolean isPause) 
	{
		mBg.Paint(canvas, isPause);
		mBt.Paint(canvas, isPause);
	}

	@Override
	protected void PaintCloseing(Canvas canvas, boolean isPause) 
	{
		
	}

	@Override
	protected void UpdateRunning(boolean isPause) 
	{
		
	}

	@Override
	protected void UpdateOpening(boolean isPause) 
	{
		
	}

	@Override
	protected void UpdateCloseing(boolean isPause) 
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
	
	public void OpenUI()
	{		
		// Runs before super.OpenUI, so the help content is already showing when the base opening
		// begins.
		mGameState.ShowHelp();
		super.OpenUI();
	}
	
	public void CloseUI()
	{		
		mGameState.HideHelp();
		super.CloseUI();
	}
}
