package ralredex.game.GameEngine.Graphics.G2D;

/**
 * Screen size in device pixels and its scale against the reference size the game is laid out on.
 */
public class ScreenInfo {
	public static int SCREEN_W = 854;
	public static int SCREEN_H = 480;
	public static int SCREEN_CENTER_W = SCREEN_W / 2;
	public static int SCREEN_CENTER_H = SCREEN_H / 2;
	public static float Scale_X = 1.0f;
	public static float Scale_Y = 1.0f;

	/**
	 * Landscape: the longer side is the width.
	 */
	public static void SetScreenDirect_L(int w, int h, int refW, int refH) {
		SCREEN_W = Math.max(w, h);
		SCREEN_H = Math.min(w, h);
		SCREEN_CENTER_W = SCREEN_W / 2;
		SCREEN_CENTER_H = SCREEN_H / 2;
		Scale_X = (float) SCREEN_W / refW;
		Scale_Y = (float) SCREEN_H / refH;
	}
}
