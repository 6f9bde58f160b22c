/*
 * Shows an options panel with three on/off rows (music, sound, vibration), a marker sprite per row
 * that slides to the chosen side, and a button that saves and closes. PosSelect holds one row per
 * setting: columns 0–1 are the On position and columns 2–3 the Off position, shared by the switch
 * sprites and the markers. Taps only change static SaveDate fields; the settings are written out
 * only when the close button calls SaveMatchDate. Opening scales the background up from 0 and
 * fades the controls in, and closing reverses both.
 */
package ralredex.game.GameCode;

import android.graphics.Canvas;
import android.view.MotionEvent;

import ralredex.game.GameEngine.Frame.ControlManager;
import ralredex.game.GameEngine.Frame.GameMain;
import ralredex.game.GameEngine.Frame.GameState;
import ralredex.game.GameEngine.GameUI.GameUI;
import ralredex.game.GameEngine.Graphics.G2D.ScreenInfo;
import ralredex.game.GameEngine.Graphics.G2D.Sprite;

public class UI_Option extends GameUI {
	/**
	 * These two values are not read anywhere in this class.
	 */
	static final char HintEvent_InputName = 0;
	static final char HintEvent_InputNameWrong = 1;
	Sprite mBG;
	/**
	 * One marker per setting row; its position shows the current choice.
	 */
	Sprite[] Select;
	/**
	 * Pairs of On/Off switches: even indices sit at a row's On position, odd indices at its Off
	 * position.
	 */
	Sprite[] mBT;
	/**
	 * Save-and-close button, placed at (730, 442) by InitUI.
	 */
	Sprite mBt;
	static final int[][] PosSelect = {
		{457,150,605,150},
		{457,246,605,246},
		{457,331,605,331}
	};
	/**
	 * Alpha step passed to SetAutoAlpha for every fade here.
	 */
	final int UnitFadeSpeed = 5;
	
	public UI_Option(GameMain gamesys, GameState gamestate) {
		super(gamesys, gamestate);
	}
	public void PlayBGM() {};

	
	@Override
	protected boolean Check_IsClosedUI() {
		return true;
	}

	@Override
	protected boolean Check_IsOpenedUI() {
		return true;
	}
	
	@Override
	public void CloseUI() {
		// Cancels any running scale so the shrink toward 0 starts from the current size.
		mBG.EndAutoScale();
		FadeOutUnit();
		mBG.SetAutoScaleWithAceSpeed(0, 0, 0.1f, 0.1f);
		super.CloseUI();
	}
	
	@Override
	public void OpenUI() {
		mBG.EndAutoScale();
		// Scale starts at 0 so the background grows to full size while the controls fade in.
		mBG.SetScale(0, 0);
		mBG.SetAutoScaleWithAceSpeed(1, 1, 0.1f, 0.1f);
		FadeInUnit();
		super.OpenUI();
	}
	
	@Override
	protected void InitImageRec() {
		mBG = new Sprite(GameMain.res.mOption_BG);
		Select = new Sprite[3];
		Select[0] = new Sprite(GameMain.res.mOption_Select);
		Select[1] = new Sprite(GameMain.res.mOption_Select);
		Select[2] = new Sprite(GameMain.res.mOption_Select);
		mBT = new Sprite[6];
		mBT[0] = new Sprite(GameMain.res.mOption_Switch_On);
		mBT[1] = new Sprite(GameMain.res.mOption_Switch_Off);
		mBT[2] = new Sprite(GameMain.res.mOption_Switch_On);
		mBT[3] = new Sprite(GameMain.res.mOption_Switch_Off);
		mBT[4] = new Sprite(GameMain.res.mOption_Switch_On);
		mBT[5] = new Sprite(GameMain.res.mOption_Switch_Off);
		mBt = new Sprite(GameMain.res.mOption_Switch_On);
	}

	@Override
	protected void InitUI() {
		// Markers start on the On side, UpdateButtonState moves them to the saved choices, and
		// HideUnit sets alpha 0 so OpenUI can fade them in.
		mBG.SetCenterPos(ScreenInfo.SCREEN_CENTER_W,ScreenInfo.SCREEN_CENTER_H);
		Select[0].SetCenterPosWithScale(PosSelect[0][0],PosSelect[0][1]);
		Select[1].SetCenterPosWithScale(PosSelect[1][0],PosSelect[1][1]);
		Select[2].SetCenterPosWithScale(PosSelect[2][0],PosSelect[2][1]);
		mBT[0].SetCenterPosWithScale(PosSelect[0][0],PosSelect[0][1]);
		mBT[1].SetCenterPosWithScale(PosSelect[0][2],PosSelect[0][3]);
		mBT[2].SetCenterPosWithScale(PosSelect[1][0],PosSelect[1][1]);
		mBT[3].SetCenterPosWithScale(PosSelect[1][2],PosSelect[1][3]);
		mBT[4].SetCenterPosWithScale(PosSelect[2][0],PosSelect[2][1]);
		mBT[5].SetCenterPosWithScale(PosSelect[2][2],PosSelect[2][3]);
		mBt.SetCenterPosWithScale(730f, 442f);
		UpdateButtonState();
		HideUnit();
	}

	@Override
	protected void PaintCloseing(Canvas canvas, boolean isSuspend) {
		Paint(canvas,isSuspend);
	}

	@Override
	protected void PaintOpening(Canvas canvas, boolean isSuspend) {
		Paint(canvas,isSuspend);
	}

	@Override
	protected void PaintRunning(Canvas canvas, boolean isSuspend) {
		Paint(canvas,isSuspend);
	}

	@Override
	protected void ProcControlCloseing(ControlManager controlManager,
			float TouchX, float TouchY) {
		
	}

	@Override
	protected void ProcControlOpening(ControlManager controlManager,
			float TouchX, float TouchY) {
		
	}

	@Override
	protected void ProcControlRunning(ControlManager controlManager,
			float TouchX, float TouchY) {
		
		// Acts only on finger release, so one tap triggers one change. The else-if chain picks the
		// first sprite that contains the point.
		if(controlManager.mMotionEvent.getAction() == MotionEvent.ACTION_UP)
		{
			if(mBT[0].getDesRect().contains((int)TouchX,(int)TouchY))
				{
				GameMain.res.PlaySFX(GR.SFX_CONFIRM);
				SaveDate.mMusicSwitch = 1;
				// The marker slides to the tapped side rather than jumping; the same call moves
				// each row's marker.
				Select[0].SetAutoMoveCenterWithScale(PosSelect[0][0],PosSelect[0][1],30,0);
				PlayBGM();
				}
			else if(mBT[1].getDesRect().contains((int)TouchX,(int)TouchY))
				{
				SaveDate.mMusicSwitch = 0;
				GameMain.res.PlaySFX(GR.SFX_CONFIRM);
				// Turning music off releases the background music right away.
				GameMain.res.BGMRelease();
				Select[0].SetAutoMoveCenterWithScale(PosSelect[0][2],PosSelect[0][3],30,0);
				}
			else if(mBT[2].getDesRect().contains((int)TouchX,(int)TouchY))
				{
				SaveDate.mSoundSwitch = 1;
				GameMain.res.PlaySFX(GR.SFX_CONFIRM);
				Select[1].SetAutoMoveCenterWithScale(PosSelect[1][0],PosSelect[1][1],30,0);
				}
			else if(mBT[3].getDesRect().contains((int)TouchX,(int)TouchY))
				{
				// Turning sound off plays no confirm effect, unlike the other switches.
				SaveDate.mSoundSwitch = 0;
				Select[1].SetAutoMoveCenterWithScale(PosSelect[1][2],PosSelect[1][3],30,0);
				}
			else if(mBT[4].getDesRect().contains((int)TouchX,(int)TouchY))
				{
				SaveDate.mVibrateSwitch = 1;
				GameMain.res.PlaySFX(GR.SFX_CONFIRM);
				Select[2].SetAutoMoveCenterWithScale(PosSelect[2][0],PosSelect[2][1],30,0);
				GameMain.RunWithTime(40);
				}
			else if(mBT[5].getDesRect().contains((int)TouchX,(int)TouchY))
				{
				SaveDate.mVibrateSwitch = 0;
				GameMain.res.PlaySFX(GR.SFX_CONFIRM);
				Select[2].SetAutoMoveCenterWithScale(PosSelect[2][2],PosSelect[2][3],30,0);
				}
			else if(mBt.getDesRect().contains((int)TouchX,(int)TouchY))
				{
				// Only this button writes the switch values through SaveDate; leaving another way
				// keeps them in memory only.
				SaveDate.SaveMatchDate(mGameState.GetContext());
				CloseUI();
				}
		}
		
		
	}

	@Override
	protected void UpdateCloseing(boolean isSuspend) {
	
	}

	@Override
	protected void UpdateOpening(boolean isSuspend) {
		
	}

	@Override
	protected void UpdateRunning(boolean isSuspend) {
		
	}
	
	/*-------------------内部方法-------------------*/
	private void Paint(Canvas canvas, boolean isSuspend)
	{
		// Draw order puts markers over the switches and the close button last.
		mBG.Paint(canvas, isSuspend);
		mBT[0].Paint(canvas, isSuspend);
		mBT[1].Paint(canvas, isSuspend);
		mBT[2].Paint(canvas, isSuspend);
		mBT[3].Paint(canvas, isSuspend);
		mBT[4].Paint(canvas, isSuspend);
		mBT[5].Paint(canvas, isSuspend);
		Select[0].Paint(canvas, isSuspend);
		Select[1].Paint(canvas, isSuspend);
		Select[2].Paint(canvas, isSuspend);
		mBt.Paint(canvas, isSuspend);
	}
	
	private void FadeInUnit()
	{
		// Each running fade is ended first so the new target of 255 takes over.
		Select[0].EndAutoAlpha();
		Select[1].EndAutoAlpha();
		Select[2].EndAutoAlpha();
		mBT[0].EndAutoAlpha();
		mBT[1].EndAutoAlpha();
		mBT[2].EndAutoAlpha();
		mBT[3].EndAutoAlpha();
		mBT[4].EndAutoAlpha();
		mBT[5].EndAutoAlpha();
		mBt.EndAutoAlpha();
		Select[0].SetAutoAlpha(255, UnitFadeSpeed);
		Select[1].SetAutoAlpha(255, UnitFadeSpeed);
		Select[2].SetAutoAlpha(255, UnitFadeSpeed);
		mBT[0].SetAutoAlpha(255, UnitFadeSpeed);
		mBT[1].SetAutoAlpha(255, UnitFadeSpeed);
		mBT[2].SetAutoAlpha(255, UnitFadeSpeed);
		mBT[3].SetAutoAlpha(255, UnitFadeSpeed);
		mBT[4].SetAutoAlpha(255, UnitFadeSpeed);
		mBT[5].SetAutoAlpha(255, UnitFadeSpeed);
		mBt.SetAutoAlpha(255, UnitFadeSpeed);
	}
	
	private void FadeOutUnit()
	{
		// Mirrors FadeInUnit with a target alpha of 0; CloseUI calls it while the background
		// shrinks.
		Select[0].EndAutoAlpha();
		Select[1].EndAutoAlpha();
		Select[2].EndAutoAlpha();
		mBT[0].EndAutoAlpha();
		mBT[1].EndAutoAlpha();
		mBT[2].EndAutoAlpha();
		mBT[3].EndAutoAlpha();
		mBT[4].EndAutoAlpha();
		mBT[5].EndAutoAlpha();
		mBt.EndAutoAlpha();
		Select[0].SetAutoAlpha(0, UnitFadeSpeed);
		Select[1].SetAutoAlpha(0, UnitFadeSpeed);
		Select[2].SetAutoAlpha(0, UnitFadeSpeed);
		mBT[0].SetAutoAlpha(0, UnitFadeSpeed);
		mBT[1].SetAutoAlpha(0, UnitFadeSpeed);
		mBT[2].SetAutoAlpha(0, UnitFadeSpeed);
		mBT[3].SetAutoAlpha(0, UnitFadeSpeed);
		mBT[4].SetAutoAlpha(0, UnitFadeSpeed);
		mBT[5].SetAutoAlpha(0, UnitFadeSpeed);
		mBt.SetAutoAlpha(0, UnitFadeSpeed);
	}
	
	private void HideUnit()
	{
		// Alpha is set directly with no fade, so the controls are invisible before OpenUI starts
		// fading them in.
		Select[0].setAlpha(0);
		Select[1].setAlpha(0);
		Select[2].setAlpha(0);
		mBT[0].setAlpha(0);
		mBT[1].setAlpha(0);
		mBT[2].setAlpha(0);
		mBT[3].setAlpha(0);
		mBT[4].setAlpha(0);
		mBT[5].setAlpha(0);
		mBt.setAlpha(0);
	}
	
	private void UpdateButtonState()
	{
		// Resets all three markers to On, then each SaveDate check moves its marker to Off when
		// that setting is off.
		Select[0].SetCenterPosWithScale(PosSelect[0][0],PosSelect[0][1]);
		Select[1].SetCenterPosWithScale(PosSelect[1][0],PosSelect[1][1]);
		Select[2].SetCenterPosWithScale(PosSelect[2][0],PosSelect[2][1]);
		if(SaveDate.IsMusicOn()==true)	Select[0].SetCenterPosWithScale(PosSelect[0][0],PosSelect[0][1]);
		else Select[0].SetCenterPosWithScale(PosSelect[0][2],PosSelect[0][3]);
		if(SaveDate.IsSoundOn()==true)	Select[1].SetCenterPosWithScale(PosSelect[1][0],PosSelect[1][1]);
		else Select[1].SetCenterPosWithScale(PosSelect[1][2],PosSelect[1][3]);
		if(SaveDate.IsVibrateOn()==true) Select[2].SetCenterPosWithScale(PosSelect[2][0],PosSelect[2][1]);
		else Select[2].SetCenterPosWithScale(PosSelect[2][2],PosSelect[2][3]);
	}
	

	public void Do_HintEvent(int hintID)
	{
	
	}


}
