package ralredex.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The screen's stand-in: the game view's holder hands out a canvas on an 854x480 bitmap, and a
 * posted frame is kept for shots.
 */
@Implements(SurfaceView.class)
public class ScreenSurface extends ShadowSurfaceView {
	final Screen mScreen = new Screen();

	@Implementation
	protected SurfaceHolder getHolder() {
		return mScreen;
	}

	public static class Screen extends FakeSurfaceHolder {
		final Bitmap mBack = Bitmap.createBitmap(854, 480, Bitmap.Config.ARGB_8888);
		final Bitmap mShown = Bitmap.createBitmap(854, 480, Bitmap.Config.ARGB_8888);

		@Override
		public Canvas lockCanvas() {
			return new Canvas(mBack);
		}

		@Override
		public synchronized void unlockCanvasAndPost(Canvas canvas) {
			new Canvas(mShown).drawBitmap(mBack, 0, 0, null);
		}

		public synchronized int Pixel(int x, int y) {
			return mShown.getPixel(x, y);
		}

		/** A copy of the posted frame. */
		public synchronized Bitmap Frame() {
			return mShown.copy(Bitmap.Config.ARGB_8888, true);
		}
	}
}
