/*
 * Bank panel that drops in from above the screen and later lifts back out, driven by the
 * background sprite's position, speed and acceleration. OpenUI gives it downward acceleration, and
 * the opening update stops it at y=0 and starts fading in the name sprite, which InitUI made
 * transparent. CloseUI fades the name and OK button out. Once the OK button's fade has ended, the
 * background accelerates upward until Check_IsClosedUI sees it fully off-screen. All three paint
 * phases draw the same two sprites.
 */
package ralredex.game.GameCode;

import android.graphics.Canvas;

import ralredex.game.GameEngine.Frame.ControlManager;
import ralredex.game.GameEngine.Frame.GameMain;
import ralredex.game.GameEngine.Frame.GameState;
import ralredex.game.GameEngine.GameUI.GameUI;
import ralredex.game.GameEngine.Graphics.G2D.ScreenInfo;
import ralredex.game.GameEngine.Graphics.G2D.Sprite;

public class UI_Bank extends GameUI 
{
	final int UnitFadeSpeed=5;
	final int CButtonNumber=12;
	
	Sprite mBG;
	Sprite mName;
	Sprite mBT_OK;
	Sprite mBT_Deposit;
	Sprite mBT_Withdraw;
	Sprite[] mCButton;
		
	public UI_Bank(GameMain GM, GameState GS)
	{
		super(GM, GS);
	}
	
	@Override
	protected void InitImageRec() 
	{
	}

	@Override
	protected void InitUI() 
	{
		//Init State
		InitPos();
		UpdateButtonState();
		HideUnit();
	}

	@Override
	protected void PaintOpening(Canvas canvas, boolean IsPause) 
	{
		Paint(canvas, IsPause);
	}

	@Override
	protected void PaintRunning(Canvas canvas, boolean IsPause) 
	{
		Paint(canvas, IsPause);
	}

	@Override
	protected void PaintCloseing(Canvas canvas, boolean IsPause) 
	{
		Paint(canvas, IsPause);
	}

	@Override
	protected void UpdateRunning(boolean IsPause) {}

	@Override
	protected void UpdateOpening(boolean IsPause) 
	{
		// Snaps to 0 when the next step would cross it, so the panel never overshoots its resting
		// place. Acceleration is cleared here, so this branch fires only once.
		if(mBG.GetPosY()+mBG.GetSpeedY()>0 && mBG.GetAccelerationY()>0)
		{
			mBG.SetPosY(0);
			mBG.SetAccelerationY(0);
			mBG.SetSpeedY(0);
			FadeInUnit();
		}
	}

	@Override
	protected void UpdateCloseing(boolean IsPause) 
	{
		// Handles a panel that is still falling when closing starts, e.g. when it is closed before
		// it has landed.
		if(mBG.GetSpeedY()>0 && mBG.GetPosY()+mBG.GetSpeedY()>0)
		{
			mBG.SetPosY(0);
			mBG.SetSpeedY(0);
		}
		// Waits until the fade has reached 0 and finished before lifting, so the button is gone
		// before the panel moves.
		if(mBT_OK.getAlpha()==0 && !mBT_OK.GetIsAutoAlpha())
		{
			mBG.SetAccelerationY(-3);
		}
	}

	@Override
	protected void ProcControlOpening(ControlManager CM, float x, float y) {}

	@Override
	protected void ProcControlCloseing(ControlManager CM, float x, float y) {}

	@Override
	protected void ProcControlRunning(ControlManager CM, float x, float y) {}

	@Override
	protected boolean Check_IsOpenedUI() 
	{
		return (mBG.GetPosY()>=0);
	}

	@Override
	protected boolean Check_IsClosedUI() 
	{
		boolean result=false;
		// The acceleration check stops the start position (-SCREEN_H, acceleration not yet
		// negative) from counting as closed. Motion is halted here.
		if(mBG.GetPosY()<=-ScreenInfo.SCREEN_H && mBG.GetAccelerationY()<0)
		{
			mBG.SetSpeedY(0);
			mBG.SetAccelerationY(0);
			result=true;
		}
		return result;
	}	
	
    private void InitPos()
    {
    	mBG.SetPos(0, -ScreenInfo.SCREEN_H);
    	mName.SetPos(0, 0);
    }

    private void Paint(Canvas canvas, boolean IsPause)
    {
    	mBG.Paint(canvas, IsPause);
    	mName.Paint(canvas, IsPause);
    }
	private void HideUnit()
	{
		mName.setAlpha(0);
	}
	private void FadeInUnit()
	{
		mName.SetAutoAlpha(255, UnitFadeSpeed);
	}
	private void FadeOutUnit()
	{
		mName.SetAutoAlpha(0, UnitFadeSpeed);
		mBT_OK.SetAutoAlpha(0, UnitFadeSpeed);
	}
	private void UpdateButtonState()
	{
	}
	
	public void OpenUI()
	{		
		mBG.SetAccelerationY(3.0f);
		super.OpenUI();
	}
	
	public void CloseUI()
	{		
		FadeOutUnit();
		super.CloseUI();
	}

}
