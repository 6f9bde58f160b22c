/*
 * A black overlay sprite drives both transitions: opening and closing each end when its automatic
 * alpha reaches the target. The time the logo is shown counts from the frame in which opening
 * ended.
 */
package ralredex.game.GameEngine.GameUI;

import android.graphics.Canvas;

import ralredex.game.GameEngine.Frame.ControlManager;
import ralredex.game.GameEngine.Frame.GameMain;
import ralredex.game.GameEngine.Frame.GameState;
import ralredex.game.GameEngine.Graphics.G2D.ScreenInfo;
import ralredex.game.GameEngine.Graphics.G2D.Sprite;
import ralredex.game.GameEngine.Time.Time;

/**
 * The logo screen: opens itself, fades the logo in from black, shows it, fades it out, then
 * moves on to the loading of the game resources (state 2).
 */
public class GU_Logo_III extends GameUI {
	/**
	 * Alpha moves 10 per frame, so going from 255 to 0 takes 26 frames, about 0.86 s at 33 ms a
	 * frame.
	 */
	static final int FADE_SPEED = 10;
	static final long SHOW_MS = 1500;
	Sprite mLogo;
	Sprite mFade;
	long mOpenedTime;

	public GU_Logo_III(GameMain GM, GameState GS) {
		super(GM, GS);
		// The base constructor has already run InitImageRec and InitUI, so mFade exists at this
		// point.
		OpenUI();
	}

	protected void InitImageRec() {
		mLogo = new Sprite(GameMain.res.mLogo);
		mFade = new Sprite(GameMain.res.mFadeBlack);
	}

	protected void InitUI() {
		mLogo.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_CENTER_H);
		// The screen starts fully black, and opening fades it out.
		mFade.setAlpha(255);
	}

	public void OpenUI() {
		mFade.SetAutoAlpha(0, FADE_SPEED);
		super.OpenUI();
	}

	public void CloseUI() {
		mFade.SetAutoAlpha(255, FADE_SPEED);
		super.CloseUI();
	}

	public void CallBack_Proc_ClosedUI() {
		// The new state is entered with its own fade, at 10 alpha per frame.
		mGameMain.SetGameState(2, true, 10);
	}

	protected boolean Check_IsOpenedUI() {
		// The time is written on every opening check, so the last write is from the frame in which
		// the fade finished.
		mOpenedTime = Time.GetCurrentMilliSceond();
		return !mFade.GetIsAutoAlpha();
	}

	protected boolean Check_IsClosedUI() {
		return !mFade.GetIsAutoAlpha();
	}

	protected void UpdateOpening(boolean isPause) {
	}

	protected void UpdateRunning(boolean isPause) {
		// CloseUI moves the panel to closing, so this check runs only until the first time it is
		// true.
		if (Time.GetPassMilliSceondFrom(mOpenedTime) > SHOW_MS)
			CloseUI();
	}

	protected void UpdateCloseing(boolean isPause) {
	}

	protected void PaintOpening(Canvas canvas, boolean isPause) {
		PaintRunning(canvas, isPause);
	}

	protected void PaintRunning(Canvas canvas, boolean isPause) {
		mLogo.Paint(canvas, isPause);
		// The overlay is painted after the logo, so it covers it.
		mFade.Paint(canvas, isPause);
	}

	protected void PaintCloseing(Canvas canvas, boolean isPause) {
		PaintRunning(canvas, isPause);
	}

	protected void ProcControlOpening(ControlManager CM, float x, float y) {
	}

	protected void ProcControlRunning(ControlManager CM, float x, float y) {
	}

	protected void ProcControlCloseing(ControlManager CM, float x, float y) {
	}
}
