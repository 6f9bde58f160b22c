/*
 * A text-only hint box: a background sprite centred on screen with an optional message centred on
 * it. It has no button and no touch handling of its own, so it keeps the empty ProcControl of the
 * base class. SetMenuUI must run before Paint, either through the four-argument constructor or by
 * the caller.
 */
package ralredex.game.GameEngine.Windows;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import ralredex.game.GameEngine.Frame.GameState;
import ralredex.game.GameEngine.Graphics.G2D.ScreenInfo;
import ralredex.game.GameEngine.Graphics.G2D.Sprite;
import ralredex.game.GameEngine.Tools.StringShow;

/*
 * 提示框
 */
public class Window_SP_Hint extends Windows{
	protected String mShowContent;
	boolean mIsShowContent = false;
	float x,y;
	
	//绘制文字相关变量
	float mFontSize = 14.0f;//字体大小
	Paint mPaint = new Paint();
	
	//界面信息

	Sprite mBg;		//背景
	
	public Window_SP_Hint(GameState gameState, String title) {
		super(gameState, title);
		mPaint.setTextSize(mFontSize);
		mPaint.setAntiAlias(true);
		mPaint.setSubpixelText(true);
        mPaint.setColor(Color.BLACK);	
	}
	
	public Window_SP_Hint(GameState gameState, String title,Drawable[] bg,String content) {
		super(gameState, title);
		mPaint.setTextSize(mFontSize);
		mPaint.setAntiAlias(true);
		mPaint.setSubpixelText(true);
        mPaint.setColor(Color.BLACK);	
        SetMenuUI(bg);
        SetShowContent(content);
	}
	
	@Override
	public void Paint(Canvas nowCanvas,boolean First) {	
		mBg.Paint(nowCanvas,First);
		// Unlike the fail window, the message is centred exactly on the window centre. It is still
		// off by default until SetShowFont(true).
		if (mIsShowContent)
			StringShow.ShowString(mShowContent,0,mWindowsRect.centerX(),mWindowsRect.centerY(),mBg.GetSizeW() - 10 ,nowCanvas, mPaint);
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
	
	public void SetMenuUI(Drawable[] bg)
	{
		//加载背景
		mBg = new Sprite(bg);
		// The sprite is positioned first, so that GetPos below returns the centred top-left
		// corner.
		mBg.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_CENTER_H);
		
		if (mBg != null) 
		{
			// Setting the window rectangle to the background bounds lets CheckIsTouchInWindows
			// answer for the visible box.
			SetWindowsArea(mBg.GetPos().x, mBg.GetPos().y, mBg.GetSizeW(), mBg.GetSizeH());
		}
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
