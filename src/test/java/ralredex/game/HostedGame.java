package ralredex.game;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ralredex.game.GameCode.GS_Menu_Main;
import ralredex.game.GameEngine.Frame.GameState;

/**
 * Tests that run the whole game as the start does, with the clock five times faster.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi", shadows = ScreenSurface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class HostedGame {
	protected GameHost host;

	protected void Boot() {
		host = new GameHost(100, 20);
	}

	protected GameState State() {
		return host.Main().mCurGameState;
	}

	/** Boots and waits until the menu takes touches. */
	protected void BootToMenu() {
		Boot();
		assertTrue(host.RunUntil(() -> State() instanceof GS_Menu_Main
				&& host.Main().mControlManager.mTouchSwitch, 120000));
	}

	@After
	public void StopGame() throws InterruptedException {
		GameHost.Reset();
	}
}
