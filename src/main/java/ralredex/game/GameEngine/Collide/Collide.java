package ralredex.game.GameEngine.Collide;

public class Collide {
	/**
	 * The point is inside the circle or on its edge.
	 */
	public static boolean Check_IsCollide(CA_C c, float x, float y) {
		float dx = x - c.mCenterX;
		float dy = y - c.mCenterY;
		return dx * dx + dy * dy <= c.mR * c.mR;
	}

	/**
	 * The circles overlap or touch.
	 */
	public static boolean Check_IsCollide(CA_C a, CA_C b) {
		float dx = a.mCenterX - b.mCenterX;
		float dy = a.mCenterY - b.mCenterY;
		float r = a.mR + b.mR;
		return dx * dx + dy * dy <= r * r;
	}
}
