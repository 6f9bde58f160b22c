/*
 * Boots the game through the hosted Activity and checks the start-up chain from logo to main menu,
 * the menu's reveal in both modes, exit, the options and the help, by taps at fixed screen points.
 * Saved options go through option.dat in the app's private files, written before boot or read
 * after a confirm.
 */
package ralredex.game.GameCode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Process;
import android.os.Vibrator;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import ralredex.game.HostedGame;
import ralredex.game.GameEngine.Frame.GameMain;
import ralredex.game.GameEngine.Frame.GameView;
import ralredex.game.GameEngine.Time.Time;
import ralredex.game.SugarlandGold.R;

/**
 * Start-up, the main menu, the options and the help, through the Activity.
 */
public class MenuTest extends HostedGame {
	/**
	 * Screen points of the main menu's buttons; CONFIRM closes both the options and the help.
	 */
	static final float[] START = { 223, 250 }, OPTION = { 602, 224 }, HELP = { 523, 302 }, EXIT = { 372, 371 };
	static final float[] CONFIRM = { 730, 442 };

	GS_Menu_Main Menu() {
		return (GS_Menu_Main) State();
	}

	void Tap(float[] at) {
		host.Tap(at[0], at[1]);
	}

	static byte[] OptionFile() throws IOException {
		try (FileInputStream in = RuntimeEnvironment.getApplication().openFileInput("option.dat")) {
			// Reads the whole file so a test can compare every byte the game saved.
			return in.readAllBytes();
		}
	}

	@Test
	public void StartUpRunsLogoAndLoadingToTheMenuWithSavedOptions() throws IOException {
		try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("option.dat", Context.MODE_PRIVATE)) {
			// Written before Boot so loading picks these options up; the checks below expect music
			// off and a best of 1000.
			out.write(new byte[] { 1, 0, 1, 1, (byte) 0xE8, 3, 0, 0 });
		}
		Boot();
		assertTrue(State() instanceof GS_Load_Logo);
		// Touch stays off while the logo runs.
		assertFalse(host.Main().mControlManager.mTouchSwitch);
		assertTrue(host.RunUntil(() -> State() instanceof GS_Menu_Logo, 30000));
		assertTrue(host.RunUntil(() -> State() instanceof GS_Load_GameRes, 60000));
		long loadStart = Time.GetCurrentMilliSceond();
		assertTrue(host.RunUntil(() -> State() instanceof GS_Menu_Main, 90000));
		// Loading the game's resources must take at least 15 seconds of uptime.
		assertTrue(Time.GetPassMilliSceondFrom(loadStart) >= 15000);
		// Music off was saved: no music, and every button at once.
		assertEquals(0, SaveDate.mMusicSwitch);
		assertEquals(1000, SaveDate.mBestScore);
		assertTrue(host.RunUntil(() -> Menu().mUI_Menu_Main.mBt[3].isVisible(), 3000));
		assertFalse(GameMain.res.mBGM.isPlaying());
		// The painted menu, once faded in: its background and an orange button.
		assertTrue(host.RunUntil(() -> host.mScreen.Pixel(20, 20) == 0xFF102050, 15000));
		assertEquals(0xFFF08020, host.mScreen.Pixel(138, 250));
	}

	/** Puts a new menu of the given mode in place of the state's own and opens it. */
	UI_Menu_Main MenuOfMode(boolean sensor) {
		UI_Menu_Main[] made = new UI_Menu_Main[1];
		host.Locked(() -> {
			// Builds menus until one comes out in the wanted mode, mStaly 0 being sensor mode,
			// then puts it in place of the state's menu.
			do
				made[0] = new UI_Menu_Main(host.Main(), Menu());
			while ((made[0].mStaly == 0) != sensor);
			Menu().mUI_Menu_Main = made[0];
			made[0].OpenUI();
		});
		return made[0];
	}

	@Test
	public void MenuRevealsItsButtonsWithTheMusicThenTheHandSwings() {
		Boot();
		assertTrue(host.RunUntil(() -> State() instanceof GS_Menu_Main, 180000));
		UI_Menu_Main menu = MenuOfMode(false);
		assertTrue(host.RunUntil(() -> menu.mBt[0].isVisible(), 30000));
		host.Locked(() -> {
			// The first button shows with the music at 5.2 s or later while touch is still off;
			// the other buttons and touch come by 6.5 s.
			assertTrue(GameMain.res.mBGM.getCurrentPosition() >= 5200);
			assertFalse(host.Main().mControlManager.mTouchSwitch);
		});
		assertTrue(host.RunUntil(() -> host.Main().mControlManager.mTouchSwitch, 30000));
		host.Locked(() -> {
			assertTrue(GameMain.res.mBGM.getCurrentPosition() >= 6500);
			assertTrue(menu.mBt[1].isVisible() && menu.mBt[2].isVisible() && menu.mBt[3].isVisible());
		});
		// The hand drops in, comes back up to y 160 and swings.
		assertTrue(host.RunUntil(() -> menu.AMR_Hand.ismRun(), 60000));
		// Once the hand's move runs it is back at y 160, and its angle changes within 500 ms.
		assertEquals(160, menu.mHand.GetCenterY(), 0);
		float degrees = menu.mHand.getDegrees();
		host.Run(500);
		assertTrue(degrees != menu.mHand.getDegrees());
	}

	@Test
	public void InSensorModeTiltTurnsTheButtons() {
		BootToMenu();
		UI_Menu_Main menu = MenuOfMode(true);
		assertTrue(host.RunUntil(() -> menu.mStep == 1, 60000));
		// A tilt with equal x and y turns every button background and button to 45 degrees.
		host.Tilt(1, 1, 9.8f);
		assertTrue(host.RunUntil(() -> menu.mBtBg[0].getDegrees() == 45 && menu.mBt[3].getDegrees() == 45, 9000));
	}

	@Test
	public void ExitReleasesEverythingAndEndsTheProcess() {
		BootToMenu();
		Tap(EXIT);
		// Exit must kill the process, stop the game loop thread, recycle the menu bitmaps and drop
		// the music player.
		assertTrue(host.RunUntil(() -> ShadowProcess.wasKilled(Process.myPid()), 9000));
		assertTrue(host.Main().mIsExit);
		assertFalse(GameView.mGameLoop.isAlive());
		assertTrue(GameMain.res.mMenu_Main_BG[0].isRecycled());
		assertEquals(null, GameMain.res.mBGM);
	}

	@Test
	public void OptionsSwitchMusicSoundAndVibrateAndSaveOnConfirm() throws IOException {
		BootToMenu();
		UI_Option option = Menu().mUI_Option;
		Tap(OPTION);
		assertEquals(2, option.GetUIState());
		// Rows at y 150, 246 and 331 are music, sound and vibrate; x 457 turns a switch on, 605
		// off. Music off releases the player.
		host.Tap(605, 150);
		assertEquals(0, SaveDate.mMusicSwitch);
		assertEquals(null, GameMain.res.mBGM);
		host.Tap(457, 150);
		assertEquals(1, SaveDate.mMusicSwitch);
		assertTrue(GameMain.res.mBGM.isPlaying());
		host.Tap(605, 246);
		assertEquals(0, SaveDate.mSoundSwitch);
		shadowOf(GameMain.res.mSoundPool).clearPlayed();
		// With sound off the vibrate switch buzzes for 40 ms but plays no confirm sound; once
		// sound is back on, the next switch plays it.
		host.Tap(457, 331);
		assertFalse(shadowOf(GameMain.res.mSoundPool).wasResourcePlayed(R.raw.menuconfirm));
		assertEquals(40, shadowOf((Vibrator) host.mActivity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		host.Tap(457, 246);
		host.Tap(605, 331);
		assertTrue(shadowOf(GameMain.res.mSoundPool).wasResourcePlayed(R.raw.menuconfirm));
		// A touch beside the switches changes nothing.
		host.Tap(300, 420);
		assertEquals(2, option.GetUIState());
		assertEquals(1, SaveDate.mSoundSwitch);
		Tap(CONFIRM);
		// Confirm saves the switches as last left and closes the options.
		assertArrayEquals(new byte[] { 1, 1, 1, 0, 0, 0, 0, 0 }, OptionFile());
		assertEquals(0, option.GetUIState());
	}

	@Test
	public void HelpShowsItsTextUntilItsButtonClosesIt() {
		BootToMenu();
		View text = host.mActivity.findViewById(R.id.Help);
		Tap(HELP);
		// The help text is an Android view shown while the help is in state 2 and gone once it
		// closes.
		assertEquals(View.VISIBLE, text.getVisibility());
		assertEquals(2, Menu().mUI_Help.GetUIState());
		Tap(CONFIRM);
		assertEquals(View.GONE, text.getVisibility());
		assertEquals(0, Menu().mUI_Help.GetUIState());
	}
}
