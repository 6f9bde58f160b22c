/*
 * Runs an item shop panel that drops in from above the screen, fades in its buttons and item
 * icons, and lets the player pick one of five items and buy it. Closing fades everything out and
 * then slides the panel back up. OpenUI gives the background a downward acceleration,
 * UpdateOpening snaps it to y=0 and starts the fade-in, and Check_IsOpenedUI then reports the shop
 * open. CloseUI starts the fade-out, UpdateCloseing reverses the acceleration once the buy button
 * is transparent, and Check_IsClosedUI stops the panel a full screen height above. mItemHint holds
 * the selected item, and lan picks the column of its intro text.
 */
package ralredex.game.GameCode;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import ralredex.game.GameEngine.Frame.ControlManager;
import ralredex.game.GameEngine.Frame.GameMain;
import ralredex.game.GameEngine.Frame.GameState;
import ralredex.game.GameEngine.GameUI.GameUI;
import ralredex.game.GameEngine.Graphics.G2D.ScreenInfo;
import ralredex.game.GameEngine.Graphics.G2D.Sprite;
import ralredex.game.GameEngine.Tools.Number;
import ralredex.game.GameEngine.Tools.StringShow;

public class UI_Shop extends GameUI  {
	final int	MaxItemNumber=9;
	/**
	 * Price of each item type, indexed like mItem: magic, bomb, speed, diamond value, luck.
	 */
	static final int []ItemPrice={200,250,500,600,800};
	final int			UnitFadeSpeed=5;
	static final int			OutEvent_Hint_InputName=0;
	static final int			OutEvent_Hint_InputNameWrong=1;
	static final int			OutEvent_CallNetWork_CreatNewPlayer=2;
	static final int			OutEvent_CallNetWork_UpdatePlayerName=3;
	static final int			OutEvent_Change_HandSide=4;
	Sprite						mBG;
	Sprite						mBtExit,mBtBuy;
	Sprite						mFontBuy,mFontFinish;
	Sprite						mCurGold[],mTargetGold[],mLock[];
	Sprite						mItem[];
	Paint						mPaint;
	/**
	 * Column of Item.Intro_Item used for the hint text; OpenUI resets it to 0.
	 */
	int							lan;
	/**
	 * The selected item: its mType indexes ItemPrice and mItem, and its icon and price sprites are
	 * refreshed when another item is clicked.
	 */
	Item 						mItemHint;
	public UI_Shop(GameMain aMain, GameState aGameState) {
		super(aMain, aGameState);
	}
	@Override
	protected boolean Check_IsClosedUI() {
		boolean	aRet=false;
		// The negative-acceleration test ties this check to the upward slide started in
		// UpdateCloseing, not to the panel merely resting at its start position.
		if(mBG.GetPosY()<=-ScreenInfo.SCREEN_H&&mBG.GetAccelerationY()<0) {
			mBG.SetSpeedY(0);
			mBG.SetAccelerationY(0);
			mGameState.HideADClix();
			aRet=true;
		}
		return aRet;
	}

	@Override
	protected boolean Check_IsOpenedUI() {
		boolean	aRet=false;
		if(mBG.GetPosY()>=0) {
			ShowGold();
			mGameState.ShowADClix();
			aRet=true;
		}
		return aRet;
	}
	@Override
	public void CloseUI() {
		FadeOutUnit();
		super.CloseUI();
	}
	@Override
	public void OpenUI() {
		// Positive Y acceleration makes the background fall from -SCREEN_H toward 0.
		mBG.SetAccelerationY(3);
		lan=0;
		super.OpenUI();
	}
	@Override
	protected void InitImageRec() {
		// Six gold digit sprites per row, four locks and five items; the shared loops below run to
		// 6 and guard with a<4 and a<5 to fit these sizes.
		mCurGold=new Sprite[6];mTargetGold=new Sprite[6];
		mLock=new Sprite[4];mItem=new Sprite[5];
		mBG=new Sprite(GameMain.res.mShopBG);
		mFontFinish=new Sprite(GameMain.res.mShopFontFinish);
		mFontBuy=new Sprite(GameMain.res.mShopFontBuy);
		mBtBuy= new Sprite(GameMain.res.mShopBT);mBtBuy.SetBlock(0,0,0,10);
		mBtExit=new Sprite(GameMain.res.mShopBT);mBtExit.SetBlock(0,0,0,10);
		// The hint starts on item 0, priced 200.
		mItemHint=new Item(0,ItemPrice[0]);
		for(int a=0;a<6;a++) {
			mCurGold[a]=new Sprite(GameMain.res.mNumber_Color);mCurGold[a].GetPlayer().setPlaying(false);
			mTargetGold[a]=new Sprite(GameMain.res.mNumber_Color);mTargetGold[a].GetPlayer().setPlaying(false);
			if(a<4) mLock[a]=new Sprite(GameMain.res.mShopLock);
			if(a<5) {
				switch(a) {
					case 0:mItem[a]=new Sprite(GameMain.res.mShopItemMagic);break;
					case 1:mItem[a]=new Sprite(GameMain.res.mShopItemBomb);break;
					case 2:mItem[a]=new Sprite(GameMain.res.mShopItemSpeed);break;
					case 3:mItem[a]=new Sprite(GameMain.res.mShopItemDiamondValue);break;
					case 4:mItem[a]=new Sprite(GameMain.res.mShopItemLuckly);break;
				}
				mItem[a].SetBlock(-10, 0, 10, 0);
			}
		}
		mPaint=new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setSubpixelText(true);
		mPaint.setTextSize(14);
		mPaint.setColor(Color.GREEN);
	}

	@Override
	protected void InitUI() {
		// Units start at alpha 0 and only appear once FadeInUnit runs after the panel lands.
		InitPos();
		HideUnit();
	}

	@Override
	protected void PaintCloseing(Canvas aCanvas, boolean aIsPause) {
		Paint(aCanvas, aIsPause);
	}

	@Override
	protected void PaintOpening(Canvas aCanvas, boolean aIsPause) {
		Paint(aCanvas, aIsPause);
	}

	@Override
	protected void PaintRunning(Canvas aCanvas, boolean aIsPause) {
		Paint(aCanvas, aIsPause);
		mItemHint.Paint(aCanvas, aIsPause);
		StringShow.ShowString(Item.Intro_Item[mItemHint.mType][lan], 0, 643*ScreenInfo.Scale_X, 280*ScreenInfo.Scale_Y, 303*ScreenInfo.Scale_X, 0,
			aCanvas, mPaint);
	}
	@Override
	protected void ProcControlCloseing(ControlManager aControl, float aX, float aY) {
		
	}

	@Override
	protected void ProcControlOpening(ControlManager aControl, float aX, float aY) {
		
	}

	@Override
	protected void ProcControlRunning(ControlManager aControl, float aX, float aY) {
		if(aControl.IsClick()){
			if(mItemHint.mItemIcon.GetBlockRect().contains((int)aX,(int)aY)) {
				GameMain.res.PlaySFX(GR.SFX_MOVECUR);
				if(lan==0)lan=1;else lan=0;
				lan=0;
			}
			if(mBtExit.GetBlockRect().contains((int)aX,(int)aY)) {
				GameMain.res.PlaySFX(GR.SFX_CONFIRM);
				CloseUI();
			}
			if(mBtBuy.GetBlockRect().contains((int)aX,(int)aY)) {
				GameMain.res.PlaySFX(GR.SFX_CONFIRM);
				Do_OutEvent_BuyItem(mItemHint.mType);
			}
			// Each item slot is tested. A tap on slot a shows that item's bitmap in the hint icon
			// and redraws the price from ItemPrice; for a=2 the price is 500.
			for(int a=0;a<5;a++) {
				if(mItem[a].GetBlockRect().contains((int)aX,(int)aY)) {
					GameMain.res.PlaySFX(GR.SFX_MOVECUR);
					mItemHint.mType=a;
					mItemHint.mItemIcon.SetImage(mItem[a].GetCurBitmap(), false);
					Number.SetNumberPosLWithScale(ItemPrice[a], mItemHint.mItemPrice, 4, 670, 203, 32, 0, true);
				}
			}
		}
	}

	@Override
	protected void UpdateCloseing(boolean aIsPause) {
		// If the panel is still falling when closing starts, it is pinned at y=0 instead of
		// overshooting.
		if(mBG.GetSpeedY()>0&&mBG.GetPosY()+mBG.GetSpeedY()>0) {
			mBG.SetPosY(0);
			mBG.SetSpeedY(0);
		}
		// The buy button's alpha signals the whole fade-out: once it is 0 and its automatic fade
		// is off, input mode closes and the panel gets acceleration -3 upward.
		if(mBtBuy.getAlpha()==0&&!mBtBuy.GetIsAutoAlpha()) {
			mGameState.CloseInputMod();
			mBG.SetAccelerationY(-3);
		}
	}

	@Override
	protected void UpdateOpening(boolean aIsPause) {
		// Testing the next position lets the panel land exactly at 0. For example, at y=-20 with
		// speed 30 it is snapped to 0 and the fade-in begins.
		if(mBG.GetPosY()+mBG.GetSpeedY()>0&&mBG.GetAccelerationY()>0) {
			mBG.SetPosY(0);
			mBG.SetAccelerationY(0);mBG.SetSpeedY(0);
			FadeInUnit();
		}
	}
	@Override
	protected void UpdateRunning(boolean aIsPause) {
		if(mBG.GetPosY()>0) {
			mBG.SetPosY(0);
			mBG.SetAccelerationY(0);mBG.SetSpeedY(0);
		}
	}
	private void InitPos() {
		// The panel starts a full screen height above the view.
		mBG.SetPos(0, -ScreenInfo.SCREEN_H);
		mBtBuy.SetPosWithScale(508, 345);
		mBtExit.SetPosWithScale(682, 345);
		mFontBuy.SetCenterPos(mBtBuy.GetCenterX(), mBtBuy.GetCenterY());
		mFontFinish.SetCenterPos(mBtExit.GetCenterX(), mBtExit.GetCenterY());
		mItemHint.mItemIcon.SetCenterPosWithScale(638, 213);
		Number.SetNumberPosLWithScale(ItemPrice[0], mItemHint.mItemPrice, 4, 670, 203, 32, 0, false);
		ShowGold();
		for(int a=0;a<6;a++) {
			// Items and locks share a 3-by-3 grid with 136 by 100 scaled spacing from (100,160),
			// where slot s lies at column s%3 and row s/3. Items fill slots 0 to 4 and lock a
			// takes slot a+5, so lock 0 sits at (372,260) and lock 3 at (372,360).
			if(a<4) mLock[a].SetCenterPosWithScale((((a+5)%3)*136+100), (((a+5)/3)*100+160));
			if(a<5) mItem[a].SetCenterPosWithScale((((a)%3)*136+100), (((a)/3)*100+160));
		}
	}
	public void ShowGold() {
		
	}
	private void Paint(Canvas aCanvas, boolean aIsPause) {
		// The background is drawn first so the buttons, fonts, digits, locks and items draw on top
		// of it.
		mBG.Paint(aCanvas, aIsPause);
		mBtBuy.Paint(aCanvas, aIsPause);mBtExit.Paint(aCanvas, aIsPause);
		mFontFinish.Paint(aCanvas, aIsPause);mFontBuy.Paint(aCanvas, aIsPause);
		for(int a=0;a<6;a++) {
			mCurGold[a].Paint(aCanvas, aIsPause);mTargetGold[a].Paint(aCanvas, aIsPause);
			if(a<4) mLock[a].Paint(aCanvas, aIsPause);
			if(a<5) mItem[a].Paint(aCanvas, aIsPause);
		}
	}
	private void FadeInUnit() {
		// Each sprite gets EndAutoAlpha before its new fade target is set; FadeOutUnit uses the
		// same order toward alpha 0.
		mFontFinish.EndAutoAlpha();mFontBuy.EndAutoAlpha();
		mBtBuy.EndAutoAlpha();mBtExit.EndAutoAlpha();
		mItemHint.FadeIn();
		for(int a=0;a<6;a++) {
			mCurGold[a].EndAutoAlpha();mTargetGold[a].EndAutoAlpha();
			if(a<4) mLock[a].EndAutoAlpha();
			if(a<5) mItem[a].EndAutoAlpha();
		}
		// Alpha moves toward 255 with step UnitFadeSpeed, which is 5.
		mFontFinish.SetAutoAlpha(255, UnitFadeSpeed);mFontBuy.SetAutoAlpha(255, UnitFadeSpeed);
		mBtBuy.SetAutoAlpha(255, UnitFadeSpeed);mBtExit.SetAutoAlpha(255, UnitFadeSpeed);
		for(int a=0;a<6;a++) {
			mCurGold[a].SetAutoAlpha(255, UnitFadeSpeed);mTargetGold[a].SetAutoAlpha(255, UnitFadeSpeed);
			if(a<4) mLock[a].SetAutoAlpha(255, UnitFadeSpeed);
			if(a<5) mItem[a].SetAutoAlpha(255, UnitFadeSpeed);
		}
	}
	private void FadeOutUnit() {
		mFontFinish.EndAutoAlpha();mFontBuy.EndAutoAlpha();
		mBtBuy.EndAutoAlpha();mBtExit.EndAutoAlpha();
		mItemHint.FadeOut();
		for(int a=0;a<6;a++){
			mCurGold[a].EndAutoAlpha();mTargetGold[a].EndAutoAlpha();
			if(a<4) mLock[a].EndAutoAlpha();
			if(a<5) mItem[a].EndAutoAlpha();
		}
		mFontFinish.SetAutoAlpha(0, UnitFadeSpeed);mFontBuy.SetAutoAlpha(0, UnitFadeSpeed);
		mBtBuy.SetAutoAlpha(0, UnitFadeSpeed);mBtExit.SetAutoAlpha(0, UnitFadeSpeed);
		for(int a=0;a<6;a++){
			mCurGold[a].SetAutoAlpha(0, UnitFadeSpeed);mTargetGold[a].SetAutoAlpha(0, UnitFadeSpeed);
			if(a<4) mLock[a].SetAutoAlpha(0, UnitFadeSpeed);
			if(a<5) mItem[a].SetAutoAlpha(0, UnitFadeSpeed);
		}
	}
	private void HideUnit() {
		// Used by InitUI so that nothing but the background shows while the panel slides in.
		mFontFinish.setAlpha(0);mFontBuy.setAlpha(0);
		mBtBuy.setAlpha(0);mBtExit.setAlpha(0);
		mItemHint.Hide();
		for(int a=0;a<6;a++) {
			mCurGold[a].setAlpha(0);mTargetGold[a].setAlpha(0);
			if(a<4) mLock[a].setAlpha(0);
			if(a<5) mItem[a].setAlpha(0);
		}
	}

	public void Do_OutEvent(int aEventType) {
		
	}
	public void Do_OutEvent_BuyItem(int aItemType) {
		
	}
}
