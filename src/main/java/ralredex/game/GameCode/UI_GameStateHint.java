/*
 * Flashes a short game-state banner, one frame of a hint sprite, that grows from nothing to full
 * size, stays for half a second, then shrinks away and hides. SetOrderType picks the frame and
 * OpenUI starts the grow. Check_IsOpenedUI starts the timer once full size is reached,
 * UpdateRunning closes after 500 ms, and Check_IsClosedUI hides the sprite when its scale is back
 * at 0. The same sprite is painted in every phase, so the animation is carried by its scale alone.
 */
package ralredex.game.GameCode;

import android.graphics.Canvas;

import ralredex.game.GameEngine.Frame.ControlManager;
import ralredex.game.GameEngine.Frame.GameMain;
import ralredex.game.GameEngine.Frame.GameState;
import ralredex.game.GameEngine.GameUI.GameUI;
import ralredex.game.GameEngine.Graphics.G2D.ScreenInfo;
import ralredex.game.GameEngine.Graphics.G2D.Sprite;
import ralredex.game.GameEngine.Time.Time;

public class UI_GameStateHint extends GameUI 
{
	/**
	 * Even codes choose a banner; the odd hide codes are accepted by SetOrderType but change no
	 * frame.
	 */
	final static int OderTo_ShowReady=0;
	final static int OutEvent_HideReady=1;
	
	final static int OderTo_ShowStart=2;
	final static int OutEvent_HideStart=3;
	
	final static int OderTo_ShowStageClear=4;
	final static int OutEvent_HideStageClear=5;
	
	final static int OderTo_ShowTimeUp=6;
	final static int OutEvent_HideTimeUp=7;
	
	Sprite mHint;
	int IntroType;
	
	/**
	 * Start time of the visible phase, set when the banner reaches full scale.
	 */
	long mTimeCouter;
	
	public UI_GameStateHint(GameMain GM, GameState GS)
	{
		super(GM, GS);
	}
	
	@Override
	protected void InitImageRec() 
	{
		mHint=new Sprite(GameMain.res.mHint);
	}

	@Override
	protected void InitUI() 
	{
		mHint.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_CENTER_H);
		mHint.GetPlayer().setPlaying(false);
	}


	@Override
	protected void PaintOpening(Canvas canvas, boolean isPaused) 
	{
		mHint.Paint(canvas, isPaused);
	}

	@Override
	protected void PaintRunning(Canvas canvas, boolean isPaused) 
	{
		mHint.Paint(canvas, isPaused);
	}

	@Override
	protected void PaintCloseing(Canvas canvas, boolean isPaused) 
	{
		mHint.Paint(canvas, isPaused);
	}

	@Override
	protected void UpdateRunning(boolean isPaused) 
	{
		long timeCur=Time.GetCurrentMilliSceond();
		// Timed from full scale rather than from OpenUI, so the grow animation does not eat into
		// the 500 ms.
		if(timeCur-mTimeCouter>500)
		{
			CloseUI();
		}
	}

	@Override
	protected void UpdateOpening(boolean isPaused) 
	{
		
	}

	@Override
	protected void UpdateCloseing(boolean isPaused) 
	{
		
	}

	public void Do_OutEvent(int eventId)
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
		boolean result=false;
		// Uses >= so a scale step that lands past 1 still counts as open.
		if(1<=mHint.getScale_x())
		{
			mTimeCouter=Time.GetCurrentMilliSceond();
			result=true;
		}
		return result;
	}

	@Override
	protected boolean Check_IsClosedUI() 
	{
		boolean result=false;
		if(0==mHint.getScale_x())
		{
			mHint.EndAutoScale();
			mHint.setVisible(false);
			result=true;
		}
		return result;
	}
	
	public void SetOrderType(int orderToType)
	{
		IntroType=orderToType;
		// ShowReady, ShowStart, ShowStageClear and ShowTimeUp map to frames 0 to 3, e.g.
		// SetOrderType(OderTo_ShowStart) shows frame 1.
		switch(orderToType)
		{
		case OderTo_ShowReady:
			mHint.setCurFrameID(0);
			break;
		case OutEvent_HideReady:
			
			break;
		case OderTo_ShowStart:
			mHint.setCurFrameID(1);
			break;
		case OutEvent_HideStart:
			
			break;
		case OderTo_ShowStageClear:
			mHint.setCurFrameID(2);
			break;
		case OutEvent_HideStageClear:
		
			break;
		case OderTo_ShowTimeUp:
			mHint.setCurFrameID(3);
			break;
		case OutEvent_HideTimeUp:
		
			break;
		}
	}
	
	public void OpenUI()
	{	
		mHint.setVisible(true);
		// Resets the scale to 0 each time, so a reopen always grows from nothing even if the last
		// close was cut short.
		mHint.SetScale(0,0);
		mHint.SetAutoScale(1, 1,10, 10);
		super.OpenUI();
	}
	
	public void CloseUI()
	{		
		// Ends any grow still running before starting the shrink, so the two scalings do not
		// compete.
		mHint.EndAutoScale();
		mHint.SetAutoScale(0, 0,10, 10);
		super.CloseUI();
	}
}
