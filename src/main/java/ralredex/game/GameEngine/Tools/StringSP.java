package ralredex.game.GameEngine.Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;

import ralredex.game.GameEngine.Graphics.G2D.Sprite;

/**
 * A string drawn with glyph images: one Sprite per char, its frame the char's index in the
 * char list. A char not in the list leaves a gap. Fades and flashes act on every char.
 */
public class StringSP {
	static final int FADE_NONE = 0;
	static final int FADE_IN_LR = 1;
	static final int FADE_IN = 2;
	static final int FADE_OUT = 3;

	String mString;
	Bitmap[] mGlyphs;
	char[] mCharList;
	Sprite[] mChars;
	boolean mVisible = true;
	// The alpha new chars get: 0 after a fade-out, 255 after a fade-in.
	float mAlpha = 255;
	int mFade = FADE_NONE;
	float mFadeSpeed;
	boolean mFadeInOver, mFadeOutOver;

	public StringSP(String s, Bitmap[] glyphs, char[] charList) {
		mGlyphs = glyphs;
		mCharList = charList;
		ChangeStringContent(s);
	}

	/**
	 * New chars, unplaced, at the string's current alpha; any fade is dropped.
	 */
	public void ChangeStringContent(String s) {
		mString = s;
		mChars = new Sprite[s.length()];
		for (int i = 0; i < s.length(); i++) {
			int id = String.valueOf(mCharList).indexOf(s.charAt(i));
			if (id < 0)
				continue;
			mChars[i] = new Sprite(mGlyphs);
			mChars[i].GetPlayer().setPlaying(false);
			mChars[i].setCurFrameID(id);
			mChars[i].setAlpha(mAlpha);
		}
		mFade = FADE_NONE;
		mFadeInOver = false;
		mFadeOutOver = false;
	}

	/**
	 * The centre of each char for the string centred on (x, y), squeezed to range if wider.
	 */
	public PointF[] GetStringPosFor(int align, float x, float y, float range, float scaleX, float scaleY) {
		int n = mString.length();
		float step = mGlyphs[0].getWidth() * scaleX;
		if (n * step > range)
			step = range / n;
		PointF[] pos = new PointF[n];
		for (int i = 0; i < n; i++)
			pos[i] = new PointF(x + (i - (n - 1) / 2f) * step, y);
		return pos;
	}

	public void SetEachCharPos(PointF[] pos) {
		for (int i = 0; i < mChars.length && i < pos.length; i++)
			if (mChars[i] != null)
				mChars[i].SetCenterPos(pos[i].x, pos[i].y);
	}

	/**
	 * Hidden, the string is neither drawn nor advanced.
	 */
	public void SetVisibly(boolean v) {
		mVisible = v;
	}

	public void ShowString(Canvas c, boolean pause) {
		if (!mVisible)
			return;
		for (Sprite s : mChars)
			if (s != null)
				s.Paint(c, pause);
		if (!pause && mFade != FADE_NONE)
			UpdateFade();
	}

	/**
	 * Left to right, a char starts fading in once the one before it is past half; the fade is
	 * over when every char has reached its target.
	 */
	void UpdateFade() {
		float target = mFade == FADE_OUT ? 0 : 255;
		boolean over = true;
		Sprite prev = null;
		for (Sprite s : mChars) {
			if (s == null)
				continue;
			if (mFade == FADE_IN_LR && !s.GetIsAutoAlpha() && s.getAlpha() != 255 && (prev == null || prev.getAlpha() >= 128))
				s.SetAutoAlpha(255, mFadeSpeed);
			if (s.GetIsAutoAlpha() || s.getAlpha() != target)
				over = false;
			prev = s;
		}
		if (over) {
			mAlpha = target;
			mFadeInOver = mFade != FADE_OUT;
			mFadeOutOver = mFade == FADE_OUT;
			mFade = FADE_NONE;
		}
	}

	void StartFade(int type, float speed) {
		mFade = type;
		mFadeSpeed = speed;
		mFadeInOver = false;
		mFadeOutOver = false;
		if (type != FADE_IN_LR)
			for (Sprite s : mChars)
				if (s != null)
					s.SetAutoAlpha(type == FADE_OUT ? 0 : 255, speed);
	}

	public void SetFadeIn_LR(float speed) {
		StartFade(FADE_IN_LR, speed);
	}

	public void SetFadeIn_All(float speed) {
		StartFade(FADE_IN, speed);
	}

	public void SetFadeOut_All(float speed) {
		StartFade(FADE_OUT, speed);
	}

	public void SetFadeOutNow() {
		for (Sprite s : mChars) {
			if (s != null) {
				s.EndAutoAlpha();
				s.setAlpha(0);
			}
		}
		mAlpha = 0;
		mFade = FADE_NONE;
		mFadeInOver = false;
		mFadeOutOver = true;
	}

	/**
	 * True once a started fade-in has ended on every char, until the next fade or content.
	 */
	public boolean IsFadeInOver() {
		return mFadeInOver;
	}

	public boolean IsFadeOutOver() {
		return mFadeOutOver;
	}

	public void SetFlashFix(int on, int off, boolean b) {
		for (Sprite s : mChars)
			if (s != null)
				s.SetFlashFix(on, off, b);
	}

	/**
	 * Each char flashes with its own on and off lengths, picked in min..max frames.
	 */
	public void SetFlashRom(int min, int max, int unused, boolean b) {
		for (Sprite s : mChars)
			if (s != null)
				s.SetFlashFix(Tools_Math.Roll(min, max), Tools_Math.Roll(min, max), b);
	}

	public void EndFlash() {
		for (Sprite s : mChars)
			if (s != null)
				s.EndFlash();
	}

	/**
	 * Moves every char by (dx, dy) from where it is, at (spx, spy) per frame.
	 */
	public void SetAutoMove(float dx, float dy, float spx, float spy) {
		for (Sprite s : mChars)
			if (s != null)
				s.SetAutoMove(s.GetPosX() + dx, s.GetPosY() + dy, spx, spy);
	}

	public boolean IsAutoMove() {
		for (Sprite s : mChars)
			if (s != null && s.GetAutoMove())
				return true;
		return false;
	}
}
