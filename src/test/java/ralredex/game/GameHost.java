package ralredex.game;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import ralredex.game.GameCode.SaveDate;
import ralredex.game.GameEngine.Frame.GameMain;
import ralredex.game.GameEngine.Frame.GameView;
import ralredex.game.SugarlandGold.ACT_GoldMiner;
import ralredex.game.SugarlandGold.R;

/**
 * The host's part: starts the Activity on a device with an accelerometer, fires its surface
 * callbacks, gives the music a length, moves the clock and the main looper, passes the user's
 * taps, keys and tilts, and shows the screen.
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
		shadowOf(Sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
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

	/** The user leaves the game: the Activity stops and its surface goes. */
	public void Leave() {
		mController.pause().stop();
		SurfaceDestroyed();
	}

	/** The user comes back: the Activity starts again and its surface comes back. */
	public void Return() {
		mController.restart().resume();
		SurfaceCreated();
	}

	static SensorManager Sensors() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	/** Tilts the device: an accelerometer event with these values reaches its listeners. */
	public void Tilt(float x, float y, float z) {
		SensorManager sensors = Sensors();
		Locked(() -> shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] {x, y, z}).setTimestamp(SystemClock.elapsedRealtimeNanos())
				.build()));
		Handled();
	}

	/** Saves the screen: the game's frame, and the layout's shown views over it at their places. */
	public void Shot(String file) throws IOException {
		Bitmap screen = mScreen.Frame();
		Canvas canvas = new Canvas(screen);
		ViewGroup layout = mActivity.findViewById(R.id.AbsoluteLayout01);
		for (int i = 0; i < layout.getChildCount(); i++) {
			View view = layout.getChildAt(i);
			if (view instanceof GameView || view.getVisibility() != View.VISIBLE)
				continue;
			int x = view.getScrollX(), y = view.getScrollY();
			canvas.save();
			canvas.translate(view.getLeft() - x, view.getTop() - y);
			canvas.clipRect(x, y, x + view.getWidth(), y + view.getHeight());
			view.draw(canvas);
			canvas.restore();
		}
		try (FileOutputStream out = new FileOutputStream(file)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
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
