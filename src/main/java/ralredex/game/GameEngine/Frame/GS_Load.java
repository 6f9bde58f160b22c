package ralredex.game.GameEngine.Frame;

import android.content.Context;

import ralredex.game.GameEngine.Time.Time;

/**
 * A state that loads on its own thread. mLoadOver turns true once RunLoadRes has returned and at
 * least the time given to SetLastTime has passed since the state began.
 */
public class GS_Load extends GameState {
	protected volatile boolean mLoadOver = false;
	volatile long mLastTime = 0;
	final long mStartTime;

	public GS_Load(Context t_Context, GameMain GM) {
		super(t_Context, GM);
		mStartTime = Time.GetCurrentMilliSceond();
		new Thread() {
			public void run() {
				RunLoadRes();
				while (Time.GetPassMilliSceondFrom(mStartTime) < mLastTime) {
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
						return;
					}
				}
				mLoadOver = true;
			}
		}.start();
	}

	public void SetLastTime(long ms) {
		mLastTime = ms;
	}

	public void RunLoadRes() {
	}
}
