/*
 * Base class for in-game windows. It keeps the owning GameState, a title, a rectangle used for
 * touch hit tests and a close flag. Most lifecycle methods are empty hooks that subclasses
 * override as needed.
 */
package ralredex.game.GameEngine.Windows;

import android.graphics.Canvas;
import android.graphics.RectF;

import ralredex.game.GameEngine.Frame.ControlManager;
import ralredex.game.GameEngine.Frame.GameState;

/*
 * 窗口基类
 */
public class Windows {
	protected GameState mGameState;		//所属状态
	public boolean mClose;
	protected RectF mWindowsRect;		//窗口区域
	protected int mID;		//ID
	public String mTitle;
	
	//初始化
	public Windows (GameState gameState,String title)
	{
		mGameState = gameState;
		mWindowsRect = new RectF();
		mTitle = title;
		mClose = false;
	}

	public String GetTitle() {
		return mTitle;
	}
	
	public void SetWindowsArea(float left, float top, float width, float height) 
	{
		// Converts width and height into right and bottom edges. For example, left 100, top 50,
		// width 200, height 100 gives the rectangle (100, 50, 300, 150).
		mWindowsRect.set(left, top, left + width, top + height);
	}
	
	public void Init() {
	}
	
	public void LoadMusic() {
	}
	
	public void LoadImage() {
	}
	
	public void LoadData() {
	}
	
	public void Update(boolean isPause) {
	}
	
	public void Paint(Canvas nowCanvas,boolean First) {

	}
	
	public void ProcControl(ControlManager nControlManager,float x,float y) {
	}
	
	public boolean CheckIsTouchInWindows(float x,float y) {
		// RectF.contains counts the left and top edges as inside but the right and bottom edges as
		// outside, and an empty rectangle contains nothing.
		return mWindowsRect.contains(x, y);
	}
	
	public void ProcTouchedOutOfTheWindow() {
	}
	
	public void Close() 
	{
		// The flag is set before the game state is told, so IsOrderToClose already returns true
		// during CloseWindow.
		mClose = true;
		mGameState.CloseWindow(this);
	}
	
	public void ReleaseImage() {
	}
	
	public void ReleaseMusic() {
	}

	public boolean IsOrderToClose() {
		return mClose;
	}
	
	public void SetOpen() {

	}
	
	public void SetClose() {

	}
	
	/**
	 * The base class always reports false here and in CheckIsClosed, unless a subclass overrides
	 * them.
	 */
	public boolean CheckIsOpened() {
		return false;
	}
	
	public boolean CheckIsClosed() {
		return false;
	}
}
