package ralredex.game.GameEngine.Graphics.G2D;

/**
 * A smooth swing between two angles (degrees), taking mPeriod updates from one end to the
 * other, about a point offset (mCenterX, mCenterY) from the sprite's centre.
 */
public class AM_Rotate {
	float mFrom, mTo;
	float mCenterX, mCenterY;
	float mDegrees;
	int mPeriod;
	int mStep = 0;
	boolean mRun = false;

	public AM_Rotate(float from, float to, float cx, float cy, long startFrame, int period) {
		mFrom = from;
		mTo = to;
		mCenterX = cx;
		mCenterY = cy;
		mPeriod = Math.max(1, period);
		mDegrees = from;
	}

	public void Start() {
		mRun = true;
	}

	public void Stop() {
		mRun = false;
	}

	public boolean ismRun() {
		return mRun;
	}

	/**
	 * One step of the swing, only while running.
	 */
	public void Updata() {
		if (!mRun)
			return;
		mStep = (mStep + 1) % (2 * mPeriod);
		mDegrees = mFrom + (mTo - mFrom) * (1 - (float) Math.cos(Math.PI * mStep / mPeriod)) / 2;
	}
}
