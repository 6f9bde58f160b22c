package ralredex.game.GameEngine.Frame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;

import ralredex.game.GameCode.GR;
import ralredex.game.GameCode.GS_Load_GameRes;
import ralredex.game.GameCode.GS_Load_Logo;
import ralredex.game.GameCode.GS_Match;
import ralredex.game.GameCode.GS_Menu_Logo;
import ralredex.game.GameCode.GS_Menu_Main;

/**
 * Holds the current state and runs one frame of it at a time for the game loop. A state switch
 * fades the screen to black, releases the old state, builds the new one and fades back.
 */
public class GameMain {
	public static GR res;
	static int mBaseColor = Color.BLACK;
	static Vibrator mVibrator;

	public Context mContext;
	public GameState mCurGameState;
	public ControlManager mControlManager = new ControlManager();
	public volatile boolean mIsExit = false;
	public Handler mUIHandler;
	public long mCurFrame = 0;

	int mNextStateID = -1;
	int mFadeSpeed;
	int mFadeAlpha = 0;
	Paint mFadePaint = new Paint();

	public GameMain(Context context, Handler uiHandler) {
		mContext = context;
		mUIHandler = uiHandler;
		mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		res = new GR(context);
		mFadePaint.setColor(Color.BLACK);
		mCurGameState = CreateGameState(0);
	}

	GameState CreateGameState(int id) {
		switch (id) {
		case 0:
			return new GS_Load_Logo(mContext, this);
		case 1:
			return new GS_Menu_Logo(mContext, this);
		case 2:
			return new GS_Load_GameRes(mContext, this);
		case 4:
			return new GS_Menu_Main(mContext, this);
		case 5:
			return new GS_Match(mContext, this);
		}
		return null;
	}

	/**
	 * The switch starts fading out at once; the new state is built after the frame in which the
	 * screen turns black. Without fade the switch happens after this frame.
	 */
	public void SetGameState(int id, boolean fade, int speed) {
		mNextStateID = id;
		mFadeSpeed = fade ? speed : 255;
	}

	public static void SetBaseColor(int color) {
		mBaseColor = color;
	}

	public static void RunWithTime(long ms) {
		mVibrator.vibrate(ms);
	}

	/**
	 * Input goes to the state once per event, and not while the screen changes.
	 */
	void ProcControl() {
		MotionEvent event;
		while ((event = mControlManager.NextTouch()) != null) {
			if (mNextStateID < 0) {
				mControlManager.mMotionEvent = event;
				mCurGameState.ProcControl(mControlManager, event.getX(), event.getY());
			}
		}
		int key;
		while ((key = mControlManager.NextKey()) != KeyEvent.KEYCODE_UNKNOWN) {
			if (mNextStateID >= 0)
				continue;
			if (key == KeyEvent.KEYCODE_BACK)
				mCurGameState.ProcBackKey();
			else if (key == KeyEvent.KEYCODE_MENU)
				mCurGameState.ProcMenuKey();
		}
	}

	void Updata() {
		mCurFrame++;
		mCurGameState.Updata(false);
		if (mNextStateID >= 0)
			mFadeAlpha = Math.min(255, mFadeAlpha + mFadeSpeed);
		else if (mFadeAlpha > 0)
			mFadeAlpha = Math.max(0, mFadeAlpha - mFadeSpeed);
	}

	void Paint(Canvas c) {
		c.drawColor(mBaseColor);
		mCurGameState.Paint(c, false);
		if (mFadeAlpha > 0) {
			mFadePaint.setAlpha(mFadeAlpha);
			c.drawPaint(mFadePaint);
		}
	}

	void SwitchState() {
		if (mNextStateID >= 0 && mFadeAlpha >= 255) {
			int id = mNextStateID;
			mCurGameState.Release();
			mNextStateID = -1;
			mCurGameState = CreateGameState(id);
		}
	}

	/**
	 * The loop stops running frames; the Activity releases the rest.
	 */
	public void Release() {
		mIsExit = true;
	}
}
