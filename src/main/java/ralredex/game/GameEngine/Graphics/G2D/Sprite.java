package ralredex.game.GameEngine.Graphics.G2D;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A framed image with a position (top-left), speed, acceleration, alpha, scale and rotation.
 * Paint(canvas, pause) draws it and, unless pause is set, advances every animation one frame.
 * Its size is the current frame's unscaled size; scale and rotation apply about its centre.
 */
public class Sprite {
	Bitmap[] mBitmaps;
	Drawable[] mDrawables;
	int mImageType;
	FramePlayer mPlayer;
	// Shared by every sprite: all drawing happens on the game thread.
	static Paint mPaint;

	float mPosX, mPosY;
	float mSpeedX, mSpeedY;
	float mAccX, mAccY;
	float mSpeedMaxX, mSpeedMaxY;

	boolean mIsAutoMove;
	float mMoveTargetX, mMoveTargetY, mMoveSpX, mMoveSpY;

	float mAlpha = 255;
	boolean mIsAutoAlpha;
	float mAlphaTarget, mAlphaSp;

	float mScaleX = 1, mScaleY = 1;
	boolean mIsAutoScale;
	float mScaleTargetX, mScaleTargetY, mScaleSpX, mScaleSpY, mScaleAceX, mScaleAceY;

	float mDegrees;
	float mRotateCenterX, mRotateCenterY;
	boolean mIsAutoRotate;
	float mDegreesTarget, mRotateSp;

	boolean mVisible = true;
	// While flashing, mFlashShow alone decides whether the sprite is drawn.
	boolean mIsFlash;
	boolean mFlashShow;
	int mFlashOn, mFlashOff, mFlashCount;

	int mBlockL, mBlockT, mBlockR, mBlockB;

	public Sprite(Bitmap[] images) {
		SetImage(images, false);
	}

	public Sprite(Drawable[] images) {
		mDrawables = images;
		mImageType = 1;
		mPlayer = new FramePlayer(images.length);
	}

	/**
	 * New frames; the frame player starts over on them.
	 */
	public void SetImage(Bitmap[] images, boolean unused) {
		mBitmaps = images;
		mImageType = 0;
		mPlayer = new FramePlayer(images.length);
	}

	public int GetImageType() {
		return mImageType;
	}

	public Bitmap[] GetImageBitmap() {
		return mBitmaps;
	}

	public Drawable[] GetImageDrawable() {
		return mDrawables;
	}

	public Bitmap[] GetCurBitmap() {
		return mBitmaps;
	}

	public FramePlayer GetPlayer() {
		return mPlayer;
	}

	public void setCurFrameID(int id) {
		mPlayer.setCurFrameID(id);
	}

	public int getCurFrameID() {
		return mPlayer.getCurFrameID();
	}

	// - Size and position -
	public float GetSizeW() {
		int f = mPlayer.getCurFrameID();
		return mImageType == 0 ? mBitmaps[f].getWidth() : mDrawables[f].getIntrinsicWidth();
	}

	public float GetSizeH() {
		int f = mPlayer.getCurFrameID();
		return mImageType == 0 ? mBitmaps[f].getHeight() : mDrawables[f].getIntrinsicHeight();
	}

	public void SetPos(float x, float y) {
		mPosX = x;
		mPosY = y;
	}

	public void SetPosX(float x) {
		mPosX = x;
	}

	public void SetPosY(float y) {
		mPosY = y;
	}

	public void SetPosWithScale(float x, float y) {
		SetPos(x * ScreenInfo.Scale_X, y * ScreenInfo.Scale_Y);
	}

	public void SetCenterPos(float x, float y) {
		SetCenterPosX(x);
		SetCenterPosY(y);
	}

	public void SetCenterPosX(float x) {
		mPosX = x - GetSizeW() / 2;
	}

	public void SetCenterPosY(float y) {
		mPosY = y - GetSizeH() / 2;
	}

	public void SetCenterPosWithScale(float x, float y) {
		SetCenterPos(x * ScreenInfo.Scale_X, y * ScreenInfo.Scale_Y);
	}

	public void SetCenterPosYWithScale(float y) {
		SetCenterPosY(y * ScreenInfo.Scale_Y);
	}

	public PointF GetPos() {
		return new PointF(mPosX, mPosY);
	}

	public float GetPosX() {
		return mPosX;
	}

	public float GetPosY() {
		return mPosY;
	}

	public float GetCenterX() {
		return mPosX + GetSizeW() / 2;
	}

	public float GetCenterY() {
		return mPosY + GetSizeH() / 2;
	}

	// - Hit boxes -
	public Rect getDesRect() {
		return new Rect((int) mPosX, (int) mPosY, (int) (mPosX + GetSizeW()), (int) (mPosY + GetSizeH()));
	}

	/**
	 * Offsets added to the left, top, right and bottom edges of getDesRect() by GetBlockRect().
	 */
	public void SetBlock(int l, int t, int r, int b) {
		mBlockL = l;
		mBlockT = t;
		mBlockR = r;
		mBlockB = b;
	}

	public Rect GetBlockRect() {
		Rect r = getDesRect();
		r.set(r.left + mBlockL, r.top + mBlockT, r.right + mBlockR, r.bottom + mBlockB);
		return r;
	}

	public boolean Check_IsInScreenW() {
		return mPosX + GetSizeW() > 0 && mPosX < ScreenInfo.SCREEN_W;
	}

	// - Speed and acceleration -
	public void SetSpeed(float x, float y) {
		mSpeedX = x;
		mSpeedY = y;
	}

	public void SetSpeedWithScale(float x, float y) {
		SetSpeed(x * ScreenInfo.Scale_X, y * ScreenInfo.Scale_Y);
	}

	public void SetSpeedX(float x) {
		mSpeedX = x;
	}

	public void SetSpeedY(float y) {
		mSpeedY = y;
	}

	public void SetSpeedXWithScale(float x) {
		mSpeedX = x * ScreenInfo.Scale_X;
	}

	public void SetSpeedYWithScale(float y) {
		mSpeedY = y * ScreenInfo.Scale_Y;
	}

	public float GetSpeedX() {
		return mSpeedX;
	}

	public float GetSpeedY() {
		return mSpeedY;
	}

	/**
	 * Caps the size of the speed on each axis; 0 leaves that axis free.
	 */
	public void SetSpeedMax(float x, float y) {
		mSpeedMaxX = x;
		mSpeedMaxY = y;
	}

	public void SetAccelerationX(float x) {
		mAccX = x;
	}

	public void SetAccelerationY(float y) {
		mAccY = y;
	}

	public void SetAccelerationYWithScale(float y) {
		mAccY = y * ScreenInfo.Scale_Y;
	}

	public float GetAccelerationY() {
		return mAccY;
	}

	// - Auto move: towards a target, each axis at its own speed -
	public void SetAutoMove(float tx, float ty, float spx, float spy) {
		mMoveTargetX = tx;
		mMoveTargetY = ty;
		mMoveSpX = spx;
		mMoveSpY = spy;
		mIsAutoMove = true;
	}

	public void SetAutoMoveCenter(float tx, float ty, float spx, float spy) {
		SetAutoMove(tx - GetSizeW() / 2, ty - GetSizeH() / 2, spx, spy);
	}

	public void SetAutoMoveCenterWithScale(float tx, float ty, float spx, float spy) {
		SetAutoMoveCenter(tx * ScreenInfo.Scale_X, ty * ScreenInfo.Scale_Y, spx * ScreenInfo.Scale_X, spy * ScreenInfo.Scale_Y);
	}

	public boolean GetAutoMove() {
		return mIsAutoMove;
	}

	public void EndAutoMove() {
		mIsAutoMove = false;
	}

	// - Alpha -
	public void setAlpha(float a) {
		mAlpha = a;
	}

	public float getAlpha() {
		return mAlpha;
	}

	public void SetAutoAlpha(float target, float speed) {
		mAlphaTarget = target;
		mAlphaSp = speed;
		mIsAutoAlpha = true;
	}

	public void EndAutoAlpha() {
		mIsAutoAlpha = false;
	}

	public boolean GetIsAutoAlpha() {
		return mIsAutoAlpha;
	}

	// - Scale -
	public void SetScale(float x, float y) {
		mScaleX = x;
		mScaleY = y;
	}

	public float getScale_x() {
		return mScaleX;
	}

	public float getScale_y() {
		return mScaleY;
	}

	public void setScale_x(float x) {
		mScaleX = x;
	}

	public void setScale_y(float y) {
		mScaleY = y;
	}

	public void SetAutoScale(float tx, float ty, float spx, float spy) {
		SetAutoScaleWithAceSpeed(tx, ty, 0, 0);
		mScaleSpX = spx;
		mScaleSpY = spy;
	}

	/**
	 * The step starts at 0 and grows by the acceleration every frame.
	 */
	public void SetAutoScaleWithAceSpeed(float tx, float ty, float ax, float ay) {
		mScaleTargetX = tx;
		mScaleTargetY = ty;
		mScaleSpX = 0;
		mScaleSpY = 0;
		mScaleAceX = ax;
		mScaleAceY = ay;
		mIsAutoScale = true;
	}

	public void EndAutoScale() {
		mIsAutoScale = false;
	}

	public boolean GetIsAutoScale() {
		return mIsAutoScale;
	}

	// - Rotation, in degrees -
	public void setDegrees(float d) {
		mDegrees = d;
	}

	public float getDegrees() {
		return mDegrees;
	}

	/**
	 * Vertical offset of the rotation point from the centre.
	 */
	public void setRotate_Center_Y(float y) {
		mRotateCenterY = y;
	}

	public void SetAutoRotate(float target, float speed) {
		mDegreesTarget = target;
		mRotateSp = speed;
		mIsAutoRotate = true;
	}

	public void EndAutoRotate() {
		mIsAutoRotate = false;
	}

	public boolean GetIsAutoRotate() {
		return mIsAutoRotate;
	}

	public void SetRotateAnimation(AM_Rotate am) {
		mDegrees = am.mDegrees;
		mRotateCenterX = am.mCenterX;
		mRotateCenterY = am.mCenterY;
	}

	// - Visibility and flashing -
	public void setVisible(boolean v) {
		mVisible = v;
	}

	public boolean isVisible() {
		return mVisible;
	}

	/**
	 * Drawn for on frames, then not drawn for off frames, over and over, until EndFlash. It does
	 * not change isVisible(); while flashing the flash alone decides whether the sprite is drawn.
	 */
	public void SetFlashFix(int on, int off, boolean unused) {
		mFlashOn = on;
		mFlashOff = off;
		mFlashCount = 0;
		mFlashShow = true;
		mIsFlash = true;
	}

	public void EndFlash() {
		mIsFlash = false;
	}

	// - Frame -
	public void Paint(Canvas c, boolean pause) {
		if (mIsFlash ? mFlashShow : mVisible)
			Draw(c);
		if (!pause)
			Update();
	}

	void Draw(Canvas c) {
		int a = (int) Math.max(0, Math.min(255, mAlpha));
		if (a == 0 || mScaleX == 0 || mScaleY == 0)
			return;
		float cx = GetCenterX();
		float cy = GetCenterY();
		int f = mPlayer.getCurFrameID();
		c.save();
		c.rotate(mDegrees, cx + mRotateCenterX, cy + mRotateCenterY);
		c.scale(mScaleX, mScaleY, cx, cy);
		if (mImageType == 0) {
			if (mPaint == null)
				mPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
			mPaint.setAlpha(a);
			c.drawBitmap(mBitmaps[f], mPosX, mPosY, mPaint);
		} else {
			Drawable d = mDrawables[f];
			d.setBounds(getDesRect());
			d.setAlpha(a);
			d.draw(c);
		}
		c.restore();
	}

	/**
	 * Steps cur towards target by speed, landing exactly on it.
	 */
	static float StepTo(float cur, float target, float speed) {
		if (Math.abs(target - cur) <= Math.abs(speed))
			return target;
		return cur + (target > cur ? speed : -speed);
	}

	static float Clamp(float v, float max) {
		return max > 0 ? Math.max(-max, Math.min(max, v)) : v;
	}

	void Update() {
		mSpeedX = Clamp(mSpeedX + mAccX, mSpeedMaxX);
		mSpeedY = Clamp(mSpeedY + mAccY, mSpeedMaxY);
		mPosX += mSpeedX;
		mPosY += mSpeedY;

		if (mIsAutoMove) {
			// An axis with speed 0 counts as arrived.
			if (mMoveSpX != 0)
				mPosX = StepTo(mPosX, mMoveTargetX, mMoveSpX);
			if (mMoveSpY != 0)
				mPosY = StepTo(mPosY, mMoveTargetY, mMoveSpY);
			mIsAutoMove = (mMoveSpX != 0 && mPosX != mMoveTargetX) || (mMoveSpY != 0 && mPosY != mMoveTargetY);
		}
		if (mIsAutoAlpha) {
			mAlpha = StepTo(mAlpha, mAlphaTarget, mAlphaSp);
			mIsAutoAlpha = mAlpha != mAlphaTarget;
		}
		if (mIsAutoScale) {
			mScaleSpX += mScaleAceX;
			mScaleSpY += mScaleAceY;
			mScaleX = StepTo(mScaleX, mScaleTargetX, mScaleSpX);
			mScaleY = StepTo(mScaleY, mScaleTargetY, mScaleSpY);
			mIsAutoScale = mScaleX != mScaleTargetX || mScaleY != mScaleTargetY;
		}
		if (mIsAutoRotate) {
			mDegrees = StepTo(mDegrees, mDegreesTarget, mRotateSp);
			mIsAutoRotate = mDegrees != mDegreesTarget;
		}
		if (mIsFlash && ++mFlashCount >= (mFlashShow ? mFlashOn : mFlashOff)) {
			mFlashCount = 0;
			if (mFlashOff > 0)
				mFlashShow = !mFlashShow;
		}
		mPlayer.Update();
	}
}
