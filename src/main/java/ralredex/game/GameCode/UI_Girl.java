/*
 * Guide-character dialog used for introductions, confirmations and error hints. SetIntoType
 * chooses the text and whether the screen behind dims to alpha 200; for the two confirmations it
 * also adds Yes and No buttons. OpenUI slides the girl from x=320 to x=90, and when she arrives
 * Check_IsOpenedUI starts a timer. UpdateRunning then closes some types after a few seconds, while
 * the others wait for a touch. CloseUI fades out the dim layer where one was used, slides her back
 * to 320 and removes the buttons; Check_IsClosedUI finishes when she is back.
 */
package ralredex.game.GameCode;

import android.graphics.Canvas;

import ralredex.game.GameEngine.Frame.ControlManager;
import ralredex.game.GameEngine.Frame.GameMain;
import ralredex.game.GameEngine.Frame.GameState;
import ralredex.game.GameEngine.GameUI.GameUI;
import ralredex.game.GameEngine.Graphics.G2D.Sprite;
import ralredex.game.GameEngine.Time.Time;

public class UI_Girl extends GameUI 
{
	//Describe IntroType:
	final static int IntroType_IntroSelf=0;
	final static int IntroType_IntroRank=1;
	final static int IntroType_IntroOption=2;
	final static int IntroType_IntroBank=3;
	final static int IntroType_ConfirmExitGame=4;
	final static int IntroType_Game_ConfirmBackToMenu=5;
	
	/**
	 * The hint codes continue the same numbering, so a single switch handles intros, confirmations
	 * and hints together.
	 */
	final static int WrongHint_Game_BetHint=6;
	final static int WrongHint_InputName=7;
	final static int WrongHint_InputNameWrong=8;
	
	Girl mGirl;
	DialogBox mDig;
	Sprite mBG;
	Sprite mBT_Yes;
	Sprite mBT_No;
	int IntroType;
	
	/**
	 * Time the girl reached her open position; the timeouts in UpdateRunning count from here.
	 */
	long mTimeCounter;
	
	
	/**
	 * Must run before the dialog reaches the running phase, where it is first painted. Each
	 * confirmation call adds two buttons, matched by the two removals in CloseUI.
	 */
	public void SetIntoType(int introType)
	{
		IntroType=introType;
		switch(IntroType)
		{
		case IntroType_IntroSelf:
			// Ending any fade still running first lets the dim restart from its current alpha
			// toward 200.
			mBG.EndAutoAlpha();
			mBG.SetAutoAlpha(200, 5);
			mDig.ChangeContent("WoW! Look, We got a guest here! I`m Sarah, I will teach you how to play this game! So Please Set the Option first, Do Not Forget Tell Me Your Name!", mDig.mRangeX);
			break;
		case IntroType_IntroRank:
			mDig.ChangeContent("This will Show the Rank!", mDig.mRangeX);
			break;
		case IntroType_IntroOption:
			mDig.ChangeContent("In this Scene, You can set Option. Click the button with your finger to change each Option, When you clicked <BACK> your new setting will be save. You can learn more about the game in <Help>", mDig.mRangeX);
			break;
		case IntroType_IntroBank:
			mDig.ChangeContent("Get into the bank! You can save your money into the bank, and can take it out!", mDig.mRangeX);
			break;
		case IntroType_ConfirmExitGame:
			mBG.EndAutoAlpha();
			mBG.SetAutoAlpha(200, 5);
			mDig.ChangeContent("Are you sure quit?", mDig.mRangeX);
			mDig.AddButton(mBT_Yes);
			mDig.AddButton(mBT_No);
			break;
		case IntroType_Game_ConfirmBackToMenu:
			mBG.EndAutoAlpha();
			mBG.SetAutoAlpha(200, 5);
			mDig.ChangeContent("Are you sure back to the MainMenu?", mDig.mRangeX);
			mDig.AddButton(mBT_Yes);
			mDig.AddButton(mBT_No);
			break;
		case WrongHint_Game_BetHint:
			mDig.ChangeContent("Please Bet First!", mDig.mRangeX);
			break;
		case WrongHint_InputName:
			mDig.ChangeContent("Please Input Your Name!", mDig.mRangeX);
			break;
		case WrongHint_InputNameWrong:
			mDig.ChangeContent("Please Input Right Name, Your name must make up of chars and numbers!", mDig.mRangeX);
			break;
		}
	}
	
	public UI_Girl(GameMain GM, GameState GS)
	{
		super(GM, GS);
		IntroType=IntroType_IntroSelf;
	}
	
	@Override
	protected void InitImageRec() 
	{
		mGirl=new Girl();
		mDig=new DialogBox(" ", 280, 13, 355, false);
		mBG=new Sprite(GameMain.res.mFadeBlack);
		mBT_Yes=new Sprite(GameMain.res.mDialog_Yes);
		mBT_No=new Sprite(GameMain.res.mDialog_No);
	}

	@Override
	protected void InitUI() 
	{
		mGirl.SetPos(320, 123);
		mBG.setAlpha(0);
	}

	@Override
	protected void PaintOpening(Canvas canvas, boolean isPaused) 
	{
		mBG.Paint(canvas, isPaused);
		mGirl.Paint(canvas, isPaused);
	}

	@Override
	protected void PaintRunning(Canvas canvas, boolean isPaused) 
	{
		mBG.Paint(canvas, isPaused);
		mGirl.Paint(canvas, isPaused);
		mDig.Paint(canvas, isPaused);
	}

	@Override
	protected void PaintCloseing(Canvas canvas, boolean isPaused) 
	{
		mBG.Paint(canvas, isPaused);
		mGirl.Paint(canvas, isPaused);
	}

	@Override
	protected void UpdateRunning(boolean isPaused) 
	{
		long timeCur=Time.GetCurrentMilliSceond();
		// Rank, bank and bet-hint messages close after 3000 ms and the option intro after 8000 ms;
		// all other types stay until touched.
		switch(IntroType)
		{
		case IntroType_IntroSelf:
			break;
		case IntroType_IntroRank:
			if(timeCur-mTimeCounter>3000)
				CloseUI();
			break;
		case IntroType_IntroOption:
			if(timeCur-mTimeCounter>8000)
				CloseUI();
			break;
		case IntroType_IntroBank:
			if(timeCur-mTimeCounter>3000)
				CloseUI();
			break;
		case IntroType_ConfirmExitGame:
			break;
		case IntroType_Game_ConfirmBackToMenu:
			break;
		case WrongHint_Game_BetHint:
			if(timeCur-mTimeCounter>3000)
				CloseUI();
			break;
		case WrongHint_InputName:
			break;
		case WrongHint_InputNameWrong:
			break;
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

	@Override
	protected void ProcControlOpening(ControlManager CM, float x, float y)
	{
		// A touch while she is still sliding in closes only the four intro types; confirmations
		// and hints ignore it.
		switch(IntroType)
		{
		case IntroType_IntroSelf:
			CloseUI();
			break;
		case IntroType_IntroRank:
			CloseUI();
			break;
		case IntroType_IntroOption:
			CloseUI();
			break;
		case IntroType_IntroBank:
			CloseUI();
			break;
		}
	}

	@Override
	protected void ProcControlCloseing(ControlManager CM, float x, float y)
	{
		
	}

	@Override
	protected void ProcControlRunning(ControlManager CM, float x, float y)
	{
		switch(IntroType)
		{
		case IntroType_IntroSelf:
			CloseUI();
			break;
		case IntroType_IntroRank:
			CloseUI();
			break;
		case IntroType_IntroOption:
			CloseUI();
			break;
		case IntroType_IntroBank:
			CloseUI();
			break;
		case IntroType_ConfirmExitGame:
			// Acts only when the control manager reports a click, then tests the touch against the
			// two button areas.
			if(CM.IsClick())
			{
				if(mDig.Check_IsTouchInButton1Area(x, y))
				{
					// Skips the exit while a message with code 1 is still queued on the UI
					// handler. After exiting, touch input is switched off so no further taps
					// arrive.
					if(!mGameMain.mUIHandler.hasMessages(1))
					{
						GameMain.res.PlaySFX(GR.SFX_CONFIRM);
						ExitGame();
						CM.SetTouchSwitch(false);
					}
				}
				else if(mDig.Check_IsTouchInButton2Area(x, y))
				{
					GameMain.res.PlaySFX(GR.SFX_CONFIRM);
					CloseUI();
				}
			}
			break;
		case IntroType_Game_ConfirmBackToMenu:
			if(CM.IsClick())
			{
				if(mDig.Check_IsTouchInButton1Area(x, y))
				{
					GameMain.res.PlaySFX(GR.SFX_CONFIRM);
					// Yes hands control to a game-state change instead of closing this dialog.
					mGameMain.SetGameState(4,true,10);
				}
				else if(mDig.Check_IsTouchInButton2Area(x, y))
				{
					GameMain.res.PlaySFX(GR.SFX_CONFIRM);
					CloseUI();
				}
			}
			break;
		case WrongHint_Game_BetHint:
			CloseUI();
			break;
		case WrongHint_InputName:
			CloseUI();
			break;
		case WrongHint_InputNameWrong:
			CloseUI();
			break;
		}
	}

	@Override
	protected boolean Check_IsOpenedUI() 
	{
		boolean result=false;
		// Counts as open once the slide has stopped at or left of x=90.
		if(!mGirl.mBody.GetAutoMove() && mGirl.mBody.GetPosX()<=90)
		{
			mTimeCounter=Time.GetCurrentMilliSceond();
			result=true;
		}
		return result;
	}

	@Override
	protected boolean Check_IsClosedUI() 
	{
		boolean result=false;
		// Counts as closed once the slide has stopped at or right of x=320. The dim layer is
		// forced to alpha 0 even if its fade had not finished.
		if(!mGirl.mBody.GetAutoMove() && 320<=mGirl.mBody.GetPosX())
		{
			mBG.EndAutoAlpha();
			mBG.setAlpha(0);
			result=true;
		}
		return result;
	}
	
	public void CloseUI()
	{
		// Only the types that dimmed the screen fade it back out; the others never raised its
		// alpha.
		switch(IntroType)
		{
		case IntroType_IntroSelf:
			mBG.EndAutoAlpha();
			mBG.SetAutoAlpha(0, 5);
			break;
		case IntroType_ConfirmExitGame:
			mBG.EndAutoAlpha();
			mBG.SetAutoAlpha(0, 5);
			break;
		case IntroType_Game_ConfirmBackToMenu:
			mBG.EndAutoAlpha();
			mBG.SetAutoAlpha(0, 5);
			break;
		}
		
		
		mGirl.SetAutoMove(320, 123, 20, 0);
		// The two removals match the two buttons added for the confirmation types.
		mDig.RemoveButton();
		mDig.RemoveButton();
		
		super.CloseUI();
	}
	
	public void OpenUI()
	{		
		mGirl.SetAutoMove(90, 123, 20, 0);
		super.OpenUI();
	}
	
	public void ExitGame()
	{
		
	}
	
	public void Done_HintAction(int type)
	{
		
	}
}
