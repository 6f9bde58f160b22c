/*
 * Tests the game's rules by driving one Scene by hand, one update and paint per frame, with no
 * game loop and no host. Each test first loads the shared resources into the static GameMain.res
 * and opens an unpaused scene. Helpers then lay out mines, fake a claw's return or shoot the claw
 * down. Assertions then read the scene's public fields directly, so these tests are tied to those
 * field names.
 */
package ralredex.game.GameCode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import ralredex.game.GameHost;
import ralredex.game.GameEngine.Frame.ControlManager;
import ralredex.game.GameEngine.Frame.GameMain;
import ralredex.game.GameEngine.Graphics.G2D.Sprite;
import ralredex.game.GameEngine.Tools.Number;
import ralredex.game.GameEngine.Tools.Tools_Math;

/**
 * The rules the game rests on, run frame by frame without the game loop.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RulesTest {
	final Context mContext = RuntimeEnvironment.getApplication();
	/**
	 * The bitmap matches the 854x480 screen in the qualifiers, so positions drawn here are screen
	 * pixels.
	 */
	final Canvas mCanvas = new Canvas(Bitmap.createBitmap(854, 480, Bitmap.Config.ARGB_8888));
	Scene mScene;

	@Before
	public void LoadResources() {
		// Resources go into a static field shared by every test, so each test reloads them before
		// building its scene.
		GameMain.res = new GR(mContext);
		GameMain.res.Loading_Number();
		GameMain.res.Loading_Menu_Match();
		GameMain.res.LoadSFX();
		// The scene is opened and unpaused here, so the Frames helper advances it straight away.
		mScene = new Scene(null, null);
		mScene.Create();
		mScene.OpenUI();
		mScene.UnPause();
	}

	@After
	public void ResetOptions() throws InterruptedException {
		// SaveDate's switches and best score are static, so without this reset one test's values
		// would carry into the next.
		GameHost.Reset();
	}

	void Frames(int n) {
		for (int i = 0; i < n; i++) {
			// Each frame is one unpaused update followed by one unpaused paint, in that order.
			mScene.UpdateUI(false);
			mScene.PaintUI(mCanvas, false);
		}
	}

	/** Lays out the given mines, each {type, centre x, centre y}. */
	Mine[] Field(int[]... mines) {
		// Clearing first makes the given mines the whole field, so list indices match the argument
		// order.
		mScene.gMine_Unit.clear();
		Mine[] made = new Mine[mines.length];
		for (int i = 0; i < mines.length; i++) {
			made[i] = new Mine(mines[i][0], 0, 0);
			made[i].mMine.SetCenterPos(mines[i][1], mines[i][2]);
			mScene.gMine_Unit.add(made[i]);
		}
		return made;
	}

	/** The money a mine of the type pays when the claw brings it back. */
	int Pickup(int type) {
		Field(new int[] { type, 100, 300 });
		// Index 0 is the single mine Field has just added.
		mScene.mClawHand.mThingID = 0;
		mScene.mClawHand.mIsHoldThing = true;
		int before = mScene.mCurMoney;
		// Firing the backed event directly skips the claw's flight, so the money difference comes
		// only from the payout rule.
		mScene.mClawHand.Do_OutEvent(Claw.OutEventType_Backed);
		return mScene.mCurMoney - before;
	}

	/** Shoots the claw straight down from under its pivot. */
	void ShootDown() {
		mScene.mClawHand.mClaw.SetCenterPos(427, 148);
		mScene.mClawHand.Shoot();
	}

	@Test
	public void OptionFileIsFourSwitchBytesAndALittleEndianBestScore() throws IOException {
		SaveDate.mFirstPlayGame = 0;
		SaveDate.mSoundSwitch = 0;
		SaveDate.mBestScore = 70000;
		SaveDate.SaveMatchDate(mContext);
		try (FileInputStream in = mContext.openFileInput("option.dat")) {
			// 70000 is 0x00011170, so after the four switch bytes the score is written low byte
			// first: 0x70, 0x11, 0x01, 0x00.
			assertArrayEquals(new byte[] { 0, 1, 0, 1, 0x70, 0x11, 1, 0 }, in.readAllBytes());
		}
		// A short file leaves the missing switch off and the best score 0.
		try (FileOutputStream out = mContext.openFileOutput("option.dat", Context.MODE_PRIVATE)) {
			// Only three bytes are written, so the fourth switch and all four score bytes are
			// absent from the file.
			out.write(new byte[] { 1, 1, 1 });
		}
		assertTrue(SaveDate.LoadMatchDate(mContext));
		assertTrue(SaveDate.IsMusicOn() && SaveDate.IsSoundOn());
		assertFalse(SaveDate.IsVibrateOn());
		assertEquals(0, SaveDate.mBestScore);
	}

	@Test
	public void AUIClosedBeforeItsCallbackCanBeOpenedAgainByIt() {
		// The close callback reopens the same UI with the start order, so the test checks that a
		// UI can reopen itself from inside its own close callback.
		UI_GameStateHint hint = new UI_GameStateHint(null, null) {
			public void CallBack_Proc_ClosedUI() {
				if (IntroType == OderTo_ShowReady) {
					SetOrderType(OderTo_ShowStart);
					OpenUI();
				}
			}
		};
		hint.SetOrderType(UI_GameStateHint.OderTo_ShowReady);
		hint.OpenUI();
		for (int i = 0; i < 3; i++) {
			hint.UpdateUI(false);
			hint.PaintUI(mCanvas, false);
		}
		assertEquals(2, hint.GetUIState());
		// Idling the main looper for 600 ms lets any delayed work posted there run before the next
		// frames.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		for (int i = 0; i < 2; i++) {
			hint.UpdateUI(false);
			hint.PaintUI(mCanvas, false);
		}
		assertEquals(1, hint.GetUIState());
		assertEquals(UI_GameStateHint.OderTo_ShowStart, hint.IntroType);
	}

	@Test
	public void TheGirlsDialogTakesItsLastRowAndHerBackdropFadesIn() {
		GameMain.res.Loading_Fade();
		GameMain.res.Loading_Girl();
		GameMain.res.Loading_DialogBox();
		UI_Girl girl = new UI_Girl(null, null);
		// The dialog's last middle row must lie inside the touchable font area.
		Sprite row = girl.mDig.mBox_M.get(girl.mDig.mCurRowNumber - 1);
		assertTrue(girl.mDig.Check_IsTouchInFontArea(row.GetCenterX(), row.GetCenterY()));
		girl.mGirl.DoAction(2);
		girl.SetIntoType(UI_Girl.IntroType_IntroSelf);
		girl.OpenUI();
		for (int i = 0; i < 3; i++) {
			girl.UpdateUI(false);
			girl.PaintUI(mCanvas, false);
		}
		assertEquals(15, girl.mBG.getAlpha(), 0);
	}

	@Test
	public void AutoAlphaLandsExactlyOnItsTargetAndPauseHoldsIt() {
		Sprite coin = new Sprite(GameMain.res.mMatch_Combo);
		coin.setAlpha(0);
		// With 60 per unpaused paint and a target of 150, alpha goes from 0 to 60. A paused paint
		// holds it at 60. Then it goes to 120, and reaches 150 rather than 180.
		coin.SetAutoAlpha(150, 60);
		coin.Paint(mCanvas, false);
		coin.Paint(mCanvas, true);
		assertEquals(60, coin.getAlpha(), 0);
		coin.Paint(mCanvas, false);
		coin.Paint(mCanvas, false);
		assertEquals(150, coin.getAlpha(), 0);
		assertFalse(coin.GetIsAutoAlpha());
	}

	@Test
	public void RollIncludesBothBounds() {
		int min = 99, max = -99;
		for (int i = 0; i < 2000; i++) {
			// Over 2000 draws both ends must appear, which shows that the upper bound is included.
			int roll = Tools_Math.Roll(-1, 2);
			min = Math.min(min, roll);
			max = Math.max(max, roll);
		}
		assertEquals(-1, min);
		assertEquals(2, max);
		for (int i = 0; i < 2000 && max != 5; i++)
			max = Tools_Math.Roll(5);
		assertEquals(5, max);
	}

	@Test
	public void MinesPayByTypeAndItem() {
		assertEquals(50, Pickup(Layout.ROCK_B));
		mScene.mIsHaveItem[Scene.ITEM_ROCK_VALUE] = true;
		// The rock item triples the big rock's 50 to 150, while the diamond item doubles 600 to
		// 1200.
		assertEquals(150, Pickup(Layout.ROCK_B));
		assertEquals(600, Pickup(Layout.DIAMOND));
		mScene.mIsHaveItem[Scene.ITEM_DIA_VALUE] = true;
		assertEquals(1200, Pickup(Layout.DIAMOND));
		mScene.mIsHaveItem[Scene.ITEM_LUCKLY] = true;
		assertEquals(2000, Pickup(Layout.PACK));
		// Without the luck item a package gives a bomb (at most 4), the speed item or money.
		mScene.mIsHaveItem[Scene.ITEM_LUCKLY] = false;
		mScene.mBombNumber = 4;
		boolean bomb = false, speed = false, money = false;
		for (int i = 0; i < 300; i++) {
			// Both flags are cleared each round so that a gain from this pickup alone shows up.
			mScene.mIsHaveItem[Scene.ITEM_BOMB] = mScene.mIsHaveItem[Scene.ITEM_SPEED] = false;
			int gain = Pickup(Layout.PACK);
			assertTrue(gain >= 0 && gain <= 999);
			bomb |= mScene.mIsHaveItem[Scene.ITEM_BOMB];
			speed |= mScene.mIsHaveItem[Scene.ITEM_SPEED];
			money |= gain > 0;
		}
		assertTrue(bomb && speed && money);
		// Starting from 4 bombs, no package may raise the count further.
		assertEquals(4, mScene.mBombNumber);
		// The mouse pays nothing and lets the thief out.
		assertEquals(0, Pickup(Layout.MOUSE));
		assertTrue(mScene.mMouse.isVisible());
		// From stage index 9 the gain is multiplied by the combo.
		mScene.mStageId = 9;
		mScene.mComboCounter = 2;
		// A combo of 2 makes the payout 400, twice the small gold's pay.
		assertEquals(400, Pickup(Layout.GOLD_S));
	}

	@Test
	public void TargetGrowsAfterTheFixedStagesAndLayoutsCycle() {
		mScene.mStageId = 3;
		mScene.Create();
		// The target grows from the current one: 4800 times 1.4 is 6720 at stage 4. After that,
		// 1000 times 1.2 is 1200 at stage 10.
		assertEquals(4800, mScene.mTargetMoney);
		assertEquals(17, mScene.gMine_Unit.size());
		mScene.mStageId = 4;
		mScene.Create();
		assertEquals(6720, mScene.mTargetMoney);
		assertEquals(21, mScene.gMine_Unit.size());
		mScene.mStageId = 9;
		mScene.Create();
		// Stages 9 and 10 get the mine counts of stages 3 and 4.
		assertEquals(17, mScene.gMine_Unit.size());
		// Setting the target before Create shows that the next target is derived from this value.
		mScene.mTargetMoney = 1000;
		mScene.mStageId = 10;
		mScene.Create();
		assertEquals(1200, mScene.mTargetMoney);
		assertEquals(21, mScene.gMine_Unit.size());
		// A layout entry of no known type places no mine, and the entries after it still do.
		int type = Layout.gStageMine_Layout[0][0][3];
		// The layout table is static, so the finally block puts the original type back for the
		// other tests.
		Layout.gStageMine_Layout[0][0][3] = 12;
		try {
			mScene.mStageId = 0;
			mScene.Create();
			assertEquals(Layout.gStageMine_Number[0] - 1, mScene.gMine_Unit.size());
		} finally {
			Layout.gStageMine_Layout[0][0][3] = type;
		}
	}

	@Test
	public void AClawThatMissesComesBackEmpty() {
		// The mine sits at x 100, far from the claw's straight drop at x 427, so the claw meets
		// nothing.
		Mine[] field = Field(new int[] { Layout.GOLD_B, 100, 400 });
		ShootDown();
		Frames(5);
		assertTrue(mScene.mClawHand.mIsShooting);
		Frames(35);
		assertTrue(mScene.mClawHand.mIsBacking);
		assertFalse(mScene.mClawHand.mIsHoldThing);
		// After 100 frames in all, the empty claw has returned, and the mine is untouched and
		// still collectable.
		Frames(60);
		assertFalse(mScene.mClawHand.mIsBacking);
		assertEquals(0, mScene.mCurMoney);
		assertTrue(field[0].mIsUesful);
	}

	@Test
	public void TntBlowsUpTheMinesAroundIt() {
		// The TNT lies right under the claw. The gold 63 px to its right is caught in the blast,
		// and the rock at 700, 420 is not.
		Mine[] field = Field(new int[] { Layout.TNT, 427, 300 }, new int[] { Layout.GOLD_M, 490, 300 },
				new int[] { Layout.ROCK_B, 700, 420 });
		ShootDown();
		Frames(30);
		assertFalse(field[0].mIsUesful || field[0].mMine.isVisible());
		assertFalse(field[1].mIsUesful);
		assertTrue(field[2].mIsUesful);
		assertTrue(mScene.mBlaste.isVisible());
		// Nothing blown up is held or paid for, so the money stays 0.
		assertFalse(mScene.mClawHand.mIsHoldThing);
		Frames(60);
		assertEquals(0, mScene.mCurMoney);
	}

	@Test
	public void ABombDestroysTheMineBeingHauled() {
		Mine[] field = Field(new int[] { Layout.GOLD_B, 427, 300 }, new int[] { Layout.ROCK_B, 700, 420 });
		mScene.mIsHaveItem[Scene.ITEM_BOMB] = true;
		mScene.mBombNumber = 1;
		ShootDown();
		Frames(30);
		assertTrue(field[0].mIsBeHolding);
		ControlManager touch = new ControlManager();
		// A touch-down over the hauled mine uses up the single bomb on it.
		touch.mMotionEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 427, 300, 0);
		mScene.ProcControlUI(touch, 427, 300);
		assertFalse(field[0].mIsUesful || field[0].mMine.isVisible());
		assertEquals(0, mScene.mBombNumber);
		assertFalse(mScene.mIsHaveItem[Scene.ITEM_BOMB]);
		Frames(60);
		assertFalse(mScene.mClawHand.mIsBacking);
		assertEquals(0, mScene.mCurMoney);
	}

	@Test
	public void NumbersAreCentredOrLeftAlignedAndExtraDigitsHidden() {
		Sprite[] digits = new Sprite[6];
		for (int i = 0; i < 6; i++)
			digits[i] = new Sprite(GameMain.res.mNumber_Color);
		// 250 has three digits, so at a spacing of 19 centred on 427 their centres are 408, 427
		// and 446. The other three sprites are hidden.
		Number.SetNumberPosWithScale(250, digits, 6, 427, 200, 19, 0, true);
		int[] frames = { 2, 5, 0 };
		for (int i = 0; i < 3; i++) {
			assertEquals(frames[i], digits[i].getCurFrameID());
			assertEquals(408 + 19 * i, digits[i].GetCenterX(), 0.01);
			assertEquals(200, digits[i].GetCenterY(), 0.01);
			assertTrue(digits[i].isVisible());
		}
		assertFalse(digits[3].isVisible() || digits[5].isVisible());
		// Left alignment puts the single digit 7 with its left edge at x 100 and hides the rest.
		Number.SetNumberPosLWithScale(7, digits, 6, 100, 50, 30, 0, true);
		assertEquals(7, digits[0].getCurFrameID());
		assertEquals(100, digits[0].GetPosX(), 0.01);
		assertFalse(digits[1].isVisible());
	}
}
