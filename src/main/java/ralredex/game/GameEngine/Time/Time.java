package ralredex.game.GameEngine.Time;

import android.os.SystemClock;

/**
 * Game time, read from the host's uptime clock.
 */
public class Time {
	public static long GetCurrentMilliSceond() {
		return SystemClock.uptimeMillis();
	}

	public static long GetPassMilliSceondFrom(long from) {
		return GetCurrentMilliSceond() - from;
	}
}
