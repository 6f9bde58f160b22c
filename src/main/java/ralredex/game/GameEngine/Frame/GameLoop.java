/*
 * Runs the game on its own thread. Each pass handles queued input, updates, paints to the surface
 * and switches state while holding the GameMain lock, then sleeps out the rest of a 33 ms frame.
 */
package ralredex.game.GameEngine.Frame;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.SurfaceHolder;

/**
 * The game thread: input, update and paint, about 30 frames a second.
 */
public class GameLoop extends Thread {
	/**
	 * 33 ms per frame gives about 30 frames a second.
	 */
	static final long FRAME_MS = 33;
	public GameMain mGameMain;
	public SurfaceHolder surfaceHandle;
	volatile boolean mRun = true;

	public GameLoop(Context context, SurfaceHolder holder, Handler uiHandler) {
		surfaceHandle = holder;
		mGameMain = new GameMain(context, uiHandler);
	}

	public void SetRunable(boolean run) {
		mRun = run;
	}

	public void run() {
		while (mRun) {
			long start = System.currentTimeMillis();
			if (!mGameMain.mIsExit) {
				// The lock is shared with GameView's surface callbacks, so they never run in the
				// middle of a frame.
				synchronized (mGameMain) {
					mGameMain.ProcControl();
					mGameMain.Updata();
					Canvas c = surfaceHandle.lockCanvas();
					// lockCanvas returns null when no surface is available; that frame is then not
					// drawn.
					if (c != null) {
						try {
							mGameMain.Paint(c);
						} finally {
							// Unlocked in finally so the surface is posted even if Paint throws.
							surfaceHandle.unlockCanvasAndPost(c);
						}
					}
					mGameMain.SwitchState();
				}
			}
			// A frame that takes 20 ms sleeps 13, and one that takes 33 ms or more does not sleep.
			long rest = FRAME_MS - (System.currentTimeMillis() - start);
			if (rest > 0) {
				try {
					Thread.sleep(rest);
				} catch (InterruptedException e) {
				}
			}
		}
	}
}
