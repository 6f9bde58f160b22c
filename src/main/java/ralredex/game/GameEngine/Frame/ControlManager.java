package ralredex.game.GameEngine.Frame;

import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Input from the UI thread, queued until the game loop hands each event once to the state.
 */
public class ControlManager {
	public boolean mIsKeySwitch = true;
	public boolean mTouchSwitch = true;
	/**
	 * A copy of the touch being handled, since the framework recycles the one it dispatched.
	 */
	public MotionEvent mMotionEvent;
	final List<MotionEvent> mTouchQueue = new ArrayList<MotionEvent>();
	final List<Integer> mKeyQueue = new ArrayList<Integer>();

	public void SetTouchSwitch(boolean on) {
		mTouchSwitch = on;
	}

	public void SetTouchEvent(MotionEvent event) {
		synchronized (mTouchQueue) {
			mTouchQueue.add(MotionEvent.obtain(event));
		}
	}

	/**
	 * The game reads no trackball input.
	 */
	public void SetTrackBallEvent(MotionEvent event) {
	}

	public void SetKeyEvent(int keyCode, KeyEvent event) {
		synchronized (mKeyQueue) {
			mKeyQueue.add(keyCode);
		}
	}

	/**
	 * A click is the release of a touch.
	 */
	public boolean IsClick() {
		return mMotionEvent.getAction() == MotionEvent.ACTION_UP;
	}

	MotionEvent NextTouch() {
		synchronized (mTouchQueue) {
			return mTouchQueue.isEmpty() ? null : mTouchQueue.remove(0);
		}
	}

	int NextKey() {
		synchronized (mKeyQueue) {
			return mKeyQueue.isEmpty() ? KeyEvent.KEYCODE_UNKNOWN : mKeyQueue.remove(0);
		}
	}
}
