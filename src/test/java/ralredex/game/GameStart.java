package ralredex.game;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The start: boots the game at 854x480 with the clock moving at real time, then plays the
 * actions given in -Dactions: "tap X Y", "key back", "key menu", "wait MS", "leave", "return",
 * "tilt X Y Z", "shot NAME" (a PNG of the screen in -Dshots, default target/shots). The app's
 * files are kept between starts in -Ddata, default target/data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi", shadows = ScreenSurface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameStart {
	@Test
	public void Start() throws Exception {
		File shots = new File(System.getProperty("shots", "target/shots"));
		shots.mkdirs();
		File data = new File(System.getProperty("data", "target/data"));
		File files = RuntimeEnvironment.getApplication().getFilesDir();
		Copy(data, files);
		GameHost host = new GameHost(20, 20);
		String[] words = System.getProperty("actions", "wait 30000 shot menu").trim().split("\\s+");
		for (int i = 0; i < words.length; i++) {
			switch (words[i]) {
			case "tap":
				host.Tap(Float.parseFloat(words[++i]), Float.parseFloat(words[++i]));
				break;
			case "key":
				host.Key(words[++i].equals("back") ? KeyEvent.KEYCODE_BACK : KeyEvent.KEYCODE_MENU);
				break;
			case "wait":
				host.Run(Long.parseLong(words[++i]));
				break;
			case "leave":
				host.Leave();
				break;
			case "return":
				host.Return();
				break;
			case "tilt":
				host.Tilt(Float.parseFloat(words[++i]), Float.parseFloat(words[++i]),
						Float.parseFloat(words[++i]));
				break;
			case "shot":
				File shot = new File(shots, words[++i] + ".png");
				host.Shot(shot.getPath());
				System.out.println("shot " + shot);
				break;
			default:
				throw new IllegalArgumentException("unknown action " + words[i]);
			}
		}
		GameHost.Reset();
		Copy(files, data);
	}

	/** Copies the files of one folder into another. */
	static void Copy(File from, File to) throws IOException {
		to.mkdirs();
		File[] list = from.listFiles();
		for (File file : list == null ? new File[0] : list)
			if (file.isFile())
				Files.copy(file.toPath(), new File(to, file.getName()).toPath(),
						StandardCopyOption.REPLACE_EXISTING);
	}
}
