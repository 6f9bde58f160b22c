/*
 * Runs one timed stage of a claw-grabbing game. It builds the stage's mines from Layout tables,
 * drives a Claw through a per-frame update, and turns each catch into money, a combo count and
 * pickup items. InitImageRec and InitUI create and place the sprites once, and Create resets
 * everything for the stage held in mStageId and leaves the scene paused. Each frame, UpdateRunning
 * calls Update, which refreshes the HUD, claw, thief mouse and mine motion until time runs out or
 * no useful mine is left, then raises a clear or time-up event. Touches go through
 * ProcControlRunning, and the claw reports back through the event override built in CreatClaw,
 * which shares the money, combo and item fields with the rest of the class.
 */
package ralredex.game.GameCode;

import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import ralredex.game.GameEngine.Frame.ControlManager;
import ralredex.game.GameEngine.Frame.GameMain;
import ralredex.game.GameEngine.Frame.GameState;
import ralredex.game.GameEngine.GameUI.GameUI;
import ralredex.game.GameEngine.Graphics.G2D.ScreenInfo;
import ralredex.game.GameEngine.Graphics.G2D.Sprite;
import ralredex.game.GameEngine.Time.TimeCounter;
import ralredex.game.GameEngine.Tools.Number;
import ralredex.game.GameEngine.Tools.StringSP;
import ralredex.game.GameEngine.Tools.Tools_Math;

public class Scene extends GameUI
{
	/**
	 * Event codes passed to Do_OutEvent when a stage ends; Update sends StageClear or TimeUp, and
	 * the body here does nothing with them.
	 */
	final static int OutEvent_StageClear = 0 ;
	final static int OutEvent_TimeUp = 1 ;
	final static int OutEvent_Pasue = 2 ;

	/**
	 * Characters the StringSP number texts may use; each maps, in this order, to a glyph of the
	 * number image strip.
	 */
	static public final char[] NumberCharList =
	{
		'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
	} ;

	/**
	 * Indexes into mIsHaveItem. Item 3 raises diamond pay but has no icon, and the magic icon
	 * shows item 0.
	 */
	final static int ITEM_ROCK_VALUE = 0 ;
	final static int ITEM_BOMB = 1 ;
	final static int ITEM_SPEED = 2 ;
	final static int ITEM_DIA_VALUE = 3 ;
	final static int ITEM_LUCKLY = 4 ;

	/**
	 * Stage length given to the TimeCounter; UpdateTime divides the remaining time by 1000 to show
	 * whole seconds, so 60000 shows as 60.
	 */
	final static long STAGE_TIME = 60000 ;
	/**
	 * One flag per item index above; the bomb flag goes with mBombNumber and is cleared when that
	 * count reaches zero.
	 */
	boolean[] mIsHaveItem = new boolean[5] ;

	Sprite mScene_BG ;
	Sprite mScene_Pull ;
	Sprite mBlaste ;
	StringSP mAddMoneyHint ;
	Sprite mMouse ;
	Sprite mComBo ;
	StringSP mComboNumber ;

	/**
	 * Digit sprites for HUD numbers; each array's length is the most digits that number can show,
	 * 3 for time, 6 for money and 2 for the stage.
	 */
	Sprite[] mSSP_TimeCounet ;
	Sprite[] mSSP_MoneyCur ;
	Sprite[] mSSP_MoneyNeed ;
	Sprite[] mSSP_HintGetMoney ;
	Sprite[] mSSP_StageID ;

	int mBombNumber = 0 ;
	Sprite mIconBomb ;
	Sprite mIconBombNumber ;
	Sprite mIconSpeed ;
	Sprite mIconMagic ;
	Sprite mIconLuckly ;

	/**
	 * Built by CreatClaw as an anonymous subclass whose event handler settles each catch.
	 */
	Claw mClawHand ;
	int mStageId = 0 ;
	/**
	 * Mines of the current stage, indexed by the claw's mThingID; Create clears and refills it,
	 * and caught mines stay in the list marked not useful rather than being removed.
	 */
	List<Mine> gMine_Unit = new ArrayList<Mine>( 30 ) ;

	int mCurMoney ;
	/**
	 * Carries over between stages; from stage index 4 on, Create scales the previous value instead
	 * of reading a table.
	 */
	int mTargetMoney ;

	TimeCounter mTimeCounter = new TimeCounter( STAGE_TIME ) ;
	/**
	 * False whenever the scene is paused. It gates touch input and the stage update, and is passed
	 * inverted as the pause flag to the HUD, icon and claw sprites so they freeze while not
	 * running.
	 */
	boolean mRun = false ;
	/**
	 * Count of consecutive paying catches; from stage index 9 on it also multiplies each gain.
	 */
	int mComboCounter = 0 ;

	public Scene( GameMain ga , GameState st )
	{
		super( ga , st ) ;

	}

	public void Do_OutEvent( int eventType )
	{

	}

	@Override
	protected boolean Check_IsClosedUI()
	{
		return true ;
	}

	@Override
	protected boolean Check_IsOpenedUI()
	{
		return true ;
	}

	/**
	 * Creates every sprite and text once. InitUI then sets animation state and positions, and
	 * CreatClaw runs last so the claw exists before Create resets it.
	 */
	@Override
	protected void InitImageRec()
	{
		mScene_BG = new Sprite( GameMain.res.mMatch_BG ) ;
		mScene_Pull = new Sprite( GameMain.res.mMatch_Pull ) ;
		mBlaste = new Sprite( GameMain.res.mMine_BlasterEffect ) ;

		mAddMoneyHint = new StringSP( " " , GameMain.res.mNumber_Color , NumberCharList ) ;
		mAddMoneyHint.SetEachCharPos( mAddMoneyHint.GetStringPosFor( 0 , ( ScreenInfo.Scale_X * 426 ) , ( ScreenInfo.Scale_Y * 68 ) , 120 , 1 , 1 ) ) ;
		mAddMoneyHint.SetVisibly( false ) ;

		mMouse = new Sprite( GameMain.res.mMine_Mouse ) ;
		mMouse.GetPlayer().setPlaying( false ) ;
		mMouse.GetPlayer().setDelayFrame( 2 ) ;
		mMouse.setVisible( false ) ;

		mComBo = new Sprite( GameMain.res.mMatch_Combo ) ;
		mComBo.setVisible( false ) ;

		mComboNumber = new StringSP( "0" , GameMain.res.mNumber_Color , NumberCharList ) ;
		mComboNumber.SetEachCharPos( mComboNumber.GetStringPosFor( 0 , 0 , 0 , 50 , 1 , 1 ) ) ;
		mComboNumber.SetVisibly( false ) ;

		mSSP_TimeCounet = new Sprite[3] ;
		mSSP_MoneyCur = new Sprite[6] ;
		mSSP_MoneyNeed = new Sprite[6] ;
		mSSP_HintGetMoney = new Sprite[4] ;
		mSSP_StageID = new Sprite[2] ;

		for ( int i = 0; i < 2; i++ )
		{
			mSSP_StageID[i] = new Sprite( GameMain.res.mNumber_White ) ;
		}
		for ( int i = 0; i < 3; i++ )
		{
			mSSP_TimeCounet[i] = new Sprite( GameMain.res.mNumber_White ) ;
		}
		for ( int i = 0; i < 4; i++ )
		{
			mSSP_HintGetMoney[i] = new Sprite( GameMain.res.mNumber_Color ) ;
		}

		for ( int i = 0; i < 6; i++ )
		{
			mSSP_MoneyCur[i] = new Sprite( GameMain.res.mNumber_Color ) ;
			mSSP_MoneyNeed[i] = new Sprite( GameMain.res.mNumber_Color ) ;
		}

		mIconBomb = new Sprite( GameMain.res.mMatch_IconBomb ) ;
		mIconSpeed = new Sprite( GameMain.res.mMatch_IconSpeed ) ;
		mIconMagic = new Sprite( GameMain.res.mMatch_IconMagic ) ;
		mIconLuckly = new Sprite( GameMain.res.mMatch_IconLuckly ) ;
		mIconBombNumber = new Sprite( GameMain.res.mNumber_White ) ;

		CreatClaw() ;

	}

	/**
	 * Digit sprites are stopped so each holds the fixed frame that Number picks for it instead of
	 * animating.
	 */
	@Override
	protected void InitUI()
	{
		for ( int i = 0; i < 2; i++ )
		{
			mSSP_StageID[i].GetPlayer().setPlaying( false ) ;

		}
		for ( int i = 0; i < 3; i++ )
		{
			mSSP_TimeCounet[i].GetPlayer().setPlaying( false ) ;
		}
		for ( int i = 0; i < 4; i++ )
		{
			mSSP_HintGetMoney[i].GetPlayer().setPlaying( false ) ;
		}
		for ( int i = 0; i < 6; i++ )
		{
			mSSP_MoneyCur[i].GetPlayer().setPlaying( false ) ;
			mSSP_MoneyNeed[i].GetPlayer().setPlaying( false ) ;
		}
		mIconBombNumber.GetPlayer().setPlaying( false ) ;

		mScene_Pull.setVisible( false ) ;
		mScene_Pull.SetPosWithScale( 436 , 8 ) ;
		mBlaste.GetPlayer().setPlaying( false ) ;
		// The blast plays once with no loop, which lets UpdateBlaste hide it as soon as the
		// animation stops.
		mBlaste.GetPlayer().setLoop( false ) ;
		mBlaste.GetPlayer().setDelayFrame( 4 ) ;
		mBlaste.setVisible( false ) ;

		mIconBomb.SetPosWithScale( 322 , 75 ) ;
		mIconBombNumber.SetPosWithScale( 340 , 95 ) ;
		mIconSpeed.SetPosWithScale( 747 , 68 ) ;
		mIconMagic.SetPosWithScale( 783 , 68 ) ;
		mIconLuckly.SetPosWithScale( 819 , 68 ) ;

	}

	@Override
	protected void PaintCloseing( Canvas canvas , boolean isPause )
	{

	}

	@Override
	protected void PaintOpening( Canvas canvas , boolean isPause )
	{

	}

	/**
	 * Draw order sets the layering: background and HUD first, then mines, claw, thief mouse, money
	 * hint and combo label on top.
	 */
	@Override
	protected void PaintRunning( Canvas canvas , boolean isPause )
	{
		int size = gMine_Unit.size() ;

		mScene_BG.Paint( canvas , !mRun ) ;
		mScene_Pull.Paint( canvas , !mRun ) ;
		mBlaste.Paint( canvas , !mRun ) ;
		mIconBomb.Paint( canvas , !mRun ) ;
		mIconBombNumber.Paint( canvas , !mRun ) ;

		mIconSpeed.Paint( canvas , !mRun ) ;
		mIconMagic.Paint( canvas , !mRun ) ;
		mIconLuckly.Paint( canvas , !mRun ) ;

		Number.ShowNumber( canvas , isPause , 3 , mSSP_TimeCounet ) ;
		Number.ShowNumber( canvas , isPause , 6 , mSSP_MoneyCur ) ;
		Number.ShowNumber( canvas , isPause , 6 , mSSP_MoneyNeed ) ;
		Number.ShowNumber( canvas , isPause , 2 , mSSP_StageID ) ;

		// Mines get the real pause flag, so they keep animating while mRun is false unless the
		// game itself is paused.
		for ( int i = 0; i < size; i++ )
		{
			gMine_Unit.get( i ).Paint( canvas , isPause ) ;
		}
		mClawHand.Paint( canvas , !mRun ) ;

		mMouse.Paint( canvas , isPause ) ;
		mAddMoneyHint.ShowString( canvas , isPause ) ;

		mComBo.Paint( canvas , isPause ) ;
		mComboNumber.ShowString( canvas , isPause ) ;

	}

	@Override
	protected void ProcControlCloseing( ControlManager controlManager , float x , float y )
	{

	}

	@Override
	protected void ProcControlOpening( ControlManager controlManager , float x , float y )
	{

	}

	/**
	 * A touch-down only acts while mRun is true. While the claw carries a catch back, a touch
	 * spends a bomb if one is available; at any other time it calls Shoot.
	 */
	@Override
	protected void ProcControlRunning( ControlManager mcont , float x , float y )
	{
		if ( mRun )
		{
			if ( mcont.mMotionEvent.getAction() == MotionEvent.ACTION_DOWN )
			{
				if ( ( mClawHand.mIsHoldThing ) && ( mClawHand.mIsBacking ) )
				{
					// Blowing up the held mine marks it not useful so Backed pays nothing for it,
					// and clears mIsHoldThing before Back so the claw returns empty.
					if ( ( mIconBomb.isVisible() ) && ( mClawHand.mIsBacking ) && ( mIsHaveItem[ITEM_BOMB] ) && ( 0 < mBombNumber ) && ( mClawHand.mIsHoldThing ) )
					{
						Mine tMine = gMine_Unit.get( mClawHand.mThingID ) ;
						CreatBlaste( tMine.mMine.GetCenterX() , tMine.mMine.GetCenterY() ) ;

						tMine.mIsUesful = false ;
						tMine.mMine.setVisible( false ) ;
						tMine.mMine.SetSpeed( 0 , 0 ) ;

						mClawHand.mIsHoldThing = false ;
						mBombNumber-- ;

						// Spending the last bomb clears the flag, which hides the bomb icon on the
						// next UpdateBombIcon.
						if ( mBombNumber == 0 )
						{
							mIsHaveItem[ITEM_BOMB] = false ;
						}
						mClawHand.Back() ;
					}
				} else
				{
					mClawHand.Shoot() ;
				}
			}
		}

	}

	@Override
	protected void UpdateCloseing( boolean isPause )
	{

	}

	@Override
	protected void UpdateOpening( boolean isPause )
	{

	}

	@Override
	protected void UpdateRunning( boolean isPause )
	{
		Update( isPause ) ;

	}

	/**
	 * Claw events come back through this override, which updates scene state first and calls the
	 * Claw's own handler last.
	 */
	void CreatClaw()
	{
		mClawHand = new Claw()
		{
			public void Do_OutEvent( int event )
			{
				// A miss resets the combo and shows the zero at screen centre.
				if ( event == OutEventType_CatchNULL )
				{
					SetCombo( 0 , ScreenInfo.SCREEN_CENTER_W , ScreenInfo.SCREEN_CENTER_H ) ;
				}

				if ( event == OutEventType_CatchMine )
				{
					gMine_Unit.get( mThingID ).mIsBeHolding = true ;
					gMine_Unit.get( mThingID ).mMine.SetCenterPos( mClaw.GetCenterX() , mClaw.GetCenterY() ) ;
					float spx ;
					float spy ;
					// The pull-back speed is the mine's own mSpeed, or the claw's shot speed while
					// the speed item is held. It is split along mDegree, with sin for x and cos
					// for y, and negated so the claw heads back toward its pivot.
					if ( mIsHaveItem[ITEM_SPEED] )
					{
						spx = (float)( mShootSpeed * Math.sin( mDegree ) ) ;
						spy = (float)( mShootSpeed * Math.cos( mDegree ) ) ;
					} else
					{
						spx = (float)( gMine_Unit.get( mThingID ).mSpeed * Math.sin( mDegree ) ) ;
						spy = (float)( gMine_Unit.get( mThingID ).mSpeed * Math.cos( mDegree ) ) ;
					}

					mClaw.SetSpeed( -spx , -spy ) ;
					mScene_Pull.SetFlashFix( 5 , 0 , false ) ;
				}

				// Grabbing a bomb mine resets the combo and plays a blast at the mine.
				if ( event == OutEventType_CatchBomb )
				{
					SetCombo( 0 , gMine_Unit.get( mThingID ).mMine.GetCenterX() , gMine_Unit.get( mThingID ).mMine.GetCenterY() ) ;

					CreatBlaste( gMine_Unit.get( mThingID ).mMine.GetCenterX() , gMine_Unit.get( mThingID ).mMine.GetCenterY() ) ;
				}

				// Shoot and Back start the pull sprite flashing; Backed ends it.
				if ( event == OutEventType_Shoot )
				{
					mScene_Pull.SetFlashFix( 5 , 5 , false ) ;

				}

				if ( event == OutEventType_Back )
				{
					mScene_Pull.SetFlashFix( 5 , 5 , false ) ;

				}

				if ( event == OutEventType_Backed )
				{
					mScene_Pull.EndFlash() ;

					// Only a held mine is settled. It is parked hidden at the claw pivot and
					// stopped, then paid only if it is still useful, so a mine blown up on the way
					// back gives nothing.
					if ( mIsHoldThing )
					{
						gMine_Unit.get( mThingID ).mMine.SetCenterPos( mClawHand.mCirMove.mCenterX , mClawHand.mCirMove.mCenterY ) ;
						gMine_Unit.get( mThingID ).mMine.setVisible( false ) ;
						gMine_Unit.get( mThingID ).mMine.SetSpeed( 0 , 0 ) ;
						if ( gMine_Unit.get( mThingID ).mIsUesful )
						{
							// tMoney keeps the money from before this catch so the gain can be
							// measured afterwards.
							int tMoney = mCurMoney ;
							GameMain.res.PlaySFX( GR.SFX_GETITEM ) ;

							// Rocks reset the combo. The rock-value item triples their value.
							if ( ( gMine_Unit.get( mThingID ).mMineType == Layout.ROCK_B ) || ( gMine_Unit.get( mThingID ).mMineType == Layout.ROCK_M ) || ( ( gMine_Unit.get( mThingID ).mMineType == Layout.ROCK_S ) ) )
							{
								SetCombo( 0 , gMine_Unit.get( mThingID ).mMine.GetCenterX() , gMine_Unit.get( mThingID ).mMine.GetCenterY() ) ;

								if ( mIsHaveItem[ITEM_ROCK_VALUE] )
								{
									mCurMoney += ( gMine_Unit.get( mThingID ).mValue * 3 ) ;
								} else
								{
									mCurMoney += gMine_Unit.get( mThingID ).mValue ;
								}
							} else
							if ( gMine_Unit.get( mThingID ).mMineType == Layout.PACK )
							{
								// Packs raise the combo. With the luck item they pay a flat 2000;
								// otherwise a roll picks a bomb, the speed item or a random sum,
								// and any other roll result gives nothing.
								SetCombo( mComboCounter + 1 , gMine_Unit.get( mThingID ).mMine.GetCenterX() , gMine_Unit.get( mThingID ).mMine.GetCenterY() ) ;
								if ( mIsHaveItem[ITEM_LUCKLY] )
								{
									mCurMoney += 2000 ;
								} else
								{
									int gettype = Tools_Math.Roll( 0 , 3 ) ;
									if ( gettype == 0 )
									{
										mIsHaveItem[ITEM_BOMB] = true ;
										mBombNumber++ ;
										// The bomb count is capped at 4.
										if ( 4 < mBombNumber )
										{
											mBombNumber = 4 ;
										}
									}
									if ( gettype == 1 )
									{
										mIsHaveItem[ITEM_SPEED] = true ;
									}
									if ( gettype == 2 )
									{
										mCurMoney += Tools_Math.Roll( 1 , 999 ) ;

									}
								}

							} else
							if ( gMine_Unit.get( mThingID ).mMineType == Layout.DIAMOND )
							{
								// Diamonds raise the combo; the diamond item replaces their own
								// value with a flat 1200.
								SetCombo( mComboCounter + 1 , gMine_Unit.get( mThingID ).mMine.GetCenterX() , gMine_Unit.get( mThingID ).mMine.GetCenterY() ) ;

								if ( mIsHaveItem[ITEM_DIA_VALUE] )
								{
									mCurMoney += 1200 ;
								} else
								{
									mCurMoney += gMine_Unit.get( mThingID ).mValue ;

								}
							} else
							if ( gMine_Unit.get( mThingID ).mMineType == Layout.MOUSE )
							{
								// The mouse pays nothing and resets the combo; it releases the thief
								// instead.
								SetCombo( 0 , gMine_Unit.get( mThingID ).mMine.GetCenterX() , gMine_Unit.get( mThingID ).mMine.GetCenterY() ) ;
								CreatMouse() ;

							} else
							{
								// Any other type raises the combo and pays its own value.
								SetCombo( mComboCounter + 1 , gMine_Unit.get( mThingID ).mMine.GetCenterX() , gMine_Unit.get( mThingID ).mMine.GetCenterY() ) ;
								mCurMoney += gMine_Unit.get( mThingID ).mValue ;
							}

							// Only a gain is shown. From stage index 9 on, the gain is multiplied
							// by the combo and added again: a 500 gain at combo 3 adds 1500 more,
							// and the hint shows 2000. Rocks and mice set the combo to 0, so they
							// get no bonus.
							if ( mCurMoney > tMoney )
							{
								if ( 9 <= mStageId )
								{
									int add = (int)( (float)( mCurMoney - tMoney ) * mComboCounter ) ;
									mCurMoney += add ;

								}

								ShowAddMoneyHint( String.valueOf( mCurMoney - tMoney ) ) ;

							}

						}
						// Cleared for every held mine, paid or not, so Check_IsNoMine and later
						// catches skip it.
						gMine_Unit.get( mThingID ).mIsUesful = false ;
						gMine_Unit.get( mThingID ).mIsBeHolding = false ;
					}
				}
				super.Do_OutEvent( event ) ;
			}
		} ;

	}

	/**
	 * Rolls types and returns only when one matches an entry among the first seven of the stage's
	 * enabled list; the loop has no other exit.
	 */
	int GetRandomType( int stageid )
	{
		boolean ok = false ;
		int type ;
		while ( true )
		{
			ok = false ;
			type = Tools_Math.Roll( 0 , 11 ) ;

			for ( int i = 0; i < 7; i++ )
			{
				if ( type == Layout.gMineRandomEnableType[stageid][i] )
				{
					ok = true ;
					break ;
				}
			}
			if ( ok )
			{
				break ;
			}
		}
		return type ;
	}

	/**
	 * Call before each stage with mStageId set. The scene ends paused, and mCurMoney, the bomb
	 * count and any item flags not cleared at stage end carry over.
	 */
	public void Create()
	{
		mAddMoneyHint.SetFadeOutNow() ;
		mBlaste.setVisible( false ) ;
		mBlaste.GetPlayer().setPlaying( false ) ;
		mBlaste.setCurFrameID( 0 ) ;

		mMouse.setVisible( false ) ;
		mMouse.SetSpeedX( 0 ) ;
		mMouse.SetCenterPosWithScale( 427 , 98 ) ;
		mMouse.GetPlayer().setPlaying( false ) ;

		mIconSpeed.SetPosWithScale( 747 , 68 ) ;
		mIconMagic.SetPosWithScale( 783 , 68 ) ;
		mIconLuckly.SetPosWithScale( 819 , 68 ) ;
		mIconBombNumber.setVisible( false ) ;

		// Stage indexes above 3 cycle through layouts 3 to 8: index 9 gives ((9-3)%6)+3 = 3, and
		// index 10 gives 4.
		int stageLayoutID = mStageId ;
		if ( stageLayoutID > 3 )
		{
			stageLayoutID = ( ( stageLayoutID - 3 ) % 6 ) + 3 ;
		}

		gMine_Unit.clear() ;
		for ( int i = 0; i < Layout.gStageMine_Number[stageLayoutID]; i++ )
		{
			// Layout types outside 0 to RANDOM place no mine. RANDOM means a random type taken from
			// the stage's enabled list.
			if ( ( Layout.gStageMine_Layout[stageLayoutID][i][3] < 0 ) || ( Layout.gStageMine_Layout[stageLayoutID][i][3] > Layout.RANDOM ) )
			{
				continue ;
			}

			int type ;
			if ( Layout.gStageMine_Layout[stageLayoutID][i][3] == Layout.RANDOM )
			{
				type = GetRandomType( stageLayoutID ) ;
			} else
			{
				type = Layout.gStageMine_Layout[stageLayoutID][i][3] ;
			}

			Mine tMine =
					new Mine( type , Layout.gStageMine_Layout[stageLayoutID][i][0] , Layout.gStageMine_Layout[stageLayoutID][i][1] ) ;
			gMine_Unit.add( tMine ) ;

		}

		// The first four targets come from a table. Later ones grow from the previous stage's
		// target, 1.4 times through index 9 and 1.2 times after, so 1000 becomes 1400. This relies
		// on Create running stage by stage in order.
		if ( mStageId < 4 )
		{
			mTargetMoney = Layout.gStageMoney_Need[mStageId] ;
		} else
		if ( mStageId < 10 )
		{
			mTargetMoney = (int)( mTargetMoney * 1.4f ) ;
		} else
		{
			mTargetMoney = (int)( mTargetMoney * 1.2f ) ;

		}
		// Reset then Init restarts the counter at the full stage time; UpdateTime below starts it,
		// and the final Pause holds it.
		mTimeCounter.Reset() ;

		mTimeCounter.Init( STAGE_TIME ) ;
		mClawHand.Reset() ;

		// Runs one claw update against the new mine list before play begins.
		mClawHand.Update( gMine_Unit , false ) ;

		UpdateTime() ;
		UpdateCurMoney() ;
		UpdateTargetMoney() ;
		UpdateBombIcon() ;

		// The stage number shown is one more than mStageId.
		Number.SetNumberPosWithScale( mStageId + 1 , mSSP_StageID , 2 , 113 , 78 , 19 , 0 , true ) ;

		// 沒有開始之前不能玩
		Pause() ;

	}

	/**
	 * Starts the counter on first use, then shows the remaining whole seconds, truncated: 12999 ms
	 * remaining shows 12.
	 */
	void UpdateTime()
	{
		if ( !mTimeCounter.Check_IsCounting() )
		{
			mTimeCounter.Start() ;
		}

		mTimeCounter.Update() ;
		Number.SetNumberPosWithScale(
				(int)( mTimeCounter.Get_RemainTime() / 1000 ) , mSSP_TimeCounet , 3 , 216 , 78 , 20 , 0 , true ) ;

	}

	void UpdateCurMoney()
	{
		Number.SetNumberPosWithScale( mCurMoney , mSSP_MoneyCur , 6 , 525 , 78 , 19 , 0 , true ) ;

	}

	void UpdateTargetMoney()
	{
		Number.SetNumberPosWithScale( mTargetMoney , mSSP_MoneyNeed , 6 , 635 , 78 , 19 , 0 , true ) ;

	}

	/**
	 * Matches the HUD icons to mIsHaveItem; the bomb number sprite uses the bomb count as its
	 * frame, so 3 bombs show frame 3.
	 */
	void UpdateBombIcon()
	{
		if ( mIsHaveItem[ITEM_BOMB] )
		{
			mIconBomb.setVisible( true ) ;
			mIconBombNumber.setVisible( true ) ;

			mIconBombNumber.setCurFrameID( mBombNumber ) ;
		} else
		{
			mIconBomb.setVisible( false ) ;
			mIconBombNumber.setVisible( false ) ;
		}
		if ( mIsHaveItem[ITEM_SPEED] )
		{
			mIconSpeed.setVisible( true ) ;
		} else
		{
			mIconSpeed.setVisible( false ) ;
		}

		if ( mIsHaveItem[ITEM_ROCK_VALUE] )
		{
			mIconMagic.setVisible( true ) ;
		} else
		{
			mIconMagic.setVisible( false ) ;
		}

		if ( mIsHaveItem[ITEM_LUCKLY] )
		{
			mIconLuckly.setVisible( true ) ;
		} else
		{
			mIconLuckly.setVisible( false ) ;
		}

	}

	void Pause()
	{
		mRun = false ;
		mTimeCounter.Pause() ;
	}

	void UnPause()
	{
		mRun = true ;
		mTimeCounter.Resume() ;
	}

	boolean Check_IsTimeEnd()
	{
		return ( 0 >= mTimeCounter.Get_RemainTime() ) ;
	}

	public boolean CheckIsWin()
	{
		return ( mCurMoney >= mTargetMoney ) ;
	}

	/**
	 * True when no mine that has a sprite is still useful. This includes an empty list, so a stage
	 * with no mines ends on its first running update.
	 */
	boolean Check_IsNoMine()
	{
		boolean finish = true ;
		for ( int i = 0; i < gMine_Unit.size(); i++ )
		{
			if ( gMine_Unit.get( i ).mMine != null )
			{
				if ( gMine_Unit.get( i ).mIsUesful )
				{
					finish = false ;
				}
			}
		}
		return finish ;
	}

	/**
	 * Shows and plays the single blast sprite at a point; a second blast reuses and moves the same
	 * sprite.
	 */
	void CreatBlaste( float px , float py )
	{
		mBlaste.setVisible( true ) ;
		mBlaste.GetPlayer().setPlaying( true ) ;
		mBlaste.SetCenterPos( px , py ) ;

		// 炸藥引爆音效
		GameMain.res.PlaySFX( GR.SFX_BOMB ) ;

	}

	/**
	 * Hides the blast once its non-looping animation has stopped.
	 */
	void UpdateBlaste()
	{
		if ( mBlaste != null )
		{
			if ( !mBlaste.GetPlayer().isPlaying() )
			{
				mBlaste.setVisible( false ) ;
			}
		}
	}

	/**
	 * The end check runs before the frame's updates, so the stage ends on the first frame where
	 * time is up or every mine is gone.
	 */
	void Update( boolean paused )
	{
		if ( !paused )
		{
			if ( mRun )
			{
				if ( ( !Check_IsTimeEnd() ) && ( !Check_IsNoMine() ) )
				{
					UpdateTime() ;
					UpdateCurMoney() ;
					UpdateTargetMoney() ;
					UpdateAddMoneyHint() ;
					UpdateMouse() ;
					mClawHand.Update( gMine_Unit , false ) ;
					UpdateBlaste() ;
					UpdateBombIcon() ;

				} else
				{
					// Speed, rock and luck items last one stage; the bomb count and the diamond
					// item carry over.
					mIsHaveItem[ITEM_SPEED] = false ;
					mIsHaveItem[ITEM_ROCK_VALUE] = false ;
					mIsHaveItem[ITEM_LUCKLY] = false ;

					Pause() ;
					if ( CheckIsWin() )
					{
						// mStageId advances before the clear event so the next Create builds the
						// next stage.
						mStageId++ ;
						Do_OutEvent( OutEvent_StageClear ) ;
					} else
					{
						Do_OutEvent( OutEvent_TimeUp ) ;
					}

				}
			}

			// Runs whenever the game is not paused, even with mRun false. Each mine's collision
			// circle moves to its sprite centre, held mines follow the claw, and moving mines
			// bounce.
			for ( int i = 0; i < gMine_Unit.size(); i++ )
			{
				gMine_Unit.get( i ).mCir.SetCircularity(
						gMine_Unit.get( i ).mMine.GetCenterX() ,
						gMine_Unit.get( i ).mMine.GetCenterY() ,
						gMine_Unit.get( i ).mCir.mR ) ;
				if ( gMine_Unit.get( i ).mIsBeHolding )
				{
					gMine_Unit.get( i ).mMine.SetCenterPos( mClawHand.mClaw.GetCenterX() , mClawHand.mClaw.GetCenterY() ) ;
				} else
				if ( gMine_Unit.get( i ).mIsMoving )
				{
					if ( gMine_Unit.get( i ).mIsMoveLeft )
					{
						// Moving mines bounce between x 80 and x 780 (scaled). Mice
						// switch animation frames to face the new direction.
						if ( gMine_Unit.get( i ).mMine.GetCenterX() < ( 80 * ScreenInfo.Scale_X ) )
						{
							gMine_Unit.get( i ).mIsMoveLeft = false ;
							gMine_Unit.get( i ).mMine.SetSpeedXWithScale( 3 ) ;
							if ( ( gMine_Unit.get( i ).mMineType == Layout.MOUSE ) || ( gMine_Unit.get( i ).mMineType == Layout.MOUSE_TNT ) )
							{
								gMine_Unit.get( i ).mMine.GetPlayer().SetPlayID( 2 , 3 ) ;
							}

						}
					}

					// This is a separate if, so a mine that just turned right is tested against
					// the right edge in the same frame.
					if ( !gMine_Unit.get( i ).mIsMoveLeft )
					{
						if ( gMine_Unit.get( i ).mMine.GetCenterX() > ( 780 * ScreenInfo.Scale_X ) )
						{
							gMine_Unit.get( i ).mIsMoveLeft = true ;
							gMine_Unit.get( i ).mMine.SetSpeedXWithScale( -3 ) ;
							if ( ( gMine_Unit.get( i ).mMineType == Layout.MOUSE ) || ( gMine_Unit.get( i ).mMineType == Layout.MOUSE_TNT ) )
							{
								gMine_Unit.get( i ).mMine.GetPlayer().SetPlayID( 0 , 1 ) ;
							}

						}
					}

				}

			}

		}
	}

	/**
	 * Shows the gain text at a fixed scaled spot, sets it drifting upward by 50 scaled pixels and
	 * fades it in. UpdateAddMoneyHint later fades it out and hides it.
	 */
	void ShowAddMoneyHint( String hint )
	{
		mAddMoneyHint.ChangeStringContent( hint ) ;
		mAddMoneyHint.SetEachCharPos( mAddMoneyHint.GetStringPosFor( 0 , ( ScreenInfo.Scale_X * 426 ) , ( ScreenInfo.Scale_Y * 68 ) , 120 , 1 , 1 ) ) ;
		mAddMoneyHint.SetVisibly( true ) ;
		mAddMoneyHint.SetAutoMove( 0 , ( -50 * ScreenInfo.Scale_Y ) , 0 , ( 2 * ScreenInfo.Scale_Y ) ) ;
		mAddMoneyHint.SetFadeIn_All( 5 ) ;

	}

	/**
	 * A fade-out starts once the fade-in ends, and the text hides when its upward drift stops.
	 */
	void UpdateAddMoneyHint()
	{
		if ( mAddMoneyHint.IsFadeInOver() )
		{
			mAddMoneyHint.SetFadeOut_All( 30 ) ;
		}
		if ( !mAddMoneyHint.IsAutoMove() )
		{
			mAddMoneyHint.SetVisibly( false ) ;
		}
	}

	/**
	 * Releases the thief from the same scaled point at speed 9 in a random direction. Frames 0 and
	 * 1 face left and 2 and 3 face right, as for moving mines.
	 */
	void CreatMouse()
	{
		mMouse.SetCenterPosWithScale( 427 , 98 ) ;
		mMouse.GetPlayer().setPlaying( true ) ;
		mMouse.setVisible( true ) ;
		if ( Tools_Math.Roll( 1 ) == 0 )
		{
			mMouse.SetSpeedXWithScale( -9 ) ;
			mMouse.GetPlayer().SetPlayID( 0 , 1 ) ;
		} else
		{
			mMouse.SetSpeedXWithScale( 9 ) ;
			mMouse.GetPlayer().SetPlayID( 2 , 3 ) ;
		}

	}

	/**
	 * While on screen, the thief deals with the first visible icon, checked in the order bomb,
	 * speed, magic, luck. Touching the bomb icon blows the thief up and costs a bomb. Touching
	 * another icon may, on a passing roll, start that icon sliding off to the right at the thief's
	 * speed.
	 */
	void UpdateMouse()
	{
		if ( mMouse.isVisible() )
		{
			// When the thief leaves the screen, any icon still being carried loses its item, and
			// all three icons go back to their slots.
			if ( !mMouse.Check_IsInScreenW() )
			{
				mMouse.setVisible( false ) ;
				mMouse.SetSpeedX( 0 ) ;
				mMouse.SetCenterPosWithScale( 427 , 98 ) ;
				mMouse.GetPlayer().setPlaying( false ) ;

				if ( mIconSpeed.GetAutoMove() )
				{
					mIsHaveItem[ITEM_SPEED] = false ;
					mIconSpeed.setVisible( false ) ;
					mIconSpeed.EndAutoMove() ;
				}

				if ( mIconMagic.GetAutoMove() )
				{
					mIsHaveItem[ITEM_ROCK_VALUE] = false ;
					mIconMagic.setVisible( false ) ;
					mIconMagic.EndAutoMove() ;
				}

				if ( mIconLuckly.GetAutoMove() )
				{
					mIsHaveItem[ITEM_LUCKLY] = false ;
					mIconLuckly.setVisible( false ) ;
					mIconLuckly.EndAutoMove() ;
				}

				mIconSpeed.SetPosWithScale( 747 , 68 ) ;
				mIconMagic.SetPosWithScale( 783 , 68 ) ;
				mIconLuckly.SetPosWithScale( 819 , 68 ) ;

			} else
			{
				// A visible bomb icon stops the other icons from being checked, so the thief
				// cannot take an item while bombs are held.
				if ( mIconBomb.isVisible() )
				{
					if ( mIconBomb.getDesRect().contains( (int)mMouse.GetCenterX() , (int)mMouse.GetCenterY() ) )
					{
						CreatBlaste( mMouse.GetCenterX() , mMouse.GetCenterY() ) ;
						mMouse.setVisible( false ) ;
						mMouse.SetSpeedX( 0 ) ;
						mMouse.SetCenterPosWithScale( 427 , 98 ) ;
						mMouse.GetPlayer().setPlaying( false ) ;

						mBombNumber-- ;
						if ( mBombNumber <= 0 )
						{
							mBombNumber = 0 ;
							mIsHaveItem[ITEM_BOMB] = false ;
						}
					}
				} else
				if ( mIconSpeed.isVisible() )
				{
					if ( Tools_Math.Roll( 3 ) == 0 )
					{
						if ( mIconSpeed.getDesRect().contains( (int)mMouse.GetCenterX() , (int)mMouse.GetCenterY() ) )
						{
							mIconSpeed.SetAutoMoveCenter( ScreenInfo.SCREEN_W + 50 , mIconSpeed.GetCenterY() , mMouse.GetSpeedX() , 10 ) ;
						}
					}
				} else
				if ( mIconMagic.isVisible() )
				{
					if ( Tools_Math.Roll( 3 ) == 0 )
					{
						if ( mIconMagic.getDesRect().contains( (int)mMouse.GetCenterX() , (int)mMouse.GetCenterY() ) )
						{

							mIconMagic.SetAutoMoveCenter( ScreenInfo.SCREEN_W + 50 , mIconMagic.GetCenterY() , mMouse.GetSpeedX() , 10 ) ;
						}
					}
				} else
				if ( mIconLuckly.isVisible() )
				{
					if ( Tools_Math.Roll( 3 ) == 0 )
					{
						if ( mIconLuckly.getDesRect().contains( (int)mMouse.GetCenterX() , (int)mMouse.GetCenterY() ) )
						{

							mIconLuckly.SetAutoMoveCenter( ScreenInfo.SCREEN_W + 50 , mIconLuckly.GetCenterY() , mMouse.GetSpeedX() , 10 ) ;
						}
					}
				}
			}
		}

	}

	/**
	 * Sets the combo counter and restarts the combo label and number flash at the point, with the
	 * number 18 scaled pixels lower. A 0 is still shown, marking a reset.
	 */
	void SetCombo( int combo , float cx , float cy )
	{
		mComboCounter = combo ;
		mComBo.EndFlash() ;
		mComBo.SetCenterPos( cx , cy ) ;
		mComBo.setVisible( true ) ;
		mComBo.SetFlashFix( 15 , 15 , false ) ;

		mComboNumber.EndFlash() ;
		mComboNumber.ChangeStringContent( String.valueOf( mComboCounter ) ) ;
		mComboNumber
				.SetEachCharPos( mComboNumber.GetStringPosFor( 0 , cx , ( cy ) + ( 18 * ScreenInfo.Scale_Y ) , 100 , 1 , 1 ) ) ;
		mComboNumber.SetVisibly( true ) ;
		mComboNumber.SetFlashFix( 15 , 15 , false ) ;

	}

}
