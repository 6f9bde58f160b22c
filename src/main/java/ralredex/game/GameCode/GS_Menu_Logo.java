/*
 * Logo state that shows both ads and passes every update and paint straight to a GU_Logo_III
 * widget created with this state; it handles no input of its own.
 */
package ralredex.game.GameCode;

import android.content.Context;
import android.graphics.Canvas;

import ralredex.game.GameEngine.Frame.GameMain;
import ralredex.game.GameEngine.Frame.GameState;
import ralredex.game.GameEngine.GameUI.GU_Logo_III;

public class GS_Menu_Logo  extends GameState {
	GU_Logo_III mLogoII;
	public GS_Menu_Logo(Context t_Context, GameMain GM) {
		super(t_Context, GM);
		mLogoII = new GU_Logo_III(GM,this);
		ShowAD();
		ShowADClix();
	}

	public void Updata(boolean isPause) {
		mLogoII.UpdateUI(isPause);
	}
	
	public void Paint(Canvas c, boolean isPause) {
		mLogoII.PaintUI(c, isPause);
	}
	
}
