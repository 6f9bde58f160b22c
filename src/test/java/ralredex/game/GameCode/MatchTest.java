/*
 * Drives the game through the hosted Activity with taps at screen points and checks one match: the
 * Ready and Start hints, a haul, the stage clear and shop, the pause, the end screen, a lost
 * surface and the ad views. StartMatch waits until play runs. EndStage fixes the money and marks
 * every mine not useful, which the tests then expect to end the stage. Game state is read and
 * changed inside host.Locked.
 */
package ralredex.game.GameCode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import java.io.IOException;

import ralredex.game.HostedGame;
import ralredex.game.GameEngine.Frame.GameMain;
import ralredex.game.SugarlandGold.R;

/**
 * The match, its stage end, the shop, pause, the end screen, the surface and the ads,
 * through the Activity.
 */
public class MatchTest extends HostedGame {
	GS_Match Match() {
		return (GS_Match) State();
	}

	Scene Scene() {
		return Match().mUI_Scene;
	}

	/** From the menu's START to play, after the Ready and Start hints. */
	void StartMatch() {
		BootToMenu();
		host.Tap(223, 250);
		// The long timeout covers boot, the menu and both intro hints before mRun turns on.
		assertTrue(host.RunUntil(() -> State() instanceof GS_Match && Scene().mRun, 60000));
	}

	/** Ends the stage with the given money: no useful mine is left. */
	void EndStage(int money) {
		host.Locked(() -> {
			Scene().mCurMoney = money;
			// With no useful mine left the stage ends; the money decides where: 1024 reaches the
			// shop, 500 the end screen.
			for (Mine mine : Scene().gMine_Unit)
				mine.mIsUesful = false;
		});
	}

	boolean Shown(int id) {
		return host.mActivity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	@Test
	public void MatchShowsReadyAndStartThenTheClawCatchesAndHaulsAMine() {
		BootToMenu();
		host.Tap(223, 250);
		assertTrue(host.RunUntil(() -> State() instanceof GS_Match, 15000));
		// Intro type 0 shows first, and play starts only after type 2.
		host.Locked(() -> assertEquals(0, Match().mUI_GameStateHint.IntroType));
		assertTrue(host.RunUntil(() -> Match().mUI_GameStateHint.IntroType == 2, 15000));
		assertTrue(host.RunUntil(() -> Scene().mRun, 15000));
		Mine[] target = new Mine[1];
		host.Locked(() -> {
			// A small gold (value 100) on the line the claw points along, a rock far off.
			Claw claw = Scene().mClawHand;
			// The unit vector from the swing centre to the claw; the gold goes 200 pixels out
			// along it, offset by 16 on each axis, so the first shot meets it.
			float dx = claw.mClaw.GetCenterX() - claw.mCirMove.mCenterX;
			float dy = claw.mClaw.GetCenterY() - claw.mCirMove.mCenterY;
			float d = (float) Math.hypot(dx, dy);
			target[0] = new Mine(Layout.GOLD_S, (int) (claw.mCirMove.mCenterX + dx / d * 200 - 16),
					(int) (claw.mCirMove.mCenterY + dy / d * 200 - 16));
			Scene().gMine_Unit.clear();
			Scene().gMine_Unit.add(target[0]);
			// The rock goes to the side the claw does not lean to: x 20 when dx is positive, else
			// 764.
			Scene().gMine_Unit.add(new Mine(Layout.ROCK_B, dx > 0 ? 20 : 764, 400));
		});
		// A tap in play fires the claw.
		host.Tap(427, 300);
		assertTrue(host.RunUntil(() -> Scene().mClawHand.mIsHoldThing, 15000));
		assertTrue(target[0].mIsBeHolding);
		// Without a bomb a tap while hauling does nothing.
		host.Tap(427, 300);
		assertTrue(target[0].mIsBeHolding);
		assertTrue(host.RunUntil(() -> !Scene().mClawHand.mIsBacking, 30000));
		// The gold's 100 and a combo of one are checked only once the claw is back.
		assertEquals(100, Scene().mCurMoney);
		assertEquals(1, Scene().mComboCounter);
		assertFalse(target[0].mIsUesful);
		assertTrue(Scene().mTimeCounter.Get_RemainTime() < 60000);
	}

	@Test
	public void StageClearLeadsToTheShop() {
		StartMatch();
		EndStage(1024);
		// Money 1024 clears stage one: intro type 4, then the shop in state 2, with the stage id
		// still 1.
		assertTrue(host.RunUntil(() -> Match().mUI_GameStateHint.IntroType == 4, 9000));
		assertTrue(host.RunUntil(() -> Match().mUI_Shop.GetUIState() == 2, 30000));
		assertEquals(1, Scene().mStageId);
	}

	@Test
	public void ShopSellsWhatTheMoneyCoversAndFinishStartsTheNextStage() {
		StartMatch();
		EndStage(1024);
		assertTrue(host.RunUntil(() -> Match().mUI_Shop.GetUIState() == 2, 30000));
		UI_Shop shop = Match().mUI_Shop;
		host.Locked(() -> Scene().mCurMoney = 300);
		host.Tap(236, 160);
		// The bomb slot's hint shows its price 250, one digit sprite each, all three visible.
		assertEquals(Item.ItemType_Bomb, shop.mItemHint.mType);
		for (int i = 0; i < 3; i++)
			assertEquals("250".charAt(i) - '0', shop.mItemHint.mItemPrice[i].getCurFrameID());
		assertTrue(shop.mItemHint.mItemPrice[2].isVisible());
		host.Tap(583, 370);
		// 300 - 250 leaves 50, so the next buy of 250 is refused.
		assertEquals(50, Scene().mCurMoney);
		assertEquals(1, Scene().mBombNumber);
		assertTrue(Scene().mIsHaveItem[Scene.ITEM_BOMB]);
		// Not enough money: nothing is sold.
		host.Tap(583, 370);
		assertEquals(50, Scene().mCurMoney);
		assertEquals(1, Scene().mBombNumber);
		host.Tap(757, 370);
		assertTrue(host.RunUntil(() -> shop.GetUIState() == 0, 30000));
		// Finishing the shop starts stage 2 with a target of 2046 and shows intro type 2 before
		// play.
		assertEquals(2046, Scene().mTargetMoney);
		assertTrue(host.RunUntil(() -> Scene().mRun, 30000));
		assertEquals(2, Match().mUI_GameStateHint.IntroType);
	}

	@Test
	public void BackPausesPlayCancelResumesAndOkGoesToTheMenu() {
		StartMatch();
		host.Key(KeyEvent.KEYCODE_BACK);
		assertEquals(2, Match().mUI_Pause.GetUIState());
		assertFalse(Scene().mRun);
		host.Tap(498, 285);
		assertEquals(0, Match().mUI_Pause.GetUIState());
		assertTrue(Scene().mRun);
		// The options opened over the pause keep play paused and the pause's ads shown.
		host.Key(KeyEvent.KEYCODE_BACK);
		host.Key(KeyEvent.KEYCODE_MENU);
		host.Tap(730, 442);
		assertEquals(0, Match().mUI_Option.GetUIState());
		assertFalse(Scene().mRun);
		assertTrue(Shown(R.id.ad) && Shown(R.id.advertising_banner_view));
		// OK on the pause leaves the match for the main menu.
		host.Tap(353, 285);
		assertTrue(host.RunUntil(() -> State() instanceof GS_Menu_Main, 15000));
	}

	@Test
	public void EndScreenSavesABeatenBestScoreAndGoesToTheMenu() throws IOException {
		StartMatch();
		// Best 300, money 500: the stage is lost, the end screen shows both by their first digits
		// 3 and 5, and its button saves 500 as the new best.
		SaveDate.mBestScore = 300;
		EndStage(500);
		assertTrue(host.RunUntil(() -> Match().mUI_GameStateHint.IntroType == 6, 9000));
		assertTrue(host.RunUntil(() -> Match().mUI_End.GetUIState() == 2, 15000));
		UI_End end = Match().mUI_End;
		assertEquals(3, end.mBest[0].getCurFrameID());
		assertEquals(5, end.mCur[0].getCurFrameID());
		host.Tap(580, 340);
		assertArrayEquals(new byte[] { 1, 1, 1, 1, (byte) 0xF4, 1, 0, 0 }, MenuTest.OptionFile());
		assertTrue(host.RunUntil(() -> State() instanceof GS_Menu_Main, 15000));
	}

	@Test
	public void LosingTheSurfacePausesMusicAndPlayUntilItIsBack() {
		StartMatch();
		host.SurfaceDestroyed();
		assertFalse(GameMain.res.mBGM.isPlaying());
		assertFalse(Scene().mRun);
		// With no surface the remaining time must stay fixed through 2000 ms of host time.
		long remain = Scene().mTimeCounter.Get_RemainTime();
		host.Run(2000);
		assertEquals(remain, Scene().mTimeCounter.Get_RemainTime());
		host.SurfaceCreated();
		assertTrue(GameMain.res.mBGM.isPlaying());
		assertTrue(host.RunUntil(() -> Scene().mTimeCounter.Get_RemainTime() < remain, 9000));
		// Under the pause, play stays paused when the surface is back.
		host.Key(KeyEvent.KEYCODE_BACK);
		host.SurfaceDestroyed();
		host.SurfaceCreated();
		assertFalse(Scene().mRun);
	}

	@Test
	public void StatesShowAndHideTheAds() {
		BootToMenu();
		// Ads show on the menu and under the options, and hide while play runs.
		assertTrue(Shown(R.id.ad) && Shown(R.id.advertising_banner_view));
		host.Tap(223, 250);
		assertTrue(host.RunUntil(() -> State() instanceof GS_Match && Scene().mRun, 60000));
		assertFalse(Shown(R.id.ad) || Shown(R.id.advertising_banner_view));
		host.Key(KeyEvent.KEYCODE_MENU);
		assertEquals(2, Match().mUI_Option.GetUIState());
		assertTrue(Shown(R.id.ad) && Shown(R.id.advertising_banner_view));
		host.Tap(730, 442);
		assertFalse(Shown(R.id.ad) || Shown(R.id.advertising_banner_view));
		assertTrue(Scene().mRun);
	}
}
