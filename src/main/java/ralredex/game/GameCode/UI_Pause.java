/*
 * Builds a pause overlay out of a half-transparent black layer, the pause panel and two switch
 * sprites, all drawn in one pass. Both readiness checks return true at once, and every opening,
 * closing, input and update hook is empty, so this class adds no transition and reacts to no
 * touches. InitImageRec creates the four sprites and InitUI then places them, so it must run after
 * InitImageRec.
 */
package ralredex.game.GameCode;

import android.graphics.Canvas;

import ralredex.game.GameEngine.Frame.ControlManager;
import ralredex.game.GameEngine.Frame.GameMain;
import ralredex.game.GameEngine.Frame.GameState;
import ralredex.game.GameEngine.GameUI.GameUI;
import ralredex.game.GameEngine.Graphics.G2D.ScreenInfo;
import ralredex.game.GameEngine.Graphics.G2D.Sprite;

public class UI_Pause extends GameUI {
	/**
	 * The four sprites are created in InitImageRec and stay null until it runs.
	 */
	Sprite		mOK,mCancel,mBG,mBGFade;
	
	public UI_Pause(GameMain aMain, GameState aGameState) {
		super(aMain, aGameState);
	}
	@Override
	protected boolean Check_IsClosedUI() {
		return true;
	}

	@Override
	protected boolean Check_IsOpenedUI() {
		return true;
	}

	@Override
	protected void InitImageRec() {
		mBGFade = new Sprite(GameMain.res.mFadeBlack);
		mBG = new Sprite(GameMain.res.mPause);
		mOK = new Sprite(GameMain.res.mOption_Switch_On);
		mCancel = new Sprite(GameMain.res.mOption_Switch_Off);
	}

	@Override
	protected void InitUI() {
		// Alpha 180 out of 255 darkens the game behind the overlay but leaves it visible.
		mBGFade.setAlpha(180);
		mBGFade.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_CENTER_H);
		mBG.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_CENTER_H);
		
		// The two switches sit on one row, 145 scaled units apart.
		mOK.SetCenterPosWithScale(353, 285);
		mCancel.SetCenterPosWithScale(498, 285);
	}

	@Override
	protected void PaintCloseing(Canvas aCanvas, boolean aIsPause) {

	}

	@Override
	protected void PaintOpening(Canvas aCanvas, boolean aIsPause) {

	}

	@Override
	protected void PaintRunning(Canvas aCanvas, boolean aIsPause) {
		// Sprites are drawn back to front, so the fade layer dims the scene and the panel and
		// switches stay on top.
		mBGFade.Paint(aCanvas, aIsPause);
		mBG.Paint(aCanvas, aIsPause);
		mOK.Paint(aCanvas, aIsPause);
		mCancel.Paint(aCanvas, aIsPause);
	}

	@Override
	protected void ProcControlCloseing(ControlManager aControl, float aX, float aY) {

	}

	@Override
	protected void ProcControlOpening(ControlManager aControl, float aX, float aY) {

	}

	@Override
	protected void ProcControlRunning(ControlManager aControl, float aX, float aY) {

	}

	@Override
	protected void UpdateCloseing(boolean aIsPause) {

	}

	@Override
	protected void UpdateOpening(boolean aIsPause) {

	}

	@Override
	protected void UpdateRunning(boolean aIsPause) {

	}

}
