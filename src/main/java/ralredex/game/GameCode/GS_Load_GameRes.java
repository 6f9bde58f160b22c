/*
 * Loading screen for the main game resources. A flashing "LOADING" string fades in while
 * RunLoadRes loads the menu, number, match, shop, girl, dialog-box, option and sound resources,
 * plus saved match data. Updata steps through mGS_Step: once mLoadOver is true it stops the flash
 * and starts a fade-out, waits one update, then switches to game state 4 when the fade has
 * finished. The surface callbacks pause and resume music only when music is on.
 */
package ralredex.game.GameCode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

import ralredex.game.GameEngine.Frame.ControlManager;
import ralredex.game.GameEngine.Frame.GS_Load;
import ralredex.game.GameEngine.Frame.GameMain;
import ralredex.game.GameEngine.Graphics.G2D.Font;
import ralredex.game.GameEngine.Graphics.G2D.ScreenInfo;
import ralredex.game.GameEngine.Tools.StringSP;

public class GS_Load_GameRes extends GS_Load {

	String loadString = "LOADING";
	
	StringSP mLaoding;
	public GS_Load_GameRes(Context t_Context,GameMain GM) {
		super(t_Context, GM);
		RefreshAD();
		GameMain.SetBaseColor(Color.BLACK);
		SetLastTime(15000);
		
		mLaoding = new StringSP(loadString, GameMain.res.mFont_I, Font.mFont_CharList_I);
		mLaoding.SetEachCharPos(mLaoding.GetStringPosFor(0,ScreenInfo.SCREEN_CENTER_W,ScreenInfo.SCREEN_CENTER_H, 480.0f, 1.0f, 1.0f));
		// Starts the text fully faded out, so the left-to-right fade-in that follows begins from
		// invisible.
		mLaoding.SetFadeOutNow();
		mLaoding.SetFadeIn_LR(30.0f);
		mLaoding.SetFlashRom(10, 20, 0, true);
	}
	
	public void Paint(Canvas c, boolean isPause) {
		mLaoding.ShowString(c, isPause);
	}

	public void Updata(boolean isPause) {
		switch (mGS_Step) {
		case 0:
			if(mLoadOver)
			{
				mLaoding.EndFlash();
				mLaoding.SetFadeOut_All(30.0f);
				mGS_Step++;
			}
			break;
		// Spends one update between starting the fade-out and testing it, so IsFadeOutOver is
		// first read an update after SetFadeOut_All.
		case 1:
			mGS_Step++;
			break;
		case 2:
			if(mLaoding.IsFadeOutOver())
			mGameMain.SetGameState(4, true, 10);
			break;
		default:
			break;
		}
	}
	
	public void ProcControl(ControlManager mCM, float x, float y) {
		super.ProcControl(mCM,x,y);
	}

	public void RunLoadRes() {
		GameMain.res.Loading_Menu_Splash();
		GameMain.res.Loading_Menu_Main();
		GameMain.res.Loading_Number();
		GameMain.res.Loading_Menu_Match();
		GameMain.res.Loading_Menu_Shop();
		GameMain.res.Loading_Girl();
		GameMain.res.Loading_DialogBox();
		GameMain.res.Loading_Option();
		GameMain.res.LoadSFX();
		SaveDate.LoadMatchDate(GetContext());
	}

	private void InitUI() {
		
	}

	public void Release() {
		System.gc();
		super.Release();
	}

	public void SufaceDestroye() {
		if(SaveDate.IsMusicOn())
		GameMain.res.BGMPause();
	}
	
	public void SurfaceResume() {
		if (SaveDate.IsMusicOn())
			GameMain.res.BGMUnPause();
	}
}
