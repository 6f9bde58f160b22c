package ralredex.game.GameEngine.Graphics.G2D;

public class Font {
	/**
	 * Glyph order of the font_1 strip, one equal-width cell per char.
	 */
	public static char[] mFont_CharList_I = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
}
