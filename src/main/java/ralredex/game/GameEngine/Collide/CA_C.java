package ralredex.game.GameEngine.Collide;

/**
 * A circle: centre and radius.
 */
public class CA_C {
	public float mCenterX;
	public float mCenterY;
	public float mR;

	public CA_C(float x, float y, float r) {
		SetCircularity(x, y, r);
	}

	public void SetCircularity(float x, float y, float r) {
		mCenterX = x;
		mCenterY = y;
		mR = r;
	}

	/**
	 * The y offset from the centre of the circle's lower half (y grows downward) at x offset dx;
	 * 0 outside the circle.
	 */
	public float GetPosYFX(float dx) {
		if (Math.abs(dx) > mR)
			return 0;
		return (float) Math.sqrt(mR * mR - dx * dx);
	}
}
