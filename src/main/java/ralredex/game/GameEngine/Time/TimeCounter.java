/*
 * Counts down from a total in uptime milliseconds. Start stamps the start time, and Pause banks
 * the time run so far into mPassed. Resume restamps the start, so the paused gap is never
 * subtracted. Update recomputes mRemain only when called; Get_RemainTime returns that value, which
 * can go below zero.
 */
package ralredex.game.GameEngine.Time;

/**
 * Counts down from a total time in game milliseconds; pausing stops the count.
 */
public class TimeCounter {
	long mTotal;
	long mRemain;
	long mStart;
	long mPassed;
	boolean mCounting = false;
	boolean mPaused = false;

	public TimeCounter(long total) {
		Init(total);
	}

	public void Init(long total) {
		mTotal = total;
		mRemain = total;
	}

	public void Reset() {
		mCounting = false;
		mPaused = false;
		mPassed = 0;
		mRemain = mTotal;
	}

	public boolean Check_IsCounting() {
		return mCounting;
	}

	public void Start() {
		mCounting = true;
		mPaused = false;
		mPassed = 0;
		mStart = Time.GetCurrentMilliSceond();
	}

	public void Update() {
		// Example: total 60000, 5000 ms run, paused, then 3000 ms after Resume gives 60000 - 5000
		// - 3000 = 52000.
		if (mCounting && !mPaused)
			mRemain = mTotal - mPassed - Time.GetPassMilliSceondFrom(mStart);
	}

	public long Get_RemainTime() {
		return mRemain;
	}

	public void Pause() {
		if (mCounting && !mPaused) {
			// Only a running, unpaused count banks time, so a second Pause adds nothing.
			mPassed += Time.GetPassMilliSceondFrom(mStart);
			mPaused = true;
		}
	}

	public void Resume() {
		if (mPaused) {
			mStart = Time.GetCurrentMilliSceond();
			mPaused = false;
		}
	}
}
