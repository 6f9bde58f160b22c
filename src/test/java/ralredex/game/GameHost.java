package ralredex.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import ralredex.game.GameCode.SaveDate;
import ralredex.game.GameEngine.Frame.GameMain;
import ralredex.game.GameEngine.Frame.GameView;
import ralredex.game.SugarlandGold.ACT_GoldMiner;
import ralredex.game.SugarlandGold.R;

/**
 * The host's part: starts the Activity, fires its surface callbacks, gives the music a length,
 * moves the clock and the main looper, and passes the user's taps and keys.
 */
public class GameHost {
	public final ActivityController<ACT_GoldMiner> mController;
	public final ACT_GoldMiner mActivity;
	public final ScreenSurface.Screen mScreen;
	/** Game milliseconds per step, and the real milliseconds the game thread gets for it. */
	final long mStepMs, mRealMs;

	public GameHost(long stepMs, long realMs) {
		mStepMs = stepMs;
		mRealMs = realMs;
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		mController = Robolectric.buildActivity(ACT_GoldMiner.class).setup();
		mActivity = mController.get();
		mScreen = (ScreenSurface.Screen) ((GameView) mActivity.findViewById(R.id.GameView)).getHolder();
		SurfaceCreated();
	}

	public void SurfaceCreated() {
		for (SurfaceHolder.Callback callback : mScreen.getCallbacks())
			callback.surfaceCreated(mScreen);
	}

	public void SurfaceDestroyed() {
		for (SurfaceHolder.Callback callback : mScreen.getCallbacks())
			callback.surfaceDestroyed(mScreen);
	}

	public GameMain Main() {
		return GameView.mGameLoop.mGameMain;
	}

	public void Run(long ms) {
		for (long t = 0; t < ms; t += mStepMs)
			Step();
	}

	void Step() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(mStepMs));
		try {
			Thread.sleep(mRealMs);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** Runs until the condition holds, at most maxMs of game time. */
	public boolean RunUntil(BooleanSupplier condition, long maxMs) {
		for (long t = 0; t < maxMs; t += mStepMs) {
			synchronized (Main()) {
				if (condition.getAsBoolean())
					return true;
			}
			Step();
		}
		return false;
	}

	/** Changes the game between two frames. */
	public void Locked(Runnable change) {
		synchronized (Main()) {
			change.run();
		}
	}

	/** Runs until the game has run two more frames, so that the input given before is handled. */
	void Handled() {
		long frame = Main().mCurFrame;
		RunUntil(() -> Main().mCurFrame >= frame + 2 || Main().mIsExit, 60000);
		Step();
	}

	public void Tap(float x, float y) {
		long now = SystemClock.uptimeMillis();
		mActivity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		Handled();
		mActivity.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
		Handled();
	}

	public void Key(int keyCode) {
		mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		Handled();
	}

	/** Stops the game thread, so that the next host starts a new game. */
	public static void Reset() throws InterruptedException {
		if (GameView.mGameLoop != null) {
			GameView.mGameLoop.SetRunable(false);
			GameView.mGameLoop.join();
			GameView.mGameLoop = null;
		}
		SaveDate.mFirstPlayGame = 1;
		SaveDate.mMusicSwitch = 1;
		SaveDate.mSoundSwitch = 1;
		SaveDate.mVibrateSwitch = 1;
		SaveDate.mBestScore = 0;
	}
}
