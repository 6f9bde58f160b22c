/*
 * Makes a fading, growing copy of a sprite. The constructor clones the source image into an
 * invisible sprite, and each ShowEffect_ScaleWithAlpha call places the copy on the source and
 * starts an automatic scale-up and fade-out that Paint advances.
 */
package ralredex.game.GameCode;

import android.graphics.Canvas;

import ralredex.game.GameEngine.Graphics.G2D.Sprite;

public class ButtonEffect
{

	Sprite	mSP_Effect ;
	Sprite mOC ;
	
	public ButtonEffect(Sprite oc)
	{
		mOC = oc ;
		if ( mOC.GetImageType() == 0 )
			mSP_Effect = new Sprite(mOC.GetImageBitmap()) ;
		else
			mSP_Effect = new Sprite(mOC.GetImageDrawable()) ;
		mSP_Effect.setAlpha(0) ;
		
	}

	public void ShowEffect_ScaleWithAlpha( float scalevalue , float scalesp , float alphasp )
	{
		mSP_Effect.SetPos( mOC.GetPosX() , mOC.GetPosY() );
		mSP_Effect.EndAutoAlpha() ;
		mSP_Effect.setDegrees(mOC.getDegrees());
		mSP_Effect.EndAutoScale() ;
		// Scale and alpha are reset after the running animations are stopped, so a repeat call
		// restarts the effect from full size and full opacity.
		mSP_Effect.SetScale( 1 , 1 );
		mSP_Effect.setAlpha( 255 ) ;
		mSP_Effect.SetAutoScaleWithAceSpeed(scalevalue, scalevalue, scalesp, scalesp);
		mSP_Effect.SetAutoAlpha( 0 , alphasp );
	}
	
	public void Paint(Canvas canvas , boolean updateframe)
	{
		mSP_Effect.Paint(canvas, updateframe) ;
	}
	
}
