/*
 * Runs a swinging grab hook. Its end swings left and right along the edge of a pivot circle until
 * Shoot launches it along the current angle. It is then sent back once it leaves the play area or
 * touches a mine. Update is the per-frame entry and picks one of three states from mIsShooting and
 * mIsBacking, and Paint draws a line from the pivot centre to the claw and then the claw itself.
 * Catches, bomb hits, misses and the return are reported through Do_OutEvent, and mThingID gives
 * the caught mine's index in the list passed to Update.
 */
package ralredex.game.GameCode;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.List;

import ralredex.game.GameEngine.Collide.CA_C;
import ralredex.game.GameEngine.Collide.Collide;
import ralredex.game.GameEngine.Frame.GameMain;
import ralredex.game.GameEngine.Frame.LogInfo;
import ralredex.game.GameEngine.Graphics.G2D.ScreenInfo;
import ralredex.game.GameEngine.Graphics.G2D.Sprite;
import ralredex.game.GameEngine.Time.Time;
import ralredex.game.GameEngine.Tools.Tools_Math;

public class Claw
{
	/**
	 * Codes handed to Do_OutEvent; during the CatchMine and CatchBomb calls, mThingID holds the
	 * index of the mine that was hit.
	 */
	public static final int OutEventType_CatchMine = 0 ;
	public static final int OutEventType_CatchBomb = 1 ;
	public static final int OutEventType_Shoot = 2 ;
	public static final int OutEventType_Back = 3 ;
	public static final int OutEventType_Backed = 4 ;
	public static final int OutEventType_CatchNULL = 5 ;

	// Hook for subclasses; empty by default.
	public void Do_OutEvent( int type )
	{
		
	}
	
	
	public static final int HAND_INITPOS_X = (int) (427 * ScreenInfo.Scale_X) ;
	public static final int HAND_INITPOS_Y = (int) (98 * ScreenInfo.Scale_Y) ;
	
	/**
	 * Radius of the pivot circle, which bounds the swing; it is also the extra reach added to a
	 * bomb's radius when finding mines caught in its blast.
	 */
	public static final int	ClawBasicCirR = (int) ( 50 * ScreenInfo.Scale_X ) ;
	int						mShootSpeed = (int) ( 10 * ScreenInfo.Scale_X) ;
	/**
	 * Time of the last pull sound, used to repeat it once per second while a mine is hauled back.
	 */
	long mTimeCounter ;
	boolean					mIsHoldThing ;
	
	boolean mMoveLeft ;
	int mMoveSpeed = 1;
	boolean mIsShooting ;
	boolean mIsBacking ;
	/**
	 * Index into the mine list given to Update, or -1 when nothing is held.
	 */
	public int				mThingID ;
	
	int			mThingBigType ;
	/**
	 * Pivot circle: its centre anchors the rope and is where the claw counts as returned, and its
	 * radius limits the swing.
	 */
	CA_C				mCirMove ;
	/**
	 * Collision circle that follows the claw sprite; its radius is half the sprite's width.
	 */
	CA_C				mCirClaw ;
	Sprite				mClaw ;
	
	Paint mPaint ;
	
	/**
	 * Angle in radians between the rope and the vertical, set by UpdateTheDgree.
	 */
	double mDegree = 0 ;
	
	
	public Claw()
	{
		mCirMove = new CA_C( HAND_INITPOS_X , HAND_INITPOS_Y , ClawBasicCirR ) ;
		mClaw = new Sprite( GameMain.res.mMatch_Claw ) ;
		mClaw.SetCenterPos(HAND_INITPOS_X, HAND_INITPOS_Y) ;
		mCirClaw = new CA_C( mClaw.GetCenterX() , mClaw.GetCenterY() , mClaw.GetSizeW()/2 ) ;
	
		mIsHoldThing = false ;
		mIsShooting = false ;
		mIsBacking = false ;
		
		if ( Tools_Math.Roll(1) == 1 )
			mMoveLeft = false ;
		else
			mMoveLeft = true ;
		
		mThingID = -1 ;
		
		mPaint = new Paint() ;
		mPaint.setAntiAlias(true);
		mPaint.setColor(Color.WHITE);
	}
	
	
	public void Paint( Canvas canvas , boolean updateframe )
	{
		canvas.drawLine(mCirMove.mCenterX , mCirMove.mCenterY , mClaw.GetCenterX() , mClaw.GetCenterY() , mPaint) ;
			
		mClaw.Paint(canvas, updateframe) ;
		
	}
	
	public void Update( List<Mine> mine_Unit , boolean isPause )	
	{
	
		// The collision circle is moved to the sprite first, so this frame's catch and return
		// tests use the sprite's current position.
		mCirClaw.SetCircularity(mClaw.GetCenterX(), mClaw.GetCenterY(), mCirClaw.mR) ;
		if ( mIsShooting )
			UpdateShoot(mine_Unit);
		else
			if ( mIsBacking )
				UpdateBack();
		else
		UpdateNormol();
	}
	
	public void Shoot()
	{
		// Ignored while the claw is already out or returning, so repeated taps cannot restart a
		// launch.
		if ( mIsShooting || mIsBacking  )
			return ;
		mClaw.SetSpeed(0,0) ;
		UpdateTheDgree() ;
		ShootWithDgree() ;
		mIsShooting = true ;
		mIsHoldThing = false ;
		mIsBacking = false ;
		mThingID = -1 ;
	}
	
	public void UpdateTheDgree()
	{
		float disX = mClaw.GetCenterX() - mCirMove.mCenterX ;
		float disY = mClaw.GetCenterY() - mCirMove.mCenterY ;
		
		// atan of the horizontal offset over the vertical one, so 0 means straight down; offsets
		// 30 and 40 give about 0.644 rad. A vertical offset of zero makes the float division
		// infinite, and atan then yields plus or minus pi/2.
		mDegree = Math.atan(disX / disY) ;
		
		LogInfo.Log("Degree = " + mDegree ) ;
	}
	
	public void ShootWithDgree()
	{
		// With mShootSpeed 10 and offsets 30 and 40, sin is 0.6 and cos is 0.8, giving a velocity
		// of 6 across and 8 down, so the claw keeps going outward along the rope.
		float spx = (float) (mShootSpeed*Math.sin(mDegree)) ;
		float spy = (float) (mShootSpeed*Math.cos(mDegree)) ;
		LogInfo.Log( "spx = " + spx ) ;
		LogInfo.Log( "spy = " + spy ) ;
		mClaw.SetSpeed( spx, spy ) ;
	}
	
	public void Back()
	{
		float spx = (float) (mShootSpeed*Math.sin(mDegree)) ;
		float spy = (float) (mShootSpeed*Math.cos(mDegree)) ;
		// Same speed as the launch but reversed, so the claw heads back toward the pivot along the
		// rope line.
		mClaw.SetSpeedWithScale( -spx , -spy ) ;
		
	}
	
	public void Reset()
	{
		mDegree = 0 ;
		// Puts the claw on the pivot centre with no motion and clears every state flag; the swing
		// direction is drawn again from Tools_Math.Roll.
		mClaw.SetCenterPos(mCirMove.mCenterX, mCirMove.mCenterY) ;
		mClaw.SetSpeed(0, 0) ;
		mIsHoldThing = false ;
		mIsShooting = false ;
		mIsBacking = false ;

		if ( Tools_Math.Roll(1) == 1 )
			mMoveLeft = false ;
		else
			mMoveLeft = true ;
		
		mThingID = -1 ;
	}
	
	/**
	 * Clamps the claw and flips the swing direction at the edges without stepping, then places the
	 * claw's Y from its current horizontal offset via GetPosYFX.
	 */
	public void SetThePosYOffset()
	{
		if ( mMoveLeft )
		{
			if ( mClaw.GetCenterX() < mCirMove.mCenterX - mCirMove.mR + 2 )
			{
				mMoveLeft = false ;
				mClaw.SetCenterPosX( mCirMove.mCenterX - mCirMove.mR + 2 );
			}
		}
		else
		{
			if ( mClaw.GetCenterX() > mCirMove.mCenterX + mCirMove.mR -2 )
			{
				mMoveLeft = true ;
				mClaw.SetCenterPosX( mCirMove.mCenterX + mCirMove.mR -2 );
			}
		}
		float px = mClaw.GetCenterX() - mCirMove.mCenterX ;
		float py = mCirMove.GetPosYFX(px) ;
		py += mCirMove.mCenterY ;
		mClaw.SetCenterPosY(py) ;
	}
	
	public void NormolMove()
	{
		// Keeps the claw centre within the pivot's horizontal span less a 2-pixel margin; with
		// centre 427 and radius 50 that span is 379 to 475.
		if ( mClaw.GetCenterX() < mCirMove.mCenterX - mCirMove.mR + 2 )
			mClaw.SetCenterPosX( mCirMove.mCenterX - mCirMove.mR + 2 );
		if ( mClaw.GetCenterX() > mCirMove.mCenterX + mCirMove.mR -2 )
			mClaw.SetCenterPosX( mCirMove.mCenterX + mCirMove.mR -2 );
		if ( mMoveLeft )
		{
			// Steps, then flips direction and snaps to the edge if the step crossed it.
			mClaw.SetPosX( mClaw.GetPosX() - mMoveSpeed );
			if ( mClaw.GetCenterX() < mCirMove.mCenterX - mCirMove.mR + 2 )
			{
				mMoveLeft = false ;
				mClaw.SetCenterPosX( mCirMove.mCenterX - mCirMove.mR + 2 );
			}
		}
		else
		{
			mClaw.SetPosX( mClaw.GetPosX() + mMoveSpeed );
			if ( mClaw.GetCenterX() > mCirMove.mCenterX + mCirMove.mR -2 )
			{
				mMoveLeft = true ;
				mClaw.SetCenterPosX( mCirMove.mCenterX + mCirMove.mR -2 );
			}
		}
		// Y is taken from the horizontal offset through GetPosYFX and shifted by the pivot centre.
		float px = mClaw.GetCenterX() - mCirMove.mCenterX ;
		float py = mCirMove.GetPosYFX(px) ;
		py += mCirMove.mCenterY ;
		mClaw.SetCenterPosY(py) ;
		
			
	}
	
	private void UpdateBack()
	{
	
		// The pull sound repeats once 1000 ms have passed since the last one, counted from the
		// moment of the catch.
		if( mIsHoldThing )
		{
			if ( Time.GetPassMilliSceondFrom(mTimeCounter) >= 1000 )
			{
				mTimeCounter = Time.GetCurrentMilliSceond() ;
				GameMain.res.PlaySFX( GR.SFX_PULL ) ;
				
			}
		}
		// Reaching the pivot circle ends the return. The event fires before the state is cleared,
		// so a handler can still read mThingID of the hauled mine.
		if ( Collide.Check_IsCollide(mCirMove , mCirClaw.mCenterX , mCirClaw.mCenterY) )
		{
			Do_OutEvent(OutEventType_Backed) ;
			mClaw.SetSpeed( 0 , 0 );
			mIsHoldThing = false ;
			mIsBacking = false ;
			mIsShooting = false ;
			mThingID = -1 ;
		}
		
	}
	
	private void UpdateNormol()
	{
		NormolMove() ;
		// The angle is recomputed every frame, so mDegree is ready for the next Shoot.
		UpdateTheDgree() ;
	}
	
	private void UpdateShoot( List<Mine> mine_Unit )
	{
		// These bounds are scaled from a base layout; leaving them counts as a miss, and the
		// velocity is simply reversed.
		if ( mClaw.GetCenterY() > 460 * ScreenInfo.Scale_Y  
				|| mClaw.GetCenterX() > 830 * ScreenInfo.Scale_X
				|| mClaw.GetCenterX() < 30 *ScreenInfo.Scale_X )
		{
			mIsBacking = true ;
			mIsShooting = false ;
			mIsHoldThing = false ;
			mClaw.SetSpeed(-mClaw.GetSpeedX() , -mClaw.GetSpeedY()) ;
			Do_OutEvent( Claw.OutEventType_CatchNULL );
			return ;
		}
		for ( int i = 0 ; i < mine_Unit.size() ; i++ )
		{
			// Only mines still in play and not already held can be caught; the first hit in list
			// order wins because each branch returns.
			if ( mine_Unit.get(i).mIsUesful && !mine_Unit.get(i).mIsBeHolding )
			{
				if ( Collide.Check_IsCollide(mCirClaw , mine_Unit.get(i).mCir) )
				{
					// The TNT and the TNT mouse are bombs: they blow up nearby mines instead of being held
					if ( mine_Unit.get(i).mMineType == Layout.TNT || mine_Unit.get(i).mMineType == Layout.MOUSE_TNT )
					{
						// mThingID is set only for the CatchBomb call so the handler can tell
						// which bomb was hit, then cleared because nothing is held after a bomb.
						mThingID = i ;
						Do_OutEvent( Claw.OutEventType_CatchBomb );
						mIsHoldThing = false ;
						mIsBacking = true ;
						mIsShooting = false ;
						mThingID = -1 ;
						mine_Unit.get(i).mIsBeHolding = false ;
						mine_Unit.get(i).mIsUesful = false ;
						mine_Unit.get(i).mMine.setVisible(false) ;
						// The blast circle is the bomb's radius plus ClawBasicCirR around the
						// bomb's centre; every other mine still in play inside it is taken out of
						// play and flashed.
						CA_C tCir = new CA_C( mine_Unit.get(i).mMine.GetCenterX() 
								, mine_Unit.get(i).mMine.GetCenterY() 
								, mine_Unit.get(i).mCir.mR + ClawBasicCirR ) ;
						for ( int p = 0 ; p < mine_Unit.size() ; p++ )
						{
							if ( mine_Unit.get(p).mIsUesful && i != p 
									&& Collide.Check_IsCollide(tCir, mine_Unit.get(p).mCir) )
							{
								mine_Unit.get(p).mIsUesful = false ;
								mine_Unit.get(p).mMine.SetFlashFix( 5 , 5*5 , false ) ;
							}
						}
						
						mClaw.SetSpeed(-mClaw.GetSpeedX() , -mClaw.GetSpeedY()) ;
						return ;
					}
					mIsBacking = true ;
					mIsShooting = false ;
					mIsHoldThing = true ;
					mThingID = i ;
					GameMain.res.PlaySFX(GR.SFX_CONFIRM) ;
					
					// Starts the one-second pull-sound timer checked in UpdateBack.
					mTimeCounter = Time.GetCurrentMilliSceond() ;
					
					GameMain.res.PlaySFX( GR.SFX_PULL ) ;
					
					
					
					Do_OutEvent( Claw.OutEventType_CatchMine );
					return ;
				}
			}
		}
	}
	
}
