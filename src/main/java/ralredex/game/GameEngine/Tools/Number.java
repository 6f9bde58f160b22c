package ralredex.game.GameEngine.Tools;

import android.graphics.Canvas;

import ralredex.game.GameEngine.Graphics.G2D.ScreenInfo;
import ralredex.game.GameEngine.Graphics.G2D.Sprite;

/**
 * Shows a number on digit sprites (frame = digit), one sprite per digit.
 */
public class Number {
	public static void ShowNumber(Canvas c, boolean pause, int count, Sprite[] digits) {
		for (int i = 0; i < count; i++)
			digits[i].Paint(c, pause);
	}

	/**
	 * The digits centred on (x, y), step apart, in 854x480 coordinates. With show false every
	 * digit is placed but hidden.
	 */
	public static void SetNumberPosWithScale(int value, Sprite[] digits, int count, float x, float y, float step, int unused, boolean show) {
		SetNumberPos(value, digits, count, x, y, step, show, false);
	}

	/**
	 * As SetNumberPosWithScale, but the first digit's left edge is at x.
	 */
	public static void SetNumberPosLWithScale(int value, Sprite[] digits, int count, float x, float y, float step, int unused, boolean show) {
		SetNumberPos(value, digits, count, x, y, step, show, true);
	}

	/**
	 * Digits past the value's length are hidden; a value longer than count keeps its last digits.
	 */
	static void SetNumberPos(int value, Sprite[] digits, int count, float x, float y, float step, boolean show, boolean left) {
		String s = String.valueOf(Math.max(0, value));
		if (s.length() > count)
			s = s.substring(s.length() - count);
		int n = s.length();
		float sx = step * ScreenInfo.Scale_X;
		float first = x * ScreenInfo.Scale_X + (left ? digits[0].GetSizeW() / 2 : -sx * (n - 1) / 2);
		for (int i = 0; i < count; i++) {
			if (i < n) {
				digits[i].setCurFrameID(s.charAt(i) - '0');
				digits[i].SetCenterPos(first + i * sx, y * ScreenInfo.Scale_Y);
			}
			digits[i].setVisible(show && i < n);
		}
	}
}
