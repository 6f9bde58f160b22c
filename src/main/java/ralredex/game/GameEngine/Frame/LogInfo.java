/*
 * Writes a debug message to the Android log under the tag GameEngine.
 */
package ralredex.game.GameEngine.Frame;

import android.util.Log;

public class LogInfo {
	public static void Log(String info) {
		Log.d("GameEngine", info);
	}
}
