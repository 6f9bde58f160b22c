/*
 * First loading state: with touch input switched off, it loads the fade, logo and font resources,
 * then switches to game state 1 once mLoadOver becomes true.
 */
package ralredex.game.GameCode;

import android.content.Context;

import ralredex.game.GameEngine.Frame.GS_Load;
import ralredex.game.GameEngine.Frame.GameMain;

public class GS_Load_Logo extends GS_Load {

	public GS_Load_Logo(Context t_Context,GameMain GM) {
		super(t_Context,GM);
		GetControlManager().SetTouchSwitch(false);
	}
	
	public void Updata(boolean isPause) {
		if(mLoadOver)
		{
			mGameMain.SetGameState(1, true, 20);
		}
	}
	
	public void RunLoadRes() {
		GameMain.res.Loading_Fade();
		GameMain.res.Loading_Logo();
		GameMain.res.Loading_Font();
	}

}
