/*
 * Plays one match. A Scene holds the running round, and five overlays (state hint, shop, pause,
 * end screen, options) are updated and painted after it in a fixed order. A round runs the Ready
 * hint, then the Start hint, then play. Stage clear leads through a hint to the shop, whose close
 * builds the next stage. Time up leads through a hint to the end screen, which saves a higher best
 * score and leaves for game state 4. The scene is unpaused only when IsOverlayOpen is false.
 */
package ralredex.game.GameCode;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import ralredex.game.GameEngine.Frame.ControlManager;
import ralredex.game.GameEngine.Frame.GameMain;
import ralredex.game.GameEngine.Frame.GameState;
import ralredex.game.GameEngine.Tools.Number;

public class GS_Match extends GameState {

	Scene mUI_Scene;
	UI_GameStateHint mUI_GameStateHint;
	UI_Shop mUI_Shop;
	UI_Pause mUI_Pause;
	UI_End mUI_End;
	UI_Option mUI_Option;
	public GS_Match(Context t_Context,GameMain GM) {
		super(t_Context, GM);
		HideAD();
		HideADClix();
		InitUI();
		
		// The Ready hint opens first. On close it reopens as Start, and closing that unpauses the
		// scene.
		mUI_GameStateHint.SetOrderType(UI_GameStateHint.OderTo_ShowReady);
		mUI_GameStateHint.OpenUI();
		mUI_Scene.Create();
		mUI_Scene.OpenUI();
		GameMain.res.BGMLoadMusic(GR.BGM_GAME);
		GameMain.res.BGMPlay();
	}
	
	public void Updata(boolean isPause) {
		mUI_Scene.UpdateUI(isPause);
		mUI_GameStateHint.UpdateUI(isPause);
		mUI_Shop.UpdateUI(isPause);
		mUI_Pause.UpdateUI(isPause);
		mUI_End.UpdateUI(isPause);
		mUI_Option.UpdateUI(isPause);
		super.Updata(isPause);
	}
	
	/**
	 * Drawing order sets the layering: the scene is painted first, each later panel over it, and
	 * options on top.
	 */
	public void Paint(Canvas c, boolean isPause) {
		mUI_Scene.PaintUI(c, isPause);
		mUI_GameStateHint.PaintUI(c, isPause);
		mUI_Shop.PaintUI(c, isPause);
		mUI_Pause.PaintUI(c, isPause);
		mUI_End.PaintUI(c, isPause);
		mUI_Option.PaintUI(c, isPause);
		super.Paint(c, isPause);
	}
	
	public void ProcControl(ControlManager mCM, float x, float y) {		
		// Routes a touch to one target, checking options, shop, pause and end screen in that
		// order. The state hint is not in this chain, so while only the hint is open the touch
		// reaches the paused scene.
		if (mUI_Option.GetUIState() != 0) {
			mUI_Option.ProcControlUI(mCM, x, y);
		} else if (mUI_Shop.GetUIState() != 0) {
			mUI_Shop.ProcControlUI(mCM, x, y);
		} else if (mUI_Pause.GetUIState() != 0) {
			mUI_Pause.ProcControlUI(mCM, x, y);
		} else if (mUI_End.GetUIState() != 0) {
			mUI_End.ProcControlUI(mCM, x, y);
		} else {
			mUI_Scene.ProcControlUI(mCM, x, y);
		}
		super.ProcControl(mCM, x, y);
	}

	public void Release() {
		GameMain.res.BGMRelease();
		super.Release();
	}
	
	public void SufaceDestroye() {
		if(SaveDate.IsMusicOn())
		GameMain.res.BGMPause();
		if (mUI_Scene != null) {
			mUI_Scene.Pause();
		}
	}
	
	public void SurfaceResume() {
		if (SaveDate.IsMusicOn())
			GameMain.res.BGMUnPause();
		// Resuming the surface must not restart play beneath an open hint or panel, so the scene
		// stays paused while any overlay is open.
		if (mUI_Scene != null && !IsOverlayOpen()) {
			mUI_Scene.UnPause();
		}
	}
	
	/**
	 * True while a hint or panel is open over the scene, which stays paused under it.
	 */
	boolean IsOverlayOpen() {
		return mUI_GameStateHint.GetUIState() != 0 || mUI_Shop.GetUIState() != 0
				|| mUI_Pause.GetUIState() != 0 || mUI_End.GetUIState() != 0
				|| mUI_Option.GetUIState() != 0;
	}
	
	public void ProcMenuKey(){
		// Ignored while options are already open, so a second press does not reopen the panel or
		// replay the sound.
		if (mUI_Option.GetUIState() == 0) {
			GameMain.res.PlaySFX(GR.SFX_CONFIRM);
			ShowAD();
			ShowADClix();
			mUI_Option.OpenUI();
			mUI_Scene.Pause();
		}
	}
	
	public void ProcBackKey() {
		// Back closes an open shop. Otherwise it opens pause, but not while a state hint or the
		// end screen is showing, so it cannot cut into round transitions or the final screen.
		if (mUI_Shop.GetUIState() != 0) {
			GameMain.res.PlaySFX(GR.SFX_CONFIRM);
			mUI_Shop.CloseUI();
		} else if (mUI_GameStateHint.GetUIState() == 0 && mUI_End.GetUIState() == 0) {
			GameMain.res.PlaySFX(GR.SFX_CONFIRM);
			ShowAD();
			ShowADClix();
			mUI_Pause.OpenUI();
			mUI_Scene.Pause();
		}
	}

	void InitUI() {
		mUI_Scene = new Scene(mGameMain,this) {
			public void Do_OutEvent(int EventType) {
				switch (EventType) {
				// Stage clear shows the Stage Clear hint, whose close opens the shop. Time up
				// shows the Time Up hint, whose close opens the end screen.
				case OutEvent_StageClear:
					mUI_GameStateHint.SetOrderType(UI_GameStateHint.OderTo_ShowStageClear);
					mUI_GameStateHint.OpenUI();
					break;
				case OutEvent_TimeUp:					
					mUI_GameStateHint.SetOrderType(UI_GameStateHint.OderTo_ShowTimeUp);
					mUI_GameStateHint.OpenUI();
					break;
				default:
					break;
				}
				super.Do_OutEvent(EventType);
			}
		};
		mUI_Shop = new UI_Shop(mGameMain,this) {
			public void Do_OutEvent_BuyItem(int Type) {
				// A purchase happens only when the money covers the price; otherwise nothing
				// changes, but the base handler still runs.
				if (mUI_Scene.mCurMoney >= ItemPrice[Type]) {
					mUI_Scene.mCurMoney -= ItemPrice[Type];
					mUI_Scene.mIsHaveItem[Type] = true;
					// Bombs are counted as well as flagged, so each bomb bought adds one.
					if(Type == Scene.ITEM_BOMB)
					{
						mUI_Scene.mBombNumber++;
					}
					Number.SetNumberPosLWithScale(mUI_Scene.mCurMoney,
							mCurGold, 6, 622, 98, 30, 0,
							true);

				}
				super.Do_OutEvent_BuyItem(Type);
			}

			public void ShowGold() {
				Number.SetNumberPosLWithScale(mUI_Scene.mCurMoney,
						mCurGold, 6, 622, 98, 30, 0,
						true);
				int targetMoney;

				// first stages use the fixed table, later ones scale the current target
				if (mUI_Scene.mStageId < 4) {
					// Stages 0 to 3 index gStageMoney_Need directly, so the table must hold at
					// least four entries.
					targetMoney = Layout.gStageMoney_Need[mUI_Scene.mStageId];
				} else if (mUI_Scene.mStageId < 10) {
					// Example: mStageId 5 with mTargetMoney 1000 shows 1400; at mStageId 12 the
					// same target shows 1200.
					targetMoney = (int) (mUI_Scene.mTargetMoney * 1.4f);
				} else {
					targetMoney = (int) (mUI_Scene.mTargetMoney * 1.2f);
				}

				Number.SetNumberPosLWithScale(targetMoney, mTargetGold, 6,
						622, 138, 30, 0, true);
				super.ShowGold();
			}

			public void CallBack_Proc_ClosedUI() {				
				// Closing the shop builds the next stage and restarts the Ready, then Start
				// sequence, which unpauses the scene at its end.
				mUI_Scene.Create();
				mUI_GameStateHint.SetOrderType(UI_GameStateHint.OderTo_ShowReady);
				mUI_GameStateHint.OpenUI();
				super.CallBack_Proc_ClosedUI();
			}
		};
		mUI_GameStateHint = new UI_GameStateHint(mGameMain,this) {
			public void Do_OutEvent(int EventType) {
				switch (EventType) {
				case OderTo_ShowReady:
					this.SetOrderType(OderTo_ShowStart);
					this.OpenUI();
					break;
				case OderTo_ShowStart:
					// The scene is released only when IsOverlayOpen reports nothing open.
					if (!IsOverlayOpen())
						mUI_Scene.UnPause();
					break;
				case OderTo_ShowStageClear:
					mUI_Shop.OpenUI();
					break;
				case OderTo_ShowTimeUp:
					mUI_End.OpenUI();
				default:
					break;
				}
				super.Do_OutEvent(EventType);
			}

			public void CallBack_Proc_ClosedUI() {
				// Each closing hint feeds its own IntroType into Do_OutEvent, which picks the
				// follow-up step for that hint.
				Do_OutEvent(IntroType);
				super.CallBack_Proc_ClosedUI();
			}
		};
		mUI_Pause = new UI_Pause(mGameMain,this) {
			@Override
			protected void ProcControlRunning(ControlManager mCM, float x,
					float y) {
				if(mCM.mMotionEvent.getAction() == MotionEvent.ACTION_UP)
				{
					// OK leaves the match for game state 4. Cancel resumes the scene, closes pause
					// and hides the ads that ProcBackKey showed.
					if(mOK.GetBlockRect().contains((int)x, (int)y))
					{
						GameMain.res.PlaySFX(GR.SFX_CONFIRM);
						mGameMain.SetGameState(4, true, 10);
					}
					if(mCancel.GetBlockRect().contains((int)x, (int)y))
					{
						GameMain.res.PlaySFX(GR.SFX_CONFIRM);
						mUI_Scene.UnPause();
						CloseUI();
						GS_Match.this.HideAD();
						GS_Match.this.HideADClix();
					}
				}
				super.ProcControlRunning(mCM, x, y);
			}
		};
		mUI_End = new UI_End(mGameMain,this) {
			
			public void InitScore() {				
				// Fills the end screen's digit sprites with the stored best score and this match's
				// money.
				Number.SetNumberPosWithScale(SaveDate.mBestScore, mBest, 6, 427, 200, 19, 0,
						true);
				Number.SetNumberPosWithScale(mUI_Scene.mCurMoney, mCur, 6, 427, 283, 19, 0,
						true);
				super.InitScore();
			}

			@Override
			protected void ProcControlRunning(ControlManager mCM, float x,
					float y) {
				if(mCM.mMotionEvent.getAction() == MotionEvent.ACTION_UP)
				{
					if(mBT.GetBlockRect().contains((int)x, (int)y))
					{
						GameMain.res.PlaySFX(GR.SFX_CONFIRM);
						// The best score is written and saved only when strictly beaten; an equal
						// score leaves the saved data untouched.
						if(mUI_Scene.mCurMoney>SaveDate.mBestScore)
						{
							SaveDate.mBestScore = mUI_Scene.mCurMoney;
							SaveDate.SaveMatchDate(GS_Match.this.mContext);
						}
						mGameMain.SetGameState(4, true, 10);
					}
				}
				super.ProcControlRunning(mCM, x, y);
			}

		};
		mUI_Option = new UI_Option(mGameMain,this) {
			public void CallBack_Proc_ClosedUI() {
				// Hides the ads that ProcMenuKey showed, unless the pause under the panel shows
				// them, and resumes play only when no other hint or panel is open.
				if (mUI_Pause.GetUIState() == 0) {
					GS_Match.this.HideAD();
					GS_Match.this.HideADClix();
				}
				if (!IsOverlayOpen())
					mUI_Scene.UnPause();
				super.CallBack_Proc_ClosedUI();
			}
			
			@Override
			public void PlayBGM() {
				GameMain.res.BGMLoadMusic(GR.BGM_GAME);
				GameMain.res.BGMPlay();
				super.PlayBGM();
			}
		};
	}
}
