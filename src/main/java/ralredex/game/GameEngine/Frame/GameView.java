package ralredex.game.GameEngine.Frame;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The game's surface. It starts the game loop when its surface is first created, and tells the
 * state when the surface goes and comes back. It takes no touches: they reach the game through
 * the Activity.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback {
	public static GameLoop mGameLoop;
	public Handler mUIHandler;
	public SurfaceHolder sfh;

	public GameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		sfh = getHolder();
		sfh.addCallback(this);
	}

	public void surfaceCreated(SurfaceHolder holder) {
		if (mGameLoop == null) {
			mGameLoop = new GameLoop(getContext(), sfh, mUIHandler);
			mGameLoop.start();
		} else {
			synchronized (mGameLoop.mGameMain) {
				mGameLoop.surfaceHandle = sfh;
				mGameLoop.mGameMain.mUIHandler = mUIHandler;
				mGameLoop.mGameMain.mCurGameState.SurfaceResume();
			}
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		synchronized (mGameLoop.mGameMain) {
			mGameLoop.mGameMain.mCurGameState.SufaceDestroye();
		}
	}
}
