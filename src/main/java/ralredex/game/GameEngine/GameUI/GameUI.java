/*
 * Runs a panel's life cycle frame by frame: UpdateUI, PaintUI and ProcControlUI pass each call to
 * the subclass hook for the current phase, and do nothing while the panel is closed. The
 * constructor calls InitImageRec, then InitUI. Subclass field initializers and constructor bodies
 * have not yet run when these are called.
 */
package ralredex.game.GameEngine.GameUI;

import android.graphics.Canvas;

import ralredex.game.GameEngine.Frame.ControlManager;
import ralredex.game.GameEngine.Frame.GameMain;
import ralredex.game.GameEngine.Frame.GameState;

/**
 * A panel of a state: closed (0), opening, running or closing. Opening ends when
 * Check_IsOpenedUI says so, closing when Check_IsClosedUI does; the panel is then closed before
 * CallBack_Proc_ClosedUI runs, so the callback may open it again.
 */
public abstract class GameUI {
	private static final int UI_CLOSED = 0;
	private static final int UI_OPENING = 1;
	private static final int UI_RUNNING = 2;
	private static final int UI_CLOSING = 3;

	protected GameMain mGameMain;
	protected GameState mGameState;
	int mUIState = UI_CLOSED;

	public GameUI(GameMain GM, GameState GS) {
		mGameMain = GM;
		mGameState = GS;
		// Images come first because InitUI places the sprites that InitImageRec creates.
		InitImageRec();
		InitUI();
	}

	/**
	 * OpenUI and CloseUI only set the phase; the end checks run on the next UpdateUI.
	 */
	public void OpenUI() {
		mUIState = UI_OPENING;
	}

	public void CloseUI() {
		mUIState = UI_CLOSING;
	}

	public int GetUIState() {
		return mUIState;
	}

	public void UpdateUI(boolean isPause) {
		switch (mUIState) {
		case UI_OPENING:
			UpdateOpening(isPause);
			// The phase is checked again so that a hook which calls CloseUI during UpdateOpening
			// is not then overwritten with running.
			if (mUIState == UI_OPENING && Check_IsOpenedUI())
				mUIState = UI_RUNNING;
			break;
		case UI_RUNNING:
			UpdateRunning(isPause);
			break;
		case UI_CLOSING:
			UpdateCloseing(isPause);
			// The same check keeps an OpenUI called from UpdateCloseing from being undone.
			if (mUIState == UI_CLOSING && Check_IsClosedUI()) {
				mUIState = UI_CLOSED;
				CallBack_Proc_ClosedUI();
			}
			break;
		}
	}

	/**
	 * A closed panel paints nothing.
	 */
	public void PaintUI(Canvas canvas, boolean isPause) {
		switch (mUIState) {
		case UI_OPENING:
			PaintOpening(canvas, isPause);
			break;
		case UI_RUNNING:
			PaintRunning(canvas, isPause);
			break;
		case UI_CLOSING:
			PaintCloseing(canvas, isPause);
			break;
		}
	}

	public void ProcControlUI(ControlManager CM, float x, float y) {
		switch (mUIState) {
		case UI_OPENING:
			ProcControlOpening(CM, x, y);
			break;
		case UI_RUNNING:
			ProcControlRunning(CM, x, y);
			break;
		case UI_CLOSING:
			ProcControlCloseing(CM, x, y);
			break;
		}
	}

	public void CallBack_Proc_ClosedUI() {
	}

	protected abstract void InitImageRec();

	protected abstract void InitUI();

	/**
	 * Called on each opening frame after UpdateOpening; true ends the opening.
	 */
	protected abstract boolean Check_IsOpenedUI();

	protected abstract boolean Check_IsClosedUI();

	protected abstract void UpdateOpening(boolean isPause);

	protected abstract void UpdateRunning(boolean isPause);

	protected abstract void UpdateCloseing(boolean isPause);

	protected abstract void PaintOpening(Canvas canvas, boolean isPause);

	protected abstract void PaintRunning(Canvas canvas, boolean isPause);

	protected abstract void PaintCloseing(Canvas canvas, boolean isPause);

	protected abstract void ProcControlOpening(ControlManager CM, float x, float y);

	protected abstract void ProcControlRunning(ControlManager CM, float x, float y);

	protected abstract void ProcControlCloseing(ControlManager CM, float x, float y);
}
