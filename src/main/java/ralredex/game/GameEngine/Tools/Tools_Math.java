package ralredex.game.GameEngine.Tools;

import java.util.Random;

public class Tools_Math {
	static final Random mRandom = new Random();

	/**
	 * 0 to max, both included.
	 */
	public static int Roll(int max) {
		return Roll(0, max);
	}

	/**
	 * min to max, both included.
	 */
	public static int Roll(int min, int max) {
		return min + mRandom.nextInt(max - min + 1);
	}
}
