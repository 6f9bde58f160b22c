package ralredex.game.GameEngine.Graphics.G2D;

/**
 * Steps a sprite through its frames: the range first..last (inclusive), one step every
 * (delay + 1) updates, looping or played a set number of times.
 */
public class FramePlayer {
	int mFrameNumber;
	int mFirst, mLast, mCur;
	boolean mPlaying = true;
	boolean mLoop = true;
	boolean mEnded = false;
	int mLoopTime = 0;
	int mLoopCount = 0;
	int mDelay = 0;
	int mDelayCount = 0;

	public FramePlayer(int frameNumber) {
		mFrameNumber = Math.max(1, frameNumber);
		SetPlayID(0, mFrameNumber - 1);
	}

	public void SetPlayID(int first, int last) {
		mFirst = first;
		mLast = last;
		Reset();
	}

	/**
	 * Back to the first frame of the range, with the play counts cleared.
	 */
	public void Reset() {
		mCur = mFirst;
		mDelayCount = 0;
		mLoopCount = 0;
		mEnded = false;
	}

	/**
	 * An id past the last frame wraps: id mod the frame count.
	 */
	public void setCurFrameID(int id) {
		mCur = ((id % mFrameNumber) + mFrameNumber) % mFrameNumber;
	}

	/**
	 * A play range past the last frame wraps the same way.
	 */
	public int getCurFrameID() {
		return mCur % mFrameNumber;
	}

	/**
	 * Starting a play that has ended starts it again from its first frame.
	 */
	public void setPlaying(boolean playing) {
		if (playing && mEnded)
			Reset();
		mPlaying = playing;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void setLoop(boolean loop) {
		mLoop = loop;
	}

	/**
	 * Plays the range n times, then stops on its last frame. 0 means no limit.
	 */
	public void setLoopTime(int n) {
		mLoopTime = n;
		mLoopCount = 0;
	}

	public void setDelayFrame(int delay) {
		mDelay = delay;
	}

	/**
	 * One frame of time. A play that ends stays on its last frame.
	 */
	public void Update() {
		if (!mPlaying)
			return;
		if (mDelayCount < mDelay) {
			mDelayCount++;
			return;
		}
		mDelayCount = 0;
		if (mCur < mLast)
			mCur++;
		else if (mLoop && (mLoopTime <= 0 || ++mLoopCount < mLoopTime))
			mCur = mFirst;
		else {
			mPlaying = false;
			mEnded = true;
		}
	}
}
