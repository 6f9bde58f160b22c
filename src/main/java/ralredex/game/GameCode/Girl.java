/*
 * Animated girl figure built from three sprites that share the mGirl image. Only mBody is
 * positioned, moved, faded in or out by Show and Hide, and painted. mClothing and mFace receive
 * alpha and animation settings but are never drawn here.
 */
package ralredex.game.GameCode;

import android.graphics.Canvas;

import ralredex.game.GameEngine.Frame.GameMain;
import ralredex.game.GameEngine.Graphics.G2D.Sprite;

public class Girl {
	Sprite mBody;
	Sprite mClothing;
	Sprite mFace;
	final int Action_Normal = 0;
	final int Action_Small = 1;
	final int Action_Cry = 2;
	final int Action_Sex = 3;
	final int Action_Speak = 4;
	/**
	 * Each row holds the first and last frame of one action, indexed by the Action_ constants, so
	 * each action spans three frames; Act_Body holds the same ranges.
	 */
	final int Act_Face[][] = {{0,2},{3,5},{6,8},{9,11},{12,14}};
	final int Act_Body[][] = {{0,2},{3,5},{6,8},{9,11},{12,14}};
	public Girl() {
		mBody = new Sprite(GameMain.res.mGirl);
		mClothing = new Sprite(GameMain.res.mGirl);
		mFace = new Sprite(GameMain.res.mGirl);
	}
	
	public void SetPos(float x,float y)
	{
		mBody.SetPos(x, y);
	}
	
	public void SetAutoAlpha(float tA,float As)
	{
		mBody.SetAutoAlpha(tA, As);
		mClothing.SetAutoAlpha(tA, As);
		mFace.SetAutoAlpha(tA, As);
	}
	
	public void SetAutoMove(float tx,float ty,float FloatX,float FloatY)
	{
		mBody.SetAutoMove(tx, ty, FloatX, FloatY);
	}
	
	public void Show()
	{
		mBody.setVisible(true);
		mBody.setAlpha(0.0f);
		// Fades from 0 toward 255 with a step argument of 20. Check_IsShowEnd turns true once
		// alpha equals exactly 255 and the auto fade has stopped.
		mBody.SetAutoAlpha(255.0f, 20.0f);
	}
	
	public void Hide()
	{
		mBody.setVisible(true);
		mBody.setAlpha(255.0f);
		mBody.SetAutoAlpha(0.0f, 20.0f);
	}
	
	public boolean Check_IsShowEnd()
	{
		return (mBody.getAlpha()== 255.0f)&&(!mBody.GetIsAutoAlpha());
	}
	
	public boolean Check_IsHideEnd()
	{
		return (mBody.getAlpha()==0.0f)&&(!mBody.GetIsAutoAlpha());
	}
	
	public void Update(boolean isPause)
	{
		
	}
	
	public void Paint(Canvas c,boolean isPause)
	{
		mBody.Paint(c, isPause);
	}
	
	public void DoAction(int ActID)
	{
		// An ActID outside 0 to 4 throws ArrayIndexOutOfBoundsException. Example: Action_Cry (2)
		// resets the body and face players, then plays frames 6 to 8 once.
		mBody.setCurFrameID(Act_Body[ActID][0]);
		mFace.setCurFrameID(Act_Face[ActID][0]);
		mBody.GetPlayer().SetPlayID(Act_Body[ActID][0], Act_Body[ActID][1]);
		mFace.GetPlayer().SetPlayID(Act_Face[ActID][0], Act_Face[ActID][1]);
		mBody.GetPlayer().Reset();
		mFace.GetPlayer().Reset();
		mBody.GetPlayer().setLoopTime(1);
		mFace.GetPlayer().setLoopTime(1);
		mBody.GetPlayer().setPlaying(true);
		mFace.GetPlayer().setPlaying(true);
		switch (ActID) {
		case Action_Normal:
			break;
		case Action_Small:
			break;
		case Action_Cry:
			break;
		case Action_Sex:
			break;
		case Action_Speak:
			break;
		}
	}

	public void Say(String hint)
	{
		
	}
	
}
