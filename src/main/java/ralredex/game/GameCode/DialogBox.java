/*
 * Builds a dialog from a top sprite, a stack of repeated middle sprites and a bottom sprite, with
 * wrapped text and up to two buttons drawn over it. The number of middle rows is the text's row
 * count from StringShow, measured with mPaint, plus the rows a button needs. Any change to the
 * text or buttons rebuilds mBox_M and then reruns SetPos at the stored anchor mx, my. SetPos
 * places every sprite, the text centre, the button centres and mRect, which the touch checks use.
 */
package ralredex.game.GameCode;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

import ralredex.game.GameEngine.Frame.ControlManager;
import ralredex.game.GameEngine.Frame.GameMain;
import ralredex.game.GameEngine.Graphics.G2D.Sprite;
import ralredex.game.GameEngine.Tools.StringShow;

public class DialogBox
{

	public void ProcControl( ControlManager cm , float px , float py )
	{
	}
	
	public void Paint( Canvas canvas , boolean updateframe )
	{
		// Drawn back to front: the box pieces first, then the text and buttons so they sit over
		// the box.
		mBox_U.Paint(canvas, updateframe) ;
		for ( int i = 0; i < mBox_M.size() ; i++ ) 
		{
			mBox_M.get(i).Paint(canvas, updateframe) ;
		}
		mBox_D.Paint(canvas, updateframe) ;
		StringShow.ShowString( mCurContent , 0
				, mCenterX_font , mCenterY_font , mRangeX , 5 ,canvas , mPaint );
		for ( int i = 0 ; i < mButton.size() ; i++ )
			mButton.get(i).Paint(canvas, updateframe) ;
	}
	
	public DialogBox( final String content , final int rangex 
			, float px , float py 
			, boolean uToD )
	{
		mUpToBotton = uToD ;
		mRect = new Rect() ;
		
		// mPaint must be set before SetContent, because the row count is measured with it.
		mPaint = new Paint() ;
		mPaint.setAntiAlias(true) ;
		mPaint.setSubpixelText(true);
		mPaint.setTextSize(14.f) ;
		mPaint.setColor(Color.WHITE) ;
		
		mButton = new ArrayList<Sprite>( 2 ) ;
		
		mBox_U = new Sprite( GameMain.res.mDialogBox_U ) ;
		// This single middle sprite is used only as a height reference when sizing button rows.
		mBoxM = new Sprite( GameMain.res.mDialogBox_M ) ;
		mBox_D = new Sprite( GameMain.res.mDialogBox_D ) ;
		
		// SetContent must come first, because SetPos reads mBox_M and mCurRowNumber.
		SetContent( content , rangex );
		SetPos( px , py , uToD ) ;
	}
	
	final int MaxRow = 5 ;
	int mRangeX ;
	float mx , my ;
	public void SetContent( final String st , final int rangeX )
	{
		mCurContent = st ;
		mRangeX = rangeX ;
		mCurRowNumber = GetRowNumber( mCurContent , mRangeX ) ;
		// At least one text row is kept, even for empty text, because SetPos and
		// Check_IsTouchInFontArea index row mCurRowNumber-1.
		if ( mCurRowNumber == 0 )
			mCurRowNumber ++ ;
		
		if ( mBox_M != null  && mBox_M.size() > 0 )
		{
			mBox_M.clear() ;
			mBox_M = null ;
		}
		
		// The middle rows hold the text rows followed by the button rows.
		mBox_M = new ArrayList<Sprite>( mCurRowNumber + mButtonRowNumber ) ;
		
		for ( int i = 0 ; i < mCurRowNumber + mButtonRowNumber ; i++ )
		{
			mBox_M.add( new Sprite( GameMain.res.mDialogBox_M ) ) ;
		}
		
	}
	
	public void SetPos( float px , float py , boolean uToD )
	{
		int size = mBox_M.size() ;
		float sy = py ;
		// When uToD is true, py is the top edge and the pieces stack downward. With top height 20,
		// row height 10, three rows and py 100, the rows sit at 120, 130 and 140 and the bottom at
		// 150.
		if ( uToD )
		{
			mBox_U.SetPos( px, sy ) ;
			sy += mBox_U.GetSizeH() ;
			float ty = 0 ;
			if ( size > 0 )
			{
				for ( int i = 0 ; i < size ; i++ )
				{
					ty = sy + i * mBox_M.get(0).GetSizeH() ;
					mBox_M.get(i).SetPos( px , ty ) ;
				}
				sy = ty + mBox_M.get(0).GetSizeH() ;
			}
			mBox_D.SetPos( px , sy ) ;
		}
		else
		{
			// Otherwise py is the bottom edge and the pieces stack upward. Bottom height 20, row
			// height 10, three rows and py 200 put the bottom at 180, the rows at 150, 160 and
			// 170, and the top at 130.
			sy = py -mBox_D.GetSizeH() ;
			mBox_D.SetPos( px , sy ) ;
			float ty = 0 ;
			if ( size > 0 )
			{
				sy = sy - mBox_M.get(0).GetSizeH() ;
				for ( int i = size-1 ; i >= 0 ; i-- )
				{
					ty = sy - (size-1-i)*mBox_M.get(0).GetSizeH() ;
					mBox_M.get(i).SetPos( px , ty ) ;
				}
			}
			sy = ty - mBox_U.GetSizeH() ;
			mBox_U.SetPos( px, sy ) ;
		}
		
		mUpToBotton = uToD ;
		mx = px ;
		my = py ;
		
		mCenterX_font = mBox_U.GetCenterX() ; 
		// The text centre is midway between the top of row 0 and the bottom of the last text row;
		// two rows at 120 and 130 with height 10 give 130.
		mCenterY_font = mBox_M.get(0).GetPosY() + 
				(
				( mBox_M.get(mCurRowNumber-1).GetPosY() 
						+ mBox_M.get(mCurRowNumber-1).GetSizeH()
						- mBox_M.get(0).GetPosY() 
				)
				/2 );
		
		if ( mButtonRowNumber > 0 )
		{
			// Buttons are centred vertically between the first button row and the top of the
			// bottom sprite.
			float uy = 
					mBox_M.get(mBox_M.size()-mButtonRowNumber).GetPosY() ; 
			float dy = 
					mBox_D.GetPosY() ;
			mCenterY_Button = uy + (dy - uy ) / 2 ;
			
			for ( int i = 0 ; i < mButton.size() ; i++ )
			{
				mButton.get(i).SetCenterPosY( mCenterY_Button );
			}
			
			// One button is centred on the bottom sprite; two sit at a quarter and three quarters
			// of its width, e.g. 50 and 150 for width 200 starting at 0.
			if ( mButton.size() == 1 )
			{
				mCenterX_ButtonL = mBox_D.GetCenterX() ;
				mButton.get(0).SetCenterPosX(mCenterX_ButtonL) ;
			}
			else
			{
				mCenterX_ButtonL = mBox_D.GetPosX() 
						+ mBox_D.GetSizeW()/4;
				mCenterX_ButtonR = mBox_D.GetPosX() +
						( mBox_D.GetSizeW() ) / 4 * 3 ;
				mButton.get(0).SetCenterPosX(mCenterX_ButtonL) ;
				mButton.get(1).SetCenterPosX(mCenterX_ButtonR) ;
			}
		}
		
		// The touch bounds run from the top sprite's left and top edges to its right edge and the
		// bottom sprite's lower edge, truncated to ints.
		mRect.set( (int)mBox_U.GetPosX() , (int)mBox_U.GetPosY()
				, (int)mBox_U.GetPosX() + (int)mBox_U.GetSizeW()
				, (int)( mBox_D.GetPosY() + mBox_D.GetSizeH() ) ) ;
	}
	
	public void ChangeContent( final String st ,final  int rangeX)
	{
		SetContent(st, rangeX ) ;
		// Re-lays out at the stored anchor; mButtonRowNumber is kept, so the button rows survive.
		SetPos( mx , my , mUpToBotton ) ;
	}
	
	public int GetRowNumber( final String st , final int rangex )
	{
		return StringShow.GetRowNumber(st, rangex, mPaint) ;
	}
	
	public void AddButton( final Sprite button )
	{
		if ( mButton.size() < 2 )
		{
			
			Sprite tb ;
			// The image is copied by its kind, type 0 being a bitmap, with its animation stopped
			// so it plays once only when a touch hits it.
			if ( button.GetImageType() == 0 )
			{
				tb = new Sprite( button.GetImageBitmap() ) ;
				tb.GetPlayer().setPlaying(false);
				tb.GetPlayer().setLoopTime(1);
				tb.GetPlayer().setDelayFrame(4);
			}
			else
			{
				tb = new Sprite( button.GetImageDrawable() ) ;
				tb.GetPlayer().setPlaying(false);
				tb.GetPlayer().setLoopTime(1);
				tb.GetPlayer().setDelayFrame(4);
			}
			mButton.add(tb) ;
			int addNumber = 1 ;
			// A button takes one row plus its height in whole middle rows, so height 35 over row
			// height 10 gives 4. The count comes from the latest button alone.
			addNumber += (int)(tb.GetSizeH()/mBoxM.GetSizeH()) ;
			mButtonRowNumber = addNumber ;
			
			if ( mBox_M != null  && mBox_M.size() > 0 )
			{
				mBox_M.clear() ;
				mBox_M = null ;
			}
			mBox_M = new ArrayList<Sprite>( mCurRowNumber + addNumber ) ;
			for ( int i = 0 ; i < mCurRowNumber + addNumber ; i++ )
			{
				mBox_M.add( new Sprite( GameMain.res.mDialogBox_M ) ) ;
			}
			SetPos(mx, my, mUpToBotton) ;
		}
	}
	
	public void RemoveButton()
	{
		int size = mButton.size();
		if ( size > 0 )
		{
			// Removes the last added button; the row count shrinks only when no button remains.
			mButton.remove( size-1 ) ;
			if ( mButton.size() == 0 )
			{
				mButtonRowNumber = 0 ;
				if ( mBox_M != null  && mBox_M.size() > 0 )
				{
					mBox_M.clear() ;
					mBox_M = null ;
				}
				mBox_M = new ArrayList<Sprite>( mCurRowNumber + mButtonRowNumber ) ;
				for ( int i = 0 ; i < mCurRowNumber + mButtonRowNumber ; i++ )
				{
					mBox_M.add( new Sprite( GameMain.res.mDialogBox_M ) ) ;
				}
			}
			SetPos(mx, my, mUpToBotton) ;
		}
	}
	
	public boolean Check_IsTouchInDiglogBox( final float  x , final  float y )
	{
		return mRect.contains( (int)x, (int)y) ;
	}
	
	public boolean Check_IsTouchInFontArea( final float x , final float y )
	{
		if ( Check_IsTouchInDiglogBox(x, y) )
		{
			// The font area is the part of the box above the bottom of the last text row; mBox_M
			// is never empty after SetContent.
			if ( mBox_M.size() > 0 )
				return y < mBox_M.get(mCurRowNumber-1).GetPosY() + mBox_M.get(mCurRowNumber-1).GetSizeH() ;
			else
				return true ;
		}
		else
			return false ;
	}
	
	public boolean Check_IsTouchInButton1Area( final float x , final float y )
	{
		if ( Check_IsTouchInDiglogBox(x, y) )
		{
			if ( mButton.size() > 0 )
			{
				if ( mButton.get(0).getDesRect().contains( (int)x, (int)y ) )
				{
					// A hit also starts the button's one-shot animation.
					mButton.get(0).GetPlayer().setPlaying(true) ;
					return true ;
				}
				else
					return false ;
			}
			else
				return false ;
		}
		else
			return false ;
	}
	
	public boolean Check_IsTouchInButton2Area( final float x , final float y )
	{
		if ( Check_IsTouchInDiglogBox(x, y) )
		{
			if ( mButton.size() > 1 )
			{
				if ( mButton.get(1).getDesRect().contains( (int)x, (int)y ) )
				{
					mButton.get(1).GetPlayer().setPlaying(true) ;
					return true ;
				}
				else
					return false ;
			}
			else
				return false ;
		}
		else
			return false ;
	}
	
	Sprite 		mBox_U ;
	Sprite 		mBoxM ;
	Sprite 		mBox_D ;
	String		mCurContent ;
	/**
	 * The middle row sprites, replaced as a whole whenever the text or buttons change.
	 */
	List<Sprite>	mBox_M ;
	StringShow mContent ;
	
	boolean mUpToBotton ;
	float mCenterX_font , mCenterY_font ;
	float mCenterX_ButtonL , mCenterX_ButtonR , mCenterY_Button ;
	int mCurRowNumber ;
	Rect 		mRect ;
	
	List<Sprite> mButton ;
	int mButtonRowNumber = 0;
	
	Paint		mPaint ;
}
