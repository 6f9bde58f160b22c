/*
 * Base class for a game screen. It holds a list of Windows that is updated and painted from first
 * to last each frame, and only the last one gets touches. GameMain calls Updata, Paint and
 * ProcControl every frame, and Release when it replaces the state. The key and surface hooks do
 * nothing here and exist for subclasses.
 */
package ralredex.game.GameEngine.Frame;

import android.content.Context;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

import ralredex.game.GameEngine.Windows.Windows;

/**
 * One screen of the game. The ad, help and exit calls are sent to the Activity's handler.
 */
public class GameState {
	protected Context mContext;
	protected GameMain mGameMain;
	protected int mGS_Step;
	/**
	 * The last window added is the top one: it is painted last and takes the touches.
	 */
	protected List<Windows> mWindows = new ArrayList<Windows>();

	public GameState(Context t_Context, GameMain GM) {
		mContext = t_Context;
		mGameMain = GM;
	}

	public Context GetContext() {
		return mContext;
	}

	public ControlManager GetControlManager() {
		return mGameMain.mControlManager;
	}

	public void Updata(boolean isPause) {
		// The size is read on each pass, so a window opened during an update is updated in the
		// same frame.
		for (int i = 0; i < mWindows.size(); i++)
			mWindows.get(i).Update(isPause);
	}

	public void Paint(Canvas c, boolean isPause) {
		for (int i = 0; i < mWindows.size(); i++)
			mWindows.get(i).Paint(c, isPause);
	}

	/**
	 * The top window takes the touch.
	 */
	public void ProcControl(ControlManager mCM, float x, float y) {
		if (mWindows.isEmpty())
			return;
		Windows top = mWindows.get(mWindows.size() - 1);
		// A touch outside the top window goes to its ProcTouchedOutOfTheWindow and never reaches
		// the windows below.
		if (top.CheckIsTouchInWindows(x, y))
			top.ProcControl(mCM, x, y);
		else
			top.ProcTouchedOutOfTheWindow();
	}

	public void OpenWindow(Windows w, boolean isOpen) {
		mWindows.add(w);
	}

	public void CloseWindow(Windows w) {
		// List.remove drops only the first occurrence of w.
		mWindows.remove(w);
	}

	public void Release() {
		mWindows.clear();
	}

	public void SufaceDestroye() {
	}

	public void SurfaceResume() {
	}

	public void ProcMenuKey() {
	}

	public void ProcBackKey() {
	}

	public void ExitAcitivity() {
		// The flag is set before the message is sent, so the loop stops running frames right away.
		mGameMain.mIsExit = true;
		mGameMain.mUIHandler.sendEmptyMessage(0);
	}

	public void ShowHelp() {
		// Each of these sends an empty message whose code the Activity's handler acts on.
		mGameMain.mUIHandler.sendEmptyMessage(8);
	}

	public void HideHelp() {
		mGameMain.mUIHandler.sendEmptyMessage(9);
	}

	public void ShowAD() {
		mGameMain.mUIHandler.sendEmptyMessage(12);
	}

	public void HideAD() {
		mGameMain.mUIHandler.sendEmptyMessage(13);
	}

	public void RefreshAD() {
		mGameMain.mUIHandler.sendEmptyMessage(14);
	}

	public void ShowADClix() {
		mGameMain.mUIHandler.sendEmptyMessage(15);
	}

	public void HideADClix() {
		mGameMain.mUIHandler.sendEmptyMessage(16);
	}

	/**
	 * No screen of this game opens name input, so there is nothing to close.
	 */
	public void CloseInputMod() {
	}
}
