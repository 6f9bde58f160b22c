/*
 * A window that shows a background sprite centred on screen, a button sprite near the bottom of
 * that background and, when enabled, a wrapped text message. SetMenuUI must run before Paint or
 * ProcControl, because both use mBg and mButton. The five-argument constructor calls SetMenuUI;
 * the two-argument one leaves that call to the caller. While a touch is over the button, the
 * button shows its last frame. A release inside the button resets it to frame 0 and calls
 * ClickProc, an empty hook that subclasses can override.
 */
package ralredex.game.GameEngine.Windows;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import ralredex.game.GameEngine.Frame.ControlManager;
import ralredex.game.GameEngine.Frame.GameState;
import ralredex.game.GameEngine.Graphics.G2D.ScreenInfo;
import ralredex.game.GameEngine.Graphics.G2D.Sprite;
import ralredex.game.GameEngine.Tools.StringShow;

/*
 * 游戏结束窗口
 */
public class Window_SP_Fail extends Windows{
	protected String mShowContent;
	boolean mIsShowContent = false;
	float x,y;
	
	//绘制文字相关变量
	float mFontSize = 14.0f;//字体大小
	Paint mPaint = new Paint();
	
	//界面信息

	Sprite mBg;		//背景
	Sprite mButton;	//按钮
	int mButtonOmageNumber;

	public Window_SP_Fail(GameState gameState, String title) {
		super(gameState, title);
		mPaint.setTextSize(mFontSize);
		mPaint.setAntiAlias(true);
		mPaint.setSubpixelText(true);
        mPaint.setColor(Color.BLACK);	
	}
	
	public Window_SP_Fail(GameState gameState, String title,Drawable[] bg,Drawable[] bt,String content) {
		super(gameState, title);
		mPaint.setTextSize(mFontSize);
		mPaint.setAntiAlias(true);
		mPaint.setSubpixelText(true);
        mPaint.setColor(Color.BLACK);	
        SetMenuUI(bg,bt);
        SetShowContent(content);
	}
	
	@Override
	public void Paint(Canvas nowCanvas,boolean First) {	
		mBg.Paint(nowCanvas,First);
		mButton.Paint(nowCanvas,First);	
		// Text is off until SetShowFont(true). It is drawn 15 px above the window centre and
		// wrapped to the background width minus 10.
		if (mIsShowContent)
			StringShow.ShowString(mShowContent,0,mWindowsRect.centerX(),mWindowsRect.centerY() - 15,mBg.GetSizeW() - 10 ,nowCanvas, mPaint);
	}
	
	@Override
	public void ProcControl(ControlManager nControlManager,float x,float y) {
		if (mButton.getDesRect().contains((int)x, (int)y))
		{	
			// The pressed look is the last frame of the button images: with 2 drawables, bt.length
			// is 2, so this sets frame 1.
			mButton.GetPlayer().setCurFrameID(mButtonOmageNumber - 1);
			// Only a release inside the button counts as a click. A down or move over it just
			// shows the pressed frame.
			if (nControlManager.mMotionEvent.getAction() == MotionEvent.ACTION_UP)
			{
				mButton.GetPlayer().setCurFrameID(0);
				ClickProc();
			}
		}
		else
		{
			// A touch outside the button, such as a finger sliding off it, restores the normal
			// frame.
			mButton.GetPlayer().setCurFrameID(0);
		}
	}
	
	//显示信息
	public void SetShowFont(boolean isShow)
	{
		mIsShowContent = isShow;
	}
	
	public String GetShowContent() {
		return mShowContent;
	}

	public void SetShowContent(String mShowContent) {
		this.mShowContent = mShowContent;
	}
	
	public Paint GetPaint() {
		return mPaint;
	}	
	
	public void SetMenuUI(Drawable[] bg,Drawable[] bt)
	{
		// The frame count is kept so ProcControl can pick the last frame as the pressed image.
		mButtonOmageNumber = bt.length;	
		//加载背景
		mBg = new Sprite(bg);
		mBg.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_CENTER_H);
		
		if (mBg != null) 
		{
			// The window area becomes the background's own rectangle, so touch tests against the
			// window match what is drawn.
			SetWindowsArea(mBg.GetPos().x, mBg.GetPos().y, mBg.GetSizeW(), mBg.GetSizeH());
		}
		//加载返回按钮
		mButton = new Sprite(bt);
		// Animation is stopped so the button frame changes only through ProcControl.
		mButton.GetPlayer().setPlaying(false);
		// The button's centre is half its height plus 20 above the window bottom. For bottom 400
		// and height 60, that is 400 - 30 - 20 = 350, leaving the button's lower edge 20 px inside
		// the window.
		mButton.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, mWindowsRect.bottom - mButton.GetSizeH() / 2.0f - 20);
	}
	
	public void  ClickProc()
	{
		
	}
	
	@Override
	public void SetClose() {
		
	}

	@Override
	public void SetOpen() 
	{
		mGameState.OpenWindow(this,true);
	}
}
